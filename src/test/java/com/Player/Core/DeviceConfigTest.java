/*
 * Exercises device settings calls on PlayerClient and PlayerCore against the stubs.World fake.
 * Each test starts from a reset World with one server and one two-channel device. It then writes a
 * value through one entry point and reads it back through another, showing that both reach the
 * same stored device state. Devices are addressed by the comma-separated key=value string that
 * devNo builds, with the channel in DevChNo. The tests cover encoding, picture and overlay
 * settings, motion, probe and email alarms, firmware upgrade, record plans and snapshots. They
 * also check the -1 or null returned for unknown devices, missing channels, a too-high frame rate
 * and a released client.
 */
package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevCodeSuport;
import com.Player.Source.TDevRecordPlanEx;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TDevSystemInfo;
import com.Player.Source.TDevUpgradeInfo;
import com.Player.Source.TDevVersionInfo;
import com.Player.Source.TEmailConfig;
import com.Player.Source.TVideoAttribute;
import com.stream.NewAllStreamParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.World;

/** Encoding, picture, alarm and maintenance settings through PlayerClient and PlayerCore. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigTest {
	/**
	 * Device id registered in setUp; every string devNo builds carries it, and the
	 * id/user/password overloads take it directly.
	 */
	static final String UMID = "UMSPCAM000000001";
	private PlayerClient client;

	@Before
	public void setUp() {
		// World, ClientID and hMonClient are static, so they are reset before each test and no
		// value left by an earlier test carries over.
		World.reset();
		World.addServer("cloud.example", 8300);
		PlayerClient.ClientID = 0;
		NewAllStreamParser.hMonClient = 0;
		// Two channels means indexes 0 and 1 exist: channel 2 is refused in
		// codeOfAMissingChannelOrTooHighFrameRateRefused, and the system info reports iChNum 2.
		World.addDevice(UMID, null, 0).channels = 2;
		client = new PlayerClient();
		// Every test relies on this init succeeding against the server registered just above.
		assertTrue(client.InitParam("cloud.example", 8300));
	}

	/**
	 * Only DevChNo varies with the argument; for example, devNo(1) ends with
	 * DevChNo=1,DevStreamNo=1.
	 */
	static String devNo(int ch) {
		return "VendorId=0,DevId=" + UMID + ",DevIp=,DevPort=0,DevUserName=admin,DevUserPwd=,DevChNo=" + ch
				+ ",DevStreamNo=1";
	}

	@Test
	public void encodingPictureAndOsd() {
		// The second argument chooses the channel: asking for 1 returns a record with iChNo 1 even
		// though devNo(0) names channel 0.
		TDevCodeInfo code = client.CameraGetDevCode(devNo(0), 1);
		assertEquals(1, code.iChNo);
		code.iFrameRate = 15;
		code.iBitRate = 1024;
		assertEquals(0, client.CameraSetDevCode(devNo(0), code));
		// the camera kept for the first device is closed for a second device's setting
		World.addDevice("UMSPCAM000000002", null, 0).channels = 2;
		// Same string with only the device id swapped, so the next setting goes to the second
		// device and is read back there as 10.
		String second = devNo(0).replace(UMID, "UMSPCAM000000002");
		code.iFrameRate = 10;
		assertEquals(0, client.CameraSetDevCode(second, code));
		assertEquals(10, client.CameraGetDevCode(second, 1).iFrameRate);
		// After the session is dropped, the id/user/password overload still reads 15 and 1024 for
		// the first device, so each device kept its own code settings.
		client.CameraDisconnect();
		TDevCodeInfo read = client.CameraGetDevCode(UMID, "admin", "", 1);
		assertEquals(15, read.iFrameRate);
		assertEquals(1024, read.iBitRate);
		TDevCodeSuport support = new TDevCodeSuport();
		assertEquals(0, client.CameraGetCodeSuportParam(devNo(0), support));
		assertEquals(1, support.iEncodeType);
		client.CameraDisconnect();

		TCameraParam param = new TCameraParam();
		param.iBrightness = 70;
		param.iContrast = 40;
		// Written on channel 1 through the client, then read through a separate PlayerCore whose
		// first argument 1 selects the channel; channel 0 is read afterwards to show it was
		// untouched.
		assertEquals(0, client.CameraSetCameraParam(devNo(1), param));
		TCameraParam got = new TCameraParam();
		// PlayerCore is built from the Robolectric application context, as it is wherever this
		// file creates one.
		assertEquals(0, new PlayerCore(RuntimeEnvironment.getApplication()).CameraGetCameraParamEx(1, devNo(0), got));
		assertEquals(70, got.iBrightness);
		assertEquals(40, got.iContrast);
		got = new TCameraParam();
		assertEquals(0, client.CameraGetCameraParam(devNo(0), got));
		assertEquals(50, got.iBrightness); // channel 0 keeps its default

		// an overlay never set: time shown, the channel's name
		TVideoAttribute osdRead = new TVideoAttribute();
		assertEquals(0, client.CameraGetVideoWidgetAttribute(devNo(0), osdRead));
		assertEquals("CH1", osdRead.sTitle);
		assertEquals(1, osdRead.iShowTime);
		TVideoAttribute osd = new TVideoAttribute();
		osd.iShowTime = 0;
		osd.sTitle = "Gate";
		// Title and time flag are written together; the reread into the same object shows both
		// replaced.
		assertEquals(0, client.CameraSetVideoWidgetAttribute(devNo(0), osd));
		assertEquals(0, client.CameraGetVideoWidgetAttribute(devNo(0), osdRead));
		assertEquals("Gate", osdRead.sTitle);
		assertEquals(0, osdRead.iShowTime);
	}

	@Test
	public void codeOfAMissingChannelOrTooHighFrameRateRefused() {
		// Channel 2 lies past the two channels set up, so no record comes back.
		assertNull(client.CameraGetDevCode(devNo(0), 2));
		client.CameraDisconnect();
		TDevCodeInfo code = client.CameraGetDevCode(devNo(0), 0);
		// 60 frames per second is refused with -1, while 15 was accepted in encodingPictureAndOsd.
		code.iFrameRate = 60;
		assertEquals(-1, client.CameraSetDevCode(devNo(0), code));
	}

	@Test
	public void motionProbeAndEmail() {
		PlayerCore core = new PlayerCore(RuntimeEnvironment.getApplication());
		TAlarmMotionDetect motion = new TAlarmMotionDetect();
		motion.iEnable = 1;
		motion.iSensitivity = 80;
		// Set on channel 1; the Ex read passes 0 together with devNo(1) and still sees the
		// sensitivity stored for that channel.
		assertEquals(0, client.CameraSetAlarmMotion(devNo(1), motion));
		TAlarmMotionDetect read = new TAlarmMotionDetect();
		assertEquals(0, client.CameraGetAlarmMotionEx(devNo(1), 0, read));
		assertEquals(80, read.iSensitivity);
		read = new TAlarmMotionDetect();
		// The id/user/password overload with channel 1 reads the same record, while channel 0
		// below has never been enabled and reads iEnable 0.
		assertEquals(0, core.CameraGetAlarmMotionEx(UMID, "admin", "", 1, read));
		assertEquals(1, read.iEnable);
		read = new TAlarmMotionDetect();
		assertEquals(0, core.CameraGetAlarmMotion(devNo(0), read));
		assertEquals(0, read.iEnable);

		TAlarmProbe probe = new TAlarmProbe();
		probe.iEnable = 1;
		probe.iProbeType = 2;
		// Set by the id overload on channel 1, then read by the channel-first overload with 1;
		// channel 2 does not exist and gives -1.
		assertEquals(0, core.CameraSetAlarmProbeEx(UMID, "admin", "", 1, probe));
		TAlarmProbe probeRead = new TAlarmProbe();
		assertEquals(0, core.CameraGetAlarmProbeEx(1, devNo(0), probeRead));
		assertEquals(2, probeRead.iProbeType);
		assertEquals(-1, core.CameraGetAlarmProbeEx(2, devNo(0), new TAlarmProbe()));

		TEmailConfig email = new TEmailConfig();
		email.sSmtpServer = "smtp.example";
		email.iSmtpPort = 587;
		email.sSender = "cam@example.org";
		email.sReceiver = "me@example.org";
		// Server, port, sender and receiver are stored together and come back unchanged on the
		// next read.
		assertEquals(0, client.CameraSetEmailConfig(devNo(0), email));
		TEmailConfig emailRead = new TEmailConfig();
		assertEquals(0, client.CameraGetEmailConfig(devNo(0), emailRead));
		assertEquals("smtp.example", emailRead.sSmtpServer);
		assertEquals(587, emailRead.iSmtpPort);
		assertEquals("me@example.org", emailRead.sReceiver);
	}

	@Test
	public void alarmSettingsOfAnUnknownDeviceFail() {
		// An id World does not know makes both the client and a PlayerCore return -1.
		String unknown = devNo(0).replace(UMID, "UMSPNOSUCHDEV001");
		assertEquals(-1, client.CameraSetAlarmMotion(unknown, new TAlarmMotionDetect()));
		assertEquals(-1, new PlayerCore(RuntimeEnvironment.getApplication()).CameraGetAlarmProbe(unknown, new TAlarmProbe()));
		// nor, once the client is released, a known one (no camera can be made: not a success)
		client.Realse();
		// A fresh PlayerCore also gets -1 after Realse, so the release reaches beyond this client
		// object.
		assertEquals(-1, client.CameraSetAlarmMotion(devNo(0), new TAlarmMotionDetect()));
		assertEquals(-1, new PlayerCore(RuntimeEnvironment.getApplication()).CameraGetAlarmProbe(devNo(0), new TAlarmProbe()));
	}

	@Test
	public void systemInfoFirmwareRecordPlanSnapshot() {
		TDevUpgradeInfo check = new TDevUpgradeInfo();
		// Asking about version 2.0.0 reports iNeedUpgrade 1 for this device.
		assertEquals(0, client.CameraQueryDevVersion(devNo(0), "2.0.0", check));
		assertEquals(1, check.iNeedUpgrade);
		TDevVersionInfo version = new TDevVersionInfo();
		version.sVersion = "2.0.0";
		// The upgrade id is positive; downloading with it succeeds once, and a second download
		// with the same id returns -1, so an id is spent by its first use.
		int upgradeId = client.CameraSendUpgrade(devNo(0), version);
		assertTrue(upgradeId > 0);
		assertEquals(0, client.CameraDownloadNewVersion(devNo(0), upgradeId));
		assertEquals(-1, client.CameraDownloadNewVersion(devNo(0), upgradeId));
		TDevSystemInfo info = new TDevSystemInfo();
		// After the download, the system info reports the new version, the device id and its two
		// channels.
		assertEquals(0, client.CameraGetCameraSystemInfo(devNo(0), info));
		assertEquals("2.0.0", info.sVersion);
		assertEquals(UMID, info.sDevId);
		assertEquals(2, info.iChNum);

		TDevRecordPlanEx plan = new TDevRecordPlanEx();
		plan.iChNo = 1;
		plan.iEnable = 1;
		plan.iRecordType = 2;
		// The plan carries its own iChNo 1; reading channel 1 returns record type 2, while channel
		// 0 keeps iEnable 0.
		assertEquals(0, client.CameraSetRecordPlan(devNo(0), plan));
		TDevRecordPlanEx planRead = new TDevRecordPlanEx();
		assertEquals(0, client.CameraGetRecordPlan(devNo(0), 1, planRead));
		assertEquals(2, planRead.iRecordType);
		assertEquals(0, client.CameraGetRecordPlan(devNo(0), 0, planRead));
		assertEquals(0, planRead.iEnable);
		// a second device's plan is its own
		World.addDevice("UMSPCAM000000002", null, 0).channels = 2;
		// The second device's channel 1 reads record type 0, untouched by the first device's plan.
		assertEquals(0, client.CameraGetRecordPlan(devNo(0).replace(UMID, "UMSPCAM000000002"), 1, planRead));
		assertEquals(0, planRead.iRecordType);
		client.CameraDisconnect();

		TDevSnapShot snap = new TDevSnapShot();
		// The snapshot keeps the channel taken from devNo(1), and its file name begins with CH02_
		// for that channel.
		assertEquals(0, client.remoteSnapShot(devNo(1), snap));
		assertEquals(1, snap.iChNo);
		assertTrue(snap.sFileName.startsWith("CH02_"));
		assertEquals(-1, client.remoteSnapShot(devNo(0).replace(UMID, "UMSPNOSUCHDEV001"), new TDevSnapShot()));
	}
}
