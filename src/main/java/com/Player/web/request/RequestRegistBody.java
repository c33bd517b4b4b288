package com.Player.web.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Every field has a default, so all eleven keys always appear in the JSON, even when only the
 * credentials are set.
 */
public class RequestRegistBody implements Serializable
{
	private static final long serialVersionUID = -7756268806207752051L;
	
	public String user_id = "";				//用户id
	public String user_passwd = "";			//用户密码
	public String client_id = "";			//设备唯一标识码
	public int client_type = 3;				//客户端设备类型：0:Android ，1:IOS ，2:MAC，3：WINDOWS
	public String custom_flag = "";			//自定义标志   （可以用做app或设备类型）
	public String user_name = "";				//用户名
	public String user_email = "" ;				//邮箱
	public String user_id_card = "";			//身份证
	public String user_phone = "";				//手机号
	public int email_active = 0;				//是否激活邮箱（0 注册时 不发送激活邮件，1发送激活邮件）
	public int client_lang = 1;					//客户端语言：1：中文，2：英文
	
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
