/*
 * Java face of a native streaming and device-management library. The library loads in a static
 * block, and each native entry point is wrapped in a guard on a stored handle. One static client
 * handle, hMonClient, is shared by every instance. CreateClient, RTS_CreateClient or
 * RTS_StartClient make it; ClientConnectServer and ClientLogin/ClientLoginEx move it through
 * Java-side connected and logged-in flags; ClientCleanup or RTS_DestroyClient release it. Each
 * instance holds at most one camera handle in PCamera, created only once a client exists, and most
 * camera wrappers return a fixed error value while it is 0. The int client arguments most wrappers
 * take are ignored in favour of hMonClient, and native result lists are walked with MoveFirst,
 * GetNext and Release calls.
 */
package com.stream;

import android.text.TextUtils;
import android.util.Log;

import com.Player.Core.CoustomFun.Entity.CFResponse;
import com.Player.Core.PlayerCore;
import com.Player.Core.SwitchCallBackDateListener;
import com.Player.Core.UserImg.UserImgEntity.AddImgStruct;
import com.Player.Core.UserImg.UserImgEntity.DelImgStruct;
import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgSnapImgInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgStruct;
import com.Player.Source.AttendRecordRequest;
import com.Player.Source.AttendRecordResponse;
import com.Player.Source.AttendTimeWeek;
import com.Player.Source.Date_Time;
import com.Player.Source.FaceContrastRecordRequest;
import com.Player.Source.FaceContrastRecordResponse;
import com.Player.Source.LogOut;
import com.Player.Source.TAccepterUser;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TBabyInfo;
import com.Player.Source.TCameraParam;
import com.Player.Source.TCurriculumInfo;
import com.Player.Source.TCustomConfig;
import com.Player.Source.TDCleanPlanInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevCodeSuport;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordPlanEx;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevSystemInfo;
import com.Player.Source.TDevUpgradeInfo;
import com.Player.Source.TDevVersionInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TDownFile;
import com.Player.Source.TDownFrame;
import com.Player.Source.TEmailConfig;
import com.Player.Source.TFileListNode;
import com.Player.Source.TFileOpOrder;
import com.Player.Source.TFoodInfo;
import com.Player.Source.TGroupInfor;
import com.Player.Source.TImageColor;
import com.Player.Source.TKeyboardCmd;
import com.Player.Source.TLockControl;
import com.Player.Source.TLoginBackParam;
import com.Player.Source.TLoginParam;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp3FileInfo;
import com.Player.Source.TNewVerInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSearchDev;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TSystemMsg;
import com.Player.Source.TUpMp3Info;
import com.Player.Source.TVendor;
import com.Player.Source.TVendorInfo;
import com.Player.Source.TVideoAttribute;
import com.Player.Source.TVideoFile;
import com.Player.Source.TWifiApInfor;
import com.Player.web.request.ConnectInfo;
import com.Player.web.websocket.ClientCore;

import java.util.ArrayList;

public class NewAllStreamParser {

	/**
	 * Camera handle owned by this instance; 0 means no camera. Most camera wrappers test it first.
	 * Every create method returns early with the existing value instead of making a second camera,
	 * so a new device needs DestroyCamera or RTS_DestroyCamera first.
	 */
	public int PCamera = 0;
	/**
	 * Search handle from the last CLTStartSearchDev or CLTStartSearchDevEx call.
	 * Client_GetSearchDevTable and Client_StopSearchDev use it and return -1 while it is 0.
	 * Starting a new search overwrites it.
	 */
	private int PSearchClient = 0;//搜索客户端
	//客户端标记
	public static int NPC_D_MON_CLIENT_FLAG_TDKS = 0x0000000A;//天地宽试客户端标记（MD5加密方式登录设备）
    /**
     * Client custom flag which, when passed to SetVendorClientFlag, switches the native client
     * flag to NPC_D_MON_CLIENT_FLAG_TDKS.
     */
    private static String FLAG_TIANDIKUANSHI = "tiandikuanshi";

    /**
     * Static, so every parser instance talks through the same native client; 0 means none. The
     * creation methods set it, ClientCleanup and RTS_DestroyClient reset it to 0, and nearly every
     * Client wrapper returns its no-client code while it is 0.
     */
    public static int hMonClient = 0;
	/**
	 * Set only after CLTConnectServer returns a positive value. Cleared by client creation,
	 * cleanup and the disconnect thread. While true, ClientConnectServer returns 1 without
	 * reconnecting; while false, ClientGetState reports 0 without asking the native side.
	 */
	private static volatile boolean bIfConnServer = false;
	/**
	 * Set after a positive CLTLogin or CLTLoginEx result. Cleared by logout, disconnect, cleanup
	 * and client creation. While true, both login methods return 1 without contacting the server.
	 */
	private static volatile boolean bIfLoginServer = false;

	//设备列表保存模式
	private static int iDevListSaveMode = 0;//设备列表保存路径模式 0-相对路径（默认） 1-绝对路径
	//设备列表保存的路径
	public static String sSaveModeDirName = "";
	//设备列表保存模式是否已经生效
	public static boolean saveModeisRun = false;
	//客户自定义厂商标识
	public static String sDevVendorFlag = "";
	//客户端管理专用的客户端标识
	public static String sClientCustomFlag = "";

	/**
	 * When non-empty, client creation calls CLTSetVendorClientFlagEx and passes this string
	 * together with clientFlagNum. When empty, the plain CLTSetVendorClientFlag is used and
	 * clientFlagNum plays no part.
	 */
	public static String CustomFlag = "";
	public static int clientFlagNum = 0;

	/**
	 * Passed as bLocalDevUdp to RTSCreateClientEx by RTS_CreateClient, so it must be set before
	 * that call to matter.
	 */
	public static boolean in_usLocalDevUdp = false;

	public static boolean needEncrypt = false;

	static {
		// Both libraries load when the class is first initialised, before any native method can
		// run. tripledes loads first, and a missing library throws UnsatisfiedLinkError at this
		// point.
		System.loadLibrary("tripledes");
		System.loadLibrary("NewAllStreamParser");
	}

	/**
	 * Native camera constructor driven by a connection mode and a connection parameter string. The
	 * public overload of the same name wraps it with the client and camera handle checks.
	 */
	private native int RTSCreateCameraOfConnParam(int hClient, int in_iConnMode, int in_iVendorId, String in_jsCameraId,
												 String in_jsConnParam, String in_jsStreamSrvIpaddr, int in_iStreamSrvPort);
	
	/**
	 * Output object for CameraGetAlarmInfo. Every call hands this same instance to the native side
	 * instead of allocating a new one.
	 */
	public TAlarmFrame tempAlarmFrame = new TAlarmFrame();
	public TVideoFile tempVideoFile = new TVideoFile();
	/**
	 * Output objects for GetNextVideoFrame and GetNextAudioFrame, shared across calls; Clean sets
	 * both to null.
	 */
	public TSourceFrame tempVideoSourceFrame = new TSourceFrame();
	public TSourceFrame tempAudioSourceFrame = new TSourceFrame();
	/**
	 * Shared output object for GetAccepterUserByIndex.
	 */
	public TAccepterUser tempAccepterUser = new TAccepterUser();
	/**
	 * Shared output object for the public CLTGetWifiApInfo(int) wrapper.
	 */
	public TWifiApInfor tempTWifiApInfor = new TWifiApInfor();
	/**
	 * Shared output object for Client_GetMnVendor.
	 */
	public TVendor tempVendor = new TVendor();
	public TDownFile tempDownFil = new TDownFile();
	public TDownFrame tempDownFrame = new TDownFrame();
	/**
	 * Shared output object for Client_AlarmRecordGetNext.
	 */
	public TAlarmPushInfor tempAlarmPushInfor_Record = new TAlarmPushInfor();
	/**
	 * Shared output object for Client_DevGroupListGetNextData.
	 */
	public TGroupInfor tempGroupInfor = new TGroupInfor();
	/**
	 * Shared output object for Camera_GetNextMp3FileInfo.
	 */
	public TMp3FileInfo tMp3FileInfo = new TMp3FileInfo();
	/**
	 * Shared output object for Camera_GetNextChannelInfo.
	 */
	public TDevChannelInfo tDevChannelInfo = new TDevChannelInfo();


	/**
	 * Drops both frame objects. GetNextVideoFrame and GetNextAudioFrame called afterwards pass
	 * null to the native reader as their output object.
	 */
	public void Clean(){
		tempVideoSourceFrame=null;
		tempAudioSourceFrame=null;
	}


	/**
	 * 设置设备列表保存模式
	 * @param i_iSaveMode 0-为相对路径（默认）， 1-为绝对路径
	 */
	public static void SetSaveMode(int i_iSaveMode)
	{
		// Accepts only 0 and 1. Anything else is logged and the current mode kept, so
		// SetSaveMode(2) leaves iDevListSaveMode unchanged.
		if (!(0<=i_iSaveMode && i_iSaveMode<=1) )
		{
			LogOut.e("NewAllStreamParser", "SetSaveMode i_iSaveMode error.");
			return;
		}
		iDevListSaveMode = i_iSaveMode;

		return;
	}
	
	
	/**
	 * 设置设备列表保存模式设置的路径
	 * @param i_sDirName
	 */
	public static void SetSaveDirName(String i_sDirName)
	{
		sSaveModeDirName = i_sDirName;
		return;
	}

	/**
	 * Passed as iHeadType to RTSCreateClientEx in RTS_CreateClient, so setHeadType must run before
	 * that call to take effect.
	 */
	public static int in_headType = 1;
	public static void setHeadType(int type) {
		in_headType = type;
	}

	/**
	 * When true, Camera_Connect first tries with NPC_D_MON_CLIENT_FLAG_TDKS set and falls back to
	 * flag 0 if that attempt returns -102.
	 */
	public static boolean isMD5 = false;

		/**
		 * 设置客户自定义厂商标识和客户端标记
			* @param in_sDevVendorFlag 客户自定义厂商标识
			* @param in_sClientCustomFlag 客户端管理专用的客户端标识
			*/
	public static void SetVendorClientFlag(String in_sDevVendorFlag, String in_sClientCustomFlag)
	{
		// The two flags are only stored here. CreateClient and RTS_CreateClient send them to the
		// native client, so this must be called before the client is created.
		sDevVendorFlag = in_sDevVendorFlag;
		sClientCustomFlag = in_sClientCustomFlag;

		// Calling equals on the constant keeps a null sClientCustomFlag from throwing. Only an
		// exact match changes the native flag, which is set at once through CLTSetClientFlag
		// without any client handle.
		if ( FLAG_TIANDIKUANSHI.equals(sClientCustomFlag) )
		{// 天地宽试客户端标记
			CLTSetClientFlag(NPC_D_MON_CLIENT_FLAG_TDKS);
			LogOut.d("ClientCustomFlag", "天地宽试客户端启动。");
		}
		return;
	}

	/**
	 * Only sets the switch that Camera_Connect reads; nothing changes on the native side until the
	 * next connect.
	 */
	public static void SetMd5Flag(boolean isMD51){
		isMD5 = isMD51;
		if( isMD5 ){
			LogOut.d("ClientCustomFlag", "MD5 认证设备启动。");
		}
	}

	/**
	 * True from the moment a disconnect thread is scheduled until that thread has finished.
	 * ClientCleanup and ClientConnectServer poll it, and DisConnectSeverByThread refuses to start
	 * a second thread while it is set.
	 */
	public volatile boolean isDisConnecting = false;

	/**
	 * Runs CLTDisconnectServer on a new thread and returns at once. Synchronising on the parser
	 * makes the check and set of isDisConnecting atomic, so concurrent calls schedule at most one
	 * thread. A caller that needs the disconnect finished must poll isDisConnecting.
	 */
	public synchronized void DisConnectSeverByThread(){
		if(isDisConnecting){
			return;
		}
		isDisConnecting = true;
		Thread DisConnectSeverThread = new Thread(new Runnable() {
			@Override
			public synchronized void run() {
				Log.d("DisConnectSeverByThread", "DisConnectSeverThread run");
				// hMonClient is read when the thread runs, not when it was scheduled.
				CLTDisconnectServer(hMonClient);						
				bIfConnServer = false;
				bIfLoginServer = false;
				// Cleared after both state flags, so a poller that sees false also sees the
				// disconnected, logged-out state.
				isDisConnecting = false;
				Log.d("DisConnectSeverByThread", "DisConnectSeverThread exit");
				
			}
		});
		DisConnectSeverThread.start();
	}


	/**
	 * Takes no client handle, so the value it sets is not tied to hMonClient or to any camera.
	 */
	private static native int CLTSetClientFlag(int iClientFlag);
	/**
	 * 设置客户端认证码
	 */
	public static native int SetClientCode(String sClientCode);


	/**
	 * 创建客户端Monitor
	 * @param Url
	 * @param port
	 * @return
	 */
	public synchronized int CreateClient(String Url,int port)
	{
		// Replaces hMonClient unconditionally, with no check for an existing handle.
		// RTS_CreateClient, by contrast, returns the existing handle.
		hMonClient = CLTCreateClient(Url, port, iDevListSaveMode);
		// a new client is neither connected nor logged in yet
		bIfConnServer = bIfLoginServer = false;
		LogOut.d("CreateClient", "CLTCreateClient  Server:"+Url+",port:"+port + ",iDevListSaveMode" + iDevListSaveMode) ;
		// A 0 handle means creation failed. The flags above are still cleared, no vendor flags are
		// sent and 0 goes back to the caller.
		if(hMonClient==0)
		{			
			LogOut.e("NewAllStreamParser", "CreateClient CLTCreateClient fail.");
			return hMonClient;
		}
		LogOut.i("NewAllStreamParser", "CreateClient success, hMonClient is: "+ hMonClient + ",sClientCustomFlag="+ sClientCustomFlag);

		// Picks the extended flag call when CustomFlag is set and sends clientFlagNum with it;
		// otherwise only the vendor and client flags reach the native client.
		if (!TextUtils.isEmpty(CustomFlag)){
			CLTSetVendorClientFlagEx(hMonClient,sDevVendorFlag, sClientCustomFlag,CustomFlag,clientFlagNum);
		}
		else
		{
		// 客户自定义标记
		CLTSetVendorClientFlag(hMonClient, sDevVendorFlag, sClientCustomFlag);
		}
		return hMonClient;
	}

	/**
	 * 客户端反初始化
	 */
	public synchronized void ClientCleanup(int PMonClient,boolean isWriteLocal)
	{
		// hMonClient is reset to 0 here after the native client is destroyed.
		if(hMonClient==0)
		{
			return;
		}
		LogOut.i("NewAllStreamParser", "ClientCleanup 00000000.........hMonClient is "+hMonClient+"  PMonClient is "+PMonClient);
		LogOut.i("NewAllStreamParser", "ClientCleanup 11111111.........");
		// The disconnect runs asynchronously; CLTDestroyClient below waits until it has finished.
		DisConnectSeverByThread();
		// An interrupt does not end the wait. It is recorded and re-asserted on the thread after
		// the loop, so the caller still sees it.
		boolean interrupted = false;
		// Polls every 100 ms with no time limit while holding this parser's monitor. Every other
		// synchronized method on the parser therefore blocks until the disconnect thread finishes.
		while (isDisConnecting) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
		CLTDestroyClient(hMonClient);
		// With the handle reset, every later Client wrapper returns its no-client code until a new
		// client is created.
		hMonClient = 0;
		bIfConnServer = false;
		bIfLoginServer = false;
		LogOut.i("NewAllStreamParser", "ClientCleanup 2222222222.........");
		return;

	}

	/**
	 * 连接服务器
	 * @param PMonClient
	 * @return
	 */
	public synchronized int ClientConnectServer(int PMonClient)
	{
		try {
			LogOut.i("NewAllStreamParser", "ClientConnectServer........");
			// -111 is the no-client code shared by the connect, disconnect, login and logout
			// methods.
			if (hMonClient == 0) {
				LogOut.e("NewAllStreamParser", "ClientConnectServer fail, cause is hMonClient==0.");
				return -111;
			}

			// 等待正在进行的断开操作结束，最多约15秒
			int outtimeindex = 0;
			// Each pass sleeps 100 ms and logs on every tenth pass, about once a second. The loop
			// gives up once outtimeindex passes 150, about 15.1 seconds. Giving up clears both
			// flags, so the connect below is attempted while isDisConnecting is still true.
			while (isDisConnecting) {
				Thread.sleep(100);
				if (outtimeindex % 10 == 0) {
					LogOut.e("isDisConnecting", "isDisConnecting please waiting!");
				}

				if (outtimeindex > 150) {
					bIfConnServer = false;
					bIfLoginServer = false;
					LogOut.e("isDisConnecting", "isDisConnecting 15 second time over!");
					break;
				}
				outtimeindex++;
			}

			// Already connected: success is reported without calling the native side again.
			if (bIfConnServer) {
				return 1;
			}

			// 连接超时30000毫秒
			int iRet = CLTConnectServer(hMonClient, 30000);
			// Zero and negative native results pass through unchanged and leave the connected flag
			// false, so the next call retries the connect.
			if (iRet <= 0) {
				LogOut.e("CLTConnectServer", "CLTConnectServer:" + iRet);
				return iRet;
			}
			bIfConnServer = true;
			return 1;
		}
		catch (Exception e) {
			// An InterruptedException from the wait arrives here. The interrupt status is restored
			// and -1 returned, as for any other exception.
			if (e instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 断开连接服务器
	 */
	public synchronized int Client_Disconnect(int PMonClient)
	{
		LogOut.i("NewAllStreamParser", "Client_Disconnect........");
		if(hMonClient==0)
		{
			LogOut.e("NewAllStreamParser", "Client_Disconnect fail, cause is hMonClient==0.");
			return -111;
		}
		// Not being connected counts as success, so repeated disconnects return 1.
		if(!bIfConnServer)
		{
			return 1;
		}
		
		// Only schedules the disconnect. The 1 returned means the request was accepted; the flags
		// are cleared later on the background thread.
		DisConnectSeverByThread();
		return 1;
	}


	/**
	 * 用户登录服务器
	 * @param PMonClient
	 * @param UserName
	 * @param PassWord
	 * @param DeviceFlg 设备端唯一标识
	 * @return
	 */
	public synchronized int ClientLogin(int PMonClient,String UserName,String PassWord, String DeviceFlg)
	{
		LogOut.i("NewAllStreamParser", "ClientLogin........");
		if(hMonClient==0)
		{
			LogOut.e("NewAllStreamParser", "ClientLogin fail, cause is hMonClient==0.");
			return -111;
		}
		// Login is skipped and reported as success while the logged-in flag is set. Logging in as
		// a different user first requires ClientLogout, a disconnect or a new client.
		if(bIfLoginServer)
		{
			return 1;
		}
		// Only a positive native result sets the flag. Success is reported as 1 rather than the
		// native value, while zero and negative codes pass through.
		int iRet = CLTLogin(hMonClient, UserName, PassWord, DeviceFlg);
		if(iRet<=0)
		{
			return iRet;
		}
		bIfLoginServer=true;
		return 1;
		
	}




	public synchronized int ClientLoginEx(int PMonClient,String username,String password, String deviceflag, TLoginParam myLoginParam, TLoginBackParam myLoginBackParam)
	{
		LogOut.i("NewAllStreamParser", "ClientLoginEx........");
		if(hMonClient==0)
		{
			LogOut.e("NewAllStreamParser", "ClientLoginEx fail, cause is hMonClient==0.");
			return -111;
		}
		if(bIfLoginServer)
		{
			return 1;
		}
		// Both parameter objects go to the native call as given. As in ClientLogin, only a
		// positive result sets the logged-in flag, and 1 is returned in its place.
		int iRet = CLTLoginEx(hMonClient, username, password, deviceflag, myLoginParam, myLoginBackParam);
		if(iRet<=0)
		{
			LogOut.e("NewAllStreamParser", "ClientLoginEx CLTLoginEx fail, iRet is "+iRet);
			return iRet;
		}
		bIfLoginServer=true;

		return 1;

	}
	
	public synchronized int ClientLogout(int PMonClient)
	{
		LogOut.i("NewAllStreamParser", "ClientLogout........");
		if(hMonClient==0)
		{
			LogOut.e("NewAllStreamParser", "ClientLogout fail, cuase is hMonClient==0.");
			return -111;
		}
		// The flag is cleared before the native call, so even a failed logout lets the next login
		// reach the server.
		bIfLoginServer=false;
		return CLTLogout(hMonClient);
	}
	
	/**
	 * 获取客户端状态
	 * @return
	 */
	public synchronized int ClientGetState(int PMonClient)
	{
		
		if(hMonClient==0)
		{
			return -111;
		}
		// A Java-side not-connected state is reported as 0 without consulting GetClientState; the
		// native state is queried only while bIfConnServer is true.
		if(!bIfConnServer)
		{
			return 0;
		}
		
		return GetClientState(hMonClient);
		
	}


	/**
	 * 获取错误码
	 * @return
	 */
	public String GetLastError(int tmpPMonClient)
	{
		// An empty string, not null, means no client; the argument is ignored and the static
		// handle used.
		if(hMonClient==0)
		{
			return "";
		}
		return CLTGetLastError(hMonClient);
		
	}

	/**
	 * 获取错误码
	 * @return iRet
	 */
	public int GetLastErrorEx(int tmpPMonClient)
	{
		if(hMonClient==0)
		{
			return -111;
		}
		return CLTGetLastErrorEx(hMonClient);

	}

	/**
	 * 获取最新版本信息
	 * @param tmpPMonClient
	 * @param iClientType 客户端类型
	 * @param sCurVerNo 当前版本唯一标识号
	 * @param sClientCustomFlag 客户自定义标识
	 * @return 最新版本信息
	 */
	public TNewVerInfo ClientGetNewVerInfo(int tmpPMonClient,int iClientType, String sCurVerNo, String sClientCustomFlag)
	{
		if(hMonClient==0)
		{			
			return null;
		}
		
		// A fresh output object per call. Whatever the native side returns for it, null included,
		// is handed back.
		TNewVerInfo tNewVerInfo = new TNewVerInfo();
		 return GetNewVerInfo(hMonClient, iClientType, sCurVerNo, sClientCustomFlag, tNewVerInfo);
	}
	
	/**
	 * 客户端查询 System/group node/dev node
	 * @param dwQueryNodeId 查询节点的ID
	 * @return iDevListId 设备列表id
	 */
	public int ClientListQuery(int PMonClient,int dwQueryNodeId)
	{
		if(hMonClient==0)
		{
			return -111;
		}
		// The list handle returned here is the one ClientListMoveFirst, ClientListGetNextNode and
		// ClientList_Release take as their second argument.
		return CLTDevListQuery(hMonClient,dwQueryNodeId);
	}

	/**
	 * 释放列表资源
	 * @param hDevList
	 * @return
	 */
	public int ClientList_Release(int tmpPMonClient,int hDevList)
	{
		if(hMonClient==0)
		{
			return -111;
		}
		return CLTDevListRelease(hMonClient,hDevList);
	}
	
	/**
	 *  将封装在列表的设备指针指向列表的第一个设备
	 * @param pDevList
	 * @return
	 */
	public int ClientListMoveFirst(int PMonClient,int pDevList)
	{
		if(hMonClient==0)
		{
			return -111;
		}
		return CLTDevListMoveFirst(hMonClient,pDevList);
	}
	
	public TFileListNode ClientListGetNextNode(int PMonClient,int pDevList)
	{
		if(hMonClient==0)
		{
			return null;
		}
		// A fresh output node is passed on each call, unlike the wrappers that reuse a shared
		// field, so nodes kept from earlier calls are separate objects.
		return CLTDevListGetNextDevNode(hMonClient,pDevList,new TFileListNode());
	}

	/**
	 * 创建摄像机
	 * @param deviceid
	 * @return
	 */
	/* the form NewLiveSource calls; the client handle is the static hMonClient */
	public int Create_Camera(int PMonClient, String deviceid)
	{
		return Create_Camera(deviceid);
	}

	public int Create_Camera(String deviceid)
	{
		if (hMonClient == 0) {
			return 0;
		}
		// An existing camera is returned as its raw handle, while a newly created one is reported
		// as 1. Any nonzero result therefore means a camera exists.
		if (PCamera != 0) {
			return PCamera;
		}
		ConnectInfo connectInfo = ConnectInfo.changetoConnectInfo(deviceid);
		LogOut.d("Create_Camera", connectInfo.toString() );
		// An empty address, or the literal text "null", selects the cloud-id path. Otherwise the
		// device is reached by address and port.
		if (TextUtils.isEmpty(connectInfo.DevIp) || "null".equals(connectInfo.DevIp)) {
			PCamera = RTS_CreateCameraOfCloud(connectInfo.VendorId, connectInfo.DevId, connectInfo.DevUserName, connectInfo.DevUserPwd, connectInfo.DevChNo, connectInfo.DevStreamNo);
		} else {
			PCamera = RTS_CreateCameraOfAddr(connectInfo.VendorId, connectInfo.DevIp, connectInfo.DevPort, connectInfo.DevUserName, connectInfo.DevUserPwd, connectInfo.DevChNo, connectInfo.DevStreamNo);
		}
		LogOut.d("Create_Camera","CreateCamera SUCCESS, PCamera: " + PCamera);
		// PCamera already holds the new handle here. Since 0 is the only failing value, the method
		// reports 1 on success and 0 on failure.
		if (PCamera != 0) {
			return 1;
		}else {
			LogOut.e("NewAllStreamParser","CreateCamera fail, ret: " + PCamera);
			return PCamera;
		}
	}

	/**
	 * 设备连接摄像机
	 * @return
	 */
	public int Camera_Connect()
	{
		if (PCamera != 0) {
			// In MD5 mode the native flag is switched to NPC_D_MON_CLIENT_FLAG_TDKS for the first
			// attempt. A -102 result clears the flag to 0 and connects once more, and the second
			// result is returned: -102 then 0 gives 0. After a first-try success the flag stays
			// set.
			if (isMD5){
				Log.w("Camera_Connect","客户端启动开启MD5加密");
				CLTSetClientFlag(NPC_D_MON_CLIENT_FLAG_TDKS);
				// PlayerCore.CONNECT_OUTTIME supplies the timeout for each connect attempt made
				// here.
				int ret = CameraConnectAtTimeout(PCamera, PlayerCore.CONNECT_OUTTIME);
				if (ret ==-102){
					CLTSetClientFlag(0);
					ret = CameraConnectAtTimeout(PCamera, PlayerCore.CONNECT_OUTTIME);
					if (ret == -102){
						return -102;
					}
				}
				return ret;
			}
			return CameraConnectAtTimeout(PCamera, PlayerCore.CONNECT_OUTTIME);
		}else {
			return -1;
		}
	}
	
	/**
	 * 设备开启播放
	 * @return
	 */
	public int Camera_Play(int streamtype,int mediatype)
	{

		if(PCamera==0)
		{
			return -1;
		}
		else
		{
			Log.i("NewLivePlayer-new", (streamtype==1) ? "子码流:" :"主码流:"+streamtype);
			int ret = CameraPlay(PCamera,streamtype,mediatype);
			// Normalises the native result: 0 becomes 1, negatives pass through and positives are
			// negated, so 3 becomes -3 and only 1 means success.
			if(ret==0)
			{
				return 1;
			}
			else
			{
				if(ret<0)
				{
					return ret;
				}
				else
				{
					return -ret;
				}
			}
		}
	}
	
	/**
	 * 播放录像文件
	 * @return
	 */
	public int Camera_Play(TVideoFile tempVideoFile,int mediatype)
	{
		
		if(PCamera==0)
		{
			return -1;
		}
		else
		{
			int ret = CameraPlayFile(PCamera,mediatype,tempVideoFile);
			Log.d("Camera_Play","Camera_Play ret="+ret);
			// Here both 0 and 1 count as success. Other positive codes are negated as in the live
			// overload, so 2 becomes -2.
			if(ret==0||ret==1)
			{
				return 1;
			}
			else
			{
				if(ret<0)
				{
					return ret;
				}
				else
				{
					return -ret;
				}
			}
		}
	}
	
	/**
	 * 更新视频流状态--音视频控制
	 * @param iCtrlOrder 控制命令
	 * @param iMediaType 媒体类型
	 * @return
	 */
	public int CameraCtrlol(int iCtrlOrder,int iMediaType)
	{

		LogOut.d("CameraCtrlol PCamera: ",String.valueOf(PCamera));
		if(PCamera==0)
		{
			return -1;
		}		
		// Any negative native code collapses to -2, so the specific cause is not reported. Zero
		// and positive codes become 1.
		if(CameraCtrlMediaStream(PCamera, iCtrlOrder,iMediaType)<0){
			return -2;
		}
		else
		{
			return 1;
		}
		
	}

	public int Camera_PlayControl(int in_iCtrlCode,int in_dwCtrlParam){
		if(PCamera != 0){
			return CameraPlayControl(PCamera,in_iCtrlCode,in_dwCtrlParam);
		}else {
			return -1;
		}
	}


	/**
	 * 获取一帧视频帧的数据
	 * @param outdata 输出数据缓冲
	 * @return  帧信息
	 */
	public TSourceFrame GetNextVideoFrame(byte[] outdata)
	{
		if(PCamera != 0){
			// The parser itself is passed to the native reader along with the caller's buffer and
			// the shared tempVideoSourceFrame.
			return GetNextVideoFrame(this, PCamera, outdata,tempVideoSourceFrame);
		}else {
			return null;
		}
	}
	
	/**
	 * 获取一帧音频帧的数据
	 * @param outdata 输出数据缓冲
	 * @return  帧信息
	 */
	public TSourceFrame GetNextAudioFrame(byte[] outdata)
	{
		if(PCamera != 0){
			// Same pattern as the video reader, but without passing the parser; the header object
			// is shared across calls.
			return GetNextAudioFrame(PCamera, outdata,tempAudioSourceFrame);
		}else {
			return null;
		}
	}
	
	/**
	 * 获取已接收到但还未释放的视频帧的数量
	 */
	public int GetVideoFrameLeft()
	{	
		if(PCamera !=0 ){
			// No camera is reported as an empty queue (0) rather than as an error code.
			return GetVideoFrameLeft(PCamera);
		}else {
			return 0;
		}
	}
	
	/**
	 * 获取摄像机状态
	 * @return 摄像机状态，未创建摄像机时为-201
	 * 
	 */
	public int CameraGetState()
	{
		if(PCamera != 0){
			return CameraGetState(PCamera);
		}else {
			return -201;
		}

	}



	/**
	 * 获取摄像机断开连接的原因
	 * @return 断开连接的原因，-1-未创建摄像机对象
	 */
	public int CameraGetDisconnectCause()
	{
		if(PCamera != 0){
			return CameraGetDisconnectCause(PCamera);
		}else {
			return -1;
		}
	}
	
	/**
	 * 获取摄像机视频播放状态
	 * @return 播放状态，未创建摄像机时为-1
	 */
	public int CameraGetPlayState()
	{
		if(PCamera != 0){
			return CameraGetPlayState(PCamera);
		}else {
			return -1;
		}
	}
	
	/**
	 * 开始接受报警信息
	 * @return
	 */
	public int CameraStartGetAlarmInfo()
	{
		if(PCamera != 0){
			return CameraStartGetAlarmInfo(PCamera);
		}else {
			return -1;
		}
	}
	
	/**
	 * 停止接收报警信息
	 * @return
	 */
	public int CameraStopGetAlarmInfo()
	{
		if(PCamera != 0){
			return CameraStopGetAlarmInfo(PCamera);
		}else {
			return -1;
		}
	}
	
	/**
	 * 接收报警信息
	 * @return
	 */
	public TAlarmFrame CameraGetAlarmInfo()
	{
		if(PCamera != 0){
			return CameraGetAlarmInfo(PCamera, tempAlarmFrame);
		}else {
			return null;
		}
	}
	
	/**
	 * 停止视频
	 * @return
	 */
	public int Camera_Stop()
	{
		if(PCamera!=0)
		{
			Log.d("Camera_Stop","Camera_Stop ");
			// Stopping leaves PCamera set; releasing the camera is the job of DestroyCamera or
			// RTS_DestroyCamera.
			return CameraStop(PCamera);
		}
		return -1;
	}
	
	/**
	 * 断开摄像机
	 * @return
	 */
	public int Camera_Disconnect()
	{
		if(PCamera!=0)
		{
			Log.d("Camera_Disconnect","Camera_Disconnect ");
			// Like Camera_Stop, this leaves PCamera set, so the create methods keep returning this
			// handle until it is destroyed.
			return CameraDisconnect(PCamera);
		}
		return -1;
	}

	public int Camera_PtzControl(int in_iPtzCmd,int in_dwPtzData,int in_dwPtzExtParam1,int in_dwPtzExtParam2){
		if(PCamera != 0){
			return CameraPtzControl(PCamera,in_iPtzCmd,in_dwPtzData,in_dwPtzExtParam1,in_dwPtzExtParam2);
		}
		return -1;
	}

	public int Camrea_PlayBackSpeedControl(int type,int level){
		if(PCamera != 0){
			return CameraPlayBackSpeedControl(PCamera,type,level);
		}else {
			return -1;
		}
	}



	/***
	 * 设备查询录像文件
	 * @param StartTime 开始时间
	 * @param EndTime 结束时间
	 * @param RecFiletype 录像文件类型
	 */
	public int Camera_SearchRecFile(Date_Time StartTime,Date_Time EndTime,int RecFiletype)
	{

		if(PCamera != 0){
			return CameraSearchRecFile(PCamera,StartTime,EndTime,RecFiletype);
		}else {
			return -1;
		}
	}
	
	/**
	 * 客户端将封装在查询列表的视频指针指向列表的第一个视频 
	 * @return
	 */
	public int Camera_SearchMoveFirst(int hQueryList)
	{
		// Both the camera and the list handle must be nonzero; otherwise -1, and the same rule
		// holds for Camera_SearchRelease.
		if(PCamera!=0&&hQueryList!=0)
		{
			return CameraSearchMoveFirst(PCamera,hQueryList);
		}
		return -1;
	}
	
	/**
	 * 释放查询录像文件
	 * @return
	 */
	public int Camera_SearchRelease(int hQueryList)
	{
		if(PCamera!=0 && hQueryList!=0)
		{
			return CameraSearchRelease(PCamera,hQueryList);
		}
		
		return -1;
	}
	
	/**
	 * 非监控状态 列表操作
	 * 列表资源释放
	 */
	public void Camera_ReleaseList(int hQueryList)
	{
		// These list helpers take only the list handle and do not look at PCamera.
		CameraReleaseList(hQueryList);
	}
	
	/**
	 * 列表 设置指针指向第一个
	 * @param hQueryList
	 */
	public void Camera_MoveFirst(int hQueryList)
	{
		CameraListMoveFirst(hQueryList);
	}
	
	/**
	 * 列表 查询列表节点数量
	 * @param hQueryList
	 */
	public int Camera_QueryNodeNum(int hQueryList)
	{
		return CameraListQueryNodeNum(hQueryList);
	}
	
	/**
	 * 查询设备端Mp3文件列表
	 * @return
	 */
	public int Camera_QueryMp3FileList()
	{
		// 0 is returned when no camera exists.
		if(PCamera == 0){
			return 0;
		}
		return CameraCallCustomFuncQueryMp3FileList(PCamera);
		
	}
	
	/**
	 * 非监控状态 列表操作
	 * 查询列表中下一个节点信息
	 * @param hQueryList
	 */
	public TMp3FileInfo Camera_GetNextMp3FileInfo(int hQueryList)
	{
		if(hQueryList == 0)
		{
			return null;
		}
		
		// Fills the shared tMp3FileInfo.
		return CameraListQueryNextNode(hQueryList,tMp3FileInfo);	
		
	}
	
	/**
	 * 设备删除指定的Mp3文件
	 * @param sFileName 文件名
	 * @return
	 */
	public int Camera_DeleteMp3File(String sFileName)
	{
		// Without a camera these Mp3 commands return 1 and send nothing; the upload start returns
		// null instead.
		if(PCamera == 0){
			return 1;
		}
		
		return CameraCallCustomFuncDeleteMp3File(PCamera,sFileName);
		
	}
	
	/**
	 * 通知设备播放指定的Mp3文件
	 * @param sFileName
	 * @return
	 */
	public int Camera_StartPlayMp3File(String sFileName)
	{
		if(PCamera == 0){
			return 1;
		}
		
		return CameraCallCustomFuncStartPlayMp3File(PCamera,sFileName);
		
	}
	
	/**
	 * 通知设备停止播放指定的Mp3文件
	 * @param sFileName
	 * @return
	 */
	public int Camera_StopPlayMp3File(String sFileName)
	{
		if(PCamera == 0){
			return 1;
		}
		
		return CameraCallCustomFuncStopPlayMp3File(PCamera,sFileName);
		
	}
	
	/**
	 * 通知设备调整文件音量
	 * @param sFileName
	 * @param iVolumeSize
	 * @return
	 */
	public int Camera_Mp3File_CtrlVolume(String sFileName, int iVolumeSize)
	{
		if(PCamera == 0){
			return 1;
		}
		
		return CameraCallCustomFuncCtrlVolume(PCamera,sFileName,iVolumeSize);
		
	}
	
	/**
	 * 通知设备开始上传指定的Mp3文件
	 * @param sFileName
	 * @return
	 */
	public TUpMp3Info Camera_Mp3File_StartUploadMp3File(String sFileName,int iFileSize,TUpMp3Info tUpMp3Info)
	{
		if(PCamera == 0){
			return null;
		}
		
		return CameraStartUploadMp3File(PCamera,sFileName,iFileSize,tUpMp3Info);
		
	}
	
	/**
	 * 通知设备停止上传指定的Mp3文件
	 * @param iUploadId
	 * @return
	 */
	public int Camera_Mp3File_StopUploadMp3File(int iUploadId)
	{
		if(PCamera == 0){
			return 1;
		}
		
		return CameraStopUploadMp3File(PCamera,iUploadId);
		
	}
	
	/**
	 * 上传文件数据
	 * @param iUploadId
	 * @return
	 */
	public int Camera_Mp3File_UploadFileData(int iUploadId,byte[] pDataBuf, int iDataLen)
	{
		if(PCamera == 0){
			return 1;
		}
		
		return CameraUploadFileData(PCamera,iUploadId,pDataBuf,iDataLen);
		
	}
	
	/**
	 * 获取文件操作命令
	 * @param out_joObj
	 * @return
	 */
	public byte[] Client_SFIGetOpFileOrder(TFileOpOrder out_joObj,int in_iTimeout)
	{
		// No client or camera handle is involved. The caller's output object and timeout go
		// straight to the native side, as in the two SFI reply methods below.
		return SFIGetOpFileOrder(out_joObj,in_iTimeout);
		
	}
	
	/**
	 * 返回读取文件回复包
	 * @param in_sFileName
	 * @return
	 */
	public int Client_SFIReturnReadFileResp(int in_iResult, int in_iRequId,String in_sFileName,byte[] in_jbFileDataBuf, int in_iFileDataLen)
	{
		return SFIReturnReadFileResp(in_iResult, in_iRequId, in_sFileName, in_jbFileDataBuf, in_iFileDataLen);
	}
	
	/**
	 * 返回写入文件回复包
	 * @param in_sFileName
	 * @return
	 */
	public int Client_SFIReturnWriteFileResp(int in_iResult, int in_iRequId,String in_sFileName)
	{
		return SFIReturnWriteFileResp(in_iResult, in_iRequId, in_sFileName);
	}
	
	/**
	 * 客户端增加节点文件夹 
	 * @param myFileListNode 父类文件夹
	 * @param pNodeName 节点名
	 * @return 
	 */
	public int Client_AddFileFoldNode(int PMonClient,TFileListNode myFileListNode,String pNodeName)
	{
		if(hMonClient == 0){
			return -1;
		}

		// Adds the folder through CLTAddDevNode with node type 0, connection mode 1, vendor id
		// 1008 and an empty device id and password. A non-null returned string is read as success
		// and mapped to 1.
		String ret = CLTAddDevNode(hMonClient, myFileListNode, 0, pNodeName, 1, 1008, "", "", 0);
		if(ret != null){
			return 1;
		}else {
			return -1;
		}

	}
	
	/**
	 * 客户端增加设备节点文件夹 
	 * @param myFileListNode 父类文件夹
	 * @param NodeType 节点类型
	 * @param pNodeName 节点名
	 * @param pDevId 设备Id
	 * @param pDevPwd 设备密码
	 * @param iChNo 通道号码
	 * @return
	 */
	public String Client_AddDevNode(int PMonClient,TFileListNode myFileListNode,int NodeType, String pNodeName,
									 String pDevId,String pDevPwd,int iChNo)
	{
		if(hMonClient==0)
		{			
			return null;
		}
		// Connection mode 1 and vendor id 1008 are fixed here; Client_AddDevNodeEx and
		// Client_AddDevNodeExEx take both from the caller.
		return CLTAddDevNode(hMonClient, myFileListNode, NodeType, pNodeName, 1, 1008, pDevId, pDevPwd, iChNo);
	}

	
	public String Client_AddDevNodeEx(int PMonClient,TFileListNode myFileListNode,int NodeType, String pNodeName,
									 int iConnMode,int dwVendorId, String pDevId,String pDevUsername,String pDevPwd,int iChNo,int streamtype)	{
		if(hMonClient==0)
		{			
			return null;
		}
		return CLTAddDevNodeEx(hMonClient, myFileListNode, NodeType, pNodeName, iConnMode,dwVendorId, pDevId, pDevUsername, pDevPwd, iChNo,streamtype);
	}

	
	
	public String Client_AddDevNodeExEx(int PMonClient,TFileListNode myFileListNode,int NodeType, String pNodeName,
			int iConnMode,int dwVendorId, String pDevId, String pAddress,int devport, String pDevUsername,String pDevPwd,int iChNo,int streamtype,int devicetype)	{
		if(hMonClient==0)
		{			
			return null;
		}

		return CLTAddDevNodeExEx(hMonClient, myFileListNode, NodeType, pNodeName, iConnMode,dwVendorId, pDevId,pAddress,devport, pDevUsername, pDevPwd, iChNo,streamtype,devicetype);
	}
	
	
	
	/**
	 * 修改用户密码
	 * @param UserID
	 * @param OldPassword
	 * @param NewPassword
	 * @return
	 */
	public int Client_ModifyUserPwd(int PMonClient,String UserID, String OldPassword, String NewPassword)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTModifyUserPwd(hMonClient, UserID, OldPassword, NewPassword);
	}

	
	/**
	 * 修改摄像机节点名字
	 * @param myFileListNode 摄像机节点指针
	 * @param pNodeName  修改后的名字
	 * @return
	 */
	public int Client_ModifyNodeName(int PMonClient,TFileListNode myFileListNode, String pNodeName)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTModifyNodeName(hMonClient, myFileListNode, pNodeName);
	}
	
	public int Client_DelDevNode(int PMonClient,TFileListNode myFileListNode)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTDelDevNode(hMonClient, myFileListNode);
	}

	/**
	 * 获取自定义返回消息
	 * @param PMonClient
	 * @param Messageid 消息ID
	 * @return
	 */
	public String Client_GetMessage(int PMonClient, int Messageid)
	{
		if(hMonClient==0)
		{			
			return null;
		}

		return CLTGetMessage(hMonClient, Messageid);
	}

	/**
	 * 请求发送手机验证码
	 * @param PMonClient
	 * @param phoneNo 电话
	 */
	public int  Client_RequestSendSecurityCode(int PMonClient,String phoneNo){

		if(hMonClient==0)
		{
			return -1;
		}
		int ret = CLTRequestSendSecurityCode(hMonClient, phoneNo);

		return ret;
	}

	/**
	 * 输入验证码完成注册
	 * @param PMonClient
	 * @param pUserName 用户名
	 * @param pPassWord 密码
	 * @param pSecurityCode 验证码
	 * @param dwCheckId 验证码id
	 * @param pDeviceflag 设备标识
	 * @return
	 */
	public int  Client_RegisterBySecurityCode(int PMonClient,String pUserName,String pPassWord,String pSecurityCode,int dwCheckId,String pDeviceflag){

		if(hMonClient==0)
		{
			return -1;
		}
		int ret = CLTRegisterBySecurityCode(hMonClient, pUserName,pPassWord,pSecurityCode,dwCheckId,pDeviceflag);

		return ret;
	}

	/**
	 * 获取下一个录像文件信息（非监控状态下）
	 * @param hQueryList
	 * @return
	 */
	public TVideoFile Camera_GetNextRecFile(int hQueryList)
	{
		if (PCamera != 0&&hQueryList!=0)
		{
			// A fresh TVideoFile per call; a null result is logged as the end of the walk and
			// returned.
			TVideoFile tfile = CameraGetNextRecFile(PCamera,hQueryList, new TVideoFile());
			if(tfile!=null)
			{
				LogOut.d("GetNextRecFile", "Camera_GetNextRecFile:"+tfile.toString());
			}else{
				LogOut.d("GetNextRecFile", "GetNextRecFile:结束");
			}
			return tfile;
		}		
		LogOut.d("GetNextRecFile", "PCamera != 0 && hQueryList != 0" );
		return null;
	}
	
	public int Camera_StartTalk(int in_iEncodeType,int in_iSampleBit,int in_iSampleRate)
	{
		if (PCamera != 0)
		{
			return CameraStartTalk(PCamera,in_iEncodeType,in_iSampleBit,in_iSampleRate);
		}
		return -1;
	}
	
	public int Camera_StopTalk()
	{
		if (PCamera != 0)
		{
			return CameraStopTalk(PCamera);
		}
		return -1;
	}
	
	public int Camera_SendVocData(byte[] in_pVocDataBuf, int in_iVocDataLen,int in_iTimeout)
	{
		if (PCamera != 0)
		{
			return CameraSendVocData(PCamera,in_pVocDataBuf,in_iVocDataLen,in_iTimeout);
		}
		return -1;
	}
	
	/***
	 * 销毁摄像机
	 * @return
	 */
	public int DestroyCamera(int PMonClient)
	{
		if(PCamera==0)
		{
			// -102 means no camera. The argument is ignored and the release goes through
			// RTS_DestroyCamera with the static client. PCamera is cleared and 0 returned even
			// when that call found no client and released nothing.
			return -102;
		}
		RTS_DestroyCamera();
		PCamera=0;
		return 0;
	}

	/***
	 * 销毁摄像机
	 * @return
	 */
	public int TestDestroyCamera(int PMonClient)
	{
		// Unlike DestroyCamera, this uses the caller's client handle and needs it nonzero.
		if(PCamera==0 || PMonClient == 0)
		{
			return -102;
		}
		TestDestroyCamera(PMonClient,PCamera);
		PCamera=0;
		return 0;
	}


	

	/**
	 * 开始播放录像文件
	 * @param tFileInfo
	 * @param tPlayBeginTime
	 * @param tPlayEndTime
	 * @param iPlayType
	 * @return
	 */
	public int Stream_CameraPlayTimeFile(TRecFileInfo tFileInfo, TDateTime tPlayBeginTime,TDateTime tPlayEndTime, int iPlayType)
	{
		if(PCamera==0)
		{
			// -111 marks a missing camera for all the Stream_ wrappers except the frame reader,
			// which returns null.
			return -111;
		}
		return CameraPlayTimeFile(PCamera,tFileInfo,tPlayBeginTime,tPlayEndTime,iPlayType);
	}
	
	
	/**
	 * 开始下载录像文件
	 * @param sFileName
	 * @param IfCtrlTime
	 * @param tPlayBeginTime
	 * @param tPlayEndTime
	 * @return
	 */
	public int Stream_CameraRecFileStartDown(String sFileName, int IfCtrlTime, TDateTime tPlayBeginTime, TDateTime tPlayEndTime)
	{
		if(PCamera==0)
		{
			return -111;
		}
		return CameraRecFileStartDown(PCamera, sFileName, IfCtrlTime,tPlayBeginTime,tPlayEndTime);
	}
	
	/**
	 * 停止下载录像文件
	 * @param iDownloadId
	 * @return
	 */
	public int Stream_CameraRecFileStopDown(int iDownloadId)
	{
		if(PCamera==0)
		{
			return -111;
		}	
		return CameraRecFileStopDown(PCamera, iDownloadId);
	}
	
	
	/**
	 *   查询录像文件下载状态
	 * @param iDownloadId
	 * @return  下载状态
	 */
	public int Stream_CameraRecFileQueryState(int iDownloadId)
	{
		if(PCamera==0)
		{
			return -111;
		}	
		return CameraRecFileQueryState(PCamera, iDownloadId);
	}
	
	
	/**
	 *   录像文件下载进度
	 * @param iDownloadId
	 * @return  下载进度
	 */
	public int Stream_CameraRecFileGetPercent(int iDownloadId)
	{
		if(PCamera==0)
		{
			return -111;
		}	
		return CameraRecFileGetPercent(PCamera, iDownloadId);
	}
	
	/**
	 * 获取下载的录像文件的帧头信息和帧数据
	 * @param iDownloadId
	 * @param tFrameInfo
	 * @param iTimeout
	 * @return  不為null時為音視頻流數據
	 */
	public byte[] Stream_CameraRecFileGetFrame(int iDownloadId, int iTimeout, TMediaFrameInfo tFrameInfo)
	{
		if(PCamera==0)
		{
			return null;
		}
		return CameraRecFileGetFrame(PCamera, iDownloadId, iTimeout, tFrameInfo);	
	}
	
	/**
	 * 给指定用户授权X设备
	 * @param in_pDevId 设备Id
	 * @param in_pPopIdTable 授权X设备的用户权限
	 * @param in_pAccepterUserIdTable 被授权用户的Id
	 * @return
	 */
	public int EMPDevEmpower(int PMonClient, String in_pDevId, String in_pPopIdTable, String in_pAccepterUserIdTable)
	{
		// -1 is the no-client code for most of the authorisation, coordinate and alarm wrappers
		// that follow; those returning an object or a string give null instead.
		if(hMonClient==0)
		{
			return -1;
		}
		return CLTEMPDevEmpower(hMonClient,in_pDevId, in_pPopIdTable, in_pAccepterUserIdTable);
	}
	
	/**
	 * 删除指定用户X设备的授权
	 * @param in_pDevId
	 * @param in_pAccepterUserIdTable 被授权用户的Id
	 * @return
	 */
	public int CancelDevEmpower(int PMonClient, String in_pDevId, String in_pAccepterUserIdTable)
	{
		if(hMonClient==0)
		{
			return -1;
		}
		return CLTCancelDevEmpower(hMonClient,in_pDevId,in_pAccepterUserIdTable);
	}
	
	/**
	 * 查询设备被授权的用户列表
	 * @param in_pDevId
	 * @return
	 */
	public int QueryDevAccepterUserList(int PMonClient, String in_pDevId)
	{
		if(hMonClient==0)
		{
			return -1;
		}
		return CLTQueryDevAccepterUserList(hMonClient,in_pDevId);
	}
	
	public TAccepterUser GetAccepterUserByIndex(int index)
	{
		// Takes only an index, with no client or list handle, and fills the shared
		// tempAccepterUser.
		return CLTGetAccepterUserByIndex(index,tempAccepterUser);
	}
	
	public int ReleaseDevAccepterUserList()
	{
		return CLTReleaseDevAccepterUserList();
	}
	
	/**
	 * 查询X设备被授权的用户Id列表
	 * @param in_pDevId
	 * @return
	 */
	public String QueryDevEmpowerUserId(int PMonClient, String in_pDevId)
	{
		if(hMonClient==0)
		{
			return null;
		}
		return CLTQueryDevEmpowerUserId(hMonClient,in_pDevId);		
	}
	/**
	 * 设置设备坐标
	 * @param in_pDevId 设备ID
	 * @param in_iLongitude 经度
	 * @param in_iLatitude 纬度
	 * @return
	 */
	public int CoordinateSetDevCoor(int PMonClient, String in_pDevId, int in_iLongitude, int in_iLatitude)
	{
		if(hMonClient==0)
		{
			return -1;
		}
		return CLTCoordinateSetDevCoor(hMonClient,in_pDevId,in_iLongitude,in_iLatitude);
	}
	/**
	 * 删除设备坐标
	 * @param in_pDevId
	 * @return
	 */
	public int CoordinateDelDevCoor(int PMonClient, String in_pDevId)
	{
		if(hMonClient==0)
		{
			return -1;
		}
		return CLTCoordinateDelDevCoor(hMonClient,in_pDevId);
	}
	
	public int ARMSetAlarm(int PMonClient, String in_pDevId,String in_pAlarmTypeTable)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		return CLTARMSetAlarm(hMonClient,in_pDevId,in_pAlarmTypeTable);
	}

	public int ARMSetAlarmEx(int PMonClient, String in_pDevId,String in_pAlarmTypeTable, String sToken)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		return CLTARMSetAlarmEx(hMonClient,in_pDevId,in_pAlarmTypeTable, sToken);
	}
	
	public int ARMCancelAlarm(int PMonClient, String in_pDevId)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		return CLTARMCancelAlarm(hMonClient,in_pDevId);
	}
	
	public int ARMSetNotifyParam(int PMonClient, String in_pDevId, int iNotifyType, String in_pNotifyParam)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		return CLTARMSetNotifyParam(hMonClient,in_pDevId, iNotifyType, in_pNotifyParam);
	}
	
	public int CancelNotifyParam(int PMonClient, String in_pDevId, int iNotifyType, String in_pNotifyParam)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		return CLTARMCancelNotifyParam(hMonClient,in_pDevId, iNotifyType, in_pNotifyParam);
	}
	
	public TAlarmSetInfor Client_QueryArmInfo(int PMonClient, String in_pDevId)
	{
		if(hMonClient == 0)
		{
			return null;
		}
		// A fresh TAlarmSetInfor per call.
		return CLTARMArmQueryArmInfo(hMonClient,in_pDevId,new TAlarmSetInfor());
	}
	
	public int Client_ARMSetAlarmAction(int PMonClient, String in_pDevId,
			int iActionType, int iStopType, int iPhotoSpaceTime,
			int iActionTotalTime, int iPtzCruiseId)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		return CLTARMSetAlarmAction(hMonClient,in_pDevId,
						iActionType,iStopType,iPhotoSpaceTime, iActionTotalTime, iPtzCruiseId);
	}
	
	
	
	public int Client_ARMCancelAlarmAction(int PMonClient, String in_pDevId,int iActionType)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		return CLTARMCancelAlarmAction(hMonClient,in_pDevId,iActionType);
	}
	
	/**
	 * 阻塞模式获取服务器push消息
	 * @param PMonClient
	 * @param iTimeout 超时时间
	 * @return
	 */
	public int Client_GetPushMsg(int PMonClient, int iTimeout)
	{
		// Unlike the other Client wrappers, this uses the caller's PMonClient, not hMonClient. 0
		// gives -100, any negative native result is flattened to -101, and zero or positive
		// results pass through.
		if(PMonClient == 0)
		{
			LogOut.e("Client_GetPushMsg", "NewAllStreamParser Client_GetPushMsg PMonClient<=0." + PMonClient);
			return -100;
		}
		int iRet = CLTGetPushMsg(PMonClient,iTimeout);
		
		if(iRet < 0)
		{
			return -101;
		}
		return iRet;
		
	}
	/**
	 * 获取服务器推送的告警信息消息后，根据消息类型再调用此函数获取告警推送信息
	 * @param PMonClient
	 * @return
	 */
	public TAlarmPushInfor Client_GetPushAlarmInfo(int PMonClient)
	{
		if(hMonClient == 0)
		{
			return null;
		}
		// Only the existence of a client is checked; the handle is not passed, and a fresh
		// TAlarmPushInfor is filled per call.
		return CLTGetPushAlarmInfo(new TAlarmPushInfor());
	}
	
	/**
	 * 获取修改前的节点信息
	 * @param PMonClient
	 * @return
	 */
	public TFileListNode Client_GetModifyNode(int PMonClient)
	{
		if(hMonClient == 0)
		{
			return null;
		}
		// As above, the client must exist but is not passed, and a fresh TFileListNode is used per
		// call.
		return CLTGetModifyNode(new TFileListNode());
	}
	
	public int Client_ForgetPwd(int PMonClient,String in_pUserId)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		return CLTForgetPwd(hMonClient,in_pUserId);
	}
	/**
	 * 检测账号组权限
	 * @param PMonClient
	 * @param iPopId 权限Id
	 * @return 
	 */
	public int Client_CheckGlobalPop(int PMonClient,int iPopId)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		// Resolves to the int overload of CLTCheckGlobalPop; a String overload is also declared.
		return CLTCheckGlobalPop(hMonClient, iPopId); 
	}
	
	/**
	 * 检测用户拥有指定设备的操作权限
	 * @param PMonClient
	 * @param tmpFileListNode
	 * @param iPopId 权限Id
	 * @return
	 */
	public int Client_CheckDevPop(int PMonClient,TFileListNode tmpFileListNode,int iPopId)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		// Resolves to the int overload of CLTCheckDevPop.
		return CLTCheckDevPop(hMonClient, tmpFileListNode, iPopId);
	}

	/**
	 * 免激活的注册
	 * @param PMonClient
	 * @param in_pClientId 客户端的唯一标识
	 * @param in_iClientType 客户端类型
	 * @param in_pUserId 用户ID
	 * @param in_pUserPwd 账号密码
	 * @param in_pFindPwdEmail 找回密码邮箱
	 * @param in_pUserName 用户真实姓名
	 * @param in_pLinkTelno 联系方式
	 * @return 
	 */
	public int Client_RegisterAccountByNoActive(int PMonClient,String in_pClientId,
			int in_iClientType,String in_pUserId,String in_pUserPwd,String in_pFindPwdEmail,String in_pUserName,String in_pLinkTelno)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		
		// The V2 method below differs only in the added identity-card argument.
		return CLTRegisterAccountByNoActive(hMonClient,in_pClientId,
				in_iClientType,in_pUserId,in_pUserPwd,in_pFindPwdEmail,in_pUserName,in_pLinkTelno);
	}
	
	/**
	 * 免激活的注册
	 * @param PMonClient
	 * @param in_pClientId 客户端的唯一标识
	 * @param in_iClientType 客户端类型
	 * @param in_pUserId 用户ID
	 * @param in_pUserPwd 账号密码
	 * @param in_pFindPwdEmail 找回密码邮箱
	 * @param in_pUserName 用户真实姓名
	 * @param in_pLinkTelno 联系方式
	 * @param in_pIdentityCard 身份证号
	 * @return
	 */
	public int Client_RegisterAccountByNoActiveV2(int PMonClient,String in_pClientId,
			int in_iClientType,String in_pUserId,String in_pUserPwd,String in_pFindPwdEmail,String in_pUserName,String in_pLinkTelno,String in_pIdentityCard)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		
		return CLTRegisterAccountByNoActiveV2(hMonClient,in_pClientId,
				in_iClientType,in_pUserId,in_pUserPwd,in_pFindPwdEmail,in_pUserName,in_pLinkTelno,in_pIdentityCard);
	}
	
	/**
	 * 查询用户注册时填写的邮箱地址
	 * @param PMonClient
	 * @param in_pUserId
	 * @return
	 */
	public String Client_QueryRegEmail(int PMonClient,String in_pUserId)
	{
		if(hMonClient == 0)
		{
			return "";
		}
		
		// An empty string, not null, when no client exists, matching GetLastError.
		return CLTQueryRegEmail(hMonClient,in_pUserId);
	}
	
	/**
	 * 发送重置账号密码到用户注册时填写的邮箱地址
	 * @param PMonClient
	 * @param in_pUserId
	 * @return
	 */
	public int Client_SendResetPasswordEmail(int PMonClient,String in_pUserId)
	{
		if(hMonClient == 0)
		{
			return -1;
		}
		
		return CLTSendResetPasswordEmail(hMonClient,in_pUserId);
	}

	/**
	 * 启动设备搜索
	 * @param waittime 等待的时间 （秒）
	 * @return
	 */
	public int Client_StartSearchDev(int waittime)
	{
		int index = 0;
		// One poll per two seconds of waittime, with a minimum of one. waittime 10 gives 5 polls;
		// waittime 1 gives 0, which is raised to 1.
		int needindex = waittime/2;
		if(needindex <= 0)
		{
			needindex = 1;
		}

		// Needs no client handle. The search handle is kept in PSearchClient for
		// Client_GetSearchDevTable and Client_StopSearchDev.
		PSearchClient = CLTStartSearchDev();
		LogOut.i("CLTStartSearchDev", "CLTStartSearchDev :"+PSearchClient);
		if(PSearchClient != 0)
		{
			
			int ret = 0;
			while(index < needindex)
			{
				// Returns as soon as a poll reports a positive count. An InterruptedException is
				// printed and the loop moves on to the next poll, so the wait is not cut short.
				try {
					Thread.sleep(2000);
					ret = CLTGetSearchDevTable(PSearchClient);
					if(ret > 0)
					{
						return ret;
					}
				} catch (Exception ex) {
					ex.printStackTrace();  
				} 
				index++;
			}
			// After the last poll the table is queried once more, and that result, zero included,
			// is returned.
			return CLTGetSearchDevTable(PSearchClient);
		}
		else
		{
			return -1;
		}
	}

	public int Client_StartSearchDevEx()
	{
		int index = 0;


		if (hMonClient == 0) {
			return -2;
		}
		// Requires a client, with -2 otherwise. It allows up to 8 polls two seconds apart, about
		// 16 seconds, before the final query. Only a positive handle counts as started here.
		PSearchClient = CLTStartSearchDevEx(hMonClient);

		if(PSearchClient > 0)
		{
			int ret = 0;
			while(index < 8)
			{
				try {
					Thread.sleep(2000);
					ret = CLTGetSearchDevTable(PSearchClient);
					if(ret > 0)
					{
						return ret;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				index++;
			}
			return CLTGetSearchDevTable(PSearchClient);
		}
		else
		{
			return -1;
		}
	}


	public int Client_StartSearchDev()
	{
		if (hMonClient == 0) {
			return -2;
		}
		// Starts the search and returns at once: 1 if a handle was obtained, -1 otherwise. Results
		// are read later through Client_GetSearchDevTable.
		PSearchClient = CLTStartSearchDevEx(hMonClient);
		if(PSearchClient != 0)
		{
			return 1;
		}
		else
		{
			return -1;
		}
	}
	
	public int Client_GetSearchDevTable()
	{
		if(PSearchClient != 0)
		{
			return CLTGetSearchDevTable(PSearchClient);
		}
		return -1;
		
	}
	
	public TSearchDev Client_SearchDevByIndex(int index)
	{
		// No handle check; a new TSearchDev is filled for each index.
		return CLTSearchDevByIndex(index,new TSearchDev());
		
	}
	
	/**
	 * 停止搜索设备
	 * @return
	 */
	public int Client_StopSearchDev()
	{
		if(PSearchClient != 0)
		{
			return CLTStopSearchDev(PSearchClient);
		}
		return -1;
		
	}
	
	/**
	 * 修改设备ip
	 * @param in_dwVendorId 搜出的设备的厂商ID
	 * @param in_pDevId  设备id
	 * @param in_pAdapterMac 网卡mac
	 * @param in_pOldIpaddr 旧的设备ip
	 * @param in_pNewIpaddr 新的ip地址
	 * @param in_pNewNetmask  新的子网掩码
	 * @param in_pNewGateway 新的网关
	 * @return
	 */
	public int Client_ModifyDevIpaddr(int in_dwVendorId,String in_pDevId,String in_pAdapterMac,String in_pOldIpaddr,
			String in_pNewIpaddr,String in_pNewNetmask,String in_pNewGateway)
	{
		// No client or search handle is passed: the device is addressed by vendor id, device id
		// and adapter MAC, as in the DHCP, password and name methods below.
		return CLTModifyDevIpaddr(in_dwVendorId,in_pDevId,in_pAdapterMac,in_pOldIpaddr,
				in_pNewIpaddr,in_pNewNetmask,in_pNewGateway);
	}
	
	/**
	 * 启用/禁用网卡的dhcp功能
	 * @param in_dwVendorId 搜出的设备的厂商ID
	 * @param in_pDevId 设备id
	 * @param in_pAdapterMac 网卡mac
	 * @param in_pAdapterName 网卡名字
	 * @param in_bEnable 是否启用dhcp
	 * @return
	 */
	public int Client_EnableDevDhcp(int in_dwVendorId,String in_pDevId,String in_pAdapterMac,
			String in_pAdapterName,int in_bEnable)
	{
		return CLTEnableDevDhcp(in_dwVendorId,in_pDevId,in_pAdapterMac,in_pAdapterName,in_bEnable);
	}

	
	public int Client_ModifyDevPwd(int in_dwVendorId,String in_pDevId,String in_pAdapterMac,
            String in_pOldPwd,String in_pNewPwd)
	{
		return CLTModifyDevPwd(in_dwVendorId,in_pDevId,in_pAdapterMac,in_pOldPwd,in_pNewPwd);
	}
	
	/**
	 * 修改设备名字
	 * @param in_dwVendorId 搜出的设备的厂商ID
	 * @param in_pDevId 设备id
	 * @param in_pAdapterMac 网卡mac
	 * @param in_pDevName 新的设备名字
	 * @return
	 */
	public int Client_ModifyDevName(int in_dwVendorId,String in_pDevId,String in_pAdapterMac,String in_pDevName)
	{
		return CLTModifyDevName(in_dwVendorId,in_pDevId,in_pAdapterMac,in_pDevName);
	}
	
	/**
	 * 获取客户端服务器配置的所有厂商信息数量
	 * @param PMonClient
	 * @return
	 */
	public int Client_GetQueryMnVendor(int PMonClient)
	{
		// No client check; 0 is passed through to the native side when no client exists.
		return CLTGetQueryMnVendor(hMonClient);
	}
	
	/**
	 * 获取厂商信息
	 * @param index
	 */
	public TVendor Client_GetMnVendor(int index)
	{
		// Fills the shared tempVendor.
		return CLTGetMnVendor(index,tempVendor);
	}
	
	
	/**
	 * 查询节点的信息
	 * @param PMonClient
	 * @param FileListNodeobj 节点指针
	 */
	public TDevNodeInfor Client_QueryDevNodeInfo(int PMonClient,TFileListNode FileListNodeobj)
	{
		if(hMonClient==0)
		{			
			return null;
		}
		return CLTQueryDevNodeInfo(hMonClient, FileListNodeobj, new TDevNodeInfor());
	}
	
	
	public int Client_ModifyDevNodeInfo(int PMonClient,TFileListNode FileListNodeobj,TDevNodeInfor DevNodeInforobj)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTModifyDevNodeInfo(hMonClient, FileListNodeobj, DevNodeInforobj);	
	}
	
	public int Client_ModifyDevPwd(int PMonClient,String pDevId, String pDevOldPwd, String pDevNewPwd)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		// This overload goes through the client handle; the five-argument Client_ModifyDevPwd
		// addresses the device by vendor id and adapter MAC instead.
		return CLTModifyDevPwd(hMonClient, pDevId, pDevOldPwd, pDevNewPwd);	
	}
	
	public int Client_AddP2pCloudDev(int PMonClient,TFileListNode tmpFileListNode,String pNodeName,String pDevId, String pDevUsername,String pDevPwd, int iChNo,int streamtype)
	{
		// -1 is the no-client code for the P2P and direct add and modify wrappers in this group;
		// otherwise the native result is returned.
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTAddP2pCloudDev(hMonClient, tmpFileListNode, pNodeName, pDevId, pDevUsername,pDevPwd, iChNo,streamtype);	
	}
	
	public int Client_AddP2pCloudCamera(int PMonClient,TFileListNode tmpFileListNode,String pNodeName,String pDevId, String pDevUsername,String pDevPwd, int iChNo,int streamtype)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTAddP2pCloudCamera(hMonClient, tmpFileListNode, pNodeName, pDevId, pDevUsername,pDevPwd, iChNo,streamtype);	
	}
	
	public int Client_AddDirectDev(int PMonClient,TFileListNode tmpFileListNode,String pNodeName,int dwVendorId, String pAddress,int devport,String pDevUser,String pDevPwd, int iChNo,int streamtype)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTAddDirectDev(hMonClient, tmpFileListNode, pNodeName, dwVendorId, pAddress, devport, pDevUser,pDevPwd, iChNo,streamtype);	
	}
	
	public int Client_AddDirectCamera(int PMonClient,TFileListNode tmpFileListNode,String pNodeName,int dwVendorId, String pAddress,int devport,String pDevUser,String pDevPwd, int iChNo,int streamtype)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTAddDirectCamera(hMonClient, tmpFileListNode, pNodeName, dwVendorId, pAddress, devport, pDevUser,pDevPwd, iChNo,streamtype);
	}
	
	public int Client_ModifyDirectCamera(int PMonClient,TFileListNode tmpFileListNode,String pNodeName,int dwVendorId, String pAddress,int devport,String pDevUser,String pDevPwd, int iChNo,int in_bIfModStreamNo,int streamtype)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTModifyDirectCamera(hMonClient, tmpFileListNode, pNodeName, dwVendorId, pAddress, devport, pDevUser,pDevPwd, iChNo,in_bIfModStreamNo,streamtype);
	}
		
	
	public int Client_ModifyDirectDev(int PMonClient,TFileListNode tmpFileListNode,String pNodeName,int dwVendorId,String pAddress,int devport,String pDevUser,String pDevPwd,int in_bIfModStreamNo,int streamtype)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTModifyDirectDev(hMonClient, tmpFileListNode, pNodeName, dwVendorId, pAddress, devport, pDevUser,pDevPwd,in_bIfModStreamNo,streamtype);
	}
	
	public int Client_ModifyP2pCloudDev(int PMonClient,TFileListNode tmpFileListNode,String pNodeName,String pDevId, String pDevUsername,String pDevPwd, int in_bIfModStreamNo,int streamtype)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTModifyP2pCloudDev(hMonClient, tmpFileListNode, pNodeName, pDevId, pDevUsername,pDevPwd, in_bIfModStreamNo,streamtype);	
	}
	
	public int Client_ModifyP2pCloudCamera(int PMonClient,TFileListNode tmpFileListNode,String pNodeName,String pDevId, String pDevUsername,String pDevPwd,int iChNo, int in_bIfModStreamNo,int streamtype)
	{
		if(hMonClient==0)
		{			
			return -1;
		}
		return CLTModifyP2pCloudCamera(hMonClient, tmpFileListNode, pNodeName, pDevId, pDevUsername,pDevPwd, iChNo,in_bIfModStreamNo,streamtype);	
	}
	
	/**
	 * 获取设备网络配置
	 * @return 
	 */
	public TDevIpInfo CameraGetIpConfig()
	{
		if(PCamera != 0)
		{
			LogOut.d("CameraGetIpConfig", "开始获取设备Ip地址");
			// A fresh TDevIpInfo per call, with null when no camera exists.
			return CameraGetIpConfig(PCamera, new TDevIpInfo());
		}else {
			LogOut.e("CameraGetIpConfig", "未创建摄像机ID");
			return null;
		}
	}
	
	/**
	 * 设置设备网络配置
	 * @param tempTDevIpInfo
	 * @return
	 */
	public int CameraSetIpConfig(TDevIpInfo tempTDevIpInfo)
	{
		if(PCamera != 0)
		{
			LogOut.d("CameraSetIpConfig", "开始设置设备Ip地址");
			return CameraSetIpConfig(PCamera, tempTDevIpInfo);
		}else {
			LogOut.e("CameraSetIpConfig", "未创建摄像机ID");
			// 0, not -1, marks a missing camera here, as it does for CameraSetDevTime,
			// CameraFormateStorage, CameraSetWIFIConfig, CameraSearchWifiAp and
			// CameraSetDevPassword.
			return 0;
		}

	}
	
	/**
	 * 获取设备时间
	 * @return
	 */
	public TDateTime CameraGetDevTime()
	{
		if(PCamera != 0)
		{
			LogOut.d("CameraGetIpConfig", "开始获取设备时间");
			// A fresh TDateTime per call.
			return CameraGetDevTime(PCamera, new TDateTime());
		}else {
			LogOut.e("CameraGetIpConfig", "未创建摄像机ID");
			return null;
		}
	}
		
	/**
	 * 设置设备时间
	 * @param tDateTime
	 * @return
	 */
	public int CameraSetDevTime(TDateTime tDateTime)
	{
		if(PCamera != 0)
		{
			return CameraSetDevTime(PCamera, tDateTime);
		}else {
			LogOut.e("CameraSetDevTime", "未创建摄像机ID");
			return 0;
		}
	}

	/**
	 * 获取设备储存
	 * @return
	 */
	public TDevStorageInfo CameraGetDevStorage()
	{
		if(PCamera != 0)
		{
			LogOut.d("TDevStorageInfo", "开始获取设备储存");
			// A fresh TDevStorageInfo per call.
			return CameraGetDevStorage(PCamera, new TDevStorageInfo());
		}else {
			LogOut.e("TDevStorageInfo", "未创建摄像机ID");
			return null;
		}
	}

	/**
	 * 格式化设备储存
	 * @return
	 */
	public int CameraFormateStorage(int iSerialNo)
	{
		if(PCamera != 0)
		{
			LogOut.d("CameraFormateStorage", "开始格式化设备");
			return CameraFormateStorage(PCamera, iSerialNo);
		}else {
			LogOut.e("CameraFormateStorage", "未创建摄像机ID");
			return 0;
		}
	}
	
	/**
	 * 获取设备编码信息
	 * @return
	 */
	public TDevCodeInfo CameraGetDevCode(int iChNo)
	{
		if(PCamera != 0)
		{
			// The log shows the channel one-based (iChNo+1), while the native call receives iChNo
			// as given.
			LogOut.d("CameraGetDevCode", "开始获取设备第"+(iChNo+1)+"通道的编码信息");
			return CameraGetDevCode(PCamera,iChNo, new TDevCodeInfo());
		}else {
			LogOut.e("CameraGetDevCode", "未创建摄像机ID");
			return null;
		}
	}
	
	/**
	 * 获取设备Wifi 配置
	 * @return
	 */
	public TDevWifiInfor CameraGetWIFIConfig()
	{
		if(PCamera != 0)
		{
			// A fresh TDevWifiInfor per call.
			return CameraGetWIFIConfig(PCamera, new TDevWifiInfor());
		}else {
			return null;
		}
	}

	
	
	
	/**
	 * 设置设备Wifi配置
	 * @param DevWifiInforobj
	 * @return
	 */
	public int CameraSetWIFIConfig(TDevWifiInfor DevWifiInforobj)
	{
		if(PCamera != 0)
		{
			return CameraSetWIFIConfig(PCamera, DevWifiInforobj);
		}else {
			return 0;
		}
		
	}
	
	public TWifiApInfor CLTGetWifiApInfo(int index)
	{
		// Public wrapper sharing its name with the private native. It fills the shared
		// tempTWifiApInfor and needs no camera.
		return CLTGetWifiApInfo(index,tempTWifiApInfor);
	}
	
	/**
	 * 请求设备进行搜索
	 * @return
	 */
	public int CameraSearchWifiAp()
	{
		if(PCamera != 0)
		{
			return CameraSearchWifiAp(PCamera);
		}else {
			return 0;
		}
		
	}

	/**
	 * 设备端修改登陆密码
	 * @param userName 用户名
	 * @param in_pOldPwd 旧密码
	 * @param in_pNewPwd 新密码
	 * @return
	 */
	public int CameraSetDevPassword(String userName,String in_pOldPwd,String in_pNewPwd)
	{
		if(PCamera != 0)
		{
			return CameraSetDevPassword(PCamera,userName,in_pOldPwd,in_pNewPwd);
		}else {
			return 0;
		}
	}
	public int Client_AlarmRecordQuery(int PMonClient,String in_pQueryDevId,int in_iQueryAlarmEvent,
   			Date_Time Starttimeobj,Date_Time Endtimeobj)
	{
		if(hMonClient!=0)
		{
			// 0 for a missing client here and in Client_AlarmRecordQueryAll. The release, delete
			// and notify-parameter wrappers use -1, and the record walker returns null.
			return CLTAlarmRecordQuery(hMonClient, in_pQueryDevId, in_iQueryAlarmEvent, Starttimeobj, Endtimeobj);
		}
		return 0;		
	}
	
	public int Client_AlarmRecordQueryAll(int PMonClient,String in_pQueryDevId)
	{
		if(hMonClient!=0)
		{
			return CLTAlarmRecordQueryAll(hMonClient,in_pQueryDevId);
		}
		return 0;		
	}
	
	public int Client_AlarmRecordRelease(int PMonClient,int pAlarmRecord)
	{
		if(hMonClient==0){
			return -1;
		}
		return CLTAlarmRecordRelease(hMonClient,pAlarmRecord);
	}
	
	public TAlarmPushInfor Client_AlarmRecordGetNext(int PMonClient,int pAlarmRecord)
	{
		if(hMonClient==0){
			return null;
		}		
		// Fills the shared tempAlarmPushInfor_Record.
		return CLTAlarmRecordGetNext(hMonClient, pAlarmRecord,tempAlarmPushInfor_Record);		
	}
	
	public int Client_AlarmRecordDelete(int PMonClient,String in_pAlarmRecordId)
	{
		if(hMonClient==0){
			return -1;
		}		
		return CLTAlarmRecordDelete(hMonClient, in_pAlarmRecordId);		
	}
	
	public int Client_AlarmRecordDeleteAll(int PMonClient,int iDelMode, String in_pDevId)
	{
		if(hMonClient==0){
			return -1;
		}		
		return CLTAlarmRecordDeleteAll(hMonClient,iDelMode,in_pDevId);		
	}
	
	public int Client_GetClientAlarmNotifyParam()
	{
		if(hMonClient==0){
			return -1;
		}		
		return CLTGetClientAlarmNotifyParam(hMonClient);	
	}
	
	public int Client_SetClientAlarmNotifyParam(int iIfMsgNotify)
	{
		if(hMonClient==0){
			return -1;
		}		
		return CLTSetClientAlarmNotifyParam(hMonClient, iIfMsgNotify);	
	}
	
	public int Client_DevGroupAddDevGroup(int PMonClient,String in_pDevGroupId, String in_pAuthPwd)
	{
		if(hMonClient==0){
			return -1;
		}		
		return CLTDevGroupAddDevGroup(hMonClient,in_pDevGroupId,in_pAuthPwd);	
	}
	
	public int Client_DevGroupDelDevGroup(int PMonClient,String in_pDevGroupId)
	{
		if(hMonClient==0){
			return -1;
		}		
		return CLTDevGroupDelDevGroup(hMonClient,in_pDevGroupId);	
	}
	
	public int Client_DevGroupQueryDevGroupList(int PMonClient)
	{
		if(hMonClient==0){
			return -1;
		}		
		return CLTDevGroupQueryDevGroupList(hMonClient);	
	}
	
	public int Client_DevGroupListRelease(int pDevGroupList)
	{
		// No client check; only the list handle is passed, as in the two group-list methods below.
		return CLTDevGroupListRelease(pDevGroupList);	
	}
	
	public TGroupInfor Client_DevGroupListGetNextData(int pDevGroupList)
	{		
		// Fills the shared tempGroupInfor.
		return CLTDevGroupListGetNextData(pDevGroupList,tempGroupInfor);	
	}
	
	public int Client_DevGroupListGetFirsNodetPos(int pDevGroupList)
	{
		return CLTDevGroupListGetFirsNodetPos(pDevGroupList);	
	}
	
	/**
     * 客户端提供获取绑定登录用户的接口
     * @return 绑定登录用户状态，未创建客户端时为-9
     */
	public int Client_CLTGetBindLoginUser(int PMonClient)
	{
		if(hMonClient==0)
		{			
			return -9;
		}
		return CLTGetBindLoginUser(hMonClient);
	}
	
	/**
     * 客户端实现绑定登录用户的功能
     * @return 未创建客户端时为-9
     */
	public int Client_CLTSetBindLoginUser(int PMonClient,int bIfBindLogin)
	{
		if(hMonClient==0)
		{			
			return -9;
		}
		return CLTSetBindLoginUser(hMonClient,bIfBindLogin);
	}
	
	/**
     * 客户端提供获取设备是否限制添加项目权限的接口
     * @param sDevId 设备ID
     * @return 未创建客户端时为-9
     */
	public int Client_CLTGetDevLimitAddPop(int PMonClient,String sDevId)
	{
		if(hMonClient==0)
		{			
			return -9;
		}
		return CLTGetDevLimitAddPop(hMonClient,sDevId);
	}
	
	/**
     * 客户端提供设置设备是否限制添加项目权限的接口
     * @param sDevId 设备ID
     * @return 未创建客户端时为-9
     */
	public int Client_CLTSetDevLimitAddPop(int PMonClient,String sDevId,int iIfLimitAddPop)
	{
		if(hMonClient==0)
		{			
			return -9;
		}
		return CLTSetDevLimitAddPop(hMonClient,sDevId,iIfLimitAddPop);
	}
	
	/**
     * 请求摄像机I帧
     * @return 返回值
     */
	public int Camera_RequForceIFrame()
	{
		if(PCamera==0)
		{			
			return -9;
		}
		return CameraRequForceIFrame(PCamera);
	}
	
	
	/**
	 * 创建客户端Monitor
	 * @param sServerAddr
	 * @param iServerPort
	 * @return
	 */
	public synchronized int RTS_CreateClient(String sServerAddr, int iServerPort)
	{
		// Returns the existing handle instead of making a second client. Flags or settings changed
		// since creation do not apply until RTS_DestroyClient or ClientCleanup resets hMonClient.
		if (hMonClient != 0){
			return hMonClient;
		}
		// A null address or port 0 is rejected with 0, the failure value, before any native call.
		if(sServerAddr==null || iServerPort==0)
		{
			return 0;
		}

		// Calls the four-argument RTSCreateClientEx with in_usLocalDevUdp and in_headType.
		hMonClient = RTSCreateClientEx(sServerAddr, iServerPort, in_usLocalDevUdp, in_headType);
		// a new client is neither connected nor logged in yet
		bIfConnServer = bIfLoginServer = false;
		if(hMonClient==0)
		{
			LogOut.e("NewAllStreamParser", "RTS_CreateClient CLTCreateClient fail.");
			return hMonClient;
		}
		LogOut.i("NewAllStreamParser", "RTS_CreateClient success, hMonClient is: "+ hMonClient + ",sClientCustomFlag="+ sClientCustomFlag);

		// Vendor and client flags are applied exactly as in CreateClient.
		if (!TextUtils.isEmpty(CustomFlag)){
			CLTSetVendorClientFlagEx(hMonClient,sDevVendorFlag, sClientCustomFlag,CustomFlag,clientFlagNum);
		}
		else
		{
			// 客户自定义标记
			CLTSetVendorClientFlag(hMonClient, sDevVendorFlag, sClientCustomFlag);
		}
		return hMonClient;
	}
	/**
	 * 客户端反初始化
	 */
	public int RTS_DestroyClient()
	{
		int ret = -1;
		if(hMonClient==0)
		{
			// 1 when there is nothing to destroy; otherwise the native result is returned.
			return 1;
		}
		Log.d("RTS_DestroyClient", "RTS_DestroyClient");
		// Unlike ClientCleanup, this neither disconnects first nor clears bIfConnServer and
		// bIfLoginServer; it also resets saveModeisRun.
		ret = RTSDestroyClient(hMonClient);
		hMonClient = 0;
		saveModeisRun = false;
		return ret;
	}

	/***
	 * 销毁摄像机
	 * @return
	 */
	public int RTS_DestroyCamera()
	{
		// Distinct codes tell the cases apart: 1 means no client, 2 means no camera and 0 means
		// destroyed.
		if(hMonClient == 0){
			return 1;
		}
		if(PCamera==0)
		{
			return 2;
		}
		RTSDestroyCamera(hMonClient, PCamera);
		PCamera = 0;
		return 0;
	}
	
	/**
	 * 创建摄像机
	 * @param iVendorId
	 * @param sDevAddr
	 * @param iDevPort
	 * @param sDevUserName
	 * @param sDevPwd
	 * @param iChNo
	 * @param iStreamNo
	 * @return
	 */
	public int RTS_CreateCameraOfAddr(int iVendorId, String sDevAddr, int iDevPort,
									  String sDevUserName, String sDevPwd, int iChNo, int iStreamNo)
	{
		if (hMonClient == 0) {
			return 0;
		}
		// Returns the existing handle if a camera is present, 0 without a client or on failure,
		// and otherwise the new handle. Create_Camera turns the new handle into 1.
		if (PCamera != 0) {
			return PCamera;
		}
		Log.e("iVendorId","iVendorId:"+iVendorId+",sDevAddr:"+sDevAddr+",iDevPort:"+iDevPort+",sDevUserName:"+sDevUserName+",iChNo:"+iChNo+",iStreamNo:"+iStreamNo);
		PCamera = RTSCreateCameraOfAddr(hMonClient, iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
		if (PCamera == 0) {
			return 0;
		}else {
			return PCamera;
		}
	}
	
	public int RTS_CreateCameraOfCloud(int iVendorId, String sDevUmid, String sDevUserName, String sDevPwd,
									   int iChNo, int iStreamNo)
	{
		if (hMonClient == 0) {
			return 0;
		}
		if (PCamera != 0) {
			return PCamera;
		}
		// An empty or null id fails with 0 before any conversion.
		if(TextUtils.isEmpty(sDevUmid)){
			return 0;
		}
		// The id passes through kedaOffset first, so the native call may receive it in rewritten
		// form.
		sDevUmid = kedaOffset(sDevUmid);
		Log.e("iVendorId","iVendorId:"+iVendorId+",sDevUmid:"+sDevUmid+",sDevUserName:"+sDevUserName+",iChNo:"+iChNo+",iStreamNo:"+iStreamNo);
		PCamera = RTSCreateCameraOfCloud(hMonClient, iVendorId, sDevUmid, sDevUserName, sDevPwd, iChNo, iStreamNo);
		if (PCamera == 0) {
			return 0;
		}else {
			return PCamera;
		}
	}
	
	/**
	 * 摄像机打开串口
	 * @param in_iComType 串口类型
	 * @param in_iPortNo 串口号
	 * @param in_iBaudRate 波特率
	 * @param in_iDataBit 数据位数
	 * @param in_iStopBit 停止位
	 * @param in_iCheckBit 校验位
	 * @return
	 */
	public int Camera_ComOpen(int in_iComType,int in_iPortNo,int in_iBaudRate,int in_iDataBit,int in_iStopBit,int in_iCheckBit)
	{
		if(hMonClient == 0)
		{
			// Positive codes signal the missing handles here, 130 for no client and 131 for no
			// camera, unlike the negative codes used elsewhere.
			return 130;
		}
		if(PCamera == 0)
		{
			return 131;
		}
		
		return CameraComOpen(PCamera,in_iComType,in_iPortNo,in_iBaudRate,in_iDataBit,in_iStopBit,in_iCheckBit);
	}
	
	
	/**
	 * 摄像机关闭串口
	 * @param in_iComType 串口类型
	 * @param in_iPortNo 串口号
	 * @return
	 */
	public int Camera_ComClose(int in_iComType,int in_iPortNo)
	{
		if(hMonClient == 0)
		{
			return 130;
		}
		if(PCamera == 0)
		{
			return 131;
		}	
		return CameraComClose(PCamera,in_iComType,in_iPortNo);
	}
	
	
	/**
	 * 摄像机发送串口数据
	 * @param in_iComType 串口类型
	 * @param in_iPortNo 串口号
	 * @param in_jbComDataBuf 串口数据缓冲区
	 * @param in_iComDataLen 串口数据缓冲长度
	 * @return
	 */
	public int Camera_ComSendData(int in_iComType,int in_iPortNo,byte[] in_jbComDataBuf,int in_iComDataLen)
	{
		if(hMonClient == 0)
		{
			return 130;
		}
		if(PCamera == 0)
		{
			return 131;
		}	
		
		return CameraComSendData(PCamera,in_iComType,in_iPortNo,in_jbComDataBuf,in_iComDataLen);
	}
	
	
	/**
	 * 查询系统消息
	 * @param sCustomFlag 自定义标识
	 * @return
	 */
	public int Parser_SMLQuerySysMsgList(String sCustomFlag)
	{
		if(hMonClient == 0)
		{
			// 0 serves as both the no-client result and an empty list handle.
			return 0;
		}
		
		return SMLQuerySysMsgList(hMonClient,sCustomFlag);
		
		
	}
	
	/**
	 * 释放系统消息列表
	 * @param iSysMsgList 列表地址
	 * @return
	 */
	public int Parser_SMLRelSysMsgList(int iSysMsgList)
	{
		// A 0 list handle is answered without a native call: 0 for the counters and movers, null
		// for the getters.
		if(iSysMsgList == 0)
		{
			return 0;
		}
		
		return SMLRelSysMsgList(iSysMsgList);		
	}
	
	
	/**
	 * 查询消息数量
	 * @param iSysMsgList 列表地址
	 * @return
	 */
	public int Parser_SMLQueryMsgNum(int iSysMsgList)
	{
		if(iSysMsgList == 0)
		{
			return 0;
		}
		return SMLQueryMsgNum(iSysMsgList);
	}
	
	/**
	 * 指向第一个节点
	 * @param iSysMsgList 列表地址
	 * @return
	 */
	public int Parser_SMLMoveFirstMsg(int iSysMsgList)
	{
		if(iSysMsgList == 0)
		{
			return 0;
		}
		
		return SMLMoveFirstMsg(iSysMsgList);
		
	}
	
	/**
	 * 获取下一条消息
	 * @param iSysMsgList 列表地址
	 * @return
	 */
	public TSystemMsg Parser_SMLGetNextMsg(int iSysMsgList)
	{
		if(iSysMsgList == 0)
		{
			return null;
		}
		// A fresh TSystemMsg per call.
		TSystemMsg tSysMsg = new TSystemMsg();
		return SMLGetNextMsg(iSysMsgList, tSysMsg);
		
	}
	
	
	/**
	 * 查询Videodemo服务器列表
	 * @param tDemoSrvInfo 返回的VideoDemo服务器信息
	 * @param iLangKind 语言类型
	 * @param sCustomFlag
	 * @return 列表地址
	 */
	public int Parser_DLQueryVideodemoList(TDemoSrvInfo tDemoSrvInfo, int iLangKind, String sCustomFlag)
	{
		if(hMonClient == 0)
		{
			return 0;
		}

		LogOut.d("hMonClient", "hMonClient:"+hMonClient);
		// The arguments are reordered for the native call: client, custom flag, language, then the
		// output server info.
		return DLQueryVideodemoList(hMonClient, sCustomFlag, iLangKind, tDemoSrvInfo);
	}
	
	
	/**
	 * 释放列表
	 * @param iDemoList 列表地址
	 * @return
	 */
	public int Parser_DLReleaseList(int iDemoList)
	{
		
		if(iDemoList == 0)
		{
			return 0;
		}
		
		return DLReleaseList(iDemoList);
		
		
	}
	
	
	/**
	 * 指向第一个节点
	 * @param iDemoList 列表地址
	 * @return
	 */
	public int Parser_DLMoveFirstDev(int iDemoList)
	{
		if(iDemoList == 0)
		{
			return 0;
		}
		
		return DLMoveFirstDev(iDemoList);
		
		
	}
	
	
	/**
	 * 指向下一个节点获取节点数据
	 * @param iDemoList 列表地址
	 * @return TDemoDevInfo对象
	 */
	public TDemoDevInfo Parser_DLGetNextDev(int iDemoList)
	{
		if(iDemoList == 0)
		{
			return null;
		}
		
		TDemoDevInfo tDemoDevInfo = new TDemoDevInfo();
		return DLGetNextDev(iDemoList, tDemoDevInfo);
		
		
	}
	
	
	/**
	 * 创建Demo摄像机
	 * @param jsStreamSrvIpaddr 流媒体服务器IP地址，例如"203.0.113.10:5111"
	 * @param jiStreamSrvPort 流媒体服务器端口
	 * @param jsCameraId 本地摄像机标识
	 * @param jiVendorId 厂商类型
	 * @param jiConnMode 流媒体服务器连接模式
	 * @param jsConnParam 连接参数
	 * @return 摄像机地址
	 */
	public int Parser_CreateDemoCamera(String jsStreamSrvIpaddr, int jiStreamSrvPort, String jsCameraId,
			int jiVendorId, int jiConnMode, String jsConnParam)
	{
		if(hMonClient == 0)
		{
			return 0;
		}
		// Same reuse rule as the other create methods: an existing camera is returned rather than
		// replaced.
		if(PCamera != 0)
		{
			return PCamera;
		}
		PCamera = CreateDemoCamera(hMonClient,jsStreamSrvIpaddr,jiStreamSrvPort,
				jsCameraId,jiVendorId,jiConnMode,jsConnParam);
		
		if(PCamera==0)
		{			
			LogOut.e("NewAllStreamParser", "Parser_CreateDemoCamera fail");
			return 0;
		}
		return PCamera;
		
	}
	
	/**
	 * Called only by CreateClient; RTS_CreateClient goes through RTSCreateClientEx instead.
	 */
	private static native int CLTCreateClient(String sServerUrl, int iPort, int iDevListSaveMode);
	/**
	 * 设置客户自定义厂商标识和客户端标记
	 * @param hClient
	 * @param sDevVendorFlag 客户自定义厂商标识
	 * @param sClientCustomFlag 客户端管理专用的客户端标识
	 */
	private static native int CLTSetVendorClientFlag(int hClient, String sDevVendorFlag, String sClientCustomFlag);

	private static native int CLTSetVendorClientFlagEx(int hClient, String sDevVendorFlag,String sClientCustomFlag,String sCustomFlag,  int iClientFlagNum);

	/**
	* 连接Monitor服务器
	* @param hClient
	* @param iTimeout
	* @return
	*/
	private static native int CLTConnectServer(int hClient,int iTimeout);
	/**
	 * 用户登录Monitor服务器
	 * @param hClient
	 * @param sUserName
	 * @param sPassWord
	 * @param DeviceFlag 设备端唯一标识
	 * @return
	 */
	private static native int CLTLogin(int hClient, String sUserName, String sPassWord, String DeviceFlag);


	private static native int CLTLoginEx(int hClient,String sUserName,String sPassWord, String sDeviceFlag, TLoginParam tLoginParam, TLoginBackParam tLoginBackParam);

	private static native String CLTGetMessage(int hClient, int iMessageId);

	private static native int CLTRequestSendSecurityCode(int hClient,String sPhoneNo);

	private static native int CLTRegisterBySecurityCode(int hClient,String sUserName,String sPassWord,String sSecurityCode,int iCheckId,String sDevicesFlag);
		
	private static native int CLTDevListQuery(int hClient,int iQueryNodeId);
	
	private static native int CLTDevListRelease(int hClient,int hDevList);
	
	private static native int CLTDevListMoveFirst(int hClient,int hDevList);
	
	private static native TFileListNode CLTDevListGetNextDevNode(int hClient, int hDevList, TFileListNode tFileListNode);
	
	private static native int CLTLogout(int hClient);
	
	//断开与服务器的链接
	private static native int CLTDisconnectServer(int hClient);
	
	private static native int CLTDestroyClient(int hClient);

	public native int CLTStopClient();
	
	//创建摄像机
	private static native int CreateCamera(int hClient,String sDeviceId);

	private static native int CameraConnect(int hCamera);

	private static native int CameraPlay(int hCamera,int iStreamType,int iMediaType);
	
	private static native int CameraPlayFile(int hCamera,int iMediaType,TVideoFile tVideoFile);
	
	private static native TDevIpInfo CameraGetIpConfig(int hCamera, TDevIpInfo tDevIpInfo);
	
	private static native int CameraSetIpConfig(int hCamera,TDevIpInfo tDevIpInfo);
	
	private static native TDateTime CameraGetDevTime(int hCamera, TDateTime tDateTime);
	
	private static native int CameraSetDevTime(int hCamera,TDateTime tDateTime);
	
	private static native TDevStorageInfo CameraGetDevStorage(int hCamera, TDevStorageInfo tDevStorageInfo);
	
	private static native int CameraFormateStorage(int hCamera,int iSerialNo);
	
	private static native TDevCodeInfo CameraGetDevCode(int hCamera,int iChNo, TDevCodeInfo tDevCodeInfo);
	
	private static native TDevWifiInfor CameraGetWIFIConfig(int hCamera, TDevWifiInfor tDevWifiInfor);
	
	private static native int CameraSetWIFIConfig(int hCamera,TDevWifiInfor tDevWifiInfor);
	
	private static native TWifiApInfor CLTGetWifiApInfo(int iIndex,TWifiApInfor tWifiApInfor);
	
	private static native int CameraSearchWifiAp(int hCamera);
	
	//控制音视频流
	private static native int CameraCtrlMediaStream(int hCamera,int iCtrlOrder,int iMediaType);

	private static native int CameraPlayControl(int hCamera,int iCtrlCode,int iCtrlParam);

	private static native int CameraPtzControl(int hCamera,int iPtzCmd,int iPtzData, int iPtzExtParam1,
												int iPtzExtParam2);

	private static native int CameraPlayBackSpeedControl(int hCamera,int iType,int iLevel);


	/**
	 * Receives the parser instance as well, unlike the audio reader below.
	 */
	private static native TSourceFrame GetNextVideoFrame(NewAllStreamParser parser,int hCamera,byte[] outData, TSourceFrame tSourceFrame);
	
	private static native TSourceFrame GetNextAudioFrame(int hCamera,byte[] outData, TSourceFrame tSourceFrame);
	
	private static native int GetVideoFrameLeft(int hCamera);
	//获取连接状态
	private static native int CameraGetState(int hCamera);
	
	//获取摄像机断开连接原因
	private static native int CameraGetDisconnectCause(int hClient);
	
	//获取摄像机播放状态
	private static native int CameraGetPlayState(int hClient);
	
	private static native int GetClientState(int hClient);
	
	private static native int CLTModifyUserPwd(int hClient,String sUserId, String sOldPassword, String sNewPassword);
	
	/**
	 * Returns a String. Client_AddFileFoldNode reads a non-null result as success, while
	 * Client_AddDevNode hands it back to the caller.
	 */
	private static native String CLTAddDevNode(int hClient, TFileListNode tFileListNode,int iNodeType, String sNodeName,
												int iConnMode,int dwVendorId, String sDevId, String sDevPwd,int iChNo);
	
	private static native String CLTAddDevNodeEx(int hClient, TFileListNode tFileListNode,int iNodeType, String sNodeName,
												int iConnMode,int dwVendorId, String sDevId,String sDevUsername, String sDevPwd,int iChNo,int iStreamType);
	
	private static native  String CLTAddDevNodeExEx(int hClient, TFileListNode tFileListNode,int iNodeType, String sNodeName,
			int iConnMode,int dwVendorId, String sDevId,String sAddress,int devport,String sDevUsername, String sDevPwd,int iChNo,int iStreamType,int iDeviceType);
	
	private static native int CLTModifyNodeName(int hClient, TFileListNode tFileListNode, String sNodeName);
	
	private static native int CLTDelDevNode(int hClient, TFileListNode tFileListNode);
	
	private static native String CLTGetLastError(int hClient);

	private static native int CLTGetLastErrorEx(int hClient);

	private static native TNewVerInfo GetNewVerInfo(int hClient,int iClientType, String sCurVerNo, String sClientCustomFlag,TNewVerInfo tNewVerInfo);
	
	private static native int CameraStartGetAlarmInfo(int hCamera);
	
	private static native int CameraStopGetAlarmInfo(int hCamera);
	
	private static native TAlarmFrame CameraGetAlarmInfo(int hCamera,TAlarmFrame tAlarmFrame);
	
	//查询录像文件
	private static native int CameraSearchRecFile(int hCamera,Date_Time startTime,Date_Time endTime,int iRecFileType);
	
	//指向查询列表开始
	private static native int CameraSearchMoveFirst(int hCamera,int hQueryList);
	
	//释放查询列表资源
	private static native int CameraSearchRelease(int hCamera,int hQueryList);
	
	//遍历查询到的录像列表信息
	private static native TVideoFile CameraGetNextRecFile(int hCamera,int hQueryList, TVideoFile tVideoFile);
	
	//停止视频
	private static native int CameraStop(int hCamera);
	
	//断开摄像机
	private static native int CameraDisconnect(int hCamera);
	
	private static native int DestroyCamera(int hClient, int hCamera);
	
	private static native int TestDestroyCamera(int hClient,int hCamera);
	
	private static native int CLTEMPDevEmpower(int hClient, String in_pDevId, String in_pPopIdTable, String in_pAccepterUserIdTable);
	
	private static native int CLTCancelDevEmpower(int hClient,String in_pDevId,String in_pAccepterUserIdTable);
	
	private static native int CLTQueryDevAccepterUserList(int hClient, String in_pDevId);
	
	private static native TAccepterUser CLTGetAccepterUserByIndex(int iIndex, TAccepterUser tAccepterUser);
	
	private static native int CLTReleaseDevAccepterUserList();
	
	private static native String CLTQueryDevEmpowerUserId(int hClient,String in_pDevId);
	
	private static native int CLTCoordinateSetDevCoor(int hClient, String in_pDevId,int in_iLongitude, int in_iLatitude);
	
	/**
	 * String-typed overload; the wrappers call the int overload declared further down.
	 */
	private native static int CLTCheckGlobalPop(int hClient, String sPopId);

	private static native int CLTCheckDevPop(int hClient, TFileListNode tmpFileListNode, String sPopId);

	private static native int CLTCoordinateDelDevCoor(int hClient, String in_pDevId);
	
	private static native int CLTARMSetAlarm(int hClient,String in_pDevId,String in_pAlarmTypeTable);
	
	private static native int CLTARMSetAlarmEx(int hClient,String in_pDevId,String in_pAlarmTypeTable, String sToken);
	
	private static native int CLTARMCancelAlarm(int hClient,String in_pDevId);
	
	private static native int CLTARMSetNotifyParam(int hClient,String in_pDevId,int iNotifyType, String in_pNotifyParam);
	
	private static native int CLTARMCancelNotifyParam(int hClient,String in_pDevId,int iNotifyType,String in_pNotifyParam);
	
	private static native TAlarmSetInfor CLTARMArmQueryArmInfo(int hClient, String in_pDevId,TAlarmSetInfor tAlarmSetInfor);
	
	private static native int CLTARMSetAlarmAction(int hClient,String in_pDevId,
			int iActionType, int iStopType, int iPhotoSpaceTime,
			int iActionTotalTime, int iPtzCruiseId);
	
	private static native int CLTARMCancelAlarmAction(int hClient, String in_pDevId,int iActionType);
	
	private static native int CLTGetPushMsg(int hClient, int iTimeout);
	
	private static native TFileListNode CLTGetModifyNode(TFileListNode tFileListNode);
	
	private static native TAlarmPushInfor CLTGetPushAlarmInfo(TAlarmPushInfor tAlarmPushInfor);
	
	private static native int CameraStartTalk(int hCamera,int iEncodeType,int iSampleBit, int iSampleRate);
	
	private static native int CameraStopTalk(int hCamera);
	
	private static native int CameraSendVocData(int hCamera,byte[] vocDataBuf, int iVocDataLen, int iTimeout);
	
	private static native int CLTForgetPwd(int hClient, String in_pUserId);
	
	private static native int CLTCheckGlobalPop(int hClient, int iPopId);
	
	private static native int CLTCheckDevPop(int hClient,TFileListNode tmpFileListNode, int iPopId);
	
	private static native int CLTRegisterAccountByNoActive(int hClient, String in_pClientId, int in_iClientType,String in_pUserId
			,String in_pUserPwd,String in_pFindPwdEmail,String in_pUserName,String in_pLinkTelno);
	
	private static native int CLTRegisterAccountByNoActiveV2(int hClient, String in_pClientId, int in_iClientType,String in_pUserId
			,String in_pUserPwd,String in_pFindPwdEmail,String in_pUserName,String in_pLinkTelno,String in_pIdentityCard);
	
	private static native String CLTQueryRegEmail(int hClient, String in_pUserId);
	
	private static native int CLTSendResetPasswordEmail(int hClient, String in_pUserId);
	
	private static native int CLTStartSearchDev();

	private static native int CLTStartSearchDevEx(int hClient);
	
	private static native int CLTGetSearchDevTable(int hSearch);
	
	private static native TSearchDev CLTSearchDevByIndex(int iIndex,TSearchDev tSearchDev);
	
	private static native int CLTStopSearchDev(int hSearch);
	
	private static native int CLTModifyDevIpaddr(int dwVendorId,String in_pDevId,String in_pAdapterMac,
			String in_pOldIpaddr,String in_pNewIpaddr,String in_pNewNetmask,String in_pNewGateway);
	
	private static native int CLTEnableDevDhcp(int dwVendorId,String in_pDevId,String in_pAdapterMac,
			String in_pAdapterName,int in_bEnable);
	
	private static native int CLTModifyDevPwd(int dwVendorId,String in_pDevId,String in_pAdapterMac,
            String in_pOldPwd,String in_pNewPwd);
	
	private static native int CameraSetDevPassword(int hCamera,String userName,String in_pOldPwd,String in_pNewPwd);
	
	private static native int CLTModifyDevName(int dwVendorId,String in_pDevId,String in_pAdapterMac,String in_pDevName);

	private static native int CLTGetQueryMnVendor(int hClient);

	private static native TVendor CLTGetMnVendor(int iIndex, TVendor tVendor);
	
	private static native TDevNodeInfor CLTQueryDevNodeInfo(int hClient,TFileListNode tFileListNode, TDevNodeInfor tDevNodeInfor);
	
	private static native int CLTModifyDevNodeInfo(int hClient, TFileListNode tFileListNode,TDevNodeInfor tDevNodeInfor);
	
	private native static int CLTModifyDevPwd(int hClient,String pDevId, String pDevOldPwd, String pDevNewPwd);
	
	private native static int CLTAddP2pCloudDev(int hClient,TFileListNode tFileListNode,String pNodeName,String pDevId,String pDevUsername, String pDevPwd,int iChNo,int iStreamType);

	private native static int CLTAddP2pCloudCamera(int hClient,TFileListNode tFileListNode,String pNodeName,String pDevId,String pDevUsername, String pDevPwd,int iChNo,int iStreamType);
	
	private native static int CLTAddDirectDev(int hClient,TFileListNode tFileListNode,String pNodeName, int dwVendorId,String pAddress,int devport,String pDevUser,String pDevPwd,int iChNo,int iStreamType);

	private native static int CLTAddDirectCamera(int hClient,TFileListNode tFileListNode,String pNodeName, int dwVendorId,String pAddress,int devport,String pDevUser,String pDevPwd,int iChNo,int iStreamType);

	private native static int CLTModifyDirectCamera(int hClient, TFileListNode tFileListNode,String pNodeName, int dwVendorId,String pAddress,int devport,
			String pDevUser,String pDevPwd, int iChNo ,int in_bIfModStreamNo,int iStreamType);
	
	private native static int CLTModifyDirectDev(int hClient, TFileListNode tFileListNode,String pNodeName, int dwVendorId,String pAddress,int devport,
			String pDevUser,String pDevPwd, int in_bIfModStreamNo ,int iStreamType );

	private native static int CLTModifyP2pCloudDev(int hClient, TFileListNode tFileListNode, String pNodeName,String pDevId,String pDevUsername, String pDevPwd, int in_bIfModStreamNo,int iStreamType);

	private native static int CLTModifyP2pCloudCamera(int hClient, TFileListNode tFileListNode, String pNodeName,String pDevId,String pDevUsername, String pDevPwd,int iChNo, int in_bIfModStreamNo,int iStreamType);
	
	private static native int CLTAlarmRecordQuery(int hClient, String sQueryDevId, int iQueryAlarmEvent,Date_Time startTime,Date_Time endTime);
	
	private static native int CLTAlarmRecordQueryAll(int hClient, String sQueryDevId);
	
	private static native int CLTAlarmRecordRelease(int hClient, int hAlarmRecord);
	
	private static native TAlarmPushInfor CLTAlarmRecordGetNext(int hClient, int hAlarmRecord,TAlarmPushInfor tAlarmPushInfor);
	
	private static native int CLTAlarmRecordDelete(int hClient, String sAlarmRecordId);
	
	private static native int CLTAlarmRecordDeleteAll(int hClient, int iDelMode,String sDevId);
	
	private static native int CLTGetClientAlarmNotifyParam(int hClient);
	
	private static native int CLTSetClientAlarmNotifyParam(int hClient, int iIfMsgNotify);
	
	private static native int CLTDevGroupAddDevGroup(int hClient,String in_pDevGroupId, String in_pAuthPwd);
	
	private static native int CLTDevGroupDelDevGroup(int hClient,String in_pDevGroupId);
	
	private static native int CLTDevGroupQueryDevGroupList(int hClient);
	
	private static native int CLTDevGroupListRelease(int hDevGroupList);
	
	private static native TGroupInfor CLTDevGroupListGetNextData(int hDevGroupList,TGroupInfor tGroupInfor);
	
	private static native int CLTDevGroupListGetFirsNodetPos(int hDevGroupList);
	
	private static native int CameraReleaseList(int hQueryList);
	
	private static native int CameraListMoveFirst(int hQueryList);
	
	private static native int CameraListQueryNodeNum(int hQueryList);
	
	private static native int CameraCallCustomFuncQueryMp3FileList(int hCamera);
	
	private static native TMp3FileInfo CameraListQueryNextNode(int hQueryList,TMp3FileInfo tMp3FileInfo);
	
	private static native int CameraCallCustomFuncDeleteMp3File(int hCamera,String sFileName);
	
	private static native int CameraCallCustomFuncStartPlayMp3File(int hCamera,String sFileName);
	
	private static native int CameraCallCustomFuncStopPlayMp3File(int hCamera,String sFileName);
	
	private static native int CameraCallCustomFuncCtrlVolume(int hCamera,String sFileName,int iVolumeSize);
	
	private static native TUpMp3Info CameraStartUploadMp3File(int hCamera,String sFileName,int iFileSize,TUpMp3Info tUpMp3Info);
	
	private static native int CameraStopUploadMp3File(int hCamera,int iUploadId);
	
	private static native int CameraUploadFileData(int hCamera,int iUploadId,byte[] dataBuf, int iDataLen);
	
	private static native int CameraCallCustomFuncQueryDevCHName(String admin,int hCamera);
	/**
	 * 查询设备通道名称
	 * @param admin
	 * @return
	 */
	public int Camera_DevCHName(String admin)
	{
		LogOut.d("PCamera", "PCamera:"+PCamera);
		if(PCamera == 0){
			return 0;
		}
		// The native call takes the admin string before the camera handle, as the record-type and
		// alarm-type queries below also do.
		return CameraCallCustomFuncQueryDevCHName(admin,PCamera);
	}

	public TDevChannelInfo Camera_GetNextChannelInfo(int hQueryList)
	{
		if(hQueryList == 0)
		{
			return null;
		}
		
		// Fills the shared tDevChannelInfo.
		return CameraListQueryNextChannel(hQueryList,tDevChannelInfo);	
		
	}

	private static native TDevChannelInfo CameraListQueryNextChannel(int hQueryList,TDevChannelInfo tDevChannelInfo);

	private static native int CameraCallCustomFuncQueryDevRecordType(String admin,int hCamera);
	/**
	 * 查询设备录像类型
	 * @param admin
	 * @return
	 */
	public int CameraCallCustomFuncQueryDevRecordType(String admin)
	{
		LogOut.d("PCamera", "PCamera:"+PCamera);
		if(PCamera == 0){
			return 0;
		}
		return CameraCallCustomFuncQueryDevRecordType(admin,PCamera);
	}

	public TDevRecordType Camera_GetNextRecordType(int hQueryList)
	{
		if(hQueryList == 0)
		{
			return null;
		}

		// A fresh TDevRecordType per call, and likewise a fresh TDevAlarmEvent for the alarm-type
		// walker.
		return CameraListQueryNextRecordType(hQueryList,new TDevRecordType());
	}

	private static native TDevRecordType CameraListQueryNextRecordType(int hQueryList,TDevRecordType tDevRecordType);

	private static native int CameraCallCustomFuncQueryDevAlarmType(String admin,int hCamera);
	/**
	 * 查询设备报警类型
	 * @param admin
	 * @return
	 */
	public int CameraCallCustomFuncQueryDevAlarmType(String admin)
	{
		LogOut.d("PCamera", "PCamera:"+PCamera);
		if(PCamera == 0){
			return 0;
		}
		return CameraCallCustomFuncQueryDevAlarmType(admin,PCamera);
	}

	public TDevAlarmEvent Camera_GetNextAlarmType(int hQueryList)
	{
		if(hQueryList == 0)
		{
			return null;
		}

		return CameraListQueryNextAlarmType(hQueryList,new TDevAlarmEvent());
	}

	private static native TDevAlarmEvent CameraListQueryNextAlarmType(int hQueryList,TDevAlarmEvent tDevAlarmEvent);

	private static native byte[] SFIGetOpFileOrder(TFileOpOrder joObj,int in_iTimeout);
	
	private static native int SFIReturnReadFileResp(int in_iResult, int in_iRequId,String in_sFileName,byte[] fileDataBuf, int in_iFileDataLen);
	
	private static native int SFIReturnWriteFileResp(int in_iResult, int in_iRequId,String in_sFileName);
	
	private static native int ClientCltGetCustomConfigTable(int hClient, int in_iReqLangKind,String in_sCustomFlag, String in_sConfigVer);

	private static native TCustomConfig ClientCltGetNextCustomConfig(int hTable, TCustomConfig tCustomConfig);

	private static native int ClientCltGetCustomVendorTable(int hClient, int in_iReqLangKind,String in_sCustomFlag, String in_sConfigVer);

	private static native TVendorInfo ClientCltGetNextCustomVendor(int hTable, TVendorInfo tVendorInfo);
	
	private static native int CLTGetBindLoginUser(int hClient);
	
	private static native int CLTSetBindLoginUser(int hClient,int bIfBindLogin);
	
	private static native int CLTGetDevLimitAddPop(int hClient,String sDevId);
	
	private static native int CLTSetDevLimitAddPop(int hClient,String sDevId,int iIfLimitAddPop);
	
	private static native int CameraPlayTimeFile(int hCamera, TRecFileInfo tFileInfo, TDateTime tPlayBeginTime, TDateTime tPlayEndTime, int iPlayType);
	
	private static native int CameraRecFileStartDown(int hCamera,String sFileName, int IfCtrlTime, TDateTime tPlayBeginTime, TDateTime tPlayEndTime);
	
	private static native int CameraRecFileStopDown(int hCamera, int iDownloadId);
	
	private static native int CameraRecFileQueryState(int hCamera, int iDownloadId);
	
	private static native int CameraRecFileGetPercent(int hCamera, int iDownloadId);
	
	private static native byte[] CameraRecFileGetFrame(int hCamera,int iDownloadId,int iTimeout,TMediaFrameInfo  tFrameInfo);

	private static native int CameraRequForceIFrame(int hCamera);
	
	/**
	 * 创建客户端Monitor
	 * @param sServerAddr
	 * @param iServerPort
	 * @return
	 */
	private static native int RTSCreateClient(String sServerAddr, int iServerPort);
	private static native int RTSCreateClientEx(String sServerAddr, int iServerPort,boolean bLocalDevUdp, int iHeadType, boolean bNeedEncrypt);
	private static native int RTSCreateClientEx(String sServerAddr, int iServerPort,boolean bLocalDevUdp, int iHeadType);
	/**
	 * 客户端反初始化
	 */
	private static native int RTSDestroyClient(int hClient);
	
	/**
	 * 销毁摄像机
	 * @return
	 */
	private static native int RTSDestroyCamera(int hClient, int hCamera);
	
	/**
	 * 创建摄像机
	 * @param iVendorId
	 * @param sDevAddr
	 * @param iDevPort
	 * @param sDevUserName
	 * @param sDevPwd
	 * @param iChNo
	 * @param iStreamNo
	 * @return
	 */
	private static native int RTSCreateCameraOfAddr(int hClient, int iVendorId, String sDevAddr, int iDevPort, 
			String sDevUserName, String sDevPwd, int iChNo, int iStreamNo);
	
	private static native int RTSCreateCameraOfCloud(int hClient, int iVendorId, String sDevUmid, String sDevUserName, String sDevPwd,
			int iChNo, int iStreamNo);
	
	private static native int CameraComOpen(int hCamera,int in_iComType,int in_iPortNo,
			int in_iBaudRate,int in_iDataBit,int in_iStopBit,int in_iCheckBit);
	
	private static native int CameraComClose(int hCamera,int in_iComType,int in_iPortNo);
	
	private static native int CameraComSendData(int hCamera,int in_iComType,int in_iPortNo,byte[] comDataBuf, int in_iComDataLen);
	
	private static native int SMLQuerySysMsgList(int hClient, String sCustomVersion);
	
	private static native int SMLRelSysMsgList(int iSysMsgList);
	
	private static native int SMLQueryMsgNum(int iSysMsgList);
	
	private static native int SMLMoveFirstMsg(int iSysMsgList);
	
	private static native TSystemMsg SMLGetNextMsg(int iSysMsgList, TSystemMsg tSystemMsg);
	
	private static native int DLQueryVideodemoList(int hClient, String sCounty, int iLangKind, TDemoSrvInfo tDemoSrvInfo);
	
	private static native int DLReleaseList(int iDemoList);
	
	private static native int DLMoveFirstDev(int iDemoList);
	
	private static native TDemoDevInfo DLGetNextDev(int iDemoList, TDemoDevInfo tDemoDevInfo);
	
	private static native int CreateDemoCamera(int hClient,String jsStreamSrvIpaddr, int jiStreamSrvPort, String jsCameraId,
			int jiVendorId,int jiConnMode,String jsConnParam);
	
	public static native int DNPCreatePortServer(String sAddr, int iPort, String sUser, String sPwd);
	
	public static native int DNPDestroyPortServer(int hServer);
	
	public static native int DNPAddPort(int hServer, String sPrivateIPAddr);
	
	public static native int DNPAddPortByChNo(int hServer, String sPrivateIPAddr, int iChNo);

	public static native int DNPDelPort(int hServer, int iId);
	
	public static native int DNPCheckSrvConnState(int hServer);
	
	public native int TestSmartHome();
	
	public native int initSmartHome(String sServerIP,int iServerPort,String sClientID,String sClientVersion);
	
	public native int smartHomeConnect(String sAccessToken);
	
	public native int smartHomeStop();
	
	public native String smartHomeGetVersion();
	
	public native int[] smartHomeGetDevList();
	
	public native String smartHomeGetUmid(int iHandle);
	
	public native int smartHomeGetType(int iHandle);
	
	public native int smartHomeAddDev();
	
	public native int smartHomeRemoveDev();
	
	public native int smartHomeStopAddOrRemove();
	
	public native int smartHomeSetDefualt();
	
	public native int preSchoolGetFoodList(int hCamera);
	
	public native int preSchoolGetFoodListMoveFirst(int hCamera);
	
	public native TFoodInfo preSchoolGetFoodListNext(int hCamera,TFoodInfo tFoodInfo);
	
	public native int preSchoolGetFoodListRelease(int hCamera);
	
	public native TBabyInfo preSchoolGetBabyInfo(int hCamera,TBabyInfo tBabyInfo);
	
	public native int preSchoolGetCurriculumTable(int hCamera);
	
	public native int preSchoolGetCurriculumMoveFirst(int hCamera);
	
	public native TCurriculumInfo preSchoolGetCurriculumNext(int hCamera,TCurriculumInfo tCurriculumInfo);
	
	public native int preSchoolGetCurriculumRelease(int hCamera);
	
	public native boolean checkServerState(int hCamera);
	/**
	 * 获取摄像机移动侦测配置
	 * @param hCamera
	 * @param joCfgObj
	 * @return
	 */
	public native int CameraGetAlarmMotion(int hCamera,TAlarmMotionDetect joCfgObj);
	
	/**
	 * 设置摄像机移动侦测配置
	 * @param hCamera
	 * @param joCfgObj
	 * @return
	 */
	public native int CameraSetAlarmMotion(int hCamera,TAlarmMotionDetect joCfgObj);
	
	public int Camera_GetAlarmMotion(TAlarmMotionDetect joCfgObj)
	{
		// No camera check: PCamera is passed even when it is 0, as in the probe and
		// camera-parameter wrappers below.
		return CameraGetAlarmMotion(PCamera,joCfgObj);
	}
	
	public int Camera_SetAlarmMotion(TAlarmMotionDetect joCfgObj)
	{
		return CameraSetAlarmMotion(PCamera,joCfgObj);
	}
	
	/**
	 * 获取摄像机探头触发信息
	 */
	private static native int CameraGetAlarmProbe(int hCamera,TAlarmProbe joCfgObj);
	
	/**
	 * 设置摄像机探头触发布防时间信息
	 * @param joCfgObj
	 */
	public int Camera_SetAlarmProbe(TAlarmProbe joCfgObj)
	{
		return CameraSetAlarmProbe(PCamera,joCfgObj);
	}
	
	
	/**
	 * 获取摄像机探头触发信息
	 * @param joCfgObj
	 */
	public int Camera_GetAlarmProbe(TAlarmProbe joCfgObj)
	{
		return CameraGetAlarmProbe(PCamera,joCfgObj);
	}
	
	
	
	/**
	 * 设置摄像机探头触发布防时间信息
	 * @param hCamera
	 * @param joCfgObj
	 */
	private static native int CameraSetAlarmProbe(int hCamera,TAlarmProbe joCfgObj);
	
	/**
	 * 获取摄像机视频参数
	 * @param hCamera
	 * @param joCfgObj
	 */
	private static native int CameraGetCameraParam(int hCamera,TCameraParam joCfgObj);
	
	/**
	 * 设置摄像机视频参数
	 * @param hCamera
	 * @param joCfgObj
	 */
	private static native int CameraSetCameraParam(int hCamera,TCameraParam joCfgObj);
	
	/**
	 * 获取摄像机指定通道的视频参数
	 * @param hCamera
	 * @param iChNo
	 * @param joCfgObj
	 */
	private static native int CameraGetCameraParam(int hCamera,int iChNo,TCameraParam joCfgObj);
	
	public int Camera_GetCameraParam(TCameraParam joCfgObj)
	{
		// Uses the native overload without a channel; CameraGetCameraParamEx takes the channel.
		return CameraGetCameraParam(PCamera,joCfgObj);
	}
	
	public int Camera_SetCameraParam(TCameraParam joCfgObj)
	{
		return CameraSetCameraParam(PCamera,joCfgObj);
	}
	
	private native int QueryP2pServerConnState(int hClient);
	
	public int QueryP2pServerConnState()
	{
		// -1 when no client exists; otherwise the native connection state.
		if(hMonClient == 0)
		{
			return -1;
		}
		
		return QueryP2pServerConnState(hMonClient);
	}

	public int RTSCreateCameraOfConnParam(int in_iConnMode, int in_iVendorId, String in_jsCameraId,
										  String in_jsConnParam, String in_jsStreamSrvIpaddr, int in_iStreamSrvPort)
	{
		if(hMonClient == 0)
		{
			return 0;
		}
		// Returns the existing camera, 0 without a client or on failure, and otherwise the new
		// handle stored in PCamera.
		if(PCamera != 0)
		{
			return PCamera;
		}
		PCamera = RTSCreateCameraOfConnParam(hMonClient, in_iConnMode, in_iVendorId, in_jsCameraId, in_jsConnParam,
				in_jsStreamSrvIpaddr, in_iStreamSrvPort);
		if(PCamera==0)
		{
			LogOut.e("NewAllStreamParser", "Parser_CreateDemoCamera fail");
			return 0;
		}
		return PCamera;
	}

	public native String CLTGetLogData(int iLogType);

	public native int CLTInitClientEnv();

	public native int CLTStartClient(String sServerAddr,int iServerPort);

	public int RTS_StartClient(String ustServer, int ustPort)
	{
		// Assigns hMonClient directly. There is no existing-handle check, no synchronisation and
		// no change to the connected and logged-in flags, so any previous handle is overwritten.
		hMonClient = CLTStartClient(ustServer, ustPort);

		if(hMonClient==0)
		{
			LogOut.e("NewAllStreamParser", "CLTStartClient fail.");
			return hMonClient;
		}
		LogOut.i("NewAllStreamParser", "CLTStartClient, hMonClient is: "+ hMonClient);
		return hMonClient;
	}

	public native int CLTUninitClientEnv();

	public native int CLTSetNetState(int iNetState);

	/**
	 * Static native that takes the handle explicitly; the instance overload below supplies
	 * PCamera.
	 */
	public static native int CameraGetDevChNum(int PCamera);


	public int CameraGetDevChNum()
	{
		// -1 stands for no camera; otherwise the native channel count is returned.
		int ret = -1;
		if(PCamera != 0) {
			/** 设备通道数量 */
			ret = CameraGetDevChNum(PCamera);
		}
		return ret;
	}

	public static native int CameraStartPlaybackByTimeSect(int PCamera,
														   TDateTime tPlayBeginTime, TDateTime tPlayEndTime, int iPlayType);

	public synchronized int CameraStartPlaybackByTimeSect(TDateTime joPlayBeginTime,TDateTime joPlayEndTime,int iPlayType)
	{
		int ret = -1;
		if(PCamera != 0) {
			/** 回放开始时间 */
			/** 回放结束时间 */
			/** 回放类型 */
			ret = CameraStartPlaybackByTimeSect(PCamera,joPlayBeginTime,joPlayEndTime,iPlayType);

		}
		return ret;
	}

	public native static int CameraSwitchChannel(int PCamera,
												 int iSwitchChNo,int iSwitchStreamNo);


	public int CameraSwitchChannel(int iSwitchChNo,int iSwitchStreamNo)
	{
		int ret = -1;
		// -1 when no camera exists; otherwise the native result, as in the probe, motion and
		// camera-parameter Ex wrappers below.
		if(PCamera != 0) {

			ret = CameraSwitchChannel(PCamera,iSwitchChNo, iSwitchStreamNo);

		}
		return ret;
	}


	public native static int CameraQueryChInfo(int PCamera,
											   TDevNodeInfor tDevNodeInfor);

	public TDevNodeInfor CameraQueryChInfo()
	{
		TDevNodeInfor tDevNodeInfor  = new TDevNodeInfor();
		int ret = -1;
		if(PCamera != 0) {
			// The native result code is discarded. With a camera present the object is returned
			// whatever the call reported, and null comes back only without a camera.
			// remoteSnapShot checks the code itself instead.
			ret = CameraQueryChInfo( PCamera, tDevNodeInfor);
			LogOut.d("CameraQueryChInfo", "CameraQueryChInfo:" + tDevNodeInfor.toString());
		}else{
			tDevNodeInfor = null;
		}
		return tDevNodeInfor;
	}


	private static native int CameraGetAlarmMotionEx(int PCamera,int iChNo,
													 TAlarmMotionDetect joCfgObj);

	public int CameraGetAlarmMotionEx(int iChNo,TAlarmMotionDetect joCfgObj)
	{
		int ret = -1;
		if(PCamera != 0) {
			ret = CameraGetAlarmMotionEx(PCamera,iChNo, joCfgObj);
		}
		return ret;
	}



	/**
	 * 获取摄像机探头触发信息
	 * @param hCamera
	 * @param iChNo
	 * @param joCfgObj
	 */
	private static native int CameraGetAlarmProbeEx(int hCamera,int iChNo,TAlarmProbe joCfgObj);

	public int CameraGetAlarmProbeEx(int iChNo,TAlarmProbe joCfgObj)
	{
		int ret = -1;
		if(PCamera != 0) {
			ret = CameraGetAlarmProbeEx(PCamera,iChNo, joCfgObj);
			LogOut.i("CameraGetAlarmProbeEx", "CameraGetAlarmProbeEx:连接摄像机");
		}else{
			LogOut.e("CameraGetAlarmProbeEx", "CameraGetAlarmProbeEx:未连接摄像机");
		}
		return ret;
	}



	/**
	 * 获取摄像机指定通道的视频参数
	 * @param hCamera
	 * @param joCfgObj
	 */
	private static native int CameraGetCameraParamEx(int hCamera,int iChNo,TCameraParam joCfgObj);

	public int CameraGetCameraParamEx(int iChNo,TCameraParam joCfgObj)
	{
		int ret = -1;
		if(PCamera != 0) {
			ret = CameraGetCameraParamEx(PCamera,iChNo,joCfgObj);
		}
		return ret;
	}

	/**
	 * 设置字符集转换
	 * @param iCharset 字符集
	 * */
	private static native int CLTSetCharset(int hClient,int iCharset);

	public int Client_SetCharset(int in_iCharset)
	{
		// 1 means no client; otherwise 0 is returned whatever CLTSetCharset reports.
		if(hMonClient==0)
			return 1;

		CLTSetCharset(hMonClient, in_iCharset);
		return 0;
	}


	//启动告警服务器
	public native int startAlarmServer(String serverIP,int serverPort,String DevNodeId,int MaxSession,String Username,String PassWord,String AccessToken,String ForwardUrl);
	//停止告警服务器
	public native int stopAlarmServer(int hMonClient);
	//获取告警服务器消息
	private native TAlarmPushInfor getAlarmServerMsg(int hMonClient, TAlarmPushInfor tAlarmPushInfor);

	public TAlarmPushInfor getAlarmServerMsg(int alarmServerHandler){
		// Uses the caller's handle, not hMonClient, and a fresh TAlarmPushInfor per call.
		return getAlarmServerMsg(alarmServerHandler,new TAlarmPushInfor());
	}
	//查询告警服务器连接状态
	public native int queryAlarmServerState(int alarmServerHandler);


	//创建重置密码句柄
	public native int createSendResetPWDHandle(String serverIP,int serverPort,String DeviceFlag,String mobileClientID);
	//发送重置密码邮件
	private native int SendResetPWD(int sendRestHandle, String in_pUserId,String language);

	public int SendResetPasswordEmail(int sendRestHandle, String in_pUserId,String language) {

		LogOut.d("SendResetPasswordEmail", "SendResetPasswordEmail--->sendRestHandle:"+sendRestHandle+",in_pUserId:"+in_pUserId+",language:"+language);

		// The handle comes from the caller, not hMonClient; the log line includes the user id and
		// language.
		return SendResetPWD(sendRestHandle, in_pUserId,language);
	}

	/**
	 * 查询用户注册时填写的邮箱地址
	 * sendRestHandle 重置句柄
	 * in_pUserId 账号
	 * language 语言
	 */
	public native String queryRegEmailSendResetPWD(int sendRestHandle, String in_pUserId,String language);
	//销毁重置密码句柄
	public native int destroySendResetPWDHandle(int sendRestHandle);
	/**
	 * 获取设备编码信息
	 * @param hCamera
	 * @param iChNo
	 * @param tDevCodec
	 * @return
	 */
	public native int CameraGetDevCodec(int hCamera,int iChNo,TDevCodec tDevCodec);
	//获取当前摄像机的 DevCode
	public TDevCodec CameraGetDevCodec()
	{
		TDevCodec tDevCodec  = new TDevCodec();
		// Always asks for channel 0 and passes PCamera unchecked. Only a 0 result returns the
		// object; any other code gives null.
		int ret = CameraGetDevCodec(PCamera,0,tDevCodec);
		if(ret == 0) {
			Log.d("CameraGetDevCodec", "CameraGetDevCodec:获取成功");
			return tDevCodec;
		}else{
			Log.d("CameraGetDevCodec", "CameraGetDevCodec:获取失败+ret="+ret);
			return null;
		}
	}
	/**
	 * 设置设备编码信息
	 * @param hCamera
	 * @param tDevCodec
	 * @return
	 */
	public native int CameraSetDevCodec(int hCamera,TDevCodec tDevCodec);
	public int CameraSetDevCodec(TDevCodec tDevCodec)
	{
		return CameraSetDevCodec(PCamera,tDevCodec);
	}

	/**
     * 设置设备编码信息
     * @param hCamera
     * @param tDevCodeInfo
     * @return
     */
	public native int CameraSetDevCode(int hCamera,TDevCodeInfo tDevCodeInfo);

	public int CameraSetDevCode(TDevCodeInfo tDevCodec)
	{
		return CameraSetDevCode(PCamera,tDevCodec);
	}

	/**
	 * 获取电源状态
	 * @param hCamera
	 * @return
	 */
	private native int KlGetPowerState(int hCamera);

	public int KlGetPowerState()
	{
		// Each Kl wrapper passes PCamera without checking it, so a missing camera reaches the
		// native side as 0.
		return KlGetPowerState(PCamera);
	}


	private native int KlPowerOn(int hCamera);

	public int KlPowerOn()
	{
		return KlPowerOn(PCamera);
	}

	private native int KlLedOff(int hCamera);

	public int KlLedOff()
	{
		return KlLedOff(PCamera);
	}

	private native int KlLedOn(int hCamera);

	public int KlLedOn()
	{
		return KlLedOn(PCamera);
	}

	private native int KlPowerOff(int hCamera);

	public int KlPowerOff()
	{
		return KlPowerOff(PCamera);
	}

	private native int KlGetBatteryState(int hCamera);

	public int KlGetBatteryState()
	{
		return KlGetBatteryState(PCamera);
	}

	private native int KlGetWorkState(int hCamera);

	public int KlGetWorkState()
	{
		return KlGetWorkState(PCamera);
	}

	private native int KlSetMonitorMode(int hCamera,int iMode);

	public int KlSetMonitorMode(int mode)
	{
		return KlSetMonitorMode(PCamera,mode);
	}

	private native int KlSetWorkState(int hCamera,int iWorkMode);

	public int KlSetWorkState(int workMode)
	{
		return KlSetWorkState(PCamera,workMode);
	}

	private native TDCleanPlanInfo[] KlGetCleanPlan(int hCamera,TDCleanPlanInfo tDCleanPlanInfo);

	public TDCleanPlanInfo[] KlGetCleanPlan()
	{
		// A fresh TDCleanPlanInfo is passed, and the array returned comes from the native side.
		return KlGetCleanPlan(PCamera,new TDCleanPlanInfo());
	}

	private native int KlSetCleanPlan(int hCamera,TDCleanPlanInfo[] info,boolean cancel);

	public int KlSetCleanPlan( TDCleanPlanInfo[] info,boolean cancel)
	{
		return KlSetCleanPlan(PCamera, info,  cancel);
	}

	private native int KlSyncTime(int hCamera,TDateTime tDateTime);

	public int KlSyncTime(TDateTime tDateTime)
	{
		return KlSyncTime(PCamera,tDateTime);
	}

	private native int KlControlDirection(int hCamera,int iDirect);

	public int KlControlDirection(int direct)
	{
		return KlControlDirection(PCamera,direct);
	}

	private native  String KlGetApPassword(int hCamera);

	public  String  KlGetApPassword()
	{
		return KlGetApPassword(PCamera);
	}

	private native int  KlSetApPassword(int hCamera,String password);

	public int KlSetApPassword(String password)
	{
		return KlSetApPassword(PCamera,password);
	}
	/**
	 * 配网，传入WifiSSID、WifiPassword
	 * @param sSsid 本路由器wifi ssid
	 * @param sPassword 本路由器wifi密码
	 * @return
	 */
	public native int YXSmartWifiConfig(String sSsid,String sPassword);


    /**
     * 调用自定义功能
     * @return 返回数据
     */
    public native byte[] CallCustomFunc(int hCamera, int iCommand, byte[] inputData);

    public byte[] CallCustomFunc(int command, byte[] inputData)
    {
        // PCamera is passed unchecked here and in every custom-function and face-image wrapper
        // that follows.
        return CallCustomFunc(PCamera,command,inputData);
    }

	/**
	 * 普通的自定义 调用
	 * @param hCamera
	 * @param iCommand
	 * @param inputData
	 * @return
	 */
	public native  int CallCustomFuncEx(int hCamera, int iCommand, byte[] inputData);



	//普通的自定义 调用
	public native  Object CallCustomFuncExEx(int hCamera, int iCommand, byte[] inputData);

	/**
	 * 添加人脸注册图片
	 * @param hCamera 摄像机句柄
	 * @param addImgObject 人脸输入项
	 * @param fileName 文件路径
	 * @return
	 */
	public native int NativeAddUserImg(int hCamera,AddImgStruct addImgObject,String fileName);
	/**
	 * 获取设备上的用户图片列表
	 * @param hCamera 摄像机句柄
	 * @param iType 类型
	 * @return 人脸库列表
	 */
	public native ArrayList<UserImgStruct> NativeGetUserImgList(int hCamera,int iType);


	public native int NativeDelUserImg(int hCamera, DelImgStruct delImgObject);

	/**
	 * 获取图片
	 * @param hCamera 摄像机句柄
	 * @param userImg 用户信息
	 */
	public native byte[] NativeGetUserImg(int hCamera, UserImgStruct userImg);

	/**
	 * 切换比对图片
	 * @param hCamera 摄像机句柄
	 * @param iType 类型
	 */
	public native UserImgCompareInfo NativeChangeCompareImg(int hCamera, int iType);

	/**
	 * 切换抓拍图片
	 * @param hCamera 摄像机句柄
	 * @param iType 类型
	 */
	public native UserImgSnapImgInfo NativeChangeSnapImg(int hCamera, int iType);

	/**
	 * 设置UMSP封装包是否需要RC4加密
	 * @param bNeedRc4Encrypt UMSP封装包是否需要rc4加密。bNeedRc4Encrypt为true需要rc4加密；bNeedRc4Encrypt为false不需要rc4加密
	 * @return
	 */
	public native int SetUmspToDeviceNeedRc4Encrypt(boolean bNeedRc4Encrypt);



	public int CallCustomFuncEx(int command, byte[] inputData)
	{
		return CallCustomFuncEx(PCamera,command,inputData);
	}

	/**
	 * 普通的自定义 调用
	 * @param command
	 * @param inputData
	 * @return
	 */
	public CFResponse CallCustomFuncExEx(int command, byte[] inputData)
	{
		// The native result is cast to CFResponse: null passes through, and any other type throws
		// ClassCastException.
		return (CFResponse) CallCustomFuncExEx(PCamera,command,inputData);

	}
    public int CallCustomFuncAddUserImg(AddImgStruct addImgObject,String fileName){
		return NativeAddUserImg(PCamera,addImgObject,fileName);
	}
	public ArrayList<UserImgStruct> CallCustomFuncGetUserImg(int type){
		return NativeGetUserImgList(PCamera,type);
	}
	public int CallCustomFuncDelUserImg(DelImgStruct delImgObject){
		return NativeDelUserImg(PCamera,delImgObject);
	}

	public byte[] CallCustomFuncGetUserImg(UserImgStruct userImg){
		return NativeGetUserImg(PCamera,userImg);
	}

    /**
     * 获取自定义功能数据
     * @return
     */
    public native byte[] CallCustomFuncData();

    private static native int CameraQueryFile(int PCamera,int iCurChNo,int iCurStreamNo, Date_Time startTime,Date_Time endTime, int iRecFiletype,int iCreateMode,int iAlarmEventType);

	private static native int CameraQueryFileTimeRange(int PCamera,int iCurChNo,int iCurStreamNo, Date_Time startTime,Date_Time endTime, int iRecFiletype,int iCreateMode,int iAlarmEventType);

	public int CameraQueryFileTimeRange(Date_Time StartTime,Date_Time EndTime,int iCurChNo,int iCurStreamNo, int RecFiletype,int iCreateMode,int in_AlarmEventType)
	{
		if(PCamera != 0){
			// The parameters are reordered for the native call, which takes channel and stream
			// before the two times; CameraQueryFile below does the same.
			return CameraQueryFileTimeRange(PCamera,iCurChNo,iCurStreamNo,StartTime,EndTime,RecFiletype,iCreateMode,in_AlarmEventType);
		}else {
			return -1;
		}
	}

    private static native int CameraFileListMoveFirst(int PCamera,int hQueryList);

    private static native int CameraFileListRelease(int PCamera,int hQueryList);

    private static native TVideoFile CameraGetNextFile(int PCamera,int hQueryList, TVideoFile tVideoFile);

    public int CameraQueryFile(Date_Time StartTime,Date_Time EndTime,int iCurChNo,int iCurStreamNo, int RecFiletype,int iCreateMode,int in_AlarmEventType)
    {
        if(PCamera != 0){
            return CameraQueryFile(PCamera,iCurChNo,iCurStreamNo,StartTime,EndTime,RecFiletype,iCreateMode,in_AlarmEventType);
        }else {
            return -1;
        }
    }
    public int CameraFileListMoveFirst(int hQueryList)
    {
        // Both the camera and the list handle must be nonzero; otherwise -1, here and in
        // CameraFileListRelease.
        if(PCamera!=0&&hQueryList!=0)
        {
            return CameraFileListMoveFirst(PCamera,hQueryList);
        }
        return -1;
    }
    public int CameraFileListRelease(int hQueryList)
    {
        if(PCamera!=0 && hQueryList!=0)
        {
            return CameraFileListRelease(PCamera,hQueryList);
        }
        return -1;
    }

    public TVideoFile Camera_GetNextFile(int hQueryList)
    {
        if (PCamera != 0&&hQueryList!=0)
        {
            // A fresh TVideoFile per call; a null result is logged as the end of the walk.
            TVideoFile tfile = CameraGetNextFile(PCamera,hQueryList, new TVideoFile());
            if(tfile!=null)
            {
                LogOut.d("Camera_GetNextFile", "Camera_GetNextFile:"+tfile.toString());
            }else{
                LogOut.d("Camera_GetNextFile", "GetNextRecFile:结束");
            }
            return tfile;
        }
        LogOut.d("Camera_GetNextFile", "PCamera != 0 && hQueryList != 0" );
        return null;
    }
	//获取登录状态
	private native int GetLoginStatus(int PMonClient);

	public int GetLoginStatus(){
		// hMonClient is passed unchecked, and the native login state is reported independently of
		// bIfLoginServer.
		return GetLoginStatus(hMonClient);
	}
	/**
	 * 设置客户端是否接收异地登陆信息
	 * @param hClient
	 * @param bIfReciveMessage 是否接收 false不接收 true接收
	 * @return
	 */
	private native boolean SetClientPush(int hClient,boolean bIfReciveMessage);

	public boolean SetClientPush(boolean bIfReciveMessage ){
		// hMonClient is passed unchecked, including 0.
		return SetClientPush(hMonClient,bIfReciveMessage);
	}
	/**
	 * 获取摄像机邮件配置信息
	 * @param PCamera
	 * @param tEmailConfig
	 * @return
	 */
	public native int CameraGetEmailConfig(int PCamera,TEmailConfig tEmailConfig);
	/**
	 * 获取摄像机邮件配置信息
	 * @param tEmailConfig
	 * @return
	 */
	public int CameraGetEmailConfig(TEmailConfig tEmailConfig)
	{
		// The email, video-attribute, channel-name, lock, keyboard, system-info, codec-support and
		// firmware wrappers all return -1 without a camera and otherwise return the native code.
		if(PCamera ==0){
			return -1;
		}
		return CameraGetEmailConfig(PCamera,tEmailConfig);
	}
	/**
	 * 设置摄像机邮件配置信息
	 * @param PCamera
	 * @param tEmailConfig
	 * @return
	 */
	public native int CameraSetEmailConfig(int PCamera,TEmailConfig tEmailConfig);
	/**
	 * 设置摄像机邮件配置信息
	 * @param tEmailConfig
	 * @return
	 */
	public int CameraSetEmailConfig(TEmailConfig tEmailConfig)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraSetEmailConfig(PCamera,tEmailConfig);
	}
	/**
	 * 获取摄像机视频画面属性
	 * @param PCamera
	 * @param tVideoAttribute
	 * @return
	 */
	public native int CameraGetVideoWidgetAttribute(int PCamera,TVideoAttribute tVideoAttribute);
	/**
	 * 获取摄像机视频画面属性
	 * @param tVideoAttribute
	 * @return
	 */
	public int CameraGetVideoWidgetAttribute(TVideoAttribute tVideoAttribute)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraGetVideoWidgetAttribute(PCamera,tVideoAttribute);
	}
	/**
	 * 设置摄像机视频画面属性
	 * @param PCamera
	 * @param tVideoAttribute
	 * @return
	 */
	public native int CameraSetVideoWidgetAttribute(int PCamera,TVideoAttribute tVideoAttribute);
	/**
	 * 设置摄像机视频画面属性
	 * @param tVideoAttribute
	 * @return
	 */
	public int CameraSetVideoWidgetAttribute(TVideoAttribute tVideoAttribute)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraSetVideoWidgetAttribute(PCamera,tVideoAttribute);
	}
	/**
	 * 获取摄像机通道名
	 * @param PCamera
	 * @param iChNo
	 * @return
	 */
	public native int CameraGetChName(int PCamera, int iChNo);
	/**
	 * 设置摄像机通道名
	 * @param PCamera
	 * @param iChNo
	 * @param sName
	 * @return
	 */
	public native int CameraSetChName(int PCamera, int iChNo, String sName);
	/**
	 * 设置摄像机通道名
	 * @param iChNo
	 * @param sName
	 * @return
	 */
	public int CameraSetChName( int iChNo, String sName)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraSetChName(PCamera,iChNo,sName);
	}
	/**
	 * 设备同步锁定与解锁
	 * @param PCamera
	 * @param iCmd
	 * @param tLockControl
	 * @return
	 */
	public native int CameraSetLock(int PCamera, int iCmd, TLockControl tLockControl);
	/**
	 * 设备同步锁定与解锁
	 * @param iCmd
	 * @param tLockControl
	 * @return
	 */
	public int CameraSetLock(int iCmd, TLockControl tLockControl)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraSetLock(PCamera,iCmd,tLockControl);
	}
	/**
	 * 局域网搜索
	 * @param PMonClient
	 * @param sCustomServer
	 * @return
	 */
	public native int LocalDeviceList(int PMonClient, String sCustomServer);

	public static native int YuvDeal (byte [] inBuf, int iWidth, int iHeight, byte [] outY, byte [] outU, byte [] outV);

	/**
	 * 局域网搜索，等待100毫秒后执行
	 * @return
	 */
	public int LocalDeviceList()
	{
		// Waits 100 ms before the query. An interrupt is printed and swallowed, so the interrupt
		// status is not restored and the query still runs. The client handle is passed unchecked,
		// with the fixed string "nologinuser".
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return LocalDeviceList(hMonClient,"nologinuser");
	}


	/**
	 * 获取摄像机连接方式
	 * @param hCamera
	 * @return
	 */
	public native int CameraGetConnectedType(int hCamera);

	/**
	 * 获取摄像机连接方式
	 * @return
	 */
	public String GetConnectedType()
	{
		if(PCamera != 0){
			// Maps native codes 1, 2 and 3 to "P", "T" and "I". Any other code, or a missing
			// camera, gives an empty string.
			int type = CameraGetConnectedType(PCamera);
			if (type == 1) {
				return "P";
			} else if (type == 3) {
				return "I";
			} else if (type == 2) {
				return "T";
			}
		}
		return "";
	}


	/**
	 * 向设备发送键盘命令
	 * @param PCamera
	 * @param tKeyboardCmd
	 * @return
	 */
	public native int CameraKeyboard(int PCamera, TKeyboardCmd tKeyboardCmd);
	/**
	 * 向设备发送键盘命令
	 * @param tKeyboardCmd
	 * @return
	 */
	public int CameraKeyboard(TKeyboardCmd tKeyboardCmd)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraKeyboard(PCamera,tKeyboardCmd);
	}

	/**
	 * 设置通信方式，是否采用udp连接
	 * @param hClient
	 * @param bIfUdpTransConn true为启动此功能
	 * @return
	 */
	private static native int SetIfUdpTransConn(int hClient, boolean bIfUdpTransConn);

	public static int SetIfUdpTransConn(boolean in_bIfUdpTransConn)
	{
		// Static, so it relies only on the static client handle and returns -1 without one.
		if(hMonClient==0)
		{
			return -1;
		}
		return SetIfUdpTransConn(hMonClient,in_bIfUdpTransConn);
	}

	/**
	 * 获取摄像机系统信息
	 * @param PCamera
	 * @param tDevSystemInfo
	 * @return
	 */
	public static native int CameraGetCameraSystemInfo(int PCamera,TDevSystemInfo tDevSystemInfo);
	/**
	 * 获取摄像机系统信息
	 * @param tDevSystemInfo
	 * @return
	 */
	public int CameraGetCameraSystemInfo(TDevSystemInfo tDevSystemInfo)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraGetCameraSystemInfo(PCamera,tDevSystemInfo);
	}
	/**
	 * 获取摄像机支持的编码参数，如分辨率
	 * @param PCamera
	 * @param tDevCodeSuport
	 * @return
	 */
	public static native int CameraGetCodeSuportParam(int PCamera,TDevCodeSuport tDevCodeSuport);
	/**
	 * 获取摄像机支持的编码参数，如分辨率
	 * @param tDevSystemInfo
	 * @return
	 */
	public int CameraGetCodeSuportParam(TDevCodeSuport tDevCodeSuport)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraGetCodeSuportParam(PCamera,tDevCodeSuport);
	}
	/**
	 * 查询设备固件版本信息
	 * @param PCamera
	 * @param newVersion
	 * @param tDevUpgradeInfo
	 * @return
	 */
	public static native int CameraQueryDevVersion(int PCamera,String newVersion,TDevUpgradeInfo tDevUpgradeInfo);
	/**
	 * 查询设备固件版本信息
	 * @param newVersion
	 * @param tDevUpgradeInfo
	 * @return
	 */
	public int CameraQueryDevVersion(String newVersion,TDevUpgradeInfo tDevUpgradeInfo)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraQueryDevVersion(PCamera,newVersion,tDevUpgradeInfo);
	}
	/**
	 * 将新固件上报至服务器
	 * @param PCamera
	 * @param tDevVersionInfo
	 * @return
	 */
	public static native int CameraSendUpgrade(int PCamera ,TDevVersionInfo tDevVersionInfo);
	/**
	 * 将新固件上报至服务器
	 * @param tDevVersionInfo
	 * @return
	 */
	public int CameraSendUpgrade(TDevVersionInfo tDevVersionInfo)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraSendUpgrade(PCamera,tDevVersionInfo);
	}
	/**
	 * 下载新固件
	 * @param PCamera
	 * @param dwUpgradeId
	 * @return
	 */
	public static native int CameraDownloadNewVersion(int PCamera, int dwUpgradeId);
	/**
	 * 下载新固件
	 * @param dwUpgradeId 在上报固件成功后，获取的固件ID
	 * @return 未创建摄像机时为-1
	 */
	public int CameraDownloadNewVersion(int dwUpgradeId)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraDownloadNewVersion(PCamera,dwUpgradeId);
	}
	/**
	 * 设备p2p连接超时事件设置函数
	 * @param hClient
	 * @param iConnTimeout
	 * @return
	 */
	public static native int SetDevP2pConnTimeout(int hClient, int iConnTimeout);
	/**
	 * 设备p2p连接超时事件设置函数
	 * @param in_iConnTimeout 连接超时
	 * @return 未创建客户端时为-1
	 */
	public int SetDevP2pConnTimeout(int in_iConnTimeout)
	{
		if(hMonClient==0)
		{
			return -1;
		}
		return SetDevP2pConnTimeout(hMonClient,in_iConnTimeout);
	}



	/**
     * 监听透传；监听设备端返回的数据
     */
    public native int setP2pPortDataCallback(int hCamera);

    public int setP2pPortDataCallback()
    {
        if(PCamera == 0)
        {
            return -1;
        }
        return setP2pPortDataCallback(PCamera);
    }

    public void callBackData(int PCameraId,int messageId, int pOutData,int length)
    {

        // Forwards to PlayerCore.onP2PDataListener when one is set, sending this instance's
        // PCamera in place of the PCameraId argument; otherwise the data is dropped.
        if(PlayerCore.onP2PDataListener != null)
        {
            PlayerCore.onP2PDataListener.callBackData(PCamera,messageId, pOutData,length);
        }

    }

	/**
	 * 获取设备视频图像颜色参数
	 * @param PCamera
	 * @param tImageColor
	 * @return
	 */
	public native int CameraGetVideoImageColor(int PCamera,TImageColor tImageColor);
	/**
	 * 获取设备视频图像颜色参数
	 * @param tImageColor
	 * @return
	 */
	public int CameraGetVideoImageColor(TImageColor tImageColor)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraGetVideoImageColor(PCamera,tImageColor);
	}
	/**
	 * 设置设备视频图像颜色参数
	 * @param PCamera
	 * @param tImageColor
	 * @return
	 */
	public native int CameraSetVideoImageColor(int PCamera,TImageColor tImageColor);
	/**
	 * 设置设备视频图像颜色参数
	 * @param tImageColor
	 * @return
	 */
	public int CameraSetVideoImageColor(TImageColor tImageColor)
	{
		if(PCamera ==0){
			return -1;
		}
		return CameraSetVideoImageColor(PCamera,tImageColor);
	}


	/**
	 * 设备端进行快照
	 * @param hCamera
	 * @param iChNo
	 * @return
	 */
	public native int remoteSnapShot(int hCamera,int iChNo,TDevSnapShot tDevSnapShot);

	/**
	 * 设备端进行快照
	 * @return
	 */
	public int remoteSnapShot(TDevSnapShot tDevSnapShot)
	{
		if(PCamera ==0){
			return -1;
		}

		// The snapshot channel comes from CameraQueryChInfo. Only a 0 result supplies
		// tDevNodeInfor.iChNo; any other result returns -5 without sending a snapshot request.
		TDevNodeInfor tDevNodeInfor  = new TDevNodeInfor();
		int ret = -1;
		if(PCamera != 0) {
			ret = CameraQueryChInfo( PCamera, tDevNodeInfor);
			if(ret == 0) {
				LogOut.d("CameraQueryChInfo", "CameraQueryChInfo:" + tDevNodeInfor.toString());
			}else{
				tDevNodeInfor = null;
			}
		}else{
			tDevNodeInfor = null;
		}
		if(tDevNodeInfor!=null)
		{
			return remoteSnapShot(PCamera, tDevNodeInfor.iChNo,tDevSnapShot);
		}else{
			LogOut.e("CameraQueryChInfo", "CameraQueryChInfo failed");
			return -5;
		}
	}


	private static native int GetAudioFrameLeft(int PCamera);
	/**
	 * 获取音频帧剩余量
	 * @return
	 */
	public int GetAudioFrameLeft()
	{
		// Without a camera the queue is reported as empty (0).
		if(PCamera != 0){
			return GetAudioFrameLeft(PCamera);
		}else {
			return 0;
		}
	}

	private static native String StrOffset(String umid,int num);
	/**
	 * 偏移处理：18位设备号取倒数第3、2位作为十六进制偏移量，对中间12位做偏移
	 * @return
	 */
	public static String kedaOffset(String sDevUmid)
	{
		// Any other id, or ClientCore.isKeDaDev being false, is returned unchanged.
		if(ClientCore.isKeDaDev && sDevUmid.length() == 18){
			int i = sDevUmid.length();
			String hexstr;
            int num;
			try {
				hexstr = sDevUmid.substring(i - 3, i - 1);
				// The value is negated, so the native call receives a negative amount. A
				// hypothetical id whose last three characters are "1A7" gives hexstr "1A", 26, and
				// num -26.
				num = -Integer.parseInt(hexstr, 16);
				// If the parse above threw, this line is never reached and the caught exception
				// leaves the id as passed.
				sDevUmid = sDevUmid.substring(3, 15);
				sDevUmid = StrOffset(sDevUmid,num);
				Log.d("hexOffset", "hexOffset="+hexstr + ",decOffset="+num + ",StrOffset="+sDevUmid);
			}catch (Exception e){
			}
		}
		return sDevUmid;
	}

	public int CameraSetRecordPlan(TDevRecordPlanEx recordPlanEx)
	{
		// PCamera is passed unchecked; the native code is logged and returned, with 0 treated as
		// success, as in CameraGetRecordPlan below.
		int ret = CameraSetDevRecordPlan(PCamera,recordPlanEx);
		if(ret == 0) {
			Log.d("CameraGetDevCodec", "CameraGetDevCodec:获取成功");
		}else{
			Log.d("CameraGetDevCodec", "CameraGetDevCodec:获取失败+ret="+ret);
		}
		return ret;
	}

	/**
	 * 设置设备录像计划
	 * @param hCamera
	 * @param recordPlanEx
	 * @return
	 */
	public native int CameraSetDevRecordPlan(int hCamera,TDevRecordPlanEx recordPlanEx);

	public int CameraGetRecordPlan(int iChNo,TDevRecordPlanEx recordPlanEx)
	{
		int ret = CameraGetDevRecordPlan(PCamera,iChNo,recordPlanEx);
		if(ret == 0) {
			Log.d("CameraGetDevCodec", "CameraGetDevCodec:获取成功");
		}else{
			Log.d("CameraGetDevCodec", "CameraGetDevCodec:获取失败+ret="+ret);
		}
		return ret;
	}
	/**
	 * 获取设备录像计划
	 * @param hCamera
	 * @param iChNo
	 * @param recordPlanEx
	 * @return
	 */
	public native int CameraGetDevRecordPlan(int hCamera,int iChNo,TDevRecordPlanEx recordPlanEx);

	public native int initSmartSwitch(String socksClientIP,int socksClientPort);

	public native String SmartSwitchSendRequest(String url,int appType);

	public native int SmartSwitchStop();

	/**
	 * java回调类
	 */
	private SwitchCallBackDateListener switchCallBackDateListener;

	public void setSwitchCallBack( SwitchCallBackDateListener switchCallBackDateListener){
		// Holds one listener. A later call replaces it, and null stops the forwarding.
		this.switchCallBackDateListener = switchCallBackDateListener;
	}
	/**
	 * 注册函数给jni调用
	 * @param result
	 * @param json
	 */
    public void swithDataCallback(boolean result,String json ) {

		Log.i("back_data", json);

        // Without a registered listener, the data is only logged.
        if (switchCallBackDateListener != null) {
            switchCallBackDateListener.switchCallBackDate(result,json);
        }
    }

	public native String GetLocalDataRsaPublicKey();

	public native String GetLocalDataRsaPrivateKey();

	public native String GetNetDataRsaPublicKey();

	private static native int CameraGetLastError(int hCamera);
	public int CameraGetLastError(){
		// -1 when no camera exists; otherwise the camera's native error code.
		if (PCamera != 0){
			return CameraGetLastError(PCamera);
		}
		return -1;
	}
	/**
	 * 带超时连接
	 * @param hCamera 摄像机ID
	 * @param iTimeout 超时时间
	 * @return 连接结果
	 */
	private static native int CameraConnectAtTimeout(int hCamera,int iTimeout );
	/**
	 * 获取工作日程表
	 * @param PCamera ID
	 * @param attendTimeWeek 结构体
	 * @return 0为成功
	 */
	public static native int CameraGetAttendTime(int PCamera ,AttendTimeWeek attendTimeWeek);

	/**
	 * 设置工作日程表
	 * @param PCamera ID
	 * @param attendTimeWeek
	 * @return 0为成功
	 */
	public static native int CameraSetAttendTime(int PCamera ,AttendTimeWeek attendTimeWeek);

	/**
	 * 回放打卡记录
	 * @param PCamera ID
	 * @param attendRecordRequest
	 * @return 打卡记录，失败为null
	 */
	public native AttendRecordResponse CameraGetAttendRecords(int PCamera ,AttendRecordRequest attendRecordRequest);

	/**
	 * 获取工作日程表
	 * @param attendTimeWeek 结构体
	 * @return 0为成功
	 */
	public int CameraGetAttendTime(AttendTimeWeek attendTimeWeek) {
		// PCamera is passed unchecked. The native code is returned after logging, with 0 meaning
		// success, as in CameraSetAttendTime below.
		int ret = CameraGetAttendTime(PCamera, attendTimeWeek);
		if (ret == 0) {
			//成功
			Log.d("CameraGetAttendTime", "CameraGetAttendTime:获取成功");
		} else {
			//失败，ret打印错误码
			Log.d("CameraGetAttendTime", "CameraGetAttendTime:获取失败ret=" + ret);
		}
		return ret;
	}



	/**
	 * 设置工作日程表
	 * @param attendTimeWeek 结构体
	 * @return 0为成功
	 */
	public int CameraSetAttendTime(AttendTimeWeek attendTimeWeek) {
		int ret = CameraSetAttendTime(PCamera, attendTimeWeek);
		if (ret == 0) {
			//成功
			Log.d("CameraSetAttendTime", "CameraSetAttendTime:设置成功");
		} else {
			//失败，ret打印错误码
			Log.d("CameraSetAttendTime", "CameraSetAttendTime:设置失败ret=" + ret);
		}
		return ret;
	}

	/**
	 * 回放打卡记录
	 * @param attendRecordRequest
	 * @return 打卡记录
	 */
	public AttendRecordResponse CameraGetAttendRecords(AttendRecordRequest attendRecordRequest) {
		// null marks failure. The result is returned either way after logging, as for the
		// face-contrast records below.
		AttendRecordResponse ret = CameraGetAttendRecords(PCamera, attendRecordRequest);
		if (ret != null) {
			//成功
			Log.d("CameraGetAttendRecords", "CameraGetAttendRecords:获取成功");
		} else {
			//失败
			Log.d("CameraGetAttendRecords", "CameraGetAttendRecords:获取失败");
		}
		return ret;
	}

	/**
	 * 回放比对记录
	 * @param PCamera ID
	 * @param faceContrastRecordRequest
	 * @return 比对记录
	 */
	public native FaceContrastRecordResponse CameraGetFaceContrastRecords(int PCamera ,FaceContrastRecordRequest faceContrastRecordRequest);

	/**
	 * 回放比对记录
	 * @param faceContrastRecordRequest
	 * @return 比对记录
	 */
	public FaceContrastRecordResponse CameraGetFaceContrastRecords(FaceContrastRecordRequest faceContrastRecordRequest) {
		FaceContrastRecordResponse ret = CameraGetFaceContrastRecords(PCamera, faceContrastRecordRequest);
		if (ret != null) {
			//成功
			Log.d("CameraGetFaceContrastRecords", "CameraGetFaceContrastRecords:获取成功");
		} else {
			//失败
			Log.d("CameraGetFaceContrastRecords", "CameraGetFaceContrastRecords:获取失败");
		}
		return ret;
	}
}
