package com.audio;

import java.nio.ByteBuffer;

/**
 * G.711 A-law codec. Both directions take the input length from in.limit() and write the output
 * from index 0 of out's backing array; out is then set to position 0, limit = bytes written.
 */
public class g711adec {

	/** A-law byte -> 16-bit linear sample, built once. */
	private static final short[] ALAW_TO_PCM = new short[256];

	static {
		for (int i = 0; i < 256; i++) {
			int a = i ^ 0x55;
			int seg = (a >> 4) & 0x07;
			int t = ((a & 0x0F) << 4) + 8;
			if (seg > 0)
				t = (t + 0x100) << (seg - 1);
			ALAW_TO_PCM[i] = (short) ((a & 0x80) != 0 ? t : -t);
		}
	}

	/** A-law bytes -> PCM16LE. Returns the PCM byte count (0 if nothing was decoded). */
	public int DecodeOneFrame(ByteBuffer in, ByteBuffer out) {
		byte[] src = in.array();
		byte[] dst = out.array();
		int n = Math.min(in.limit(), dst.length / 2);
		for (int i = 0; i < n; i++) {
			short s = ALAW_TO_PCM[src[i] & 0xFF];
			dst[2 * i] = (byte) s;
			dst[2 * i + 1] = (byte) (s >> 8);
		}
		out.position(0);
		out.limit(2 * n);
		return 2 * n;
	}

	/** PCM16LE bytes -> A-law, one byte per sample. Returns the A-law byte count. */
	public int EncodeOneFrame(ByteBuffer in, ByteBuffer out) {
		byte[] src = in.array();
		byte[] dst = out.array();
		int n = Math.min(in.limit() / 2, dst.length);
		for (int i = 0; i < n; i++) {
			int pcm = (short) ((src[2 * i] & 0xFF) | (src[2 * i + 1] << 8));
			dst[i] = linearToAlaw(pcm);
		}
		out.position(0);
		out.limit(n);
		return n;
	}

	/** One 16-bit sample to A-law (13-bit magnitude, 8 segments, even bits inverted). */
	static byte linearToAlaw(int pcm) {
		int mask;
		pcm >>= 3;
		if (pcm >= 0) {
			mask = 0xD5;
		} else {
			mask = 0x55;
			pcm = -pcm - 1;
		}
		int seg = 0;
		while (seg < 8 && pcm >= (0x20 << seg))
			seg++;
		if (seg >= 8)
			return (byte) (0x7F ^ mask);
		int aval = seg << 4;
		aval |= (seg < 2 ? pcm >> 1 : pcm >> seg) & 0x0F;
		return (byte) (aval ^ mask);
	}
}
