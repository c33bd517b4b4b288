/*
 * Carries a response header plus a local login flag. toJsonString writes both with fastjson, so
 * isLocalLogin appears in the JSON too.
 */
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

/**
 * @ClassName: ResponseCommon.java
 * @Description: 返回协议基类
 */
public class ResponseCommon
{
	public Header h;
	
	public boolean isLocalLogin = false;//是否是第三方接入登录
	
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
