/*
 * Wraps only a header object and serializes it to JSON with fastjson, with no body field.
 */
package com.Player.web.request;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class RequestCommon implements Serializable
{
	private static final long serialVersionUID = 9066317065165360334L;

	public Header h;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
