package com.mp4.maker;

/**
 * One frame on its way to the MP4 temp file: type 0 = key frame (SPS/PPS/SEI/IDR first), 1 = other;
 * iData = the frame with 4-byte length prefixes in place of start codes.
 */
public class SourceFrame {
	public int type;
	public byte[] iData;
}
