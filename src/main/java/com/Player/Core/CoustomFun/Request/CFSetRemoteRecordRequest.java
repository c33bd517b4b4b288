package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFRemoteRecord;
import com.alibaba.fastjson.JSON;

/**
 * Switches remote recording on or off.
 */
public class CFSetRemoteRecordRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFRemoteRecord Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
