package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Player.Source.Date_Time;
import com.Player.Source.TVideoFile;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.World;

/** Search a device's record files by range and type, and page through them. */
@RunWith(RobolectricTestRunner.class)
public class RecordSearchTest {
	static final String DEV = "VendorId=0,DevId=DVR1,DevIp=,DevPort=0,DevUserName=admin,DevUserPwd=,DevChNo=1,DevStreamNo=1";

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		World.addDevice("DVR1", "dvr.example", 5000).channels = 2;
		assertTrue(new PlayerClient().InitParam("cloud.example", 8300));
	}

	/** A time of yesterday: the device has recorded it. */
	static Date_Time at(int hour, int minute) {
		LocalDate day = LocalDate.now().minusDays(1);
		Date_Time t = new Date_Time();
		t.year = (short) day.getYear();
		t.month = (byte) day.getMonthValue();
		t.day = (byte) day.getDayOfMonth();
		t.hour = (byte) hour;
		t.minute = (byte) minute;
		return t;
	}

	static int minutes(TVideoFile f, boolean end) {
		return end ? f.ehour * 60 + f.eminute : f.shour * 60 + f.sminute;
	}

	static List<TVideoFile> walk(PlayerSearchCore search, boolean ex) {
		List<TVideoFile> files = new ArrayList<TVideoFile>();
		for (TVideoFile f; (f = ex ? search.Camera_GetNextFile() : search.GetNextRecFile()) != null;) {
			files.add(f);
		}
		return files;
	}

	@Test
	public void searchListsTheFilesOfTheRangeAndType() {
		PlayerSearchCore search = new PlayerSearchCore(null);
		assertEquals(1, search.SearchRecFile(DEV, at(10, 0), at(11, 0)));
		List<TVideoFile> all = walk(search, false);
		// the hour is covered without a gap, file after file, on the session's channel
		assertEquals(6, all.size());
		for (int i = 0; i < all.size(); i++) {
			assertEquals(600 + i * 10, minutes(all.get(i), false));
			assertEquals(minutes(all.get(i), false) + 10, minutes(all.get(i), true));
			assertEquals(1, all.get(i).Channel);
		}
		search.Release();
		// nothing is recorded yet in 2099
		Date_Time from = at(10, 0), to = at(11, 0);
		from.year = to.year = 2099;
		assertEquals(1, search.SearchRecFile(DEV, from, to));
		assertNull(search.GetNextRecFile());
		search.Release();

		// alarm files only (by device string, by UMID, by address): the same files of that type
		List<String> alarms = new ArrayList<String>();
		for (TVideoFile f : all) {
			if (f.nFileType == PlayerSearchCore.NPC_D_MON_REC_FILE_TYPE_ALARM) {
				alarms.add(f.FileName);
			}
		}
		assertTrue(!alarms.isEmpty() && alarms.size() < all.size());
		assertEquals(1, search.SearchRecFileEx(DEV, at(10, 0), at(11, 0), PlayerSearchCore.NPC_D_MON_REC_FILE_TYPE_ALARM));
		assertEquals(alarms, names(walk(search, true)));
		assertEquals(1, search.SearchRecFileEx("DVR1", "admin", "", 1, at(10, 0), at(11, 0), 2));
		assertEquals(alarms, names(walk(search, false)));
		assertEquals(1, search.SearchRecFileEx(0, "dvr.example", 5000, "admin", "", 1, 1, at(10, 0), at(11, 0), 2));
		assertEquals(alarms, names(walk(search, false)));
		search.Release();

		// the query by create mode and time range cuts the files to the range
		assertEquals(1, search.SearchRecFile(DEV, at(10, 5), at(10, 25), 1, 0, 0));
		List<TVideoFile> cut = walk(search, false);
		assertEquals(3, cut.size());
		assertEquals(605, minutes(cut.get(0), false));
		assertEquals(625, minutes(cut.get(2), true));
		search.Release();
	}

	@Test
	public void queryFileFiltersByCreateModeAndKind() {
		PlayerQueryFile query = new PlayerQueryFile();
		assertEquals(1, query.QueryFile("DVR1", "admin", "", 1, 1, at(10, 0), at(12, 0),
				PlayerQueryFile.NPC_D_MON_FILE_TYPE_RECORD, PlayerQueryFile.NPC_D_MON_FILE_CREATE_MODE_ALARM, 0));
		int n = 0;
		for (TVideoFile f; (f = query.GetNextRecFile()) != null; n++) {
			assertEquals(PlayerQueryFile.NPC_D_MON_FILE_CREATE_MODE_ALARM, f.iCreateMode);
			assertEquals(0, f.Channel); // the UMID query asks channel 0
		}
		assertEquals(6, n); // two of each four slots are alarm or probe files
		// no pictures are recorded
		assertEquals(1, query.QueryFile(0, "dvr.example", 5000, "admin", "", 1, 1, at(10, 0), at(12, 0),
				PlayerQueryFile.NPC_D_MON_FILE_TYPE_PICTRUE, 0, 0));
		assertNull(query.GetNextRecFile());
		// by device string: all records of the half hour
		assertEquals(1, query.QueryFile(DEV, 1, at(10, 0), at(10, 30), 0, 0, 0));
		assertEquals(3, walkQuery(query).size());
		query.Release();
	}

	@Test
	public void searchFailsForWrongPasswordUnknownDeviceAndBadRange() {
		World.addDevice("DVR1", null, 0).password = "secret";
		PlayerSearchCore search = new PlayerSearchCore(null);
		assertTrue(search.SearchRecFileEx("DVR1", "admin", "wrong", 0, at(10, 0), at(11, 0), -1) < 0);
		assertEquals(1, search.SearchRecFileEx("DVR1", "admin", "secret", 0, at(10, 0), at(11, 0), -1));
		assertTrue(search.SearchRecFile(DEV.replace("DVR1", "NOPE"), at(10, 0), at(11, 0)) < 0);
		// end before start: the device's last error comes back
		String dev = DEV.replace("DevUserPwd=", "DevUserPwd=secret");
		int ret = search.SearchRecFile(dev, at(11, 0), at(10, 0));
		assertTrue(ret < 0);
		assertNull(search.GetNextRecFile());
		// a second channel the device does not have
		assertTrue(search.SearchRecFileEx("DVR1", "admin", "secret", 2, at(10, 0), at(11, 0), -1) < 0);
		search.Release();
	}

	static List<TVideoFile> walkQuery(PlayerQueryFile query) {
		List<TVideoFile> files = new ArrayList<TVideoFile>();
		for (TVideoFile f; (f = query.GetNextRecFile()) != null;) {
			files.add(f);
		}
		return files;
	}

	static List<String> names(List<TVideoFile> files) {
		List<String> names = new ArrayList<String>();
		for (TVideoFile f : files) {
			names.add(f.FileName);
		}
		return names;
	}
}
