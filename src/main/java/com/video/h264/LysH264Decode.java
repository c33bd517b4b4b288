/*
 * Implements the decoder interface over native methods. The static block probes /proc/cpuinfo to
 * choose which native library to load. init and initEx count cores under /sys and store the native
 * handle, with -1 meaning none. Decode calls pass the backing arrays of heap ByteBuffers, because
 * ByteBuffer.array() throws for direct buffers. Results come back in two reused VideoFrameInfor
 * objects that each call overwrites.
 */
package com.video.h264;

import android.util.Log;

import com.video.VideoFrameInfor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.regex.Pattern;

public class LysH264Decode implements H264DecodeInterface{
	
	public static boolean isloadh264;

	static {
		isloadh264 = false;
		if (!isloadh264) {
			try {
				// An ARMv6 CPU gets only LysFastH264Decode; other CPUs load ffmpeg and then
				// LysH264Decode.
				if (IsArmv6Cpu()) {
					Log.e("user armv6 old decordlib \n", "user armv6 old decordlib \n");
					System.loadLibrary("LysFastH264Decode");
				}else {
					Log.e("user armv7 new decordlib \n", "user armv7 new decordlib start \n");
					System.loadLibrary("ffmpeg");
					System.loadLibrary("LysH264Decode");
					Log.e("user armv7 new ok........ \n", "user armv7 new ok.... \n");
				}
				isloadh264 = true;
			}catch (java.lang.UnsatisfiedLinkError ulink) {
				ulink.printStackTrace();
				Log.e("have no new decord \n", "have no new decord user old decordlib again \n");
				// If a library fails to link, this is the fallback; an error thrown here is not
				// caught, so the class fails to initialize.
				System.loadLibrary("LysFastH264Decode");
				isloadh264 = true;
			}
		}else {
			Log.e("have load decordlib \n", "have load decordlib \n");
		}
    }

	/**
	 * Native decoder handle used by every call; Yuv2Rgb and GetYuv check for -1, but
	 * DecodeOneFrame does not.
	 */
	private int H264decode = -1;
	/**
	 * Returned to callers and overwritten by the next call, so read the values before decoding
	 * again.
	 */
	private VideoFrameInfor tmpFrameInfor = new VideoFrameInfor();
	private VideoFrameInfor yuvFrameInfor = new VideoFrameInfor();
	
	/**
	 * Cached after the first count so a later init skips the directory scan; a count of 0 is not
	 * cached and is rescanned.
	 */
	private int cpunum = 0;

	/**
	 * Gets the number of cores available in this device, across all processors.
	 * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
	 * @return The number of cores, or 1 if failed to get result
	 */
	private int getNumCores() {
		//Private Class to display only CPU devices in the directory listing
		class CpuFilter implements FileFilter {
			@Override
			public boolean accept(File pathname) {
				//Check if filename is "cpu", followed by one or more digits
				if(Pattern.matches("cpu[0-9]+", pathname.getName())) {
					return true;
				}
				return false;
			}      
		}

		try {
			//Get directory containing CPU info
			File dir = new File("/sys/devices/system/cpu/");
			//Filter to only list the devices we care about
			File[] files = dir.listFiles(new CpuFilter());
			// If the directory cannot be listed, listFiles gives null, this line throws and the
			// catch returns 1.
			Log.d("CPU Count: ",	"CPU Count: "+files.length);
			//Return the number of cores (virtual CPU devices)
			return files.length;
		} catch(Exception e) {
			//Print exception
			Log.d("CPU Count: ", "CPU Count: Failed.");
			e.printStackTrace();
			//Default to return 1 core
			return 1;
		}
	}
	/**
	 * Each int h argument below is the handle returned by one of these init functions.
	 */
	public static final native int L264Decode_Init();

	public static final native int L264Decode_InitEx(int CpuNum);

	public static final native int L264Decode_InitExEx(int CpuNum, int mecode);

	public static final native int L264Decode_DecodeFrame(int h, byte[] indata,
			int nLen, byte[] outdata, int format, int videopostprocessing);

	public static final native int L264Decode_DecodeFrameEx(int h,
			byte[] indata, int nLen);

	public static final native int L264Decode_End(int h);

	public static final native int GetPictureWidth(int h);

	public static final native int GetPictureHeight(int h);

	public static final native int GetPictureNum(int h);

	public static final native int GetPictureType(int h);

	public static final native void YUV2RGB444(int h, byte[] data);

	public static final native void YUV2RGB555(int h, byte[] data);

	public static final native void YUV2RGB565(int h, byte[] data);

	public static final native void YUV2RGB888(int h, byte[] data);

	public static final native void YUV2BGR888(int h, byte[] data);

	public static final native void YUV2RGB32(int h, byte[] data);

	public static final native void YUV2BGR32(int h, byte[] data);

	public static final native int L264YUV2RGB(int h, byte[] data, int fmt);

	public static final native void L264GetYUV(int h, byte[] data);

	@Override
	public VideoFrameInfor DecodeOneFrame(ByteBuffer pIn, int nlen,ByteBuffer outBuffer,int OutFmt) {//解码

		int ret = L264Decode_DecodeFrame(H264decode, pIn.array(), nlen,
				outBuffer.array(), OutFmt, 0);
		// A positive result is the decoded byte count; only then are the picture's width and
		// height queried, otherwise all three fields are zeroed.
		if (ret > 0) {
			tmpFrameInfor.DecodeLength = ret;
			tmpFrameInfor.VideoWidth = GetPictureWidth(H264decode);//获取解码后视频宽度
			tmpFrameInfor.VideoHeight = GetPictureHeight(H264decode);//获取解码后视频高度
		}
		else {
			tmpFrameInfor.DecodeLength = 0;
			tmpFrameInfor.VideoWidth = 0;
			tmpFrameInfor.VideoHeight = 0;
		}
		return tmpFrameInfor;
	}
	
	@Override
	public void destroy() {
		L264Decode_End(H264decode);//销毁解码器
	}

	@Override
	public int init()
	{
		try {
			if (cpunum==0) {
				cpunum = getNumCores();
			}
			Log.d("init CPU Count: ", "CPU Count: " + cpunum);
			// A library without L264Decode_InitEx throws UnsatisfiedLinkError here, and the
			// decoder is then made without a core count.
			H264decode = L264Decode_InitEx(cpunum);
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			H264decode = L264Decode_Init();//初始化解码库
		}
		
		// Returns -1 when no handle was obtained, otherwise 0.
		return (-1 == H264decode) ? -1 : 0;
	}
	
	@Override
	public int initEx(int mecode)
	{
		try {
			if (cpunum==0) {
				cpunum = getNumCores();
			}
			Log.d("init CPU Count: ", "CPU Count: " + cpunum);
			H264decode = L264Decode_InitExEx(cpunum,mecode);
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			// The fallback ignores mecode.
			H264decode = L264Decode_Init();
		}
		
		return (-1 == H264decode) ? -1 : 0;
	}

	@Override
	public int DecodeOneFrameEx(ByteBuffer pIn, int nlen) {
		// Returns the native result unchanged; the picture is then fetched with Yuv2Rgb or GetYuv.
		return L264Decode_DecodeFrameEx(H264decode, pIn.array(), nlen);
	}

	@Override
	public VideoFrameInfor Yuv2Rgb(ByteBuffer outBuffer, int OutFmt) {
		if (-1 == H264decode)
		{
			tmpFrameInfor.VideoWidth = 0;
			tmpFrameInfor.VideoHeight = 0;
			tmpFrameInfor.DecodeLength = 0;
			Log.d("DecodeOneFrameEx", "-1 == H264decode ");
			return tmpFrameInfor;
		}
		L264YUV2RGB(H264decode, outBuffer.array(), OutFmt);
		tmpFrameInfor.VideoWidth = GetPictureWidth();//获取解码后视频宽度
		tmpFrameInfor.VideoHeight = GetPictureHeight();//获取解码后视频高度
		// Bytes per pixel of OutFmt: 3 for the 24-bit, 4 for the 32-bit formats, else 2.
		int pixelBytes = (OutFmt == FMT_RGB24 || OutFmt == FMT_BGR24) ? 3 : (OutFmt == FMT_RGBA32 || OutFmt == FMT_BGRA32) ? 4 : 2;
		// For example, 352x288 in FMT_RGB565 gives 352*288*2 = 202752 bytes.
		tmpFrameInfor.DecodeLength = tmpFrameInfor.VideoWidth*tmpFrameInfor.VideoHeight*pixelBytes;
		return tmpFrameInfor;
	}

	@Override
	public int GetPictureHeight()
	{
		return GetPictureHeight(H264decode);
	}

	@Override
	public int GetPictureWidth()
	{
		return GetPictureWidth(H264decode);
	}
	
	
	/**
	 * Returns true only for an ARM CPU whose number after "ARMv" is 6. An Intel model name or a
	 * "cpu family" line can overwrite the name or number first.
	 */
	public static boolean IsArmv6Cpu()
	{
		String cpuname = null;
		String cpuFeatures = null;
		int cpuindex = 0;
		try {
            InputStream is = new FileInputStream("/proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(ir);
			try {
				String nameProcessor = "Processor";
				String nameFeatures = "Features";
				String nameModel = "model name";
				String nameCpuFamily ="cpu family";
				
                String line ;
                while ((line = br.readLine()) != null) {
                	String[] pair = null;
                	pair = line.split(":");
                    // Only "key: value" lines are used; a line whose value holds another colon is
                    // skipped.
                    if(pair.length != 2) continue;
                    String key = pair[0].trim();
                    String val = pair[1].trim();
                    if(key.compareTo(nameProcessor) == 0) {
                    	String n = "";
                    	// Collects the digits right after "ARMv", e.g. "ARMv7 Processor rev 2"
                    	// gives 7.
                    	for (int i = val.indexOf("ARMv") + 4; i < val.length(); i ++) {
							String temp = val.charAt(i) + "";
							if(temp.matches("\\d")) {
								n += temp;
							}else {
								break;
							}
						}
                    	Log.e("Phone Cpu", "Cpu Name is "+ val);

                    	cpuname = "ARM";
                    	if (n.length()!= 0) {
                    		cpuindex = Integer.parseInt(n);
						}
                    }else if(key.compareToIgnoreCase(nameFeatures) == 0){
                    	if(val.contains("neon")){
                    		cpuFeatures = "neon";
                    	}
                    }else if(key.compareToIgnoreCase(nameModel) == 0){
                    	if(val.contains("Intel")){
                    		cpuname = "INTEL";
                    		cpuFeatures = "atom";
                    	}
                    }else if(key.compareToIgnoreCase(nameCpuFamily) == 0){
                    	// A non-numeric family throws; the outer catch then ends parsing with the
                    	// values read so far.
                    	cpuindex = Integer.parseInt(val);
                    } 
                }
			}finally{
				// Closing runs even when a line fails to parse.
				br.close();
				ir.close();
				is.close();
			}
		}catch(Exception e){e.printStackTrace();}
		if (cpuname != null) {
        	Log.e("cpuname \n", "cpuname is "+cpuname+" NO. is "+cpuindex);
        	if (("ARM".equals(cpuname))&&(cpuindex == 6)) {
        		return true;
			}
        	 
		}
           return false;
	}

	@Override
	public VideoFrameInfor GetYuv(ByteBuffer outBuffer)
	{
		if (-1 == H264decode)
		{
			yuvFrameInfor.VideoWidth = 0;
			yuvFrameInfor.VideoHeight = 0;
			yuvFrameInfor.DecodeLength = 0;
			Log.d("DecodeOneFrameEx", "-1 == H264decode ");
			return yuvFrameInfor;
		}
		L264GetYUV(H264decode, outBuffer.array());
		yuvFrameInfor.VideoWidth = GetPictureWidth();//获取解码后视频宽度
		yuvFrameInfor.VideoHeight = GetPictureHeight();//获取解码后视频高度
		// One full-size luma plane plus two quarter-size chroma planes, e.g. 352x288 gives 152064
		// bytes.
		yuvFrameInfor.DecodeLength = yuvFrameInfor.VideoWidth*yuvFrameInfor.VideoHeight*3/2;
		return yuvFrameInfor;
	}

}
