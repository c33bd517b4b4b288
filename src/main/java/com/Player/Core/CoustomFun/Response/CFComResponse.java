package com.Player.Core.CoustomFun.Response;

/**
 * Reply of a custom command: Result is CFOpCodeDef.RESPONSE_SUCCESS or RESPONSE_FAIL. The other
 * responses extend it and add the Value they carry.
 */
public class CFComResponse
{
	public int Result;
}
