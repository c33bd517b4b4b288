package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.ImageView;
import com.Player.Source.TDateTime;
import com.Player.Source.TVideoFile;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stubs.World;

/**
 * Play back a found file and a time range, with pause, resume, seek and the play position;
 * the file's picture shows in the ImageView.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordPlaybackTest {
	static final String DEV = RecordSearchTest.DEV;
	PlayerCore core;
	ImageView view;

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		World.addDevice("DVR1", "dvr.example", 5000).channels = 2;
		assertTrue(new PlayerClient().InitParam("cloud.example", 8300));
		core = new PlayerCore(RuntimeEnvironment.getApplication());
		view = new ImageView(RuntimeEnvironment.getApplication());
		core.InitParam(DEV, 1, view);
	}

	@After
	public void tearDown() {
		core.Stop();
	}

	/** Runs posted UI work until done holds, for at most five seconds. */
	static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	static TVideoFile[] files() {
		PlayerSearchCore search = new PlayerSearchCore(null);
		// files cut to the range: 10:05-10:10 and 10:10-10:20
		assertEquals(1, search.SearchRecFile(DEV, RecordSearchTest.at(10, 5), RecordSearchTest.at(10, 20), 1, 0, 0));
		TVideoFile[] files = {search.GetNextRecFile(), search.GetNextRecFile()};
		search.Release();
		return files;
	}

	@Test
	public void playPauseResumeSeekAndNextFile() throws Exception {
		TVideoFile[] files = files();
		core.Play(files[0]);
		until(() -> core.GetPlayFile_CurPlayPos() >= 400);
		LiveViewTest.awaitPicture(view, "DVR1", files[0].Channel, 0);
		assertEquals(300000, core.GetFileAllTime_Int());

		core.Pause();
		assertEquals(6, core.PlayCoreGetCameraPlayerState());
		assertEquals(6, core.GetPlayerState());
		Thread.sleep(100); // a frame already pulled may still arrive
		int paused = core.GetPlayFile_CurPlayPos();
		Thread.sleep(400);
		assertEquals(paused, core.GetPlayFile_CurPlayPos());
		core.Resume();
		until(() -> core.GetPlayFile_CurPlayPos() >= paused + 200);

		// seek to 5 minutes into the file
		assertTrue(core.SeekFilePos(300, 0));
		until(() -> core.GetPlayFile_CurPlayPos() >= 300000);

		// the next file plays on the same session, from its start, with its own length
		core.PlayNextFile(files[1]);
		until(() -> core.GetPlayFile_CurPlayPos() < 300000 && core.GetPlayFile_CurPlayPos() > 0);
		assertEquals(600000, core.GetFileAllTime_Int());
	}

	@Test
	public void playTimeRanges() throws Exception {
		TVideoFile file = files()[0];
		// one minute of the file, from 10:03
		core.PlayTimeFile(file, RecordDownloadTest.time(10, 3, 0), RecordDownloadTest.time(10, 4, 0));
		until(() -> core.GetPlayFile_CurPlayPos() > 0);
		assertEquals(60000, core.GetFileAllTime_Int());
		core.Pause(); // a pause ends with the play
		core.Stop();

		// a time range across files of the session's channel, at double speed
		core.PlayTimeFile(RecordDownloadTest.time(10, 5, 0), RecordDownloadTest.time(10, 15, 0), 0);
		until(() -> core.GetPlayFile_CurPlayPos() > 0);
		assertEquals(0, core.CameraPlayControl(3, 50));
		long start = System.currentTimeMillis();
		int from = core.GetPlayFile_CurPlayPos();
		until(() -> core.GetPlayFile_CurPlayPos() >= from + 1000);
		assertTrue(System.currentTimeMillis() - start < 900);
	}

	@Test
	public void timeRangeByAddressShowsThePicture() throws Exception {
		core.InitParam(null, 1, view);
		core.PlayTimeFile(0, "dvr.example", 5000, "admin", "", 1, RecordDownloadTest.time(10, 5, 0),
				RecordDownloadTest.time(10, 15, 0), 0);
		until(() -> core.GetPlayFile_CurPlayPos() > 0);
		LiveViewTest.awaitPicture(view, "DVR1", 1, 0);
	}

	@Test
	public void aFileTheDeviceDoesNotHaveOrAWrongPasswordFailsToPlay() throws Exception {
		TVideoFile[] files = files();
		files[0].FileName = "ch01_20261216100500_1.h264";
		core.Play(files[0]);
		until(() -> core.GetPlayerState() == 3);
		assertEquals(0, core.GetPlayFile_CurPlayPos());
		assertEquals(-1, core.CameraPlayControl(1, 0));
		// nor a range the device's clock has not reached
		TDateTime from = RecordDownloadTest.time(10, 5, 0), to = RecordDownloadTest.time(10, 15, 0);
		from.iYear = to.iYear = 2099;
		core.PlayTimeFile(from, to, 0);
		until(() -> core.GetPlayerState() == 3);

		World.addDevice("DVR1", null, 0).password = "secret";
		PlayerCore refused = new PlayerCore(RuntimeEnvironment.getApplication());
		refused.InitParam(DEV, 1, view);
		refused.Play(files[1]);
		until(() -> refused.PlayCoreGetCameraPlayerState() < 0);
		assertEquals(-2, refused.PlayCoreGetCameraPlayerState());
	}
}
