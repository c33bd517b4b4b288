/*
 * Describes a client's push-notification settings (language, client type, token, enable flags and
 * unread count) and serializes them to JSON with fastjson.
 */
package com.Player.web.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class RequestPushSettingBody implements Serializable
{
	private static final long serialVersionUID = 7670807412250457466L;

	public int client_lang;                 /**< 客户端语言 */
	public int client_type;                 /**< 客户端类型 */
	public String custom_flag;             /**< 自定义标志 */
	public String client_id;          /**< 设备ID */
	public String client_token;          /**< 推送的设备token */
	public int enable_push;         /**< 是否接受通知推送 */
	public int disable_push_other_users;          /**<禁止推送给除归属用户名,关闭多设备推送时才生效*/
	public int unread_count;                 /**< 未读消息，全部已读时传0*/
	/**
	 * Only this field has an initializer. The other ints start at 0 and the strings at null, so
	 * callers must set them explicitly.
	 */
	public int no_login_mode = 0;				//用户离线状态下的请求标志：默认为0.如果为1则表示为用户离线状态下，因而对客户端的请求不需要检查是否登录
	public String param_type;				//预留
	public String param_content;

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
