/*
 * Searches a device for recorded files through a NewAllStreamParser and hands the results back one
 * at a time. Each QueryFile overload first stops and destroys any camera the previous parser held,
 * then builds a fresh parser and creates a camera (by device number, by cloud umid or by address).
 * It then connects and runs CameraQueryFile for the time range and filters, keeping the list
 * handle in hQueryList and moving it to its first entry. Callers then loop on GetNextRecFile until
 * it returns null, and call Release to free the list and the camera. Every overload returns 1 on
 * success and -1 at the first failing step.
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
	public NewAllStreamParser Newstreamparser = null;
	/**
	 * These filter constants are public but not final, so any caller can reassign them at run
	 * time.
	 */
	public static int NPC_D_MON_FILE_TYPE_ALL = 0;
	public static int NPC_D_MON_FILE_TYPE_RECORD = 1;
	public static int NPC_D_MON_FILE_TYPE_PICTRUE = 2;

	public static int NPC_D_MON_FILE_CREATE_MODE_ALL = 0;
	public static int NPC_D_MON_FILE_CREATE_MODE_ALARM = 1;
	public static int NPC_D_MON_FILE_CREATE_MODE_MANUAL = 2;
	public static int NPC_D_MON_FILE_CREATE_MODE_TIMER = 3;

	public static int NPC_D_MON_ALARM_EVENT_ALL				= 0;		//ALL Alarm Event
	public static int NPC_D_MON_ALARM_EVENT_FAULT			= 1;		//Alarm Event fault 
	public static int NPC_D_MON_ALARM_EVENT_MOTION			= 2;		//Alarm Event Motion
	public static int NPC_D_MON_ALARM_EVENT_VIDEO_BLIND		= 3;		//Alarm Event VideoBlind 
	public static int NPC_D_MON_ALARM_EVENT_VIDEO_LOSS		= 4;		//Alarm Event VideoLoss
	public static int NPC_D_MON_ALARM_EVENT_PROBE			= 5;		//Alarm Event Probe
	public static int NPC_D_MON_ALARM_EVENT_PIR				= 6;		//Alarm Event PIR
	public static int NPC_D_MON_ALARM_EVENT_DOORBELL		= 7;		//Alarm Event Door Bell
	public static int NPC_D_MON_ALARM_EVENT_HDD_ERROR		= 8;		//Alarm Event HDD Error
	public static int NPC_D_MON_ALARM_EVENT_HDD_FULL		= 9;		//Alarm Event HDD Full

	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_CROSS_LINE = 10;	// 越线侦测
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_INTRUSION = 11;// 区域侵入
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_IN = 12;	// 进入区域
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_OUT = 13;	// 离开区域
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_OBJECT_FORGET = 14;// 物品遗留
	public static int NPC_D_MON_ALARM_EVENT_SMART_IPC_OBJECT_PICKUP = 15;// 物品捡起
	
	
	
	public String DeviceNo = null;
	public void InitParam(String tmpDeviceNo)
	{
		DeviceNo = tmpDeviceNo;
	}

	/**
	 * Handle of the current search list, where 0 means none. Release frees it only when nonzero. A
	 * new QueryFile overwrites it with the new result, including 0 when the search fails.
	 */
	int hQueryList = 0;
	
	/**
	 * Device-number overload. The channel passed to CameraQueryFile is iChNo from
	 * CameraQueryChInfo, not a caller value. The freshly created parser stays in Newstreamparser
	 * on every failure path, so Release can still tear it down.
	 */
	public int QueryFile(String tmpDeviceNo, int iCurStreamNo, Date_Time StartTime, Date_Time EndTime,
			 int RecFiletype, int iCreateMode, int in_AlarmEventType )
	{		
		int ret = -1;
		DeviceNo = tmpDeviceNo;
		
		// The old camera must be stopped, disconnected and destroyed here, because the field is
		// about to be replaced and nothing else would reach it afterwards.
		if(Newstreamparser != null)
		{
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}
		
		Newstreamparser = new NewAllStreamParser();
		
		ret = Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);
		// A nonzero create result counts as success, while Camera_Connect must return a positive
		// value to go on.
		if (ret != 0)
		{
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
		
			if (ret > 0)
			{
				TDevNodeInfor tDevNodeInfor = Newstreamparser.CameraQueryChInfo();

				if (tDevNodeInfor != null )
				{
					Log.e("CameraQueryChInfo", "CameraQueryChInfo success...."+tDevNodeInfor.iChNo);
					hQueryList = Newstreamparser.CameraQueryFile(StartTime, EndTime,tDevNodeInfor.iChNo,
							iCurStreamNo, RecFiletype, iCreateMode,in_AlarmEventType);
					if (hQueryList != 0)
					{
						// The move-first result is only logged, so a failure here still lets
						// QueryFile return 1.
						int moveFirstResult = Newstreamparser.CameraFileListMoveFirst(hQueryList);
						Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success...."+hQueryList+",Camera_SearchMoveFirst:"+moveFirstResult);
						
					}else 
					{
						Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...."+hQueryList);
						return -1;
					}
				}else
				{
					Log.e("CameraQueryChInfo", "CameraQueryChInfo failed....");
					return -1;
				}
				
			}else
			{
				return -1;
			}
		}else
		{
			Log.e("CreateCamera", "CreateCamera fail....");
			return -1;
		}

		return 1;
	}
	
	/**
	 * Returns null when no parser exists. Otherwise it returns whatever Camera_GetNextFile yields
	 * for hQueryList, and a null result ends the caller's loop. It must follow a successful
	 * QueryFile, because with hQueryList at 0 the parser is asked about handle 0.
	 */
	public TVideoFile GetNextRecFile()
	{
		TVideoFile videofile =null;
		if (Newstreamparser == null)
			return null;
		videofile = Newstreamparser.Camera_GetNextFile(hQueryList);		

		if(videofile!=null)
		{
			LogOut.d("GetNextRecFile","GetNextRecFile:"+videofile.toString());
		}
		else
		{
			LogOut.d("GetNextRecFile","GetNextRecFile:结束");
		}

		return videofile;
	}
	/**
	 * Frees the file list if one was obtained, then stops, disconnects and destroys the camera, and
	 * forgets both.
	 */
	public void Release()
	{
		if (Newstreamparser == null)
			return;
		if(hQueryList!=0)
		{
			Newstreamparser.CameraFileListRelease(hQueryList);
			hQueryList = 0;
		}

		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		Newstreamparser = null;
	}

	
	/**
	 * Cloud overload. The caller's channel goes to RTS_CreateCameraOfCloud, but CameraQueryFile
	 * always gets channel 0. The vendor is chosen from the umid's first two characters. A null
	 * umid throws at length().
	 */
	public int QueryFile(String umid,String userName, String password, int iCurChNo,int iCurStreamNo,Date_Time StartTime, Date_Time EndTime,
			 int RecFiletype, int iCreateMode, int in_AlarmEventType
			)
	{		
		int ret = -1;
		
		if(Newstreamparser != null)
		{
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}
		
		Newstreamparser = new NewAllStreamParser();
		
		int iVendorId = 0;
		// This check runs after the old camera was already destroyed and a new parser made, so a
		// rejected umid still ends the previous session. Example: "xm" has length 2 and returns -1
		// even though its prefix matches.
		if (umid.length() <= 2)
		{
			return -1;
		}
		// The first two characters are compared against the four case variants of xm. For example,
		// "Xm12ab" maps to HZXM and "ab12xm" maps to UMSP.
		if (umid.substring(0, 2).contains("xm") || umid.substring(0, 2).contains("XM")
				|| umid.substring(0, 2).contains("Xm")
				|| umid.substring(0, 2).contains("xM"))
		{
			iVendorId = PlayerClient.NPC_D_MON_VENDOR_ID_HZXM;
		} else
		{
			iVendorId = PlayerClient.NPC_D_MON_VENDOR_ID_UMSP;
		}

		ret = Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, userName,password,iCurChNo,iCurStreamNo);
		if (ret != 0)
		{
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
		
			if (ret > 0)
			{
				Log.e("Camera_Connect", "Camera_Connect success....");
				hQueryList = Newstreamparser.CameraQueryFile(StartTime, EndTime,0,
						iCurStreamNo, RecFiletype, iCreateMode,in_AlarmEventType);
				if (hQueryList != 0)
				{
					int moveFirstResult = Newstreamparser.CameraFileListMoveFirst(hQueryList);
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success...."+hQueryList+",Camera_SearchMoveFirst:"+moveFirstResult);
					
				}else 
				{
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...."+hQueryList);
					return -1;
				}
				
			}else
			{
				return -1;
			}
		}else
		{
			Log.e("CreateCamera", "CreateCamera fail....");
			return -1;
		}

		return 1;
	}
	
	/**
	 * Address overload with a caller-chosen vendor. The same iCurChNo is passed to both create and
	 * query.
	 */
	public int QueryFile(int iVendorId,String sDevAddr,int iDevPort,String sDevUserName, String sDevPwd, int iCurChNo, int iCurStreamNo,Date_Time StartTime, Date_Time EndTime,
			 int RecFiletype, int iCreateMode, int in_AlarmEventType)
	{
		int ret = -1;
		
		if(Newstreamparser != null)
		{
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}
		
		Newstreamparser = new NewAllStreamParser();
		
		ret = Newstreamparser.RTS_CreateCameraOfAddr(iVendorId,sDevAddr,iDevPort,sDevUserName, sDevPwd, iCurChNo, iCurStreamNo);
		if (ret != 0)
		{
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			// Camera_Connect is called twice: the first result must be nonzero and the second must
			// be positive. Otherwise -1 is returned.
			if (ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
					if (ret > 0)
					{
						Log.e("Camera_Connect", "Camera_Connect success....");
						hQueryList = Newstreamparser.CameraQueryFile(StartTime, EndTime,iCurChNo,
								iCurStreamNo, RecFiletype, iCreateMode,in_AlarmEventType);
						if (hQueryList != 0)
						{
							int moveFirstResult = Newstreamparser.CameraFileListMoveFirst(hQueryList);
							Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success...."+hQueryList+",Camera_SearchMoveFirst:"+moveFirstResult);
							
						}else {
							Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...."+hQueryList);
							return -1;
						}
					}else
					{
						return -1;
					}
			}else
			{
				Log.e("CreateCamera", "CreateCamera fail....");
				return -1;
			}			
		}else
		{
			Log.e("CreateCamera", "CreateCamera fail....");
			return -1;
		}
		return 1;
	}

}
