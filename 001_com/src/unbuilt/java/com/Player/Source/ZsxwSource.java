/*
 * Streams live video from a networked recorder over two TCP connections. Play opens the command
 * socket, starts the command thread and sends a login request. The command thread buffers replies
 * in PlayerCore.mQueue and parses 4-byte headers. A 0x45 reply triggers a device-info request, and
 * the 0x46 device-info packet opens the video socket and starts the video thread. That thread
 * feeds raw bytes to ZxStreamParser and queues whole frames in PlayerCore.mPacket for
 * GetNextVideoFrame. Sockets, streams, counters and status are static, so every instance shares
 * them, and both threads report progress or failure only through SetSourceState.
 */
package com.Player.Source;

import android.util.Log;

import com.Player.Core.PlayerCore;
import com.stream.ZxStreamParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

public class ZsxwSource implements SourceInterface {
	/**
	 * Becomes true only when the 0x46 device-info packet arrives, not on the login reply. It
	 * enables the heartbeat and the reset of the command idle counter.
	 */
	static boolean Ihavelogin = false;
	// cmd flags
	private static final int cmdLoginRequest = 1;
	/**
	 * Counts consecutive one-second command polls without usable data; past 20 the command thread
	 * sets state -10 and exits.
	 */
	public static int cmdcheckconnection = 0;
	/**
	 * Counts consecutive empty video polls; the video thread zeroes it whenever data arrives and
	 * gives up past 300.
	 */
	public static int checkconnection = 0;
	// err codes
	private static byte ERR_LAN_RET = 0;
	private static byte ERR_INVALID_CMD = 1;
	private static byte ERR_NEED_WAITING = 2;
	private static byte ERR_OP_ERROR = 3;
	private static byte ERR_PLAY_DATA_END = 4;
	private static byte ERR_PLAY_DISK_NULL = 5;
	private static byte ERR_STARTCLIENT = 8;
	private static byte ERR_INVAILD_USER = 9;

	public String Address;

	public int Port;

	public String Username;

	public String Password;

	public PlayerCore PlayerCore;

	/**
	 * Shared status read by GetSourceState. Shown values: 4 connecting, 5 command link up, 1 video
	 * arriving, 2 stopped, 3 connect failure, -1 invalid user, -9 I/O or protocol error, -10 idle
	 * timeout, -11 video setup failure.
	 */
	private  static int CurStatu = 0;

	//channel
	private static final int cmdChannelRequest = 2;
	public  static int CurChanelIndex = 0;
	/**
	 * Defaults to 8 until GetZSDeviceInfo overwrites it with the channel count reported by the
	 * device.
	 */
	public  static int ChanelToalNum = 8;

	public static  boolean SocketIserr = false;

private ZxStreamParser StreamParser = null;
	/**
	 * Builds the outgoing login, device-request, see-video, PTZ and heartbeat messages; the
	 * constructor links it back to this source.
	 */
	private static ZsxwSourceDemux zsxwSourceDemux = new ZsxwSourceDemux();
	private static DataOutputStream doscmd = null;
	private static DataInputStream discmd = null;
	private static DataOutputStream dosvideo = null;
	private static DataInputStream disvideo = null;

	/**
	 * Scratch buffer reused for each frame pulled from the parser; only the video thread touches
	 * it.
	 */
	public static ByteBuffer pInBuffer264 = ByteBuffer.allocate(65536);

	static Socket socketcmd = null;
	static Socket socketvideo = null;

	public static int HeartBeatIndex = 0;
	// 发送数据线程，处理控制数据
	static Thread cmdthread = null;
	// 接收数据线程，处理视频数据
	static Thread videothread = null;
	public static Thread dataRecivethread = null;

	public Runnable doCmdThreadProcessing;
	public Runnable doVideoThreadProcessing;

	/**
	 * Splits "host[:port][/resource]" on the first ':' and first '/'; for example "cam:8080/live"
	 * yields addr "cam", port 8080, res "/live". Without a colon the port is 80, and without a
	 * slash the resource is "/". A non-numeric port throws NumberFormatException.
	 */
	protected static class URLParser {
		String addr, res;
		int port;
		boolean lock = false;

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

	/**
	 * Reads the first four bytes as a little-endian int, folding from index 3 down to 0. For
	 * example {0x01,0x02,0x00,0x00} gives 0, 0, 0x02, then 0x0201 = 513.
	 */
	public static int ByteArrayToint(byte[] bytearray) {
		int result = 0;
		for (int i = 3; i >= 0; i--) {
			result = (result << 8) | (0xff & bytearray[i]);
		}
		return result;
	}

	/**
	 * Only sockets that report connected are shut down and closed. An IOException is logged and
	 * both references are still cleared, while any other exception skips the clearing.
	 */
	private void CloseConn() {
		synchronized (this) {
			try {
				try {
					if (socketcmd.isConnected()) {
						socketcmd.shutdownInput();
						socketcmd.shutdownOutput();
						socketcmd.close();
					}
					if (socketvideo.isConnected()) {
						socketvideo.shutdownInput();
						socketvideo.shutdownOutput();
						socketvideo.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				socketcmd=null;
				socketvideo=null;
			}catch(Exception e){
				e.printStackTrace();
			}
		}

	}

	// 处理控制相关数据，例如登陆，操作,心跳
	public  void CmdThreadProcessing() throws InterruptedException {
		try {
			// Room left in the shared queue. A chunk is read only if it fits, and the room is
			// recomputed after each enqueue.
			int freeSpace = PlayerCore.mQueue.size - PlayerCore.mQueue.length();
			// Each pass reads whatever the socket already holds without blocking, then sleeps one
			// second. A pass with no data, or with data that does not fit the queue, counts toward
			// the idle timeout.
			while (PlayerCore.ThreadisTrue) {
				// 只是处理队列控制包，不使用其他队列
				byte[] datacmd = new byte[discmd.available()];
				// 当接收到消息后
				if (datacmd.length > 0 && freeSpace > datacmd.length) {
					Log.d("CmdThreadProcessing", "datacmd length:"
							+ datacmd.length);

					// Before login completes, received data does not reset the idle counter, so an
					// unanswered login still times out.
					if (Ihavelogin) {
						cmdcheckconnection = 0;
					}
					// 先读取消息，现然后根据消息执行不同的操作
					discmd.read(datacmd);
					// 把收到的数据全放到队列中，然后处理
					PlayerCore.mQueue.enqueue(datacmd);
					freeSpace = PlayerCore.mQueue.size
							- PlayerCore.mQueue.length();
					int len, NeedLen;
					// 消息头为4个字节
					len = PlayerCore.mQueue.length();
					// Parses as many complete messages as the queue holds. An incomplete message
					// is pushed back and waits for the next chunk.
					parse: while (len >= 4&& PlayerCore.ThreadisTrue) {
						// 读取消息头
						byte[] cmd = new byte[4];
						for (int i = 0; i < 4; i++) {
							cmd[i] = PlayerCore.mQueue.dequeue();
						}

						// 根据消息头的命令字处理
						byte tempCmd = cmd[0];
						Log.d("CmdThreadProcessing", "cmd is:" + tempCmd);
						Log.d("CmdThreadProcessing",
								"MESourceControl.mQueue.length():"
										+ PlayerCore.mQueue.length());
						// There is no default branch, so a header with any other command byte is
						// consumed and discarded.
						switch (tempCmd) {
						case (byte) 0x45:
							if (cmd[1] == 0x01) {
								short iCmdNO;
								iCmdNO = (short) (cmd[3] << 8 | (0xff & cmd[2]));
							}
							// Byte 2 of the header being 0xFF marks an error reply. An
							// invalid user maps to state -1, and any other code to -9.
							if (cmd[2] == (byte) 0xFF) {
								Log.e("CmdThreadProcessing", "Errocode is:" + cmd[3]);
								if (cmd[3] == ERR_INVAILD_USER) {
									SetSourceState(-1);
								} else {
									SetSourceState(-9);
								}
								break parse;
							}

							// A login reply carries 4 bytes after its header. If they have not
							// arrived yet, the header is rewound so the whole reply is parsed
							// again later.
							NeedLen = 4;
							if (NeedLen > PlayerCore.mQueue.length()) {
								PlayerCore.mQueue.GotoBack(4);
								break parse;
							}
							// Drops the reply body and asks for device info on the command socket.
							PlayerCore.mQueue.dequeue(4);
							Network_Send(3, (short) CurChanelIndex);
							break;

						case (byte) 0x46:
							// 设备信息包，共84个字节（含消息头）
							if (80 > PlayerCore.mQueue.length()) {
								PlayerCore.mQueue.GotoBack(4);
								Log.e("CmdThreadProcessing", "Needlen>MESourceControl.mQueue.length()");
								break parse;

							}
							// The header is rewound so the 84-byte read includes it, since
							// GetZSDeviceInfo checks bytes 0 and 1 for 0x46 and 0x03.
							PlayerCore.mQueue.GotoBack(4);;
							ByteArrayOutputStream datamessage = new ByteArrayOutputStream();
							datamessage.write(PlayerCore.mQueue.dequeue(84));
							byte[] bb = datamessage.toByteArray();
							Log.d("TCP", "GetZSDeviceInfo....");
							// Marks login complete, which starts the heartbeat and lets incoming
							// data reset the idle counter.
							Ihavelogin = true;
							GetZSDeviceInfo(bb);
							break;
						}
						len = PlayerCore.mQueue.length();
					}
				} else {
					// Reached on 21 consecutive such passes, about 21 seconds, before the thread
					// reports -10 and leaves its loop.
					cmdcheckconnection++;
					Log.d("cmdcheckconnection", "cmdcheckconnection:"+cmdcheckconnection);
					if(cmdcheckconnection>20){
						SetSourceState(-10);
						cmdcheckconnection=0;
						break;
					}
				}
				datacmd = null;

				Thread.sleep(1000);
				// 发送心跳包，5秒发送一次
				if (Ihavelogin) {
					// The index runs 0 to 5 from login, then resets to 0 and is bumped to 1, so a
					// ticket goes out every fifth pass. It is sent only while the command socket
					// exists and is connected.
					if (HeartBeatIndex >= 5) {
						
						if (socketcmd != null) {
							if (socketcmd.isConnected()) {
								byte[] message = zsxwSourceDemux.DoSendTicket();
								Log.d("TCP", "send DoSendTicket");
								doscmd.write(message, 0, message.length);
								doscmd.flush();
								message = null;
							}
						}
						HeartBeatIndex = 0;
					}
					HeartBeatIndex++;
				}// end 心跳包

			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a closed socket or a short queue read, ends the thread with
			// state -9.
			SetSourceState(-9);
		}
	}

	/**
	 * The Runnables wrap the two processing methods so new Thread objects can be built around them
	 * at each start; SetParam gives the demuxer a reference to this source.
	 */
	public ZsxwSource() {
		doVideoThreadProcessing = new Runnable() {
			public void run() {
				try {
					VideoThreadProcessing();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		doCmdThreadProcessing = new Runnable() {
			public void run() {
				try {
					CmdThreadProcessing();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		StreamParser = new ZxStreamParser();
		// Both threads are created here and again right before each start, because a Java Thread
		// can be started only once.
		cmdthread = new Thread(null, doCmdThreadProcessing, "CmdThread");
		cmdthread.setPriority(4);
		videothread = new Thread(null, doVideoThreadProcessing, "VideoThread");
		videothread.setPriority(5);

		zsxwSourceDemux.SetParam(this);

	}

	public int GetAudioFrameLeft() {
		return 0;
	}

	public int GetChanelnum() {
		return ChanelToalNum;
	}

	public TSourceFrame GetNextAudioFrame() {
		return null;
	}

	public TSourceFrame GetNextVideoFrame() {
		// Frames are produced by the video thread; this only takes the next one from
		// PlayerCore.mPacket.
		TSourceFrame mframe = PlayerCore.mPacket.deQueue();

		return mframe;
	}

	public int GetSourceState() {
		return CurStatu;
	}

	public int GetVideoFrameLeft() {
		// Reports the number of frames queued but not yet taken.
		return PlayerCore.mPacket.size();
	}

	/*
	 * 设备信息布局（小端）:
	 * UINT32 Version; //版本号
	 * UINT32 Builddate; //生成日期
	 * UINT32 HostId; //硬件ID
	 * UINT32 Flag; //扩展标志位
	 * UINT32 MenuVersion; //菜单版本控制
	 * UINT16 DataPortOld; //码流包上层监听端口
	 * UINT16 DataPort; //视频数据端口
	 * UINT16 TalkPort; //语音对讲监听端口
	 * UINT16 HttpPort; //Http服务监听端口
	 * UINT16 CpuType; //CPU类型
	 * UINT16 MemSize; //内存大小(MB)
	 * BYTE byDvrType; //设备类型
	 * BYTE byChanNum; //视频路数
	 * BYTE byAudioNum; //音频路数
	 * BYTE byAlarmInNum; //开关量输入路数
	 * BYTE byAlarmOutNum; //开关量输出路数
	 * BYTE byDiskNum; //硬盘路数
	 * BYTE byIdType; //主板类型
	 * BYTE byPanelType; //面板类型
	 * BYTE byTelConType; //远程控制类型
	 * BYTE byBackBoardType; //接口板类型
	 */
	public void GetZSDeviceInfo(byte[] buf) {
		ZS_cmsDvrSysInfo_tag deviceinfo = new ZS_cmsDvrSysInfo_tag();
		// Accepts only a buffer whose first two bytes are 0x46 and 0x03; any other packet is
		// reported as a failure and no video connection is made.
		if (buf[0] == 0x46 && buf[1] == 0x03) {
			byte[] tempi = new byte[4];

			for (int i = 4; i < 8; i++) {
				tempi[i - 4] = buf[i];
			}
			// Fields follow the layout above: five little-endian 32-bit values from offset 4,
			// 16-bit values from offset 24, and single bytes from offset 36.
			deviceinfo.Version = ByteArrayToint(tempi);

			for (int i = 8; i < 12; i++) {
				tempi[i - 8] = buf[i];
			}
			deviceinfo.Builddate = ByteArrayToint(tempi);

			for (int i = 12; i < 16; i++) {
				tempi[i - 12] = buf[i];
			}
			deviceinfo.HostId = ByteArrayToint(tempi);

			for (int i = 16; i < 20; i++) {
				tempi[i - 16] = buf[i];
			}
			deviceinfo.Flag = ByteArrayToint(tempi);

			for (int i = 20; i < 24; i++) {
				tempi[i - 20] = buf[i];
			}
			deviceinfo.MenuVersion = ByteArrayToint(tempi);

			deviceinfo.DataPortOld = (short) (buf[25] << 8 | (0xff & buf[24]));
			// The port is assembled little-endian; bytes 0x40, 0x9C give short -25536, which the
			// mask turns into 40000.
			deviceinfo.DataPort = (short) (buf[27] << 8 | (0xff & buf[26]));
			// 端口为无符号16位
			int videoport=deviceinfo.DataPort & 0xffff;
			System.out.println("get videoport is： "+videoport);
			deviceinfo.TalkPort = (short) (buf[29] << 8 | (0xff & buf[28]));
			deviceinfo.HttpPort = (short) (buf[31] << 8 | (0xff & buf[30]));
			deviceinfo.CpuType = (short) (buf[33] << 8 | (0xff & buf[32]));
			deviceinfo.MemSize = (short) (buf[35] << 8 | (0xff & buf[34]));

			deviceinfo.DvrType = (byte) buf[36];
			deviceinfo.ChanNum = (byte) buf[37];
			deviceinfo.AudioNum = (byte) buf[38];
			deviceinfo.AlarmInNum = (byte) buf[39];
			deviceinfo.AlarmOutNum = (byte) buf[40];
			deviceinfo.DiskNum = (byte) buf[41];
			deviceinfo.CardIdType = (byte) buf[42];
			deviceinfo.PanelType = (byte) buf[43];
			deviceinfo.TelConType = (byte) buf[44];
			deviceinfo.BackBoardType = (byte) buf[45];

			// The count is taken from a signed byte as it stands.
			ChanelToalNum = deviceinfo.ChanNum;

			byte[] temp = new byte[38];
			
			
			for (int j = 46; j < buf.length; j++) {
				temp[j - 46] = buf[j];
			}

			try {
				socketvideo = new Socket();
				// Connects to the device address on the reported data port with a 10-second
				// timeout.
				socketvideo.connect(new InetSocketAddress(this.Address, videoport), 10000);
				dosvideo = new DataOutputStream(socketvideo.getOutputStream());
				disvideo = new DataInputStream(socketvideo.getInputStream());

				// The password must be a decimal integer string; a NumberFormatException lands in
				// the catch below as state -11.
				byte[] messes_seevideo = zsxwSourceDemux.GetSeeVideo(
						Integer.parseInt(this.Password), CurChanelIndex);
				Log.d("TCP", "send SeeVideo....");
				if (messes_seevideo == null) {
					Log.d("TCP", "messes is null!");
					return;
				}
				dosvideo.write(messes_seevideo, 0, messes_seevideo.length);
				dosvideo.flush();
				messes_seevideo = null;
				// A new Thread is built because the one created earlier may already have run.
				videothread = new Thread(null, doVideoThreadProcessing, "VideoThread");
				videothread.setPriority(5);
				videothread.start();
				
				System.out.println("get deviceinfo succ!");
			} catch (Exception e) {
				e.printStackTrace();
				// Any connect, parse or write failure here ends setup with state -11 and no video
				// thread.
				SetSourceState(-11);
				System.out.println("get deviceinfo fail!");
			}

		} else {
			System.out.println("get deviceinfo fail!");
		}
	}

	/**
	 * Must be called before Play, because both threads and the frame getters dereference
	 * PlayerCore. It always returns false.
	 */
	public boolean InitParam(PlayerCore param) {
		PlayerCore = param;
		return false;
	}

	/**
	 * Command 1 sends login and command 3 sends the device-info request, both on the command
	 * socket. Command 4 sends the same device-info request on the video socket, and any other
	 * value sends nothing. Write failures set state -9.
	 */
	public void Network_Send(int cmd, short iLenOrSubCmd) {

		switch (cmd) {
		case cmdLoginRequest:
			try {
				byte[] message = zsxwSourceDemux.getLoginRequest(Integer
						.parseInt(this.Password));
				Log.d("TCP", "send LoginRequest");
				doscmd.write(message, 0, message.length);
				doscmd.flush();
				message = null;
				
			} catch (Exception e) {
				e.printStackTrace();
				SetSourceState(-9);
			}
			break;

		case 3:
			try {
				byte[] message1 = zsxwSourceDemux.GetZSDeviceRequest();
				Log.d("TCP", "send ChannelRequest");
				if (message1 != null) {
					doscmd.write(message1, 0, message1.length);
					doscmd.flush();
					message1 = null;
					
				}
			} catch (Exception e) {
				e.printStackTrace();
				SetSourceState(-9);
			}
			break;

		case 0x04:
			try {
				byte[] message = zsxwSourceDemux.GetZSDeviceRequest();
				
				Log.d("TCP", "send ChannelRequest");
				if (message != null) {
					dosvideo.write(message, 0, message.length);
					dosvideo.flush();
					message = null;
					
				}
			} catch (Exception e) {
				e.printStackTrace();
				SetSourceState(-9);
			}
			break;
		}
	}

	public void Pause() {

	}

	/**
	 * Requires SetDvrInfo and InitParam first. Only the command socket is connected here; the
	 * video socket object is replaced later by GetZSDeviceInfo.
	 */
	public boolean Play() {
		try {
			synchronized (this) {
				Log.d("TCP", "connecting......");
				PlayerCore.ThreadisTrue = true;
				// ThreadisTrue is raised before any thread starts, since both loops run only while
				// it is true.
				SetSourceState(4);
				socketcmd = new Socket();
				socketvideo = new Socket();
				socketcmd.connect(new InetSocketAddress(this.Address, this.Port),
						10000);
				doscmd = new DataOutputStream(socketcmd.getOutputStream());
				discmd = new DataInputStream(socketcmd.getInputStream());
				// 开启控制线程
				Thread.sleep(500);
				// The thread starts before the login is sent, so the reply is picked up by its
				// polling loop.
				cmdthread = new Thread(null, doCmdThreadProcessing, "CmdThread");
				cmdthread.setPriority(4);
				cmdthread.start();
				Log.d("TCP", "connecten!!!!");
				SetSourceState(5);
				Network_Send(cmdLoginRequest,(short) CurChanelIndex);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while connecting or opening streams leaves state 3, and Play returns
			// false.
			SetSourceState(3);
			return false;
		}
		return true;
	}

	public boolean Play(TVideoFile arg0) {
		synchronized (this) {
			return true;
		}

	}

	public void Resume() {

	}

	public int Seek(Utility.Owsp_DATE date, Utility.Owsp_TIME time, int channel) {
		return 0;
	}

	/**
	 * Used by the next device-info reply and PTZ command; it does not resend anything on its own.
	 */
	public void SetCurChanel(int curChanel) {
		CurChanelIndex = curChanel;
	}

	/**
	 * Only stores the values. The password is later parsed as an integer for the login and
	 * see-video messages.
	 */
	public void SetDvrInfo(String mAddress, int mPort, String mUsername,
			String mPassword, int flag) {
		Address = mAddress;
		Port = mPort;
		Username = mUsername;
		Password = mPassword;
	}

	/**
	 * Sends PTZ command arg0, truncated to a byte, for the current channel over the command
	 * socket; a write failure sets state -9.
	 */
	public void SetPtz(int arg0, int arg1) {
		try {
			byte[] message = zsxwSourceDemux.Getptzcontrol(
					(byte) arg0, CurChanelIndex);
			if (message != null) {
				doscmd.write(message, 0, message.length);
				doscmd.flush();
				message = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			SetSourceState(-9);
		}

	}

	/**
	 * Builds and sends the same message as SetPtz.
	 */
	public void SetPtzEx(int arg0, int arg1) {
		try {
			byte[] message = zsxwSourceDemux.Getptzcontrol(
					(byte) arg0, CurChanelIndex);
			if (message != null) {
				doscmd.write(message, 0, message.length);
				doscmd.flush();
				message = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			SetSourceState(-9);
		}

	}

	public void SetRecordFileName(String arg0) {

	}

	/**
	 * The status is static, so it is shared by every instance and both threads.
	 */
	public void SetSourceState(int stat) {
		CurStatu = stat;
	}

	/**
	 * Clears login and marks state 2 before closing both sockets, then zeroes both idle counters
	 * and resets the demuxer so the next session starts fresh.
	 */
	public void Stop() {
		synchronized (this) {
			try {
				Ihavelogin = false;
				SetSourceState(2);
				// socket其他线程会被关闭
				// 同时socket会被关闭
				Thread.sleep(100);
				Log.d("TCP", "disconnect");
				CloseConn();
				checkconnection=0;
				cmdcheckconnection=0;
				// 重置解复用状态
				zsxwSourceDemux.cmsDemuxReset();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public int SwitchChannel(int channel) {
		return 0;
	}

	// 处理视频数据，现在只是处理收到的视频数据后，向解码步骤发送数据
	 public void VideoThreadProcessing() throws InterruptedException {
		// Polls every 30 ms without blocking; any exception, such as a socket closed by Stop, ends
		// the thread with state -9.
		try {
			// 向解码步骤传递的信息
			while (PlayerCore.ThreadisTrue) {
				// Only bytes already buffered are read, so a pass can carry part of a frame or
				// several frames; the parser reassembles them.
				byte[] datavideo = new byte[disvideo.available()];

				if (datavideo.length > 0) {
					disvideo.read(datavideo, 0, datavideo.length);
					Log.d("Network", "video data length1111111111111:"+datavideo.length);
					
					checkconnection = 0;
					SetSourceState(1);
					// The chunk is wrapped in a buffer positioned at 0 so the parser reads it from
					// the start.
					ByteBuffer temp = ByteBuffer.allocate(datavideo.length);
					temp.put(datavideo, 0, datavideo.length);
					temp.position(0);
					StreamParser.InputData(temp);
					int len = 0;
					while (true) {
						// Rewinding before each call lets every frame be written from offset 0 of
						// the shared buffer.
						pInBuffer264.position(0);
						len = StreamParser.GetOneFrame(pInBuffer264);
						if (len == 0) {
							break;
						}

						// 存在桢有问题的情况，但我默认所有桢全部正确
						pInBuffer264.position(0);
						TSourceFrame mframe = new TSourceFrame();
						mframe.iData = new byte[len];
						pInBuffer264.get(mframe.iData, 0, len);
						mframe.iLen = len;
						// The frame field is filled with PlayerCore.FrameRate rather than a
						// timestamp from the stream.
						mframe.iPTS = PlayerCore.FrameRate;
						mframe.Framekind = 1;
						// Backpressure: with 100 or more frames queued the thread waits in 20 ms
						// steps until the consumer drains some or playback stops.
						while (PlayerCore.mPacket.size() >= 100 && PlayerCore.ThreadisTrue) {
							Thread.sleep(20);
						}
						PlayerCore.mPacket.enQueue(mframe);
							
					}
					
				} else {
					// 无数据的情况下
					
					checkconnection++;
					// 300 consecutive empty passes, at least 9 seconds at 30 ms each, set state
					// -10 and end the thread.
					if(checkconnection>300){
						SetSourceState(-10);
						checkconnection=0;
						break;
					}
					
				}
				datavideo = null;
				Thread.sleep(30);
			}

		} catch (Exception e) {
			e.printStackTrace();
			SetSourceState(-9);
		}
	 }

	 /**
	  * Feeds a local capture file through the demuxer in 10240-byte chunks instead of the network.
	  * Read errors are logged, and the stream is closed in finally.
	  */
	 public void test() throws Exception {
			File file = new File("/data/allnet.dat");// 首先先建立File对象
			// 然后再建立收文件的输入流对象
			InputStream fin = null;
			try {
				fin = new FileInputStream(file);
				byte[] tempbuffer=new byte[10240];
				int datalength=0;
				// Passes only the bytes actually read, so a short final chunk is handled.
				while((datalength= fin.read(tempbuffer,0,10240))>0){
					
					Log.e("test()", "datalength:"+datalength);
					zsxwSourceDemux.cmsDemuxDataWrite(tempbuffer, datalength);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fin != null) {
					fin.close();
				}
			}
	 }
}
