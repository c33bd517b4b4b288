/*
 * Decodes the video and audio frames that a PlayerCore hands out and shows the pictures in an
 * ImageView, while also recording video to MP4, saving JPEG snapshots and capturing microphone
 * audio to send back. Play starts a video decoding thread, an audio decoding thread and, when
 * DisplayMode is 1, a YUV-to-RGB thread. Stop clears ThreadisTrue, waits for each thread's exit
 * flag and then releases decoders and buffers. The video thread fills pRGBBuffer, either directly
 * or through pYuvBuffer and the conversion thread, which hand off through bHaveDisplay, and then
 * posts the picture size to DisplayHandler, which sizes the bitmap bm, copies the buffer into it
 * and shows it. Audio frames are decoded to 16-bit mono PCM by a decoder chosen from the frame's
 * EncodeType and written to an AudioTrack.
 */
package com.video.h264;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.Player.Core.PlayerCore;
import com.Player.Source.TSourceFrame;
import com.audio.adpcmdec;
import com.audio.amrnbdec;
import com.audio.amrwbdec;
import com.audio.g711adec;
import com.audio.junjiadpcmdec;
import com.mp4.maker.MP4Thread;
import com.mp4.maker.MP4make;
import com.video.VideoFrameInfor;
import com.video.mjpg.JpgDecode;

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

public class DecodeDisplay {
	
	/**
	 * Size last reported for display, either by conversion or by the conversion thread;
	 * GetFrameWidth and GetFrameHeight return it, and DisplayMode 1 bitmaps are created at this
	 * size.
	 */
	private int VideoWidth=352;
	private int VideoHeight=288;
	/**
	 * Size the bitmap bm was created for; a message with a different size makes the display
	 * handler rebuild bm.
	 */
	private int LastVideoWidth=352;
	private int LastVideoHeight=288;	
	//解码后的视频窗口
	private int LastDecodeVideoWidth=352;
	/**
	 * Size that pRGBBuffer and pYuvBuffer were allocated for, and the size the conversion thread
	 * passes to YuvDecode.
	 */
	private int LastDecodeVideoHeight=288;	
	
	private H264DecodeInterface myH264Decode=null;
	private YuvDecode myYuvDecode=null;
	private JpgDecode myJpgDecode=null;
	private Handler DisplayHandler=null;
	
	private long StartTime=0;	
	private Bitmap bm=null;
	/**
	 * Run flag polled by every loop in this class; Play sets it and Stop clears it, which is how
	 * the threads are told to end.
	 */
	public boolean ThreadisTrue = false;
	/**
	 * Each exit flag is true while its thread is not running, and Stop polls them. The YUV flag
	 * stays true when DisplayMode is not 1, so Stop does not wait for a thread that was never
	 * started.
	 */
	private boolean VideoThreadisExit=true;
	private boolean AudioThreadisExit=true;
	private boolean Yuv2RgbThreadisExit=true;
	/**
	 * Target frame rate for smooth mode (PlayModel 1), adjusted per frame between 3 and 30; Play
	 * and Stop reset it to 9.
	 */
	private int FrameRate=15;
	/**
	 * Number of frames displayed during the last full second of wall time; GetPlayFrameRate
	 * returns it.
	 */
	private int DisplayFrameRate=0;
	/**
	 * YUV frame buffer, allocated only in DisplayMode 1 and written by the video thread, then read
	 * by the conversion thread.
	 */
	private ByteBuffer pYuvBuffer=null;
	/**
	 * Pixel buffer copied into bm by the display handler; its byte layout must match bm's config,
	 * which is 2 bytes per pixel for RGB_565 and 4 for RGBA32.
	 */
	private ByteBuffer pRGBBuffer=null;

	private PlayerCore playercore;
	private ImageView mImageView;
	private int CurrentPlayTime=0;
	private int CurrentTime=0;
	
	private MP4Thread mp4Thread=null;
	private MP4make mp4make =null;
			
	private AudioTrack audioTrack=null;	
	private amrnbdec amrnb_dec=null;
	private amrwbdec amrwb_dec=null;
	private adpcmdec adpcm_dec=null;
	private junjiadpcmdec junjiadpcm_dec =null;
	private g711adec g711a_dec=null;
	
	/**
	 * Shared PCM output buffer for every audio decoder. A decoded size that is negative or larger
	 * than this buffer's limit is treated as zero.
	 */
	private ByteBuffer pPcmBuffer=ByteBuffer.allocate(57600);
	/**
	 * Holds one mic block after encoding, before it is sent by SendPPTAudio.
	 */
	private ByteBuffer pG711aBuffer=ByteBuffer.allocate(28800);	
			
	public AudioTrack.OnPlaybackPositionUpdateListener	mAudioTrackListener;
	/**
	 * True while no mic capture is running; StopRecordAudio waits on it.
	 */
	private boolean PPTisover=true;
		
	public static  int  H264Type = 2;
	
	
	//pcm即时录制
	private int  timeindex  = 0 ; 
	static int index =0;
	private boolean IsgetfirstTimeindex = true;	
	private int  FirstTimeindex = 0;
	
	int iMinBufSize = 0;
	private boolean firstaudio=true;
		
	/**
	 * Total bytes of video frames that reached the decode step; Play resets it to 0.
	 */
	long  dataCount=0;
	
	int  decodeFailedTimes = 0;
	
	/**
	 * Backoff after a failed bitmap allocation. While the flag is set, each display message
	 * increments the counter and is dropped while the counter is below 10, so nine messages are
	 * skipped when it starts from 0; only a successful allocation resets it.
	 */
	int  BmpOutOfMemoryIndex=0;
	boolean  BmpHaveOutOfMemory=false;
	
	/**
	 * The same backoff for pRGBBuffer allocation, counted in decoded frames; Stop also resets it.
	 */
	int  RgbOutOfMemoryIndex=0;
	boolean  RgbHaveOutOfMemory=false;
	/**
	 * Handoff between the video and conversion threads. False means fresh YUV data is waiting; the
	 * conversion thread sets it true after converting, and the video thread waits for true before
	 * overwriting pYuvBuffer.
	 */
	public boolean bHaveDisplay=true;
	
	/**
	 * EncodeType of the previous video frame. A change rebuilds the decoder, and a value of 3
	 * makes each following frame go through the JFIF header test.
	 */
	int lastvideoencode=0;
	
	/**
	 * If a view and a live bitmap already exist, the current picture is put on the new view before
	 * the field is replaced, so switching views keeps the last frame visible.
	 */
	public void SetParam(PlayerCore _obj,ImageView ImgViewObj)
	{
		playercore=_obj;		
		
		if(mImageView!=null && bm!=null)
		{
			synchronized(bm)
			{
				if (bm.isRecycled()==false)
				{
					ImgViewObj.setImageBitmap(bm);	
				}
			}
		}
		mImageView=ImgViewObj;
	}
	
	public void Play()
	{
		decodeFailedTimes = 0;
		dataCount=0;
		int ret=0;		
		// Starting target for smooth-mode pacing; the decode loop then raises or lowers it one
		// step per frame.
		FrameRate=9;
		DisplayFrameRate=0;
		StartTime=System.currentTimeMillis();
		
		ThreadisTrue = true;
		
		// A track left over from an earlier session is released; the audio thread creates a new
		// one on its first frame.
		if(audioTrack!=null)
		{	
			audioTrack.release();	
			audioTrack=null;
		}		
	
		// Created on the thread that calls Play, so handleMessage runs on that thread's Looper.
		// arg1 and arg2 carry the picture width and height.
		DisplayHandler = new Handler(){
		public void handleMessage(Message msg) {
			int tmpVideoWidth=msg.arg1;
			int tmpVideoHeight=msg.arg2;
			mImageView.invalidate();
			if (tmpVideoHeight==242) {
				tmpVideoHeight=240;
			}	
			// Sizes outside 1 to 4000 are ignored and nothing is drawn.
			if(tmpVideoWidth <=0 || tmpVideoHeight<=0 ||tmpVideoWidth >4000 ||tmpVideoHeight>4000)
			{					
				return;
			}
			
			try{
				// The bitmap config follows the pixel layout of pRGBBuffer: ARGB_8888 when a JPEG
				// decoder exists, RGB_565 at VideoWidth by VideoHeight in DisplayMode 1, and
				// otherwise RGB_565 or ARGB_8888 as FMT_RGB selects.
				if(bm == null )
				{
					if(BmpHaveOutOfMemory)
					{
						BmpOutOfMemoryIndex++;
						if(BmpOutOfMemoryIndex<10)
						{
							Log.e("BmpOutOfMemoryIndex","BmpOutOfMemoryIndex is "+BmpOutOfMemoryIndex);
							return;
						}
					}
					LastVideoWidth=tmpVideoWidth;
					LastVideoHeight=tmpVideoHeight;
					if(myJpgDecode!=null)
					{
						bm = Bitmap.createBitmap(tmpVideoWidth,tmpVideoHeight,Bitmap.Config.ARGB_8888);
					}
					else
					{
						if(playercore.DisplayMode == 1)
							bm = Bitmap.createBitmap(VideoWidth,VideoHeight,Bitmap.Config.RGB_565);
						else 
							if(playercore.FMT_RGB == H264DecodeInterface.FMT_RGB565)
								bm = Bitmap.createBitmap(tmpVideoWidth,tmpVideoHeight,Bitmap.Config.RGB_565);
							else
								bm = Bitmap.createBitmap(tmpVideoWidth,tmpVideoHeight,Bitmap.Config.ARGB_8888);
					}
					BmpOutOfMemoryIndex=0;
					BmpHaveOutOfMemory=false;
				}
				else
				{
					 // On a size change, the old bitmap is recycled and a new one is made, then
					 // the view is cleared and the handler returns without drawing, so the first
					 // frame at the new size is skipped and the next message draws.
					 if( tmpVideoWidth != LastVideoWidth || tmpVideoHeight!=LastVideoHeight)
					 {	
						 synchronized(bm)
						 {
							if(bm.isRecycled()==false)
							{
								bm.recycle();
							}
							bm = null;
							RealeaseGC();
							LastVideoWidth = tmpVideoWidth;
							LastVideoHeight = tmpVideoHeight;
							Log.w("Draw....", "tmpVideoWidth is: "+tmpVideoWidth+" tmpVideoHeight is:"+tmpVideoHeight);
							if(myJpgDecode!=null)
							{
								bm = Bitmap.createBitmap(tmpVideoWidth,tmpVideoHeight,Bitmap.Config.ARGB_8888);
							}
							else
							{
								if(playercore.DisplayMode == 1)
									bm = Bitmap.createBitmap(VideoWidth,VideoHeight,Bitmap.Config.RGB_565);
								else if(playercore.FMT_RGB == H264DecodeInterface.FMT_RGB565)
									bm = Bitmap.createBitmap(tmpVideoWidth,tmpVideoHeight,Bitmap.Config.RGB_565);
								else
									bm = Bitmap.createBitmap(tmpVideoWidth,tmpVideoHeight,Bitmap.Config.ARGB_8888);
							}
						 }
						mImageView.setImageBitmap(null);						
						return;
					}
				}
			}
			catch(OutOfMemoryError e)
			{			
				// After a failed allocation, the bitmap is dropped, the player core is stopped on
				// a separate thread, a GC is requested and the backoff flag is set, so the
				// following messages are skipped.
				Log.e("OutOfMemoryError","Bitmap OutOfMemoryError.........");
				try{
					if(bm != null)
					{
						synchronized(bm)
						{
							if(bm.isRecycled()==false)
							{
								bm.recycle(); //释放Bitmap
								Log.e("bm.recycle()","bm.recycle()");
							}
							bm = null;
						}
					}
					mImageView.setImageBitmap(null);					
					StopPlayerCore();
					RealeaseGC();
					BmpHaveOutOfMemory=true;
					return;
				}
		        catch(Exception e1){
		        	 e1.printStackTrace();
		        	 e.printStackTrace(); 
		        }
			}
			/*******原始显示函数*******/
			if(pRGBBuffer==null) return;				
			// A local copy of the field keeps the null check, the lock and the copy on one object
			// even if the video thread swaps pRGBBuffer meanwhile; the video thread locks this
			// same object while it reallocates.
			ByteBuffer tmpRGBBuffer=pRGBBuffer;
			if(tmpRGBBuffer==null) return;
			synchronized(tmpRGBBuffer){
				// copyPixelsFromBuffer reads from the current position and advances it, so the
				// position is rewound before each copy.
				tmpRGBBuffer.position(0);
				if(bm!=null)
					bm.copyPixelsFromBuffer(tmpRGBBuffer);
			}
			if(bm!=null)
			{
				synchronized(bm)
				{
					if(bm.isRecycled()==false)
					{
						// The view gets the bitmap only while playback runs, so a message that
						// arrives after Stop does not show a picture again.
						if(ThreadisTrue)										
						mImageView.setImageBitmap(bm);
					}
				}
			}
			/*******原始显示函数*******/
		}
		};
		//-----------------
		Thread VideoThreadDecode = new Thread(new Runnable() {
		public synchronized void run() {
			Log.d("VideoThreadDecode", "VideoThreadDecode run");
			// Cleared before VideoDecode runs and set again after it returns; Stop polls this
			// flag.
			VideoThreadisExit=false;
			
			VideoDecode();
			
			VideoThreadisExit=true;
			Log.d("VideoThreadDecode", "VideoThreadDecode exit");
		}
		});
		// Runs a step below normal priority, under the audio thread, which keeps NORM_PRIORITY.
		VideoThreadDecode.setPriority(Thread.NORM_PRIORITY-1); 		
		
		VideoThreadDecode.start();
		//-----------------
		{
			Thread AudioThreadDecode  = new Thread(new Runnable() { 		   
			public synchronized void run() { 
				Log.d("auDecoder", "run"); 
				AudioThreadisExit=false;
				
				AudioDecode();
								
				AudioThreadisExit=true;
			}
			});
			AudioThreadDecode.setPriority(Thread.NORM_PRIORITY); 
			AudioThreadDecode.start(); 
		}
		
		//-----------------		
		if(playercore.DisplayMode==1)
		{
			// Started only in DisplayMode 1, where the video thread produces YUV and this thread
			// converts it to RGB.
			Thread Yuv2RgbThreadDisplay = new Thread(new Runnable() {
			public synchronized void run() {
		 			Log.d("auDecoder", "run");
		 			Yuv2RgbThreadisExit=false;
		 			
		 			Yuv2RgbDisplay();
		 			
		 			Yuv2RgbThreadisExit=true;
		 	}
			});
			Yuv2RgbThreadDisplay.setPriority(Thread.NORM_PRIORITY-1); 
			Yuv2RgbThreadDisplay.start();
		}
		//-----------------
	}
	
	/**
	 * Polls every 2 ms. When both buffers exist and bHaveDisplay is false, it converts pYuvBuffer
	 * into pRGBBuffer at the allocated size, sets bHaveDisplay and posts the size to
	 * DisplayHandler; in any other case it sleeps 5 ms more and checks again.
	 */
	void Yuv2RgbDisplay()
	{
		VideoFrameInfor tmpFrameInfor=null;
		long DecodeLength=0;	
		long iSpan03 = 0;
		long iSpan04 = 0;
		while (ThreadisTrue)
		{
			try {
				Thread.sleep(2);
				
				tmpFrameInfor=null;
				DecodeLength=0;
				
				if(pRGBBuffer!=null)
				{
					if(pYuvBuffer!=null)
					{						
						if(bHaveDisplay==false)
						{
							if (myYuvDecode==null)
								myYuvDecode=new YuvDecode();
						
							if(myYuvDecode!=null)
							{
								synchronized(myYuvDecode)
								{
									if(playercore.GetOpenLog())
										iSpan03 =System.currentTimeMillis();
									
									// The size passed is that of the buffers, not of the frame;
									// the video thread keeps the two equal whenever it
									// reallocates.
									tmpFrameInfor=myYuvDecode.DecodeOneFrame(pYuvBuffer,LastDecodeVideoWidth,LastDecodeVideoHeight,pRGBBuffer);
									
									if(playercore.GetOpenLog())
									{
										iSpan04 = System.currentTimeMillis();
										long yuvcost=iSpan04-iSpan03;																			
										Log.w("DisplayThread", " Yuv2Rgb cost time:"+yuvcost);					 	
									}
									
									if(tmpFrameInfor!=null)
									{
										tmpFrameInfor.VideoWidth=LastDecodeVideoWidth;
										tmpFrameInfor.VideoHeight=LastDecodeVideoHeight;	
										// Releases the video thread, which waits for this flag
										// before writing the next YUV frame.
										bHaveDisplay=true;
									}
								}									
							}
						}
						else
						{
							Thread.sleep(5);
							continue ;
						}
					}
					else
					{
						Thread.sleep(5);
						continue ;
					}
				}
				else
				{
					Thread.sleep(5);
					continue ;
				}
				// A null result posts nothing and leaves bHaveDisplay false, so the same YUV data
				// is converted again on the next pass.
				if(tmpFrameInfor!=null)
				{
					VideoWidth=tmpFrameInfor.VideoWidth;
					VideoHeight=tmpFrameInfor.VideoHeight;
					DecodeLength=tmpFrameInfor.DecodeLength;					
					Message msg = DisplayHandler.obtainMessage();
					msg.arg1 = VideoWidth;
					msg.arg2 = VideoHeight;
					DisplayHandler.sendMessage(msg);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Polls every 2 ms. While the player state is 1, it takes audio frames, creates the AudioTrack
	 * on the first one, decodes each frame to PCM and writes it. A null frame leaves the inner
	 * loop and returns to polling.
	 */
	void AudioDecode()
	{

		while (ThreadisTrue) {
			
			TSourceFrame mFrame = null;

			try {
				Thread.sleep(2);
				
				if (!ThreadisTrue)
					return ;					
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			while (ThreadisTrue && playercore.GetPlayerState() == 1) {
				
				if (!ThreadisTrue)
					return ;

				try {
					if (playercore.IsPausing) {
						Thread.sleep(20);
						continue;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				StartTime = System.currentTimeMillis();
				try{
					// Running out of memory here ends the inner loop; the outer loop resumes
					// polling.
					mFrame = playercore.GetNextAudioFrame();
				}
				catch(OutOfMemoryError e)
				{			
					Log.e("OutOfMemoryError","AudioDecode OutOfMemoryError.........");
					mFrame=null;
					break;
				}
				
					if (mFrame != null) {														
						try {
							// The minimum track buffer is computed once per session, since Stop
							// sets firstaudio back to true. An error value is only logged.
							if (firstaudio) {
								
								iMinBufSize = AudioTrack.getMinBufferSize(playercore.PlayerSamplingRate,AudioFormat.CHANNEL_CONFIGURATION_MONO,AudioFormat.ENCODING_PCM_16BIT);
								
								if (iMinBufSize == AudioTrack.ERROR_BAD_VALUE
										|| iMinBufSize == AudioTrack.ERROR)
									Log.e("AudioTrack",
											"AudioTrack error----------------------------->iMinBufSize:"
													+ iMinBufSize);
								Thread.sleep(50);
								firstaudio = false;
							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						
						// EncodeType 11, 12, 13, 15 and 16 map to audiotype 2, 0, 1, 3 and 4. Any
						// other type leaves audiotype as the previous frame or the player core
						// left it.
						if(mFrame.EncodeType == 11)
						{
							playercore.audiotype = 2;
						}
						
						if (mFrame.EncodeType == 12) { 
							playercore.audiotype = 0; 
						} 
						else if (mFrame.EncodeType == 13) { 
							playercore.audiotype = 1; 
						}
						else if(mFrame.EncodeType == 15)
						{
							playercore.audiotype = 3;
						}
						else if(mFrame.EncodeType == 16)
						{
							playercore.audiotype = 4;
						}
						
						// The track is created once, from the first frame's audiotype: 16000 Hz
						// for audiotype 1, PlayerSamplingRate otherwise. If creation runs out of
						// memory, the frame is skipped and creation is tried again on the next
						// frame.
						if (audioTrack == null)
						{
							if(playercore.audiotype == 1)
							{
								audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,16000,
										AudioFormat.CHANNEL_CONFIGURATION_MONO,AudioFormat.ENCODING_PCM_16BIT,iMinBufSize,AudioTrack.MODE_STREAM);
								
								Log.e("AudioTrack","AudioTrack: PlayerSamplingRate=16000");
							}
							else
							{
								try{
									audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,playercore.PlayerSamplingRate,
											AudioFormat.CHANNEL_CONFIGURATION_MONO,AudioFormat.ENCODING_PCM_16BIT,iMinBufSize,AudioTrack.MODE_STREAM);
								}
								catch(OutOfMemoryError e)
								{
									Log.d("AudioDecode ","new AudioTrack OutOfMemoryError.........");
									e.printStackTrace();
									continue;
								}
							}
							if(audioTrack != null)
								audioTrack.play();	
						}				

						// voicePause stops the track, and clearing it restarts the track on the
						// next frame.
						if (playercore.voicePause){
							if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
								audioTrack.stop();  //停止播放
						} else {
							if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED)//判断是否处于停止播放的状态
								audioTrack.play(); //这里在恢复播放
						}				
						if (mFrame == null)
							continue;
						
						try{
							// The decoder reads a clone of the frame data, limited to iLen bytes,
							// with the position at 0.
							ByteBuffer pInBuffer = ByteBuffer.wrap(mFrame.iData.clone(),0,mFrame.iLen);
							pInBuffer.position(0);
							int Pcmsize = 0;
							ByteBuffer pOutBuffer = pPcmBuffer;
							// While voice is paused, each frame is taken and thrown away after a
							// 10 ms sleep, so the queue keeps draining.
							if (playercore.voicePause) {
								try {
									Thread.sleep(10);
									continue;
								} catch (Exception e) {
									e.printStackTrace();
									continue;
								}
							}
						
					
						// Decoders are created lazily, one per audiotype, and all write into
						// pPcmBuffer, returning the PCM byte count.
						if(playercore.audiotype == 0){
							if(amrnb_dec==null)
								amrnb_dec=new amrnbdec();
							Pcmsize=amrnb_dec.DecodeOneFrame(pInBuffer,pPcmBuffer);
						}
						else if(playercore.audiotype == 1)
						{
							if(amrwb_dec == null)
								amrwb_dec = new amrwbdec();
							Pcmsize = amrwb_dec.DecodeOneFrame(pInBuffer,pPcmBuffer);
						}
						else if(playercore.audiotype == 2)
						{
							if (playercore.GetOpenLog()) {
								Log.w("g711a", "audio is g711a");
							}
							if(g711a_dec == null)
								g711a_dec = new g711adec();
							synchronized(g711a_dec)
							{
								Pcmsize = g711a_dec.DecodeOneFrame(pInBuffer,pPcmBuffer);							
							}
						}				
						else if(playercore.audiotype == 3)
						{
							if (playercore.GetOpenLog()) {
								Log.w("adpcm", "audio is adpcm");
							}
							if(adpcm_dec == null)
								adpcm_dec = new adpcmdec();
							synchronized(adpcm_dec)
							{
								Pcmsize = adpcm_dec.DecodeOneFrame(pInBuffer,pPcmBuffer);								
							}
							
							int endtime=(int)System.currentTimeMillis();
						}
						else if(playercore.audiotype == 4)
						{
							if (playercore.GetOpenLog()) 
								Log.w("adpcmdj", "audio is adpcmdj");
							
							if(junjiadpcm_dec == null)
								junjiadpcm_dec = new junjiadpcmdec();
							synchronized(junjiadpcm_dec)
							{
								Pcmsize = junjiadpcm_dec.DecodeOneFrame(pInBuffer,pPcmBuffer);
							}
							
							int endtime=(int)System.currentTimeMillis();
						}
						else
						{
							if (playercore.GetOpenLog()) {
								Log.w("adpcm", "audio is pcm");
							}
							// Any other audiotype is treated as raw PCM: the frame's own array
							// becomes the output, and its length is iLen.
							Pcmsize=mFrame.iLen;
							pOutBuffer = ByteBuffer.wrap(mFrame.iData,0,mFrame.iLen);
						}
						
						if(playercore.GetOpenLog())
							Log.d("AudioDecode", "mPacket_au left "+playercore.GetAudioFrameLeft()+" Pcmsize is:"+Pcmsize);						
						if (pOutBuffer != null)
							pOutBuffer.position(0);
						// A negative size, or one beyond the buffer's limit, becomes 0, so the get
						// and write below stay in bounds; a result of 60000 against the 57600-byte
						// buffer writes nothing.
						if (Pcmsize < 0 || Pcmsize > pOutBuffer.limit())
							Pcmsize = 0;
						byte[] pcmData = new byte[Pcmsize];
						pOutBuffer.get(pcmData,0,Pcmsize);
						if(audioTrack!=null)
						{
							// In duplex mode every frame is played. In simplex mode playback is
							// muted while IsPPTaudio is true, that is, while the mic is being
							// sent.
							if(playercore.DoublePPT)//双工
							{
								audioTrack.write(pcmData,0, Pcmsize);//播放即可											
							}
							else//单工
							{		
								if(playercore.IsPPTaudio==false)	//非说话播放
								{
									audioTrack.write(pcmData,0, Pcmsize);//播放即可
								}
							}
					
							//pcm即时录制						
							timeindex = mFrame.iPTS;
							int leftaudioframe=playercore.GetAudioFrameLeft();
							if(playercore.GetOpenLog())
								Log.w("Audio Decode","Audio left:"+leftaudioframe);
							// An empty result counts as a decode failure. Decoders for audiotype
							// 0, 1 and 2 are replaced with fresh instances, the AMR ones after
							// Cleanup; audiotype 3 and 4 keep theirs.
							if(Pcmsize<=0)
							{
								if(playercore.audiotype == 0)
								{
									if(amrnb_dec != null)
									{
										synchronized(amrnb_dec)
										{
											amrnb_dec.Cleanup();
											amrnb_dec=null;
										}
									}
									amrnb_dec=new amrnbdec();
								}
								else if(playercore.audiotype == 1)
								{									
									if(amrwb_dec != null)
									{
										synchronized(amrwb_dec)
										{
											amrwb_dec.Cleanup();
											amrwb_dec=null;
										}
									}
									amrwb_dec=new amrwbdec();
								}
								else if(playercore.audiotype == 2)
								{
									//g711a解码失败一次直接释放，分配内存
									g711a_dec=null;
									g711a_dec=new g711adec();
								}
								Log.d("Audiodecode statu","Audiodecode fail.........");							
							}						
						}
						else
						{
							// With no track, the method returns, and the audio thread sets its
							// exit flag.
							return;
						}
						}
						catch (OutOfMemoryError e) {
							mFrame = null;
							Log.d("AudioDecode ","AudioDecode OutOfMemoryError.........");
						}
						mFrame = null;
					}
					else
					{
						break;
					}
			}
		}		
	  return;
	}
	
	/**
	 * Takes video frames from the player core and, for each frame, detects JPEG data, records to
	 * MP4, decodes, resizes buffers as needed, produces RGB or YUV, posts the frame for display
	 * and paces by PlayModel. It returns when ThreadisTrue clears, after posting to myhandler, or
	 * when a decoder fails to initialise.
	 */
	synchronized void  VideoDecode()
	{	
		CurrentPlayTime=0;
		int  decodeindex = 0;
		long decodetimeaverage = 0;
		int displayindex=0;
		long displayalltime=0;
		
		TSourceFrame mFrame = null;
		long videoStarTime = 0;
		long videoTempTime = 0;
		long AllFrameRate=0;
		
		long videoDecodeStarTime = 0;
		videoDecodeStarTime =System.currentTimeMillis();	
		int onSecondFrame=0;
		long onSecondTimeMiles=0;
		
		int ret=0;
		
     	boolean bmjpgfirst=true;
     	
     	// Stays false until the first frame has been decoded and shown.
     	playercore.isHaveVideodata = false;
     	
	while (true) {
			try{
			if (!ThreadisTrue){
				// Posting to myhandler on stop lets it clear the view and recycle bm when
				// bCleanLastView is set.
				myhandler.sendMessage(myhandler.obtainMessage());
				return ;
			}
			// Snapshot requests are served on each pass before the pause check, so they work while
			// paused.
			isSnap();			
			
			if (playercore.IsPausing) {
					Thread.sleep(20);
					continue;
				}				
			int leftvideo=playercore.GetVideoFrameLeft();

			//实时模式下积压过多时丢帧，直到取到I帧
			if(leftvideo > 120 && playercore.GetPlayModel()==0){
				while(leftvideo>0){
					leftvideo=playercore.GetVideoFrameLeft();
					mFrame = playercore.GetNextVideoFrame();
					if(mFrame==null||mFrame.Framekind==1) break;
					
					if(playercore.GetIsSnapVideo()){
						// Before a recording starts, the first up to 1024 bytes are scanned for a
						// 00 00 01 start code. A following byte whose low 5 bits are 5 or 7 (IDR
						// slice or SPS in H.264) or 0 marks the frame Framekind 1, so the MP4
						// starts on such a frame.
						if(mp4make==null){
							mFrame.Framekind=0;
							short index =1024;
							if(mFrame.iLen<index)
							index =(short) mFrame.iLen;
							for(int i=0;i<index-4;i++) {								
								if((mFrame.iData[i+1] == 0)&&(mFrame.iData[i+2]== 0)&&(mFrame.iData[i+3]== 1)) {
									int flag=mFrame.iData[i+4]&0x1f;
									if(flag==5 || flag==7 ||flag==0){
										mFrame.Framekind=1;
										if (playercore.GetOpenLog())
										Log.d("假设不是I帧","证明是I帧");
										break;
									}
								}
							}
							
						}		
						if(mp4make==null && mFrame.Framekind==1){
							mp4make=new MP4make();
							mp4make.initMP4Writer();										
						}
						if(mp4make!=null){
							int TempFrameRate=playercore.FrameRate;
							if(TempFrameRate<1) TempFrameRate=5;
							
							mp4make.writevideoframe(mFrame.iData);	
							
							// The recording stops after FrameRate*60*20 frames, about 20 minutes
							// at that rate; at 15 fps that is 18000 frames, and a rate below 1
							// counts as 5, which gives 6000.
							if(mp4make.getMP4FrameSize()>TempFrameRate*60*20){
								Log.w("mp4make.size", "mp4make size is:"+mp4make.getMP4FrameSize() +",超过最大录制时间停止");
								StopVideRecord();
							}
						}
					} else {
							// When recording was switched off elsewhere while the writer still
							// holds frames, the file is written out here.
							if(mp4make!=null && mp4make.getMP4FrameSize()>0)
							{
								Log.w("mp4make.size", "mp4make size is:"+mp4make.getMP4FrameSize() +",检测到录像停止了主动停止");
								StopVideRecord();	
								Thread.sleep(10);
							}
					}
				if(!ThreadisTrue) return ;
				}
			}				
			else
				mFrame = playercore.GetNextVideoFrame();
			if (mFrame == null)
				{
				Thread.sleep(5);
				continue;
				}
			
			// The first frame, the first after a decoder rebuild, and each frame after a type 3
			// frame are tested. The test reads bytes 0 to 9 of iData.
			if(bmjpgfirst || lastvideoencode==3)
			{
				//JFIF头: ff d8 ff e0 kk kk 4a 46 49 46
				if(mFrame.iData[0]==(byte)0xff && mFrame.iData[1]==(byte)0xd8 )	
					if(mFrame.iData[2]==(byte)0xff && mFrame.iData[3]==(byte)0xe0 )
						if(mFrame.iData[6]==(byte)0x4a && mFrame.iData[7]==(byte)0x46  )
							if(mFrame.iData[8]==(byte)0x49 && mFrame.iData[9]==(byte)0x46  )							
							{
								// A frame with a JFIF header is marked type 3, which selects the
								// decoder kind below and keeps the header test running on later
								// frames.
								mFrame.EncodeType=3;	
							}	
				
				bmjpgfirst=false;
			}			
			
			// In PlayModel 2, frames that are not Framekind 1 are only recorded and never decoded,
			// so this mode decodes key frames only.
			if(playercore.GetPlayModel()==2 && mFrame.Framekind!=1)
			{			
				//录像处理
				if(playercore.GetIsSnapVideo()){
					if(mp4make==null){
						mFrame.Framekind=0;
						short index =1024;
						if(mFrame.iLen<index)
						index =(short) mFrame.iLen;
						for(int i=0;i<index-4;i++) {								
							if((mFrame.iData[i+1] == 0)&&(mFrame.iData[i+2]== 0)&&(mFrame.iData[i+3]== 1)) {
								int flag=mFrame.iData[i+4]&0x1f;
								if(flag==5 || flag==7 ||flag==7){
									mFrame.Framekind=1;
									if (playercore.GetOpenLog())
									Log.d("假设不是I帧","证明是I帧");
									break;
								}
							}
						}
						
					}		
					if(mp4make==null && mFrame.Framekind==1){
						mp4make=new MP4make();
						mp4make.initMP4Writer();										
					}
					if(mp4make!=null){
						int TempFrameRate=playercore.FrameRate;
						if(TempFrameRate<1) TempFrameRate=5;
						mp4make.writevideoframe(mFrame.iData);												
						if(mp4make.getMP4FrameSize()>TempFrameRate*60*20){
							Log.w("mp4make.size", "mp4make size is:"+mp4make.getMP4FrameSize() +",超过最大录制时间停止");
							StopVideRecord();
						}
					}
				} else {
						if(mp4make!=null && mp4make.getMP4FrameSize()>0)
						{
							Log.w("mp4make.size", "mp4make size is:"+mp4make.getMP4FrameSize() +",检测到录像停止了主动停止");
							StopVideRecord();	
							Thread.sleep(10);
						}
				}
				continue;
			}
	
			// Counts the bytes of each frame that reaches this step, including frames that fail to
			// decode.
			dataCount +=mFrame.iLen;
			videoStarTime = System.currentTimeMillis();
			
							
			ByteBuffer pInBuffer = ByteBuffer.wrap(mFrame.iData, 0, mFrame.iLen);
			// nParam2 and nParam1 of each frame are copied into PowerLeft and DeviceVersionNo on
			// the player core.
			playercore.PowerLeft=mFrame.nParam2;
			playercore.DeviceVersionNo=mFrame.nParam1;
			pInBuffer.position(0);
			if(pRGBBuffer!=null)
				pRGBBuffer.position(0);
			int DecodeLength = 0;	

			VideoFrameInfor tmpFrameInfor = null;					
			if(myH264Decode!=null)
			{
				// A change of EncodeType destroys the decoder and builds a new one, where type 2
				// is initialised as 3. bmjpgfirst is set so that the next frame goes through the
				// JFIF header test again.
				if(mFrame.EncodeType!=lastvideoencode )
				{
					if(myH264Decode!=null)
					{
						synchronized(myH264Decode)
						{
							if(myH264Decode!=null)
							{
								myH264Decode.destroy();
							}				
							myH264Decode = null;
							System.gc();
							myH264Decode=new LysH264Decode();
							myH264Decode.initEx(mFrame.EncodeType==2?3:mFrame.EncodeType);
							bmjpgfirst=true;						
						}
					}
				}
			}
			// A decoder is created lazily with initEx 4, 3 (for type 2 or 3), 1 or 0. A return of
			// -1 breaks out of the loop and ends the video thread without posting to myhandler.
			lastvideoencode=mFrame.EncodeType;
			if (mFrame.EncodeType==4) {
				if (myH264Decode == null) {						
					myH264Decode = new LysH264Decode();
					ret=myH264Decode.initEx(4);
					if (ret == -1)
						break;
				} 
			}
			else if(mFrame.EncodeType==3 || mFrame.EncodeType==2)
			{		
				if (myH264Decode == null) {						
					myH264Decode = new LysH264Decode();
					ret=myH264Decode.initEx(3);
					if (ret == -1)
						break;
				} 
			}
			else if(mFrame.EncodeType==1)
			{				
				if (myH264Decode == null) {						
					myH264Decode = new LysH264Decode();
					ret=myH264Decode.initEx(1);
					if (ret == -1)
						break;
				}
			}
			else
			{
				if (myH264Decode == null) {						
					myH264Decode = new LysH264Decode();
					ret=myH264Decode.initEx(0);
					if (ret == -1)
						break;
				}
			}			
			
			if (myH264Decode!=null) {
				long iSpan01 = 0;
				long iSpan02 = 0;
				long iSpan03 = 0;
				long iSpan04 = 0;
				

				synchronized(myH264Decode)
				{
					if(playercore.GetOpenLog())
						iSpan01 = System.currentTimeMillis();
						
					// A positive result means a picture is ready to be read out in width, height
					// and pixels.
					ret = myH264Decode.DecodeOneFrameEx(pInBuffer,mFrame.iLen);
					
					if(playercore.GetOpenLog())
						iSpan02 = System.currentTimeMillis();
					
					if (ret > 0) 
					{
						int tmpwidht = myH264Decode.GetPictureWidth();
						int tmpheight = myH264Decode.GetPictureHeight();
						
						// First allocation. YUV takes w*h*3/2 bytes and RGB takes (w+10)*h bytes
						// times 2 or 4; at 640x480 that is 460800 bytes of YUV and 624000 bytes of
						// RGB_565 or 1248000 bytes of RGBA32.
						if (pRGBBuffer == null) 
						{
							 if(RgbHaveOutOfMemory)
							 {
								 RgbOutOfMemoryIndex++;
								 if(RgbOutOfMemoryIndex<10)
								 {
								 	Log.e("RgbOutOfMemoryIndex","RgbOutOfMemoryIndex is "+RgbOutOfMemoryIndex);
								 	// While backing off after a failed allocation, the decoded
								 	// frame is dropped without display.
								 	continue ;
								 }
							 }
							 try{
								LastDecodeVideoWidth = myH264Decode.GetPictureWidth();
								LastDecodeVideoHeight = myH264Decode.GetPictureHeight();
								if(playercore.DisplayMode == 1)
								{
									if (pYuvBuffer == null)
										pYuvBuffer=ByteBuffer.allocate(tmpwidht*tmpheight*3>>1);//此BUFF为YUV格式的BUFF长度
									pRGBBuffer = ByteBuffer.allocate((tmpwidht+10) * tmpheight<<1);
								}
								else
								{
									if(playercore.FMT_RGB == H264DecodeInterface.FMT_RGBA32)
										pRGBBuffer = ByteBuffer.allocate((tmpwidht+10) * tmpheight<<2);
									else
										pRGBBuffer = ByteBuffer.allocate((tmpwidht+10) * tmpheight<<1);
								}
							 }
							 catch(OutOfMemoryError e)
					         {
								Log.e("OutOfMemoryError","pRGBBuffer OutOfMemoryError.........");
								RgbHaveOutOfMemory=true;
								try
								{
									StopPlayerCore();
									RealeaseGC();
								}
								catch(Exception e1)
			            		{
	                            	e1.printStackTrace();
	                            }
			                   	e.printStackTrace();				                   	
			                   	continue;
					         }
							 RgbOutOfMemoryIndex=0;
							 RgbHaveOutOfMemory=false;
						}	
						else
						{
							//尺寸异常则重新创建
							if ((LastDecodeVideoWidth != tmpwidht)	|| (LastDecodeVideoHeight != tmpheight)) 
							{
	
								try
						        {
									if(LastDecodeVideoWidth*LastDecodeVideoHeight<tmpwidht*tmpheight)
									{										
										// Locks the old buffer so the replacement waits for any
										// copy the display handler is making from it.
										synchronized(pRGBBuffer)
										{
											pRGBBuffer=null;											
											pYuvBuffer=null;	
											System.gc();
											
											if(playercore.DisplayMode == 1)
											{
												pYuvBuffer=ByteBuffer.allocate(tmpwidht*tmpheight*3>>1);//此BUFF为YUV格式的BUFF长度
												pRGBBuffer = ByteBuffer.allocate((tmpwidht+10) * tmpheight<<1);

											}
											else
											{
												if(playercore.FMT_RGB == H264DecodeInterface.FMT_RGBA32)
													pRGBBuffer = ByteBuffer.allocate((tmpwidht+10) * tmpheight<<2);
												else
													pRGBBuffer = ByteBuffer.allocate((tmpwidht+10) * tmpheight<<1);
											}
										}
								   	}
						       }
						       catch(OutOfMemoryError e)
						       {
						           Log.e("OutOfMemoryError","pRGBBuffer OutOfMemoryError.........");
									
									try
									{										
										RealeaseGC();								
									}
									catch(Exception e1)
			            			{
	                            		e1.printStackTrace();
	                            	}
			                   		e.printStackTrace();					           
						       }
								LastDecodeVideoWidth = tmpwidht;
								LastDecodeVideoHeight = tmpheight;
								
								//尺寸变化时，重新初始化解码库
								if(myH264Decode!=null)
								{
									synchronized(myH264Decode)
									{
										if(myH264Decode!=null)
										{
											myH264Decode.destroy();
										}				
										myH264Decode = null;
										System.gc();
										myH264Decode = new LysH264Decode();
										myH264Decode.initEx(lastvideoencode==2?3:lastvideoencode);
									}
								}															
								// After reinitialising, the same frame is fed to the fresh decoder
								// and to a running recording, and the loop moves on without
								// converting or displaying it. The picture only appears from the
								// next decoded frame.
								myH264Decode.DecodeOneFrameEx(pInBuffer,mFrame.iLen);
								if(playercore.GetIsSnapVideo() && mp4make!=null)
									mp4make.writevideoframe(mFrame.iData);
								continue;
							}
						}
						
						if(playercore.GetOpenLog())
							iSpan03 = System.currentTimeMillis();
						if(playercore.DisplayMode == 1)
						{
							// In DisplayMode 1, waits until the conversion thread has taken the
							// previous YUV frame, or stops waiting if playback ends or that thread
							// exits, before pYuvBuffer is overwritten.
							while(bHaveDisplay==false && ThreadisTrue && !Yuv2RgbThreadisExit)
								Thread.sleep(2);
							if (pYuvBuffer != null) 
								tmpFrameInfor = myH264Decode.GetYuv(pYuvBuffer);//此BUFF为YUV格式的BUFF数据				
						}
						else
							tmpFrameInfor = myH264Decode.Yuv2Rgb(pRGBBuffer, playercore.FMT_RGB);
						
						// False marks a new frame as ready; only the conversion thread sets it
						// back to true.
						bHaveDisplay=false;
							
						if(playercore.GetOpenLog())
						{
							iSpan04 = System.currentTimeMillis();
							
							long decost=iSpan02-iSpan01;
							long yuvcost=iSpan04-iSpan03;
							long allcost=decost+yuvcost;							
							
							if(playercore.DisplayMode == 1)
							Log.w("DisplayThread","Decode cost:"+decost+" GetYuv cost:"+yuvcost+" all cost:"+allcost+" VideoLeft:"+playercore.GetVideoFrameLeft());
						 	else
						 	Log.w("DisplayThread","Decode cost:"+decost+" Yuv2Rgb cost:"+yuvcost+" all cost:"+allcost+" VideoLeft:"+playercore.GetVideoFrameLeft());							
						}
					} 
					else 
					{
						Log.w("DisplayThread", "Decode fail....");
					}
				}//synchronized(myH264Decode)

				// Recording after decoding uses the same key-frame gating, frame cap and stop
				// detection as above.
				if(playercore.GetIsSnapVideo()){
					if(mp4make==null){
						mFrame.Framekind=0;
						short index =1024;
						if(mFrame.iLen<index)
						index =(short) mFrame.iLen;
						for(int i=0;i<index-4;i++) {								
							if((mFrame.iData[i+1] == 0)&&(mFrame.iData[i+2]== 0)&&(mFrame.iData[i+3]== 1)) {
								int flag=mFrame.iData[i+4]&0x1f;
								if(flag==5 || flag==7 ||flag==0){
									mFrame.Framekind=1;
									if (playercore.GetOpenLog())
									Log.d("假设不是I帧","证明是I帧");
									break;
								}
							}
						}
						
					}		
					if(mp4make==null && mFrame.Framekind==1){
						mp4make=new MP4make();
						mp4make.initMP4Writer();										
					}
					if(mp4make!=null){
						int TempFrameRate=playercore.FrameRate;
						if(TempFrameRate<1) TempFrameRate=5;
						
						mp4make.writevideoframe(mFrame.iData);	
						
						if(mp4make.getMP4FrameSize()>TempFrameRate*60*20){
							Log.w("mp4make.size", "mp4make size is:"+mp4make.getMP4FrameSize() +",超过最大录制时间停止");
							StopVideRecord();
						}
					}
				} else {
						if(mp4make!=null && mp4make.getMP4FrameSize()>0)
						{
							Log.w("mp4make.size", "mp4make size is:"+mp4make.getMP4FrameSize() +",检测到录像停止了主动停止");
							StopVideRecord();	
							Thread.sleep(10);
						}
				}

				// In DisplayMode 0 a failed conversion zeroes the size and DecodeLength, which
				// leads to the decode-fail log and no display message.
				if(playercore.DisplayMode==0){
					if(tmpFrameInfor!=null)
					{
						VideoWidth=tmpFrameInfor.VideoWidth;
						VideoHeight=tmpFrameInfor.VideoHeight;
						DecodeLength=tmpFrameInfor.DecodeLength;
					}
					else
					{
						VideoWidth=0;
						VideoHeight=0;
						DecodeLength=0;
					}
				}
						
			}
			
         // While the view is not visible, decoding goes on but display, time tracking and pacing
         // are skipped, with a 20 ms sleep per frame.
         if(mImageView.getVisibility() != View.VISIBLE){
     		    Thread.sleep(20);
				Log.e("mImageView", "mImageView.getVisibility() == View.GONE");
				continue;
         }
	
							
		// 设置当前播放的时间
		if (mFrame.dwPlayPos > 0)
			CurrentPlayTime = mFrame.dwPlayPos;
		else
			CurrentPlayTime = mFrame.iPTS;
		if (mFrame.iPTS != 0)
			CurrentTime = mFrame.iPTS;
		
		// iFrameFlag 1 sets the play time to the file's total time.
		if(mFrame.iFrameFlag==1)
		{
			CurrentPlayTime=playercore.GetFileAllTime_Int();
			Log.d("total and current", "GetFileAllTime_Int:"+CurrentPlayTime+",因播放完或错误导致停止");
		}
		
		// In DisplayMode 1 the conversion thread posts the pictures, so the frame is counted as
		// decoded here.
		if(playercore.DisplayMode == 1)
			DecodeLength=1;
		
		if (DecodeLength > 0)
		{
			// The video thread posts the display itself only in DisplayMode 0, or for type 3
			// frames.
			if((playercore.DisplayMode == 0)||(mFrame.EncodeType==3))
			{
				if((mImageView!=null))
				{
					if (mImageView.getVisibility() != View.GONE)
					{
							if(playercore.GetOpenLog())
								Log.w("发送贴图事件","");							
							
							Message msg = DisplayHandler.obtainMessage();
							msg.arg1 = VideoWidth;
							msg.arg2 = VideoHeight;	
							DisplayHandler.sendMessage(msg);
					}
				}							
			}							
			
			decodeindex++;
		    decodetimeaverage+=System.currentTimeMillis()-videoStarTime;
			int leftvideoframe=playercore.GetVideoFrameLeft();
			if(decodeindex<1)
				Log.w("Decode", "decodeindex:"+decodeindex+"cost time:"+decodetimeaverage/decodeindex+" "+VideoWidth+" X "+VideoHeight+"FPS:"+playercore.FrameRate+"left:"+leftvideoframe);
			else 
				if(playercore.GetOpenLog())
					Log.w("Decode", "decodeindex:"+decodeindex+"cost time:"+decodetimeaverage/decodeindex+" "+VideoWidth+" X "+VideoHeight+"FPS:"+playercore.FrameRate+"left:"+leftvideoframe);

			if(playercore.GetPlayModel()==0)
			{
				if(playercore.GetOpenLog())
					Log.w("Decode", "实时模式");
				Thread.sleep(0);
				// The reported rate is frames decoded times 1000 over the milliseconds since the
				// thread started: 300 frames in 20000 ms give 15.
				playercore.FrameRate=(int)(1000*decodeindex/(System.currentTimeMillis()-videoDecodeStarTime));				
			}				
			else if(playercore.GetPlayModel()==1)
			{		

				if(playercore.PtzControling){
					if(playercore.GetOpenLog())
						Log.w("Decode", "云台控制模式");
					Thread.sleep(10);
					playercore.FrameRate=(int)(1000*decodeindex/(System.currentTimeMillis()-videoDecodeStarTime));	
				}		
				else{
					if(playercore.GetOpenLog())
						Log.w("Decode", "流畅模式");
				// Smooth mode steers the target by queue depth. With more than 1.5 times FrameRate
				// frames queued, the rate rises by one up to 30; with fewer, it falls by one down
				// to 3. At 10 fps with 20 queued, the rate becomes 11 and the period becomes 90
				// ms.
				int m_dwShouldSpanMS=GetFrameTime(100, FrameRate);//一帧的周期(毫秒)
				
				if(leftvideoframe>FrameRate*1.5)					
				{
					FrameRate++;
					if(FrameRate>30)
					FrameRate=30;
				}
				else if(leftvideoframe<FrameRate*1.5)
				{
					FrameRate--;
					if(FrameRate<3)
					FrameRate=3;
				}
				
				m_dwShouldSpanMS=GetFrameTime(100, FrameRate);
				
				// The reported rate is the mean of the per-frame targets, each capped at 26.
				if(FrameRate>26)
					AllFrameRate+=26;
				else
					AllFrameRate+=FrameRate;
				playercore.FrameRate=(int)(AllFrameRate/decodeindex);
				
				int iSpan = (int)(System.currentTimeMillis() - videoStarTime);// 本次解码耗时				
				// The sleep fills the rest of the frame period after this frame's own work: a 90
				// ms period with 30 ms spent sleeps 60 ms, and an overrun sleeps 0.
				int iShoud = m_dwShouldSpanMS - iSpan;
				// This floor of 4 is applied after the period is computed, so it only affects the
				// next frame's starting rate.
				if (FrameRate < 4)
				FrameRate = 4;
				if (iShoud <= 0)
				iShoud = 0;
				Thread.sleep(iShoud);
				}
			}
			else if(playercore.GetPlayModel()==2)
				{
					if(playercore.GetOpenLog())
						Log.w("Decode", "省电模式");
					Thread.sleep(10);
					playercore.FrameRate=(int)(1000*decodeindex/(System.currentTimeMillis()-videoDecodeStarTime));	
				}
			
			// Counts frames shown in the current one-second window and publishes the count when
			// the window closes.
			onSecondFrame++;
			if (onSecondTimeMiles == 0)
				onSecondTimeMiles = System.currentTimeMillis();
			else
				if (System.currentTimeMillis() - onSecondTimeMiles > 1000) {
					onSecondTimeMiles = System.currentTimeMillis();
					DisplayFrameRate=onSecondFrame;
					onSecondFrame = 0;
				}
			playercore.isHaveVideodata = true;
		} 
		else 
		{
			Log.w("Decode statu", "Decode fail... mFrame.iLen is:"+mFrame.iLen);
		}
		mFrame = null;
		}catch (Exception e1) {
    	e1.printStackTrace();
    	}
	}
}
/**
 * When a snapshot is requested and the view is visible, the current bitmap is saved as a JPEG at
 * quality 80 under ALBUM_PATH, the media scanner is notified and the request is cleared. With no
 * bitmap yet, the request stays pending for the next pass.
 */
void isSnap(){
	if(playercore.GetIsSnapPicture() && mImageView.getVisibility() == View.VISIBLE){
		Log.d("GetIsSnapPicture", "GetIsSnapPicture 截图中");
		// A local copy keeps the bitmap that gets locked and compressed the same, even if the
		// display handler replaces bm meanwhile.
		final Bitmap snapBm = bm;
		if (snapBm == null)
		{
			return;		
		}
		
		try{
			final String JpgFilename;
			BufferedOutputStream bos ;
			Uri data;
			Intent intent;
			Uri uri;
			File dirFile = new File(playercore.ALBUM_PATH);    
	        if(!dirFile.exists()){    
	            dirFile.mkdirs();    
	        } 	
	        
			// A PictureName shorter than 2 characters gives a name of FilenamePrefix plus a
			// millisecond timestamp; otherwise PictureName is used as the file name.
			if(playercore.PictureName.length()<2) {
		        Date currentTime = new Date();
		        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
				String dateString = formatter.format(currentTime);
				String Prefix = playercore.FilenamePrefix;
				JpgFilename = playercore.ALBUM_PATH+Prefix+dateString+".jpeg";
				File myCaptureFile = new File(JpgFilename);
				if (!myCaptureFile.exists())
					myCaptureFile.createNewFile();
				// The stream is closed in finally even if compress throws; a RuntimeException from
				// compress is caught below, and the request is cleared there as well.
				bos = new BufferedOutputStream(new FileOutputStream( myCaptureFile));
				try {
					synchronized(snapBm)
					{
						snapBm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
					}
					bos.flush();
				} finally {
					bos.close();
				}
				
				// Two scan broadcasts are sent for the same file, one built with Uri.fromFile and
				// one from a file: URI string.
				intent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				 uri = Uri.fromFile(myCaptureFile);
				intent.setData(uri);
				if(playercore.mContext!=null)
				{
							playercore.mContext.sendBroadcast(intent);
				}
				if(playercore.mContext!=null){
					data =Uri .parse("file://"+JpgFilename);
					playercore.mContext.sendBroadcast( new  Intent(  
						         Intent.ACTION_MEDIA_SCANNER_SCAN_FILE , data ));
				}

			} else {
		
			 JpgFilename = playercore.ALBUM_PATH+playercore.PictureName;
			 File myCaptureFile=new File( JpgFilename);
			if (!myCaptureFile.exists()) {
				myCaptureFile.createNewFile();			}
				
			 bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
			try {
				synchronized(snapBm)
				{
					snapBm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				}
				bos.flush();
			} finally {
				bos.close();
			}
			
			
			 intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			 uri = Uri.fromFile(myCaptureFile);
			intent.setData(uri);
			if(playercore.mContext!=null)
			{
				playercore.mContext.sendBroadcast(intent);
			}
			if(playercore.mContext!=null){
				data =Uri .parse("file://"+JpgFilename);
				playercore.mContext.sendBroadcast( new  Intent(  
					         Intent.ACTION_MEDIA_SCANNER_SCAN_FILE , data ));
			}
			}
				// The request is cleared after a write or a failure, so each request is
				// handled only once.
				playercore.SetSnapPicture(false);
		}catch (FileNotFoundException e) {
			playercore.SetSnapPicture(false);
			e.printStackTrace();
		} catch (IOException e) {
			playercore.SetSnapPicture(false);
			e.printStackTrace();
		} catch (RuntimeException e) {
			playercore.SetSnapPicture(false);
			e.printStackTrace();
		}
	}
}

	/**
	 * Created along with this object, so it runs on the Looper of the constructing thread. It
	 * clears the view and recycles bm only when bCleanLastView is set.
	 */
	final Handler myhandler = new Handler() 
	{    
		public void handleMessage(Message msg) 
		{      
			if(playercore.bCleanLastView==false) return;
			if(mImageView!=null )
			{ 
				mImageView.setImageBitmap(null);		
			}
			if(mImageView!=null )
			{
				mImageView.postInvalidate();
			}
			if(bm!=null)
			{
				synchronized(bm)
				{
					if(bm.isRecycled()==false)
					{
						bm.recycle(); 
						bm=null;	
					}
				}
			}			
			super.handleMessage(msg);    
		}
	};
   /**
    * Byte total of video frames that reached the decode step since the last Play or setDataCount.
    */
   public long getDataCount() {
        return dataCount;
    }
    
    public void setDataCount(long dataCount) {
        this.dataCount = dataCount;
    }
	/**
	 * The order matters: the run flag is cleared and each thread's exit is awaited, polling every
	 * 30 ms, before the decoders, track and buffers are released, so nothing is freed while a
	 * thread still uses it. Pending recording and mic capture are then finished.
	 */
	public void Stop() throws InterruptedException {

		ThreadisTrue = false;
		
		CurrentPlayTime=0;
		FrameRate=9;
		firstaudio=true;
		DisplayFrameRate=0;
		
		try {
			while (!VideoThreadisExit) 
			{
				Thread.sleep(30);
			}
			while (!AudioThreadisExit) 
			{
				Thread.sleep(30);
			}
			while (!Yuv2RgbThreadisExit) 
			{
				Thread.sleep(30);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		RgbOutOfMemoryIndex=0;
		RgbHaveOutOfMemory=false;		
		
		if(myH264Decode!=null)
		{
			myH264Decode.destroy();
			myH264Decode=null;
		}
		if(myJpgDecode!=null)
		{
			myJpgDecode.Cleanup();
			myJpgDecode=null;			
		}					

		if (amrnb_dec != null)
		{		
			synchronized (amrnb_dec) 
			{
				if (amrnb_dec != null) 
				{
					amrnb_dec.Cleanup();
					amrnb_dec = null;
				}			
			}
		}
		if (amrwb_dec != null)
		{
			synchronized(amrwb_dec)
			{
				amrwb_dec.Cleanup();
				amrwb_dec = null;	
			}
		}		
		
		if (audioTrack != null) 
		{				
			// The track is stopped and released under its own lock, then dropped, so the next Play
			// or first audio frame builds a new one.
			synchronized (audioTrack) {
				audioTrack.stop();
				audioTrack.release();
				audioTrack = null;
			}
		}
		
		// Writes out any video recorded so far before the buffers are dropped.
		StopVideRecord();
		
		StopRecordAudio();
		
		bHaveDisplay=true;
		
		pYuvBuffer=null;
		pRGBBuffer=null;
		mp4Thread=null;
	
		IsgetfirstTimeindex = true;
		FirstTimeindex  = 0;
		
		RealeaseGC();
	}
	
	public int GetCurrentPlayTime()
	{
		return CurrentPlayTime;
	}
	
	public void SetCurrentPlayTime(int TempCurrentPlayTime)
	{
		CurrentPlayTime=TempCurrentPlayTime;
	}	
	
	public int getCurrentTime()
	{
		return CurrentTime;
	}
	
	public void setCurrentTime(int currentTime)
	{
		CurrentTime=currentTime;
	}
	
	/**
	 * Returns the frame period in milliseconds scaled by iRate/100; GetFrameTime(100, 15) is
	 * 100000/15 = 6666, then 6666/100 = 66. A FrameRate of 0 would divide by zero, and the pacing
	 * code keeps it at 3 or more.
	 */
	public int GetFrameTime(int iRate, int FrameRate) 
	{
		return (1000 * iRate / FrameRate) / 100;
	}
	
	public int GetPlayFrameRate()
	{
		return DisplayFrameRate;
	}
	
	public int GetFrameHeight()
	{
		return VideoHeight;
	}
	
	public int GetFrameWidth()
	{
		return VideoWidth;
	}
	
	/**
	 * Clears the recording request first so the decode loop stops feeding frames, then writes the
	 * MP4 as VIDEO_PATH, FilenamePrefix and a millisecond timestamp, drops the writer and notifies
	 * the media scanner. A writer with no frames is left in place and no file is written.
	 */
	public void StopVideRecord()
	{
		try
		{
			playercore.SetSnapVideo(false);
			if(mp4make==null) return;
			Log.d("SaveVideRecord ",""+mp4make.getMP4FrameSize());
			if(mp4make.getMP4FrameSize()<=0) return;
				File dirFile = new File(playercore.VIDEO_PATH);   
			    if(!dirFile.exists()){    
			        dirFile.mkdirs();    
			    }    
			    Date currentTime = new Date();
			    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
				String dateString = formatter.format(currentTime);  
				final String VideoFilename = playercore.VIDEO_PATH+playercore.FilenamePrefix+dateString+".mp4";
		
			 if(mp4make!=null)
				{
				if(mp4make.getMP4FrameSize()<=0) return;
				mp4make.WriteMP4(VideoFilename);
				mp4make=null;
				}
			
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			 Uri   uri =   Uri.fromFile(new   File(VideoFilename));  
		    intent.setData(uri);
		    if(playercore.mContext!=null)
		    {
		    	playercore.mContext.sendBroadcast(intent);
		    }
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Captures mic audio while IsPPTaudio and ThreadisTrue hold. Each pass reads up to
	 * RecordVocSize bytes into a 3200-byte array, processes only positive even lengths (whole
	 * 16-bit samples) and sleeps 10 ms. audioppttype 1 encodes with the g711a coder, 4 with the
	 * junjiadpcm coder, and any other value sends raw PCM with flag 0.
	 */
	public void ThreadRecordAudio()//录音线程
	{
		AudioRecord recorder = null;
		try {
		    int bufferSize = AudioRecord.getMinBufferSize(playercore.RecordSamplingRate, //录制时用到的采样频率
		            AudioFormat.CHANNEL_CONFIGURATION_MONO, //单声道
		            AudioFormat.ENCODING_PCM_16BIT); //每个采样点16bit
		    Log.e("","录音缓冲区大小"+bufferSize);
		    // The capture buffer is ten times the platform minimum, leaving room for the 10 ms
		    // sleep between reads.
		    recorder = new AudioRecord(MediaRecorder.AudioSource.MIC//从麦克风采集的音源
		    		, playercore.RecordSamplingRate//录制时用到的采样频率
		            , AudioFormat.CHANNEL_CONFIGURATION_MONO
		            , AudioFormat.ENCODING_PCM_16BIT
		            , bufferSize*10);
			recorder.startRecording();
			int length=0;
			byte[] readBuffer = new byte[3200];
			
			ByteBuffer pInBuffer;
			PPTisover=false;
			int G711asize = 0;
			int readindex=0;			
			while (playercore.IsPPTaudio && ThreadisTrue)
			{
				
				if(playercore.audioppttype == 1)
				{
					length=recorder.read(readBuffer, 0, playercore.RecordVocSize);					
					
					if(length > 0 && length%2==0 )
					{
						Log.w("录音","录音数据 长度是："+length);
						
						pInBuffer = ByteBuffer.wrap(readBuffer, 0, length);
						pInBuffer.position(0);
						if(g711a_dec==null)
							g711a_dec=new g711adec();	
						
						G711asize=g711a_dec.EncodeOneFrame(pInBuffer,pG711aBuffer);
	        			if(playercore.GetOpenLog())
	        				Log.w("录音","压缩后的录音数据 长度是："+G711asize);
	        			
	        			playercore.SendPPTAudio(pG711aBuffer, G711asize,1);
	        			
	        			readindex=0;
					}
				}
				else if(playercore.audioppttype == 4)
				{
						length=recorder.read(readBuffer, 0,playercore.RecordVocSize);
						
						if(length > 0 && length%2==0 )
						{
							pInBuffer = ByteBuffer.wrap(readBuffer, 0, length);
							pInBuffer.position(0);
		                	
							if(junjiadpcm_dec==null)
								junjiadpcm_dec=new junjiadpcmdec();	
							
							synchronized(junjiadpcm_dec)
							{
								G711asize=junjiadpcm_dec.EncodeOneFrame(pInBuffer,pG711aBuffer);
							}
		        			if(playercore.GetOpenLog())
		        				Log.w("录音","压缩后的录音数据 长度是："+G711asize);
		        			
		        			playercore.SendPPTAudio(pG711aBuffer, G711asize,1);
		        			readindex=0;
						}
				}
				else
				{
					length=recorder.read(readBuffer, 0,playercore.RecordVocSize);
					if(length > 0 && length%2==0 )
					{
						pInBuffer = ByteBuffer.wrap(readBuffer, 0, length);
						pInBuffer.position(0);
						if(playercore.GetOpenLog())
							Log.w("录音","压缩后的录音数据 长度是："+length);
	        			
	        			playercore.SendPPTAudio(pInBuffer, length,0);
					}
				}
				Thread.sleep(10);
			}
			recorder.stop();
			recorder.release();
			// The recorder is nulled after release so the finally block does not stop or release
			// it a second time.
			recorder = null;
			PPTisover=true;
			playercore.IsPPTaudio=false;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (recorder != null)
			{
				try {
					recorder.stop();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
				recorder.release();
			}
			// On every exit, PPTisover is set back to true and IsPPTaudio to false, which releases
			// StopRecordAudio and allows a new StartRecordAudio.
			PPTisover=true;
			playercore.IsPPTaudio=false;
		}
	}
	/**
	 * Requests a GC on a short-lived thread and returns at once.
	 */
	public void RealeaseGC()
	{
		Thread ThreadRealeaseGC = new Thread(new Runnable() {
		public synchronized void run() {
		try {
			Log.e("ThreadRealeaseGC", "ThreadRealeaseGC run");
			System.gc();
			Thread.sleep(100);
			} catch (Exception e) {
			e.printStackTrace();
			}
		}
		});
		ThreadRealeaseGC.start();
	}
	
	/**
	 * Calls the player core's Stop on its own thread, so the display handler and decode thread
	 * that call this do not wait for it.
	 */
	public void StopPlayerCore()
	{
		Thread ThreadStopPlayerCore = new Thread(new Runnable() {
		public synchronized void run() {
		try {
			Log.e("ThreadStopPlayerCore", "ThreadStopPlayerCore run");
			playercore.Stop();
			} catch (Exception e) {
			e.printStackTrace();
			}
		}
		});
		ThreadStopPlayerCore.start();
	}
	
	public void StartRecordAudio()
	{
		// The flag is set before the thread starts, so the capture loop's condition already holds
		// when it begins.
		playercore.IsPPTaudio=true;
		Thread auRecordThreadDecode = new Thread(new Runnable() {
		 public synchronized void run() {
		 			Log.d("auDecoder", "run");
		 			ThreadRecordAudio();
		 	}
		});
		auRecordThreadDecode.setPriority(Thread.NORM_PRIORITY); 
		auRecordThreadDecode.start();
	}
	/**
	 * Clears the talk flag and polls every 20 ms until the capture thread reports it is done; if
	 * no capture ran, PPTisover is already true and this returns at once.
	 */
	public void StopRecordAudio()
	{
		try {
			playercore.IsPPTaudio=false;
			while(PPTisover==false)
			{
				Thread.sleep(20);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Reads up to 10240 bytes from a fixed file under /data and logs the elapsed time. It returns
	 * 0 when the file is empty or on error.
	 */
	public int testMpeg4decode() throws Exception
	{
			int DecodeLength = 0;
			String diskpath = "/data";
			String filename = "test.mp4";
			File h264file = new File(diskpath + "/" + filename);
			InputStream mpg4stream = null;
			ByteBuffer pInBuffer;
			long tmpStartTime = 0;
			try {
				mpg4stream = new FileInputStream(h264file);
				pInBuffer = ByteBuffer.allocate(10240);
				pInBuffer.position(0);
				int datalength = mpg4stream.read(pInBuffer.array(),	pInBuffer.position(), 10240);
				if (datalength <= 0)
				return 0;
				
				pInBuffer.position(0);
				tmpStartTime = System.currentTimeMillis();
				
				Log.d("Decode", "Mpeg4Decode cost time is"+ (System.currentTimeMillis() - tmpStartTime));
			return DecodeLength;
			} catch (Exception e) {
			e.printStackTrace();
			return 0;
			} finally {
				if (mpg4stream != null)
					mpg4stream.close();
			}
	}
	
	/**
	 * Reads a fixed file under /data in 324-byte blocks until the end of the file; every path
	 * returns 0.
	 */
	public int testG711adecode() throws Exception
	{
			int DecodeLength = 0;
			String diskpath = "/data";
			String filename = "g711a.data";
			File audiofile = new File(diskpath + "/" + filename);
			InputStream audiofilestream = null;
			ByteBuffer pInBuffer;
			try {
				audiofilestream = new FileInputStream(audiofile);
				pInBuffer = ByteBuffer.allocate(324);
				pInBuffer.position(0);
				int datalength = audiofilestream.read(pInBuffer.array(),	pInBuffer.position(), 324);
				while(datalength>0)
				{
					pInBuffer.position(0);
					
					
					datalength = audiofilestream.read(pInBuffer.array(),	pInBuffer.position(), 324);
				}
				
			return DecodeLength;
			} catch (Exception e) {
			e.printStackTrace();
			} finally {
				if (audiofilestream != null)
					audiofilestream.close();
			}
			return 0;
	}
}
