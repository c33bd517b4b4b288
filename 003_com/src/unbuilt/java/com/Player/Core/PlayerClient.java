/*
 * Wraps one NewAllStreamParser as the client for a monitoring server. It creates, connects and
 * logs in a server client whose handle is kept in the static ClientID, then passes that handle to
 * account, device-tree, permission, alarm, push, search and configuration calls. Many device calls
 * open a short camera session on the parser (create, connect, one request, then stop, disconnect
 * or destroy) and close it before returning. Because ClientID is static, all instances share one
 * server handle, and several methods that find it zero create and connect a new client from the
 * stored or given address. Query methods return list handles that callers walk with MoveFirst and
 * GetNext calls and then release.
 */
package com.Player.Core;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.Player.Source.Date_Time;
import com.Player.Source.LogOut;
import com.Player.Source.TAccepterUser;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TBabyInfo;
import com.Player.Source.TCameraParam;
import com.Player.Source.TCurriculumInfo;
import com.Player.Source.TDCleanPlanInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TFileListNode;
import com.Player.Source.TFileOpOrder;
import com.Player.Source.TFoodInfo;
import com.Player.Source.TGroupInfor;
import com.Player.Source.TLoginBackParam;
import com.Player.Source.TLoginParam;
import com.Player.Source.TNewVerInfo;
import com.Player.Source.TSearchDev;
import com.Player.Source.TSystemMsg;
import com.Player.Source.TVendor;
import com.Player.Source.TWifiApInfor;
import com.stream.NewAllStreamParser;

/**
 * Each instance owns its parser, its login parameters and its reset-password handle, but all
 * instances share ClientID. A login, cleanup or lazy client creation in one instance therefore
 * changes the handle that every other instance passes to the parser.
 */
public class PlayerClient
{
	/**
	 * The order matters: CLTInitClientEnv returns -1 without doing anything when Newstreamparser
	 * is null, so the parser is built first. myLoginBackParam is created last and is later passed
	 * to ClientLoginEx by every LoginEx call.
	 */
	public PlayerClient() 
	{
		Newstreamparser = new NewAllStreamParser ();
		// Each construction runs CLTInitClientEnv, which sets the parser's static run flag and
		// starts one more LocalModeThread, so creating several PlayerClient objects starts several
		// of those threads.
		CLTInitClientEnv();
		myLoginBackParam = new TLoginBackParam();
	}
	//ClientID 客户端对象ID
	static public int ClientID = 0;
	
	/**
	 * Public and not final. Some methods below rebuild it when it is null, but many call it
	 * directly, so setting it to null from outside makes those methods throw a
	 * NullPointerException.
	 */
	public NewAllStreamParser Newstreamparser = null;

	/**
	 * Address and Port are set by either InitParam overload and reused wherever a method creates a
	 * client lazily with CreateClient(Address, Port).
	 */
	private String Address;
	private int Port;
	/**
	 * UserName, PassWord and DeviceFlag are set only by the six-argument InitParam. LoginEx sends
	 * them to the server, and ARMSetAlarm also forwards DeviceFlag.
	 */
	private String UserName;
	private String PassWord;
	private String DeviceFlag;
	/**
	 * Set only by the six-argument InitParam and passed as is to ClientLoginEx.
	 */
	public TLoginParam	myLoginParam;
	/**
	 * Passed to ClientLoginEx by each LoginEx. QueryUserGlobalPopIfExist later reads bIfAllPop,
	 * iUserPopNum and ucUserPopTable from it without asking the server.
	 */
	public TLoginBackParam	myLoginBackParam;
	/**
	 * Stores the positive result of the last successful RequestSendSecurityCode and is sent with
	 * RegisterBySecurityCode, so the code request must come first. It stays 0 until a request
	 * succeeds.
	 */
	public int dwCheckId = 0;
	/**
	 * Starts true; within this class it is only read and written through the two accessors below.
	 */
	private boolean isWriteLocal = true;
	

	public boolean isWriteLocal() {
		return isWriteLocal;
	}

	public void setWriteLocal(boolean isWriteLocal) {
		this.isWriteLocal = isWriteLocal;
	}

	/**
	 * 初始化参数 
	 * @param Address : 服务器地址
	 * @param Port:服务器端口
	 * @param UserName:客户端用户名（账号）
	 * @param PassWord：客户端密码
	 * @param DeviceFlag：客户端标识
	 * @param tmpLoginParam：客户手机型号（NM_MODEL）等信息
	 */
	public void InitParam(String Address,int Port,String UserName, String PassWord, String DeviceFlag,TLoginParam tmpLoginParam)
	{
		// Only stores the values; nothing connects until Login or LoginEx reads these fields. This
		// must therefore run before LoginEx, or the login sends the fields' default null and 0
		// values.
		this.Address = Address;
		this.Port = Port;
		this.UserName = UserName;
		this.PassWord = PassWord;
		this.DeviceFlag = DeviceFlag;
		this.myLoginParam = tmpLoginParam;
	}

	
	/**
	 * 创建客户端对象，并连接服务器 
	 * @param Address:服务器地址
	 * @param Port：服务器端口
	 * @return 是否创建对象并连接服务器成功
	 */
	public boolean InitParam(String Address,int Port)
	{
		// Creates and connects a client but never logs in, so IsLogin still reports false
		// afterward. The static ClientID is overwritten as soon as CreateClient succeeds, even
		// when the following connect step fails and false is returned.
		int ClientConnectServer = 0;
		this.Address = Address;
		this.Port = Port;
		
		// A zero handle means CreateClient failed. A negative connect result means the server was
		// not reached; any value of zero or above counts as connected.
		ClientID = Newstreamparser.CreateClient(Address,Port);
		if(ClientID == 0)
		return false;		
			
		ClientConnectServer = Newstreamparser.ClientConnectServer(ClientID);
		if(ClientConnectServer<0)
		{
			return false;
		}
        return true;
	}

	/**
	 * 设置本地保存模式 
	 * @param i_iSaveMode:本地保存模式
	 */
	public void SetSaveMode(int i_iSaveMode)
	{
		// Calls a static method of NewAllStreamParser, so the mode applies to the parser class as
		// a whole and not just to this instance's parser.
		NewAllStreamParser.SetSaveMode(i_iSaveMode);
		LogOut.d("SetSaveMode","SetSaveMode:"+i_iSaveMode);
	}

	/**
	 * 设置本地保存路径及文件夹名 
	 * @param i_sDirName：保存路径
	 */
	public void  SetSaveDirName(String i_sDirName)
	{
		// Also static on the parser class, so the directory applies to every instance.
		NewAllStreamParser.SetSaveDirName(i_sDirName);
	}
	
	/**
	 * Forwards both flags to a static parser setter, so they apply to the parser class as a whole.
	 */
	public void SetVendorClientFlag(String sDevVendorFlag,String sClientCustomFlag)
	{
		NewAllStreamParser.SetVendorClientFlag(sDevVendorFlag,sClientCustomFlag);
	}
	/**
	 * 设置登陆客户端时是否需要进行md5验证
	 * @param isMD5:是否需要md5验证
	 */
	public void SetMD5Flag(boolean isMD5)
	{
		// Static on the parser class; the flag applies to logins made after it is set.
		NewAllStreamParser.SetMd5Flag(isMD5);
	}
	
	/**
	 * 设置appname 
	 * @param code
	 */
	public void SetClientCode(String code)
	{
		// Static on the parser class, like the other setters above.
		NewAllStreamParser.SetClientCode(code);
	}
	
	/**
	 * 登录服务器
	 * @return 是否连接成功
	 */
	public int Login()
	{
		// Returns exactly what LoginEx returns: 1 on success, or -1, -2 or -3 depending on which
		// step failed.
		return LoginEx();
		
	}
	/**
	 * Builds a new client on every call instead of reusing ClientID, so each login replaces the
	 * static handle. Because it is synchronized, it cannot run at the same time as Realse,
	 * RealseClient or PlayerClient_RTS_CreateClient on the same instance.
	 */
	public synchronized int LoginEx()
	{
        // Result codes, traced: CreateClient returning 0 gives -1, a negative connect gives -2, a
        // negative ClientLoginEx gives -3, and a full success gives 1.
        ClientID = Newstreamparser.CreateClient(Address,Port);
        if(ClientID==0)
        {
			LogOut.e("PlayerClient","Newstreamparser CreateClient fail");
        	return -1;
        }
        int ClientConnectServer = Newstreamparser.ClientConnectServer(ClientID);
        if(ClientConnectServer<0)
        {
			LogOut.e("PlayerClient","Newstreamparser ClientConnectServer fail");
            return -2;
        }
        else
        {
			LogOut.d("PlayerClient","连接服务器成功.");
        }
        // Sends the credentials stored by InitParam together with myLoginParam, and hands over
        // myLoginBackParam for the reply.
        int ClientLoginEx = Newstreamparser.ClientLoginEx(ClientID,UserName,PassWord,DeviceFlag,myLoginParam,myLoginBackParam);
        if(ClientLoginEx<0)
        {
			LogOut.e("PlayerClient","Newstreamparser ClientLoginEx fail");
            return -3;
        }
        else
        {
        	// Recording the time only on success lets RealseClient wait 7000 ms from this moment
        	// before it cleans up.
        	loginTime = System.currentTimeMillis();
			LogOut.d("PlayerClient","登录服务器成功.");
            return 1;
        }
    }
	/**
	 * 退出登录 
	 * @return 是否退出成功
	 */
	public int Logout()
	{
		// Passes ClientID even when it is 0 and returns the parser's result unchanged.
		return Newstreamparser.ClientLogout(ClientID);
	}
	
	/**
	 * 停止客户端工作,释放内存
	 */
	public synchronized void Realse()
	{
        // Any exception from RealseClient is printed and swallowed, so callers never see a
        // failure. Being synchronized, this call waits behind a running LoginEx.
        try {
			RealseClient();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void CLTStopClient()
	{
		// Uninitializes the client environment before stopping the parser's client; neither result
		// is returned.
		CLTUninitClientEnv();
		Newstreamparser.CLTStopClient();
	}
	/**
	 * Stays 0 until the first successful LoginEx. Before any login, the elapsed time in
	 * RealseClient is the full epoch offset, so its wait ends at once.
	 */
	private long loginTime = 0;
	/**
	 * Synchronized and re-entered from Realse on the same monitor. The monitor is held during the
	 * whole wait, so LoginEx on this instance blocks until the cleanup finishes.
	 */
	public synchronized void RealseClient()
	{
		// Polls every 200 ms until 7000 ms have passed since loginTime. For example, a cleanup
		// asked for 2000 ms after login sleeps about 25 times (5000 / 200) before ClientCleanup
		// runs.
		try {
			// 登录后至少等待7秒再清理客户端
			while (System.currentTimeMillis()-loginTime<7000) {
				Thread.sleep(200);
			}
  	       // Cleanup is skipped when no client exists. ClientID keeps its value afterward, so
  	       // later ClientID != 0 checks still pass for the old handle.
  	       if(ClientID!=0)
  	       {
  	    	   Newstreamparser.ClientCleanup(ClientID,false);
  	       }
            return;
		} catch (Exception e) {
			e.printStackTrace();
		}
      
	}
	
	/**
	 * 获取回调的信息
	 * @param MessageID：消息ID
	 * @return 获取的返回信息消息体
	 */
	
	public String GetMessage(int MessageID)
	{
		// Returns null without a client instead of asking the parser.
		if(ClientID != 0){
			return Newstreamparser.Client_GetMessage(ClientID,MessageID);
		}else{
			return null;
		}
		
	}
	
	/**
	 * 请求手机验证码
	 * @param phoneNo:手机号码
	 * @return 请求是否成功
	 */
	public int RequestSendSecurityCode( String phoneNo )
	{
		// A logged-in (3) or connected (2) client is used as it is. Any other state, for example 4
		// after a disconnect or 1 while connecting, reconnects the same handle first, and a failed
		// reconnect returns -1.
		int ret = -1;
		int status = -1;
		if(ClientID != 0 ){
			
			status = Newstreamparser.ClientGetState(ClientID);
			
			if (status == PlayerClient.NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK||status == PlayerClient.NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECT_OK) {
				 ret = Newstreamparser.Client_RequestSendSecurityCode(ClientID, phoneNo);
			}else{
				
				ret = Newstreamparser.ClientConnectServer(ClientID);
				if(ret < 0)
			            return -1;
				 ret = Newstreamparser.Client_RequestSendSecurityCode(ClientID, phoneNo);
			}
			
			// A positive result is a check id: it is saved in dwCheckId and the method returns 1.
			// Zero or negative results are returned unchanged. For example, a result of 4711
			// stores 4711 and returns 1, while -5 is returned as -5.
			if ( ret > 0 ){
				dwCheckId = ret;
				return 1;
			}
			return ret;
		}else{
			// With no client yet, a new one is created from Address and Port; failing to create or
			// to connect returns -1, and the send step then follows the same check-id rule.
			ClientID = Newstreamparser.CreateClient(Address,Port);
			if(ClientID==0)
				return -1;
			
			ret = Newstreamparser.ClientConnectServer(ClientID);
			if(ret < 0)
		            return -1;
			ret = Newstreamparser.Client_RequestSendSecurityCode(ClientID, phoneNo);
			if ( ret > 0 ){
				dwCheckId = ret;
				return 1;
			}
			return ret;
		}
	}
	
	/**
	 * 验证码注册账号
	 * @param pUserName:账号用户名
	 * @param pPassWord：账号密码
	 * @param pSecurityCode：验证码
	 * @return 是否注册成功
	 */
	public int RegisterBySecurityCode( String pUserName, String pPassWord, String pSecurityCode, String pDeviceflag )
	{
		// An existing client is used without checking its state. Only a missing client triggers
		// create and connect, and either failure returns -1. The registration carries the
		// dwCheckId saved by RequestSendSecurityCode.
		int ret = -1;
		if(ClientID != 0 ){
			ret = Newstreamparser.Client_RegisterBySecurityCode(ClientID, pUserName, pPassWord, pSecurityCode, dwCheckId,pDeviceflag);
			return ret;
		}else{
			ClientID = Newstreamparser.CreateClient(Address,Port);
			if(ClientID==0)
				return -1;
			
			ret = Newstreamparser.ClientConnectServer(ClientID);
			if(ret<0)
		            return -1;
			ret = Newstreamparser.Client_RegisterBySecurityCode(ClientID, pUserName, pPassWord, pSecurityCode, dwCheckId,pDeviceflag);
			return ret;
			
		}
	}
	
	/**
	 * 查询当前用户是否有该权限
	 * @param iPopId：需要查询的权限ID
	 * @return 该登录账户对所有设备是否拥有该权限 1：拥有  2：单独拥有  0：不全拥有
	 */
	public int QueryUserGlobalPopIfExist( int iPopId )
	{
		// Answers only from myLoginBackParam, so the result reflects the last LoginEx reply and
		// not the server's current state. The all-permissions flag takes priority over the table.
		if( myLoginBackParam.bIfAllPop > 0 ){
			return 1;
		}
		
		// Scans only the first iUserPopNum entries. With a count of 3, a table of {61, 63, 65} and
		// iPopId 63 the result is 2; iPopId 70 gives 0.
		for( int i = 0; i < myLoginBackParam.iUserPopNum; i++ ){
			if(  myLoginBackParam.ucUserPopTable[i] == iPopId ){
				return 2;
			}
		}
		
		return 0;
	}
	
	/**
	 * 查询该权限用户是否有权限进行设置
	 * @param tmpFileListNode
	 * @param iPopId
	 * @return 是否有当前权限（>0为有，<=0为无）
	 */
	public int CheckPoporNot(TFileListNode tmpFileListNode, int iPopId)
	{
		// Returns -1 without a client. Global permission is checked on the server first, and a
		// positive answer is returned without looking at the node. A null node leaves that global
		// result, zero or negative, as the answer.
		if(ClientID != 0)
		{
			int ret = 0;
			ret = Newstreamparser.Client_CheckGlobalPop(ClientID, iPopId);
			if(ret>0)
				return ret;
			if (tmpFileListNode == null)
				return ret;
			// This loop only logs the node's per-device permission table before the server-side
			// device check.
			for (int i = 0; i < tmpFileListNode.iDevPopNum; i++) {
				Log.w("tmpFileListNode.ucDevPopTable", "tmpFileListNode.ucDevPopTable["+i+"] is:"+tmpFileListNode.ucDevPopTable[i]);
			}
			
			ret = Newstreamparser.Client_CheckDevPop(ClientID,tmpFileListNode, iPopId);
			return ret;
		}
		else
			return -1;
	}

	/**
	 * 查询当前客户端连接状态
	 * @return	状态的ID
	 */
	public int ClientGetState()
	{
		// Returns -1 without a client; otherwise returns one of the connection-state codes 0 to 4
		// declared at the end of the class.
		if(ClientID != 0)
		{
			return Newstreamparser.ClientGetState(ClientID);	
		}
		else
			return -1;
	}
	
	/**
	 * 查询当前是否已经登录
	 * @return true-已经登录 false-尚未登录
	 */
	public boolean IsLogin()
	{
		// Asks the parser even when ClientID is 0. Any state other than 3 (LOGIN_OK), including 2
		// (connected only), counts as not logged in, and the state seen is logged.
		int iRet = Newstreamparser.ClientGetState(ClientID);
		if(iRet!=NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK)
		{
			LogOut.e("IsLogin","ClientGetState != LOGIN_OK,ret is "+iRet);
			return false;
		}
		return true;
	}
	
	/**
	 * 修改用户密码
	 * @param UserID
	 * @param OldPassword
	 * @param NewPassword
	 * @return
	 */
	public int ModifyUserPwd(String UserID,String OldPassword,String NewPassword)
	{
		// Returns -1 without a client and makes no attempt to connect or log in.
		int ret = -1;
		if(ClientID != 0)
		{
			ret = Newstreamparser.Client_ModifyUserPwd(ClientID, UserID, OldPassword, NewPassword);
		}
		return ret;
	}
	
	/**
	 * 添加分组节点名称
	 * @param myFileListNode：列表节点
	 * @param pNodeName：组的名称
	 */
	public int AddFileFoldNode(TFileListNode myFileListNode,String pNodeName)
	{
		// The node-editing methods below all follow this pattern: when not logged in, LoginEx runs
		// and the request is retried only on a positive code. A failed relogin therefore returns
		// LoginEx's -1, -2 or -3 instead of a server result.
		int ret = -1;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_AddFileFoldNode(ClientID,myFileListNode,pNodeName);
		}else{
			ret = LoginEx();
			if(ret > 0){
				ret = Newstreamparser.Client_AddFileFoldNode(ClientID,myFileListNode,pNodeName);
			}
		}
		return ret;
	}
	
	/**
	 * 添加设备节点
	 * @param myFileListNode：列表节点
	 * @param NodeType：节点设备类型（设备、摄像机）
	 * @param pNodeName：设备名称
	 * @param pDevId：设备ID
	 * @param pDevPwd：设备密码
	 * @param iChNo：子通道号
	 * @return 返回列表节点名称或空
	 */
	public String AddDevNode(TFileListNode myFileListNode,
			int NodeType,
			String pNodeName,
			String pDevId,
			String pDevPwd,
			int iChNo)
	{
		// Returns null both when the parser returns null and when relogin fails, so callers cannot
		// tell these two cases apart from the return value.
		String ret = null;
		int ret1 = 0;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_AddDevNode(ClientID,myFileListNode,NodeType,pNodeName,pDevId,pDevPwd,iChNo);
		}
		else
		{
			ret1 = LoginEx();
			if(ret1>0)
			{
				ret = Newstreamparser.Client_AddDevNode(ClientID,myFileListNode,NodeType,pNodeName,pDevId,pDevPwd,iChNo);
			}
		}
		return ret;
	}
	
	/**
	 * 添加设备节点扩展协议
	 * @param myFileListNode：列表节点
	 * @param NodeType：节点设备类型（设备、摄像机）
	 * @param pNodeName：设备名称
	 * @param iConnMode：连接模式（P2P、直连）
	 * @param dwVendorId：设备协议（用于直连模式）
	 * @param pDevId：设备ID
	 * @param pDevUsername：设备用户名
	 * @param pDevPwd：设备密码
	 * @param iChNo：子通道号
	 * @param streamtype：码流类型
	 * @return 返回列表节点名称
	 */
	public String AddDevNodeEx(TFileListNode myFileListNode,
			int NodeType,
			String pNodeName,
			int iConnMode,
			int dwVendorId,
			String pDevId, 
            String pDevUsername, 
            String pDevPwd, 
			int iChNo,
			int streamtype)
	{
		// Same relogin rule and null result as AddDevNode, with the connection mode and the vendor
		// id for direct mode sent as well.
		String ret = null;
		int ret1 = 0;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_AddDevNodeEx(ClientID,myFileListNode,NodeType,pNodeName,iConnMode,dwVendorId,pDevId,pDevUsername,pDevPwd,iChNo,streamtype);
		}
		else
		{
			ret1 = LoginEx();
			if(ret1>0)
			{
				ret = Newstreamparser.Client_AddDevNodeEx(ClientID,myFileListNode,NodeType,pNodeName,iConnMode,dwVendorId,pDevId,pDevUsername,pDevPwd,iChNo,streamtype);
			}
		}
		return ret;
	}
	
	/**
	 * 添加设备节点本地扩展协议
	 * @param myFileListNode：列表节点
	 * @param NodeType：节点设备类型（设备、摄像机）
	 * @param pNodeName：设备名称
	 * @param iConnMode：连接模式（P2P、直连）
	 * @param dwVendorId：设备协议（用于直连模式）
	 * @param pDevId：设备ID
	 * @param pDevUsername：设备用户名
	 * @param pDevPwd：设备密码
	 * @param iChNo：子通道号
	 * @param streamtype：码流类型
	 * @return 返回列表节点名称
	 */
	public String AddDevNodeExEx(TFileListNode myFileListNode,
			int NodeType,
			String pNodeName, 
			int iConnMode, 
			int dwVendorId, 
			String pDevId,
			String pAddress, 
			int devport, 
			String pDevUsername, 
			String pDevPwd,
			int iChNo, 
			int streamtype, 
			int devicetype) 
	{
		// Adds the device address, port and device type to the AddDevNodeEx arguments; it still
		// returns null when relogin fails.
		String ret = null;
		int ret1 = 0;
		if (IsLogin()) {
			ret = Newstreamparser.Client_AddDevNodeExEx(ClientID,
					myFileListNode, NodeType, pNodeName, iConnMode, dwVendorId,
					pDevId, pAddress, devport, pDevUsername, pDevPwd, iChNo,
					streamtype, devicetype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddDevNodeExEx(ClientID,
						myFileListNode, NodeType, pNodeName, iConnMode,
						dwVendorId, pDevId, pAddress, devport, pDevUsername,
						pDevPwd, iChNo, streamtype, devicetype);
			}
		}
		return ret;
	}
	
	/**
	 * 添加P2P云主机
	 * @param tmpFileListNode：列表节点
	 * @param pNodeName：云主机名称
	 * @param pDevId：云主机设备ID
	 * @param pDevUsername：设备用户名
	 * @param pDevPwd：设备密码
	 * @param iChNo：子通道号
	 * @param streamtype：码流类型
	 * @return
	 */
	public int UMEye_AddP2pCloudDev(TFileListNode tmpFileListNode,
			String pNodeName,
			String pDevId, 
            String pDevUsername, 
            String pDevPwd, 
			int iChNo,
			int streamtype)
	{
		// ret starts at 0 here, so a failed relogin returns 0 rather than LoginEx's negative code.
		int ret = 0;
		int ret1 = 0;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_AddP2pCloudDev(ClientID,tmpFileListNode,
					pNodeName,pDevId,pDevUsername,pDevPwd,iChNo,streamtype);
		}
		else
		{
			ret1 = LoginEx();
			if(ret1>0)
			{
				ret = Newstreamparser.Client_AddP2pCloudDev(ClientID,tmpFileListNode,
						pNodeName,pDevId,pDevUsername,pDevPwd,iChNo,streamtype);
			}
		}
		return ret;
	}
	
	/**
	 * P2P云 添加Camera
	 * @param tmpFileListNode：列表节点
	 * @param pNodeName：云名称
	 * @param pDevId：云ID
	 * @param pDevUsername：设备用户名
	 * @param pDevPwd：设备密码
	 * @param iChNo：子通道号
	 * @param streamtype：码流类型
	 * @return
	 */
	public int UMEye_AddP2pCloudCamera(TFileListNode tmpFileListNode,
			String pNodeName,
			String pDevId, 
            String pDevUsername, 
            String pDevPwd, 
			int iChNo,
			int streamtype)
	{
		// Same flow as UMEye_AddP2pCloudDev: 0 when relogin fails, otherwise the server's result
		// for adding a camera under the cloud node.
		int ret = 0;
		int ret1 = 0;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_AddP2pCloudCamera(ClientID,tmpFileListNode,
					pNodeName,pDevId,pDevUsername,pDevPwd,iChNo,streamtype);
		}
		else
		{
			ret1 = LoginEx();
			if(ret1>0)
			{
				ret = Newstreamparser.Client_AddP2pCloudCamera(ClientID,tmpFileListNode,
						pNodeName,pDevId,pDevUsername,pDevPwd,iChNo,streamtype);
			}
		}
		return ret;
	}
	
	/**
	 * 添加直连设备
	 * @param tmpFileListNode：列表节点
	 * @param pNodeName：直连名称
	 * @param dwVendorId：设备协议
	 * @param pAddress：设备地址
	 * @param devport：设备端口
	 * @param pDevUser：设备用户名
	 * @param pDevPwd：设备密码
	 * @param iChNo：子通道号
	 * @param streamtype：码流类型
	 * @return
	 */
	public int UMEye_AddDirectDev(TFileListNode tmpFileListNode,
			String pNodeName,
			int dwVendorId,
			String pAddress,
			int devport,
			String pDevUser,
			String pDevPwd,
			int iChNo,
			int streamtype)
	{
		// Direct devices are addressed by vendor id, address and port instead of a device id; a
		// failed relogin still returns 0.
		int ret = 0;
		int ret1 = 0;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_AddDirectDev(ClientID,tmpFileListNode,pNodeName,
					dwVendorId,pAddress,devport,pDevUser,pDevPwd,iChNo,streamtype);
		}
		else
		{
			ret1 = LoginEx();
			if(ret1>0)
			{
				ret = Newstreamparser.Client_AddDirectDev(ClientID,tmpFileListNode,pNodeName,
						dwVendorId,pAddress,devport,pDevUser,pDevPwd,iChNo,streamtype);
			}
		}
		return ret;
	}
	
	/**
	 * 添加直连摄像机
	 * @param tmpFileListNode：列表节点
	 * @param pNodeName：摄像机名称
	 * @param dwVendorId：摄像机协议
	 * @param pAddress：摄像机地址
	 * @param devport：摄像机端口
	 * @param pDevUser：摄像机用户名
	 * @param pDevPwd：摄像机密码
	 * @param iChNo：子通道号
	 * @param streamtype：码流类型
	 * @return
	 */
	public int UMEye_AddDirectCamera(TFileListNode tmpFileListNode, 
			String pNodeName, 
			int dwVendorId,
			String pAddress,
			int devport,
			String pDevUser,
			String pDevPwd,
			int iChNo, 
			int streamtype)
	{
	    // Same relogin-then-call flow as UMEye_AddDirectDev, but it creates a camera node.
	    int ret = 0;
	    int ret1 = 0;
	    if(IsLogin())
	    {
	    	ret = Newstreamparser.Client_AddDirectCamera(ClientID, tmpFileListNode, pNodeName, 
	    			dwVendorId, pAddress, devport,
	    			pDevUser, pDevPwd, iChNo, streamtype);
	    }
	    else
	    {
	    	ret1 = LoginEx();
	    	if(ret1>0)
	    	{
	    		ret = Newstreamparser.Client_AddDirectCamera(ClientID, tmpFileListNode, pNodeName, 
		    			dwVendorId, pAddress, devport,
		    			pDevUser, pDevPwd, iChNo, streamtype);
	    	}
	    }
	    return ret;
	}
	
	/**
	 * 添加、更新混合云下面的直连摄像机
	 * @param tmpFileListNode：列表节点
	 * @param pNodeName：直连摄像机名称
	 * @param dwVendorId：直连摄像机协议
	 * @param pAddress：直连摄像机地址
	 * @param devport：直连摄像机端口
	 * @param pDevUser：直连摄像机用户名
	 * @param pDevPwd：直连摄像机密码
	 * @param iChNo：子通道号
	 * @param in_bIfModStreamNo：码流类型
	 * @param streamtype：码流类型
	 * @return
	 */
	public int UMEye_ModifyDirectCamera(TFileListNode tmpFileListNode,
			String pNodeName,
			int dwVendorId,
			String pAddress,
			int devport,
			String pDevUser,
			String pDevPwd,
			int iChNo, 
			int in_bIfModStreamNo,
			int streamtype)
	{
		// in_bIfModStreamNo and streamtype are passed through unchanged; a failed relogin returns
		// 0.
		int ret = 0;
		int ret1 = 0;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_ModifyDirectCamera(ClientID,tmpFileListNode,pNodeName,dwVendorId,
					pAddress,devport,pDevUser,pDevPwd,iChNo, in_bIfModStreamNo,streamtype);
		}
		else
		{
			ret1 = LoginEx();
			if(ret1>0)
			{
				ret = Newstreamparser.Client_ModifyDirectCamera(ClientID,tmpFileListNode,pNodeName,dwVendorId,
						pAddress,devport,pDevUser,pDevPwd,iChNo, in_bIfModStreamNo,streamtype);
			}
		}
		return ret;
	}
	
	/**
	 * 添加更新直连客户端
	 * @param tmpFileListNode：列表节点
	 * @param pNodeName：直连客户端名称
	 * @param dwVendorId：直连客户端协议
	 * @param pAddress：直连客户端地址
	 * @param devport：直连客户端端口
	 * @param pDevUser：直连客户端用户名
	 * @param pDevPwd：直连客户端密码
	 * @param in_bIfModStreamNo：码流类型
	 * @param streamtype：码流类型
	 * @return
	 */
	public int UMEye_ModifyDirectDev(TFileListNode tmpFileListNode,
			String pNodeName,
			int dwVendorId,
			String pAddress,
			int devport,
			String pDevUser,
			String pDevPwd, 
			int in_bIfModStreamNo,
			int streamtype)
	{
		// Like UMEye_ModifyDirectCamera but with no channel number; a failed relogin returns 0.
		int ret = 0;
		int ret1 = 0;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_ModifyDirectDev(ClientID,tmpFileListNode,pNodeName,dwVendorId,
					pAddress,devport,pDevUser,pDevPwd,in_bIfModStreamNo,streamtype);
		}
		else
		{
			ret1 = LoginEx();
			if(ret1>0)
			{
				ret = Newstreamparser.Client_ModifyDirectDev(ClientID,tmpFileListNode,pNodeName,dwVendorId,
						pAddress,devport,pDevUser,pDevPwd,in_bIfModStreamNo,streamtype);
			}
		}
		return ret;
	}
	
	/**
	 * 更新修改P2P云主机
	 * @param tmpFileListNode：列表节点
	 * @param pNodeName：P2P云主机名称
	 * @param pDevId：P2P云主机ID
	 * @param pDevUsername：P2p云用户名
	 * @param pDevPwd：P2P云主机密码
	 * @param in_bIfModStreamNo：码流类型
	 * @param streamtype：码流类型
	 * @return
	 */
	public int UMEye_ModifyP2pCloudDev(TFileListNode tmpFileListNode,
			String pNodeName,
			String pDevId,
			String pDevUsername,
			String pDevPwd,
			int in_bIfModStreamNo,
			int streamtype)
	{
		// The P2P cloud device is identified by pDevId; a failed relogin returns 0.
		int ret = 0;
		int ret1 = 0;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_ModifyP2pCloudDev(ClientID,tmpFileListNode,pNodeName,
					pDevId,pDevUsername,pDevPwd,in_bIfModStreamNo,streamtype);
		}
		else
		{
			ret1 = LoginEx();
			if(ret1>0)
			{
				ret = Newstreamparser.Client_ModifyP2pCloudDev(ClientID,tmpFileListNode,pNodeName,
						pDevId,pDevUsername,pDevPwd,in_bIfModStreamNo,streamtype);
			}
		}
		return ret;
	}
	
	/**
	 * 更新修改P2P云下级摄像机
	 * @param tmpFileListNode：列表节点
	 * @param pNodeName：P2P摄像机名称
	 * @param pDevId：P2P摄像机ID
	 * @param pDevUsername：P2P摄像机用户名
	 * @param pDevPwd：P2P摄像机密码
	 * @param iChNo：子通道号
	 * @param in_bIfModStreamNo：码流类型
	 * @param streamtype：码流类型
	 * @return
	 */
	public int UMEye_ModifyP2pCloudCamera(TFileListNode tmpFileListNode,
			String pNodeName,
			String pDevId,
			String pDevUsername,
			String pDevPwd,
			int iChNo,
			int in_bIfModStreamNo,
			int streamtype)
	{
		// Adds the channel number to the UMEye_ModifyP2pCloudDev arguments; a failed relogin
		// returns 0.
		int ret = 0;
		int ret1 = 0;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_ModifyP2pCloudCamera(ClientID,tmpFileListNode,pNodeName,
					pDevId,pDevUsername,pDevPwd,iChNo,in_bIfModStreamNo,streamtype);
		}
		else
		{
			ret1 = LoginEx();
			if(ret1>0)
			{
				ret = Newstreamparser.Client_ModifyP2pCloudCamera(ClientID,tmpFileListNode,pNodeName,
						pDevId,pDevUsername,pDevPwd,iChNo,in_bIfModStreamNo,streamtype);
			}
		}
		return ret;
	}
	
	/**
	 * 修改分组名称
	 * @param myFileListNode：列表节点
	 * @param pNodeName：分组名称
	 * @return
	 */
	public int ModifyNodeName(TFileListNode	myFileListNode,String pNodeName)
	{
		// ret starts at -1 and is replaced by LoginEx's code, so a failed relogin returns -1, -2
		// or -3.
		int ret = -1;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_ModifyNodeName(ClientID,myFileListNode,pNodeName);
		}
		else
		{
			ret = LoginEx();
			if(ret > 0){
				ret = Newstreamparser.Client_ModifyNodeName(ClientID,myFileListNode,pNodeName);
			}
		}
		return ret;
	}
	
	/**
	 * 删除设备节点根据myFileListNode
	 * @param myFileListNode：列表节点
	 * @return
	 */
	public int DelDevNode(TFileListNode	myFileListNode)
	{
		// Same as ModifyNodeName: a failed relogin returns LoginEx's negative code, and the node
		// is deleted only after a login check passes.
		int ret = -1;
		if(IsLogin())
		{
			ret = Newstreamparser.Client_DelDevNode(ClientID,myFileListNode);
		}
		else
		{
			ret = LoginEx();
			if(ret > 0 )
			{
				ret = Newstreamparser.Client_DelDevNode(ClientID,myFileListNode);
			}
		}
		return ret;
	}
	
	/**
	 * 获取错误信息
	 * @return
	 */
	public String GetLastError()
	{
		// Returns null without a client rather than asking the parser.
		if(ClientID==0)
		{
			return null;
		}
		return Newstreamparser.GetLastError(ClientID);
	}


	/**
	 * 获取错误码
	 * @return
	 */
	public int GetLastErrorEx()
	{
		// Returns -1 without a client; otherwise returns the parser's error code for the handle.
		if(ClientID==0)
		{
			return -1;
		}
		return Newstreamparser.GetLastErrorEx(ClientID);
	}

	/**
	 * 查询子列表
	 * @param dwQueryNodeId：父节点列表ID
	 * @return
	 */
	public int DevListQuery(int dwQueryNodeId)
	{
		// Returns a list handle for the children of dwQueryNodeId. Callers move to the first node,
		// read nodes with DevListGetNextNode and finally pass the same handle to DevListRelease.
		// None of these four wrappers checks ClientID.
		int hDevList = Newstreamparser.ClientListQuery(ClientID,dwQueryNodeId);
		return hDevList;
	}
	
	/**
	 * 列表指针到首位
	 * @param hDevList：列表ID
	 * @return
	 */
	public int DevListMoveFirst(int hDevList)
	{
		// Resets the read position of the given list so that the next DevListGetNextNode starts
		// from the first node.
		int ret = Newstreamparser.ClientListMoveFirst(ClientID,hDevList);
		return ret;
	}
	
	/**
	 * 获取列表下一个节点
	 * @param hDevList：列表ID
	 * @return
	 */
	public TFileListNode DevListGetNextNode(int hDevList)
	{
			
		// Returns the parser's next node for the list handle; the end-of-list value is whatever
		// the parser returns.
		return Newstreamparser.ClientListGetNextNode(ClientID,hDevList);
	}
	
	/**
	 * 列表释放
	 * @param hDevList：列表ID
	 * @return
	 */
	public int DevListRelease(int hDevList)
	{
		// Frees the list for this handle; the handle should not be read again after this.
		return Newstreamparser.ClientList_Release(ClientID,hDevList);
	}
	
	/**
	 * 设备授权
	 * @param pDevId：设备ID
	 * @param pPopIdTable：设备授权的权限表
	 * @param pAccepterUserIdTable：设备授权用户表
	 * @return
	 */
	public int EMPDevEmpower(String pDevId,String pPopIdTable,String pAccepterUserIdTable)
	{
		// No ClientID check. The permission ids and user ids are each passed as one string, in a
		// format left to the parser.
		return Newstreamparser.EMPDevEmpower(ClientID,pDevId,pPopIdTable,pAccepterUserIdTable);
	}
	
	/**
	 * 取消设备授权
	 * @param pDevId：设备ID
	 * @param pAccepterUserIdTable：授权用户表
	 * @return
	 */
	public int CancelDevEmpower(String pDevId,String pAccepterUserIdTable)
	{
		// No ClientID check; the user table is passed as one string, as in EMPDevEmpower.
		return Newstreamparser.CancelDevEmpower(ClientID,pDevId,pAccepterUserIdTable);
	}
	
	/**
	 * 查询指定设备授权的用户列表
	 * @param pDevId：设备ID
	 * @return
	 */
	public int QueryDevAccepterUserList(String pDevId)
	{
		// Fills a list held by the parser. Entries are read with GetAccepterUserByIndex and freed
		// with ReleaseDevAccepterUserList, and neither of those takes ClientID.
		return Newstreamparser.QueryDevAccepterUserList(ClientID,pDevId);
	}
	
	/**
	 * 获取授权用户
	 * @param index：标记
	 * @return
	 */
	public TAccepterUser GetAccepterUserByIndex(int index)
	{
		// Reads from the list filled by the last QueryDevAccepterUserList; there is no range check
		// here.
		return Newstreamparser.GetAccepterUserByIndex(index);
	}
	
	/**
	 * 释放设备授权用户列表
	 * @return
	 */
	public int ReleaseDevAccepterUserList()
	{
		// Frees the list filled by QueryDevAccepterUserList; after this, GetAccepterUserByIndex
		// has nothing to read.
		return Newstreamparser.ReleaseDevAccepterUserList();
	}
	
	/**
	 * 查询设备被授权用户id
	 * @param pDevId：设备ID
	 * @return
	 */
	public String QueryDevEmpowerUserId(String pDevId)
	{
		// No ClientID check; the user id string comes straight from the parser.
		return Newstreamparser.QueryDevEmpowerUserId(ClientID,pDevId);
	}
	
	/**
	 * 设置设备坐标地址
	 * @param pDevId：设备ID
	 * @param iLongitude：经度
	 * @param iLatitude：纬度
	 * @return
	 */
	public int CoordinateSetDevCoor(String pDevId, int iLongitude, int iLatitude)
	{
		// Longitude and latitude are passed as ints, so any scaling of degrees is left to the
		// caller and the parser.
		return Newstreamparser.CoordinateSetDevCoor(ClientID, pDevId, iLongitude, iLatitude);
	}
	
	/**
	 * 删除设备坐标地址
	 * @param pDevId：设备ID
	 * @return
	 */
	public int CoordinateDelDevCoor(String pDevId)
	{
		// No ClientID check; clears the coordinates stored for the device id.
		return Newstreamparser.CoordinateDelDevCoor(ClientID, pDevId);
	}
	
	/**
	 * 设置设备报警编码表
	 * @param pDevId：设备ID
	 * @param pAlarmTypeTable：报警编码表
	 * @return
	 */
	public int ARMSetAlarmEx(String pDevId, String pAlarmTypeTable) {
		// The names are crossed: this wrapper calls the parser's ARMSetAlarm without DeviceFlag,
		// while ARMSetAlarm below calls the parser's Ex variant with it. Both return -1 without a
		// client.
		if (ClientID == 0)
			return -1;
		return Newstreamparser.ARMSetAlarm(ClientID, pDevId, pAlarmTypeTable);
	}

	/**
	 * 设置设备报警编码表
	 * @param pDevId：设备ID
	 * @param pAlarmTypeTable：报警编码表
	 * @return
	 */
	public int ARMSetAlarm(String pDevId, String pAlarmTypeTable) {
		if (ClientID == 0)
			return -1;
		// Adds DeviceFlag, stored by the six-argument InitParam, to the request.
		return Newstreamparser.ARMSetAlarmEx(ClientID, pDevId, pAlarmTypeTable,DeviceFlag);
	}
	
	/**
	 * 撤销设备报警
	 * @param pDevId：设备ID
	 * @return
	 */
	public int ARMCancelAlarm(String pDevId)
	{
		// Returns -1 without a client; otherwise returns the parser's result for cancelling the
		// device's alarm.
		if(ClientID == 0)
			return -1;
		return Newstreamparser.ARMCancelAlarm(ClientID, pDevId);
	}
	
	/**
	 * 设置报警通知参数
	 * @param pDevId：设备id
	 * @param iNotifyType：通知类型（手机推送、短信、邮箱）
	 * @param pNotifyParam：参数
	 * @return
	 */
	public int ARMSetNotifyParam(String pDevId, int iNotifyType, String pNotifyParam)
	{
		// iNotifyType takes the NPC_D_MON_ALARM_NOTIFY_TYPE_* codes declared below (1 push, 2 SMS,
		// 3 email); returns -1 without a client.
		if(ClientID == 0)
			return -1;
		return Newstreamparser.ARMSetNotifyParam(ClientID, pDevId, iNotifyType, pNotifyParam);
	}
	
	/**
	 * 撤销报警通知参数
	 * @param pDevId：设备id
	 * @param iNotifyType：通知类型
	 * @param pNotifyParam：参数
	 * @return
	 */
	public int CancelNotifyParam(String pDevId, int iNotifyType, String pNotifyParam)
	{
		// Takes the same notify-type codes as ARMSetNotifyParam; returns -1 without a client.
		if(ClientID == 0)
			return -1;
		return Newstreamparser.CancelNotifyParam(ClientID, pDevId, iNotifyType, pNotifyParam);
	}
	
	/**
	 * 查询设备报警信息，推送协议解析
	 * @param pDevId：设备ID
	 * @return
	 */
	public TAlarmSetInfor QueryArmInfo(String pDevId)
	{
		// Null is returned for a missing client and for a missing parser alike.
		if(ClientID == 0 || Newstreamparser == null)
			return null;
		return Newstreamparser.Client_QueryArmInfo(ClientID, pDevId);
	}
	
	/**
	 * 获取当前推送信息
	 * @return
	 */
	public int GetPushMsg()
	{
		// -200 marks a missing client and is kept apart from the parser's own results; the second
		// argument passed on is fixed at 0.
		if(ClientID == 0)
		{
			LogOut.e("GetPushMsg","PlayerClient GetPushMsg ClientID<=0.");
			return -200;
		}
		return Newstreamparser.Client_GetPushMsg(ClientID, 0);
	}
	
	/**
	 * 获取客户端推送的最新信息
	 * @return
	 */
	public TAlarmPushInfor GetPushAlarmInfo()
	{
		// Returns null without a client, and logs the case first.
		if(ClientID == 0)
		{
			LogOut.e("GetPushAlarmInfo","PlayerClient GetPushAlarmInfo ClientID<=0.");
			return null;
		}
		return Newstreamparser.Client_GetPushAlarmInfo(ClientID);
	}
	
	/**
	 * 获取推送消息中的列表节点
	 * @return
	 */
	public TFileListNode GetModifyNode()
	{
		// Returns null without a client, and logs the case first.
		if(ClientID == 0)
		{
			LogOut.e("GetModifyNode","PlayerClient GetModifyNode ClientID<=0.");
			return null;
		}
		return Newstreamparser.Client_GetModifyNode(ClientID);
	}
	
	/**
	 * 发送忘记密码邮件
	 * @param myAddress 服务器地址
	 * @param myPort	服务器端口
	 * @param in_pUserId 用户帐号
	 * @return			是否发送成功
	 */
	public int CLTForgetPwd(String myAddress,int myPort,String in_pUserId)
	{
		// With an existing client the parser's raw result is returned. On the create path the
		// result is folded to 1 or -1, and the client is built from myAddress and myPort rather
		// than the stored Address and Port.
		if (ClientID != 0) {
			return Newstreamparser.Client_ForgetPwd(ClientID, in_pUserId);
		} else {
			ClientID = Newstreamparser.CreateClient(myAddress, myPort);
			if (ClientID == 0)
				return -1;

			int ret = Newstreamparser.ClientConnectServer(ClientID);
			if (ret < 0)
				return -1;
			ret = Newstreamparser.Client_ForgetPwd(ClientID, in_pUserId);
			if (ret > 0)
				return 1;
			else
				return -1;
		}
	}
	
	/**
	 * 帐号注册
	 * @param in_pClientId  
	 * @param in_iClientType	
	 * @param in_pUserId 用户帐号
	 * @param in_pUserPwd	用户密码
	 * @param in_pFindPwdEmail	用户邮箱
	 * @param in_pUserName	用户姓名
	 * @param in_pLinkTelno	用户手机号码	
	 * @return			注册是否成功
	 */
	public int RegisterAccountByNoActive(String in_pClientId,
			int in_iClientType, String in_pUserId, String in_pUserPwd,
			String in_pFindPwdEmail, String in_pUserName, String in_pLinkTelno) {
		// Always creates and connects a new client, replacing ClientID even when one already
		// exists. The V2 method below reuses an existing handle instead.
		ClientID = Newstreamparser.CreateClient(Address, Port);
		Log.i("Register", "ClientID:" + ClientID + "CreateClient：创建客户端");
		if (ClientID == 0) {
			return -1;
		}
		int ret = Newstreamparser.ClientConnectServer(ClientID);
		if (ret < 0) {
			LogOut.e("Register", "ClientID:" + ClientID
					+ "ClientConnectServer：连接服务器失败");
			return -1;
		}

		ret = Newstreamparser.Client_RegisterAccountByNoActive(ClientID,
				in_pClientId, in_iClientType, in_pUserId, in_pUserPwd,
				in_pFindPwdEmail, in_pUserName, in_pLinkTelno);

		return ret;

	}

	/**
	 * Adds an identity-card string to the fields of RegisterAccountByNoActive.
	 */
	public int RegisterAccountByNoActiveV2(String in_pClientId, int in_iClientType, String in_pUserId, String in_pUserPwd,
			String in_pFindPwdEmail, String in_pUserName, String in_pLinkTelno, String in_pIdentityCard) {
		// Reuses an existing handle without checking its state. Only a missing client is created
		// and connected, and failing either step returns -1.
		if (ClientID != 0) {
			int ret = Newstreamparser.Client_RegisterAccountByNoActiveV2(
					ClientID, in_pClientId, in_iClientType, in_pUserId,
					in_pUserPwd, in_pFindPwdEmail, in_pUserName, in_pLinkTelno,in_pIdentityCard);
			return ret;
		} else {
			ClientID = Newstreamparser.CreateClient(Address, Port);
			if (ClientID == 0) {
				return -1;
			}

			if (Newstreamparser.ClientConnectServer(ClientID) < 0) {
				return -1;
			}
			int ret = Newstreamparser.Client_RegisterAccountByNoActiveV2(
					ClientID, in_pClientId, in_iClientType, in_pUserId,
					in_pUserPwd, in_pFindPwdEmail, in_pUserName, in_pLinkTelno,in_pIdentityCard);
			return ret;
		}
	}
	
	/**
	 * 查询用户帐号号码绑定的邮箱
	 * @param in_pUserId 用户帐号
	 * @return			用户帐号绑定的邮箱
	 */
	public String QueryRegEmail(String in_pUserId) {
		// Returns an empty string, not null, when the client cannot be created or connected, so
		// callers should test for empty rather than for null.
		if (ClientID != 0) {
			return Newstreamparser.Client_QueryRegEmail(ClientID, in_pUserId);
		} else {
			ClientID = Newstreamparser.CreateClient(Address, Port);

			if (ClientID == 0) {
				return "";
			}

			int ret = Newstreamparser.ClientConnectServer(ClientID);
			if (ret < 0) {
				return "";
			}
			return Newstreamparser.Client_QueryRegEmail(ClientID, in_pUserId);
		}
	}
	
	
	/**
	 * Handle for the separate reset-password channel, independent of ClientID; 0 means no handle.
	 * The two Ex methods create it on first use and reuse it later, and destroySendResetPWDHandle
	 * sets it back to 0.
	 */
	int sendRestHandle = 0;

	
	/**
	 * 查询用户帐号号码绑定的邮箱(独立调用)
	 * @param in_pUserId 用户帐号
	 * @return			用户帐号绑定的邮箱
	 */
	public String QueryRegEmailEx(String Address,int Port,String in_pUserId,String deviceID) {
		// Starts as an empty string, so a failed handle creation returns "" instead of null.
		String  email = "";
		
		// Rebuilds the parser when it is null, so this method also works after the field has been
		// cleared.
		if (Newstreamparser == null) {
			Newstreamparser = new NewAllStreamParser();
		}
		// Once a handle exists, the Address, Port and deviceID arguments are ignored; only the
		// values from the call that created the handle apply until destroySendResetPWDHandle runs.
		if (sendRestHandle != 0) {
			// The third argument is always an empty string here.
			email = Newstreamparser.queryRegEmailSendResetPWD(sendRestHandle, in_pUserId,"");
			
			return email;
		} else {
			sendRestHandle = Newstreamparser.createSendResetPWDHandle(Address, Port, in_pUserId,deviceID);

			if (sendRestHandle == 0) {
				return "";
			}

			email = Newstreamparser.queryRegEmailSendResetPWD(sendRestHandle, in_pUserId,"");
			Log.w("QueryRegEmailEx", "QueryRegEmailEx:"+email);
			
			return email;
		}
	}
	
	 /**
    * 发送重置密码邮件(独立调用)
    * @param in_pUserId 用户帐号
    * @return			是否发送成功
    */
	public int SendResetPasswordEmailEx(String Address,int Port,String in_pUserId,String deviceID,String language) {
		// Shares sendRestHandle with QueryRegEmailEx, so whichever runs first chooses the server
		// and device id. Returns -1 when handle creation fails; the language goes only to the send
		// step.
		if (Newstreamparser == null) {
			Newstreamparser = new NewAllStreamParser();
		}
		if (sendRestHandle != 0) {
			int ret = Newstreamparser.SendResetPasswordEmail(sendRestHandle,in_pUserId,language);
			return ret;
		} else {
			sendRestHandle = Newstreamparser.createSendResetPWDHandle(Address, Port, in_pUserId,deviceID);

			if (sendRestHandle == 0) {
				return -1;
			}

			int ret = Newstreamparser.SendResetPasswordEmail(sendRestHandle,in_pUserId,language);
			return ret;
		}

	}
	
	public void destroySendResetPWDHandle(){
		// Does nothing when no handle exists. Resetting to 0 makes the next Ex call create a new
		// handle with its own arguments.
		if( sendRestHandle != 0){
			Newstreamparser.destroySendResetPWDHandle(sendRestHandle);
			sendRestHandle = 0;
		}
	}
	
	/**
	 * 发送重置密码邮件
	 * @param Address 服务器地址
	 * @param Port	服务器端口
	 * @param in_pUserId 用户帐号
	 * @return 是否发送成功
	 */
	public int SendResetPasswordEmail(String Address,int Port,String in_pUserId) {
		

		// With an existing client the result is returned directly; otherwise a client is created
		// from the given Address and Port, and failing to create or connect returns -1.
		if (ClientID != 0) {
			int ret = Newstreamparser.Client_SendResetPasswordEmail(ClientID,
					in_pUserId);
			return ret;
		} else {
			ClientID = Newstreamparser.CreateClient(Address, Port);
			if (ClientID == 0) {
				return -1;
			}

			int ret = Newstreamparser.ClientConnectServer(ClientID);
			if (ret < 0) {
				return -1;
			}

			ret = Newstreamparser.Client_SendResetPasswordEmail(ClientID,
					in_pUserId);
			return ret;
		}

	}
	/**
	 * 发送重置密码邮件
	 * @param in_pUserId 用户帐号
	 * @return 是否发送成功
	 */
	public int SendResetPasswordEmail(String in_pUserId) {
		// Never creates a client; without one it returns -1.
		if (ClientID != 0) {
			int ret = Newstreamparser.Client_SendResetPasswordEmail(ClientID,
					in_pUserId);
			return ret;
		} else {

			return -1;
		}

	}
	/**
	 * 发送搜索设备，设置搜索时间
	 * @param waitsec
	 * @return
	 */
	public int StartSearchDev(int waitsec)
	{
		// The search calls take no ClientID, so they work without any server session.
		return Newstreamparser.Client_StartSearchDev(waitsec);
	}
	
	/**
	 * 发送搜索设备，不设置搜索时间
	 * @return
	 */
	public int StartSearchDev()
	{
		// Same as StartSearchDev(int) without a search time; the parser's default applies.
		return Newstreamparser.Client_StartSearchDev();
	}
	
	/**
	 * 获取搜索到的设备数量
	 * @return
	 */
	public int GetSearchDevNum()
	{
		// Returns the parser's search-table result; the method's own doc describes it as the
		// number of devices found.
		return Newstreamparser.Client_GetSearchDevTable();
	}
	
	/**
	 * 停止搜索
	 * @return
	 */
	public int StopSearchDev()
	{
		// Ends the search started by StartSearchDev; no ClientID is involved.
		return Newstreamparser.Client_StopSearchDev();
	}
	
	/**
	 * 获取设备信息根据index
	 * @param index
	 * @return
	 */
	public TSearchDev SearchDevByIndex(int index)
	{
		// Returns the found device stored at this index; there is no range check here.
		return Newstreamparser.Client_SearchDevByIndex(index);
	}

	/**
	 * 修改设备IP地址
	 * @param in_dwVendorId
	 * @param in_pDevId
	 * @param in_pAdapterMac
	 * @param in_pOldIpaddr
	 * @param in_pNewIpaddr
	 * @param in_pNewNetmask
	 * @param in_pNewGateway
	 * @return
	 */
	public int ModifyDevIpaddr(int in_dwVendorId,
							   String in_pDevId,
							   String in_pAdapterMac,
							   String in_pOldIpaddr,
							   String in_pNewIpaddr,
							   String in_pNewNetmask,
							   String in_pNewGateway)
	{
		// Needs no server session: the device is named by vendor id, device id and adapter MAC,
		// with the old address given along with the new address, netmask and gateway.
		return Newstreamparser.Client_ModifyDevIpaddr(in_dwVendorId, in_pDevId, in_pAdapterMac,in_pOldIpaddr, in_pNewIpaddr, in_pNewNetmask, in_pNewGateway);
	}
	
	/**
	 * 启用设置设备DHCP
	 * @param in_dwVendorId
	 * @param in_pDevId
	 * @param in_pAdapterMac
	 * @param in_pAdapterName
	 * @param in_bEnable
	 * @return
	 */
	public int EnableDevDhcp(int in_dwVendorId,
							 String in_pDevId,
							 String in_pAdapterMac,
							 String in_pAdapterName,
							 int in_bEnable)
	{
		// Like ModifyDevIpaddr, it works without a server session; in_bEnable is passed through as
		// an int.
		return Newstreamparser.Client_EnableDevDhcp(in_dwVendorId, in_pDevId, in_pAdapterMac,in_pAdapterName, in_bEnable);
	}
	
	/**
	 * 设置设备密码
	 * @param in_dwVendorId
	 * @param in_pDevId
	 * @param in_pAdapterMac
	 * @param in_pOldPwd
	 * @param in_pNewPwd
	 * @return
	 */
	public int ModifyDevPwd(int in_dwVendorId,
							String in_pDevId,
							String in_pAdapterMac,
							String in_pOldPwd,
							String in_pNewPwd)
	{
		// Works without a server session; the Client_ModifyDevPwd method below does the same
		// through ClientID instead.
		return Newstreamparser.Client_ModifyDevPwd(in_dwVendorId, in_pDevId, in_pAdapterMac,in_pOldPwd, in_pNewPwd);
	}
	
	/**
	 * 修改设备名称
	 * @param in_dwVendorId
	 * @param in_pDevId
	 * @param in_pAdapterMac
	 * @param in_pDevName
	 * @return
	 */
	public int ModifyDevName(int in_dwVendorId,
							 String in_pDevId,
							 String in_pAdapterMac,
							 String in_pDevName)
	{
		// Works without a server session; the device is named by vendor id, device id and adapter
		// MAC.
		return Newstreamparser.Client_ModifyDevName(in_dwVendorId, in_pDevId, in_pAdapterMac,in_pDevName);
	}
	
	/**
	 * 获取所有支持的设备协议数量
	 * @return
	 */
	public int GetQueryMnVendor()
	{
		// Returns 0 without a client, which callers read as no vendors; entries are then fetched
		// with GetMnVendor.
		if(ClientID!=0)
		{
			return Newstreamparser.Client_GetQueryMnVendor(ClientID);
		}
		return 0;
	}
	
	/**
	 * 获取支持的设备协议byindex
	 * @param index
	 * @return
	 */
	public TVendor GetMnVendor(int index)
	{
		// No ClientID check; reads the vendor entry at this index from the parser.
		return Newstreamparser.Client_GetMnVendor(index);
	}

	/**
	 * 获取摄像机信息
	 * @param FileListNodeobj
	 * @return
	 */
	public TDevNodeInfor QueryDevNodeInfo(TFileListNode FileListNodeobj)
	{
		// Returns null for a missing client or a missing parser.
		if(ClientID!=0)
		{
			if(Newstreamparser!=null)
			{
				return Newstreamparser.Client_QueryDevNodeInfo(ClientID,FileListNodeobj);			
			}else{
				return null;
			}
			
		}else{
			return null;
		}
			
	}
	
	/**
	 * 修改摄像机配置文件信息
	 * @param FileListNodeobj
	 * @param DevNodeInforobj
	 * @return
	 */
	public int ModifyDevNodeInfo(TFileListNode FileListNodeobj,TDevNodeInfor DevNodeInforobj)
	{
		// Returns -1 for a missing client or a missing parser.
		if(ClientID!=0)
		{
			if(Newstreamparser!=null)
			{
				return Newstreamparser.Client_ModifyDevNodeInfo(ClientID,FileListNodeobj,DevNodeInforobj);			
			}else{
				return -1;
			}
			
		}else{
			return -1;
		}
	}
	
	/**
	 * 修改设备密码
	 * @param pDevId
	 * @param pDevOldPwd
	 * @param pDevNewPwd
	 * @return
	 */
	public int Client_ModifyDevPwd(String pDevId,String pDevOldPwd,String pDevNewPwd)
	{
		// Unlike ModifyDevPwd, this goes through the server client, so it needs ClientID and
		// returns -1 without it or without a parser.
		if(ClientID!=0)
		{
			if(Newstreamparser!=null)
			{
				return Newstreamparser.Client_ModifyDevPwd(ClientID,pDevId,pDevOldPwd,pDevNewPwd);			
			}else{
				return -1;
			}
			
		}else{
			return -1;
		}
	}
	
	/**
	 * 设置报警响应动作
	 * @param pDevId
	 * @param iActionType
	 * @param iStopType
	 * @param iPhotoSpaceTime
	 * @param iActionTotalTime
	 * @param iPtzCruiseId
	 * @return
	 */
	public int ARMSetAlarmAction(String pDevId,
			int iActionType,
			int iStopType,
			int iPhotoSpaceTime,
			int iActionTotalTime,
			int iPtzCruiseId)
	{
		// iActionType takes the NPC_D_MON_ALARM_ACTION_TYPE_* codes declared below; returns -1 for
		// a missing client or parser.
		if(ClientID!=0)
		{
			if(Newstreamparser!=null)
			{
				return Newstreamparser.Client_ARMSetAlarmAction(ClientID,pDevId,
						iActionType,iStopType, iPhotoSpaceTime,iActionTotalTime,iPtzCruiseId);			
			}else{
				return -1;
			}
			
		}else{
			return -1;
		}
	}
	
	/**
	 * 取消报警响应动作
	 * @param pDevId
	 * @param iActionType
	 * @return
	 */
	public int ARMCancelAlarmAction(String pDevId,int iActionType)
	{
		// Returns -1 for a missing client or parser; iActionType uses the same codes as
		// ARMSetAlarmAction.
		if(ClientID!=0)
		{
			if(Newstreamparser!=null)
			{
				return Newstreamparser.Client_ARMCancelAlarmAction(ClientID,pDevId,iActionType);			
			}else{
				return -1;
			}
			
		}else{
			return -1;
		}
	}
	
	/**
	* 查询设备报警记录
	 * @param in_pQueryDevId: 要查询的设备ID
	 * @param in_iQueryAlarmEvent:查询的报警事件
	 * @param Starttimeobj:起始时间
	 * @param Endtimeobj:结束时间
	 * @return
	*/
	public int AlarmRecordQuery(String in_pQueryDevId,int in_iQueryAlarmEvent,Date_Time Starttimeobj,Date_Time Endtimeobj)
	{
		// Returns -1 without a client; the event code and the two times are passed unchanged.
		if(ClientID!=0)
		{
			return Newstreamparser.Client_AlarmRecordQuery(ClientID,in_pQueryDevId,in_iQueryAlarmEvent,Starttimeobj,Endtimeobj);			
			
		}else{
			return -1;
		}
	}
	
	/**
	 * 列表查询报警记录
	 * @param in_pQueryDevId:要查询的设备ID
	 * @return
	 */
	public int AlarmRecordQueryAll(String in_pQueryDevId)
	{
		// Returns 0 without a client rather than -1, so a 0 result can mean either no client or
		// the parser's own 0.
		if(ClientID!=0)
		{
			return Newstreamparser.Client_AlarmRecordQueryAll(ClientID,in_pQueryDevId);			
			
		}else{
			return 0;
		}
	}
	
	/**
	 * 报警记录列表释放
	 * @param pAlarmRecord:列表id
	 * @return
	 */
	public int AlarmRecordRelease(int pAlarmRecord)
	{
		// Returns -1 without a client; otherwise frees the record list for this id.
		if(ClientID!=0)
		{
			return Newstreamparser.Client_AlarmRecordRelease(ClientID,pAlarmRecord);			
			
		}else{
			return -1;
		}
	}
	
	/**
	 * 获取报警记录信息
	 * @param pAlarmRecord:列表id
	 * @return
	 */
	public TAlarmPushInfor Client_AlarmRecordGetNext(int pAlarmRecord)
	{
		// Returns null without a client; otherwise returns the next record from the list id.
		if(ClientID!=0)
		{
			return Newstreamparser.Client_AlarmRecordGetNext(ClientID,pAlarmRecord);		
			
		}else{
			return null;
		}
	}
	
	/**
	 * 报警删除当条记录
	 * @param in_pAlarmRecordId:记录id
	 * @return
	 */
	public int  Client_AlarmRecordDelete(String in_pAlarmRecordId)
	{
		// Returns -1 without a client; the record is named by its string id.
		if(ClientID!=0)
		{
			return Newstreamparser.Client_AlarmRecordDelete(ClientID,in_pAlarmRecordId);			
			
		}else{
			return -1;
		}
	}
	
	/**
	 *  清空报警记录
	 * @param iDelMode
	 * @param in_pDevId
	 * @return
	 */
	public int Client_AlarmRecordDeleteAll(int iDelMode, String in_pDevId)
	{
		// Returns -1 without a client; iDelMode and in_pDevId are passed unchanged.
		if(ClientID!=0)
		{
			return Newstreamparser.Client_AlarmRecordDeleteAll(ClientID,iDelMode,in_pDevId);			
			
		}else{
			return -1;
		}
	}
	
	/**
	 * 读取客户端报警相关配置
	 * @return
	 */
	public int  PlayerClient_GetClientAlarmNotifyParam()
	{
		 // Takes no ClientID, so it works without any server session.
		 return Newstreamparser.Client_GetClientAlarmNotifyParam();
	}
	
	/**
	 * 设置客户端报警相关配置
	 * @param iIfMsgNotify
	 * @return
	 */
	public int  PlayerClient_SetClientAlarmNotifyParam(int iIfMsgNotify)
	{
		 // Takes no ClientID, like the getter above; the flag is passed unchanged.
		 return Newstreamparser.Client_SetClientAlarmNotifyParam(iIfMsgNotify);
	}
	
	/**
	 * 添加分组
	 * @param in_pDevGroupId
	 * @param in_pAuthPwd
	 * @return
	 */
	public int DevGroupAddDevGroup( String in_pDevGroupId, String in_pAuthPwd )
	{
		// Returns -1 without a client; the group id and its password are passed unchanged.
		if(ClientID!=0)
		{
			return Newstreamparser.Client_DevGroupAddDevGroup(ClientID,in_pDevGroupId,in_pAuthPwd);			
			
		}else{
			return -1;
		}
	}
	
	/**
	 * 删除分组
	 * @param in_pDevGroupId
	 * @return
	 */
	public int DevGroupDelDevGroup( String in_pDevGroupId )
	{
		// Returns -1 without a client; otherwise deletes the group with this id.
		if(ClientID!=0)
		{
			return Newstreamparser.Client_DevGroupDelDevGroup(ClientID,in_pDevGroupId);			
			
		}else{
			return -1;
		}
	}

	/**
	 * 查询分组列表
	 * @return
	 */
	public int DevGroupQueryDevGroupList()
	{
		// Returns -1 without a client; otherwise returns the parser's group-list value, which the
		// three list methods below take as pDevGroupList.
		if(ClientID!=0)
		{
			return Newstreamparser.Client_DevGroupQueryDevGroupList(ClientID);			
			
		}else{
			return -1;
		}
	}
	
	/**
	 * Takes no ClientID; only the list value is passed.
	 */
	public int DevGroupListRelease(int pDevGroupList)
	{
		return Newstreamparser.Client_DevGroupListRelease(pDevGroupList);
	}
	
	/**
	 * Takes no ClientID; returns the next group entry from the list value.
	 */
	public TGroupInfor Client_DevGroupListGetNextData(int pDevGroupList) 
	{
		return Newstreamparser.Client_DevGroupListGetNextData(pDevGroupList);
	}
	
	/**
	 * Takes no ClientID; returns the parser's first-node position for the list.
	 */
	public int DevGroupListGetFirsNodetPos(int pDevGroupList) {
		return Newstreamparser.Client_DevGroupListGetFirsNodetPos(pDevGroupList);
	}
	
	/**
	 * 获取当前连接的设备的路由信息
	 * @param deviceid
	 * @return
	 */
	public TDevWifiInfor CameraGetWIFIConfig(String deviceid) {
		// Opens a temporary session through the server client: Create_Camera returns nonzero when
		// created, and Camera_Connect returns a positive value when connected; only then is the
		// Wi-Fi config read. Disconnect and DestroyCamera run after every attempt inside the
		// client check, and null comes back for no client or any failed step.
		TDevWifiInfor tmpDevWifiInfo = null;

		if (ClientID != 0) {

			int ret = Newstreamparser.Create_Camera(ClientID, deviceid);
			if (ret != 0) {
				LogOut.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					LogOut.e("CreateCamera", "Camera_Connect success....");
					tmpDevWifiInfo = Newstreamparser.CameraGetWIFIConfig();
				}
			}
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(ClientID);
			LogOut.e("CameraConnect", "Camera_Connect failed....");
		}
		return tmpDevWifiInfo;
	}

	/**
	 * 设置当前连接的设备的路由信息
	 * @param deviceid
	 * @param DevWifiInforobj
	 * @return
	 */
	public int CameraSetWIFIConfig(String deviceid,TDevWifiInfor DevWifiInforobj) {
		
		// ret holds the value of the last step reached: -1 with no client, 0 when creation fails,
		// the connect result when connecting fails, otherwise the set result. Stop, disconnect and
		// destroy run after every attempt.
		int ret = -1;
		if (ClientID != 0) {
			ret = Newstreamparser.Create_Camera(ClientID, deviceid);
			if (ret != 0) {
				LogOut.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);

				}
			}
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(ClientID);
		}
		return ret;
	}
	
	/**
	 *获取设备端WifiAp的信息
	 * @param index
	 * @return
	 */
	public TWifiApInfor CLTGetWifiApInfo(int index)
	{
		// Opens no session; reads entries gathered by an earlier Wi-Fi AP search.
		return Newstreamparser.CLTGetWifiApInfo(index);
	}
	
	/**
	 * 搜索设备端WifiAp
	 * @param deviceid
	 * @return
	 */
	public int CameraSearchWifiAp(String deviceid) {
		// Same session steps and ret rules as CameraSetWIFIConfig; a completed search returns the
		// search's own result.
		int ret = -1;
		if (ClientID != 0) {
			ret = Newstreamparser.Create_Camera(ClientID, deviceid);
			if (ret != 0) {
				LogOut.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					ret = Newstreamparser.CameraSearchWifiAp();

				}
			}
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(ClientID);
		}
		return ret;
	}
	

	/**
	 * 修改设备密码
	 * @param deviceid
	 * @param userName
	 * @param in_pOldPwd
	 * @param in_pNewPwd
	 * @return
	 */
	public int CameraSetPassword(String deviceid, String userName,
			String in_pOldPwd, String in_pNewPwd) {
		// Same steps as CameraSetWIFIConfig: -1 with no client, 0 when creation fails, the connect
		// result when connecting fails, otherwise the password change result.
		int ret = -1;

		if (ClientID != 0) {
			ret = Newstreamparser.Create_Camera(ClientID, deviceid);

			if (ret != 0) {
				LogOut.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					ret = Newstreamparser.CameraSetDevPassword(userName,
							in_pOldPwd, in_pNewPwd);

				}
			}
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(ClientID);
		}
		return ret;
	}
	
	/**
	 * 设置设备时间
	 * @param deviceid
	 * @param tDateTime
	 * @return
	 */
	public int CameraSetDevTime(String deviceid, TDateTime tDateTime) {
		// Same session steps, plus a log line for each failing step; the camera is always stopped,
		// disconnected and destroyed before returning.
		int ret = -1;
		if (ClientID != 0) {
			ret = Newstreamparser.Create_Camera(ClientID, deviceid);
			if (ret != 0) {
				LogOut.f("CameraSetDevTime CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					ret = Newstreamparser.CameraSetDevTime(tDateTime);
					if (ret > 0) {
						LogOut.d("CameraSetDevTime", "设置设备时间成功");
					} else {
						LogOut.e("CameraSetDevTime", "设置设备时间失败");
					}
				} else {
					LogOut.f("CameraSetDevTime Camera_Connect fail....");
				}
			} else {
				LogOut.f("CameraSetDevTime CreateCamera fail....");
			}
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(ClientID);
		}
		return ret;
	}
	/**
	 * 请求获取设备时间
	 * @param deviceid
	 * @return
	 */
	public TDateTime CameraGetDevTime(String deviceid) {
		// Returns null unless every step succeeds; cleanup runs after every attempt inside the
		// client check.
		TDateTime tDateTime = null;
		if (ClientID != 0) {
			int ret = Newstreamparser.Create_Camera(ClientID, deviceid);
			if (ret != 0) {
				LogOut.f("CameraGetDevTime CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					tDateTime = Newstreamparser.CameraGetDevTime();
					if (tDateTime != null) {
						LogOut.d("CameraGetDevTime", "获取设备时间成功："+tDateTime.toString());
					} else {
						LogOut.e("CameraGetDevTime", "获取设备时间失败");
					}
				}else {
					LogOut.f("CameraGetDevTime Camera_Connect fail....");
				}
			}else {
				LogOut.f("CameraGetDevTime CreateCamera fail....");
			}
			Newstreamparser.Camera_Stop();
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.DestroyCamera(ClientID);
		}
		return tDateTime;
	}
	/**
	 * 请求获取设备路由模式
	 * @param sDevUmid, sDevUserName, sDevPwd
	 * @return TDevWifiInfor
	 */
	public TDevWifiInfor CameraGetWIFIConfig(String sDevUmid, String sDevUserName, String sDevPwd) {
		
		// Uses the cloud path instead of Create_Camera: vendorID picks the protocol from the id,
		// and the camera opens on channel 0, stream 1. A connected call stops, disconnects and
		// returns; RTS_DestroyCamera is reached only when creation or connection fails.
		if (ClientID != 0) {
			int ret = 0;
			ret = PlayerClient_RTS_CreateCameraOfCloud(
					vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,0, 1);
			if (ret != 0) {
				LogOut.f( "CameraGetWIFIConfig CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					TDevWifiInfor tmpDevWifiInfo = Newstreamparser.CameraGetWIFIConfig();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					LogOut.f("CameraGetWIFIConfig Camera_Connect success...."+tmpDevWifiInfo);
					return tmpDevWifiInfo;
				}else{
					LogOut.f("CameraGetWIFIConfig Camera_Connect fail....");
				}
			}else{
				LogOut.f("CameraGetWIFIConfig CreateCamera fail....");
			}
			Newstreamparser.RTS_DestroyCamera();
		}
		return null;
	}
	/**
	 * 请求获取设备IP地址
	 * @param sDevUmid, sDevUserName, sDevPwd
	 * @return TDevIpInfo
	 */
	public TDevIpInfo CameraGetIpConfig(String sDevUmid, String sDevUserName, String sDevPwd) {
		
		// On success the camera is stopped and disconnected; RTS_DestroyCamera runs only in the
		// connect-failure branch. Null means no client, a failed step or a null reply.
		if (ClientID != 0) {
			int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,
													 0, 1);
			if (ret != 0) {
				LogOut.f( "CameraGetWIFIConfig CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					TDevIpInfo tmpDevIpInfo = Newstreamparser.CameraGetIpConfig();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					if (tmpDevIpInfo != null) {
						LogOut.d("CameraGetIpConfig", "获取ip地址成功："+tmpDevIpInfo.toString());
					} else {
						LogOut.e("CameraGetIpConfig", "获取ip地址失败");
					}
					return tmpDevIpInfo;
				}else{
					LogOut.f("CameraGetWIFIConfig Camera_Connect fail....");
					Newstreamparser.RTS_DestroyCamera();
				}	
			}else{
				LogOut.f("CameraGetWIFIConfig CreateCamera fail....");
			}
		}
		return null;
	}
	/**
	 * 请求获取设备时间
	 * @param sDevUmid, sDevUserName, sDevPwd
	 * @return TDateTime
	 */
	public TDateTime CameraGetDevTime(String sDevUmid, String sDevUserName, String sDevPwd) {
		
		// Same flow as CameraGetIpConfig; returns null unless it connects and reads a time.
		if (ClientID != 0) {
			int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,
													 0, 1);
			if (ret != 0) {
				LogOut.f( "CameraGetDevTime CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					TDateTime tDateTime = Newstreamparser.CameraGetDevTime();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					if (tDateTime != null) {
						LogOut.d("CameraGetDevTime", "获取ip地址成功："+tDateTime.toString());
					} else {
						LogOut.e("CameraGetDevTime", "获取ip地址失败");
					}
					return tDateTime;
				}else{
					LogOut.f("CameraGetDevTime Camera_Connect fail....");
					Newstreamparser.RTS_DestroyCamera();
				}	
			}else{
				LogOut.f("CameraGetDevTime CreateCamera fail....");
			}
		}
		return null;
	}
	/**
	 * 请求设置设备时间
	 * @param sDevUmid, sDevUserName, sDevPwd
	 * @param tDateTime
	 * @return int
	 */
	public int CameraSetDevTime(String sDevUmid, String sDevUserName, String sDevPwd, TDateTime tDateTime) {
		
		// Returns 0 for no client, failed creation or failed connection; otherwise returns the
		// parser's result for setting the time.
		if (ClientID != 0) {
			int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,
													 0, 1);
			if (ret != 0) {
				LogOut.f( "CameraSetDevTime CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					ret = Newstreamparser.CameraSetDevTime(tDateTime);
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					if (ret > 0) {
						LogOut.d("CameraSetDevTime", "设置设备时间成功");
					} else {
						LogOut.e("CameraSetDevTime", "设置设备时间失败");
					}
					return ret;
				}else{
					LogOut.f("CameraSetDevTime Camera_Connect fail....");
					Newstreamparser.RTS_DestroyCamera();
				}	
			}else{
				LogOut.f("CameraSetDevTime CreateCamera fail....");
			}
		}
		return 0;
	}
	/**
	 * 请求获取设备存储器信息
	 * @param sDevUmid, sDevUserName, sDevPwd
	 * @return TDevStorageInfo
	 */
	public TDevStorageInfo CameraGetDevStorage(String sDevUmid, String sDevUserName, String sDevPwd) {
		
		// Same cloud-session flow; returns null unless it connects and reads the storage info.
		if (ClientID != 0) {
			int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,0, 1);
			if (ret != 0) {
				LogOut.f( "CameraGetDevStorage CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					TDevStorageInfo tDevStorageInfo = Newstreamparser.CameraGetDevStorage();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					if (tDevStorageInfo != null) {
						LogOut.d("CameraGetDevStorage", "CameraGetDevStorage:"+tDevStorageInfo.toString());
					} else {
						LogOut.e("CameraGetDevStorage", "获取ip地址失败");
					}
					return tDevStorageInfo;
				}else{
					LogOut.f("CameraGetDevStorage Camera_Connect fail....");
					Newstreamparser.RTS_DestroyCamera();
				}	
			}else{
				LogOut.f("CameraGetDevStorage CreateCamera fail....");
			}
		}
		return null;
	}
	/**
	 * 请求格式化设备存储器，每格式化一个存储器通过回调通知结果（what为0成功，1失败）
	 * @param sDevUmid, sDevUserName, sDevPwd, myCallback, iSerialNo
	 * @return int
	 */
	public int CameraFormateStorage(String sDevUmid, String sDevUserName, String sDevPwd,
			Handler.Callback myCallback, int... iSerialNo) throws InterruptedException {
		// Formats each storage number in iSerialNo in order. After each one,
		// myCallback.handleMessage runs on the calling thread with arg1 set to the number and what
		// set to 0 if the result was positive, else 1, then the thread sleeps 3000 ms. Two numbers
		// therefore block for about 6 seconds.
		if (ClientID != 0) {
			int ret = PlayerClient_RTS_CreateCameraOfCloud(
					vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,
					0, 1);
			if (ret != 0) {
				LogOut.f("CameraFormateStorage CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					// With an empty iSerialNo the loop does not run and the method returns
					// Camera_Connect's positive result; otherwise it returns the last format
					// result.
					for (int i = 0; i < iSerialNo.length; i++) {
						ret = Newstreamparser.CameraFormateStorage(iSerialNo[i]);
						Message message = new Message();
						message.arg1 = iSerialNo[i];
						if (ret > 0) {
							message.what = 0;
						} else {
							message.what = 1;
						}
						myCallback.handleMessage(message);
						Thread.sleep(3000);
					}
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					return ret;
				} else {
					LogOut.f("CameraFormateStorage Camera_Connect fail....");
					Newstreamparser.RTS_DestroyCamera();
				}
			} else {
				LogOut.f("CameraFormateStorage CreateCamera fail....");
			}
		}
		return 0;
	}
	/**
	 * 请求获取设备编码信息
	 * @param sDevUmid, sDevUserName, sDevPwd
	 * @param iChNo
	 * @return TDevCodeInfo
	 */
	public TDevCodeInfo CameraGetDevCode(String sDevUmid, String sDevUserName, String sDevPwd,int iChNo) {
		
		// iChNo selects which channel's codec info to read, while the session itself is opened on
		// channel 0, stream 1 like the other cloud calls.
		if (ClientID != 0) {
			int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,
													 0, 1);
			if (ret != 0) {
				LogOut.f( "CameraGetDevCode CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					TDevCodeInfo tDevCodeInfo = Newstreamparser.CameraGetDevCode(iChNo);
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					if (tDevCodeInfo != null) {
						LogOut.d("CameraGetDevCode",tDevCodeInfo.toString());
					} else {
						LogOut.e("CameraGetDevCode", "获取设备编码失败");
					}
					return tDevCodeInfo;
				}else{
					LogOut.f("CameraGetDevCode Camera_Connect fail....");
					Newstreamparser.RTS_DestroyCamera();
				}	
			}else{
				LogOut.f("CameraGetDevStorage CreateCamera fail....");
			}
		}
		return null;
	}
	/**
	 * 请求设置设备IP地址
	 * @param sDevUmid,sDevUserName,sDevPwd
	 * @return int
	 */
	public int CameraSetIpConfig(String sDevUmid, String sDevUserName, String sDevPwd,TDevIpInfo tmpDevIpInfo) {
		
		// Returns 0 for no client, failed creation or failed connection; otherwise returns the
		// parser's result for the new IP settings.
		if (ClientID != 0) {
			int ret = PlayerClient_RTS_CreateCameraOfCloud(
					vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,0, 1);
			if (ret != 0) {
				LogOut.f( "CameraSetIpConfig CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					ret = Newstreamparser.CameraSetIpConfig(tmpDevIpInfo);
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					return ret;
				}else{
					LogOut.f("CameraSetIpConfig Camera_Connect fail....");
					Newstreamparser.RTS_DestroyCamera();
				}	
			}else{
				LogOut.f("CameraSetIpConfig CreateCamera fail....");
			}
		}
		return 0;
	}
	/**
	 * Same as CameraSetIpConfig, but a failed creation is not logged; 0 covers every failure
	 * before the set call.
	 */
	public int CameraSetWIFIConfig(String sDevUmid, String sDevUserName, String sDevPwd,TDevWifiInfor DevWifiInforobj) {
		
		if (ClientID != 0) {
			int ret = 0;
			ret = PlayerClient_RTS_CreateCameraOfCloud(
					vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,0, 1);
			if (ret != 0) {
				LogOut.f( "CameraSetWIFIConfig CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					return ret;
				}else{
					LogOut.f("CameraSetWIFIConfig Camera_Connect fail....");
					Newstreamparser.RTS_DestroyCamera();
				}	
			}
		}
		return 0;
	}
	
	public int CameraSetWIFIConfig(String sDevAddr, int iDevPort, int iVendorId,
								   String sDevUserName, String sDevPwd,TDevWifiInfor DevWifiInforobj) {
		
		// Does not check ClientID: the camera is opened directly by address and port with the
		// caller's vendor id, on channel 0, stream 1. Returns 0 when creating or connecting fails.
		int ret = 0;
		LogOut.d("CameraSetWIFIConfig", "ClientID is "+ClientID+",iVendorId"+iVendorId+",sDevAddr"+sDevAddr+"，iDevPort"+iDevPort);
		ret = PlayerClient_RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, 0, 1);
		if (ret != 0) {
			ret = Newstreamparser.Camera_Connect();
			if (ret > 0) {
				LogOut.d("CameraSetWIFIConfig", "CameraSetWIFIConfig CreateCamera success....sDevAddr:"+sDevAddr+",sDevUserName:"+sDevUserName+",iDevPort:"+iDevPort);
				ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);
				
				Newstreamparser.Camera_Stop();
				Newstreamparser.Camera_Disconnect();
				return ret;
			}else{
				LogOut.d("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Connect fail...."+ret);
				Newstreamparser.RTS_DestroyCamera();
			}	
		}else{
			LogOut.d("CameraSetWIFIConfig", "CameraSetWIFIConfig Camera_Create fail...."+ret);
		}
		return 0;
	}
	/**
	 * 搜索设备端WifiAp
	 * @param sDevUmid, sDevUserName, sDevPwd
	 * @return int
	 */
	public int CameraSearchWifiAp(String sDevUmid, String sDevUserName, String sDevPwd) {
		
		// Returns the search result after stopping and disconnecting, or 0 when no client exists
		// or creation or connection fails.
		if (ClientID != 0) {
			int ret = 0;
			ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,0, 1);
			if (ret != 0) {
				LogOut.d("CameraSearchWifiAp", "CreateCamera success....UMID:"+sDevUmid+",sDevUserName"+sDevUserName);
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					ret = Newstreamparser.CameraSearchWifiAp();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					return ret;
				}else{
					LogOut.f("CameraSearchWifiAp Camera_Connect fail....");
					Newstreamparser.RTS_DestroyCamera();
				}	
			}else{
				LogOut.f("CameraSearchWifiAp CreateCamera fail....");
			}
		}
		return 0;
	}
	
	/**
	 * 请求获取设备摄像头参数信息
	 * @param sDevUmid, sDevUserName, sDevPwd, TCameraParam tCameraParam
	 * @return
	 */
	public int CameraGetCameraParam(String sDevUmid, String sDevUserName,
			String sDevPwd, TCameraParam joCfgObj) {
		// Fills joCfgObj in place and returns the parser's result. It returns -1 with no client, 0
		// when creation fails and the connect result when connecting fails. The connected path
		// disconnects without Camera_Stop.
		int ret = -1;
		if (ClientID != 0) {
			ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd, 0, 1);
			if (ret != 0) {
				LogOut.e("CameraGetCameraParam", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				LogOut.e("CameraGetCameraParam", "CameraConnect success....");
				if (ret > 0) {
					ret =  Newstreamparser.Camera_GetCameraParam(joCfgObj);
					LogOut.e("CameraGetCameraParam", "getCameraParam success....");
					Newstreamparser.Camera_Disconnect();
					return ret;
				}else{
					Newstreamparser.RTS_DestroyCamera();
				}	
			}
		}
		return ret;
	}
	
	/**
	 * 请求设置设备摄像头参数信息
	 * @param sDevUmid, sDevUserName, sDevPwd, TCameraParam tCameraParam
	 * @return
	 */
	public int CameraSetCameraParam(String sDevUmid, String sDevUserName,
			String sDevPwd, TCameraParam joCfgObj) {
		// Mirrors the cloud CameraGetCameraParam but sends joCfgObj to the device; the result
		// codes follow the same rules.
		int ret = -1;
		if (ClientID != 0) {
			ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd, 0, 1);
			if (ret != 0) {
				LogOut.d("CameraSetCameraParam", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				LogOut.d("CameraSetCameraParam", "CameraConnect success....");
				if (ret > 0) {
					ret =  Newstreamparser.Camera_SetCameraParam(joCfgObj);
					LogOut.d("CameraSetCameraParam", "getCameraParam success....");
					Newstreamparser.Camera_Disconnect();
					return ret;
				}else{
					Newstreamparser.RTS_DestroyCamera();
				}	
			}
		}
		return ret;
	}
	/**
	 * 请求获取摄像头参数信息
	 * @param DeviceNo, TCameraParam joCfgObj
	 * @return
	 */
	public int CameraGetCameraParam(String DeviceNo, TCameraParam joCfgObj)
	{
		// Uses the server client instead of the cloud path. Disconnect and DestroyCamera run only
		// inside the connected branch, and ret follows the -1 / 0 / connect-result rules of the
		// other session methods.
		int ret = -1;
		if (ClientID != 0) {
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				LogOut.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				LogOut.e("CreateCamera", "CameraConnect success....");
				if (ret > 0) {
					ret =  Newstreamparser.Camera_GetCameraParam(joCfgObj);
					LogOut.e("CreateCamera", "getCameraParam success....");
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
					return ret;
				}	
			}
		}
		return ret;
	}
	/**
	 * 请求设置摄像头参数信息
	 * @param DeviceNo, TCameraParam joCfgObj
	 * @return
	 */
	public int CameraSetCameraParam(String DeviceNo, TCameraParam joCfgObj)
	{
		// Same steps as the server-client CameraGetCameraParam, but sends joCfgObj instead of
		// filling it.
		int ret = -1;
		if (ClientID != 0) {
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				LogOut.d("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				LogOut.d("CreateCamera", "CameraConnect success....");
				if (ret > 0) {
					ret =  Newstreamparser.Camera_SetCameraParam(joCfgObj);
					LogOut.d("CreateCamera", "getCameraParam success....");
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
					return ret;
				}	
			}
		}
		return ret;
	}
	
	/**
	 * 查询新版本信息
	 * @param iClientType
	 * @param sCurVerNo
	 * @return
	 */
	public TNewVerInfo QueryNewVerInfo(int iClientType, String sCurVerNo)
	{	
		// Always sends an empty custom flag; returns null when the parser or the client is
		// missing.
		String sClientCustomFlag = "";
		if( Newstreamparser != null ){
			if( ClientID != 0 )
				return Newstreamparser.ClientGetNewVerInfo(ClientID, iClientType, sCurVerNo, sClientCustomFlag);
			else
				return null;
		} 
		else{
			return null;
		}
	}
	
	public TNewVerInfo QueryNewVerInfoEx(String iAddress,int iPort,int iClientType, String sCurVerNo, String sClientCustomFlag)
	{
		// Creates and connects a client from the given address only when none exists; an existing
		// handle is used even if it points at another server.
		if(ClientID == 0){
			ClientID = Newstreamparser.CreateClient(iAddress, iPort);
	        if(ClientID==0)
	           return null;
	        
	        int ClientConnectServer = Newstreamparser.ClientConnectServer(ClientID);
			if(ClientConnectServer<0)
	            return null;
		}
		
		return Newstreamparser.ClientGetNewVerInfo(ClientID, iClientType, sCurVerNo, sClientCustomFlag);
	}
	
	/**
	 * 获取绑定登录用户
	 * @return
	 */
	public int  GetBindLoginUser()
	{
		// -8 means no parser and -9 means no client; both are distinct from the parser's own
		// results.
		if(Newstreamparser==null)
		{
			return -8;
		}
		if(ClientID==0)
		{
			return -9;
		}
		return Newstreamparser.Client_CLTGetBindLoginUser(ClientID);
	}
	
	/**
	 * 设置绑定登录用户
	 * @param bIfBindLogin
	 * @return
	 */
	public int  SetBindLoginUser(int bIfBindLogin)
	{
		// Uses the same -8 (no parser) and -9 (no client) codes as GetBindLoginUser.
		if(Newstreamparser == null )
		{
			return -8;
		}
		
		if( ClientID == 0)
		{
			return -9;
		}
		
		return Newstreamparser.Client_CLTSetBindLoginUser(ClientID, bIfBindLogin);
	}
	
	/**
	 * 获取设备弱密码添加权限
	 * @param sDevId
	 * @return
	 */
	public int  GetDevLimitAddPop( String sDevId)
	{
		// Same -8 / -9 codes; otherwise returns the parser's result for this device id.
		if(Newstreamparser==null)
		{
			return -8;
		}
		if(ClientID==0)
		{
			return -9;
		}
		return Newstreamparser.Client_CLTGetDevLimitAddPop(ClientID, sDevId);
	}
	
	/**
	 * 设置设备弱密码添加权限
	 * @param sDevId
	 * @param iIfLimitAddPop
	 * @return
	 */
	public int  SetDevLimitAddPop( String sDevId, int iIfLimitAddPop)
	{
		// Same -8 / -9 codes; iIfLimitAddPop is passed unchanged.
		if(Newstreamparser==null)
		{
			return -8;
		}
		if(ClientID==0)
		{
			return -9;
		}
		return Newstreamparser.Client_CLTSetDevLimitAddPop(ClientID, sDevId, iIfLimitAddPop);
	}
	
	/**
	 * 获取当前的文件操作指令
	 * @param out_joObj
	 * @param in_iTimeout
	 * @return
	 */
	public byte[]  PlayerClient_SFIGetOpFileOrder( TFileOpOrder out_joObj, int in_iTimeout )
	{
		// Takes no ClientID. It fills out_joObj and returns the parser's bytes, waiting up to
		// in_iTimeout as the parser defines; returns null without a parser.
		if( Newstreamparser == null )
			return null;
		
		return Newstreamparser.Client_SFIGetOpFileOrder(out_joObj, in_iTimeout);
	}
	
	/**
	 * 返回文件数据结果
	 * @param in_iResult
	 * @param in_iRequId
	 * @param in_sFileName
	 * @param in_jbFileDataBuf
	 * @param in_iFileDataLen
	 * @return
	 */
	public int  PlayerClient_SFIReturnReadFileResp(  int  in_iResult, 
			int  in_iRequId,  
			String in_sFileName, 
			byte []  in_jbFileDataBuf,
			int  in_iFileDataLen)
	{
		// Returns -2 without a parser; the data buffer and its length are passed separately, so
		// the length is not checked against the buffer here.
		if( Newstreamparser == null )
			return -2;
		
		return Newstreamparser.Client_SFIReturnReadFileResp(in_iResult, in_iRequId, in_sFileName, in_jbFileDataBuf, in_iFileDataLen);
	}
	
	/**
	 * 返回获取文件结果
	 * @param in_iResult
	 * @param in_iRequId
	 * @param in_sFileName
	 * @return
	 */
	public int  PlayerClient_SFIReturnWriteFileResp( int  in_iResult, int  in_iRequId,  String in_sFileName)
	{
		// Returns -2 without a parser; unlike the read response, it carries no data.
		if( Newstreamparser == null )
			return -2;
		
		
		return Newstreamparser.Client_SFIReturnWriteFileResp(in_iResult, in_iRequId, in_sFileName);
	}
	
	/**
	 * 创建云平台服务客户端
	 * @param sServerAddr
	 * @param iServerPort
	 * @return
	 */
	synchronized public int  PlayerClient_RTS_CreateClient( String sServerAddr, int iServerPort )
	{
		// Overwrites the static ClientID with the cloud client's result, so every later
		// ClientID-based call uses it. The -2 return for a missing parser leaves ClientID
		// unchanged.
		if( Newstreamparser == null )
			return -2;
		
		ClientID = Newstreamparser.RTS_CreateClient( sServerAddr, iServerPort );
		return ClientID;
	}
	
	/**
	 * 删除云平台客户端
	 * @return
	 */
	public int PlayerClient_RTS_DestroyClient()
	{
		// Takes no handle; returns -2 without a parser.
		if( Newstreamparser == null )
			return -2;
		
		
		return Newstreamparser.RTS_DestroyClient();
	}
	
	/**
	 * 删除直连或云平台摄像机
	 * @return
	 */
	public int PlayerClient_RTS_DestroyCamera()
	{
		// No handle is passed, so the parser decides which camera is destroyed; returns -2 without
		// a parser.
		if( Newstreamparser == null )
			return -2;
		
		
		return Newstreamparser.RTS_DestroyCamera();
	}
	
	/**
	 * 直连协议创建摄像机
	 * @param iVendorId
	 * @param sDevAddr
	 * @param iDevPort
	 * @param sDevUserName
	 * @param sDevPwd
	 * @param iChNo
	 * @param iStreamNo
	 * @return
	 */
	public int PlayerClient_RTS_CreateCameraOfAddr( int iVendorId, 
				String sDevAddr,
				int iDevPort,
				String sDevUserName,
				String sDevPwd,
				int iChNo,
				int iStreamNo )
	{
		// Used by the address-based session methods with channel 0 and stream 1. Returns -2
		// without a parser; those callers treat 0 as failed creation.
		if( Newstreamparser == null )
			return -2;
		
		
		return Newstreamparser.RTS_CreateCameraOfAddr( iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo );
	}
	
	/**
	 * 云平台创建摄像机
	 * @param iVendorId
	 * @param sDevUmid
	 * @param sDevUserName
	 * @param sDevPwd
	 * @param iChNo
	 * @param iStreamNo
	 * @return
	 */
	public int PlayerClient_RTS_CreateCameraOfCloud( int iVendorId, 
				String sDevUmid,
				String sDevUserName, 
				String sDevPwd,
				int iChNo,
				int iStreamNo   )
	{
		// Used by the cloud-based session methods with vendorID(umid), channel 0 and stream 1.
		// Returns -2 without a parser, and callers treat 0 as failure.
		if( Newstreamparser == null )
			return -2;
		
		
	    return Newstreamparser.RTS_CreateCameraOfCloud( iVendorId, sDevUmid, sDevUserName, sDevPwd, iChNo, iStreamNo );
	}

	/**
	 * 系统消息列表获取
	 * @param sCustomFlag
	 * @return
	 */
	public int Client_SMLQuerySysMsgList(String sCustomFlag){
	    // Returns 0 without a parser. The result is then passed as iSysMsgList to the count,
	    // move-first, next and release methods below.
	    if( Newstreamparser == null )
	        return 0;
	    return Newstreamparser.Parser_SMLQuerySysMsgList(sCustomFlag);
	}
	
	/**
	 * 系统消息列表释放
	 * @param iSysMsgList
	 * @return
	 */
	public int Client_SMLRelSysMsgList(int iSysMsgList)
	{
	    // Returns 0 without a parser; otherwise frees the message list.
	    if( Newstreamparser == null )
	        return 0;
	    return Newstreamparser.Parser_SMLRelSysMsgList(iSysMsgList);
	}
	
	/**
	 * 获取系统消息数量
	 * @param iSysMsgList
	 * @return
	 */
	public int Client_SMLQueryMsgNum(int iSysMsgList)
	{
	    // Returns 0 without a parser, the same value as an empty list.
	    if( Newstreamparser == null )
	      return 0;
	    return Newstreamparser.Parser_SMLQueryMsgNum(iSysMsgList);
	}
	
	/**
	 * 列表第一条系统消息
	 * @param iSysMsgList
	 * @return
	 */
	public int Client_SMLMoveFirstMsg(int iSysMsgList)
	{
	    // Returns 0 without a parser; otherwise resets the list so the next read starts at the
	    // first message.
	    if( Newstreamparser == null )
	      return 0;
	    return Newstreamparser.Parser_SMLMoveFirstMsg(iSysMsgList);
	}
	
	/**
	 * 获取下一条系统消息
	 * @param iSysMsgList
	 * @return
	 */
	public TSystemMsg Client_SMLGetNextMsg(int iSysMsgList)
	{
		// Returns null without a parser; otherwise returns the next message from the list.
		if( Newstreamparser == null )
		    return null;
		return Newstreamparser.Parser_SMLGetNextMsg(iSysMsgList);
	}
	
	/**
	 * 获取演示视频设备列表
	 * @param Address
	 * @param Port
	 * @param tDemoSrvInfo
	 * @param iLangKind
	 * @param sCustomFlag
	 * @return
	 */
	public int Client_DLQueryVideodemoList(String Address,int Port,TDemoSrvInfo tDemoSrvInfo,int iLangKind, String sCustomFlag)
	{
		// The parser query itself takes no ClientID; a client is created and connected first only
		// when none exists, and a failure there returns -1. The null-parser check applies only in
		// the existing-client branch.
		if( ClientID != 0 ){
		    if( Newstreamparser == null )
		        return 0;
		    
		    int ret = Newstreamparser.Parser_DLQueryVideodemoList(tDemoSrvInfo,iLangKind,sCustomFlag);
		    return ret;
		}
		else {
			ClientID = Newstreamparser.CreateClient(Address, Port);
	        if(ClientID==0)
	        	return -1;
	        
	        int ClientConnectServer = Newstreamparser.ClientConnectServer(ClientID);
			if(ClientConnectServer<0)
	            return -1;
			
			int ret = Newstreamparser.Parser_DLQueryVideodemoList(tDemoSrvInfo,iLangKind,sCustomFlag);
		    return ret;
		}	   
	}
	
	
	/**
	 * 列表释放
	 * @param iDemoList
	 * @return
	 */
	public int Client_DLReleaseList(int iDemoList)
	{
	    // Returns 0 without a parser; otherwise frees the demo list.
	    if( Newstreamparser == null )
	        return 0;
	    return Newstreamparser.Parser_DLReleaseList(iDemoList);
	}
	
	/**
	 * 移到第一条
	 * @param iDemoList
	 * @return
	 */
	public int Client_DLMoveFirstDev(int iDemoList)
	{
	    // Returns 0 without a parser; otherwise resets the demo list to its first device.
	    if( Newstreamparser == null )
	      return 0;
	    return Newstreamparser.Parser_DLMoveFirstDev(iDemoList);
	}
	
	/**
	 * 下一个节点
	 * @param iDemoList
	 * @return
	 */
	public TDemoDevInfo Client_DLGetNextDev(int iDemoList)
	{
	    // Returns null without a parser; otherwise returns the next demo device.
	    if( Newstreamparser == null )
	      return null;
	    return Newstreamparser.Parser_DLGetNextDev(iDemoList);
	}
	
	/**
	 * 获取P2P服务器连接状态
	 * @return
	 */
	public int QueryP2pServerConnState()
	{
		// Returns 0 without a parser; otherwise returns the parser's P2P server state.
		if(Newstreamparser==null)
			return 0;
		return Newstreamparser.QueryP2pServerConnState();
	}
	
    /**
     * 获取日志
     * @param timeOut
     * @return
     */
    public String CLTGetLogData(int timeOut){
    	// Returns an empty string without a parser; timeOut is passed unchanged.
    	if(Newstreamparser == null){
    		return "";
    	}
    	return Newstreamparser.CLTGetLogData(timeOut);
    }
    
    /**
     * 初始化客户端环境
     * @return
     */
    public int CLTInitClientEnv(){
    	// Sets the static saveModeisRun flag and starts a new LocalModeThread before native
    	// initialization, so every call, each constructor run included, adds one more thread.
    	if(Newstreamparser == null){
    		return -1;
    	}
    	NewAllStreamParser.saveModeisRun = true;
		new LocalModeThread().start();
    	return Newstreamparser.CLTInitClientEnv();
    }
    
    /**
     * 启动服务
     * @return
     */
    public int CLTStartClient(String server, int port){
    	// Returns -1 without a parser; the server and port are passed unchanged.
    	if(Newstreamparser == null){
    		return -1;
    	}
    	return Newstreamparser.CLTStartClient(server, port);
    }
    
    /**
     * 反初始化客户端环境
     * @return
     */
    public int CLTUninitClientEnv(){
    	// Returns -1 without a parser; CLTStopClient calls this before stopping the parser's
    	// client.
    	if(Newstreamparser == null){
    		return -1;
    	}
    	
    	return Newstreamparser.CLTUninitClientEnv();
    }
    
    /**
     * 设置网络状态
     * @param state
     * @return
     */
    public int CLTSetNetState(int state){
    	// Returns 0 without a parser; otherwise passes the network state to the parser.
    	if(Newstreamparser == null){
    		return 0;
    	}
    	return Newstreamparser.CLTSetNetState(state);
    }

    
	/**
	 * Permission codes compared by QueryUserGlobalPopIfExist and CheckPoporNot. Every constant
	 * from here on is public static but not final, so an assignment anywhere changes it for all
	 * users of the class.
	 */
	public static int NPC_D_MPI_MON_USER_POP_ADD_CAMERA = 1;		//添加设备
	public static int NPC_D_MPI_MON_USER_POP_DEL_CAMERA = 2;		//删除设备
	public static int NPC_D_MPI_MON_USER_POP_CH_CAMERA_CONN_PARAM = 3;//设置设备连接参数
	public static int NPC_D_MPI_MON_USER_POP_CH_CAMERA_NAME = 4;//修改设备名称
	public static int NPC_D_MPI_MON_USER_POP_TRY_DISABLE = 60;//禁止媒体流试看
	public static int NPC_D_MPI_MON_USER_POP_REALPLAY = 61;//实况
	public static int NPC_D_MPI_MON_USER_POP_MANUAL_RECORD = 62;//手动录像
	public static int NPC_D_MPI_MON_USER_POP_PTZ = 63;//云台控制
	public static int NPC_D_MPI_MON_USER_POP_BACKPLAY = 64;//录像回放
	public static int NPC_D_MPI_MON_USER_POP_RECV_ALARM = 65;// 接收报警信息通知
	public static int NPC_D_MPI_MON_USER_POP_DEV_EMP = 66;//设备授权操作
	public static int NPC_D_MPI_MON_USER_POP_ARMING = 67;// 布防
	public static int NPC_D_MPI_MON_USER_POP_VOC_TALK = 68;// 语音对讲
	public static int NPC_D_MPI_MON_USER_POP_LOCAL_RECORD = 69;// 本地录像
	public static int NPC_D_MPI_MON_USER_POP_LOCAL_PHOTO = 70;// 本地抓图

	/**
	 * Push message type codes; 9, 10 and 11 are declared out of numeric order, and 8 is not
	 * defined here.
	 */
	public static int NPC_D_MPI_MON_PUSH_TYPE_CONFIG = 1 ;		//参数配置通知,如设备信息,报警信息等
	public static int NPC_D_MPI_MON_PUSH_TYPE_ORDER = 2 ;		//操作命令通知,如:设备布防操作等
	public static int NPC_D_MPI_MON_PUSH_TYPE_PROMPT = 3 ;		//友好提示通知,如:服务器上线信息等
	public static int NPC_D_MPI_MON_PUSH_TYPE_DEVN_UPDATE_NODE = 4 ;		//添加或者修改设备信息
	public static int NPC_D_MPI_MON_PUSH_TYPE_DEVN_DEL_NODE = 5 ;		//删除设备信息
	public static int NPC_D_MPI_MON_PUSH_TYPE_UPDATE_GPOP = 6 ;		//用户权限修改通知，包括全局权限和设备权限修改、取消
	public static int NPC_D_MPI_MON_PUSH_TYPE_DEV_ALARM = 7 ;			//报警信息推送，推送客户端布放设置的报警
	public static int NPC_D_MPI_MON_PUSH_TYPE_ANNO_MSG = 11; // 系统公告推送消息
	public static int NPC_D_MPI_MON_PUSH_TYPE_REQU_REFRESH_DEVLIST = 9;//刷新用户设备列表,包括视频设备和云平台设备
	public static int NPC_D_MPI_MON_PUSH_TYPE_PWD_MODIFYED = 10;//用户帐号密码被修改
	
	/**
	 * Connection states returned by ClientGetState: IsLogin accepts only 3, and
	 * RequestSendSecurityCode reuses the client in state 2 or 3.
	 */
	public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_NO_CONNECT = 0 ;  //未连接
	public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECTING = 1 ;   //正在连接
	public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECT_OK = 2 ;  //连接成功
	public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK = 3 ;  //登陆成功
	public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_DISCONNECT = 4 ;  //断开连接,连接故障

	/**
	 * Alarm type codes 1 to 5.
	 */
	public static int NPC_D_MON_ALARM_TYPE_DEV_FAULT = 1 ; //设备故障报警
	public static int NPC_D_MON_ALARM_TYPE_MOTION = 2 ; //视频移动检测
	public static int NPC_D_MON_ALARM_TYPE_VIDEO_BLIND = 3 ; //视频遮挡报警
	public static int NPC_D_MON_ALARM_TYPE_VIDEO_LOSS = 4 ; //视频丢失报警
	public static int NPC_D_MON_ALARM_TYPE_PROBE = 5 ; //探头报警
	
	/**
	 * Values for the iNotifyType parameter of ARMSetNotifyParam and CancelNotifyParam.
	 */
	public static int NPC_D_MON_ALARM_NOTIFY_TYPE_PHONE_PUSH = 1 ;            //手机推送通知
	public static int NPC_D_MON_ALARM_NOTIFY_TYPE_SMS = 2 ;					//短信通知
	public static int NPC_D_MON_ALARM_NOTIFY_TYPE_EMAIL = 3 ;                  //邮件通知
	
	/**
	 * Values for the iActionType parameter of ARMSetAlarmAction and ARMCancelAlarmAction.
	 */
	public static int NPC_D_MON_ALARM_ACTION_TYPE_PHOTO = 1 ;  //报警抓拍动作
	public static int NPC_D_MON_ALARM_ACTION_TYPE_VIDEO = 2 ;  //报警录像动作
	public static int NPC_D_MON_ALARM_ACTION_TYPE_PTZ = 3 ;    //云台巡航
	
	/**
	 * Alarm control codes in pause/continue pairs: 1 and 2 for arming, 3 and 4 for notifications,
	 * 5 and 6 for actions.
	 */
	public static int NPC_D_MON_ALARM_CTRL_ARM_PAUSE = 1 ;     //撤防
	public static int NPC_D_MON_ALARM_CTRL_ARM_CONTINUE = 2 ;   //布防
	public static int NPC_D_MON_ALARM_CTRL_NFT_PAUSE = 3;		//暂停报警通知
	public static int NPC_D_MON_ALARM_CTRL_NFT_CONTINUE = 4;	//继续报警通知
	public static int NPC_D_MON_ALARM_CTRL_ACT_PAUSE = 5;		//暂停报警动作
	public static int NPC_D_MON_ALARM_CTRL_ACT_CONTINUE = 6;	//继续报警动作
	
	/**
	 * Protocol ids in the 1001 to 1013 range; vendorID returns 1009 from this group.
	 */
	public static int NPC_D_MON_VENDOR_ID_NSPB = 1001;
	public static int NPC_D_MON_VENDOR_ID_NSPX = 1002;
	public static int NPC_D_MON_VENDOR_ID_NSPJ = 1003;
	public static int NPC_D_MON_VENDOR_ID_OWSP = 1004;      //自有协议
	public static int NPC_D_MON_VENDOR_ID_HKSP = 1005;
	public static int NPC_D_MON_VENDOR_ID_FCAM = 1006;
	public static int NPC_D_MON_VENDOR_ID_HMCP = 1007;      //hmcp标准
	public static int NPC_D_MON_VENDOR_ID_HDTP = 1008;      //hdtp标准
	public static int NPC_D_MON_VENDOR_ID_UMSP = 1009;      //UMSP服务协议
	public static int NPC_D_MON_VENDOR_ID_RTSP  = 1010;     //RTSP	
	public static int NPC_D_MON_VENDOR_ID_HTTP  = 1011;     //HTTP
	public static int NPC_D_MON_VENDOR_ID_SIP  = 1012;		 //sip直连
	public static int NPC_D_MON_VENDOR_ID_RTMP  = 1013;	 //rtmp协议直连
			   
    /**
     * Ids from 2010 to 2180; vendorID returns 2060 from this group.
     */
    public static int NPC_D_MON_VENDOR_ID_HZHK = 2010;
    public static int NPC_D_MON_VENDOR_ID_HKPU = 2011;
    public static int NPC_D_MON_VENDOR_ID_HZDH = 2020;
    public static int NPC_D_MON_VENDOR_ID_SZRM = 2030;
    public static int NPC_D_MON_VENDOR_ID_SZHH = 2040;
    public static int NPC_D_MON_VENDOR_ID_SZHB = 2050;
    public static int NPC_D_MON_VENDOR_ID_HZXM = 2060;
    public static int NPC_D_MON_VENDOR_ID_ZSLB = 2070;
    public static int NPC_D_MON_VENDOR_ID_CDSB = 2080;
    public static int NPC_D_MON_VENDOR_ID_SHHW = 2090;
    public static int NPC_D_MON_VENDOR_ID_JSLP = 2100;
    public static int NPC_D_MON_VENDOR_ID_SHTL = 2110;
    public static int NPC_D_MON_VENDOR_ID_SZLC = 2120;
    public static int NPC_D_MON_VENDOR_ID_WST = 2130;
    public static int NPC_D_MON_VENDOR_ID_GZQH = 2140;
    public static int NPC_D_MON_VENDOR_ID_ALRS = 2150;
    public static int NPC_D_MON_VENDOR_ID_GZJK = 2160;
    public static int NPC_D_MON_VENDOR_ID_SZQH = 2170;
    public static int NPC_D_MON_VENDOR_ID_HHWS = 2180;

    /**
     * Node type codes passed as NodeType when adding device nodes.
     */
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_DIR = 0;      // 虚拟目录节点
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_DVR = 1;      // 视频设备
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_CAMERA = 2;   // 摄像机通道节点
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_IPC = 3;      // 网络摄像机
	
    /**
     * Connection mode codes, as passed in iConnMode.
     */
    public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_DER = 0 ;	//直连模式
	public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_SERVER = 1 ;  //服务器中转模式
	public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD = 2 ;   //穿透云台模式

    /**
     * Direction codes 1 to 4, with 5 as stop.
     */
    public static int NPC_D_DPS_CUSTOM_NI_Direction_UP = 1;            
    public static int NPC_D_DPS_CUSTOM_NI_Direction_DOWN = 2;           
    public static int NPC_D_DPS_CUSTOM_NI_Direction_LEFT = 3;           
    public static int NPC_D_DPS_CUSTOM_NI_Direction_RIGHT = 4;           
    public static int NPC_D_DPS_CUSTOM_NI_Direction_STOP = 5;            
 
    /**
     * Mode codes; the values jump from 2 to 6 and then to 10 and 11 below.
     */
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_SPOT = 1;         
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_AUTO = 2;         
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_STOP = 6; 	
    
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_CHARGE_STATION = 10;      //回充
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_SLEEP = 11;      //休眠

    /**
     * Resolution codes 1 to 13; the trailing notes mark which ones apply only to cameras.
     */
    public static int  NPC_D_MON_VEDIO_RESOLUTION_1080P = 1;           //1080P
    public static int  NPC_D_MON_VEDIO_RESOLUTION_720P = 2;            //720P
    public static int  NPC_D_MON_VEDIO_RESOLUTION_D1 = 3;               //D1
    public static int  NPC_D_MON_VEDIO_RESOLUTION_HD1 = 4;              //HD1
    public static int  NPC_D_MON_VEDIO_RESOLUTION_BCIF = 5;             //BCIF仅用于摄像机
    public static int  NPC_D_MON_VEDIO_RESOLUTION_CIF = 6;              //CIF
    public static int  NPC_D_MON_VEDIO_RESOLUTION_QCIF = 7;             //QCIF 仅用于摄像机
    public static int  NPC_D_MON_VEDIO_RESOLUTION_VGA = 8;              //VGA
    public static int  NPC_D_MON_VEDIO_RESOLUTION_QVGA = 9;             //QVGA 仅用于摄像机
    public static int  NPC_D_MON_VEDIO_RESOLUTION_SVCD = 10;            //SVCD  仅用于摄像机
    public static int  NPC_D_MON_VEDIO_RESOLUTION_QQVGA = 11;           //QQVGA 仅用于摄像机
    public static int  NPC_D_MON_VEDIO_RESOLUTION_SXVGA = 12;           //HD960 仅用于摄像机
    public static int  NPC_D_MON_VEDIO_RESOLUTION_UXGA = 13;            //UXGA 仅用于摄像机

	// 设备参数序列化Json类
    public static int NPC_D_DPS_JSON_FUNCID_SUPPORT_LIST = 1;
    public static int NPC_D_DPS_JSON_FUNCID_DEV_CODEC = 2;
    public static int NPC_D_DPS_JSON_FUNCID_DEV_IP = 3;
    public static int NPC_D_DPS_JSON_FUNCID_DEV_WIFI = 4;
    public static int NPC_D_DPS_JSON_FUNCID_GET_WIFIAP_LIST = 5;
    public static int NPC_D_DPS_JSON_FUNCID_DEV_ALARM = 6;
    public static int NPC_D_DPS_JSON_FUNCID_DEV_INFO = 7;
    public static int NPC_D_DPS_JSON_FUNCID_RECORD_PLAY = 8;
    public static int NPC_D_DPS_JSON_FUNCID_STORAGE = 9;
    public static int NPC_D_DPS_JSON_FUNCID_COLOR = 10;//图像颜色调整 对比度 亮度 色度 饱和度)
    public static int NPC_D_DPS_JSON_FUNCID_MANAGEMENT = 11;
	
	// 存储模块子项参数
	public static int NPC_D_CHILD_JSON_STORAGE_FUNCID_QUERY = 1;
	public static int NPC_D_CHILD_JSON_STORAGE_FUNCID_FORMATTING = 2;
	
	// 设备维护子项参数
	public static int NPC_D_CHILD_JSON_MANAGE_FUNCID_RESTART = 1;
	public static int NPC_D_CHILD_JSON_MANAGE_FUNCID_RESET = 2;
	
	/**
	 * 设置字符集
	 * @param in_iCharset
	 * @return 0
	 */
	public int SetCharset(int in_iCharset)
	{
		// Always returns 0. The charset is forwarded only when a client exists, and any exception
		// is printed and swallowed.
		try
		{
			if(ClientID != 0 ){
				Newstreamparser.Client_SetCharset(in_iCharset);
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 获取移动侦测报警设置
	 * @param DeviceNo, TAlarmMotionDetect
	 * @return
	 */
	public int CameraGetAlarmMotion(String DeviceNo, TAlarmMotionDetect joCfgObj)
	{
		// Has no ClientID check, so Create_Camera receives whatever handle is current, even 0.
		// Disconnect and DestroyCamera follow any successful creation, connected or not; ret ends
		// as 0, the connect result or the parser's result.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.Camera_GetAlarmMotion(joCfgObj);
				}
				Newstreamparser.Camera_Disconnect();
				Newstreamparser.DestroyCamera(ClientID);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	/***
	 * 获取设备通道数
	 * @param umid, sDevUserName, sDevPwd
	 * @return 成功为设备通道数，失败为-1 
	 */
	public int CameraGetDevChNum(String umid, String sDevUserName, String sDevPwd)
	{
		// Calls the parser's RTS creation directly after rebuilding a missing parser.
		// RTS_DestroyCamera runs after every attempt, even when creation returned 0, in which case
		// the result is 0.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
				Newstreamparser = new NewAllStreamParser ();
			}
			ret = Newstreamparser.RTS_CreateCameraOfCloud(
					vendorID(umid), umid, sDevUserName, sDevPwd,
					0, 1);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret = Newstreamparser.CameraGetDevChNum();
				}else{
					Log.e("Camera_Connect", "Camera_Connect failed...."+ret);
				}
			}
			Newstreamparser.RTS_DestroyCamera();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	/***
	 * 获取设备通道数
	 * @param devID
	 * @return 成功为设备通道数，失败为-1 
	 */
	public int CameraGetDevChNum(String devID)
	{
		// Goes through the server client. Stop, disconnect and destroy happen only inside the
		// connected branch, and ret is 0 after a failed creation or the connect result after a
		// failed connection.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
				Newstreamparser = new NewAllStreamParser ();
			}
			ret = Newstreamparser.Create_Camera(ClientID, devID);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret = Newstreamparser.CameraGetDevChNum();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}else{
					Log.e("Camera_Connect", "Camera_Connect failed...."+ret);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	/***
	 * 获取设备通道数
	 * @param vendor, sDevAddr, iDevPort, sDevUserName, sDevPwd
	 * @return 成功为设备通道数，失败为-1 
	 */
	public int CameraGetDevChNum(int vendor,String sDevAddr,int iDevPort, String sDevUserName, String sDevPwd)
	{
		// Opens the device by address with the given vendor on channel 0, stream 1.
		// RTS_DestroyCamera runs after every attempt; stop and disconnect happen only when
		// connected.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
				Newstreamparser = new NewAllStreamParser ();
			}
			ret  = Newstreamparser.RTS_CreateCameraOfAddr(vendor, sDevAddr, iDevPort, sDevUserName, sDevPwd, 0, 1);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret = Newstreamparser.CameraGetDevChNum();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
				}else{
					Log.e("Camera_Connect", "Camera_Connect failed...."+ret);
				}
			}
			Newstreamparser.RTS_DestroyCamera();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	/**
	 * 设置移动侦测报警设置
	 * @param DeviceNo, TAlarmMotionDetect
	 * @return
	 */
	public int CameraSetAlarmMotion(String DeviceNo, TAlarmMotionDetect joCfgObj)
	{
		// Same steps as CameraGetAlarmMotion, except that disconnect and destroy run only inside
		// the connected branch.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.Camera_SetAlarmMotion(joCfgObj);
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 功能：获取机器人电源状态
	 * @param DeviceNo
	 * @return  >0为机器人电池状态（充电或未充电）, 其它为失败
	 */
	public int KlGetPowerState(String DeviceNo)
	{
		// The Kl methods share these steps: rebuild a missing parser, create through the server
		// client with no ClientID check, connect, run one request, then disconnect and destroy
		// inside the connected branch. ret is 0 after a failed creation and the connect result
		// after a failed connection.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.KlGetPowerState();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 功能：机器人电源关闭
	 * @param DeviceNo
	 * @return  >0为成功, 其它为失败
	 */
	public int KlPowerOff(String DeviceNo)
	{
		// Same session steps as KlGetPowerState; the result is the power-off reply.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.KlPowerOff();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 功能：机器人电源开启
	 * @param DeviceNo
	 * @return  >0为成功, 其它为失败
	 */
	public int KlPowerOn(String DeviceNo)
	{
		// Same session steps as KlGetPowerState; the result is the power-on reply.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.KlPowerOn();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 功能：获取机器人当前电量
	 * @param DeviceNo
	 * @return  >0为电量, 其它为失败
	 */
	public int KlGetBatteryState(String DeviceNo)
	{
		// Same session steps as KlGetPowerState; the result is the battery reply.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.KlGetBatteryState();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 功能：获取机器人工作状态
	 * @param DeviceNo
	 * @return  >0为工作状态, 其它为失败
	 */
	public int KlGetWorkState(String DeviceNo)
	{
		// Same session steps as KlGetPowerState; the result is the work-state reply.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.KlGetWorkState();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 功能：设置机器人工作状态
	 * @param DeviceNo, workMode
	 * @return  >0为工作状态, 其它为失败
	 */
	public int KlSetWorkState(String DeviceNo,int workMode)
	{
		// Same session steps; workMode is passed unchanged.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.KlSetWorkState(workMode);
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * 功能：同步机器人时间
	 * @param DeviceNo, TDateTime tDateTime
	 * @return  >0为成功, 其它为失败
	 */
	public int KlSyncTime(String DeviceNo,TDateTime tDateTime)
	{
		// Same session steps; tDateTime is passed unchanged.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.KlSyncTime(tDateTime);
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 功能：向机器人发送运动指令
	 * @param DeviceNo, int KlControlDirection
	 * @return  >0为成功, 其它为失败
	 */
	public int KlControlDirection(String DeviceNo,int KlControlDirection)
	{
		// Same session steps; the direction code, for example 1 to 5 from the direction constants,
		// is passed unchanged.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.KlControlDirection(KlControlDirection);
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 功能：获取机器人巡逻计划
	 * @param DeviceNo
	 * @return  计划列表, 失败为null
	 */
	public TDCleanPlanInfo[] KlGetCleanPlan(String DeviceNo)
	{
		// Unlike the other Kl methods, this one destroys the camera in both branches once it is
		// created. It returns null after a failed creation, a failed connection or an exception.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					TDCleanPlanInfo[] infos= Newstreamparser.KlGetCleanPlan();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
					return infos;
				} else {
					Newstreamparser.DestroyCamera(ClientID);
					return null;
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 功能：设置机器人巡逻计划
	 * @param DeviceNo, TDCleanPlanInfo[], boolean
	 * @return  >0为成功, 其它为失败
	 */
	public int KlSetCleanPlan(String DeviceNo,TDCleanPlanInfo[] infos,boolean setTime)
	{
		// Disconnect and DestroyCamera run inside the connected branch, and DestroyCamera runs
		// once more after it for every camera that was created, connected or not.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.KlSetCleanPlan(infos,setTime);
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
				Newstreamparser.DestroyCamera(ClientID);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 功能：获取机器人AP密码
	 * @param DeviceNo
	 * @return  AP密码, 失败为null
	 */
	public String KlGetApPassword(String DeviceNo)
	{
		// Like KlGetCleanPlan, this destroys the camera in both branches and returns null when
		// creation, connection or the call itself fails.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					String password = Newstreamparser.KlGetApPassword();
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
					return password;
				} else {
					Newstreamparser.DestroyCamera(ClientID);
					return null;
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 功能：设置机器人AP密码
	 * @param DeviceNo, String
	 * @return  >0为成功, 其它为失败
	 */
	public int KlSetApPassword(String DeviceNo,String password)
	{
		// Same double DestroyCamera sequence as KlSetCleanPlan; the password is passed unchanged.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.KlSetApPassword(password);
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
				Newstreamparser.DestroyCamera(ClientID);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * 配置摄像机WiFi
	 * @param ssid, password
	 * @return
	 */
	public int YXSmartWifiConfig(String ssid, String password)
	{
		// Opens no session and uses no ClientID; only a missing parser is rebuilt.
		if (Newstreamparser == null) {
			Newstreamparser = new NewAllStreamParser ();
		}
		return Newstreamparser.YXSmartWifiConfig(ssid, password);
	}
	
	/**
	 * 调用设备自定义功能（云平台）
	 * @param sDevUmid, sDevUserName, sDevPwd, command, byte[]
	 * @return  返回数据
	 */
	public byte[] CallCustomFunc(String sDevUmid, String sDevUserName, String sDevPwd, int command, byte[] inputData)
	{
		// Opens the camera through the cloud path. RTS_DestroyCamera sits outside the try block,
		// so it runs after every attempt, including failed creation and caught exceptions. The
		// result is null unless the connection succeeds and the parser returns data.
		int ret = -1;
		byte[] byteRet = null;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd, 0, 1);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					byteRet =  Newstreamparser.CallCustomFunc(command, inputData);
				}
				Newstreamparser.Camera_Disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Newstreamparser.RTS_DestroyCamera();
		return byteRet;
	}
	
	/**
	 * 调用设备自定义功能
	 * @param DeviceNo, command, byte[]
	 * @return  返回数据
	 */
	public byte[] CallCustomFunc(String DeviceNo, int command, byte[] inputData)
	{
		// Uses the server client. After the try block, stop, disconnect and destroy always run, so
		// a connected session is disconnected both inside and after the block.
		int ret = -1;
		byte[] byteRet = null;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					byteRet =  Newstreamparser.CallCustomFunc(command, inputData);
				}
				Newstreamparser.Camera_Disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(ClientID);
		return byteRet;
	}
	
	/**
	 * 调用设备自定义功能（直连）
	 * @param iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, command, byte[]
	 * @return  返回数据
	 */
	public byte[] CallCustomFunc(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd, int command, byte[] inputData)
	{
		// The camera is created on channel 0 with stream 1, as in the cloud variant.
		int ret = -1;
		// RTS_DestroyCamera after the try block runs on every path; null comes back unless
		// creation and connection both succeed.
		byte[] byteRet = null;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = PlayerClient_RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, 0, 1);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					byteRet =  Newstreamparser.CallCustomFunc(command, inputData);
				}
				Newstreamparser.Camera_Disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Newstreamparser.RTS_DestroyCamera();
		return byteRet;
	}
	
	/**
	 * 调用设备自定义功能，结果通过CallCustomFuncData获取
	 * @param DeviceNo, command, byte[]
	 * @return
	 */
	public int CallCustomFuncEx(String DeviceNo, int command, byte[] inputData)
	{
		// Returns only a status: -1 if the parser throws early, 0 after a failed creation, the
		// connect result after a failed connection, otherwise the Ex call's result. Reply bytes
		// are fetched afterward with CallCustomFuncData. Cleanup runs after every attempt.
		int ret = -1;
		try {
			if (Newstreamparser == null) {
					Newstreamparser = new NewAllStreamParser ();
				}
			ret = Newstreamparser.Create_Camera(ClientID, DeviceNo);
			if (ret != 0) {
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					ret =  Newstreamparser.CallCustomFuncEx(command, inputData);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(ClientID);
		return ret;
	}
	
	/**
	 * 获取通过Ex方法获取的返回结果
	 * @return
	 */
	public byte[] CallCustomFuncData()
	{
		// Returns null without a parser or when the parser throws; otherwise returns the bytes
		// left by the last CallCustomFuncEx.
		byte[] byteRet = null;
		try {
			if (Newstreamparser == null) {
					return byteRet;
				}
			byteRet =  Newstreamparser.CallCustomFuncData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byteRet;
	}
	
	/**
	 * Picks the vendor from the id: any 16-character id gives 2060 (HZXM). Otherwise a first two
	 * characters containing "xm", "Xm" or "xM" also give 2060, and everything else, "XM" included,
	 * gives 1009 (UMSP). A null id or one shorter than 2 characters throws here.
	 */
	int vendorID(String umid){
        if(umid.length() == 16)
        {
            return NPC_D_MON_VENDOR_ID_HZXM;
        }
        else
        {
            if(umid.substring(0, 2).contains("xm") || umid.substring(0, 2).contains("Xm") || umid.substring(0, 2).contains("xM"))
            {
                return NPC_D_MON_VENDOR_ID_HZXM;
            }
            else
            {
                return NPC_D_MON_VENDOR_ID_UMSP;
            }
        }
    }
	
	/**
	 * 获取登陆状态
	 * @return
	 */
	public int GetLoginStatus(){
		// Returns 0 without a parser; otherwise returns the parser's login status.
		if(Newstreamparser == null){
			return 0;
		}
		return Newstreamparser.GetLoginStatus();
	}

	/**
	 * Returns a food-list handle for the current client. Callers move to the first entry, read
	 * entries with preSchoolGetFoodListNext and free the list with preSchoolGetFoodListRelease.
	 */
	public int preSchoolGetFoodList() 
	{
		return Newstreamparser.preSchoolGetFoodList(ClientID);
	}

	public int preSchoolGetFoodListMoveFirst(int listHandle)
	{
		return Newstreamparser.preSchoolGetFoodListMoveFirst(listHandle);
	}

	/**
	 * Each call hands the parser a new TFoodInfo to fill rather than reusing one object.
	 */
	public TFoodInfo preSchoolGetFoodListNext(int listHandle) 
	{
		return Newstreamparser.preSchoolGetFoodListNext(listHandle,new TFoodInfo());
	}

	public int preSchoolGetFoodListRelease(int listHandle) 
	{
		return Newstreamparser.preSchoolGetFoodListRelease(listHandle);
	}

	/**
	 * Same list protocol as the food list, with curriculum entries.
	 */
	public int preSchoolGetCurriculumTable() 
	{
		return Newstreamparser.preSchoolGetCurriculumTable(ClientID);
	}

	public int preSchoolGetCurriculumMoveFirst(int listHandle) 
	{
		return Newstreamparser.preSchoolGetCurriculumMoveFirst(listHandle);
	}

	/**
	 * Each call hands the parser a new TCurriculumInfo to fill.
	 */
	public TCurriculumInfo preSchoolGetCurriculumNext(int listHandle) 
	{
		return Newstreamparser.preSchoolGetCurriculumNext(listHandle,new  TCurriculumInfo());
	}

	public int preSchoolGetCurriculumRelease(int listHandle) 
	{
		return Newstreamparser.preSchoolGetCurriculumRelease(listHandle);
	}

	/**
	 * Passes ClientID even when it is 0; the boolean comes straight from the parser.
	 */
	public boolean checkServerState() 
	{
		return Newstreamparser.checkServerState(ClientID);
	}

	/**
	 * Hands the parser a new TBabyInfo along with the current ClientID and returns the parser's
	 * result.
	 */
	public TBabyInfo preSchoolGetBabyInfo()
	{
		return Newstreamparser.preSchoolGetBabyInfo(ClientID,new TBabyInfo());
	}
	
}
