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
 * is walked with MoveFirst / QueryNext* and released.
 */
public final class SettingsLists {
	private SettingsLists() {
	}

	/** A list a query made: its items and the walk's position. */
	static final class Listing {
		final List<?> items;
		int next;

		Listing(List<?> items) {
			this.items = items;
		}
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
				: add(Settings.setting(device, "recordtypes", () -> Arrays.asList("Timing", "Manual", "Motion", "Probe")));
	}

	public static int CameraCallCustomFuncQueryDevAlarmType(String user, int hCamera) {
		World.Device device = Settings.device(hCamera);
		return device == null ? 0 : add(Settings.setting(device, "alarmtypes", () -> Arrays.asList("Motion", "Probe")));
	}

	public static int CameraListMoveFirst(int hList) {
		Listing listing = listing(hList);
		if (listing == null) {
			return -1;
		}
		listing.next = 0;
		return 0;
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

	public static int CameraReleaseList(int hList) {
		synchronized (World.class) {
			return World.lists.remove(hList) == null ? -1 : 0;
		}
	}

	static int add(List<?> items) {
		int handle = World.newHandle();
		synchronized (World.class) {
			World.lists.put(handle, new Listing(new ArrayList<Object>(items)));
		}
		return handle;
	}

	static Listing listing(int hList) {
		synchronized (World.class) {
			Object listing = World.lists.get(hList);
			return listing instanceof Listing ? (Listing) listing : null;
		}
	}

	/** The next item of a list of names, or null at its end. */
	static String next(int hList) {
		Listing listing = listing(hList);
		if (listing == null) {
			return null;
		}
		synchronized (listing) {
			return listing.next < listing.items.size() ? (String) listing.items.get(listing.next++) : null;
		}
	}
}
