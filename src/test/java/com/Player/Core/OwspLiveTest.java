package com.Player.Core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import com.Player.Source.TSourceFrame;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.World;

/**
 * OWSP live view: a PlayerCore of ServerType OWSPSERVER plays a DVR through OwspLiveSource, and
 * PTZ reaches the DVR, which refuses talk. The frames PlayerCore hands its decoder are checked,
 * not the ImageView.
 */
@RunWith(RobolectricTestRunner.class)
public class OwspLiveTest {
	World.Device dvr;
	PlayerCore core;

	@Before
	public void setUp() {
		World.reset();
		dvr = World.addDevice("DVR7", "dvr.example", 8000);
		dvr.password = "pw";
		core = new PlayerCore(RuntimeEnvironment.getApplication(), PlayerCore.OWSPSERVER);
	}

	@After
	public void tearDown() {
		core.Stop();
	}

	TSourceFrame pull(boolean audio) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			TSourceFrame frame = audio ? core.GetNextAudioFrame() : core.GetNextVideoFrame();
			if (frame != null) {
				return frame;
			}
			Thread.sleep(10);
		}
		return null;
	}

	@Test
	public void playsTheDvrAndPtzReachesIt() throws Exception {
		core.InitParam("admin:pw@dvr.example:8000", 1, new ImageView(RuntimeEnvironment.getApplication()));
		// a time range plays only from cloud devices: refused, and the DVR still plays after it
		assertFalse(core.PlayTimeFile(RecordDownloadTest.time(10, 5, 0), RecordDownloadTest.time(10, 15, 0), 0));
		core.Play();
		TSourceFrame video = pull(false);
		assertNotNull(video);
		assertEquals(1, video.Framekind);
		assertEquals(0, video.EncodeType); // H.264
		assertEquals(11, pull(true).EncodeType); // G.711 A-law
		assertEquals(5, core.GetPlayerState()); // playing, no picture decoded in this test
		// the sound left is counted apart from the pictures left
		Thread.sleep(300);
		while (core.GetNextAudioFrame() != null) {
		}
		assertTrue(core.GetAudioFrameLeft() < core.GetVideoFrameLeft());

		core.SetPtz(PlayerCore.CORE_MD_LEFT, 4);
		assertArrayEquals(new int[] {PlayerCore.CORE_MD_LEFT, 4, 0, 0}, dvr.ptz);
		core.SetPtz(PlayerCore.CORE_MD_STOP, 0);
		assertArrayEquals(new int[] {PlayerCore.CORE_MD_STOP, 0, 0, 0}, dvr.ptz);

		// the DVR refuses talk, so the app is not left talking
		LiveViewTest.run(100); // the decoder starts
		assertEquals(1, core.StartPPTAudio());
		LiveViewTest.run(400);
		assertFalse(core.GetIsPPT());
	}

	@Test
	public void aWrongPasswordOrUnknownDvrIsRefused() throws Exception {
		core.InitParam("admin:bad@dvr.example:8000", 1, null);
		core.Play();
		Thread.sleep(400);
		assertEquals(-2, core.GetPlayerState());
		assertNull(core.GetNextVideoFrame());
		core.Stop();
		core.InitParam("admin:pw@other.example:8000", 1, null);
		core.Play();
		Thread.sleep(400);
		assertEquals(-9, core.GetPlayerState());
		core.SetPtz(PlayerCore.CORE_MD_LEFT, 4);
		assertNull(dvr.ptz);
	}
}
