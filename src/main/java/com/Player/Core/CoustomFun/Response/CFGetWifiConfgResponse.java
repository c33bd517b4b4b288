/*
 * getDeviceWifiConfig parses the device's JSON reply into this, reading Result and Value.
 */
package com.Player.Core.CoustomFun.Response;

import com.Player.Core.CoustomFun.Entity.CFWifi;

/**
 * Reply of WIFI_NET_CONFIG (get).
 */
public class CFGetWifiConfgResponse extends CFComResponse
{
	/**
	 * Null when the call or parsing fails, or when the reply has no Value.
	 */
	public CFWifi Value;
}
