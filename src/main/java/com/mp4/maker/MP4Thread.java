/*
 * Builds an MP4 file from H.264 frames in two passes. In the first pass, initMP4Writer opens a
 * temp file and each writeQueue call turns one frame's NAL start codes into length prefixes,
 * appends the result and records its size and key or non-key type in two parallel lists. Key
 * frames also capture SPS and PPS for the header. In the second pass, WriteMP4 closes the temp
 * stream and has MP4Chunk build the container from the recorded sizes. It writes the chunk buffer
 * up to a remembered split point, copies the temp file after it, then writes the rest of the
 * buffer.
 */
package com.mp4.maker;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MP4Thread{
	
	/**
	 * Static, so one setting applies to every instance; it decides whether WriteMP4 hands MP4Chunk
	 * the SPS/PPS pair or DesInfo.
	 */
	public static boolean isH264=true;
	
	public MP4Chunk _mp4Chunk;
	public int width =352;
	public int height =288;
	public int FPS =5;
	 /**
	  * Filled by getOneFrame when a frame holds NAL types 7 or 8; with isH264 set, WriteMP4 passes
	  * them to MP4Chunk as they were last seen.
	  */
	 byte[] SPS;
	 byte[] PPS;
	 byte[] DesInfo;
	/**
	 * Index i of this list and FrameTypelist describes the i-th sample appended to the temp file;
	 * type 0 marks a key frame and 1 any other frame.
	 */
	public List<Integer> FrameSizelist=new ArrayList<Integer>();
	List<Integer> FrameTypelist=new ArrayList<Integer>();
	FileOutputStream tempFileOutputStream;
	String tempFilePath;
	/**
	 * Must run before writeQueue; a file left at the path is deleted first, so append mode starts
	 * from an empty file, and false means no stream was opened.
	 */
	public boolean initMP4Writer(int w,int h,int f,String tempFiles) {
		
		width=w;
		height=h;
		FPS=f;
		tempFilePath=tempFiles;
		File file=new File(tempFilePath);
        if (file.exists()) {   
            file.delete();
        }
		try {
			tempFileOutputStream=new FileOutputStream(tempFilePath,true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Only changes the values WriteMP4 later gives to initWriter, so it affects the header, not
	 * frames already written.
	 */
	public boolean SetMP4WHF(int w,int h,int f) {
		
		width=w;
		height=h;
		FPS=f;
		return true;
	}
	
	public void writeQueue(byte[] bytes) throws IOException {
		
		SourceFrame frame=new SourceFrame();
		
    	int nalpstart=OWSPUtil.getFirstNalu(bytes);
    	// The byte after the 4-byte start code must exist, because its low five bits give the NAL
    	// unit type.
    	if (nalpstart < 0 || nalpstart + 4 >= bytes.length) {
    		return;
    	}
    	int iNalUnitType=bytes[nalpstart+4]&0x1F;
        // SPS (7), PPS (8), SEI (6) or IDR slice (5) as the first NAL makes the frame a key frame;
        // every other type goes through the start-code scan in getPFrame.
        if ( iNalUnitType == 0x07 | iNalUnitType==0x08 | iNalUnitType==0x06|iNalUnitType==0x05) {
        	frame.type=0;
        	frame.iData=getOneFrame(bytes,nalpstart,bytes.length);
        }	
        else {
        	frame.type=1;
        	frame.iData=getPFrame(bytes, bytes.length);
        }
        // Size and type are recorded only after the bytes are written, so a failed write leaves
        // the lists matching the temp file.
        tempFileOutputStream.write(frame.iData);
    	tempFileOutputStream.flush();
    	FrameSizelist.add(frame.iData.length);
    	FrameTypelist.add(frame.type);
	}
	
	public boolean WriteMP4(String filename) {
		DataOutputStream d=null;
		FileInputStream fis=null;
		try {
			tempFileOutputStream.close();
			File file=new File(tempFilePath);
	        if (!file.exists()) {   
	            return false;
	        }
	        d = new DataOutputStream(new FileOutputStream(filename));
			fis =new FileInputStream(file);
            byte[] tempfile=null;
        	int rememberPos=0;
	        // Capacity grows with the frame count, e.g. 100 frames give 100*8 + 10240 = 11040
	        // bytes.
	        _mp4Chunk=new MP4Chunk(FrameSizelist.size(),FrameSizelist.size()*8+10*1024);
	        _mp4Chunk.initWriter(FPS, width, height);
			if (isH264) {
				_mp4Chunk.setSPSandPPS(SPS, PPS);
			}else {
				_mp4Chunk.setDesInfo(DesInfo);
			}
			// Taken after the codec setup but before any writeChunk call, so bytes before this
			// point precede the media data in the output and the rest follow it.
			rememberPos=getMP4FileSize();
			for (int i = 0; i < FrameSizelist.size(); i++) {
				_mp4Chunk.writeChunk(FrameTypelist.get(i), FrameSizelist.get(i));
			}
	
			_mp4Chunk.endWrite(rememberPos);
	        d.write(getMP4File(), 0, rememberPos);
	        d.flush();
	        
	        try{
	        	// A 256 KiB copy buffer; if it cannot be allocated the method returns false and
	        	// the temp file is kept.
	        	tempfile = new byte[256*1024];
			}catch(OutOfMemoryError  e)
			{
				e.printStackTrace();
				return false;
			}
	        
	        int byteread = 0;
        	while ((byteread = fis.read(tempfile)) != -1) {
        		d.write(tempfile, 0, byteread);
        		d.flush();
        	}
        	fis.close();
        	// The temp file is removed only after its whole content has been copied into the
        	// output.
        	file.delete();

        	d.write(getMP4File(), rememberPos, getMP4FileSize()-rememberPos);
        	d.flush();
        	d.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			closeQuietly(fis);
			closeQuietly(d);
		}
		return true;
	}
	
	/**
	 * Logs a close failure instead of throwing it, so cleanup in finally cannot replace the
	 * method's own result.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * _mp4Chunk is created in WriteMP4, so this and getMP4FileSize can only be used once WriteMP4
	 * has run.
	 */
	public byte [] getMP4File() {
		return _mp4Chunk.getChunkBuf();
	}
	
	public int getMP4FileSize() {
		return _mp4Chunk.getChunkSize();
	}
	
	public int getMP4FrameSize() {
		return FrameSizelist.size();
	}
	
	// Replaces each NAL start code with a big-endian length prefix, as MP4 samples carry
	public byte[] getOneFrame(byte [] frameSource,int iInc,int length) {
        // Starting at the first start code, each pass reads the NAL type, asks getNalLen for the
        // unit's length, overwrites the 4 start-code bytes with that length and jumps past the
        // unit; an unknown type or out-of-range length ends the walk.
        int nLen;
        byte [] SPSData;
        byte [] PPSData;
        int currentIndex=iInc;
		byte[] retData = frameSource;
		while (iInc + 4 < length) {
			int naluhead = frameSource[iInc + 4] & 0x1F;
			if (naluhead == 0x06) {
				nLen = OWSPUtil.getNalLen(frameSource, iInc+4);
				if (!isNalLenInRange(frameSource, iInc, nLen)) {
					break;
				}
				byte[] b = OWSPUtil.LittleEdition(nLen);
				for (int j = 0; j < 4; j++) {
					frameSource[iInc + j] = b[j];
				}
				iInc = iInc+nLen + 4;
			}else if (naluhead == 0x07) {//保存sps
				nLen = OWSPUtil.getNalLen(frameSource, iInc + 4);
				if (!isNalLenInRange(frameSource, iInc, nLen)) {
					break;
				}
		        SPSData = new byte[nLen];
		        System.arraycopy(frameSource, iInc+4, SPSData, 0, nLen);
		        SPS=SPSData;
				byte[] b = OWSPUtil.LittleEdition(nLen);
				for (int j = 0; j < 4; j++) {
					frameSource[iInc + j] = b[j];
				}
				iInc = iInc+nLen + 4;
			}else if (naluhead == 0x08) {//保存pps
				nLen = OWSPUtil.getNalLen(frameSource, iInc + 4);
				if (!isNalLenInRange(frameSource, iInc, nLen)) {
					break;
				}
		        PPSData = new byte[nLen];
		        System.arraycopy(frameSource, iInc+4, PPSData, 0, nLen);
		        PPS=PPSData;
				byte[] b = OWSPUtil.LittleEdition(nLen);
				for (int j = 0; j < 4; j++) {
					frameSource[iInc + j] = b[j];
				}
				iInc = iInc+nLen + 4;
			}else if (naluhead == 0x05) {
				nLen = OWSPUtil.getNalLen(frameSource, iInc + 4);
				if (!isNalLenInRange(frameSource, iInc, nLen)) {
					break;
				}
				byte[] b = OWSPUtil.LittleEdition(nLen);
				for (int j = 0; j < 4; j++) {
					frameSource[iInc + j] = b[j];
				}
				iInc = iInc+nLen + 4;
			}else if (naluhead == 0x01) {
				nLen = OWSPUtil.getNalLen(frameSource, iInc + 4);
				if (!isNalLenInRange(frameSource, iInc, nLen)) {
					break;
				}
				byte[] b = OWSPUtil.LittleEdition(nLen);
				for (int j = 0; j < 4; j++) {
					frameSource[iInc + j] = b[j];
				}
				iInc = iInc+nLen + 4;
			}else {
				break;
			}
		}
		// A frame starting at index 0 is returned as the same, edited array; otherwise the bytes
		// before the first start code are dropped, e.g. start 2 in 100 bytes gives a 98-byte copy.
		if (currentIndex > 0){
			retData = new byte[length-currentIndex];
			System.arraycopy(frameSource, currentIndex, retData, 0, retData.length);
		}
		return retData;
	}
	
	private static boolean isNalLenInRange(byte[] frameSource, int iInc, int nLen) {
		// The unit must fit after its 4-byte prefix: for a 100-byte array at iInc 10, nLen may be
		// at most 86.
		return nLen >= 0 && nLen <= frameSource.length - iInc - 4;
	}
	
	/**
	 * Finds each 00 00 00 01 start code byte by byte and writes the previous unit's size into the
	 * prefix at lastNalupos; the last unit takes the remaining bytes. With codes at 0 and 20 in 50
	 * bytes, the prefixes become 16 and 26.
	 */
	public byte[] getPFrame(byte [] frameSource,int length) {
		byte[] retData = frameSource;
		int uTmp = OWSPUtil.getFirstNalu(frameSource);
		int uHeadPos,uCurrentHead=uTmp;
		int lastNalupos=0;
		for (uHeadPos = uCurrentHead; uHeadPos + 4 <= length; uHeadPos++) {
			if (frameSource[uHeadPos] == 0 && frameSource[uHeadPos + 1] == 0
					&& frameSource[uHeadPos + 2] == 0
					&& frameSource[uHeadPos + 3] == 0x01){
				if (uHeadPos>0) {
					int maxs=uHeadPos-lastNalupos-4;
					byte[] b = OWSPUtil.LittleEdition(maxs);
					for (int j = 0; j < 4; j++) {
						frameSource[lastNalupos + j] = b[j];
					}
					lastNalupos=uHeadPos;
				}
			// Together with the loop's own increment, this moves the scan past the whole 4-byte
			// code.
			uHeadPos += 3;
			}
		}
		int frameSize=length-lastNalupos-4;
		byte[] b = OWSPUtil.LittleEdition(frameSize);
		for (int j = 0; j < 4; j++) {
			frameSource[lastNalupos + j] = b[j];
		}
		if (uCurrentHead > 0){
			retData = new byte[length-uCurrentHead];
			System.arraycopy(frameSource, uCurrentHead, retData, 0, retData.length);
		}
		return retData;
	}
}
