package com.audio;

import java.nio.ByteBuffer;

/**
 * IMA ADPCM in self-contained frames, both ways. Frame layout: a 4-byte header (predictor as
 * int16 little-endian, step index, 0), then the 4-bit codes, low nibble first. The header holds
 * the state before the first code, so N samples make 4 + N/2 bytes (640 PCM bytes -> 164).
 * Lengths come from in.limit(); output goes to index 0 of out's array (position 0, limit = size).
 */
public class junjiadpcmdec {

	private static final int HEADER = 4;

	/** Encoder state {predictor, index}, carried across frames and sent in each header. */
	private final int[] encState = new int[2];

	/** ADPCM frame -> PCM16LE. Returns the PCM byte count, 0 if the frame is too short. */
	public int DecodeOneFrame(ByteBuffer in, ByteBuffer out) {
		byte[] src = in.array();
		byte[] dst = out.array();
		int len = in.limit();
		if (len <= HEADER) {
			out.position(0);
			out.limit(0);
			return 0;
		}
		int[] st = { (short) ((src[0] & 0xFF) | (src[1] << 8)), Math.min(88, src[2] & 0xFF) };
		int n = Math.min(len - HEADER, dst.length / 4);
		for (int i = 0; i < n; i++) {
			int b = src[HEADER + i];
			adpcmdec.putSample(dst, 4 * i, adpcmdec.decodeNibble(b & 0x0F, st));
			adpcmdec.putSample(dst, 4 * i + 2, adpcmdec.decodeNibble((b >> 4) & 0x0F, st));
		}
		out.position(0);
		out.limit(4 * n);
		return 4 * n;
	}

	/** PCM16LE -> one ADPCM frame. An odd last sample is dropped. Returns the frame byte count. */
	public int EncodeOneFrame(ByteBuffer in, ByteBuffer out) {
		byte[] src = in.array();
		byte[] dst = out.array();
		int n = Math.min(in.limit() / 4, dst.length - HEADER);
		if (n <= 0) {
			out.position(0);
			out.limit(0);
			return 0;
		}
		adpcmdec.putSample(dst, 0, encState[0]);
		dst[2] = (byte) encState[1];
		dst[3] = 0;
		for (int i = 0; i < n; i++) {
			int lo = encodeSample(sampleAt(src, 2 * i), encState);
			int hi = encodeSample(sampleAt(src, 2 * i + 1), encState);
			dst[HEADER + i] = (byte) (lo | (hi << 4));
		}
		out.position(0);
		out.limit(HEADER + n);
		return HEADER + n;
	}

	private static int sampleAt(byte[] pcm, int k) {
		return (short) ((pcm[2 * k] & 0xFF) | (pcm[2 * k + 1] << 8));
	}

	/** Picks the 4-bit code nearest the sample and updates st exactly as the decoder will. */
	private static int encodeSample(int sample, int[] st) {
		int diff = sample - st[0];
		int code = 0;
		if (diff < 0) {
			code = 8;
			diff = -diff;
		}
		int step = adpcmdec.STEP_TABLE[st[1]];
		if (diff >= step) {
			code |= 4;
			diff -= step;
		}
		step >>= 1;
		if (diff >= step) {
			code |= 2;
			diff -= step;
		}
		step >>= 1;
		if (diff >= step)
			code |= 1;
		adpcmdec.decodeNibble(code, st);
		return code;
	}
}
