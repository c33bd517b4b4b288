package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFChlidChannel;
import com.alibaba.fastjson.JSON;

/**
 * Asks the encoding configuration of a channel.
 */
public class CFGetCodeConfigRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFChlidChannel Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
