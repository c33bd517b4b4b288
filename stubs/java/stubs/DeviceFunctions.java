package stubs;

import com.Player.Core.CoustomFun.Entity.CFOpCodeDef;
import com.Player.Core.CoustomFun.Entity.CFResponse;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevRecordPlanEx;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TMp3FileInfo;
import com.Player.Source.TUpMp3Info;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.stream.NewAllStreamParser;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the device functions that the native library reaches through a connected camera
 * session: MP3 files (upload, list, play, volume, delete), custom commands (raw bytes, and the JSON
 * CoustomFun requests dispatched on Operation and Request_Type) and the device lists walked with
 * CameraListMoveFirst and CameraReleaseList. Each device keeps them in its settings. The JSON
 * settings are the device's own (Wi-Fi, wired net, encoding, record plan, image, storage, firmware):
 * each request reads or writes them through the calls of Settings, the fields of their holders
 * named without the type prefix (sSsid: "Ssid", iChNo: "Channel"). The face library and
 * attendance are in FaceFunctions.
 */
public final class DeviceFunctions {
	/* JSON operations the device answers (GET_SUPPORT_FUNCTION_LIST reports them) */
	static final int[] OPERATIONS = { CFOpCodeDef.GET_SUPPORT_FUNCTION_LIST, CFOpCodeDef.DEVICE_MESSAGE,
			CFOpCodeDef.CODE_CONFIG, CFOpCodeDef.WIRED_NET_CONFIG, CFOpCodeDef.WIFI_NET_CONFIG,
			CFOpCodeDef.RECORD_PLAN, CFOpCodeDef.STORAGE_MESSAGE, CFOpCodeDef.IMAGE_MANAGEMENT,
			CFOpCodeDef.DEVICE_MANAGEMENT, CFOpCodeDef.CHECK_UPDATE, CFOpCodeDef.REQUEST_UPDATE,
			CFOpCodeDef.GET_UPDATE_PROGRESS, CFOpCodeDef.REMOTE_RECORD, CFOpCodeDef.REMOTE_SNAP };
	/* device lists being walked (CameraCallCustomFuncQueryMp3FileList), by list handle */
	static final Map<Integer, Cursor> lists = new HashMap<Integer, Cursor>();
	/* the last reply each parser received (CallCustomFuncData) */
	static final Map<NewAllStreamParser, byte[]> lastReply = new WeakHashMap<NewAllStreamParser, byte[]>();

	private DeviceFunctions() {
	}

	static synchronized void reset() {
		lists.clear();
		FaceFunctions.reset();
		lastReply.clear();
	}

	/** What one device keeps for these functions. */
	static final class Store {
		final Map<String, Mp3> mp3 = new LinkedHashMap<String, Mp3>();
		final Map<Integer, Upload> uploads = new HashMap<Integer, Upload>();
		/* raw custom commands: the last data sent with each command */
		final Map<Integer, byte[]> raw = new HashMap<Integer, byte[]>();
		/* the firmware updates started, by update id */
		final Map<Integer, String> updates = new HashMap<Integer, String>();
		int remoteRecord;
	}

	static final class Mp3 {
		String name;
		byte[] data;
		int playing;
		int volume = 50;
	}

	static final class Upload {
		String name;
		int size;
		final ByteArrayOutputStream data = new ByteArrayOutputStream();
	}

	static final class Cursor {
		final List<?> items;
		int next;

		Cursor(List<?> items) {
			this.items = items;
		}
	}

	static Store store(World.Device device) {
		return Settings.setting(device, "functions", Store::new);
	}

	/** The store of the device a connected camera handle reaches, or null. */
	static Store store(int hCamera) {
		World.Camera camera = Session.connected(hCamera);
		return camera == null ? null : store(camera.device);
	}

	// ---- lists -------------------------------------------------------------------------------

	static synchronized int newList(List<?> items) {
		int handle = World.newHandle();
		lists.put(handle, new Cursor(items));
		return handle;
	}

	static synchronized Object nextInList(int hList) {
		Cursor cursor = lists.get(hList);
		if (cursor == null || cursor.next >= cursor.items.size()) {
			return null;
		}
		return cursor.items.get(cursor.next++);
	}

	public static synchronized int CameraListMoveFirst(int hList) {
		Cursor cursor = lists.get(hList);
		if (cursor == null) {
			return -1;
		}
		cursor.next = 0;
		return 0;
	}

	public static synchronized int CameraReleaseList(int hList) {
		return lists.remove(hList) == null ? -1 : 0;
	}

	// ---- MP3 files ---------------------------------------------------------------------------

	/** A list of the device's MP3 files as they are now; 0 when not connected. */
	public static int CameraCallCustomFuncQueryMp3FileList(int hCamera) {
		Store store = store(hCamera);
		if (store == null) {
			return 0;
		}
		synchronized (store) {
			return newList(new ArrayList<Mp3>(store.mp3.values()));
		}
	}

	public static TMp3FileInfo CameraListQueryNextNode(int hList, TMp3FileInfo info) {
		Mp3 file = (Mp3) nextInList(hList);
		if (file == null) {
			return null;
		}
		if (info == null) {
			info = new TMp3FileInfo();
		}
		info.sFileName = file.name;
		info.iFileSize = file.data.length;
		info.iPlayState = file.playing;
		info.iVolumeSize = file.volume;
		return info;
	}

	public static int CameraCallCustomFuncDeleteMp3File(int hCamera, String name) {
		Store store = store(hCamera);
		if (store == null) {
			return -1;
		}
		synchronized (store) {
			return store.mp3.remove(name) == null ? -1 : 0;
		}
	}

	/** Plays a file; the device plays one file at a time, so any other stops. */
	public static int CameraCallCustomFuncStartPlayMp3File(int hCamera, String name) {
		Store store = store(hCamera);
		if (store == null) {
			return -1;
		}
		synchronized (store) {
			Mp3 file = store.mp3.get(name);
			if (file == null) {
				return -1;
			}
			for (Mp3 other : store.mp3.values()) {
				other.playing = 0;
			}
			file.playing = 1;
			return 0;
		}
	}

	public static int CameraCallCustomFuncStopPlayMp3File(int hCamera, String name) {
		Store store = store(hCamera);
		if (store == null) {
			return -1;
		}
		synchronized (store) {
			Mp3 file = store.mp3.get(name);
			if (file == null) {
				return -1;
			}
			file.playing = 0;
			return 0;
		}
	}

	/** Volume 0 to 100. */
	public static int CameraCallCustomFuncCtrlVolume(int hCamera, String name, int volume) {
		Store store = store(hCamera);
		if (store == null || volume < 0 || volume > 100) {
			return -1;
		}
		synchronized (store) {
			Mp3 file = store.mp3.get(name);
			if (file == null) {
				return -1;
			}
			file.volume = volume;
			return 0;
		}
	}

	/** Opens an upload of size bytes; the info returned carries its id. Null when refused. */
	public static TUpMp3Info CameraStartUploadMp3File(int hCamera, String name, int size, TUpMp3Info info) {
		Store store = store(hCamera);
		if (store == null || name == null || name.length() == 0 || size <= 0) {
			return null;
		}
		Upload upload = new Upload();
		upload.name = name;
		upload.size = size;
		int id = World.newHandle();
		synchronized (store) {
			store.uploads.put(id, upload);
		}
		if (info == null) {
			info = new TUpMp3Info();
		}
		info.iUploadId = id;
		return info;
	}

	public static int CameraUploadFileData(int hCamera, int id, byte[] data, int length) {
		Store store = store(hCamera);
		if (store == null || data == null || length < 0 || length > data.length) {
			return -1;
		}
		synchronized (store) {
			Upload upload = store.uploads.get(id);
			if (upload == null || upload.data.size() + length > upload.size) {
				return -1;
			}
			upload.data.write(data, 0, length);
			return 0;
		}
	}

	/** Closes an upload: a complete file is stored (replacing one of that name), else dropped. */
	public static int CameraStopUploadMp3File(int hCamera, int id) {
		Store store = store(hCamera);
		if (store == null) {
			return -1;
		}
		synchronized (store) {
			Upload upload = store.uploads.remove(id);
			if (upload == null || upload.data.size() != upload.size) {
				return -1;
			}
			Mp3 file = new Mp3();
			file.name = upload.name;
			file.data = upload.data.toByteArray();
			store.mp3.put(file.name, file);
			return 0;
		}
	}

	// ---- custom commands ---------------------------------------------------------------------

	/**
	 * Raw command: data sent with a command is kept, and the device answers with what it keeps
	 * for that command (empty before anything was sent). Null when not connected.
	 */
	public static byte[] CallCustomFunc(NewAllStreamParser parser, int hCamera, int command, byte[] data) {
		Store store = store(hCamera);
		if (store == null) {
			return null;
		}
		byte[] reply;
		synchronized (store) {
			if (data != null && data.length > 0) {
				store.raw.put(command, data.clone());
			}
			byte[] kept = store.raw.get(command);
			reply = kept == null ? new byte[0] : kept.clone();
		}
		keepReply(parser, reply);
		return reply;
	}

	/** Raw command without an answer: the data is kept; 0, or -1 when not connected. */
	public static int CallCustomFuncEx(int hCamera, int command, byte[] data) {
		Store store = store(hCamera);
		if (store == null || data == null) {
			return -1;
		}
		synchronized (store) {
			store.raw.put(command, data.clone());
		}
		return 0;
	}

	/**
	 * A JSON request (command COUSTOM_FUNC_COMMAND): a CFResponse whose responseJson is the
	 * device's answer {"Result":..,"Value":..}. Null when not connected.
	 */
	public static Object CallCustomFuncExEx(NewAllStreamParser parser, int hCamera, int command, byte[] data) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return null;
		}
		CFResponse response = new CFResponse();
		if (command != CFOpCodeDef.COUSTOM_FUNC_COMMAND || data == null) {
			response.ret = CFOpCodeDef.RESPONSE_FAIL;
			return response;
		}
		JSONObject answer = new JSONObject();
		try {
			JSONObject request = JSON.parseObject(new String(data, "UTF-8"));
			Store store = store(camera.device);
			synchronized (store) {
				Object value = answer(hCamera, camera.device, store, request.getIntValue("Operation"),
						request.getIntValue("Request_Type"), request.getJSONObject("Value"));
				answer.put("Result", value == FAIL ? CFOpCodeDef.RESPONSE_FAIL : CFOpCodeDef.RESPONSE_SUCCESS);
				if (value != FAIL && value != null) {
					answer.put("Value", value);
				}
			}
		} catch (Exception e) {
			answer.put("Result", CFOpCodeDef.RESPONSE_FAIL);
		}
		response.ret = CFOpCodeDef.RESPONSE_SUCCESS;
		response.responseJson = answer.toJSONString();
		keepReply(parser, response.responseJson.getBytes());
		return response;
	}

	/** The last reply this parser received, or null. */
	public static synchronized byte[] CallCustomFuncData(NewAllStreamParser parser) {
		byte[] reply = lastReply.get(parser);
		return reply == null ? null : reply.clone();
	}

	static synchronized void keepReply(NewAllStreamParser parser, byte[] reply) {
		lastReply.put(parser, reply);
	}

	/* answer() returns it for a request the device refuses */
	static final Object FAIL = new Object();

	/** The Value of the answer to one JSON request (null: none), or FAIL. */
	static Object answer(int hCamera, World.Device device, Store store, int operation, int type, JSONObject value) {
		boolean get = type == CFOpCodeDef.OP_CODE_GET;
		boolean set = type == CFOpCodeDef.OP_CODE_SET && value != null;
		int child = value == null ? 0 : value.getIntValue("Child");
		// per channel: the Value carries the Channel
		int channel = value == null ? 0 : value.getIntValue("Channel");
		switch (operation) {
		case CFOpCodeDef.GET_SUPPORT_FUNCTION_LIST:
			if (!get) {
				return FAIL;
			}
			JSONArray list = new JSONArray();
			for (int op : OPERATIONS) {
				list.add(op);
			}
			return list;
		case CFOpCodeDef.DEVICE_MESSAGE:
			if (!get) {
				return FAIL;
			}
			JSONObject info = new JSONObject();
			info.put("DevId", device.id);
			info.put("Channels", device.channels);
			info.put("Version", Settings.version(device));
			return info;
		case CFOpCodeDef.CODE_CONFIG:
			TDevCodeInfo code = Settings.CameraGetDevCode(hCamera, channel, new TDevCodeInfo());
			if (code == null) {
				return FAIL;
			}
			return get ? json(code) : set && Settings.CameraSetDevCode(hCamera, fill(value, code)) == 0 ? null : FAIL;
		case CFOpCodeDef.RECORD_PLAN:
			TDevRecordPlanEx plan = new TDevRecordPlanEx();
			if (Settings.CameraGetDevRecordPlan(hCamera, channel, plan) != 0) {
				return FAIL;
			}
			return get ? json(plan) : set && Settings.CameraSetDevRecordPlan(hCamera, fill(value, plan)) == 0 ? null : FAIL;
		case CFOpCodeDef.IMAGE_MANAGEMENT:
			TCameraParam image = new TCameraParam();
			if (Settings.CameraGetCameraParamEx(hCamera, channel, image) != 0) {
				return FAIL;
			}
			if (set) {
				Settings.store(device, "param:" + channel, fill(value, image));
				return null;
			}
			JSONObject img = json(image);
			img.put("Channel", channel);
			return get ? img : FAIL;
		case CFOpCodeDef.WIRED_NET_CONFIG:
			TDevIpInfo ip = Settings.CameraGetIpConfig(hCamera, new TDevIpInfo());
			return get ? json(ip) : set && Settings.CameraSetIpConfig(hCamera, fill(value, ip)) == 1 ? null : FAIL;
		case CFOpCodeDef.WIFI_NET_CONFIG:
			TDevWifiInfor wifi = Settings.CameraGetWIFIConfig(hCamera, new TDevWifiInfor());
			return get ? json(wifi) : set && Settings.CameraSetWIFIConfig(hCamera, fill(value, wifi)) == 1 ? null : FAIL;
		case CFOpCodeDef.STORAGE_MESSAGE:
			if (get && child == CFOpCodeDef.STORAGE_GET_INFO) {
				long total = (long) Settings.CameraGetDevStorage(hCamera, new TDevStorageInfo()).iTotalSize << 20;
				long used = Settings.used(device);
				JSONObject storage = new JSONObject();
				storage.put("Total", total);
				storage.put("Used", used);
				storage.put("Free", total - used);
				return storage;
			}
			return set && child == CFOpCodeDef.STORAGE_FORMAT && Settings.CameraFormateStorage(hCamera, 0) == 1 ? null : FAIL;
		case CFOpCodeDef.DEVICE_MANAGEMENT:
			if (set && child == CFOpCodeDef.DEVICE_RESTART) {
				return null;
			}
			if (set && child == CFOpCodeDef.DEVICE_RECOVERY) {
				Settings.factoryReset(device);
				store.remoteRecord = 0;
				return null;
			}
			return FAIL;
		case CFOpCodeDef.CHECK_UPDATE:
			if (!get || value == null || value.getString("nsv") == null) {
				return FAIL;
			}
			JSONObject check = new JSONObject();
			check.put("nsv", value.getString("nsv"));
			check.put("Version", Settings.version(device));
			check.put("Update", newer(value.getString("nsv"), Settings.version(device)) ? 1 : 0);
			return check;
		case CFOpCodeDef.REQUEST_UPDATE:
			// updates at once to the version nsv, when it is newer
			if (!set || !newer(value.getString("nsv"), Settings.version(device))) {
				return FAIL;
			}
			int ugid = World.newHandle();
			store.updates.put(ugid, value.getString("nsv"));
			Settings.install(device, value.getString("nsv"));
			JSONObject started = new JSONObject();
			started.put("ugid", ugid);
			return started;
		case CFOpCodeDef.GET_UPDATE_PROGRESS:
			if (!get || value == null || !store.updates.containsKey(value.getIntValue("ugid"))) {
				return FAIL;
			}
			JSONObject progress = new JSONObject();
			progress.put("ugid", value.getIntValue("ugid"));
			progress.put("Progress", 100);
			return progress;
		case CFOpCodeDef.REMOTE_RECORD:
			if (!set) {
				return FAIL;
			}
			store.remoteRecord = value.getIntValue("swtich");
			JSONObject record = new JSONObject();
			record.put("swtich", store.remoteRecord);
			return record;
		case CFOpCodeDef.REMOTE_SNAP:
			// a picture of the session's channel (no Value)
			return type == CFOpCodeDef.OP_CODE_SET
					&& Settings.remoteSnapShot(hCamera, Settings.channel(hCamera), new TDevSnapShot()) == 0 ? null : FAIL;
		default:
			return FAIL;
		}
	}

	/** The public fields of holder as JSON, each named as key() names it. */
	static JSONObject json(Object holder) {
		JSONObject json = new JSONObject();
		try {
			for (Field field : holder.getClass().getFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					json.put(key(field), field.get(holder));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return json;
	}

	/** Sets the fields of holder that value names; returns holder. */
	static <T> T fill(JSONObject value, T holder) {
		try {
			for (Field field : holder.getClass().getFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && value.containsKey(key(field))) {
					field.set(holder, value.getObject(key(field), field.getType()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return holder;
	}

	/** A holder's field in JSON: its name without the type prefix; the channel number is "Channel". */
	static String key(Field field) {
		String name = field.getName().substring(1);
		return name.equals("ChNo") ? "Channel" : name;
	}

	/** Whether version a ("1.2.10") is newer than b, part by part. */
	static boolean newer(String a, String b) {
		if (a == null) {
			return false;
		}
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int u = i < x.length ? number(x[i]) : 0;
			int v = i < y.length ? number(y[i]) : 0;
			if (u != v) {
				return u > v;
			}
		}
		return false;
	}

	static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
