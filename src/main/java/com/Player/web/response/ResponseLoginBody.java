/*
 * Holds a user's email, name, phone and image fields and serializes them with fastjson.
 */
package com.Player.web.response;

import com.alibaba.fastjson.JSON;

public class ResponseLoginBody
{
	public String user_email;
	public String user_name;
	public String user_phone;
	public String img;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
