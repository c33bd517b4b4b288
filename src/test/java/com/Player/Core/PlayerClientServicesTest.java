/*
 * Exercises PlayerClient's cloud services against the stubbed World: sharing a device with another
 * account, device groups, arming and notification settings, alarm pushes and history, system
 * messages and versions, vendor lists, pre-school data and the smart-switch bridge. Each test
 * builds logged-in accounts through the static account and list helpers of
 * PlayerClientAccountTest, then checks the return codes and the data the client hands back.
 * Handles returned by the query calls are walked with their next calls until null and then
 * released, the order the list tests keep throughout.
 */
package com.Player.Core;

import static com.Player.Core.PlayerClientAccountTest.PORT;
import static com.Player.Core.PlayerClientAccountTest.SERVER;
import static com.Player.Core.PlayerClientAccountTest.account;
import static com.Player.Core.PlayerClientAccountTest.list;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Player.Source.Date_Time;
import com.Player.Source.TAccepterUser;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TFileListNode;
import com.Player.Source.TGroupInfor;
import com.stream.NewAllStreamParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.CloudLists;
import stubs.World;

/** Shares, groups, alarms, pushes, the catalogue, pre-school data and the smart-switch bridge through PlayerClient, on the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerClientServicesTest {

	@Before
	public void setUp() {
		// World is static, so it is emptied and the cloud server registered again before every
		// test.
		World.reset();
		World.addServer("cloud.example", 8300);
		// The static client and monitor handles are zeroed so a handle left by an earlier test
		// does not carry over.
		PlayerClient.ClientID = 0;
		NewAllStreamParser.hMonClient = 0;
	}

	/** ann, logged in, with the device UMID0001 ("Door") in a folder. */
	private static PlayerClient annWithDoor() {
		PlayerClient client = account("ann", "pw-1", "ann@mail.example");
		// A blank node stands for the root; list(client, 0) then returns the root's children,
		// whose first entry is this folder.
		client.AddFileFoldNode(new TFileListNode(), "Home");
		TFileListNode home = list(client, 0).get(0);
		// 1009 is the vendor id that GetMnVendor later reports for this device.
		assertNotNull(client.AddDevNodeEx(home, 1, "Door", 1, 1009, "UMID0001", "admin", "", 0, 0));
		return client;
	}

	/**
	 * Only day and hour vary; year and month are fixed, and minutes are left at their default.
	 */
	private static Date_Time time(int day, int hour) {
		Date_Time time = new Date_Time();
		time.year = 2026;
		time.month = 5;
		time.day = (byte) day;
		time.hour = (byte) hour;
		return time;
	}

	/**
	 * A list handle of 0 means the query found nothing, so the loop is skipped, but
	 * AlarmRecordRelease is still called on it.
	 */
	private static List<TAlarmPushInfor> records(PlayerClient client, int list) {
		List<TAlarmPushInfor> records = new ArrayList<TAlarmPushInfor>();
		for (TAlarmPushInfor record; list != 0 && (record = client.Client_AlarmRecordGetNext(list)) != null;) {
			// Only the id and time are copied, into fresh objects, before the list is released.
			TAlarmPushInfor copy = new TAlarmPushInfor();
			copy.sAlarmId = record.sAlarmId;
			copy.tAlarmTime = record.tAlarmTime;
			records.add(copy);
		}
		client.AlarmRecordRelease(list);
		return records;
	}

	@Test
	public void shareGroupsAndPolicies() {
		PlayerClient bob = account("bob", "pw-2", "bob@mail.example");
		PlayerClient ann = annWithDoor();
		// The door is the first child of the first root folder, Home.
		TFileListNode door = list(ann, list(ann, 0).get(0).dwNodeId).get(0);
		// The owner holds every right, including playback.
		assertTrue(ann.CheckPoporNot(door, PlayerClient.NPC_D_MPI_MON_USER_POP_BACKPLAY) > 0);
		// "61,63" is the right table granted to bob; it comes back unchanged through the accepter
		// list below.
		assertEquals(0, ann.EMPDevEmpower("UMID0001", "61,63", "bob"));
		assertEquals(1, ann.QueryDevAccepterUserList("UMID0001"));
		TAccepterUser accepter = ann.GetAccepterUserByIndex(0);
		assertEquals("bob", accepter.sUserId);
		assertEquals("61,63", accepter.sPopIdTable);
		assertNull(ann.GetAccepterUserByIndex(1));
		assertEquals(0, ann.ReleaseDevAccepterUserList());
		assertEquals("bob", ann.QueryDevEmpowerUserId("UMID0001"));
		// Logging in again refreshes bob's view so the new share appears.
		assertEquals(1, bob.LoginEx());
		// bob cannot add a device that ann already owns, so the call returns null.
		assertNull(bob.AddDevNodeEx(new TFileListNode(), 1, "Mine", 1, 1009, "UMID0001", "admin", "", 0, 0));
		TFileListNode shared = list(bob, 0).get(0);
		assertEquals("UMID0001", shared.sDevId);
		// The right count follows the two entries granted, and the second table slot holds 63.
		assertEquals(2, shared.iDevPopNum);
		assertEquals(63, shared.ucDevPopTable[1]);
		TDevNodeInfor sharedInfo = bob.QueryDevNodeInfo(shared);
		assertEquals("UMID0001", sharedInfo.pDevId);
		assertEquals("admin", sharedInfo.pDevUser);
		// Only the granted rights apply to bob: PTZ is allowed, playback is not.
		assertTrue(bob.CheckPoporNot(shared, PlayerClient.NPC_D_MPI_MON_USER_POP_PTZ) > 0);
		assertTrue(bob.CheckPoporNot(shared, PlayerClient.NPC_D_MPI_MON_USER_POP_BACKPLAY) <= 0);
		assertEquals(1, ann.LoginEx());
		// One unknown accepter makes the whole cancel fail with -6, and bob keeps his share.
		assertEquals(-6, ann.CancelDevEmpower("UMID0001", "bob,carl")); // carl has no share: nothing changes
		assertEquals(0, ann.CancelDevEmpower("UMID0001", "bob"));
		assertEquals("", ann.QueryDevEmpowerUserId("UMID0001"));
		assertEquals(1, bob.LoginEx());
		// Once the share is cancelled, bob's next login shows an empty root.
		assertTrue(list(bob, 0).isEmpty());
		assertEquals(1, ann.LoginEx());

		assertEquals(0, ann.DevGroupAddDevGroup("G1", "g-pw"));
		assertEquals(0, ann.DevGroupAddDevGroup("G2", "g-pw"));
		assertEquals(0, ann.DevGroupDelDevGroup("G1"));
		int groups = ann.DevGroupQueryDevGroupList();
		// With G1 deleted only G2 remains, and the first-position call reports 1.
		assertEquals(1, ann.DevGroupListGetFirsNodetPos(groups));
		TGroupInfor group = ann.Client_DevGroupListGetNextData(groups);
		assertEquals("G2", group.sGroupId);
		assertNull(ann.Client_DevGroupListGetNextData(groups));
		assertEquals(0, ann.DevGroupListRelease(groups));

		// Both the bind flag and the add limit start at 0 and read back what was set.
		assertEquals(0, ann.GetBindLoginUser());
		assertEquals(0, ann.SetBindLoginUser(1));
		assertEquals(1, ann.GetBindLoginUser());
		assertEquals(0, ann.SetDevLimitAddPop("UMID0001", 1));
		assertEquals(1, ann.GetDevLimitAddPop("UMID0001"));
	}

	@Test
	public void sharingRefusesUnknownUsersAndOthersDevices() {
		PlayerClient ann = annWithDoor();
		// -2 covers both an unknown user and sharing with oneself.
		assertEquals(-2, ann.EMPDevEmpower("UMID0001", "61", "nobody"));
		assertEquals(-2, ann.EMPDevEmpower("UMID0001", "61", "ann"));
		// -6 marks a device, list or group the caller does not own or that does not exist, and -7
		// an invalid argument such as an empty group name.
		assertEquals(-6, ann.EMPDevEmpower("UMID0009", "61", "ann"));
		assertEquals(-6, ann.QueryDevAccepterUserList("UMID0009"));
		assertEquals(-6, ann.DevGroupDelDevGroup("G1"));
		assertEquals(-7, ann.DevGroupAddDevGroup("", "g-pw"));
	}

	@Test
	public void armNotifyActionsAndQueryArmInfo() {
		PlayerClient ann = annWithDoor();
		// Alarm types are a comma list; QueryArmInfo returns the notify types, params and actions
		// in the order they were set.
		assertEquals(0, ann.ARMSetAlarm("UMID0001", "1,2"));
		assertEquals(0, ann.ARMSetNotifyParam("UMID0001", 1, "push-token"));
		assertEquals(0, ann.ARMSetNotifyParam("UMID0001", 3, "ann@mail.example"));
		assertEquals(0, ann.ARMSetAlarmAction("UMID0001", 1, 0, 5, 30, 0));
		TAlarmSetInfor info = ann.QueryArmInfo("UMID0001");
		assertEquals("1,2", info.sAlarmTypeTable);
		assertArrayEquals(new int[] { 1, 3 }, info.iNotifyType);
		assertArrayEquals(new String[] { "push-token", "ann@mail.example" }, info.sNotifyParam);
		assertArrayEquals(new int[] { 1 }, info.iActionType);
		TFileListNode home = list(ann, 0).get(0);
		// Setting an alarm also sets ucIfArming on the device node in the folder list.
		assertEquals(1, list(ann, home.dwNodeId).get(0).ucIfArming);

		assertEquals(0, ann.CancelNotifyParam("UMID0001", 3, "ann@mail.example"));
		assertEquals(0, ann.ARMCancelAlarmAction("UMID0001", 1));
		assertEquals(0, ann.ARMSetAlarmEx("UMID0001", "3"));
		assertEquals("3", ann.QueryArmInfo("UMID0001").sAlarmTypeTable);
		// Cancelling the alarm clears the type table, the actions and the node's arming flag, but
		// keeps the remaining notify entry of type 1.
		assertEquals(0, ann.ARMCancelAlarm("UMID0001"));
		info = ann.QueryArmInfo("UMID0001");
		assertEquals("", info.sAlarmTypeTable);
		assertArrayEquals(new int[] { 1 }, info.iNotifyType);
		assertEquals(0, info.iActionType.length);
		assertEquals(0, list(ann, home.dwNodeId).get(0).ucIfArming);

		// The client-wide notify flag starts at 1.
		assertEquals(1, ann.PlayerClient_GetClientAlarmNotifyParam());
		assertEquals(0, ann.PlayerClient_SetClientAlarmNotifyParam(0));
		assertEquals(0, ann.PlayerClient_GetClientAlarmNotifyParam());
	}

	@Test
	public void armingRefusesUnknownDevicesTypesAndMissingEntries() {
		PlayerClient ann = annWithDoor();
		// Before any arming call the device has no arm info at all.
		assertNull(ann.QueryArmInfo("UMID0001"));
		assertEquals(-6, ann.ARMSetAlarm("UMID0009", "1"));
		assertNull(ann.QueryArmInfo("UMID0009"));
		// Notify type 9 is refused with -7, while cancelling an entry never set gives -6.
		assertEquals(-7, ann.ARMSetNotifyParam("UMID0001", 9, "x"));
		assertEquals(-6, ann.CancelNotifyParam("UMID0001", 1, "never-set"));
		assertEquals(-6, ann.ARMCancelAlarmAction("UMID0001", 2));
	}

	@Test
	public void pushesAndTheAlarmHistory() {
		PlayerClient ann = annWithDoor();
		ann.ARMSetAlarm("UMID0001", "1");
		ann.ARMSetNotifyParam("UMID0001", 1, "push-token");
		// deviceAlarm returns true only when the event type is in the armed table; type 2 is not
		// armed, so it is neither pushed nor recorded.
		assertTrue(CloudLists.deviceAlarm("UMID0001", 1, time(1, 10)));
		assertFalse(CloudLists.deviceAlarm("UMID0001", 2, time(1, 11)));
		assertTrue(CloudLists.deviceAlarm("UMID0001", 1, time(2, 10)));

		// The two alarms queue in order: each GetPushMsg yields the next type, GetPushAlarmInfo
		// the first alarm (day 1), and 0 means the queue is empty.
		assertEquals(PlayerClient.NPC_D_MPI_MON_PUSH_TYPE_DEV_ALARM, ann.GetPushMsg());
		TAlarmPushInfor push = ann.GetPushAlarmInfo();
		assertEquals("UMID0001", push.sDevId);
		assertEquals(1, push.iAlarmEvent);
		assertEquals(1, push.tAlarmTime.day);
		assertEquals(PlayerClient.NPC_D_MPI_MON_PUSH_TYPE_DEV_ALARM, ann.GetPushMsg());
		assertEquals(0, ann.GetPushMsg());
		TFileListNode door = list(ann, list(ann, 0).get(0).dwNodeId).get(0);
		ann.ModifyNodeName(door, "Front door");
		// Renaming a node queues an update push; GetModifyNode still reports the old name, "Door".
		assertEquals(PlayerClient.NPC_D_MPI_MON_PUSH_TYPE_DEVN_UPDATE_NODE, ann.GetPushMsg());
		assertEquals("Door", ann.GetModifyNode().sNodeName);

		// Filtering to type 1 on day 1 between 0:00 and 23:00 leaves only the 10:00 record.
		List<TAlarmPushInfor> day1 = records(ann, ann.AlarmRecordQuery("UMID0001", 1, time(1, 0), time(1, 23)));
		assertEquals(1, day1.size());
		assertEquals(10, day1.get(0).tAlarmTime.hour);
		List<TAlarmPushInfor> all = records(ann, ann.AlarmRecordQueryAll("UMID0001"));
		assertEquals(2, all.size());
		// Records list oldest first, so deleting the first leaves the day-2 record.
		assertEquals(0, ann.Client_AlarmRecordDelete(all.get(0).sAlarmId));
		assertEquals(2, records(ann, ann.AlarmRecordQueryAll("UMID0001")).get(0).tAlarmTime.day);
		assertEquals(0, ann.Client_AlarmRecordDeleteAll(1, "UMID0001"));
		// After deleting all records the query returns handle 0.
		assertEquals(0, ann.AlarmRecordQueryAll("UMID0001"));
	}

	@Test
	public void noPushWithoutPushChannelOrWhenTheClientDeclines() {
		PlayerClient ann = annWithDoor();
		ann.ARMSetAlarm("UMID0001", "1");
		assertTrue(CloudLists.deviceAlarm("UMID0001", 1, time(1, 10)));
		// Without a push notify param, an alarm queues nothing.
		assertEquals(0, ann.GetPushMsg());
		ann.ARMSetNotifyParam("UMID0001", 1, "push-token");
		// With the client-wide flag at 0 the alarm is still declined.
		ann.PlayerClient_SetClientAlarmNotifyParam(0);
		CloudLists.deviceAlarm("UMID0001", 1, time(1, 11));
		assertEquals(0, ann.GetPushMsg());
		ann.SetClientPush(false);
		// After push is switched off, deleting the folder removes the device, queues no update
		// push and drops its alarm history.
		ann.DelDevNode(list(ann, 0).get(0));
		assertEquals(0, ann.GetPushMsg());
		assertEquals(0, ann.AlarmRecordQueryAll("UMID0001"));
		// the device's next owner starts with none of ann's arming and history
		PlayerClient bob = account("bob", "pw-2", "");
		assertNotNull(bob.AddDevNodeEx(new TFileListNode(), 1, "Door", 1, 1009, "UMID0001", "admin", "", 0, 0));
		assertNull(bob.QueryArmInfo("UMID0001"));
		assertEquals(0, bob.AlarmRecordQueryAll("UMID0001"));
	}

	@Test
	public void systemMessagesNewestVersionAndVendors() {
		// A message for "" reaches every vendor, one for "other" is filtered out, and one for
		// "custom-a" is kept.
		CloudLists.publishMessage("", "Maintenance tonight");
		CloudLists.publishMessage("other", "Not for us");
		CloudLists.publishMessage("custom-a", "Hello");
		CloudLists.publishVersion(1, "2.1.0");
		PlayerClient client = new PlayerClient();
		// QueryNewVerInfo finds nothing until QueryNewVerInfoEx has named the server; that call
		// returns null itself because 2.1.0 is not newer than the current version.
		assertNull(client.QueryNewVerInfo(1, "2.0.9"));
		assertNull(client.QueryNewVerInfoEx(SERVER, PORT, 1, "2.1.0", "custom-a"));
		assertEquals("2.1.0", client.QueryNewVerInfo(1, "2.0.9").sNewVerNo);
		// No version was published for type 2.
		assertNull(client.QueryNewVerInfo(2, "1.0"));

		int list = client.Client_SMLQuerySysMsgList("custom-a");
		assertEquals(2, client.Client_SMLQueryMsgNum(list));
		// Messages come back in publish order after moving to the first.
		assertEquals(0, client.Client_SMLMoveFirstMsg(list));
		assertEquals("Maintenance tonight", client.Client_SMLGetNextMsg(list).sMsgText);
		assertEquals("Hello", client.Client_SMLGetNextMsg(list).sMsgText);
		assertNull(client.Client_SMLGetNextMsg(list));
		assertEquals(0, client.Client_SMLRelSysMsgList(list));

		PlayerClient ann = annWithDoor();
		// The vendor list holds one entry per vendor in add order, so index 2 is past its end and
		// gives null.
		ann.UMEye_AddDirectDev(list(ann, 0).get(0), "Yard", 2060, "yard.example", 34567, "admin", "", 1, 0);
		assertEquals(2, ann.GetQueryMnVendor());
		assertEquals(1009, ann.GetMnVendor(0).dwVendorId);
		assertEquals(2060, ann.GetMnVendor(1).dwVendorId);
		assertNull(ann.GetMnVendor(2));
	}

	@Test
	public void preSchoolFoodCurriculumBabyAndServerState() {
		// School data is published for ann only, so bob's food list handle is 0 and his baby info
		// is null.
		CloudLists.publishSchool("ann", "Mia", new String[] { "rice", "soup" }, new String[] { "music" });
		PlayerClient ann = account("ann", "pw-1", "ann@mail.example");
		assertTrue(ann.checkServerState());
		int foods = ann.preSchoolGetFoodList();
		assertEquals(0, ann.preSchoolGetFoodListMoveFirst(foods));
		assertEquals("rice", ann.preSchoolGetFoodListNext(foods).sFoodName);
		assertEquals("soup", ann.preSchoolGetFoodListNext(foods).sFoodName);
		assertNull(ann.preSchoolGetFoodListNext(foods));
		assertEquals(0, ann.preSchoolGetFoodListRelease(foods));
		int courses = ann.preSchoolGetCurriculumTable();
		assertEquals(0, ann.preSchoolGetCurriculumMoveFirst(courses));
		assertEquals("music", ann.preSchoolGetCurriculumNext(courses).sCourseName);
		assertNull(ann.preSchoolGetCurriculumNext(courses));
		assertEquals(0, ann.preSchoolGetCurriculumRelease(courses));
		assertEquals("Mia", ann.preSchoolGetBabyInfo().sBabyName);

		PlayerClient bob = account("bob", "pw-2", "bob@mail.example");
		assertEquals(0, bob.preSchoolGetFoodList());
		assertNull(bob.preSchoolGetBabyInfo());
	}

	@Test
	public void smartSwitchAnswersThroughTheListener() throws Exception {
		PlayerClient client = new PlayerClient();
		CountDownLatch called = new CountDownLatch(1);
		AtomicReference<String> got = new AtomicReference<String>();
		// The listener may run on another thread, so the latch and atomic reference carry its
		// answer back to the test.
		client.setSwitchCallBack((result, json) -> {
			got.set(result + " " + json);
			called.countDown();
		});
		// Before init, and again after stop, a request returns null.
		assertNull(client.SmartSwitchSendRequest("/light?on=1", 2));
		// Init fails with -1 until the switch server is registered in World.
		assertEquals(-1, client.initSmartSwitch("switch.example", 9000));
		World.addServer("switch.example", 9000);
		assertEquals(0, client.initSmartSwitch("switch.example", 9000));
		String json = client.SmartSwitchSendRequest("/light?on=1", 2);
		// The JSON reply echoes the request path.
		assertTrue(json.contains("\"request\":\"/light?on=1\""));
		assertTrue(called.await(5, TimeUnit.SECONDS));
		// The listener receives true followed by the same JSON that the call returned.
		assertEquals("true " + json, got.get());
		assertEquals(0, client.SmartSwitchStop());
		assertNull(client.SmartSwitchSendRequest("/light?on=0", 2));
		// A second stop returns -1.
		assertEquals(-1, client.SmartSwitchStop());
	}
}
