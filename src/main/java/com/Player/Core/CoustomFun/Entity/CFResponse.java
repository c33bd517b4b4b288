package com.Player.Core.CoustomFun.Entity;

/**
 * Result of CallCustomFuncExEx, filled by the native library: ret is
 * CFOpCodeDef.RESPONSE_SUCCESS when the device answered, responseJson is its JSON reply.
 */
public class CFResponse
{
	public int ret;
	public String responseJson;
}
