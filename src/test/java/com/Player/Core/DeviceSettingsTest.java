/*
 * Drives PlayerClient's device-settings calls against the devices and server held in World,
 * checking each result code and what the next call reads back. setUp clears World, registers the
 * one server and zeroes the static handles PlayerClient.ClientID, RtsCustomClient.ClientID and
 * NewAllStreamParser.hMonClient, so each test starts without a handle from an earlier one. Tests
 * call InitParam before device calls; the RtsCustomClient test shows which calls work before it. A
 * device is reached by a connect string from devNo, by id with user and password, or by LAN
 * address and port, and a connect with a refused password gives -2 in several calls below.
 */
package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.Player.Source.TDateTime;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TSearchDev;
import com.Player.Source.TWifiApInfor;
import com.stream.NewAllStreamParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Settings;
import stubs.World;

/** Device settings through PlayerClient: LAN search, Wi-Fi, IP, clock, storage, password. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
	/**
	 * Device id most tests add; the Wi-Fi tests add a second, cloud-only device under another id
	 * so the two can be told apart.
	 */
	static final String UMID = "UMSPCAM000000001";
	/**
	 * Built anew for each test, only after the static handles are zeroed.
	 */
	private PlayerClient client;

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		// These handles are static and outlive a test, so they are zeroed here before the client
		// is made.
		PlayerClient.ClientID = 0;
		RtsCustomClient.ClientID = 0;
		NewAllStreamParser.hMonClient = 0;
		client = new PlayerClient();
	}

	/** A connect-parameter string for the device by its id (cloud path). */
	static String devNo(String id, String password) {
		// Example: devNo(UMID, "s3cret") gives
		// "VendorId=0,DevId=UMSPCAM000000001,DevIp=,DevPort=0,DevUserName=admin,DevUserPwd=s3cret,DevChNo=0,DevStreamNo=1".
		return "VendorId=0,DevId=" + id + ",DevIp=,DevPort=0,DevUserName=admin,DevUserPwd=" + password
				+ ",DevChNo=0,DevStreamNo=1";
	}

	@Test
	public void lanSearchFindsDevicesAndChangesThem() {
		// Only the device with an address answers the LAN search; the one added with null and port
		// 0 does not, which is why the count below is 1, not 2.
		World.addDevice("LANCAM01", "192.168.1.20", 5800);
		World.addDevice("CLOUDONLY", null, 0);
		assertTrue(client.InitParam("cloud.example", 8300));

		assertEquals(1, client.StartSearchDev());
		assertEquals(1, client.GetSearchDevNum());
		TSearchDev found = client.SearchDevByIndex(0);
		assertEquals("LANCAM01", found.pDevId);
		assertEquals("192.168.1.20", found.pIpaddr);
		// An index past the count gives null rather than throwing.
		assertNull(client.SearchDevByIndex(1));

		// The MAC reported by the search identifies the device in each change below;
		// lanChangesRefused shows that another MAC is refused.
		String mac = found.pAdapterMac;
		assertEquals(0, client.ModifyDevIpaddr(0, "LANCAM01", mac, "192.168.1.20", "192.168.1.30", "255.255.0.0", "192.168.0.1"));
		assertEquals(0, client.EnableDevDhcp(0, "LANCAM01", mac, "eth0", 1));
		assertEquals(0, client.ModifyDevName(0, "LANCAM01", mac, "Hall"));
		assertEquals(0, client.ModifyDevPwd(0, "LANCAM01", mac, "", "s3cret"));
		assertEquals(0, client.StopSearchDev());

		// The checks below read this new search, so they see the device as changed.
		assertEquals(1, client.StartSearchDev());
		assertEquals(1, client.GetSearchDevNum());
		found = client.SearchDevByIndex(0);
		assertEquals("192.168.1.30", found.pIpaddr);
		assertEquals(1, found.bEnableDhcp);
		assertEquals("Hall", found.pDevName);
		// the new password is the one a connect by the new address needs
		assertEquals(-2, client.CameraGetDevChNum(0, "192.168.1.30", 5800, "admin", "old"));
		// The new address and port reach the same device; 1 is the channel count of a device added
		// without one.
		assertEquals(1, client.CameraGetDevChNum(0, "192.168.1.30", 5800, "admin", "s3cret"));
	}

	@Test
	public void lanChangesRefused() {
		// The password set here makes the empty old password in a ModifyDevPwd call wrong.
		World.addDevice("LANCAM01", "192.168.1.20", 5800).password = "pw";
		assertTrue(client.InitParam("cloud.example", 8300));
		client.StartSearchDev();
		String mac = client.SearchDevByIndex(0).pAdapterMac;
		// A MAC other than the searched one is refused with -1.
		assertEquals(-1, client.ModifyDevIpaddr(0, "LANCAM01", "02:00:00:00:00:00", "192.168.1.20", "10.0.0.2", "255.0.0.0", "10.0.0.1"));
		// The right MAC with an old address the device does not have is also -1.
		assertEquals(-1, client.ModifyDevIpaddr(0, "LANCAM01", mac, "192.168.1.99", "10.0.0.2", "255.0.0.0", "10.0.0.1"));
		// A wrong old password gives -2, unlike the -1 for a device that does not match.
		assertEquals(-2, client.ModifyDevPwd(0, "LANCAM01", mac, "wrong", "new"));
		assertEquals(-1, client.ModifyDevName(0, "NOSUCH", mac, "x"));
	}

	@Test
	public void wifiSetGetScanAndSmartConfig() {
		World.addDevice(UMID, "192.168.1.21", 5800);
		World.addDevice("UMSPCAM000000002", null, 0);
		// Access points come back from the scan in the order added, so index 1 is the second one.
		Settings.addAccessPoint("home", 80);
		Settings.addAccessPoint("office", 40);
		assertTrue(client.InitParam("cloud.example", 8300));

		TDevWifiInfor wifi = new TDevWifiInfor();
		wifi.iEnable = 1;
		wifi.sSsid = "home";
		wifi.sPassword = "wifipass";
		// Set and get through the same connect string; set returns 1 on success.
		assertEquals(1, client.CameraSetWIFIConfig(devNo(UMID, ""), wifi));
		TDevWifiInfor read = client.CameraGetWIFIConfig(devNo(UMID, ""));
		assertEquals("home", read.sSsid);
		assertEquals("wifipass", read.sPassword);
		assertEquals(1, read.iEnable);

		wifi.sSsid = "office";
		assertEquals(1, client.CameraSetWIFIConfig("192.168.1.21", 5800, 0, "admin", "", wifi));
		assertEquals("office", client.CameraGetWIFIConfigEx(0, "192.168.1.21", 5800, "admin", "").sSsid);
		// Closes the session the address calls kept open before the scan connects by string.
		client.RtsCameraDisconnect();

		// Returns the number of access points found; CLTGetWifiApInfo then reads that scan's
		// results by index.
		assertEquals(2, client.CameraSearchWifiAp(devNo(UMID, "")));
		TWifiApInfor ap = client.CLTGetWifiApInfo(1);
		assertEquals("office", ap.sSsid);
		assertEquals(40, ap.iSignal);
		// Index 2 is past the two found: null.
		assertNull(client.CLTGetWifiApInfo(2));

		// smart config reaches the device that has no Wi-Fi yet, not the one set above
		assertEquals(0, client.YXSmartWifiConfig("guest", "guestpass"));
		assertEquals("guest", client.CameraGetWIFIConfigEx("UMSPCAM000000002", "admin", "").sSsid);
		client.RtsCameraDisconnect();
		assertEquals("office", client.CameraGetWIFIConfig(devNo(UMID, "")).sSsid);
		// the camera kept for the second device is closed for the first one's setting
		assertEquals("guest", client.CameraGetWIFIConfigEx("UMSPCAM000000002", "admin", "").sSsid);
		wifi.sSsid = "lab";
		assertEquals(1, client.CameraSetWIFIConfigEx(UMID, "admin", "", wifi));
		// Still the second device's SSID: the lab setting went only to the first device.
		assertEquals("guest", client.CameraGetWIFIConfigEx("UMSPCAM000000002", "admin", "").sSsid);
	}

	@Test
	public void wifiByUmidReachesEachOfTwoDevices() {
		World.addDevice(UMID, null, 0);
		// Both devices are cloud-only; the second has a password, so its calls below must give it.
		World.addDevice("UMSPCAM000000002", null, 0).password = "pw";
		assertTrue(client.InitParam("cloud.example", 8300));
		TDevWifiInfor wifi = new TDevWifiInfor();
		wifi.sSsid = "North";
		assertEquals(1, client.CameraSetWIFIConfig(UMID, "admin", "", wifi));
		// No access points were added in this test, so the scan finds 0.
		assertEquals(0, client.CameraSearchWifiAp(UMID, "admin", ""));
		wifi.sSsid = "South";
		// A wrong password makes the set return 0, not the -2 a channel-count connect gives.
		assertEquals(0, client.CameraSetWIFIConfig("UMSPCAM000000002", "admin", "wrong", wifi));
		assertEquals(1, client.CameraSetWIFIConfig("UMSPCAM000000002", "admin", "pw", wifi));
		// Each device kept its own SSID: the second set did not reach the first.
		assertEquals("North", client.CameraGetWIFIConfig(UMID, "admin", "").sSsid);
		assertEquals("South", client.CameraGetWIFIConfig("UMSPCAM000000002", "admin", "pw").sSsid);
	}

	@Test
	public void wifiThroughRtsCustomClient() {
		World.addDevice(UMID, "192.168.1.23", 5800);
		Settings.addAccessPoint("home", 80);
		RtsCustomClient rts = new RtsCustomClient();
		assertEquals(1, rts.StartSearchDev(0)); // no client needed
		assertEquals("192.168.1.23", rts.SearchDevByIndex(0).pIpaddr);
		assertEquals(0, rts.StopSearchDev());
		World.addDevice("UMSPCAM000000002", "192.168.1.24", 5800).password = "pw";

		assertEquals(0, rts.CameraSearchWifiAp(0, "192.168.1.23", 5800, "admin", "")); // no client yet
		assertTrue(client.InitParam("cloud.example", 8300));
		assertTrue(rts.PlayerClient_RTS_CreateClient("cloud.example", 8300) != 0); // the existing client
		assertEquals(1, rts.CameraSearchWifiAp(0, "192.168.1.23", 5800, "admin", ""));
		assertEquals("home", rts.CLTGetWifiApInfo(0).sSsid);
		// each call opens its own device: the second one's wrong password is refused
		assertEquals(0, rts.CameraSearchWifiAp(0, "192.168.1.24", 5800, "admin", "wrong"));
		TDevWifiInfor wifi = new TDevWifiInfor();
		wifi.iEnable = 1;
		wifi.sSsid = "home";
		assertEquals(1, rts.CameraSetWIFIConfig("192.168.1.23", 5800, 0, "admin", "", wifi));
		assertEquals(0, rts.CameraSetWIFIConfig("192.168.1.24", 5800, 0, "admin", "wrong", wifi));
		// A setting made through RtsCustomClient by address is read back through PlayerClient by
		// id.
		assertEquals("home", client.CameraGetWIFIConfig(UMID, "admin", "").sSsid);
	}

	@Test
	public void ipClockStorageChannels() throws InterruptedException {
		// Four channels: CameraGetDevChNum below returns 4, and CameraSetChName accepts 0 to 3
		// only.
		World.addDevice(UMID, "192.168.1.22", 5800).channels = 4;
		assertTrue(client.InitParam("cloud.example", 8300));

		TDevIpInfo ip = client.CameraGetIpConfig(UMID, "admin", "");
		assertEquals("192.168.1.22", ip.sIpaddr);
		ip.sIpaddr = "192.168.1.40";
		ip.iDhcp = 0;
		assertEquals(1, client.CameraSetIpConfig(UMID, "admin", "", ip));
		// The read after the set sees the new address.
		assertEquals("192.168.1.40", client.CameraGetIpConfig(UMID, "admin", "").sIpaddr);

		TDateTime t = new TDateTime();
		t.iYear = 2024;
		t.iMonth = 2;
		t.iDay = 29;
		t.iHour = 23;
		t.iMinute = 59;
		t.iSecond = 58;
		assertEquals(1, client.CameraSetDevTime(devNo(UMID, ""), t));
		TDateTime read = client.CameraGetDevTime(devNo(UMID, ""));
		assertEquals(29, read.iDay);
		assertEquals(58, read.iSecond);
		// Waits over one second, so the seconds field must have moved on from the set value if the
		// device clock advances.
		Thread.sleep(1100);
		assertNotEquals(58, client.CameraGetDevTime(devNo(UMID, "")).iSecond); // the clock runs

		TDevStorageInfo storage = client.CameraGetDevStorage(UMID, "admin", "");
		assertEquals(1, storage.iDiskNum);
		List<Message> done = new ArrayList<Message>();
		// The callback has already run when the call returns, since done is read at once; what 0
		// reports success, and the last argument 0 names the one disk counted above.
		assertEquals(1, client.CameraFormateStorage(UMID, "admin", "", m -> done.add(m), 0));
		assertEquals(0, done.get(0).what);

		assertEquals(4, client.CameraGetDevChNum(devNo(UMID, "")));
		assertEquals(0, client.CameraSetChName(devNo(UMID, ""), 3, "Garage"));
		// Channel 3 is the last of four and is accepted with 0; channel 4 is refused with -1.
		assertEquals(-1, client.CameraSetChName(devNo(UMID, ""), 4, "none"));
	}

	@Test
	public void passwordSetThroughTheApiIsTheOneTheNextConnectNeeds() {
		World.addDevice(UMID, "192.168.1.25", 5800);
		assertTrue(client.InitParam("cloud.example", 8300));
		// Sets a password on a device that had none; from then on the empty password is refused
		// with -2.
		assertEquals(1, client.CameraSetPasswordByUmid(UMID, "admin", "", "first"));
		assertEquals(-2, client.CameraGetDevChNum(UMID, "admin", ""));
		assertEquals(1, client.CameraGetDevChNum(UMID, "admin", "first"));
		// the old one must be given to change it
		assertEquals(-2, client.CameraSetPassword(devNo(UMID, "wrong"), "admin", "wrong", "x"));
		// The connect password is right but the old password is wrong: -1, not the -2 of a refused
		// connect.
		assertEquals(-1, client.CameraSetPassword(devNo(UMID, "first"), "admin", "wrong", "x"));
		assertEquals(1, client.CameraSetPassword(devNo(UMID, "first"), "admin", "first", "second"));
		// a retry with the right one after a refused connect
		assertEquals(-2, client.CameraGetDevChNum(devNo(UMID, "first")));
		assertEquals(1, client.CameraGetDevChNum(devNo(UMID, "second")));
		assertEquals(-2, client.KlGetPowerState(devNo(UMID, "first")));
		assertEquals(1, client.KlGetPowerState(devNo(UMID, "second")));
		// also where the session is kept open (CameraConnect, RtsCameraConnect by UMID and by address)
		TDevWifiInfor wifi = new TDevWifiInfor();
		assertEquals(-2, client.CameraSetWIFIConfigEx(devNo(UMID, "first"), wifi));
		assertEquals(1, client.CameraSetWIFIConfigEx(devNo(UMID, "second"), wifi));
		// Closes the session of the string call so the id call below opens its own and checks the
		// password again.
		client.CameraDisconnect();
		assertEquals(-2, client.CameraSetWIFIConfigEx(UMID, "admin", "first", wifi));
		assertEquals(1, client.CameraSetWIFIConfigEx(UMID, "admin", "second", wifi));
		// Closes the id session for the same reason before the address call.
		client.RtsCameraDisconnect();
		assertEquals(-2, client.CameraSetWIFIConfigEx(0, "192.168.1.25", 5800, "admin", "first", wifi));
		assertEquals(1, client.CameraSetWIFIConfigEx(0, "192.168.1.25", 5800, "admin", "second", wifi));
	}

	@Test
	public void formatOfAMissingDiskReportsFailure() throws InterruptedException {
		World.addDevice(UMID, null, 0);
		assertTrue(client.InitParam("cloud.example", 8300));
		List<Message> done = new ArrayList<Message>();
		// Disk 1 does not exist on a device with one disk: the call returns 0 and the callback,
		// already run, gets what 1.
		assertEquals(0, client.CameraFormateStorage(UMID, "admin", "", m -> done.add(m), 1));
		assertEquals(1, done.get(0).what);
		// A fresh PlayerClient asking for an id not in World gets null.
		assertNull(new PlayerClient().CameraGetIpConfig("UMSPNOSUCHDEV001", "admin", ""));
	}
}
