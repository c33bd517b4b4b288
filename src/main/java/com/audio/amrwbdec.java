package com.audio;

import java.nio.ByteBuffer;

/**
 * AMR-WB decoder in the native library amrwbdec. DecodeOneFrame takes in.limit() bytes of AMR-WB
 * frames and writes 16 kHz PCM16LE from index 0 of out's array; it returns the PCM byte count
 * (640 per 20 ms frame), 0 or less on failure. Cleanup frees the native state.
 */
public class amrwbdec {

	static {
		System.loadLibrary("amrwbdec");
	}

	public native int DecodeOneFrame(ByteBuffer in, ByteBuffer out);

	public native void Cleanup();
}
