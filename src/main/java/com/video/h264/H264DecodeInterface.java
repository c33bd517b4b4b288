/*
 * Decoder contract: init or initEx gets a decoder; DecodeOneFrame decodes straight to a pixel
 * format, or DecodeOneFrameEx decodes and Yuv2Rgb or GetYuv fetch the picture; destroy releases
 * it.
 */
package com.video.h264;

import com.video.VideoFrameInfor;

import java.nio.ByteBuffer;

public interface H264DecodeInterface {

	/**
	 * These FMT_ values are what OutFmt takes.
	 */
	public final static int FMT_RGB555 = 0;
	public final static int FMT_RGB565 = 1;
	public final static int FMT_RGB24 = 2;
	public final static int FMT_BGR24 = 3;
	public final static int FMT_RGBA32 = 4;
	public final static int FMT_RGB444 = 5;
	public final static int FMT_BGRA32 = 6;
	
	
	public int init();
	public int initEx(int mecode);
	public void destroy();

	public VideoFrameInfor DecodeOneFrame(ByteBuffer pIn,int nlen,ByteBuffer outBuffer,int OutFmt);

	public int DecodeOneFrameEx(ByteBuffer pIn,int nlen);
	public VideoFrameInfor Yuv2Rgb(ByteBuffer outBuffer,int OutFmt);
	public VideoFrameInfor GetYuv(ByteBuffer outBuffer);

	public int GetPictureWidth();

	public int GetPictureHeight();
}
