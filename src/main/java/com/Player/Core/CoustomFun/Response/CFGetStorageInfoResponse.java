package com.Player.Core.CoustomFun.Response;

/**
 * Reply of STORAGE_MESSAGE / STORAGE_GET_INFO.
 */
public class CFGetStorageInfoResponse extends CFComResponse
{
	public Object Value;			// payload as fastjson parsed it (JSONObject, JSONArray, ...)
}
