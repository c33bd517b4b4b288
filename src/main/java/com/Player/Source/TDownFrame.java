package com.Player.Source;

/**
 * One block of a record file download.
 */
public class TDownFrame {
	public byte[] iData;	// downloaded bytes
	public int iLen;		// their length
	public int DownOver;	// 1 = download finished
}
