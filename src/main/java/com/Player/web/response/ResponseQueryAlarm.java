/*
 * Wraps a header and an alarm-query body and serializes them together to JSON with fastjson.
 */
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseQueryAlarm implements Serializable
{
	private static final long serialVersionUID = 8045853790047162743L;
	public Header h;
	public ResponseQueryAlarmBody b;	
	
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
