package com.Player.Source;

/**
 * Attendance schedule: the work days of the week and the on-duty and off-duty times.
 */
public class AttendTimeWeek {
	public int iWeekDays;			// bit n set: day n of the week (0 Sunday) is a work day
	public int tOnDutyTimeHour;
	public int tOnDutyTimeMin;
	public int tOffDutyTimeHour;
	public int tOffDutyTimeMin;
}
