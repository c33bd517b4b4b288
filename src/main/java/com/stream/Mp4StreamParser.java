package com.stream;

import com.Player.Source.Date_Time;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TSourceFrame;

import java.nio.ByteBuffer;

/**
 * Local MP4 file reader in the native library Mp4StreamParser. Prepare opens the file (url is the
 * path, the other arguments are unused for files) and Play starts releasing frames in real time,
 * scaled by ControlMp4PlaySpeed (100 = normal). Ints above 0 mean success.
 * GetNextVideoFrame/GetNextAudioFrame write the frame from index 0 of the buffer's array and
 * never return null: iLen 0 means no frame yet, iFrameFlag 1 marks the last frame.
 */
public class Mp4StreamParser {

	static {
		System.loadLibrary("Mp4StreamParser");
	}

	public native int Prepare(String url, int port, String user, String pwd, int channel, int streamType);

	public native int Play();

	public native int Pause();

	public native int Resume();

	public native int Stop();

	public native int Cleanup();

	/** 1 = playing */
	public native int GetStatus();

	public native int ControlMp4PlaySpeed(int speed);

	/** Seeks to hour:minute:second from the start of the file. */
	public native int Seek(Date_Time time);

	public native TSourceFrame GetNextVideoFrame(ByteBuffer buf);

	public native TSourceFrame GetNextAudioFrame(ByteBuffer buf);

	public native int GetVideoFrameLeft();

	public native int GetAudioFrameLeft();

	public native int GetChannelNum();

	public native int SetPtzCmd(int cmd, int data, int channel);

	public native int SetPtzCmdEx(int cmd, int data, int channel);

	/** Works without Prepare. */
	public native TMp4FileInfo GetMp4FileInfo(String path);
}
