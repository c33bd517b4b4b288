package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFSetUpdateResult;
import com.alibaba.fastjson.JSON;

/**
 * Asks the progress of the update Value.ugid.
 */
public class CFGetUpdateProcessRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFSetUpdateResult Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
