package com.Player.Core.CoustomFun.Request;

import com.alibaba.fastjson.JSON;

/**
 * Triggers a remote snapshot (no Value).
 */
public class CFSetRemoteSnapRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
