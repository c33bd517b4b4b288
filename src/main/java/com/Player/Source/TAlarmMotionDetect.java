package com.Player.Source;

/**
 * Motion detection of a channel.
 */
public class TAlarmMotionDetect {
	public int iEnable;
	public int iSensitivity;
}
