/*
 * Drives one live, P2P, recorded or MP4 stream by pairing a SourceInterface, which fetches frames
 * and talks to the device, with a DecodeDisplay that decodes them and draws into an ImageView.
 * Each open method picks a source (NewLiveSource, OwspLiveSource or Mp4Source, chosen by
 * ServerType or by the method itself) and connects it on a new thread. On success that thread
 * posts to DecodeDisplayhandler, which starts the decoder on the handler's thread and clears
 * Isopening. Stop and StopEx tear down the decoder and then the source while holding the source
 * object's monitor. Most other calls forward to mSourceControl and return a fixed sentinel when it
 * is null.
 */
package com.Player.Core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.Player.Source.CustomIntface;
import com.Player.Source.LogOut;
import com.Player.Source.MEPacketQueue;
import com.Player.Source.Mp4Source;
import com.Player.Source.NewLiveSource;
import com.Player.Source.OwspLiveSource;
import com.Player.Source.SourceInterface;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TCustomData;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.Player.Source.Utility;
import com.stream.Mp4StreamParser;
import com.video.h264.DecodeDisplay;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class PlayerCore {
	/* milliseconds that a camera connect waits (NewAllStreamParser.Camera_Connect) */
	public static int CONNECT_OUTTIME = 10000;
	/* receives the P2P port data that NewAllStreamParser.callBackData hands on; null drops it */
	public static OnP2PDataListener onP2PDataListener = null;

	public interface OnP2PDataListener {
		void callBackData(int PCamera, int messageId, int pOutData, int length);
	}

	/**
	 * Cleared by Stop, StopEx and Realse; while still true, GetPlayerState reports 0 rather than 2
	 * when there is no source.
	 */
	public boolean firststate = true;
	/**
	 * Set true by each open and false by each stop or release.
	 */
	public boolean ThreadisTrue = false;
	/**
	 * The one source in use; every open method and every device-configuration method may replace
	 * it, and null means nothing is connected.
	 */
	private SourceInterface mSourceControl = null;
	private DecodeDisplay decodedisplay;
	private ImageView ImageViewObj;
	/**
	 * Guards against overlapping opens: while true, every open method returns true at once without
	 * doing anything. It is cleared when the connect thread fails or when DecodeDisplayhandler
	 * runs.
	 */
	private boolean Isopening = false;
	public MEPacketQueue mPacketPPTaudio = new MEPacketQueue(200);
	/**
	 * Read by StartPPTAudio to choose the talk codec: 3 selects ADPCM, 4 selects ADPCM_DJ, and any
	 * other value, including the default -1, selects PCMA.
	 */
	public int audiotype = -1;
	public int videotype = 0;
	public int SourceType = 1;
	public boolean voicePause = false;
	public boolean IsPausing = false;
	// AUDIOPPT
	public static final byte AUDIOPPT_PCM = 0;
	public static final byte AUDIOPPT_G711A = 1;
	public static final byte AUDIOPPT_JUNJIADPCM = 4;
	public int audioppttype = AUDIOPPT_PCM;

	// 用户名，密码，IP，端口号
	public String myAdrress, myUsername, myPassword;
	public int myPort,framerate=6;
	// CurrentPlayTime,视频当前播放的时间
	// AllFileTime,视频的总时间
	// SeekTime,视频需要定位的时间
	public int CurrentPlayTime = 0, AllFileTime = 0, SeekTime = 0, SeekTpye = 2;
	public Context mContext;
	// 抓取图片的前缀
	public String FilenamePrefix = "";
	public boolean IsSnapPicture = false;
	// 抓拍视频
	public boolean IsSnapVideo = false;
	public boolean Isinplayback = false, IsPPTaudio = false, DoublePPT = false;
	public String ALBUM_PATH = "/sdcard/snapshot/",
			VIDEO_PATH = "/sdcard/videorecord/", PictureName = "";
	// 视频的帧率
	public int FrameRate = 6;
	// 本地设备参数
	public String DeviceNo;
	/**
	 * Passed to every source's InitParam; changed by InitParam, setMediaStreamType and a
	 * successful CameraSwitchChannel(int).
	 */
	int MediaStreamType = 1;

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	// 球机控制
	public static final byte CORE_MD_STOP = 0;
	public static final byte CORE_MD_LEFT = 11;
	public static final byte CORE_MD_RIGHT = 12;
	public static final byte CORE_MD_UP = 9;
	public static final byte CORE_MD_DOWN = 10;

	public static final byte CORE_UP_LEFT = 35;
	public static final byte CORE_UP_RIGHT = 36;
	public static final byte CORE_DOWN_LEFT = 37;
	public static final byte CORE_DOWN_RIGHT = 38;

	public static final byte CORE_ZOOMIN = 6;
	public static final byte CORE_ZOOMOUT = 5;
	public static final byte CORE_FOCUSIN = 7;
	public static final byte CORE_FOCUSOUT = 8;

	public static final byte CORE_CircleIN = 13;
	public static final byte CORE_CircleOUT = 14;

	public static final int NPC_D_MON_CODEC_ID_AUDIO_AAC = 20;
	public static final int NPC_D_MON_CODEC_ID_AUDIO_PCMA = 21;
	public static final int NPC_D_MON_CODEC_ID_AUDIO_PCMU = 22;
	public static final int NPC_D_MON_CODEC_ID_AUDIO_ADPCM = 23;
	public static final int NPC_D_MON_CODEC_ID_AUDIO_G726 = 24;
	public static final int NPC_D_MON_CODEC_ID_AUDIO_AMRNB = 25;
	public static final int NPC_D_MON_CODEC_ID_AUDIO_ADPCM_DJ = 26;// 特殊的ADPCM音频

	public static final int CORE_Circle_PREEST = 39;
	public static final int NPC_D_MON_PTZ_CMD_SET_PRESET = 15;
	public static final int NPC_D_MON_PTZ_CMD_CLE_PRESET = 16;
	// 0 表示CCH服务器，1表示Owsp服务器，其他为MP4处理
	public static final int CCHSERVER = 0, OWSPSERVER = 1;
	/**
	 * In Play, PlayDemo and PlayP2PDemo, CCHSERVER builds a NewLiveSource, OWSPSERVER an
	 * OwspLiveSource and any other value an Mp4Source. Several other opens build a source only for
	 * CCHSERVER, and SeekFilePos gives the value 100 special handling.
	 */
	public int ServerType = CCHSERVER;
	public String PlayerUrl = "";
	public int VideoBitRate = 0, FrameBitRate = 0;
	// 本地设备码率相关
	public long LastCountTime = 0, AVCountTime = 0;
	public TVideoFile videofile;
	public int iDownloadId = 0;
	public static int FMT_RGB565 = 1;
	public static int FMT_RGBA32 = 4;
	/**
	 * Starts as FMT_RGB565; the two static formats above are not final, so changing them also
	 * changes what SetFMT_RGB callers pass.
	 */
	public int FMT_RGB = FMT_RGB565;
	public boolean PtzControling = false;
	private int PlayModel = 0;
	private boolean OpenLog = false;
	public int PowerLeft = 100;
	public int DeviceVersionNo = 0;
	public String DeviceVersion = "Unknow";
	public int PlayerSamplingRate = 8000;
	public int RecordSamplingRate = 8000;
	public int RecordVocSize = 640;
	public boolean isStop = false;//标识是否停止播放
	public boolean isReady = true;//标识是否处于可播放状态
	public boolean isStoping = false;//标识是否处于正在停止播放状态
	public boolean isStartAlarm = false;// 是否开启报警获取
	private boolean isAlarmming = false;//是否在获获取报警数据
	public boolean iCustom = false;//是否支持定制
	public boolean isKLPlay = false;//是否为KL摄像头播放
	public boolean isQueryDevInfo = false;//是否查询设备通道信息
	public boolean bCleanLastView = true;// 是否开启上次结束后的残留图片
	public int DisplayMode = 0;// 显示模式
	/**
	 * While false, GetPlayerState turns source state 1 into 5 and PlayCoreGetCameraPlayerState
	 * turns camera state 2 into 10. Nothing in this class sets it.
	 */
	public boolean isHaveVideodata = false;//标记是否回调回来视频数据
	
	/**
	 * The Context argument is not stored; mContext stays null until setmContext is called.
	 */
	public PlayerCore(Context tempmContext) {
		Log.e("PlayerCore", "new  PlayerCore   ");
	}

	/**
	 * Only the server type is kept, and it decides which source class the later open calls build.
	 */
	public PlayerCore(Context tempmContext, int tmpSeverType) {
		ServerType = tmpSeverType;
		Log.e("PlayerCore", "new  PlayerCore   ");
	}

	public PlayerCore() {

		Log.e("PlayerCore", "new  PlayerCore   ");
	}
	
	ReentrantLock lock = new ReentrantLock();

	/**
	 * Refuses while a stop runs or the combined state is 1. When the state is 2 it stops the old
	 * session first, then opens a new one. The state is read once before the check and again
	 * inside it.
	 */
	public synchronized boolean Play() {
		int state = PlayCoreGetCameraPlayerState();

		if (isStoping
				|| PlayCoreGetCameraPlayerState() == 1) {
			Log.d("isStoping", "isStoping  正在停止或者播放中。。。。。。");
			return false;
		} else {
			if (state == 2) {
				Stop();
			}
			return tmpPlay();
		}
	}

	/**
	 * For CCHSERVER an existing source object is reused and only re-initialised. Every other
	 * server type always gets a new source built from DeviceNo.
	 */
	private boolean tmpPlay() {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
			isStop = false;
			ThreadisTrue = true;
			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);
			if (ServerType == CCHSERVER) {
				if (mSourceControl == null) {
					mSourceControl = new NewLiveSource();
				}
				mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
			} else if (ServerType == OWSPSERVER) {
				mSourceControl = new OwspLiveSource();
				mSourceControl.InitParam(DeviceNo, this);
			} else {
				mSourceControl = new Mp4Source(MediaStreamType);
				mSourceControl.InitParam(DeviceNo, this);
			}
			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {

					// The field is copied to a local so that a stop clearing mSourceControl during
					// the connect cannot change which object this thread uses.
					SourceInterface playSource = mSourceControl;
					if (playSource != null) {
						boolean ret = playSource.Play();
						if (ret) {
							// The channel info saved in tDevNodeInfor is what
							// CameraSwitchChannel(int) and getStreamType read later.
							if (isQueryDevInfo) {//判断是否要查询设备信息
								tDevNodeInfor = CameraQueryChInfo();
							}
							if (DecodeDisplayhandler != null) {
								DecodeDisplayhandler
										.sendMessage(DecodeDisplayhandler
												.obtainMessage());
							}
						} else {
							Isopening = false;
						}
					}
					// This variant clears Isopening when the thread ends, whether or not the
					// connect worked, so it may already be false before the handler message is
					// handled.
					Isopening = false;
				}
			});
			Threadplay.start();
		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}
		return true;
	}
	/**
	 * The return value does not report the connection result: true means the open was started or
	 * another open was already in progress, false that it could not start. The connection shows
	 * as the decoder starting and in PlayCoreGetCameraPlayerState.
	 */
	public synchronized boolean tmpPlay(TVideoFile tmpvideofile) {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
			videofile = tmpvideofile;
			if (isStoping) {
				Log.d("isStoping", "isStoping  正在停止中。。。。。。");
				Isopening = false;
				return false;
			}
			isStop = false;
			ThreadisTrue = true;
			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);
			// Only CCHSERVER builds a source here. Other server types play the file on whatever
			// mSourceControl already holds, and if it is null the thread treats the open as
			// failed.
			if (ServerType == CCHSERVER) {

				if (mSourceControl == null) {
					mSourceControl = new NewLiveSource();
				}
				mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
			}
			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {

					SourceInterface playSource = mSourceControl;
					// Short-circuit evaluation means a null source counts as a failed open instead
					// of throwing.
					boolean ret = playSource != null && playSource.Play(videofile);
					if (ret) {
						if (DecodeDisplayhandler != null) {
							DecodeDisplayhandler
									.sendMessage(DecodeDisplayhandler
											.obtainMessage());
						}
					} else {
						Isopening = false;
					}
				}
			});
			Threadplay.start();
		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}
		return true;
	}
	public synchronized boolean Play(TVideoFile tmpvideofile) {
		return tmpPlay(tmpvideofile);
	}
	/**
	 * Returns false in every case; the switch to the next file runs on a new thread and its result
	 * is not reported back.
	 */
	public synchronized boolean PlayNextFile(final TVideoFile tmpvideofile) {
		if (mSourceControl != null) {
			videofile = tmpvideofile;
			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {
					mSourceControl.PlayNextFile(tmpvideofile);
				}
			});
			Threadplay.start();
		}
		return false;
	}
	public synchronized boolean PlayAddress(int iVendorId, String sDevAddr,
			int iDevPort, String sDevUserName, String sDevPwd, int iChNo,
			int iStreamNo, TVideoFile tmpvideofile) {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
			videofile = tmpvideofile;
			if (isStoping) {
				Log.d("isStoping", "isStoping  正在停止中。。。。。。");
				Isopening = false;
				return false;
			}
			isStop = false;
			ThreadisTrue = true;
			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);
			// For CCHSERVER a new source is always built from the explicit address and
			// credentials; DeviceNo is not used.
			if (ServerType == CCHSERVER) {
				mSourceControl = new NewLiveSource();
				mSourceControl.InitParam(iVendorId, sDevAddr, iDevPort,
						sDevUserName, sDevPwd, iChNo, iStreamNo,
						MediaStreamType, this);
			}
			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {

					SourceInterface playSource = mSourceControl;
					boolean ret = playSource != null && playSource.PlayAddress(videofile);
					if (ret) {
						if (DecodeDisplayhandler != null) {
							DecodeDisplayhandler
									.sendMessage(DecodeDisplayhandler
											.obtainMessage());
						}
					} else {
						Isopening = false;
					}
				}
			});
			Threadplay.start();
		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}
		return true;
	}

	/**
	 * 播放本地设备视频文件
	 * 
	 * @param tmpvideofile
	 *            视频文件信息
	 * @param tPlayBeginTime
	 *            文件开始时间
	 * @param tPlayEndTime
	 *            文件结束时间
	 * @return
	 */
	public synchronized boolean PlayTimeFile(TVideoFile tmpvideofile,
			final TDateTime tPlayBeginTime, final TDateTime tPlayEndTime) {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
			// videofile is the caller's object, so the time fields written below change the
			// caller's TVideoFile too. Years and months are cast to short and day through second
			// to byte, so values such as day 31 or minute 59 fit within byte's range of -128 to
			// 127.
			videofile = tmpvideofile;
			videofile.syear = (short) tPlayBeginTime.iYear;
			videofile.smonth = (short) tPlayBeginTime.iMonth;
			videofile.sday = (byte) tPlayBeginTime.iDay;
			videofile.shour = (byte) tPlayBeginTime.iHour;
			videofile.sminute = (byte) tPlayBeginTime.iMinute;
			videofile.ssecond = (byte) tPlayBeginTime.iSecond;
			videofile.eyear = (short) tPlayEndTime.iYear;
			videofile.emonth = (short) tPlayEndTime.iMonth;
			videofile.eday = (byte) tPlayEndTime.iDay;
			videofile.ehour = (byte) tPlayEndTime.iHour;
			videofile.eminute = (byte) tPlayEndTime.iMinute;
			videofile.esecond = (byte) tPlayEndTime.iSecond;
			// Stops an active session (source state 1) before the source is replaced.
			if (GetPlayerState() == 1) {
				Stop();

			}
			isStop = false;
			ThreadisTrue = true;
			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);
			if (ServerType == CCHSERVER) {
				mSourceControl = new NewLiveSource();
				mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
				// The conversion runs after the begin and end times were copied in, so the
				// TRecFileInfo carries the requested range rather than the file's original one.
				TRecFileInfo tTimeFileInfo = CopyVideoFile_2_RecFileInfo(tmpvideofile);
				// Unlike the other open methods, the source's PlayTimeFile runs synchronously on
				// the calling thread.
				boolean ret = mSourceControl.PlayTimeFile(tTimeFileInfo,
						tPlayBeginTime, tPlayEndTime);
				if (ret) {
					if (DecodeDisplayhandler != null) {
						DecodeDisplayhandler.sendMessage(DecodeDisplayhandler
								.obtainMessage());
					}
				} else {
					Isopening = false;
				}
				// Returns false on success as well as on failure; a successful start shows only as
				// the handler message that starts the decoder.
				return false;
			} else {
				Log.e("PlayerCore", "PlayTimeFile ServerType error.");
				Isopening = false;
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}
	}

	/**
	 * Always builds a NewLiveSource from the address, whatever ServerType is. Any active session
	 * is stopped before isStoping is checked.
	 */
	public synchronized boolean PlayAddress(int iVendorId, String sDevAddr,
			int iDevPort, String sDevUserName, String sDevPwd, int iChNo,
			int iStreamNo) {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
		
			if (GetPlayerState() == 1) {
				Stop();

			}
			isStop = false;

			ThreadisTrue = true;
			if (isStoping) {
				Log.d("isStoping", "isStoping  正在停止中。。。。。。");
				Isopening = false;
				return false;
			}
			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);

			mSourceControl = new NewLiveSource();
			mSourceControl.InitParam(iVendorId, sDevAddr, iDevPort,
					sDevUserName, sDevPwd, iChNo, iStreamNo, MediaStreamType,
					this);
			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {
					SourceInterface playSource = mSourceControl;
					boolean ret = playSource != null && playSource.PlayAddress();
					if (ret) {
						if (DecodeDisplayhandler != null) {
							DecodeDisplayhandler
									.sendMessage(DecodeDisplayhandler
											.obtainMessage());
						}
						//判断是否需要获取报警预览
						if (isStartAlarm) {
							// The flag is set before alarm fetching starts, so Stop and StopEx
							// know they must stop it before the source goes away.
							isAlarmming = true;
							CameraStartGetAlarmInfo();
						}
						if (iCustom) {//播放成功后获取定制数据
							// Runs on this background thread after the stream is up, so the
							// CustomIntface callback is also delivered off the caller's thread.
							getCustomData(sDevAddr, sDevUserName);
						}
					} else {
						Isopening = false;
					}
				}
			});
			Threadplay.start();
		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}
		return true;
	}

	/**
	 * Always builds a NewLiveSource addressed by UMID, regardless of ServerType.
	 */
	public synchronized boolean PlayP2P(int iVendorId, String umid,
			String sDevUserName, String sDevPwd, int iChNo, int iStreamNo) {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
			if (isStoping) {
				Log.d("isStoping", "isStoping  正在停止中。。。。。。");
				Isopening = false;
				return false;
			}
			isStop = false;
			ThreadisTrue = true;
			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);
			mSourceControl = new NewLiveSource();
			mSourceControl.InitParam(iVendorId, umid, sDevUserName, sDevPwd,
					iChNo, iStreamNo, MediaStreamType, this);
			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {

					SourceInterface playSource = mSourceControl;
					boolean ret = playSource != null && playSource.PlayP2P();
					if (ret) {
						if (DecodeDisplayhandler != null) {
							DecodeDisplayhandler
									.sendMessage(DecodeDisplayhandler
											.obtainMessage());
						}
					} else {
						Isopening = false;
					}
				}
			});
			Threadplay.start();

		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}

		return true;
	}

	public synchronized boolean PlayP2P(String umid, String sDevUserName,
			String sDevPwd, int iChNo, int iStreamNo) {
		// The vendor is derived from the UMID's form by vendorID.
		return PlayP2P(vendorID(umid), umid, sDevUserName, sDevPwd, iChNo,
				iStreamNo);
	}

	public synchronized boolean PlayP2P(String umid, String sDevUserName,
			String sDevPwd, int iChNo, TVideoFile tmpvideofile) {
		// The stream number is fixed at 1.
		return PlayP2P(umid, sDevUserName, sDevPwd, iChNo,
				1, tmpvideofile);
	}

	public synchronized boolean PlayP2P(String umid, String sDevUserName,
			String sDevPwd, int iChNo, int iStreamNo,
			TVideoFile tmpvideofile) {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
			videofile = tmpvideofile;
			if (isStoping) {
				Log.d("isStoping", "isStoping  正在停止中。。。。。。");
				Isopening = false;
				return false;
			}
			isStop = false;
			ThreadisTrue = true;
			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);
			// Only CCHSERVER builds a new source; otherwise the existing mSourceControl is reused,
			// or the open fails in the thread if it is null.
			if (ServerType == CCHSERVER) {
				mSourceControl = new NewLiveSource();
				mSourceControl.InitParam(vendorID(umid), umid, sDevUserName,
						sDevPwd, iChNo, iStreamNo, MediaStreamType, this);
			}
			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {

					SourceInterface playSource = mSourceControl;
					boolean ret = playSource != null && playSource.PlayP2P(videofile);
					if (ret) {
						if (DecodeDisplayhandler != null) {
							DecodeDisplayhandler
									.sendMessage(DecodeDisplayhandler
											.obtainMessage());
						}
					} else {
						Isopening = false;
					}
				}
			});
			Threadplay.start();

		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}

		return true;
	}

	public synchronized boolean PlayDemo(String sStreamSrvIpaddr,
			int iStreamSrvPort, String sCameraId, int iVendorId, int iConnMode,
			String sConnParam) {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
			if (isStoping) {
				Log.d("isStoping", "isStoping  正在停止中。。。。。。");
				Isopening = false;
				return false;
			}
			isStop = false;
			ThreadisTrue = true;

			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);
			// The NewLiveSource branch is initialised from stream-server and camera identifiers
			// only and is not handed this PlayerCore, unlike the OWSP and MP4 branches.
			if (ServerType == CCHSERVER) {
				mSourceControl = new NewLiveSource();
				mSourceControl.InitParam(sStreamSrvIpaddr, iStreamSrvPort,
						sCameraId, iVendorId, iConnMode, sConnParam);
			}

			else if (ServerType == OWSPSERVER) {
				mSourceControl = new OwspLiveSource();
				mSourceControl.InitParam(DeviceNo, this);
			} else {
				mSourceControl = new Mp4Source(MediaStreamType);
				mSourceControl.InitParam(DeviceNo, this);
			}

			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {
					SourceInterface playSource = mSourceControl;
					boolean ret = playSource != null && playSource.PlayDemo();

					if (ret) {
						if (DecodeDisplayhandler != null) {

							DecodeDisplayhandler
									.sendMessage(DecodeDisplayhandler
											.obtainMessage());
						}
					} else {
						Isopening = false;
					}
				}
			});
			Threadplay.start();
		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}

		return true;
	}

	public synchronized boolean PlayP2PDemo(String sStreamSrvIpaddr,
			int iStreamSrvPort, String sCameraId, int iVendorId, int iConnMode,
			String sConnParam) {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
			if (isStoping) {
				Log.d("isStoping", "isStoping  正在停止中。。。。。。");
				Isopening = false;
				return false;
			}
			isStop = false;
			ThreadisTrue = true;
			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);

			if (ServerType == CCHSERVER) {
				mSourceControl = new NewLiveSource();
				mSourceControl.InitParam(sStreamSrvIpaddr, iStreamSrvPort,
						sCameraId, iVendorId, iConnMode, sConnParam);
			}

			else if (ServerType == OWSPSERVER) {
				mSourceControl = new OwspLiveSource();
				mSourceControl.InitParam(DeviceNo, this);
			} else {
				mSourceControl = new Mp4Source(MediaStreamType);
				mSourceControl.InitParam(DeviceNo, this);
			}
			// Checked again after the source is built, because Stop is not synchronized and may
			// have started while the source was being set up. In that case the open is abandoned
			// before the connect thread starts.
			if (isStoping) {
				Isopening = false;
				return false;
			}
			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {
					SourceInterface playSource = mSourceControl;
					boolean ret = playSource != null && playSource.PlayP2PDemo();

					if (ret) {
						if (DecodeDisplayhandler != null) {

							DecodeDisplayhandler
									.sendMessage(DecodeDisplayhandler
											.obtainMessage());
						}
					} else {
						Isopening = false;
					}
				}
			});
			Threadplay.start();
		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}

		return true;
	}

	/**
	 * Only stores settings; the next open that uses DeviceNo, MediaStreamType or the view picks
	 * them up.
	 */
	public void InitParam(String tmpDeviceNo, int tmpMediaStreamType,
			ImageView ImageViewObj) {
		DeviceNo = tmpDeviceNo;
		MediaStreamType = tmpMediaStreamType;
		this.ImageViewObj = ImageViewObj;
	}

	public int getMediaStreamType() {
		return MediaStreamType;
	}

	public void setMediaStreamType(int mediaStreamType) {
		MediaStreamType = mediaStreamType;
	}

	public void SetbCleanLastView(boolean tempbCleanLastView) {
		bCleanLastView = tempbCleanLastView;
	}

	/**
	 * Returns 0 when no decoder exists, for example before the first open or after a stop.
	 */
	public long getDataCount() {
		if (decodedisplay == null) {
			return 0;
		}
		return decodedisplay.getDataCount();
	}

	/**
	 * Runs synchronously on the caller's thread and returns at once if another stop is already
	 * under way. With no source it only resets isStop and FrameBitRate. Otherwise alarm fetching
	 * stops first, then the decoder is stopped and dropped, then the source is stopped and
	 * cleared. While this runs, PlayCoreGetCameraPlayerState reports 7.
	 */
	public void Stop() {
		if (isStoping) {
			return;
		}
		if (mSourceControl == null) {
			isStop = false;
			FrameBitRate = 0;
			return;
		}
		if (isStartAlarm && isAlarmming) {//停止播放前先停止获取报警信息
			// Alarm fetching is stopped on the calling thread, before the source below is
			// stopped and cleared.
			CameraStopGetAlarmInfo();
			isAlarmming = false;
		}
		// Locking on the source object serialises this with StopEx, which locks the same object.
		// Java monitors are re-entrant, so the inner lock on the same object below does not block.
		synchronized (mSourceControl) {
			isStoping = true;
			try {
				firststate = false;
				ThreadisTrue = false;
				IsPausing = false;
				if (decodedisplay != null) {
					decodedisplay.Stop();
					decodedisplay = null;
				}
				if (mSourceControl != null) {
					synchronized (mSourceControl) {
						if (mSourceControl != null) {
							mSourceControl.Stop();
							isStop = true;
							mSourceControl = null;
							  // Clearing the cached codec makes GetPlayFrameRate fetch it again
							  // for the next KL session.
							  tDevCodec = null;
						}
					}
				} 
				FrameBitRate = 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached even when teardown threw, because the exception is caught inside the lock.
		isStoping = false;
	}
	/** 异步停止视频流 */
	public void StopEx(final Handler mHandler) {
		if (!isStoping && !isStop) {
			if (mSourceControl == null) {
				isStop = false;
				FrameBitRate = 0;
				return;
			}
			// The lock target is captured now, so the thread synchronises on the source that
			// existed at call time even if the field changes before it runs.
			final SourceInterface stopSource = mSourceControl;
			new Thread() {
				public void run() {
					if (isStartAlarm && isAlarmming) {//停止播放前先停止获取报警信息
						CameraStopGetAlarmInfo();
						isAlarmming = false;
					}
					synchronized (stopSource) {
						// isStoping is set only once the thread holds the lock, so until then
						// PlayCoreGetCameraPlayerState does not report 7 and Stop is not blocked
						// by it.
						isStoping = true;
						try {
							firststate = false;
							ThreadisTrue = false;
							IsPausing = false;
							if (decodedisplay != null) {
								decodedisplay.Stop();
								decodedisplay = null;
							}
							if (mSourceControl != null) {
								synchronized (mSourceControl) {
									if (mSourceControl != null) {
										mSourceControl.Stop();
										isStop = true;
										mSourceControl = null;
										tDevCodec = null;
									}
								}
							}
							FrameBitRate = 0;
							isStoping = false;
							if (mHandler != null) {
								mHandler.sendEmptyMessage(0x1);
							}
						} catch (Exception e) {
							e.printStackTrace();
							isStoping = false;
							if (mHandler != null) {
								mHandler.sendEmptyMessage(0x1);
							}
						}
					}
				}
			}.start();
		} else {
			if (mHandler != null) {
				mHandler.sendEmptyMessage(0x1);
			}
		}

	}

	public void StopEx() {
		StopEx(null);
	}
	/**
	 * Stops and drops the decoder and clears the source reference. Unlike Stop, the source's own
	 * Stop is not called here.
	 */
	public synchronized void Realse() {
		try {
			firststate = false;
			ThreadisTrue = false;
			IsPausing = false;
			if (decodedisplay != null) {
				decodedisplay.Stop();
				decodedisplay = null;
			}

			mSourceControl = null;
			isAlarmming = false;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
	 * that created this PlayerCore, and the decoder starts on that thread. Each successful open
	 * posts exactly one empty message here.
	 */
	Handler DecodeDisplayhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (decodedisplay != null) {
				decodedisplay.Play();
				isStop = false;
				Isopening = false;
			}
			// Clears Isopening even when a stop dropped the decoder between the connect and this
			// message.
			Isopening = false;
			super.handleMessage(msg);
		}
	};

	/**
	 * IsPausing is set only when a source exists, and cleared by Resume or a stop. While it is set,
	 * PlayCoreGetCameraPlayerState reports 6.
	 */
	public void Pause() {
		if (mSourceControl != null) {
			mSourceControl.Pause();
			IsPausing = true;
		}
	}

	public void Resume() {
		if (mSourceControl != null) {
			mSourceControl.Resume();
			IsPausing = false;
		}
	}

	/**
	 * Clears PictureName, so a name set by the two-argument overload does not carry over.
	 */
	public void SetAlbumPath(String TempALBUM_PATH) {
		ALBUM_PATH = TempALBUM_PATH;
		PictureName = "";
	}

	// 这个是给手动抓拍的时候设置名字
	public void SetAlbumPath(String TempALBUM_PATH, String TempPictureName) {
		ALBUM_PATH = TempALBUM_PATH;
		PictureName = TempPictureName;
	}

	public void SetVideoPath(String TempVIDEO_PATH) {
		VIDEO_PATH = TempVIDEO_PATH;
	}

	public void SetSnapPicture(boolean SnapPicture, String TempFilenamePrefix) {
		IsSnapPicture = SnapPicture;
		FilenamePrefix = TempFilenamePrefix;
	}

	public void SetSnapPicture(boolean SnapPicture) {
		IsSnapPicture = SnapPicture;
	}

	public boolean GetIsSnapPicture() {
		return IsSnapPicture;
	}

	public void SetSnapVideo(boolean SnapVideo, String TempFilenamePrefix) {
		// Turning recording on first asks the source for a forced I-frame; with no source that
		// request does nothing.
		if (SnapVideo) {
			RequForceIFrame();
		}
		IsSnapVideo = SnapVideo;
		FilenamePrefix = TempFilenamePrefix;
	}

	public void SetSnapVideo(boolean SnapVideo) {
		if (SnapVideo) {
			RequForceIFrame();
		}
		IsSnapVideo = SnapVideo;
	}

	public boolean GetIsSnapVideo() {
		return IsSnapVideo;
	}

	/**
	 * PtzControling is set for any command other than CORE_MD_STOP. On stop, it is cleared only
	 * after a 35 ms pause. Any exception, including an interrupt during the pause, is printed and
	 * the flag is left as it was.
	 */
	public void SetPtz(int PtzCmd, int PtzData) {
		try {
			if (mSourceControl == null) {
				return;
			}
			mSourceControl.SetPtz(PtzCmd, PtzData);
			if (PtzCmd == CORE_MD_STOP) {
				Thread.sleep(35);
				PtzControling = false;
			} else {
				PtzControling = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void SetPtzEx(int PtzCmd, int PtzData) {
		try {
			if (mSourceControl == null) {
				return;
			}
			// The two-argument form sends 0 for both extended PTZ parameters.
			mSourceControl.SetPtzEx(PtzCmd, PtzData, 0, 0);
			if (PtzCmd == CORE_MD_STOP) {
				Thread.sleep(35);
				PtzControling = false;
			} else {
				PtzControling = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void SetPtzEx(int PtzCmd, int PtzData, int in_dwPtzExtParam1,
			int in_dwPtzExtParam2) {
		try {
			if (mSourceControl == null) {
				return;
			}
			mSourceControl.SetPtzEx(PtzCmd, PtzData, in_dwPtzExtParam1,
					in_dwPtzExtParam2);
			if (PtzCmd == CORE_MD_STOP) {
				Thread.sleep(35);
				PtzControling = false;
			} else {
				PtzControling = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns 0 when no source exists and 1 when anything throws. Otherwise it returns the
	 * source's result after a 35 ms pause.
	 */
	public int SendOpenLockCmd(String password) {
		try {
			if (mSourceControl == null) {
				return 0;
			}
			Thread.sleep(35);
			return mSourceControl.SendOpenLockCmd(password);
		} catch (Exception e) {
			e.printStackTrace();
			return 1;
		}
	}

	public void SetDongJiControl(int PtzCmd, int PtzData) {
		try {
			if (mSourceControl == null) {
				return;
			}
			// Calls the source's two-argument SetPtzEx directly and does not touch PtzControling.
			mSourceControl.SetPtzEx(PtzCmd, PtzData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void RequForceIFrame() {
		if (mSourceControl == null) {
			return;
		}
		mSourceControl.RequForceIFrame();
	}

	public int GetDongJiPowerLeft() {
		return PowerLeft;
	}

	public String GetDongJiDeviceVersion() {

		// Splits the number into decimal digits: 123 gives "v1.2.3" and 1057 gives "v10.5.7"
		// (1057/100 = 10, 57/10 = 5, 1057%10 = 7). A value of 0 or below returns the last stored
		// string, initially "Unknow".
		if (DeviceVersionNo > 0) {
			DeviceVersion = "v" + DeviceVersionNo / 100 + "."
					+ (DeviceVersionNo % 100) / 10 + "." + (DeviceVersionNo)
					% 10;
		}
		return DeviceVersion;

	}

	public void SetCurrentPlayTime(int CurrentPlayTime) {
		this.CurrentPlayTime = CurrentPlayTime;
	}

	public String GetCurrentPlayTime() {
		if (decodedisplay != null) {
			// The decoder's time is formatted by Utility.FormateTime; with no decoder, 0 is
			// formatted instead.
			return Utility.FormateTime(decodedisplay.GetCurrentPlayTime());
		} else {
			return Utility.FormateTime(0);
		}

	}

	public int GetCurrentPlayTime_Int() {
		if (decodedisplay != null) {
			return decodedisplay.GetCurrentPlayTime();
		} else {
			return 0;
		}

	}
	
	public int GetCurrentTime_Int() {
		if (decodedisplay != null) {
			return decodedisplay.getCurrentTime();
		} else {
			return 0;
		}

	}

	/**
	 * Always 0; the lower-case getStreamType reads the cached channel info instead.
	 */
	public int GetStreamType() {
		return 0;
	}

	/**
	 * Called per video frame. It sums frame bytes and elapsed time, and once more than 4000 ms
	 * have built up it publishes FrameBitRate and resets the window. Elapsed time is counted even
	 * when there is no source or frame.
	 */
	public TSourceFrame GetNextVideoFrame() {
		if (LastCountTime == 0) {
			VideoBitRate = 0;
			LastCountTime = System.currentTimeMillis();
		}
		TSourceFrame tmpFrame = null;
		if (mSourceControl != null) {
			tmpFrame = mSourceControl.GetNextVideoFrame();
			if (tmpFrame != null) {
				VideoBitRate += tmpFrame.iLen;
			}
		}
		AVCountTime += (System.currentTimeMillis() - LastCountTime);
		LastCountTime = System.currentTimeMillis();
		if (AVCountTime > 4000) {
			// Integer arithmetic: 200000 bytes in the window gives 1600000 / 4096 = 390.
			FrameBitRate = (VideoBitRate * 8 / 4096);
			LastCountTime = 0;
			VideoBitRate = 0;
			AVCountTime = 0;
		}
		return tmpFrame;
	}

	public int GetVideoFrameLeft() {
		if (mSourceControl != null) {
			return mSourceControl.GetVideoFrameLeft();
		} else {
			return 0;
		}

	}

	public TSourceFrame GetNextAudioFrame() {
		if (mSourceControl != null) {
			return mSourceControl.GetNextAudioFrame();
		} else {
			return null;
		}
	}

	public int GetAudioFrameLeft() {
		if (mSourceControl != null) {
			return mSourceControl.GetAudioFrameLeft();
		} else {
			return 0;
		}
	}

	// MyplayerSamplingRate播放时候的音频采样率,默认为8000
	// RecordSamplingRate对讲时候的采样率,默认为8000
	public void SetplayerSamplingRate(int MyplayerSamplingRate) {
		PlayerSamplingRate = MyplayerSamplingRate;
	}

	public void SetRecordSamplingRate(int MyRecordSamplingRate) {
		RecordSamplingRate = MyRecordSamplingRate;
	}

	// 设置录制音频的大小
	public void SetRecordVocSize(int MyRecordVocSize) {
		RecordVocSize = MyRecordVocSize;
	}

	public void SetPPTAudioType(int Myaudioppttype) {
		audioppttype = Myaudioppttype;
	}
	public TDevCodec CameraGetDevCodec()
	{
		
		if (mSourceControl != null) {
			return mSourceControl.CameraGetDevCodec();
		}
		return null;
	}
	public int CameraSetDevCodec(TDevCodec tDevCodec)
	{
		 if (mSourceControl != null) {
			return mSourceControl.CameraSetDevCodec(tDevCodec);
		}
		 return -1;
	}
	/**
	 * State for the KL frame-rate adaptation in GetPlayFrameRate: when low frame rate began,
	 * whether the higher setting is in force, whether a codec fetch is running, and the cached
	 * codec.
	 */
	long slowFrameTime = 0;
	boolean isKLSetHighFrame = false,isKLSetFrameing=false;
	TDevCodec tDevCodec;
	/**
	 * Returns the decoder's frame rate, or 0 without a decoder. For KL playback in camera state 2,
	 * each call also drives codec tuning: the first call fetches the codec and asks for QVGA at 10
	 * fps. A rate below 5 lasting over 6000 ms then drops the device to QCIF at 5 fps.
	 */
	public int GetPlayFrameRate() {
		if (decodedisplay != null) {
			int frame = decodedisplay.GetPlayFrameRate();
			if (isKLPlay && mSourceControl != null && mSourceControl.GetCameraPlayState()==2)  //KL设备播放中，根据帧率调整编码参数
			{
				if (tDevCodec == null &&!isKLSetFrameing) {
					
					new Thread(){
						public void run() {
							isKLSetFrameing = true;
							 tDevCodec = CameraGetDevCodec();

								// A failed fetch resets the slow-frame timer and leaves tDevCodec
								// null, so the next call tries the fetch again.
								if (tDevCodec != null) {
									Log.d("tDevCodec", "CameraGetDevCodec :获取编码成功");
									tDevCodec.iVideoMain_Resolution = PlayerClient.NPC_D_MON_VEDIO_RESOLUTION_QVGA;
									tDevCodec.iVideoMain_FrameRate = 10;
									int ret = CameraSetDevCodec(tDevCodec);
									if (ret == 0) {
										isKLSetHighFrame = true;
										Log.d("tDevCodec",
												"CameraSetDevCodec :设置高帧率，高分辨率成功");
									} else {
										Log.e("tDevCodec",
												"CameraSetDevCodec :设置高帧率，高分辨率失败");
										// One retry with the same settings; its result is not
										// checked, so isKLSetHighFrame stays false if the first
										// attempt failed.
										CameraSetDevCodec(tDevCodec);
									}
								} else {
									slowFrameTime = 0;
								}
								isKLSetFrameing = false;
							
							super.run();
						};
					}.start();

        
				}
				if (frame < 5) //帧率低于5持续超过6秒，设置为低分辨率低帧率
				{
				
					if (slowFrameTime == 0) {
						slowFrameTime = System.currentTimeMillis();
					} else {
						// Example: the rate falls to 3 at time T and stays low; at T+6001 ms, with
						// the QVGA setting in force and no fetch running, the down-switch thread
						// starts. Because that thread changes tDevCodec to QCIF before sending it,
						// the QVGA condition blocks further down-switches.
						if (isKLSetHighFrame
		                    		&&!isKLSetFrameing		
									&& tDevCodec != null
									&& System.currentTimeMillis() - slowFrameTime > 6000&&tDevCodec.iVideoMain_Resolution == PlayerClient.NPC_D_MON_VEDIO_RESOLUTION_QVGA) {
							Log.e("tDevCodec", "帧率过低，应当设置低码流 ，设置低帧率");
							new Thread() {
								public void run() {
									tDevCodec.iVideoMain_Resolution = PlayerClient.NPC_D_MON_VEDIO_RESOLUTION_QCIF;
									tDevCodec.iVideoMain_FrameRate = 5;
									int ret = CameraSetDevCodec(tDevCodec);
									if (ret == 0) {
										isKLSetHighFrame = false;
										Log.d("tDevCodec",
												"CameraSetDevCodec :设置低帧率，低分辨率成功");
									} else {
										Log.e("tDevCodec",
												"CameraSetDevCodec :设置低帧率，低分辨率失败,重新设置 ");
										CameraSetDevCodec(tDevCodec);
									}
								};
							}.start();

						}
					}
					
				}
				else {
				
					// Any sample at 5 fps or above restarts the low-rate timing from zero.
					slowFrameTime = 0;

				}
				
			

			}
			return frame;
		} 
		return 0;

	}
	/**
	 * Filled after Play() when isQueryDevInfo is set; CameraSwitchChannel keeps its channel and
	 * stream fields current.
	 */
	public TDevNodeInfor tDevNodeInfor;
	public int GetPlayFrameWidht() {

		if (decodedisplay != null) {
			return decodedisplay.GetFrameWidth();
		} else {
			return 0;
		}

	}

	public int GetPlayFrameHeight() {

		if (decodedisplay != null) {
			return decodedisplay.GetFrameHeight();
		} else {
			return 0;
		}
	}

	/*
	 * getframerate,获取视频的帧率
	 */
	public int GetFrameRate() {
		return FrameRate;
	}

	public int GetFrameBitRate() {
		return FrameBitRate;
	}

	public String GetFileAllTime() {
		// Resets to 0 first, so with no source this formats 0; GetFileAllTime_Int instead returns
		// the last known value.
		AllFileTime = 0;
		if (mSourceControl != null) {
			AllFileTime = mSourceControl.GetFileAllTime();
		}
		return Utility.FormateTime(AllFileTime);
	}

	public int GetFileAllTime_Int() {
		if (mSourceControl != null) {
			AllFileTime = mSourceControl.GetFileAllTime();
		}
		return AllFileTime;
	}

	public int GetPlayFile_CurPlayPos() {
		if (mSourceControl == null) {
			return 0;
		}
		return mSourceControl.GetPlayTimeFile_CurPlayPos();
	}

	/**
	 * Source state 1 without video data yet is reported as 5. With no source it returns 0 until
	 * the first stop and 2 after it. The source state is read twice, so the two reads can differ.
	 */
	public synchronized int GetPlayerState() {
		 
		if (mSourceControl != null) {
			int ret = mSourceControl.GetSourceState();
			if (ret == 1 && !isHaveVideodata) {
				return 5;
        
			}
			return mSourceControl.GetSourceState();
		} else {
			if (firststate) {
				return 0;
			}
			return 2;
		}

	}

	/**
	 * Checked in priority order: stopping 7, stopped 4, paused 6, then the source's camera state.
	 * Camera state 2 without video data becomes 10, and -201 or -222 become 0. With no source it
	 * returns 0. isStop stays true after a stop until the next open or the decoder handler clears
	 * it.
	 */
	public synchronized int PlayCoreGetCameraPlayerState() {
		 if (isStoping) {
			return 7;
		}else if(isStop){
			return 4;
			
		}else if (IsPausing) {
			return 6;
		}else if (mSourceControl != null) {
			int state = mSourceControl.GetCameraPlayState();
			if (state==2&& !isHaveVideodata) {
				return 10;
        
			}
			//播放控制命令返回-201或-222状态时按0处理
			if(state == -201||state ==-222)
			{
				state = 0;
			}
			return state;
		}
		else {

			return 0;
		}
	}

	public boolean SeekFilePos(int tmpSeekTime, int tmpSeekTpye) {
		if (mSourceControl != null) {
			boolean ret = mSourceControl.SeekFilePos(tmpSeekTime, tmpSeekTpye);
			if (decodedisplay != null) {
				// Only for server type 100 is the decoder clock moved to the seek point, scaled by
				// 1000, so a seek to 30 sets 30000.
				if (ServerType == 100) {
					decodedisplay.SetCurrentPlayTime(tmpSeekTime * 1000);
				}
			}
			return ret;
		} else {
			return false;
		}
	}

	public int CameraPlayControl(int command, int type) {
		if (mSourceControl != null) {
			return mSourceControl.Camera_PlayControl(command, type);
		} else {
			return -1;
		}
	}

	public void SetSeekTime(int TempSeekTime) {
		SeekTime = TempSeekTime;
	}

	public int GetSeekTime() {
		return SeekTime;
	}

	/*
	 * SetPlayModel 设置播放模式
	 */
	public void SetPlayModel(int tmpPlayModel) {
		PlayModel = tmpPlayModel;
	}
	public void SetDisplayMode(int tmpDisplayModel) {
		DisplayMode = tmpDisplayModel;
	}
	public int GetPlayModel() {
		return PlayModel;
	}

	public void SetPPtMode(boolean isdoubleppt) {
		DoublePPT = isdoubleppt;
	}

	public void SetOpenLog(boolean tmpOpenLog) {
		OpenLog = tmpOpenLog;
	}

	public boolean GetOpenLog() {
		return OpenLog;
	}

	public void SetFMT_RGB(int tmpFMT_RGB) {
		FMT_RGB = tmpFMT_RGB;
	}

	public int SendPPTAudio(ByteBuffer pInBuffer, int length, int isEncode) {
		if (mSourceControl != null) {
			int ret = mSourceControl.SendPPTAudio(pInBuffer, length, isEncode);
			// Any positive source result is reported as 1; zero and negatives pass through. The -1
			// returned without a source can also come from the source itself.
			if (ret <= 0) {
				return ret;
			} else {
				return 1;
			}
		} else {
			return -1;
		}

	}

	// 是否是双向对讲
	public boolean GetIsPPT() {
		return IsPPTaudio;
	}

	// 当前是否已经关闭音频，一般是从双向语音切换到只能听的时候标识当前是否处于关闭还是正常播放的状态
	public boolean GetIsVoicePause() {
		return voicePause;
	}

	public void CloseAudio() {
		// voicePause is updated even when there is no source and the call returns -22.
		PlayCtrlMediaStream(0, 1);
		voicePause = true;
	}

	public void OpenAudio() {
		PlayCtrlMediaStream(1, 1);
		voicePause = false;
	}

	/**
	 * Returns 1 as soon as the worker thread starts, before the device answers. The thread clears
	 * IsPPTaudio if the talk start returns 0 or less, and starts microphone capture in the decoder
	 * otherwise. IsPPTaudio is set before the source check and is not cleared on the -1 path.
	 */
	public int StartPPTAudio() {

		IsPPTaudio = true;
		LogOut.d("StartPPTAudio", "StartPPTAudio .........00000000000000\n");
		if (mSourceControl != null) {
			new Thread() {
				public void run() {
					int audioencodetype = NPC_D_MON_CODEC_ID_AUDIO_PCMA;
					if (audiotype == 2) {
						audioencodetype = NPC_D_MON_CODEC_ID_AUDIO_PCMA;
					} else if (audiotype == 3) {
						audioencodetype = NPC_D_MON_CODEC_ID_AUDIO_ADPCM;
					} else if (audiotype == 4) {
						audioencodetype = NPC_D_MON_CODEC_ID_AUDIO_ADPCM_DJ;
					}
					LogOut.d(
							"StartPPTAudio",
							"StartPPTAudio ....1111111111....."
									+ audioencodetype);
					int startPPtRet = mSourceControl
							.StartPPtTalk(audioencodetype);
					if (startPPtRet <= 0) {
						IsPPTaudio = false;
						LogOut.d("StartPPTAudio",
								"StartPPTAudio fail 222222222.........\n");
					} else if (decodedisplay != null) {
						decodedisplay.StartRecordAudio();
					}
				};
			}.start();
			LogOut.d("StartPPTAudio", "StartPPTAudio sucess.........\n");
			return 1;
		} else {
			LogOut.d("StartPPTAudio", "StartPPTAudio .........fail 3333\n");
			return -1;
		}
	}

	/**
	 * Stops the device talk channel and then microphone capture; each step is skipped if its
	 * object is null.
	 */
	public void StopPPTAudio() {

		if (mSourceControl != null) {
			mSourceControl.StopPPtTalk();
		}
		IsPPTaudio = false;
		if (decodedisplay != null) {
			decodedisplay.StopRecordAudio();
		}

	}

	public int PlayCtrlMediaStream(int iCtrlOrder, int iMediaType) {
		if (mSourceControl != null) {
			return mSourceControl.CtrlMediaStream(iCtrlOrder, iMediaType);
		} else {
			return -22;
		}

	}

	/*
	 * 下载本地设备视频数据
	 */

	public int PlayerCore_CameraRecFileStartDown(String sFileName,
			TDateTime tPlayBeginTime, TDateTime tPlayEndTime) {
		if (ServerType == CCHSERVER) {
			mSourceControl = new NewLiveSource();
			mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
		}
		if (mSourceControl == null) {
			return 333;
		} else {
			if (iDownloadId != 0) {
				mSourceControl.Down_CameraRecFileStopDown(iDownloadId);
				iDownloadId = 0;
			}
			iDownloadId = mSourceControl.Down_CameraRecFileStartDown(sFileName,
					tPlayBeginTime, tPlayEndTime);
			if (iDownloadId == 0) {
				return 1;
			} else {
				return 0;
			}
		}

	}

	/*
	 * 停止下载本地设备数据
	 */
	public void PlayerCore_CameraRecFileStopDown() {
		if (mSourceControl == null) {
			return;
		} else {
			if (iDownloadId == 0) {
				return;
			}
			// After stopping the download the source reference is cleared, but iDownloadId keeps
			// its value.
			mSourceControl.Down_CameraRecFileStopDown(iDownloadId);
			mSourceControl = null;
		}

	}

	/*
	 * 查询下载状态
	 */
	public int PlayerCore_CameraRecFileQueryState() {
		// -333 means no source and -1 means no download has been started.
		if (mSourceControl == null) {
			return -333;
		} else {
			if (iDownloadId == 0) {
				return -1;
			}
			return mSourceControl.Down_CameraRecFileQueryState(iDownloadId);
		}

	}

	public int PlayerCore_CameraRecFileGetPercent() {
		if (mSourceControl == null) {
			return -333;
		} else {
			if (iDownloadId == 0) {
				return -1;
			}
			return mSourceControl.Down_CameraRecFileGetPercent(iDownloadId);
		}

	}

	public byte[] PlayerCore_CameraRecFileGetFrame(int iTimeout,
			TMediaFrameInfo tFrameInfo) {
		// Returns null when there is no source or no download id; iTimeout and tFrameInfo go
		// straight to the source.
		if (mSourceControl == null) {
			return null;
		} else {
			if (iDownloadId == 0) {
				return null;
			}
			return mSourceControl.Down_CameraRecFileGetFrame(iDownloadId,
					iTimeout, tFrameInfo);
		}
	}

	public TRecFileInfo CopyVideoFile_2_RecFileInfo(TVideoFile tVideoFile) {
		TRecFileInfo tRecFileInfo = new TRecFileInfo();
		tRecFileInfo.iEndDay = tVideoFile.eday;
		tRecFileInfo.iEndHour = tVideoFile.ehour;
		tRecFileInfo.iEndMonth = tVideoFile.emonth;
		tRecFileInfo.iEndMinute = tVideoFile.eminute;
		tRecFileInfo.iEndSecond = tVideoFile.esecond;
		tRecFileInfo.iEndYear = tVideoFile.eyear;
		tRecFileInfo.sFileName = tVideoFile.FileName;
		tRecFileInfo.iFileSize = tVideoFile.nFileSize;
		tRecFileInfo.iFileType = tVideoFile.nFileType;
		tRecFileInfo.iParam1 = tVideoFile.nParam1;
		tRecFileInfo.iParam2 = tVideoFile.nParam2;
		tRecFileInfo.iBeginDay = tVideoFile.sday;
		tRecFileInfo.iBeginHour = tVideoFile.shour;
		tRecFileInfo.iBeginMinute = tVideoFile.sminute;
		tRecFileInfo.iBeginMonth = tVideoFile.smonth;
		tRecFileInfo.iBeginSecond = tVideoFile.ssecond;
		tRecFileInfo.iBeginYear = tVideoFile.syear;
		return tRecFileInfo;
	}

	public int CameraPlayerCore_ComOpen(int in_iComType, int in_iPortNo,
			int in_iBaudRate, int in_iDataBit, int in_iStopBit, int in_iCheckBit) {
		// 150 is the result reported when there is no source.
		if (mSourceControl == null) {
			return 150;
		} else {
			return mSourceControl.CameraSrc_ComOpen(in_iComType, in_iPortNo,
					in_iBaudRate, in_iDataBit, in_iStopBit, in_iCheckBit);
		}
	}

	public int CameraPlayerCore_ComClose(int in_iComType, int in_iPortNo) {
		if (mSourceControl == null) {
			return 150;
		} else {
			return mSourceControl.CameraSrc_ComClose(in_iComType, in_iPortNo);
		}
	}

	public int CameraPlayerCore_ComSendData(int in_iComType, int in_iPortNo,
			byte[] in_jbComDataBuf, int in_iComDataLen) {
		if (mSourceControl == null) {
			return 150;
		} else {
			return mSourceControl.CameraSrc_ComSendData(in_iComType,
					in_iPortNo, in_jbComDataBuf, in_iComDataLen);
		}
	}

	/*
	 * MP4的时候需要用到，快进和慢放的时候调用
	 */
	public int ControlMp4PlaySpeed(int Speed) {
		// Returns 0 without a source, so a caller cannot tell that case from a source result of 0.
		if (mSourceControl != null) {
			return mSourceControl.ControlMp4PlaySpeed(Speed);
		}

		return 0;
	}

	/**
	 * Independent of the current source: a new Mp4StreamParser is built for each call and only the
	 * file name is needed.
	 */
	@SuppressWarnings("unused")
	public TMp4FileInfo GetMp4FileInfo(String Mp4FileName) {
		Mp4StreamParser tmpStreamParser = null;
		tmpStreamParser = new Mp4StreamParser();
		if (tmpStreamParser != null) {
			Log.e("GetMp4FileInfo", "GetMp4FileInfo is " + Mp4FileName);
			TMp4FileInfo mp4fileinfo = tmpStreamParser
					.GetMp4FileInfo(Mp4FileName);
			tmpStreamParser = null;

			return mp4fileinfo;
		} else {
			return null;
		}
	}

	/**
	 * Like every configuration call below, this replaces mSourceControl with a new NewLiveSource
	 * for the DeviceNo argument, which shadows the field. During playback the playing source's
	 * reference is dropped without being stopped.
	 */
	public int CameraGetAlarmMotion(String DeviceNo,
			TAlarmMotionDetect joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
		return mSourceControl.CameraGetAlarmMotion(joCfgObj);
	}

	public int CameraSetAlarmProbe(String DeviceNo, TAlarmProbe joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
		return mSourceControl.CameraSetAlarmProbe(joCfgObj);
	}

	public int CameraGetAlarmProbe(String DeviceNo, TAlarmProbe joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
		return mSourceControl.CameraGetAlarmProbe(joCfgObj);
	}

	public int CameraSetAlarmMotion(String DeviceNo,
			TAlarmMotionDetect joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
		return mSourceControl.CameraSetAlarmMotion(joCfgObj);
	}

	public int CameraGetCameraParam(String DeviceNo, TCameraParam joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
		return mSourceControl.CameraGetCameraParam(joCfgObj);
	}

	public int CameraSetCameraParam(String DeviceNo, TCameraParam joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
		return mSourceControl.CameraSetCameraParam(joCfgObj);
	}

	public int CameraGetDevChNum(int iVendorId, String sDevAddr, int iDevPort,
			String sDevUserName, String sDevPwd, int iChNo, int iStreamNo) {
		// Same replacement of mSourceControl as the configuration calls, but the source is built
		// from address and credentials.
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(iVendorId, sDevAddr, iDevPort, sDevUserName,
				sDevPwd, iChNo, iStreamNo, MediaStreamType, this);
		return mSourceControl.CameraGetDevChNum();
	}

	/**
	 * 播放指定时间的录像文件
	 * 
	 * @param tPlayBeginTime
	 *            开始时间
	 * @param tPlayEndTime
	 *            结束时间
	 * @param iPlayType
	 *            播放类型
	 * @return
	 */
	public synchronized boolean PlayTimeFile(final TDateTime tPlayBeginTime,
			final TDateTime tPlayEndTime, final int iPlayType) {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
			if (GetPlayerState() == 1) {
				Stop();
			}
			ThreadisTrue = true;
			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);

			if (ServerType == CCHSERVER) {
				mSourceControl = new NewLiveSource();
				mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
			} else {
				Log.e("PlayerCore", "PlayTimeFile ServerType error.");
				Isopening = false;
				return false;
			}
			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {
					SourceInterface playSource = mSourceControl;
					boolean ret = playSource != null && playSource.PlayTimeFile(tPlayBeginTime,
							tPlayEndTime, iPlayType);
					if (ret) {
						if (DecodeDisplayhandler != null) {
							DecodeDisplayhandler
									.sendMessage(DecodeDisplayhandler
											.obtainMessage());
						}
					} else {
						Isopening = false;
					}
				}
			});
			Threadplay.start();
		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}
		return true;
	}

	/**
	 * 播放指定时间的录像文件
	 * 
	 * @param iVendorId
	 *            厂商
	 * @param sDevAddr
	 *            设备地址
	 * @param iDevPort
	 *            端口
	 * @param sDevUserName
	 *            用户名
	 * @param sDevPwd
	 *            用户密码
	 * @param iChNo
	 *            通道号
	 * @param tPlayBeginTime
	 *            开始时间
	 * @param tPlayEndTime
	 *            结束时间
	 * @param iPlayType
	 *            播放类型
	 * @return
	 */
	public synchronized boolean PlayTimeFile(int iVendorId, String sDevAddr,
			int iDevPort, String sDevUserName, String sDevPwd, int iChNo,
			final TDateTime tPlayBeginTime, final TDateTime tPlayEndTime,
			final int iPlayType) {
		try {
			if (Isopening) {
				return true;
			}
			Isopening = true;
			if (GetPlayerState() == 1) {
				Stop();
			}
			ThreadisTrue = true;
			if (decodedisplay == null) {
				decodedisplay = new DecodeDisplay();
			}
			decodedisplay.SetParam(this, ImageViewObj);

			if (ServerType == CCHSERVER) {
				mSourceControl = new NewLiveSource();
				// The stream number is passed as -1 for time-range playback by address.
				mSourceControl.InitParam(iVendorId, sDevAddr, iDevPort,
						sDevUserName, sDevPwd, iChNo, -1, MediaStreamType, this);
			} else {
				Log.e("PlayerCore", "PlayTimeFile ServerType error.");
				return false;
			}
			Thread Threadplay = new Thread(new Runnable() {
				@Override
				public synchronized void run() {
					SourceInterface playSource = mSourceControl;
					boolean ret = playSource != null && playSource.PlayTimeFileByAddress(tPlayBeginTime,
							tPlayEndTime, iPlayType);
					if (ret) {
						if (DecodeDisplayhandler != null) {
							DecodeDisplayhandler
									.sendMessage(DecodeDisplayhandler
											.obtainMessage());
						}
					} else {
						Isopening = false;
					}
				}
			});
			Threadplay.start();
		} catch (Exception e) {
			e.printStackTrace();
			Isopening = false;
			return false;
		}
		return true;
	}

	/**
	 * Acts only when the combined state is exactly 2, and returns -1 otherwise. A result of 0 also
	 * updates the cached channel and stream, so later calls switch relative to the new channel.
	 */
	public int CameraSwitchChannel(final int iSwitchChNo,
			final int iSwitchStreamNo) {
		int ret = -1;
		if (mSourceControl != null && PlayCoreGetCameraPlayerState() == 2) {
			Log.d("CameraSwitchChannel", iSwitchChNo+"->CameraSwitchChannel:"+iSwitchStreamNo);

			ret = mSourceControl.CameraSwitchChannel(iSwitchChNo,
					iSwitchStreamNo);
			if (ret == 0 && tDevNodeInfor != null) {
				tDevNodeInfor.iChNo = iSwitchChNo;
				tDevNodeInfor.streamtype = iSwitchStreamNo;
			}
		}
		return ret;
	}
	
	public int getStreamType() {
		int ret = -1;
		if (mSourceControl != null && tDevNodeInfor != null) {
			
			// -1 unless both a source and channel info from the last query exist.
			return tDevNodeInfor.streamtype;
		} 
		return ret;
	}

	/**
	 * Keeps the cached channel and changes only the stream. It returns 1 whenever the source and
	 * channel info exist, even if the switch failed. On success MediaStreamType also changes, so
	 * later opens use the new stream.
	 */
	public int CameraSwitchChannel(final int iSwitchStreamNo) {
		int ret = -1;
		if (mSourceControl != null && tDevNodeInfor != null) {
			if (CameraSwitchChannel(tDevNodeInfor.iChNo, iSwitchStreamNo) == 0) {
				tDevNodeInfor.streamtype = iSwitchStreamNo;
				MediaStreamType = tDevNodeInfor.streamtype;
			}
			return 1;
		}

		return ret;
	}

	public TDevNodeInfor CameraQueryChInfo() {
		TDevNodeInfor ret = null;
		if (mSourceControl != null) {
			ret = mSourceControl.CameraQueryChInfo();
		}
		return ret;
	}

	public int CameraGetCameraParamEx(int iChNo, String DeviceNo,
			TCameraParam joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
		return mSourceControl.CameraGetCameraParamEx(iChNo, joCfgObj);
	}

	public int CameraGetAlarmProbeEx(int iChNo, String DeviceNo,
			TAlarmProbe joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
		return mSourceControl.CameraGetAlarmProbeEx(iChNo, joCfgObj);
	}

	public int CameraGetAlarmMotionEx(int iChNo, String DeviceNo,
			TAlarmMotionDetect joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(DeviceNo, MediaStreamType, this);
		return mSourceControl.CameraGetAlarmMotionEx(iChNo, joCfgObj);
	}

	public int CameraSetAlarmMotion(String umid, String sDevUserName,
			String sDevPwd, int iChNo, TAlarmMotionDetect joCfgObj) {
		mSourceControl = new NewLiveSource();
		// Each UMID variant below replaces mSourceControl with a NewLiveSource on stream 1 before
		// making its request.
		mSourceControl.InitParam(vendorID(umid), umid, sDevUserName, sDevPwd,
				iChNo, 1, MediaStreamType, this);
		return mSourceControl.CameraSetAlarmMotionEx(joCfgObj);
	}

	public int CameraGetAlarmMotionEx(String umid, String sDevUserName,
			String sDevPwd, int iChNo, TAlarmMotionDetect joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(vendorID(umid), umid, sDevUserName, sDevPwd,
				iChNo, 1, MediaStreamType, this);
		return mSourceControl.UMID_CameraGetAlarmMotionEx(iChNo, joCfgObj);
	}

	public int CameraGetAlarmProbeEx(String umid, String sDevUserName,
			String sDevPwd, int iChNo, TAlarmProbe joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(vendorID(umid), umid, sDevUserName, sDevPwd,
				iChNo, 1, MediaStreamType, this);
		return mSourceControl.UMID_CameraGetAlarmProbeEx(iChNo, joCfgObj);
	}

	public int CameraSetAlarmProbeEx(String umid, String sDevUserName,
			String sDevPwd, int iChNo, TAlarmProbe joCfgObj) {
		mSourceControl = new NewLiveSource();
		mSourceControl.InitParam(vendorID(umid), umid, sDevUserName, sDevPwd,
				iChNo, 1, MediaStreamType, this);
		return mSourceControl.UMID_CameraSetAlarmProbeEx(iChNo, joCfgObj);
	}

	/**
	 * 通过UMID获取厂商ID
	 * 
	 * @param umid
	 * @return
	 */
	int vendorID(String umid) {
		// A 16-character UMID, or one starting with "xm" in any letter case, maps to HZXM;
		// everything else maps to UMSP. Null throws NullPointerException.
		if (umid.length() == 16) {
			return PlayerClient.NPC_D_MON_VENDOR_ID_HZXM;
		} else if (umid.regionMatches(true, 0, "xm", 0, 2)) {
			return PlayerClient.NPC_D_MON_VENDOR_ID_HZXM;
		}
		return PlayerClient.NPC_D_MON_VENDOR_ID_UMSP;
	}

	/**
	 * 获取报警消息
	 * 
	 * @return
	 */
	public TAlarmFrame CameraGetAlarmInfo() {
		if (mSourceControl != null) {
			return mSourceControl.CameraGetAlarmInfo();
		} else {
			return null;
		}
	}

	/**
	 * 开始监听报警
	 * 
	 * @return
	 */
	public int CameraStartGetAlarmInfo() {
		if (mSourceControl != null) {
			return mSourceControl.CameraStartGetAlarmInfo();
		} else {
			return -1;
		}
	}

	/**
	 * 停止监听报警
	 * 
	 * @return
	 */
	public int CameraStopGetAlarmInfo() {

		if (mSourceControl != null) {
			return mSourceControl.CameraStopGetAlarmInfo();
		} else {
			return -1;
		}
	}

	/**
	 * The channel, record-type and alarm-type queries work in pairs: a query call, then repeated
	 * GetNext* calls until null, as getCustomData does.
	 */
	public int QueryChannleList(String sDevUserId) {

		if (mSourceControl != null) {
			return mSourceControl.QueryChannleList(sDevUserId);
		} else {
			return -1;
		}
	}

	public TDevChannelInfo GetNextChannel() {
		if (mSourceControl != null) {
			return mSourceControl.GetNextChannel();
		}
		return null;
	}

	public int QueryRecordTypeList(String sDevUserId) {
		if (mSourceControl != null) {
			return mSourceControl.QueryRecordTypeList(sDevUserId);
		}
		return -1;

	}

	public TDevRecordType GetNextRecordType() {
		if (mSourceControl != null) {
			return mSourceControl.GetNextRecordType();
		}
		return null;
	}

	public int CameraCallCustomFuncQueryDevAlarmType(String sDevUserId) {
		if (mSourceControl != null) {
			return mSourceControl.CameraCallCustomFuncQueryDevAlarmType(sDevUserId);
		}

		return -1;
	}

	public TDevAlarmEvent Camera_GetNextAlarmType() {

		if (mSourceControl != null) {
			return mSourceControl.Camera_GetNextAlarmType();
		}
		return null;

	}

	CustomIntface customIntface;

	public void setCustomCallback(CustomIntface customIntface) {
		this.customIntface = customIntface;
	}

	/**
	 * 获取自定制数据并回调
	 * 
	 * @param sDevAddr
	 */
	private void getCustomData(final String sDevAddr, String userName) {
		List<TDevChannelInfo> lTDevChannelInfos = new ArrayList<TDevChannelInfo>();
		List<TDevRecordType> lTDevRecordType = new ArrayList<TDevRecordType>();
		List<TDevAlarmEvent> lTDevAlarmEvent = new ArrayList<TDevAlarmEvent>();
		int ret = QueryChannleList(userName);
		if (ret != 0) {
			Log.d("getCustomData", "getCustomData:获取通道信息失败");
			return;
		}
		// 获取通道信息
		while (true) {
			TDevChannelInfo info = GetNextChannel();
			if (info == null) {
				break;
			} else {
				lTDevChannelInfos.add(TDevChannelInfo.copy(info));
			}
			Log.d("getCustomData", "GetNextChannel:获取通道信息:" + info.sDevName);
		}
		// 获取录像类型
		ret = QueryRecordTypeList(userName);
		if (ret != 0) {
			Log.d("getCustomData", "getCustomData:获取录像类型失败");
			return;
		}
		while (true) {
			TDevRecordType info = GetNextRecordType();
			if (info == null) {
				break;
			} else {
				lTDevRecordType.add(TDevRecordType.copy(info));
			}
			Log.d("getCustomData",
					"GetNextRecordType:获取录像类型" + info.name);
		}
		// 获取报警类型
		ret = CameraCallCustomFuncQueryDevAlarmType(userName);
		if (ret != 0) {
			Log.d("getCustomData", "getCustomData:获取报警类型失败");
			return;
		}
		while (true) {
			TDevAlarmEvent info = Camera_GetNextAlarmType();
			if (info == null) {
				break;
			}
			Log.d("getCustomData",
					"Camera_GetNextAlarmType:获取报警类型" + info.alarmName);
			lTDevAlarmEvent.add(TDevAlarmEvent.copy(info));
		}
		TCustomData tCustomData = new TCustomData();
		tCustomData.tDevChannelInfo = lTDevChannelInfos;
		tCustomData.tDevAlarmEvent = lTDevAlarmEvent;
		tCustomData.tDevRecordType = lTDevRecordType;

		if (customIntface != null) {
			customIntface.CallBack(sDevAddr, tCustomData);
		}
	}

	/**
	 * Each KL call below forwards to the source and returns -1 when there is none.
	 */
	public int KlGetPowerState() {
		if (mSourceControl != null) {
			return mSourceControl.KlGetPowerState();
		} else
			return -1;
	}

	public int KlPowerOn() {
		if (mSourceControl != null) {
			return mSourceControl.KlPowerOn();
		} else
			return -1;
	}

	public int KlPowerOff() {
		if (mSourceControl != null) {
			return mSourceControl.KlPowerOff();
		} else
			return -1;
	}

	public int KlLedOn() {
		if (mSourceControl != null) {
			return mSourceControl.KlLedOn();
		} else
			return -1;
	}

	public int KlLedOff() {
		if (mSourceControl != null) {
			return mSourceControl.KlLedOff();
		} else
			return -1;
	}

	public int KlGetBatteryState() {
		if (mSourceControl != null) {
			return mSourceControl.KlGetBatteryState();
		} else
			return -1;
	}

	public int KlGetWorkState() {
		if (mSourceControl != null) {
			return mSourceControl.KlGetWorkState();
		} else
			return -1;
	}

	public int KlSetMonitorMode(int mode) {
		if (mSourceControl != null) {
			return mSourceControl.KlSetMonitorMode(mode);
		} else
			return -1;
	}

	public int KlSetWorkState(int workMode) {
		if (mSourceControl != null) {
			return mSourceControl.KlSetWorkState(workMode);
		} else
			return -1;
	}

	public int KlSyncTime(TDateTime tDateTime) {
		if (mSourceControl != null) {
			return mSourceControl.KlSyncTime(tDateTime);
		} else
			return -1;
	}

	public int KlControlDirection(int direct) {
		if (mSourceControl != null) {
			return mSourceControl.KlControlDirection(direct);
		} else
			return -1;
	}
}
