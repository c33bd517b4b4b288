package com.Player.Source;

/**
 * The stream server of the demo cameras (filled by the demo-list query; PlayerCore.PlayDemo's
 * first two arguments).
 */
public class TDemoSrvInfo {
	public String sStreamSrvIpaddr;
	public int iStreamSrvPort;
}
