/*
 * Wraps a header and an alarm-settings body and serializes them together to JSON with fastjson.
 */
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseQueryAlarmSettings implements Serializable
{
	private static final long serialVersionUID = 8045853790047162743L;
	
	public Header h;
	public ResponseQueryAlarmSettingsBody b;	
	
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
