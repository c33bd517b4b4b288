package com.Player.Core;

import android.text.TextUtils;
import android.util.Log;
import com.Player.Source.LogOut;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TBabyInfo;
import com.Player.Source.TCameraParam;
import com.Player.Source.TCurriculumInfo;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TFileOpOrder;
import com.Player.Source.TFoodInfo;
import com.Player.Source.TNewVerInfo;
import com.Player.Source.TSystemMsg;
import com.stream.NewAllStreamParser;

public class PlayerClient {

	private String Address;
	private int Port;
	public NewAllStreamParser Newstreamparser = null;
	/**
	 * Static, so every PlayerClient instance shares one client handle. A value of 0 means no
	 * client has been created, and the server-side calls below test for that before use.
	 */
	public static int ClientID = 0;
	
	  public int CameraSearchWifiApEx(String sDevUmid, String sDevUserName, String sDevPwd)
     {
         int ret = -1;
            // Any earlier connection is dropped first, and only a return of exactly 1 from
            // RtsCameraConnect counts as connected.
            RtsCameraDisconnect();//登录前 先断开连接
         if (RtsCameraConnect(sDevUmid, sDevUserName, sDevPwd) == 1)
          { // 2 先连接设备    
                ret = Newstreamparser.CameraSearchWifiAp();
         }
         return ret;
     }

     /**
      * Every failure path returns 0, as does a missing parser. Only a successful connect returns
      * the search result.
      */
     public int CameraSearchWifiAp(String sDevUmid, String sDevUserName, String sDevPwd)
     {
         int ret = 0;
         if (Newstreamparser != null)
         {
              ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd, 0, 1);  //1 创建设备
        
              if (ret != 0) // PlayerClient_RTS_CreateCameraOfCloud要求返回值不为0
              {
                  LogOut.d("CameraSearchWifiAp", "CreateCamera success....UMID:"+sDevUmid+",sDevUserName"+sDevUserName);
                  ret = Newstreamparser.Camera_Connect();//2 连接设备
                  if (ret > 0)
                  {
                      ret = Newstreamparser.CameraSearchWifiAp();//3 查找wifi
                      return ret;
                  }
                  else
                  {
                      // Teardown runs in the order stop, disconnect, destroy, so the camera is
                      // released only after its connection is closed.
                      LogOut.f("CameraSearchWifiAp Camera_Connect fail....");
                      Newstreamparser.Camera_Stop();
                      Newstreamparser.Camera_Disconnect();
                      Newstreamparser.RTS_DestroyCamera();
                  }
              }
              else
              {
                  LogOut.f("CameraSearchWifiAp CreateCamera fail....");
              }
         }
         return 0;
     }
	
	 public int CameraGetCameraParam(String sDevUmid, String sDevUserName, String sDevPwd, TCameraParam  joCfgObj)
        {
            int ret = -1;
            if (Newstreamparser != null)
            {
                ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,0,1);
                if (ret != 0)
                {
                	LogOut.e("CameraGetCameraParam","CreateCamera success....");
                    ret = Newstreamparser.Camera_Connect();
                    if (ret > 0)
                    {
                    	LogOut.e("CameraGetCameraParam","CameraConnect success....");
                        ret = Newstreamparser.Camera_GetCameraParam(joCfgObj);
                        LogOut.e("CameraGetCameraParam","getCameraParam success....");
                        // After a successful read only the connection is closed. RTS_DestroyCamera
                        // is reached only when connecting fails.
                        Newstreamparser.Camera_Disconnect();
                        return ret;
                    }
                    Newstreamparser.RTS_DestroyCamera();
                }
            }
            return ret;
        }

        public int CameraSetCameraParam(String sDevUmid, String sDevUserName, String sDevPwd, TCameraParam  joCfgObj)
        {
            int ret = -1;
            if (Newstreamparser != null)
            {
                ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,0,1);
                if (ret != 0)
                {
                	LogOut.d("CameraSetCameraParam","CreateCamera success....");
                    ret = Newstreamparser.Camera_Connect();
                    LogOut.d("CameraSetCameraParam","CameraConnect success....");
                    if (ret > 0)
                    {
                        ret = Newstreamparser.Camera_SetCameraParam(joCfgObj);
                        LogOut.d("CameraSetCameraParam","getCameraParam success....");
                        Newstreamparser.Camera_Disconnect();
                        return ret;
                    }
                    Newstreamparser.RTS_DestroyCamera();
                }
            }
            return ret;
        }
	
	public int CameraGetCameraParam(String DeviceNo, TCameraParam joCfgObj){
		int ret = -1;
		if(Newstreamparser!=null){
		ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0) {
			LogOut.e("CreateCamera","CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret > 0) {
				LogOut.e("CreateCamera","CameraConnect success....");
				ret = Newstreamparser.Camera_GetCameraParam(joCfgObj);
				LogOut.e("CreateCamera","getCameraParam success....");
				// Disconnect and DestroyCamera run only on the successful path. A failed connect
				// returns the Camera_Connect result without either call.
				Newstreamparser.Camera_Disconnect();
				Newstreamparser.DestroyCamera(ClientID);
				return ret;
			}
		}
		
		}
		return ret;
	}
	
	public int CameraSetCameraParam(String DeviceNo, TCameraParam joCfgObj){
		int ret = -1;
		if(Newstreamparser!=null){
		ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0) {
			LogOut.d("CreateCamera","CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			LogOut.d("CreateCamera","CameraConnect success....");
			if (ret > 0) {
				ret = Newstreamparser.Camera_SetCameraParam(joCfgObj);
				LogOut.d("CreateCamera","getCameraParam success....");
				Newstreamparser.Camera_Disconnect();
				Newstreamparser.DestroyCamera(ClientID);
				return ret;
			}
		}
		
		}
		return ret;
	}
	
	public TNewVerInfo QueryNewVerInfo(int iClientType, String sCurVerNo) {
		String sClientCustomFlag="";
		// Returns null if there is no parser or no client yet. An empty custom flag is always
		// sent.
		if(Newstreamparser!=null&&ClientID!=0){
		return Newstreamparser.ClientGetNewVerInfo(ClientID, iClientType, sCurVerNo, sClientCustomFlag);
		}
		return null;
	}
	public TNewVerInfo QueryNewVerInfoEx(String iAddress,int iPort,int iClientType, String sCurVerNo, String sClientCustomFlag) {
		// The client is created and connected only when no handle exists yet. ClientID keeps the
		// created handle even if the connect step then fails, so a later call skips both steps and
		// goes straight to the query.
		if(ClientID==0){
			ClientID=Newstreamparser.CreateClient(iAddress, iPort);
			if(ClientID==0)
				return null;
			int nResult = Newstreamparser.ClientConnectServer(ClientID);
			if(nResult<0){
				return null;
			}
		}
		return Newstreamparser.ClientGetNewVerInfo(ClientID, iClientType, sCurVerNo, sClientCustomFlag);
	}
	
	// Client端向server端当前Sip认证是否使用NAT才能上线
	public int GetBindLoginUser() {
		if (Newstreamparser == null) 
			return -8;

		if (ClientID == 0)
			return -9;

		return Newstreamparser.Client_CLTGetBindLoginUser(ClientID);
	}

	// Client提交编辑Sip认证是否受限登录
	public int SetBindLoginUser(int bIfBindLogin) {
		if (Newstreamparser == null)
			return -8;

		if (ClientID == 0)
			return -9;

		return Newstreamparser.Client_CLTSetBindLoginUser(ClientID, bIfBindLogin);
	}

	// Client端向server端当前设备允许绑定用户上线使用NAT的用户名单
	public int GetDevLimitAddPop(String sDevId) {
		if (Newstreamparser == null)
			return -8;

		if (ClientID == 0)
			return -9;

		return Newstreamparser.Client_CLTGetDevLimitAddPop(ClientID, sDevId);
	}

	// Client端向server端提交设备绑定的用户名单
	public int SetDevLimitAddPop(String sDevId, int iIfLimitAddPop) {
		if (Newstreamparser == null)
			return -8;

		if (ClientID == 0)
			return -9;

		return Newstreamparser.Client_CLTSetDevLimitAddPop(ClientID, sDevId, iIfLimitAddPop);

	}
	
	/********************文件传输相关******************/
	//文件传输指令返回数据
	public byte[] PlayerClient_SFIGetOpFileOrder(TFileOpOrder out_joObj,int in_iTimeout){
		if(Newstreamparser==null)
			return null;
		return Newstreamparser.Client_SFIGetOpFileOrder(out_joObj, in_iTimeout);
	}
	
	//返回读文件结果包
	public int PlayerClient_SFIReturnReadFileResp(int in_iResult,int in_iRequId,String in_sFileName,byte[] in_jbFileDataBuf,int in_iFileDataLen){
		if(Newstreamparser==null)
			return -2;
		int Result = Newstreamparser.Client_SFIReturnReadFileResp(in_iResult, in_iRequId, in_sFileName, in_jbFileDataBuf, in_iFileDataLen);
		return Result;
	}
	
	//返回写文件结果包
	public int PlayerClient_SFIReturnWriteFileResp(int in_iResult,int in_iRequId,String in_sFileName){
		if(Newstreamparser==null)
			return -2;
		int Result = Newstreamparser.Client_SFIReturnWriteFileResp(in_iResult, in_iRequId, in_sFileName);
		return Result;
	}
	
	// 新客户端（RTS）
	// 创建一个RTS Client
	public synchronized int PlayerClient_RTS_CreateClient(String sServerAddr, int iServerPort) {
		if (Newstreamparser == null) {
			return -2;
		}
		ClientID = Newstreamparser.RTS_CreateClient(sServerAddr, iServerPort);
		return ClientID;
	}

	// 销毁当前的RTS Client
	public int PlayerClient_RTS_DestroyClient() {
		if (Newstreamparser == null) {
			return -2;
		}
		return Newstreamparser.RTS_DestroyClient();
	}
	
	// 销毁当前的RTS设备
	public int PlayerClient_RTS_DestroyCamera() {
		if (Newstreamparser == null) {
			return -2;
		}
		return Newstreamparser.RTS_DestroyCamera();
	}

	// 创建一个设备，根据IP地址连接
	public int PlayerClient_RTS_CreateCameraOfAddr(int iVendorId,
			String sDevAddr, int iDevPort, String sDevUserName,
			String sDevPwd, int iChNo, int iStreamNo) {
		if (Newstreamparser == null) {
			return -2;
		}
		return Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr,
				iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
	}

	// 创建一个设备，根据UMID连接
	public int PlayerClient_RTS_CreateCameraOfCloud(int iVendorId,
			String sDevUmid, String sDevUserName, String sDevPwd,
			int iChNo, int iStreamNo) {
		// Returns 0 rather than -2 when there is no parser. Callers treat 0 as a failed create, so
		// a missing parser takes the same path.
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, sDevUmid,
				sDevUserName, sDevPwd, iChNo, iStreamNo);
	}

	// ------------------------------系统消息列表相关接口------------------------------
	// 获取系统消息列表
	// 函数返回: 系统消息列表句柄（此值大于0），若失败返回0。
	public int Client_SMLQuerySysMsgList(String sCustomFlag) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_SMLQuerySysMsgList(sCustomFlag);
	}

	// 销毁系统消息列表
	public int Client_SMLRelSysMsgList(int iSysMsgList) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_SMLRelSysMsgList(iSysMsgList);
	}

	// 获取有多少记录，iSysMsgList：系统消息列表句柄
	public int Client_SMLQueryMsgNum(int iSysMsgList) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_SMLQueryMsgNum(iSysMsgList);
	}

	//定位到指针到第一条
	public int Client_SMLMoveFirstMsg(int iSysMsgList) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_SMLMoveFirstMsg(iSysMsgList);
	}

	// 接着读取消息列表中消息信息,读取一条，在下一条
	// 函数返回: TSystemMsg，若未成功则返回null
	public TSystemMsg Client_SMLGetNextMsg(int iSysMsgList) {
		if (Newstreamparser == null) {
			return null;
		}
		return Newstreamparser.Parser_SMLGetNextMsg(iSysMsgList);
	}

	// ------------------------------系统消息列表相关接口------------------------------

	// ------------------------------Demo信息列表相关接口------------------------------
	// 获取Demo设备列表，未创建Client时先创建并连接服务器
	public int Client_DLQueryVideodemoList(String Address,int Port,TDemoSrvInfo tDemoSrvInfo,int iLangKind,String sCustomFlag) {
		// With a client already present, the Address and Port arguments are ignored. They shadow
		// the fields of the same name. Create or connect failure returns -1, while a missing
		// parser on the first branch returns 0.
		if(ClientID!=0){
			if (Newstreamparser == null) {
				return 0;
			}
			int ret=Newstreamparser.Parser_DLQueryVideodemoList(tDemoSrvInfo, iLangKind, sCustomFlag);
			return ret;
		}
		ClientID=Newstreamparser.CreateClient(Address, Port);
		if(ClientID==0)
			return -1;
		int nResult=Newstreamparser.ClientConnectServer(ClientID);
		if(nResult<0)
		{
			return -1;
		}
		int ret=Newstreamparser.Parser_DLQueryVideodemoList(tDemoSrvInfo, iLangKind, sCustomFlag);
		return ret;
	}

	// 销毁Demo设备列表
	public int Client_DLReleaseList(int iDemoList) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_DLReleaseList(iDemoList);
	}

	//定位到指针到第一个
	public int Client_DLMoveFirstDev(int iDemoList) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_DLMoveFirstDev(iDemoList);
	}

	// 读取Demo列表中的下一个设备
	// 函数返回: TDemoDevInfo，若未成功则返回null
	public TDemoDevInfo Client_DLGetNextDev(int iDemoList) {
		if (Newstreamparser == null) {
			return null;
		}
		return Newstreamparser.Parser_DLGetNextDev(iDemoList);
	}

	// ------------------------------Demo信息列表相关接口------------------------------

	// ------------------------------P2P 相关接口------------------------------
	// 接入服务器的连接状态 0: 未连接, 1:已连接，2：连接中
	public int QueryP2pServerConnState() {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.QueryP2pServerConnState();
	}

	// ------------------------------日志相关接口------------------------------
	// 获取日志数据，timeOut：超时时间
	public String CLTGetLogData(int timeOut) {
		if (Newstreamparser == null) {
			return "";
		}
		return Newstreamparser.CLTGetLogData(timeOut);
	}

	// 功能：初始化客户端环境 ， 1 。返回值 0 成功，-1失败
	public int CLTInitClientEnv() {
		if (Newstreamparser == null) {
			return -1;
		}
		if(!NewAllStreamParser.saveModeisRun) {
		}
		return Newstreamparser.CLTInitClientEnv();
	}

	// 功能：启动客户端，进入工作状态 2
	// 参数：server：服务器地址，port：服务器端口
	// 返回值 0 成功，-1失败
	public int CLTStartClient(String server, int port) {
		// Address and Port are stored before the parser check, so they are kept even when -1 is
		// returned.
		this.Address=server;
		this.Port=port;
		if (Newstreamparser == null) {
			return -1;
		}
		return Newstreamparser.CLTStartClient(server, port);
	}

	// 功能：资源释放
	// 返回值 0 成功，-1失败
	public int CLTUninitClientEnv() {
		if (Newstreamparser == null) {
			return -1;
		}
		// The static flag is set before the environment is released and stays true after this
		// call, for every instance.
		NewAllStreamParser.saveModeisRun=true;
		return Newstreamparser.CLTUninitClientEnv();
	}

	// 功能：设置外网状态
	// 参数：0，无网络 ，1，网络变化，2，网络恢复
	public int CLTSetNetState(int state) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.CLTSetNetState(state);
	}
	
	// 16位UMID或以xm开头（不区分大小写组合）的UMID为HZXM厂商，其余为UMSP
	int vendorID(String umid)
	{
		if(umid.length()==16)
		{        
			return Constants.NPC_D_MON_VENDOR_ID_HZXM;
		}
		
		if(umid.substring(0,2).contains("xm")||umid.substring(0,2).contains("Xm")||umid.substring(0,2).contains("xM"))
			return Constants.NPC_D_MON_VENDOR_ID_HZXM;
		else{
			return Constants.NPC_D_MON_VENDOR_ID_UMSP;
		}
	}
	
	public int preSchoolGetFoodList(){
		return Newstreamparser.preSchoolGetFoodList(ClientID);
	}
	public int preSchoolGetFoodListMoveFirst(int listHandle){
		return Newstreamparser.preSchoolGetFoodListMoveFirst(listHandle);
	}
	public TFoodInfo preSchoolGetFoodListNext(int listHandle){
		// A new TFoodInfo is passed on each call, so records returned by successive calls are
		// separate objects.
		return Newstreamparser.preSchoolGetFoodListNext(listHandle, new TFoodInfo());
	}
	public int preSchoolGetFoodListRelease(int listHandle){
		return Newstreamparser.preSchoolGetFoodListRelease(listHandle);
		
	}
	

	//preSchoolGetCurriculumTable
	public int preSchoolGetCurriculumTable(){
		return Newstreamparser.preSchoolGetCurriculumTable(ClientID);
	}
	//preSchoolGetCurriculumMoveFirst
	public int preSchoolGetCurriculumMoveFirst(int listHandle){
		return Newstreamparser.preSchoolGetCurriculumMoveFirst(listHandle);
	}
	//preSchoolGetCurriculumNext
	public TCurriculumInfo preSchoolGetCurriculumNext(int listHandle){
		// A new TCurriculumInfo is passed on each call, so records returned by successive calls
		// are separate objects.
		return Newstreamparser.preSchoolGetCurriculumNext(listHandle, new TCurriculumInfo());
		
	}
	//preSchoolGetCurriculumRelease
	public int preSchoolGetCurriculumRelease(int listHandle){
		return Newstreamparser.preSchoolGetCurriculumRelease(listHandle);
	}
	
	
	
	public boolean checkServerState(){
		return Newstreamparser.checkServerState(ClientID);
	}
	
	
	//preSchoolGetBabyInfo
	public TBabyInfo preSchoolGetBabyInfo(){
		return Newstreamparser.preSchoolGetBabyInfo(ClientID,new TBabyInfo());
	}
	
	
	/**
	 * Always returns 0. Any exception from the charset call is printed and swallowed.
	 */
	public int SetCharset(int in_iCharset){
		try{
			Newstreamparser.Client_SetCharset(in_iCharset);
		}catch(Exception e){
			e.printStackTrace();
		}
	   return 0;
   }
	
	/************setting**************/
	public int CameraGetAlarmMotion(String DeviceNo, TAlarmMotionDetect  joCfgObj){
		int ret = -1;
		try{
		// This local parser shadows the field, so each call works on a fresh NewAllStreamParser
		// and never touches Newstreamparser. DestroyCamera runs whether or not the create step
		// succeeded.
		NewAllStreamParser     Newstreamparser = new NewAllStreamParser();
		ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0){
			Log.e("CreateCamera","CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret > 0){
				Log.e("Camera_Connect","Camera_Connect success....");
				ret = Newstreamparser.Camera_GetAlarmMotion(joCfgObj);
				Newstreamparser.Camera_Disconnect();
			}
		}
		Newstreamparser.DestroyCamera(ClientID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	
	public int CameraGetAlarmMotionEx(String DeviceNo, int iChNo, TAlarmMotionDetect  joCfgObj){
		int ret = -1;
		try{
		NewAllStreamParser     Newstreamparser = new NewAllStreamParser();
		ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0){
			Log.e("CreateCamera","CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret > 0){
				Log.e("Camera_Connect","Camera_Connect success....");
				// If the parsed node info has neither an address nor a device id, the caller's
				// iChNo is used. Otherwise the channel from the parsed info replaces the argument.
				TDevNodeInfor info = TDevNodeInfor.changeToTDevNodeInfor(DeviceNo, 2);
				if(TextUtils.isEmpty(info.pAddress)&&TextUtils.isEmpty(info.pDevId)){
				     ret = Newstreamparser.CameraGetAlarmMotionEx(iChNo, joCfgObj);
				}else{
					ret = Newstreamparser.CameraGetAlarmMotionEx(info.iChNo, joCfgObj);
				}
				Newstreamparser.Camera_Disconnect();
			}
		}
		Newstreamparser.DestroyCamera(ClientID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * The field parser is created on demand and kept for later calls. If an exception is caught,
	 * ret holds whatever value was last assigned before the throw.
	 */
	public int CameraGetDevChNum(String umid, String sDevUserName, String sDevPwd){
		int ret = -1;
		try{
			if(Newstreamparser==null)
		          Newstreamparser = new NewAllStreamParser();
			ret = Newstreamparser.RTS_CreateCameraOfCloud(vendorID(umid), umid,sDevUserName, sDevPwd,0,1);
			if (ret != 0){
				Log.e("CreateCamera","CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0){
					Log.e("Camera_Connect","Camera_Connect success....");
					ret = Newstreamparser.CameraGetDevChNum();
				}
				else{
					Log.e("Camera_Connect","Camera_Connect failed...." + ret);
				}
			}
			// RTS_DestroyCamera runs whether or not create and connect succeeded.
			Newstreamparser.RTS_DestroyCamera();
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
		
	}
	
	/**
	 * Stop, disconnect and DestroyCamera run only after a successful connect. On failure the
	 * Camera_Connect result is returned with no teardown.
	 */
	public int CameraGetDevChNum(String devID){
		int ret = -1;
		try{
			if(Newstreamparser==null)
		         Newstreamparser = new NewAllStreamParser();
			
			ret = Newstreamparser.Create_Camera(devID);
			if (ret != 0){
				Log.e("CreateCamera","CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0){
					Log.e("Camera_Connect","Camera_Connect success....");
					ret = Newstreamparser.CameraGetDevChNum();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}else{
					Log.e("Camera_Connect","Camera_Connect failed...." + ret);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
		
	}
	
	/**
	 * Same sequence as the UMID variant, but the camera is addressed by host and port. Channel 0
	 * and stream 1 are fixed.
	 */
	public int CameraGetDevChNum(int vendor,String sDevAddr,int iDevPort, String sDevUserName, String sDevPwd){
		int ret = -1;
		try{
			if(Newstreamparser==null)
		        Newstreamparser = new NewAllStreamParser();
			ret = Newstreamparser.RTS_CreateCameraOfAddr(vendor, sDevAddr, iDevPort, sDevUserName, sDevPwd, 0, 1);
			if (ret != 0){
				Log.e("CreateCamera","CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0){
					Log.e("Camera_Connect","Camera_Connect success....");
					ret = Newstreamparser.CameraGetDevChNum();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
				}
				else{
					Log.e("Camera_Connect","Camera_Connect failed...." + ret);
				}
			}
			Newstreamparser.RTS_DestroyCamera();
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
		
	}
	
	public int CameraSetAlarmMotion(String DeviceNo, TAlarmMotionDetect joCfgObj){
		int ret = -1;
		try{
		    NewAllStreamParser Newstreamparser = new NewAllStreamParser();
		    ret = Newstreamparser.Create_Camera(DeviceNo);
		    if (ret != 0){
		    	Log.e("CreateCamera","CreateCamera success....");
			    ret = Newstreamparser.Camera_Connect();
			    if (ret > 0){
			    	Log.e("Camera_Connect","Camera_Connect success....");
				    ret = Newstreamparser.Camera_SetAlarmMotion(joCfgObj);
				    Newstreamparser.Camera_Disconnect();
			    }
		     }
		    Newstreamparser.DestroyCamera(ClientID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/************setting**************/
	
	//KlGetPowerState
	//KlPowerOff
	
	
	public int KlGetPowerState(String DeviceNo){
		int ret = -1;
		try{
			if(Newstreamparser==null){
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if (ret != 0){
				Log.e("CreateCamera","CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0){
					Log.e("Camera_Connect","Camera_Connect success....");
					ret = Newstreamparser.KlGetPowerState();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Disconnect and DestroyCamera run only after a successful connect. The return value is the
	 * power-off result, or the create or connect result if a step fails.
	 */
	public int KlPowerOff(String DeviceNo){
		int ret = -1;
		try{
			if(Newstreamparser==null){
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if (ret != 0){
				Log.e("CreateCamera","CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0){
					Log.e("Camera_Connect","Camera_Connect success....");
					ret = Newstreamparser.KlPowerOff();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return ret;
	}
}
