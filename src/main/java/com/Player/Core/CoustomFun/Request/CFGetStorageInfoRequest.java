package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFChlidCommand;
import com.alibaba.fastjson.JSON;

/**
 * Storage request whose Child is STORAGE_GET_INFO.
 */
public class CFGetStorageInfoRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFChlidCommand Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
