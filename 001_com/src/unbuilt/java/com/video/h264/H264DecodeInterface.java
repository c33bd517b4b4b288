/*
 * Common contract for the native H.264 decoders: call init first, then decode frames and query the
 * picture size, and call destroy to release the decoder.
 */
package com.video.h264;

import com.video.VideoFrameInfor;

import java.nio.ByteBuffer;

public interface H264DecodeInterface {

	 /**
	  * Output pixel format codes. FMT_RGB565 and FMT_RGB share the value 1, and the numbers do not
	  * follow declaration order.
	  */
	 final static int FMT_RGB555  = 0;
     final static int FMT_RGB565  = 1;
     final static int FMT_BGR24   = 3;
     final static int FMT_RGB24   = 2;
     final static int FMT_RGB     = 1;
     final static int FMT_RGB444  = 5;
     final static int FMT_RGBA32  = 4;
     final static int FMT_BGRA32  = 6;

    //解码方法
    public VideoFrameInfor DecodeOneFrame(ByteBuffer Input, int inputLen, ByteBuffer Output);

    public int DecodeOneFrameEx(ByteBuffer Input, int inputLen);

    //获取视频高度
    public int GetPictureHeight();

    //获取视频宽度
    public int GetPictureWidth();

    //视频格式转换方法
    public VideoFrameInfor Yuv2Rgb(ByteBuffer yuv);

    //释放解码器
    public void destroy();

    //初始化
    public int init();
}
