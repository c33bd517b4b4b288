/*
 * Runs one playback session against a video source and a decoder that draws into an ImageView.
 * Play picks a source class from the parser type given to the constructor, gives it the connection
 * details set by InitParam, and creates a DecodeDisplay. It then opens the source on a worker
 * thread, and on success posts to a Handler that starts decoding. The source and decoder both get
 * this core, so the queues and flags here are state they share. Isopening blocks a second open
 * until the handler or a failure path clears it, and Stop tears down both parts and empties every
 * queue.
 */
package com.Player.Core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.Player.Source.AllSource;
import com.Player.Source.ArrayQueue;
import com.Player.Source.MEPacketQueue;
import com.Player.Source.OwspSource;
import com.Player.Source.RecordSource;
import com.Player.Source.SourceInterface;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.Player.Source.Utility;
import com.video.h264.DecodeDisplay;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class PlayerCore {
	/**
	 * Play sets this to true and Stop sets it to false.
	 */
	public boolean ThreadisTrue = false;
	/**
	 * Parser type values; 100 selects OwspSource, 101 selects RecordSource, and any other value is
	 * passed to AllSource as it is.
	 */
	public static final int OWSP=0;
	public static final int ZSLB=1;
	public static final int HBGK=2;
	public static final int RMSX=3;
	public static final int HZXM=4;
	public static final int ZHAL=5; 
	public static final int ZSXW=6;
	public static final int OWSPOLD=100;//OWSP 旧的专有协议
	public static final int OWSPOLDVOD=101;//OWSP 旧的回放协议

	/**
	 * Static, so it is shared by all instances, and each constructor replaces it with a new frame.
	 */
	public static TAlarmFrame LastAlarmFrame;
	/**
	 * Stays true until the first Stop; while no source exists, GetPlayerState reports 0 if this is
	 * true and 2 otherwise.
	 */
	public boolean firststate =true;
	
	private SourceInterface mSourceControl=null;
	
	private DecodeDisplay decoder;
	public Context mContext;
	final Handler h264handler;
	
	/**
	 * Set by Play and cleared by the Handler, by the worker's failure or stop branches, or by an
	 * exception in Play; Stop does not clear it.
	 */
	private boolean Isopening=false;
	
		public ArrayQueue mQueue;
		public MEPacketQueue mPacket;
		public MEPacketQueue mPacketaudio;
		public MEPacketQueue mPacketPPTaudio;
		public boolean IsSnapPicture=false;
		public boolean IsSnapVideo=false;
		public boolean IsPPTaudio=false;
		public int audiotype=0;
		public boolean voicePause = false;//声音控制
		
		/**
		 * Used only when the parser type is OWSPOLDVOD, where it is given to RecordSource.
		 */
		public String RecordFileName="/stm/disk/1/p1/2011-11-11/ch00000000000001-111111-000000-000000-02p101000000.nvr";

		public int videotype=0;
		
		public String myAdrress;
		public int myPort;
		public String myUsername;
		public String myPassword;
		public TVideoFile myVideoFile;
		
		public int MediaStreamType=1;//码流类型
		/**
		 * If this is false when the worker's open returns, the worker stops the source instead of
		 * starting the decoder.
		 */
		public boolean IsinPlayerView	= true;
		public boolean IsPausing = false;
		public ImageView videoImageView;
		
		public String CompanyIdentity = "";
		
		/**
		 * The Handler is built without an explicit Looper, so the constructor must run on a thread
		 * that has one, and decoder.Play later runs on that thread.
		 */
		public PlayerCore(Context context,int parsertype)
		{
			mQueue = new ArrayQueue(128*1024);//缺省值
			mPacket = new MEPacketQueue(200);//缺省值
			mPacketaudio = new MEPacketQueue(200);//缺省值
			mPacketPPTaudio = new MEPacketQueue(200);//缺省值
			
			// starts decoding once the source has been opened by the worker thread
			h264handler =new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// A Stop between the post and its delivery nulls the decoder, so the check
					// skips Play in that case.
					if (decoder!=null) 
						decoder.Play();
					
					Isopening = false;

					super.handleMessage(msg);
				}
			
			};
			mContext = context;
			StreamParserType=parsertype;
			LastAlarmFrame= new TAlarmFrame();
		}

		
		
		public int StreamParserType=0;
		
		/**
		 * Values are only stored here; they reach the source when Play calls SetDvrInfo, so call
		 * this before Play.
		 */
		public void InitParam(String Adrress,int Port,String Username,String Password,int streamType)
		{
			this.myAdrress		= Adrress;
			this.myPort			= Port;
			this.myUsername		= Username;
			this.myPassword		= Password;
			
			this.MediaStreamType = streamType;
		}
		
		
		/**
		 * Stops the decoder before the source, then empties all four queues so the next session
		 * starts with no leftover frames; exceptions are printed and swallowed.
		 */
		public void Stop()
		{
			synchronized (this) {
				
				try{
					this.firststate =false; 
					this.ThreadisTrue=false;
					this.IsPausing = false;
				
					if (decoder != null) {
						decoder.Stop();
						decoder = null;
					}
				
					if (mSourceControl != null) {
						mSourceControl.Stop();
						mSourceControl=null;
					}
				
				mQueue.clear();
				mPacket.clear();
				mPacketaudio.clear();
				mPacketPPTaudio.clear();
				
				}catch (Exception e)
				{ e.printStackTrace();}
			}
		}

		/**
		 * Does nothing without a source; IsPausing only changes if the source call returns without
		 * throwing.
		 */
		public void Pause()
		{
			try{
			if (mSourceControl!=null)
			{ 
				mSourceControl.Pause();
				this.IsPausing = true;
			}
			}catch (Exception e)
			{e.printStackTrace();}
		}


        public void Resume()
		{
        	try{
			if (mSourceControl!=null)
			{ 
				mSourceControl.Resume();
				this.IsPausing = false;
			}
			}catch (Exception e)
			{e.printStackTrace();}
		}

		
		/**
		 * Returns true once the worker thread starts, not when the source connects; a pending open
		 * also returns true at once. The result of the connection shows later through Isopening
		 * and GetPlayerState.
		 */
		public boolean Play(int Chanel,ImageView MyVideoView)
		{
			boolean res=true; 
			try{ 
				if(Isopening) return true;//防止多次开启
				Isopening=true;
				// Releases any earlier source and decoder and empties the queues before new ones
				// are created.
				Stop();

				ThreadisTrue=true;
				
				// StreamType is 0 for the record-file source and 1 for live sources.
				if (StreamParserType==OWSPOLD)
				{
					mSourceControl= new OwspSource(); 
					StreamType=1;
				}
				else if (StreamParserType==OWSPOLDVOD) 
				{
					mSourceControl=new RecordSource();
					mSourceControl.SetRecordFileName(RecordFileName);
					
					StreamType=0;
				}
				else 
				{
				mSourceControl=new AllSource(StreamParserType);
				StreamType=1;
				}

				CurrentChanel = Chanel;//记录当前通道号
				mSourceControl.InitParam(this);
				mSourceControl.SetDvrInfo(myAdrress, myPort, myUsername, myPassword, MediaStreamType );
				mSourceControl.SetCurChanel(Chanel);
				
				decoder=new DecodeDisplay(); 
				decoder.SetParam(this,MyVideoView);
		        
				new Thread(new Runnable()
				{ 
			        	@Override
		                public void run()  
		                {   
		                	synchronized (this) {
		                		
		                		// Copies the field once, so a Stop that nulls mSourceControl
		                		// during the open does not affect this call.
		                		SourceInterface source = mSourceControl;
		                		if (source==null)
		                			Isopening=false;
		                		else
		                        { 
		                			// source.Play blocks only this worker thread, not the caller
		                			// of Play.
		                			boolean res =	source.Play();
		                			
		                			if (IsinPlayerView==false)
		                				{
		                					if (mSourceControl!=null) 
                                            mSourceControl.Stop();
                                            Isopening=false;
		                				}
		                			else 
		                			{
		                				// Decoding starts on the Handler's thread, not on this
		                				// worker.
		                				if (res==true)
		                				h264handler.sendMessage(h264handler.obtainMessage());
                                         else 
                                            Isopening=false;
		                			}
		                        }            
                        }
		                
		               
		                }   
                    }).start();

				
				res=true;
			}catch (Exception e)
			{e.printStackTrace();
			Isopening=false;
			res =false; 
			}
			
	       
			return res;
		}
		
		
		/**
		 * Same flow as the channel overload, but it passes the file to source.Play and does not
		 * set a channel, so CurrentChanel keeps its last value.
		 */
		public boolean Play(TVideoFile videofile,ImageView MyVideoView)
		{
			boolean res=true; 
			try{ 

				if(Isopening) return true;//防止多次开启
				
				Isopening=true;
				// Stored on the field because the worker thread reads it after Play has returned.
				myVideoFile = videofile;
				Stop();

				ThreadisTrue=true;
				
				if (StreamParserType==OWSPOLD)
				{
					mSourceControl= new OwspSource(); 
					StreamType=1;
				}
				else if (StreamParserType==OWSPOLDVOD) 
				{
					mSourceControl=new RecordSource();
					mSourceControl.SetRecordFileName(RecordFileName);
					StreamType=0;

				}
				else 
				{
					mSourceControl=new AllSource(StreamParserType);
					StreamType=1;

				}

				mSourceControl.InitParam(this);
				mSourceControl.SetDvrInfo(myAdrress, myPort, myUsername, myPassword, MediaStreamType );
				
				decoder=new DecodeDisplay(); 
				decoder.SetParam(this,MyVideoView);
		        
				new Thread(new Runnable()
				{ 
			        	@Override
		                public void run()  
		                {   
		                	synchronized (this) {
		                		
		                		SourceInterface source = mSourceControl;
		                		if (source==null)
		                			Isopening=false;
		                		else
		                        { 
		                			boolean res =	source.Play(myVideoFile);
		                			
		                			if (IsinPlayerView==false)
		                				{
		                					if (mSourceControl!=null) 
                                            mSourceControl.Stop();
                                            Isopening=false;
		                				}
		                			else 
		                			{
		                				if (res==true)
		                				h264handler.sendMessage(h264handler.obtainMessage());
                                        else 
                                            Isopening=false;
		                			}
		                        }            
                        }
		                	
		               
		                }   
                    }).start();

				res=true;
			}
			catch (Exception e)
			{e.printStackTrace();
			Isopening=false;
			res =false;
			}
			
	       
			return res;
		}
		
		/**
		 * The decoder's play time is set to the hour, minute and second of endtime in seconds,
		 * plus nPTS. For example, 01:02:03 with nPTS 5 gives 3600+120+3+5 = 3728. The queues are
		 * emptied even when there is no source.
		 */
		public void SeekVideoFile(Utility.Owsp_DATE starttime,Utility.Owsp_TIME endtime,int nPTS)
		{
			if (mSourceControl!=null) 
			{ mSourceControl.Seek(starttime, endtime,nPTS);
			  decoder.SetCurrentPlayTime(endtime.m_hour*3600+endtime.m_minute*60+endtime.m_second+nPTS);
			}
			
			mQueue.clear();
			mPacket.clear();
			mPacketaudio.clear();
			mPacketPPTaudio.clear();
			
		}
		
		/**
		 * Sets the flag before the decoder starts recording audio; the flag is set even when no
		 * decoder exists.
		 */
		public void StartPPTAudio()
		{
			IsPPTaudio=true;
			
			if (decoder!=null) 
		    decoder.StartRecordAudio();
		}
		
		public void StopPPTAudio()
		{
			IsPPTaudio=false;
			
			if (decoder!=null) 
			    decoder.StopRecordAudio();
		}
		
		/**
		 * The frame getters and counters below forward to the source and return 0 or null when
		 * there is none.
		 */
		public int GetVideoFrameLeft()
		{
			int re=0;
		
			if (mSourceControl!=null) 
			   re= mSourceControl.GetVideoFrameLeft();
			
			return re;
		}
		
        public int GetAudioFrameLeft()
		{
			int re=0;
			
			if (mSourceControl!=null) 
			   re=  mSourceControl.GetAudioFrameLeft();
			 
			return re;
		}
        
        
        public TSourceFrame GetNextAudioFrame()
		{
        	TSourceFrame re =null;
			
			if (mSourceControl!=null) 
			   re= mSourceControl.GetNextAudioFrame();
			
			return re;
		}
        
        
        public TSourceFrame GetNextVideoFrame()
		{
        	TSourceFrame re =null;
			
			if (mSourceControl!=null) 
			   re=mSourceControl.GetNextVideoFrame();
			
			return re;
		}
		
		public  int GetMaxChannel()
		{ 
			int re=0;
			
			if (mSourceControl!=null) 
				re=mSourceControl.GetChanelnum();

			return re; 
		}
	
		
		/**
		 * Returns 0 when no decoder exists, that is before Play or after Stop.
		 */
		public  int GetCurrentPlayTime()
		{
			int re=0;
			if (decoder!=null) 
				re= decoder.GetCurrentPlayTime(); 
			 
			return re; 
		}
		
		/**
		 * Returns 1 when a source took the switch and 0 otherwise; only mPacket is cleared, and
		 * the other queues keep their contents.
		 */
		public int SwitchChannel(int Chanel)
		{
			int res=0; 
			if (mSourceControl!=null)
			    { 
				    mSourceControl.SwitchChannel(Chanel);//切换通道是要清楚缓存的
				    mPacket.clear();
                    res=1;
			    }
			return res;
		}
		
		
		/**
		 * Only flips voicePause; code that reads the flag decides what to do with it.
		 */
		public void OpenAudio()
		{ 
		 voicePause = false;  
		}
		
		public void CloseAudio()
		{ voicePause = true;
		}
		
		/**
		 * Has no effect before Play or after Stop, because the decoder only exists between them;
		 * the path is not kept for later.
		 */
		public void SetVideoPath(String path)
		{ 
			if (decoder!=null) 
		       decoder.SetVideoPath(path); 
		}
		
		public void SetAlbumPath(String path)
		{ 
			if (decoder!=null) 
		       decoder.SetAlbumPath(path); 
		}
		
		public void SetIsinPlayerView(boolean yesno)
		{
			IsinPlayerView = yesno;
		}
		
		/**
		 * Returns the source's own state while a source exists; with no source it returns 0 before
		 * the first Stop and 2 after.
		 */
		public int GetPlayerState()
		{
			synchronized (this) {
				int state =2;
				
				if (mSourceControl != null)//正在打开DVR资源
					state = mSourceControl.GetSourceState();
				else {
						if (firststate ==true)
							{
							Log.d("fuck.....", "");
								state = 0;
							}
						else
							state = 2;
				}

				return state;
			}
		}
		
		/**
		 * Only stored; nothing in this class reads it.
		 */
		public void SetVideoQuality(int quality)
		{
			
			VideoQuality = quality;
		}
		
		
		public void SetFrameRate(int Framerate)
		{
			
			FrameRate = Framerate;
		}
		
		public void SetCompanyIdentity(String Identity)
		{
			CompanyIdentity = Identity;
		}
		
		/**
		 * Set by Play to 0 for record playback and 1 for live playback.
		 */
		public byte StreamType=1;
		
		public int FrameRate=8;
		public int VideoQuality=1;
		
		
		public int CurrentChanel=0;

		
		public boolean GetIsPPT()
		{
			return this.IsPPTaudio;
		}
		
		/**
		 * Shared by the picture and video snapshot setters; the one-argument overloads keep the
		 * last prefix.
		 */
		public String FilenamePrefix="";
		
		public void SetSnapVideo(boolean snapVideo, String filenamePrefix)
		{
			IsSnapVideo= snapVideo;
			
			this.FilenamePrefix=filenamePrefix;  
			  
		}
		  
		
		public void SetSnapVideo(boolean snapVideo)
		{
			IsSnapVideo= snapVideo;  
		}
		
		public void SetSnapPicture(boolean snapPicture, String filenamePrefix)
		{
			IsSnapPicture= snapPicture;  
			this.FilenamePrefix=filenamePrefix; 
		}
		
		public void SetSnapPicture(boolean snapPicture)
		{
			IsSnapPicture= snapPicture;   
		}
		
		
		
		public boolean GetIsSnapPicture()
		{  
			return IsSnapPicture;  
		}
		
		
		public boolean GetIsSnapVideo()
		{  
			return IsSnapVideo;  
		}
		
		public int MyPtzCmd=0;
			/**
			 * Needs an active source, because mSourceControl is called without a null check.
			 */
			public void SetPtz(int PtzCmd,int Action)
		{
		       mSourceControl.SetPtz(PtzCmd, Action);
		} 
		
		public void SetPtzEx(int PtzCmd,int Action)
		{
		       mSourceControl.SetPtzEx(PtzCmd, Action);
		} 
		
		private boolean BonlydecodeIframe=false;
		
		/**
		 * Only stores the flag; GetOnlyDecodeIFrame exposes it to its readers.
		 */
		public void SetOnlyDecodeIFrame(boolean bFlag)//key frame
		{
			this.BonlydecodeIframe=bFlag;
		}
		
		public boolean GetOnlyDecodeIFrame()
		{
			return BonlydecodeIframe;
		}
		
		
		/**
		 * Reads a fixed file in chunks of 1600 bytes and queues each chunk on mPacketaudio as a
		 * frame with PTS 0 and Framekind 0. Exceptions inside are printed rather than thrown, and
		 * it returns 0 in every case.
		 */
		public int testG711adecode() throws Exception
    	{
    		File f = new File("/data/audio02.data");  
    	     try {
    		 
    	    	InputStream is = new FileInputStream(f);
    	    	try {
    	         ByteBuffer tempIns = ByteBuffer.allocate(1600);    		        
    	         tempIns.position(0);
    	         
    	         int len = 1600;  
    	         
    	         // Reads into the buffer's backing array at offset 0, because the position was
    	         // just set to 0.
    	         len=is.read(tempIns.array(), tempIns.position(), len);
    	         
    	         while (len>0)
    	         {
    	        	 // Resets the position so that get copies from the start of the backing array.
    	        	 tempIns.position(0);
    	        	 
    	        	 TSourceFrame s = new TSourceFrame();
    	        	 
    	        	 s.iData = new byte[1600];
    	        	 // Copies all 1600 bytes of the buffer into the frame's own array, so later
    	        	 // reads do not change frames already queued.
    	        	 tempIns.get(s.iData, 0, 1600);
    	        	 s.iLen = 1600;
    	        	 s.iPTS = 0;
    	        	 s.Framekind=0;
    	        	 	       
    	     		mPacketaudio.enQueue(s);
    	             
    	             // Reading continues until read returns 0 or -1, and -1 marks the end of the
    	             // file.
    	             len=is.read(tempIns.array(), tempIns.position(), 1600);
    	             
    	             tempIns.position(0);

    	             
    	      }
    	      
    	    	} finally {
    	    		is.close();
    	    	}
    	     } catch (Exception e) {
    	    	 
    	       e.printStackTrace();
    	       
    	     }
    	 
    	 return 0;

    	}
		


}
