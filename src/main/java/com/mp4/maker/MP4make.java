/*
 * Records a recording's raw video and audio bytes in two temp files under /sdcard and then has
 * Streamtomp4.writemp4 mux them into the named MP4. Call order is initMP4Writer, any number of
 * writevideoframe and writeaudioframe calls, then WriteMP4. Frameindex counts the video writes of
 * the current recording.
 */
package com.mp4.maker;

import android.util.Log;

import com.video.h264.Streamtomp4;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *  mp4生成类
 *  使用方法：
 *　MP4make.initMP4Writer();
 *  MP4make.writevideoframe(byte[] iData)
 *  MP4make.writeaudioframe(byte[] iData)
 *  MP4make.WriteMP4("mp4name")
 **/
public class MP4make{

	String tempvideoFilePath ="" ;

	FileOutputStream tempvideoFileOutputStream;
			
	String tempaudioFilePath ="" ;

	FileOutputStream tempaudioFileOutputStream;
	
	/**
	 * Counts writevideoframe calls; reset by initMP4Writer and by a successful WriteMP4.
	 */
	int Frameindex=0;
	
	public MP4make(){
	}
	
	/**
	 * Both temp paths share one timestamp; the video and audio streams are opened here.
	 */
	public boolean initMP4Writer() {
		long temptime=System.currentTimeMillis();
		// Both names carry the same millisecond timestamp, so each recording gets a matching pair
		// of temp files.
		tempvideoFilePath="/sdcard/tempvideo"+temptime+".mp4";
		tempaudioFilePath="/sdcard/tempaudio"+temptime+".mp4";
		Frameindex=0;
		File file=new File(tempvideoFilePath);
		
        if (file.exists()) {
            file.delete();
        }
		try {
		    closeEarlier(tempvideoFileOutputStream);
		    tempvideoFileOutputStream=new FileOutputStream(tempvideoFilePath,true);
		    closeEarlier(tempaudioFileOutputStream);
		    tempaudioFileOutputStream=new FileOutputStream(tempaudioFilePath,true);
		} catch (FileNotFoundException e) {
		    e.printStackTrace();
        	    return false;
		}
		return true;
	}

	/** Closes a temp stream of an earlier initMP4Writer, if any. */
	private static void closeEarlier(FileOutputStream stream) {
	    if (stream != null) {
	        try {
	            stream.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	}
	
	public void writevideoframe(byte[] bytes) throws IOException {
	    // Bytes are appended exactly as given, with no framing, and flushed at once.
	    tempvideoFileOutputStream.write(bytes);
	    tempvideoFileOutputStream.flush();
	    Frameindex++;
	}
	
	public void writeaudioframe(byte[] bytes) throws IOException {
	    tempaudioFileOutputStream.write(bytes);
	    tempaudioFileOutputStream.flush();
	}
	
	/**
	 * Closes the video and audio streams, so it can run only once per initMP4Writer. Both temp
	 * files are deleted.
	 */
	public boolean WriteMP4(String fliename)
	{	
	    try {
		tempvideoFileOutputStream.close();
		tempaudioFileOutputStream.close();
		File tmpfile=new File(tempvideoFilePath);
		// Only the video temp file is checked before muxing.
		if (!tmpfile.exists()) {
			Log.e("WriteMP4 but have not exists", "tmpfile is "+tempvideoFilePath+" mp4file is "+fliename);
			return false;
		}

		new File(fliename);
		// Muxing reads both temp files by path, so they are deleted only after this returns
		// without an exception.
		Streamtomp4.writemp4(tempvideoFilePath,tempaudioFilePath,fliename);

		Log.e("WriteMP4", "tmpfile is "+tempvideoFilePath+" mp4file is "+fliename);
		tmpfile.delete();
		new File(tempaudioFilePath).delete();
		Frameindex=0;
		return true;
	    } catch (Exception e) {
		    e.printStackTrace();
		    return false;
	    }
	}
	
	public int getMP4FrameSize() {
		return Frameindex;
	}
}
