/*
 * Holds one alarm record in plain public fields. Its only method is toString, used for readable
 * output.
 */
package com.Player.web.response;

import java.io.Serializable;

public class AlarmInfo implements Serializable
{
	public String alarm_id ;    //告警id
	public String user_id ;    //用户id
	public String dev_id ;    //设备id
	public String dev_name ;    //设备名称
	public int alarm_event ;    //报警事件
	public int alarm_state ;    //报警状态，1：未处理；0：已处理
	public String alarm_time ;    //报警时间
	public String alarm_info ;    //报警信息
	public String alarm_small_img ;    //告警小图
	public String alarm_big_img ;    //告警大图
	
	private static final long serialVersionUID = 7708459491078600351L;

	/**
	 * Prints the identifiers, event, state, time and info, but leaves out both image fields.
	 */
	@Override
	public String toString() {
		return "AlarmInfo [alarm_id=" + alarm_id + ", user_id=" + user_id
				+ ", dev_id=" + dev_id + ", dev_name=" + dev_name
				+ ", alarm_event=" + alarm_event + ", alarm_state="
				+ alarm_state + ", alarm_time=" + alarm_time + ", alarm_info="
				+ alarm_info + "]";
	}

}
