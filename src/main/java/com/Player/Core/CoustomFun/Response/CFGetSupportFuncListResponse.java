package com.Player.Core.CoustomFun.Response;

/**
 * Reply of GET_SUPPORT_FUNCTION_LIST.
 */
public class CFGetSupportFuncListResponse extends CFComResponse
{
	public Object Value;			// payload as fastjson parsed it (JSONObject, JSONArray, ...)
}
