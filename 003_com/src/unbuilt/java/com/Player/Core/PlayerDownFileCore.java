/*
 * Downloads one recorded file from a device through a NewAllStreamParser session. StartDownFile
 * tears down any earlier session, then creates, connects and starts the download, and keeps the
 * returned id in out_pFileDownId. GetDownFileData then pulls frames one at a time and adds their
 * lengths to CurrentDownSize, while GetDownPos asks the parser for a percentage. StopDownFile
 * stops the download and calls Release, which tears the session down. GetDownFileData returns
 * frames only after StartDownFile has connected, because pInBufferDown is allocated only at that
 * point.
 */
package com.Player.Core;

import android.util.Log;

import com.Player.Source.TDateTime;
import com.Player.Source.TDownFrame;
import com.Player.Source.TMediaFrameInfo;
import com.stream.NewAllStreamParser;

import java.nio.ByteBuffer;

public class PlayerDownFileCore {
	public	NewAllStreamParser	Newstreamparser	= null;
	

	public	String		    DeviceNo   = null;
	public  ByteBuffer		pInBufferDown 		= null;
	public	int						CurrentDownSize		= 0;
	public	int						AllFileSize			= 0;
	
	
	/**
	 * Download id from Stream_CameraRecFileStartDown; zero means no active download, and
	 * StopDownFile and GetDownPos then skip the parser calls that take it.
	 */
	int		out_pFileDownId		= 0;
	
	public static	int		NPC_D_MON_MEDIA_TYPE_VIDEO	=	0;
	public static	int		NPC_D_MON_MEDIA_TYPE_AUDIO	=	1;
	public static	int		NPC_D_MON_MEDIA_TYPE_PICTURE			=	2;
	
	public static	int		NPC_D_MON_CODEC_ID_VEDIO_H264		=	10;
	public static	int		NPC_D_MON_CODEC_ID_VEDIO_MPEG4		=	11;
	public static	int		NPC_D_MON_CODEC_ID_VEDIO_MJPG		=	12;

	public static	int		NPC_D_MON_CODEC_ID_AUDIO_AAC		=	20;
	public static	int		NPC_D_MON_CODEC_ID_AUDIO_PCMA		=	21;
	public static	int		NPC_D_MON_CODEC_ID_AUDIO_PCMU		=	22;
	public static	int		NPC_D_MON_CODEC_ID_AUDIO_ADPCM		=	23;
	public static	int		NPC_D_MON_CODEC_ID_AUDIO_G726		=	24;
	public static	int		NPC_D_MON_CODEC_ID_AUDIO_AMRNB		=	25;
	public static	int		NPC_D_MON_CODEC_ID_AUDIO_ADPCM_DJ	=	26;

	public	PlayerDownFileCore(String tmpDeviceNo)
	{
		DeviceNo = tmpDeviceNo;
		
	}
	

	
	/**
	 * Counters and buffer are reset even with no parser, so GetDownFileData returns null
	 * afterwards; the id is cleared only when a parser existed.
	 */
	public void Release(){
		
		CurrentDownSize  = 0;
		pInBufferDown = null;
		
		if ( Newstreamparser == null ) return ;
		
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		
		Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		Newstreamparser = null;
		out_pFileDownId = 0;
		
	}
	
	
	
	/**
	 * Returns the parser's download id, or 0 when creating or connecting the camera fails; needs
	 * PlayerClient.ClientID to be set, since the same id creates and later destroys the camera.
	 */
	public  int		StartDownFile(String pDownFileName, int DownFileSize,int  IfCtrlTime,
													    TDateTime tPlayBeginTime, TDateTime tPlayEndTime)
	{
		CurrentDownSize  = 0;
		AllFileSize		= DownFileSize;
		
		// Closes a session left over from an earlier call before the field is replaced, so a
		// restart does not leave it connected.
		if( Newstreamparser != null )
		{
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
			out_pFileDownId = 0;
		}
		
		this.Newstreamparser = new NewAllStreamParser();
		
		int ret = this.Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);	
		if( ret > 0 )
		{
			Log.e("CreateCamera", "CreateCamera success....");
			ret = this.Newstreamparser.Camera_Connect();
			if( ret > 0)
			{	
				Log.e("Camera_Connect", "Camera_Connect success....");
			
				// Allocated only after a successful connect, so its presence tells GetDownFileData
				// that a download is running.
				pInBufferDown = ByteBuffer.allocate(640*480);		
				out_pFileDownId	= Newstreamparser.Stream_CameraRecFileStartDown(pDownFileName,  IfCtrlTime,
						tPlayBeginTime,  tPlayEndTime);					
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
		}
		
		
		return 0;
		
	}
	
	
	/**
	 * Returns 1 in every case; the stop request is sent only when a download id exists.
	 */
	public  int		StopDownFile()
	{
		if( out_pFileDownId != 0){
			
			Newstreamparser.Stream_CameraRecFileStopDown(out_pFileDownId);
		}
		
		
		Release();
		return 1;
	}
	

	
   public TDownFrame GetDownFileData()
   {
	   	if( pInBufferDown != null)
	   	{
	   	  pInBufferDown.position(0);
	   		TDownFrame  mFrame = new TDownFrame();
	   		
	   	    TMediaFrameInfo		tFrameInfo = new TMediaFrameInfo();
	   	    
	   	    // The call fills tFrameInfo with the frame length and end flag, which are copied into
	   	    // the frame below.
	   	    mFrame.iData	=Newstreamparser.Stream_CameraRecFileGetFrame(out_pFileDownId, 10,tFrameInfo);
	   	    mFrame.iLen    = tFrameInfo.iFrameDataLen;
	   	    mFrame.DownOver = tFrameInfo.iFrameFlag;
	   	    
	   	    if( mFrame == null ) return null;
	   	    
	   	    CurrentDownSize += mFrame.iLen;
	   	    
	   	    // On the final frame the count is set to the full size, so progress reads complete:
	   	    // with AllFileSize 1000 and 980 bytes counted, it becomes 1000.
	   	    if( mFrame.DownOver == 1 )
	   	    {
	   	    	CurrentDownSize = AllFileSize;
	   	    }
	   	    
	   	    return mFrame;
	   	}
	   	
	   	return null;
	   	
   }
	
   
   
   public int		GetDownPos()
   {
	   if( Newstreamparser == null || out_pFileDownId == 0 ) return 0;
	   int  ret =  Newstreamparser.Stream_CameraRecFileGetPercent(out_pFileDownId);
	   
	   Log.e("Stream_CameraRecFileGetPercent", "Stream_CameraRecFileGetPercent is "+ret);
	   
	   // A negative result from the parser is reported as 0 percent.
	   if( ret < 0 ) return 0;
	   else return ret;
	   
   }
	

	
}
