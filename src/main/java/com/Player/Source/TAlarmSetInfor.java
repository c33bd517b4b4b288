package com.Player.Source;

/**
 * A device's cloud alarm settings.
 */
public class TAlarmSetInfor {
	public String sAlarmTypeTable;	// armed alarm types, "" when disarmed
	public int[] iNotifyType;		// notify channels: 1 push, 2 SMS, 3 e-mail
	public String[] sNotifyParam;	// each channel's parameter
	public int[] iActionType;		// linked actions: 1 photo, 2 video, 3 PTZ
}
