/*
 * Keeps the account side of the cloud service in static in-memory maps: device trees by user name,
 * sent security codes, an inbox per phone number or mail address, reset-password handles and list
 * cursors keyed by handle, while accounts and clients live in World; reset clears all of these and
 * CloudLists. Failing calls go through fail, which stores the code and its text on the client, so
 * CLTGetLastError and CLTGetLastErrorEx report them, and a not-found without a login becomes the
 * session error. Lists are opened with open, walked with first and next, and freed with close. A
 * tree edit pushes the node as it was (changed) before altering it, and after a successful edit
 * saved hands Servers the whole tree as tab-separated lines, one per node.
 */
package stubs;

import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TFileListNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cloud server's account services as the native client reaches them: the client
 * environment (start, stop, net state, log), the session's remaining calls (log out, disconnect,
 * destroy, last error, permissions), registration and passwords, and each account's device tree
 * (list, add, modify, delete nodes). Plain and in memory. CloudLists holds the rest:
 * sharing, groups, arming, push messages and alarm records, the catalogue, pre-school data and the
 * smart switch.
 */
public final class Cloud {
	/* error codes (CLTGetLastErrorEx) and their texts (CLTGetLastError, CLTGetMessage) */
	static final int ERR_SESSION = -1;
	static final int ERR_NO_USER = -2;
	static final int ERR_PASSWORD = -3;
	static final int ERR_USER_EXISTS = -4;
	static final int ERR_CODE = -5;
	static final int ERR_NOT_FOUND = -6;
	static final int ERR_ARGUMENT = -7;
	static final int ERR_DEV_OWNED = -8;
	private static final String[] TEXTS = { "", "not connected or not logged in", "no such user", "wrong password",
			"user exists", "wrong security code", "no such node or item", "bad argument",
			"the device is another account's" };

	/* the client environment */
	private static boolean envReady;
	private static String started;
	private static int netState = 2;
	private static final StringBuilder log = new StringBuilder();

	/* device trees by account user */
	static final Map<String, List<Node>> trees = new HashMap<String, List<Node>>();
	/* security codes by check id: {phone, code}; messages that reached a phone or a mailbox */
	private static final Map<Integer, String[]> codes = new HashMap<Integer, String[]>();
	private static final Map<String, String> inbox = new HashMap<String, String>();
	/* reset-password handles: server address */
	private static final Map<Integer, String> resetHandles = new HashMap<Integer, String>();
	/* list handles of all kinds */
	private static final Map<Integer, Cursor> cursors = new ConcurrentHashMap<Integer, Cursor>();

	private Cloud() {
	}

	static void reset() {
		envReady = false;
		started = null;
		netState = 2;
		log.setLength(0);
		trees.clear();
		codes.clear();
		inbox.clear();
		resetHandles.clear();
		cursors.clear();
		CloudLists.reset();
	}

	/** The last SMS or mail that reached a phone number or a mail address (the user's side), or null. */
	public static String inbox(String phoneOrMail) {
		return inbox.get(phoneOrMail);
	}

	// ---- the client environment

	public static int CLTInitClientEnv() {
		envReady = true;
		log("init");
		return 0;
	}

	public static int CLTStartClient(String server, int port) {
		if (!envReady || server == null || server.length() == 0) {
			return -1;
		}
		started = server + ":" + port;
		log("start " + started);
		return 0;
	}

	/** Stops the native client: its clients disconnect. */
	public static int CLTStopClient() {
		synchronized (World.class) {
			for (World.Client client : World.clients.values()) {
				client.connected = false;
				client.user = null;
			}
		}
		if (started == null) {
			return -1;
		}
		log("stop " + started);
		started = null;
		return 0;
	}

	public static int CLTUninitClientEnv() {
		if (!envReady) {
			return -1;
		}
		envReady = false;
		log("uninit");
		return 0;
	}

	/** 0 no network, 1 network changed, 2 network restored. */
	public static int CLTSetNetState(int state) {
		if (state < 0 || state > 2) {
			return -1;
		}
		netState = state;
		log("net " + state);
		return 0;
	}

	/** The log lines since the last call. */
	public static String CLTGetLogData(int logType) {
		String lines = log.toString();
		log.setLength(0);
		return lines;
	}

	public static int SetClientCode(String code) {
		if (code == null || code.length() == 0) {
			return -1;
		}
		log("code " + code);
		return 0;
	}

	public static int CLTSetCharset(int hClient, int charset) {
		if (World.client(hClient) == null) {
			return -1;
		}
		log("charset " + charset);
		return 0;
	}

	/** 0 not connected, 1 connected, 2 connecting (after a network change). */
	public static int QueryP2pServerConnState(int hClient) {
		World.Client client = World.client(hClient);
		if (netState == 0 || client == null || !client.connected) {
			return 0;
		}
		return netState == 1 ? 2 : 1;
	}

	private static void log(String line) {
		log.append(line).append('\n');
	}

	// ---- the session

	public static int CLTLogout(int hClient) {
		World.Client client = World.client(hClient);
		if (client == null) {
			return ERR_SESSION;
		}
		client.user = null;
		return 0;
	}

	public static int CLTDisconnectServer(int hClient) {
		World.Client client = World.client(hClient);
		if (client == null) {
			return ERR_SESSION;
		}
		client.connected = false;
		client.user = null;
		return 0;
	}

	public static int CLTDestroyClient(int hClient) {
		CloudLists.states.remove(hClient);
		synchronized (World.class) {
			return World.clients.remove(hClient) == null ? ERR_SESSION : 0;
		}
	}

	public static String CLTGetLastError(int hClient) {
		World.Client client = World.client(hClient);
		return client == null ? "" : client.lastError;
	}

	public static int CLTGetLastErrorEx(int hClient) {
		World.Client client = World.client(hClient);
		return client == null ? ERR_SESSION : client.lastErrorCode;
	}

	/** The text of a result code. */
	public static String CLTGetMessage(int hClient, int messageId) {
		return messageId <= 0 && -messageId < TEXTS.length ? TEXTS[-messageId] : "";
	}

	public static int GetLoginStatus(int hClient) {
		return Session.GetClientState(hClient);
	}

	/** Whether the client receives push messages. */
	public static boolean SetClientPush(int hClient, boolean receive) {
		CloudLists.State state = CloudLists.state(hClient);
		if (state == null) {
			return false;
		}
		state.receive = receive;
		return true;
	}

	/** An account has no global permission: only those on its own devices and on devices shared to it. */
	public static int CLTCheckGlobalPop(int hClient, int popId) {
		return user(hClient) != null ? 0 : fail(hClient, ERR_SESSION);
	}

	/** 1 for a node of the account's own tree or a device shared to it with that permission, else 0. */
	public static int CLTCheckDevPop(int hClient, TFileListNode node, int popId) {
		World.Account account = user(hClient);
		if (account == null) {
			return fail(hClient, ERR_SESSION);
		}
		if (node == null) {
			return 0;
		}
		if (find(account, node.dwNodeId) != null) {
			return 1;
		}
		return CloudLists.sharedPop(node.sDevId, account.user, popId) ? 1 : 0;
	}

	// ---- registration and passwords

	/** Sends a security code to the phone; a positive check id. */
	public static int CLTRequestSendSecurityCode(int hClient, String phone) {
		if (!connected(hClient)) {
			return fail(hClient, ERR_SESSION);
		}
		if (phone == null || phone.length() == 0) {
			return fail(hClient, ERR_ARGUMENT);
		}
		int checkId = World.newHandle();
		String code = String.format("%06d", checkId * 7919 % 1000000);
		codes.put(checkId, new String[] { phone, code });
		inbox.put(phone, code);
		return checkId;
	}

	public static int CLTRegisterBySecurityCode(int hClient, String user, String password, String code, int checkId,
			String deviceFlag) {
		if (!connected(hClient)) {
			return fail(hClient, ERR_SESSION);
		}
		String[] sent = codes.get(checkId);
		if (sent == null || !sent[1].equals(code)) {
			return fail(hClient, ERR_CODE);
		}
		int ret = register(hClient, user, password, "", sent[0]);
		if (ret == 0) {
			codes.remove(checkId);
		}
		return ret;
	}

	public static int CLTRegisterAccountByNoActive(int hClient, String clientId, int clientType, String user,
			String password, String email, String name, String phone) {
		if (!connected(hClient)) {
			return fail(hClient, ERR_SESSION);
		}
		return register(hClient, user, password, email, phone);
	}

	public static int CLTRegisterAccountByNoActiveV2(int hClient, String clientId, int clientType, String user,
			String password, String email, String name, String phone, String identityCard) {
		return CLTRegisterAccountByNoActive(hClient, clientId, clientType, user, password, email, name, phone);
	}

	/** The account's e-mail, "" for an unknown user. */
	public static String CLTQueryRegEmail(int hClient, String user) {
		World.Account account = connected(hClient) ? account(user) : null;
		return account == null ? "" : account.email;
	}

	public static int CLTSendResetPasswordEmail(int hClient, String user) {
		return connected(hClient) ? resetByMail(hClient, user) : fail(hClient, ERR_SESSION);
	}

	public static int CLTForgetPwd(int hClient, String user) {
		return connected(hClient) ? resetByMail(hClient, user) : fail(hClient, ERR_SESSION);
	}

	public static int CLTModifyUserPwd(int hClient, String user, String oldPassword, String newPassword) {
		if (!connected(hClient)) {
			return fail(hClient, ERR_SESSION);
		}
		World.Account account = account(user);
		if (account == null) {
			return fail(hClient, ERR_NO_USER);
		}
		if (!account.password.equals(oldPassword)) {
			return fail(hClient, ERR_PASSWORD);
		}
		if (newPassword == null || newPassword.length() == 0) {
			return fail(hClient, ERR_ARGUMENT);
		}
		account.password = newPassword;
		CloudLists.push(account, CloudLists.PUSH_PWD_MODIFIED, null, null);
		return 0;
	}

	/* the reset-password service, reached without a client */
	public static int createSendResetPWDHandle(String server, int port, String deviceFlag, String clientId) {
		if (!World.server(server, port)) {
			return 0;
		}
		int handle = World.newHandle();
		resetHandles.put(handle, server);
		return handle;
	}

	public static String queryRegEmailSendResetPWD(int handle, String user, String language) {
		World.Account account = resetHandles.containsKey(handle) ? account(user) : null;
		return account == null ? "" : account.email;
	}

	public static int SendResetPWD(int handle, String user, String language) {
		return resetHandles.containsKey(handle) ? resetByMail(0, user) : ERR_SESSION;
	}

	public static int destroySendResetPWDHandle(int handle) {
		return resetHandles.remove(handle) == null ? -1 : 0;
	}

	private static int register(int hClient, String user, String password, String email, String phone) {
		if (user == null || user.length() == 0 || password == null || password.length() == 0) {
			return fail(hClient, ERR_ARGUMENT);
		}
		synchronized (World.class) {
			if (World.accounts.containsKey(user)) {
				return fail(hClient, ERR_USER_EXISTS);
			}
			World.Account account = new World.Account();
			account.user = user;
			account.password = password;
			account.email = email == null ? "" : email;
			account.phone = phone == null ? "" : phone;
			World.accounts.put(user, account);
		}
		return 0;
	}

	/** Sets a new password and mails it to the account's address; 1 when sent. */
	private static int resetByMail(int hClient, String user) {
		World.Account account = account(user);
		if (account == null) {
			return fail(hClient, ERR_NO_USER);
		}
		if (account.email.length() == 0) {
			return fail(hClient, ERR_ARGUMENT);
		}
		account.password = "R" + World.newHandle();
		inbox.put(account.email, "New password: " + account.password);
		return 1;
	}

	// ---- the device tree

	public static int CLTDevListQuery(int hClient, int parentId) {
		World.Account account = user(hClient);
		if (account == null) {
			return 0;
		}
		List<Node> children = new ArrayList<Node>();
		for (Node node : tree(account)) {
			if (node.parent == parentId) {
				children.add(node);
			}
		}
		if (parentId == 0) {
			children.addAll(CloudLists.sharedWith(account));
		}
		return open(children);
	}

	public static int CLTDevListMoveFirst(int hClient, int list) {
		return first(list);
	}

	public static TFileListNode CLTDevListGetNextDevNode(int hClient, int list, TFileListNode holder) {
		Node node = (Node) next(list);
		if (node == null) {
			return null;
		}
		fill(holder, node);
		return holder;
	}

	public static int CLTDevListRelease(int hClient, int list) {
		return close(list);
	}

	/** The details of a node of the account's tree, or of a device shared to it (as its list shows it). */
	public static TDevNodeInfor CLTQueryDevNodeInfo(int hClient, TFileListNode tnode, TDevNodeInfor info) {
		World.Account account = user(hClient);
		Node node = account == null || tnode == null ? null : find(account, tnode.dwNodeId);
		for (Node shared : node == null && account != null ? CloudLists.sharedWith(account) : new ArrayList<Node>()) {
			if (shared.id == tnode.dwNodeId) {
				node = shared;
			}
		}
		if (node == null) {
			return null;
		}
		info.iNodeType = node.type;
		info.iChNo = node.channel;
		info.iConnMode = node.connMode;
		info.dwVendorId = node.vendor;
		info.pDevId = node.devId;
		info.pAddress = node.address;
		info.devport = node.port;
		info.pDevUser = node.devUser;
		info.pDevPwd = node.devPassword;
		info.sNodeName = node.name;
		info.devicetype = node.devType;
		info.streamtype = node.stream;
		return info;
	}

	/** Adds a node; the new node's id, or null. A folder has type 0. */
	public static String CLTAddDevNode(int hClient, TFileListNode parent, int type, String name, int connMode,
			int vendor, String devId, String devPassword, int channel) {
		return id(add(hClient, parent, type, name, connMode, vendor, devId, null, 0, "", devPassword, channel, 0, 0));
	}

	public static String CLTAddDevNodeEx(int hClient, TFileListNode parent, int type, String name, int connMode,
			int vendor, String devId, String devUser, String devPassword, int channel, int stream) {
		return id(add(hClient, parent, type, name, connMode, vendor, devId, null, 0, devUser, devPassword, channel,
				stream, 0));
	}

	public static String CLTAddDevNodeExEx(int hClient, TFileListNode parent, int type, String name, int connMode,
			int vendor, String devId, String address, int port, String devUser, String devPassword, int channel,
			int stream, int devType) {
		return id(add(hClient, parent, type, name, connMode, vendor, devId, address, port, devUser, devPassword,
				channel, stream, devType));
	}

	/* node types: 1 device (DVR), 2 camera (a channel); connect modes: 0 by address, 1 by id (cloud) */
	public static int CLTAddP2pCloudDev(int hClient, TFileListNode parent, String name, String devId, String devUser,
			String devPassword, int channel, int stream) {
		return result(add(hClient, parent, 1, name, 1, 0, devId, null, 0, devUser, devPassword, channel, stream, 0));
	}

	public static int CLTAddP2pCloudCamera(int hClient, TFileListNode parent, String name, String devId,
			String devUser, String devPassword, int channel, int stream) {
		return result(add(hClient, parent, 2, name, 1, 0, devId, null, 0, devUser, devPassword, channel, stream, 0));
	}

	public static int CLTAddDirectDev(int hClient, TFileListNode parent, String name, int vendor, String address,
			int port, String devUser, String devPassword, int channel, int stream) {
		return result(add(hClient, parent, 1, name, 0, vendor, "", address, port, devUser, devPassword, channel,
				stream, 0));
	}

	public static int CLTAddDirectCamera(int hClient, TFileListNode parent, String name, int vendor, String address,
			int port, String devUser, String devPassword, int channel, int stream) {
		return result(add(hClient, parent, 2, name, 0, vendor, "", address, port, devUser, devPassword, channel,
				stream, 0));
	}

	public static int CLTModifyNodeName(int hClient, TFileListNode tnode, String name) {
		Node node = node(hClient, tnode);
		if (node == null) {
			return fail(hClient, ERR_NOT_FOUND);
		}
		if (name == null || name.length() == 0) {
			return fail(hClient, ERR_ARGUMENT);
		}
		changed(hClient, node);
		node.name = name;
		return saved(hClient, 0);
	}

	public static int CLTModifyDirectCamera(int hClient, TFileListNode tnode, String name, int vendor, String address,
			int port, String devUser, String devPassword, int channel, int modStream, int stream) {
		Node node = node(hClient, tnode);
		if (node == null) {
			return fail(hClient, ERR_NOT_FOUND);
		}
		changed(hClient, node);
		node.channel = channel;
		return saved(hClient, modify(node, name, vendor, node.devId, address, port, devUser, devPassword, modStream, stream));
	}

	public static int CLTModifyDirectDev(int hClient, TFileListNode tnode, String name, int vendor, String address,
			int port, String devUser, String devPassword, int modStream, int stream) {
		Node node = node(hClient, tnode);
		if (node == null) {
			return fail(hClient, ERR_NOT_FOUND);
		}
		changed(hClient, node);
		return saved(hClient, modify(node, name, vendor, node.devId, address, port, devUser, devPassword, modStream, stream));
	}

	public static int CLTModifyP2pCloudDev(int hClient, TFileListNode tnode, String name, String devId,
			String devUser, String devPassword, int modStream, int stream) {
		Node node = node(hClient, tnode);
		if (node == null) {
			return fail(hClient, ERR_NOT_FOUND);
		}
		changed(hClient, node);
		return saved(hClient, modify(node, name, node.vendor, devId, node.address, node.port, devUser, devPassword, modStream,
				stream));
	}

	public static int CLTModifyP2pCloudCamera(int hClient, TFileListNode tnode, String name, String devId,
			String devUser, String devPassword, int channel, int modStream, int stream) {
		Node node = node(hClient, tnode);
		if (node == null) {
			return fail(hClient, ERR_NOT_FOUND);
		}
		changed(hClient, node);
		node.channel = channel;
		return saved(hClient, modify(node, name, node.vendor, devId, node.address, node.port, devUser, devPassword, modStream,
				stream));
	}

	public static int CLTModifyDevNodeInfo(int hClient, TFileListNode tnode, TDevNodeInfor info) {
		Node node = node(hClient, tnode);
		if (node == null) {
			return fail(hClient, ERR_NOT_FOUND);
		}
		if (info == null) {
			return fail(hClient, ERR_ARGUMENT);
		}
		changed(hClient, node);
		node.type = info.iNodeType;
		node.channel = info.iChNo;
		node.connMode = info.iConnMode;
		node.devType = info.devicetype;
		return saved(hClient, modify(node, info.sNodeName, info.dwVendorId, info.pDevId, info.pAddress, info.devport,
				info.pDevUser, info.pDevPwd, 1, info.streamtype));
	}

	/** Changes the device password stored with each of the account's nodes of that device. */
	public static int CLTModifyDevPwd(int hClient, String devId, String oldPassword, String newPassword) {
		List<Node> nodes = nodesOf(hClient, devId);
		if (nodes.isEmpty()) {
			return fail(hClient, ERR_NOT_FOUND);
		}
		for (Node node : nodes) {
			if (!node.devPassword.equals(oldPassword == null ? "" : oldPassword)) {
				return fail(hClient, ERR_PASSWORD);
			}
		}
		for (Node node : nodes) {
			node.devPassword = newPassword == null ? "" : newPassword;
		}
		return 0;
	}

	public static int CLTCoordinateSetDevCoor(int hClient, String devId, int longitude, int latitude) {
		List<Node> nodes = nodesOf(hClient, devId);
		for (Node node : nodes) {
			node.hasCoordinates = true;
			node.longitude = longitude;
			node.latitude = latitude;
		}
		return nodes.isEmpty() ? fail(hClient, ERR_NOT_FOUND) : 0;
	}

	public static int CLTCoordinateDelDevCoor(int hClient, String devId) {
		List<Node> nodes = nodesOf(hClient, devId);
		for (Node node : nodes) {
			node.hasCoordinates = false;
			node.longitude = 0;
			node.latitude = 0;
		}
		return nodes.isEmpty() ? fail(hClient, ERR_NOT_FOUND) : 0;
	}

	/** Deletes a node with everything under it. */
	public static int CLTDelDevNode(int hClient, TFileListNode tnode) {
		Node node = node(hClient, tnode);
		if (node == null) {
			return fail(hClient, ERR_NOT_FOUND);
		}
		List<Node> tree = tree(user(hClient));
		List<Integer> gone = new ArrayList<Integer>();
		gone.add(node.id);
		for (int i = 0; i < gone.size(); i++) {
			for (Node child : tree) {
				if (child.parent == gone.get(i)) {
					gone.add(child.id);
				}
			}
		}
		List<String> devIds = new ArrayList<String>();
		for (Node n : tree) {
			if (gone.contains(n.id) && n.devId.length() > 0) {
				devIds.add(n.devId);
			}
		}
		tree.removeIf(n -> gone.contains(n.id));
		for (String devId : devIds) {
			if (nodesOf(hClient, devId).isEmpty() && !ownedElsewhere(user(hClient), devId)) {
				CloudLists.deviceGone(devId);
			}
		}
		CloudLists.push(user(hClient), CloudLists.PUSH_DEL_NODE, node.copy(), null);
		return saved(hClient, 0);
	}

	/** A node of the account's tree by its id, or null. */
	static Node find(World.Account account, int id) {
		for (Node node : tree(account)) {
			if (node.id == id) {
				return node;
			}
		}
		return null;
	}

	/** The account's device nodes of a device id. */
	static List<Node> nodesOf(int hClient, String devId) {
		List<Node> nodes = new ArrayList<Node>();
		World.Account account = user(hClient);
		if (account != null && devId != null && devId.length() > 0) {
			for (Node node : tree(account)) {
				if (devId.equals(node.devId)) {
					nodes.add(node);
				}
			}
		}
		return nodes;
	}

	static List<Node> tree(World.Account account) {
		List<Node> tree = trees.get(account.user);
		if (tree == null) {
			tree = new ArrayList<Node>();
			trees.put(account.user, tree);
		}
		return tree;
	}

	private static Object add(int hClient, TFileListNode tparent, int type, String name, int connMode, int vendor,
			String devId, String address, int port, String devUser, String devPassword, int channel, int stream,
			int devType) {
		World.Account account = user(hClient);
		if (account == null) {
			return fail(hClient, ERR_SESSION);
		}
		Node parent = tparent == null || tparent.dwNodeId == 0 ? null : find(account, tparent.dwNodeId);
		if (tparent != null && tparent.dwNodeId != 0 && parent == null) {
			return fail(hClient, ERR_NOT_FOUND);
		}
		// a folder holds anything; a device holds its cameras
		boolean fits = parent == null || parent.type == 0 || (parent.type == 1 && type == 2);
		boolean named = name != null && name.length() > 0;
		boolean located = type == 0 || !empty(devId) || !empty(address);
		if (!fits || !named || !located) {
			return fail(hClient, ERR_ARGUMENT);
		}
		if (!empty(devId) && ownedElsewhere(account, devId)) {
			return fail(hClient, ERR_DEV_OWNED);
		}
		Node node = new Node();
		node.id = World.newHandle();
		node.parent = parent == null ? 0 : parent.id;
		node.type = type;
		node.connMode = connMode;
		node.channel = channel;
		modify(node, name, vendor, devId, address, port, devUser, devPassword, 1, stream);
		node.devType = devType;
		tree(account).add(node);
		saved(hClient, 0);
		return node;
	}

	/** Whether a device id is in another account's tree: its owner shares it instead. */
	private static boolean ownedElsewhere(World.Account account, String devId) {
		for (Map.Entry<String, List<Node>> tree : trees.entrySet()) {
			if (tree.getKey().equals(account.user)) {
				continue;
			}
			for (Node node : tree.getValue()) {
				if (node.type != 0 && devId.equals(node.devId)) {
					return true;
				}
			}
		}
		return false;
	}

	private static int modify(Node node, String name, int vendor, String devId, String address, int port,
			String devUser, String devPassword, int modStream, int stream) {
		if (name != null && name.length() > 0) {
			node.name = name;
		}
		node.vendor = vendor;
		node.devId = devId == null ? "" : devId;
		node.address = empty(address) ? "" : address;
		node.port = port;
		node.devUser = devUser == null ? "" : devUser;
		node.devPassword = devPassword == null ? "" : devPassword;
		if (modStream != 0) {
			node.stream = stream;
		}
		return 0;
	}

	/** After a change: the account's clients in save mode 1 keep their copy of the list, a line a node. */
	private static int saved(int hClient, int ret) {
		World.Account account = user(hClient);
		if (ret == 0 && account != null) {
			StringBuilder list = new StringBuilder();
			for (Node node : tree(account)) {
				list.append(node.id + "\t" + node.parent + "\t" + node.type + "\t" + node.name + "\t" + node.devId + "\t"
						+ node.address + "\t" + node.port + "\n");
			}
			Servers.listChanged(account, list.toString().getBytes(StandardCharsets.UTF_8));
		}
		return ret;
	}

	/** Before a change: the account's clients get the node as it was. */
	private static void changed(int hClient, Node node) {
		CloudLists.push(user(hClient), CloudLists.PUSH_UPDATE_NODE, node.copy(), null);
	}

	private static Node node(int hClient, TFileListNode tnode) {
		World.Account account = user(hClient);
		return account == null || tnode == null ? null : find(account, tnode.dwNodeId);
	}

	static void fill(TFileListNode holder, Node node) {
		holder.dwNodeId = node.id;
		holder.dwParentNodeId = node.parent;
		holder.iNodeType = node.type;
		holder.sNodeName = node.name;
		holder.sDevId = node.devId;
		holder.usVendorId = node.vendor;
		holder.iConnMode = node.connMode;
		// online only when the device is on the network (World.addDevice)
		World.Device device = node.type == 0 ? null : node.devId.length() > 0 ? World.deviceById(node.devId)
				: World.deviceByAddress(node.address, node.port);
		holder.ucDevState = device != null ? 1 : 0;
		holder.ucIfArming = CloudLists.armed(node.devId) ? 1 : 0;
		holder.ucIfLongLat = node.hasCoordinates ? 1 : 0;
		holder.dwLongitude = node.longitude;
		holder.dwLatitude = node.latitude;
		List<String> pops = CloudLists.split(node.pops);
		holder.iDevPopNum = pops.size();
		for (int i = 0; i < pops.size() && i < holder.ucDevPopTable.length; i++) {
			holder.ucDevPopTable[i] = (byte) Integer.parseInt(pops.get(i));
		}
	}

	private static String id(Object added) {
		return added instanceof Node ? String.valueOf(((Node) added).id) : null;
	}

	private static int result(Object added) {
		return added instanceof Node ? 0 : (Integer) added;
	}

	// ---- helpers

	/** The account logged in on a client, or null. */
	static World.Account user(int hClient) {
		World.Client client = World.client(hClient);
		return client != null && client.connected ? client.user : null;
	}

	static boolean connected(int hClient) {
		World.Client client = World.client(hClient);
		return client != null && client.connected;
	}

	static World.Account account(String user) {
		synchronized (World.class) {
			return user == null ? null : World.accounts.get(user);
		}
	}

	/** Records the error on the client and returns its code; not found without a login is the missing login. */
	static int fail(int hClient, int code) {
		World.Client client = World.client(hClient);
		code = code == ERR_NOT_FOUND && user(hClient) == null ? ERR_SESSION : code;
		if (client != null) {
			client.lastErrorCode = code;
			client.lastError = TEXTS[-code];
		}
		return code;
	}

	static boolean empty(String s) {
		return s == null || s.length() == 0 || "null".equals(s);
	}

	static int open(List<?> items) {
		int handle = World.newHandle();
		cursors.put(handle, new Cursor(items));
		return handle;
	}

	static int first(int list) {
		Cursor cursor = cursors.get(list);
		if (cursor == null) {
			return -1;
		}
		cursor.position = 0;
		return 0;
	}

	static Object next(int list) {
		Cursor cursor = cursors.get(list);
		return cursor == null || cursor.position >= cursor.items.size() ? null : cursor.items.get(cursor.position++);
	}

	static int size(int list) {
		Cursor cursor = cursors.get(list);
		return cursor == null ? 0 : cursor.items.size();
	}

	static int close(int list) {
		return cursors.remove(list) == null ? -1 : 0;
	}

	/** A node of an account's device tree. */
	static final class Node implements Cloneable {
		int id;
		int parent;
		int type;
		String name = "";
		int connMode;
		int vendor;
		String devId = "";
		String address = "";
		int port;
		String devUser = "";
		String devPassword = "";
		int channel;
		int stream;
		int devType;
		boolean hasCoordinates;
		int longitude;
		int latitude;
		/* the permissions given on a device shared to the account listing it; null on its own nodes */
		String pops;

		Node copy() {
			try {
				return (Node) clone();
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** An open list: its items and the walk's position. */
	private static final class Cursor {
		final List<?> items;
		int position;

		Cursor(List<?> items) {
			this.items = items;
		}
	}
}
