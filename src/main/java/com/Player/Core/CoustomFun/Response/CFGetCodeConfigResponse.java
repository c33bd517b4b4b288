/*
 * getDeviceCodeConfig parses the device's JSON reply into this, reading Result and Value.
 */
package com.Player.Core.CoustomFun.Response;

import com.Player.Core.CoustomFun.Entity.CFCodeConfig;

/**
 * Reply of CODE_CONFIG (get).
 */
public class CFGetCodeConfigResponse extends CFComResponse
{
	/**
	 * Null when the call or parsing fails, or when the reply has no Value.
	 */
	public CFCodeConfig Value;
}
