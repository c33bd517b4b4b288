package com.Player.Core.CoustomFun.Request;

import com.alibaba.fastjson.JSON;

/**
 * Asks the device information (no Value).
 */
public class CFGetDeviceInfoRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
