package stubs;

import com.Player.Source.Date_Time;
import com.Player.Source.TAccepterUser;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TBabyInfo;
import com.Player.Source.TCurriculumInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TFileListNode;
import com.Player.Source.TFoodInfo;
import com.Player.Source.TGroupInfor;
import com.Player.Source.TNewVerInfo;
import com.Player.Source.TSystemMsg;
import com.Player.Source.TVendor;
import com.alibaba.fastjson.JSONObject;
import com.stream.NewAllStreamParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cloud server's further account services (see Cloud): device sharing, device
 * groups, bind-login and add-limit policies, cloud alarm arming, push messages and the alarm
 * history, the catalogue (system messages, app versions, vendors), pre-school data and the
 * smart-switch bridge.
 * What the server's operators and the devices put on it comes through the public methods named
 * publish* and deviceAlarm (a test's setup, like World.addDevice).
 */
public final class CloudLists {
	/* push message types (PlayerClient.NPC_D_MPI_MON_PUSH_TYPE_*) */
	static final int PUSH_UPDATE_NODE = 4;
	static final int PUSH_DEL_NODE = 5;
	static final int PUSH_DEV_ALARM = 7;
	static final int PUSH_PWD_MODIFIED = 10;

	/* per client handle: pushes and settings */
	static final Map<Integer, State> states = new ConcurrentHashMap<Integer, State>();
	/* the push taken last by CLTGetPushMsg (its alarm or node is read without a handle) */
	private static Push lastPush;
	/* shares by device id: accepter user -> {permission table, sharer} */
	private static final Map<String, Map<String, String[]>> shares = new HashMap<String, Map<String, String[]>>();
	/* the accepter list of the last query (the native layer holds one) */
	private static final List<String[]> accepters = new ArrayList<String[]>();
	/* device groups by account user: group id -> authorisation password */
	private static final Map<String, Map<String, String>> groups = new HashMap<String, Map<String, String>>();
	private static final Map<String, Integer> bindLogin = new HashMap<String, Integer>();
	private static final Map<String, Integer> limitAddPop = new HashMap<String, Integer>();
	/* cloud alarm settings by device id */
	private static final Map<String, Arm> arms = new HashMap<String, Arm>();
	private static final List<Alarm> alarms = new ArrayList<Alarm>();
	/* catalogue */
	private static final List<String[]> messages = new ArrayList<String[]>();
	private static final Map<Integer, String> versions = new HashMap<Integer, String>();
	private static final List<Integer> vendors = new ArrayList<Integer>();
	private static final Map<String, School> schools = new HashMap<String, School>();
	/* smart-switch bridges by parser: server address */
	private static final Map<NewAllStreamParser, String> switches = new IdentityHashMap<NewAllStreamParser, String>();

	private CloudLists() {
	}

	static synchronized void reset() {
		states.clear();
		lastPush = null;
		shares.clear();
		accepters.clear();
		groups.clear();
		bindLogin.clear();
		limitAddPop.clear();
		arms.clear();
		alarms.clear();
		messages.clear();
		versions.clear();
		vendors.clear();
		schools.clear();
		switches.clear();
	}

	// ---- sharing

	/** Shares an own device with users (their ids separated by commas): the permissions of a table of numbers. */
	public static int CLTEMPDevEmpower(int hClient, String devId, String popTable, String userTable) {
		if (Cloud.nodesOf(hClient, devId).isEmpty()) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		List<String> users = split(userTable);
		for (String user : users) {
			if (Cloud.account(user) == null || user.equals(Cloud.user(hClient).user)) {
				return Cloud.fail(hClient, Cloud.ERR_NO_USER);
			}
		}
		for (String pop : split(popTable)) {
			if (!pop.matches("[0-9]{1,3}")) {
				return Cloud.fail(hClient, Cloud.ERR_ARGUMENT);
			}
		}
		if (users.isEmpty()) {
			return Cloud.fail(hClient, Cloud.ERR_ARGUMENT);
		}
		Map<String, String[]> accepted = shares.computeIfAbsent(devId, d -> new LinkedHashMap<String, String[]>());
		for (String user : users) {
			accepted.put(user, new String[] { popTable == null ? "" : popTable, Cloud.user(hClient).user });
		}
		return 0;
	}

	public static int CLTCancelDevEmpower(int hClient, String devId, String userTable) {
		Map<String, String[]> accepted = shares.get(devId);
		if (Cloud.nodesOf(hClient, devId).isEmpty() || accepted == null) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		List<String> users = split(userTable);
		if (!accepted.keySet().containsAll(users)) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		accepted.keySet().removeAll(users);
		return 0;
	}

	/** A device that no account holds any more: its arming, history, shares and add limit go with it. */
	static void deviceGone(String devId) {
		arms.remove(devId);
		alarms.removeIf(alarm -> alarm.devId.equals(devId));
		shares.remove(devId);
		limitAddPop.remove(devId);
	}

	/** The number of users the device is shared with; the list is held for GetAccepterUserByIndex. */
	public static int CLTQueryDevAccepterUserList(int hClient, String devId) {
		if (Cloud.nodesOf(hClient, devId).isEmpty()) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		accepters.clear();
		Map<String, String[]> accepted = shares.get(devId);
		if (accepted != null) {
			for (Map.Entry<String, String[]> entry : accepted.entrySet()) {
				accepters.add(new String[] { entry.getKey(), entry.getValue()[0] });
			}
		}
		return accepters.size();
	}

	public static TAccepterUser CLTGetAccepterUserByIndex(int index, TAccepterUser holder) {
		if (index < 0 || index >= accepters.size()) {
			return null;
		}
		holder.sUserId = accepters.get(index)[0];
		holder.sPopIdTable = accepters.get(index)[1];
		return holder;
	}

	public static int CLTReleaseDevAccepterUserList() {
		accepters.clear();
		return 0;
	}

	/** The ids of the users the device is shared with, separated by commas. */
	public static String CLTQueryDevEmpowerUserId(int hClient, String devId) {
		if (Cloud.nodesOf(hClient, devId).isEmpty()) {
			return null;
		}
		Map<String, String[]> accepted = shares.get(devId);
		return accepted == null ? "" : String.join(",", accepted.keySet());
	}

	static boolean sharedPop(String devId, String user, int popId) {
		Map<String, String[]> accepted = shares.get(devId);
		String[] given = accepted == null ? null : accepted.get(user);
		return given != null && split(given[0]).contains(String.valueOf(popId));
	}

	/** The devices shared with the account: a copy of each sharer's node, at the root, with the permissions given. */
	static List<Cloud.Node> sharedWith(World.Account account) {
		List<Cloud.Node> nodes = new ArrayList<Cloud.Node>();
		for (Map.Entry<String, Map<String, String[]>> share : shares.entrySet()) {
			String[] given = share.getValue().get(account.user);
			World.Account sharer = given == null ? null : Cloud.account(given[1]);
			for (Cloud.Node node : sharer == null ? new ArrayList<Cloud.Node>() : Cloud.tree(sharer)) {
				if (node.type != 0 && node.devId.equals(share.getKey())) {
					Cloud.Node copy = node.copy();
					copy.parent = 0;
					copy.pops = given[0];
					nodes.add(copy);
					break;
				}
			}
		}
		return nodes;
	}

	// ---- device groups, bind-login and add-limit policies

	public static int CLTDevGroupAddDevGroup(int hClient, String groupId, String authPassword) {
		World.Account account = Cloud.user(hClient);
		if (account == null) {
			return Cloud.fail(hClient, Cloud.ERR_SESSION);
		}
		Map<String, String> own = groups.computeIfAbsent(account.user, u -> new LinkedHashMap<String, String>());
		if (Cloud.empty(groupId) || own.containsKey(groupId)) {
			return Cloud.fail(hClient, Cloud.ERR_ARGUMENT);
		}
		own.put(groupId, authPassword);
		return 0;
	}

	public static int CLTDevGroupDelDevGroup(int hClient, String groupId) {
		World.Account account = Cloud.user(hClient);
		Map<String, String> own = account == null ? null : groups.get(account.user);
		if (own == null || own.remove(groupId) == null) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		return 0;
	}

	public static int CLTDevGroupQueryDevGroupList(int hClient) {
		World.Account account = Cloud.user(hClient);
		if (account == null) {
			return 0;
		}
		Map<String, String> own = groups.get(account.user);
		return Cloud.open(own == null ? new ArrayList<String>() : new ArrayList<String>(own.keySet()));
	}

	/** The position of the first group: 1, or 0 for an empty list. */
	public static int CLTDevGroupListGetFirsNodetPos(int list) {
		return Cloud.first(list) == 0 && Cloud.size(list) > 0 ? 1 : 0;
	}

	public static TGroupInfor CLTDevGroupListGetNextData(int list, TGroupInfor holder) {
		String groupId = (String) Cloud.next(list);
		if (groupId == null) {
			return null;
		}
		holder.sGroupId = groupId;
		return holder;
	}

	public static int CLTDevGroupListRelease(int list) {
		return Cloud.close(list);
	}

	public static int CLTGetBindLoginUser(int hClient) {
		World.Account account = Cloud.user(hClient);
		return account == null ? Cloud.fail(hClient, Cloud.ERR_SESSION) : bindLogin.getOrDefault(account.user, 0);
	}

	public static int CLTSetBindLoginUser(int hClient, int bind) {
		World.Account account = Cloud.user(hClient);
		if (account == null) {
			return Cloud.fail(hClient, Cloud.ERR_SESSION);
		}
		bindLogin.put(account.user, bind);
		return 0;
	}

	public static int CLTGetDevLimitAddPop(int hClient, String devId) {
		if (Cloud.nodesOf(hClient, devId).isEmpty()) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		return limitAddPop.getOrDefault(devId, 0);
	}

	public static int CLTSetDevLimitAddPop(int hClient, String devId, int limit) {
		if (Cloud.nodesOf(hClient, devId).isEmpty()) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		limitAddPop.put(devId, limit);
		return 0;
	}

	// ---- cloud alarm arming

	/** Arms the alarm types of a table (their numbers separated by commas). */
	public static int CLTARMSetAlarm(int hClient, String devId, String alarmTypes) {
		Arm arm = arm(hClient, devId);
		if (arm == null) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		arm.types = alarmTypes == null ? "" : alarmTypes;
		return 0;
	}

	public static int CLTARMSetAlarmEx(int hClient, String devId, String alarmTypes, String token) {
		return CLTARMSetAlarm(hClient, devId, alarmTypes);
	}

	public static int CLTARMCancelAlarm(int hClient, String devId) {
		return CLTARMSetAlarm(hClient, devId, "");
	}

	/** Adds a notify channel: 1 push, 2 SMS, 3 e-mail, with its parameter. */
	public static int CLTARMSetNotifyParam(int hClient, String devId, int notifyType, String param) {
		Arm arm = arm(hClient, devId);
		if (arm == null) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		if (notifyType < 1 || notifyType > 3) {
			return Cloud.fail(hClient, Cloud.ERR_ARGUMENT);
		}
		arm.notifies.put(notifyType + "\n" + param, new Object[] { notifyType, param });
		return 0;
	}

	public static int CLTARMCancelNotifyParam(int hClient, String devId, int notifyType, String param) {
		Arm arm = arm(hClient, devId);
		if (arm == null || arm.notifies.remove(notifyType + "\n" + param) == null) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		return 0;
	}

	/** Links an action to the device's alarms: 1 photo, 2 video, 3 PTZ; one of each type. */
	public static int CLTARMSetAlarmAction(int hClient, String devId, int actionType, int stopType, int photoSpace,
			int totalTime, int cruiseId) {
		Arm arm = arm(hClient, devId);
		if (arm == null) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		if (actionType < 1 || actionType > 3) {
			return Cloud.fail(hClient, Cloud.ERR_ARGUMENT);
		}
		arm.actions.put(actionType, new int[] { stopType, photoSpace, totalTime, cruiseId });
		return 0;
	}

	public static int CLTARMCancelAlarmAction(int hClient, String devId, int actionType) {
		Arm arm = arm(hClient, devId);
		if (arm == null || arm.actions.remove(actionType) == null) {
			return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
		}
		return 0;
	}

	/** What was set for the device, or null when nothing was. */
	public static TAlarmSetInfor CLTARMArmQueryArmInfo(int hClient, String devId, TAlarmSetInfor holder) {
		Arm arm = Cloud.nodesOf(hClient, devId).isEmpty() ? null : arms.get(devId);
		if (arm == null) {
			return null;
		}
		holder.sAlarmTypeTable = arm.types;
		holder.iNotifyType = new int[arm.notifies.size()];
		holder.sNotifyParam = new String[arm.notifies.size()];
		int i = 0;
		for (Object[] notify : arm.notifies.values()) {
			holder.iNotifyType[i] = (Integer) notify[0];
			holder.sNotifyParam[i++] = (String) notify[1];
		}
		holder.iActionType = new int[arm.actions.size()];
		i = 0;
		for (int type : arm.actions.keySet()) {
			holder.iActionType[i++] = type;
		}
		return holder;
	}

	/** Whether this client takes alarm pushes (1, the default) or not (0). */
	public static int CLTGetClientAlarmNotifyParam(int hClient) {
		State state = state(hClient);
		return state == null ? Cloud.ERR_SESSION : state.alarmNotify;
	}

	public static int CLTSetClientAlarmNotifyParam(int hClient, int notify) {
		State state = state(hClient);
		if (state == null) {
			return Cloud.ERR_SESSION;
		}
		state.alarmNotify = notify;
		return 0;
	}

	static boolean armed(String devId) {
		Arm arm = arms.get(devId);
		return arm != null && arm.types.length() > 0;
	}

	private static Arm arm(int hClient, String devId) {
		return Cloud.nodesOf(hClient, devId).isEmpty() ? null : arms.computeIfAbsent(devId, d -> new Arm());
	}

	// ---- push messages

	/** 0 when nothing waits, else the type of the next push. */
	public static int CLTGetPushMsg(int hClient, int timeout) {
		State state = state(hClient);
		if (state == null) {
			return Cloud.ERR_SESSION;
		}
		Push push = state.pushes.poll();
		if (push == null) {
			return 0;
		}
		lastPush = push;
		return push.type;
	}

	/** The node a node push names, as it was before the change. */
	public static TFileListNode CLTGetModifyNode(TFileListNode holder) {
		Push push = lastPush;
		if (push == null || push.node == null) {
			return null;
		}
		Cloud.fill(holder, push.node);
		return holder;
	}

	public static TAlarmPushInfor CLTGetPushAlarmInfo(TAlarmPushInfor holder) {
		Push push = lastPush;
		if (push == null || push.alarm == null) {
			return null;
		}
		fill(holder, push.alarm);
		return holder;
	}

	/** Queues a push for every client logged in as the account that receives pushes. */
	static void push(World.Account account, int type, Cloud.Node node, Alarm alarm) {
		synchronized (World.class) {
			for (Map.Entry<Integer, World.Client> entry : World.clients.entrySet()) {
				State state = state(entry.getKey());
				if (entry.getValue().user == account && state.receive
						&& (type != PUSH_DEV_ALARM || state.alarmNotify != 0)) {
					Push push = new Push();
					push.type = type;
					push.node = node;
					push.alarm = alarm;
					state.pushes.add(push);
				}
			}
		}
	}

	// ---- alarms and their history

	/**
	 * A device raises an alarm (the device's side). Its camera sessions listening for alarms get it.
	 * When the type is armed, the server records it, hands it to the alarm-server sessions of each
	 * account that holds the device and, with a push channel set, pushes it to that account's
	 * clients. An alarm with no time takes the device's clock (a device not on the network has
	 * none: no alarm). Returns whether it was recorded.
	 */
	public static boolean deviceAlarm(String devId, int alarmEvent, Date_Time time) {
		if (time == null) {
			World.Device device = World.deviceById(devId);
			if (device == null) {
				return false;
			}
			TDateTime clock = Settings.time(device);
			time = new Date_Time();
			time.year = (short) clock.iYear;
			time.month = (byte) clock.iMonth;
			time.day = (byte) clock.iDay;
			time.hour = (byte) clock.iHour;
			time.minute = (byte) clock.iMinute;
			time.second = (byte) clock.iSecond;
		}
		CameraControl.alarmRaised(devId);
		Arm arm = arms.get(devId);
		if (arm == null || !split(arm.types).contains(String.valueOf(alarmEvent))) {
			return false;
		}
		Alarm alarm = new Alarm();
		alarm.id = String.valueOf(World.newHandle());
		alarm.devId = devId;
		alarm.event = alarmEvent;
		alarm.time = time;
		alarms.add(alarm);
		boolean push = false;
		for (Object[] notify : arm.notifies.values()) {
			push |= (Integer) notify[0] == 1;
		}
		List<World.Account> holders = new ArrayList<World.Account>();
		synchronized (World.class) {
			for (World.Account account : World.accounts.values()) {
				for (Cloud.Node node : Cloud.tree(account)) {
					if (devId.equals(node.devId) && !holders.contains(account)) {
						holders.add(account);
					}
				}
			}
		}
		for (World.Account account : holders) {
			Servers.alarmRaised(account.user, alarm);
			if (push) {
				push(account, PUSH_DEV_ALARM, null, alarm);
			}
		}
		return true;
	}

	/** The device's alarms of a type (0: any) between two times; 0 when there are none. */
	public static int CLTAlarmRecordQuery(int hClient, String devId, int alarmEvent, Date_Time start, Date_Time end) {
		List<Alarm> found = new ArrayList<Alarm>();
		if (!Cloud.nodesOf(hClient, devId).isEmpty()) {
			for (Alarm alarm : alarms) {
				if (alarm.devId.equals(devId) && (alarmEvent == 0 || alarm.event == alarmEvent)
						&& (start == null || key(alarm.time) >= key(start)) && (end == null || key(alarm.time) <= key(end))) {
					found.add(alarm);
				}
			}
		}
		return found.isEmpty() ? 0 : Cloud.open(found);
	}

	public static int CLTAlarmRecordQueryAll(int hClient, String devId) {
		return CLTAlarmRecordQuery(hClient, devId, 0, null, null);
	}

	public static TAlarmPushInfor CLTAlarmRecordGetNext(int hClient, int list, TAlarmPushInfor holder) {
		Alarm alarm = (Alarm) Cloud.next(list);
		if (alarm == null) {
			return null;
		}
		fill(holder, alarm);
		return holder;
	}

	public static int CLTAlarmRecordRelease(int hClient, int list) {
		return Cloud.close(list);
	}

	public static int CLTAlarmRecordDelete(int hClient, String alarmId) {
		for (Alarm alarm : alarms) {
			if (alarm.id.equals(alarmId) && !Cloud.nodesOf(hClient, alarm.devId).isEmpty()) {
				alarms.remove(alarm);
				return 0;
			}
		}
		return Cloud.fail(hClient, Cloud.ERR_NOT_FOUND);
	}

	/** Deletes the alarms of every device of the account (mode 0) or of one device (otherwise). */
	public static int CLTAlarmRecordDeleteAll(int hClient, int mode, String devId) {
		if (Cloud.user(hClient) == null) {
			return Cloud.fail(hClient, Cloud.ERR_SESSION);
		}
		alarms.removeIf(alarm -> (mode == 0 || alarm.devId.equals(devId)) && !Cloud.nodesOf(hClient, alarm.devId).isEmpty());
		return 0;
	}

	static void fill(TAlarmPushInfor holder, Alarm alarm) {
		holder.sAlarmId = alarm.id;
		holder.sDevId = alarm.devId;
		holder.iAlarmEvent = alarm.event;
		holder.tAlarmTime = new Date_Time();
		holder.tAlarmTime.year = alarm.time.year;
		holder.tAlarmTime.month = alarm.time.month;
		holder.tAlarmTime.day = alarm.time.day;
		holder.tAlarmTime.hour = alarm.time.hour;
		holder.tAlarmTime.minute = alarm.time.minute;
		holder.tAlarmTime.second = alarm.time.second;
		holder.tAlarmTime.minsecond = alarm.time.minsecond;
	}

	private static long key(Date_Time t) {
		return ((((t.year * 100L + t.month) * 100 + t.day) * 100 + t.hour) * 100 + t.minute) * 100 + t.second;
	}

	// ---- the catalogue

	/** The server's operators publish a system message for clients of a custom flag ("" for all). */
	public static void publishMessage(String customFlag, String text) {
		messages.add(new String[] { customFlag, text, String.valueOf(messages.size() + 1) });
	}

	/** The server's operators publish the newest version of a client type. */
	public static void publishVersion(int clientType, String version) {
		versions.put(clientType, version);
	}

	public static int SMLQuerySysMsgList(int hClient, String customFlag) {
		if (!Cloud.connected(hClient)) {
			return 0;
		}
		List<String[]> found = new ArrayList<String[]>();
		for (String[] message : messages) {
			if (message[0].length() == 0 || message[0].equals(customFlag)) {
				found.add(message);
			}
		}
		return Cloud.open(found);
	}

	public static int SMLQueryMsgNum(int list) {
		return Cloud.size(list);
	}

	public static int SMLMoveFirstMsg(int list) {
		return Cloud.first(list);
	}

	public static TSystemMsg SMLGetNextMsg(int list, TSystemMsg holder) {
		String[] message = (String[]) Cloud.next(list);
		if (message == null) {
			return null;
		}
		holder.dwMsgId = Integer.parseInt(message[2]);
		holder.sMsgText = message[1];
		return holder;
	}

	public static int SMLRelSysMsgList(int list) {
		return Cloud.close(list);
	}

	/** The newest version of the client type when it is newer than the current one, else null. */
	public static TNewVerInfo GetNewVerInfo(int hClient, int clientType, String currentVersion, String customFlag,
			TNewVerInfo holder) {
		String newest = versions.get(clientType);
		if (!Cloud.connected(hClient) || newest == null || compare(newest, currentVersion) <= 0) {
			return null;
		}
		holder.sNewVerNo = newest;
		return holder;
	}

	/** The number of vendors of the devices the server holds; the list is kept for CLTGetMnVendor. */
	public static int CLTGetQueryMnVendor(int hClient) {
		vendors.clear();
		if (!Cloud.connected(hClient)) {
			return 0;
		}
		for (List<Cloud.Node> tree : Cloud.trees.values()) {
			for (Cloud.Node node : tree) {
				if (node.type != 0 && !vendors.contains(node.vendor)) {
					vendors.add(node.vendor);
				}
			}
		}
		return vendors.size();
	}

	public static TVendor CLTGetMnVendor(int index, TVendor holder) {
		if (index < 0 || index >= vendors.size()) {
			return null;
		}
		holder.dwVendorId = vendors.get(index);
		return holder;
	}

	/** Compares dotted version numbers part by part. */
	private static int compare(String a, String b) {
		String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(part(x, i), part(y, i));
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int part(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// ---- pre-school data

	/** The kindergarten publishes its data for an account: the child, the food list, the curriculum. */
	public static void publishSchool(String user, String baby, String[] foods, String[] courses) {
		School school = new School();
		school.baby = baby;
		school.foods = Arrays.asList(foods);
		school.courses = Arrays.asList(courses);
		schools.put(user, school);
	}

	public static int preSchoolGetFoodList(int hClient) {
		School school = school(hClient);
		return school == null ? 0 : Cloud.open(school.foods);
	}

	public static int preSchoolGetFoodListMoveFirst(int list) {
		return Cloud.first(list);
	}

	public static TFoodInfo preSchoolGetFoodListNext(int list, TFoodInfo holder) {
		String food = (String) Cloud.next(list);
		if (food == null) {
			return null;
		}
		holder.sFoodName = food;
		return holder;
	}

	public static int preSchoolGetFoodListRelease(int list) {
		return Cloud.close(list);
	}

	public static int preSchoolGetCurriculumTable(int hClient) {
		School school = school(hClient);
		return school == null ? 0 : Cloud.open(school.courses);
	}

	public static int preSchoolGetCurriculumMoveFirst(int list) {
		return Cloud.first(list);
	}

	public static TCurriculumInfo preSchoolGetCurriculumNext(int list, TCurriculumInfo holder) {
		String course = (String) Cloud.next(list);
		if (course == null) {
			return null;
		}
		holder.sCourseName = course;
		return holder;
	}

	public static int preSchoolGetCurriculumRelease(int list) {
		return Cloud.close(list);
	}

	public static TBabyInfo preSchoolGetBabyInfo(int hClient, TBabyInfo holder) {
		School school = school(hClient);
		if (school == null) {
			return null;
		}
		holder.sBabyName = school.baby;
		return holder;
	}

	public static boolean checkServerState(int hClient) {
		return Cloud.connected(hClient);
	}

	private static School school(int hClient) {
		World.Account account = Cloud.user(hClient);
		return account == null ? null : schools.get(account.user);
	}

	// ---- the smart-switch bridge

	public static int initSmartSwitch(NewAllStreamParser parser, String server, int port) {
		if (!World.server(server, port)) {
			return -1;
		}
		synchronized (CloudLists.class) {
			switches.put(parser, server + ":" + port);
		}
		return 0;
	}

	/**
	 * Sends a request through the bridge: the JSON answer is returned and also handed to the
	 * parser's swithDataCallback on the bridge's own thread. null before init or after stop.
	 */
	public static String SmartSwitchSendRequest(NewAllStreamParser parser, String request, int appType) {
		String server;
		synchronized (CloudLists.class) {
			server = switches.get(parser);
		}
		if (server == null || Cloud.empty(request)) {
			return null;
		}
		JSONObject answer = new JSONObject(true);
		answer.put("server", server);
		answer.put("request", request);
		answer.put("appType", appType);
		answer.put("result", 0);
		String json = answer.toJSONString();
		new Thread(() -> parser.swithDataCallback(true, json), "smart-switch").start();
		return json;
	}

	public static int SmartSwitchStop(NewAllStreamParser parser) {
		synchronized (CloudLists.class) {
			return switches.remove(parser) == null ? -1 : 0;
		}
	}

	// ---- helpers

	static State state(int hClient) {
		if (World.client(hClient) == null) {
			return null;
		}
		return states.computeIfAbsent(hClient, h -> new State());
	}


	static List<String> split(String table) {
		List<String> items = new ArrayList<String>();
		for (String item : (table == null ? "" : table).split("[,;]")) {
			if (item.trim().length() > 0) {
				items.add(item.trim());
			}
		}
		return items;
	}

	/** What the server keeps for one client: its pushes and settings. */
	static final class State {
		final ArrayDeque<Push> pushes = new ArrayDeque<Push>();
		boolean receive = true;
		int alarmNotify = 1;
	}

	static final class Push {
		int type;
		Cloud.Node node;
		Alarm alarm;
	}

	/** A recorded alarm. */
	static final class Alarm {
		String id;
		String devId;
		int event;
		Date_Time time;
	}

	/** A device's cloud alarm settings. */
	private static final class Arm {
		String types = "";
		final Map<String, Object[]> notifies = new LinkedHashMap<String, Object[]>();
		final Map<Integer, int[]> actions = new LinkedHashMap<Integer, int[]>();
	}

	private static final class School {
		String baby;
		List<String> foods;
		List<String> courses;
	}
}
