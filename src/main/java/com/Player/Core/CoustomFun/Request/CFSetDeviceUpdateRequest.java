package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFUpdateInfo;
import com.alibaba.fastjson.JSON;

/**
 * Starts a device update.
 */
public class CFSetDeviceUpdateRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFUpdateInfo Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
