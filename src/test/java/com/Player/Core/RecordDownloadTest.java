/*
 * Downloads a record file that RecordSearchTest's search finds on DVR1 and checks the bytes, frame
 * count and percentage it yields, first by device id and then by UMID with credentials, and also
 * through PlayerCore for a ten-second range. The download loops pull frames until DownOver or
 * iFrameFlag is 1, so the final frame is counted too.
 */
package com.Player.Core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.Player.Source.TDateTime;
import com.Player.Source.TDownFrame;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TVideoFile;
import java.io.ByteArrayOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.World;

/** Download a record file: its frames' bytes, the percent up to 100. */
@RunWith(RobolectricTestRunner.class)
public class RecordDownloadTest {
	static final String DEV = RecordSearchTest.DEV;

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		// DVR1 has two channels, so channel 5 is out of range below.
		World.addDevice("DVR1", "dvr.example", 5000).channels = 2;
		// The cloud must be initialised before any core can reach the device.
		assertTrue(new PlayerClient().InitParam("cloud.example", 8300));
	}

	static TVideoFile firstFile() {
		PlayerSearchCore search = new PlayerSearchCore(null);
		// The search from 10:00 to 10:10 finds one file; the first entry is taken and the search
		// released.
		assertEquals(1, search.SearchRecFile(DEV, RecordSearchTest.at(10, 0), RecordSearchTest.at(10, 10)));
		TVideoFile file = search.GetNextRecFile();
		search.Release();
		return file;
	}

	/**
	 * Takes its date from RecordSearchTest.at so the times fall on the day the records exist.
	 */
	static TDateTime time(int hour, int minute, int second) {
		TDateTime t = new TDateTime();
		t.iYear = RecordSearchTest.at(0, 0).year;
		t.iMonth = RecordSearchTest.at(0, 0).month;
		t.iDay = RecordSearchTest.at(0, 0).day;
		t.iHour = hour;
		t.iMinute = minute;
		t.iSecond = second;
		return t;
	}

	@Test
	public void downloadGivesTheFilesFramesUpTo100Percent() {
		TVideoFile file = firstFile();
		PlayerDownFileCore down = new PlayerDownFileCore(DEV);
		// A nonzero handle means the download started; the empty times fetch the whole file.
		assertNotEquals(0, down.StartDownFile(file.FileName, file.nFileSize, 0, new TDateTime(), new TDateTime()));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int frames = 0;
		TDownFrame frame;
		do {
			frame = down.GetDownFileData();
			bytes.write(frame.iData, 0, frame.iLen);
			frames++;
		} while (frame.DownOver != 1);
		assertEquals(100, down.GetDownPos());
		// The sum of the frame lengths equals the reported file size.
		assertEquals(file.nFileSize, bytes.size());
		assertEquals(600 * 25, frames); // ten minutes at 25 frames a second
		byte[] data = bytes.toByteArray();
		// Annex-B, starting with the sequence parameter set of a key frame
		assertArrayEquals(new byte[] {0, 0, 0, 1}, java.util.Arrays.copyOf(data, 4));
		// The low five bits of the first NAL header give its type.
		assertEquals(7, data[4] & 0x1F);
		assertEquals(1, down.StopDownFile());

		// by UMID: the same file, the same bytes
		PlayerDownFileCore byUmid = new PlayerDownFileCore("DVR1", "admin", "");
		// Downloading by UMID with the device login gives byte-for-byte the same data.
		assertNotEquals(0, byUmid.StartDownFileByUMID(file.FileName, file.nFileSize));
		bytes.reset();
		do {
			frame = byUmid.GetDownFileData();
			bytes.write(frame.iData, 0, frame.iLen);
		} while (frame.DownOver != 1);
		assertArrayEquals(data, bytes.toByteArray());
		byUmid.StopDownFile();
	}

	@Test
	public void playerCoreDownloadsAPartOfTheFile() {
		TVideoFile file = firstFile();
		PlayerCore core = new PlayerCore(null);
		core.InitParam(DEV, 1, null);
		// ten seconds of the file
		assertEquals(0, core.PlayerCore_CameraRecFileStartDown(file.FileName, time(10, 2, 0), time(10, 2, 10)));
		assertEquals(0, core.PlayerCore_CameraRecFileGetPercent());
		assertEquals(1, core.PlayerCore_CameraRecFileQueryState());
		TMediaFrameInfo info = new TMediaFrameInfo();
		int frames = 0;
		do {
			core.PlayerCore_CameraRecFileGetFrame(10, info);
			frames++;
		} while (info.iFrameFlag != 1);
		assertEquals(250, frames);
		assertEquals(100, core.PlayerCore_CameraRecFileGetPercent());
		assertEquals(2, core.PlayerCore_CameraRecFileQueryState());
		core.PlayerCore_CameraRecFileStopDown();
	}

	@Test
	public void downloadFailsForAFileTheDeviceDoesNotHave() {
		PlayerDownFileCore down = new PlayerDownFileCore(DEV);
		// Each start returns 0: a name at 10:05 that no file has, channel 5, and a year the device
		// has not reached.
		assertEquals(0, down.StartDownFile("ch01_20261216100500_1.h264", 1000, 0, new TDateTime(), new TDateTime()));
		assertEquals(0, down.StartDownFile("ch05_20261216100000_1.h264", 1000, 0, new TDateTime(), new TDateTime()));
		assertEquals(0, down.StartDownFile("ch01_20990101100000_1.h264", 1000, 0, new TDateTime(), new TDateTime())); // not yet
		assertEquals(0, down.GetDownPos());
		PlayerCore core = new PlayerCore(null);
		core.InitParam(DEV, 1, null);
		// Through PlayerCore a missing file returns 1 and leaves the state at -1.
		assertEquals(1, core.PlayerCore_CameraRecFileStartDown("other.mp4", new TDateTime(), new TDateTime()));
		assertEquals(-1, core.PlayerCore_CameraRecFileQueryState());
	}
}
