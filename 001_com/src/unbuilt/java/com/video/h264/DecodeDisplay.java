/*
 * Plays a stream that PlayerCore supplies, decoding H.264 video to an ImageView and AMR or G.711a
 * audio to an AudioTrack, and it can also capture microphone audio for push-to-talk. Play picks
 * and initialises a decoder, builds the UI Handler H, then starts one thread running VideoDecode
 * and one running AudioDecode; both loop while ThreadisTrue is set. VideoDecode decodes each frame
 * into pRGBBuffer under DecoderLock and RGBLock, publishes VideoWidth and VideoHeight, feeds MP4
 * recording, paces itself, and posts to H, which copies the pixels into bm, takes snapshots and
 * shows the frame. StartRecordAudio runs ThreadRecordAudio, which encodes microphone PCM and
 * queues it on playercore.mPacketPPTaudio. SetParam must be called before Play, and Stop clears
 * the flag, waits for the video thread and releases decoders, the AudioTrack and any pending
 * recording.
 */
package com.video.h264;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.AudioTrack.OnPlaybackPositionUpdateListener;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.Player.Core.PlayerCore;
import com.Player.Source.TSourceFrame;
import com.audio.amrnbdec;
import com.audio.amrwbdec;
import com.audio.g711adec;
import com.mp4.maker.MP4Thread;
import com.video.VideoFrameInfor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DecodeDisplay
{
	/**
	 * Start at 352x288; VideoDecode overwrites these with each decoded picture's size, or with 0
	 * when a frame yields no picture.
	 */
	private int VideoWidth = 352;
	private int VideoHeight = 288;
	/**
	 * Size bm was last created for; the handler compares it to rebuild the bitmap, and VideoDecode
	 * compares it to reallocate pRGBBuffer.
	 */
	private int LastVideoWidth = VideoWidth;
	private int LastVideoHeight = VideoHeight;
	/**
	 * Static, so the choice applies to every instance; Play and the handler both build the decoder
	 * from it.
	 */
	public static int H264Type = 2; //0-H264decode,1-AvcH264Decode,2-LysH264Decode
	
	private H264DecodeInterface myH264Decode = null;
	
	private Handler H = null;
	private long StartTime = 0;
	private Bitmap bm = null; 
	/**
	 * Loop condition for the video, audio and recording threads; Stop clears it.
	 */
	private boolean ThreadisTrue = false;
	/**
	 * False only while VideoDecode is running, so Stop can poll it until the video thread leaves
	 * its loop.
	 */
	private boolean VideoThreadisExit = true;
	/**
	 * Base rate for StreamType 1 pacing; VideoDecode rescales it every frame, so changes compound,
	 * and Stop resets it to 9.
	 */
	private int FrameRate = 9;
    private PlayerCore playercore;
    private ImageView mImageView;
    /**
     * Decoded RGB565 pixels, written by the video thread and read by the handler, both under
     * RGBLock.
     */
    private ByteBuffer pRGBBuffer = null;
    private int CurrentPlayTime = 0;
    
    private String ALBUM_PATH = "/sdcard/snapshot/";//快照地址
    private String VIDEO_PATH = "/sdcard/videorecord/";//录像地址
    private MP4Thread mp4Thread = null;
    //进行声音播放
    private AudioTrack audioTrack = null;
    private amrnbdec  amrnb_dec = null;
    private g711adec  g711a_dec = null;
    private amrwbdec  amrwb_dec = null;

    /**
     * Shared PCM output for all three audio decoders; the G.711a encoder output buffer is half its
     * size.
     */
    private ByteBuffer pPcmBuffer=ByteBuffer.allocate(57600);
    private ByteBuffer pG711aBuffer=ByteBuffer.allocate(57600/2);
    
    /**
     * False while ThreadRecordAudio's capture is active; StopRecordAudio waits for it to become
     * true again.
     */
    private boolean PPTisover = true;
    /**
     * Serialises decoder calls on the video thread against the handler destroying and replacing
     * the decoder.
     */
    private final Object DecoderLock = new Object();
    private final Object RGBLock = new Object();
    
    public OnPlaybackPositionUpdateListener mAudioTrackListener;
    
    public void SetAlbumPath(String AlbumPath){
    	ALBUM_PATH = AlbumPath;
    }
    public void SetVideoPath(String VideoPath){
    	VIDEO_PATH = VideoPath;
    }
    

	public void SetCurrentPlayTime(int Time){
		CurrentPlayTime = Time;
	}
	
	public int GetCurrentPlayTime(){
		return CurrentPlayTime;
	}
	
	
	public  int testMpeg4decode() throws Exception
	{
		long startTime = 0;
		File file = new File("/data/test.mp4");
		try {
			InputStream InFile = new FileInputStream(file);
			ByteBuffer BuffTemp = ByteBuffer.allocate(1024 * 10);
			BuffTemp.position(0);
			int len = InFile.read(BuffTemp.array(), BuffTemp.position(), 1024 * 10);
			if(len > 0){
				BuffTemp.position(0);
				startTime = System.currentTimeMillis();
				Log.d("Decode", "Mpeg4Decode cost time is" + (System.currentTimeMillis() - startTime));
			}
			InFile.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	
	//解码测试
	public  int testG711adecode() throws Exception
	{
		File file = new File("/data/g711a.data");
		try {
			InputStream InFile = new FileInputStream(file);
			ByteBuffer BuffTemp = ByteBuffer.allocate(162*2);
			BuffTemp.position(0);
			int len = InFile.read(BuffTemp.array(), BuffTemp.position(), 162*2);  
			while(len > 0){
				BuffTemp.position(0);
				len = InFile.read(BuffTemp.array(), BuffTemp.position(), 162*2);
			}
			InFile.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	

	/**
	 * Speed is a percentage of normal speed; for example Speed 100 at FrameRate 9 gives
	 * 100*1000/9/100 = 111 ms and Speed 50 gives 55 ms, with integer division at each step;
	 * FrameRate 0 throws ArithmeticException.
	 */
	public  int GetFrameTime(int Speed,int FrameRate){
		int iSpeedTime = 0;
		iSpeedTime = Speed*1000/FrameRate/100;
		return iSpeedTime;
	}

	
	public void Play()
	{
		if(H264Type == 0){
			myH264Decode = new H264decode();
		}else if(H264Type == 1){
			myH264Decode = new AvcH264Decode();
		}else if(H264Type == 2){
			myH264Decode = new LysH264Decode();
		}
		
		// A return of -1 from init aborts before H or any thread is created.
		int dRet = myH264Decode.init();
		if(dRet == -1)
			return;

		FrameRate = 9;
		StartTime = System.currentTimeMillis();
		ThreadisTrue = true;
		
		// Drops any AudioTrack left from an earlier run so AudioDecode builds a fresh one.
		if(audioTrack != null){
			audioTrack.release();;
			audioTrack=null;
		}
		
		 // Handler() binds to the Looper of the calling thread, so Play must run on a thread with
		 // a Looper, and that thread touches mImageView.
		 H = new Handler(){
			 public void handleMessage(Message msg){
				long currentTime;
				currentTime = System.currentTimeMillis();
				
				mImageView.invalidate();
				// A reported height of 242 is turned into 240 before the bitmap is sized.
				if (VideoHeight == 242){
					VideoHeight = 240;
				}
				
				if (VideoWidth <= 0 || VideoHeight <= 0)
					return;

				if(bm == null){
					LastVideoWidth  = VideoWidth;
					LastVideoHeight = VideoHeight;
					// RGB_565 uses 2 bytes per pixel, matching the shift by one in VideoDecode's
					// buffer size.
					bm = Bitmap.createBitmap(VideoWidth, VideoHeight, Config.RGB_565);
				}else{
					
					// Locks the old bitmap object, the same one the display step below locks,
					// while it is recycled and replaced.
					if(VideoWidth != LastVideoWidth || VideoHeight != LastVideoHeight){
						
						synchronized(bm) {
							if(!bm.isRecycled())
							{
							 bm.recycle(); 
							 bm = null; 
							}		 
							LastVideoWidth = VideoWidth;
							LastVideoHeight = VideoHeight;
							Log.w("Draw....", "111111111111111111 "+VideoWidth);
							bm = Bitmap.createBitmap(VideoWidth, VideoHeight, Config.RGB_565);
						}
						
						// Only decoder type 2 is rebuilt on a size change, under DecoderLock so
						// the video thread never calls the destroyed instance.
						if(H264Type == 2){//尺寸变化时重新初始化解码器
							if(myH264Decode != null){
								synchronized(DecoderLock) {
									myH264Decode.destroy();
									myH264Decode = null;
									
									if(H264Type == 0){
										myH264Decode = new H264decode();
									}else if(H264Type == 1){
										myH264Decode = new AvcH264Decode();
									}else if(H264Type == 2){
										myH264Decode = new LysH264Decode();
									}
									myH264Decode.init();
								}
							}
						}
					}
				}
				
				
				if (pRGBBuffer != null){
					// The video thread may swap pRGBBuffer, so the copy is done under RGBLock;
					// copyPixelsFromBuffer reads from the current position, hence the reset to 0.
					synchronized(RGBLock) {
						if(pRGBBuffer != null && bm != null){
							pRGBBuffer.position(0); 
							bm.copyPixelsFromBuffer(pRGBBuffer);
						}
					}
					
					//截图
					if(playercore.GetIsSnapPicture() == true){
						String FileName =null;

						try {
							File pathtemp = new File(ALBUM_PATH);  
							if(!pathtemp.exists()){  
								pathtemp.mkdir();  
							}
							
							Date date = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
							FileName = sdf.format(date);
							
							FileName = ALBUM_PATH + playercore.FilenamePrefix + FileName +".jpeg";
							
							File f = new File(FileName);  
							FileOutputStream fout = new FileOutputStream(f);  
							BufferedOutputStream bos = new BufferedOutputStream(fout);  
				            bm.compress(Bitmap.CompressFormat.JPEG,80,bos);
				            bos.flush();
				            bos.close();
				            
							// Asks the media scanner to index the new file so it appears in
							// galleries.
							Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
							intent.setData(Uri.fromFile(new File(FileName)));//这个路径精确到文件名称
							playercore.mContext.sendBroadcast(intent);
							
							playercore.SetSnapPicture(false);
							
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					//end 截图
					
					if(bm != null){
						synchronized(bm) {
							if(!bm.isRecycled()){
								mImageView.setImageBitmap(bm);
							}
						}
					}
					
                    currentTime = System.currentTimeMillis() - currentTime;
				}
            }
		 };
		
		// The video thread runs one priority step below the audio thread, and VideoThreadisExit
		// brackets VideoDecode so Stop can wait for it.
		Thread videoThread = new Thread(new Runnable() {
			public void run()
			{
				synchronized (this)
				{
					Log.d("Decoder", "run");
					VideoThreadisExit = false;	
					VideoDecode();
					VideoThreadisExit = true;
				}
			}
		});
		videoThread.setPriority(Thread.NORM_PRIORITY-1);
		videoThread.start();
		
		Thread audioThread = new Thread(new Runnable() {
			public void run()
			{
				synchronized (this){
					Log.d("auDecoder", "run");
					AudioDecode();
				}
			}
		});
		audioThread.setPriority(Thread.NORM_PRIORITY);
		audioThread.start();
		
		return ;
	}
	
	int iMinBufSize = 0;
	private boolean firstaudio = true;
	/**
	 * The inner loop drains frames until GetNextAudioFrame returns null, then the outer loop
	 * sleeps 10 ms and tries again.
	 */
	void AudioDecode(){
		while (ThreadisTrue)
		{
			try{
				Thread.sleep(10);
			} catch (Exception e){
				e.printStackTrace();
			}
			while(ThreadisTrue){
				try{
					if(playercore.IsPausing){
						Thread.sleep(20);
						continue;
					}
				} catch (Exception e){
					e.printStackTrace();
				}
				
				TSourceFrame mFrame = playercore.GetNextAudioFrame();
				if(mFrame == null){
					break;
				}
				
				
				try{
					// Done once per run, since Stop resets firstaudio: the buffer size for 8 kHz
					// mono 16-bit output is taken, then the thread waits 200 ms before the first
					// frame.
					if (firstaudio){
						iMinBufSize = AudioTrack.getMinBufferSize(8000,AudioFormat.CHANNEL_CONFIGURATION_MONO,AudioFormat.ENCODING_PCM_16BIT);
						if (iMinBufSize == AudioTrack.ERROR_BAD_VALUE){
							
						}
						Thread.sleep(200);
						firstaudio = false;
					}
				} catch (Exception e){
					e.printStackTrace();
				}
				
				// Maps EncodeType to a decoder: 11 to G.711a (2), 12 to AMR-NB (0), 13 to AMR-WB
				// (1), anything else to G.711a.
				if (mFrame.EncodeType == 11)
					playercore.audiotype = 2;
				else if (mFrame.EncodeType == 12)
					playercore.audiotype = 0;
				else if (mFrame.EncodeType == 13)
					playercore.audiotype = 1;
				else
					playercore.audiotype = 2;
				
				if(audioTrack==null){
					// Created lazily on the first frame with the minimum buffer, as an 8 kHz mono
					// stream.
					audioTrack=new AudioTrack( AudioManager.STREAM_MUSIC,8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,iMinBufSize, AudioTrack.MODE_STREAM);
					if(audioTrack!= null){
			        	audioTrack.play();
					}
				}
				StartTime = System.currentTimeMillis();
				try{
					// The decoder reads a private copy of the frame bytes.
					ByteBuffer AudioBuff = ByteBuffer.wrap(mFrame.iData.clone(),0,mFrame.iLen);
					AudioBuff.position(0);

					//add voice pause
					if (playercore.voicePause){
						Thread.sleep(10);
						continue;
					}
					
					int declen = 0;
					if (playercore.audiotype == 0){
						if (amrnb_dec == null){
							amrnb_dec  = new amrnbdec();
						}
						
						declen = amrnb_dec.DecodeOneFrame(AudioBuff, pPcmBuffer);
					}else if (playercore.audiotype == 1){
						if (amrwb_dec == null){
							amrwb_dec  = new amrwbdec();
						}
						
						declen = amrwb_dec.DecodeOneFrame(AudioBuff, pPcmBuffer);
					}else if (playercore.audiotype == 2){//g711a format
						if (g711a_dec == null){
							g711a_dec  = new g711adec();
						}
						
						synchronized(g711a_dec) { 
							declen = g711a_dec.DecodeOneFrame(AudioBuff, pPcmBuffer);
						}
					}else{
						declen = mFrame.iLen;
						pPcmBuffer = ByteBuffer.wrap(mFrame.iData,0,mFrame.iLen);
					}
					
					if (pPcmBuffer != null){
						// Decoders write from the start of pPcmBuffer, so reading also begins at 0
						// and takes declen bytes.
						pPcmBuffer.position(0);
					}
					
					byte[] buffer = new byte[declen];
					pPcmBuffer.get(buffer, 0, declen);
					
					if (audioTrack != null){
						// During push-to-talk decoding continues but nothing is played.
						if (!playercore.IsPPTaudio)
							audioTrack.write(buffer, 0, declen);
						// A zero or negative length rebuilds the decoder for the current type, so
						// the next frame starts from a fresh decoder state.
						if (declen <= 0){
							
							if (playercore.audiotype == 0){
								if (amrnb_dec != null) {
									synchronized(amrnb_dec) {
										amrnb_dec.Cleanup();
										amrnb_dec  = null;
									}
								}
								amrnb_dec  = new amrnbdec();
							}else if (playercore.audiotype == 1){
								if (amrwb_dec != null) {
									synchronized(amrwb_dec) {
										amrwb_dec.Cleanup();
										amrwb_dec = null;
									}
								}
								amrwb_dec  = new amrwbdec();
							}else if (playercore.audiotype == 2){
								g711a_dec = null;
								g711a_dec = new g711adec();
							}
							
							Log.d("Audiodecode statu", "Audiodecode fail.........");
						}
					}else{
						// Without an AudioTrack the audio thread ends.
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	//启动录音线程
	public void StartRecordAudio(){
		// Set before the thread starts so AudioDecode mutes at once and the capture loop's
		// condition holds.
		playercore.IsPPTaudio = true;
		Thread RecordAudio = new Thread(new Runnable() {
			public void run()
			{
				synchronized (this){
					Log.d("auDecoder", "run");
					ThreadRecordAudio();
				}
			}
		});
		RecordAudio.setPriority(Thread.NORM_PRIORITY);
		RecordAudio.start();
	}
	
	/**
	 * Polls every 20 ms until the capture thread reports it is done; if none ran, PPTisover is
	 * already true and this returns at once.
	 */
	public void StopRecordAudio(){
		try{
			playercore.IsPPTaudio = false;
			while(!PPTisover) Thread.sleep(20);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//开始就绪录音
	public void ThreadRecordAudio(){
		
		try{
			int frequency = 8000;
			int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;
			int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;		
			
			int bufferSize = AudioRecord.getMinBufferSize(frequency, channelConfiguration, audioEncoding);

			Log.e("", "录音缓冲区大小" + bufferSize);

			// The recorder's internal buffer is ten times the reported minimum.
			AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
											frequency, channelConfiguration, audioEncoding, bufferSize * 10);
			
			try {
			//开始录音
			audioRecord.startRecording();
			
			// 3200 bytes hold 1600 16-bit samples, which is 200 ms at 8000 Hz.
			byte[] buffer = new byte[3200];
			PPTisover = false;
			while (playercore.IsPPTaudio && ThreadisTrue) {
				
				int bufferReadResult = audioRecord.read(buffer, 0, 3200);
				
				// Only positive, even byte counts are encoded, so whole 16-bit samples reach the
				// encoder.
				if(bufferReadResult > 0 && bufferReadResult%2 == 0){
					
					ByteBuffer PriBuffer = ByteBuffer.wrap(buffer,0,bufferReadResult);
					PriBuffer.position(0);
					
					// Encoding uses the G.711a instance that AudioDecode creates when it receives
					// its first G.711a frame, or one created here if none exists yet.
					g711adec encoder = g711a_dec;
					if (encoder == null){
						encoder = new g711adec();
						g711a_dec = encoder;
					}
					int encodelen = encoder.EncodeOneFrame(PriBuffer, pG711aBuffer);
					pG711aBuffer.position(0);

					TSourceFrame AacFrame = new TSourceFrame();
					AacFrame.iData = new byte[encodelen];
					pG711aBuffer.get(AacFrame.iData, 0, encodelen);
				
					AacFrame.iLen 	       = encodelen;
					AacFrame.iPTS          = 0; 
					// Queued as an audio frame with PTS 0.
					AacFrame.Framekind     =  0;  //0-audio frame,1-I frame,2-P frame
					
					//队列满时等待
					while(playercore.mPacketPPTaudio.size() >= 150 && ThreadisTrue){
						Thread.sleep(20);
					}
					
					playercore.mPacketPPTaudio.enQueue(AacFrame);
				}
				Thread.sleep(10);
			} 
			
			audioRecord.stop();
			} finally {
			audioRecord.release();
			
			PPTisover = true;
			
			playercore.IsPPTaudio = false;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Clears the record flag, then, if frames are queued, writes them to VIDEO_PATH as prefix plus
	 * timestamp plus .mp4 and asks the media scanner to index the file; it is called from Stop and
	 * from the video thread.
	 */
	public void StopVideRecord(){
		try
		{
			playercore.SetSnapVideo(false);
			if(mp4Thread != null){
				Log.d("SaveVideRecord ", mp4Thread.getMP4FrameSize()+"");
				if(mp4Thread.getMP4FrameSize() > 0){
				
					Date date = null;
			        SimpleDateFormat sdf;
					String FileName = "";
		            //创建文件夹,并确定文件路径
		            File pathtemp = new File(VIDEO_PATH);  
		            if(!pathtemp.exists()){  
		            	pathtemp.mkdir();
		            }
		            date = (Date)new Date();
		            sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
		            FileName = sdf.format(date);
		            FileName = VIDEO_PATH + playercore.FilenamePrefix + FileName + ".mp4";
		            
				
					if(mp4Thread != null){
						if (mp4Thread.getMP4FrameSize() <= 0)
							return;
					
						mp4Thread.WriteMP4(FileName);
					}
					
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					intent.setData(Uri.fromFile(new File(FileName)));//这个路径精确到文件名称  
					
					playercore.mContext.sendBroadcast(intent);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Each pass handles one frame: pause and empty-queue checks, decoding, the size update,
	 * recording, the display message, then pacing.
	 */
	void VideoDecode(){
		synchronized (this){
			int decodeindex     = 0;
			long costtime       = 0;
			while (ThreadisTrue)
			{
				try
				{
					int iSleep = 0;
					
					if(playercore.IsPausing){
						Thread.sleep(20);
						continue;
					}
					
					TSourceFrame mFrame = playercore.GetNextVideoFrame();
					
					if (mFrame == null){
						Thread.sleep(10);
						continue;
					}
					
					//I-frame only play
					if (playercore.GetOnlyDecodeIFrame()){
						if (mFrame.Framekind != 1){
							Thread.sleep(10);
							continue;
						}
					}

					long startTime = System.currentTimeMillis();
					
					VideoFrameInfor mAvcinfo = null;
						
					ByteBuffer mDecodeBuff = ByteBuffer.wrap(mFrame.iData,0,mFrame.iLen);
					mDecodeBuff.position(0);

					if (pRGBBuffer != null){
						pRGBBuffer.position(0);
					}
					
					int decodeLen = 0;
					
					//解码器为空时保留上次的视频尺寸
					if(myH264Decode != null){
						mAvcinfo = null;
						synchronized(DecoderLock) { 
							// A positive result means a picture is ready, so its size is read
							// before it is converted into pRGBBuffer.
							if(myH264Decode != null && myH264Decode.DecodeOneFrameEx(mDecodeBuff, mFrame.iLen) > 0){
								int PicWidth  = myH264Decode.GetPictureWidth();
								int PicHeight = myH264Decode.GetPictureHeight();
								synchronized(RGBLock) {
								
								if (pRGBBuffer == null){
									myH264Decode.GetPictureWidth();
									myH264Decode.GetPictureHeight();
									
									// Size is ((width+10)*height)<<1 bytes, for example 352x288
									// gives 362*288*2 = 208512.
									pRGBBuffer = ByteBuffer.allocate((PicWidth + 10)*PicHeight<<1);
								}else if(LastVideoWidth != PicWidth || LastVideoHeight != PicHeight){
									synchronized(pRGBBuffer) { 
										pRGBBuffer = null;
										pRGBBuffer = ByteBuffer.allocate((PicWidth + 10)*PicHeight<<1);
									}
								}
								
								mAvcinfo = myH264Decode.Yuv2Rgb(pRGBBuffer);
								}
							}
						}
						
						// Published for the handler; zeros make the check below treat the frame as
						// failed.
						if(mAvcinfo != null){
							VideoWidth  = mAvcinfo.VideoWidth;
							VideoHeight = mAvcinfo.VideoHeight;
							decodeLen   = mAvcinfo.DecodeLength;

						}else{
							VideoWidth  = 0;
							VideoHeight = 0;
							decodeLen   = 0;
						}
					}
					
					// With the view GONE, a decoded frame is neither recorded nor shown, and the
					// loop backs off 50 ms.
					if(mImageView.getVisibility() == View.GONE){
						Thread.sleep(50);
						continue;
					}
					
					if (decodeLen > 0 && VideoWidth > 0 && VideoHeight > 0){
						
						// The cast binds to iPTS before the division, for example 125000 becomes
						// 125.
						CurrentPlayTime = (int)mFrame.iPTS/1000;

						//记录视频操作
						if (playercore.GetIsSnapVideo()){
							Thread.sleep(10);
							
							// Recording starts only at a Framekind 1 frame; the writer is then
							// re-initialised on every frame with the real size and rate, with a
							// rate below 1 replaced by 5.
							if (mp4Thread == null ){
								if (mFrame.Framekind == 1){
									mp4Thread = new MP4Thread();
									mp4Thread.initMP4Writer(352, 288, 8);
								}
							}
							if (mp4Thread != null){
								int FrameRate = playercore.FrameRate;
								if (FrameRate < 1)
									FrameRate = 5;

								mp4Thread.initMP4Writer(VideoWidth, VideoHeight, FrameRate);
								mp4Thread.writeQueue(mFrame.iData);
								// Recording is saved automatically once queued frames exceed
								// FrameRate*120, for example 3000 frames at 25.
								if(mp4Thread.getMP4FrameSize() > FrameRate*(60*2)){
									StopVideRecord();
								}
							}
						}else if (mp4Thread != null){//如果关闭时，有未写入的内容，则执行写入数据
							if(mp4Thread.getMP4FrameSize() > 0){
								StopVideRecord();
								Thread.sleep(10);
							}
						}
			            
						//发送消息
						H.sendMessage(H.obtainMessage());
						
						decodeindex = decodeindex + 1;
						costtime += (System.currentTimeMillis()-startTime);
						int left = playercore.GetVideoFrameLeft();
						Log.w("Decode", "decodeindex:"+decodeindex+"cost time:" + (costtime/decodeindex)+" "+VideoWidth+" X " + VideoHeight+"帧率:" + FrameRate+"left:"+left);
						
						int mSpeedRate = 100;
						// Speed follows the backlog; for example at FrameRate 9 with left 95 (over
						// 90) speed is 30, the delay is 3000/9 = 333 then 3 ms... integer steps
						// give 30000/9 = 3333, /100 = 33 ms, and FrameRate becomes 27; with left 1
						// the delay is 222 ms and FrameRate becomes 4.
						if (playercore.StreamType == 1){//根据剩余帧数动态控制播放速率
							
							iSleep = GetFrameTime(mSpeedRate,FrameRate);
							
							if(left > FrameRate*10){
								mSpeedRate = 30;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*3;
							}else if(left > FrameRate*8){
								mSpeedRate = 40;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*10/4;
							}else if(left > FrameRate*6){
								mSpeedRate = 50;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*2;
							}else if(left > FrameRate*5){
								mSpeedRate = 60;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*10/6;
							}else if(left > FrameRate*4){
								mSpeedRate = 70;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*10/7;
							}else if(left > FrameRate*3){
								mSpeedRate = 80;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*10/8;
							}else if(left > FrameRate*2){
								mSpeedRate = 90;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate+1;
							}else if(left > FrameRate*1.5){
								mSpeedRate = 95;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*100/95;
							}else if(left < FrameRate && left >= 6){
								mSpeedRate = 120;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*10/12;
							}else if(left < 6 && left >= 5){
								mSpeedRate = 130;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*10/13;
							}else if(left < 5 && left >= 4){
								mSpeedRate = 160;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*10/16;
							}else if(left < 4 && left >= 2){
								mSpeedRate = 180;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*10/18;
							}else if(left < 2){
								mSpeedRate = 200;
								iSleep = GetFrameTime(mSpeedRate,FrameRate);
								
								FrameRate = FrameRate*10/20;
							}
							
							int cutime = (int)(System.currentTimeMillis() - startTime);
							// Time already spent decoding this frame is subtracted, and FrameRate
							// is held at 4 or more for the next frame.
							iSleep = iSleep - cutime;
							
							if(FrameRate < 4) FrameRate = 4;
							if(iSleep > 0){
								Thread.sleep(iSleep);
							}else{
								Thread.sleep(0);
							}
						}else if(playercore.StreamType == 0){
							// StartTime is reset by every audio frame, so this targets
							// 1000/(1+rate) ms after the latest audio frame, for example 40 ms at
							// rate 24, and never goes below 0.
							iSleep = (int)(System.currentTimeMillis() - StartTime);

							iSleep = 1000/(1+playercore.FrameRate) - iSleep;
							
							if(iSleep <= 0){
								iSleep = 0;
							}
							Thread.sleep(iSleep);
							
							Log.i("Decoder", "left mPacket is:" + playercore.mPacket.size()+"iSleep is:"+iSleep);
						}

					}else{
						Log.w("decode statu", "decode fail... decode mFrame.iLen is:" + mFrame.iLen );
					}

				} catch (Exception e)
				{
					e.printStackTrace();
				}
				
			}
			
			// After the loop ends, myhandler clears the view and recycles the bitmap on its own
			// thread.
			myhandler.sendMessage(myhandler.obtainMessage());
		}
	}

	/**
	 * Built when the object is constructed, so it runs on the constructing thread's Looper.
	 */
	final Handler myhandler = new Handler(){
		public void handleMessage(Message msg)  
        {
			
			mImageView.setImageBitmap(null);
			mImageView.postInvalidate();
			
			if(bm != null){
				synchronized(bm) {
					if(!bm.isRecycled())
					{
						bm.recycle();
						bm = null; 
					}
				}
			}
			super.handleMessage(msg);
        }
	};
	
	
	
	/**
	 * Must precede Play, since the handlers and all threads use playercore and mImageView.
	 */
	public void SetParam(PlayerCore player,ImageView image){
		playercore = player;
		mImageView = image;
	}
	
	/**
	 * Blocks the caller until the video thread has left VideoDecode, then releases the decoder,
	 * AMR-NB decoder and AudioTrack, saves any pending recording and stops push-to-talk.
	 */
	public void Stop() throws InterruptedException {
		ThreadisTrue = false;
		CurrentPlayTime = 0;
		FrameRate = 9;
		firstaudio = true;
		try{
			while(!VideoThreadisExit){ Thread.sleep(30);};
		} catch (Exception e){
			e.printStackTrace();
		}
		
		if (myH264Decode != null){
			myH264Decode.destroy();
			myH264Decode = null;
		}
		
		if(amrnb_dec != null) {
			synchronized(amrnb_dec) {
				if (amrnb_dec != null){
					amrnb_dec.Cleanup();
					amrnb_dec = null;
				}
			}
		}
		
		if(audioTrack != null) {
			synchronized(audioTrack) {
				audioTrack.stop();
				audioTrack.release();
				audioTrack=null;
			}
		}
		
		StopVideRecord();
		StopRecordAudio();
		
		pRGBBuffer = null;
		mp4Thread = null;
	}
	
}
