package com.Player.Source;

/**
 * The video encoding a device supports.
 */
public class TDevCodeSuport {
	public int iEncodeType;	// 1 = H.264
	public int iMaxFrameRate;
}
