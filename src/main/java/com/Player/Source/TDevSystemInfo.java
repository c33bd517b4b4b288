package com.Player.Source;

/**
 * A device's system information.
 */
public class TDevSystemInfo {
	public String sDevId;
	public String sVersion;	// firmware version
	public int iChNum;
}
