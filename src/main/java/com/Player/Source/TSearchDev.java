package com.Player.Source;

/**
 * A device found by the LAN search.
 */
public class TSearchDev {
	public String pDevId;
	public String pDevName;
	public String pAdapterMac;	// MAC of the network adapter
	public String pIpaddr;
	public int devport;
	public int bEnableDhcp;
}
