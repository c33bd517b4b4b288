/*
 * Adapts an Mp4StreamParser to SourceInterface so a player can open an address, pull video and
 * audio frames and control playback. Play first calls Stop to release any earlier parser,
 * allocates two reusable receive buffers, creates a parser and prepares it with the stored
 * address, credentials, channel and stream type. It then reapplies any non-default speed and
 * starts the parser. Frame pulls read through the shared buffers, which Stop sets to null, and
 * copy each frame into its own array. Status comes from the parser while one exists, and from a
 * locally stored code otherwise.
 */
package com.Player.Source;

import android.util.Log;

import com.Player.Core.PlayerCore;
import com.stream.Mp4StreamParser;

import java.nio.ByteBuffer;

/**
 * Playback source backed by Mp4StreamParser. Only play, stop, pause, resume, seek, speed, PTZ,
 * the file's length and frame pulls reach the parser; the other interface methods return fixed
 * values.
 */
public class Mp4Source implements SourceInterface {

	/**
	 * Reset to 0 by Stop and by each delivered video or audio frame; no method in this class reads
	 * it.
	 */
	public int checkconnection = 0;
	public int CurChanelIndex = 0;
	public int MediaStreamType = 1;
	public int ChanelToalNum = 0;
	/**
	 * Starts at 104. Stop sets it to 2 and a failed parser creation sets it to 3. GetSourceState
	 * returns it only when no parser exists or when it equals -11.
	 */
	private int CurStatu = 104;

	/**
	 * 512 KiB video buffer and 20 KiB audio buffer, allocated by Play and reused for every pull;
	 * both are null before Play and after Stop.
	 */
	public ByteBuffer pInBuffer264 = null;
	public ByteBuffer pInBufferAudio = null;
	private Mp4StreamParser StreamParser = null;

	public String Address = null;
	public int Port = 0;
	public String Username = null;
	public String Password = null;
	public int StreamParserType = 0;
	String imsi = null;

	public PlayerCore myPlayerCore;
	
	/**
	 * 100 is the default speed. Play forwards any other value to each new parser, so a speed set
	 * through ControlMp4PlaySpeed before Play or between sessions carries over.
	 */
	public int   Mp4PlaySpeed = 100;

	public boolean SourceThreadisExit = true;
	
	

	/**
	 * The type only appears in Play's failure log; the parser built is always an Mp4StreamParser.
	 */
	public Mp4Source(int TempStreamParserType) {
		super();
		StreamParserType = TempStreamParserType;
		Log.d("Mp4Source", "Mp4Source");
	}

	
	public synchronized boolean Play(TVideoFile myVideoFile) {
		return true;
	}

	public synchronized boolean Login() {
		return true;
	}

	public synchronized boolean Play() {
		try {

			// Stopping first means a repeated Play drops the previous parser, so the null check
			// below always creates a fresh one.
			Stop();

			pInBuffer264 = ByteBuffer.allocate(1024 * 512);
			pInBufferAudio = ByteBuffer.allocate(1024 * 20);

			if (StreamParser == null) {
				StreamParser = new Mp4StreamParser();
			}

			if (StreamParser == null) {
				SetSourceState(3);
				return false;
			}

		    int ret = 0;
		    
			Log.d("TCP", "Prepare......");
			// Address comes from InitParam(String, PlayerCore), and the other values come from
			// public fields. A result of zero or below returns false but leaves the new parser and
			// buffers in place until the next Stop.
			ret = StreamParser.Prepare(this.Address,this.Port,this.Username,this.Password,CurChanelIndex, MediaStreamType);
			if (ret <= 0) {
				Log.d("TCP", "Prepare failed ret is......" + ret+"StreamParserType is:"+this.StreamParserType+this.Address);
				return false;
			}
			Log.d("TCP", "Prepare sucess" + ret);

			Log.d("TCP", "Play......");
			Thread.sleep(200);

            // The new parser is created with no knowledge of an earlier speed change, so a
            // non-default speed is pushed again before playback starts.
            if((this.Mp4PlaySpeed!=100)&&(StreamParser != null))
            {
            	StreamParser.ControlMp4PlaySpeed(this.Mp4PlaySpeed);
            }
			
			ret = StreamParser.Play();
			if (ret <= 0) {
				Log.d("TCP", "Play fail!!!!" + ret);
				return false;
			}
			Log.d("TCP", "Play sucess!!!!" + ret);
			Thread.sleep(200);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean PlayDemo() {
		return true;
	}

	public int RebootDevice() {
		return -1;
	}
 	public int SendPPTAudio(ByteBuffer pInBuffer, int BufferLen, int EncodeType) {
		return 0;
	}

	public int StartPPtTalk() {
		return 0;
	}

	public int StartPPtTalk(int Encodetype) {
		return 0;
	}

	public int StopPPtTalk() {
		return 0;
	}

	/**
	 * Uses the current channel index; calls made while no parser exists are silently ignored.
	 */
	public void SetPtz(int PtzCmd, int PtzData) {
		try {
			if (StreamParser != null) {
				StreamParser.SetPtzCmd(PtzCmd, PtzData,CurChanelIndex);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void SetPtzEx(int PtzCmd, int PtzData) {
		try {
			if (StreamParser != null) {
				StreamParser.SetPtzCmdEx(PtzCmd, PtzData,CurChanelIndex);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	  /**
	   * Same as the two-argument form but with an explicit channel instead of CurChanelIndex.
	   */
	  public void SetPtzEx(int PtzCmd ,int PtzData,int ChanelIndex){
		  try{
			   if(StreamParser!=null){
				   StreamParser.SetPtzCmdEx(PtzCmd, PtzData, ChanelIndex);
			   }
		  }catch(Exception e){
			  e.printStackTrace();
		  }
	  }
	  
	  
	  
	/**
	 * Refreshes the cached count from the parser; without a parser it returns the last cached
	 * value, 0 if none was ever read.
	 */
	public int GetChanelnum() {
		Log.d("GetChanelnum...", "GetChanelnum() in....");

		if (StreamParser != null) {
			ChanelToalNum = StreamParser.GetChannelNum();
			Log.d("GetChanelnum...", "GetChanelnum() is:" + ChanelToalNum);
		}
		return ChanelToalNum;
	}


	/**
	 * Stop and Cleanup run before the reference is dropped, so the next Play starts on a new
	 * parser. State 2 is set even when no parser existed, and exceptions are swallowed.
	 */
	public synchronized void Stop() {
		try {
			checkconnection = 0;
			if (StreamParser != null) {
				StreamParser.Stop();
				StreamParser.Cleanup();
				StreamParser = null;
			}

			SetSourceState(2);

			pInBuffer264 = null;
			pInBufferAudio = null;

			checkconnection = 0;
			Log.d("TCP", "disconnect");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Performs the same steps as Stop.
	 */
	public synchronized void StopandRelease() {
		try {
			checkconnection = 0;
			if (StreamParser != null) {
				StreamParser.Stop();
				StreamParser.Cleanup();
				StreamParser = null;
			}
			SetSourceState(2);
			pInBuffer264 = null;
			pInBufferAudio = null;

			checkconnection = 0;

			Log.d("TCP", "disconnect");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void SetCurChanel(int tempCurChanelIndex) {
		CurChanelIndex = tempCurChanelIndex;
	}

	/**
	 * -11 overrides the parser's status. Once Stop has cleared the parser, the local code is
	 * returned instead, for example 2.
	 */
	public int GetSourceState() {
		 if(CurStatu==-11)
		 {
		 	return CurStatu;
		 }
		 if(StreamParser!=null)
		 {
		 	return StreamParser.GetStatus();
		 }
		 return CurStatu;
	}

    /**
     * Always reports 5, whatever the parser state.
     */
    public int GetSourceLoginState() {
		return 5;
	}
	
	public void SetSourceState(int tempStatu) {
		CurStatu = tempStatu;
	}

	/**
	 * Splits "host[:port][/resource]". For "cam.local:8080/live", addr is "cam.local", port is
	 * 8080 and res is "/live". For "cam.local", port defaults to 80 and res to "/". A non-numeric
	 * port throws NumberFormatException from the constructor.
	 */
	protected static class URLParser {
		String addr;
		String res;
		int port;
		boolean lock = false;

		public URLParser(String url) {
			int portIndex = url.indexOf(':');
			int resIndex = url.indexOf('/');

			if (portIndex == -1) // no port
			{
				port = 80;
				if (resIndex == -1) {
					res = "/";
					addr = url;
				} else {
					res = url.substring(resIndex);
					addr = url.substring(0, resIndex);
				}
			} else {
				addr = url.substring(0, portIndex);

				// Moves past the colon so the port substring starts at its first digit.
				portIndex++;
				if (resIndex == -1)// no resource
				{
					port = Integer.parseInt(url.substring(portIndex));
					res = "/";
				} else {
					port = Integer.parseInt(url.substring(portIndex,resIndex));
					res = url.substring(resIndex);
				}
			}

		}

		public String getAddress() {
			return addr;
		}

		public String getResource() {
			return res;
		}

		public int getPort() {
			return port;
		}
	}

	/**
	 * Returns null when no buffer exists or the parser reports a zero-length frame. Otherwise it
	 * returns the parser's frame with iData set to a private copy of iLen bytes, so the shared
	 * buffer can be refilled on the next pull.
	 */
	public TSourceFrame GetNextVideoFrame() {
		if (pInBuffer264 != null) {

			
			// The parser receives the buffer at position 0 on every pull.
			pInBuffer264.position(0);
			TSourceFrame mFrame = StreamParser.GetNextVideoFrame(pInBuffer264);
			if (mFrame.iLen == 0)
				return null;

			checkconnection = 0;

			if (pInBuffer264 != null) {
				// Rewinds again so the copy starts at byte 0 wherever the parser left the
				// position.
				pInBuffer264.position(0);
			}

			if (pInBuffer264 != null) {
				mFrame.iData = new byte[mFrame.iLen];
				pInBuffer264.get(mFrame.iData, 0, mFrame.iLen);
			} else {
				return null;
			}
			return mFrame;
		} else {
			return null;
		}
	}

	/**
	 * Stores the URL that Play passes to Prepare and that GetFileAllTime queries. It returns false
	 * regardless of input.
	 */
	public boolean InitParam(String PlayUrl, PlayerCore obj) {
		myPlayerCore = obj;
		Address = PlayUrl;
		return false;
	}

	public boolean InitParam(String sStreamSrvIpaddr, int iStreamSrvPort,
			String sCameraId, int iVendorId, int iConnMode, String sConnParam) {
		return true;
	}

	public void Pause() {
		if (StreamParser != null) {
			StreamParser.Pause();
		}
	}

	public void Resume() {
		if (StreamParser != null) {
			StreamParser.Resume();
		}
	}

	/**
	 * Asks the parser how many video frames are left; without a parser it returns 0.
	 * GetAudioFrameLeft works the same way.
	 */
	public int GetVideoFrameLeft() {
		if (StreamParser != null) {
			return StreamParser.GetVideoFrameLeft();
		}
		return 0;
	}

	public int GetAudioFrameLeft() {
		if (StreamParser != null) {
			return StreamParser.GetAudioFrameLeft();
		}
		return 0;
	}

	/**
	 * Follows the video pattern with the 20 KiB buffer, and any exception gives null.
	 */
	public TSourceFrame GetNextAudioFrame() {
		try {
			if (pInBufferAudio == null)
				return null;
			pInBufferAudio.position(0);
			TSourceFrame mFrame = StreamParser.GetNextAudioFrame(pInBufferAudio);
			if (mFrame.iLen == 0)
				return null;

			checkconnection = 0;

			if (pInBufferAudio == null)
				return null;
			pInBufferAudio.position(0);

			if (pInBufferAudio == null)
				return null;
			// A frame over 10 KiB is logged and returned without iData unless EncodeType is 10.
			// For example, a 12000-byte frame of another type comes back with iLen 12000 but no
			// copied data.
			if (mFrame.iLen > (1024 * 10) && mFrame.EncodeType != 10) {
				Log.e("GetNextAudioFrame", "Error AudioFrame:" + mFrame.iLen);

			} else {
				mFrame.iData = new byte[mFrame.iLen];
				pInBufferAudio.get(mFrame.iData, 0, mFrame.iLen);
			}

			return mFrame;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public boolean PlayAddress() {		//播放摄像机地址接口  
		return false;
	}

	public boolean PlayP2P() {
		return false;
	}

	public boolean PlayTimeFile(TRecFileInfo arg0, TDateTime arg1,
			TDateTime arg2) {				//根据时间播放接口  
		return false;
	}
	public boolean PlayTimeFile(TDateTime arg1,
			TDateTime arg2, int arg3) {
		return false;
	}

	public int SetNetPPPoE(int PortParam) {
		return 0;
	}

  public	void SetP2PorDDNSServer(String TempDdnsServer) {
		return;
	}

	public int SynSysTime() {
		return 0;
	}

	public int SynSysTimeEx(int nYear, int nMonth, int nDay, int nHour,
			int Minute, int Second) {
		return 0;
	}

	public void RequForceIFrame() {

	}

	/**
	 * Turns a seconds offset into hour, minute and second with the date fields zeroed; SeekTpye is
	 * ignored. For example, 3725 gives 1:2:5. The result is true only when a parser exists to
	 * receive the seek.
	 */
	public boolean SeekFilePos(int SeekTime, int SeekTpye)
	{
		Date_Time seektime = new Date_Time();

		long playTimeSev = SeekTime;
		long hour = 0;
		long min = 0;
		long sec = 0;

		hour = playTimeSev / 3600;
		min = (playTimeSev % 3600) / 60;
		sec = playTimeSev % 60;

		seektime.year = 0;
		seektime.month = 0;
		seektime.day = 0;

		// Wraps hours into one day, so 90000 seconds (25 h) seeks to 1:0:0.
		hour = hour % 24;

		seektime.hour = (byte) hour;
		seektime.minute = (byte) min;
		seektime.second = (byte) sec;
		seektime.minsecond = 0;

		Log.d("seek 录像", "" + seektime.hour + ":" + seektime.minute + ":"	+ seektime.second);

		if (StreamParser != null) {
			StreamParser.Seek(seektime);
			return true;
		}
		return false;
	}

	/**
	 * Stores the speed so a later Play reapplies it. It returns the parser's result, or 0 when no
	 * parser exists.
	 */
	public int ControlMp4PlaySpeed(int Speed) {
		this.Mp4PlaySpeed = Speed;

		if (StreamParser != null)
		return StreamParser.ControlMp4PlaySpeed(Speed);
		else
		return 0;
	}

	/**
	 * Needs a live parser and returns null otherwise, even for a valid file name.
	 */
	public TMp4FileInfo GetMp4FileInfo(String Mp4FileName) {
		if (StreamParser != null) {

			return StreamParser.GetMp4FileInfo(Mp4FileName);
		}
		return null;
	}

	public int CameraSrc_ComClose(int inIComType, int inIPortNo){
		return 0;
	}

	public int CameraSrc_ComOpen(int inIComType, int inIPortNo,
			int inIBaudRateIndex, int inIDataBitIndex, int inIStopBitIndex,
			int inICheckBitIndex){
		return 0;
	}

	public int CameraSrc_ComSendData(int inIComType, int inIPortNo,
			byte[] inJbComDataBuf, int inIComDataLen){
		return 0;
	}

	public int CtrlMediaStream(int iCtrlOrder, int iMediaType){
		return 0;
	}

	public byte[] Down_CameraRecFileGetFrame(int iDownloadId,
			int iTimeout, TMediaFrameInfo tFrameInfo){
		return null;
	}

	public int Down_CameraRecFileGetPercent(int iDownloadId){
		return 0;
	}

	public int Down_CameraRecFileQueryState(int iDownloadId){
		return 0;
	}

	public int Down_CameraRecFileStartDown(String sFileName,
			TDateTime tPlayBeginTime, TDateTime tPlayEndTime){
		return 0;
	}

	public int Down_CameraRecFileStopDown(int iDownloadId){
		return 0;
	}

	public int GetCameraPlayState(){
		return 0;
	}

	/**
	 * Reports the length of the file at the stored address, or 0 when no parser exists or no info
	 * comes back.
	 */
	public int GetFileAllTime(){
		TMp4FileInfo info = GetMp4FileInfo(Address);
		return info == null ? 0 : info.iFileTime;
	}

	public int GetPlayTimeFile_CurPlayPos(){
		return 0;
	}

	public boolean InitParam(int iDevId, String sDevAddr, int iDevPort,
			String sDevUserName, String sDevPwd, int iChNo, int iStreamNo, int StreamType,
			PlayerCore obj){
		return false;
	}

	public boolean InitParam(int iVendorId, String umid, String sDevUserName,
			String sDevPwd, int iChNo, int iStreamNo, int StreamType, PlayerCore obj) {
		return false;
	}

	public boolean InitParam(String DeviceNo, int StreamType, PlayerCore obj) {
		return false;
	}

	public boolean PlayAddress(TVideoFile videofile) {
		return false;
	}

	public boolean PlayP2P(TVideoFile videofile) {
		return false;
	}

	public boolean PlayP2PDemo() {
		return false;
	}

	public int CameraGetDevChNum() {
		return 0;
	}

	public int CameraGetAlarmMotion(TAlarmMotionDetect joCfgObj){
		return 0;
	}

	public int CameraSetAlarmMotion(TAlarmMotionDetect joCfgObj){
		return 0;
	}

	public int CameraSwitchChannel(int iSwitchChNo, int iSwitchStreamNo){
		return 0;
	}

	public int CameraSetAlarmProbe(TAlarmProbe joCfgObj){
		return 0;
	}

	public int CameraGetAlarmProbe(TAlarmProbe joCfgObj){
		return 0;
	}

	public int CameraGetCameraParam(TCameraParam joCfgObj){
		return 0;
	}

	public int CameraSetCameraParam(TCameraParam joCfgObj){
		return 0;
	}

	public int CameraGetCameraParamEx(int iChNo, TCameraParam joCfgObj){
		return 0;
	}

	public int CameraGetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj){
		return 0;
	}

	public int CameraGetAlarmMotionEx(int iChNo,
			TAlarmMotionDetect joCfgObj){
		return 0;
	}

	public int UMID_CameraGetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj){
		return 0;
	}

	public int UMID_CameraGetAlarmMotionEx(int iChNo,
			TAlarmMotionDetect joCfgObj){
		return 0;
	}

	public int UMID_CameraSetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj){
		return 0;
	}

	public int CameraSetAlarmMotionEx(TAlarmMotionDetect joCfgObj){
		return 0;
	}

	public TAlarmFrame CameraGetAlarmInfo(){
		return null;
	}

	public int CameraStartGetAlarmInfo(){
		return 0;
	}

	public int CameraStopGetAlarmInfo(){
		return 0;
	}

	public int QueryChannleList(String sDevUserId){
		return 0;
	}

	public TDevChannelInfo GetNextChannel(){
		return null;
	}

	public int QueryRecordTypeList(String sDevUserId){
		return 0;
	}

	public TDevRecordType GetNextRecordType(){
		return null;
	}

	public int CameraCallCustomFuncQueryDevAlarmType(String sDevUserId){
		return 0;
	}

	public TDevAlarmEvent Camera_GetNextAlarmType(){
		return null;
	}

	public TDevNodeInfor CameraQueryChInfo(){
		return null;
	}

	public int KlGetPowerState(){
		return 0;
	}

	public int KlPowerOn(){
		return 0;
	}

	public int KlPowerOff(){
		return 0;
	}

	public int KlGetBatteryState(){
		return 0;
	}

	public int KlGetWorkState(){
		return 0;
	}

	public int KlSetMonitorMode(int mode){
		return 0;
	}

	public int KlSetWorkState(int workMode){
		return 0;
	}

	public int KlSyncTime(TDateTime tDateTime){
		return 0;
	}

	public int KlControlDirection(int direct){
		return 0;
	}

	public int KlLedOn(){
		return 0;
	}

	public int KlLedOff(){
		return 0;
	}


	@Override
	public TDevCodec CameraGetDevCodec()
	{
		return null;
	}

	@Override
	public int CameraSetDevCodec(TDevCodec tDevCodec)
	{
		return 0;
	}
	@Override
	public boolean PlayNextFile(TVideoFile videofile)
	{
		return false;
	}
	/**
	 * Returns a fixed 1, unlike the neighbouring stubs that return 0.
	 */
	@Override
	public int SendOpenLockCmd(String password)
	{
		return 1;
	}

	@Override
	public void SetPtzEx(int PtzCmd, int PtzData, int in_dwPtzExtParam1, int in_dwPtzExtParam2)
	{
	}

	@Override
	public int Camera_PlayControl(int in_dwCmd,int in_dwCmdParam){
		return 0;
	}
	
	/**
	 * Always returns false; time-based playback by address reaches no parser.
	 */
	public boolean PlayTimeFileByAddress(TDateTime arg1,
			TDateTime arg2, int arg3){
		return false;
	}
}
