/*
 * Pairs a header and a device-list body with two local flags and serializes all of it to JSON with
 * fastjson.
 */
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * @ClassName: ResponseDevList.java
 * @Description: 设备列表返回协议基类
 */
public class ResponseDevList implements Serializable
{
	private static final long serialVersionUID = 8255236789537523140L;
	
	public Header h;
	public ResponseDevListBody b;
	
	/**
	 * Both flags default to false and, being public fields, are written into the JSON along with h
	 * and b.
	 */
	public boolean isRootDir;				//是否为根目录
	public boolean isDevListCache;			//是否为本地缓存 区分是否为服务器推送下来的沿途
	
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
