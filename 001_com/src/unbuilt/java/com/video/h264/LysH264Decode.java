/*
 * Adapts the native LysFastH264Decode library to H264DecodeInterface. init fetches a native handle
 * into H264decode, decode and conversion calls pass it to the static natives, and destroy ends it.
 * Every result lands in one reused VideoFrameInfor, so its fields change on the next call. The
 * class also declares public natives, such as direct YUV-to-RGB writers and picture type and
 * number queries, that take the handle as a plain int.
 */
package com.video.h264;

import com.video.VideoFrameInfor;

import java.nio.ByteBuffer;

public class LysH264Decode implements  H264DecodeInterface{
    static{
        System.loadLibrary("LysFastH264Decode");
    }
    /**
     * Holds the native handle; it is -1 until init runs.
     */
    private int H264decode = -1;

    public static final native void YUV2RGB888(int H264, byte[] output);
    public static final native void YUV2RGB444(int H264, byte[] output);
    public static final native void YUV2RGB555(int H264, byte[] output);
    public static final native void YUV2RGB565(int H264, byte[] output);
    public static final native void YUV2RGB32(int H264, byte[] output);
    public static final native void YUV2BGR888(int H264, byte[] output);
    public static final native void YUV2BGR32(int H264, byte[] output);
    public static final native int GetPictureWidth(int H264);
    public static final native int GetPictureHeight(int H264);

    public static final native int L264Decode_Init();
    public static final native int L264Decode_DecodeFrame(int H264, byte[] input, int inputLen, byte[] output, int fmt, int flip);
    public static final native int L264YUV2RGB(int H264, byte[] output, int fmt);
    public static final native int L264Decode_DecodeFrameEx(int H264, byte[] input, int inputLen);
    public static final native int L264Decode_End(int H264);
    public static final native int GetPictureType(int H264);
    public static final native int GetPictureNum(int H264);

    private VideoFrameInfor tmpFrameInfor = new VideoFrameInfor();
    public LysH264Decode(){}

    @Override
    public VideoFrameInfor DecodeOneFrame(ByteBuffer InPutBuffer, int inputLen, ByteBuffer OutPutBuffer) {
        // Passes fmt 1 and flip 0. Only the backing arrays are passed, so the native side does not
        // see buffer position or limit.
        int res = L264Decode_DecodeFrame(H264decode, InPutBuffer.array(), inputLen, OutPutBuffer.array(), 1, 0);
        // A positive result counts as the decoded length and triggers the size queries; anything
        // else zeroes all three fields.
        if(res > 0)
        {
            tmpFrameInfor.DecodeLength = res;
            tmpFrameInfor.VideoWidth = GetPictureWidth(H264decode);
            tmpFrameInfor.VideoHeight = GetPictureHeight(H264decode);
        }else
        {
            tmpFrameInfor.DecodeLength = 0;
            tmpFrameInfor.VideoWidth = 0;
            tmpFrameInfor.VideoHeight = 0;
        }
        return tmpFrameInfor;
    }

    @Override
    public int DecodeOneFrameEx(ByteBuffer Input, int inputLen) {
        int tmpRet = 0;
        tmpRet = L264Decode_DecodeFrameEx(H264decode,Input.array(),inputLen);
        return tmpRet;
    }

    @Override
    public int GetPictureHeight() {
        // By arity, this resolves to the static one-argument native overload, not back to this
        // method.
        return GetPictureHeight(H264decode);
    }

    @Override
    public int GetPictureWidth() {
        return GetPictureWidth(H264decode);
    }

    @Override
    public VideoFrameInfor Yuv2Rgb(ByteBuffer yuv) {
        // Before init, the shared result is zeroed and returned without any native call.
        if(-1 == H264decode)
        {
            tmpFrameInfor.VideoWidth = 0;
            tmpFrameInfor.VideoHeight = 0;
            tmpFrameInfor.DecodeLength = 0;
            return tmpFrameInfor;
        }
        int res = 0;

        // The format argument is 1, the same value as FMT_RGB565.
        res = L264YUV2RGB(H264decode,yuv.array(),1);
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

    @Override
    public void destroy() {
        L264Decode_End(H264decode);
    }

    @Override
    public int init() {
        H264decode = L264Decode_Init();
        // Returns 0 whatever handle L264Decode_Init yields, whereas the other decoders return -1
        // for a -1 handle.
        return 0;
    }
}
