/*
 * Runs recorded-file searches against one device through a NewAllStreamParser session held in
 * Newstreamparser, with the open result list tracked by the handle hQueryList. Each
 * SearchRecFile/SearchRecFileEx overload first tears down any previous session by releasing the
 * list, stopping, disconnecting and destroying the camera. It then builds a new camera by device
 * number, cloud id or address, connects it, opens a search over the time range and rewinds the
 * list to its first entry. GetNextRecFile walks that list one entry per call until it yields null,
 * and Release ends the session; the search methods return 1 on success and -1 on failure.
 */
package com.Player.Core;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.Player.Source.Date_Time;
import com.Player.Source.LogOut;
import com.Player.Source.TVideoFile;
import com.stream.NewAllStreamParser;

public class PlayerSearchCore {
	public Context 			mContext;	
	public  String			DeviceNo;
    int MediaStreamType = 1;
    public NewAllStreamParser Newstreamparser = null;
    /**
     * Handle of the open search list: -1 means no search was opened and 0 means the search call
     * failed. Either value makes GetNextRecFile return null and skips the list release.
     */
    int hQueryList = -1;
    public static final int CCHSERVER = 0;
    public static final int  OWSPSERVER = 1;
    // 录像文件类型，可用 | 组合
    public static int NPC_D_MON_REC_FILE_TYPE_ALL = 255;
    public static int NPC_D_MON_REC_FILE_TYPE_GENERAL = 1;
    public static int NPC_D_MON_REC_FILE_TYPE_ALARM = 2;
    public static int NPC_D_MON_REC_FILE_TYPE_MALUAL = 4;
    public static int NPC_D_MON_REC_FILE_TYPE_PROBE = 8;
    // 图片文件类型
    public static int NPC_D_MON_REC_FILE_TYPE_PIC_ALL = 65280;
    public static int NPC_D_MON_REC_FILE_TYPE_PIC_GENERAL = 256;
    public static int NPC_D_MON_REC_FILE_TYPE_PIC_ALARM = 512;
    public static int NPC_D_MON_REC_FILE_TYPE_PIC_MALUAL = 1024;
    public static int NPC_D_MON_REC_FILE_TYPE_PIC_PROBE = 2048;
    public int ServerType = CCHSERVER; //默认为CCHSERVER类型
    public String PlayerUrl = "";
	public PlayerSearchCore(Context tempmContext){
		this.mContext = tempmContext;	
	}
	public PlayerSearchCore(Context tempmContext,int tmpSeverType){
		this.ServerType = tmpSeverType;
	}
	
	public void InitParam(String tmpDeviceNo,ImageView ImageViewObj){
		this.DeviceNo = tmpDeviceNo;	
	}

	  /**
	   * Returns the next entry of the current search. Returns null when no parser or search list
	   * exists or the list is exhausted.
	   */
	  public TVideoFile GetNextRecFile()
	  {
	    // Both sentinel values of hQueryList are checked, so a call before any search or after a
	    // failed one returns null without touching the parser.
	    if(Newstreamparser == null || hQueryList == 0 || hQueryList == -1)
		  return null;
        TVideoFile videofile = null;
        // Advances the parser's cursor on the list; the search methods rewound it with
        // Camera_SearchMoveFirst, so the first call returns the first match, and a null result is
        // logged as the end.
        videofile = Newstreamparser.Camera_GetNextRecFile(hQueryList);
        
        if (videofile != null)
        	LogOut.d("GetNextRecFile", "GetNextRecFile:" + videofile.toString());
        else
        	LogOut.d("GetNextRecFile", "GetNextRecFile:结束");
        return videofile;
	  }
	  /**
	   * Tears down in the same order the search methods use before starting anew: free the list,
	   * stop, disconnect, then destroy the camera under PlayerClient.ClientID.
	   */
	  public void Release()
	  {
	    if(Newstreamparser == null)
	      return;
	    if(hQueryList!=0 && hQueryList!=-1)
	    	Newstreamparser.Camera_SearchRelease(hQueryList);
	    // Reset so GetNextRecFile returns null from now on.
	    hQueryList = -1;
	    Newstreamparser.Camera_Stop();
	    Newstreamparser.Camera_Disconnect();
	    Newstreamparser.DestroyCamera(PlayerClient.ClientID);
	  }
	  /**
	   * Same flow as the SearchRecFileEx overload that takes a fileType, but passes -1 as the type
	   * argument instead of a flag value.
	   */
	  public int SearchRecFile(String tmpDeviceNo,Date_Time StartTime,Date_Time EndTime){
		this.DeviceNo = tmpDeviceNo;
	    // Close any previous session first so each instance holds one camera and one list; the
	    // list is released before the camera is destroyed.
	    if(Newstreamparser!=null) 		  
	    {
		    if(hQueryList!=0 && hQueryList!=-1) Newstreamparser.Camera_SearchRelease(hQueryList);
		    Newstreamparser.Camera_Stop();	
		    Newstreamparser.Camera_Disconnect();
		    Newstreamparser.DestroyCamera(PlayerClient.ClientID);
	    }
	    // A fresh parser and a reset handle mean that on any failure below GetNextRecFile sees -1
	    // or 0 and returns null, while Release can still tear down the half-built camera.
	    Newstreamparser = new NewAllStreamParser();	    
	    hQueryList = -1;
	    // Create_Camera signals failure with 0, while Camera_Connect below signals success with a
	    // positive value, hence the different checks (ret != 0 versus ret > 0).
	    int ret = Newstreamparser.Create_Camera(PlayerClient.ClientID,this.DeviceNo);
	    if(ret != 0)
	    {
	    	Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if(ret > 0)
		    {
				Log.e("Camera_Connect", "Camera_Connect success....");		
				// The returned list handle is 0 on failure; on success it is rewound below so
				// GetNextRecFile starts at the first match.
				this.hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime,EndTime,-1);
				if(this.hQueryList==0)
				{
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...."+hQueryList);
					return -1;
				}
				else
				{
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success....");		
					Newstreamparser.Camera_SearchMoveFirst(hQueryList);
				}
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
	    return 1;
	  }
	  
	  /**
	   * 以时间段和文件类型查询文件
	   * @param tmpDeviceNo			设备id号
	   * @param StartTime			开始时间
	   * @param EndTime				结束时间
	   * @param fileType				查询文件类型 可以用：|  组合使用
							NPC_D_MON_REC_FILE_TYPE_ALL;//所有类型的文件
							NPC_D_MON_REC_FILE_TYPE_GENERAL;//普通录像文件
							NPC_D_MON_REC_FILE_TYPE_ALARM;//告警录像文件
							NPC_D_MON_REC_FILE_TYPE_MALUAL;//手动录像文件
							NPC_D_MON_REC_FILE_TYPE_PROBE;//探头录像文件
							以下为图片
							NPC_D_MON_REC_FILE_TYPE_PIC_ALL;//所有类型的图片文件
							NPC_D_MON_REC_FILE_TYPE_PIC_GENERAL;//普通图片文件
							NPC_D_MON_REC_FILE_TYPE_PIC_ALARM;//告警图片文件
							NPC_D_MON_REC_FILE_TYPE_PIC_MALUAL;//手动图片文件
							NPC_D_MON_REC_FILE_TYPE_PIC_PROBE;//探头图片文件	
	   * @return 成功返回1，失败返回-1
	   */
	  public int SearchRecFileEx(String tmpDeviceNo,Date_Time StartTime,Date_Time EndTime,int fileType){
			this.DeviceNo = tmpDeviceNo;
		    if(Newstreamparser!=null) 		  
		    {
			    if(hQueryList!=0 && hQueryList!=-1) Newstreamparser.Camera_SearchRelease(hQueryList);
			    Newstreamparser.Camera_Stop();	
			    Newstreamparser.Camera_Disconnect();
			    Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		    }
		    Newstreamparser = new NewAllStreamParser();
		    hQueryList = -1;
		    int ret = Newstreamparser.Create_Camera(PlayerClient.ClientID, this.DeviceNo);
		    if(ret != 0)
		    {
		    	Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if(ret > 0)
			    {
					Log.e("Camera_Connect", "Camera_Connect success....");		
					// Unlike SearchRecFile, the caller's fileType flags reach
					// Camera_SearchRecFile, for example NPC_D_MON_REC_FILE_TYPE_PIC_ALL to list
					// only pictures.
					this.hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime,EndTime,fileType);
					if(this.hQueryList==0)
					{
						Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...."+hQueryList);
						return -1;
					}
					else
					{	
						// The rewind result is only logged; the method still returns 1 whatever it
						// is.
						int moveFirstResult = Newstreamparser.Camera_SearchMoveFirst(hQueryList);
						Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success...."+hQueryList+",Camera_SearchMoveFirst:"+moveFirstResult);
					}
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
		    return 1;
	 }
	  
	  
	  /**
	   * 以时间段和文件类型查询文件
	   *	
	   * @param umid			设备ID号
	   * @return 成功返回1，失败返回-1
	   */
	  public int SearchRecFileEx(String umid,String userName,String password,Date_Time StartTime,Date_Time EndTime,int fileType){
		    // Identifies the device by cloud id with credentials and leaves DeviceNo unchanged.
		    if(Newstreamparser!=null) 		  
		    {
			    if(hQueryList!=0 && hQueryList!=-1) Newstreamparser.Camera_SearchRelease(hQueryList);
			    Newstreamparser.Camera_Stop();	
			    Newstreamparser.Camera_Disconnect();
			    Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		    }
		    Newstreamparser = new NewAllStreamParser();
		    hQueryList = -1;
		    int iVendorId =0;
		    // Ids of two characters or fewer fail before any camera is created, though the old
		    // session has already been closed above; a null umid throws NullPointerException.
		    if(umid.length() <= 2)
		    {
		    	return -1;
		    }
		    // The vendor comes from the first two characters compared case-insensitively with xm:
		    // for example XM12345 selects NPC_D_MON_VENDOR_ID_HZXM and ab123 selects
		    // NPC_D_MON_VENDOR_ID_UMSP.
		    if(umid.substring(0, 2).contains("xm") || umid.substring(0, 2).contains("XM")|| umid.substring(0, 2).contains("Xm")|| umid.substring(0, 2).contains("xM"))
		    	iVendorId = PlayerClient.NPC_D_MON_VENDOR_ID_HZXM;
		    else
		    	iVendorId = PlayerClient.NPC_D_MON_VENDOR_ID_UMSP;
		    int  ret = Newstreamparser.RTS_CreateCameraOfCloud(iVendorId,umid, userName, password, 0, 1 );	   
		    if(ret != 0)
		    {
		    	Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if(ret > 0)
			    {
					Log.e("Camera_Connect", "Camera_Connect success....");		
					this.hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime,EndTime,fileType);
					if(this.hQueryList==0)
					{
						Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...."+hQueryList);
						return -1;
					}
					else
					{
						Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success....");		
						Newstreamparser.Camera_SearchMoveFirst(hQueryList);
					}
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
		    return 1;
	 }
	  
	  /**
	   * 以厂商方式查询录像文件列表
	   * @param iVendorId            厂商ID 
	   * @param sDevAddr             设备地址  
	   * @param iDevPort             端口
	   * @param sDevUserName         登录设备用户名    
	   * @param sDevPwd			   登录设备密码         
	   * @param iChNo                 通道号
	   * @param iStreamNo             码流号
       * @param StartTime             开始时间  
       * @param EndTime               结束时间
	   * @param FileType              录像文件类型
	   * @return 成功返回1，失败返回-1
	   */
	  public int SearchRecFileEx(int iVendorId , String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd, int iChNo, int iStreamNo, Date_Time StartTime, Date_Time EndTime, int FileType){
		    // Addresses the device directly by vendor, address, port and login; channel and stream
		    // numbers go to RTS_CreateCameraOfAddr unchanged, and the remaining steps match the
		    // other overloads.
		    if(Newstreamparser!=null) 		  
		    {
			    if(hQueryList!=0 && hQueryList!=-1) Newstreamparser.Camera_SearchRelease(hQueryList);
			    Newstreamparser.Camera_Stop();	
			    Newstreamparser.Camera_Disconnect();
			    Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		    }
		    
		    Newstreamparser = new NewAllStreamParser();
		    hQueryList = -1;
		    int ret = Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
		    if(ret != 0)
		    {
		    	Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if(ret > 0)
			    {
					Log.e("Camera_Connect", "Camera_Connect success....");		
					this.hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime,EndTime,FileType);
					if(this.hQueryList==0)
					{
						Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...."+hQueryList);
						return -1;
					}
					else
					{
						Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success....");		
						Newstreamparser.Camera_SearchMoveFirst(hQueryList);
					}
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
		    return 1;
	 }
	  
	  
}
