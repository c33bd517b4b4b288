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
	protected static int CameraPlayFile(int a0, int a1, com.Player.Source.TVideoFile a2) {
		return Records.CameraPlayFile(a0, a1, a2);
	}

	@Implementation
	protected static int CameraPlayControl(int a0, int a1, int a2) {
		return Records.CameraPlayControl(a0, a1, a2);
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
		return PlayState.CameraGetState(a0);
	}

	@Implementation
	protected static int CameraGetPlayState(int a0) {
		return PlayState.CameraGetPlayState(a0);
	}

	@Implementation
	protected static int GetClientState(int a0) {
		return Session.GetClientState(a0);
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
	protected static int CameraStartPlaybackByTimeSect(int a0, com.Player.Source.TDateTime a1, com.Player.Source.TDateTime a2, int a3) {
		return Records.CameraStartPlaybackByTimeSect(a0, a1, a2, a3);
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
	protected static java.lang.String StrOffset(java.lang.String a0, int a1) {
		return Session.StrOffset(a0, a1);
	}

	@Implementation
	protected static int CameraGetLastError(int a0) {
		return Records.CameraGetLastError(a0);
	}

	@Implementation
	protected static int CameraConnectAtTimeout(int a0, int a1) {
		return Session.CameraConnectAtTimeout(a0, a1);
	}
}
