package com.audio;

import java.nio.ByteBuffer;

/**
 * AMR-NB decoder in the native library amrnbdec. DecodeOneFrame takes in.limit() bytes of AMR
 * frames and writes 8 kHz PCM16LE from index 0 of out's array; it returns the PCM byte count
 * (320 per 20 ms frame), 0 or less on failure. Cleanup frees the native state.
 */
public class amrnbdec {

	static {
		System.loadLibrary("amrnbdec");
	}

	public native int DecodeOneFrame(ByteBuffer in, ByteBuffer out);

	public native void Cleanup();
}
