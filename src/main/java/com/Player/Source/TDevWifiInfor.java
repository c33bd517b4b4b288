package com.Player.Source;

/**
 * A device's Wi-Fi settings.
 */
public class TDevWifiInfor {
	public int iEnable;
	public String sSsid;
	public String sPassword;
}
