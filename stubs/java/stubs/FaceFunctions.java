package stubs;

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
import com.alibaba.fastjson.JSON;
import com.stream.NewAllStreamParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a device's face functions: the user-image (face) library, the attendance schedule
 * and records, and the face-comparison records. A face the camera sees (faceSeen, the scene a test
 * sets) is compared with the library; that makes the face-comparison and attendance records and
 * the compare/snap data that NativeChangeCompareImg and NativeChangeSnapImg read, whose handle the
 * device hands to the app through the parser's callBackData (setP2pPortDataCallback).
 */
public final class FaceFunctions {
	/* a face is recognised when it is at least this similar to a library image */
	static final float MATCH = 0.8f;

	/* the message id of a face event handed to the app (callBackData) */
	static final int FACE_EVENT = 1;

	/* what the camera saw (faceSeen), by data handle */
	static final Map<Integer, Sight> sights = new HashMap<Integer, Sight>();
	/* camera sessions whose device data goes to the app (setP2pPortDataCallback): their parsers */
	static final Map<Integer, NewAllStreamParser> listeners = new HashMap<Integer, NewAllStreamParser>();

	private FaceFunctions() {
	}

	static synchronized void reset() {
		sights.clear();
		listeners.clear();
	}

	/** The device's data on a connected camera session goes to the parser's callBackData from now on. */
	public static int setP2pPortDataCallback(NewAllStreamParser parser, int hCamera) {
		if (Session.connected(hCamera) == null) {
			return -1;
		}
		synchronized (FaceFunctions.class) {
			listeners.put(hCamera, parser);
		}
		return 0;
	}

	/** What one device keeps: the library, the schedule and the records. */
	static final class Library {
		final AttendTimeWeek schedule = new AttendTimeWeek();
		final List<Person> people = new ArrayList<Person>();
		final List<FaceContrastRecord> faces = new ArrayList<FaceContrastRecord>();
		final List<AttendRecord> attends = new ArrayList<AttendRecord>();

		Library() {
			// Monday to Friday, 9:00 to 18:00
			schedule.iWeekDays = 0x3e;
			schedule.tOnDutyTimeHour = 9;
			schedule.tOffDutyTimeHour = 18;
		}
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

	static Library library(World.Device device) {
		return Settings.setting(device, "faces", Library::new);
	}

	/** The library of the device a connected camera handle reaches, or null. */
	static Library library(int hCamera) {
		World.Camera camera = Session.connected(hCamera);
		return camera == null ? null : library(camera.device);
	}

	// ---- user images (face library) ---------------------------------------------------------

	/**
	 * Adds the image file to the library entry of i_sImgId (a new entry named i_sImgName when
	 * there is none). o_iRet: 0, -1 no name or id or the file cannot be read.
	 */
	public static int NativeAddUserImg(int hCamera, AddImgStruct add, String path) {
		Library library = library(hCamera);
		if (library == null || add == null) {
			return -1;
		}
		byte[] data;
		try {
			data = Files.readAllBytes(new File(path).toPath());
		} catch (IOException e) {
			data = null;
		}
		if (data == null || DeviceFunctions.isEmpty(add.i_sImgName) || DeviceFunctions.isEmpty(add.i_sImgId)) {
			add.o_iRet = -1;
			return add.o_iRet;
		}
		synchronized (library) {
			Person person = null;
			for (Person p : library.people) {
				if (p.number.equals(add.i_sImgId)) {
					person = p;
				}
			}
			if (person == null) {
				person = new Person();
				person.index = library.people.isEmpty() ? 0 : library.people.get(library.people.size() - 1).index + 1;
				person.name = add.i_sImgName;
				person.number = add.i_sImgId;
				library.people.add(person);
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
		Library library = library(hCamera);
		if (library == null) {
			return null;
		}
		ArrayList<UserImgStruct> list = new ArrayList<UserImgStruct>();
		synchronized (library) {
			for (Person person : library.people) {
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
		Library library = library(hCamera);
		if (library == null || del == null) {
			return -1;
		}
		synchronized (library) {
			Person person = person(library, del.i_iLibIndex);
			Image image = person == null ? null : image(person, del.i_iFileIndex);
			if (person == null) {
				del.o_iRet = -3;
			} else if (image == null || (del.i_sFileName != null && !del.i_sFileName.equals(image.fileName))) {
				del.o_iRet = -2;
			} else {
				person.images.remove(image);
				if (person.images.isEmpty()) {
					library.people.remove(person);
				}
				del.o_iRet = 0;
			}
		}
		return del.o_iRet;
	}

	/** The image file's bytes, or null. */
	public static byte[] NativeGetUserImg(int hCamera, UserImgStruct img) {
		Library library = library(hCamera);
		if (library == null || img == null) {
			return null;
		}
		synchronized (library) {
			Person person = person(library, img.iLibIndex);
			Image image = person == null ? null : image(person, img.iFileIndex);
			return image == null ? null : image.data.clone();
		}
	}

	static Person person(Library library, int index) {
		for (Person person : library.people) {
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
	 * later ones off duty. The data handle of the compare/snap data and the picture's length go to
	 * each connected camera session of the device that listens (setP2pPortDataCallback).
	 */
	public static void faceSeen(String deviceId, byte[] picture, String time) {
		World.Device device = World.deviceById(deviceId);
		if (device == null || picture == null || time == null) {
			return;
		}
		Library library = library(device);
		Sight sight = new Sight();
		sight.picture = picture.clone();
		sight.time = time;
		synchronized (library) {
			for (Person person : library.people) {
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
			face.sLibRowid = library.faces.size() + 1;
			face.sLibSnapTime = time;
			face.sLibSimilarity = sight.similarity;
			face.sLibChannelid = 0;
			face.sLibCpicname = "snap_" + face.sLibRowid + ".jpg";
			if (sight.person != null) {
				face.sLibMode = 1;
				face.sLibGuest = 1;
				face.sLibIndex = sight.person.index;
				face.sLibNumber = DeviceFunctions.number(sight.person.number);
				face.sLibNpicname = sight.image.fileName;
				attend(library, sight.person, time);
			} else {
				face.sLibMode = 2;
			}
			library.faces.add(face);
		}
		int handle = World.newHandle();
		Map<Integer, NewAllStreamParser> reached = new HashMap<Integer, NewAllStreamParser>();
		synchronized (FaceFunctions.class) {
			sights.put(handle, sight);
			for (Map.Entry<Integer, NewAllStreamParser> listener : listeners.entrySet()) {
				World.Camera camera = Session.connected(listener.getKey());
				if (camera != null && camera.device == device) {
					reached.put(listener.getKey(), listener.getValue());
				}
			}
		}
		for (Map.Entry<Integer, NewAllStreamParser> listener : reached.entrySet()) {
			listener.getValue().callBackData(listener.getKey(), FACE_EVENT, handle, picture.length);
		}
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
	static void attend(Library library, Person person, String time) {
		String date = time.substring(0, 10);
		int hour = DeviceFunctions.number(time.substring(11, 13));
		int min = DeviceFunctions.number(time.substring(14, 16));
		int sec = DeviceFunctions.number(time.substring(17, 19));
		int week = java.time.LocalDate.parse(date).getDayOfWeek().getValue() % 7;
		int at = hour * 60 + min;
		AttendRecord record = null;
		for (AttendRecord r : library.attends) {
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
			record.tOnDutyStat = at > library.schedule.tOnDutyTimeHour * 60 + library.schedule.tOnDutyTimeMin ? 1 : 0;
			record.iShouldTimes = (library.schedule.iWeekDays >> week & 1) * 2;
			record.iActualTimes = 1;
			library.attends.add(record);
			return;
		}
		record.tOffDutyTimeWeek = week;
		record.tOffDutyTimeHour = hour;
		record.tOffDutyTimeMin = min;
		record.tOffDutyTimeSecond = sec;
		record.tOffDutyStat = at < library.schedule.tOffDutyTimeHour * 60 + library.schedule.tOffDutyTimeMin ? 1 : 0;
		record.iActualTimes = 2;
	}

	/** The compare data of a sight: the picture and the library image it matched, if any. */
	public static UserImgCompareInfo NativeChangeCompareImg(int hData, int length) {
		Sight sight;
		synchronized (FaceFunctions.class) {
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
		synchronized (FaceFunctions.class) {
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
		Library library = library(hCamera);
		if (library == null || week == null) {
			return -1;
		}
		synchronized (library) {
			copy(library.schedule, week);
		}
		return 0;
	}

	/** -1 when not connected or a time is not a time of day. */
	public static int CameraSetAttendTime(int hCamera, AttendTimeWeek week) {
		Library library = library(hCamera);
		if (library == null || week == null || !timeOfDay(week.tOnDutyTimeHour, week.tOnDutyTimeMin)
				|| !timeOfDay(week.tOffDutyTimeHour, week.tOffDutyTimeMin)) {
			return -1;
		}
		synchronized (library) {
			copy(week, library.schedule);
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
		Library library = library(hCamera);
		if (library == null || request == null) {
			return null;
		}
		String from = day(request.i_sStartTime);
		String to = request.i_iQuerySomedayOrStatistic == 0 ? from : day(request.i_sEndTime);
		List<AttendRecord> found = new ArrayList<AttendRecord>();
		synchronized (library) {
			for (AttendRecord record : library.attends) {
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
		Library library = library(hCamera);
		if (library == null || request == null) {
			return null;
		}
		List<FaceContrastRecord> found = new ArrayList<FaceContrastRecord>();
		synchronized (library) {
			for (FaceContrastRecord face : library.faces) {
				Person person = face.sLibGuest == 1 ? person(library, face.sLibIndex) : null;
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
		return value != null && (DeviceFunctions.isEmpty(from) || value.compareTo(from) >= 0)
				&& (DeviceFunctions.isEmpty(to) || value.compareTo(to) <= 0);
	}

	static boolean like(String value, String part) {
		return DeviceFunctions.isEmpty(part) || (value != null && value.contains(part));
	}

	static boolean same(String value, String wanted) {
		return DeviceFunctions.isEmpty(wanted) || wanted.equals(value);
	}

	static <T> List<T> page(List<T> all, int page, int count) {
		if (count <= 0) {
			return all;
		}
		int from = Math.max(0, (page - 1) * count);
		return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + count));
	}

}
