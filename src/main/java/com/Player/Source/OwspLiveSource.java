/*
 * Adapts OwspLiveParser to the SourceInterface contract so a PlayerCore can pull live video and
 * audio from an address. InitParam stores the address. Play tears down any earlier session,
 * allocates two reusable receive buffers and a parser, then prepares and starts it. The decode
 * side polls GetNextVideoFrame and GetNextAudioFrame, which copy each frame out of those shared
 * buffers. Stop releases the parser and drops the buffers under frameLock, so a frame call either
 * finishes before teardown or sees null buffers afterwards. Besides these, only PTZ and status
 * queries reach the parser; most remaining interface methods do nothing and return fixed values.
 */
package com.Player.Source;

import android.util.Log;

import com.Player.Core.PlayerCore;
import com.stream.OwspLiveParser;

import java.nio.ByteBuffer;

public class OwspLiveSource implements SourceInterface {
    /**
     * Reset to 0 by Stop and by each video or audio frame that carries data.
     */
    public int checkconnection = 0;
    public Thread dataRecivethread = null;
    public int CurChanelIndex = 0;//当前的通道号;
    //流媒体传输的码流类型
    public int MediaStreamType = 1;
    public int ChanelToalNum = 0; //表示有多少个通道对象
    /**
     * Last value given to SetSourceState: 4 until first use, 2 after Stop, 3 when Play refuses the
     * address. GetSourceState returns it only when no parser exists, except that -11 is always
     * returned as is.
     */
    private int CurStatu = 4;
    /**
     * Receive area of 1024 * 150 = 153600 bytes that GetNextVideoFrame hands to the parser on
     * every call; null before Play and after Stop.
     */
    public ByteBuffer pInBuffer264 = null;
    /**
     * Audio counterpart of 1024 * 20 = 20480 bytes, with the same lifetime as the video buffer.
     */
    public ByteBuffer pInBufferAudio = null;
    public PlayerCore playercore;
    /**
     * Created by Play and released then set to null by Stop; the PTZ and count methods treat null
     * as no open session.
     */
    private OwspLiveParser owspliveparser = null;
    // Guards the parser and buffers between Stop and the frame calls. It is not the object's
    // own lock, which PlayerCore.Stop holds while it waits for the decode threads to end.
    private final Object frameLock = new Object();
    /**
     * Set by the single-address InitParam and passed unchanged to PrepareEx; Play refuses it when
     * it is shorter than five characters.
     */
    public String Address = null;
    public String DeviceNo = null;

    public int Port = 0;
    public String Username = null;
    public String Password = null;

    @Override
    public synchronized boolean Play(TVideoFile myVideoFile) {
        return true;
    }

    @Override
    public synchronized boolean Play() {

        try {
            // Releases any earlier parser and buffers first, so a second Play reconnects instead
            // of keeping the old session open.
            Stop();
            pInBuffer264 = ByteBuffer.allocate(1024 * 150);
            pInBufferAudio = ByteBuffer.allocate(1024 * 20);
            owspliveparser = new OwspLiveParser(0);

            // A null Address throws here and ends in the catch below with false; a short one such
            // as "a:1" (3 characters) is refused with state 3.
            if (owspliveparser == null || Address.length() < 5) {
                // Stop sets state 2, so state 3 has to be set after it to be the one that remains.
                Stop();
                SetSourceState(3);
                return false;
            }

            Log.d("Address11111111", "Address is:" + Address);
            int ret = owspliveparser.PrepareEx(Address, 0);
            Log.d("Address222222222", "Address is:" + Address + " ret:" + ret);
            // A failed prepare returns false but keeps the parser, so GetSourceState goes on
            // reporting the parser's status until the next Stop.
            if (ret <= 0) {
                return false;
            }
            Log.d("TCP", "connecting......");
            // Pauses 200 ms between preparing and starting the parser; the calling thread holds
            // this object's lock the whole time.
            Thread.sleep(200);
            // The parser's Play result decides the return value: 0 or less counts as a failed
            // connect.
            if (owspliveparser.Play() <= 0) {
                Log.d("TCP", "connected fail!!!!");
                return false;
            } else {
                Log.d("TCP", "connected!!!!");
                return true;
            }
        } catch (Exception ex) {
            // Any exception, including an interrupt during the sleep, is printed and turned into a
            // false return.
            ex.printStackTrace();
        }
        return false;

    }

    @Override
    public boolean PlayDemo() {
        return true;
    }

    @Override
    public void SetPtz(int PtzCmd, int PtzData) {
        try {
            if (owspliveparser != null)
                owspliveparser.SetPtzCmdEx(PtzCmd, PtzData, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SetPtzEx(int PtzCmd, int PtzData) {
        try {
            if (owspliveparser != null)
                owspliveparser.SetPtzCmdEx(PtzCmd, PtzData, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void RequForceIFrame() {
    }

    @Override
    public int GetChanelnum() {
        return ChanelToalNum;
    }

    @Override
    public synchronized void Stop() {
        try {
            checkconnection = 0;
            synchronized (frameLock) {
                if (owspliveparser != null) {
                    owspliveparser.Stop();
                    owspliveparser.Cleanup();
                    owspliveparser = null;
                }
                // With the parser now null, GetSourceState returns this 2.
                SetSourceState(2);
                // Nulling the buffers is what makes later frame calls return null instead of
                // touching the released parser.
                pInBuffer264 = null;
                pInBufferAudio = null;
            }

            checkconnection = 0;
            Log.d("TCP", "disconnect");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only records the channel; nothing in this class reads CurChanelIndex.
     */
    public void SetCurChanel(int tempCurChanelIndex) {
        CurChanelIndex = tempCurChanelIndex;
    }

    @Override
    public int GetSourceState() {

        if (CurStatu == -11) return CurStatu;
        if (owspliveparser != null)
            return owspliveparser.GetStatus();
        return CurStatu;
    }

    @Override
    public int GetCameraPlayState() {
        return 0;
    }

    @Override
    public void SetSourceState(int tempStatu) {
        CurStatu = tempStatu;
    }

    @Override
    public boolean InitParam(String tmpDeviceNo, int tempStreamType, PlayerCore _obj) {
        DeviceNo = tmpDeviceNo;
        playercore = _obj;
        return true;
    }

    @Override
    public boolean InitParam(String sStreamSrvIpaddr, int iStreamSrvPort,
                             String sCameraId, int iVendorId, int iConnMode, String sConnParam) {
        // Accepts the server parameters without storing any of them.
        return true;
    }


    @Override
    public void Pause() {

    }


    @Override
    public int GetFileAllTime() {
        return 0;
    }


    @Override
    public void Resume() {

    }


    @Override
    public boolean SeekFilePos(int SeekTime, int SeekTpye) {
        return false;
    }

    protected static class URLParser {
        String addr;
        String res;
        int port;
        boolean lock = false;

        public URLParser(String url) {
            int start, end;
            start = url.indexOf(':');
            end = url.indexOf('/');
            if (start == -1) {
                port = 80;
                if (end == -1) {
                    res = "/";
                    addr = url;
                } else {
                    res = url.substring(end);
                    addr = url.substring(0, end);
                }
            } else {
                addr = url.substring(0, start);
                start++;
                if (end == -1) {
                    // A non-numeric port makes Integer.parseInt throw NumberFormatException out of
                    // the constructor.
                    port = Integer.parseInt(url.substring(start));
                    res = "/";
                } else {
                    port = Integer.parseInt(url.substring(start, end));
                    res = url.substring(end);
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

    @Override
    public TSourceFrame GetNextVideoFrame() {
        synchronized (frameLock) {
            if (pInBuffer264 != null) {
                // Rewinds to 0 before each parser call.
                pInBuffer264.position(0);
                TSourceFrame mFrame = owspliveparser.GetNextVideoFrame(pInBuffer264);
                if (mFrame.iLen == 0) {
                    return null;
                } else {
                    checkconnection = 0;
                }

                if (pInBuffer264 != null) {
                    // Rewinds again so the copy reads from offset 0, whatever position the parser
                    // left.
                    pInBuffer264.position(0);
                    if (pInBuffer264 != null) {
                        mFrame.iData = new byte[mFrame.iLen];
                        pInBuffer264.get(mFrame.iData, 0, mFrame.iLen);
                    }else
                    {
                        return null;
                    }
                    return mFrame;
                } else {
                    return null;
                }
            }
            else
                return null;
        }
    }

    @Override
    public int GetVideoFrameLeft() {
        if (owspliveparser != null)
            return owspliveparser.GetVideoFrameLeft();
        else
            return 0;
    }

    @Override
    public boolean InitParam(String PlayUrl, PlayerCore _obj) {
        Address = PlayUrl;
        playercore = _obj;
        return true;
    }

    @Override
    public int GetAudioFrameLeft() {
        if (owspliveparser != null)
            return owspliveparser.GetAudioFrameLeft();
        else
            return 0;
    }

    @Override
    public TSourceFrame GetNextAudioFrame() {
        synchronized (frameLock) {
            if (pInBufferAudio != null) {
                pInBufferAudio.position(0);
                TSourceFrame mFrame = owspliveparser.GetNextAudioFrame(pInBufferAudio);
                if (mFrame.iLen == 0) {
                    return null;
                } else {
                    checkconnection = 0;
                }

                if (pInBufferAudio != null) {
                    pInBufferAudio.position(0);
                    if (pInBufferAudio != null) {
                        mFrame.iData = new byte[mFrame.iLen];
                        pInBufferAudio.get(mFrame.iData, 0, mFrame.iLen);
                    }
                    else
                    {
                        return null;
                    }
                    return mFrame;
                }
                else
                    return null;
            } else
                return null;
        }
    }

    @Override
    public int SendPPTAudio(ByteBuffer pInBuffer, int length, int isEncode) {
        return 0;
    }


    @Override
    public int StopPPtTalk() {
        return 0;
    }


    @Override
    public int StartPPtTalk(int inIEncodeType) {
        return 0;
    }

    @Override
    public int CtrlMediaStream(int iCtrlOrder, int iMediaType) {
        return 0;
    }

    @Override
    public boolean PlayTimeFile(TRecFileInfo tFileInfo,
                                TDateTime tPlayBeginTime, TDateTime tPlayEndTime) {
        return true;
    }

    @Override
    public int GetPlayTimeFile_CurPlayPos() {
        return 0;
    }

    @Override
    public int Down_CameraRecFileStartDown(String sFileName,
                                           TDateTime tPlayBeginTime, TDateTime tPlayEndTime) {
        return 0;
    }

    @Override
    public int Down_CameraRecFileStopDown(int iDownloadId) {
        return 0;
    }

    @Override
    public int Down_CameraRecFileQueryState(int iDownloadId) {
        return 0;
    }

    @Override
    public int Down_CameraRecFileGetPercent(int iDownloadId) {
        return 0;
    }

    @Override
    public byte[] Down_CameraRecFileGetFrame(int iDownloadId, int iTimeout,
                                             TMediaFrameInfo tFrameInfo) {
        return null;
    }

    @Override
    public boolean InitParam(int iVendorId, String sDevAddr, int iDevPort,
                             String sDevUserName, String sDevPwd, int iChNo, int iStreamNo, int StreamType, PlayerCore _obj) {
        return true;
    }

    @Override
    public boolean PlayAddress() {
        return false;
    }

    @Override
    public boolean InitParam(int iVendorId, String umid,
                             String sDevUserName, String sDevPwd, int iChNo, int iStreamNo, int StreamType, PlayerCore _obj) {
        return false;
    }

    @Override
    public boolean PlayP2P() {
        return false;
    }

    @Override
    public int CameraSrc_ComOpen(int in_iComType, int in_iPortNo,
                                 int in_iBaudRate, int in_iDataBit, int in_iStopBit, int in_iCheckBit) {
        return 0;
    }

    @Override
    public int CameraSrc_ComClose(int in_iComType, int in_iPortNo) {
        return 0;
    }

    @Override
    public int CameraSrc_ComSendData(int in_iComType, int in_iPortNo,
                                     byte[] in_jbComDataBuf, int in_iComDataLen) {
        return 0;
    }

    @Override
    public TMp4FileInfo GetMp4FileInfo(String Mp4FileName) {
        return null;
    }

    @Override
    public int ControlMp4PlaySpeed(int Speed) {
        return 0;
    }

    @Override
    public boolean PlayP2P(TVideoFile videofile) {
        return false;
    }

    @Override
    public int CameraGetAlarmMotion(TAlarmMotionDetect joCfgObj) {
        return 0;
    }

    @Override
    public int CameraSetAlarmMotion(TAlarmMotionDetect joCfgObj) {
        return 0;
    }

    @Override
    public boolean PlayP2PDemo() {
        return false;
    }

    @Override
    public int CameraGetDevChNum() {
        return 0;
    }

    @Override
    public boolean PlayAddress(TVideoFile videofile) {
        return false;
    }

    @Override
    public boolean PlayTimeFile(TDateTime tPlayBeginTime,
                                TDateTime tPlayEndTime, int iPlayType) {
        return false;
    }

    @Override
    public int CameraSwitchChannel(int iSwitchChNo, int iSwitchStreamNo) {
        return 0;
    }

    @Override
    public int CameraSetAlarmProbe(TAlarmProbe joCfgObj) {
        return 0;
    }

    @Override
    public int CameraGetAlarmProbe(TAlarmProbe joCfgObj) {
        return 0;
    }

    @Override
    public int CameraGetCameraParam(TCameraParam joCfgObj) {
        return 0;
    }

    @Override
    public int CameraSetCameraParam(TCameraParam joCfgObj) {
        return 0;
    }

    @Override
    public int CameraGetCameraParamEx(int iChNo, TCameraParam joCfgObj) {
        return 0;
    }

    @Override
    public int CameraGetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj) {
        return 0;
    }

    @Override
    public int CameraGetAlarmMotionEx(int iChNo,
                                      TAlarmMotionDetect joCfgObj) {
        return 0;
    }


    @Override
    public int UMID_CameraGetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj) {
        return 0;
    }


    @Override
    public int UMID_CameraGetAlarmMotionEx(int iChNo,
                                           TAlarmMotionDetect joCfgObj) {
        return 0;
    }

    @Override
    public int UMID_CameraSetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj) {
        return 0;
    }

    @Override
    public int CameraSetAlarmMotionEx(TAlarmMotionDetect joCfgObj) {
        return 0;
    }

    @Override
    public TAlarmFrame CameraGetAlarmInfo() {
        return null;
    }

    @Override
    public int CameraStartGetAlarmInfo() {
        return 0;
    }

    @Override
    public int CameraStopGetAlarmInfo() {
        return 0;
    }

    @Override
    public int QueryChannleList(final String sDevUserId) {
        return 0;
    }

    @Override
    public TDevChannelInfo GetNextChannel() {
        return null;
    }


    @Override
    public int QueryRecordTypeList(final String sDevUserId) {
        return 0;
    }

    @Override
    public TDevRecordType GetNextRecordType() {
        return null;
    }

    @Override
    public int CameraCallCustomFuncQueryDevAlarmType(
            final String sDevUserId) {
        return 0;
    }

    @Override
    public TDevAlarmEvent Camera_GetNextAlarmType() {
        return null;
    }

    @Override
    public TDevNodeInfor CameraQueryChInfo() {
        return null;
    }


    @Override
    public int KlGetPowerState() {
        return 0;
    }


    @Override
    public int KlPowerOn() {
        return 0;
    }


    @Override
    public int KlPowerOff() {
        return 0;
    }


    @Override
    public int KlGetBatteryState() {
        return 0;
    }


    @Override
    public int KlGetWorkState() {
        return 0;
    }


    @Override
    public int KlSetMonitorMode(int mode) {
        return 0;
    }


    @Override
    public int KlSetWorkState(final int workMode) {
        return 0;
    }


    @Override
    public int KlSyncTime(TDateTime tDateTime) {
        return 0;
    }

    @Override
    public int KlControlDirection(int direct) {
        return 0;
    }


    @Override
    public int KlLedOn() {
        return 0;
    }


    @Override
    public int KlLedOff() {
        return 0;
    }

    @Override
    public int CameraSetDevCodec(TDevCodec tDevCodec) {
        return 0;
    }

    @Override
    public TDevCodec CameraGetDevCodec() {
        return null;
    }

    @Override
    public boolean PlayNextFile(TVideoFile videofile) {
        return false;
    }


    @Override
    public int SendOpenLockCmd(final String password) {
        return 1;
    }

    @Override
    public void SetPtzEx(int PtzCmd, int PtzData, int in_dwPtzExtParam1,
                         int in_dwPtzExtParam2) {

    }


    @Override
    public int Camera_PlayControl(int command, int type) {
        return 0;
    }

    @Override
    public boolean PlayTimeFileByAddress(TDateTime tPlayBeginTime,
                                         TDateTime tPlayEndTime, int iPlayType) {
        return false;
    }

}
