/*
 * Carries the fields of an add-device request and turns them into JSON with fastjson, which writes
 * public fields under their declared names, so renaming a field changes the key sent. Callers
 * either set fields one by one after the empty constructor or pass all device fields to the full
 * constructor, then call toJsonString.
 */
package com.Player.web.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class RequestAddDevBody implements Serializable
{

	private static final long serialVersionUID = 4481404123546080848L;
	public int node_type;
	public String parent_node_id;
	
	public String node_name;	/**< 目录节点名称 */
	public int conn_mode;		/**< 连接模式：1 uid*/ //2 局域网
	public int vendor_id;		/**< 设备厂商（"0:其它"、"1:歌唱宝厂商"、"2:IJK厂商"、"3：NVT"、"4：球讯" */
	public String dev_umid;		/**< devID */
	public String dev_addr;		/**< devIP */
	public int dev_port;		/**< 端口 */
	public String dev_user;		/**< 用户名 */
	public String dev_passwd;   /**< 用户密码 */
	public int dev_ch_num;       /**< 设备通道数量 */
	public int dev_ch_no;       /**< 设备通道号 */
	public int dev_stream_no; /**< 设备码流号：0 主码流，1 辅码流 */
	public int dev_type;       /**< 设备类型：1 摄像头*/
	public List<String> sub_names;
	public int only_umid;
	public int limit_appid;
	
	/**
	 * Leaves every field at its Java default of 0 or null until the caller assigns it.
	 */
	public RequestAddDevBody()
	{
		
	}
	/**
	 * Sets every field except node_type and parent_node_id, which stay 0 and null unless assigned
	 * afterwards; by fastjson's default settings a null parent_node_id is left out of the JSON.
	 */
	public RequestAddDevBody(String node_name, int conn_mode, int vendor_id,
			String dev_umid, String dev_addr, int dev_port, String dev_user,
			String dev_passwd,int dev_ch_num,int dev_ch_no, int dev_stream_no, int dev_type,
			List<String> sub_names, int only_umid, int limit_appid)
	{
		super();
		this.node_name = node_name;
		this.conn_mode = conn_mode;
		this.vendor_id = vendor_id;
		this.dev_umid = dev_umid;
		this.dev_addr = dev_addr;
		this.dev_port = dev_port;
		this.dev_user = dev_user;
		this.dev_passwd = dev_passwd;
		this.dev_ch_num = dev_ch_num;
		this.dev_ch_no = dev_ch_no;
		this.dev_stream_no = dev_stream_no;
		this.dev_type = dev_type;
		this.sub_names = sub_names;
		this.only_umid = only_umid;
		this.limit_appid = limit_appid;
		
	}

	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
