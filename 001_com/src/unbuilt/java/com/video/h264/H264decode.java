/*
 * Binds the native H264Decode library to H264DecodeInterface. init keeps the native handle in the
 * field named H264decode, which is -1 when there is none. Every other method passes that handle
 * on, and destroy ends it. Each result is written into the public, shared tmpFrameInfor, so its
 * values last only until the next call.
 */
package com.video.h264;

import com.video.VideoFrameInfor;

import java.nio.ByteBuffer;

public class H264decode implements H264DecodeInterface {

	private static native int H264Decode_Init();
	private static native int H264Decode_End(int handle);
	private static native int H264Decode_DecodeFrame(int handle, byte[] input, int inputLen, byte[] output,int fmt, int Mirror);
	private static native int H264YUV2RGB(int handle, byte[] data,int inputLen);
	private static native int H264Decode_DecodeFrameEx(int handle, byte[] input, int inputLen);
	private static native int H264GetPictureWidth(int handle);
	private static native int H264GetPictureHeight(int handle);
	static{
        System.loadLibrary("H264Decode");
	}
	public VideoFrameInfor tmpFrameInfor = new VideoFrameInfor();
	/**
	 * Shares the class's name and holds the native handle; it is -1 before init.
	 */
	private int H264decode = -1;
	
	public H264decode() {}

	@Override
	public void destroy(){
		// Called with whatever handle is held, including -1.
		H264Decode_End(H264decode);
	}
	
	@Override
	public int init(){
		int ret = -1;
		H264decode = H264Decode_Init();
		if(ret != H264decode)
			ret = 0;
		return ret;
	}
	@Override
	public VideoFrameInfor DecodeOneFrame(ByteBuffer InputBuffer, int inputLen, ByteBuffer OutputBuffer) {
		int Width = 0;int Height = 0;
		int DecodeLength = 0;
		// Passes fmt 1 and Mirror 0. Only the backing arrays reach the native side, not buffer
		// positions or limits.
		DecodeLength =  H264Decode_DecodeFrame(H264decode, InputBuffer.array(), inputLen, OutputBuffer.array(), 1, 0);
		// Width and height are read back after every decode, whatever DecodeLength is. Unlike
		// Yuv2Rgb, nothing is zeroed on failure.
		Width = H264GetPictureWidth(H264decode);
		Height = H264GetPictureHeight(H264decode);
		tmpFrameInfor.DecodeLength = DecodeLength;
		tmpFrameInfor.VideoWidth = Width;
		tmpFrameInfor.VideoHeight = Height;
		return tmpFrameInfor;
	}

	@Override
	public int DecodeOneFrameEx(ByteBuffer Input, int inputLen) {
		int DecodeLength = 0; 
		DecodeLength = H264Decode_DecodeFrameEx(H264decode,Input.array(),inputLen);
		return DecodeLength;
	}

	@Override
	public int GetPictureHeight() {
		
		return H264GetPictureHeight(H264decode);
	}

	@Override
	public int GetPictureWidth() {
		
		return H264GetPictureWidth(H264decode);
	}
	@Override
	public VideoFrameInfor Yuv2Rgb(ByteBuffer yuv) {
		if(-1 == H264decode)
		{
			tmpFrameInfor.VideoWidth = 0;
			tmpFrameInfor.VideoHeight = 0;
			tmpFrameInfor.DecodeLength = 0;
			return tmpFrameInfor;
		}
		int res = 0;
		
		// The third argument, named inputLen in the native declaration, receives the constant 1.
		res = H264YUV2RGB(H264decode,yuv.array(),1);
		if(res > 0)
		{
			tmpFrameInfor.VideoWidth = GetPictureWidth();
			tmpFrameInfor.VideoHeight = GetPictureHeight();
			tmpFrameInfor.DecodeLength = res;
		}else
		{
			tmpFrameInfor.VideoWidth = 0;
			tmpFrameInfor.VideoHeight = 0;
			tmpFrameInfor.DecodeLength = 0;
		}
		return tmpFrameInfor;
	}

}
