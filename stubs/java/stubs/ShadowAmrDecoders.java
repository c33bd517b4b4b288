package stubs;

import com.audio.amrnbdec;
import com.audio.amrwbdec;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native AMR decoders behind com.audio.amrnbdec and amrwbdec: plain, each frame
 * of the input (AMR storage format: a header byte whose frame type gives the frame's size) decodes
 * to 20 ms of silence, 320 bytes of 8 kHz PCM (NB) or 640 bytes of 16 kHz PCM (WB), from index 0.
 */
public final class ShadowAmrDecoders {
	/* payload bytes after the header byte, by frame type; later types (SID, no data) carry none */
	private static final int[] NB_SIZES = { 12, 13, 15, 17, 19, 20, 26, 31, 5 };
	private static final int[] WB_SIZES = { 17, 23, 32, 36, 40, 46, 50, 58, 60, 5 };

	private ShadowAmrDecoders() {
	}

	/** PCM bytes of silence written for the frames of in, or 0 when there is none or no room. */
	static int silence(ByteBuffer in, ByteBuffer out, int[] sizes, int pcmPerFrame) {
		int frames = 0;
		for (int pos = 0; pos < in.limit(); frames++) {
			int type = (in.get(pos) >> 3) & 0x0F;
			pos += 1 + (type < sizes.length ? sizes[type] : 0);
		}
		int bytes = frames * pcmPerFrame;
		if (bytes == 0 || bytes > out.capacity()) {
			return 0;
		}
		java.util.Arrays.fill(out.array(), 0, bytes, (byte) 0);
		return bytes;
	}

	@Implements(amrnbdec.class)
	public static class ShadowAmrnbdec {
		@Implementation
		protected int DecodeOneFrame(ByteBuffer in, ByteBuffer out) {
			return silence(in, out, NB_SIZES, 320);
		}

		@Implementation
		protected void Cleanup() {
		}
	}

	@Implements(amrwbdec.class)
	public static class ShadowAmrwbdec {
		@Implementation
		protected int DecodeOneFrame(ByteBuffer in, ByteBuffer out) {
			return silence(in, out, WB_SIZES, 640);
		}

		@Implementation
		protected void Cleanup() {
		}
	}
}
