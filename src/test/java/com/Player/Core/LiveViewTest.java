package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.Player.web.response.DevItemInfo;
import java.nio.ByteBuffer;
import java.time.Duration;
import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.Yuv420jToRgb;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import stubs.Frames;
import stubs.World;

/** J11 live view: a device's stream played through PlayerCore into an ImageView. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveViewTest {
	private PlayerCore core;
	private ImageView view;

	@Before
	public void setUp() {
		World.reset();
		World.addDevice("UMID1", "192.0.2.10", 5800);
		assertTrue(new PlayerClient().InitParam("cloud.example", 8300));
		core = new PlayerCore(RuntimeEnvironment.getApplication());
		view = new ImageView(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		core.Stop();
	}

	@Test
	public void playShowsTheDevicesPictureInTheImageView() {
		core.InitParam(DevItemInfo.toConnectParams(1009, "UMID1", "", 0, "admin", "", 1, 0, 1), 1, view);
		core.Play();
		assertShowsPictureOf("UMID1");
		assertEquals(1, core.GetPlayerState());
	}

	/** Waits for the view to show a bitmap; checks its size and its background against the generated picture. */
	static Bitmap assertShowsPictureOf(ImageView view, String deviceId) {
		Bitmap bitmap = null;
		for (long end = System.currentTimeMillis() + 10000; bitmap == null && System.currentTimeMillis() < end;) {
			run(20);
			if (view.getDrawable() instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
			}
		}
		assertNotNull("no picture shown", bitmap);
		assertEquals(Frames.WIDTH, bitmap.getWidth());
		assertEquals(Frames.HEIGHT, bitmap.getHeight());
		// the background, away from the moving bar: most of a row has the generated colour
		int expected = generatedBackground(deviceId);
		for (int y : new int[] { 10, Frames.HEIGHT / 2, Frames.HEIGHT - 10 }) {
			int matching = 0;
			for (int x = 0; x < Frames.WIDTH; x++) {
				matching += near(expected, bitmap.getPixel(x, y)) ? 1 : 0;
			}
			assertTrue("row " + y + " matches in " + matching + " pixels", matching >= Frames.WIDTH - 24);
		}
		return bitmap;
	}

	private void assertShowsPictureOf(String deviceId) {
		assertShowsPictureOf(view, deviceId);
	}

	/** The background colour of a device's generated picture: its first frame decoded and converted by jcodec. */
	static int generatedBackground(String deviceId) {
		byte[] frame = new Frames.Video(deviceId, 0).next();
		Picture yuv = new H264Decoder().decodeFrame(ByteBuffer.wrap(frame),
				Picture.create(Frames.WIDTH, Frames.HEIGHT, ColorSpace.YUV420).getData());
		Picture rgb = Picture.create(Frames.WIDTH, Frames.HEIGHT, ColorSpace.RGB);
		new Yuv420jToRgb().transform(yuv, rgb);
		byte[] p = rgb.getPlaneData(0);
		int at = (Frames.HEIGHT / 2 * Frames.WIDTH + Frames.WIDTH - 20) * 3;
		return Color.rgb(p[at] + 128, p[at + 1] + 128, p[at + 2] + 128);
	}

	static boolean near(int a, int b) {
		return Math.abs(Color.red(a) - Color.red(b)) <= 10 && Math.abs(Color.green(a) - Color.green(b)) <= 10
				&& Math.abs(Color.blue(a) - Color.blue(b)) <= 10;
	}

	/**
	 * Lets ms pass: the player's threads run for real, and the main looper runs its posted work
	 * with its clock (what the SDK's System.currentTimeMillis reads under Robolectric) moved on.
	 */
	static void run(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
