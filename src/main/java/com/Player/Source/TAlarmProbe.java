package com.Player.Source;

/**
 * The probe (PIR or sensor input) alarm of a channel.
 */
public class TAlarmProbe {
	public int iEnable;
	public int iProbeType;
}
