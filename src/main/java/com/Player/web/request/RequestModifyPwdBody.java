/*
 * Holds a password-change request and serializes it to JSON with fastjson. The string fields start
 * empty rather than null, so they appear in the output even when never set.
 */
package com.Player.web.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class RequestModifyPwdBody implements Serializable
{
	private static final long serialVersionUID = -7470599108168282226L;

	public String user_id = "";				//用户id
	public String old_passwd = "";			//原密码
	public String new_passwd = "";			//新密码
	public String client_id = "";			//设备唯一码
	public int client_type = 3;				//设备类型：0:ANDROID, 1:IOS, 2:MAC, 3:WIN
	public String custom_flag = "";			//客户标识

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
