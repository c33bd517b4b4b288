/*
 * Wraps a header and a baby-info body and serializes them together to JSON with fastjson.
 */
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseGetBabyInfo implements Serializable
{
	private static final long serialVersionUID = -2593198517431617619L;

	public Header h;
	public ResponseGetBabyInfoBody b;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
