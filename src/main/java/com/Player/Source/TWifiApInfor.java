package com.Player.Source;

/**
 * A Wi-Fi access point that a device sees.
 */
public class TWifiApInfor {
	public String sSsid;
	public int iSignal;	// signal strength, 0-100
}
