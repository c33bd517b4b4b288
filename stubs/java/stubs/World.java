package stubs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for what the SDK's native library reaches: the servers (cloud, alarm, port, relay,
 * stream), the cloud server's accounts, and the devices (cameras, DVRs) behind it. Plain and in
 * memory, no network; one world per test JVM, emptied by reset(). Handles are non-zero ints; 0
 * means failure.
 */
public final class World {
	static int lastHandle;
	static final Map<Integer, Client> clients = new HashMap<Integer, Client>();
	static final Map<Integer, Camera> cameras = new HashMap<Integer, Camera>();
	static final Map<String, Account> accounts = new HashMap<String, Account>();
	/* devices by id (UMID) */
	static final Map<String, Device> devices = new LinkedHashMap<String, Device>();
	/* the servers' addresses, as address:port */
	static final Set<String> servers = new HashSet<String>();
	/* CLTSetClientFlag: global, as in the native client */
	static int clientFlag;
	/* record file lists and downloads (Records) by handle */
	static final Map<Integer, Records.Listing> fileLists = new HashMap<Integer, Records.Listing>();
	static final Map<Integer, Records.Download> downloads = new HashMap<Integer, Records.Download>();
	/* demo lists (DLQueryVideodemoList) */
	static final Map<Integer, CameraControl.DemoList> demoLists = new HashMap<Integer, CameraControl.DemoList>();

	private World() {
	}

	public static synchronized void reset() {
		lastHandle = 0x100;
		clients.clear();
		cameras.clear();
		accounts.clear();
		devices.clear();
		servers.clear();
		clientFlag = 0;
		Servers.reset();
		// the SDK's own statics, which outlive a test in one JVM
		com.Player.Core.PlayerClient.ClientID = 0;
		com.stream.NewAllStreamParser.hMonClient = 0;
		com.stream.NewAllStreamParser.saveModeisRun = false;
		com.Player.Core.PlayerCore.onP2PDataListener = null;
		DeviceFunctions.reset();
		Settings.reset();
		Cloud.reset();
		fileLists.clear();
		downloads.clear();
		demoLists.clear();
	}

	static synchronized int newHandle() {
		return ++lastHandle;
	}

	/**
	 * Puts a device on the network, known by its id and, when address is not null, by its address
	 * on the LAN. A device that is there already keeps its settings and password.
	 */
	public static synchronized Device addDevice(String id, String address, int port) {
		Device device = devices.get(id);
		if (device == null) {
			device = new Device(id);
			devices.put(id, device);
		}
		if (address != null && address.length() > 0 && !"null".equals(address)) {
			device.address = address;
			device.port = port;
		}
		return device;
	}

	/** Puts a server (cloud, alarm, port, relay or stream server) at an address and port. */
	public static synchronized void addServer(String address, int port) {
		servers.add(address + ":" + port);
	}

	/** Whether a server was put at the address and port. */
	static synchronized boolean server(String address, int port) {
		return servers.contains(address + ":" + port);
	}

	static synchronized Device deviceById(String id) {
		return id == null ? null : devices.get(id);
	}

	static synchronized Device deviceByAddress(String address, int port) {
		for (Device device : devices.values()) {
			if (address != null && address.equals(device.address) && (port == 0 || port == device.port)) {
				return device;
			}
		}
		return null;
	}

	static synchronized Client client(int handle) {
		return clients.get(handle);
	}

	static synchronized Camera camera(int handle) {
		return cameras.get(handle);
	}

	/** A client of the cloud server (CLTCreateClient, RTSCreateClientEx). */
	static final class Client {
		String url;
		int port;
		int saveMode;
		String vendorFlag;
		String customFlag;
		boolean connected;
		Account user;
		/* save mode 1: its copy of the account's device list, as the file in the app's folder holds it */
		byte[] savedList;
		String lastError = "";
		int lastErrorCode;
	}

	/** A camera session: one channel and stream of one device (RTSCreateCameraOf*). */
	static final class Camera {
		int client;
		int vendor;
		String id;
		String address;
		int port;
		String user;
		String password;
		int channel;
		int stream;
		Device device;
		boolean connected;
		/* what the session plays (Stream), null before play */
		Stream.Feed feed;
		/* CameraGetLastError: the last failure of a record call */
		int lastError;
		/* CameraCtrlMediaStream: audio sent while true */
		boolean audio = true;
		/* CameraStartGetAlarmInfo .. Stop */
		boolean alarmListening;
		/* alarms its device raised while it listened, not yet fetched */
		int alarms;
	}

	/** A device: its login user and password (password null: any credentials connect) and its settings. */
	public static final class Device {
		public final String id;
		public String address;
		public int port;
		public String user = "admin";
		public String password;
		public int channels = 1;
		/* on the demo list of the stream server */
		public boolean demo;
		/* the last PTZ command: cmd, data, ext1 (the channel on a DVR), ext2 (CameraPtzControl; also the door lock) */
		public int[] ptz;
		/* serial ports open (type * 256 + port) and the bytes sent to them */
		public final java.util.Set<Integer> comPorts = new java.util.HashSet<Integer>();
		public final java.io.ByteArrayOutputStream comData = new java.io.ByteArrayOutputStream();
		/* talk: the codec announced (0: not talking) and the voice data received */
		public int talkCodec;
		public final java.io.ByteArrayOutputStream voice = new java.io.ByteArrayOutputStream();
		final Map<String, Object> settings = new HashMap<String, Object>();

		Device(String id) {
			this.id = id;
		}
	}

	/** An account of the cloud server. */
	static final class Account {
		String user;
		String password;
		String email = "";
		String phone = "";
	}
}
