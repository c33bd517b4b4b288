package stubs;

import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TFileOpOrder;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native library's server clients: the alarm push server sessions, the port
 * mapping (DNP) servers, whose local ports reach the mapped device at the local host (Session), the
 * relay client created without login (RTSCreateClientEx), connected at once where its server
 * is, and the file orders through which the native client, in save mode 1, has the app keep its
 * copy of the account's device list in a file (SFI*). Plain and in memory; emptied by World.reset().
 */
public final class Servers {
	/* state of a running alarm or port server session */
	static final int CONNECTED = 1;
	static final int NONE = 0;
	/* first local port the port servers hand out */
	static final int FIRST_PORT = 20000;

	static final Map<Integer, AlarmSession> alarmSessions = new HashMap<Integer, AlarmSession>();
	static final Map<Integer, Map<Integer, Mapping>> portServers = new HashMap<Integer, Map<Integer, Mapping>>();
	static int lastPort;
	static final ArrayDeque<Order> fileOrders = new ArrayDeque<Order>();
	/* orders not yet answered, by request id */
	static final Map<Integer, Order> fileRequests = new HashMap<Integer, Order>();

	private Servers() {
	}

	static synchronized void reset() {
		alarmSessions.clear();
		portServers.clear();
		lastPort = FIRST_PORT - 1;
		fileOrders.clear();
		fileRequests.clear();
	}

	/* ---------------- alarm push server ---------------- */

	static final class AlarmSession {
		String user;
		final ArrayDeque<CloudLists.Alarm> alarms = new ArrayDeque<CloudLists.Alarm>();
	}

	/**
	 * Java passes (address, port, user name, client type, client id, owner, language, custom flag);
	 * 0 where no server is or for a user that is not registered.
	 */
	public static int startAlarmServer(String serverIP, int serverPort, String user, int clientType, String clientId,
			String owner, String language, String customFlag) {
		if (!World.server(serverIP, serverPort) || Cloud.account(user) == null) {
			return 0;
		}
		AlarmSession session = new AlarmSession();
		session.user = user;
		int handle = World.newHandle();
		synchronized (Servers.class) {
			alarmSessions.put(handle, session);
		}
		return handle;
	}

	/** A device of the user raised an alarm (CloudLists.deviceAlarm): it is queued for each of the user's sessions. */
	static synchronized void alarmRaised(String user, CloudLists.Alarm alarm) {
		for (AlarmSession session : alarmSessions.values()) {
			if (session.user.equals(user)) {
				session.alarms.add(alarm);
			}
		}
	}

	/** The next alarm queued for the session, oldest first, filled into the holder; null when none. */
	public static synchronized TAlarmPushInfor getAlarmServerMsg(int handle, TAlarmPushInfor holder) {
		AlarmSession session = alarmSessions.get(handle);
		CloudLists.Alarm alarm = session == null || holder == null ? null : session.alarms.poll();
		if (alarm == null) {
			return null;
		}
		CloudLists.fill(holder, alarm);
		return holder;
	}

	public static synchronized int queryAlarmServerState(int handle) {
		return alarmSessions.containsKey(handle) ? CONNECTED : NONE;
	}

	public static synchronized int stopAlarmServer(int handle) {
		return alarmSessions.remove(handle) == null ? -1 : 0;
	}

	/* ---------------- port mapping (DNP) server ---------------- */

	/** A local port that reaches a device: all its channels (channel -1), or one channel. */
	static final class Mapping {
		String device;
		int channel;
	}

	/** The mapping of a port server's local port, or null when address is not the local host or none maps port. */
	static synchronized Mapping mapping(String address, int port) {
		if (!"127.0.0.1".equals(address) && !"localhost".equals(address)) {
			return null;
		}
		for (Map<Integer, Mapping> ports : portServers.values()) {
			if (ports.containsKey(port)) {
				return ports.get(port);
			}
		}
		return null;
	}

	/** A port server logged in with an account's user and password; 0 where no server is or for a wrong login. */
	public static int DNPCreatePortServer(String address, int port, String authId, String authPwd) {
		World.Account account = Cloud.account(authId);
		if (!World.server(address, port) || account == null || !account.password.equals(authPwd)) {
			return 0;
		}
		int handle = World.newHandle();
		synchronized (Servers.class) {
			portServers.put(handle, new HashMap<Integer, Mapping>());
		}
		return handle;
	}

	public static synchronized int DNPDestroyPortServer(int handle) {
		return portServers.remove(handle) == null ? -1 : 0;
	}

	/** The local port mapped to all channels of a device; as DNPAddPortByChNo. */
	public static int DNPAddPort(int handle, String device) {
		return mapPort(handle, device, -1);
	}

	/**
	 * The local port mapped to the channel of a device known by id or LAN address (the same port
	 * again when that mapping exists); 0 for an unknown server, device or channel.
	 */
	public static int DNPAddPortByChNo(int handle, String device, int channel) {
		return channel < 0 ? 0 : mapPort(handle, device, channel);
	}

	private static int mapPort(int handle, String device, int channel) {
		World.Device known = World.deviceById(device);
		if (known == null) {
			known = World.deviceByAddress(device, 0);
		}
		synchronized (Servers.class) {
			Map<Integer, Mapping> ports = portServers.get(handle);
			if (ports == null || known == null || channel >= known.channels) {
				return 0;
			}
			return addPort(ports, known.id, channel);
		}
	}

	private static int addPort(Map<Integer, Mapping> ports, String device, int channel) {
		for (Map.Entry<Integer, Mapping> port : ports.entrySet()) {
			if (port.getValue().device.equals(device) && port.getValue().channel == channel) {
				return port.getKey();
			}
		}
		Mapping mapping = new Mapping();
		mapping.device = device;
		mapping.channel = channel;
		ports.put(++lastPort, mapping);
		return lastPort;
	}

	public static synchronized int DNPDelPort(int handle, int port) {
		Map<Integer, Mapping> ports = portServers.get(handle);
		return ports == null || ports.remove(port) == null ? -1 : 0;
	}

	public static synchronized int DNPCheckSrvConnState(int handle) {
		return portServers.containsKey(handle) ? CONNECTED : NONE;
	}

	/* ---------------- relay client without login ---------------- */

	/** A relay client, connected to its server; 0 when no server is at the address and port. */
	public static int RTSCreateClientEx(String address, int port, boolean localDevUdp, int headType) {
		int handle = Session.CLTCreateClient(address, port, 0);
		if (Session.CLTConnectServer(handle, 0) < 0) {
			RTSDestroyClient(handle);
			return 0;
		}
		return handle;
	}

	/** Destroys the client and the camera sessions opened through it. */
	public static int RTSDestroyClient(int hClient) {
		synchronized (World.class) {
			if (World.clients.remove(hClient) == null) {
				return -1;
			}
			World.cameras.values().removeIf(camera -> camera.client == hClient);
		}
		return 0;
	}

	/* ---------------- device-list files in save mode 1 (SFI) ---------------- */

	/** A file order of the native client for its copy of the device list: read (0) or write (1; no data deletes). */
	static final class Order {
		int id;
		int request;
		String name;
		byte[] data;
		World.Client client;
	}

	/** A client in save mode 1 logs in: it orders its copy of the account's list read back from the app's folder. */
	static void clientStarts(World.Client client) {
		order(client, 0, new byte[0]);
	}

	/** The account's list changed: each of its clients in save mode 1 orders its copy written (an empty list deletes it). */
	static void listChanged(World.Account account, byte[] list) {
		synchronized (World.class) {
			for (World.Client client : World.clients.values()) {
				if (client.user == account) {
					order(client, 1, list);
				}
			}
		}
	}

	private static void order(World.Client client, int id, byte[] data) {
		if (client.saveMode != 1) {
			return;
		}
		Order order = new Order();
		order.id = id;
		order.request = World.newHandle();
		order.name = client.user.user + ".list";
		order.data = data;
		order.client = client;
		synchronized (Servers.class) {
			fileRequests.put(order.request, order);
			fileOrders.add(order);
			Servers.class.notifyAll();
		}
	}

	/** Waits up to timeoutMs for an order; fills it and returns the data to write (empty for reads). */
	public static synchronized byte[] SFIGetOpFileOrder(TFileOpOrder holder, int timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		try {
			while (fileOrders.isEmpty() && System.currentTimeMillis() < end) {
				Servers.class.wait(Math.max(1, end - System.currentTimeMillis()));
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		Order order = holder == null ? null : fileOrders.poll();
		if (order == null) {
			return null;
		}
		holder.iOrderId = order.id;
		holder.iRequId = order.request;
		holder.sFileName = order.name;
		holder.iFileDataLen = order.data.length;
		return order.data;
	}

	/** The app read the file (result 0) or could not (2). */
	public static int SFIReturnReadFileResp(int result, int request, String name, byte[] data, int length) {
		byte[] read = data == null ? new byte[0] : Arrays.copyOf(data, Math.max(0, Math.min(length, data.length)));
		return answered(request, result, read);
	}

	/** The app wrote the file (result 0) or could not (1). */
	public static int SFIReturnWriteFileResp(int result, int request, String name) {
		return answered(request, result, null);
	}

	/** An order answered: on success the client's copy is what the file holds now. */
	private static int answered(int request, int result, byte[] read) {
		Order order;
		synchronized (Servers.class) {
			order = fileRequests.remove(request);
		}
		if (order == null) {
			return -1;
		}
		if (result == 0) {
			order.client.savedList = order.id == 0 ? read : order.data;
		}
		return 0;
	}
}
