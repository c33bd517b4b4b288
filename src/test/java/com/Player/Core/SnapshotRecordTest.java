/*
 * Plays UMID1's sub stream into an ImageView and waits for the first picture. From that picture it
 * takes a snapshot, checked as a JPEG of the sub-stream size with the generated background colour,
 * and a recording, checked by decoding every H.264 frame of the .mp4 with jcodec. The recording
 * spans a switch to the main stream, so a change of frame size must come at a key frame. await
 * waits until a prefixed file exists and the recorder's temp file is gone. tearDown deletes only
 * the test_ files.
 */
package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import com.mp4.maker.MP4make;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.Frames;
import stubs.World;

/** Snapshot (JPEG under ALBUM_PATH) and recording (.mp4 under VIDEO_PATH) of the picture that plays. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotRecordTest {
	/**
	 * Set up in setUp, used by the tests and stopped in tearDown.
	 */
	private PlayerCore core;

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		World.addDevice("UMID1", null, 0);
		new PlayerClient().InitParam("cloud.example", 8300);
		core = new PlayerCore(RuntimeEnvironment.getApplication());
		// the code's fixed folders: on a device they are there
		new File(core.ALBUM_PATH).mkdirs();
		new File(core.VIDEO_PATH).mkdirs();
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		// Channel 0; the picture waited for is stream 1, the sub stream.
		core.InitParam(LiveViewTest.params("UMID1", "", 0), 1, view);
		core.Play();
		LiveViewTest.awaitPicture(view, "UMID1", 0, 1);
	}

	@After
	public void tearDown() {
		core.Stop();
		// Only files with the test prefix are removed, so other files in the folders stay.
		for (File file : files(core.ALBUM_PATH, "test_")) {
			file.delete();
		}
		for (File file : files(core.VIDEO_PATH, "test_")) {
			file.delete();
		}
	}

	@Test
	public void snapshotWritesAJpegOfTheShownPicture() throws IOException {
		core.SetSnapPicture(true, "test_");
		File[] found = await(core.ALBUM_PATH, "test_");
		assertEquals(1, found.length);
		// Prefix, 17 digits, then .jpeg.
		assertTrue(found[0].getName().matches("test_\\d{17}\\.jpeg"));
		byte[] bytes = java.nio.file.Files.readAllBytes(found[0].toPath());
		Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		assertNotNull(jpeg);
		// The snapshot has the size of the sub stream that is playing.
		assertEquals(Frames.SUB_WIDTH, jpeg.getWidth());
		assertEquals(Frames.SUB_HEIGHT, jpeg.getHeight());
		int expected = LiveViewTest.generatedBackground(new Frames.Video("UMID1", 0, 1));
		// The test passes if either corner is near the background colour of the generated frame.
		assertTrue(LiveViewTest.near(expected, jpeg.getPixel(Frames.SUB_WIDTH - 1, 0))
				|| LiveViewTest.near(expected, jpeg.getPixel(0, Frames.SUB_HEIGHT - 1)));
	}

	@Test
	public void recordingWritesAnMp4WhoseFramesDecode() throws IOException {
		core.SetSnapVideo(true, "test_");
		LiveViewTest.run(1500);
		// Stream 0 is the main stream: the recording holds both frame sizes.
		assertEquals(0, core.CameraSwitchChannel(0, 0)); // to the main stream while recording
		LiveViewTest.run(600);
		core.SetSnapVideo(false);
		File[] found = await(core.VIDEO_PATH, "test_");
		assertEquals(1, found.length);
		assertTrue(found[0].getName().matches("test_\\d{17}\\.mp4"));

		MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(found[0]));
		DemuxerTrack track = demuxer.getVideoTracks().get(0);
		H264Decoder decoder = new H264Decoder();
		// One plane buffer, sized for the larger main stream, is reused by every decode.
		byte[][] planes = Picture.create(Frames.WIDTH, Frames.HEIGHT, ColorSpace.YUV420).getData();
		// The first frames are expected at sub-stream width.
		int frames = 0, width = Frames.SUB_WIDTH;
		for (Packet packet; (packet = track.nextFrame()) != null; frames++) {
			// The first packet must be a key frame, or the decoder could not start.
			assertTrue(frames > 0 || packet.isKeyFrame());
			Picture picture = decoder.decodeFrame(packet.getData(), planes);
			assertNotNull("frame " + frames, picture);
			// A change of width is allowed only at a key frame; width tracks the current size.
			if (picture.getCroppedWidth() != width) {
				assertTrue("frame " + frames + " changes size without a key frame", packet.isKeyFrame());
				width = picture.getCroppedWidth();
			}
		}
		assertTrue("frames: " + frames, frames >= 10);
		// The last frames are at main-stream width, after the switch.
		assertEquals(Frames.WIDTH, width);

		// the writer takes sound as its usage says, and leaves no temp file of it
		MP4make maker = new MP4make();
		assertTrue(maker.initMP4Writer());
		maker.writeaudioframe(new byte[] {1, 2});
		// One audio frame is written before the file; the writer must still succeed and leave no
		// tempaudio file in /sdcard/.
		assertTrue(maker.WriteMP4(new File(core.VIDEO_PATH, "test_sound.mp4").getPath()));
		assertEquals(0, files("/sdcard/", "tempaudio").length);
	}

	/** Waits for a file of the prefix in the folder, and for the writer to have finished. */
	private static File[] await(String folder, String prefix) {
		File[] found = files(folder, prefix);
		// The loop runs until a file is found and the temp file is gone, or until 5 s pass;
		// run(50) lets the player work meanwhile.
		for (long end = System.currentTimeMillis() + 5000; (found.length == 0 || writing())
				&& System.currentTimeMillis() < end; found = files(folder, prefix)) {
			LiveViewTest.run(50);
		}
		// A last 100 ms before the final listing.
		LiveViewTest.run(100);
		return files(folder, prefix);
	}

	/** The recorder's temp file (MP4make) is there until the .mp4 is written. */
	private static boolean writing() {
		return files("/sdcard/", "tempvideo").length > 0;
	}

	private static File[] files(String folder, String prefix) {
		// listFiles gives null for a missing or unreadable folder; that case becomes an empty
		// array.
		File[] files = new File(folder).listFiles((dir, name) -> name.startsWith(prefix));
		return files == null ? new File[0] : files;
	}
}
