package stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the native library behind com.stream.NewAllStreamParser (the cloud/P2P client and
 * the device protocol). Each native hands on to the in-memory stand-in classes of this package;
 * generated from them, one method a native. The static initializer is not shadowed: Robolectric
 * already makes System.loadLibrary a no-op, and the parser's static fields need their values.
 */
@Implements(com.stream.NewAllStreamParser.class)
public class ShadowNewAllStreamParser {
	@RealObject
	private com.stream.NewAllStreamParser parser;

	@Implementation
	protected static int CLTSetClientFlag(int a0) {
		return Session.CLTSetClientFlag(a0);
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
	protected static int CameraPlay(int a0, int a1, int a2) {
		return Stream.CameraPlay(a0, a1, a2);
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
	protected static int GetClientState(int a0) {
		return Session.GetClientState(a0);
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
	protected byte[] CallCustomFuncData() {
		return DeviceFunctions.CallCustomFuncData(parser);
	}

	@Implementation
	protected static java.lang.String StrOffset(java.lang.String a0, int a1) {
		return Session.StrOffset(a0, a1);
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
