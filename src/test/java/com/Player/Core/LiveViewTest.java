/*
 * Plays a device's generated H.264 stream through PlayerCore and checks what reaches the view, the
 * audio output and the alarm queue. setUp gives each test a World with one server and the device,
 * a PlayerClient initialised against that server, and a new PlayerCore and ImageView; tearDown
 * stops the core. Pictures are judged by colour: awaitPicture polls the view until its bitmap has
 * the stream's size and, by matches and near, rows of the colour generatedBackground finds by
 * decoding the same generated frame with jcodec. Waits go through run, which sleeps for the
 * player's threads and then idles the main looper for its posted work.
 */
package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.Player.Source.Date_Time;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.web.response.DevItemInfo;
import com.video.h264.H264DecodeInterface;
import com.video.h264.LysH264Decode;
import java.nio.ByteBuffer;
import java.time.Duration;
import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.Yuv420pToRgb;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioTrack;
import stubs.CloudLists;
import stubs.Frames;
import stubs.World;

/** Live view: a device's stream played through PlayerCore into an ImageView. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
	/**
	 * Kept so a test can change its password or channel count before playing.
	 */
	private World.Device device;
	private PlayerCore core;
	private ImageView view;

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		device = World.addDevice("UMID1", "192.0.2.10", 5800);
		// The server login happens here, before any PlayerCore exists; the client object itself is
		// not kept.
		assertTrue(new PlayerClient().InitParam("cloud.example", 8300));
		core = new PlayerCore(RuntimeEnvironment.getApplication());
		view = new ImageView(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		// Called even after a test's own Stop, so a second Stop must be harmless.
		core.Stop();
	}

	@Test
	public void playShowsTheDevicesPictureInTheImageView() {
		core.InitParam(params("UMID1", "", 0), 1, view);
		core.Play();
		awaitPicture(view, "UMID1", 0, 1);
		awaitPlaying(core);
		core.Stop();
		// 2 is the state after Stop, 1 while playing, and assertFails expects 3 on failure.
		assertEquals(2, core.GetPlayerState());
	}

	@Test
	public void yuvDisplayModeShowsTheSamePicture() {
		// Display mode 1 is set before InitParam; the picture must still match the default path's
		// colour.
		core.SetDisplayMode(1);
		core.InitParam(params("UMID1", "", 0), 1, view);
		core.Play();
		awaitPicture(view, "UMID1", 0, 1);
	}

	@Test
	public void rgbLengthCountsTheFormatsBytes() {
		LysH264Decode decoder = new LysH264Decode();
		assertEquals(0, decoder.initEx(0));
		byte[] frame = new Frames.Video("UMID1", 0, 1).next();
		assertTrue(decoder.DecodeOneFrameEx(ByteBuffer.wrap(frame), frame.length) > 0);
		int pixels = Frames.SUB_WIDTH * Frames.SUB_HEIGHT;
		// Sub-stream size times 4 bytes per RGBA32 pixel; for example a 320 by 240 frame gives
		// 307200 in DecodeLength.
		assertEquals(pixels * 4, decoder.Yuv2Rgb(ByteBuffer.allocate(pixels * 4), H264DecodeInterface.FMT_RGBA32).DecodeLength);
		decoder.destroy();
	}

	@Test
	public void playAddressAndPlayP2pShowTheDevicesPicture() {
		// A null parameter string: the address goes to PlayAddress instead, with the same vendor
		// id 1009 that params uses.
		core.InitParam(null, 1, view);
		core.PlayAddress(1009, "192.0.2.10", 5800, "admin", "", 0, 1);
		awaitPicture(view, "UMID1", 0, 1);
		core.Stop();
		// A new view, so the check cannot pass on the bitmap the first play left.
		ImageView second = new ImageView(RuntimeEnvironment.getApplication());
		core.InitParam(null, 1, second);
		core.PlayP2P(1009, "UMID1", "admin", "", 0, 1);
		awaitPicture(second, "UMID1", 0, 1);
	}

	@Test
	public void demoListPlaysADemoCamera() {
		// The demo flag puts this device in the demo list read below.
		World.addDevice("DEMO1", null, 0).demo = true;
		PlayerClient client = new PlayerClient();
		TDemoSrvInfo server = new TDemoSrvInfo();
		int list = client.Client_DLQueryVideodemoList("cloud.example", 8300, server, 0, "");
		assertTrue(list > 0);
		client.Client_DLMoveFirstDev(list);
		TDemoDevInfo demo = client.Client_DLGetNextDev(list);
		assertEquals("DEMO1", demo.sCameraId);
		// Only one demo device: the second read is null.
		assertNull(client.Client_DLGetNextDev(list));
		client.Client_DLReleaseList(list);

		core.InitParam(null, 1, view);
		core.PlayDemo(server.sStreamSrvIpaddr, server.iStreamSrvPort, demo.sCameraId, 1009, 0, "");
		awaitPicture(view, "DEMO1", 0, 1);
		core.Stop();
		ImageView second = new ImageView(RuntimeEnvironment.getApplication());
		core.InitParam(null, 1, second);
		core.PlayP2PDemo(server.sStreamSrvIpaddr, server.iStreamSrvPort, demo.sCameraId, 1009, 0, "");
		awaitPicture(second, "DEMO1", 0, 1);
		// A server not in World gives a demo camera handle of 0.
		assertEquals(0, client.Newstreamparser.Parser_CreateDemoCamera("wrong.server", 1, demo.sCameraId, 1009, 0, ""));
	}

	@Test
	public void switchingChannelOrStreamPlaysTheOther() {
		device.channels = 4;
		// Set before InitParam; with it the switch to channel 4 below is refused, as only channels
		// 0 to 3 exist.
		core.isQueryDevInfo = true;
		core.InitParam(params("UMID1", "", 0), 1, view);
		core.Play();
		int subWidth = awaitPicture(view, "UMID1", 0, 1).getWidth();
		awaitPlaying(core);
		assertEquals(1, core.getStreamType());
		assertEquals(0, core.CameraSwitchChannel(2, 1));
		Bitmap other = awaitPicture(view, "UMID1", 2, 1);
		// Each channel has its own background colour, so a match with channel 0's would mean the
		// switch did nothing.
		assertFalse("channel 2 looks like channel 0", matches(other, generatedBackground(new Frames.Video("UMID1", 0, 1))));
		// a stream switch stays on the channel switched to
		assertEquals(1, core.CameraSwitchChannel(0));
		// The one-argument call switched to stream 0 and returned 1.
		assertEquals(0, core.getStreamType());
		// Stream 0 is the main stream, wider than the sub-stream width saved above.
		assertTrue("the main stream is not larger", awaitPicture(view, "UMID1", 2, 0).getWidth() > subWidth);
		assertEquals(-1, core.CameraSwitchChannel(4, 0));
	}

	@Test
	public void audioPlaysTheDecodedToneUntilClosed() {
		final int[] peak = new int[1];
		final int[] bytes = new int[1];
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
			// Each byte pair is a little-endian signed 16-bit sample: low byte masked, high byte
			// shifted with its sign; e.g. bytes 0x40, 0x1F give 0x1F40 = 8000.
			for (int i = 0; i + 1 < data.length; i += 2) {
				peak[0] = Math.max(peak[0], Math.abs((short) ((data[i] & 0xFF) | data[i + 1] << 8)));
			}
			bytes[0] += data.length;
		});
		core.InitParam(params("UMID1", "", 0), 1, view);
		core.Play();
		awaitPicture(view, "UMID1", 0, 1);
		run(500);
		assertTrue("no PCM played", bytes[0] > 0);
		// Checks the level of the sound, not only that bytes were written.
		assertTrue("peak " + peak[0], peak[0] > 7000 && peak[0] < 9000);
		core.CloseAudio();
		// The 200 ms lets data already queued drain before the count is taken; the next 400 ms
		// must add nothing.
		run(200);
		int closedAt = bytes[0];
		run(400);
		assertEquals(closedAt, bytes[0]);
		// OpenAudio resumes output without a new Play.
		core.OpenAudio();
		run(400);
		assertTrue(bytes[0] > closedAt);
	}

	@Test
	public void cameraAlarmsArriveWhileListening() {
		// Set before connecting, so the core listens for alarms from the start.
		core.isStartAlarm = true;
		core.InitParam(null, 1, view);
		core.PlayAddress(1009, "192.0.2.10", 5800, "admin", "", 0, 1);
		awaitPicture(view, "UMID1", 0, 1);
		assertNull(core.CameraGetAlarmInfo());
		assertFalse(CloudLists.deviceAlarm("UMID1", 1, new Date_Time()));
		// One alarm is read once; the next read is empty.
		assertNotNull(core.CameraGetAlarmInfo());
		assertNull(core.CameraGetAlarmInfo());
		core.CameraStopGetAlarmInfo();
		// After CameraStopGetAlarmInfo a new alarm is not queued.
		CloudLists.deviceAlarm("UMID1", 1, new Date_Time());
		assertNull(core.CameraGetAlarmInfo());
	}

	@Test
	public void refusedOrUnknownDeviceEndsInFailureWithoutPicture() {
		// The device now needs a password the params below do not give.
		device.password = "secret";
		core.InitParam(params("UMID1", "wrong", 0), 1, view);
		core.Play();
		assertFails(core);
		PlayerCore unknown = new PlayerCore(RuntimeEnvironment.getApplication());
		unknown.InitParam(params("NOSUCH", "", 0), 1, view);
		unknown.Play();
		assertFails(unknown);
		// Neither failed play put a bitmap in the shared view.
		assertNull(view.getDrawable());
	}

	private static void assertFails(PlayerCore player) {
		// Polls up to 3 s until the camera player state goes negative, then requires the failed
		// state 3.
		for (long end = System.currentTimeMillis() + 3000; player.PlayCoreGetCameraPlayerState() >= 0
				&& System.currentTimeMillis() < end;) {
			run(20);
		}
		assertTrue(player.PlayCoreGetCameraPlayerState() < 0);
		assertEquals(3, player.GetPlayerState());
	}

	static String params(String id, String password, int channel) {
		// Builds the connect string the app builds: vendor 1009, no address (empty, port 0), user
		// admin and the given password and channel; the other numbers stay as given.
		return DevItemInfo.toConnectParams(1009, id, "", 0, "admin", password, 1, channel, 1);
	}

	/**
	 * Waits until the view shows a bitmap of the stream's size whose background, away from the
	 * moving bar, is the generated picture's of that device and channel.
	 */
	static Bitmap awaitPicture(ImageView view, String deviceId, int channel, int stream) {
		Frames.Video video = new Frames.Video(deviceId, channel, stream);
		int expected = generatedBackground(video);
		Bitmap bitmap = null;
		// Keeps polling while a bitmap of the wrong size or colour shows, such as the last
		// channel's picture after a switch; the asserts after the loop then say which check
		// failed.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; run(20)) {
			bitmap = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
			if (bitmap != null && bitmap.getWidth() == video.width && matches(bitmap, expected)) {
				break;
			}
		}
		assertNotNull("no picture shown", bitmap);
		assertEquals(video.width, bitmap.getWidth());
		assertEquals(video.height, bitmap.getHeight());
		assertTrue("not the picture of " + deviceId + " channel " + channel, matches(bitmap, expected));
		return bitmap;
	}

	/** Most of each of three rows has the expected colour (the bar covers 16 columns). */
	private static boolean matches(Bitmap bitmap, int expected) {
		int width = bitmap.getWidth();
		// Rows 10 from the top, the middle row and 10 from the bottom.
		for (int y : new int[] { 10, bitmap.getHeight() / 2, bitmap.getHeight() - 10 }) {
			int matching = 0;
			for (int x = 0; x < width; x++) {
				matching += near(expected, bitmap.getPixel(x, y)) ? 1 : 0;
			}
			// Up to 24 mismatches a row are allowed: the bar's 16 columns and 8 more; e.g. a
			// 320-wide row needs 296 matching pixels.
			if (matching < width - 24) {
				return false;
			}
		}
		return true;
	}

	/** The background colour of a video's picture: its first frame decoded and converted (BT.601) by jcodec. */
	static int generatedBackground(Frames.Video video) {
		Picture yuv = new H264Decoder().decodeFrame(ByteBuffer.wrap(video.next()),
				Picture.create(video.width, video.height, ColorSpace.YUV420).getData());
		Picture rgb = Picture.create(video.width, video.height, ColorSpace.RGB);
		new Yuv420pToRgb().transform(yuv, rgb);
		byte[] p = rgb.getPlaneData(0);
		// Byte offset of the pixel on the middle row, 20 columns from the right, at 3 bytes a
		// pixel; e.g. 320 by 240 gives (120·320 + 300)·3 = 116100.
		int at = (video.height / 2 * video.width + video.width - 20) * 3;
		// jcodec holds samples as signed bytes offset by 128, so 128 is added back; e.g. a stored
		// -28 becomes 100.
		return Color.rgb(p[at] + 128, p[at + 1] + 128, p[at + 2] + 128);
	}

	static boolean near(int a, int b) {
		// Each of red, green and blue must be within 10; a larger difference in any one counts the
		// pixel as different.
		return Math.abs(Color.red(a) - Color.red(b)) <= 10 && Math.abs(Color.green(a) - Color.green(b)) <= 10
				&& Math.abs(Color.blue(a) - Color.blue(b)) <= 10;
	}

	/**
	 * Lets ms pass: the player's threads run for real, and the main looper runs its posted work
	 * with its clock (what the SDK's System.currentTimeMillis reads under Robolectric) moved on.
	 */
	/** The picture may show just before the decoder marks that video arrived: waits for state 1. */
	static void awaitPlaying(PlayerCore core) {
		// Polls up to 5 s for state 1.
		for (long end = System.currentTimeMillis() + 5000; core.GetPlayerState() != 1 && System.currentTimeMillis() < end;) {
			run(20);
		}
		assertEquals(1, core.GetPlayerState());
	}

	static void run(long ms) {
		try {
			// Sleeps first so the player's own threads get real time, then idles the main looper
			// by the same span so its queued view updates run.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Turns an interrupt into a test failure, since callers do not declare the exception.
			throw new AssertionError(e);
		}
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
