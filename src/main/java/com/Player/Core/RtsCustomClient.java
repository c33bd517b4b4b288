/*
 * Wraps a NewAllStreamParser made in the constructor for client-level RTS work. This covers
 * creating and destroying the client, creating cameras by address or cloud id, LAN device search,
 * and Wi-Fi scan or setup on a device. The client id lives in a static field that all instances
 * share. The Wi-Fi operations each create a temporary camera on channel 0, stream 1, connect, act,
 * then stop, disconnect and destroy it before returning the library result. The guarded wrappers
 * return -2 when the parser is null, while the search and AP-info calls use it without a check.
 */
package com.Player.Core;

import com.Player.Source.LogOut;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TSearchDev;
import com.Player.Source.TWifiApInfor;
import com.stream.NewAllStreamParser;

public class RtsCustomClient  
{
	/**
	 * Set by PlayerClient_RTS_CreateClient and reset to 0 by PlayerClient_RTS_DestroyClient.
	 * CameraSearchWifiAp refuses to run while it is 0.
	 */
	public  static int ClientID = 0;
	public NewAllStreamParser Newstreamparser = null;
	public RtsCustomClient()
	{
		Newstreamparser = new NewAllStreamParser();
	}

	//客户端
	public synchronized int PlayerClient_RTS_CreateClient(String sServerAddr, int iServerPort)
	{
		if (Newstreamparser == null)
			return -2;	
		 ClientID = Newstreamparser.RTS_CreateClient(sServerAddr, iServerPort);
		 return ClientID;
	}
	
	public int QueryP2pServerConnState()
	{
		if (Newstreamparser == null)
			return 0;

		return	Newstreamparser.QueryP2pServerConnState();
	}

	public int PlayerClient_RTS_CreateCameraOfAddr(int iVendorId,String sDevAddr,int iDevPort,String sDevUserName,
			String sDevPwd	,int iChNo	,int iStreamNo)
	{
		if (Newstreamparser == null)
			return -2;	
		return Newstreamparser.RTS_CreateCameraOfAddr(iVendorId,sDevAddr,iDevPort,sDevUserName,sDevPwd,
				iChNo,iStreamNo);
	}
	
	/**
	 * There is no null guard, so a null parser throws here.
	 */
	public TWifiApInfor CLTGetWifiApInfo(int index) 
	{
		return Newstreamparser.CLTGetWifiApInfo( index);
	}
	/**
	 * A 16-character umid always maps to HZXM. Otherwise a prefix of xm in any letter case maps to
	 * HZXM and anything else to UMSP.
	 */
	int vendorID(String umid){
		if(umid.length() == 16){
			return  PlayerClient.NPC_D_MON_VENDOR_ID_HZXM; 
		}else if(umid.regionMatches(true, 0, "xm", 0, 2)){
			return  PlayerClient.NPC_D_MON_VENDOR_ID_HZXM;
		}else {
			return  PlayerClient.NPC_D_MON_VENDOR_ID_UMSP;
		}
		
	}
	public int PlayerClient_RTS_CreateCameraOfCloud(int iVendorId, String sDevUmid, String sDevUserName, String sDevPwd, int iChNo,
			int iStreamNo)
	{
		if (Newstreamparser == null)
			return -2;	
		return Newstreamparser.RTS_CreateCameraOfCloud(iVendorId,sDevUmid, sDevUserName,sDevPwd,iChNo,iStreamNo);
	}

	 public int PlayerClient_RTS_CreateCameraOfAddress(int iVendorId,String sDevAddr,int iDevPort,String sDevUserName,
			 String sDevPwd	,int iChNo	,int iStreamNo)
	 {
		 if (Newstreamparser == null)
				return -2;	
		 return Newstreamparser.RTS_CreateCameraOfAddr(iVendorId,sDevAddr,iDevPort,sDevUserName, sDevPwd, iChNo, iStreamNo);	
	 }
	
	/**
	 * Creates a temporary camera on channel 0, stream 1, connects, runs the Wi-Fi AP scan and then
	 * stops, disconnects and destroys it. Returns the scan result, or 0 when no client exists or
	 * create or connect fails.
	 */
	public int CameraSearchWifiAp(int iVendorId,String address,int port,String sDevUserName,String sDevPwd) 
	{
			int ret = 0;
			if(ClientID 	 != 0)
			{			
				ret = PlayerClient_RTS_CreateCameraOfAddress(iVendorId,address,port,sDevUserName,sDevPwd,0,1);
				if (ret != 0)
				{
					LogOut.d("CameraSearchWifiAp","CreateCamera success....address:"+address+",sDevUserName"+sDevUserName);
					ret = Newstreamparser.Camera_Connect();
					if (ret > 0)
					{
						LogOut.d("CameraSearchWifiAp","Camera_Connect success...");	
						// The scan result is kept before teardown, so it is what the method
						// returns.
						ret = Newstreamparser.CameraSearchWifiAp();
						Newstreamparser.Camera_Stop();
						Newstreamparser.Camera_Disconnect();
						Newstreamparser.RTS_DestroyCamera();
						
						return ret;
					}else
					{
						LogOut.e("CameraSearchWifiAp","CameraSearchWifiAp Camera_Connect fail...."+ret);
						// After a failed connect the camera is only destroyed, without stop or
						// disconnect.
						Newstreamparser.RTS_DestroyCamera();
					}
				}else
				{
					LogOut.e("CameraSearchWifiAp","CameraSearchWifiAp CreateCamera fail....");
				}
		}
		return 0;	
	}

	public int StartSearchDev(int waitsec) 
	{
		// The waitsec value goes straight to Client_StartSearchDev. GetSearchDevNum and
		// SearchDevByIndex then read what that search found, and StopSearchDev ends it.
		return Newstreamparser.Client_StartSearchDev( waitsec);
	}

	public int GetSearchDevNum() 
	{	
		return Newstreamparser.Client_GetSearchDevTable() ;
	}

	public TSearchDev SearchDevByIndex(int index) 
	{
		return Newstreamparser.Client_SearchDevByIndex(index);
	}

	public int StopSearchDev()
	{
		 return Newstreamparser.Client_StopSearchDev();
	}
	
	/**
	 * The arguments are reordered for the create call, with vendor first, then address and port.
	 * Unlike CameraSearchWifiAp this does not check ClientID and only logs it. Returns the config
	 * result, or 0 if create or connect fails.
	 */
	public int CameraSetWIFIConfig(String sDevAddr,int iDevPort,int iVendorId,String sDevUserName,String sDevPwd,TDevWifiInfor DevWifiInforobj )
	{
		int ret = 0;
		LogOut.d("CameraSetWIFIConfig","ClientID is "+ClientID+
				",iVendorId"+iVendorId+
				",sDevAddr"+sDevAddr+"，iDevPort"+iDevPort);			
		ret = PlayerClient_RTS_CreateCameraOfAddr(iVendorId,sDevAddr,iDevPort,sDevUserName,sDevPwd,0,1);
		if (ret != 0)
		{
			ret = Newstreamparser.Camera_Connect();
			if (ret > 0)
			{
				LogOut.d("CameraSetWIFIConfig","CameraSetWIFIConfig CreateCamera success....sDevAddr:"+sDevAddr+",sDevUserName:"+sDevUserName+",iDevPort:"+iDevPort);				
				ret = Newstreamparser.CameraSetWIFIConfig( DevWifiInforobj);
				Newstreamparser.Camera_Stop();
				Newstreamparser.Camera_Disconnect();
				Newstreamparser.RTS_DestroyCamera();
				
				return ret;
			}else
			{
				LogOut.d("CameraSetWIFIConfig","CameraSetWIFIConfig Camera_Connect fail...."+ret);		
				Newstreamparser.RTS_DestroyCamera();
			}
		}else
		{
			LogOut.d("CameraSetWIFIConfig","CameraSetWIFIConfig Camera_Create fail...."+ret);		
		}
		return 0;
	}

	public int PlayerClient_RTS_DestroyClient()
	{
		if (Newstreamparser == null)
		{
			return -2;	
		}
		
		int ret = Newstreamparser.RTS_DestroyClient();
		// ClientID is cleared whatever RTS_DestroyClient returns.
		ClientID = 0;
		return ret;
		
	}

	public int PlayerClient_RTS_DestroyCamera()
	{
		if (Newstreamparser == null)
			return -2;	
		// The destroy result is ignored, so this returns 0 whenever a parser exists.
		Newstreamparser.RTS_DestroyCamera();
		return 0;
	}
}
