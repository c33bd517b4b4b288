/*
 * Manages MP3 files on a device over one NewAllStreamParser session. ConnectDev must run first: it
 * drops any old session, then creates and connects a new one. The other calls check for that
 * session and then forward to the parser. They return 0 on success, 1 when there is no session and
 * 2 when the parser call reports a nonzero result; ConnectDev also uses 9 when
 * PlayerClient.ClientID is -1. A query-list handle is kept in hQueryList and released when the
 * list is queried again or the device disconnects.
 */
package com.Player.Core;

import android.content.Context;
import android.util.Log;

import com.Player.Source.TMp3FileInfo;
import com.Player.Source.TUpMp3Info;
import com.stream.NewAllStreamParser;

public class PlayerMp3Core {

	public Context mContext;

	public		NewAllStreamParser		Newstreamparser		=	null;
	
	/**
	 * Handle of the current MP3 list; 0 means none, and any nonzero handle is released through the
	 * parser before it is replaced or dropped.
	 */
	int							hQueryList						=	0;
	
	public	PlayerMp3Core(Context tempmContext)
	{
		this.mContext = tempmContext;
		
	}
	
	
	
	public int ConnectDev(String in_sDevId)
	{
		
		// Clears any previous session first, so one core holds at most one parser and one list
		// handle.
		DisconnectDev();

		if( PlayerClient.ClientID == -1 )
		{
			Log.e("PlayerMp3Core","ConnectDev PlayerClient.ClientID == -1.");
			return 9;
		}
		
		Newstreamparser	=	new		NewAllStreamParser();	
		
		
		if ( Newstreamparser.Create_Camera(PlayerClient.ClientID, in_sDevId ) <= 0 )
		{
			Log.e("PlayerMp3Core","ConnectDev Create_Camera fail.");
			return 1;
		}					
		Log.e("PlayerMp3Core","CreateCamera success....");
		
		if ( Newstreamparser.Camera_Connect() <= 0 )
		{
			Log.e("PlayerMp3Core","ConnectDev Camera_Connect fail.");
			return 2;	

		}
		Log.e("PlayerMp3Core","Camera_Connect success....");
		

		return 0;
		
	}
	
	
	public void	DisconnectDev()
	{
		if( Newstreamparser == null )
		{
			return ;
		}
		Log.e("PlayerMp3Core","DisconnectDev....");
		
		// The list handle is released before the camera is stopped and disconnected, while the
		// parser that issued it is still connected.
		if ( hQueryList != 0)
		{
			Newstreamparser.Camera_ReleaseList(hQueryList);
			hQueryList = 0;
		}
		
		Newstreamparser.Camera_Stop();	
		Newstreamparser.Camera_Disconnect();	
		
		
		
		// DestroyCamera needs a valid client id, so it is skipped when ClientID is -1; the
		// reference is cleared either way.
		if(PlayerClient.ClientID!=-1)
		{
			Newstreamparser.DestroyCamera(PlayerClient.ClientID);
		}
		
		Newstreamparser	=	null;
		
	}
		
	
	
	public	int QueryMp3FileList( String	in_sDevId )
	{
		if( Newstreamparser == null )
		{
			return 1;
		}
		
		if( hQueryList != 0)
		{
			Newstreamparser.Camera_ReleaseList(hQueryList);
			hQueryList = 0;
		}
		
		// A zero handle means the query failed and yields code 2; otherwise the cursor moves to
		// the first entry, so GetNextMp3File starts from the start of the list.
		hQueryList = Newstreamparser.Camera_QueryMp3FileList();
		if( hQueryList == 0 )
		{
			return 2;
		}
		Newstreamparser.Camera_MoveFirst(hQueryList);
		
		return 0;
	}
	
	
	/**
	 * Returns null with no session or no list; otherwise it returns the parser's next entry for
	 * the current handle.
	 */
	public	TMp3FileInfo GetNextMp3File()
	{
		if( Newstreamparser==null||hQueryList==0)
		{
			return null;
		}
		
		return Newstreamparser.Camera_GetNextMp3FileInfo(hQueryList);
		
	}
	
	
	
	
	public int  DeleteMp3File( String	in_sFileName)
	{
		if( Newstreamparser== null)
		{
			return 1;
		}
		
		if( Newstreamparser.Camera_DeleteMp3File(in_sFileName)!= 0)
		{
			return 2;
		}
		
		return 0;
	}
	
	public int StartPlayMp3File(String	in_sFileName)
	{
		if( Newstreamparser ==null)
		{
			return 1;
		}
		
		if( Newstreamparser.Camera_StartPlayMp3File(in_sFileName) != 0)
		{
			return 2;
		}
		
		return 0;
	}
	
	
	public int StopPlayMp3File(String	in_sFileName)
	{
		if( Newstreamparser ==null )
		{
			return 1;
		}
		
		if( Newstreamparser.Camera_StopPlayMp3File(in_sFileName) != 0)
		{
			return 2;
		}
		
		return 0;
		
	}
	
	
	public int CtrlVolume( String sFileName, int iVolumeSize )
	{
		if( Newstreamparser==null )
		{
			return 1;
		}
		
		if( Newstreamparser.Camera_Mp3File_CtrlVolume(sFileName,iVolumeSize) != 0)
		{
			return 2;
		}
		
		return 0;
		
	}
	
	
	/**
	 * Returns whatever the parser returns for the start request, or null when no device is
	 * connected.
	 */
	public TUpMp3Info	StartUploadMp3File(String sFileName,int	iFileSize,TUpMp3Info	tUpMp3Info)
	{
		Log.e("PlayerMp3Core", "StartUploadMp3File....");
		if( Newstreamparser ==null )
		{
			Log.e("PlayerMp3Core", "StartUploadMp3File Newstreamparser==null.");
			return null;
		}
		return Newstreamparser.Camera_Mp3File_StartUploadMp3File(sFileName, iFileSize, tUpMp3Info);
	}
	
	
	
	public int StopUploadMp3File(int iUploadId )
	{
		if( Newstreamparser==null )
		{
			return 1;
		}
		if( Newstreamparser.Camera_Mp3File_StopUploadMp3File(iUploadId) != 0)
		{
			return 2;
		}
		
		return 0;
	}
	

	
	/**
	 * Data goes to the upload identified by iUploadId, and the same id is later passed to
	 * StopUploadMp3File; iDataLen gives how many bytes of pDataBuf to send.
	 */
	public	int UploadFileData(int iUploadId, byte[] pDataBuf, int iDataLen)
	{
		
		if( Newstreamparser == null )
		{
			return 1;
		}
		
		if( Newstreamparser.Camera_Mp3File_UploadFileData(iUploadId,pDataBuf,iDataLen) != 0)
		{
			return 2;
		}
		
		return 0;
	}
	
}
