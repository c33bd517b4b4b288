/*
 * Defines what a media source offers the player core: configuration, session control, frame
 * delivery, device control and queries. A source is configured through an InitParam overload,
 * started by a Play variant, polled through GetNextVideoFrame and GetNextAudioFrame, and ended
 * with Stop. In OwspLiveSource the single-address InitParam must come before the no-argument Play.
 * Implementations answer members they do not support with fixed values, so a 0, false or null
 * result does not by itself show a failure.
 */
package com.Player.Source;

import com.Player.Core.PlayerCore;

import java.nio.ByteBuffer;

public interface SourceInterface {
	/**
	 * The overloads differ in how the source is located: device number, unique id, address and
	 * port, stream server, or a single address string. All but the stream-server overload also
	 * take a PlayerCore.
	 */
	public boolean InitParam(String DeviceNo, int StreamType, PlayerCore _obj);
	public boolean InitParam(int iVendorId, String umid,
							 String sDevUserName, String sDevPwd , int iChNo, int iStreamNo,int StreamType, PlayerCore _obj);
	public boolean InitParam(int iVendorId, String sDevAddr, int iDevPort,
											 String sDevUserName, String sDevPwd, int iChNo, int iStreamNo,int StreamType, PlayerCore _obj);
	public boolean InitParam(final String sStreamSrvIpaddr, final int iStreamSrvPort,
									final String sCameraId, final int iVendorId,
									final int iConnMode, final String sConnParam) ;
	public boolean InitParam(String Address, PlayerCore _obj);
	public boolean Play(TVideoFile myVideoFile);    //开始播放,需要播放的视频文件信息
    public boolean PlayNextFile(TVideoFile myVideoFile);
    public boolean PlayAddress(TVideoFile videofile) ;
    /**
     * In OwspLiveSource this is the variant that connects; it returns false when connecting fails.
     */
    public boolean Play();
    public boolean PlayDemo();
	public boolean PlayP2PDemo();
	public boolean PlayAddress();
	public boolean PlayP2P();
	public boolean PlayP2P(TVideoFile videofile);
	public void Stop();                             //停止
	public void Pause();                            //暂停
	public void Resume();                           //恢复
	/**
	 * Returns an implementation-defined state code; OwspLiveSource gives the parser's status while
	 * a parser exists, otherwise the last SetSourceState value.
	 */
	public int GetSourceState();
	public int GetCameraPlayState();
	public int GetFileAllTime();                         //获取总体时间
	public boolean SeekFilePos(int SeekTime,int SeekTpye);    
	
    public void SetPtz(int PtzCmd,int  PtzData);
    /**
     * OwspLiveSource treats this exactly like SetPtz.
     */
    public void SetPtzEx(int PtzCmd,int  PtzData );
    public int  SendOpenLockCmd(final String password);
	/**
	 * OwspLiveSource ignores this overload.
	 */
	public void SetPtzEx(int PtzCmd,int  PtzData,int in_dwPtzExtParam1 ,int in_dwPtzExtParam2);
	public void RequForceIFrame();                  //请求关键帧
	public int GetChanelnum();                      //获取硬盘录像通道个数
	public void SetSourceState(int tempStatu);       //设置源状态
	
    /**
     * Returns null when no frame is ready; in OwspLiveSource, iData is a new array of exactly iLen
     * bytes.
     */
    public TSourceFrame GetNextVideoFrame();        //传递视频的接口
    /**
     * OwspLiveSource returns 0 here when no session is open.
     */
    public int  GetVideoFrameLeft();
	public TSourceFrame GetNextAudioFrame();        //传递音频接口
	public int GetAudioFrameLeft();
	public int SendPPTAudio(ByteBuffer pInBuffer, int length, int isEncode);
	public int StartPPtTalk(int inIEncodeType);
	public int StopPPtTalk();




	public int CtrlMediaStream(int iCtrlOrder, int iMediaType);
	public boolean PlayTimeFile(TRecFileInfo tFileInfo,TDateTime tPlayBeginTime, TDateTime tPlayEndTime);
	public boolean PlayTimeFile(TDateTime tPlayBeginTime, TDateTime tPlayEndTime,int iPlayType);
	public boolean PlayTimeFileByAddress(TDateTime tPlayBeginTime, TDateTime tPlayEndTime,int iPlayType);
	public int GetPlayTimeFile_CurPlayPos();
	/**
	 * The other Down_ methods address a download by an int iDownloadId.
	 */
	public int Down_CameraRecFileStartDown(String sFileName, TDateTime tPlayBeginTime, TDateTime tPlayEndTime);
	public int Down_CameraRecFileStopDown(int iDownloadId);
	public int Down_CameraRecFileQueryState(int iDownloadId);
	public int Down_CameraRecFileGetPercent(int iDownloadId);
	public byte[] Down_CameraRecFileGetFrame(int iDownloadId,int iTimeout,TMediaFrameInfo tFrameInfo);
	
	public int CameraSrc_ComOpen(int in_iComType,int in_iPortNo,int in_iBaudRate,int in_iDataBit,int in_iStopBit,int in_iCheckBit);
	public int CameraSrc_ComClose(int in_iComType,int in_iPortNo);
	public int CameraSrc_ComSendData(int in_iComType,int in_iPortNo,byte[] in_jbComDataBuf,int in_iComDataLen);
	public TMp4FileInfo GetMp4FileInfo(String Mp4FileName);    //mp4的文件信息
	public int ControlMp4PlaySpeed(int Speed); 
	
	public int CameraGetAlarmMotion(TAlarmMotionDetect joCfgObj);
	public int CameraSetAlarmMotion( TAlarmMotionDetect   joCfgObj);
	public int CameraSetAlarmMotionEx( TAlarmMotionDetect   joCfgObj);
	public int CameraGetAlarmProbeEx(int iChNo,TAlarmProbe   joCfgObj);
	public int CameraGetAlarmMotionEx(int iChNo,TAlarmMotionDetect   joCfgObj);
	public int UMID_CameraGetAlarmProbeEx(int iChNo,TAlarmProbe   joCfgObj);
	public int UMID_CameraGetAlarmMotionEx(int iChNo,TAlarmMotionDetect   joCfgObj);
	public int UMID_CameraSetAlarmProbeEx(int iChNo,TAlarmProbe   joCfgObj);
	public int CameraSetAlarmProbe( TAlarmProbe   joCfgObj);
	public int CameraGetAlarmProbe( TAlarmProbe   joCfgObj);
	public int CameraSetCameraParam( TCameraParam   joCfgObj);
	public int CameraGetCameraParamEx(int iChNo, TCameraParam   joCfgObj);
	public int CameraGetCameraParam( TCameraParam   joCfgObj);
	public TAlarmFrame CameraGetAlarmInfo() ;
	public int CameraStartGetAlarmInfo();
	public int CameraStopGetAlarmInfo();
	public int QueryChannleList(final String sDevUserId);
	public TDevChannelInfo GetNextChannel();
	public int QueryRecordTypeList(final String sDevUserId);
	public TDevRecordType GetNextRecordType();
	public int CameraCallCustomFuncQueryDevAlarmType(final String sDevUserId);
	public TDevAlarmEvent Camera_GetNextAlarmType();
	public int CameraGetDevChNum();
	public int CameraSwitchChannel(int iSwitchChNo, int iSwitchStreamNo);
	public TDevNodeInfor CameraQueryChInfo();


	/**
	 * OwspLiveSource returns 0 from every method in this group.
	 */
	public int KlGetPowerState();
	public int KlPowerOn() ;
	public int KlPowerOff();
	public int KlLedOn();
	public int KlLedOff();
	public int KlGetBatteryState();
	public int KlGetWorkState();
	public int KlSetMonitorMode(int mode);
	public int KlSetWorkState(final int workMode);
	public int KlSyncTime(TDateTime tDateTime);
	public int KlControlDirection(int direct);


	/**
	 * OwspLiveSource returns 0 from the setter and null from the getter.
	 */
	public int CameraSetDevCodec(TDevCodec tDevCodec);
	public TDevCodec CameraGetDevCodec();
	public int  Camera_PlayControl(int command,int type);
}
