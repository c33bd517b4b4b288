package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFVideoImg;
import com.alibaba.fastjson.JSON;

/**
 * Sets the video image configuration.
 */
public class CFSetVideoImgConfigRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFVideoImg Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
