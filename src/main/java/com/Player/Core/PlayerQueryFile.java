/*
 * Searches a device's stored recordings or pictures by time range, file type, creation mode and
 * alarm event, then hands back the matches one at a time. Each QueryFile overload replaces any
 * earlier session and builds a new NewAllStreamParser by one of three routes: device number, cloud
 * UMID with credentials, or address and port. It then connects, runs CameraQueryFile and keeps the
 * list handle in hQueryList with its cursor on the first entry. GetNextRecFile walks that list,
 * and Release frees the list and the camera. The overloads return 1 on success, the raw
 * Camera_Connect result when that is not 1, and -1 for other failures.
 */
package com.Player.Core;

import android.util.Log;

import com.Player.Source.Date_Time;
import com.Player.Source.LogOut;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.stream.NewAllStreamParser;

public class PlayerQueryFile
{
	public String DeviceNo;
	
	public static int NPC_D_MON_FILE_TYPE_ALL=0;     //#文件类型	全部
	public static int NPC_D_MON_FILE_TYPE_RECORD=1;   //#文件类型	录像
	public static int NPC_D_MON_FILE_TYPE_PICTRUE=2;  //#文件类型	图片
	
	public static int NPC_D_MON_FILE_CREATE_MODE_ALL=0;
	public static int NPC_D_MON_FILE_CREATE_MODE_ALARM=1;
	public static int NPC_D_MON_FILE_CREATE_MODE_MANUAL=2;
	public static int NPC_D_MON_FILE_CREATE_MODE_TIMER=3;

	
	public static int NPC_D_MON_ALARM_EVENT_ALL = 0;						/*全部类型*/
	public static int NPC_D_MON_ALARM_EVENT_FAULT = 1;						/*设备故障*/
	public static int NPC_D_MON_ALARM_EVENT_MOTION = 2;						/*动态监测报警*/
	public static int NPC_D_MON_ALARM_EVENT_VIDEO_BLIND = 3;				/*视频遮挡报警*/
	public static int NPC_D_MON_ALARM_EVENT_VIDEO_LOSS = 4;					/*视频丢失报警*/
	public static int NPC_D_MON_ALARM_EVENT_PROBE = 5;						/*探头报警*/
	public static int NPC_D_MON_ALARM_EVENT_PIR	= 6;						/*PIR（人体）报警*/
	public static int NPC_D_MON_ALARM_EVENT_DOORBELL = 7;					/*可视对讲报警*/
	public static int NPC_D_MON_ALARM_EVENT_HDD_ERROR = 8;					/*硬盘错误报警*/
	public static int NPC_D_MON_ALARM_EVENT_HDD_FULL = 9;					/*硬盘满报警*/
	
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_CROSS_LINE = 10;		/*智能IPC绊线告警*/
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_INTRUSION = 11;	/*智能IPC区域入侵告警*/
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_IN = 12;			/*智能IPC区域进入告警*/
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_OUT = 13;		/*智能IPC区域离开告警*/
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_OBJECT_FORGET = 14;	/*智能IPC物品遗留告警*/
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_OBJECT_PICKUP = 15;	/*智能IPC物品捡起告警*/
	/**
	 * Connection for the current query; replaced by each QueryFile call and set to null only by
	 * Release.
	 */
	public NewAllStreamParser Newstreamparser = null;
	/**
	 * Only stores the device number; the device-number QueryFile overwrites it with its own
	 * argument anyway.
	 */
	public void InitParam(final String tmpDeviceNo)
	{
		DeviceNo = tmpDeviceNo;
	}
	
	/**
	 * List handle from CameraQueryFile, 0 when none; it was obtained through Newstreamparser and
	 * must be released through it before that parser is destroyed.
	 */
	int hQueryList = 0;

	public int QueryFile(String tmpDeviceNo,
						 int iCurStreamNo,
						 Date_Time StartTime,
						 Date_Time EndTime,
						 int RecFiletype,
						 int iCreateMode,
						 int in_AlarmEventType
						 )
	{
		DeviceNo = tmpDeviceNo;
		int ret;
		
		// Tears down the previous session in this order: the list first, while its parser is still
		// alive, then stop, disconnect and destroy with the shared client ID.
		if (Newstreamparser != null)
		{
			releaseQueryList();
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}
		
		Newstreamparser = new NewAllStreamParser();
		
		ret = Newstreamparser.Create_Camera(DeviceNo);
		
		// Creation succeeds on any nonzero result, but connection only on exactly 1; any other
		// connect result is returned unchanged, so callers may see codes other than 1 and -1.
		if (ret !=0)
		{
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			
			if(ret == 1)
			{
				// 先查询通道信息，再按该通道查询文件
				TDevNodeInfor tDevNodeInfor = Newstreamparser.CameraQueryChInfo();
				// A null channel description returns -1 before any query is made, and the
				// connected parser stays in place for Release.
				if (tDevNodeInfor == null)
				{
					Log.e("CameraQueryChInfo", "CameraQueryChInfo failed....");
					return -1;
				}
				else
				{
					Log.e("CameraQueryChInfo", "CameraQueryChInfo success...."+tDevNodeInfor.iChNo);
					hQueryList = Newstreamparser.CameraQueryFile(StartTime,
																 EndTime,
																 tDevNodeInfor.iChNo,
																 iCurStreamNo,
																 RecFiletype,
																 iCreateMode,
																 in_AlarmEventType);
					if (hQueryList !=0)
					{
						// The move-first result is only logged; the method reports 1 whenever a
						// nonzero list handle came back.
						int moveFirstResult = Newstreamparser.CameraFileListMoveFirst(hQueryList);
						Log.e("Camera_SearchRecFile","Camera_SearchRecFile success...." + hQueryList +",Camera_SearchMoveFirst:"+moveFirstResult);
						return 1;
					}
					else
					{
						Log.e("Camera_SearchRecFile","Camera_SearchRecFile failed...." + hQueryList);
						return -1;
					}
				}
			}
			else
				return ret;
		}
		else
		{
			Log.e("CreateCamera", "CreateCamera fail....");
			return -1;
		}
		
	}
	
	public int QueryFile(String umid,
			 String userName,
			 String password,
			 int iCurChNo,
			 int iCurStreamNo,
			 Date_Time StartTime,
			 Date_Time EndTime,
			 int RecFiletype,
			 int iCreateMode,
			 int in_AlarmEventType)
	{
		if (Newstreamparser != null)
		{
			releaseQueryList();
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}
		
		int iVendorId = 0;
		Newstreamparser = new NewAllStreamParser();
		int ret;
		// The vendor is picked from the first two characters, ignoring case: "Xm12" gives HZXM and
		// "ab12" gives UMSP. A UMID of two characters or fewer returns -1 after the new parser has
		// been created but before any camera is made. Unlike vendorID in PlayerDownFileCore, a
		// length of 16 alone does not select HZXM.
		if (umid.length()>2)
		{
			if (umid.substring(0, 2).contains("xm")||umid.substring(0, 2).contains("XM")||umid.substring(0, 2).contains("Xm")||umid.substring(0, 2).contains("xM"))
			{
				iVendorId = Constants.NPC_D_MON_VENDOR_ID_HZXM;
			}
			else
			{
				iVendorId = Constants.NPC_D_MON_VENDOR_ID_UMSP;
			}
		}
		else
		{
			return -1;
		}
		//直接用UMID连接设备
		ret = Newstreamparser.RTS_CreateCameraOfCloud(iVendorId,umid,userName,password,iCurChNo,iCurStreamNo);
		if (ret != 0)
		{
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			
			if(ret == 1)
			{
				Log.e("Camera_Connect", "Camera_Connect success....");
				//直接用UMID连接设备，通道数为0
				hQueryList = Newstreamparser.CameraQueryFile(StartTime,
						 									 EndTime,
						 									 0,
						 									 iCurStreamNo,
						 									 RecFiletype,
														     iCreateMode,
														     in_AlarmEventType);
				if (hQueryList !=0)
				{
					int moveFirstResult = Newstreamparser.CameraFileListMoveFirst(hQueryList);
					Log.e("Camera_SearchRecFile","Camera_SearchRecFile success...." + hQueryList +",Camera_SearchMoveFirst:"+moveFirstResult);
					return 1;
				}
				else
				{
					Log.e("Camera_SearchRecFile","Camera_SearchRecFile failed...." + hQueryList);
					return -1;
				}
			}
			else
				return ret;
		}
		else
		{
			Log.e("CreateCamera", "CreateCamera fail....");
			return -1;
		}
	}
	
	
	public int QueryFile(int iVendorId,
			 String sDevAddr,
			 int iDevPort,
			 String sDevUserName,
			 String sDevPwd,
			 int iCurChNo,
			 int iCurStreamNo,
			 Date_Time StartTime,
			 Date_Time EndTime,
			 int RecFiletype,
			 int iCreateMode,
			 int in_AlarmEventType)
	{
		if (Newstreamparser != null)
		{
			releaseQueryList();
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}
		
		int ret;
		Newstreamparser = new NewAllStreamParser();
		
		//通过IP地址创建Camera(直连)
		ret = Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iCurChNo, iCurStreamNo);
		if (ret !=0)
		{
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if(ret==1)
			{
				Log.e("Camera_Connect", "Camera_Connect success....");
				hQueryList = Newstreamparser.CameraQueryFile(StartTime,
						 									 EndTime,
						 									 iCurChNo,
						 									 iCurStreamNo,
						 									 RecFiletype,
														     iCreateMode,
														     in_AlarmEventType);
				if (hQueryList != 0)
				{
					int moveFirstResult = Newstreamparser.CameraFileListMoveFirst(hQueryList);
					Log.e("Camera_SearchRecFile","Camera_SearchRecFile success...." + hQueryList+",Camera_SearchMoveFirst:"+moveFirstResult);
					return 1;
				}
				else
				{
					Log.e("Camera_SearchRecFile","Camera_SearchRecFile failed...." + hQueryList);
					return -1;
				}
			}
			else
				return ret;
		}
		else
		{
			Log.e("CreateCamera", "CreateCamera fail....");
			return -1;
		}
	}
	
	public TVideoFile GetNextRecFile()
	{
		if (Newstreamparser == null)
			return null;
		
		// Each call advances the cursor that QueryFile placed on the first entry. A null result,
		// whether from no connection or from the end of the list, is only logged. Callers should
		// get 1 from QueryFile before iterating.
		TVideoFile videofile =  Newstreamparser.Camera_GetNextFile(hQueryList);
		if (videofile != null)
		{
			LogOut.d("GetNextRecFile","GetNextRecFile:"+videofile.toString());
		}
		else
		{
			LogOut.d("GetNextRecFile","GetNextRecFile:结束");
		}
		
		
		return videofile;
	}

	
	/** Frees the list of the last query; the caller holds a parser. */
	private void releaseQueryList()
	{
		if (hQueryList != 0)
		{
			Newstreamparser.CameraFileListRelease(hQueryList);
			hQueryList = 0;
		}
	}

	/**
	 * Returns at once when there is no parser. Otherwise it frees the list before stopping and
	 * destroying the camera, in the same order as the teardown at the start of each QueryFile.
	 */
	public void Release()
	{
		if (Newstreamparser == null)
		{
			return;
		}
		if (hQueryList != 0)
		{
			Newstreamparser.CameraFileListRelease(hQueryList);
			hQueryList = 0;
		}
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		Newstreamparser = null;
	}
	
}
