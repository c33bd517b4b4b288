package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFChlidCommand;
import com.alibaba.fastjson.JSON;

/**
 * Device management request (restart); Value is created here, callers only set its Child.
 */
public class CFSetDeviceRestartRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFChlidCommand Value = new CFChlidCommand();

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
