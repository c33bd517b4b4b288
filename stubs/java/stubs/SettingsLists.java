package stubs;

import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevRecordType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the device's custom lists of the native library: its channel names (as
 * CameraSetChName left them), record types and alarm types, each handed out as a list handle that
 * is walked with MoveFirst / QueryNext* and released (the list handles of DeviceFunctions).
 */
public final class SettingsLists {
	private SettingsLists() {
	}

	/* note: the user name comes first, the camera second */
	public static int CameraCallCustomFuncQueryDevCHName(String user, int hCamera) {
		World.Device device = Settings.device(hCamera);
		if (device == null) {
			return 0;
		}
		List<String> names = new ArrayList<String>();
		for (int ch = 0; ch < device.channels; ch++) {
			names.add(Settings.channelName(device, ch));
		}
		return add(names);
	}

	public static int CameraCallCustomFuncQueryDevRecordType(String user, int hCamera) {
		World.Device device = Settings.device(hCamera);
		return device == null ? 0
				: add(Settings.setting(device, "recordtypes", () -> Arrays.asList(Records.TYPE_NAMES)));
	}

	public static int CameraCallCustomFuncQueryDevAlarmType(String user, int hCamera) {
		World.Device device = Settings.device(hCamera);
		return device == null ? 0 : add(Settings.setting(device, "alarmtypes", () -> Arrays.asList("Motion", "Probe")));
	}

	public static TDevChannelInfo CameraListQueryNextChannel(int hList, TDevChannelInfo holder) {
		String name = next(hList);
		if (name == null || holder == null) {
			return null;
		}
		holder.sDevName = name;
		return holder;
	}

	public static TDevRecordType CameraListQueryNextRecordType(int hList, TDevRecordType holder) {
		String name = next(hList);
		if (name == null || holder == null) {
			return null;
		}
		holder.name = name;
		return holder;
	}

	public static TDevAlarmEvent CameraListQueryNextAlarmType(int hList, TDevAlarmEvent holder) {
		String name = next(hList);
		if (name == null || holder == null) {
			return null;
		}
		holder.alarmName = name;
		return holder;
	}

	static int add(List<?> items) {
		return DeviceFunctions.newList(new ArrayList<Object>(items));
	}

	/** The next item of a list of names, or null at its end. */
	static String next(int hList) {
		Object item = DeviceFunctions.nextInList(hList);
		return item instanceof String ? (String) item : null;
	}
}
