/*
 * Wraps the native AvcH264Decode library, loaded once when the class is initialized, behind
 * H264DecodeInterface. init stores a native handle in _handle, and each later call passes that
 * handle to the native side until destroy releases it. A value of -1 means no handle. Results come
 * back in one shared VideoFrameInfor that each call overwrites, so callers must copy its fields
 * before the next call.
 */
package com.video.h264;

import com.video.VideoFrameInfor;

import java.nio.ByteBuffer;

public final class AvcH264Decode implements H264DecodeInterface
{
	static 
	{
		System.loadLibrary("AvcH264Decode");
	}
	// 返回一个解码上下文环境
	public static final native int Avc264Decode_Init();

	// 解码原始H264数据
	public static final native int Avc264Decode_DecodeFrame(int Handle, byte[] Input, int InputLength, byte[] Output, int retype);

	public static final native int Avc264Decode_DecodeFrameEx(int Handle, byte[] Input, int InputLength);

	// 释放解码器
	public static final native int Avc264Decode_End(int Handle);

	// 获取视频宽/高
	public static final native int AvcGetPictureWidth(int Handle);

	public static final native int AvcGetPictureHeight(int Handle);

	// Yuv转Rgb
	public static final native int Avc264Decode_Yuv2Rgb(int Handle, byte[] data, int format);

	/**
	 * Stays -1 until init gets a handle; most methods check it against that value.
	 */
	private int _handle = -1;
	private VideoFrameInfor tmpFrameInfor = new VideoFrameInfor();
    /*
	 * 解码一个视频数据
	 */
    @Override
    public VideoFrameInfor DecodeOneFrame(ByteBuffer Input, int inputLen, ByteBuffer Output)
    {
	    if(-1 == _handle)
	    {
		    tmpFrameInfor.VideoWidth = 0;
		    tmpFrameInfor.VideoHeight = 0;
		    tmpFrameInfor.DecodeLength = 0;
		    return tmpFrameInfor;
	    }
	    int ret = 0;
	    // Only the backing arrays are passed, so buffer position and limit are not seen, and
	    // inputLen is the only length given. The last argument, 1, has the same value as
	    // FMT_RGB565 in the interface.
	    ret = Avc264Decode_DecodeFrame(_handle,Input.array(),inputLen,Output.array(),1);
		// A positive return is taken as the decoded length, and only then are the sizes queried;
		// zero or negative clears all three fields.
		if(ret > 0)
		{
			tmpFrameInfor.VideoWidth = GetPictureWidth();
			tmpFrameInfor.VideoHeight = GetPictureHeight();
			tmpFrameInfor.DecodeLength = ret;
		}else
		{
			tmpFrameInfor.VideoWidth = 0;
			tmpFrameInfor.VideoHeight = 0;
			tmpFrameInfor.DecodeLength = 0;
		}
	    return tmpFrameInfor;
    }
    /*
	 * 解码视频
	 */
    @Override
    public int DecodeOneFrameEx(ByteBuffer Input, int inputLen)
    {
	    // There is no handle check here, so before init the native call receives -1.
	    return Avc264Decode_DecodeFrameEx(_handle,Input.array(),inputLen);
    }
    /*
	 * 获取视频高度
	 */
    @Override
    public int GetPictureHeight()
    {
	    int ret = -1;
	    // ret starts at -1, so this compares the handle with -1 and returns -1 when there is none.
	    if(ret != _handle)
	    {
	    	ret = AvcGetPictureHeight(_handle);
	    }
        return ret;
    }
    /*
	 * 获取视频宽度
	 */
    @Override
    public int GetPictureWidth()
    {
    	int ret = -1;
	    if(ret != _handle)
	    {
	    	ret = AvcGetPictureWidth(_handle);
	    }
	    return ret;
    }
    /*
	 * YUV2RGB
	 */
    @Override
    public VideoFrameInfor Yuv2Rgb(ByteBuffer yuv)
    {
	    if(-1 == _handle)
	    {
		    tmpFrameInfor.VideoWidth = 0;
		    tmpFrameInfor.VideoHeight = 0;
		    tmpFrameInfor.DecodeLength = 0;
		    return tmpFrameInfor;
	    }
    	int ret = 0;
    	// No source length is passed, and the format argument is 1, as in DecodeOneFrame.
    	ret = Avc264Decode_Yuv2Rgb(this._handle, yuv.array(), 1);
		if(ret > 0)
		{
			tmpFrameInfor.VideoWidth = GetPictureWidth();
			tmpFrameInfor.VideoHeight = GetPictureHeight();
			tmpFrameInfor.DecodeLength = ret;
		}else
		{
			tmpFrameInfor.VideoWidth = 0;
			tmpFrameInfor.VideoHeight = 0;
			tmpFrameInfor.DecodeLength = 0;
		}
    	return tmpFrameInfor;
    }
    /*
	 * 释放解码器
	 */
    @Override
    public void destroy()
    {
		if(-1 != _handle)
			Avc264Decode_End(_handle);
    }
    /*
	 * 初始化
	 */
    @Override
    public int init()
    {
		int ret = -1;
	    // Returns 0 when the native call yields a handle other than -1, and -1 otherwise.
	    _handle = Avc264Decode_Init();
		if(ret != _handle)
			ret = 0;
	    return ret;
    }

}
