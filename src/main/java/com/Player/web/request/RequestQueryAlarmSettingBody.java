/*
 * Holds the parameters for querying one device's alarm settings and serializes them to JSON with
 * fastjson. client_type, dev_id and client_id have no defaults and must be set by the caller.
 */
package com.Player.web.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class RequestQueryAlarmSettingBody implements Serializable
{
	private static final long serialVersionUID = 7118854192997079510L;

	public int client_type;		//客户端类型
	public String dev_id;		//设备ID
	public String client_id;		//设备唯一标识
	public String custom_flag="";	//自定义标记
	public int no_login_mode=0;		//用户离线状态下的请求标志：默认为0.如果为1则表示为用户离线状态下，因而对客户端的请求不需要检查是否登录
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
