/*
 * Wraps a header and a courses body and serializes them together to JSON with fastjson.
 */
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseGetCourses implements Serializable
{
	private static final long serialVersionUID = -8196743757416913623L;

	public Header h;
	public ResponseGetCoursesBody b;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
