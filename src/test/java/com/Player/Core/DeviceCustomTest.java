/*
 * Tests a robot device's channel, record-type and alarm lists and its cleaner controls against the
 * stubs.World fake, which holds the device at a fixed address and port with two channels. Lists
 * are either walked through PlayerSearchCustom after ConnectDev or delivered in the TCustomData
 * that a PlayerCore playing the device hands to its custom callback. Robot calls go both through
 * PlayerClient with a connection string and through the playing PlayerCore, and both reach the
 * same device state, such as its clock. The core made by playWithCustomData is kept in a field so
 * that tearDown can stop it.
 */
package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Player.Source.TCustomData;
import com.Player.Source.TDCleanPlanInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevChannelInfo;
import com.stream.NewAllStreamParser;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.World;

/** A device's custom lists and robot-cleaner control. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCustomTest {
	static final String ID = "UMSPROBOT0000001";
	static final String ADDR = "192.168.1.50";
	private PlayerClient client;
	private PlayerCore core;

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		PlayerClient.ClientID = 0;
		NewAllStreamParser.hMonClient = 0;
		World.addDevice(ID, ADDR, 5800).channels = 2;
		client = new PlayerClient();
		assertTrue(client.InitParam("cloud.example", 8300));
	}

	@After
	public void tearDown() {
		// core is only set in tests that played the device, so only those are stopped here.
		if (core != null) {
			core.Stop();
		}
	}

	/**
	 * Connection string for channel 0 of the robot, used by every PlayerClient call in this file.
	 */
	static String devNo() {
		return "VendorId=0,DevId=" + ID + ",DevIp=,DevPort=0,DevUserName=admin,DevUserPwd=,DevChNo=0,DevStreamNo=1";
	}

	/** Plays the device by address with custom data on; returns what the custom callback got. */
	private TCustomData playWithCustomData() throws InterruptedException {
		// One slot is enough for the single delivery the test waits for; add throws if the queue
		// is already full.
		BlockingQueue<TCustomData> got = new ArrayBlockingQueue<TCustomData>(1);
		core = new PlayerCore(RuntimeEnvironment.getApplication());
		// Custom data is switched on and the callback installed before play starts.
		core.iCustom = true;
		core.setCustomCallback((addr, data) -> got.add(data));
		core.PlayAddress(0, ADDR, 5800, "admin", "", 0, 1);
		// Waits up to ten seconds for the callback; null means nothing arrived, which fails the
		// assertion below.
		TCustomData data = got.poll(10, TimeUnit.SECONDS);
		assertTrue("custom data after play", data != null);
		return data;
	}

	@Test
	public void channelNamesRecordAndAlarmTypes() throws InterruptedException {
		// Channel 1 is renamed Yard, so the walk below gives CH1, then Yard, then null at the end
		// of the list.
		assertEquals(0, client.CameraSetChName(devNo(), 1, "Yard"));

		PlayerSearchCustom search = new PlayerSearchCustom();
		assertEquals(0, search.ConnectDev(0, ADDR, 5800, "admin", ""));
		assertEquals(0, search.QueryChannleList("admin"));
		assertEquals("CH1", search.GetNextChannel().sDevName);
		assertEquals("Yard", search.GetNextChannel().sDevName);
		assertNull(search.GetNextChannel());
		assertEquals(0, search.QueryRecordTypeList("admin"));
		assertEquals("general", search.GetNextRecordType().name);
		search.DisconnectDev();
		// Once disconnected, the same query returns 1 instead of 0.
		assertEquals(1, search.QueryChannleList("admin"));

		TCustomData data = playWithCustomData();
		// The callback's lists hold two channels, with Yard at index 1, manual at record-type
		// index 2 and Probe at alarm index 1.
		assertEquals(2, data.tDevChannelInfo.size());
		assertEquals("Yard", data.tDevChannelInfo.get(1).sDevName);
		assertEquals("manual", data.tDevRecordType.get(2).name);
		assertEquals("Probe", data.tDevAlarmEvent.get(1).alarmName);
		// a walk can start again from the first item
		assertEquals(0, core.QueryChannleList("admin"));
		// The item is copied before it is checked.
		TDevChannelInfo first = TDevChannelInfo.copy(core.GetNextChannel());
		assertEquals("CH1", first.sDevName);
	}

	@Test
	public void connectWithAWrongPasswordFails() {
		World.addDevice(ID, ADDR, 5800).password = "pw";
		PlayerSearchCustom search = new PlayerSearchCustom();
		// A wrong password gives 2 and the right one gives 0.
		assertEquals(2, search.ConnectDev(0, ADDR, 5800, "admin", "nope"));
		assertEquals(0, search.ConnectDev(0, ADDR, 5800, "admin", "pw"));
		search.DisconnectDev();
	}

	@Test
	public void robotThroughPlayerClient() {
		// The robot starts powered on (1) with battery 100; work state 2 is set and read back.
		assertEquals(1, client.KlGetPowerState(devNo()));
		assertEquals(0, client.KlSetWorkState(devNo(), 2));
		assertEquals(2, client.KlGetWorkState(devNo()));
		assertEquals(100, client.KlGetBatteryState(devNo()));
		assertEquals(0, client.KlControlDirection(devNo(), 3));

		TDCleanPlanInfo mon = new TDCleanPlanInfo();
		mon.iWeekDay = 1;
		mon.iHour = 9;
		mon.iMinute = 30;
		TDateTime now = new TDateTime();
		now.iYear = 2025;
		now.iMonth = 6;
		now.iDay = 2;
		now.iHour = 8;
		// One plan entry at 9:30 is stored and read back as a one-element array; the last
		// argument, true, goes with the clock taking the year of now.
		assertEquals(0, client.KlSetCleanPlan(devNo(), new TDCleanPlanInfo[] { mon }, now, true));
		TDCleanPlanInfo[] plan = client.KlGetCleanPlan(devNo());
		assertEquals(1, plan.length);
		assertEquals(30, plan[0].iMinute);
		assertEquals(2025, client.CameraGetDevTime(devNo()).iYear); // the clock was synced

		assertEquals(0, client.KlSetApPassword(devNo(), "robotpass"));
		assertEquals("robotpass", client.KlGetApPassword(devNo()));
		// A password of short is refused with -1, and robotpass stays stored.
		assertEquals(-1, client.KlSetApPassword(devNo(), "short"));
		assertEquals("robotpass", client.KlGetApPassword(devNo()));

		// powered off: work stops and no order to move or work is taken
		assertEquals(0, client.KlPowerOff(devNo()));
		assertEquals(0, client.KlGetPowerState(devNo()));
		assertEquals(0, client.KlGetWorkState(devNo()));
		assertEquals(-1, client.KlSetWorkState(devNo(), 1));
		assertEquals(-1, client.KlControlDirection(devNo(), 1));
		// After powering on again, a work state is accepted once more.
		assertEquals(0, client.KlPowerOn(devNo()));
		assertEquals(0, client.KlSetWorkState(devNo(), 1));
	}

	@Test
	public void robotThroughThePlayingSource() throws InterruptedException {
		// The playing core's own Kl calls take no connection string and act on the device it
		// plays; the year 2030 synced this way is then seen through the client.
		playWithCustomData();
		assertEquals(0, core.KlLedOn());
		assertEquals(0, core.KlLedOff());
		assertEquals(0, core.KlSetMonitorMode(1));
		assertEquals(0, core.KlPowerOff());
		assertEquals(0, core.KlGetPowerState());
		assertEquals(0, core.KlPowerOn());
		assertEquals(0, core.KlSetWorkState(3));
		assertEquals(3, core.KlGetWorkState());
		assertEquals(0, core.KlControlDirection(2));
		TDateTime t = new TDateTime();
		t.iYear = 2030;
		assertEquals(0, core.KlSyncTime(t));
		assertEquals(2030, client.CameraGetDevTime(devNo()).iYear);
	}
}
