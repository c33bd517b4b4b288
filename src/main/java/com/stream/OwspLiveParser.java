package com.stream;

import com.Player.Source.TSourceFrame;

import java.nio.ByteBuffer;

/**
 * Live OWSP stream client in the native library OwspLiveParser. PrepareEx connects to the
 * address and Play starts the stream; ints above 0 mean success. GetNextVideoFrame and
 * GetNextAudioFrame write the frame from index 0 of the buffer's array and never return null
 * (iLen 0 = no frame yet).
 */
public class OwspLiveParser {

	static {
		System.loadLibrary("OwspLiveParser");
	}

	/** Parser type given to the constructor; read by the native layer. */
	private final int ParserType;

	public OwspLiveParser(int type) {
		ParserType = type;
	}

	public native int PrepareEx(String address, int flag);

	public native int Play();

	public native int Stop();

	public native int Cleanup();

	public native int GetStatus();

	public native int SetPtzCmdEx(int cmd, int data, int channel);

	public native TSourceFrame GetNextVideoFrame(ByteBuffer buf);

	public native TSourceFrame GetNextAudioFrame(ByteBuffer buf);

	public native int GetVideoFrameLeft();

	public native int GetAudioFrameLeft();
}
