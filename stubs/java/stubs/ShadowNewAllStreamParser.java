package stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the native library behind com.stream.NewAllStreamParser (the cloud/P2P client and
 * the device protocol). Each native that a job reaches hands on to the public static method of the
 * same name and parameters (the parser first where it needs it) in the in-memory stand-in classes
 * of this package; the others stay unshadowed (0/null). The static initializer is not shadowed: Robolectric
 * already makes System.loadLibrary a no-op, and the parser's static fields need their values.
 */
@Implements(com.stream.NewAllStreamParser.class)
public class ShadowNewAllStreamParser {
	@RealObject
	private com.stream.NewAllStreamParser parser;

	@Implementation
	protected int RTSCreateCameraOfConnParam(int a0, int a1, int a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, int a6) {
		return CameraControl.RTSCreateCameraOfConnParam(a0, a1, a2, a3, a4, a5, a6);
	}

	@Implementation
	protected static int CLTSetClientFlag(int a0) {
		return Session.CLTSetClientFlag(a0);
	}

	@Implementation
	protected static int SetClientCode(java.lang.String a0) {
		return Cloud.SetClientCode(a0);
	}

	@Implementation
	protected static int CLTCreateClient(java.lang.String a0, int a1, int a2) {
		return Session.CLTCreateClient(a0, a1, a2);
	}

	@Implementation
	protected static int CLTSetVendorClientFlag(int a0, java.lang.String a1, java.lang.String a2) {
		return Session.CLTSetVendorClientFlag(a0, a1, a2);
	}

	@Implementation
	protected static int CLTSetVendorClientFlagEx(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4) {
		return Session.CLTSetVendorClientFlagEx(a0, a1, a2, a3, a4);
	}

	@Implementation
	protected static int CLTConnectServer(int a0, int a1) {
		return Session.CLTConnectServer(a0, a1);
	}

	@Implementation
	protected static int CLTLoginEx(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.Player.Source.TLoginParam a4, com.Player.Source.TLoginBackParam a5) {
		return Session.CLTLoginEx(a0, a1, a2, a3, a4, a5);
	}

	@Implementation
	protected static java.lang.String CLTGetMessage(int a0, int a1) {
		return Cloud.CLTGetMessage(a0, a1);
	}

	@Implementation
	protected static int CLTRequestSendSecurityCode(int a0, java.lang.String a1) {
		return Cloud.CLTRequestSendSecurityCode(a0, a1);
	}

	@Implementation
	protected static int CLTRegisterBySecurityCode(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, java.lang.String a5) {
		return Cloud.CLTRegisterBySecurityCode(a0, a1, a2, a3, a4, a5);
	}

	@Implementation
	protected static int CLTDevListQuery(int a0, int a1) {
		return Cloud.CLTDevListQuery(a0, a1);
	}

	@Implementation
	protected static int CLTDevListRelease(int a0, int a1) {
		return Cloud.CLTDevListRelease(a0, a1);
	}

	@Implementation
	protected static int CLTDevListMoveFirst(int a0, int a1) {
		return Cloud.CLTDevListMoveFirst(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TFileListNode CLTDevListGetNextDevNode(int a0, int a1, com.Player.Source.TFileListNode a2) {
		return Cloud.CLTDevListGetNextDevNode(a0, a1, a2);
	}

	@Implementation
	protected static int CLTLogout(int a0) {
		return Cloud.CLTLogout(a0);
	}

	@Implementation
	protected static int CLTDisconnectServer(int a0) {
		return Cloud.CLTDisconnectServer(a0);
	}

	@Implementation
	protected static int CLTDestroyClient(int a0) {
		return Cloud.CLTDestroyClient(a0);
	}

	@Implementation
	protected int CLTStopClient() {
		return Cloud.CLTStopClient();
	}

	@Implementation
	protected static int CameraPlay(int a0, int a1, int a2) {
		return Stream.CameraPlay(a0, a1, a2);
	}

	@Implementation
	protected static int CameraPlayFile(int a0, int a1, com.Player.Source.TVideoFile a2) {
		return Records.CameraPlayFile(a0, a1, a2);
	}

	@Implementation
	protected static com.Player.Source.TDevIpInfo CameraGetIpConfig(int a0, com.Player.Source.TDevIpInfo a1) {
		return Settings.CameraGetIpConfig(a0, a1);
	}

	@Implementation
	protected static int CameraSetIpConfig(int a0, com.Player.Source.TDevIpInfo a1) {
		return Settings.CameraSetIpConfig(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TDateTime CameraGetDevTime(int a0, com.Player.Source.TDateTime a1) {
		return Settings.CameraGetDevTime(a0, a1);
	}

	@Implementation
	protected static int CameraSetDevTime(int a0, com.Player.Source.TDateTime a1) {
		return Settings.CameraSetDevTime(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TDevStorageInfo CameraGetDevStorage(int a0, com.Player.Source.TDevStorageInfo a1) {
		return Settings.CameraGetDevStorage(a0, a1);
	}

	@Implementation
	protected static int CameraFormateStorage(int a0, int a1) {
		return Settings.CameraFormateStorage(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TDevCodeInfo CameraGetDevCode(int a0, int a1, com.Player.Source.TDevCodeInfo a2) {
		return Settings.CameraGetDevCode(a0, a1, a2);
	}

	@Implementation
	protected static com.Player.Source.TDevWifiInfor CameraGetWIFIConfig(int a0, com.Player.Source.TDevWifiInfor a1) {
		return Settings.CameraGetWIFIConfig(a0, a1);
	}

	@Implementation
	protected static int CameraSetWIFIConfig(int a0, com.Player.Source.TDevWifiInfor a1) {
		return Settings.CameraSetWIFIConfig(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TWifiApInfor CLTGetWifiApInfo(int a0, com.Player.Source.TWifiApInfor a1) {
		return Settings.CLTGetWifiApInfo(a0, a1);
	}

	@Implementation
	protected static int CameraSearchWifiAp(int a0) {
		return Settings.CameraSearchWifiAp(a0);
	}

	@Implementation
	protected static int CameraCtrlMediaStream(int a0, int a1, int a2) {
		return CameraControl.CameraCtrlMediaStream(a0, a1, a2);
	}

	@Implementation
	protected static int CameraPlayControl(int a0, int a1, int a2) {
		return Records.CameraPlayControl(a0, a1, a2);
	}

	@Implementation
	protected static int CameraPtzControl(int a0, int a1, int a2, int a3, int a4) {
		return CameraControl.CameraPtzControl(a0, a1, a2, a3, a4);
	}

	@Implementation
	protected static com.Player.Source.TSourceFrame GetNextVideoFrame(com.stream.NewAllStreamParser a0, int a1, byte[] a2, com.Player.Source.TSourceFrame a3) {
		return Stream.GetNextVideoFrame(a0, a1, a2, a3);
	}

	@Implementation
	protected static com.Player.Source.TSourceFrame GetNextAudioFrame(int a0, byte[] a1, com.Player.Source.TSourceFrame a2) {
		return Stream.GetNextAudioFrame(a0, a1, a2);
	}

	@Implementation
	protected static int GetVideoFrameLeft(int a0) {
		return Stream.GetVideoFrameLeft(a0);
	}

	@Implementation
	protected static int CameraGetState(int a0) {
		return CameraControl.CameraGetState(a0);
	}

	@Implementation
	protected static int CameraGetDisconnectCause(int a0) {
		return CameraControl.CameraGetDisconnectCause(a0);
	}

	@Implementation
	protected static int CameraGetPlayState(int a0) {
		return CameraControl.CameraGetPlayState(a0);
	}

	@Implementation
	protected static int GetClientState(int a0) {
		return Session.GetClientState(a0);
	}

	@Implementation
	protected static int CLTModifyUserPwd(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
		return Cloud.CLTModifyUserPwd(a0, a1, a2, a3);
	}

	@Implementation
	protected static java.lang.String CLTAddDevNode(int a0, com.Player.Source.TFileListNode a1, int a2, java.lang.String a3, int a4, int a5, java.lang.String a6, java.lang.String a7, int a8) {
		return Cloud.CLTAddDevNode(a0, a1, a2, a3, a4, a5, a6, a7, a8);
	}

	@Implementation
	protected static java.lang.String CLTAddDevNodeEx(int a0, com.Player.Source.TFileListNode a1, int a2, java.lang.String a3, int a4, int a5, java.lang.String a6, java.lang.String a7, java.lang.String a8, int a9, int a10) {
		return Cloud.CLTAddDevNodeEx(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10);
	}

	@Implementation
	protected static java.lang.String CLTAddDevNodeExEx(int a0, com.Player.Source.TFileListNode a1, int a2, java.lang.String a3, int a4, int a5, java.lang.String a6, java.lang.String a7, int a8, java.lang.String a9, java.lang.String a10, int a11, int a12, int a13) {
		return Cloud.CLTAddDevNodeExEx(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13);
	}

	@Implementation
	protected static int CLTModifyNodeName(int a0, com.Player.Source.TFileListNode a1, java.lang.String a2) {
		return Cloud.CLTModifyNodeName(a0, a1, a2);
	}

	@Implementation
	protected static int CLTDelDevNode(int a0, com.Player.Source.TFileListNode a1) {
		return Cloud.CLTDelDevNode(a0, a1);
	}

	@Implementation
	protected static java.lang.String CLTGetLastError(int a0) {
		return Cloud.CLTGetLastError(a0);
	}

	@Implementation
	protected static int CLTGetLastErrorEx(int a0) {
		return Cloud.CLTGetLastErrorEx(a0);
	}

	@Implementation
	protected static com.Player.Source.TNewVerInfo GetNewVerInfo(int a0, int a1, java.lang.String a2, java.lang.String a3, com.Player.Source.TNewVerInfo a4) {
		return CloudLists.GetNewVerInfo(a0, a1, a2, a3, a4);
	}

	@Implementation
	protected static int CameraStartGetAlarmInfo(int a0) {
		return CameraControl.CameraStartGetAlarmInfo(a0);
	}

	@Implementation
	protected static int CameraStopGetAlarmInfo(int a0) {
		return CameraControl.CameraStopGetAlarmInfo(a0);
	}

	@Implementation
	protected static com.Player.Source.TAlarmFrame CameraGetAlarmInfo(int a0, com.Player.Source.TAlarmFrame a1) {
		return CameraControl.CameraGetAlarmInfo(a0, a1);
	}

	@Implementation
	protected static int CameraSearchRecFile(int a0, com.Player.Source.Date_Time a1, com.Player.Source.Date_Time a2, int a3) {
		return Records.CameraSearchRecFile(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CameraSearchMoveFirst(int a0, int a1) {
		return Records.CameraSearchMoveFirst(a0, a1);
	}

	@Implementation
	protected static int CameraSearchRelease(int a0, int a1) {
		return Records.CameraSearchRelease(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TVideoFile CameraGetNextRecFile(int a0, int a1, com.Player.Source.TVideoFile a2) {
		return Records.CameraGetNextRecFile(a0, a1, a2);
	}

	@Implementation
	protected static int CameraStop(int a0) {
		return Session.CameraStop(a0);
	}

	@Implementation
	protected static int CameraDisconnect(int a0) {
		return Session.CameraDisconnect(a0);
	}

	@Implementation
	protected static int CLTEMPDevEmpower(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
		return CloudLists.CLTEMPDevEmpower(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CLTCancelDevEmpower(int a0, java.lang.String a1, java.lang.String a2) {
		return CloudLists.CLTCancelDevEmpower(a0, a1, a2);
	}

	@Implementation
	protected static int CLTQueryDevAccepterUserList(int a0, java.lang.String a1) {
		return CloudLists.CLTQueryDevAccepterUserList(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TAccepterUser CLTGetAccepterUserByIndex(int a0, com.Player.Source.TAccepterUser a1) {
		return CloudLists.CLTGetAccepterUserByIndex(a0, a1);
	}

	@Implementation
	protected static int CLTReleaseDevAccepterUserList() {
		return CloudLists.CLTReleaseDevAccepterUserList();
	}

	@Implementation
	protected static java.lang.String CLTQueryDevEmpowerUserId(int a0, java.lang.String a1) {
		return CloudLists.CLTQueryDevEmpowerUserId(a0, a1);
	}

	@Implementation
	protected static int CLTCoordinateSetDevCoor(int a0, java.lang.String a1, int a2, int a3) {
		return Cloud.CLTCoordinateSetDevCoor(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CLTCoordinateDelDevCoor(int a0, java.lang.String a1) {
		return Cloud.CLTCoordinateDelDevCoor(a0, a1);
	}

	@Implementation
	protected static int CLTARMSetAlarm(int a0, java.lang.String a1, java.lang.String a2) {
		return CloudLists.CLTARMSetAlarm(a0, a1, a2);
	}

	@Implementation
	protected static int CLTARMSetAlarmEx(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
		return CloudLists.CLTARMSetAlarmEx(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CLTARMCancelAlarm(int a0, java.lang.String a1) {
		return CloudLists.CLTARMCancelAlarm(a0, a1);
	}

	@Implementation
	protected static int CLTARMSetNotifyParam(int a0, java.lang.String a1, int a2, java.lang.String a3) {
		return CloudLists.CLTARMSetNotifyParam(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CLTARMCancelNotifyParam(int a0, java.lang.String a1, int a2, java.lang.String a3) {
		return CloudLists.CLTARMCancelNotifyParam(a0, a1, a2, a3);
	}

	@Implementation
	protected static com.Player.Source.TAlarmSetInfor CLTARMArmQueryArmInfo(int a0, java.lang.String a1, com.Player.Source.TAlarmSetInfor a2) {
		return CloudLists.CLTARMArmQueryArmInfo(a0, a1, a2);
	}

	@Implementation
	protected static int CLTARMSetAlarmAction(int a0, java.lang.String a1, int a2, int a3, int a4, int a5, int a6) {
		return CloudLists.CLTARMSetAlarmAction(a0, a1, a2, a3, a4, a5, a6);
	}

	@Implementation
	protected static int CLTARMCancelAlarmAction(int a0, java.lang.String a1, int a2) {
		return CloudLists.CLTARMCancelAlarmAction(a0, a1, a2);
	}

	@Implementation
	protected static int CLTGetPushMsg(int a0, int a1) {
		return CloudLists.CLTGetPushMsg(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TFileListNode CLTGetModifyNode(com.Player.Source.TFileListNode a0) {
		return CloudLists.CLTGetModifyNode(a0);
	}

	@Implementation
	protected static com.Player.Source.TAlarmPushInfor CLTGetPushAlarmInfo(com.Player.Source.TAlarmPushInfor a0) {
		return CloudLists.CLTGetPushAlarmInfo(a0);
	}

	@Implementation
	protected static int CameraStartTalk(int a0, int a1, int a2, int a3) {
		return CameraControl.CameraStartTalk(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CameraStopTalk(int a0) {
		return CameraControl.CameraStopTalk(a0);
	}

	@Implementation
	protected static int CameraSendVocData(int a0, byte[] a1, int a2, int a3) {
		return CameraControl.CameraSendVocData(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CLTForgetPwd(int a0, java.lang.String a1) {
		return Cloud.CLTForgetPwd(a0, a1);
	}

	@Implementation
	protected static int CLTCheckGlobalPop(int a0, int a1) {
		return Cloud.CLTCheckGlobalPop(a0, a1);
	}

	@Implementation
	protected static int CLTCheckDevPop(int a0, com.Player.Source.TFileListNode a1, int a2) {
		return Cloud.CLTCheckDevPop(a0, a1, a2);
	}

	@Implementation
	protected static int CLTRegisterAccountByNoActive(int a0, java.lang.String a1, int a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, java.lang.String a7) {
		return Cloud.CLTRegisterAccountByNoActive(a0, a1, a2, a3, a4, a5, a6, a7);
	}

	@Implementation
	protected static int CLTRegisterAccountByNoActiveV2(int a0, java.lang.String a1, int a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, java.lang.String a7, java.lang.String a8) {
		return Cloud.CLTRegisterAccountByNoActiveV2(a0, a1, a2, a3, a4, a5, a6, a7, a8);
	}

	@Implementation
	protected static java.lang.String CLTQueryRegEmail(int a0, java.lang.String a1) {
		return Cloud.CLTQueryRegEmail(a0, a1);
	}

	@Implementation
	protected static int CLTSendResetPasswordEmail(int a0, java.lang.String a1) {
		return Cloud.CLTSendResetPasswordEmail(a0, a1);
	}

	@Implementation
	protected static int CLTStartSearchDev() {
		return Settings.CLTStartSearchDev();
	}

	@Implementation
	protected static int CLTStartSearchDevEx(int a0) {
		return Settings.CLTStartSearchDevEx(a0);
	}

	@Implementation
	protected static int CLTGetSearchDevTable(int a0) {
		return Settings.CLTGetSearchDevTable(a0);
	}

	@Implementation
	protected static com.Player.Source.TSearchDev CLTSearchDevByIndex(int a0, com.Player.Source.TSearchDev a1) {
		return Settings.CLTSearchDevByIndex(a0, a1);
	}

	@Implementation
	protected static int CLTStopSearchDev(int a0) {
		return Settings.CLTStopSearchDev(a0);
	}

	@Implementation
	protected static int CLTModifyDevIpaddr(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6) {
		return Settings.CLTModifyDevIpaddr(a0, a1, a2, a3, a4, a5, a6);
	}

	@Implementation
	protected static int CLTEnableDevDhcp(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4) {
		return Settings.CLTEnableDevDhcp(a0, a1, a2, a3, a4);
	}

	@Implementation
	protected static int CLTModifyDevPwd(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {
		return Settings.CLTModifyDevPwd(a0, a1, a2, a3, a4);
	}

	@Implementation
	protected static int CameraSetDevPassword(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
		return Settings.CameraSetDevPassword(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CLTModifyDevName(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
		return Settings.CLTModifyDevName(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CLTGetQueryMnVendor(int a0) {
		return CloudLists.CLTGetQueryMnVendor(a0);
	}

	@Implementation
	protected static com.Player.Source.TVendor CLTGetMnVendor(int a0, com.Player.Source.TVendor a1) {
		return CloudLists.CLTGetMnVendor(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TDevNodeInfor CLTQueryDevNodeInfo(int a0, com.Player.Source.TFileListNode a1, com.Player.Source.TDevNodeInfor a2) {
		return Cloud.CLTQueryDevNodeInfo(a0, a1, a2);
	}

	@Implementation
	protected static int CLTModifyDevNodeInfo(int a0, com.Player.Source.TFileListNode a1, com.Player.Source.TDevNodeInfor a2) {
		return Cloud.CLTModifyDevNodeInfo(a0, a1, a2);
	}

	@Implementation
	protected static int CLTModifyDevPwd(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
		return Cloud.CLTModifyDevPwd(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CLTAddP2pCloudDev(int a0, com.Player.Source.TFileListNode a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, int a6, int a7) {
		return Cloud.CLTAddP2pCloudDev(a0, a1, a2, a3, a4, a5, a6, a7);
	}

	@Implementation
	protected static int CLTAddP2pCloudCamera(int a0, com.Player.Source.TFileListNode a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, int a6, int a7) {
		return Cloud.CLTAddP2pCloudCamera(a0, a1, a2, a3, a4, a5, a6, a7);
	}

	@Implementation
	protected static int CLTAddDirectDev(int a0, com.Player.Source.TFileListNode a1, java.lang.String a2, int a3, java.lang.String a4, int a5, java.lang.String a6, java.lang.String a7, int a8, int a9) {
		return Cloud.CLTAddDirectDev(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
	}

	@Implementation
	protected static int CLTAddDirectCamera(int a0, com.Player.Source.TFileListNode a1, java.lang.String a2, int a3, java.lang.String a4, int a5, java.lang.String a6, java.lang.String a7, int a8, int a9) {
		return Cloud.CLTAddDirectCamera(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
	}

	@Implementation
	protected static int CLTModifyDirectCamera(int a0, com.Player.Source.TFileListNode a1, java.lang.String a2, int a3, java.lang.String a4, int a5, java.lang.String a6, java.lang.String a7, int a8, int a9, int a10) {
		return Cloud.CLTModifyDirectCamera(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10);
	}

	@Implementation
	protected static int CLTModifyDirectDev(int a0, com.Player.Source.TFileListNode a1, java.lang.String a2, int a3, java.lang.String a4, int a5, java.lang.String a6, java.lang.String a7, int a8, int a9) {
		return Cloud.CLTModifyDirectDev(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
	}

	@Implementation
	protected static int CLTModifyP2pCloudDev(int a0, com.Player.Source.TFileListNode a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, int a6, int a7) {
		return Cloud.CLTModifyP2pCloudDev(a0, a1, a2, a3, a4, a5, a6, a7);
	}

	@Implementation
	protected static int CLTModifyP2pCloudCamera(int a0, com.Player.Source.TFileListNode a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, int a6, int a7, int a8) {
		return Cloud.CLTModifyP2pCloudCamera(a0, a1, a2, a3, a4, a5, a6, a7, a8);
	}

	@Implementation
	protected static int CLTAlarmRecordQuery(int a0, java.lang.String a1, int a2, com.Player.Source.Date_Time a3, com.Player.Source.Date_Time a4) {
		return CloudLists.CLTAlarmRecordQuery(a0, a1, a2, a3, a4);
	}

	@Implementation
	protected static int CLTAlarmRecordQueryAll(int a0, java.lang.String a1) {
		return CloudLists.CLTAlarmRecordQueryAll(a0, a1);
	}

	@Implementation
	protected static int CLTAlarmRecordRelease(int a0, int a1) {
		return CloudLists.CLTAlarmRecordRelease(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TAlarmPushInfor CLTAlarmRecordGetNext(int a0, int a1, com.Player.Source.TAlarmPushInfor a2) {
		return CloudLists.CLTAlarmRecordGetNext(a0, a1, a2);
	}

	@Implementation
	protected static int CLTAlarmRecordDelete(int a0, java.lang.String a1) {
		return CloudLists.CLTAlarmRecordDelete(a0, a1);
	}

	@Implementation
	protected static int CLTAlarmRecordDeleteAll(int a0, int a1, java.lang.String a2) {
		return CloudLists.CLTAlarmRecordDeleteAll(a0, a1, a2);
	}

	@Implementation
	protected static int CLTGetClientAlarmNotifyParam(int a0) {
		return CloudLists.CLTGetClientAlarmNotifyParam(a0);
	}

	@Implementation
	protected static int CLTSetClientAlarmNotifyParam(int a0, int a1) {
		return CloudLists.CLTSetClientAlarmNotifyParam(a0, a1);
	}

	@Implementation
	protected static int CLTDevGroupAddDevGroup(int a0, java.lang.String a1, java.lang.String a2) {
		return CloudLists.CLTDevGroupAddDevGroup(a0, a1, a2);
	}

	@Implementation
	protected static int CLTDevGroupDelDevGroup(int a0, java.lang.String a1) {
		return CloudLists.CLTDevGroupDelDevGroup(a0, a1);
	}

	@Implementation
	protected static int CLTDevGroupQueryDevGroupList(int a0) {
		return CloudLists.CLTDevGroupQueryDevGroupList(a0);
	}

	@Implementation
	protected static int CLTDevGroupListRelease(int a0) {
		return CloudLists.CLTDevGroupListRelease(a0);
	}

	@Implementation
	protected static com.Player.Source.TGroupInfor CLTDevGroupListGetNextData(int a0, com.Player.Source.TGroupInfor a1) {
		return CloudLists.CLTDevGroupListGetNextData(a0, a1);
	}

	@Implementation
	protected static int CLTDevGroupListGetFirsNodetPos(int a0) {
		return CloudLists.CLTDevGroupListGetFirsNodetPos(a0);
	}

	@Implementation
	protected static int CameraReleaseList(int a0) {
		return DeviceFunctions.CameraReleaseList(a0);
	}

	@Implementation
	protected static int CameraListMoveFirst(int a0) {
		return DeviceFunctions.CameraListMoveFirst(a0);
	}

	@Implementation
	protected static int CameraCallCustomFuncQueryMp3FileList(int a0) {
		return DeviceFunctions.CameraCallCustomFuncQueryMp3FileList(a0);
	}

	@Implementation
	protected static com.Player.Source.TMp3FileInfo CameraListQueryNextNode(int a0, com.Player.Source.TMp3FileInfo a1) {
		return DeviceFunctions.CameraListQueryNextNode(a0, a1);
	}

	@Implementation
	protected static int CameraCallCustomFuncDeleteMp3File(int a0, java.lang.String a1) {
		return DeviceFunctions.CameraCallCustomFuncDeleteMp3File(a0, a1);
	}

	@Implementation
	protected static int CameraCallCustomFuncStartPlayMp3File(int a0, java.lang.String a1) {
		return DeviceFunctions.CameraCallCustomFuncStartPlayMp3File(a0, a1);
	}

	@Implementation
	protected static int CameraCallCustomFuncStopPlayMp3File(int a0, java.lang.String a1) {
		return DeviceFunctions.CameraCallCustomFuncStopPlayMp3File(a0, a1);
	}

	@Implementation
	protected static int CameraCallCustomFuncCtrlVolume(int a0, java.lang.String a1, int a2) {
		return DeviceFunctions.CameraCallCustomFuncCtrlVolume(a0, a1, a2);
	}

	@Implementation
	protected static com.Player.Source.TUpMp3Info CameraStartUploadMp3File(int a0, java.lang.String a1, int a2, com.Player.Source.TUpMp3Info a3) {
		return DeviceFunctions.CameraStartUploadMp3File(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CameraStopUploadMp3File(int a0, int a1) {
		return DeviceFunctions.CameraStopUploadMp3File(a0, a1);
	}

	@Implementation
	protected static int CameraUploadFileData(int a0, int a1, byte[] a2, int a3) {
		return DeviceFunctions.CameraUploadFileData(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CameraCallCustomFuncQueryDevCHName(java.lang.String a0, int a1) {
		return SettingsLists.CameraCallCustomFuncQueryDevCHName(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TDevChannelInfo CameraListQueryNextChannel(int a0, com.Player.Source.TDevChannelInfo a1) {
		return SettingsLists.CameraListQueryNextChannel(a0, a1);
	}

	@Implementation
	protected static int CameraCallCustomFuncQueryDevRecordType(java.lang.String a0, int a1) {
		return SettingsLists.CameraCallCustomFuncQueryDevRecordType(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TDevRecordType CameraListQueryNextRecordType(int a0, com.Player.Source.TDevRecordType a1) {
		return SettingsLists.CameraListQueryNextRecordType(a0, a1);
	}

	@Implementation
	protected static int CameraCallCustomFuncQueryDevAlarmType(java.lang.String a0, int a1) {
		return SettingsLists.CameraCallCustomFuncQueryDevAlarmType(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TDevAlarmEvent CameraListQueryNextAlarmType(int a0, com.Player.Source.TDevAlarmEvent a1) {
		return SettingsLists.CameraListQueryNextAlarmType(a0, a1);
	}

	@Implementation
	protected static byte[] SFIGetOpFileOrder(com.Player.Source.TFileOpOrder a0, int a1) {
		return Servers.SFIGetOpFileOrder(a0, a1);
	}

	@Implementation
	protected static int SFIReturnReadFileResp(int a0, int a1, java.lang.String a2, byte[] a3, int a4) {
		return Servers.SFIReturnReadFileResp(a0, a1, a2, a3, a4);
	}

	@Implementation
	protected static int SFIReturnWriteFileResp(int a0, int a1, java.lang.String a2) {
		return Servers.SFIReturnWriteFileResp(a0, a1, a2);
	}

	@Implementation
	protected static int CLTGetBindLoginUser(int a0) {
		return CloudLists.CLTGetBindLoginUser(a0);
	}

	@Implementation
	protected static int CLTSetBindLoginUser(int a0, int a1) {
		return CloudLists.CLTSetBindLoginUser(a0, a1);
	}

	@Implementation
	protected static int CLTGetDevLimitAddPop(int a0, java.lang.String a1) {
		return CloudLists.CLTGetDevLimitAddPop(a0, a1);
	}

	@Implementation
	protected static int CLTSetDevLimitAddPop(int a0, java.lang.String a1, int a2) {
		return CloudLists.CLTSetDevLimitAddPop(a0, a1, a2);
	}

	@Implementation
	protected static int CameraPlayTimeFile(int a0, com.Player.Source.TRecFileInfo a1, com.Player.Source.TDateTime a2, com.Player.Source.TDateTime a3, int a4) {
		return Records.CameraPlayTimeFile(a0, a1, a2, a3, a4);
	}

	@Implementation
	protected static int CameraRecFileStartDown(int a0, java.lang.String a1, int a2, com.Player.Source.TDateTime a3, com.Player.Source.TDateTime a4) {
		return Records.CameraRecFileStartDown(a0, a1, a2, a3, a4);
	}

	@Implementation
	protected static int CameraRecFileStopDown(int a0, int a1) {
		return Records.CameraRecFileStopDown(a0, a1);
	}

	@Implementation
	protected static int CameraRecFileQueryState(int a0, int a1) {
		return Records.CameraRecFileQueryState(a0, a1);
	}

	@Implementation
	protected static int CameraRecFileGetPercent(int a0, int a1) {
		return Records.CameraRecFileGetPercent(a0, a1);
	}

	@Implementation
	protected static byte[] CameraRecFileGetFrame(int a0, int a1, int a2, com.Player.Source.TMediaFrameInfo a3) {
		return Records.CameraRecFileGetFrame(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CameraRequForceIFrame(int a0) {
		return CameraControl.CameraRequForceIFrame(a0);
	}

	@Implementation
	protected static int RTSCreateClientEx(java.lang.String a0, int a1, boolean a2, int a3) {
		return Servers.RTSCreateClientEx(a0, a1, a2, a3);
	}

	@Implementation
	protected static int RTSDestroyClient(int a0) {
		return Servers.RTSDestroyClient(a0);
	}

	@Implementation
	protected static int RTSDestroyCamera(int a0, int a1) {
		return Session.RTSDestroyCamera(a0, a1);
	}

	@Implementation
	protected static int RTSCreateCameraOfAddr(int a0, int a1, java.lang.String a2, int a3, java.lang.String a4, java.lang.String a5, int a6, int a7) {
		return Session.RTSCreateCameraOfAddr(a0, a1, a2, a3, a4, a5, a6, a7);
	}

	@Implementation
	protected static int RTSCreateCameraOfCloud(int a0, int a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, int a5, int a6) {
		return Session.RTSCreateCameraOfCloud(a0, a1, a2, a3, a4, a5, a6);
	}

	@Implementation
	protected static int CameraComOpen(int a0, int a1, int a2, int a3, int a4, int a5, int a6) {
		return CameraControl.CameraComOpen(a0, a1, a2, a3, a4, a5, a6);
	}

	@Implementation
	protected static int CameraComClose(int a0, int a1, int a2) {
		return CameraControl.CameraComClose(a0, a1, a2);
	}

	@Implementation
	protected static int CameraComSendData(int a0, int a1, int a2, byte[] a3, int a4) {
		return CameraControl.CameraComSendData(a0, a1, a2, a3, a4);
	}

	@Implementation
	protected static int SMLQuerySysMsgList(int a0, java.lang.String a1) {
		return CloudLists.SMLQuerySysMsgList(a0, a1);
	}

	@Implementation
	protected static int SMLRelSysMsgList(int a0) {
		return CloudLists.SMLRelSysMsgList(a0);
	}

	@Implementation
	protected static int SMLQueryMsgNum(int a0) {
		return CloudLists.SMLQueryMsgNum(a0);
	}

	@Implementation
	protected static int SMLMoveFirstMsg(int a0) {
		return CloudLists.SMLMoveFirstMsg(a0);
	}

	@Implementation
	protected static com.Player.Source.TSystemMsg SMLGetNextMsg(int a0, com.Player.Source.TSystemMsg a1) {
		return CloudLists.SMLGetNextMsg(a0, a1);
	}

	@Implementation
	protected static int DLQueryVideodemoList(int a0, java.lang.String a1, int a2, com.Player.Source.TDemoSrvInfo a3) {
		return CameraControl.DLQueryVideodemoList(a0, a1, a2, a3);
	}

	@Implementation
	protected static int DLReleaseList(int a0) {
		return CameraControl.DLReleaseList(a0);
	}

	@Implementation
	protected static int DLMoveFirstDev(int a0) {
		return CameraControl.DLMoveFirstDev(a0);
	}

	@Implementation
	protected static com.Player.Source.TDemoDevInfo DLGetNextDev(int a0, com.Player.Source.TDemoDevInfo a1) {
		return CameraControl.DLGetNextDev(a0, a1);
	}

	@Implementation
	protected static int CreateDemoCamera(int a0, java.lang.String a1, int a2, java.lang.String a3, int a4, int a5, java.lang.String a6) {
		return CameraControl.CreateDemoCamera(a0, a1, a2, a3, a4, a5, a6);
	}

	@Implementation
	protected static int DNPCreatePortServer(java.lang.String a0, int a1, java.lang.String a2, java.lang.String a3) {
		return Servers.DNPCreatePortServer(a0, a1, a2, a3);
	}

	@Implementation
	protected static int DNPDestroyPortServer(int a0) {
		return Servers.DNPDestroyPortServer(a0);
	}

	@Implementation
	protected static int DNPAddPort(int a0, java.lang.String a1) {
		return Servers.DNPAddPort(a0, a1);
	}

	@Implementation
	protected static int DNPAddPortByChNo(int a0, java.lang.String a1, int a2) {
		return Servers.DNPAddPortByChNo(a0, a1, a2);
	}

	@Implementation
	protected static int DNPDelPort(int a0, int a1) {
		return Servers.DNPDelPort(a0, a1);
	}

	@Implementation
	protected static int DNPCheckSrvConnState(int a0) {
		return Servers.DNPCheckSrvConnState(a0);
	}

	@Implementation
	protected int preSchoolGetFoodList(int a0) {
		return CloudLists.preSchoolGetFoodList(a0);
	}

	@Implementation
	protected int preSchoolGetFoodListMoveFirst(int a0) {
		return CloudLists.preSchoolGetFoodListMoveFirst(a0);
	}

	@Implementation
	protected com.Player.Source.TFoodInfo preSchoolGetFoodListNext(int a0, com.Player.Source.TFoodInfo a1) {
		return CloudLists.preSchoolGetFoodListNext(a0, a1);
	}

	@Implementation
	protected int preSchoolGetFoodListRelease(int a0) {
		return CloudLists.preSchoolGetFoodListRelease(a0);
	}

	@Implementation
	protected com.Player.Source.TBabyInfo preSchoolGetBabyInfo(int a0, com.Player.Source.TBabyInfo a1) {
		return CloudLists.preSchoolGetBabyInfo(a0, a1);
	}

	@Implementation
	protected int preSchoolGetCurriculumTable(int a0) {
		return CloudLists.preSchoolGetCurriculumTable(a0);
	}

	@Implementation
	protected int preSchoolGetCurriculumMoveFirst(int a0) {
		return CloudLists.preSchoolGetCurriculumMoveFirst(a0);
	}

	@Implementation
	protected com.Player.Source.TCurriculumInfo preSchoolGetCurriculumNext(int a0, com.Player.Source.TCurriculumInfo a1) {
		return CloudLists.preSchoolGetCurriculumNext(a0, a1);
	}

	@Implementation
	protected int preSchoolGetCurriculumRelease(int a0) {
		return CloudLists.preSchoolGetCurriculumRelease(a0);
	}

	@Implementation
	protected boolean checkServerState(int a0) {
		return CloudLists.checkServerState(a0);
	}

	@Implementation
	protected int CameraGetAlarmMotion(int a0, com.Player.Source.TAlarmMotionDetect a1) {
		return Settings.CameraGetAlarmMotion(a0, a1);
	}

	@Implementation
	protected int CameraSetAlarmMotion(int a0, com.Player.Source.TAlarmMotionDetect a1) {
		return Settings.CameraSetAlarmMotion(a0, a1);
	}

	@Implementation
	protected static int CameraGetAlarmProbe(int a0, com.Player.Source.TAlarmProbe a1) {
		return Settings.CameraGetAlarmProbe(a0, a1);
	}

	@Implementation
	protected static int CameraSetAlarmProbe(int a0, com.Player.Source.TAlarmProbe a1) {
		return Settings.CameraSetAlarmProbe(a0, a1);
	}

	@Implementation
	protected static int CameraGetCameraParam(int a0, com.Player.Source.TCameraParam a1) {
		return Settings.CameraGetCameraParam(a0, a1);
	}

	@Implementation
	protected static int CameraSetCameraParam(int a0, com.Player.Source.TCameraParam a1) {
		return Settings.CameraSetCameraParam(a0, a1);
	}

	@Implementation
	protected int QueryP2pServerConnState(int a0) {
		return Cloud.QueryP2pServerConnState(a0);
	}

	@Implementation
	protected java.lang.String CLTGetLogData(int a0) {
		return Cloud.CLTGetLogData(a0);
	}

	@Implementation
	protected int CLTInitClientEnv() {
		return Cloud.CLTInitClientEnv();
	}

	@Implementation
	protected int CLTStartClient(java.lang.String a0, int a1) {
		return Cloud.CLTStartClient(a0, a1);
	}

	@Implementation
	protected int CLTUninitClientEnv() {
		return Cloud.CLTUninitClientEnv();
	}

	@Implementation
	protected int CLTSetNetState(int a0) {
		return Cloud.CLTSetNetState(a0);
	}

	@Implementation
	protected static int CameraGetDevChNum(int a0) {
		return Settings.CameraGetDevChNum(a0);
	}

	@Implementation
	protected static int CameraStartPlaybackByTimeSect(int a0, com.Player.Source.TDateTime a1, com.Player.Source.TDateTime a2, int a3) {
		return Records.CameraStartPlaybackByTimeSect(a0, a1, a2, a3);
	}

	@Implementation
	protected static int CameraSwitchChannel(int a0, int a1, int a2) {
		return CameraControl.CameraSwitchChannel(a0, a1, a2);
	}

	@Implementation
	protected static int CameraQueryChInfo(int a0, com.Player.Source.TDevNodeInfor a1) {
		return CameraControl.CameraQueryChInfo(a0, a1);
	}

	@Implementation
	protected static int CameraGetAlarmMotionEx(int a0, int a1, com.Player.Source.TAlarmMotionDetect a2) {
		return Settings.CameraGetAlarmMotionEx(a0, a1, a2);
	}

	@Implementation
	protected static int CameraGetAlarmProbeEx(int a0, int a1, com.Player.Source.TAlarmProbe a2) {
		return Settings.CameraGetAlarmProbeEx(a0, a1, a2);
	}

	@Implementation
	protected static int CameraGetCameraParamEx(int a0, int a1, com.Player.Source.TCameraParam a2) {
		return Settings.CameraGetCameraParamEx(a0, a1, a2);
	}

	@Implementation
	protected static int CLTSetCharset(int a0, int a1) {
		return Cloud.CLTSetCharset(a0, a1);
	}

	@Implementation
	protected int startAlarmServer(java.lang.String a0, int a1, java.lang.String a2, int a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, java.lang.String a7) {
		return Servers.startAlarmServer(a0, a1, a2, a3, a4, a5, a6, a7);
	}

	@Implementation
	protected int stopAlarmServer(int a0) {
		return Servers.stopAlarmServer(a0);
	}

	@Implementation
	protected com.Player.Source.TAlarmPushInfor getAlarmServerMsg(int a0, com.Player.Source.TAlarmPushInfor a1) {
		return Servers.getAlarmServerMsg(a0, a1);
	}

	@Implementation
	protected int queryAlarmServerState(int a0) {
		return Servers.queryAlarmServerState(a0);
	}

	@Implementation
	protected int createSendResetPWDHandle(java.lang.String a0, int a1, java.lang.String a2, java.lang.String a3) {
		return Cloud.createSendResetPWDHandle(a0, a1, a2, a3);
	}

	@Implementation
	protected int SendResetPWD(int a0, java.lang.String a1, java.lang.String a2) {
		return Cloud.SendResetPWD(a0, a1, a2);
	}

	@Implementation
	protected java.lang.String queryRegEmailSendResetPWD(int a0, java.lang.String a1, java.lang.String a2) {
		return Cloud.queryRegEmailSendResetPWD(a0, a1, a2);
	}

	@Implementation
	protected int destroySendResetPWDHandle(int a0) {
		return Cloud.destroySendResetPWDHandle(a0);
	}

	@Implementation
	protected int CameraGetDevCodec(int a0, int a1, com.Player.Source.TDevCodec a2) {
		return CameraControl.CameraGetDevCodec(a0, a1, a2);
	}

	@Implementation
	protected int CameraSetDevCodec(int a0, com.Player.Source.TDevCodec a1) {
		return CameraControl.CameraSetDevCodec(a0, a1);
	}

	@Implementation
	protected int CameraSetDevCode(int a0, com.Player.Source.TDevCodeInfo a1) {
		return Settings.CameraSetDevCode(a0, a1);
	}

	@Implementation
	protected int KlGetPowerState(int a0) {
		return KlRobot.KlGetPowerState(a0);
	}

	@Implementation
	protected int KlPowerOn(int a0) {
		return KlRobot.KlPowerOn(a0);
	}

	@Implementation
	protected int KlLedOff(int a0) {
		return KlRobot.KlLedOff(a0);
	}

	@Implementation
	protected int KlLedOn(int a0) {
		return KlRobot.KlLedOn(a0);
	}

	@Implementation
	protected int KlPowerOff(int a0) {
		return KlRobot.KlPowerOff(a0);
	}

	@Implementation
	protected int KlGetBatteryState(int a0) {
		return KlRobot.KlGetBatteryState(a0);
	}

	@Implementation
	protected int KlGetWorkState(int a0) {
		return KlRobot.KlGetWorkState(a0);
	}

	@Implementation
	protected int KlSetMonitorMode(int a0, int a1) {
		return KlRobot.KlSetMonitorMode(a0, a1);
	}

	@Implementation
	protected int KlSetWorkState(int a0, int a1) {
		return KlRobot.KlSetWorkState(a0, a1);
	}

	@Implementation
	protected com.Player.Source.TDCleanPlanInfo[] KlGetCleanPlan(int a0, com.Player.Source.TDCleanPlanInfo a1) {
		return KlRobot.KlGetCleanPlan(a0, a1);
	}

	@Implementation
	protected int KlSetCleanPlan(int a0, com.Player.Source.TDCleanPlanInfo[] a1, boolean a2) {
		return KlRobot.KlSetCleanPlan(a0, a1, a2);
	}

	@Implementation
	protected int KlSyncTime(int a0, com.Player.Source.TDateTime a1) {
		return KlRobot.KlSyncTime(a0, a1);
	}

	@Implementation
	protected int KlControlDirection(int a0, int a1) {
		return KlRobot.KlControlDirection(a0, a1);
	}

	@Implementation
	protected java.lang.String KlGetApPassword(int a0) {
		return KlRobot.KlGetApPassword(a0);
	}

	@Implementation
	protected int KlSetApPassword(int a0, java.lang.String a1) {
		return KlRobot.KlSetApPassword(a0, a1);
	}

	@Implementation
	protected int YXSmartWifiConfig(java.lang.String a0, java.lang.String a1) {
		return Settings.YXSmartWifiConfig(a0, a1);
	}

	@Implementation
	protected byte[] CallCustomFunc(int a0, int a1, byte[] a2) {
		return DeviceFunctions.CallCustomFunc(parser, a0, a1, a2);
	}

	@Implementation
	protected int CallCustomFuncEx(int a0, int a1, byte[] a2) {
		return DeviceFunctions.CallCustomFuncEx(a0, a1, a2);
	}

	@Implementation
	protected java.lang.Object CallCustomFuncExEx(int a0, int a1, byte[] a2) {
		return DeviceFunctions.CallCustomFuncExEx(parser, a0, a1, a2);
	}

	@Implementation
	protected int NativeAddUserImg(int a0, com.Player.Core.UserImg.UserImgEntity.AddImgStruct a1, java.lang.String a2) {
		return FaceFunctions.NativeAddUserImg(a0, a1, a2);
	}

	@Implementation
	protected java.util.ArrayList<com.Player.Core.UserImg.UserImgEntity.UserImgStruct> NativeGetUserImgList(int a0, int a1) {
		return FaceFunctions.NativeGetUserImgList(a0, a1);
	}

	@Implementation
	protected int NativeDelUserImg(int a0, com.Player.Core.UserImg.UserImgEntity.DelImgStruct a1) {
		return FaceFunctions.NativeDelUserImg(a0, a1);
	}

	@Implementation
	protected byte[] NativeGetUserImg(int a0, com.Player.Core.UserImg.UserImgEntity.UserImgStruct a1) {
		return FaceFunctions.NativeGetUserImg(a0, a1);
	}

	@Implementation
	protected com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo NativeChangeCompareImg(int a0, int a1) {
		return FaceFunctions.NativeChangeCompareImg(a0, a1);
	}

	@Implementation
	protected com.Player.Core.UserImg.UserImgEntity.UserImgSnapImgInfo NativeChangeSnapImg(int a0, int a1) {
		return FaceFunctions.NativeChangeSnapImg(a0, a1);
	}

	@Implementation
	protected int setP2pPortDataCallback(int a0) {
		return FaceFunctions.setP2pPortDataCallback(parser, a0);
	}

	@Implementation
	protected byte[] CallCustomFuncData() {
		return DeviceFunctions.CallCustomFuncData(parser);
	}

	@Implementation
	protected static int CameraQueryFile(int a0, int a1, int a2, com.Player.Source.Date_Time a3, com.Player.Source.Date_Time a4, int a5, int a6, int a7) {
		return Records.CameraQueryFile(a0, a1, a2, a3, a4, a5, a6, a7);
	}

	@Implementation
	protected static int CameraQueryFileTimeRange(int a0, int a1, int a2, com.Player.Source.Date_Time a3, com.Player.Source.Date_Time a4, int a5, int a6, int a7) {
		return Records.CameraQueryFileTimeRange(a0, a1, a2, a3, a4, a5, a6, a7);
	}

	@Implementation
	protected static int CameraFileListMoveFirst(int a0, int a1) {
		return Records.CameraFileListMoveFirst(a0, a1);
	}

	@Implementation
	protected static int CameraFileListRelease(int a0, int a1) {
		return Records.CameraFileListRelease(a0, a1);
	}

	@Implementation
	protected static com.Player.Source.TVideoFile CameraGetNextFile(int a0, int a1, com.Player.Source.TVideoFile a2) {
		return Records.CameraGetNextFile(a0, a1, a2);
	}

	@Implementation
	protected int GetLoginStatus(int a0) {
		return Cloud.GetLoginStatus(a0);
	}

	@Implementation
	protected boolean SetClientPush(int a0, boolean a1) {
		return Cloud.SetClientPush(a0, a1);
	}

	@Implementation
	protected int CameraGetEmailConfig(int a0, com.Player.Source.TEmailConfig a1) {
		return Settings.CameraGetEmailConfig(a0, a1);
	}

	@Implementation
	protected int CameraSetEmailConfig(int a0, com.Player.Source.TEmailConfig a1) {
		return Settings.CameraSetEmailConfig(a0, a1);
	}

	@Implementation
	protected int CameraGetVideoWidgetAttribute(int a0, com.Player.Source.TVideoAttribute a1) {
		return Settings.CameraGetVideoWidgetAttribute(a0, a1);
	}

	@Implementation
	protected int CameraSetVideoWidgetAttribute(int a0, com.Player.Source.TVideoAttribute a1) {
		return Settings.CameraSetVideoWidgetAttribute(a0, a1);
	}

	@Implementation
	protected int CameraSetChName(int a0, int a1, java.lang.String a2) {
		return Settings.CameraSetChName(a0, a1, a2);
	}

	@Implementation
	protected static int CameraGetCameraSystemInfo(int a0, com.Player.Source.TDevSystemInfo a1) {
		return Settings.CameraGetCameraSystemInfo(a0, a1);
	}

	@Implementation
	protected static int CameraGetCodeSuportParam(int a0, com.Player.Source.TDevCodeSuport a1) {
		return Settings.CameraGetCodeSuportParam(a0, a1);
	}

	@Implementation
	protected static int CameraQueryDevVersion(int a0, java.lang.String a1, com.Player.Source.TDevUpgradeInfo a2) {
		return Settings.CameraQueryDevVersion(a0, a1, a2);
	}

	@Implementation
	protected static int CameraSendUpgrade(int a0, com.Player.Source.TDevVersionInfo a1) {
		return Settings.CameraSendUpgrade(a0, a1);
	}

	@Implementation
	protected static int CameraDownloadNewVersion(int a0, int a1) {
		return Settings.CameraDownloadNewVersion(a0, a1);
	}

	@Implementation
	protected int remoteSnapShot(int a0, int a1, com.Player.Source.TDevSnapShot a2) {
		return Settings.remoteSnapShot(a0, a1, a2);
	}

	@Implementation
	protected static java.lang.String StrOffset(java.lang.String a0, int a1) {
		return Session.StrOffset(a0, a1);
	}

	@Implementation
	protected int CameraSetDevRecordPlan(int a0, com.Player.Source.TDevRecordPlanEx a1) {
		return Settings.CameraSetDevRecordPlan(a0, a1);
	}

	@Implementation
	protected int CameraGetDevRecordPlan(int a0, int a1, com.Player.Source.TDevRecordPlanEx a2) {
		return Settings.CameraGetDevRecordPlan(a0, a1, a2);
	}

	@Implementation
	protected int initSmartSwitch(java.lang.String a0, int a1) {
		return CloudLists.initSmartSwitch(parser, a0, a1);
	}

	@Implementation
	protected java.lang.String SmartSwitchSendRequest(java.lang.String a0, int a1) {
		return CloudLists.SmartSwitchSendRequest(parser, a0, a1);
	}

	@Implementation
	protected int SmartSwitchStop() {
		return CloudLists.SmartSwitchStop(parser);
	}

	@Implementation
	protected static int CameraGetLastError(int a0) {
		return Records.CameraGetLastError(a0);
	}

	@Implementation
	protected static int CameraConnectAtTimeout(int a0, int a1) {
		return Session.CameraConnectAtTimeout(a0, a1);
	}

	@Implementation
	protected static int CameraGetAttendTime(int a0, com.Player.Source.AttendTimeWeek a1) {
		return FaceFunctions.CameraGetAttendTime(a0, a1);
	}

	@Implementation
	protected static int CameraSetAttendTime(int a0, com.Player.Source.AttendTimeWeek a1) {
		return FaceFunctions.CameraSetAttendTime(a0, a1);
	}

	@Implementation
	protected com.Player.Source.AttendRecordResponse CameraGetAttendRecords(int a0, com.Player.Source.AttendRecordRequest a1) {
		return FaceFunctions.CameraGetAttendRecords(a0, a1);
	}

	@Implementation
	protected com.Player.Source.FaceContrastRecordResponse CameraGetFaceContrastRecords(int a0, com.Player.Source.FaceContrastRecordRequest a1) {
		return FaceFunctions.CameraGetFaceContrastRecords(a0, a1);
	}
}
