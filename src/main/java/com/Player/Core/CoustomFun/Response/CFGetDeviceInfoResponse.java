package com.Player.Core.CoustomFun.Response;

/**
 * Reply of DEVICE_MESSAGE.
 */
public class CFGetDeviceInfoResponse extends CFComResponse
{
	public Object Value;			// payload as fastjson parsed it (JSONObject, JSONArray, ...)
}
