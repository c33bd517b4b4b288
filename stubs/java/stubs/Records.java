package stubs;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TVideoFile;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a device's recordings: record search, playback of a file or a time range, and
 * download. Every channel has recorded without a break up to now (the device's clock,
 * Settings.time), one file per SLOT_SECONDS slot of time; a slot's type follows
 * from its number (general, alarm, manual, probe in turn), and its name holds channel, start and
 * type. A file's frames are its channel's one-second group of pictures
 * (Frames.Video, starting with a key frame) repeated, so its size is known without encoding it.
 */
public final class Records {
	static final int SLOT_SECONDS = 600;
	/* by slot number % 4: record file type (PlayerSearchCore.NPC_D_MON_REC_FILE_TYPE_*), create mode, alarm event */
	private static final int[] TYPES = {1, 2, 4, 8};
	private static final int[] CREATE_MODES = {3, 1, 2, 1};
	private static final int[] ALARM_EVENTS = {0, 2, 0, 5};
	/* the record types, bit i of a search's type mask; also the device's record-type list (SettingsLists) */
	static final String[] TYPE_NAMES = {"general", "alarm", "manual", "probe"};
	/* CameraQueryFile's file kinds: 0 all, 1 records, 2 pictures (there are none) */
	private static final int KIND_RECORD = 1;
	/* CameraPlayControl codes */
	private static final int CTRL_PAUSE = 1, CTRL_RESUME = 2, CTRL_FRAME_RATE = 3, CTRL_SEEK = 4;
	/* failures (CameraGetLastError) */
	static final int ERR_SESSION = -1, ERR_TIME = -20, ERR_NO_FILE = -21;

	private static final Pattern NAME = Pattern.compile("ch(\\d+)_(\\d{14})_(\\d+)\\.h264");
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	/* one group of pictures per device id and channel (deterministic, so never reset) */
	private static final Map<String, byte[][]> gops = new HashMap<String, byte[][]>();

	private Records() {
	}

	/** A record file: a device's channel from start (epoch seconds) for SLOT_SECONDS. */
	static final class RecFile {
		final String device;
		final int channel;
		final long start;
		final int slot;

		RecFile(String device, int channel, long start) {
			this.device = device;
			this.channel = channel;
			this.start = start;
			this.slot = (int) Math.floorMod(start / SLOT_SECONDS, 4L);
		}

		String name() {
			return String.format("ch%02d_%s_%d.h264", channel, stamp(start), TYPES[slot]);
		}

		int size() {
			int size = 0;
			for (byte[] frame : gop(device, channel)) {
				size += frame.length;
			}
			return size * SLOT_SECONDS;
		}
	}

	/** A search result list and its cursor. */
	static final class Listing {
		final int camera;
		final List<TVideoFile> files = new ArrayList<TVideoFile>();
		int next;

		Listing(int camera) {
			this.camera = camera;
		}
	}

	/** A download in progress: frames first..end of a file's channel. */
	static final class Download {
		final int camera;
		final byte[][] gop;
		final int end;
		int next;
		long sent;
		final long total;

		Download(int camera, byte[][] gop, int first, int end) {
			this.camera = camera;
			this.gop = gop;
			this.next = first;
			this.end = end;
			long total = 0;
			for (int i = first; i < end; i++) {
				total += gop[i % gop.length].length;
			}
			this.total = total;
		}
	}

	/** Plays frames of a channel's recording, frame 0 at position 0. */
	static final class Playback extends Stream.Feed {
		final byte[][] gop;
		final int count;

		Playback(byte[][] gop, int count) {
			this.gop = gop;
			this.count = count;
		}

		@Override
		protected Stream.Frame video(int index) {
			if (index >= count) {
				return null;
			}
			Stream.Frame frame = new Stream.Frame();
			frame.data = gop[index % gop.length];
			frame.key = index % gop.length == 0;
			frame.pts = (int) ((long) index * 1000 / Frames.FPS);
			frame.playPos = frame.pts;
			frame.last = index == count - 1;
			return frame;
		}
	}

	/* ---- search ---- */

	public static int CameraSearchRecFile(int hCamera, Date_Time start, Date_Time end, int typeMask) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return 0;
		}
		return search(hCamera, camera, camera.channel, start, end, typeMask, -1, 0, 0, false);
	}

	public static int CameraQueryFile(int hCamera, int channel, int stream, Date_Time start, Date_Time end,
			int kind, int createMode, int alarmEvent) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return 0;
		}
		return search(hCamera, camera, channel, start, end, -1, kind, createMode, alarmEvent, false);
	}

	/** As CameraQueryFile, with each file's times cut to the range asked. */
	public static int CameraQueryFileTimeRange(int hCamera, int channel, int stream, Date_Time start, Date_Time end,
			int kind, int createMode, int alarmEvent) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return 0;
		}
		return search(hCamera, camera, channel, start, end, -1, kind, createMode, alarmEvent, true);
	}

	public static int CameraSearchMoveFirst(int hCamera, int hList) {
		Listing list = listing(hCamera, hList);
		if (list == null) {
			return -1;
		}
		list.next = 0;
		return 0;
	}

	public static int CameraFileListMoveFirst(int hCamera, int hList) {
		return CameraSearchMoveFirst(hCamera, hList);
	}

	public static TVideoFile CameraGetNextRecFile(int hCamera, int hList, TVideoFile holder) {
		Listing list = listing(hCamera, hList);
		if (list == null || list.next >= list.files.size()) {
			return null;
		}
		TVideoFile file = list.files.get(list.next++);
		TVideoFile out = holder != null ? holder : new TVideoFile();
		copy(file, out);
		return out;
	}

	public static TVideoFile CameraGetNextFile(int hCamera, int hList, TVideoFile holder) {
		return CameraGetNextRecFile(hCamera, hList, holder);
	}

	public static int CameraSearchRelease(int hCamera, int hList) {
		synchronized (World.class) {
			return listing(hCamera, hList) != null && World.fileLists.remove(hList) != null ? 0 : -1;
		}
	}

	public static int CameraFileListRelease(int hCamera, int hList) {
		return CameraSearchRelease(hCamera, hList);
	}

	public static int CameraGetLastError(int hCamera) {
		World.Camera camera = World.camera(hCamera);
		return camera == null ? ERR_SESSION : camera.lastError;
	}

	/* ---- playback ---- */

	/** Plays a whole file: 0, or -1 for no connected session or no such file. */
	public static int CameraPlayFile(int hCamera, int mediaType, TVideoFile file) {
		World.Camera camera = Session.connected(hCamera);
		RecFile rec = camera == null || file == null ? null : parse(camera, file.FileName);
		if (rec == null) {
			return fail(camera, ERR_NO_FILE);
		}
		camera.feed = new Playback(gop(rec.device, rec.channel), SLOT_SECONDS * Frames.FPS);
		return 0;
	}

	/** Plays the part of a file between begin and end: 1, or -1. */
	public static int CameraPlayTimeFile(int hCamera, TRecFileInfo info, TDateTime begin, TDateTime end, int type) {
		World.Camera camera = Session.connected(hCamera);
		RecFile rec = camera == null || info == null ? null : parse(camera, info.sFileName);
		if (rec == null) {
			return fail(camera, ERR_NO_FILE);
		}
		long from = Math.max(rec.start, seconds(begin, rec.start));
		long to = Math.min(rec.start + SLOT_SECONDS, seconds(end, rec.start + SLOT_SECONDS));
		if (to <= from) {
			return fail(camera, ERR_TIME);
		}
		camera.feed = new Playback(gop(rec.device, rec.channel), (int) (to - from) * Frames.FPS);
		return 1;
	}

	/** Plays the session's channel from begin to end, across files: 0, or -1. */
	public static int CameraStartPlaybackByTimeSect(int hCamera, TDateTime begin, TDateTime end, int type) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return -1;
		}
		long from = seconds(begin, -1);
		long to = seconds(end, -1);
		if (from < 0 || to <= from) {
			return fail(camera, ERR_TIME);
		}
		if (!begun(camera, from)) {
			return fail(camera, ERR_NO_FILE);
		}
		camera.feed = new Playback(gop(camera.device.id, camera.channel), (int) (to - from) * Frames.FPS);
		return 0;
	}

	/** 1 pause, 2 resume, 3 frame rate (frames a second), 4 seek to param seconds: 0, or -1. */
	public static int CameraPlayControl(int hCamera, int code, int param) {
		Stream.Feed feed = Stream.feed(hCamera);
		if (!(feed instanceof Playback)) {
			return -1;
		}
		Playback playback = (Playback) feed;
		synchronized (feed) {
			switch (code) {
			case CTRL_PAUSE:
				feed.pause();
				return 0;
			case CTRL_RESUME:
				feed.resume();
				return 0;
			case CTRL_FRAME_RATE:
				if (param <= 0) {
					return -1;
				}
				feed.speed = param * 100 / Frames.FPS;
				feed.restartAt(feed.videoSent);
				return 0;
			case CTRL_SEEK:
				if (param < 0) {
					return -1;
				}
				// to the key frame that starts the second asked, at most the last one
				long index = Math.min((long) param * Frames.FPS, playback.count - 1);
				feed.restartAt((int) (index - index % playback.gop.length));
				return 0;
			default:
				return -1;
			}
		}
	}

	/* ---- download ---- */

	/** A download id, or 0. With ifCtrlTime set, only the part between begin and end. */
	public static int CameraRecFileStartDown(int hCamera, String name, int ifCtrlTime, TDateTime begin, TDateTime end) {
		World.Camera camera = Session.connected(hCamera);
		RecFile rec = camera == null ? null : parse(camera, name);
		if (rec == null) {
			fail(camera, ERR_NO_FILE);
			return 0;
		}
		long from = rec.start;
		long to = rec.start + SLOT_SECONDS;
		if (ifCtrlTime != 0) {
			from = Math.max(from, seconds(begin, from));
			to = Math.min(to, seconds(end, to));
			if (to <= from) {
				fail(camera, ERR_TIME);
				return 0;
			}
		}
		Download download = new Download(hCamera, gop(rec.device, rec.channel),
				(int) (from - rec.start) * Frames.FPS, (int) (to - rec.start) * Frames.FPS);
		int id = World.newHandle();
		synchronized (World.class) {
			World.downloads.put(id, download);
		}
		return id;
	}

	/** The next frame's bytes; info gets their length and 1 with the last. Null when all is sent. */
	public static byte[] CameraRecFileGetFrame(int hCamera, int id, int timeout, TMediaFrameInfo info) {
		Download download = download(hCamera, id);
		if (download == null || download.next >= download.end) {
			if (info != null) {
				info.iFrameDataLen = 0;
				info.iFrameFlag = download == null ? 0 : 1;
			}
			return null;
		}
		synchronized (download) {
			byte[] frame = download.gop[download.next % download.gop.length];
			download.next++;
			download.sent += frame.length;
			if (info != null) {
				info.iFrameDataLen = frame.length;
				info.iFrameFlag = download.next >= download.end ? 1 : 0;
			}
			return frame.clone();
		}
	}

	public static int CameraRecFileGetPercent(int hCamera, int id) {
		Download download = download(hCamera, id);
		if (download == null) {
			return -1;
		}
		return download.total == 0 ? 100 : (int) (download.sent * 100 / download.total);
	}

	/** 1 downloading, 2 done, -1 no such download. */
	public static int CameraRecFileQueryState(int hCamera, int id) {
		Download download = download(hCamera, id);
		if (download == null) {
			return -1;
		}
		return download.next >= download.end ? 2 : 1;
	}

	public static int CameraRecFileStopDown(int hCamera, int id) {
		synchronized (World.class) {
			return download(hCamera, id) != null && World.downloads.remove(id) != null ? 0 : -1;
		}
	}

	/* ---- helpers ---- */

	private static int search(int hCamera, World.Camera camera, int channel, Date_Time start, Date_Time end,
			int typeMask, int kind, int createMode, int alarmEvent, boolean cut) {
		long from = seconds(start);
		long to = seconds(end);
		if (channel < 0 || channel >= camera.device.channels) {
			fail(camera, ERR_SESSION);
			return 0;
		}
		if (from < 0 || to < from) {
			fail(camera, ERR_TIME);
			return 0;
		}
		Listing list = new Listing(hCamera);
		// the files that overlap the range and have begun by now
		long until = Math.min(Math.max(to, from + 1), now(camera));
		if (kind <= 0 || kind == KIND_RECORD) {
			for (long slot = Math.floorDiv(from, SLOT_SECONDS); slot * SLOT_SECONDS < until; slot++) {
				RecFile rec = new RecFile(camera.device.id, channel, slot * SLOT_SECONDS);
				if (rec.start + SLOT_SECONDS <= from || typeMask > 0 && (typeMask & TYPES[rec.slot]) == 0
						|| createMode > 0 && createMode != CREATE_MODES[rec.slot]
						|| alarmEvent > 0 && alarmEvent != ALARM_EVENTS[rec.slot]) {
					continue;
				}
				long fileEnd = rec.start + SLOT_SECONDS;
				list.files.add(videoFile(rec, cut ? Math.max(rec.start, from) : rec.start, cut ? Math.min(fileEnd, to) : fileEnd));
			}
		}
		int handle = World.newHandle();
		synchronized (World.class) {
			World.fileLists.put(handle, list);
		}
		return handle;
	}

	private static TVideoFile videoFile(RecFile rec, long start, long end) {
		TVideoFile file = new TVideoFile();
		file.FileName = rec.name();
		file.nFileSize = rec.size();
		file.nFileType = (short) TYPES[rec.slot];
		file.Channel = (short) rec.channel;
		LocalDateTime s = LocalDateTime.ofEpochSecond(start, 0, ZoneOffset.UTC);
		LocalDateTime e = LocalDateTime.ofEpochSecond(end, 0, ZoneOffset.UTC);
		file.syear = (short) s.getYear();
		file.smonth = (short) s.getMonthValue();
		file.sday = (byte) s.getDayOfMonth();
		file.shour = (byte) s.getHour();
		file.sminute = (byte) s.getMinute();
		file.ssecond = (byte) s.getSecond();
		file.eyear = (short) e.getYear();
		file.emonth = (short) e.getMonthValue();
		file.eday = (byte) e.getDayOfMonth();
		file.ehour = (byte) e.getHour();
		file.eminute = (byte) e.getMinute();
		file.esecond = (byte) e.getSecond();
		file.iCreateMode = CREATE_MODES[rec.slot];
		file.iAlarmEvent = ALARM_EVENTS[rec.slot];
		file.sFileTypeString = TYPE_NAMES[rec.slot];
		return file;
	}

	private static void copy(TVideoFile from, TVideoFile to) {
		to.FileName = from.FileName;
		to.nFileSize = from.nFileSize;
		to.nFileType = from.nFileType;
		to.Channel = from.Channel;
		to.syear = from.syear;
		to.smonth = from.smonth;
		to.sday = from.sday;
		to.shour = from.shour;
		to.sminute = from.sminute;
		to.ssecond = from.ssecond;
		to.eyear = from.eyear;
		to.emonth = from.emonth;
		to.eday = from.eday;
		to.ehour = from.ehour;
		to.eminute = from.eminute;
		to.esecond = from.esecond;
		to.nParam1 = from.nParam1;
		to.nParam2 = from.nParam2;
		to.iCreateMode = from.iCreateMode;
		to.iAlarmEvent = from.iAlarmEvent;
		to.sFileTypeString = from.sFileTypeString;
	}

	/** Whether the device's clock (Settings.time) has passed start: it has recorded from then on. */
	private static boolean begun(World.Camera camera, long start) {
		return start < now(camera);
	}

	/** The device's clock (Settings.time) in epoch seconds. */
	private static long now(World.Camera camera) {
		return seconds(Settings.time(camera.device), 0);
	}

	/** The file a name stands for on the session's device, or null (also for one not begun yet). */
	private static RecFile parse(World.Camera camera, String name) {
		Matcher m = name == null ? null : NAME.matcher(name);
		if (m == null || !m.matches()) {
			return null;
		}
		int channel = Integer.parseInt(m.group(1));
		long start;
		try {
			start = LocalDateTime.parse(m.group(2), STAMP)
					.toEpochSecond(ZoneOffset.UTC);
		} catch (java.time.DateTimeException e) {
			return null;
		}
		if (channel >= camera.device.channels || start % SLOT_SECONDS != 0 || !begun(camera, start)) {
			return null;
		}
		RecFile rec = new RecFile(camera.device.id, channel, start);
		return rec.name().equals(name) ? rec : null;
	}

	private static String stamp(long seconds) {
		return LocalDateTime.ofEpochSecond(seconds, 0, ZoneOffset.UTC).format(STAMP);
	}

	/** Epoch seconds of a time, or -1 for no valid time. */
	private static long seconds(Date_Time t) {
		return t == null ? -1 : seconds(t.year, t.month, t.day, t.hour, t.minute, t.second, -1);
	}

	/** Epoch seconds of a time, or otherwise when it is not a valid time. */
	private static long seconds(TDateTime t, long otherwise) {
		return t == null ? otherwise : seconds(t.iYear, t.iMonth, t.iDay, t.iHour, t.iMinute, t.iSecond, otherwise);
	}

	private static long seconds(int year, int month, int day, int hour, int minute, int second, long otherwise) {
		try {
			return LocalDateTime.of(year, month, day, hour, minute, second).toEpochSecond(ZoneOffset.UTC);
		} catch (java.time.DateTimeException e) {
			return otherwise;
		}
	}

	/** A channel's group of pictures of its main stream: Frames.KEY_INTERVAL frames, the first a key frame. */
	static byte[][] gop(String device, int channel) {
		synchronized (gops) {
			byte[][] gop = gops.get(device + "/" + channel);
			if (gop == null) {
				Frames.Video video = new Frames.Video(device, channel, 0);
				gop = new byte[Frames.KEY_INTERVAL][];
				for (int i = 0; i < gop.length; i++) {
					gop[i] = video.next();
				}
				gops.put(device + "/" + channel, gop);
			}
			return gop;
		}
	}

	private static Listing listing(int hCamera, int hList) {
		synchronized (World.class) {
			Listing list = World.fileLists.get(hList);
			return list != null && list.camera == hCamera ? list : null;
		}
	}

	private static Download download(int hCamera, int id) {
		synchronized (World.class) {
			Download download = World.downloads.get(id);
			return download != null && download.camera == hCamera ? download : null;
		}
	}

	/** Stores error as the session's last error; returns -1. */
	private static int fail(World.Camera camera, int error) {
		if (camera != null) {
			camera.lastError = error;
		}
		return -1;
	}
}
