/*
 * getDeviceRecordPlan parses the device's JSON reply into this, reading Result and Value.
 */
package com.Player.Core.CoustomFun.Response;

import com.Player.Core.CoustomFun.Entity.CFRecordPlan;

/**
 * Reply of RECORD_PLAN (get).
 */
public class CFGetRecordPlanResponse extends CFComResponse
{
	/**
	 * Null when the call or parsing fails, or when the reply has no Value.
	 */
	public CFRecordPlan Value;
}
