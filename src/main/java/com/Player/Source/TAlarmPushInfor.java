package com.Player.Source;

/**
 * An alarm from a device: a push or a record of the history.
 */
public class TAlarmPushInfor {
	public String sAlarmId;		// the record's id
	public String sDevId;
	public int iAlarmEvent;		// the alarm type
	public Date_Time tAlarmTime;
}
