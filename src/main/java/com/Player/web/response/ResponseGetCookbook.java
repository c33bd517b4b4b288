/*
 * Wraps a header and a cookbook body and serializes them together to JSON with fastjson.
 */
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseGetCookbook implements Serializable
{
	private static final long serialVersionUID = -8328496636392558081L;

		public Header h;
		public ResponseGetCookbookBody b;

		public String toJsonString()
		{
			return JSON.toJSONString(this);
		}
}
