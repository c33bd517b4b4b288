/*
 * Adapts a camera streaming engine, reached through NewAllStreamParser, to the player's
 * SourceInterface. It opens a camera by device number, network address, cloud UMID or demo
 * parameters, streams its frames to the player, and forwards PTZ, talk, playback control,
 * recording download, serial port, alarm and device-setting calls. A session starts when an
 * InitParam overload stores connection fields. A Play* method then runs create, connect and play
 * on the shared parser, and Stop ends the session by stopping, disconnecting and destroying in
 * that order. The player pulls media through GetNextVideoFrame and GetNextAudioFrame, while
 * CameraState and CurStatu record connection progress that GetCameraPlayState and GetSourceState
 * combine with the live engine state.
 */
package com.Player.Source;

import android.util.Log;

import com.Player.Core.PlayerClient;
import com.Player.Core.PlayerCore;
import com.stream.NewAllStreamParser;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * All engine work goes through the single Newstreamparser instance. Start, query and
 * device-control methods create it lazily, and Stop keeps it so later calls reuse it. Pure
 * forwarding methods instead return a fixed code or null while it is still null.
 */
public class NewLiveSource implements SourceInterface {
    public PlayerCore playercore;
    /**
     * Reset to 0 by Stop and by each frame fetch that returns data.
     */
    public int checkconnection = 0;
    public Thread dataRecivethread = null;
    public int CurChanelIndex = 0;
    /**
     * Stream selector passed as the first argument of Camera_Play by Play(), PlayDemo,
     * PlayAddress() and PlayP2PDemo. Every InitParam overload that takes tempStreamType overwrites
     * it. PlayP2P() passes iStreamNo instead.
     */
    public int MediaStreamType = 1;
    /**
     * Second argument of every Camera_Play call in this class; no method here changes it from 0.
     */
    public int MediaType = 0;
    public int ChanelToalNum = 0;
    /**
     * Cached source status written through SetSourceState: 2 on Stop, 3 on many start failures, or
     * an engine last-error code when creation fails. GetSourceState returns it when the live
     * engine state does not decide the answer, and the value -11 overrides the engine entirely.
     */
    private int CurStatu = 4;
    /**
     * Connection progress reported by GetCameraPlayState. It is CONNECTING while a start method
     * runs and CONNECT_OK after Camera_Play succeeds. It becomes 4 after Stop or a
     * stop-while-connecting, or holds a failing engine result stored by SetCameraState.
     */
    private int CameraState = 0;
    /**
     * Fill buffer for video frames, allocated on first use at 512*1024 bytes. Stop drops it, so
     * the next fetch allocates a fresh one.
     */
    public ByteBuffer pInBuffer264 = null;
    /**
     * Fill buffer for audio frames, allocated on first use at 20*1024 bytes and dropped by Stop
     * like the video buffer.
     */
    public ByteBuffer pInBufferAudio = null;
    private NewAllStreamParser Newstreamparser = null;

    public String Address = null;
    public String DeviceNo = null;
    public int Port = 0;
    public String Username = null;
    public String Password = null;

    // Demo连接参数
    public String sDemoStreamSrvIpaddr;
    public int iDemoStreamSrvPort;
    public String sDemoCameraId;
    public int iDemoVendorId;
    public int iDemoConnMode;
    public String sDemoConnParam;

    // 设备地址及UMID连接参数
    int iVendorId;
    String sDevAddr;
    String umid;
    int iDevPort;
    String sDevUserName;
    String sDevPwd;
    /**
     * Channel used when a camera is created by address or UMID. The UMID_ query methods take a
     * parameter of the same name that shadows this field, so their create call receives the
     * argument rather than the stored channel.
     */
    int iChNo;
    /**
     * Defaults to 1 until an address or UMID InitParam overrides it; PlayP2P() also passes it to
     * Camera_Play as the stream selector.
     */
    int iStreamNo = 1;

    // 回放时表示回放文件 当前的播放位置
    public int iCurPlayFilePos;


    /**
     * Engine-side PTZ command codes. SetPtz translates the caller's codes into these, whereas
     * SetPtzEx sends its code to the engine untranslated.
     */
    private static int NPC_D_MON_PTZ_CMD_STOP =0;

    private static int NPC_D_MON_PTZ_CMD_TILT_UP =21;
    private static int NPC_D_MON_PTZ_CMD_TILT_DOWN =22;

    private static int NPC_D_MON_PTZ_CMD_PAN_LEFT =23;
    private static int NPC_D_MON_PTZ_CMD_PAN_RIGHT=24;

    private static int NPC_D_MON_PTZ_CMD_UP_LEFT =25;
    private static int NPC_D_MON_PTZ_CMD_UP_RIGHT=26;
    private static int NPC_D_MON_PTZ_CMD_DOWN_LEFT =27;
    private static int NPC_D_MON_PTZ_CMD_DOWN_RIGHT=28;

    private static int NPC_D_MON_PTZ_CMD_ZOOM_IN=11;
    private static int NPC_D_MON_PTZ_CMD_ZOOM_OUT=12;

    private static int NPC_D_MON_PTZ_CMD_FOCUS_NEAR=13;
    private static int NPC_D_MON_PTZ_CMD_FOCUS_FAR=14;

    private static int NPC_D_MON_PTZ_CMD_IRIS_OPEN=15;
    private static int NPC_D_MON_PTZ_CMD_IRIS_CLOSE=16;

    private static final int NPC_D_MON_PTZ_CMD_SET_PRESET=8;				   //				0x08
    private static final int NPC_D_MON_PTZ_CMD_CLE_PRESET=9;



    /**
     * Engine connection states compared with CameraGetState() in GetSourceState and
     * GetCameraPlayState. CameraState reuses CONNECTING and CONNECT_OK for its own progress marks.
     */
    private static final int NPC_D_MPI_MON_CAMERA_CONN_STATE_NO_CONNECT=0;  //: 未连接
    private static final int NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECTING=	1;    //: 正在连接
    private static final int NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECT_OK=2;     //: 连接成功
    private static final int NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT=3;  //: 连接断开

    private static final int NPC_D_MPI_MON_ERROR_USERID_ERROR=	-101;
    private static final int NPC_D_MPI_MON_ERROR_USERPWD_ERROR=	-102;
    private static final int NPC_D_MPI_MON_ERROR_REJECT_ACCESS=	-111; // : 拒绝访问
    private static final int NPC_D_MPI_MON_ERROR_CAMERA_OFFLINE= -112; // : 离线，远端设备不在线


    // 连接断开原因
    private static final int NPC_D_MPI_MON_CLIENT_DISCAUSE_PEER_CLOSE=1;     // : 对端连接断开
    private static final int NPC_D_MPI_MON_CLIENT_DISCAUSE_LOGIN_FAIL=	2;   // : 登录设备失败
    private static final int NPC_D_MPI_MON_CLIENT_DISCAUSE_RECV_ERR_PACK=3;  // : 收到设备的错误包
    private static final int NPC_D_MPI_MON_CLIENT_DISCAUSE_RESP_TIMEOUT=4;   // : 服务器响应超时
    private static final int NPC_D_MPI_MON_CLIENT_DISCAUSE_HEART_TIMEOUT=	5;	// : 心跳超时

    // 播放状态
    private static int NPC_D_MPI_MON_CAMERA_PLAY_STATE_NOPLAY= 	0;   // : 未播放
    private static int NPC_D_MPI_MON_CAMERA_PLAY_STATE_PLAYING= 	1; // : 正在播放
    private static int NPC_D_MPI_MON_CAMERA_PLAY_STATE_PAUSE=	2;   // : 暂停

    // 编码队连接断开原因
    private static final int NPC_D_MPI_MON_CAMERA_DISCAUSE_PEER_CLOSE=1;    ///< 对端连接断开
    private static final int NPC_D_MPI_MON_CAMERA_DISCAUSE_LOGIN_FAIL=2;     ///< 登录设备失败
    private static  int NPC_D_MPI_MON_CAMERA_DISCAUSE_RECV_ERR_PACK= 3;   ///< 收到设备的错误包
    private static  int NPC_D_MPI_MON_CAMERA_DISCAUSE_RESP_TIMEOUT=4;      ///< 服务器响应超时
    private static  int NPC_D_MPI_MON_CAMERA_DISCAUSE_HEART_TIMEOUT=5;     ///< 心跳超时
    private static  int NPC_D_MPI_MON_CAMERA_DISCAUSE_NON_MEDIA_DATA=6;    ///< 长时间未收到媒体数据
    private static  int NPC_D_MPI_MON_CAMERA_DISCAUSE_DEV_DISCONNECT=7;    ///< 设备断开

    // 播放控制命令
    private static int NPC_D_MON_PLAY_CTRL_PAUSE=1;            ///< 暂停播放
    private static int NPC_D_MON_PLAY_CTRL_RESUME=2;           ///< 恢复播放
    private static int NPC_D_MON_PLAY_CTRL_SET_FRAME_RATE=3;   ///< 设置帧率
    private static int NPC_D_MON_PLAY_CTRL_SET_PLAY_POS=4;     ///< 设置播放位置
    /**
     * Last command and data passed to SetPtzEx.
     */
    int controlcmddj=0;
    int controldatadj=0;
    /**
     * Core size 0, at most one thread, and an unbounded queue. A single worker is started when
     * tasks arrive and exits as soon as the queue is empty, because keep-alive is 0. Queued PTZ
     * tasks therefore run one at a time in submission order.
     */
    private final ExecutorService ptzExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Handle of the list produced by the most recent channel, record-type or alarm-type query, or
     * 0 when none is held. All three queries share it, so only one list is open at a time.
     */
    private int hQueryList;

    /**
     * Raw pass-through to the engine's play control; returns -1 when no parser exists yet,
     * otherwise the engine's own result.
     */
    public int PlayControl(int in_iCtrlCode,int in_dwCtrlParam) {
        if(Newstreamparser!=null){
            return Newstreamparser.Camera_PlayControl( in_iCtrlCode, in_dwCtrlParam);
        }
        return -1;
    }

    /**
     * Starts playback of a recorded file on the camera selected by DeviceNo. It follows create,
     * connect, then Camera_Play with the file, and returns true only when all three succeed. On
     * any failure it tears down what was opened and returns false.
     */
    @Override
    public synchronized boolean Play(TVideoFile myVideoFile) {
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            // Marked before the engine call so that GetCameraPlayState reports progress while
            // create and connect block.
            CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECTING;
            // Create_Camera signals failure with 0, while Camera_Connect and Camera_Play signal
            // success with a positive value. The nested checks below rely on these two
            // conventions.
            int ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(myVideoFile,MediaType);
                    if(ret>0){
                        CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECT_OK;
                        Log.e("Camera_Play","Camera_Play success....");
                        // Set when a stop was requested while this start was still in progress.
                        // The fresh session is torn down here directly and the flag is cleared so
                        // the next start is not cancelled too.
                        if(playercore.isConnectingToStop==true){
                            Newstreamparser.Camera_Stop();
                            Newstreamparser.Camera_Disconnect();
                            Newstreamparser.DestroyCamera(PlayerClient.ClientID);
                            playercore.isConnectingToStop=false;
                            CameraState = 4;
                            return false;
                        }
                    }else{
                        Log.e("Camera_Play","Camera_Play fail...."+ret);

                        // Teardown follows Stop's order: stop, disconnect, destroy. Only the steps
                        // that were reached are undone, so a connect failure skips Camera_Stop.
                        SetSourceState(3);

                        Newstreamparser.Camera_Stop();
                        Newstreamparser.Camera_Disconnect();
                        Newstreamparser.DestroyCamera(PlayerClient.ClientID);
                        // The raw failing result is kept as CameraState, so GetCameraPlayState
                        // reports it. For example, a Camera_Play result of -5 makes
                        // GetCameraPlayState return -5.
                        SetCameraState(ret);
                        return false;
                    }
                }else{
                    Log.e("Camera_Connect","Camera_Connect fail...."+ret);
                    Newstreamparser.Camera_Disconnect();
                    Newstreamparser.DestroyCamera(PlayerClient.ClientID);
                    SetCameraState(ret);
                    return false;
                }
            }else{
                Log.e("Camera_Connect","Camera_Connect fail...."+ret);
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
                SetCameraState(ret);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    /**
     * Plays a recorded file from a camera created by address. It is not synchronized, unlike the
     * other start methods. Failures are reported only through SetSourceState, and it returns true
     * on them. False comes back only after a stop-while-connecting or an exception.
     */
    @Override
    public boolean PlayAddress(TVideoFile myVideoFile){
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECTING;
            // Uses the fields stored by the address InitParam overload; create returns 0 on
            // failure.
            int ret=Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret==0){
                SetSourceState(3);
                Log.e("CreateCamera","CreateCamera fail....");
                return true;
            }else{
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret<=0){
                    return true;
                }else{
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(myVideoFile,MediaType);
                    if(ret<=0){
                        SetSourceState(3);
                        Log.e("Camera_PlayVideo","Camera_PlayVideo fail....");
                        return true;
                    }else{
                        CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECT_OK;
                        Log.e("Camera_Play","Camera_Play success....");
                        // Here the cancellation goes through playercore.Stop() instead of tearing
                        // down the parser directly.
                        if(playercore.isConnectingToStop==true){
                            playercore.Stop();
                            playercore.isConnectingToStop=false;
                            CameraState = 4;
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Starts live playback of the camera named by DeviceNo and returns true only when create,
     * connect and Camera_Play all succeed. Stop is synchronized on the same monitor, so it cannot
     * run until this returns; the isConnectingToStop check covers a stop requested meanwhile.
     */
    @Override
    public synchronized boolean Play() {
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECTING;
            int ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(MediaStreamType,MediaType);
                    if(ret>0){
                        CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECT_OK;
                        Log.e("Camera_Play","Camera_Play success....");
                        if(playercore.isConnectingToStop==true){
                            playercore.Stop();
                            playercore.isConnectingToStop=false;
                            CameraState = 4;
                            return false;
                        }
                    }else{
                        Log.e("Camera_Play","Camera_Play fail...."+ret);
                        SetSourceState(3);
                        Newstreamparser.Camera_Stop();
                        Newstreamparser.Camera_Disconnect();
                        Newstreamparser.DestroyCamera(PlayerClient.ClientID);
                        SetCameraState(ret);
                        return false;
                    }
                }else{
                    Log.e("Camera_Connect","Camera_Connect fail...."+ret);
                    Newstreamparser.Camera_Disconnect();
                    Newstreamparser.DestroyCamera(PlayerClient.ClientID);
                    SetCameraState(ret);
                    return false;
                }
            }else{
                // When creation fails, the engine's last error for this client becomes the source
                // state, so GetSourceState reports that error code until something overwrites it.
                int lasterror=Newstreamparser.GetLastErrorEx(PlayerClient.ClientID);
                Log.e("CreateCamera","CreateCamera fail....Error ID:"+lasterror);
                SetSourceState(lasterror);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // 摄像机设备Demo播放
    @Override
    public synchronized boolean PlayDemo() {

        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }

            CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECTING;

            // The demo camera is described by stream-server address, port, camera id, vendor,
            // connection mode and a connection parameter string. All six come straight from the
            // demo fields.
            int ret = Newstreamparser.Parser_CreateDemoCamera(sDemoStreamSrvIpaddr,
                    iDemoStreamSrvPort,
                    sDemoCameraId,
                    iDemoVendorId,
                    iDemoConnMode,
                    sDemoConnParam);

            if(ret==0){
                int lasterror=Newstreamparser.GetLastErrorEx(PlayerClient.ClientID);
                Log.e("CreateCamera","CreateCamera fail....Error ID:"+lasterror);
                SetSourceState(lasterror);
                return true;
            }else{
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret<=0){
                    SetCameraState(ret);
                    return true;
                }else{
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(MediaStreamType,MediaType);
                    if(ret<=0){
                        Log.e("Camera_Play","Camera_Play fail....");
                        SetSourceState(3);
                        return true;
                    }else{
                        CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECT_OK;
                        Log.e("Camera_Play","Camera_Play success....");
                        if(playercore.isConnectingToStop==true){
                            playercore.Stop();
                            playercore.isConnectingToStop=false;
                            CameraState = 4;
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // 设备别名IP直连,地址连接情况
    @Override
    public  synchronized boolean PlayAddress(){
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECTING;
            // The handle returned by create is only logged and compared with 0; the parser keeps
            // the camera internally.
            int ret = Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);

            Log.d("hMonClient","hMonClient------>,PCamera---->"+ret);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(MediaStreamType,MediaType);
                    if(ret>0){
                        CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECT_OK;
                        Log.e("Camera_Play","Camera_Play success....");
                        if(playercore.isConnectingToStop==true){
                            playercore.Stop();
                            playercore.isConnectingToStop=false;
                            CameraState = 4;
                            return false;
                        }
                    }else{
                        Log.e("Camera_Play","Camera_Play fail....");
                        SetSourceState(3);
                        return true;
                    }
                }else{
                    SetCameraState(ret);
                    return false;
                }
            }else{
                int lasterror=Newstreamparser.GetLastErrorEx(PlayerClient.ClientID);

                SetSourceState(lasterror);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // 设备UMID连接
    @Override
    public synchronized boolean PlayP2P(){
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECTING;
            int ret= Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);

            if(ret==0){
                int lasterror=Newstreamparser.GetLastErrorEx(PlayerClient.ClientID);
                Log.e("CreateCamera","CreateCamera fail....Error ID:"+lasterror);

                SetSourceState(lasterror);
                return true;
            }else{
                Log.e("CreateCamera","CreateCamera success...."+ret);
                ret= Newstreamparser.Camera_Connect();

                if(ret<=0){
                    Log.e("Camera_Connect","Camera_Connect fail...."+ret);
                    SetCameraState(ret);
                    return true;
                }else{
                    Log.e("Camera_Connect","Camera_Connect success....");
                    // Passes iStreamNo as the stream selector, whereas the other live start
                    // methods pass MediaStreamType.
                    ret=Newstreamparser.Camera_Play(iStreamNo,MediaType);
                    if(ret<=0){
                        Log.e("Camera_Play","Camera_Play fail....");
                        SetSourceState(3);
                        return true;
                    }else{
                        CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECT_OK;
                        Log.e("Camera_Play","Camera_Play success....");
                        if(playercore.isConnectingToStop==true){
                            playercore.Stop();
                            playercore.isConnectingToStop=false;
                            CameraState = 4;
                            return false;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void SetPtz(int PtzCmd,int PtzData) {
        try {
            int ntCmd=0;
            // Example: caller code 9 maps to NPC_D_MON_PTZ_CMD_TILT_UP (21), and code 35 maps to
            // UP_LEFT (25). Codes 5 and 6 map to ZOOM_OUT and ZOOM_IN in that order.
            switch (PtzCmd) {
                case 0:
                    ntCmd=NPC_D_MON_PTZ_CMD_STOP;
                    Log.e("云台命令", "停止");
                    break;
                case 5:
                    ntCmd=NPC_D_MON_PTZ_CMD_ZOOM_OUT;
                    break;
                case 6:
                    ntCmd=NPC_D_MON_PTZ_CMD_ZOOM_IN;
                    break;
                case 7:
                    ntCmd=NPC_D_MON_PTZ_CMD_FOCUS_NEAR;
                    break;
                case 8:
                    ntCmd=NPC_D_MON_PTZ_CMD_FOCUS_FAR;
                    break;
                case 9://上
                    ntCmd=NPC_D_MON_PTZ_CMD_TILT_UP;
                    Log.e("云台命令", "上");
                    break;
                case 10://下
                    ntCmd=NPC_D_MON_PTZ_CMD_TILT_DOWN;
                    Log.e("云台命令", "下");
                    break;
                case 11://左
                    ntCmd=NPC_D_MON_PTZ_CMD_PAN_LEFT;
                    Log.e("云台命令", "左");
                    break;
                case 12://右
                    ntCmd=NPC_D_MON_PTZ_CMD_PAN_RIGHT;
                    Log.e("云台命令", "右");
                    break;
                case 13:
                    ntCmd=NPC_D_MON_PTZ_CMD_IRIS_OPEN;
                    break;
                case 14:
                    ntCmd=NPC_D_MON_PTZ_CMD_IRIS_CLOSE;
                    break;
                case 15:
                    ntCmd=NPC_D_MON_PTZ_CMD_SET_PRESET;
                    break;
                case 16:
                    ntCmd=NPC_D_MON_PTZ_CMD_CLE_PRESET;
                    break;
                case 35://左上
                    ntCmd=NPC_D_MON_PTZ_CMD_UP_LEFT;
                    Log.e("云台命令", "左上");
                    break;
                case 36://右上
                    ntCmd=NPC_D_MON_PTZ_CMD_UP_RIGHT;
                    Log.e("云台命令", "右上");
                    break;
                case 37://左下
                    ntCmd=NPC_D_MON_PTZ_CMD_DOWN_LEFT;
                    Log.e("云台命令", "左下");
                    break;
                case 38://右下
                    ntCmd=NPC_D_MON_PTZ_CMD_DOWN_RIGHT;
                    Log.e("云台命令", "右下");
                    break;
                // Code 39 is passed through to the engine unchanged.
                case 39:
                    ntCmd=39;
                    break;
                // Any unlisted code, such as 1 or 20, leaves ntCmd at 0, which equals
                // NPC_D_MON_PTZ_CMD_STOP, so it is sent as a stop command.
                default:
                    break;
            }
            if(Newstreamparser!=null)
                Newstreamparser.Camera_PtzControl(ntCmd,PtzData,0,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 在新线程中发送云台命令
    @Override
    public void SetPtzEx(int PtzCmd,int PtzData) {
        // Calls are queued on a single worker, so the caller never waits on the engine and the
        // commands reach it in the order they were made, each with its own command and data.
        controlcmddj=PtzCmd;
        controldatadj=PtzData;
        final int cmd=PtzCmd;
        final int data=PtzData;
        try {

            // With no parser yet, nothing is queued, although controlcmddj and controldatadj have
            // already been updated.
            if(Newstreamparser!=null){
                ptzExecutor.execute(new Runnable() {
                    @Override
                    public synchronized void run()
                    {
                        Log.d("auDecoder","run");
                        // Reads the Newstreamparser field when the task runs on the worker, not
                        // when the task was queued.
                        Newstreamparser.Camera_PtzControl(cmd,data,0,0);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Calls the engine without a null check, so a parser must already exist from an earlier start,
     * query or device-control call.
     */
    @Override
    public void RequForceIFrame() {
        Newstreamparser.Camera_RequForceIFrame();
    }

    @Override
    public int GetChanelnum() {
        return ChanelToalNum;
    }
    /**
     * Ends the session. It sets source state 2 and CameraState 4, and stops, disconnects and
     * destroys the camera in that order. The parser object is kept for reuse, and both frame
     * buffers are dropped so the next fetch reallocates them.
     */
    @Override
    public synchronized void Stop() {
        checkconnection=0;
        SetSourceState(2);
        if(Newstreamparser!=null)
        {
            Newstreamparser.Camera_Stop();
            Newstreamparser.Camera_Disconnect();
            Newstreamparser.DestroyCamera(PlayerClient.ClientID);
        }
        CameraState = 4;
        pInBuffer264=null;
        pInBufferAudio=null;
        checkconnection=0;
        Log.d("TCP", "disconnect");
    }

    public void SetCurChanel(int tempCurChanelIndex) {
        this.CurChanelIndex=tempCurChanelIndex;
    }


    /**
     * Derives a player status from the live engine state, falling back to CurStatu. A CurStatu of
     * -11 wins outright, and a missing parser gives 4. A negative or NO_CONNECT engine state gives
     * 3, and PLAYING or PAUSE give 1 or 6. A DISCONNECT state is resolved by its cause.
     */
    @Override
    public int GetSourceState() {
        if(CurStatu==-11){
            return CurStatu;
        }else if(Newstreamparser!=null){

            int ret = Newstreamparser.CameraGetState();

            int playState = Newstreamparser.CameraGetPlayState();

            int disconnectCause;
            // Example: engine state 2 (CONNECT_OK) with play state 0 (NOPLAY) matches no branch
            // and falls through to return CurStatu.
            if(ret >= 0)
            {
                if(ret == NPC_D_MPI_MON_CAMERA_CONN_STATE_NO_CONNECT)
                {
                    return 3;
                }

                else if(ret == NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT)
                {
                    // Cause 6 (no media data for a long time) gives -10. Causes 2, 3, 4, 5 and 7
                    // give 3. Any other cause, such as 1 (peer closed), also ends at -10.
                    disconnectCause = Newstreamparser.CameraGetDisconnectCause();

                    // 长时间未收到媒体数据
                    if(disconnectCause == NPC_D_MPI_MON_CAMERA_DISCAUSE_NON_MEDIA_DATA)
                    {
                        return -10;
                    }

                    if(disconnectCause == NPC_D_MPI_MON_CAMERA_DISCAUSE_LOGIN_FAIL)
                    {
                        return 3;
                    }

                    else if(disconnectCause == NPC_D_MPI_MON_CAMERA_DISCAUSE_RESP_TIMEOUT)
                    {
                        return 3;
                    }

                    else if(disconnectCause == NPC_D_MPI_MON_CAMERA_DISCAUSE_RECV_ERR_PACK)
                    {
                        return 3;
                    }

                    else if(disconnectCause == NPC_D_MPI_MON_CAMERA_DISCAUSE_HEART_TIMEOUT)
                    {
                        return 3;
                    }

                    else if(disconnectCause == NPC_D_MPI_MON_CAMERA_DISCAUSE_DEV_DISCONNECT)
                    {
                        return 3;
                    }

                    return -10;
                }

                if(playState == NPC_D_MPI_MON_CAMERA_PLAY_STATE_PLAYING)
                {
                    return 1;
                }

                else if(playState == NPC_D_MPI_MON_CAMERA_PLAY_STATE_PAUSE)
                {
                    return 6;
                }
            }
            else
            {
                return 3;
            }

        }else{
            return 4;
        }
        return CurStatu;
    }

    /**
     * Returns the cached CameraState unless it is CONNECT_OK (2), in which case the live engine
     * connection state is returned instead. When that happens with no parser, it returns -201.
     */
    @Override
    public int GetCameraPlayState()
    {
        if( CameraState != 2 )
        {
            return CameraState;
        }
        else if(Newstreamparser!=null)
        {
            int ret =  Newstreamparser.CameraGetState();
            return ret;
        }
        else return -201;
    }

    @Override
    public void SetSourceState(int tempStatu) {
        this.CurStatu=tempStatu;
    }

    public void SetCameraState(int tempStatu) {
        this.CameraState=tempStatu;
    }

    /**
     * Splits a "host[:port][/resource]" string. Example: "cam:8080/live" gives addr "cam", port
     * 8080 and res "/live". "cam/a" gives port 80 and res "/a", and "cam" gives port 80 and res
     * "/".
     */
    protected static class URLParser {
        int port;
        String addr,res;
        boolean lock=false;
        public URLParser(String url) {
            // Only the first ':' and the first '/' are considered.
            int portIndex=url.indexOf(':');
            int resIndex=url.indexOf('/');
            if(portIndex==-1) {
                this.port=80;
                if(resIndex==-1) {
                    this.res="/";
                    this.addr=url;
                }
                else {
                    this.res=url.substring(resIndex);
                    this.addr=url.substring(0, resIndex);
                }
                return;
            }
            this.addr=url.substring(0, portIndex);
            if(resIndex==-1) {
                // A port text that is not a number makes Integer.parseInt throw
                // NumberFormatException out of the constructor.
                this.port=Integer.parseInt(url.substring(portIndex+1));
                this.res="/";
                return;
            }
            this.port=Integer.parseInt(url.substring(portIndex+1,resIndex));
            this.res=url.substring(resIndex);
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


    /*
	 * 获取下一帧视频数据
	 */
    @Override
    public TSourceFrame GetNextVideoFrame() {
        // Reuses one heap buffer. The engine fills its backing array, then the first iLen bytes
        // are copied into a new array owned by the returned frame. The buffer can therefore be
        // refilled by the next call without touching frames already handed out. OutOfMemoryError
        // gives null.
        try {
            if(pInBuffer264!=null){
                pInBuffer264.position(0);
            }else{
                pInBuffer264 =ByteBuffer.allocate(512*1024);
            }
        } catch (OutOfMemoryError  e) {
            Log.e("OutOfMemoryError","GetNextVideoFrame OutOfMemoryError.........");
            return null;
        }
        TSourceFrame mFrame=null;
        if(Newstreamparser!=null){
            // The engine writes into the array behind pInBuffer264, which must therefore be
            // array-backed, as ByteBuffer.allocate makes it. A null frame or an iLen of 0 or less
            // means no frame is ready.
            mFrame=Newstreamparser.GetNextVideoFrame(pInBuffer264.array());
        }
        if(mFrame==null){
            return null ;
        }
        if(mFrame.iLen<=0){
            return null ;
        }
        // Records the engine's playback position so that GetPlayTimeFile_CurPlayPos can report it.
        iCurPlayFilePos = mFrame.dwPlayPos;

        checkconnection=0;

        java.nio.ByteBuffer bb = pInBuffer264;


        if(bb!=null){
            bb.position(0);
        }else{
            return null;
        }


        if (bb != null ) {
            try {
                // iLen must not exceed the buffer's 524288-byte capacity for this copy to succeed.
                // For a 1000-byte frame, exactly bytes 0 to 999 are copied.
                mFrame.iData= new byte[mFrame.iLen];
                bb.get(mFrame.iData,0,mFrame.iLen);
                return mFrame;
            } catch (OutOfMemoryError  e) {
                Log.e("OutOfMemoryError","GetNextVideoFrame OutOfMemoryError.........");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Stores address-connection fields used by PlayAddress, PlayAddress(TVideoFile) and
     * CameraGetDevChNum, plus the stream type and player core.
     */
    @Override
    public boolean InitParam(int iVendorId,String sDevAddr,int iDevPort,String sDevUserName,String sDevPwd,int iChNo,int iStreamNo,int tempStreamType,PlayerCore _obj) {
        this.iVendorId = iVendorId;
        this.sDevAddr = sDevAddr;
        this.iDevPort = iDevPort;
        this.sDevUserName = sDevUserName;
        this.sDevPwd  = sDevPwd;
        this.iChNo    = iChNo;
        this.iStreamNo= iStreamNo;
        this.MediaStreamType=tempStreamType;
        this.playercore = _obj;
        return true;
    }

    /**
     * Stores cloud connection fields used by the PlayP2P variants, the UMID_ queries and
     * CameraSetAlarmMotionEx.
     */
    @Override
    public boolean InitParam(int iVendorId,String umid,String sDevUserName,String sDevPwd,int iChNo,int iStreamNo,int tempStreamType,PlayerCore _obj){
        this.iVendorId = iVendorId;
        this.umid = umid;
        this.sDevUserName = sDevUserName;
        this.sDevPwd  = sDevPwd;
        this.iChNo    = iChNo;
        this.iStreamNo= iStreamNo;
        this.MediaStreamType=tempStreamType;
        this.playercore = _obj;
        return true;
    }

    /**
     * Stores the device number used by Play, PlayTimeFile, the download start and most
     * configuration calls. It reports false even though the values are stored.
     */
    @Override
    public boolean InitParam(String tmpDeviceNo,int tempStreamType,PlayerCore obj) {
        this.DeviceNo=tmpDeviceNo;
        this.MediaStreamType=tempStreamType;
        this.playercore = obj;
        return false;
    }

    /**
     * Stores the demo connection fields read by PlayDemo and PlayP2PDemo. It leaves playercore and
     * MediaStreamType untouched.
     */
    @Override
    public boolean InitParam(String sStreamSrvIpaddr,int iStreamSrvPort,String sCameraId,int iVendorId,int iConnMode,String sConnParam) {
        this.sDemoStreamSrvIpaddr = sStreamSrvIpaddr;
        this.iDemoStreamSrvPort = iStreamSrvPort;
        this.sDemoCameraId  = sCameraId;
        this.iDemoVendorId    = iVendorId;
        this.iDemoConnMode= iConnMode;
        this.sDemoConnParam = sConnParam;
        return true;
    }

    /**
     * Stores nothing and reports false.
     */
    @Override
    public boolean InitParam(String PlayUrl,PlayerCore obj) {
        return false;
    }

    /**
     * Pause, Resume and SeekFilePos do nothing when no parser exists and ignore the engine's
     * result.
     */
    @Override
    public void Pause() {
        if(Newstreamparser!=null)
        {
            Newstreamparser.Camera_PlayControl(NPC_D_MON_PLAY_CTRL_PAUSE,0);
        }
    }
    /**
     * Length of the player's current video file, in milliseconds, from the difference of its start
     * and end fields. Negative part differences are fine because only the total counts. Example:
     * 10:30:00 to 11:15:20 on the same day gives 3600 - 900 + 20 = 2720 s, so 2720000.
     */
    @Override
    public int GetFileAllTime() {
        int daysecond=86400*(playercore.videofile.eday-playercore.videofile.sday);
        int hoursecond=3600*(playercore.videofile.ehour-playercore.videofile.shour);
        int minutesecond=60*(playercore.videofile.eminute-playercore.videofile.sminute);
        int second=playercore.videofile.esecond-playercore.videofile.ssecond;
        return (daysecond+hoursecond+minutesecond+second)*1000;
    }
    @Override
    public void Resume() {
        if(Newstreamparser!=null){
            Newstreamparser.Camera_PlayControl(NPC_D_MON_PLAY_CTRL_RESUME,0);
        }
    }
    /**
     * The seek time is sent as the new play position. SeekTpye is not used, and true only means a
     * parser existed.
     */
    @Override
    public boolean SeekFilePos(int SeekTime,int SeekTpye) {
        if(Newstreamparser!=null){
            Newstreamparser.Camera_PlayControl(NPC_D_MON_PLAY_CTRL_SET_PLAY_POS,SeekTime);
            return true;
        }
        return false;
    }
    /**
     * Frames still buffered in the engine for video; audio is always reported as 0.
     */
    @Override
    public int GetVideoFrameLeft() {
        if(Newstreamparser!=null){
            return Newstreamparser.GetVideoFrameLeft();
        }
        return 0;
    }
    @Override
    public int GetAudioFrameLeft() {
        return 0;
    }
    @Override
    public TSourceFrame GetNextAudioFrame() {
        // Same fetch-and-copy scheme as GetNextVideoFrame, with a 20*1024-byte buffer. It does not
        // update iCurPlayFilePos.
        try {
            if(pInBufferAudio!=null){
                pInBufferAudio.position(0);
            }else{
                pInBufferAudio =ByteBuffer.allocate(20*1024);
            }
        } catch (OutOfMemoryError  e) {
            Log.e("OutOfMemoryError","GetNextVideoFrame OutOfMemoryError.........");
            return null;
        }
        int ret=0;
        TSourceFrame mFrame=null;

        if(Newstreamparser!=null){
            mFrame=Newstreamparser.GetNextAudioFrame(pInBufferAudio.array());
        }
        if(mFrame==null){
            return null ;
        }
        if(mFrame.iLen<=0){
            return null ;
        }
        checkconnection=0;

        java.nio.ByteBuffer bb = pInBufferAudio;


        if(bb!=null){
            bb.position(0);
        }else{
            return null;
        }


        if (bb != null ) {
            try {
                mFrame.iData= new byte[mFrame.iLen];
                bb.get(mFrame.iData,0,mFrame.iLen);
                return mFrame;
            } catch (OutOfMemoryError  e) {
                Log.e("OutOfMemoryError","GetNextAudioFrame OutOfMemoryError.........");
                return null;
            }
        } else {
            return null;
        }

    }


    /**
     * Sends talk audio through pInBuffer.array(), so the caller's buffer must be array-backed; a
     * direct buffer would throw UnsupportedOperationException. isEncode is ignored, and the engine
     * always receives the fixed value 100 as its last argument.
     */
    @Override
    public int SendPPTAudio(ByteBuffer pInBuffer,int length,int isEncode){
        if(Newstreamparser!=null){
            return Newstreamparser.Camera_SendVocData(pInBuffer.array(),length,100);
        }
        return 0;
    }

    //对讲开始
    @Override
    public int StartPPtTalk(int in_iEncodeType) {
        // Opens two-way talk with the caller's encode type and the fixed values 16 and 8000. Both
        // talk methods return 0 without a parser.
        if(Newstreamparser!=null){
            return Newstreamparser.Camera_StartTalk( in_iEncodeType,16,8000);
        }
        return 0;
    }
    //对讲结束
    @Override
    public int StopPPtTalk(){
        if(Newstreamparser!=null){
            return Newstreamparser.Camera_StopTalk();
        }
        return 0;
    }

    /**
     * Returns -99 when no parser exists, otherwise the engine result for the control order and
     * media type.
     */
    @Override
    public int CtrlMediaStream(int iCtrlOrder,int iMediaType){
        if(Newstreamparser!=null){
            return Newstreamparser.CameraCtrlol(iCtrlOrder,iMediaType);
        }
        return -99;
    }

    /**
     * Starts playback of a recorded file limited to a time range on the DeviceNo camera. Failures
     * set source state 3 but do no teardown, and a failed connect changes no state at all. Only an
     * exception makes it return false.
     */
    @Override
    public boolean PlayTimeFile(TRecFileInfo tFileInfo,TDateTime tPlayBeginTime,TDateTime tPlayEndTime){
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECTING;
            int ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    // The final 0 is passed to the engine unchanged.
                    ret=Newstreamparser.Stream_CameraPlayTimeFile(tFileInfo,tPlayBeginTime,tPlayEndTime,0);
                    if(ret>0){
                        Log.e("Camera_PlayVideo","Stream_CameraPlayTimeFile success....");
                    }else{
                        SetSourceState(3);
                        Log.e("Camera_PlayVideo","Stream_CameraPlayTimeFile fail....");
                    }
                }
            }else{
                SetSourceState(3);
                Log.e("CreateCamera","CreateCamera fail....");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Last position copied from a video frame; stays at its previous value until a frame with data
     * arrives.
     */
    @Override
    public int GetPlayTimeFile_CurPlayPos(){
        return iCurPlayFilePos;
    }

    /**
     * Starts downloading a recording from the DeviceNo camera and returns the engine's download
     * id. 0 means failure at any step: create, connect, the download start itself, or an
     * exception. The id is the key for the stop, state, percent and frame calls below.
     */
    @Override
    public int Down_CameraRecFileStartDown(String sFileName,TDateTime tPlayBeginTime,TDateTime tPlayEndTime){
        try {
            int iDownloadId=0;
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            int ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            // A failed create returns 0 without touching the source state, unlike the connect and
            // download failures below.
            if(ret==0){return iDownloadId;}
            Log.e("CreateCamera","CreateCamera success....");
            ret= Newstreamparser.Camera_Connect();
            if(ret<=0){
                SetSourceState(3);
                Log.e("CreateCamera","CreateCamera fail....");
                return iDownloadId;
            }else{
                Log.e("Camera_Connect","Camera_Connect success....");
                // The engine receives the fixed value 1 between the file name and the time range.
                iDownloadId=Newstreamparser.Stream_CameraRecFileStartDown(sFileName, 1, tPlayBeginTime, tPlayEndTime);
                if(iDownloadId==0){
                    SetSourceState(3);
                    Log.e("Camera_PlayVideo","Stream_CameraRecFileStartDown fail....");
                    return iDownloadId;
                }else{
                    Log.e("Camera_PlayVideo","Stream_CameraRecFileStartDown success....");
                    return iDownloadId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * The download stop, state and percent calls all return the fixed code 222 when no parser
     * exists, otherwise the engine's result for the given download id.
     */
    @Override
    public  int Down_CameraRecFileStopDown(int iDownloadId){
        if(Newstreamparser==null){
            return 222;
        }
        return Newstreamparser.Stream_CameraRecFileStopDown(iDownloadId);
    }

    @Override
    public int Down_CameraRecFileQueryState(int iDownloadId){
        if(Newstreamparser==null){
            return 222;
        }
        return Newstreamparser.Stream_CameraRecFileQueryState(iDownloadId);
    }

    @Override
    public int Down_CameraRecFileGetPercent(int iDownloadId){
        if(Newstreamparser==null){
            return 222;
        }
        return Newstreamparser.Stream_CameraRecFileGetPercent(iDownloadId);
    }

    /**
     * Pulls the next downloaded frame for the id, waiting up to iTimeout. The engine fills
     * tFrameInfo. It returns null when no parser exists.
     */
    @Override
    public byte[] Down_CameraRecFileGetFrame(int iDownloadId,int iTimeout,TMediaFrameInfo tFrameInfo){
        if(Newstreamparser==null){
            return null;
        }
        return Newstreamparser.Stream_CameraRecFileGetFrame(iDownloadId,iTimeout,tFrameInfo);
    }

    /**
     * The serial-port calls forward their arguments unchanged and return the fixed code 140 when
     * no parser exists.
     */
    @Override
    public int CameraSrc_ComOpen(int in_iComType,int in_iPortNo,int in_iBaudRate,int in_iDataBit,int in_iStopBit,int in_iCheckBit){
        if(Newstreamparser==null){
            return 140;
        }
        return Newstreamparser.Camera_ComOpen( in_iComType, in_iPortNo, in_iBaudRate, in_iDataBit, in_iStopBit, in_iCheckBit );
    }

    @Override
    public int CameraSrc_ComClose(int in_iComType,int in_iPortNo) {
        if(Newstreamparser==null){
            return 140;
        }
        return Newstreamparser.Camera_ComClose( in_iComType, in_iPortNo );
    }

    @Override
    public int CameraSrc_ComSendData(int in_iComType,int in_iPortNo,byte[] in_jbComDataBuf,int in_iComDataLen) {
        if(Newstreamparser==null){
            return 140;
        }
        return Newstreamparser.Camera_ComSendData( in_iComType, in_iPortNo, in_jbComDataBuf, in_iComDataLen );
    }

    /**
     * MP4 file info and speed control are not provided by this source: they return null and 0.
     */
    @Override
    public TMp4FileInfo GetMp4FileInfo(String Mp4FileName){
        return null;
    }

    @Override
    public int ControlMp4PlaySpeed(int Speed) {
        return 0;
    }

    /**
     * Plays a recorded file from a cloud (UMID) camera. It does not set CameraState or check
     * isConnectingToStop, and it returns true unless an exception occurs. Failures only set source
     * state 3.
     */
    @Override
    public boolean PlayP2P(TVideoFile myVideoFile){
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            int ret = Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(myVideoFile,MediaType);
                    if(ret>0){
                        Log.e("Camera_PlayVideo","Camera_PlayVideo success....");
                    }else{
                        SetSourceState(3);
                        Log.e("Camera_PlayVideo","Camera_PlayVideo fail....");
                    }
                }
            }else{
                SetSourceState(3);
                Log.e("CreateCamera","CreateCamera fail....");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * One-shot query on its own connection: create by DeviceNo, connect, read the motion-alarm
     * settings into joCfgObj, then disconnect and destroy. It returns -1 on an exception before
     * create, 0 when create fails, the connect result (0 or less) when connect fails, otherwise
     * the engine's result.
     */
    @Override
    public int CameraGetAlarmMotion(TAlarmMotionDetect joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_GetAlarmMotion( joCfgObj );
                }
                // Disconnect and destroy run whether or not connect succeeded, but only after a
                // successful create.
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same open, call, close pattern as CameraGetAlarmMotion, writing the motion-alarm settings
     * from joCfgObj. Example: create succeeds and connect returns -3, so the set call is skipped
     * and -3 is returned.
     */
    @Override
    public int CameraSetAlarmMotion(TAlarmMotionDetect joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_SetAlarmMotion( joCfgObj );
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same one-shot pattern, reading probe-alarm settings into joCfgObj.
     */
    @Override
    public int CameraGetAlarmProbe(TAlarmProbe joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_GetAlarmProbe(joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same one-shot pattern, writing probe-alarm settings.
     */
    @Override
    public int CameraSetAlarmProbe(TAlarmProbe joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_SetAlarmProbe( joCfgObj );
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same one-shot pattern, writing camera parameters.
     */
    @Override
    public int CameraSetCameraParam(TCameraParam joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_SetCameraParam(joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same one-shot pattern, reading camera parameters into joCfgObj.
     */
    @Override
    public int CameraGetCameraParam(TCameraParam joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_GetCameraParam(joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Starts live playback from the demo fields using the engine's connection-parameter create. It
     * is not synchronized and does not check isConnectingToStop. It returns true unless an
     * exception occurs, with failures reported through SetSourceState or SetCameraState.
     */
    @Override
    public boolean PlayP2PDemo(){
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            CameraState = NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECTING;
            // Arguments go to the engine in a different order from Parser_CreateDemoCamera:
            // connection mode first and server address and port last.
            int ret = Newstreamparser.RTSCreateCameraOfConnParam( iDemoConnMode,
                    iDemoVendorId,
                    sDemoCameraId,
                    sDemoConnParam,
                    sDemoStreamSrvIpaddr,
                    iDemoStreamSrvPort );

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(MediaStreamType,MediaType);
                    if(ret>0){
                        Log.e("Camera_Play","Camera_Play success....");
                    }else{
                        Log.e("Camera_Play","Camera_Play fail....");
                        SetSourceState(3);
                    }
                }else{
                    Log.e("Camera_Connect","Camera_Connect fail...."+ret);
                    SetCameraState(ret);
                }
            }else{
                int lasterror=Newstreamparser.GetLastErrorEx(PlayerClient.ClientID);
                Log.e("CreateCamera","CreateCamera fail....Error ID:"+lasterror);
                SetSourceState(lasterror);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Opens a camera by address, asks the device for its channel count, then closes it again. The
     * return value follows the same scheme as the one-shot queries: 0 for a failed create, the
     * connect result for a failed connect, otherwise the count.
     */
    @Override
    public int CameraGetDevChNum(){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret=Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetDevChNum();
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Starts time-range playback on the DeviceNo camera. A failed create sets source state 3 and
     * returns true, while failed connect or playback stores the engine result as CameraState and
     * returns false.
     */
    @Override
    public boolean PlayTimeFile(TDateTime tPlayBeginTime,TDateTime tPlayEndTime,int iPlayType){
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            int ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret==0){
                SetSourceState(3);
                Log.e("CreateCamera","CreateCamera fail....");
                return true;
            }else{
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    // iPlayType is forwarded unchanged with the time range.
                    ret=Newstreamparser.CameraStartPlaybackByTimeSect(tPlayBeginTime,tPlayEndTime,iPlayType);
                    if(ret>0){
                        Log.e("Camera_PlayVideo","Camera_PlayVideo success....");
                    }else{
                        SetSourceState(3);
                        Log.e("Camera_PlayVideo","Camera_PlayVideo fail....");
                        SetCameraState(ret);
                        return false;
                    }
                }else{
                    SetCameraState(ret);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Switches channel and stream on whatever camera the parser currently holds, creating a bare
     * parser first if needed. No connect happens here.
     */
    @Override
    public int CameraSwitchChannel(int iSwitchChNo,int iSwitchStreamNo){
        int ret=-1;
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        ret=Newstreamparser.CameraSwitchChannel(iSwitchChNo,iSwitchStreamNo);
        return ret;
    }

    /**
     * One-shot query by DeviceNo for the given channel's camera parameters; the channel goes only
     * to the query, not to create.
     */
    @Override
    public int CameraGetCameraParamEx(int iChNo,TCameraParam joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetCameraParamEx(iChNo,joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * One-shot query by DeviceNo for the given channel's probe-alarm settings.
     */
    @Override
    public int CameraGetAlarmProbeEx(int iChNo,TAlarmProbe joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetAlarmProbeEx(iChNo,joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * One-shot query by DeviceNo for the given channel's motion-alarm settings.
     */
    @Override
    public int CameraGetAlarmMotionEx(int iChNo,TAlarmMotionDetect joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID,DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetAlarmMotionEx(iChNo,joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * One-shot motion-alarm query on a cloud (UMID) camera. Because the parameter iChNo shadows
     * the field, the given channel is used both to create the camera and in the query.
     */
    @Override
    public int UMID_CameraGetAlarmMotionEx(int iChNo,TAlarmMotionDetect joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret = Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetAlarmMotionEx(iChNo,joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same cloud one-shot pattern for probe-alarm settings, with the parameter channel used for
     * create and query alike.
     */
    @Override
    public int UMID_CameraGetAlarmProbeEx(int iChNo,TAlarmProbe joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret = Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetAlarmProbeEx(iChNo,joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Writes probe-alarm settings to a cloud camera; the parameter channel reaches only the create
     * call, since the set call takes no channel.
     */
    @Override
    public int UMID_CameraSetAlarmProbeEx(int iChNo,TAlarmProbe joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret = Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_SetAlarmProbe( joCfgObj );
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Writes motion-alarm settings to a cloud camera created with the stored iChNo field, since
     * this method takes no channel argument.
     */
    @Override
    public int CameraSetAlarmMotionEx(TAlarmMotionDetect joCfgObj){
        int ret=-1;
        try {
            if(Newstreamparser==null){
                Newstreamparser=new NewAllStreamParser();
            }
            ret = Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret= Newstreamparser.Camera_Connect();
                if(ret>0){
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_SetAlarmMotion( joCfgObj );
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Alarm-info forwarding: null or -1 when no parser exists, otherwise the engine's alarm frame
     * or result.
     */
    @Override
    public TAlarmFrame CameraGetAlarmInfo(){
        if(Newstreamparser!=null){
            return Newstreamparser.CameraGetAlarmInfo();
        }else{
            return null;
        }
    }

    @Override
    public int CameraStartGetAlarmInfo(){
        if(Newstreamparser!=null){
            return Newstreamparser.CameraStartGetAlarmInfo();
        }else{
            return -1;
        }
    }

    @Override
    public int CameraStopGetAlarmInfo(){
        if(Newstreamparser!=null){
            return Newstreamparser.CameraStopGetAlarmInfo();
        }else{
            return -1;
        }
    }

    /**
     * Releases any list still held, asks the engine for the channel list and moves its cursor to
     * the first entry. It returns 1 with no parser, 2 when the engine gives no list, 0 on success.
     * The list stays held until the next query replaces it.
     */
    @Override
    public int QueryChannleList(String sDevUserId){
        if(Newstreamparser==null)return 1;
        if(hQueryList!=0){
            Newstreamparser.Camera_ReleaseList(hQueryList);
            hQueryList=0;
        }

        hQueryList=Newstreamparser.Camera_DevCHName( sDevUserId );
        if(hQueryList==0)return 2;
        if(Newstreamparser==null)return 1;
        Newstreamparser.Camera_MoveFirst( hQueryList );
        return 0;
    }

    /**
     * Reads the next entry of whatever list hQueryList holds, so it must follow QueryChannleList
     * rather than another query. It returns null when no list is held.
     */
    @Override
    public TDevChannelInfo GetNextChannel(){
        if(Newstreamparser!=null&&hQueryList!=0){
            return Newstreamparser.Camera_GetNextChannelInfo(hQueryList);
        }else{
            return null;
        }
    }

    /**
     * Same release, query and rewind steps as QueryChannleList, for the device's record types;
     * read the entries with GetNextRecordType.
     */
    @Override
    public int QueryRecordTypeList(String sDevUserId){
        if(Newstreamparser==null)return 1;
        if(hQueryList!=0){
            Newstreamparser.Camera_ReleaseList(hQueryList);
            hQueryList=0;
        }
        hQueryList=Newstreamparser.CameraCallCustomFuncQueryDevRecordType( sDevUserId );
        if(hQueryList==0)return 2;
        if(Newstreamparser==null)return 1;
        Newstreamparser.Camera_MoveFirst( hQueryList );
        return 0;
    }

    @Override
    public TDevRecordType GetNextRecordType(){
        if(Newstreamparser!=null&&hQueryList!=0){
            return Newstreamparser.Camera_GetNextRecordType(hQueryList);
        }else{
            return null;
        }
    }

    /**
     * Same release, query and rewind steps, for the device's alarm types; read them with
     * Camera_GetNextAlarmType.
     */
    @Override
    public int CameraCallCustomFuncQueryDevAlarmType(String sDevUserId){
        if(Newstreamparser==null)return 1;
        if(hQueryList!=0){
            Newstreamparser.Camera_ReleaseList(hQueryList);
            hQueryList=0;
        }
        hQueryList=Newstreamparser.CameraCallCustomFuncQueryDevAlarmType( sDevUserId );
        if(hQueryList==0)return 2;
        if(Newstreamparser==null)return 1;
        Newstreamparser.Camera_MoveFirst( hQueryList );
        return 0;
    }

    @Override
    public TDevAlarmEvent Camera_GetNextAlarmType(){
        if(Newstreamparser!=null&&hQueryList!=0){
            return Newstreamparser.Camera_GetNextAlarmType(hQueryList);
        }else{
            return null;
        }
    }

    /**
     * Queries channel info from whatever camera the parser holds, creating a bare parser first if
     * none exists.
     */
    @Override
    public TDevNodeInfor CameraQueryChInfo(){
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        TDevNodeInfor tDevNodeInfor=Newstreamparser.CameraQueryChInfo();
        return tDevNodeInfor;
    }

    // APP常用设备控制接口
    @Override
    public int KlGetPowerState()
    {
        // Like every Kl call below, it creates a bare parser when needed and forwards to the
        // engine without any create or connect step. The call therefore acts on the camera the
        // parser currently holds, if any.
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlGetPowerState();
    }

    @Override
    public int KlPowerOn()
    {
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlPowerOn();
    }

    @Override
    public int KlPowerOff()
    {
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlPowerOff();
    }

    @Override
    public int KlGetBatteryState()
    {
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlGetBatteryState();
    }

    @Override
    public int KlGetWorkState()
    {
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlGetWorkState();
    }

    @Override
    public int KlSetMonitorMode(int mode)
    {
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlSetMonitorMode(mode);
    }

    @Override
    public int KlSetWorkState(int workMode)
    {
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlSetWorkState(workMode);
    }

    @Override
    public int KlSyncTime( TDateTime tDateTime )
    {
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlSyncTime(tDateTime);
    }

    @Override
    public int KlControlDirection(int direct)
    {
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlControlDirection(direct);
    }

    @Override
    public int KlLedOn()
    {
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlLedOn();
    }

    @Override
    public int KlLedOff()
    {
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.KlLedOff();
    }

    //设备编码相关参数设置
    @Override
    public int CameraSetDevCodec(TDevCodec tDevCodec){
        // Forwards codec settings, and the matching get returns the engine's object, using the
        // same lazy parser creation as the Kl calls.
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.CameraSetDevCodec( tDevCodec );
    }

    //得到设备编码相关参数值
    @Override
    public TDevCodec CameraGetDevCodec(){
        if(Newstreamparser==null){
            Newstreamparser=new NewAllStreamParser();
        }
        return Newstreamparser.CameraGetDevCodec();
    }
}
