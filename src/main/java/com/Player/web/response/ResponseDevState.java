/*
 * Wraps a header and a device-state body and serializes them together to JSON with fastjson.
 */
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseDevState implements Serializable
{
	private static final long serialVersionUID = 8255236789537523140L;
	
	public Header h;
	public ResponseDevStateBody b;
	
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
