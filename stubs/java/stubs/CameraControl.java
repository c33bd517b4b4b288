package stubs;

import com.Player.Source.TAlarmFrame;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevNodeInfor;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native camera session's controls while it plays: state, audio on/off, channel
 * and stream switch, forced I-frame, codec, alarm events, PTZ and door lock, serial port, talk;
 * and the demo cameras of the stream server (list, create). The device keeps what it received
 * (World.Device: ptz, comData, voice).
 */
public final class CameraControl {
	/* CameraGetState */
	static final int CONNECTED = 2;
	static final int DISCONNECTED = 3;
	/* CameraGetDisconnectCause */
	static final int CAUSE_PEER_CLOSE = 1;
	static final int CAUSE_LOGIN_FAIL = 2;
	static final int CAUSE_RESP_TIMEOUT = 4;
	/* TDevCodec default: QCIF (PlayerClient.NPC_D_MON_VEDIO_RESOLUTION_QCIF), the size Frames makes */
	static final int RESOLUTION_QCIF = 7;

	private CameraControl() {
	}

	/** 2 connected, 3 not (or no longer) connected; -1 no such session. */
	public static int CameraGetState(int hCamera) {
		World.Camera camera = World.camera(hCamera);
		return camera == null ? -1 : camera.connected ? CONNECTED : DISCONNECTED;
	}

	/** 1 playing, 2 paused, 0 not playing. */
	public static int CameraGetPlayState(int hCamera) {
		Stream.Feed feed = Stream.feed(hCamera);
		return feed == null ? 0 : feed.paused() ? 2 : 1;
	}

	/** Why a session is not connected: the device is unknown (no answer) or refuses the login. */
	public static int CameraGetDisconnectCause(int hCamera) {
		World.Camera camera = World.camera(hCamera);
		if (camera == null) {
			return -1;
		}
		World.Device device = Session.device(camera);
		if (device == null) {
			return CAUSE_RESP_TIMEOUT;
		}
		if (Session.refuses(device, camera)) {
			return CAUSE_LOGIN_FAIL;
		}
		return CAUSE_PEER_CLOSE;
	}

	/** Media type 1 (audio): order 1 sends it, 0 stops it. */
	public static int CameraCtrlMediaStream(int hCamera, int order, int mediaType) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return -1;
		}
		if (mediaType == 1) {
			camera.audio = order != 0;
		}
		return 0;
	}

	/** Plays another channel or stream of the same device: 0, or -1. */
	public static int CameraSwitchChannel(int hCamera, int channel, int stream) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null || channel < 0 || channel >= camera.device.channels) {
			return -1;
		}
		camera.channel = channel;
		camera.stream = stream;
		if (camera.feed != null) {
			camera.feed = new Stream.Live(camera);
		}
		return 0;
	}

	public static int CameraQueryChInfo(int hCamera, TDevNodeInfor info) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null || info == null) {
			return -1;
		}
		info.pDevId = camera.device.id;
		info.iChNo = camera.channel;
		info.streamtype = camera.stream;
		return 0;
	}

	/** The live picture goes on from a key frame: a new encoder starts with one. */
	public static int CameraRequForceIFrame(int hCamera) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null || camera.feed == null) {
			return -1;
		}
		camera.feed = new Stream.Live(camera);
		return 0;
	}

	public static int CameraGetDevCodec(int hCamera, int channel, TDevCodec codec) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null || codec == null) {
			return -1;
		}
		TDevCodec stored = Settings.setting(camera.device, "codec", () -> {
			TDevCodec initial = new TDevCodec();
			initial.iVideoMain_Resolution = RESOLUTION_QCIF;
			initial.iVideoMain_FrameRate = Frames.FPS;
			return initial;
		});
		synchronized (World.class) {
			Settings.copy(stored, codec);
		}
		return 0;
	}

	public static int CameraSetDevCodec(int hCamera, TDevCodec codec) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null || codec == null) {
			return -1;
		}
		Settings.store(camera.device, "codec", codec);
		return 0;
	}

	public static int CameraStartGetAlarmInfo(int hCamera) {
		return listen(hCamera, true);
	}

	public static int CameraStopGetAlarmInfo(int hCamera) {
		return listen(hCamera, false);
	}

	/** The holder for the device's next alarm while listening, else null. */
	public static TAlarmFrame CameraGetAlarmInfo(int hCamera, TAlarmFrame holder) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null || !camera.alarmListening) {
			return null;
		}
		synchronized (World.class) {
			if (camera.alarms == 0) {
				return null;
			}
			camera.alarms--;
		}
		return holder != null ? holder : new TAlarmFrame();
	}

	/** A device raises an alarm: each of its camera sessions listening for alarms gets it. */
	static void alarmRaised(String devId) {
		synchronized (World.class) {
			for (World.Camera camera : World.cameras.values()) {
				if (camera.connected && camera.alarmListening && camera.device.id.equals(devId)) {
					camera.alarms++;
				}
			}
		}
	}

	public static int CameraPtzControl(int hCamera, int cmd, int data, int ext1, int ext2) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return -1;
		}
		camera.device.ptz = new int[] { cmd, data, ext1, ext2 };
		return 0;
	}

	public static int CameraComOpen(int hCamera, int type, int port, int baud, int dataBits, int stopBits, int parity) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return -1;
		}
		synchronized (camera.device) {
			camera.device.comPorts.add(type * 256 + port);
		}
		return 0;
	}

	public static int CameraComClose(int hCamera, int type, int port) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return -1;
		}
		synchronized (camera.device) {
			return camera.device.comPorts.remove(type * 256 + port) ? 0 : -1;
		}
	}

	/** Sends len bytes to an open port: 0, or -1. */
	public static int CameraComSendData(int hCamera, int type, int port, byte[] data, int len) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null || data == null || len < 0 || len > data.length) {
			return -1;
		}
		synchronized (camera.device) {
			if (!camera.device.comPorts.contains(type * 256 + port)) {
				return -1;
			}
			camera.device.comData.write(data, 0, len);
		}
		return 0;
	}

	/** Opens talk with the announced codec: 1, or -1. */
	public static int CameraStartTalk(int hCamera, int codec, int sampleBits, int sampleRate) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null || codec <= 0) {
			return -1;
		}
		synchronized (camera.device) {
			camera.device.talkCodec = codec;
			camera.device.voice.reset();
		}
		return 1;
	}

	/** The device keeps the len bytes while talk is open: len, or -1. */
	public static int CameraSendVocData(int hCamera, byte[] data, int len, int timeout) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null || data == null || len <= 0 || len > data.length) {
			return -1;
		}
		synchronized (camera.device) {
			if (camera.device.talkCodec == 0) {
				return -1;
			}
			camera.device.voice.write(data, 0, len);
		}
		return len;
	}

	public static int CameraStopTalk(int hCamera) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return -1;
		}
		synchronized (camera.device) {
			camera.device.talkCodec = 0;
		}
		return 0;
	}

	/** The demo devices as a list handle; the stream server is the client's server. 0 without a client. */
	public static int DLQueryVideodemoList(int hClient, String county, int langKind, TDemoSrvInfo server) {
		World.Client client = World.client(hClient);
		if (client == null) {
			return 0;
		}
		List<String> ids = new ArrayList<String>();
		synchronized (World.class) {
			for (World.Device device : World.devices.values()) {
				if (device.demo) {
					ids.add(device.id);
				}
			}
		}
		if (server != null) {
			server.sStreamSrvIpaddr = client.url;
			server.iStreamSrvPort = client.port;
		}
		int handle = World.newHandle();
		synchronized (World.class) {
			World.demoLists.put(handle, new DemoList(ids));
		}
		return handle;
	}

	public static int DLMoveFirstDev(int list) {
		synchronized (World.class) {
			DemoList demos = World.demoLists.get(list);
			if (demos == null) {
				return -1;
			}
			demos.next = 0;
		}
		return 0;
	}

	public static TDemoDevInfo DLGetNextDev(int list, TDemoDevInfo holder) {
		String id;
		synchronized (World.class) {
			DemoList demos = World.demoLists.get(list);
			if (demos == null || demos.next >= demos.ids.size()) {
				return null;
			}
			id = demos.ids.get(demos.next++);
		}
		TDemoDevInfo info = holder != null ? holder : new TDemoDevInfo();
		info.sCameraId = id;
		return info;
	}

	public static int DLReleaseList(int list) {
		synchronized (World.class) {
			return World.demoLists.remove(list) == null ? -1 : 0;
		}
	}

	/** A session with a demo camera through the stream server (0 where none is); it connects as any camera by id. */
	public static int CreateDemoCamera(int hClient, String serverAddress, int serverPort, String cameraId, int vendor,
			int connMode, String connParam) {
		return demoCamera(hClient, vendor, cameraId, serverAddress, serverPort);
	}

	public static int RTSCreateCameraOfConnParam(int hClient, int connMode, int vendor, String cameraId,
			String connParam, String serverAddress, int serverPort) {
		return demoCamera(hClient, vendor, cameraId, serverAddress, serverPort);
	}

	/** A demo list: the demo devices' ids and the next to give. */
	static final class DemoList {
		final List<String> ids;
		int next;

		DemoList(List<String> ids) {
			this.ids = ids;
		}
	}

	private static int demoCamera(int hClient, int vendor, String cameraId, String serverAddress, int serverPort) {
		World.Device device = World.deviceById(cameraId);
		if (World.client(hClient) == null || device == null || !device.demo || !World.server(serverAddress, serverPort)) {
			return 0;
		}
		World.Camera camera = new World.Camera();
		camera.client = hClient;
		camera.vendor = vendor;
		camera.id = cameraId;
		return Session.add(camera);
	}

	private static int listen(int hCamera, boolean on) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return -1;
		}
		camera.alarmListening = on;
		return 0;
	}
}
