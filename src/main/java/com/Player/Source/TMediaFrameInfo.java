package com.Player.Source;

/**
 * Frame information that the native fills while downloading a record file.
 */
public class TMediaFrameInfo {
	public int iFrameDataLen;	// length of the returned data
	public int iFrameFlag;		// 1 = last frame
}
