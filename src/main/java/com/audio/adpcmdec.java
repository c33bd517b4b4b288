package com.audio;

import java.nio.ByteBuffer;

/**
 * IMA (DVI) ADPCM decoder: a plain 4-bit stream, low nibble first, no per-frame header. The
 * predictor and step index carry over from one frame to the next, as in a continuous stream.
 * Input length is in.limit(); PCM16LE goes to index 0 of out's array (position 0, limit = size).
 */
public class adpcmdec {

	static final int[] INDEX_TABLE = { -1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8 };

	static final int[] STEP_TABLE = { 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31,
			34, 37, 41, 45, 50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209,
			230, 253, 279, 307, 337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060,
			1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327, 3660, 4026,
			4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899,
			15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767 };

	/** {predictor, step index} */
	private final int[] state = new int[2];

	/** Returns the PCM byte count: 4 per input byte. */
	public int DecodeOneFrame(ByteBuffer in, ByteBuffer out) {
		byte[] src = in.array();
		byte[] dst = out.array();
		int n = Math.min(in.limit(), dst.length / 4);
		for (int i = 0; i < n; i++) {
			putSample(dst, 4 * i, decodeNibble(src[i] & 0x0F, state));
			putSample(dst, 4 * i + 2, decodeNibble((src[i] >> 4) & 0x0F, state));
		}
		out.position(0);
		out.limit(4 * n);
		return 4 * n;
	}

	/** Decodes one 4-bit code and updates st = {predictor, index}. Returns the new sample. */
	static int decodeNibble(int code, int[] st) {
		int step = STEP_TABLE[st[1]];
		int diff = step >> 3;
		if ((code & 4) != 0)
			diff += step;
		if ((code & 2) != 0)
			diff += step >> 1;
		if ((code & 1) != 0)
			diff += step >> 2;
		int pred = (code & 8) != 0 ? st[0] - diff : st[0] + diff;
		st[0] = Math.max(-32768, Math.min(32767, pred));
		st[1] = Math.max(0, Math.min(88, st[1] + INDEX_TABLE[code]));
		return st[0];
	}

	/** Writes one 16-bit sample little-endian. */
	static void putSample(byte[] dst, int off, int s) {
		dst[off] = (byte) s;
		dst[off + 1] = (byte) (s >> 8);
	}
}
