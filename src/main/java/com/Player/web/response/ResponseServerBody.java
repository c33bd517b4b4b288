/*
 * Holds four address and port pairs that default to empty strings and zero. Because the defaults
 * are not null, unset entries still serialize as "" and 0.
 */
package com.Player.web.response;

import com.alibaba.fastjson.JSON;

public class ResponseServerBody
{
	public String ust_ip="";
	public String auth_ip="";
	public String client_ip="";
	public String smart_ip="";
	public int ust_port=0;
	public int auth_port=0;
	public int http_port=0;
	public int smart_port=0;
	
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
