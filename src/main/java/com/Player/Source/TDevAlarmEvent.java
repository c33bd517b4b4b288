package com.Player.Source;

/**
 * One alarm type of a device (custom data).
 */
public class TDevAlarmEvent {
	public String alarmName;

	// The parser hands out one shared holder: keep a copy of it.
	public static TDevAlarmEvent copy(TDevAlarmEvent info) {
		if (info == null) {
			return null;
		}
		TDevAlarmEvent c = new TDevAlarmEvent();
		c.alarmName = info.alarmName;
		return c;
	}
}
