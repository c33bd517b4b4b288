/*
 * Downloads one recorded file from a device through a NewAllStreamParser and tracks progress. A
 * download starts either from the device number, through StartDownFile, or from the UMID and
 * credentials given to the second constructor, through StartDownFileByUMID. Each start tears down
 * any earlier session first and records in isLocalConnect how the camera was created, so
 * disconnect can destroy it the matching way. The caller then polls GetDownFileData for frames,
 * reads CurrentDownSize or GetDownPos for progress, and ends with StopDownFile or Release.
 */
package com.Player.Core;

import android.util.Log;

import com.Player.Source.TDateTime;
import com.Player.Source.TDownFrame;
import com.Player.Source.TMediaFrameInfo;
import com.stream.NewAllStreamParser;

public class PlayerDownFileCore
{
	public String DeviceNo;
	public  int CurrentDownSize = 0;
	public  int AllFileSize = 0;
	
	public NewAllStreamParser Newstreamparser = null;
	
	/**
	 * Download handle returned by Stream_CameraRecFileStartDown, where 0 means no active download;
	 * disconnect clears it whenever it drops the parser, so a nonzero value implies
	 * Newstreamparser is set.
	 */
	int out_pFileDownId = 0;
	public PlayerDownFileCore(String tmpDeviceNo)
	{
		DeviceNo = tmpDeviceNo;
	}
	
	public PlayerDownFileCore(final String sDevUmid,
							  final String sDevUserName,
							  final String sDevPwd)
	{
		this.sDevUmid = sDevUmid;
		this.sDevUserName = sDevUserName;
		this.sDevPwd = sDevPwd;
	}
	
	/**
	 * True when the current parser came from RTS_CreateCameraOfCloud and false when it came from
	 * Create_Camera; disconnect reads it to choose RTS_DestroyCamera or DestroyCamera with the
	 * shared client ID.
	 */
	boolean isLocalConnect = false;
	public void Release()
	{
		CurrentDownSize = 0;
		disconnect();
	}
	
	private void disconnect()
	{
		if (Newstreamparser==null)
			return;
		/*************************************************************
		1.停止
		   Camera_Stop
		   说明：如果函数执行成功，无需关心返回值

		2.断开连接
		   Camera_Disconnect
		   说明：如果函数执行成功，无需关心返回值

		3.销毁对象
		   RTS_DestroyCamera / DestroyCamera
		   说明：如果函数执行成功，无需关心返回值
		*************************************************************/
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		if (isLocalConnect)
		{
			Newstreamparser.RTS_DestroyCamera();
		}
		else
		{
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}
		Newstreamparser = null;
		out_pFileDownId = 0;
	}
	
	public String sDevUmid;
	public String sDevUserName;
	public String sDevPwd;
	
	/**
	 * A 16-character UMID, or one starting with "xm" in any letter case, maps to HZXM; anything
	 * else maps to UMSP. A null UMID throws.
	 */
	int vendorID(String umid)
	{
		if (umid.length()==16)
		{
			return Constants.NPC_D_MON_VENDOR_ID_HZXM;
		}
		else
		{
			if (umid.regionMatches(true, 0, "xm", 0, 2))
			{
				return Constants.NPC_D_MON_VENDOR_ID_HZXM;
			}
			else
			{
				return Constants.NPC_D_MON_VENDOR_ID_UMSP;
			}
		}
	}
	
	public int StartDownFileByUMID(final String pDownFileName, int DownFileSize)
	{
		// Tears down the old session while isLocalConnect still describes it, since setting the
		// flag first would destroy an old Create_Camera parser with RTS_DestroyCamera; the second
		// disconnect below then finds a null parser and does nothing.
		disconnect();
		isLocalConnect = true;;
		
		CurrentDownSize = 0;
		AllFileSize = DownFileSize;

		int ret;
		disconnect();
		
		Newstreamparser = new NewAllStreamParser();
		// Creation counts as success on any nonzero result, but connection only on a positive one;
		// the method returns the download handle, or 0 on either failure, so 0 is the caller's
		// failure signal.
		ret = Newstreamparser.RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd, 0, 1);
		if (ret!=0)
		{
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret>0)
			{
				Log.e("Camera_Connect", "Camera_Connect success....");
				// Downloads the whole file by passing 0 for IfCtrlTime with default TDateTime
				// bounds, while StartDownFile passes the caller's time window.
				out_pFileDownId = Newstreamparser.Stream_CameraRecFileStartDown(pDownFileName, 0, new TDateTime(), new TDateTime());
				return out_pFileDownId;
			}
			else
			{
				Log.e("CreateCamera", "CreateCamera fail....");
				return 0;
			}
		}
		else
		{
			Log.e("CreateCamera", "CreateCamera fail....");
			return 0;
		}
	}
	
	public int StartDownFile(final String pDownFileName,
							 int DownFileSize,
							 int IfCtrlTime,
							 TDateTime tPlayBeginTime,
							 TDateTime tPlayEndTime
							 )
	{
		disconnect();
		isLocalConnect = false;;
		int ret;
		CurrentDownSize = 0;
		AllFileSize = DownFileSize;
		
		disconnect();
		
		Newstreamparser = new NewAllStreamParser();
		ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret>0)
		{
			Log.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret>0)
			{
				Log.e("Camera_Connect", "Camera_Connect success....");
				out_pFileDownId = Newstreamparser.Stream_CameraRecFileStartDown(pDownFileName, IfCtrlTime, tPlayBeginTime, tPlayEndTime);
				return out_pFileDownId;
			}
			else
			{
				Log.e("Camera_Connect", "Camera_Connect fail....");				
				return 0;
			}
		}
		else
		{
			Log.e("CreateCamera", "CreateCamera fail....");
			return 0;
		}
	}
	
	public int StopDownFile()
	{
		// Asks the library to stop only when a download handle exists, then Release resets the
		// byte count and destroys the parser; the result is always 1.
		if (out_pFileDownId != 0)
		{
			Newstreamparser.Stream_CameraRecFileStopDown(out_pFileDownId);
		}
		Release();
		return 1;
	}
	
	public TDownFrame GetDownFileData()
	{
		TDownFrame mFrame = new TDownFrame();
		TMediaFrameInfo tFrameInfo = new TMediaFrameInfo();
		// Needs an active session, because Newstreamparser is dereferenced without a null check;
		// the frame length and end flag come back through tFrameInfo.
		mFrame.iData = Newstreamparser.Stream_CameraRecFileGetFrame(out_pFileDownId, 10, tFrameInfo);
		mFrame.iLen = tFrameInfo.iFrameDataLen;
		mFrame.DownOver = tFrameInfo.iFrameFlag;
		CurrentDownSize += mFrame.iLen;
		// Example: with AllFileSize 1000, frames of 400, 400 and a final 150 flagged 1 give totals
		// of 400, 800 and 950, then 1000, so the count ends exactly at the announced size.
		if (mFrame.DownOver == 1)
		{
			/* 下载结束了 */
			CurrentDownSize = AllFileSize;
		}
		return mFrame;
	}
	
	static public int NPC_D_MON_MEDIA_TYPE_VIDEO = 0; // #媒体类型	视频
	static public int NPC_D_MON_MEDIA_TYPE_AUDIO = 1; // #媒体类型	音频
	static public int NPC_D_MON_MEDIA_TYPE_PICTURE = 2; // #媒体类型	图片
	
	static public int NPC_D_MON_CODEC_ID_VEDIO_H264 = 10; // #视频编码：h264
	static public int NPC_D_MON_CODEC_ID_VEDIO_MPEG4 = 11; // #msmpeg4
	static public int NPC_D_MON_CODEC_ID_VEDIO_MJPG = 12; // #MJPG
	
	static public int NPC_D_MON_CODEC_ID_AUDIO_AAC = 20; // #AAC编码
	static public int NPC_D_MON_CODEC_ID_AUDIO_PCMA = 21; // #ALAW编码
	static public int NPC_D_MON_CODEC_ID_AUDIO_PCMU = 22; // #ULAW编码
	static public int NPC_D_MON_CODEC_ID_AUDIO_ADPCM = 23; // #ADPCM
	static public int NPC_D_MON_CODEC_ID_AUDIO_G726 = 24; // #G726
	static public int NPC_D_MON_CODEC_ID_AUDIO_AMRNB = 25; // #AMR 
	static public int NPC_D_MON_CODEC_ID_AUDIO_ADPCM_DJ = 26; // #ADPCM，大结音频服务器用
	
	public int GetDownPos()
	{
		// Returns the library's percentage, 0 when no download is active, and 0 in place of any
		// negative result.
		if (Newstreamparser != null && out_pFileDownId != 0)
		{
			int ret = Newstreamparser.Stream_CameraRecFileGetPercent(out_pFileDownId);
			if (ret < 0)
			{
				return 0;
			}
			return ret;
		}
		else
		{
			return 0;
		}
	}
	
}
