package com.Player.Source;

/**
 * Video encoding of one channel.
 */
public class TDevCodeInfo {
	public int iChNo;
	public int iFrameRate;
	public int iBitRate;	// kbit/s
}
