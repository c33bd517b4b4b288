/*
 * Runs the clients against the simulated World: the alarm push session, the port server with
 * playback through its mapped ports, relay camera sessions by address, UMID and cloud id, and the
 * local-mode thread that mirrors an account's device list into a file. setUp clears World and
 * registers the four servers each test may use. tearDown puts back the static save-mode, folder
 * and vendor settings, stops the singleton alarm session and joins each LocalModeThread. Without
 * that cleanup, one test's state would carry into the next.
 */
package com.Player.Core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.Player.Source.Date_Time;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TFileListNode;
import com.Player.web.websocket.ClientCore;
import com.stream.NewAllStreamParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.CloudLists;
import stubs.World;

/** The alarm server, port server and relay clients, and the local-mode device-list files. */
@RunWith(RobolectricTestRunner.class)
public class ServerClientsTest {
	/**
	 * Gives each test a fresh folder, which JUnit deletes after the test; only the two local-mode
	 * tests use it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() {
		// World is static, so it is cleared first; each test then adds only the devices and
		// accounts it needs.
		World.reset();
		World.addServer("cloud.example", 8300);
		World.addServer("alarm.example", 9500);
		World.addServer("dnp.example", 7000);
		World.addServer("relay.example", 8300);
	}

	@After
	public void tearDown() throws InterruptedException {
		// These are static fields and outlive the test instance. A test that turned on save mode,
		// a folder or the vendor flag would otherwise change how later tests behave.
		NewAllStreamParser.saveModeisRun = false;
		NewAllStreamParser.SetSaveMode(0);
		NewAllStreamParser.SetSaveDirName("");
		ClientCore.isKeDaDev = false;
		// getInstanse hands out one shared client, so its session would stay open into the next
		// test.
		AlarmServerClient.getInstanse().stopAlarmServer();
		// The rule deletes the folder after @After runs, so each list-writing thread gets up to 2
		// s to end before its folder goes.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof LocalModeThread) {
				thread.join(2000);
			}
		}
	}

	/** ann with her device UMID0001 armed for alarm types 1 and 2. */
	private static void annWithArmedDoor() {
		PlayerClient ann = PlayerClientAccountTest.account("ann", "pw-1", "ann@mail.example");
		// A non-null node means the device was added to the account's list.
		assertNotNull(ann.AddDevNode(new TFileListNode(), 1, "Door", "UMID0001", "", 0));
		// The alarm types are given as one comma-separated string, and 0 means the arming was
		// accepted.
		assertEquals(0, ann.ARMSetAlarm("UMID0001", "1,2"));
	}

	private static Date_Time at(int hour) {
		// Only year and hour are set and the other fields keep their defaults; the alarm test
		// compares only the hour.
		Date_Time time = new Date_Time();
		time.year = 2026;
		time.hour = (byte) hour;
		return time;
	}

	@Test
	public void alarmServerSessionReceivesItsDevicesAlarmsInOrder() {
		annWithArmedDoor();
		PlayerClientAccountTest.account("bob", "pw-2", "");
		AlarmServerClient client = AlarmServerClient.getInstanse();
		assertTrue(client.startAlarmServer("alarm.example", 9500, "ann", 1, "phone-1", "ann", "en", "custom"));
		// State 1: the session is up.
		assertEquals(1, client.queryAlarmServerState());
		// Event 2 at hour 10 is raised before event 1 at hour 11, so the order they come out in
		// can be checked.
		assertTrue(CloudLists.deviceAlarm("UMID0001", 2, at(10)));
		assertTrue(CloudLists.deviceAlarm("UMID0001", 1, at(11)));

		// Messages come out oldest first: event 2 with hour 10, then event 1, then null once none
		// is left.
		TAlarmPushInfor first = client.getAlarmServerMsg();
		assertEquals("UMID0001", first.sDevId);
		assertEquals(2, first.iAlarmEvent);
		assertEquals(10, first.tAlarmTime.hour);
		assertEquals(1, client.getAlarmServerMsg().iAlarmEvent);
		assertNull(client.getAlarmServerMsg());

		// a start ends the earlier session: bob's gets nothing of ann's device, ann's new one nothing raised before it
		assertTrue(client.startAlarmServer("alarm.example", 9500, "bob", 1, "phone-1", "bob", "en", ""));
		// This alarm is raised while the other account's session is open, and that account does
		// not own UMID0001, so nothing arrives.
		assertTrue(CloudLists.deviceAlarm("UMID0001", 1, at(12)));
		assertNull(client.getAlarmServerMsg());
		// Reopening for the owner does not replay the hour-12 alarm, which was raised before this
		// start.
		assertTrue(client.startAlarmServer("alarm.example", 9500, "ann", 1, "phone-1", "ann", "en", ""));
		assertNull(client.getAlarmServerMsg());
		// An unknown server and an unknown account both fail to start.
		assertFalse(client.startAlarmServer("wrong.server", 9500, "ann", 1, "phone-1", "ann", "en", ""));
		assertFalse(client.startAlarmServer("alarm.example", 9500, "nobody", 1, "phone-1", "nobody", "en", ""));
		// -1 after the failed starts: the earlier session did not survive them.
		assertEquals(-1, client.queryAlarmServerState());
	}

	@Test
	public void portServerMapsPortsPerDeviceAndChannel() {
		// DVR-A has a LAN address and four channels, so both lookup by address and a per-channel
		// mapping can be tried.
		World.addDevice("DVR-A", "192.168.1.20", 80).channels = 4;
		World.addDevice("CAM-B", null, 0);
		PlayerClientAccountTest.account("alice", "secret", "");
		PortServerClient server = new PortServerClient();
		// A non-zero handle means the server was created, and state 1 means it is connected.
		assertNotEquals(0, server.DNPCreatePortServer("dnp.example", 7000, "alice", "secret"));
		assertEquals(1, server.DNPCheckSrvConnState());

		// Each device, or device and channel, gets its own local port; the three-element set
		// proves the three ports differ.
		int a0 = server.DNPAddPort("DVR-A");
		int a2 = server.DNPAddPortByChNo("DVR-A", 2);
		int b0 = server.DNPAddPort("CAM-B");
		assertTrue(a0 > 0 && a2 > 0 && b0 > 0);
		assertEquals(3, java.util.Set.of(a0, a2, b0).size());
		// Asking by the device's IP address returns the port already mapped for that device
		// instead of a new one.
		assertEquals(a0, server.DNPAddPort("192.168.1.20"));

		// the mapped port at the local host plays that channel, and no more once deleted
		RtsCustomClient rts = new RtsCustomClient();
		// The relay client that the address sessions below are opened through.
		assertNotEquals(0, rts.PlayerClient_RTS_CreateClient("relay.example", 8300));
		PlayerCore core = new PlayerCore(RuntimeEnvironment.getApplication());
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		core.InitParam(null, 1, view);
		// The player asks for channel 0 at port a2, yet the picture is DVR-A channel 2, stream 1:
		// the port alone picks the channel.
		core.PlayAddress(1009, "127.0.0.1", a2, "admin", "", 0, 1);
		LiveViewTest.awaitPicture(view, "DVR-A", 2, 1);
		core.Stop();
		// The first delete returns 0 and the second returns -1, since the mapping is already gone.
		assertEquals(0, server.DNPDelPort(a2));
		assertEquals(-1, server.DNPDelPort(a2));
		rts.PlayerClient_RTS_CreateCameraOfAddr(1, "127.0.0.1", a2, "admin", "", 0, 1);
		// -1 shows the deleted port no longer reaches the device.
		assertEquals(-1, rts.Newstreamparser.Camera_Connect());
		rts.PlayerClient_RTS_DestroyCamera();
		rts.PlayerClient_RTS_CreateCameraOfAddr(1, "127.0.0.1", a0, "admin", "", 3, 1);
		// Port a0 is untouched by the delete and still connects.
		assertEquals(1, rts.Newstreamparser.Camera_Connect());
		rts.PlayerClient_RTS_DestroyCamera();
		// Destroying the server drops its state to 0, refuses new ports with 0 and takes every
		// mapping with it, so a0 fails too.
		assertEquals(0, server.DNPDestroyPortServer());
		assertEquals(0, server.DNPCheckSrvConnState());
		assertEquals(0, server.DNPAddPort("CAM-B"));
		rts.PlayerClient_RTS_CreateCameraOfAddr(1, "127.0.0.1", a0, "admin", "", 3, 1);
		assertEquals(-1, rts.Newstreamparser.Camera_Connect());
	}

	@Test
	public void portServerRefusesUnknownDevicesChannelsAndServers() {
		World.addDevice("CAM-B", null, 0);
		PlayerClientAccountTest.account("alice", "secret", "");
		PortServerClient server = new PortServerClient();
		// With no server yet, adding a port returns 0.
		assertEquals(0, server.DNPAddPort("CAM-B"));
		// An unknown server or a wrong password returns a 0 handle, and no port can be added after
		// either.
		assertEquals(0, server.DNPCreatePortServer("wrong.server", 7000, "alice", "secret"));
		assertEquals(0, server.DNPCreatePortServer("dnp.example", 7000, "alice", "wrong"));
		assertEquals(0, server.DNPAddPort("CAM-B"));

		server.DNPCreatePortServer("dnp.example", 7000, "alice", "secret");
		// With a working server, an unknown device is refused with 0.
		assertEquals(0, server.DNPAddPort("NO-SUCH"));
		// CAM-B is added without setting channels, and its channel 1 is refused.
		assertEquals(0, server.DNPAddPortByChNo("CAM-B", 1));
		assertEquals(0, server.DNPDelPort(0));
	}

	@Test
	public void rtsCustomClientOpensCamerasByAddressAndUmid() {
		World.addDevice("LAN-CAM", "192.168.1.30", 34567);
		World.addDevice("UMID0001", null, 0);
		RtsCustomClient rts = new RtsCustomClient();
		int client = rts.PlayerClient_RTS_CreateClient("relay.example", 8300);
		assertNotEquals(0, client);
		// A second instance gets the same handle: the relay client is shared, not made per
		// instance.
		assertEquals(client, new RtsCustomClient().PlayerClient_RTS_CreateClient("relay.example", 8300));
		// 1: the peer-to-peer server connection is up.
		assertEquals(1, rts.QueryP2pServerConnState());

		// The Addr and Address variants both take address and port, and each session is checked by
		// connecting and then destroying it.
		assertNotEquals(0, rts.PlayerClient_RTS_CreateCameraOfAddr(1, "192.168.1.30", 34567, "admin", "", 0, 1));
		assertEquals(1, rts.Newstreamparser.Camera_Connect());
		assertEquals(0, rts.PlayerClient_RTS_DestroyCamera());
		assertNotEquals(0, rts.PlayerClient_RTS_CreateCameraOfAddress(1, "192.168.1.30", 34567, "admin", "", 0, 1));
		assertEquals(1, rts.Newstreamparser.Camera_Connect());
		rts.PlayerClient_RTS_DestroyCamera();
		assertNotEquals(0, rts.PlayerClient_RTS_CreateCameraOfCloud(1, "UMID0001", "admin", "", 0, 1));
		assertEquals(1, rts.Newstreamparser.Camera_Connect());
		rts.PlayerClient_RTS_DestroyCamera();

		// Destroying the client zeroes the shared handle, so a camera can no longer be created and
		// 0 comes back.
		assertEquals(0, rts.PlayerClient_RTS_DestroyClient());
		assertEquals(0, NewAllStreamParser.hMonClient);
		assertEquals(0, rts.PlayerClient_RTS_CreateCameraOfCloud(1, "UMID0001", "admin", "", 0, 1));
	}

	@Test
	public void playerClientRtsOpensCloudIdsAndRefusesWrongPasswordsAndUnknownDevices() {
		World.addDevice("UMID0002", null, 0).password = "pw";
		World.addDevice("012345678ZAB", null, 0);
		PlayerClient player = new PlayerClient();
		// A null address or an unknown server returns 0 and creates no client.
		assertEquals(0, player.PlayerClient_RTS_CreateClient(null, 8300));
		assertEquals(0, player.PlayerClient_RTS_CreateClient("wrong.server", 1));
		assertNotEquals(0, player.PlayerClient_RTS_CreateClient("relay.example", 8300));
		// The new handle is stored both on PlayerClient and on the shared parser.
		assertEquals(NewAllStreamParser.hMonClient, PlayerClient.ClientID);

		// Creation does not check credentials; a wrong password or an unknown user shows only at
		// connect, as -2.
		player.PlayerClient_RTS_CreateCameraOfCloud(1, "UMID0002", "admin", "wrong", 0, 1);
		assertEquals(-2, player.Newstreamparser.Camera_Connect());
		assertEquals(0, player.PlayerClient_RTS_DestroyCamera());
		player.PlayerClient_RTS_CreateCameraOfCloud(1, "UMID0002", "nobody", "pw", 0, 1);
		assertEquals(-2, player.Newstreamparser.Camera_Connect());
		player.PlayerClient_RTS_DestroyCamera();
		player.PlayerClient_RTS_CreateCameraOfCloud(1, "UMID0002", "admin", "pw", 0, 1);
		assertEquals(1, player.Newstreamparser.Camera_Connect());
		player.PlayerClient_RTS_DestroyCamera();
		// an 18-character id of that vendor reaches the cloud shifted (kedaOffset)
		player.PlayerClient_RTS_CreateCameraOfCloud(1, "KDA123456789ABC01Z", "admin", "", 0, 1);
		// Without the vendor flag, the 18-character id reaches no device and connect gives -1.
		assertEquals(-1, player.Newstreamparser.Camera_Connect());
		player.PlayerClient_RTS_DestroyCamera();
		// With the flag on, the id reaches the 12-character device registered above. It is the
		// only one of the two devices that takes admin with an empty password. tearDown turns the
		// flag off again.
		ClientCore.isKeDaDev = true;
		player.PlayerClient_RTS_CreateCameraOfCloud(1, "KDA123456789ABC01Z", "admin", "", 0, 1);
		assertEquals(1, player.Newstreamparser.Camera_Connect());
		player.PlayerClient_RTS_DestroyCamera();

		assertEquals(0, player.PlayerClient_RTS_DestroyClient());
		// With the client destroyed, creating an address camera returns 0.
		assertEquals(0, player.PlayerClient_RTS_CreateCameraOfAddr(1, "192.168.1.30", 34567, "admin", "", 0, 1));
		// a call that makes its own client when there is none does so after the destroy
		assertNotEquals(0, player.Client_DLQueryVideodemoList("cloud.example", 8300, new TDemoSrvInfo(), 0, ""));
	}

	/** Waits up to 5 s until the file's text (null: no file) passes the check. */
	private static boolean eventually(File file, Predicate<String> check) throws Exception {
		// Polls every 20 ms for at most 5 s and returns false at the end, so a failing check fails
		// the assert instead of hanging the test.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			// Reads the whole file as UTF-8 and passes null when there is no file, so a check can
			// also wait for a deletion.
			if (check.test(file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void localModeThreadKeepsTheClientsDeviceListInTheFolder() throws Exception {
		File dir = tmp.newFolder("devlist");
		// Save mode and folder are static; tearDown puts both back.
		NewAllStreamParser.SetSaveMode(1);
		NewAllStreamParser.SetSaveDirName(dir.getPath());
		PlayerClient ann = PlayerClientAccountTest.account("ann", "pw-1", "ann@mail.example");
		// The list file is named after the account plus ".list".
		File file = new File(dir, "ann.list");
		assertNotNull(ann.AddDevNode(new TFileListNode(), 1, "Door", "UMID0001", "", 0));
		assertTrue(eventually(file, text -> text != null && text.contains("Door") && text.contains("UMID0001")));
		// Removing the only node deletes the file itself, so the check waits for null rather than
		// for empty text.
		assertEquals(0, ann.DelDevNode(PlayerClientAccountTest.list(ann, 0).get(0)));
		assertTrue(eventually(file, text -> text == null));

		// Stopping the client ends its list thread, which must finish within 2 s.
		ann.CLTStopClient();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof LocalModeThread) {
				thread.join(2000);
				assertFalse(thread.isAlive());
			}
		}
	}

	@Test
	public void localModeThreadRefusesNamesOutsideTheFolder() throws Exception {
		File dir = tmp.newFolder("devlist");
		// The file sits in the parent of the list folder, with three known bytes.
		File secret = new File(tmp.getRoot(), "secret.list");
		Files.write(secret.toPath(), new byte[] { 1, 2, 3 });
		NewAllStreamParser.SetSaveMode(1);
		NewAllStreamParser.SetSaveDirName(dir.getPath());
		// the list of user "../secret" would be written over, then deleted from, the file outside
		PlayerClient outside = PlayerClientAccountTest.account("../secret", "pw-1", "");
		// Adding then deleting a node would write, then remove, that account's list file.
		assertNotNull(outside.AddDevNode(new TFileListNode(), 1, "Door", "UMID0001", "", 0));
		assertEquals(0, outside.DelDevNode(PlayerClientAccountTest.list(outside, 0).get(0)));
		// Once the second account's list appears, the thread has got past the changes above, so
		// the byte check cannot pass merely because nothing has run yet.
		PlayerClient ann = PlayerClientAccountTest.account("ann", "pw-1", "ann@mail.example");
		assertNotNull(ann.AddDevNode(new TFileListNode(), 1, "Door", "UMID0001", "", 0));
		assertTrue(eventually(new File(dir, "ann.list"), text -> text != null));
		// readAllBytes would throw if the file had been deleted, so this checks both that it is
		// still there and that it is unchanged.
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(secret.toPath()));
		ann.CLTStopClient();
	}
}
