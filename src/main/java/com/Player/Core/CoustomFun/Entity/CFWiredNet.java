package com.Player.Core.CoustomFun.Entity;

import com.alibaba.fastjson.JSONObject;

/**
 * Wired network configuration (WIRED_NET_CONFIG). No Java code reads its members, so it is a JSON object:
 * fastjson keeps every key of the device reply, and the app puts the keys it sends.
 */
public class CFWiredNet extends JSONObject
{
	private static final long serialVersionUID = 1L;
}
