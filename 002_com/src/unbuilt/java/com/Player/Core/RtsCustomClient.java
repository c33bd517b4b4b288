/*
 * Drives one NewAllStreamParser for camera setup tasks: creating the client, creating cameras by
 * address or cloud id, LAN device search, and scanning for or setting a camera's Wi-Fi. Both Wi-Fi
 * helpers run a fixed sequence on that parser: create a camera on channel 0, stream 1;
 * Camera_Connect; the request; then Camera_Stop and Camera_Disconnect. If connect fails, the
 * camera is destroyed instead and 0 is returned. Methods that check the parser return -2 when it
 * is null.
 */
package com.Player.Core;

import com.Player.Source.LogOut;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TSearchDev;
import com.Player.Source.TWifiApInfor;
import com.stream.NewAllStreamParser;

public class RtsCustomClient {
	/**
	 * Static, so every instance shares it; it is set by PlayerClient_RTS_CreateClient and read by
	 * CameraSearchWifiAp.
	 */
	static public int ClientID = 0;
	public NewAllStreamParser Newstreamparser = null;
	public RtsCustomClient() {
		Newstreamparser = new NewAllStreamParser();
	}
	public synchronized int PlayerClient_RTS_CreateClient(String sServerAddr, int iServerPort)
	{
		if(Newstreamparser==null)
			return -2;
		ClientID=Newstreamparser.RTS_CreateClient(sServerAddr,iServerPort);
		return ClientID;
	}
	public int QueryP2pServerConnState(){
		if(Newstreamparser==null)
			return 0;
		return Newstreamparser.QueryP2pServerConnState();
	}
	public int PlayerClient_RTS_CreateCameraOfAddr(int iVendorId, String sDevAddr, int iDevPort, 
			                                        String sDevUserName, String sDevPwd, int iChNo, int iStreamNo)
	{
		if(Newstreamparser==null)
			return -2;
		return Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, 
                                                      sDevUserName, sDevPwd, iChNo, iStreamNo);
	}
	public TWifiApInfor CLTGetWifiApInfo(int index)
	{
		return Newstreamparser.CLTGetWifiApInfo(index);
	}
	/**
	 * A 16-character umid gives HZXM, as does a first pair of "xm", "Xm" or "xM". For example
	 * "Xm12345" gives HZXM and "ab12345" gives UMSP; uppercase "XM" is not matched here.
	 */
	int vendorID(String umid)
	{
		if(umid.length()==16)
		{
			return Constants.NPC_D_MON_VENDOR_ID_HZXM;	
		}
		if(umid.substring(0,2).contains("xm")||umid.substring(0,2).contains("Xm")||umid.substring(0,2).contains("xM"))
		{
			return Constants.NPC_D_MON_VENDOR_ID_HZXM;
		}
		
		return Constants.NPC_D_MON_VENDOR_ID_UMSP;	
	}
	public int PlayerClient_RTS_CreateCameraOfCloud(int iVendorId, String sDevUmid, String sDevUserName, String sDevPwd,int iChNo, int iStreamNo)
	{
		if(Newstreamparser==null)
			return -2;
		return Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, sDevUmid, sDevUserName, sDevPwd,iChNo, iStreamNo);
	}
	public int PlayerClient_RTS_CreateCameraOfAddress(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd, int iChNo, int iStreamNo)
	{
		if(Newstreamparser==null)
			return -2;
		return Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort,sDevUserName, sDevPwd, iChNo, iStreamNo);
	}
	public int CameraSearchWifiAp(int iVendorId, String address,int port, String sDevUserName,String sDevPwd)
	{
		int ret=0;
		// While no client has been created (ClientID still 0), the method returns 0 without
		// touching the camera.
		if(ClientID!=0){
			ret=PlayerClient_RTS_CreateCameraOfAddress(iVendorId, address, port, sDevUserName, sDevPwd, 0,1);
			// A create result of 0 means failure; any other value goes on to connect.
			if(ret!=0){
				LogOut.d("CameraSearchWifiAp","CreateCamera success....address:"+address+",sDevUserName"+sDevUserName);				
				ret=Newstreamparser.Camera_Connect();
				// Only a positive connect result counts as connected; 0 or a negative value leads
				// to destroying the camera and returning 0.
				if(ret>0){
					LogOut.d("CameraSearchWifiAp","Camera_Connect success...");
					ret=Newstreamparser.CameraSearchWifiAp();
					// The camera is stopped and disconnected after the scan, and the scan's own
					// result is returned.
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();			
					return ret;
				}else{	
					LogOut.e("CameraSearchWifiAp","CameraSearchWifiAp Camera_Connect fail...."+ret);
					Newstreamparser.RTS_DestroyCamera();
				}
			}else{
				LogOut.e("CameraSearchWifiAp","CameraSearchWifiAp CreateCamera fail....");
			}
		}
		return 0;
	}
	/**
	 * Search order: start with a wait in seconds, read the count with GetSearchDevNum, fetch each
	 * entry with SearchDevByIndex, then stop.
	 */
	public int StartSearchDev(int waitsec)
	{
		return Newstreamparser.Client_StartSearchDev(waitsec);
	}
	public int GetSearchDevNum()
	{
		return Newstreamparser.Client_GetSearchDevTable();
	}
	public TSearchDev SearchDevByIndex(int index)
	{
		return Newstreamparser.Client_SearchDevByIndex(index);
	}
	public int StopSearchDev()
	{
		return Newstreamparser.Client_StopSearchDev();
	}
	public int CameraSetWIFIConfig(String sDevAddr,int iDevPort,int iVendorId,String sDevUserName,String sDevPwd,TDevWifiInfor DevWifiInforobj)
	{
		int ret=0;
		LogOut.d("CameraSetWIFIConfig", "ClientID is " + ClientID+",iVendorId"+iVendorId+",sDevAddr"+sDevAddr+"，iDevPort"+iDevPort);
		// Unlike CameraSearchWifiAp, this does not check ClientID before creating the camera.
		ret=PlayerClient_RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, 0,1);
		if(ret!=0){				
			ret=Newstreamparser.Camera_Connect();
			if(ret>0){
				LogOut.d("CameraSetWIFIConfig","CameraSetWIFIConfig CreateCamera success....sDevAddr:"+			
				sDevAddr+",sDevUserName:"+sDevUserName+",iDevPort:"+iDevPort);
				ret=Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);				
				Newstreamparser.Camera_Stop();
				Newstreamparser.Camera_Disconnect();
				return ret;
			}else{	
				LogOut.d("CameraSetWIFIConfig","CameraSetWIFIConfig Camera_Connect fail...."+ret);
				Newstreamparser.RTS_DestroyCamera();							
			}
		}else{
			LogOut.d("CameraSetWIFIConfig","CameraSetWIFIConfig Camera_Create fail...."+ret);
		}
		return 0;	
	}
	public int PlayerClient_RTS_DestroyClient()
	{
		if(Newstreamparser==null)
			return -2;
		return Newstreamparser.RTS_DestroyClient();
	}
	
	/**
	 * Returns 0 whenever the parser exists; the native result is not passed back.
	 */
	public int PlayerClient_RTS_DestroyCamera()
	{
		if(Newstreamparser==null)
			return -2;
		Newstreamparser.RTS_DestroyCamera();
		return 0;
	}
}
