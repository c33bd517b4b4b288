package com.Player.Source;

public class TMp3FileInfo {
	public String sFileName;
	public int iFileSize;		// bytes
	public int iPlayState;		// 1 playing, 0 stopped
	public int iVolumeSize;		// volume set by CtrlVolume
}
