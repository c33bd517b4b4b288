package com.Player.Source;

/**
 * What Mp4StreamParser.GetMp4FileInfo tells of a local MP4 file.
 */
public class TMp4FileInfo {
	public int iFileTime;	// duration (ms)
	public int iWidth;		// picture width
	public int iHeight;		// picture height
}
