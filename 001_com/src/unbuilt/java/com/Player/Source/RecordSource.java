/*
 * Plays back a recorded file from a network video server over TCP. It sends length-prefixed TLV
 * request packets and turns the server's replies into video frames for a PlayerCore. Play
 * connects, sends a login, and polls the socket on the calling thread until the login answer moves
 * the state from 4 to 5; only then does it start a receive thread and send the play request. If
 * stream-format data arrives before login success, it reconnects through Source_Start_ex and asks
 * for playback without logging in. Raw bytes go into PlayerCore.mQueue, Notify splits them into
 * packets, and doUnpack decodes each TLV, queuing frames in PlayerCore.mPacket for
 * GetNextVideoFrame. InitParam and SetDvrInfo must be called before Play, since the queues and the
 * connection target come from them, and callers learn progress and errors through the integer from
 * GetSourceState.
 */
package com.Player.Source;

import android.util.Log;

import com.Player.Core.PlayerCore;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

/**录像文件回放数据源
 */
public class RecordSource implements SourceInterface {

    /**
     * TLV type codes for the two-byte type field. doUnpack dispatches on 42, 97, 99, 199, 200 and
     * 77; the request builders write 41 and 76.
     */
    public final static short TLV_T_VERSION_INFO_REQUEST = 40; // 版本查询
    public final static short TLV_T_LOGIN_REQUEST = 41; // 登录请求信息
    public final static short TLV_T_LOGIN_ANSWER = 42; // 登录请求的应答数据
    public final static short TLV_T_AUDIO_INFO = 97; // 音频信息
    public final static short TLV_T_VIDEO_FRAME_INFO = 99; // I、P帧信息

    public final static short TLV_T_STREAM_FORMAT_INFO1 = 199; // 码流数据格式
    public final static short TLV_T_STREAM_FORMAT_INFO2 = 200; // 码流数据格式
    public final static short TLV_T_RECORDFILE_PLAY_REQUEST = 76; // 录像回放文件播放请求
    public final static short TLV_T_RECORDFILE_PLAY_ANSWER = 77; //录像回放文件播放应答
    public final static short TLV_T_RECORDFILE_SEARCH_REQUEST = 74;
    private static final short TLV_T_RECORDFILE_SEARCH_ANSWER = 75;
    public final static short TLV_T_VIDEO_IFRAME_DATA = 100; // I帧数据
    public final static short TLV_T_VIDEO_FRAME_INFO_EX = 101; // I、P帧信息扩展
    public final static short TLV_T_VIDEO_PFRAME_DATA = 102; // P帧数据
    public final static short TLV_T_AUDIO_DATA = 98; // 音频数据

    /**
     * Result codes compared against the result field of answers. The login answer maps 1, 2, 9, 5
     * and 20 to states, and the play answer treats 5 and 17 alike.
     */
    public final static short RESPONSECODE_SUCC = 1; // 成功
    public final static short RESPONSECODE_USER_PWD_ERROR = 2; // 用户名或密码错误
    public final static short RESPONSECODE_MAX_USER_ERROR = 5; // 登录用户数已到上限

    public final static short RESPONSECODE_PDA_VERSION_ERROR = 4; // 手机客户端版本号太低

    public final static short RESPONSECODE_RIGHT_ERROR = 20; // 无权限

    public final static short VERSION_MAJOR = 3; // 主版本号
    public final static short VERSION_MINOR = 8; // 次版本号

    public final static short RESPONSECODE_NOW_EXITING = 18; // 用户正在退出

    public final static short RESPONSECODE_GET_DATA_FAIL = 19; // 获取数据失败
    public final static short RESPONSECODE_TASK_DISPOSE_ERROR = 12;// 码流数据发送任务处理错误
   
    public final static short RESPONSECODE_DEVICE_HAS_EXIST = 7; // 设备已存在
    public final static short RESPONSECODE_DEVICE_OFFLINE = 6; // 设备离线
    public final static short RESPONSECODE_DEVICE_OVERLOAD = 8; // 设备超过负载
   
    public final static short RESPONSECODE_INVALID_CHANNEL = 9; // 无效的通道号
   
    public final static short RESPONSECODE_PROTOCOL_ERROR = 10; // owsp协议错误
    public final static short RESPONSECODE_NOT_START_ENCODE = 11; // 没有开启编码
    
    public final static short RESPONSECODE_QUERY_ERROR = 16; // 查询出错
   
    public final static short RESPONSECODE_MEMORY_ERROR = 15;
   
    public final static short RESPONSECODE_OVER_INDEX_ERROR = 14;
 
    public final static short RESPONSECODE_NO_USER_ERROR = 17;

    /**
     * Operation codes taken by Network_Send. Except for PCC_LOGIN, the value is also written as
     * the operation byte of the record-file play request.
     */
    public final static byte PCC_LOGIN = 0, // 登录
                             PCC_STOP = 1, // 停止
                             PCC_PAUSE = 2, // 暂停
                             PCC_RESUME = 3, // 恢复
                             PCC_PLAY = 4, // 播放
                             PCC_SEEK = 5; // 定位

    /**
     * Widths in bytes of the TLV type and length fields, used by doUnpack both as decode sizes and
     * as offset steps.
     */
    public final static int TLV_L_Len = 2, TLV_T_Len = 2;

   

    /**
     * Value layout of the login TLV: a 32-byte user name and a 16-byte password, both zero padded,
     * then device id, flag, channel and two reserved bytes. This makes up the 56 value bytes
     * declared in doOwspLogin.
     */
    final class TLV_V_LoginRequest {
        byte[] userName = new byte[32];
        byte[] password = new byte[16];
        int deviceId;
        byte flag;
        byte channel;
        byte[] reserve = new byte[2];
    }

    /**
     * Decoded login answer. result is compared with the RESPONSECODE values, and a reserve of 255
     * together with success is what moves the state to 5.
     */
    final class TLV_V_LoginResponse {
        short result;
        short reserve;
    }

  

  

    /**
     * True while the server is taken to require the login-then-play sequence. doUnpack clears it
     * when stream-format data arrives before state 5, and Play then reconnects through
     * Source_Start_ex instead of waiting for a login answer.
     */
    boolean IsSupportVodCheck;//是否支持录像回放验证
  
    private Socket socket = null;
    
    private DataOutputStream dos = null;
    private DataInputStream dis;

    /**
     * Set only by InitParam. Every queue access in this class goes through it, so it must be set
     * before Play or the receive thread runs.
     */
    public PlayerCore PlayerCore;
    public boolean SocketIserr = false;

    /**
     * Counts consecutive idle 30 ms polls and resets to 0 on every successful read. The state
     * becomes -10 when it reaches 200 in Play's login wait or 250 in the receive thread.
     */
    public int checkconnection = 0;
    /**
     * Replaced by Play and Source_Start_ex before each start, because a Java Thread can be started
     * only once; the thread built in the constructor is never started.
     */
    public Thread dataRecivethread = null;

    public int CurChanelIndex = 0;
    public int ChanelToalNum = 8;

    /**
     * Connection state read through GetSourceState: 4 while the login answer is awaited, 5 after
     * login success, 1 once frames arrive, 2 after Stop, 3 when Play or Source_Start_ex throws,
     * and negative values for errors.
     */
    private int CurStatu = 0;
    /**
     * Loop flag for the receive thread and for the overflow wait in doUnpack. Stop and
     * Source_Stop_ex clear it, and doUnpack also clears it when it finds that the server skips the
     * login check.
     */
    private boolean ThreadisTrue = false;
    /**
     * True after doUnpack has sent a pause because too many frames were queued. The receive thread
     * resumes the server and clears it once mPacket holds 40 or fewer frames; idle polls are not
     * counted while it is set.
     */
    private boolean SourcePause = false;
    /**
     * Set when a play answer reports status 1. Idle polls then stop counting, and the receive
     * thread reports -15 once mPacket is empty.
     */
    private boolean SourceFileOver = false;

    /**
     * Stays false until the first I-frame is queued; until then doUnpack skips every P-frame, so
     * the decoder's first frame is a key frame.
     */
    boolean IFrameExist = false;
    /**
     * Set once a stream-format TLV has been parsed, which also hands PlayerCore its frame rate.
     * Before that, frame-info TLVs are skipped whole.
     */
    boolean FormatInfoExist = false;

    public String Address = null;
    public int Port = 0;
    public String Username = null;
    public String Password = null;
    /**
     * Path written into the 128-byte path field of every play request until SetRecordFileName
     * replaces it.
     */
    public String RecordFileName = "/stm/disk/1/p1/2011-11-10/ch00000000000001-111110-000000-000000-02p101000000.nvr";

   
    
    /**
     * Only builds the Runnable for the receive loop and an unstarted thread; no connection is made
     * until Play.
     */
    public RecordSource(){
    	
    	 IsSupportVodCheck = true;
    	 // Kept in a field so that every new receive thread made by Play and Source_Start_ex runs
    	 // the same loop.
    	 doReciveThreadProcessing = new Runnable() {
             @Override
             public void run() {
                 try {
                    
                     ReciveThreadProcessing();
                 } catch (InterruptedException e) {
                     e.printStackTrace();
                 }
             }   };  
    	
    	 dataRecivethread = new Thread(null, doReciveThreadProcessing,
                 "ReciveThread");
         dataRecivethread.setPriority(Thread.NORM_PRIORITY);// 优先级分为10个等级
    }
    
    public Runnable doReciveThreadProcessing ;    
    
    
    /**
     * Receive loop that polls every 30 ms until ThreadisTrue is cleared or enqueue reports
     * failure. It reads only while more than 8196 bytes of mQueue are free, so a full byte queue
     * leaves data waiting in the socket. On idle polls it counts towards the 250-poll limit (about
     * 7.5 s), resumes the server once mPacket drops to 40 after an overflow pause, and reports -15
     * on every poll after the file ended and mPacket emptied. Any exception, including
     * interruption of the sleep, ends the loop with state -11.
     */
    public void ReciveThreadProcessing() throws InterruptedException {

        boolean isLive = true;
        try {
            // Free space is refreshed after each read and Notify, so it reflects the room left
            // once complete packets have been taken out of mQueue.
            int Freequelen = PlayerCore.mQueue.size - PlayerCore.mQueue.length();
            byte data[] = new byte[8196];
            while (isLive && ThreadisTrue) {

                // available() never blocks, which lets the loop notice silence and count idle
                // polls instead of hanging in read.
                int datasize = dis.available();
                if (datasize > 0 && Freequelen > data.length) {
                    datasize = dis.read(data, 0, data.length);
                    Log.d("Readdatasize", "Readdatasize is:" + datasize);
                    if (datasize > 0) {
                        checkconnection = 0;
                        // A false result from enqueue ends the loop after this pass. Notify then
                        // splits the newly added bytes into packets at once, on this thread.
                        isLive = PlayerCore.mQueue.enqueue(data, datasize);
                        Notify();
                    }
                    Freequelen = PlayerCore.mQueue.size
                            - PlayerCore.mQueue.length();
                } else {
                    // A paused or finished playback makes silence expected, so those polls are not
                    // counted towards the dead-link limit.
                    if (SourcePause == false && SourceFileOver == false) {
                        checkconnection++;
                    }

                    if (checkconnection >= 250) {
                        SetSourceState(-10);
                        checkconnection = 0;
                    }

                    // The resume threshold of 40 sits below the pause thresholds of 80 and 100 in
                    // doUnpack, so the server is not paused and resumed on alternate frames.
                    if (PlayerCore.mPacket.size() <= 40 && SourcePause == true
                            && SourceFileOver != true) {
                        Resume();
                        SourcePause = false;
                        checkconnection = 0;
                    }

                    // State -15 is written on every idle poll while this holds, and it is written
                    // only after the decoder has drained every queued frame.
                    if (SourceFileOver == true
                            && PlayerCore.mPacket.size() == 0) {
                        SetSourceState(-15);
                    }

                }
                Thread.sleep(30);
            }

        } catch (Exception ex) {

            ex.printStackTrace();
            SetSourceState(-11);
        }
    }
    
    
    public int GetChanelnum()
    {
    	 return ChanelToalNum;
    }


    public void SetCurChanel(int index)
    {
         CurChanelIndex = index;
    }

    /**
     * The reserved argument is ignored. The values take effect only on the next Play or
     * Source_Start_ex, which read them when connecting and logging in.
     */
    public void SetDvrInfo(String address, int port, String username, String password, int reserved)
    {
        Address = address;
        Port = port;
        Username = username;
        Password = password;
    }

    public void SetPtz(int cmd, int param) {
    }

    public void SetPtzEx(int cmd, int param) {
    }
    
	/**
	 * Audio TLVs are never turned into frames, so this returns null on every call.
	 */
	public TSourceFrame GetNextAudioFrame() {
		return null;
	}

	/**
	 * Hands out frames in the order doUnpack queued them, I-frames first after each start.
	 */
	public TSourceFrame GetNextVideoFrame() {
		return PlayerCore.mPacket.deQueue();
	}

	/**
	 * Sends the pause request only; SourcePause is set by doUnpack's overflow checks, not here.
	 */
	public void Pause() {
		Network_Send(PCC_PAUSE);
	}

	/**
	 * Connects and logs in while holding the lock on this, so it cannot overlap Stop, Notify or
	 * doUnpack on another thread. It returns true whenever no exception is thrown, even if login
	 * failed or timed out, so callers must read GetSourceState to learn whether playback started.
	 */
	public boolean Play() {
		boolean Isresult=false;
		synchronized (this)
		{
            try
            {
            	IsSupportVodCheck=true;
   	    	    Log.d("TCP","connecting......");          
   	    	    // State 4 marks "login answer not yet received"; the wait loop below watches for
   	    	    // it to change.
   	    	    SetSourceState(4);
   	    	    socket = new Socket(); 
   				// The connect timeout is 9000 ms. A failure lands in the catch, which returns
   				// false with state 3.
   				socket.connect(new InetSocketAddress(Address, Port),9000);
   				dos = new DataOutputStream(socket.getOutputStream());
   		        dis = new DataInputStream(socket.getInputStream());
    	    	Log.d("TCP","connected!!!!");
   				ThreadisTrue=true;
   				Thread.sleep(200);
   				Network_Send(PCC_LOGIN); 
   				//接收登录响应
   		        int Freequelen = PlayerCore.mQueue.size - PlayerCore.mQueue.length();
   		        byte data[] = new byte[8196];
   		     
   		        // This loop runs on PlayerCore.ThreadisTrue, not on this class's flag. Each read
   		        // goes through Notify, whose doUnpack may move the state to 5 or to an error
   		        // value. Reading continues only while the state is still 4 and the check is
   		        // required. With no data, 200 idle polls of 30 ms give about 6 s before state -10.
   		        while(PlayerCore.ThreadisTrue) 
   		        {          
   		                int datasize = dis.available();
   		                if(datasize > 0 &&  Freequelen > data.length ) {
   		                	datasize=dis.read(data,0,data.length); 
   		                  if(datasize > 0){
   		                	checkconnection=0;
   		                  	PlayerCore.mQueue.enqueue(data,datasize);
   		                  	Notify();          	                         
   		                  }
   		                   // The loop also ends here when format data has cleared
   		                   // IsSupportVodCheck, which sends control to the reconnect below.
   		                   if(GetSourceState() == 4 && IsSupportVodCheck)//还没收到登录响应
   		                   {  
   		                	  Freequelen = PlayerCore.mQueue.size - PlayerCore.mQueue.length();  
   		                 	  Thread.sleep(30);
                        	  continue;                	 
                           }
   		                   break;
   		                }
                        checkconnection++;
                        if(checkconnection < 200)
                            {
                                Thread.sleep(30);
                                continue;
                            }           
                        SetSourceState(-10);
                        checkconnection = 0;
                        break;
                    }   
		                  Log.d("TCP","强行收登录包结束");
 	                       // Format data arrived before login success. The connection is dropped
 	                       // and reopened, and both queues are emptied so leftover bytes of the
 	                       // old connection are not parsed. Source_Start_ex then sends the play
 	                       // request without a login.
 	                       if(IsSupportVodCheck==false){
		                	  Source_Stop_ex();
	         		    	  Thread.sleep(300);
	    					  PlayerCore.mQueue.clear();
	    					  PlayerCore.mPacket.clear();
		        			  Source_Start_ex();//不支持录像回放验证，断开连接后重新发送录像请求
		        		}
 	                       else
 	                       {
 	                    	   IsSupportVodCheck=true;
 	                    	   
 	                    	   // Only a successful login starts the receive thread and sends the
 	                    	   // play request; in any other state nothing more is sent.
 	                    	   if (GetSourceState()==5)//登录成功
 	                    	   {
 	                    		   dataRecivethread = new Thread(null, doReciveThreadProcessing, "ReciveThread");
 	                    		   dataRecivethread.start();
 		                    	   Network_Send(PCC_PLAY); //发送录像请求     
 	                    	   }
 	                    	 
 	                       }
                           Isresult=true;
                       }
                         catch(Exception ex)
                         {
                                ex.printStackTrace();
                                Isresult=false;
                                SetSourceState(3);
                         }
			
		}
		
		return Isresult;
	}

	public void Resume() {
		Network_Send(PCC_RESUME);
	}

	/**
	 * Unlike the other operations, which send default date and time with interval 0, this writes
	 * the caller's start date, time and interval into the request. It returns 1 on success; a null
	 * request or a write failure sets -11 and returns 0.
	 */
	public int Seek(Utility.Owsp_DATE startDate, Utility.Owsp_TIME startTime, int interval) {
		int result;
		try {
			byte[] SeekRequest = doOwspPlayRequest(PCC_SEEK, startDate,
					startTime, interval, RecordFileName);
			int packetLen = SeekRequest.length;

			Log.e("TCP", "send PCC_SEEK length is:" + packetLen);
			dos.write(SeekRequest, 0, packetLen);
			dos.flush();
			result = 1;
		} catch (Exception e) {
			e.printStackTrace();
			SetSourceState(-11);
			result = 0;
		}
		return result;
	}

	public void SetRecordFileName(String RecordName) {
		 this.RecordFileName = RecordName;
	}

	/**
	 * A plain assignment from any thread, so a later write replaces an earlier error code.
	 */
	public void SetSourceState(int state) {
		 this.CurStatu=state;
	}

	/**
	 * Clearing ThreadisTrue stops the receive loop at its next check and ends the overflow wait in
	 * doUnpack. The 100 ms sleep gives the thread, which sleeps 30 ms per poll, time to leave
	 * before the socket closes. No stop request is sent to the server.
	 */
	public void Stop() {
		synchronized(this){
			try {
			 ThreadisTrue=false;
			 IsSupportVodCheck=true;
			 SetSourceState(2);
			 Thread.sleep(100);
		     checkconnection=0;
		     SourcePause=false;
		     SourceFileOver = false;
		     Log.d("TCP","disconnect");
			 CloseConn();
			}catch (Exception e) {
			 e.printStackTrace();
		}
		     
		}
	}

	/**
	 * Reassembles packets from the byte stream in mQueue. Each packet has a 4-byte length, then 4
	 * header bytes that are skipped, then length minus 4 bytes of TLV data for doUnpack; a length
	 * of 64 yields 60 TLV bytes. It loops while more than 8 bytes are queued, so several packets
	 * from one read are handled in one call.
	 */
	public void Notify() throws Exception {
		synchronized (this) 
		{
			try
			{		
				int tlen = 4;
				byte data[] = new byte[tlen];

				while (PlayerCore.mQueue.length() > 8) //至少有内容
				{
					// The length bytes are stored in reverse order, with the first dequeued byte
					// going into data[3], before ByteArrayToint converts them.
					for (int n = tlen - 1; n >= 0; n--)
						// 合包，读取4个字节的数据，该数据包的字节数，0 1 2 3
					{
						data[n] = PlayerCore.mQueue.dequeue(); // 读取前4个字节
					}

					int readLength = Utility.ByteArrayToint(data); // 读取数据包的字节数

					// A length below 4 or above the queue's size cannot be a packet. Framing is
					// lost, so the buffered bytes are dropped and -11 is reported.
					if (readLength < tlen || readLength > PlayerCore.mQueue.size) {
						PlayerCore.mQueue.clear();
						SetSourceState(-11);
						break; // 包长度无效，丢弃缓存数据
					}

					// Incomplete packet: GotoBack(4) is called for the four length bytes just
					// taken, and the loop stops until the next read adds data.
					if (readLength > PlayerCore.mQueue.length()) {
						PlayerCore.mQueue.GotoBack(4);
						break; // 不够解包，退出循环
					}
					
					 for (int n = 0; n < tlen ;++n)
	                 {
	                            byte cmd = PlayerCore.mQueue.dequeue();
	                 }//跳过随后的4个字节
					
					// Same value as readLength; the 4 skipped header bytes are counted in it,
					// hence the minus 4.
					int writelen = (int) Utility.ByteArrayToint(data);
					int nLen1 = writelen - 4;

					// The body is copied into its own array so doUnpack can index it from 0.
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					Log.d("len is","len is:"+nLen1); //一个数据包长度
                     baos.write(PlayerCore.mQueue.dequeue(nLen1)); //写入该长度的数据
                     doUnpack(baos.toByteArray(), nLen1);
                   

				}
			} catch (Exception ex)
			{

				ex.printStackTrace();
				SetSourceState(-11);
			}
		}

	}
	

	public boolean Play(TVideoFile RecFile) {
		synchronized (this)
		{
           
		}
		return true;
	}


    /**
     * Closes the socket only if it is connected and still open, but always clears the reference.
     * dos and dis keep pointing at the closed streams until the next connect replaces them.
     */
    private void CloseConn() {
        synchronized (this) {// 同步锁
            try {
                    if (socket!= null && socket.isConnected() && !socket.isClosed()) {
                    	socket.close();// 关闭连接
                        
                    }
                 socket = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }



    
    
    /**
     * Must come before Play, since all queue access goes through the stored PlayerCore. It returns
     * false in every case.
     */
    public boolean InitParam(PlayerCore playerCore) 
    {
    	this.PlayerCore=playerCore;
		return false;
	}
    
    /**
     * Number of decoded video frames still waiting in mPacket.
     */
    public int GetVideoFrameLeft() 
    {
		return PlayerCore.mPacket.size();
	}

	public int GetAudioFrameLeft() 
	{
		return 0;
	}



	public int GetSourceState() 
	{   
		return this.CurStatu;
	}
    
    
    /**
     * 具体收发包处理
     * */

    public void Network_Send(int operation) {
        // Each case builds its whole packet before writing and flushing it. Any failure, including
        // a null packet from a builder, sets state -9; values other than the five listed are
        // ignored.
        switch (operation) {
        case PCC_LOGIN:
            byte[] LoginRequest;
            try {
                // The login carries the channel chosen through SetCurChanel.
                LoginRequest = doOwspLogin(Username, Password, CurChanelIndex);
                int packetLen = LoginRequest.length;
                Log.d("TCP", "send PCC_LOGIN length is:" + packetLen);
                dos.write(LoginRequest, 0, packetLen);
                dos.flush();

            } catch (Exception e) {
            	
                e.printStackTrace();
                SetSourceState(-9);
            }

            break;
        case PCC_STOP:
            byte[] StopRequest;
            try {
                // Stop, pause, resume and play share the play-request layout and differ only in
                // the operation byte. Their date and time are default-constructed and their
                // interval is 0.
                StopRequest = doOwspPlayRequest(PCC_STOP,
                        new Utility.Owsp_DATE(), new Utility.Owsp_TIME(),
                        0,RecordFileName); // 具体参数没设,
                int packetLen = StopRequest.length;

                Log.d("TCP", "send PCC_PLAY length is:" + packetLen);
                dos.write(StopRequest, 0, packetLen);
                dos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            	SetSourceState(-9);
            }
            break;
        case PCC_PAUSE:
            byte[] PauseRequest;
            try {
                PauseRequest = doOwspPlayRequest(PCC_PAUSE,
                        new Utility.Owsp_DATE(), new Utility.Owsp_TIME(), 0,
                        RecordFileName);
                int packetLen = PauseRequest.length;

                Log.e("TCP", "send PCC_PAUSE length is:" + packetLen);
                dos.write(PauseRequest, 0, packetLen);
                dos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            	SetSourceState(-9);
            }
            break;
        case PCC_RESUME:
            byte[] ResumeRequest;
            try {
                ResumeRequest = doOwspPlayRequest(PCC_RESUME,
                        new Utility.Owsp_DATE(), new Utility.Owsp_TIME(), 0,
                        RecordFileName);
                int packetLen = ResumeRequest.length;

                Log.e("TCP", "send PCC_RESUME length is:" + packetLen);
                dos.write(ResumeRequest, 0, packetLen);
                dos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            	SetSourceState(-9);
            }
            break;
        case PCC_PLAY:
            byte[] PlayRequest;
            try {
                Utility.Owsp_DATE startDate = new Utility.Owsp_DATE();

                Utility.Owsp_TIME startTime = new Utility.Owsp_TIME();

                Utility.Owsp_DATE endDate = new Utility.Owsp_DATE();

                Utility.Owsp_TIME endTime = new Utility.Owsp_TIME();

                PlayRequest = doOwspPlayRequest(PCC_PLAY, startDate, startTime,
                        0, RecordFileName);
                int packetLen = PlayRequest.length;

                Log.d("TCP", "send PCC_PLAY length is:" + packetLen);
                dos.write(PlayRequest, 0, packetLen);
                dos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            	SetSourceState(-9);
            }
            break;

        default:
            break;
        }
    }

   
   
        
	
    public int SwitchChannel(int AskChannelIndex) {
		return 0;
	}
    
    
    /**
     * Same teardown as Stop except the state is left as it is. The reconnect in Play keeps its
     * current state until Source_Start_ex sets 4.
     */
    public void Source_Stop_ex() {
    	 synchronized(this){
 			try {
 				ThreadisTrue=false;
 				IsSupportVodCheck=true;
 				Thread.sleep(100);
 			    checkconnection=0;
 			    SourcePause=false;
 			    SourceFileOver = false;
 			    Log.d("TCP","disconnect");
 			    CloseConn();
 			 }catch (Exception e) {
 				e.printStackTrace();/* 错误打印 */
 			}
 			
 		}
	}
    
    
    /**
     * Reconnects for a server that skips the login check. It starts the receive thread and sets
     * state 5 itself, so later format packets are parsed rather than taken as a sign that the
     * check is unsupported. It returns false with state 3 if connecting fails.
     */
    public  boolean Source_Start_ex()
    {
    	boolean Isresult=false;
		 synchronized(this)
		 {
	    	    try
	    	    {   
	    	    	Log.d("TCP","connecting......");
	    	    	SetSourceState(4);
	    	    	socket = new Socket();
	    			socket.connect(new InetSocketAddress(Address, Port),9000);
	    			dos = new DataOutputStream(socket.getOutputStream());
	    		    dis = new DataInputStream(socket.getInputStream());
					Log.d("TCP","connected!!!!");
					ThreadisTrue=true;
					Thread.sleep(200);
					//开始接收消息线程
				    dataRecivethread = new Thread(null, doReciveThreadProcessing, "ReciveThread");
				    dataRecivethread.start();
					// State 5 is set before the play request, so format data in the reply is
					// parsed rather than triggering another reconnect.
					SetSourceState(5);
					Network_Send(PCC_PLAY); //发送录像请求 
			        Isresult=true;
	    		 
	    		 }catch (Exception ex)
	    		 {
	    			 ex.printStackTrace();
	    			 SetSourceState(3);
	    			 Isresult=false;
	    		 }
		 }
    	
		return Isresult;
	}
    
   


    /**
     * TLV打包 Type[2],Len[2],Value[value所占的字节数]
     * */
    public byte[] doOwspLogin(String username, String passwd, int channelIndex)
            throws IOException {

        // Builds the login packet: packet length 64 and sequence 0, then TLV type 41 with length
        // 56, then the TLV_V_LoginRequest fields. Names are encoded as US-ASCII, where characters
        // outside ASCII become '?'. A user name over 32 characters, a password over 16, or a null
        // name makes a call throw, and the catch returns null.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // This local stream shadows the socket field, so the writes go to the in-memory
            // buffer, not to the server.
            DataOutputStream dos = new DataOutputStream(baos);
            char[] temp1, temp2;
            temp1 = username.toCharArray();
            temp2 = passwd.toCharArray();

            OwspPacketHeader pHead = new OwspPacketHeader();
            TLV_Header lHead = new TLV_Header();
            TLV_V_LoginRequest ll = new TLV_V_LoginRequest();

            pHead.packet_seq = 0;
            pHead.packet_length = 64;
            dos.write(Utility.htonl(pHead.packet_length)); // 第一部分，包的长度
            dos.write(Utility.IntShort2byteArray(pHead.packet_seq));

            lHead.tlv_len = 56; // 第二部分，Value的的长度：32 + 16 + 4 + 1 + 1 + 2
            lHead.tlv_type = TLV_T_LOGIN_REQUEST;   //41
            // 用户名和密码分别占32字节和16字节，不足部分补0
            Arrays.fill(ll.userName, Byte.parseByte("0"));
            Arrays.fill(ll.password, Byte.parseByte("0"));
            String stemp1 = new String(temp1);
            String stemp2 = new String(temp2);
            byte[] bb1 = stemp1.getBytes("US-ASCII");
            byte[] bb2 = stemp2.getBytes("US-ASCII");
            // The char count equals the byte count here, because US-ASCII encodes one byte per
            // character.
            System.arraycopy(bb1, 0, ll.userName, 0, temp1.length);
            System.arraycopy(bb2, 0, ll.password, 0, temp2.length);

            dos.write(Utility.IntShort2byteArray(lHead.tlv_type));
            dos.write(Utility.IntShort2byteArray(lHead.tlv_len));

            // 构建v部分
            ll.deviceId = 1;
            // -1 is written as the single byte 0xFF.
            ll.flag = -1;      //默认
            ll.channel = (byte) channelIndex;
            ll.reserve[0] = 0x00;
            ll.reserve[1] = 0x00;

            dos.write(ll.userName);
            dos.write(ll.password);
            dos.write(Utility.IntShort2byteArray(ll.deviceId));
            dos.write(ll.flag);
            dos.write(ll.channel);
            dos.write(ll.reserve[0]);
            dos.write(ll.reserve[1]);

            return baos.toByteArray();
        } catch (IndexOutOfBoundsException e) {
            System.err.println(e.getMessage());
        } catch (ArrayStoreException e) {
            System.err.println(e.getMessage());
        } catch (NullPointerException e) {
            System.err.println(e.getMessage());
        }

        return null;
    }

    /**
     * Builds a play-request packet: packet length 168, TLV type 76 with length 160. The value
     * starts with a zero field and the operation byte, then three fixed bytes, date and time, zero
     * padding, the interval, the path size 128, and the path in a zero-padded 128-byte field. A
     * null path or one longer than 128 characters throws, and the method returns null, so the
     * caller's write fails.
     */
    public byte[] doOwspPlayRequest(byte operation,
            Utility.Owsp_DATE startDate, Utility.Owsp_TIME startTime,
            int interval, String path) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            OwspPacketHeader pHead = new OwspPacketHeader();
            TLV_Header lHead = new TLV_Header();

            pHead.packet_seq = 0;
            pHead.packet_length = 168;

            dos.write(Utility.htonl(pHead.packet_length));

            dos.write(Utility.IntShort2byteArray(pHead.packet_seq));

            lHead.tlv_type = TLV_T_RECORDFILE_PLAY_REQUEST;
            lHead.tlv_len = 160;

            dos.write(Utility.IntShort2byteArray(lHead.tlv_type));
            dos.write(Utility.IntShort2byteArray(lHead.tlv_len));

            dos.write(Utility.IntShort2byteArray(0));
            dos.write(operation);

            // These three constant bytes and the six zeros below are sent unchanged for every
            // operation.
            dos.write(2);
            dos.write(1);
            dos.write(0); // 保留

            dos.write(Utility.IntShort2byteArray(startDate.m_year));
            dos.write(startDate.m_month);
            dos.write(startDate.m_day);
            dos.write(startTime.m_hour);
            dos.write(startTime.m_minute);
            dos.write(startTime.m_second);
            dos.write(startTime.m_microsecond);

            dos.write(Utility.IntShort2byteArray((short) 0));

            dos.write(0);
            dos.write(0);
            dos.write(0);
            dos.write(0);
            dos.write(0);
            dos.write(0);

            dos.write(Utility.IntShort2byteArray(interval));
            dos.write(Utility.IntShort2byteArray(128));

            byte[] bytepath = path.getBytes("US-ASCII");
            byte[] bytepath1 = new byte[128];

            Arrays.fill(bytepath1, Byte.parseByte("0"));
            // path.length() equals the encoded byte count for US-ASCII, so the copy fills exactly
            // the path's bytes.
            System.arraycopy(bytepath, 0, bytepath1, 0, path.length());
            dos.write(bytepath1);

            return baos.toByteArray();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return null;
    }
    
    
    /**
     * Walks the TLVs of one packet. For each one it reads a 2-byte type and a 2-byte length, acts
     * on the type, and subtracts 4 plus the length from leftlen. It runs under the lock on this,
     * the same lock Play and Notify hold. An index, store or null-pointer exception from a
     * truncated TLV ends processing of the packet without changing the state.
     */
    public void doUnpack(byte data2[], int castlen)
			throws Exception {
		synchronized (this) {

			try {
				int offset = 0;// 偏移量
				TLV_Header lHead = new TLV_Header(), resp = new TLV_Header(); // 解包

				for (int leftlen = castlen;;) {
					// With 2 or fewer bytes left there is no room for a 4-byte TLV header.
					if (leftlen <= 2) {// 没包可解，退出
						break;
					}
					// 解包头
					lHead.tlv_type = (short) Utility.decodeShort(data2, offset,
							TLV_T_Len);
					offset += TLV_T_Len;

					// 共2个字节
					lHead.tlv_len = (short) Utility.decodeShort(data2, offset,
							TLV_L_Len); // 解包的Len字段
					offset += TLV_L_Len;

					// 解包体

					switch (lHead.tlv_type) {
					// Only result 1 with reserve 255 sets state 5. Result 1 with any other reserve
					// leaves state 4, so Play keeps waiting until format data shows the server
					// skips the check or until its idle limit is reached.
					case TLV_T_LOGIN_ANSWER://登录消息
						TLV_V_LoginResponse tlv_v_res = new TLV_V_LoginResponse();
						tlv_v_res.result = (short) Utility.decodeShort(data2,
								offset, 2);
						offset += 2;
						tlv_v_res.reserve = (short) Utility.decodeShort(data2,
								offset, 2);
						offset += 2;

						if (tlv_v_res.result == RESPONSECODE_SUCC) {// 登录请求成功
                           //还要继续判断是否支持录像回放验证
                           if(tlv_v_res.reserve==255)
                        	  {
                        	   IsSupportVodCheck=true;
                               SetSourceState(5);
                               Log.d("tlv_v_res.result","支持录像回放验证");
                        	  }
                           else
							{
								Log.d("tlv_v_res.result", "不支持录像回放验证");
							}
						} else if (tlv_v_res.result == RESPONSECODE_USER_PWD_ERROR) {// 用户名密码错
							SetSourceState(-2);
						} else if (tlv_v_res.result == RESPONSECODE_INVALID_CHANNEL) {// 无效的通道号
							offset += 0;
							SetSourceState(-13);
	
						} else if (tlv_v_res.result == RESPONSECODE_MAX_USER_ERROR) {
							offset += 0;
							SetSourceState(-14);
	
						}else if (tlv_v_res.result ==RESPONSECODE_RIGHT_ERROR ) {
							Log.d("tlv_v_res.result", "tlv_v_res.result  is RESPONSECODE_RIGHT_ERROR");
							SetSourceState(-16);
	
						} else {
							offset += 0;
							SetSourceState(-9);
	
						}
						break;
					case TLV_T_AUDIO_INFO:
					case TLV_T_VIDEO_FRAME_INFO://帧信息标识
						if (IsSupportVodCheck)
						{
							 // States -12, -2, -13 and 6 are kept, so an earlier error is not
							 // overwritten by the playing state 1.
							 if((GetSourceState() != -12) && (GetSourceState() != -2) && (GetSourceState() != -13) && (GetSourceState() != 6)) //这些状态下不改为播放状态
				                 SetSourceState(1);
							TLV_V_VideoFrameInfo tlv_v = new TLV_V_VideoFrameInfo();
							 // The frame-info value is a 1-byte channel, 1 reserved byte, a 2-byte
							 // checksum, a 4-byte index and a 4-byte time, 12 bytes in all. It is
							 // followed by a nested TLV holding the frame data.
							 if(FormatInfoExist) //有流信息才能解帧信息
				             {
								 tlv_v.channelId = (byte) Utility.decodeByte(
											data2, offset, 1);
								 offset += 1;
								 tlv_v.reserve = (byte) Utility.decodeByte(data2,
											offset, 1);
								 offset += 1;
								 tlv_v.checksum = (short) Utility.decodeShort(data2,
											offset, 2);
								 offset += 2;
								 tlv_v.frameIndex = (int) Utility.decodeInt(data2,
											offset, 4);
								 offset += 4;
								 tlv_v.time = (int) Utility.decodeInt(data2, offset,
											4);
								 offset += 4;

									// 帧数据部分
									resp.tlv_type = (short) Utility.decodeShort(data2,
											offset, TLV_T_Len); // 解包的type字段
									offset += 2;

									// 共2个字节
									resp.tlv_len = (short) Utility.decodeShort(data2,
											offset, TLV_L_Len); // 解包的Len字段
									offset += 2;

									int dataLen = resp.tlv_len;

									// Reads the signed short as an unsigned length of 0 to 65535:
									// -2 gives 65534, while 1000 stays 1000.
									int naluLen = (dataLen + 65536) % 65536;

									// Until the first I-frame is queued, the else branch skips
									// every nested frame, so playback starts on a key frame.
									if( IFrameExist ||resp.tlv_type == TLV_T_VIDEO_IFRAME_DATA )
									{
										
										if(resp.tlv_type == TLV_T_VIDEO_IFRAME_DATA)//确保第一帧是I帧
										{					 
											
												TSourceFrame video = new TSourceFrame();
												byte[] strTemp1 = new byte[naluLen];
												System.arraycopy(data2, offset, strTemp1, 0,
														naluLen);
												video.iData = strTemp1;
												video.iLen = naluLen;
												video.iPTS = tlv_v.time;
												video.Framekind = 1; //肯定是I帧
												int tmppacketsize=PlayerCore.mPacket.size();
												// The overflow pause is sent once 80 frames are
												// queued; the I-frame is still queued after it.
												if(tmppacketsize>=80&&SourcePause==false)
												{
													Pause();//进入防溢出pause
													SourcePause=true;
												}
												PlayerCore.mPacket.enQueue(video);
												
												offset += naluLen;
												IFrameExist = true;
											
										}
											 if(resp.tlv_type == TLV_T_VIDEO_PFRAME_DATA){
												 
												 try {
													 TSourceFrame video = new TSourceFrame();
													 byte[] strTemp1 = new byte[naluLen];
													 System.arraycopy(data2, offset, strTemp1, 0,
															 naluLen);
													 video.iData = strTemp1;
													 video.iLen = naluLen;
													 video.iPTS = tlv_v.time;
													 video.Framekind = 0;//p帧direct=0			
													 int tmppacketsize=PlayerCore.mPacket.size();
														// P-frames trigger the pause at 100 queued frames.
														// Past 120 the loop waits in 20 ms steps; wait
														// releases the lock on this so Stop can run, and
														// clearing ThreadisTrue ends the wait.
														if(tmppacketsize >=100&&SourcePause==false)
														{
														 Pause();//进入防溢出pause
														 SourcePause=true;
														}  
														while (PlayerCore.mPacket.size() >= 120 && ThreadisTrue) //队列过满时等待
														{	
													       wait(20);
													    }
													 PlayerCore.mPacket.enQueue(video);
													 Log.d("mPacket","enqueue  :  " + PlayerCore.mPacket.size());
												} catch (Exception e) {
												    System.err.println(e.getMessage());
												}
												offset += naluLen;
												
											}
										// Removes the nested header and frame from leftlen; the
										// subtraction after the switch then removes the outer
										// header and the declared length.
										leftlen -= 2 + 2 + naluLen;
									} else {
										offset += naluLen;
										leftlen -= 2 + 2 + naluLen;
									}

				             } else {
								// Without format info the whole TLV body is skipped by its
								// declared length.
								offset += lHead.tlv_len;
				             }
							 
						}
						break;

					case TLV_T_STREAM_FORMAT_INFO1:
					case TLV_T_STREAM_FORMAT_INFO2:
						// Format data before login success means the server streams without the
						// login check. Both flags are cleared so that Play's wait loop ends and
						// the reconnect path runs.
						if(GetSourceState() != 5)
                        {
							Log.d("tlv_v_res.result", "不支持录像回放验证,需要断开连接在发送录像请求");
							IsSupportVodCheck=false; 
							ThreadisTrue=false;
                        
                        }//如果有这个包，就代表支持
						else{
							// 40 bytes are parsed: 4 single-byte fields, a 16-byte video format
							// and a 20-byte audio format. The frame rate is passed on to
							// PlayerCore.
							TLV_V_StreamDataFormat tlv_v = new TLV_V_StreamDataFormat();
								tlv_v.videoChannel = (byte) Utility.decodeByte(
										data2, offset, 1);
								offset += 1;
								tlv_v.audioChannel = (byte) Utility.decodeByte(
										data2, offset, 1);
								offset += 1;
								tlv_v.dataType = (byte) Utility.decodeByte(data2,
										offset, 1);
								offset += 1;
								tlv_v.reserve = (byte) Utility.decodeByte(data2,
										offset, 1);
								offset += 1;
								// 视频结构
								tlv_v.videoFormat.codeId = Utility.decodeInt(data2,
										offset, 4);
								offset += 4;
								tlv_v.videoFormat.bitrate = Utility.decodeInt(data2,
										offset, 4);
								offset += 4;
								tlv_v.videoFormat.width = (short) Utility
										.decodeShort(data2, offset, 2);
								offset += 2;
								tlv_v.videoFormat.height = (short) Utility
										.decodeShort(data2, offset, 2);
								offset += 2;
								tlv_v.videoFormat.framerate = (byte) Utility
										.decodeByte(data2, offset, 1);
								PlayerCore.SetFrameRate(tlv_v.videoFormat.framerate);
								offset += 1;
								tlv_v.videoFormat.colorDepth = (byte) Utility
										.decodeByte(data2, offset, 1);
								offset += 1;
								tlv_v.videoFormat.reserve = (short) Utility
										.decodeShort(data2, offset, 2);
								offset += 2;
								// 音频结构
								tlv_v.audioFormat.samplesPerSecond = Utility.decodeInt(
										data2, offset, 4);
								offset += 4;
								tlv_v.audioFormat.bitrate = Utility.decodeInt(data2,
										offset, 4);
								offset += 4;
								tlv_v.audioFormat.waveFormat = (short) Utility
										.decodeShort(data2, offset, 2);
								offset += 2;
								tlv_v.audioFormat.chanelNumber = (short) Utility
										.decodeShort(data2, offset, 2);
								offset += 2;
								tlv_v.audioFormat.blockAlign = (short) Utility
										.decodeShort(data2, offset, 2);
								offset += 2;
								tlv_v.audioFormat.bitsPerSample = (short) Utility
										.decodeShort(data2, offset, 2);
								offset += 2;
								tlv_v.audioFormat.frameInterval = (short) Utility
										.decodeShort(data2, offset, 2);
								offset += 2;
								tlv_v.audioFormat.reserve = (short) Utility
										.decodeShort(data2, offset, 2);
								offset += 2;

							Log.d("tlv_v.videoFormat.framerate", "framerate  is:  " + tlv_v.videoFormat.framerate);
							FormatInfoExist=true;
                         


						}
						break;
					// The play answer is 6 bytes: a 2-byte result followed by status, argument
					// type, reserved and argument size bytes.
					case TLV_T_RECORDFILE_PLAY_ANSWER: {// 录像回放后的响应
		                    TLV_V_RecordFilePlayResponse tlv_r = new TLV_V_RecordFilePlayResponse();
		                    tlv_r.result = (short) Utility.decodeShort(data2, offset, 2);
		                    offset += 2;
		                    tlv_r.playStatus = (byte) Utility.decodeByte(data2, offset, 1);
		                    offset += 1;
		                    tlv_r.argType = (byte) Utility.decodeByte(data2, offset, 1);
		                    offset += 1;
		                    tlv_r.reserve = (byte) Utility.decodeByte(data2, offset, 1);
		                    offset += 1;
		                    tlv_r.argSize = (byte) Utility.decodeByte(data2, offset, 1);
		                    offset += 1;
		                    Log.d("收到回复........", "收到录像回复tlv_r.result is:"
		                           + tlv_r.result);
		                    // A failed result maps to -14 for codes 5 and 17 and to -15 for
		                    // anything else; the status fields below are still examined.
		                    if(tlv_r.result!=RESPONSECODE_SUCC)
		                    {
		                        if(tlv_r.result==RESPONSECODE_MAX_USER_ERROR || tlv_r.result==RESPONSECODE_NO_USER_ERROR)//设备已达上限
		                        {
		                            SetSourceState(-14);
		                        }
		                        else{
		                        	
		                            SetSourceState(-15);
		                        }

		                    }

		                    // Status 1 marks the end of the file; the receive thread reports -15
		                    // once the queued frames are consumed.
		                    if(tlv_r.playStatus==1) //录像播放结束
		                    {
		                        Log.d("收到回复........", "收到录像播放结束标识" + tlv_r.playStatus);
		                        SourceFileOver = true;
		                    }

		                    else
		                    {
		                        Log.d("收到回复........", "收到录像播放开始标识" + tlv_r.playStatus  + " " + tlv_r.argType);
		                        // Argument type 5 starts playback: stale frames are dropped from
		                        // mPacket before PlayerCore.Resume starts decoding.
		                        if(tlv_r.argType==5)//开始播放
		                        {
		                        	
		                        	PlayerCore.mPacket.clear();
		                        	Log.d("PlayerCore.mPacket.clear()", "mPacket.size() is  :  " + PlayerCore.mPacket.size());
		                            PlayerCore.Resume();//开始解码线程
		                        }
		                    }
		                    		                                                                                                     
					}
						break;

					default:
						// Unknown types are skipped by their declared length, so later TLVs in the
						// packet stay aligned.
						offset += lHead.tlv_len;
						break;
					}

					leftlen -= 2 + 2 + lHead.tlv_len;

				}

			} catch (IndexOutOfBoundsException e) {
				System.err.println(e.getMessage());
               
			} catch (ArrayStoreException e) {
				System.err.println(e.getMessage());
               
			} catch (NullPointerException e) {
				System.err.println(e.getMessage());
               
			}

		}

	}

    /**
     * URL解析
     * */
    protected static class URLParser {

        /**
         * Results of the constructor's parse. lock is not read by any code shown.
         */
        String addr, res;
        int port;
        boolean lock = false;

        /**
         * Splits "host[:port][/resource]" at the first ':' and the first '/'. No colon gives port
         * 80, and no slash gives resource "/". For example, "host:8080/live" yields host, 8080 and
         * "/live". A non-numeric port makes parseInt throw NumberFormatException out of the
         * constructor.
         */
        public URLParser(String url) {

            int i = url.indexOf(':');
            int j = url.indexOf('/');

            if (i == -1) {
                port = 80;

                if (j == -1) {
                    res = "/";
                    addr = url;
                } else {
                    res = url.substring(j);
                    addr = url.substring(0, j);
                }

            } else {
                addr = url.substring(0, i);

                if (j == -1) {
                    port = Integer.parseInt(url.substring(i + 1));
                    res = "/";
                } else {
                    port = Integer.parseInt(url.substring(i + 1, j));
                    res = url.substring(j);
                }

            }

        }

        public String getAddress() {
            return addr;
        }

        public int getPort() {
            return port;
        }

        public String getResource() {
            return res;
        }

    }


}
