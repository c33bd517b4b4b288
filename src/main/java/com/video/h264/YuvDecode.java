package com.video.h264;

import com.video.VideoFrameInfor;

import java.nio.ByteBuffer;

/**
 * Converts a planar YUV 4:2:0 picture (I420: Y plane, then U, then V, no padding) to RGB565.
 * Pixels are packed at stride width*2 from index 0 of the output array, each as a little-endian
 * short, which is what Bitmap.copyPixelsFromBuffer expects for an RGB_565 bitmap.
 */
public class YuvDecode {

	/**
	 * BT.601 limited-range conversion. Returns null if a size is not positive or a buffer is too
	 * small; otherwise the picture size, with DecodeLength = bytes written.
	 */
	public VideoFrameInfor DecodeOneFrame(ByteBuffer yuv, int width, int height, ByteBuffer rgb) {
		if (yuv == null || rgb == null || width <= 0 || height <= 0)
			return null;
		int cw = (width + 1) >> 1;
		int ch = (height + 1) >> 1;
		byte[] src = yuv.array();
		byte[] dst = rgb.array();
		int uBase = width * height;
		int vBase = uBase + cw * ch;
		if (src.length < vBase + cw * ch || dst.length < width * height * 2)
			return null;

		int out = 0;
		for (int y = 0; y < height; y++) {
			int yRow = y * width;
			int cRow = (y >> 1) * cw;
			for (int x = 0; x < width; x++) {
				int c = 298 * ((src[yRow + x] & 0xFF) - 16);
				int d = (src[uBase + cRow + (x >> 1)] & 0xFF) - 128;
				int e = (src[vBase + cRow + (x >> 1)] & 0xFF) - 128;
				int r = clamp((c + 409 * e + 128) >> 8);
				int g = clamp((c - 100 * d - 208 * e + 128) >> 8);
				int b = clamp((c + 516 * d + 128) >> 8);
				int p = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
				dst[out++] = (byte) p;
				dst[out++] = (byte) (p >> 8);
			}
		}
		VideoFrameInfor info = new VideoFrameInfor();
		info.VideoWidth = width;
		info.VideoHeight = height;
		info.DecodeLength = out;
		return info;
	}

	private static int clamp(int v) {
		return v < 0 ? 0 : (v > 255 ? 255 : v);
	}
}
