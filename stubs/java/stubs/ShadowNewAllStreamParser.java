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
	protected int RTSCreateCameraOfConnParam(int a0, int a1, int a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, int a6) {
		return CameraControl.RTSCreateCameraOfConnParam(a0, a1, a2, a3, a4, a5, a6);
	}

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
	protected static int CameraCtrlMediaStream(int a0, int a1, int a2) {
		return CameraControl.CameraCtrlMediaStream(a0, a1, a2);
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
	protected static int CameraStop(int a0) {
		return Session.CameraStop(a0);
	}

	@Implementation
	protected static int CameraDisconnect(int a0) {
		return Session.CameraDisconnect(a0);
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
	protected static int CameraRequForceIFrame(int a0) {
		return CameraControl.CameraRequForceIFrame(a0);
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
	protected static int CameraSwitchChannel(int a0, int a1, int a2) {
		return CameraControl.CameraSwitchChannel(a0, a1, a2);
	}

	@Implementation
	protected static int CameraQueryChInfo(int a0, com.Player.Source.TDevNodeInfor a1) {
		return CameraControl.CameraQueryChInfo(a0, a1);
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
	protected static java.lang.String StrOffset(java.lang.String a0, int a1) {
		return Session.StrOffset(a0, a1);
	}

	@Implementation
	protected static int CameraConnectAtTimeout(int a0, int a1) {
		return Session.CameraConnectAtTimeout(a0, a1);
	}
}
