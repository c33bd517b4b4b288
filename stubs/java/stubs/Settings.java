package stubs;

import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevCodeSuport;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevRecordPlanEx;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevSystemInfo;
import com.Player.Source.TDevUpgradeInfo;
import com.Player.Source.TDevVersionInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TEmailConfig;
import com.Player.Source.TSearchDev;
import com.Player.Source.TVideoAttribute;
import com.Player.Source.TWifiApInfor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the device settings of the native library: LAN search and changes without login,
 * and what a connected camera session reads and writes on its device (Wi-Fi, IP, clock, storage,
 * password, channel names, encoding, picture, OSD, alarms, e-mail, system info, firmware upgrade,
 * record plan, remote snapshot). Each device keeps its settings in World.Device.settings; a get
 * copies what the last set stored, field by field, into the caller's holder (defaults before).
 * The JSON requests of DeviceFunctions read and write the same settings through these calls.
 */
public final class Settings {
	/* LAN searches by handle (the devices found), and the table SearchDevByIndex reads: the last one */
	static final Map<Integer, List<World.Device>> searches = new HashMap<Integer, List<World.Device>>();
	static List<World.Device> lastSearch = new ArrayList<World.Device>();
	/* access points in the air (a test's network setup), and the last scan CLTGetWifiApInfo reads */
	static final List<TWifiApInfor> accessPoints = new ArrayList<TWifiApInfor>();
	static List<TWifiApInfor> lastScan = new ArrayList<TWifiApInfor>();
	/* firmware upgrades sent (CameraSendUpgrade), by upgrade id */
	static final Map<Integer, Upgrade> upgrades = new HashMap<Integer, Upgrade>();

	private Settings() {
	}

	static synchronized void reset() {
		searches.clear();
		lastSearch = new ArrayList<World.Device>();
		accessPoints.clear();
		lastScan = new ArrayList<TWifiApInfor>();
		upgrades.clear();
	}

	/** Puts a Wi-Fi access point in reach of the devices (setup of the network). */
	public static synchronized void addAccessPoint(String ssid, int signal) {
		TWifiApInfor ap = new TWifiApInfor();
		ap.sSsid = ssid;
		ap.iSignal = signal;
		accessPoints.add(ap);
	}

	// ---- helpers ----

	/** The device of a connected camera session, or null. */
	static World.Device device(int hCamera) {
		World.Camera camera = Session.connected(hCamera);
		return camera == null ? null : camera.device;
	}

	static int channel(int hCamera) {
		return World.camera(hCamera).channel;
	}

	/** The device's setting under key, made by init on first use (init may read other settings). */
	@SuppressWarnings("unchecked")
	static <T> T setting(World.Device device, String key, Supplier<T> init) {
		synchronized (World.class) {
			Object value = device.settings.get(key);
			if (value == null) {
				value = init.get();
				device.settings.put(key, value);
			}
			return (T) value;
		}
	}

	/** Copies the public instance fields of from into to; returns to. */
	static <T> T copy(Object from, T to) {
		try {
			for (Field field : from.getClass().getFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.set(to, field.get(from));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return to;
	}

	/** Stores a copy of value as the device's setting under key. */
	static void store(World.Device device, String key, Object value) {
		try {
			Object kept = copy(value, value.getClass().getDeclaredConstructor().newInstance());
			synchronized (World.class) {
				device.settings.put(key, kept);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	static boolean validChannel(World.Device device, int ch) {
		return ch >= 0 && ch < device.channels;
	}

	// ---- LAN search and changes without login ----

	public static int CLTStartSearchDev() {
		List<World.Device> found = new ArrayList<World.Device>();
		synchronized (World.class) {
			for (World.Device device : World.devices.values()) {
				if (device.address != null) {
					found.add(device);
				}
			}
		}
		int handle = World.newHandle();
		synchronized (Settings.class) {
			searches.put(handle, found);
			lastSearch = found;
		}
		return handle;
	}

	public static int CLTStartSearchDevEx(int hClient) {
		return World.client(hClient) == null ? 0 : CLTStartSearchDev();
	}

	public static synchronized int CLTGetSearchDevTable(int hSearch) {
		List<World.Device> found = searches.get(hSearch);
		return found == null ? -1 : found.size();
	}

	public static TSearchDev CLTSearchDevByIndex(int index, TSearchDev holder) {
		World.Device device;
		synchronized (Settings.class) {
			if (index < 0 || index >= lastSearch.size()) {
				return null;
			}
			device = lastSearch.get(index);
		}
		holder.pDevId = device.id;
		holder.pDevName = setting(device, "name", () -> device.id);
		holder.pAdapterMac = mac(device);
		holder.pIpaddr = device.address;
		holder.devport = device.port;
		holder.bEnableDhcp = ip(device).iDhcp;
		return holder;
	}

	public static synchronized int CLTStopSearchDev(int hSearch) {
		return searches.remove(hSearch) == null ? -1 : 0;
	}

	/** 0 when changed; -1 when no device on the LAN has that id and MAC, or its IP is not oldIp. */
	public static int CLTModifyDevIpaddr(int vendor, String id, String mac, String oldIp, String newIp,
			String netmask, String gateway) {
		World.Device device = onLan(id, mac);
		if (device == null || !device.address.equals(oldIp) || newIp == null || newIp.isEmpty()) {
			return -1;
		}
		TDevIpInfo ip = ip(device);
		synchronized (World.class) {
			device.address = newIp;
			ip.iDhcp = 0;
			ip.sNetmask = netmask;
			ip.sGateway = gateway;
		}
		return 0;
	}

	public static int CLTEnableDevDhcp(int vendor, String id, String mac, String adapterName, int enable) {
		World.Device device = onLan(id, mac);
		if (device == null) {
			return -1;
		}
		ip(device).iDhcp = enable != 0 ? 1 : 0;
		return 0;
	}

	/** 0 when changed; -1 unknown device, -2 the old password is wrong. */
	public static int CLTModifyDevPwd(int vendor, String id, String mac, String oldPassword, String newPassword) {
		World.Device device = onLan(id, mac);
		if (device == null) {
			return -1;
		}
		return changePassword(device, oldPassword, newPassword) ? 0 : -2;
	}

	public static int CLTModifyDevName(int vendor, String id, String mac, String name) {
		World.Device device = onLan(id, mac);
		if (device == null || name == null) {
			return -1;
		}
		synchronized (World.class) {
			device.settings.put("name", name);
		}
		return 0;
	}

	static World.Device onLan(String id, String mac) {
		World.Device device = World.deviceById(id);
		return device != null && device.address != null && mac(device).equalsIgnoreCase(mac) ? device : null;
	}

	/** A locally administered MAC made from the device id. */
	static String mac(World.Device device) {
		int h = device.id.hashCode();
		return String.format("02:00:%02X:%02X:%02X:%02X", h >>> 24, (h >>> 16) & 0xff, (h >>> 8) & 0xff, h & 0xff);
	}

	/**
	 * Factory settings: every setting and the password go back to their defaults; the firmware,
	 * the clock and what the device stores (card, face library) stay.
	 */
	static void factoryReset(World.Device device) {
		synchronized (World.class) {
			device.settings.keySet().retainAll(Arrays.asList("version", "clock", "functions", "snapshots", "faces"));
			device.password = null;
		}
	}

	static boolean changePassword(World.Device device, String oldPassword, String newPassword) {
		synchronized (World.class) {
			if (newPassword == null || (device.password != null && !device.password.equals(oldPassword))) {
				return false;
			}
			device.password = newPassword;
			return true;
		}
	}

	// ---- Wi-Fi ----

	public static TDevWifiInfor CameraGetWIFIConfig(int hCamera, TDevWifiInfor holder) {
		World.Device device = device(hCamera);
		return device == null || holder == null ? null : copy(wifi(device), holder);
	}

	/** 1 when set, 0 no connected camera or nothing to set. */
	public static int CameraSetWIFIConfig(int hCamera, TDevWifiInfor info) {
		World.Device device = device(hCamera);
		if (device == null || info == null) {
			return 0;
		}
		store(device, "wifi", info);
		return 1;
	}

	/** Scans: the number of access points in reach, kept for CLTGetWifiApInfo; -1 no camera. */
	public static int CameraSearchWifiAp(int hCamera) {
		if (device(hCamera) == null) {
			return -1;
		}
		synchronized (Settings.class) {
			lastScan = new ArrayList<TWifiApInfor>(accessPoints);
			return lastScan.size();
		}
	}

	public static synchronized TWifiApInfor CLTGetWifiApInfo(int index, TWifiApInfor holder) {
		return index < 0 || index >= lastScan.size() || holder == null ? null : copy(lastScan.get(index), holder);
	}

	/**
	 * Smart Wi-Fi provisioning: the phone sends the network's name and password into the air;
	 * the devices not yet on Wi-Fi take them. 0 when sent, -1 without a network name.
	 */
	public static int YXSmartWifiConfig(String ssid, String password) {
		if (ssid == null || ssid.isEmpty()) {
			return -1;
		}
		List<World.Device> all;
		synchronized (World.class) {
			all = new ArrayList<World.Device>(World.devices.values());
		}
		for (World.Device device : all) {
			TDevWifiInfor wifi = wifi(device);
			if (wifi.iEnable == 0) {
				wifi.iEnable = 1;
				wifi.sSsid = ssid;
				wifi.sPassword = password;
			}
		}
		return 0;
	}

	static TDevWifiInfor wifi(World.Device device) {
		return setting(device, "wifi", () -> {
			TDevWifiInfor wifi = new TDevWifiInfor();
			wifi.sSsid = "";
			wifi.sPassword = "";
			return wifi;
		});
	}

	// ---- IP, clock, storage, password, channels ----

	public static TDevIpInfo CameraGetIpConfig(int hCamera, TDevIpInfo holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null) {
			return null;
		}
		copy(ip(device), holder);
		holder.sIpaddr = device.address;
		return holder;
	}

	/** 1 when set (a new address moves the device on the LAN), 0 otherwise. */
	public static int CameraSetIpConfig(int hCamera, TDevIpInfo info) {
		World.Device device = device(hCamera);
		if (device == null || info == null) {
			return 0;
		}
		TDevIpInfo ip = ip(device);
		synchronized (World.class) {
			copy(info, ip);
			if (info.sIpaddr != null && !info.sIpaddr.isEmpty()) {
				device.address = info.sIpaddr;
			}
		}
		return 1;
	}

	static TDevIpInfo ip(World.Device device) {
		return setting(device, "ip", () -> {
			TDevIpInfo ip = new TDevIpInfo();
			ip.sNetmask = "255.255.255.0";
			String address = device.address == null ? "" : device.address;
			ip.sGateway = address.contains(".") ? address.substring(0, address.lastIndexOf('.')) + ".1" : "";
			return ip;
		});
	}

	public static TDateTime CameraGetDevTime(int hCamera, TDateTime holder) {
		World.Device device = device(hCamera);
		return device == null || holder == null ? null : copy(time(device), holder);
	}

	public static int CameraSetDevTime(int hCamera, TDateTime time) {
		World.Device device = device(hCamera);
		if (device == null || time == null) {
			return 0;
		}
		setTime(device, time);
		return 1;
	}

	/** The device's clock: it runs with the host's, off by what the last set made it (none before). */
	static TDateTime time(World.Device device) {
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(now.getTimeInMillis() + Settings.<Long>setting(device, "clock", () -> 0L));
		TDateTime time = new TDateTime();
		time.iYear = now.get(Calendar.YEAR);
		time.iMonth = now.get(Calendar.MONTH) + 1;
		time.iDay = now.get(Calendar.DAY_OF_MONTH);
		time.iHour = now.get(Calendar.HOUR_OF_DAY);
		time.iMinute = now.get(Calendar.MINUTE);
		time.iSecond = now.get(Calendar.SECOND);
		return time;
	}

	/** Sets the clock to time (a month or day of 0 is the first); it runs on from there. */
	static void setTime(World.Device device, TDateTime time) {
		Calendar at = Calendar.getInstance();
		long now = at.getTimeInMillis();
		at.set(time.iYear, Math.max(time.iMonth, 1) - 1, Math.max(time.iDay, 1), time.iHour, time.iMinute, time.iSecond);
		at.set(Calendar.MILLISECOND, 0);
		synchronized (World.class) {
			device.settings.put("clock", at.getTimeInMillis() - now);
		}
	}

	/** The card, in MB: what its MP3 files use is not free. */
	public static TDevStorageInfo CameraGetDevStorage(int hCamera, TDevStorageInfo holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null) {
			return null;
		}
		copy(storage(device), holder);
		holder.iFreeSize = holder.iTotalSize - (int) ((used(device) + (1 << 20) - 1) >> 20);
		return holder;
	}

	/** Bytes used on the card: its MP3 files. */
	static long used(World.Device device) {
		DeviceFunctions.Store store = DeviceFunctions.store(device);
		long used = 0;
		synchronized (store) {
			for (DeviceFunctions.Mp3 file : store.mp3.values()) {
				used += file.data.length;
			}
		}
		return used;
	}

	/** Formats disk number disk (0-based): 1 when done, 0 no camera or no such disk. */
	public static int CameraFormateStorage(int hCamera, int disk) {
		World.Device device = device(hCamera);
		if (device == null) {
			return 0;
		}
		TDevStorageInfo storage = storage(device);
		if (disk < 0 || disk >= storage.iDiskNum) {
			return 0;
		}
		// the MP3 files and snapshots are on the card
		DeviceFunctions.Store store = DeviceFunctions.store(device);
		synchronized (store) {
			store.mp3.clear();
		}
		synchronized (World.class) {
			device.settings.remove("snapshots");
		}
		return 1;
	}

	/* one 32 GB card, sizes in MB */
	static TDevStorageInfo storage(World.Device device) {
		return setting(device, "storage", () -> {
			TDevStorageInfo storage = new TDevStorageInfo();
			storage.iDiskNum = 1;
			storage.iTotalSize = 32768;
			return storage;
		});
	}

	/** 1 when changed (the next connect needs the new password); -1 wrong old one; 0 no camera. */
	public static int CameraSetDevPassword(int hCamera, String user, String oldPassword, String newPassword) {
		World.Device device = device(hCamera);
		if (device == null) {
			return 0;
		}
		return changePassword(device, oldPassword, newPassword) ? 1 : -1;
	}

	public static int CameraGetDevChNum(int hCamera) {
		World.Device device = device(hCamera);
		return device == null ? -1 : device.channels;
	}

	public static int CameraSetChName(int hCamera, int ch, String name) {
		World.Device device = device(hCamera);
		if (device == null || !validChannel(device, ch) || name == null) {
			return -1;
		}
		synchronized (World.class) {
			device.settings.put("chname:" + ch, name);
		}
		return 0;
	}

	static String channelName(World.Device device, int ch) {
		return setting(device, "chname:" + ch, () -> "CH" + (ch + 1));
	}

	// ---- encoding, picture, OSD ----

	public static TDevCodeInfo CameraGetDevCode(int hCamera, int ch, TDevCodeInfo holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null || !validChannel(device, ch)) {
			return null;
		}
		copy(setting(device, "code:" + ch, () -> {
			TDevCodeInfo code = new TDevCodeInfo();
			code.iChNo = ch;
			code.iFrameRate = Frames.FPS;
			code.iBitRate = 512;
			return code;
		}), holder);
		if (ch == 0) {
			// channel 0's main stream is the one of the session's codec (CameraGetDevCodec)
			TDevCodec codec = new TDevCodec();
			CameraControl.CameraGetDevCodec(hCamera, 0, codec);
			holder.iFrameRate = codec.iVideoMain_FrameRate;
		}
		return holder;
	}

	public static int CameraSetDevCode(int hCamera, TDevCodeInfo info) {
		World.Device device = device(hCamera);
		if (device == null || info == null || !validChannel(device, info.iChNo)
				|| info.iFrameRate <= 0 || info.iFrameRate > Frames.FPS) {
			return -1;
		}
		store(device, "code:" + info.iChNo, info);
		if (info.iChNo == 0) {
			TDevCodec codec = new TDevCodec();
			CameraControl.CameraGetDevCodec(hCamera, 0, codec);
			codec.iVideoMain_FrameRate = info.iFrameRate;
			CameraControl.CameraSetDevCodec(hCamera, codec);
		}
		return 0;
	}

	/** What the device's encoder can do: H.264 (the frames it sends) up to its frame rate. */
	public static int CameraGetCodeSuportParam(int hCamera, TDevCodeSuport holder) {
		if (device(hCamera) == null || holder == null) {
			return -1;
		}
		holder.iEncodeType = 1;
		holder.iMaxFrameRate = Frames.FPS;
		return 0;
	}

	public static int CameraGetCameraParam(int hCamera, TCameraParam holder) {
		return device(hCamera) == null ? -1 : CameraGetCameraParamEx(hCamera, channel(hCamera), holder);
	}

	public static int CameraGetCameraParamEx(int hCamera, int ch, TCameraParam holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null || !validChannel(device, ch)) {
			return -1;
		}
		copy(setting(device, "param:" + ch, () -> {
			TCameraParam param = new TCameraParam();
			param.iBrightness = 50;
			param.iContrast = 50;
			param.iSaturation = 50;
			return param;
		}), holder);
		return 0;
	}

	public static int CameraSetCameraParam(int hCamera, TCameraParam param) {
		return set(hCamera, "param:", param);
	}

	public static int CameraGetVideoWidgetAttribute(int hCamera, TVideoAttribute holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null) {
			return -1;
		}
		int ch = channel(hCamera);
		copy(setting(device, "widget:" + ch, () -> {
			TVideoAttribute widget = new TVideoAttribute();
			widget.iShowTime = 1;
			widget.sTitle = channelName(device, ch);
			return widget;
		}), holder);
		return 0;
	}

	public static int CameraSetVideoWidgetAttribute(int hCamera, TVideoAttribute widget) {
		return set(hCamera, "widget:", widget);
	}

	/** Stores value as the setting key+channel of the camera's channel: 0, or -1 no camera. */
	static int set(int hCamera, String key, Object value) {
		World.Device device = device(hCamera);
		if (device == null || value == null) {
			return -1;
		}
		store(device, key + channel(hCamera), value);
		return 0;
	}

	// ---- motion, probe, e-mail ----

	public static int CameraGetAlarmMotion(int hCamera, TAlarmMotionDetect holder) {
		return device(hCamera) == null ? -1 : CameraGetAlarmMotionEx(hCamera, channel(hCamera), holder);
	}

	public static int CameraGetAlarmMotionEx(int hCamera, int ch, TAlarmMotionDetect holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null || !validChannel(device, ch)) {
			return -1;
		}
		copy(setting(device, "motion:" + ch, () -> {
			TAlarmMotionDetect motion = new TAlarmMotionDetect();
			motion.iSensitivity = 50;
			return motion;
		}), holder);
		return 0;
	}

	public static int CameraSetAlarmMotion(int hCamera, TAlarmMotionDetect motion) {
		return set(hCamera, "motion:", motion);
	}

	public static int CameraGetAlarmProbe(int hCamera, TAlarmProbe holder) {
		return device(hCamera) == null ? -1 : CameraGetAlarmProbeEx(hCamera, channel(hCamera), holder);
	}

	public static int CameraGetAlarmProbeEx(int hCamera, int ch, TAlarmProbe holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null || !validChannel(device, ch)) {
			return -1;
		}
		copy(setting(device, "probe:" + ch, TAlarmProbe::new), holder);
		return 0;
	}

	public static int CameraSetAlarmProbe(int hCamera, TAlarmProbe probe) {
		return set(hCamera, "probe:", probe);
	}

	public static int CameraGetEmailConfig(int hCamera, TEmailConfig holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null) {
			return -1;
		}
		copy(setting(device, "email", () -> {
			TEmailConfig email = new TEmailConfig();
			email.sSmtpServer = "";
			email.iSmtpPort = 25;
			email.sSender = "";
			email.sReceiver = "";
			return email;
		}), holder);
		return 0;
	}

	public static int CameraSetEmailConfig(int hCamera, TEmailConfig email) {
		World.Device device = device(hCamera);
		if (device == null || email == null) {
			return -1;
		}
		store(device, "email", email);
		return 0;
	}

	// ---- system info, firmware, record plan, snapshot ----

	public static int CameraGetCameraSystemInfo(int hCamera, TDevSystemInfo holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null) {
			return -1;
		}
		holder.sDevId = device.id;
		holder.sVersion = version(device);
		holder.iChNum = device.channels;
		return 0;
	}

	/** Compares the device's firmware with newVersion (an upgrade when newer): 0 and the holder filled, -1 no camera. */
	public static int CameraQueryDevVersion(int hCamera, String newVersion, TDevUpgradeInfo holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null || newVersion == null) {
			return -1;
		}
		holder.sCurVersion = version(device);
		holder.iNeedUpgrade = DeviceFunctions.newer(newVersion, holder.sCurVersion) ? 1 : 0;
		return 0;
	}

	/** Sends an upgrade to the device: its upgrade id (non-zero), or -1. */
	public static int CameraSendUpgrade(int hCamera, TDevVersionInfo info) {
		World.Device device = device(hCamera);
		if (device == null || info == null || info.sVersion == null || info.sVersion.isEmpty()) {
			return -1;
		}
		int id = World.newHandle();
		synchronized (Settings.class) {
			upgrades.put(id, new Upgrade(device, info.sVersion));
		}
		return id;
	}

	/** The device downloads and installs upgrade id: 0 done, -1 no camera or no such upgrade. */
	public static int CameraDownloadNewVersion(int hCamera, int upgradeId) {
		World.Device device = device(hCamera);
		Upgrade upgrade;
		synchronized (Settings.class) {
			upgrade = upgrades.get(upgradeId);
			if (device == null || upgrade == null || upgrade.device != device) {
				return -1;
			}
			upgrades.remove(upgradeId);
		}
		install(device, upgrade.version);
		return 0;
	}

	static String version(World.Device device) {
		return setting(device, "version", () -> "1.0.0");
	}

	static void install(World.Device device, String version) {
		synchronized (World.class) {
			device.settings.put("version", version);
		}
	}

	public static int CameraGetDevRecordPlan(int hCamera, int ch, TDevRecordPlanEx holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null || !validChannel(device, ch)) {
			return -1;
		}
		copy(setting(device, "plan:" + ch, () -> {
			TDevRecordPlanEx plan = new TDevRecordPlanEx();
			plan.iChNo = ch;
			return plan;
		}), holder);
		return 0;
	}

	public static int CameraSetDevRecordPlan(int hCamera, TDevRecordPlanEx plan) {
		World.Device device = device(hCamera);
		if (device == null || plan == null || !validChannel(device, plan.iChNo)) {
			return -1;
		}
		store(device, "plan:" + plan.iChNo, plan);
		return 0;
	}

	/** Takes a picture on the device, stored on its disk: 0 and the file named, -1 otherwise. */
	public static int remoteSnapShot(int hCamera, int ch, TDevSnapShot holder) {
		World.Device device = device(hCamera);
		if (device == null || holder == null || !validChannel(device, ch)) {
			return -1;
		}
		List<String> snaps = setting(device, "snapshots", ArrayList::new);
		TDateTime t = time(device);
		synchronized (World.class) {
			holder.iChNo = ch;
			holder.sFileName = String.format("CH%02d_%04d%02d%02d%02d%02d%02d_%d.jpg", ch + 1, t.iYear, t.iMonth,
					t.iDay, t.iHour, t.iMinute, t.iSecond, snaps.size() + 1);
			snaps.add(holder.sFileName);
		}
		return 0;
	}

	static final class Upgrade {
		final World.Device device;
		final String version;

		Upgrade(World.Device device, String version) {
			this.device = device;
			this.version = version;
		}
	}
}
