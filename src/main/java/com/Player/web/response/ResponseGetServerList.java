/*
 * Pairs a header with a server-list body and serializes both with fastjson.
 */
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

public class ResponseGetServerList 
{
	public Header h;
	public ResponseGetServerListBody b;
	
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}

}
