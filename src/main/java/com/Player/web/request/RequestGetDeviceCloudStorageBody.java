/*
 * Collects the query parameters for a cloud-storage file listing (device, channel, paging,
 * creation mode, alarm type and time window) and serializes them to JSON with fastjson. The class
 * has no defaults, so the int fields go out as 0 unless set.
 */
package com.Player.web.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class RequestGetDeviceCloudStorageBody implements Serializable
{

	public String dev_umid;		/**< 设备UMID */
	public int channel;                 /**< 摄像头通道号 */
	public int page_size;               /**< 每页返回的数量，<=1000，默认为1000 */
	public int page_index;              /**< 返回的页码<=tot_page，默认为1，Page_index=0，返回 tot_page */
	public int create_mode;             /**< 创建类别：1为录像，2为截屏 */
	public int alarm_event;             /**< 报警类型，参照UST告警类型*/
	public String start_time;        /**< long，开始时间（时间戳）*/
	public String end_time;          /**< long，结束时间（时间戳）*/
	
	public String toJsonString()
	{
		return JSON.toJSONString(this);
	}
}
