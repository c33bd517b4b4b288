package com.Player.web.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one and breaks
 * earlier serialized copies.
 */
public class DeviceCloudStorageInfo implements Serializable
{

	public int id;               /**<唯一 ID */
	public int channel;          /**< 摄像头通道号 */
	public int stream;           /**< 码流0：OStream，1：SStream */
	public int create_mode;      /**< 创建类别：1：录像，2：截屏*/
	public int alarm_event;      /**< 报警类型*/
	public String file_name;     /**< 名称*/
	public String file_url;      /**< 下载URL*/
	public String start_time;  /**< 开始时间*/
	public String end_time;    /**< 结束时间*/
	public String file_time;   /**< 录像存储时长，秒*/
	/**
	 * Held as strings, so they need parsing before any arithmetic.
	 */
	public String file_size;   /**< 文件大小 */
	public String upload_time; /**< 上传文件时间 */
	public String create_time; /**< 访问时间 */
	public boolean haveDownLoad;
}
