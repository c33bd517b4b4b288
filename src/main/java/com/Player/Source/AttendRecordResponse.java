package com.Player.Source;

/**
 * Attendance records found, one page of them.
 */
public class AttendRecordResponse {
	public int o_iTotalCount;		// records that match the request
	public int o_iCount;			// records in this page
	public AttendRecord[] attendRecords;
}
