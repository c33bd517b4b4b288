/*
 * Combines a header and a server body with locally added display fields (user name, remaining
 * months and days, host, address and a selection flag). It serializes everything, including these
 * extras, to JSON with fastjson.
 */
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

public class ResponseServer
{
	public Header h;
	public ResponseServerBody b;

	//"userName":自己封装到的数据，绑定手机号
	//"month","day":剩余的使用天数
	//"host": ip等连接所需要的数据,
	public String userName="";
	public int month=0;
	public int day=0;
	public String host="";
	public boolean isSelect;
	public String address="";
	
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
