/*
 * Searches a camera's stored recordings and pictures and lets the caller walk the results. Each
 * search method first frees the previous result list and tears down the previous camera, then
 * makes a new NewAllStreamParser. It creates and connects a camera by device number, cloud umid or
 * address, opens a file query and moves its cursor to the first entry; the query handle lives in
 * hQueryList. GetNextRecFile or Camera_GetNextFile then read entries one at a time from that
 * handle until they return null. Release stops, disconnects and destroys the camera and clears
 * both fields.
 */
package com.Player.Core;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.Player.Source.Date_Time;
import com.Player.Source.LogOut;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.stream.NewAllStreamParser;

public class PlayerSearchCore {
	int MediaStreamType = 1;
	public Context mContext;

	public final static int CCHSERVER = 0;
	public final static int OWSPSERVER = 1;
	/**
	 * Defaults to CCHSERVER; only the two-argument constructor changes it.
	 */
	public int ServerType = CCHSERVER;
	public String PlayerUrl = "";
	public String DeviceNo;
	public NewAllStreamParser Newstreamparser = null;
	/**
	 * Handle of the open file query; 0 means none is open. It is set by the search methods and
	 * read by the two next-file methods.
	 */
	int hQueryList = 0;

	/* 视频文件类型 */
	public static final int NPC_D_MON_REC_FILE_TYPE_ALL = 255; // 所有文件
	/**
	 * Together with 255 above, the record types are single bits 1, 2, 4 and 8, and 255 covers the
	 * whole low byte. The picture types use the next byte, 256 to 2048, and 65280 (0xFF00) covers
	 * that byte.
	 */
	public static final int NPC_D_MON_REC_FILE_TYPE_GENERAL = 1; // 普通文件
	public static final int NPC_D_MON_REC_FILE_TYPE_ALARM = 2; // 报警文件
	public static final int NPC_D_MON_REC_FILE_TYPE_MALUAL = 4; // 手工录像文件
	public static final int NPC_D_MON_REC_FILE_TYPE_PROBE = 8; // PROBE文件
	public static final int NPC_D_MON_REC_FILE_TYPE_PIC_ALL = 65280; // 所有图片
	public static final int NPC_D_MON_REC_FILE_TYPE_PIC_GENERAL = 256; // 普通图片
	public static final int NPC_D_MON_REC_FILE_TYPE_PIC_ALARM = 512; // 报警图片
	public static final int NPC_D_MON_REC_FILE_TYPE_PIC_MALUAL = 1024; // 手工图片
	public static final int NPC_D_MON_REC_FILE_TYPE_PIC_PROBE = 2048; // PROBE图片

	/* 文件类型 */
	public static final int NPC_D_MON_FILE_TYPE_ALL = 0; // 所有文件
	public static final int NPC_D_MON_FILE_TYPE_RECORD = 1; // 录像文件
	public static final int NPC_D_MON_FILE_TYPE_PICTRUE = 2; // 图片文件

	/* 文件创建方式 */
	public static final int NPC_D_MON_FILE_CREATE_MODE_ALL = 0; // 所有创建方式
	public static final int NPC_D_MON_FILE_CREATE_MODE_ALARM = 1; // 根据报警创建
	public static final int NPC_D_MON_FILE_CREATE_MODE_MANUAL = 2; // 手工创建
	public static final int NPC_D_MON_FILE_CREATE_MODE_TIMER = 3; // 定时创建

	/* 报警事件类型 */
	public static final int NPC_D_MON_ALARM_EVENT_ALL = 0x00000000;
	public static final int NPC_D_MON_ALARM_EVENT_FAULT = 0x00000001;
	public static final int NPC_D_MON_ALARM_EVENT_MOTION = 0x00000002;
	public static final int NPC_D_MON_ALARM_EVENT_VIDEO_BLIND = 0x00000003;
	public static final int NPC_D_MON_ALARM_EVENT_VIDEO_LOSS = 0x00000004;
	public static final int NPC_D_MON_ALARM_EVENT_PROBE = 0x00000005;
	public static final int NPC_D_MON_ALARM_EVENT_PIR = 0x00000006;
	public static final int NPC_D_MON_ALARM_EVENT_DOORBELL = 0x00000007;
	public static final int NPC_D_MON_ALARM_EVENT_HDD_ERROR = 0x00000008;
	public static final int NPC_D_MON_ALARM_EVENT_HDD_FULL = 0x00000009;
	public static final int NPC_D_MON_ALARM_EVENT_SMART_IPC_CROSS_LINE = 0x0000000A; // 越界移动侦测
	public static final int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_INTRUSION = 0x0000000B; // 区域入侵侦测
	public static final int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_IN = 0x0000000C; // 进入区域侦测
	public static final int NPC_D_MON_ALARM_EVENT_SMART_IPC_AREA_OUT = 0x0000000D; // 离开区域侦测
	public static final int NPC_D_MON_ALARM_EVENT_SMART_IPC_OBJECT_FORGET = 0x0000000E; // 物品遗留侦测
	public static final int NPC_D_MON_ALARM_EVENT_SMART_IPC_OBJECT_PICKUP = 0x0000000F; // 物品捡拾侦测

	public PlayerSearchCore(Context tempmContext) {
		mContext = tempmContext;
	}

	public PlayerSearchCore(Context tempmContext, int tmpSeverType) {
		mContext = tempmContext;
		ServerType = tmpSeverType;
	}

	/**
	 * Only the device number is kept; the image view argument is not stored.
	 */
	public void InitParam(String tmpDeviceNo, ImageView ImageViewObj) {
		DeviceNo = tmpDeviceNo;
	}

	/**
	 * Reads the next entry of the open query and returns null when there is no parser or, as
	 * logged, when the list is exhausted. A successful search must come first, because it opens
	 * the handle and puts the cursor on the first entry.
	 */
	public TVideoFile GetNextRecFile() {
		if (Newstreamparser == null)
			return null;

		TVideoFile videofile = Newstreamparser.Camera_GetNextRecFile(hQueryList);
		if (videofile != null) {
			LogOut.d("GetNextRecFile", "GetNextRecFile:" + videofile.toString());

		} else {

			LogOut.d("GetNextRecFile", "GetNextRecFile:结束");

		}
		return videofile;
	}
	
	
	/**
	 * Works like GetNextRecFile but reads through Camera_GetNextFile on the same handle; the two
	 * share log tags.
	 */
	public TVideoFile Camera_GetNextFile() {
		if (Newstreamparser == null)
			return null;

		TVideoFile videofile = Newstreamparser.Camera_GetNextFile(hQueryList);
		if (videofile != null) {
			LogOut.d("GetNextRecFile", "GetNextRecFile:" + videofile.toString());

		} else {

			LogOut.d("GetNextRecFile", "GetNextRecFile:结束");

		}
		return videofile;
	}	 
    
	/** Frees the list of the last search, before its camera goes. */
	private void releaseQueryList() {
		if (Newstreamparser != null && hQueryList != 0)
			Newstreamparser.Camera_SearchRelease(hQueryList);
		// The handle is cleared even when there is no parser, so a stale handle is never passed to
		// a new parser.
		hQueryList = 0;
	}

	/**
	 * After this the parser is null, so both next-file methods return null until another search
	 * succeeds.
	 */
	public void Release() {
		if (Newstreamparser == null)
			return;
		// The query list is released before the camera is stopped, disconnected and destroyed.
		if (hQueryList != 0)
			Newstreamparser.Camera_SearchRelease(hQueryList);
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		hQueryList = 0;
		Newstreamparser = null;
	}

	public int SearchRecFile(String tmpDeviceNo, Date_Time StartTime, Date_Time EndTime) {
		// Runs while Newstreamparser still refers to the parser that opened the list, before that
		// parser is replaced below.
		releaseQueryList();
		DeviceNo = tmpDeviceNo;
		if (Newstreamparser != null) {
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}

		// Each search gets a fresh parser, so no camera state carries over from the previous
		// search.
		Newstreamparser = new NewAllStreamParser();

		// A nonzero result means the camera was created; 0 ends the search with -1.
		int ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0) {
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			// Only a connect result of exactly 1 goes on; any other value is returned unchanged,
			// so a connect result of 0 comes back as 0.
			if (ret == 1) {
				Log.e("Camera_Connect", "Camera_Connect success....");
				// File type -1 is passed here, whereas SearchRecFileEx takes the type from the
				// caller.
				hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime, EndTime, -1);
				if (hQueryList != 0) {
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success....");
					// Puts the cursor on the first entry, so the first GetNextRecFile call returns
					// it.
					Newstreamparser.Camera_SearchMoveFirst(hQueryList);
					return 1;
				} else {
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...." + hQueryList);
					// With no list handle, the parser's last error code is returned rather than a
					// fixed value.
					return Newstreamparser.CameraGetLastError();
				}
			} else {
				return ret;
			}
		} else {
			Log.e("CreateCamera", "CreateCamera fail....");

			return -1;
		}

	}

	public int SearchRecFileEx(String tmpDeviceNo, Date_Time StartTime, Date_Time EndTime, int fileType) {
		releaseQueryList();
		DeviceNo = tmpDeviceNo;
		if (Newstreamparser != null) {
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}

		Newstreamparser = new NewAllStreamParser();

		int ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0) {
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret == 1) {
				Log.e("Camera_Connect", "Camera_Connect success....");
				hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime, EndTime, fileType);
				if (hQueryList != 0) {
					// The move-first result is only logged; success is reported whatever its
					// value.
					int moveFirstResult = Newstreamparser.Camera_SearchMoveFirst(hQueryList);
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success...." + hQueryList + ",Camera_SearchMoveFirst:" + moveFirstResult);
					return 1;
				} else {
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...." + hQueryList);
					return Newstreamparser.CameraGetLastError();
				}
			} else {
				return ret;
			}
		} else {
			Log.e("CreateCamera", "CreateCamera fail....");

			return -1;
		}

	}

	
	/**
	 * @param tmpDeviceNo
	 *            设备ID
	 * @param StartTime
	 *            开始时刻
	 * @param EndTime
	 *            结束时刻
	 * @param stream
	 *            码流
	 * @param RecFiletype
	 *            文件类型
	 * @param iCreateMode
	 *            文件创建方式
	 * @param in_AlarmEventType
	 *            报警事件类型
	 * @return 成功返回1，否则返回错误码
	 */
	public int SearchRecFile(String tmpDeviceNo, Date_Time StartTime, Date_Time EndTime, int stream, int RecFiletype, int iCreateMode, int in_AlarmEventType) {
		releaseQueryList();
		DeviceNo = tmpDeviceNo;
		if (Newstreamparser != null) {
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}

		Newstreamparser = new NewAllStreamParser();

		int ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0) {
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret == 1) {
				Log.e("Camera_Connect", "Camera_Connect success....");

				// The query's channel number comes from the connected camera's channel info; if
				// that info is null the search returns -1.
				TDevNodeInfor tDevNodeInfor = Newstreamparser.CameraQueryChInfo();
				if (tDevNodeInfor != null) {
					hQueryList = Newstreamparser.CameraQueryFileTimeRange(StartTime, EndTime, tDevNodeInfor.iChNo, stream, RecFiletype, iCreateMode, in_AlarmEventType);
					if (hQueryList != 0) {
						int moveFirstResult = Newstreamparser.Camera_SearchMoveFirst(hQueryList);
						Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success...." + hQueryList + ",Camera_SearchMoveFirst:" + moveFirstResult);
						return 1;
					} else {
						Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...." + hQueryList);
						return Newstreamparser.CameraGetLastError();
					}

				} else {

					Log.e("CameraQueryChInfo", "CameraQueryChInfo failed....");

					return -1;
				}
			} else {
				return ret;
			}
		} else {
			Log.e("CreateCamera", "CreateCamera fail....");

			return -1;
		}

	}
	
    public int SearchRecFile(String tmpDeviceNo, Date_Time StartTime, Date_Time EndTime, int RecFiletype, int iCreateMode, int in_AlarmEventType)
    {
    	// Same search with stream -1.
    	return SearchRecFile(tmpDeviceNo, StartTime, EndTime, -1, RecFiletype, iCreateMode, in_AlarmEventType);
    }
    
    
    public int SearchRecFileEx(String umid,String userName,String password,int iChNo,Date_Time StartTime, Date_Time EndTime, int fileType) {
		releaseQueryList();
		
		if (Newstreamparser != null) {
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}

		Newstreamparser = new NewAllStreamParser();
		
		int iVendorId = 0;
		// This check runs after the previous camera has already been torn down, so a short umid
		// also leaves no camera.
		if(umid.length()<=2) return -1;
		// A first pair of xm, XM, Xm or xM selects HZXM; for example "XM1234" gives HZXM and
		// "ab1234" gives UMSP.
		if(umid.substring(0,2).contains("xm")||umid.substring(0,2).contains("XM")||umid.substring(0,2).contains("Xm")||umid.substring(0,2).contains("xM"))
		{
			iVendorId = Constants.NPC_D_MON_VENDOR_ID_HZXM;
		}else{
			iVendorId = Constants.NPC_D_MON_VENDOR_ID_UMSP;
		}

		// Stream number 1 is fixed here, and channel iChNo comes from the caller.
		int ret = 	Newstreamparser.RTS_CreateCameraOfCloud(	iVendorId, umid, userName, password, iChNo,1);
		if (ret != 0) {
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret == 1) {
				Log.e("Camera_Connect", "Camera_Connect success....");
				hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime, EndTime, fileType);
				if (hQueryList != 0) {
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success....");
					Newstreamparser.Camera_SearchMoveFirst(hQueryList);
					return 1;
				} else {
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...." + hQueryList);
					// Unlike the device-number searches, a failed query here returns -1 rather
					// than the last error code.
					return -1;
				}
			} else {
			
				return ret;
			}
		} else {
			Log.e("CreateCamera", "CreateCamera fail....");

			return -1;
		}

	}
    

	/**
	 * Connects by address and port instead of device number; vendor, channel and stream come from
	 * the caller, and a failed query returns -1.
	 */
	public int SearchRecFileEx(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd, int iChNo, int iStreamNo, Date_Time StartTime, Date_Time EndTime, int FileType) {
		releaseQueryList();

		if (Newstreamparser != null) {
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}

		Newstreamparser = new NewAllStreamParser();

		int ret = Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
		if (ret != 0) {
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret == 1) {
				Log.e("Camera_Connect", "Camera_Connect success....");
				hQueryList = Newstreamparser.Camera_SearchRecFile(StartTime, EndTime, FileType);
				if (hQueryList != 0) {
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile success....");
					Newstreamparser.Camera_SearchMoveFirst(hQueryList);
					return 1;
				} else {
					Log.e("Camera_SearchRecFile", "Camera_SearchRecFile failed...." + hQueryList);
					return -1;
				}
			} else {
			
				return ret;
			}
		} else {
			Log.e("CreateCamera", "CreateCamera fail....");

			return -1;
		}

	}
}
