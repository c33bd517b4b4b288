package com.Player.Core;

import android.util.Log;
import com.Player.Source.LogOut;
import com.Player.Source.TAccepterUser;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TFileListNode;
import com.Player.Source.TSearchDev;
import com.Player.Source.TVendor;
import com.stream.NewAllStreamParser;

public class PlayerClient {
	/* Application management server IP */
	private String Address;
	/* Application management server port */
	private int Port;

	/**
	 * DeviceFlag is read only by ARMSetAlarm.
	 */
	private String DeviceFlag;
	public NewAllStreamParser Newstreamparser = null;
	/* Cached client handle */
	public static int ClientID = 0;
	/*
	 * Adds a device node on the server
	 * */
	public String AddDevNodeEx(TFileListNode myFileListNode, int NodeType,
			String pNodeName, int iConnMode, int dwVendorId, String pDevId,
			String pDevUsername, String pDevPwd, int iChNo, int streamtype) {
		int ret1 = 0;
			String ret = null;
		// When IsLogin() is false, LoginEx() is tried once, and the server call is made only if it
		// returns a positive value. Otherwise the method returns null.
		if (IsLogin()) {
			ret = Newstreamparser.Client_AddDevNodeEx(ClientID, myFileListNode,
					NodeType, pNodeName, iConnMode, dwVendorId, pDevId,
					pDevUsername, pDevPwd, iChNo, streamtype);

		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddDevNodeEx(ClientID,
						myFileListNode, NodeType, pNodeName, iConnMode,
						dwVendorId, pDevId, pDevUsername, pDevPwd, iChNo,
						streamtype);
			}
		}
		
		return ret;
	}
	/*
	 * Adds a device node on the server, with address, port and device type
	 * */
	public String AddDevNodeExEx(TFileListNode myFileListNode, int NodeType,
			String pNodeName, int iConnMode, int dwVendorId, String pDevId,
			String pAddress, int devport, String pDevUsername, String pDevPwd,
			int iChNo, int streamtype, int devicetype) {
		int ret1 = 0;
		String ret = null;

		// Same login rule as AddDevNodeEx. It returns null if LoginEx does not return a positive
		// value.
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
	/*
	 * Adds a P2P cloud device
	 * */
	public int UMEye_AddP2pCloudDev(TFileListNode tmpFileListNode,
			String pNodeName, String pDevId, String pDevUsername,
			String pDevPwd, int iChNo, int streamtype) {
		int ret = 0, ret1 = 0;
		// Same login rule. It returns 0 when LoginEx fails, so 0 does not always come from the
		// server.
		if (IsLogin()) {
			ret = Newstreamparser.Client_AddP2pCloudDev(ClientID,
					tmpFileListNode, pNodeName, pDevId, pDevUsername, pDevPwd,
					iChNo, streamtype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddP2pCloudDev(ClientID,
						tmpFileListNode, pNodeName, pDevId, pDevUsername,
						pDevPwd, iChNo, streamtype);
			}
		}
		return ret;
	}
	/*
	 * Adds a P2P cloud camera
	 * */
	public int UMEye_AddP2pCloudCamera(TFileListNode tmpFileListNode,
			String pNodeName, String pDevId, String pDevUsername,
			String pDevPwd, int iChNo, int streamtype) {
		int ret = 0, ret1 = 0;

		if (IsLogin()) {
			ret = Newstreamparser.Client_AddP2pCloudCamera(ClientID,
					tmpFileListNode, pNodeName, pDevId, pDevUsername, pDevPwd,
					iChNo, streamtype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddP2pCloudCamera(ClientID,
						tmpFileListNode, pNodeName, pDevId, pDevUsername,
						pDevPwd, iChNo, streamtype);
			}
		}
		return ret;
	}
	/*
	 * Adds a directly connected device
	 * */
	public int UMEye_AddDirectDev(TFileListNode tmpFileListNode,
			String pNodeName, int dwVendorId, String pAddress, int devport,
			String pDevUser, String pDevPwd, int iChNo, int streamtype) {
		int ret = 0, ret1 = 0;
		// Same login rule as UMEye_AddP2pCloudDev. It returns 0 if LoginEx fails.
		if (IsLogin()) {
			ret = Newstreamparser.Client_AddDirectDev(ClientID,
					tmpFileListNode, pNodeName, dwVendorId, pAddress, devport,
					pDevUser, pDevPwd, iChNo, streamtype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddDirectDev(ClientID,
						tmpFileListNode, pNodeName, dwVendorId, pAddress,
						devport, pDevUser, pDevPwd, iChNo, streamtype);
			}
		}
		return ret;
	}
	/*
	 * Adds a directly connected camera
	 * */
	public int UMEye_AddDirectCamera(TFileListNode tmpFileListNode,
			String pNodeName, int dwVendorId, String pAddress, int devport,
			String pDevUser, String pDevPwd, int iChNo, int streamtype) {
		int ret = 0, ret1 = 0;
		if (IsLogin()) {
			ret = Newstreamparser.Client_AddDirectCamera(ClientID,
					tmpFileListNode, pNodeName, dwVendorId, pAddress, devport,
					pDevUser, pDevPwd, iChNo, streamtype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddDirectCamera(ClientID,
						tmpFileListNode, pNodeName, dwVendorId, pAddress,
						devport, pDevUser, pDevPwd, iChNo, streamtype);
			}
		}
		return ret;
	}
	/*
	 * Modifies a directly connected channel
	 * */
	public int UMEye_ModifyDirectCamera(TFileListNode tmpFileListNode,
			String pNodeName, int dwVendorId, String pAddress, int devport,
			String pDevUser, String pDevPwd, int iChNo,
			int in_bIfModStreamNo, int streamtype) {
		int ret = 0, ret1 = 0;
		// Same login rule. It returns 0 if LoginEx fails.
		if (IsLogin()) {
			ret = Newstreamparser.Client_ModifyDirectCamera(ClientID,
					tmpFileListNode, pNodeName, dwVendorId, pAddress, devport,
					pDevUser, pDevPwd, iChNo, in_bIfModStreamNo, streamtype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_ModifyDirectCamera(ClientID,
						tmpFileListNode, pNodeName, dwVendorId, pAddress,
						devport, pDevUser, pDevPwd, iChNo, in_bIfModStreamNo,
						streamtype);
			}
		}
		return ret;
	}
	/*
	 * Modifies a directly connected device
	 * */
	public int UMEye_ModifyDirectDev(TFileListNode tmpFileListNode,
			String pNodeName, int dwVendorId, String pAddress, int devport,
			String pDevUser, String pDevPwd, int in_bIfModStreamNo,
			int streamtype) {
		int ret = 0, ret1 = 0;
		if (IsLogin()) {

			ret = Newstreamparser.Client_ModifyDirectDev(ClientID,
					tmpFileListNode, pNodeName, dwVendorId, pAddress, devport,
					pDevUser, pDevPwd, in_bIfModStreamNo, streamtype);

		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_ModifyDirectDev(ClientID,
						tmpFileListNode, pNodeName, dwVendorId, pAddress,
						devport, pDevUser, pDevPwd, in_bIfModStreamNo,
						streamtype);
			}
		}
		return ret;
	}
	/*
	 * Modifies a P2P cloud device
	 * */
	public int UMEye_ModifyP2pCloudDev(TFileListNode tmpFileListNode,
			String pNodeName, String pDevId, String pDevUsername,
			String pDevPwd, int in_bIfModStreamNo, int streamtype) {

		int ret = 0, ret1 = 0;
		if (IsLogin()) {

			ret = Newstreamparser.Client_ModifyP2pCloudDev(ClientID,
					tmpFileListNode, pNodeName, pDevId, pDevUsername, pDevPwd,
					in_bIfModStreamNo, streamtype);

		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_ModifyP2pCloudDev(ClientID,
						tmpFileListNode, pNodeName, pDevId, pDevUsername,
						pDevPwd, in_bIfModStreamNo, streamtype);
			}
		}
		return ret;
	}
	/*
	 * Modifies a channel of a P2P cloud device
	 * */
	public int UMEye_ModifyP2pCloudCamera(TFileListNode tmpFileListNode,
			String pNodeName, String pDevId, String pDevUsername,
			String pDevPwd, int iChNo, int in_bIfModStreamNo, int streamtype) {
		int ret = 0, ret1 = 0;
		if (IsLogin()) {

			ret = Newstreamparser.Client_ModifyP2pCloudCamera(ClientID,
					tmpFileListNode, pNodeName, pDevId, pDevUsername, pDevPwd,
					iChNo, in_bIfModStreamNo, streamtype);

		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_ModifyP2pCloudCamera(ClientID,
						tmpFileListNode, pNodeName, pDevId, pDevUsername,
						pDevPwd, iChNo, in_bIfModStreamNo, streamtype);
			}
		}
		return ret;
	}

	/*
	 * Modifies the name of a server node
	 * */
	public int ModifyNodeName(TFileListNode myFileListNode, String pNodeName) {
		int ret = -1;
		if (IsLogin()) {

			ret = Newstreamparser.Client_ModifyNodeName(ClientID,
					myFileListNode, pNodeName);

		} else {
			// ret is reused for the LoginEx result, so a failed login returns that non-positive
			// value instead of -1.
			ret = LoginEx();
			if (ret > 0) {
				ret = Newstreamparser.Client_ModifyNodeName(ClientID,
						myFileListNode, pNodeName);
			}
		}

		return ret;
	}

	/*
	 * Deletes a server node
	 * */
	public int DelDevNode(TFileListNode myFileListNode) {
		int ret = -1;
		if (IsLogin()) {
			ret = Newstreamparser.Client_DelDevNode(ClientID, myFileListNode);

		} else {
			// As in ModifyNodeName, a failed login returns the LoginEx value itself.
			ret = LoginEx();
			if (ret > 0) {
				ret = Newstreamparser.Client_DelDevNode(ClientID, myFileListNode);
			}
		}
		return ret;
	}

	/*
	 * Gets the last error
	 * */
	public String GetLastError() {
		// Returns null with no client, while GetLastErrorEx returns -1 in that case.
		if (ClientID == 0) {
			return null;
		}
		return Newstreamparser.GetLastError(ClientID);
	}
	/* Gets the last error code */
	 public int GetLastErrorEx()
	 {
	 if(ClientID == 0)
	 return -1;
	 return Newstreamparser.GetLastErrorEx(ClientID);
	 }
	/*
	 * Queries the device list
	 * */
	public int DevListQuery(int dwQueryNodeId) {
		// None of the DevList methods check ClientID, so with no client the parser receives 0 as
		// the handle.
		int hDevList = Newstreamparser.ClientListQuery(ClientID, dwQueryNodeId);
		return hDevList;
	}

	/*
	 * Moves to the first device in the list
	 * */
	public int DevListMoveFirst(int hDevList) {
		int ret = Newstreamparser.ClientListMoveFirst(ClientID, hDevList);
		return ret;
	}

	/*
	 * Gets the next device
	 * */
	public TFileListNode DevListGetNextNode(int hDevList) {
		return Newstreamparser.ClientListGetNextNode(ClientID, hDevList);
	}

	/*
	 * Releases the device list
	 * */
	public int DevListRelease(int hDevList) {
		// Pass the same hDevList that DevListQuery returned. Walk it with DevListMoveFirst and
		// DevListGetNextNode before releasing.
		return Newstreamparser.ClientList_Release(ClientID, hDevList);
	}

	/*
	 * EMPDevEmpower
	 * */
	public int EMPDevEmpower(String pDevId, String pPopIdTable,
			String pAccepterUserIdTable) {
		return Newstreamparser.EMPDevEmpower(ClientID, pDevId, pPopIdTable,
				pAccepterUserIdTable);
	}
	
	/*
	 * CancelDevEmpower
	 * */
	public int CancelDevEmpower(String pDevId,
			String pAccepterUserIdTable) {
		return Newstreamparser.CancelDevEmpower(ClientID, pDevId,pAccepterUserIdTable);
	}
	
	
	/*
	 * QueryDevAccepterUserList
	 * */
	public int QueryDevAccepterUserList(String pDevId) {
		return Newstreamparser.QueryDevAccepterUserList(ClientID, pDevId);
	}
	/*
	 * GetAccepterUserByIndex
	 * */
	public TAccepterUser GetAccepterUserByIndex(int index) {
		// Unlike QueryDevAccepterUserList, this and ReleaseDevAccepterUserList pass no ClientID to
		// the parser.
		return Newstreamparser.GetAccepterUserByIndex(index);
	}
	/*
	 * ReleaseDevAccepterUserList
	 * */
	public int ReleaseDevAccepterUserList(){
		return Newstreamparser.ReleaseDevAccepterUserList();
	}
	/*
	 * QueryDevEmpowerUserId
	 * */
	public String QueryDevEmpowerUserId(String pDevId){
		return Newstreamparser.QueryDevEmpowerUserId(ClientID, pDevId);
	}
	
	
	/*
	 * Sets the device longitude and latitude
	 * */
	public int CoordinateSetDevCoor(String pDevId, int iLongitude,
			int iLatitude) {
		return Newstreamparser.CoordinateSetDevCoor(ClientID, pDevId,
				iLongitude, iLatitude);
	}
	
	/*
	 * Deletes the device longitude and latitude
	 * */
	public int CoordinateDelDevCoor(String pDevId){
		return Newstreamparser.CoordinateDelDevCoor(ClientID, pDevId);
	}
	
	/*
	 * Enables alarm notification on the PushServer
	 * */
	public int ARMSetAlarmEx(String pDevId, String pAlarmTypeTable) {
		// This public ARMSetAlarmEx forwards to the parser's ARMSetAlarm and does not pass
		// DeviceFlag.
		if (ClientID == 0)
			return -1;
		return Newstreamparser.ARMSetAlarm(ClientID, pDevId, pAlarmTypeTable);
	}
	/*
	 * Enables alarm notification on the PushServer, passing the device flag
	 * */
	public int ARMSetAlarm(String pDevId, String pAlarmTypeTable) {
		// This public ARMSetAlarm forwards to the parser's ARMSetAlarmEx and adds DeviceFlag.
		if (ClientID == 0)
			return -1;
		return Newstreamparser.ARMSetAlarmEx(ClientID, pDevId, pAlarmTypeTable,DeviceFlag);
	}
	
	/*
	 * Disables alarm notification on the PushServer
	 * */
	public int ARMCancelAlarm(String pDevId){
		if(ClientID==0)
			return -1;
		return Newstreamparser.ARMCancelAlarm(ClientID, pDevId);
	}
	
	/*
	 * Enables push messages on the PushServer
	 * */
	public int ARMSetNotifyParam(String pDevId, int iNotifyType,
			String pNotifyParam) {
		if (ClientID == 0)
			return -1;
		return Newstreamparser.ARMSetNotifyParam(ClientID, pDevId,
				iNotifyType, pNotifyParam);
	}
	/*
	 * Disables push messages on the PushServer
	 * */
	public int CancelNotifyParam(String pDevId, int iNotifyType,
			String pNotifyParam) {
		if (ClientID == 0)
			return -1;
		return Newstreamparser.CancelNotifyParam(ClientID, pDevId,
				iNotifyType, pNotifyParam);
	}

	/*
	 * Queries the alarm settings of a device
	 * */
	public TAlarmSetInfor QueryArmInfo(String pDevId) {
		// Unlike the other ARM methods, this also returns null when the parser is null.
		if (ClientID == 0 || Newstreamparser == null) {
			return null;
		}
		return Newstreamparser.Client_QueryArmInfo(ClientID, pDevId);
	}

	/*
	 * Gets the push message from the server
	 * */
	public int GetPushMsg( ) {
		// With no client this returns -200, not the -1 used by the other push-server methods.
		// Callers must check for it separately.
		if (ClientID == 0)
			return -200;
		return Newstreamparser.Client_GetPushMsg(ClientID,0);
	}

	/*
	 * Gets the pushed alarm information
	 * */
	public TAlarmPushInfor GetPushAlarmInfo() {
		if (ClientID == 0) {
			LogOut.e("GetPushAlarmInfo",
					"PlayerClient GetPushAlarmInfo ClientID<=0.");
			return null;
		}
		return Newstreamparser.Client_GetPushAlarmInfo(ClientID);
	}

	/*
	 * Gets the modified node
	 * */
	public TFileListNode GetModifyNode() {
		if (ClientID == 0) {
			LogOut.e("GetModifyNode",
					"PlayerClient GetModifyNode ClientID<=0.");
			return null;
		}
		return Newstreamparser.Client_GetModifyNode(ClientID);
	}

	/*
	 * Password recovery for a user
	 * */
	public int CLTForgetPwd(String myAddress, int myPort, String in_pUserId) {
		// With an existing client, the parser's result is returned as is. Only the new-client path
		// reduces it to 1 or -1.
		if (ClientID != 0)
			return Newstreamparser.Client_ForgetPwd(ClientID, in_pUserId);
		// A new client is created only when none exists, using the address and port passed in
		// rather than the Address and Port fields. ClientID is kept even if the connect below
		// fails.
		ClientID = Newstreamparser.CreateClient(myAddress, myPort);
		if (ClientID == 0)
			return -1;

		int ret = Newstreamparser.ClientConnectServer(ClientID);
		if (ret < 0)
			return -1;

		ret = Newstreamparser.Client_ForgetPwd(ClientID, in_pUserId);

		if (ret > 0)
			return 1;
		return -1;

	}

	/*
	 * Registers a user account without activating it
	 * */
	public int RegisterAccountByNoActive(String in_pClientId,
			int in_iClientType, String in_pUserId, String in_pUserPwd,
			String in_pFindPwdEmail, String in_pUserName, String in_pLinkTelno) {

		// This always creates a new client and overwrites ClientID, even if one already exists.
		// The earlier handle is not released here.
		ClientID = Newstreamparser.CreateClient(Address, Port);
		
		Log.i("Register", "ClientID:"+ClientID+"CreateClient\uff1a\u521b\u5efa\u5ba2\u6237\u7aef");
		if (ClientID == 0)
			return -1;
		// A negative connect result returns -1, but ClientID stays set to the new handle.
		int ret = Newstreamparser.ClientConnectServer(ClientID);
		if (ret < 0){
			LogOut.e("Register", "ClientID:"+ClientID+"ClientConnectServer\uff1a\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
			return -1;
		}
		
		ret = Newstreamparser.Client_RegisterAccountByNoActive(ClientID,
				in_pClientId, in_iClientType, in_pUserId, in_pUserPwd,
				in_pFindPwdEmail, in_pUserName, in_pLinkTelno);
		
		return ret;
	}
	/** Registers a user account without activating it, with an identity card number */
	public int RegisterAccountByNoActiveV2(String in_pClientId, int in_iClientType, String in_pUserId, String in_pUserPwd,
			String in_pFindPwdEmail, String in_pUserName, String in_pLinkTelno, String in_pIdentityCard) {
		// Unlike RegisterAccountByNoActive, this reuses an existing client and creates one from
		// the Address and Port fields only when ClientID is 0.
		if (ClientID == 0) {
			ClientID = Newstreamparser.CreateClient(Address, Port);
			if (ClientID == 0)
				return -1;
			int ret = Newstreamparser.ClientConnectServer(ClientID);
			if (ret < 0)
				return -1;
		}
		return Newstreamparser.Client_RegisterAccountByNoActiveV2(ClientID, in_pClientId, in_iClientType, in_pUserId,
				in_pUserPwd, in_pFindPwdEmail, in_pUserName, in_pLinkTelno, in_pIdentityCard);
	}

	/*
	 * Queries the e-mail registered for a user id
	 * */
	public String QueryRegEmail(String in_pUserId) {
		// An existing client is reused. On a failed create or connect this returns "", not null.
		if (ClientID != 0) {
			String email1 = Newstreamparser.Client_QueryRegEmail(ClientID,
					in_pUserId);
			return email1;
		}

		ClientID = Newstreamparser.CreateClient(Address, Port);
		if (ClientID == 0)
			return "";

		int ret = Newstreamparser.ClientConnectServer(ClientID);
		if (ret < 0)
			return "";
		return Newstreamparser.Client_QueryRegEmail(ClientID, in_pUserId);
	}

	int sendRestHandle = 0;

	/*
	 * Queries the e-mail registered for a user id through the reset password handle
	 * */
	public String QueryRegEmailEx(String Address, int Port, String in_pUserId,
			String deviceID) {
		
		String email="";
		// The parser is created on demand, so this path works before anything else has set
		// Newstreamparser.
		if(Newstreamparser==null){
			Newstreamparser = new NewAllStreamParser();
		}
		// sendRestHandle is cached across calls. The user id and deviceID only take effect when
		// the handle is created, so later calls reuse the first handle until
		// destroySendResetPWDHandle clears it.
		if (sendRestHandle != 0) {
			email = Newstreamparser.queryRegEmailSendResetPWD(sendRestHandle,
					in_pUserId,"");
			return email;
		}
		// A 0 handle means creation failed, and the empty string is returned.
		sendRestHandle = Newstreamparser.createSendResetPWDHandle(Address, Port, in_pUserId,deviceID);
		if (sendRestHandle == 0)
			return "";
		email = Newstreamparser.queryRegEmailSendResetPWD(sendRestHandle,
				in_pUserId,"");
		Log.w("QueryRegEmailEx", "QueryRegEmailEx:"+email);
		return email;
		
	}
	/*
	 * Send the reset password email
	 * */
	public int SendResetPasswordEmailEx(String Address, int Port, String in_pUserId, String deviceID, String language) {
		if (Newstreamparser == null) {
			Newstreamparser = new NewAllStreamParser();
		}
		// This shares sendRestHandle with QueryRegEmailEx, so whichever runs first creates the
		// handle for both.
		if (sendRestHandle != 0) {
			int ret = Newstreamparser.SendResetPasswordEmail(sendRestHandle, in_pUserId, language);
			return ret;
		}
		// A 0 handle means creation failed. It is returned as -1, and the next call tries again.
		sendRestHandle = Newstreamparser.createSendResetPWDHandle(Address, Port, in_pUserId, deviceID);
		if (sendRestHandle == 0)
			return -1;
		int ret = Newstreamparser.SendResetPasswordEmail(sendRestHandle, in_pUserId, language);
		return ret;
	}

	public void destroySendResetPWDHandle() {
		if (sendRestHandle != 0) {
			Newstreamparser.destroySendResetPWDHandle(sendRestHandle);
			// Resetting to 0 makes the next reset call create a fresh handle. A second call does
			// nothing.
			sendRestHandle = 0;
		}
	}
	/*
	 * Sends the reset password email
	 * */
	public int SendResetPasswordEmail(String Address,int Port,String in_pUserId) {
		if (ClientID != 0) {
			int ret = Newstreamparser
					.Client_SendResetPasswordEmail(ClientID,    in_pUserId);
			return ret;
		}
		
		// The given address and port are used only when no client exists yet. A failed connect
		// still leaves ClientID set.
		ClientID = Newstreamparser.CreateClient(Address, Port);
		if (ClientID == 0)
			return -1;

		int ret = Newstreamparser.ClientConnectServer(ClientID);
		if (ret < 0)
			return -1;
		
		ret = Newstreamparser
				.Client_SendResetPasswordEmail(ClientID, in_pUserId);
		
		return ret;

	}

	/*
	 * Sends the reset password email
	 * */
	public int SendResetPasswordEmail(String in_pUserId) {
		// This never creates a client. It returns -1 when ClientID is 0.
		if (ClientID != 0) {
			int ret = Newstreamparser
					.Client_SendResetPasswordEmail(ClientID,    in_pUserId);
			return ret;
		}
		return -1;

	}

	/*
	 * Starts searching for devices
	 * */
	public int StartSearchDev(int waitsec) {
		// The search and the device-modify calls below pass no ClientID, so they run without a
		// login or client.
		return Newstreamparser.Client_StartSearchDev(waitsec);
	}

	/*
	 * Starts searching for devices
	 * */
	public int StartSearchDev() {
		return Newstreamparser.Client_StartSearchDev();
	}

	/*
	 * Gets the table of found devices
	 * */
	public int GetSearchDevNum() {
		// The parser's Client_GetSearchDevTable result is returned unchanged as the count.
		int num = Newstreamparser.Client_GetSearchDevTable();
		return num;
	}

	/* Stops searching for devices */
	public int StopSearchDev() {
		int ret = Newstreamparser.Client_StopSearchDev();
		return ret;
	}

	/*
	 * Gets a found device by index
	 * */
	public TSearchDev SearchDevByIndex(int index) {
		TSearchDev tmpSearchDev = Newstreamparser
				.Client_SearchDevByIndex(index);
		return tmpSearchDev;
	}

	/*
	 * Modifies the device IP address
	 * */
	public int ModifyDevIpaddr(int in_dwVendorId, String in_pDevId,
			String in_pAdapterMac, String in_pOldIpaddr, String in_pNewIpaddr,
			String in_pNewNetmask, String in_pNewGateway) {
		int ret = Newstreamparser.Client_ModifyDevIpaddr(in_dwVendorId,
				in_pDevId, in_pAdapterMac, in_pOldIpaddr, in_pNewIpaddr,
				in_pNewNetmask, in_pNewGateway);
		return ret;
	}

	/*
	 * Enables or disables DHCP on the device
	 * */
	public int EnableDevDhcp(int in_dwVendorId, String in_pDevId,
			String in_pAdapterMac, String in_pAdapterName, int in_bEnable) {
		int ret = Newstreamparser.Client_EnableDevDhcp(in_dwVendorId, in_pDevId,
				in_pAdapterMac, in_pAdapterName, in_bEnable);
		return ret;
	}

	/*
	 * Modifies the device login password
	 * */
	public int ModifyDevPwd(int in_dwVendorId, String in_pDevId,
			String in_pAdapterMac, String in_pOldPwd, String in_pNewPwd) {
		int ret = Newstreamparser.Client_ModifyDevPwd(in_dwVendorId, in_pDevId,
				in_pAdapterMac, in_pOldPwd, in_pNewPwd);

		return ret;
	}

	/*
	 * Modifies the device name
	 * */
	public int ModifyDevName(int in_dwVendorId, String in_pDevId,
			String in_pAdapterMac, String in_pDevName) {
		int ret = Newstreamparser.Client_ModifyDevName(in_dwVendorId, in_pDevId,
				in_pAdapterMac, in_pDevName);
		return ret;
	}

	/*
	 * Queries the vendor table
	 * */
	public int GetQueryMnVendor() {
		// Returns 0 when no client exists, which callers cannot tell apart from an empty vendor
		// table.
		if (ClientID != 0)
			return Newstreamparser.Client_GetQueryMnVendor(ClientID);
		else
			return 0;
	}

	/*
	 * Gets vendor information
	 * */
	public TVendor GetMnVendor(int index) {
		return Newstreamparser.Client_GetMnVendor(index);
	}

	/*
	 * Queries the detailed node information
	 * */
	public TDevNodeInfor QueryDevNodeInfo(TFileListNode FileListNodeobj) {
		// Only the parser is checked here. With no client, ClientID 0 is passed through.
		if (Newstreamparser != null) {
			return Newstreamparser.Client_QueryDevNodeInfo(ClientID,
					FileListNodeobj);
		}
		return null;
	}
	/*
	 * Modifies the detailed node information
	 * */
	public int ModifyDevNodeInfo(TFileListNode FileListNodeobj,
			TDevNodeInfor DevNodeInforobj) {
		// Both a missing client and a missing parser give -1.
		if (ClientID != 0) {
			if (Newstreamparser != null) {
				return Newstreamparser.Client_ModifyDevNodeInfo(ClientID,
						FileListNodeobj, DevNodeInforobj);
			}
			return -1;
		} else
			return -1;
	}
}
