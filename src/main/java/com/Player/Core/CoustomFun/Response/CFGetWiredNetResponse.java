/*
 * getDeviceWiredNetConfig parses the device's JSON reply into this, reading Result and Value.
 */
package com.Player.Core.CoustomFun.Response;

import com.Player.Core.CoustomFun.Entity.CFWiredNet;

/**
 * Reply of WIRED_NET_CONFIG (get).
 */
public class CFGetWiredNetResponse extends CFComResponse
{
	/**
	 * Null when the call or parsing fails, or when the reply has no Value.
	 */
	public CFWiredNet Value;
}
