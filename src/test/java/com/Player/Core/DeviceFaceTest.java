/*
 * Tests face features on the fake device DEV1: adding, listing, fetching and deleting user images,
 * and comparing a face the device reports seeing against that library. It also checks the
 * attendance and face-comparison records built from those sightings. Faces are small generated
 * JPEG files in a temporary folder, and stubs.FaceFunctions.faceSeen plays a sighting at a given
 * time. The listener installed in setUp stores each event's data handle and length in event, and
 * JLImageCompareInfo and JLImageSnapInfo read that pair. The tests that read event first call
 * setP2pPortDataCallback on the client's Newstreamparser.
 */
package com.Player.Core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import com.Player.Core.UserImg.UserImgEntity.AddImgStruct;
import com.Player.Core.UserImg.UserImgEntity.DelImgStruct;
import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgSnapImgInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgStruct;
import com.Player.Source.AttendRecord;
import com.Player.Source.AttendRecordRequest;
import com.Player.Source.AttendRecordResponse;
import com.Player.Source.AttendTimeWeek;
import com.Player.Source.FaceContrastRecordRequest;
import com.Player.Source.FaceContrastRecordResponse;
import com.stream.NewAllStreamParser;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.FaceFunctions;
import stubs.World;

/** Attendance and face-comparison records and the user-image library, through PlayerClient. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFaceTest {
	static final String CONN = "VendorId=0,DevId=DEV1,DevIp=,DevPort=0,DevUserName=admin,DevUserPwd=,DevChNo=0,DevStreamNo=0";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	PlayerClient client;
	/* the data handle and length of the last face event the app's listener got */
	final int[] event = new int[2];

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		PlayerClient.ClientID = 0;
		NewAllStreamParser.hMonClient = 0;
		World.addDevice("DEV1", null, 0);
		client = new PlayerClient();
		assertTrue(client.InitParam("cloud.example", 8300));
		// The listener is set through the class, so each setUp replaces it with one bound to this
		// test's event array.
		PlayerCore.onP2PDataListener = (camera, message, data, length) -> {
			event[0] = data;
			event[1] = length;
		};
	}

	/** A JPEG face of one colour, 64 x 48, as a file. */
	File face(String name, Color colour) throws Exception {
		// Pixels where (x + y) % 7 == 0 are black and the rest take the given colour; for example
		// (0,0) and (3,4) are black. Faces built with different colours are not matched to each
		// other, as userImageRefusals shows.
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 64; x++) {
				image.setRGB(x, y, (x + y) % 7 == 0 ? 0 : colour.getRGB());
			}
		}
		File file = new File(folder.getRoot(), name);
		// Written into the rule's temporary folder, which is removed after each test.
		ImageIO.write(image, "jpg", file);
		return file;
	}

	/**
	 * Fills only name and number; other fields, such as i_dwImgLength, are left for the caller to
	 * set.
	 */
	AddImgStruct person(String name, String number) {
		AddImgStruct add = new AddImgStruct();
		add.i_sImgName = name;
		add.i_sImgId = number;
		return add;
	}

	@Test
	public void userImagesAddListFetchCompareDelete() throws Exception {
		File ann = face("ann.jpg", Color.ORANGE);
		AddImgStruct add = person("Ann", "7");
		add.i_dwImgLength = (int) ann.length();
		// After the add, o_sFileName on the same struct holds the file name that the listing must
		// show.
		assertEquals(0, client.addUserImg(CONN, add, ann.getPath()));
		ArrayList<UserImgStruct> images = client.getAllUserImg(CONN, 0);
		assertEquals(1, images.size());
		assertEquals(add.o_sFileName, images.get(0).sFileName);
		Bitmap bitmap = client.getUserImgByIndex(CONN, images.get(0));
		assertEquals(64, bitmap.getWidth());

		byte[] seen = Files.readAllBytes(ann.toPath());
		// Turns on port data delivery, so the sighting below reaches the listener, whose length
		// must equal the JPEG's size.
		assertEquals(0, client.Newstreamparser.setP2pPortDataCallback());
		FaceFunctions.faceSeen("DEV1", seen, "2026-12-14 08:00:00");
		assertEquals(seen.length, event[1]);
		UserImgCompareInfo compare = client.JLImageCompareInfo(event[0], event[1]);
		assertEquals("Ann", compare.i_sLibName);
		// The same bytes as the stored face give library flag 1 and a similarity of exactly 1.
		assertEquals(1, compare.i_iLibFlag);
		assertEquals(1f, compare.i_fSimilarity, 0f);
		UserImgSnapImgInfo snap = client.JLImageSnapInfo(event[0], event[1]);
		// The snap info returns the sighting's bytes and capture time unchanged.
		assertArrayEquals(seen, snap.i_snapImg);
		assertEquals("2026-12-14 08:00:00", snap.i_sCapTime);

		DelImgStruct del = new DelImgStruct();
		// Deleting needs the library index, file index and file name, all taken from the listing.
		del.i_iLibIndex = images.get(0).iLibIndex;
		del.i_iFileIndex = images.get(0).iFileIndex;
		del.i_sFileName = images.get(0).sFileName;
		assertEquals(0, client.deleteUserImg(CONN, del));
		assertEquals(0, client.getAllUserImg(CONN, 0).size());
	}

	@Test
	public void userImageRefusals() throws Exception {
		File ann = face("ann.jpg", Color.ORANGE);
		// A missing file gives -2, an empty connection string or an empty name gives -1, library
		// index 4 on delete gives -3, and a zero handle and length give no comparison.
		assertEquals(-2, client.addUserImg(CONN, person("Ann", "7"), new File(folder.getRoot(), "none.jpg").getPath()));
		assertEquals(-1, client.addUserImg("", person("Ann", "7"), ann.getPath()));
		assertEquals(-1, client.addUserImg(CONN, person("", "7"), ann.getPath()));
		DelImgStruct del = new DelImgStruct();
		del.i_iLibIndex = 4;
		assertEquals(-3, client.deleteUserImg(CONN, del));
		assertNull(client.JLImageCompareInfo(0, 0));
		// a face unlike the library is not recognised
		assertEquals(0, client.addUserImg(CONN, person("Ann", "7"), ann.getPath()));
		client.Newstreamparser.setP2pPortDataCallback();
		FaceFunctions.faceSeen("DEV1", Files.readAllBytes(face("bob.jpg", Color.BLUE).toPath()), "2026-12-14 08:00:00");
		// A blue face against the orange library gives library flag 0.
		assertEquals(0, client.JLImageCompareInfo(event[0], event[1]).i_iLibFlag);
	}

	@Test
	public void attendanceScheduleAndRecordsPaged() throws Exception {
		AttendTimeWeek week = new AttendTimeWeek();
		week.iWeekDays = 0x3e;
		week.tOnDutyTimeHour = 8;
		week.tOnDutyTimeMin = 30;
		week.tOffDutyTimeHour = 17;
		assertEquals(0, client.CameraSetAttendTime(CONN, week));
		AttendTimeWeek got = new AttendTimeWeek();
		assertEquals(0, client.CameraGetAttendTime(CONN, got));
		assertEquals(30, got.tOnDutyTimeMin);
		assertEquals(17, got.tOffDutyTimeHour);
		week.tOffDutyTimeHour = 24;
		// An off-duty hour of 24 is refused, while 17 was accepted above.
		assertEquals(-1, client.CameraSetAttendTime(CONN, week));

		File ann = face("ann.jpg", Color.ORANGE);
		File bob = face("bob.jpg", Color.BLUE);
		assertEquals(0, client.addUserImg(CONN, person("Ann", "7"), ann.getPath()));
		assertEquals(0, client.addUserImg(CONN, person("Bob", "8"), bob.getPath()));
		// Monday: Ann in time, Bob late, a stranger, Ann leaves; Tuesday: Bob
		FaceFunctions.faceSeen("DEV1", Files.readAllBytes(ann.toPath()), "2026-12-14 08:20:00");
		FaceFunctions.faceSeen("DEV1", Files.readAllBytes(bob.toPath()), "2026-12-14 08:45:00");
		FaceFunctions.faceSeen("DEV1", Files.readAllBytes(face("eve.jpg", Color.GREEN).toPath()), "2026-12-14 12:00:00");
		FaceFunctions.faceSeen("DEV1", Files.readAllBytes(ann.toPath()), "2026-12-14 17:05:00");
		FaceFunctions.faceSeen("DEV1", Files.readAllBytes(bob.toPath()), "2026-12-15 08:10:00");

		AttendRecordRequest day = new AttendRecordRequest();
		day.i_sStartTime = "2026-12-14 00:00:00";
		// Page 2 with one record per page: Monday has two attendance records (Ann and Bob, not the
		// stranger), so this page holds Bob, marked late with tOnDutyStat 1.
		day.i_iPage = 2;
		day.i_iPageCount = 1;
		AttendRecordResponse records = client.CameraGetAttendRecords(CONN, day);
		assertEquals(2, records.o_iTotalCount);
		assertEquals(1, records.o_iCount);
		AttendRecord late = records.attendRecords[0];
		assertEquals("Bob", late.sLibName);
		assertEquals(1, late.tOnDutyStat);
		day.i_iPage = 1;
		// Page 1 holds Ann, on time with 0, and her 17:05 sighting sets the off-duty hour 17.
		AttendRecord ann1 = client.CameraGetAttendRecords(CONN, day).attendRecords[0];
		assertEquals(0, ann1.tOnDutyStat);
		assertEquals(17, ann1.tOffDutyTimeHour);

		AttendRecordRequest bobDays = new AttendRecordRequest();
		bobDays.i_sStartTime = "2026-12-14 00:00:00";
		bobDays.i_sEndTime = "2026-12-15 23:59:59";
		// The statistic query for number 8 across both days counts Bob's two days.
		bobDays.i_iQuerySomedayOrStatistic = 1;
		bobDays.i_sLibNum = "8";
		assertEquals(2, client.CameraGetAttendRecords(CONN, bobDays).o_iTotalCount);

		FaceContrastRecordRequest faces = new FaceContrastRecordRequest();
		faces.i_sStartTime = "2026-12-14 00:00:00";
		faces.i_sEndTime = "2026-12-14 23:59:59";
		faces.i_iPage = 1;
		faces.i_iPageCount = 3;
		FaceContrastRecordResponse found = client.CameraGetFaceContrastRecords(CONN, faces);
		// All four Monday sightings count here, the stranger included; a page size of 3 returns 3
		// of them.
		assertEquals(4, found.o_iTotalCount);
		assertEquals(3, found.o_iCount);
		faces.i_sLibMode = 2;
		// Setting i_sLibMode to 2 narrows Monday down to a single record.
		assertEquals(1, client.CameraGetFaceContrastRecords(CONN, faces).o_iTotalCount);
		faces.i_sLibMode = 0;
		faces.i_sLibName = "An";
		// Filtering by the partial name An returns Ann's sightings, and the second one carries
		// number 7.
		assertEquals(7, client.CameraGetFaceContrastRecords(CONN, faces).faceContrastRecords[1].sLibNumber);

		// A new client asking about an unknown device gets null rather than an empty response.
		assertNull(new PlayerClient().CameraGetAttendRecords(CONN.replace("DEV1", "NOPE"), day));
	}
}
