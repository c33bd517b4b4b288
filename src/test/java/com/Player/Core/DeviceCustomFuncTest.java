/*
 * Tests the custom-function calls of PlayerClient against the stubs.World fake device DEV1, which
 * can be reached both by id and by host and port. Raw byte commands, JSON-backed setters and
 * getters that return a Result and a Value, and the older struct calls all reach the same stored
 * device settings. A value written one way can therefore be read back another way. Each test
 * starts from a reset World holding one server and DEV1. The tests cover round trips, a restart
 * compared with a factory reset, a firmware update tracked by upgrade id, and refusals for bad
 * channels, stale versions, unknown ids, unknown devices and wrong passwords.
 */
package com.Player.Core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Player.Core.CoustomFun.Entity.CFCodeConfig;
import com.Player.Core.CoustomFun.Entity.CFOpCodeDef;
import com.Player.Core.CoustomFun.Entity.CFRecordPlan;
import com.Player.Core.CoustomFun.Entity.CFUpdateInfo;
import com.Player.Core.CoustomFun.Entity.CFVideoImg;
import com.Player.Core.CoustomFun.Entity.CFWifi;
import com.Player.Core.CoustomFun.Entity.CFWiredNet;
import com.Player.Core.CoustomFun.Response.CFCheckUpdateResponse;
import com.Player.Core.CoustomFun.Response.CFSetUpdateResponse;
import com.Player.Source.TDevVersionInfo;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.stream.NewAllStreamParser;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.World;

/** Custom commands to a device, raw and JSON, through PlayerClient. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCustomFuncTest {
	/**
	 * DEV1 as admin with an empty password on channel 0; the refusal cases derive variants by
	 * replacing the id or the DevUserPwd field.
	 */
	static final String CONN = "VendorId=0,DevId=DEV1,DevIp=,DevPort=0,DevUserName=admin,DevUserPwd=,DevChNo=0,DevStreamNo=0";
	/**
	 * OK and FAIL are compared with the Result of JSON-style responses; the raw and struct calls
	 * return plain ints instead.
	 */
	static final int OK = CFOpCodeDef.RESPONSE_SUCCESS;
	static final int FAIL = CFOpCodeDef.RESPONSE_FAIL;

	PlayerClient client;

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		PlayerClient.ClientID = 0;
		NewAllStreamParser.hMonClient = 0;
		// DEV1 is given a host and port so that the address overloads of CallCustomFunc and
		// RtsCameraConnect can reach it.
		World.addDevice("DEV1", "cam.example", 34567);
		client = new PlayerClient();
		assertTrue(client.InitParam("cloud.example", 8300));
	}

	@Test
	public void rawCommandsKeepWhatWasSent() {
		// Command 7 stores light=on; a later call with the same command and an empty payload
		// returns the stored bytes.
		assertEquals(0, client.CallCustomFuncEx(CONN, 7, "light=on".getBytes()));
		assertArrayEquals("light=on".getBytes(), client.CallCustomFunc(CONN, 7, new byte[0]));
		// A non-empty payload replaces the stored bytes and is echoed back. The address overload
		// with an empty payload then returns light=off, and CallCustomFuncData gives the bytes of
		// the last call.
		assertArrayEquals("light=off".getBytes(), client.CallCustomFunc("DEV1", "admin", "", 7, "light=off".getBytes()));
		assertArrayEquals("light=off".getBytes(), client.CallCustomFunc(0, "cam.example", 34567, "admin", "", 7, new byte[0]));
		assertArrayEquals("light=off".getBytes(), client.CallCustomFuncData());

		// sessions kept open: by id and by address
		assertEquals(1, client.CameraConnect(CONN));
		// CameraConnect returns 1 here, and the HaveConnect call runs a JSON command body over
		// that open session, answering OK.
		assertEquals(OK, client.CallCustomFuncExExHaveConnect(CONN, CFOpCodeDef.COUSTOM_FUNC_COMMAND,
				"{\"Operation\":101,\"Request_Type\":1}".getBytes()).ret);
		client.CameraDisconnect();
		// The address form of connecting also returns 1 and is closed by its own disconnect call.
		assertEquals(1, client.RtsCameraConnect(0, "cam.example", 34567, "admin", ""));
		client.RtsCameraDisconnect();
	}

	@Test
	public void aSetIsWhatTheNextGetReturns() {
		CFCodeConfig code = new CFCodeConfig();
		code.put("Channel", 0);
		code.put("BitRate", 1024);
		// Channel 0 appears both in the payload and as the argument; the next get for channel 0
		// returns the stored BitRate 1024.
		assertEquals(OK, client.setDeviceCodeConfig(CONN, 0, code).Result);
		assertEquals(1024, client.getDeviceCodeConfig(CONN, 0).Value.getIntValue("BitRate"));

		CFWiredNet wired = new CFWiredNet();
		wired.put("Dhcp", 1);
		assertEquals(OK, client.setDeviceWiredNetConfig(CONN, wired).Result);
		CFWifi wifi = new CFWifi();
		wifi.put("Ssid", "home");
		assertEquals(OK, client.setDeviceWifiConfig(CONN, wifi).Result);
		assertEquals("home", client.getDeviceWifiConfig(CONN).Value.getString("Ssid"));
		assertEquals(1, client.getDeviceWiredNetConfig(CONN).Value.getIntValue("Dhcp"));
		// Wired and Wi-Fi settings are stored apart: the wired read has Dhcp but no Ssid.
		assertFalse(client.getDeviceWiredNetConfig(CONN).Value.containsKey("Ssid"));

		CFRecordPlan plan = new CFRecordPlan();
		plan.put("Channel", 0);
		plan.put("RecordType", 2);
		// The plan is sent through setDeviceWifiConfig; the reads that follow expect it as channel
		// 0's record plan and leave the stored Ssid as home.
		assertEquals(OK, client.setDeviceWifiConfig(CONN, plan).Result);
		assertEquals(2, client.getDeviceRecordPlan(CONN, 0).Value.getIntValue("RecordType"));
		assertEquals("home", client.getDeviceWifiConfig(CONN).Value.getString("Ssid"));

		CFVideoImg img = new CFVideoImg();
		img.Brightness = 70;
		assertEquals(OK, client.setDeviceVideoImgConfig(CONN, img).Result);
		// Only Brightness was set, yet the read for channel 0 reports Channel 0 together with
		// Brightness 70.
		assertEquals(0, client.getDeviceVideoImgConfig(CONN, 0).Value.Channel);
		assertEquals(70, client.getDeviceVideoImgConfig(CONN, 0).Value.Brightness);

		// a factory reset drops the settings; a restart keeps them
		assertEquals(OK, client.setDeviceRestart(CONN).Result);
		assertEquals("home", client.getDeviceWifiConfig(CONN).Value.getString("Ssid"));
		assertEquals(OK, client.setDeviceRecovery(CONN).Result);
		// After the factory reset, Ssid reads as an empty string rather than being absent.
		assertEquals("", client.getDeviceWifiConfig(CONN).Value.getString("Ssid"));
	}

	@Test
	public void jsonRequestsAndStructCallsShareTheDeviceSettings() {
		CFWifi wifi = new CFWifi();
		wifi.put("Ssid", "home");
		assertEquals(OK, client.setDeviceWifiConfig(CONN, wifi).Result);
		// The struct call reads the Ssid that the JSON setter stored.
		assertEquals("home", client.CameraGetWIFIConfig(CONN).sSsid);

		TDevVersionInfo version = new TDevVersionInfo();
		version.sVersion = "2.0.0";
		// The upgrade id from CameraSendUpgrade goes straight into the download; a 0 result means
		// getDeviceInfo reports 2.0.0 afterwards.
		assertEquals(0, client.CameraDownloadNewVersion(CONN, client.CameraSendUpgrade(CONN, version)));
		client.CameraDisconnect();
		assertEquals("2.0.0", ((JSONObject) client.getDeviceInfo(CONN).Value).getString("Version"));

		// a factory reset brings back the password and the Wi-Fi of a new device
		assertEquals(1, client.CameraSetPassword(CONN, "admin", "", "secret"));
		assertEquals(OK, client.setDeviceRecovery(CONN.replace("DevUserPwd=", "DevUserPwd=secret")).Result);
		assertEquals("", client.CameraGetWIFIConfig(CONN).sSsid);
	}

	@Test
	public void infoStorageUpdateRecordAndSnap() {
		JSONArray functions = (JSONArray) client.getDeviceSupportCoustomFun(CONN).Value;
		// The list of supported functions is a JSONArray of op codes and must include REMOTE_SNAP.
		assertTrue(functions.contains(CFOpCodeDef.REMOTE_SNAP));
		assertEquals("1.0.0", ((JSONObject) client.getDeviceInfo(CONN).Value).getString("Version"));

		JSONObject storage = (JSONObject) client.getDeviceStorageInfo(CONN).Value;
		// A fresh device reports all of its storage as free, so Free equals Total.
		assertEquals(storage.getLongValue("Total"), storage.getLongValue("Free"));
		assertEquals(OK, client.setDeviceStorageFormat(CONN).Result);

		// Checking for 1.1.0 reports Update 1, and the check's Value is passed unchanged into
		// setDeviceUpdate. Its ugid then shows progress 100 and the new version, so the same check
		// afterwards gives Update 0.
		CFCheckUpdateResponse check = client.checkDeviceUpdate(CONN, "1.1.0");
		assertEquals(1, check.Value.getIntValue("Update"));
		CFSetUpdateResponse update = client.setDeviceUpdate(CONN, check.Value);
		assertEquals(OK, update.Result);
		assertEquals(100, ((JSONObject) client.getDeviceUpdateProcess(CONN, update.Value.ugid).Value).getIntValue("Progress"));
		assertEquals("1.1.0", ((JSONObject) client.getDeviceInfo(CONN).Value).getString("Version"));
		assertEquals(0, client.checkDeviceUpdate(CONN, "1.1.0").Value.getIntValue("Update"));

		// The record switch is read back from the response's Value as 1.
		assertEquals(1, client.setDeviceRemoteRecord(CONN, 1).Value.swtich);
		assertEquals(OK, client.setDeviceRemoteSnap(CONN).Result);
	}

	@Test
	public void refusedRequestsFail() {
		// no such channel, an update that is not newer, an unknown update id
		assertEquals(FAIL, client.getDeviceCodeConfig(CONN, 3).Result);
		CFUpdateInfo old = new CFUpdateInfo();
		old.put("nsv", "0.9");
		assertEquals(FAIL, client.setDeviceUpdate(CONN, old).Result);
		// 12345 never came from setDeviceUpdate, so there is no progress to report.
		assertEquals(FAIL, client.getDeviceUpdateProcess(CONN, 12345).Result);
		// an unknown device, a wrong password
		assertEquals(FAIL, client.getDeviceInfo(CONN.replace("DEV1", "NOPE")).Result);
		assertNull(client.CallCustomFunc(CONN.replace("DEV1", "NOPE"), 7, "x".getBytes()));
		// DEV1 is registered again with a password, so CONN's empty password fails while the
		// variant carrying secret succeeds.
		World.addDevice("DEV1", null, 0).password = "secret";
		assertEquals(FAIL, client.getDeviceInfo(CONN).Result);
		assertEquals(OK, client.getDeviceInfo(CONN.replace("DevUserPwd=", "DevUserPwd=secret")).Result);
	}
}
