package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFCodeConfig;
import com.alibaba.fastjson.JSON;

/**
 * Sets the encoding configuration.
 */
public class CFSetCodeConfigRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFCodeConfig Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
