package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFChlidCommand;
import com.alibaba.fastjson.JSON;

/**
 * Storage request whose Child is STORAGE_FORMAT.
 */
public class CFGetStorageFormatRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFChlidCommand Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
