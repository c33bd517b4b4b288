package com.Player.Core.CoustomFun.Request;

import com.Player.Core.CoustomFun.Entity.CFRecordPlan;
import com.alibaba.fastjson.JSON;

/**
 * Sets the record plan.
 */
public class CFSetRecordPlanRequest
{
	public int Operation;			// CFOpCodeDef operation code
	public int Request_Type;		// CFOpCodeDef.OP_CODE_GET / OP_CODE_SET
	public CFRecordPlan Value;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
