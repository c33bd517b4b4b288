package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFWifi;
import com.alibaba.fastjson.JSON;

/**
 * Sets the Wi-Fi configuration.
 */
public class CFSetWifiConfigRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFWifi Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
