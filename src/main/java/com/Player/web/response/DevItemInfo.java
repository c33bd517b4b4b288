/*
 * Describes one node of a device tree, either a directory or a device leaf, with server-side
 * fields plus extra fields used for display and connection. A static helper builds a
 * comma-separated key=value connection string from separate device values, and toString prints
 * most fields for logging.
 */
package com.Player.web.response;

import java.io.Serializable;
import java.util.List;

public class DevItemInfo implements Serializable
{
	
	private static final long serialVersionUID = 1985273742860186944L;
	public String node_id; 		/**< 结点ID */
	public String parent_node_id;	/**< 父结点ID */
	public int	node_type = 0	;	/**< 结点类型：0 目录，1 设备叶子 */
	public String node_name;	/**< 目录结点名：HOME，ROOT */
	/**
	 * Defaults to 2 rather than 0, so an object whose mode is never set starts in mode 2, while
	 * conn_params starts as an empty string.
	 */
	public int	conn_mode = 2;	/**< 连接模式：0点对点连接，1 UST服务器中转,2 自动匹配 */
	public String conn_params = "";		/**< 参数类型：如果conn_mode 为0时：如果vendor_id为公有为13位UNIX时间戳（毫秒为单位），如果非46位UUID用唯一标识码*/
	public int vendor_id;		/**< 设备厂商(或设备类型):"0:其它协议设备"、"1:歌唱宝设备"、"2:IJK设备"、"3：NVT设备"、"4：球讯设备" */
	public String dev_id;		/**< 设备序列号,如果为PhoneCamera或者MacCamera表示是手机COMERA或者MACCAMERA，可以接受消息 */
	public int dev_type;		/**< 设备类型：取值1，表示是摄像头；后面再扩展其他设备类型*/
	public double longitude=0.0;     /**< 经度值*/
	public double latitude;		/**< 纬度值*/
	public int id_type;			  /**< 设备ID类型：0-给定，1-账号下自动生成*/
	public int is_ptz;			  /**< 是否有云台*/
	public int is_voc_talk;		  /**< 是否支持语音对讲*/
	public int is_arming;		  /**< 是否布防*/
	public int is_record;		  /**< 是否在录像，开启（录像，截图,对讲）*/
	
	//用于转换成界面显示的数据,注意：该数据串不要比SERVER发下来的内容早销毁
	public boolean isSelectToPlay;	//用于指示是否已经选中播放了
	public String umid;				//用于数据转换
	public String ip;				//IP
	public String dev_user;
	public String dev_passaword;
	public int port;				//port
	public int dev_ch_no;				//通道号,一般的都是0，NVT的可以从1开始
	public int dev_ch_num;				//通道号,一般的都是1，NVT的可以从大于等1开始
	public int dev_stream_no;				//码流,一般的都是0
	
	public List<String> sub_names;		
	
	public String share_sou;     /**< 分享者账号 */
	public List<Integer> dev_rights; /**< 设备权限，0备注名，1设备的基本操作，2远程设置，3 截图与录像，4分享设备，5删除设备 */
	public int share_type;         /**< 该设备被分享出去的分享类型：0不被分享，1分享给用户，2分享给群(和下面的share_to一起控制)*/
	public String share_to;          /**< 设备被分享给的用户或群的ID */
	
	public static String toConnectParams(int vendor_id, String dev_umid, String dev_addr, int dev_port, String dev_user,
			String dev_passwd, int dev_ch_num, int dev_ch_no, int dev_stream_no)
	{
		
		return "VendorId="+vendor_id+",DevId="+dev_umid+",DevIp="+dev_addr+",DevPort="+dev_port+",DevUserName="+dev_user+",DevUserPwd="+dev_passwd+",DevChNo="+dev_ch_no+",DevStreamNo="+dev_stream_no;
	}
	
	/**
	 * Covers the fields up to dev_stream_no but omits sub_names and all four sharing fields.
	 */
	@Override
	public String toString()
	{
		return "DevItemInfo [node_id=" + node_id + ", parent_node_id="
				+ parent_node_id + ", node_type=" + node_type + ", node_name="
				+ node_name + ", conn_mode=" + conn_mode + ", conn_params="
				+ conn_params + ", vendor_id=" + vendor_id + ", dev_id="
				+ dev_id + ", dev_type=" + dev_type + ", longitude="
				+ longitude + ", latitude=" + latitude + ", id_type="
				+ id_type + ", is_ptz=" + is_ptz + ", is_voc_talk="
				+ is_voc_talk + ", is_arming=" + is_arming + ", is_record="
				+ is_record + ", isSelectToPlay=" + isSelectToPlay + ", umid="
				+ umid + ", ip=" + ip + ", dev_user=" + dev_user
				+ ", dev_passaword=" + dev_passaword + ", port=" + port
				+ ", dev_ch_no=" + dev_ch_no + ", dev_ch_num=" + dev_ch_num
				+ ", dev_stream_no=" + dev_stream_no + "]";
	}
	
	
}
