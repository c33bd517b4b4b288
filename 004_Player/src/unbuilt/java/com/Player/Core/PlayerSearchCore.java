/*
 * Searches recordings stored on a device and hands them out one at a time. Each search method
 * tears down any previous camera session and creates a new NewAllStreamParser. It then creates a
 * camera on that parser by device number, cloud id or address, connects, opens a query list over a
 * time range and moves it to the first entry. The list handle is kept in hQueryList, and
 * GetNextRecFile then walks it one TVideoFile at a time until it yields null. A search must
 * succeed before GetNextRecFile returns anything, and each new search discards the previous list.
 */
package com.Player.Core;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.Player.Source.Date_Time;
import com.Player.Source.LogOut;
import com.Player.Source.TVideoFile;
import com.stream.NewAllStreamParser;

public class PlayerSearchCore
{
	public static final int CCHSERVER = 0;
	public static final int OWSPSERVER = 1;
	/**
	 * Video types are the single bits 1, 2, 4 and 8, with 0xFF covering all of them; picture types
	 * are the same bits shifted left by 8 (0x100 to 0x800), with 0xFF00 covering all of them.
	 */
	public static int NPC_D_MON_REC_FILE_TYPE_ALL     = 0xFF;//!< 查询所有录像
	public static int NPC_D_MON_REC_FILE_TYPE_GENERAL = 1;   //!< 查询一般录像
	public static int NPC_D_MON_REC_FILE_TYPE_ALARM   = 2;   //!< 查询预警(外部报警)录像
	public static int NPC_D_MON_REC_FILE_TYPE_MALUAL  = 4;   //!< 查询手动录像
	public static int NPC_D_MON_REC_FILE_TYPE_PROBE   = 8;   //!< 查询探针(内部报警)录像
	public static int NPC_D_MON_REC_FILE_TYPE_PIC_ALL = 0xFF00;//!< 查询所有图片
	public static int NPC_D_MON_REC_FILE_TYPE_PIC_GENERAL = 0x100;//!< 查询一般图片   
	public static int NPC_D_MON_REC_FILE_TYPE_PIC_ALARM   = 0x200;//!< 查询预警(外部报警)图片
	public static int NPC_D_MON_REC_FILE_TYPE_PIC_MALUAL  = 0x400;//!< 查询手动图片
	public static int NPC_D_MON_REC_FILE_TYPE_PIC_PROBE   = 0x800;//!< 查询探针(内部报警)图片
	public int ServerType = CCHSERVER;
    
	/**
	 * <p>获取下一个录像文件</p>
	 * @return	录像文件信息
	 */
	public TVideoFile GetNextRecFile()
	{
	    // Both 0 and -1 mean no usable list, so null is returned without calling the parser; a
	    // null from the parser marks the end of the list.
	    if(Newstreamparser == null || hQueryList == 0 || hQueryList == -1)
		return null;

	    TVideoFile videofile = Newstreamparser.Camera_GetNextRecFile(hQueryList);
	    if(videofile!=null)
		LogOut.d("GetNextRecFile", "GetNextRecFile:"+videofile.toString());
	    else
		LogOut.d("GetNextRecFile", "GetNextRecFile:结束");

	    return videofile;
	}
	/**
	 * <p>释放所占用的资源</p>
	 */
	public void Release()
	{
		if(Newstreamparser == null)
			return ;
		// hQueryList is 0 or -1 when no list is held, so there is no list to release then.
		releaseQueryList();
		// Stop, disconnect, then destroy under PlayerClient.ClientID, the same teardown each
		// search runs before it makes a new parser; Newstreamparser itself stays set.
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera((PlayerClient.ClientID));
	}

	/**
	 * Frees the list only for a real handle and then resets it to -1, so a second call releases
	 * nothing.
	 */
	private void releaseQueryList()
	{
		if(hQueryList != 0 && hQueryList != -1)
			Newstreamparser.Camera_SearchRelease(hQueryList);
		hQueryList = -1;
	}

	/**
	 * Returns 1 after a successful search and -1 on any failure, and passes -1 as the file type;
	 * Create_Camera counts as success when nonzero, Camera_Connect only when positive.
	 */
	public int SearchRecFile(String tmpDeviceNo, Date_Time StartTime,Date_Time EndTime)
	{
	    DeviceNo = tmpDeviceNo;
	    if(Newstreamparser!=null)
	    {
		releaseQueryList();
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(PlayerClient.ClientID);
	    }
	    Newstreamparser = new NewAllStreamParser();
	    int ret =0; 
	    ret = Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);
	    if(ret!=0)
	    {
		Log.e("CreateCamera", "CreateCamera success....");
		ret = Newstreamparser.Camera_Connect();
		if(ret>0)
		{
		    Log.e("Camera_Connect","Camera_Connect success....");
		    hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime, EndTime, -1) ;
		    if(hQueryList==0)
		    {
			Log.e("Camera_SearchRecFile","Camera_SearchRecFile failed...."+hQueryList);
			return -1;
		    }
		    Log.e("Camera_SearchRecFile","Camera_SearchRecFile success....");
		    Newstreamparser.Camera_SearchMoveFirst(hQueryList);
		    return 1;
		}
		return -1;
	    }
	    else
	    {
		Log.e("CreateCamera", "CreateCamera fail....");
		return -1;
	    }
	}
	
	/**
	 * Follows the same steps as SearchRecFile with a caller-chosen fileType, but a failed query
	 * returns the parser's last error as a negative number.
	 */
	public int SearchRecFileEx(String tmpDeviceNo, Date_Time StartTime,Date_Time EndTime,int fileType)
	{
	    DeviceNo = tmpDeviceNo;
	    if(Newstreamparser!=null)
	    {
		releaseQueryList();
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(PlayerClient.ClientID);
	    }
	    Newstreamparser = new NewAllStreamParser();
	    int ret =0; 
	    ret = Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);
	    if(ret!=0)
	    {
		Log.e("CreateCamera", "CreateCamera success....");
		ret = Newstreamparser.Camera_Connect();
		if(ret>0)
		{
		    Log.e("Camera_Connect","Camera_Connect success....");
		    hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime, EndTime, fileType) ;
		    if(hQueryList==0)
		    {
			ret = Newstreamparser.Camera_GetLastError();
			// A positive error code is negated, so error 5 gives -5; zero or a negative code is
			// returned unchanged.
			if(ret>0) ret= -ret;
			Log.e("Camera_SearchRecFile","Camera_SearchRecFile failed...."+ret);
			return ret;
		    }
		    // The move-first result is only logged; the method returns 1 either way.
		    int moveFirstResult=Newstreamparser.Camera_SearchMoveFirst(hQueryList);
		    Log.e("Camera_SearchRecFile","Camera_SearchRecFile success...."+hQueryList+",Camera_SearchMoveFirst:"+moveFirstResult);
		    return 1;
		}
		else
		{
		    Log.e("Camera_SearchRecFile","Camera_Connect failed...."+ret);
		    return -1;
		}
	    }
	    else
	    {
		Log.e("CreateCamera", "CreateCamera fail....");
		return -1;
	    }
	}

	/**
	 * <p>按照类型搜索设备上的录像</p>
	 * @param	umid : 设备的序列号
	 * @param	userName : 连接设备的用户名
	 * @param	password : 连接设备的密码
	 * @param	StartTime : 开始时间
	 * @param	EndTime : 结束时间
	 * @param	fileType : 录像类型
	 * @return	成功:1 失败:-1
	 */
	public int SearchRecFileEx(String umid,String userName, String password, Date_Time StartTime,Date_Time EndTime,int fileType)
	{
	    if(Newstreamparser!=null)
	    {
		releaseQueryList();
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(PlayerClient.ClientID);
	    }
	    Newstreamparser = new NewAllStreamParser();
	    int ret =0; 
	    int iVendorId = 0;
	    // A umid of two characters or fewer gives -1, after the old session has already been torn
	    // down and a fresh parser with no camera has been created.
	    if(umid.length() <=2)
		return -1;
	    // The first two characters, compared in any case, pick the vendor: "xm" selects
	    // NPC_D_MON_VENDOR_ID_HZXM and anything else NPC_D_MON_VENDOR_ID_UMSP, so "XM12..." takes
	    // the former.
	    if(umid.substring(0, 2).contains("xm")||umid.substring(0, 2).contains("XM")||
		    umid.substring(0, 2).contains("Xm")||umid.substring(0, 2).contains("xM"))
	    	iVendorId = PlayerClient.NPC_D_MON_VENDOR_ID_HZXM;
	    else
	    	iVendorId = PlayerClient.NPC_D_MON_VENDOR_ID_UMSP;
	    
	    ret =Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, userName, password, 0, 1);
	    if(ret!=0)
	    {
		Log.e("CreateCamera", "CreateCamera success....");
		ret = Newstreamparser.Camera_Connect();
		if(ret>0)
		{
		    Log.e("Camera_Connect","Camera_Connect success....");
		    hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime, EndTime, fileType) ;
		    if(hQueryList==0)
		    {
			Log.e("Camera_SearchRecFile","Camera_SearchRecFile failed...."+hQueryList);
			return -1;
		    }
		    Log.e("Camera_SearchRecFile","Camera_SearchRecFile success....");
		    Newstreamparser.Camera_SearchMoveFirst(hQueryList);

		    return 1;
		}
		else
		{
		    return -1;
		}
	    }
	    else
	    {
		Log.e("CreateCamera", "CreateCamera fail....");
		return -1;
	    }
	}

	/**
	 * <p>直接用设备地址连接设备来搜索设备上的录像</p>
	 * @param iVendorId :设备厂商标识
	 * @param sDevAddr 设备IP或域名
	 * @param iDevPort 设备连接端口
	 * @param sDevUserName 设备用户名
	 * @param sDevPwd 设备连接密码
	 * @param iChNo NVR录像通道号，从零开始
	 * @param iStreamNo 码流类型,0:主码流,1:从码流
	 * @param FileType : 录像类型
	 * @return	成功:大于0 失败:负值
	 */
	public int SearchRecFileEx(int iVendorId, String sDevAddr, int iDevPort,
		String sDevUserName, String sDevPwd, int iChNo, int iStreamNo, Date_Time StartTime,Date_Time EndTime,int FileType)
	{
	    if(Newstreamparser!=null)
	    {
		releaseQueryList();
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(PlayerClient.ClientID);
	    }
	    int ret;
	    Newstreamparser = new NewAllStreamParser();
	    // Creates the camera from address, port, channel and stream number instead of a device
	    // number; the later steps and the 1 or -1 results match the other variants.
	    ret = Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
	    if(ret!=0)
	    {
		Log.e("CreateCamera", "CreateCamera success....");
		ret = Newstreamparser.Camera_Connect();
		if(ret>0)
		{
		    Log.e("Camera_Connect","Camera_Connect success....");
		    hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime, EndTime, FileType) ;
		    if(hQueryList==0)
		    {
			Log.e("Camera_SearchRecFile","Camera_SearchRecFile failed...."+hQueryList);
			return -1;
		    }
		    Log.e("Camera_SearchRecFile","Camera_SearchRecFile success....");
		    Newstreamparser.Camera_SearchMoveFirst(hQueryList);
	    	    return 1;
		}
		else
		{
		    return -1;
		}
	    }
	    else
	    {
		Log.e("CreateCamera", "CreateCamera fail....");
		return -1;
	    }
	}

	public PlayerSearchCore(Context tempmContext) {
		mContext = tempmContext;
	}
	
	/**
	 * Stores only the server type; with this constructor mContext stays null.
	 */
	public PlayerSearchCore(Context tempmContext,int tmpSeverType) {
		ServerType = tmpSeverType;
	}
	
	/**
	 * <p>初始化参数</p>
	 * @param	tmpDeviceNo : 设备的序列号
	 * @param	ImageViewObj : 当前ID的图片
	 * @return	void
	 */
	public void InitParam(String tmpDeviceNo, ImageView ImageViewObj) {
		DeviceNo = tmpDeviceNo;
	}
	
	public String DeviceNo;
	public Context mContext;
	public String PlayerUrl = "";
	/**
	 * Replaced by a new instance on every search; while it is null, Release does nothing.
	 */
	public NewAllStreamParser Newstreamparser = null;
	int MediaStreamType = 1; //码流类型
	/**
	 * Is -1 before any search and after a release. 0 marks a failed search, and other values are list handles.
	 */
	int hQueryList = -1;
}
