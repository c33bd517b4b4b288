package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFLastVersion;
import com.alibaba.fastjson.JSON;

/**
 * Asks whether an update newer than Value.nsv exists.
 */
public class CFCheckUpdateRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFLastVersion Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
