package com.Player.Core.CoustomFun.Entity;

import com.alibaba.fastjson.JSONObject;

/**
 * Update information: reply Value of CHECK_UPDATE, request Value of REQUEST_UPDATE. No Java code reads its members, so it is a JSON object:
 * fastjson keeps every key of the device reply, and the app puts the keys it sends.
 */
public class CFUpdateInfo extends JSONObject
{
	private static final long serialVersionUID = 1L;
}
