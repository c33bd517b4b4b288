/*
 * Controls MP3 files stored on a device through one NewAllStreamParser connection: listing,
 * deleting, playing, stopping, volume and chunked upload. ConnectDev must succeed before the other
 * calls, which return 1 or null while no parser exists, 2 when the library call fails, and 0 on
 * success. The list handle in hQueryList is shared by QueryMp3FileList, GetNextMp3File and
 * DisconnectDev, which frees it before dropping the connection.
 */
package com.Player.Core;

import android.content.Context;
import android.util.Log;

import com.Player.Source.TMp3FileInfo;
import com.Player.Source.TUpMp3Info;
import com.stream.NewAllStreamParser;

public class PlayerMp3Core
{
	public  Context  mContext;
	public PlayerMp3Core(Context tempmContext)
	{
		mContext = tempmContext;
	}
	
	public NewAllStreamParser Newstreamparser = null;
	
	/**
	 * Always drops any previous connection first. Returns 9 when PlayerClient has no client ID
	 * (-1), 1 when creation fails, 2 when connecting gives 0 or less, and 0 otherwise.
	 */
	public int ConnectDev(final String in_sDevId)//创建Mp3文件对象，进行连接
	{	
		
		DisconnectDev();
		
		if (PlayerClient.ClientID == -1)
		{
			Log.e("PlayerMp3Core", "ConnectDev PlayerClient.ClientID == -1.");
			return 9;
		}		
		Newstreamparser = new NewAllStreamParser();
		int ret = Newstreamparser.Create_Camera(in_sDevId);
		if (ret > 0)
		{
			Log.e("PlayerMp3Core", "CreateCamera success....");
		}	
		else
		{
			Log.e("PlayerMp3Core", "ConnectDev Create_Camera fail.");
			return 1;
		}
		
		ret = Newstreamparser.Camera_Connect();
		if (ret <= 0)
		{
			Log.e("PlayerMp3Core", "ConnectDev Camera_Connect fail.");
			return 2;
		}	
		else
		{
			Log.e("PlayerMp3Core", "Camera_Connect success....");
		}
		return 0;
	}
	
	
	public void DisconnectDev()//停止查询，停止连接，回收内存
	{
		if (Newstreamparser == null)
			return;
		Log.e("PlayerMp3Core", "DisconnectDev....");
		// The list handle was obtained from this parser, so it is released before the camera is
		// stopped and destroyed; DestroyCamera is skipped when no client ID is set, but the parser
		// is dropped either way.
		if (hQueryList!=0)
		{
			Newstreamparser.Camera_ReleaseList(hQueryList);
			hQueryList = 0;
		}
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		if (PlayerClient.ClientID!=-1)
		{
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}
		Newstreamparser = null;
	}
	
	int hQueryList = 0;
	
	public int QueryMp3FileList(final String in_sDevId)//查询Mp3文件列表
	{
		if (Newstreamparser == null)
			return 1;
		
		// Each query replaces the previous list, and a 0 handle from the query returns 2; the
		// cursor is moved to the first entry so GetNextMp3File starts at the top.
		if (hQueryList!=0)
		{
			Newstreamparser.Camera_ReleaseList(hQueryList);
			hQueryList = 0;
		}
		hQueryList = Newstreamparser.Camera_QueryMp3FileList();
		if (hQueryList == 0)
			return 2;
		Newstreamparser.Camera_MoveFirst(hQueryList);
		return 0;
	}
	
	public TMp3FileInfo GetNextMp3File()//查询文件信息
	{
		if (Newstreamparser == null || hQueryList == 0)
			return null;
		// A null result here means no connection or no list; otherwise the entry comes straight
		// from the library.
		return Newstreamparser.Camera_GetNextMp3FileInfo(hQueryList);
	}

	public int DeleteMp3File(final String in_sFileName)//删除文件，失败返回2
	{
		if (Newstreamparser == null)
			return 1;
		
		int ret = Newstreamparser.Camera_DeleteMp3File(in_sFileName);
		if (ret != 0)
			return 2;
		else
			return 0;
	}
	
	public int StartPlayMp3File(final String in_sFileName)//播放文件
	{
		if (Newstreamparser == null)
			return 1;
		int ret = Newstreamparser.Camera_StartPlayMp3File(in_sFileName);
		if (ret != 0)
		{
			return 2;
		}
		return 0;
	}
	
	public int StopPlayMp3File(final String in_sFileName)//停止播放文件
	{
		if (Newstreamparser == null)
			return 1;
		int ret = Newstreamparser.Camera_StopPlayMp3File(in_sFileName);
		if (ret != 0)
		{
			return 2;
		}
		return 0;
	}

	public int CtrlVolume(final String sFileName, int iVolumeSize)//调节音量
	{
		if (Newstreamparser == null)
			return 1;
		int ret = Newstreamparser.Camera_Mp3File_CtrlVolume(sFileName, iVolumeSize);
		if (ret != 0)
		{
			return 2;
		}
		return 0;
	}
	

	public TUpMp3Info StartUploadMp3File(final String sFileName, int iFileSize, TUpMp3Info tUpMp3Info)//上传文件
	{
		Log.e("PlayerMp3Core", "StartUploadMp3File....");
		if (Newstreamparser == null)
		{
			Log.e("PlayerMp3Core", "StartUploadMp3File Newstreamparser==null.");
			return null;
		}
		// Returns the library's TUpMp3Info object instead of a status code, null only when there
		// is no connection.
		return Newstreamparser.Camera_Mp3File_StartUploadMp3File(sFileName,iFileSize,tUpMp3Info);
	}
	
	
	public int StopUploadMp3File(int iUploadId)//停止上传
	{
		if (Newstreamparser == null)
			return 1;
		int ret = Newstreamparser.Camera_Mp3File_StopUploadMp3File(iUploadId);
		if (ret != 0)
		{
			return 2;
		}
		return 0;
	}
	
	public int UploadFileData(int iUploadId, byte[] pDataBuf, int iDataLen)//上传文件数据
	{
		if (Newstreamparser == null)
			return 1;
		int ret = Newstreamparser.Camera_Mp3File_UploadFileData(iUploadId, pDataBuf, iDataLen);
		if (ret != 0)
		{
			return 2;
		}
		return 0;
	}	

}
