package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TSourceFrame;
import com.video.h264.Streamtomp4;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.Frames;
import stubs.World;

/**
 * Local MP4 playback through Mp4Source: a PlayerCore of ServerType 100 plays a file the
 * project's own writer made (Streamtomp4) from generated frames. What reaches PlayerCore is
 * checked (the frames the decoder would pull, their times), not the ImageView's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMp4PlaybackTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	File mp4;
	PlayerCore core;

	@Before
	public void setUp() throws Exception {
		World.reset();
		// two seconds at 25 frames a second, a key frame each second
		File es = dir.newFile("clip.264");
		try (FileOutputStream out = new FileOutputStream(es)) {
			Frames.Video video = new Frames.Video("CAM1", 0, 0);
			for (int i = 0; i < 50; i++) {
				out.write(video.next());
			}
		}
		mp4 = new File(dir.getRoot(), "clip.mp4");
		assertTrue(Streamtomp4.writemp4(es.getPath(), null, mp4.getPath()));
		core = new PlayerCore(RuntimeEnvironment.getApplication(), 100);
		core.InitParam(mp4.getPath(), 1, new ImageView(RuntimeEnvironment.getApplication()));
	}

	@After
	public void tearDown() {
		core.Stop();
	}

	/** The next frame PlayerCore hands to its decoder, waiting up to two seconds. */
	TSourceFrame next() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			TSourceFrame frame = core.GetNextVideoFrame();
			if (frame != null) {
				return frame;
			}
			Thread.sleep(10);
		}
		return null;
	}

	/** The frames that come within ms. */
	List<TSourceFrame> within(int ms) throws InterruptedException {
		List<TSourceFrame> frames = new ArrayList<TSourceFrame>();
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			TSourceFrame frame = core.GetNextVideoFrame();
			if (frame != null) {
				TSourceFrame copy = new TSourceFrame();
				copy.iPTS = frame.iPTS;
				copy.iFrameFlag = frame.iFrameFlag;
				copy.Framekind = frame.Framekind;
				frames.add(copy);
			}
			Thread.sleep(5);
		}
		return frames;
	}

	@Test
	public void playsTheFileInRealTimeWithPauseSeekAndSpeed() throws Exception {
		TMp4FileInfo info = core.GetMp4FileInfo(mp4.getPath());
		assertEquals(2000, info.iFileTime);
		assertEquals(Frames.WIDTH, info.iWidth);
		assertEquals(Frames.HEIGHT, info.iHeight);

		core.Play();
		TSourceFrame first = next();
		assertNotNull(first);
		assertEquals(1, first.Framekind);
		assertEquals(0, first.iPTS);
		assertEquals(7, first.iData[4] & 0x1F); // a key frame starts with its SPS
		// paced by the timestamps: about 10 frames in 400 ms, not all 50
		int n = within(400).size();
		assertTrue("frames: " + n, n >= 5 && n <= 14);

		core.Pause();
		within(50);
		assertEquals(0, within(300).size());
		core.Resume();
		assertNotNull(next());

		// seek to second 1: the key frame there comes next
		assertTrue(core.SeekFilePos(1, 0));
		TSourceFrame seeked = next();
		assertEquals(1000, seeked.iPTS);
		assertEquals(1, seeked.Framekind);

		// four times the speed: the last 24 frames (0.96 s) within about 0.3 s, the last marked
		core.ControlMp4PlaySpeed(400);
		List<TSourceFrame> rest = within(400);
		assertEquals(24, rest.size());
		assertEquals(1, rest.get(23).iFrameFlag);
		assertEquals(1960, rest.get(23).iPTS);
		for (TSourceFrame frame : rest) {
			assertEquals("at " + frame.iPTS, 0, frame.Framekind); // P-frames: no key frame till 2 s
		}
		// the play time shown at the last frame: the file's length
		assertEquals(2000, core.GetFileAllTime_Int());
	}

	@Test
	public void aMissingOrForeignFileDoesNotPlay() throws Exception {
		assertNull(core.GetMp4FileInfo(new File(dir.getRoot(), "none.mp4").getPath()));
		assertNull(core.GetMp4FileInfo(new File(dir.getRoot(), "clip.264").getPath()));
		core.InitParam(new File(dir.getRoot(), "none.mp4").getPath(), 1, null);
		core.Play();
		Thread.sleep(300);
		assertNull(core.GetNextVideoFrame());
		assertEquals(3, core.GetPlayerState()); // failed, not "not started" (0)
	}
}
