/*
 * Gathers the editable properties of an existing node, identified by node_id, and serializes them
 * to JSON with fastjson. Unlike the add-device body it has no channel-count or sub-name fields and
 * no constructors, so callers set each field directly before calling toJsonString.
 */
package com.Player.web.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class RequestModifyDevBody implements Serializable
{

	private static final long serialVersionUID = -869723221901739959L;
	public String node_id;
	public String node_name;
	public int node_type;		  /**< 结点类型：0 目录，1 设备叶子 */
	public int id_type;			  /**< 设备ID类型：0-给定，1-账号下自动生成*/
	public int vendor_id;		  /**< 设备厂商（"0:其它"、"1:歌唱宝厂商"、"2:IJK厂商"、"3：NVT"、"4：球讯" */
	public String dev_umid;		  /**< 设备UMID */
	public String dev_addr;		  /**< 设备地址 */
	public int dev_port;		  /**< 端口 */
	public String dev_user;		  /**< 用户名 */
	public String dev_passwd;     /**< 用户密码 */
	public int dev_ch_no;    /**< 设备通道号 */
	public int dev_stream_no; /**< 设备码流号：0 主码流，1 辅码流 */
	public String toJsonString()
	{
		
		return JSON.toJSONString(this);
	}
}
