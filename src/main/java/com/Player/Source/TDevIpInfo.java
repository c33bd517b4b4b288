package com.Player.Source;

/**
 * A device's wired IP settings.
 */
public class TDevIpInfo {
	public int iDhcp;
	public String sIpaddr;
	public String sNetmask;
	public String sGateway;
}
