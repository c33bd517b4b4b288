package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFWiredNet;
import com.alibaba.fastjson.JSON;

/**
 * Sets the wired network configuration.
 */
public class CFSetWiredNetRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFWiredNet Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
