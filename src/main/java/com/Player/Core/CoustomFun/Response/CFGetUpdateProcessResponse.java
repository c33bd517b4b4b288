package com.Player.Core.CoustomFun.Response;

/**
 * Reply of GET_UPDATE_PROGRESS.
 */
public class CFGetUpdateProcessResponse extends CFComResponse
{
	public Object Value;			// payload as fastjson parsed it (JSONObject, JSONArray, ...)
}
