/*
 * Mutable record of one decode result: picture width, height and decoded length.
 */
package com.video;

public class VideoFrameInfor {
	public int VideoWidth;
	public int VideoHeight;
	public int DecodeLength;

}
