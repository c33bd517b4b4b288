package stubs;

import com.Player.Core.CoustomFun.Entity.CFOpCodeDef;
import com.Player.Core.CoustomFun.Entity.CFResponse;
import com.Player.Core.UserImg.UserImgEntity.AddImgStruct;
import com.Player.Core.UserImg.UserImgEntity.DelImgStruct;
import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgSnapImgInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgStruct;
import com.Player.Source.AttendRecord;
import com.Player.Source.AttendRecordRequest;
import com.Player.Source.AttendRecordResponse;
import com.Player.Source.AttendTimeWeek;
import com.Player.Source.FaceContrastRecord;
import com.Player.Source.FaceContrastRecordRequest;
import com.Player.Source.FaceContrastRecordResponse;
import com.Player.Source.TMp3FileInfo;
import com.Player.Source.TUpMp3Info;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.stream.NewAllStreamParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the device functions that the native library reaches through a connected camera
 * session: MP3 files (upload, list, play, volume, delete), custom commands (raw bytes, and the JSON
 * CoustomFun requests dispatched on Operation and Request_Type), the attendance schedule and
 * records, face-comparison records and the user-image (face) library. Each device keeps them in
 * its settings. A face the camera sees (faceSeen, the scene a test sets) is compared with the
 * library; that makes the face-comparison and attendance records and the compare/snap data that
 * NativeChangeCompareImg and NativeChangeSnapImg read.
 */
public final class DeviceFunctions {
	/* JSON operations the device answers (GET_SUPPORT_FUNCTION_LIST reports them) */
	static final int[] OPERATIONS = { CFOpCodeDef.GET_SUPPORT_FUNCTION_LIST, CFOpCodeDef.DEVICE_MESSAGE,
			CFOpCodeDef.CODE_CONFIG, CFOpCodeDef.WIRED_NET_CONFIG, CFOpCodeDef.WIFI_NET_CONFIG,
			CFOpCodeDef.RECORD_PLAN, CFOpCodeDef.STORAGE_MESSAGE, CFOpCodeDef.IMAGE_MANAGEMENT,
			CFOpCodeDef.DEVICE_MANAGEMENT, CFOpCodeDef.CHECK_UPDATE, CFOpCodeDef.REQUEST_UPDATE,
			CFOpCodeDef.GET_UPDATE_PROGRESS, CFOpCodeDef.REMOTE_RECORD, CFOpCodeDef.REMOTE_SNAP };
	/* storage card size, bytes */
	static final long STORAGE_TOTAL = 8L << 30;
	/* a face is recognised when it is at least this similar to a library image */
	static final float MATCH = 0.8f;

	/* device lists being walked (CameraCallCustomFuncQueryMp3FileList), by list handle */
	static final Map<Integer, Cursor> lists = new HashMap<Integer, Cursor>();
	/* what the camera saw (faceSeen), by data handle */
	static final Map<Integer, Sight> sights = new HashMap<Integer, Sight>();
	/* the last reply each parser received (CallCustomFuncData) */
	static final Map<NewAllStreamParser, byte[]> lastReply = new WeakHashMap<NewAllStreamParser, byte[]>();

	private DeviceFunctions() {
	}

	static synchronized void reset() {
		lists.clear();
		sights.clear();
		lastReply.clear();
	}

	/** What one device keeps for these functions. */
	static final class Store {
		final Map<String, Mp3> mp3 = new LinkedHashMap<String, Mp3>();
		final Map<Integer, Upload> uploads = new HashMap<Integer, Upload>();
		/* raw custom commands: the last data sent with each command */
		final Map<Integer, byte[]> raw = new HashMap<Integer, byte[]>();
		/* JSON settings: the last Value set, by "operation/channel" */
		final Map<String, JSONObject> json = new HashMap<String, JSONObject>();
		/* firmware version and the updates started, by update id */
		String version = "1.0.0";
		final Map<Integer, String> updates = new HashMap<Integer, String>();
		int remoteRecord;
		int snaps;
		final AttendTimeWeek schedule = new AttendTimeWeek();
		final List<Person> people = new ArrayList<Person>();
		final List<FaceContrastRecord> faces = new ArrayList<FaceContrastRecord>();
		final List<AttendRecord> attends = new ArrayList<AttendRecord>();

		Store() {
			// Monday to Friday, 9:00 to 18:00
			schedule.iWeekDays = 0x3e;
			schedule.tOnDutyTimeHour = 9;
			schedule.tOffDutyTimeHour = 18;
		}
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

	/** A person of the face library (one library entry) and the images stored for them. */
	static final class Person {
		int index;
		String name;
		String number;
		final List<Image> images = new ArrayList<Image>();
	}

	static final class Image {
		int index;
		String fileName;
		int bwMode;
		byte[] data;
	}

	/** A face the camera saw, the library image it matched (or none) and how similar they are. */
	static final class Sight {
		byte[] picture;
		String time;
		Person person;
		Image image;
		float similarity;
	}

	static final class Cursor {
		final List<?> items;
		int next;

		Cursor(List<?> items) {
			this.items = items;
		}
	}

	static Store store(World.Device device) {
		synchronized (device.settings) {
			Store store = (Store) device.settings.get("functions");
			if (store == null) {
				store = new Store();
				device.settings.put("functions", store);
			}
			return store;
		}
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
				Object value = answer(camera.device, store, request.getIntValue("Operation"),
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
	static Object answer(World.Device device, Store store, int operation, int type, JSONObject value) {
		boolean get = type == CFOpCodeDef.OP_CODE_GET;
		boolean set = type == CFOpCodeDef.OP_CODE_SET;
		int child = value == null ? 0 : value.getIntValue("Child");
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
			info.put("Version", store.version);
			return info;
		case CFOpCodeDef.CODE_CONFIG:
		case CFOpCodeDef.RECORD_PLAN:
		case CFOpCodeDef.IMAGE_MANAGEMENT:
			// per channel: the Value carries the Channel
			int channel = value == null ? 0 : value.getIntValue("Channel");
			if (channel < 0 || channel >= device.channels) {
				return FAIL;
			}
			return setting(store, operation + "/" + channel, get, set, value, channel);
		case CFOpCodeDef.WIRED_NET_CONFIG:
		case CFOpCodeDef.WIFI_NET_CONFIG:
			return setting(store, operation + "/", get, set, value, -1);
		case CFOpCodeDef.STORAGE_MESSAGE:
			if (get && child == CFOpCodeDef.STORAGE_GET_INFO) {
				long used = 0;
				for (Mp3 file : store.mp3.values()) {
					used += file.data.length;
				}
				JSONObject storage = new JSONObject();
				storage.put("Total", STORAGE_TOTAL);
				storage.put("Used", used);
				storage.put("Free", STORAGE_TOTAL - used);
				return storage;
			}
			if (set && child == CFOpCodeDef.STORAGE_FORMAT) {
				// the MP3 files are on the card
				store.mp3.clear();
				return null;
			}
			return FAIL;
		case CFOpCodeDef.DEVICE_MANAGEMENT:
			if (set && child == CFOpCodeDef.DEVICE_RESTART) {
				return null;
			}
			if (set && child == CFOpCodeDef.DEVICE_RECOVERY) {
				// factory settings: the JSON settings go back to their defaults
				store.json.clear();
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
			check.put("Version", store.version);
			check.put("Update", newer(value.getString("nsv"), store.version) ? 1 : 0);
			return check;
		case CFOpCodeDef.REQUEST_UPDATE:
			// updates at once to the version nsv, when it is newer
			if (!set || value == null || !newer(value.getString("nsv"), store.version)) {
				return FAIL;
			}
			int ugid = World.newHandle();
			store.updates.put(ugid, value.getString("nsv"));
			store.version = value.getString("nsv");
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
			if (!set || value == null) {
				return FAIL;
			}
			store.remoteRecord = value.getIntValue("swtich");
			JSONObject record = new JSONObject();
			record.put("swtich", store.remoteRecord);
			return record;
		case CFOpCodeDef.REMOTE_SNAP:
			if (!set) {
				return FAIL;
			}
			store.snaps++;
			return null;
		default:
			return FAIL;
		}
	}

	/** A setting kept as JSON: a set keeps a copy of the Value, a get answers the last one set. */
	static Object setting(Store store, String key, boolean get, boolean set, JSONObject value, int channel) {
		if (set) {
			if (value == null) {
				return FAIL;
			}
			store.json.put(key, JSON.parseObject(value.toJSONString()));
			return null;
		}
		if (!get) {
			return FAIL;
		}
		JSONObject kept = store.json.get(key);
		if (kept != null) {
			return JSON.parseObject(kept.toJSONString());
		}
		JSONObject defaults = new JSONObject();
		if (channel >= 0) {
			defaults.put("Channel", channel);
		}
		return defaults;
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

	// ---- user images (face library) ---------------------------------------------------------

	/**
	 * Adds the image file to the library entry of i_sImgId (a new entry named i_sImgName when
	 * there is none). o_iRet: 0, -1 no name or id or the file cannot be read.
	 */
	public static int NativeAddUserImg(int hCamera, AddImgStruct add, String path) {
		Store store = store(hCamera);
		if (store == null || add == null) {
			return -1;
		}
		byte[] data;
		try {
			data = Files.readAllBytes(new File(path).toPath());
		} catch (IOException e) {
			data = null;
		}
		if (data == null || isEmpty(add.i_sImgName) || isEmpty(add.i_sImgId)) {
			add.o_iRet = -1;
			return add.o_iRet;
		}
		synchronized (store) {
			Person person = null;
			for (Person p : store.people) {
				if (p.number.equals(add.i_sImgId)) {
					person = p;
				}
			}
			if (person == null) {
				person = new Person();
				person.index = store.people.isEmpty() ? 0 : store.people.get(store.people.size() - 1).index + 1;
				person.name = add.i_sImgName;
				person.number = add.i_sImgId;
				store.people.add(person);
			}
			Image image = new Image();
			image.index = person.images.isEmpty() ? 0 : person.images.get(person.images.size() - 1).index + 1;
			image.fileName = person.number + "_" + image.index + ".jpg";
			image.bwMode = add.i_iBWMode;
			image.data = data;
			person.images.add(image);
			add.o_sFileName = image.fileName;
		}
		add.o_iRet = 0;
		return 0;
	}

	/** The library's images of one mode (iBWMode == type); null when not connected. */
	public static ArrayList<UserImgStruct> NativeGetUserImgList(int hCamera, int type) {
		Store store = store(hCamera);
		if (store == null) {
			return null;
		}
		ArrayList<UserImgStruct> list = new ArrayList<UserImgStruct>();
		synchronized (store) {
			for (Person person : store.people) {
				for (Image image : person.images) {
					if (image.bwMode != type) {
						continue;
					}
					UserImgStruct item = new UserImgStruct();
					item.iLibIndex = person.index;
					item.iFileIndex = image.index;
					item.sFileName = image.fileName;
					item.iBWMode = image.bwMode;
					for (byte b : image.data) {
						item.iChecksum += b & 0xff;
					}
					item.bEnable = false;
					list.add(item);
				}
			}
		}
		return list;
	}

	/** o_iRet: 0, -2 file name error (no such file or another name), -3 no such library entry. */
	public static int NativeDelUserImg(int hCamera, DelImgStruct del) {
		Store store = store(hCamera);
		if (store == null || del == null) {
			return -1;
		}
		synchronized (store) {
			Person person = person(store, del.i_iLibIndex);
			Image image = person == null ? null : image(person, del.i_iFileIndex);
			if (person == null) {
				del.o_iRet = -3;
			} else if (image == null || (del.i_sFileName != null && !del.i_sFileName.equals(image.fileName))) {
				del.o_iRet = -2;
			} else {
				person.images.remove(image);
				if (person.images.isEmpty()) {
					store.people.remove(person);
				}
				del.o_iRet = 0;
			}
		}
		return del.o_iRet;
	}

	/** The image file's bytes, or null. */
	public static byte[] NativeGetUserImg(int hCamera, UserImgStruct img) {
		Store store = store(hCamera);
		if (store == null || img == null) {
			return null;
		}
		synchronized (store) {
			Person person = person(store, img.iLibIndex);
			Image image = person == null ? null : image(person, img.iFileIndex);
			return image == null ? null : image.data.clone();
		}
	}

	static Person person(Store store, int index) {
		for (Person person : store.people) {
			if (person.index == index) {
				return person;
			}
		}
		return null;
	}

	static Image image(Person person, int index) {
		for (Image image : person.images) {
			if (image.index == index) {
				return image;
			}
		}
		return null;
	}

	/**
	 * The scene: the camera of a device sees a face (picture) at time ("yyyy-MM-dd HH:mm:ss", the
	 * device's clock). The device compares it with every library image (similarity: the share of
	 * equal bytes); one at least MATCH similar recognises its person. It keeps a face-comparison
	 * record and, for a recognised person, marks attendance: the first sight of a day is on duty,
	 * later ones off duty. Returns the data handle of the compare/snap data (what the device
	 * reports to the app), 0 when the device is unknown.
	 */
	public static int faceSeen(String deviceId, byte[] picture, String time) {
		World.Device device = World.deviceById(deviceId);
		if (device == null || picture == null || time == null) {
			return 0;
		}
		Store store = store(device);
		Sight sight = new Sight();
		sight.picture = picture.clone();
		sight.time = time;
		synchronized (store) {
			for (Person person : store.people) {
				for (Image image : person.images) {
					float similarity = similarity(picture, image.data);
					if (similarity > sight.similarity) {
						sight.similarity = similarity;
						sight.person = person;
						sight.image = image;
					}
				}
			}
			if (sight.similarity < MATCH) {
				sight.person = null;
				sight.image = null;
			}
			FaceContrastRecord face = new FaceContrastRecord();
			face.sLibRowid = store.faces.size() + 1;
			face.sLibSnapTime = time;
			face.sLibSimilarity = sight.similarity;
			face.sLibChannelid = 0;
			face.sLibCpicname = "snap_" + face.sLibRowid + ".jpg";
			if (sight.person != null) {
				face.sLibMode = 1;
				face.sLibGuest = 1;
				face.sLibIndex = sight.person.index;
				face.sLibNumber = number(sight.person.number);
				face.sLibNpicname = sight.image.fileName;
				attend(store, sight.person, time);
			} else {
				face.sLibMode = 2;
			}
			store.faces.add(face);
		}
		int handle = World.newHandle();
		synchronized (DeviceFunctions.class) {
			sights.put(handle, sight);
		}
		return handle;
	}

	static float similarity(byte[] a, byte[] b) {
		int same = 0;
		for (int i = 0; i < Math.min(a.length, b.length); i++) {
			if (a[i] == b[i]) {
				same++;
			}
		}
		return (float) same / Math.max(1, Math.max(a.length, b.length));
	}

	/** Marks a person's attendance: status 0 in time, 1 late (on duty) or early (off duty). */
	static void attend(Store store, Person person, String time) {
		String date = time.substring(0, 10);
		int hour = number(time.substring(11, 13));
		int min = number(time.substring(14, 16));
		int sec = number(time.substring(17, 19));
		int week = java.time.LocalDate.parse(date).getDayOfWeek().getValue() % 7;
		int at = hour * 60 + min;
		AttendRecord record = null;
		for (AttendRecord r : store.attends) {
			if (r.iLibIndex == person.index && date.equals(r.sCheckOnDate)) {
				record = r;
			}
		}
		if (record == null) {
			record = new AttendRecord();
			record.sLibName = person.name;
			record.sLibNum = person.number;
			record.iLibIndex = person.index;
			record.sCheckOnDate = date;
			record.tOnDutyTimeWeek = week;
			record.tOnDutyTimeHour = hour;
			record.tOnDutyTimeMin = min;
			record.tOnDutyTimeSecond = sec;
			record.tOnDutyStat = at > store.schedule.tOnDutyTimeHour * 60 + store.schedule.tOnDutyTimeMin ? 1 : 0;
			record.iShouldTimes = (store.schedule.iWeekDays >> week & 1) * 2;
			record.iActualTimes = 1;
			store.attends.add(record);
			return;
		}
		record.tOffDutyTimeWeek = week;
		record.tOffDutyTimeHour = hour;
		record.tOffDutyTimeMin = min;
		record.tOffDutyTimeSecond = sec;
		record.tOffDutyStat = at < store.schedule.tOffDutyTimeHour * 60 + store.schedule.tOffDutyTimeMin ? 1 : 0;
		record.iActualTimes = 2;
	}

	/** The compare data of a sight: the picture and the library image it matched, if any. */
	public static UserImgCompareInfo NativeChangeCompareImg(int hData, int length) {
		Sight sight;
		synchronized (DeviceFunctions.class) {
			sight = sights.get(hData);
		}
		if (sight == null) {
			return null;
		}
		UserImgCompareInfo info = new UserImgCompareInfo();
		info.i_sCapTime = sight.time;
		info.i_snapImg = sight.picture.clone();
		info.i_iCapLength = sight.picture.length;
		info.i_fSimilarity = sight.similarity;
		if (sight.person != null) {
			info.i_iCount = 1;
			info.i_sLibName = sight.person.name;
			info.i_sLibNum = sight.person.number;
			info.i_iLibIndex = sight.person.index;
			info.i_iFileIndex = sight.image.index;
			info.i_iBWMode = sight.image.bwMode;
			info.i_libImg = sight.image.data.clone();
			info.i_iLibLength = sight.image.data.length;
			info.i_iLibFlag = 1;
		}
		info.o_iRet = 0;
		return info;
	}

	/** The snap data of a sight: the picture and its time. */
	public static UserImgSnapImgInfo NativeChangeSnapImg(int hData, int length) {
		Sight sight;
		synchronized (DeviceFunctions.class) {
			sight = sights.get(hData);
		}
		if (sight == null) {
			return null;
		}
		UserImgSnapImgInfo info = new UserImgSnapImgInfo();
		info.i_sCapTime = sight.time;
		info.i_snapImg = sight.picture.clone();
		info.i_iCapLength = sight.picture.length;
		info.o_iRet = 0;
		return info;
	}

	// ---- attendance --------------------------------------------------------------------------

	public static int CameraGetAttendTime(int hCamera, AttendTimeWeek week) {
		Store store = store(hCamera);
		if (store == null || week == null) {
			return -1;
		}
		synchronized (store) {
			copy(store.schedule, week);
		}
		return 0;
	}

	/** -1 when not connected or a time is not a time of day. */
	public static int CameraSetAttendTime(int hCamera, AttendTimeWeek week) {
		Store store = store(hCamera);
		if (store == null || week == null || !timeOfDay(week.tOnDutyTimeHour, week.tOnDutyTimeMin)
				|| !timeOfDay(week.tOffDutyTimeHour, week.tOffDutyTimeMin)) {
			return -1;
		}
		synchronized (store) {
			copy(week, store.schedule);
		}
		return 0;
	}

	static boolean timeOfDay(int hour, int min) {
		return hour >= 0 && hour < 24 && min >= 0 && min < 60;
	}

	static void copy(AttendTimeWeek from, AttendTimeWeek to) {
		to.iWeekDays = from.iWeekDays;
		to.tOnDutyTimeHour = from.tOnDutyTimeHour;
		to.tOnDutyTimeMin = from.tOnDutyTimeMin;
		to.tOffDutyTimeHour = from.tOffDutyTimeHour;
		to.tOffDutyTimeMin = from.tOffDutyTimeMin;
	}

	/**
	 * Attendance records of the day of i_sStartTime (i_iQuerySomedayOrStatistic 0) or of the
	 * days from i_sStartTime to i_sEndTime (1), of the name containing i_sLibName and the number
	 * i_sLibNum (when given), page i_iPage (from 1) of i_iPageCount records. Null when not
	 * connected.
	 */
	public static AttendRecordResponse CameraGetAttendRecords(int hCamera, AttendRecordRequest request) {
		Store store = store(hCamera);
		if (store == null || request == null) {
			return null;
		}
		String from = day(request.i_sStartTime);
		String to = request.i_iQuerySomedayOrStatistic == 0 ? from : day(request.i_sEndTime);
		List<AttendRecord> found = new ArrayList<AttendRecord>();
		synchronized (store) {
			for (AttendRecord record : store.attends) {
				if (within(record.sCheckOnDate, from, to) && like(record.sLibName, request.i_sLibName)
						&& same(record.sLibNum, request.i_sLibNum)) {
					found.add(record);
				}
			}
		}
		List<AttendRecord> page = page(found, request.i_iPage, request.i_iPageCount);
		AttendRecordResponse response = new AttendRecordResponse();
		response.o_iTotalCount = found.size();
		response.o_iCount = page.size();
		response.attendRecords = new AttendRecord[page.size()];
		for (int i = 0; i < page.size(); i++) {
			response.attendRecords[i] = copy(page.get(i));
		}
		return response;
	}

	/**
	 * Face-comparison records from i_sStartTime to i_sEndTime, of the library entry whose name
	 * contains i_sLibName and of the number i_sLibNum (when given), of mode i_sLibMode (0 any),
	 * page i_iPage (from 1) of i_iPageCount records. Null when not connected.
	 */
	public static FaceContrastRecordResponse CameraGetFaceContrastRecords(int hCamera, FaceContrastRecordRequest request) {
		Store store = store(hCamera);
		if (store == null || request == null) {
			return null;
		}
		List<FaceContrastRecord> found = new ArrayList<FaceContrastRecord>();
		synchronized (store) {
			for (FaceContrastRecord face : store.faces) {
				Person person = face.sLibGuest == 1 ? person(store, face.sLibIndex) : null;
				String name = person == null ? null : person.name;
				String number = face.sLibGuest == 1 ? String.valueOf(face.sLibNumber) : null;
				if (within(face.sLibSnapTime, request.i_sStartTime, request.i_sEndTime)
						&& like(name, request.i_sLibName) && same(number, request.i_sLibNum)
						&& (request.i_sLibMode == 0 || request.i_sLibMode == face.sLibMode)) {
					found.add(face);
				}
			}
		}
		List<FaceContrastRecord> page = page(found, request.i_iPage, request.i_iPageCount);
		FaceContrastRecordResponse response = new FaceContrastRecordResponse();
		response.o_iTotalCount = found.size();
		response.o_iCount = page.size();
		response.faceContrastRecords = new FaceContrastRecord[page.size()];
		for (int i = 0; i < page.size(); i++) {
			response.faceContrastRecords[i] = JSON.parseObject(JSON.toJSONString(page.get(i)), FaceContrastRecord.class);
		}
		return response;
	}

	static AttendRecord copy(AttendRecord record) {
		return JSON.parseObject(JSON.toJSONString(record), AttendRecord.class);
	}

	static String day(String time) {
		return time == null || time.length() < 10 ? null : time.substring(0, 10);
	}

	/** from <= value <= to, by text; an empty bound is open. */
	static boolean within(String value, String from, String to) {
		return value != null && (isEmpty(from) || value.compareTo(from) >= 0)
				&& (isEmpty(to) || value.compareTo(to) <= 0);
	}

	static boolean like(String value, String part) {
		return isEmpty(part) || (value != null && value.contains(part));
	}

	static boolean same(String value, String wanted) {
		return isEmpty(wanted) || wanted.equals(value);
	}

	static <T> List<T> page(List<T> all, int page, int count) {
		if (count <= 0) {
			return all;
		}
		int from = Math.max(0, (page - 1) * count);
		return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + count));
	}

	static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
