/*
 * Exercises PlayerClient's account side against the cloud server in World: starting and stopping
 * the client environment, registration, login and logout, password recovery and the tree of
 * folders and devices. setUp clears World, adds the server and zeroes the static
 * PlayerClient.ClientID and NewAllStreamParser.hMonClient; tearDown clears the static vendor flags
 * and save directory a test can set, so they do not reach the next test. account registers and
 * logs in, and list walks a DevListQuery handle in the order the list calls need: MoveFirst,
 * GetNextNode until null, then DevListRelease. Codes seen: 1 or 0 for success, -3 a refused user
 * or password, -2 an unknown server, -4 a taken name, -5 a wrong code, -6 an unknown node or
 * device, -7 no mail address.
 */
package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TFileListNode;
import com.Player.Source.TLoginParam;
import com.stream.NewAllStreamParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Cloud;
import stubs.World;

/** The client environment, session, registration and device tree through PlayerClient, on the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerClientAccountTest {
	static final String SERVER = "cloud.example";
	static final int PORT = 8300;

	@Before
	public void setUp() {
		World.reset();
		World.addServer(SERVER, PORT);
		PlayerClient.ClientID = 0;
		NewAllStreamParser.hMonClient = 0;
	}

	@After
	public void tearDown() {
		NewAllStreamParser.SetVendorClientFlag("", "");
		NewAllStreamParser.SetSaveDirName("");
	}

	/** Registers an account and logs in with it. */
	static PlayerClient account(String user, String password, String email) {
		PlayerClient client = new PlayerClient();
		// The user and password given here are the ones LoginEx uses once the account exists.
		client.InitParam(SERVER, PORT, user, password, "phone-1", new TLoginParam());
		// 0 means registered; a taken name would give -4.
		assertEquals(0, client.RegisterAccountByNoActive("app-1", 1, user, password, email, user, "5550100"));
		assertEquals(1, client.LoginEx());
		return client;
	}

	/** The nodes under a parent, by a walk of the device list. */
	static List<TFileListNode> list(PlayerClient client, int parentId) {
		// A nonzero handle to the children of parentId; 0 lists the top level, where folders added
		// under a blank node appear.
		int list = client.DevListQuery(parentId);
		assertNotEquals(0, list);
		client.DevListMoveFirst(list);
		List<TFileListNode> nodes = new ArrayList<TFileListNode>();
		// GetNextNode returns null after the last node, which ends the walk.
		for (TFileListNode node; (node = client.DevListGetNextNode(list)) != null;) {
			nodes.add(node);
		}
		// Release returns 0; the handle is not used after it.
		assertEquals(0, client.DevListRelease(list));
		return nodes;
	}

	@Test
	public void clientEnvironmentStartsTakesOptionsAndStops() {
		PlayerClient client = new PlayerClient();
		client.SetSaveMode(0);
		client.SetSaveDirName("lists");
		client.SetVendorClientFlag("vendor-a", "custom-a");
		client.SetMD5Flag(false);
		// Options are set before CLTStartClient; of them only the client code shows in the log
		// below, and the custom flag shows in sClientCustomFlag.
		client.SetClientCode("code-7");
		assertEquals(0, client.CLTStartClient(SERVER, PORT));
		assertTrue(client.InitParam(SERVER, PORT));
		assertEquals(0, client.SetCharset(1));
		assertEquals(1, client.QueryP2pServerConnState());
		client.CLTSetNetState(0);
		assertEquals(0, client.QueryP2pServerConnState());
		client.CLTSetNetState(1);
		assertEquals(2, client.QueryP2pServerConnState());
		client.CLTSetNetState(2);
		// The connection state follows the net state: 0 gives 0, 1 gives 2, 2 gives 1, the same
		// value as before any CLTSetNetState.
		assertEquals(1, client.QueryP2pServerConnState());
		assertEquals("custom-a", NewAllStreamParser.sClientCustomFlag);
		client.CLTStopClient();
		assertEquals(0, client.QueryP2pServerConnState());
		// The log lists the calls in order, one per line, with uninit before stop; reading it with
		// 0 empties it, so the second read is the empty string.
		assertEquals("init\ncode code-7\nstart cloud.example:8300\ncharset 1\nnet 0\nnet 1\nnet 2\nuninit\n"
				+ "stop cloud.example:8300\n", client.CLTGetLogData(0));
		assertEquals("", client.CLTGetLogData(0));
	}

	@Test
	public void loginSessionPermissionsLogoutAndRelease() throws InterruptedException {
		PlayerClient client = account("ann", "pw-1", "ann@mail.example");
		assertTrue(client.IsLogin());
		// 3 is the logged-in state; after Logout ClientGetState gives 2, and after Realse -111.
		assertEquals(3, client.GetLoginStatus());
		assertEquals(1, client.QueryP2pServerConnState());
		// no global permission: an account's rights are on its own devices and on those shared to it
		assertEquals(0, client.QueryUserGlobalPopIfExist(PlayerClient.NPC_D_MPI_MON_USER_POP_PTZ));
		assertEquals(0, client.CheckPoporNot(null, PlayerClient.NPC_D_MPI_MON_USER_POP_PTZ));
		assertTrue(client.SetClientPush(true));

		assertEquals(0, client.Logout());
		assertFalse(client.IsLogin());
		assertEquals(2, client.ClientGetState());
		// After logout permission checks return -1 and set the last error that GetLastError and
		// GetMessage both report.
		assertEquals(-1, client.CheckPoporNot(null, PlayerClient.NPC_D_MPI_MON_USER_POP_PTZ));
		assertEquals(-1, client.GetLastErrorEx());
		assertEquals("not connected or not logged in", client.GetLastError());
		assertEquals(-1, client.EMPDevEmpower("UMID0001", "61", "bob"));
		assertEquals(client.GetLastError(), client.GetMessage(client.GetLastErrorEx()));

		client.Realse();
		// Realse disconnects in the background; polling isDisConnecting waits for it to end before
		// the state is read.
		while (client.Newstreamparser.isDisConnecting) {
			Thread.sleep(10);
		}
		assertEquals(-111, client.ClientGetState());
	}

	@Test
	public void wrongPasswordAndUnknownUserAreRefused() {
		account("ann", "pw-1", "ann@mail.example");
		PlayerClient other = new PlayerClient();
		other.InitParam(SERVER, PORT, "ann", "wrong", "phone-2", new TLoginParam());
		assertEquals(-3, other.LoginEx());
		assertFalse(other.IsLogin());
		assertEquals(-3, other.GetLastErrorEx());
		other.InitParam(SERVER, PORT, "nobody", "pw-1", "phone-2", new TLoginParam());
		// A wrong password and an unknown user both give -3, so the code cannot tell them apart;
		// an unreachable server gives -2.
		assertEquals(-3, other.LoginEx());
		other.InitParam("wrong.server", 1, "ann", "pw-1", "phone-2", new TLoginParam());
		assertEquals(-2, other.LoginEx());
		other.InitParam(SERVER, PORT, "ann", "pw-1", "phone-2", new TLoginParam());
		// The same client logs in once given the right details, so the failed attempts do not
		// block a later one.
		assertEquals(1, other.LoginEx());
	}

	@Test
	public void registerRecoverAndChangePassword() {
		PlayerClient client = new PlayerClient();
		client.InitParam(SERVER, PORT, "bob", "pw-1", "phone-1", new TLoginParam());
		assertEquals(1, client.RequestSendSecurityCode("5550111"));
		// The security code is read from the inbox of the number it was sent to.
		assertEquals(0, client.RegisterBySecurityCode("bob", "pw-1", Cloud.inbox("5550111"), "phone-1"));
		assertEquals(0, client.RegisterAccountByNoActiveV2("app-1", 1, "carl", "pw-2", "carl@mail.example", "Carl",
				"5550112", "ID-1"));
		assertEquals("carl@mail.example", client.QueryRegEmail("carl"));
		// An unknown server gives the empty string, as an unknown user does.
		assertEquals("", client.QueryRegEmailEx("wrong.server", 1, "carl", "phone-1"));
		assertEquals("carl@mail.example", client.QueryRegEmailEx(SERVER, PORT, "carl", "phone-1"));
		assertEquals(1, client.SendResetPasswordEmailEx(SERVER, PORT, "carl", "phone-1", "en"));
		client.destroySendResetPWDHandle();
		assertEquals(1, client.CLTForgetPwd(SERVER, PORT, "carl"));
		// The mail starts with a fixed prefix; what follows is the new password.
		String reset = Cloud.inbox("carl@mail.example").substring("New password: ".length());
		// ModifyUserPwd needs the current password, here the mailed one.
		assertEquals(0, client.ModifyUserPwd("carl", reset, "pw-3"));

		client.InitParam(SERVER, PORT, "carl", reset, "phone-1", new TLoginParam());
		// The mailed password stops working once it is changed: -3.
		assertEquals(-3, client.LoginEx());
		client.InitParam(SERVER, PORT, "carl", "pw-3", "phone-1", new TLoginParam());
		assertEquals(1, client.LoginEx());
		client.InitParam(SERVER, PORT, "bob", "pw-1", "phone-1", new TLoginParam());
		// The account registered by security code logs in with the password given when
		// registering.
		assertEquals(1, client.LoginEx());
	}

	@Test
	public void registrationRefusesWrongCodeTakenNameAndWrongOldPassword() {
		PlayerClient client = new PlayerClient();
		client.InitParam(SERVER, PORT, "bob", "pw-1", "phone-1", new TLoginParam());
		assertEquals(1, client.RequestSendSecurityCode("5550111"));
		// Picks a code that differs from the one sent, whatever that is.
		String wrong = Cloud.inbox("5550111").equals("000000") ? "000001" : "000000";
		assertEquals(-5, client.RegisterBySecurityCode("bob", "pw-1", wrong, "phone-1"));
		assertEquals(0, client.RegisterAccountByNoActive("app-1", 1, "bob", "pw-1", "", "Bob", "5550111"));
		// The name registers once; a second registration is refused with -4 whatever the password.
		assertEquals(-4, client.RegisterAccountByNoActive("app-1", 1, "bob", "pw-9", "", "Bob", "5550111"));
		assertEquals("", client.QueryRegEmail("nobody"));
		// A wrong old password gives -3, which also becomes the last error.
		assertEquals(-3, client.ModifyUserPwd("bob", "pw-9", "pw-2"));
		assertEquals(-3, client.GetLastErrorEx());
		// no mail address: no reset mail
		assertEquals(-7, client.CLTForgetPwd(SERVER, PORT, "bob"));
	}

	@Test
	public void listWalksTheTreeAndReadsConnectionInfo() {
		// This device is in World, so its node shows online (ucDevState 1); the address-only node
		// below has no World device and shows 0.
		World.addDevice("UMID0001", null, 0);
		PlayerClient client = account("ann", "pw-1", "ann@mail.example");
		// A blank node as parent puts the folder at the top level, where list(client, 0) finds it.
		assertEquals(1, client.AddFileFoldNode(new TFileListNode(), "Home"));
		TFileListNode home = list(client, 0).get(0);
		assertEquals("Home", home.sNodeName);
		// Its id, user, password and stream 1 are read back below through QueryDevNodeInfo.
		assertNotNull(client.AddDevNodeExEx(home, 1, "Door", 1, 1009, "UMID0001", null, 0, "admin", "pw", 0, 1, 0));
		// Added by address and port with vendor 2060, all read back below.
		assertEquals(0, client.UMEye_AddDirectDev(home, "Yard", 2060, "yard.example", 34567, "admin", "", 4, 0));

		List<TFileListNode> devices = list(client, home.dwNodeId);
		// Nodes come back in the order they were added.
		assertEquals(2, devices.size());
		TFileListNode door = devices.get(0);
		assertEquals("Door", door.sNodeName);
		assertEquals("UMID0001", door.sDevId);
		assertEquals(home.dwNodeId, door.dwParentNodeId);
		assertEquals(1, door.ucDevState);
		assertEquals(0, devices.get(1).ucDevState);
		TDevNodeInfor info = client.QueryDevNodeInfo(door);
		assertEquals("UMID0001", info.pDevId);
		assertEquals("admin", info.pDevUser);
		assertEquals("pw", info.pDevPwd);
		assertEquals(1, info.streamtype);
		TDevNodeInfor yard = client.QueryDevNodeInfo(devices.get(1));
		assertEquals("yard.example", yard.pAddress);
		assertEquals(34567, yard.devport);
		assertEquals(2060, yard.dwVendorId);
	}

	@Test
	public void addModifyAndDeleteShowInTheNextList() {
		PlayerClient client = account("ann", "pw-1", "ann@mail.example");
		assertEquals(1, client.AddFileFoldNode(new TFileListNode(), "Home"));
		TFileListNode home = list(client, 0).get(0);
		assertNotNull(client.AddDevNode(home, 1, "Door", "UMID0001", "pw", 0));
		assertEquals(0, client.UMEye_AddP2pCloudDev(home, "Yard", "UMID0002", "admin", "", 0, 0));
		TFileListNode door = list(client, home.dwNodeId).get(0);
		TFileListNode yard = list(client, home.dwNodeId).get(1);

		assertEquals(0, client.ModifyNodeName(door, "Front door"));
		// Changes the device id as well as the name: later lists show UMID0003.
		assertEquals(0, client.UMEye_ModifyP2pCloudDev(door, "Front door", "UMID0003", "admin", "pw", 1, 1));
		assertEquals(0, client.Client_ModifyDevPwd("UMID0003", "pw", "pw-2"));
		// Longitude 120 and latitude 30 set ucIfLongLat to 1 in the list; CoordinateDelDevCoor
		// clears it again.
		assertEquals(0, client.CoordinateSetDevCoor("UMID0003", 120, 30));
		TDevNodeInfor info = client.QueryDevNodeInfo(yard);
		info.sNodeName = "Garden";
		info.iChNo = 2;
		// The edited copy of the node's info is written back; its name and channel show in later
		// reads.
		assertEquals(0, client.ModifyDevNodeInfo(yard, info));
		assertEquals("Garden", list(client, home.dwNodeId).get(1).sNodeName);
		assertEquals(2, client.QueryDevNodeInfo(yard).iChNo);
		assertEquals(0, client.DelDevNode(yard));

		List<TFileListNode> devices = list(client, home.dwNodeId);
		assertEquals(1, devices.size());
		assertEquals("Front door", devices.get(0).sNodeName);
		assertEquals("UMID0003", devices.get(0).sDevId);
		// UMID0003 is not in World, so the node is offline.
		assertEquals(0, devices.get(0).ucDevState);
		assertEquals(1, devices.get(0).ucIfLongLat);
		assertEquals(120, devices.get(0).dwLongitude);
		assertEquals("pw-2", client.QueryDevNodeInfo(door).pDevPwd);
		assertEquals(0, client.CoordinateDelDevCoor("UMID0003"));
		assertEquals(0, list(client, home.dwNodeId).get(0).ucIfLongLat);

		// Deleting the folder also removes its devices, so the door node's info is gone.
		assertEquals(0, client.DelDevNode(home));
		assertTrue(list(client, 0).isEmpty());
		assertNull(client.QueryDevNodeInfo(door));
	}

	@Test
	public void nodeCallsLogInAgainAndRefuseWhatIsNotThere() {
		PlayerClient client = account("ann", "pw-1", "ann@mail.example");
		client.Logout();
		// Node calls after Logout log in again with the stored details, so the folder is still
		// added.
		assertEquals(1, client.AddFileFoldNode(new TFileListNode(), "Home"));
		TFileListNode home = list(client, 0).get(0);
		TFileListNode unknown = new TFileListNode();
		unknown.dwNodeId = 999999;
		assertNull(client.AddDevNode(unknown, 1, "Door", "UMID0001", "pw", 0));
		// An unknown parent or an empty device id gives null.
		assertNull(client.AddDevNode(home, 1, "Door", "", "pw", 0));
		// -6 for a node or device that does not exist.
		assertEquals(-6, client.DelDevNode(unknown));
		assertEquals(-6, client.Client_ModifyDevPwd("UMID0009", "", "x"));
		assertNotNull(client.AddDevNode(home, 1, "Door", "UMID0001", "pw", 0));
		// The device's stored password is pw, so a wrong old one is refused with -3.
		assertEquals(-3, client.Client_ModifyDevPwd("UMID0001", "wrong", "x"));

		client.Logout();
		client.InitParam(SERVER, PORT, "ann", "wrong", "phone-1", new TLoginParam());
		// With a wrong stored password the automatic login fails and the call returns its -3.
		assertEquals(-3, client.ModifyNodeName(home, "House"));
		client.InitParam(SERVER, PORT, "ann", "pw-1", "phone-1", new TLoginParam());
		assertEquals(1, client.LoginEx());
		// The rename was refused, so the folder keeps its name.
		assertEquals("Home", list(client, 0).get(0).sNodeName);
	}
}
