package stubs;

import com.audio.g711adec;
import java.nio.ByteBuffer;
import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.VideoEncoder.EncodedFrame;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

/**
 * The media of the stand-in devices: H.264 (Annex-B, start codes) encoded with jcodec from a
 * generated picture, and G.711 A-law audio of a tone. The picture's colour comes from the device
 * id, its hue turned by the channel, so each channel of a device has a clearly different colour;
 * the sub stream (stream 1) is a smaller picture than the main one (stream 0); a bar moves across
 * it frame by frame.
 */
public final class Frames {
	/* the main stream's picture size, and the sub stream's */
	public static final int WIDTH = 176;
	public static final int HEIGHT = 144;
	public static final int SUB_WIDTH = 128;
	public static final int SUB_HEIGHT = 96;
	public static final int FPS = 25;
	public static final int KEY_INTERVAL = 25;
	/* one audio frame: 40 ms of 8 kHz A-law */
	public static final int AUDIO_BYTES = 320;

	/** One channel's video of one stream: next() encodes the following picture. */
	public static final class Video {
		private final H264Encoder encoder = H264Encoder.createH264Encoder();
		public final int width, height;
		private final Picture picture;
		private final ByteBuffer out;
		private final int y, u, v;
		private int index;
		/* whether the last frame that next() gave is a key frame */
		public boolean key;

		public Video(String deviceId, int channel, int stream) {
			encoder.setKeyInterval(KEY_INTERVAL);
			width = stream == 0 ? WIDTH : SUB_WIDTH;
			height = stream == 0 ? HEIGHT : SUB_HEIGHT;
			picture = Picture.create(width, height, ColorSpace.YUV420J);
			out = ByteBuffer.allocate(width * height * 3);
			int hash = deviceId == null ? 0 : deviceId.hashCode();
			// the golden angle apart: the first channels' hues lie far from each other
			double hue = Math.toRadians((hash & 0xFF) * 360 / 256.0 + channel * 137.5);
			y = ((hash >> 8) & 0x1F) - 16;
			u = (int) Math.round(64 * Math.cos(hue));
			v = (int) Math.round(64 * Math.sin(hue));
		}

		/** The next frame's bytes; a key frame carries SPS and PPS first. */
		public synchronized byte[] next() {
			draw(picture, index);
			out.clear();
			EncodedFrame frame = encoder.encodeFrame(picture, out);
			key = frame.isKeyFrame();
			index++;
			ByteBuffer data = frame.getData();
			byte[] bytes = new byte[data.remaining()];
			data.get(bytes);
			return bytes;
		}

		private void draw(Picture picture, int index) {
			byte[] luma = picture.getPlaneData(0);
			int bar = (index * 8) % width;
			for (int row = 0; row < height; row++) {
				for (int col = 0; col < width; col++) {
					luma[row * width + col] = (byte) (col >= bar && col < bar + 16 ? 127 : y);
				}
			}
			java.util.Arrays.fill(picture.getPlaneData(1), (byte) u);
			java.util.Arrays.fill(picture.getPlaneData(2), (byte) v);
		}
	}

	/** Audio frame number index: a 500 Hz tone, A-law. */
	public static byte[] audio(int index) {
		int samples = AUDIO_BYTES;
		ByteBuffer pcm = ByteBuffer.allocate(samples * 2);
		for (int i = 0; i < samples; i++) {
			double t = (index * samples + i) / 8000.0;
			short s = (short) (8000 * Math.sin(2 * Math.PI * 500 * t));
			pcm.put((byte) s).put((byte) (s >> 8));
		}
		pcm.flip();
		ByteBuffer alaw = ByteBuffer.allocate(samples);
		int n = new g711adec().EncodeOneFrame(pcm, alaw);
		byte[] bytes = new byte[n];
		System.arraycopy(alaw.array(), 0, bytes, 0, n);
		return bytes;
	}

	private Frames() {
	}
}
