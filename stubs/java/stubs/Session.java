package stubs;

import com.Player.Source.TLoginBackParam;
import com.Player.Source.TLoginParam;

/**
 * Stand-in for the native client's sessions: the client of the cloud server (create, connect, log
 * in) and the camera sessions opened through it (create by id or address, connect, stop, destroy).
 */
public final class Session {
	/* client states that GetClientState reports (PlayerClient.NPC_D_MPI_MON_CLIENT_CONN_STATE_*) */
	static final int STATE_NONE = 0;
	static final int STATE_CONNECT_OK = 2;
	static final int STATE_LOGIN_OK = 3;

	private Session() {
	}

	public static int CLTCreateClient(String url, int port, int saveMode) {
		if (url == null || url.length() == 0) {
			return 0;
		}
		World.Client client = new World.Client();
		client.url = url;
		client.port = port;
		client.saveMode = saveMode;
		int handle = World.newHandle();
		synchronized (World.class) {
			World.clients.put(handle, client);
		}
		return handle;
	}

	public static int CLTSetVendorClientFlag(int hClient, String vendorFlag, String customFlag) {
		World.Client client = World.client(hClient);
		if (client == null) {
			return -1;
		}
		client.vendorFlag = vendorFlag;
		client.customFlag = customFlag;
		return 0;
	}

	public static int CLTSetVendorClientFlagEx(int hClient, String vendorFlag, String customFlag, String flag, int flagNum) {
		return CLTSetVendorClientFlag(hClient, vendorFlag, customFlag);
	}

	public static int CLTSetClientFlag(int flag) {
		World.clientFlag = flag;
		return 0;
	}

	/** 1 when connected; -1 for no such client or no server at its address and port. */
	public static int CLTConnectServer(int hClient, int timeout) {
		World.Client client = World.client(hClient);
		if (client == null || !World.server(client.url, client.port)) {
			return -1;
		}
		client.connected = true;
		return 1;
	}

	public static int GetClientState(int hClient) {
		World.Client client = World.client(hClient);
		if (client == null || !client.connected) {
			return STATE_NONE;
		}
		return client.user != null ? STATE_LOGIN_OK : STATE_CONNECT_OK;
	}

	/** 1 when logged in; -1 not connected, -2 unknown user, -3 wrong password (kept as the last error). */
	public static int CLTLoginEx(int hClient, String user, String password, String deviceFlag,
			TLoginParam loginParam, TLoginBackParam back) {
		World.Client client = World.client(hClient);
		if (client == null || !client.connected) {
			return Cloud.fail(hClient, -1);
		}
		World.Account account;
		synchronized (World.class) {
			account = World.accounts.get(user);
		}
		if (account == null) {
			return Cloud.fail(hClient, -2);
		}
		if (!account.password.equals(password)) {
			return Cloud.fail(hClient, -3);
		}
		client.user = account;
		Servers.clientStarts(client);
		if (back != null) {
			// no global permission (Cloud.CLTCheckGlobalPop): only those on own and shared devices
			back.bIfAllPop = 0;
			back.iUserPopNum = 0;
			back.ucUserPopTable = new byte[0];
		}
		return 1;
	}

	public static int RTSCreateCameraOfCloud(int hClient, int vendor, String id, String user, String password,
			int channel, int stream) {
		if (World.client(hClient) == null || id == null || id.length() == 0) {
			return 0;
		}
		World.Camera camera = newCamera(hClient, vendor, user, password, channel, stream);
		camera.id = id;
		return add(camera);
	}

	public static int RTSCreateCameraOfAddr(int hClient, int vendor, String address, int port, String user,
			String password, int channel, int stream) {
		if (World.client(hClient) == null || address == null || address.length() == 0) {
			return 0;
		}
		World.Camera camera = newCamera(hClient, vendor, user, password, channel, stream);
		camera.address = address;
		camera.port = port;
		return add(camera);
	}

	/**
	 * Shifts each digit and letter of an id by num places, each within its own ring (0-9, A-Z,
	 * a-z); other characters stay.
	 */
	public static String StrOffset(String id, int num) {
		StringBuilder out = new StringBuilder(id.length());
		for (char c : id.toCharArray()) {
			if (c >= '0' && c <= '9') {
				c = (char) ('0' + Math.floorMod(c - '0' + num, 10));
			} else if (c >= 'A' && c <= 'Z') {
				c = (char) ('A' + Math.floorMod(c - 'A' + num, 26));
			} else if (c >= 'a' && c <= 'z') {
				c = (char) ('a' + Math.floorMod(c - 'a' + num, 26));
			}
			out.append(c);
		}
		return out.toString();
	}

	/**
	 * 1 when connected (a disconnected camera connects again); -1 no such camera or device,
	 * -2 the device refuses the user or password.
	 */
	public static int CameraConnectAtTimeout(int hCamera, int timeout) {
		World.Camera camera = World.camera(hCamera);
		if (camera == null) {
			return -1;
		}
		World.Device device = device(camera);
		if (device == null || camera.channel >= device.channels) {
			return -1;
		}
		if (refuses(device, camera)) {
			return -2;
		}
		camera.device = device;
		camera.connected = true;
		return 1;
	}

	public static int CameraStop(int hCamera) {
		return World.camera(hCamera) == null ? -1 : 0;
	}

	public static int CameraDisconnect(int hCamera) {
		World.Camera camera = World.camera(hCamera);
		if (camera == null) {
			return -1;
		}
		camera.connected = false;
		return 0;
	}

	public static int RTSDestroyCamera(int hClient, int hCamera) {
		synchronized (World.class) {
			return World.cameras.remove(hCamera) == null ? -1 : 0;
		}
	}

	/**
	 * The device a session names, by its id, by a port server's local port (a port mapped to one
	 * channel plays that channel), or else by its address; null when the world has none.
	 */
	static World.Device device(World.Camera camera) {
		if (camera.id != null) {
			return World.deviceById(camera.id);
		}
		Servers.Mapping mapping = Servers.mapping(camera.address, camera.port);
		if (mapping == null) {
			return World.deviceByAddress(camera.address, camera.port);
		}
		if (mapping.channel >= 0) {
			camera.channel = mapping.channel;
		}
		return World.deviceById(mapping.device);
	}

	/** Whether the device refuses the session's login: once it has a password, user and password must match. */
	static boolean refuses(World.Device device, World.Camera camera) {
		return device.password != null && (!device.user.equals(camera.user) || !device.password.equals(camera.password));
	}

	/** The connected camera of a handle, or null. */
	static World.Camera connected(int hCamera) {
		World.Camera camera = World.camera(hCamera);
		return camera != null && camera.connected ? camera : null;
	}

	private static World.Camera newCamera(int hClient, int vendor, String user, String password, int channel, int stream) {
		World.Camera camera = new World.Camera();
		camera.client = hClient;
		camera.vendor = vendor;
		camera.user = user;
		camera.password = password;
		camera.channel = channel;
		camera.stream = stream;
		return camera;
	}

	/** Registers a camera session; its handle. */
	static int add(World.Camera camera) {
		int handle = World.newHandle();
		synchronized (World.class) {
			World.cameras.put(handle, camera);
		}
		return handle;
	}
}
