/*
 * Adapts one NewAllStreamParser, held in Newstreamparser, to SourceInterface so the player can
 * pull live or recorded audio and video from a camera. The camera is reached by device number,
 * direct address, cloud id or demo parameters. A matching InitParam stores the connection fields,
 * then most Play methods create a camera on the parser, connect it and start live, file or
 * time-range playback, recording failures in CurStatu through SetSourceState and in CameraState
 * through SetCameraState. The player polls GetSourceState and GetCameraPlayState and pulls frames
 * with GetNextVideoFrame and GetNextAudioFrame, which reuse two lazily allocated buffers and hand
 * back copies. Many configuration getters and setters open a short-lived camera on the same parser
 * and tear it down again, while Stop tears down the playing one and clears the field.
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

public class NewLiveSource implements SourceInterface
{
	/**
	 * This class only ever writes 0 here: in Stop, and each time a video or audio frame with data
	 * arrives.
	 */
	public int checkconnection = 0;

	public Thread dataRecivethread = null;

    public int CurChanelIndex = 0;

    /**
     * Stream selector passed as the first argument of Camera_Play by Play, PlayDemo, PlayAddress
     * and PlayP2PDemo. Defaults to 1 and is replaced by the three InitParam variants that take a
     * stream type.
     */
    public int MediaStreamType = 1;

    /**
     * Second argument of every Camera_Play call in this class; nothing here changes it from 0.
     */
    public int MediaType = 0;

    public int ChanelToalNum = 0;

	/**
	 * Source state written through SetSourceState. It starts at 4, becomes 2 on Stop and 3 on most
	 * failures, and may hold a library error from GetLastErrorEx. GetSourceState returns it
	 * directly when it is -11, or when the camera state is positive, not 3, and the play state is
	 * neither playing nor paused.
	 */
	private int CurStatu = 4;
	/**
	 * Error code from a failed connect or play, or 4 after Stop; 0 means no error. While nonzero
	 * it overrides the live state in GetCameraPlayState, which is why Play, PlayDemo, PlayAddress,
	 * PlayP2P and PlayP2PDemo clear it first.
	 */
	private int CameraState = 0;
	/**
	 * Reused 512000-byte heap buffer whose backing array the parser fills with one video frame. It
	 * is created on first use and dropped by Stop.
	 */
	public ByteBuffer pInBuffer264 = null;
	/**
	 * Same role for audio, sized at 20480 bytes.
	 */
	public ByteBuffer pInBufferAudio = null;
    /**
     * Both halves of the lock password as packed by SendOpenLockCmd: characters 0 to 3 go into
     * passwordone and 4 to 7 into passwordtwo, each as a big-endian int.
     */
    public int passwordone = 0;
    public int passwordtwo = 0;

    /**
     * The single parser that every camera call goes through. Stop sets it to null. Play(),
     * Play(TVideoFile) and PlayAddress(TVideoFile) always replace it, while the other methods
     * create one only when it is null.
     */
    private NewAllStreamParser Newstreamparser = null;

    public String Address = null;

    /**
     * Device number passed with PlayerClient.ClientID to every Create_Camera call; set by the
     * three-argument InitParam.
     */
    public String DeviceNo = null;

    public int Port = 0;

    public String Username = null;

    public String Password = null;

    /**
     * Set by the three InitParam variants that store connection fields. GetFileAllTime reads its
     * videofile, so it must be set before that call.
     */
    public PlayerCore playercore;

    /******************Demo连接参数****************************/
    //Demo流媒体服务器的IP
    public String sDemoStreamSrvIpaddr;
    //Demo流媒体服务器的端口
    public int iDemoStreamSrvPort;
    //摄像机地址
    public String sDemoCameraId;
    //摄像机厂商ID
    public int iDemoVendorId;
    //摄像机的连接方式
    public int iDemoConnMode;
    //Demo连接参数
    public String sDemoConnParam;

    /******************地址直连参数*********************/
    int iVendorId;
    /**
     * Direct-address target read by RTS_CreateCameraOfAddr and stored by the nine-argument
     * InitParam. The eight-argument cloud InitParam stores umid instead. Both share iVendorId,
     * user name, password, iChNo and iStreamNo, so the last InitParam call wins for those fields.
     */
    String sDevAddr;
    String umid;
    int iDevPort;
    String sDevUserName;
    String sDevPwd;
    int    iChNo;
    /**
     * Passed to both the address and cloud create calls. PlayP2P also uses it as the Camera_Play
     * stream selector, where the other live paths use MediaStreamType.
     */
    int    iStreamNo = 1;

    /**
     * Copied from dwPlayPos of each video frame that carries data; GetPlayTimeFile_CurPlayPos
     * returns it.
     */
    public int iCurPlayFilePos;//当前录像播放时的时间

    /**
     * Device-side PTZ command codes. SetPtz translates the caller's codes into these before
     * calling Camera_PtzControl; for example, caller code 11 becomes 23.
     */
    private static int NPC_D_MON_PTZ_CMD_STOP         = 0;
    private static int NPC_D_MON_PTZ_CMD_TILT_UP      = 21;
    private static int NPC_D_MON_PTZ_CMD_TILT_DOWN    = 22;
    private static int NPC_D_MON_PTZ_CMD_PAN_LEFT     = 23;
    private static int NPC_D_MON_PTZ_CMD_PAN_RIGHT    = 24;
    private static int NPC_D_MON_PTZ_CMD_UP_LEFT      = 25;
    private static int NPC_D_MON_PTZ_CMD_UP_RIGHT     = 26;
    private static int NPC_D_MON_PTZ_CMD_DOWN_LEFT    = 27;
    private static int NPC_D_MON_PTZ_CMD_DOWN_RIGHT   = 28;
    private static int NPC_D_MON_PTZ_CMD_ZOOM_IN      = 11; //变倍
    private static int NPC_D_MON_PTZ_CMD_ZOOM_OUT     = 12;
    private static int NPC_D_MON_PTZ_CMD_FOCUS_NEAR   = 13; //调焦
    private static int NPC_D_MON_PTZ_CMD_FOCUS_FAR    = 14;
    private static int NPC_D_MON_PTZ_CMD_IRIS_OPEN    = 15; //光圈
    private static int NPC_D_MON_PTZ_CMD_IRIS_CLOSE   = 16;


    /**
     * SetPtz maps caller codes 15 and 16 to these, and PtzData travels with the command unchanged.
     */
    private static final int NPC_D_MON_PTZ_CMD_SET_PRESET     = 8;  //设置预置点
    private static final int NPC_D_MON_PTZ_CMD_CLE_PRESET     = 9;  //清除预置点

    /**
     * Camera connection states as returned by CameraGetState. The value 3 also serves as the
     * generic failure state stored in CurStatu and returned by GetSourceState.
     */
    private static final int NPC_D_MPI_MON_CAMERA_CONN_STATE_NO_CONNECT    = 0;    //没有连接,尚未请求连接
    private static final int NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECTING    = 1;    //正在连接
    private static final int NPC_D_MPI_MON_CAMERA_CONN_STATE_CONNECT_OK    = 2;    //成功建立连接
    private static final int NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT    = 3;    //连接被断开

    private static final int NPC_D_MPI_MON_ERROR_USERID_ERROR        = -101;    //1 错误的用户ID
    private static final int NPC_D_MPI_MON_ERROR_USERPWD_ERROR       = -102;    //2 错误的用户密码
    private static final int NPC_D_MPI_MON_ERROR_REJECT_ACCESS	      = -111;    //11 拒绝访问（超过用户同时访问最大数）
    private static final int NPC_D_MPI_MON_ERROR_CAMERA_OFFLINE       = -112;    //12 指定摄像机不在线

    private static final int NPC_D_MPI_MON_CLIENT_DISCAUSE_PEER_CLOSE         = 1; //1 对端关闭了与客户端的链接
    private static final int NPC_D_MPI_MON_CLIENT_DISCAUSE_LOGIN_FAIL         = 2; //2 登录服务器失败
    private static final int NPC_D_MPI_MON_CLIENT_DISCAUSE_RECV_ERR_PACK      = 3; //3 接收到无效的数据包
    private static final int NPC_D_MPI_MON_CLIENT_DISCAUSE_RESP_TIMEOUT       = 4; //4 由于response，服务器不响应
    private static final int NPC_D_MPI_MON_CLIENT_DISCAUSE_HEART_TIMEOUT      = 5; //5 由于长时间没有heartbeat，被服务器踢去链接了

    /**
     * Matched in GetSourceState against CameraGetDisconnectCause; cause 1 has no branch there and
     * takes the final else.
     */
    private static final int NPC_D_MPI_MON_CAMERA_DISCAUSE_PEER_CLOSE         = 1; //1 对端关闭了与摄像机的链接
    private static final int NPC_D_MPI_MON_CAMERA_DISCAUSE_LOGIN_FAIL         = 2; //2 登录服务器失败
    private static       int NPC_D_MPI_MON_CAMERA_DISCAUSE_RECV_ERR_PACK      = 3; //3 接收到无效的数据包
    private static       int NPC_D_MPI_MON_CAMERA_DISCAUSE_RESP_TIMEOUT       = 4; //4 由于response，服务器不响应
    private static       int NPC_D_MPI_MON_CAMERA_DISCAUSE_HEART_TIMEOUT      = 5; //5 由于长时间没有heartbeat
    private static       int NPC_D_MPI_MON_CAMERA_DISCAUSE_NON_MEDIA_DATA     = 6; //6 由于长时间没有接收到媒体数据
    private static       int NPC_D_MPI_MON_CAMERA_DISCAUSE_DEV_DISCONNECT     = 7; //7 由于和设备之间的链接断开，针对命令转发服务器


    /**
     * Play states from CameraGetPlayState; GetSourceState reports PLAYING as 1 and PAUSE as 6.
     */
    private static int NPC_D_MPI_MON_CAMERA_PLAY_STATE_NOPLAY = 0;    //没有放像
    private static int NPC_D_MPI_MON_CAMERA_PLAY_STATE_PLAYING = 1;   //正在放像
    private static int NPC_D_MPI_MON_CAMERA_PLAY_STATE_PAUSE = 2;     //暂停放像


    /**
     * Codes for Camera_PlayControl: Pause sends 1, Resume sends 2, and SeekFilePos sends 4 with
     * the seek time as parameter.
     */
    private static int NPC_D_MON_PLAY_CTRL_PAUSE = 1;
    private static int NPC_D_MON_PLAY_CTRL_RESUME = 2;
    private static int NPC_D_MON_PLAY_CTRL_SET_FRAME_RATE = 3;
    private static int NPC_D_MON_PLAY_CTRL_SET_PLAY_POS = 4;

    /**
     * Last command and data passed to either SetPtzEx overload.
     */
    int controlcmddj = 0;
    int controldatadj = 0;

    /**
     * Runs the queued PTZ calls from the two-argument SetPtzEx. With a core size of 0, a maximum
     * of 1 and an unbounded queue, at most one worker exists and tasks run one at a time in
     * submission order. With a keep-alive of 0 the worker ends as soon as it finds the queue
     * empty, so no thread waits between bursts.
     */
    private final ExecutorService ptzExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Recorded-file playback on the DeviceNo connection. When creation fails the source state
     * becomes 3 and the method still returns true. When connect or play fails the code is stored
     * in CameraState and the method returns false.
     */
    @Override
	public synchronized boolean Play(TVideoFile myVideoFile)
	{
		try
		{
			// Always starts from a fresh parser, unlike the overloads that reuse an existing one.
			Newstreamparser = new NewAllStreamParser();
			// Create_Camera returns 0 on failure; any nonzero value counts as created.
			int ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);
			if(ret==0){
                SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                Log.e("CreateCamera","CreateCamera fail....");
				return true;
			}
            Log.e("CreateCamera","CreateCamera success....");
            // Camera_Connect and Camera_Play report success with a positive result; a zero or
            // negative result is kept as the failure code.
            ret=Newstreamparser.Camera_Connect();
			if(ret>0)
			{
                Log.e("Camera_Connect","Camera_Connect success....");
                ret=Newstreamparser.Camera_Play(myVideoFile,MediaType);
				if(ret>0)
				{
                    Log.e("Camera_PlayVideo","Camera_PlayVideo success....");
					return true;
				}
				else
				{
                    SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                    // Storing the code makes GetCameraPlayState return it until one of the
                    // clearing Play variants resets CameraState.
                    SetCameraState(ret);
                    Log.e("Camera_PlayVideo","Camera_PlayVideo fail....");
					return false;
				}
			}
			else
			{
                // A failed connect records only CameraState; CurStatu keeps its previous value.
                SetCameraState(ret);
				return false;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

    /**
     * Recorded-file playback on a directly addressed camera. Returns true for every outcome except
     * an exception. Create and play failures set the source state to 3, and a failed connect
     * leaves both state fields untouched, so the result is known only by polling GetSourceState or
     * GetCameraPlayState.
     */
    @Override
    public boolean PlayAddress(TVideoFile myVideoFile)
    {
        try
        {
            Newstreamparser = new NewAllStreamParser();
            int ret =0;
            ret=Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(myVideoFile,MediaType);
                    if(ret>0)
                    {
                        Log.e("Camera_PlayVideo","Camera_PlayVideo success....");
                    }
                    else
                    {
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                        Log.e("Camera_PlayVideo","Camera_PlayVideo fail....");
                    }



                }
            }
            else
            {
                SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                Log.e("CreateCamera","CreateCamera fail....");
            }
            return true;

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Live play by DeviceNo, returning false on any failure. A create failure stores the library's
     * last error and destroys the camera. A connect failure stores its code in CameraState. A play
     * failure stores 3 in CurStatu and the code in CameraState.
     */
    @Override
    public synchronized boolean Play()
	{
	    // Cleared up front so an error left by an earlier attempt cannot mask this one in
	    // GetCameraPlayState.
	    CameraState = 0;
		try
		{
            // A nonzero PCamera means a camera is still open on the old parser; Stop closes and
            // destroys it before a new parser is made.
            if(Newstreamparser!=null && Newstreamparser.PCamera!=0)
            {
                Stop();
                // Stop sets CameraState to 4, so it is reset again; otherwise GetCameraPlayState
                // would keep reporting 4 after a good start.
                CameraState = 0;
            }
			Newstreamparser = new NewAllStreamParser();

			int ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    // Live play: MediaStreamType picks the stream and MediaType the media.
                    ret=Newstreamparser.Camera_Play(MediaStreamType,MediaType);
                    if(ret>0)
                    {
                        Log.e("Camera_Play","Camera_Play success....");
                    }
                    else
                    {
                        Log.e("Camera_Play","Camera_Play fail...."+ret);
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                        SetCameraState(ret);
                        return false;
                    }
                }
                else
                {
                    SetCameraState(ret);
                    return false;
                }
            }
            else{
                // On create failure, the library's last error for this client becomes the source
                // state. For example, a last error of -11 makes GetSourceState return -11 at once,
                // before it looks at the camera.
                int lasterror = Newstreamparser.GetLastErrorEx(PlayerClient.ClientID);

                Log.e("CreateCamera","CreateCamera fail....Error ID:"+lasterror);

                SetSourceState(lasterror);
                // Destroys whatever the failed create left on the parser before reporting false.
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
                return false;
            }

            return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

    /**
     * Demo stream using the fields set by the six-argument InitParam. Returns true unless an
     * exception occurs, and keeps any existing parser. Camera_Play counts as success for a
     * positive result.
     */
    @Override
	public synchronized boolean PlayDemo()
	{
        CameraState = 0;
		try
		{
			if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }

			int ret=Newstreamparser.Parser_CreateDemoCamera(sDemoStreamSrvIpaddr,iDemoStreamSrvPort,sDemoCameraId,iDemoVendorId,iDemoConnMode,sDemoConnParam);
            if(ret!=0)
            {
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(MediaStreamType,MediaType);
                    if(ret>0)
                    {
                        Log.e("Camera_Play","Camera_Play success....");
                    }
                    else
                    {
                        Log.e("Camera_Play","Camera_Play fail....");
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                    }
                }
                else
                {
                    // A failed connect stores its code in CameraState and a failed play stores 3
                    // in CurStatu; neither changes the true result below.
                    SetCameraState(ret);
                }
            }
            else
            {
                int lasterror = Newstreamparser.GetLastErrorEx(PlayerClient.ClientID);

                Log.e("CreateCamera","CreateCamera fail....Error ID:"+lasterror);

                SetSourceState(lasterror);
            }

			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

    /**
     * Live play by direct address. Unlike PlayDemo, this returns false when create or connect
     * fails. It still returns true when only Camera_Play fails, in which case the source state
     * becomes 3.
     */
    @Override
    public synchronized boolean PlayAddress()
    {
        CameraState = 0;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }

            int ret=0;
            // Opens the camera from the fields set by the nine-argument InitParam, on the existing
            // parser if there is one.
            ret = Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);

            Log.d("hMonClient", "hMonClient------>,PCamera---->" + ret);

            if (ret != 0) {
                Log.e("CreateCamera", "CreateCamera success....");
                ret = Newstreamparser.Camera_Connect();
                if (ret > 0) {
                    Log.e("Camera_Connect", "Camera_Connect success....");
                    ret = Newstreamparser.Camera_Play(MediaStreamType, MediaType);
                    if (ret > 0) {
                        Log.e("Camera_Play", "Camera_Play success....");
                    } else {
                        Log.e("Camera_Play", "Camera_Play fail....");
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                    }
                } else {
                    SetCameraState(ret);
                    return false;
                }
            }else {
                // The library's last error becomes the source state, and the parser is kept.
                int lasterror = Newstreamparser.GetLastErrorEx(PlayerClient.ClientID);
                SetSourceState(lasterror);
                return false;
            }

            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Live play of a cloud camera identified by umid, using the fields from the eight-argument
     * InitParam. Every non-exception outcome returns true. A create failure stores GetLastErrorEx
     * in CurStatu, a connect failure stores its code in CameraState, and a play failure stores 3
     * in CurStatu.
     */
    @Override
    public synchronized boolean PlayP2P()
    {
        CameraState = 0;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }

            int ret=0;
            ret=Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);

            if(ret!=0)
            {
                Log.e("CreateCamera","CreateCamera success...."+ret);
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    // iStreamNo, not MediaStreamType, selects the stream here.
                    ret=Newstreamparser.Camera_Play(iStreamNo,MediaType);
                    if(ret>0)
                    {
                        Log.e("Camera_Play","Camera_Play success....");
                    }
                    else
                    {
                        Log.e("Camera_Play","Camera_Play fail....");
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                    }
                }
                else
                {
                    Log.e("Camera_Connect","Camera_Connect fail...."+ret);
                    SetCameraState(ret);
                }
            }
            else
            {
                int lasterror = Newstreamparser.GetLastErrorEx(PlayerClient.ClientID);
                Log.e("CreateCamera","CreateCamera fail....Error ID:"+lasterror);
                SetSourceState(lasterror);
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Translates a caller PTZ code into the device code and sends it at once on the caller's
     * thread, with both extra parameters 0. For example, 9 becomes 21 and 36 becomes 26, while 39
     * passes through unchanged. A code with no case leaves activePtzCmd at 0, the stop code, so it
     * goes out as a stop. Nothing is sent when there is no parser.
     */
    @Override
	public void SetPtz(int PtzCmd, int PtzData)
	{
		try
		{
			int activePtzCmd = 0;

			switch (PtzCmd)
			{
                case 0://停止
                    activePtzCmd = NPC_D_MON_PTZ_CMD_STOP; Log.e("云台命令","停止");
				    break;
				case 5://ZoomOut 缩小
					activePtzCmd = NPC_D_MON_PTZ_CMD_ZOOM_OUT;
					break;
				case 6://ZoomIn 放大
					activePtzCmd = NPC_D_MON_PTZ_CMD_ZOOM_IN;
					break;
				case 7://FoucsNear 聚焦
					activePtzCmd = NPC_D_MON_PTZ_CMD_FOCUS_NEAR;
					break;
				case 8: //FoucsFar 散焦
					activePtzCmd = NPC_D_MON_PTZ_CMD_FOCUS_FAR;
					break;
				case 9://Up 上
					activePtzCmd = NPC_D_MON_PTZ_CMD_TILT_UP; Log.e("云台命令","上");
					break;
				case 10://Down 下
					activePtzCmd = NPC_D_MON_PTZ_CMD_TILT_DOWN; Log.e("云台命令","下");
					break;
				case 11://Left 左
					activePtzCmd = NPC_D_MON_PTZ_CMD_PAN_LEFT; Log.e("云台命令","左");
					break;
				case 12://Right 右
					activePtzCmd = NPC_D_MON_PTZ_CMD_PAN_RIGHT; Log.e("云台命令","右");
					break;
				case 13://IrisOpen 开光圈
					activePtzCmd = NPC_D_MON_PTZ_CMD_IRIS_OPEN;
					break;
				case 14://IrisClose 关光圈
					activePtzCmd = NPC_D_MON_PTZ_CMD_IRIS_CLOSE;
					break;
				case 15://设置预置位
					activePtzCmd = NPC_D_MON_PTZ_CMD_SET_PRESET;
					break;
				case 16:
					activePtzCmd = NPC_D_MON_PTZ_CMD_CLE_PRESET;
					break;
                case 35://左上
                    activePtzCmd = NPC_D_MON_PTZ_CMD_UP_LEFT; Log.e("云台命令","左上");
                    break;
                case 36://右上
                    activePtzCmd = NPC_D_MON_PTZ_CMD_UP_RIGHT; Log.e("云台命令","右上");
                    break;
                case 37://左下
                    activePtzCmd = NPC_D_MON_PTZ_CMD_DOWN_LEFT; Log.e("云台命令","左下");
                    break;
                case 38://右下
                    activePtzCmd = NPC_D_MON_PTZ_CMD_DOWN_RIGHT; Log.e("云台命令","右下");
                    break;
                case 39:
                    activePtzCmd = 39;
                    break;
			}
            if(Newstreamparser!=null)
            {
                Newstreamparser.Camera_PtzControl(activePtzCmd, PtzData,0,0);
            }

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

    /**
     * Sends the code untranslated, unlike SetPtz, on the worker of ptzExecutor, and returns before
     * the call reaches the camera.
     */
    @Override
    public void SetPtzEx(int PtzCmd, int PtzData)
    {
        controlcmddj = PtzCmd;
        controldatadj = PtzData;

        try
        {
            if(Newstreamparser!=null)
            {
                // Calls are queued on a single worker, so they reach Camera_PtzControl in the
                // order they were made.
                ptzExecutor.execute(new Runnable()
                {
                    @Override
                    public synchronized void run()
                    {
                        Log.d("auDecoder", "run");
                        Newstreamparser.Camera_PtzControl(PtzCmd, PtzData, 0,0);
                    }
                });
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Untranslated code with two extra parameters, sent synchronously on the caller's thread
     * rather than through ptzExecutor.
     */
    @Override
    public void SetPtzEx(int PtzCmd, int PtzData,int in_dwPtzExtParam1,int in_dwPtzExtParam2)
    {
        controlcmddj = PtzCmd;
        controldatadj = PtzData;

        try
        {
            if(Newstreamparser!=null)
            {

                Log.d("ControlThread", PtzCmd+"  run,"+PtzData+","+in_dwPtzExtParam1+","+in_dwPtzExtParam2);
                Newstreamparser.Camera_PtzControl(PtzCmd, PtzData,in_dwPtzExtParam1,in_dwPtzExtParam2);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Needs a parser, so it must come after a Play call and before Stop.
     */
    @Override
	public void RequForceIFrame()
	{
		Newstreamparser.Camera_RequForceIFrame();
	}

	
	@Override
	public int GetChanelnum()
	{
		return ChanelToalNum;
	}

	/**
	 * Shuts the camera down in the order stop, disconnect, destroy, then drops the parser.
	 * CameraState 4 and source state 2 are set first. GetCameraPlayState therefore reports 4 until
	 * a clearing Play runs, and GetSourceState reports 4 because the parser is gone.
	 */
	@Override
	public synchronized void Stop()
	{

		try
		{

            checkconnection = 0;
            CameraState = 4;

            SetSourceState(2);

            if(Newstreamparser!=null)
            {
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
                Newstreamparser=null;
            }

            // Dropping the buffers makes the next frame call allocate fresh ones.
            pInBuffer264 = null;

            pInBufferAudio = null;

            checkconnection = 0;

            // 断开连接，重置某些参数
			Log.d("TCP", "disconnect");

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}


	public void SetCurChanel(int tempCurChanelIndex)
	{
		CurChanelIndex = tempCurChanelIndex;
	}



	/**
	 * Derives a player-level state from CurStatu and the parser. A CurStatu of -11 wins first.
	 * With no parser the result is 4. Otherwise the connection state decides, then the play state,
	 * and finally CurStatu.
	 */
	@Override
	public int GetSourceState()
	{
        if(CurStatu==-11)return CurStatu;

        if(Newstreamparser!=null)
        {
            // Both states are fetched before branching; a negative connection state yields 3.
            int ret =  Newstreamparser.CameraGetState();
            int playState = Newstreamparser.CameraGetPlayState();

            if(ret>=0){
                // State 0, not connected, is also reported as 3.
                if(ret == 0)return NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT;

                else if(ret==NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT){//表示已经断开了

                    // For a broken connection the cause picks the result. Cause 6, NON_MEDIA_DATA,
                    // gives -10; causes 2, 3, 4, 5 and 7 give 3; any other cause gives -10.
                    int disconnectCause = Newstreamparser.CameraGetDisconnectCause();

                    if(disconnectCause==NPC_D_MPI_MON_CAMERA_DISCAUSE_NON_MEDIA_DATA)
                        return -10;
                    else if(disconnectCause==NPC_D_MPI_MON_CAMERA_DISCAUSE_LOGIN_FAIL)
                        return NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT;
                    else if(disconnectCause==NPC_D_MPI_MON_CAMERA_DISCAUSE_RESP_TIMEOUT)
                        return NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT;
                    else if(disconnectCause==NPC_D_MPI_MON_CAMERA_DISCAUSE_RECV_ERR_PACK)
                        return NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT;
                    else if(disconnectCause==NPC_D_MPI_MON_CAMERA_DISCAUSE_HEART_TIMEOUT)
                        return NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT;
                    else if(disconnectCause==NPC_D_MPI_MON_CAMERA_DISCAUSE_DEV_DISCONNECT)
                        return NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT;
                    else return -10;
                }
                else if(playState==NPC_D_MPI_MON_CAMERA_PLAY_STATE_PLAYING){
                    // For any other positive connection state the play state decides: playing
                    // gives 1, paused gives 6, and anything else returns CurStatu. For example,
                    // connection state 2 with play state 2 returns 6.
                    return 1;
                }
                else if(playState==NPC_D_MPI_MON_CAMERA_PLAY_STATE_PAUSE){
                    return 6;
                }
                return CurStatu;
            }
            else return NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT;

        }
        else return 4;

	}

    /**
     * Returns the stored error when there is one, else the raw connection state from
     * CameraGetState, else -201 when no parser exists. After Stop it returns 4, and PlayNextFile
     * treats 2 as ready.
     */
    @Override
    public int GetCameraPlayState()
    {
        if(CameraState!=0)
        {
            Log.e("GetCameraPlayState","CameraErroState is "+CameraState);
            return CameraState;
        }
        if(Newstreamparser!=null)
        {
           return Newstreamparser.CameraGetState();
        }
        else return -201;

    }



	@Override
	public void SetSourceState(int tempStatu)
	{
		CurStatu = tempStatu;
	}

    public void SetCameraState(int tempStatu)
    {
        CameraState = tempStatu;
    }


    /**
     * Splits "host[:port][/resource]". "host:8080/live" gives addr "host", port 8080 and res
     * "/live". Plain "host" gives port 80 and res "/". The first ':' is always taken as the port
     * separator, so the port text must be numeric, or parseInt throws NumberFormatException. A ':'
     * after the first '/' makes substring(portIndex, resIndex) throw, because portIndex is then past resIndex.
     */
    protected static class URLParser
	{
		int    port;
		String addr;
		String res;
		boolean lock = false;

		public URLParser(String url)
		{
			int portIndex = url.indexOf(':');
			int resIndex = url.indexOf('/');
			if (portIndex == -1)
			{
				port = 80;
				if (resIndex == -1)
				{
					res = "/";
					addr = url;
				}
				else
				{
					res = url.substring(resIndex);
					addr = url.substring(0, resIndex);
				}
			}
			else
			{
				addr = url.substring(0, portIndex);
				// Steps past ':' so the port substring starts at its first digit.
				portIndex++;
				if (resIndex == -1)
				{
					port = Integer.parseInt(url.substring(portIndex));
					res = "/";
				}
				else
				{
					port = Integer.parseInt(url.substring(portIndex, resIndex));
					res = url.substring(resIndex);
				}
			}
		}

		public String getAddress()
		{
			return addr;
		}

		public String getResource()
		{
			return res;
		}

		public int getPort()
		{
			return port;
		}
	}

	/**
	 * Fetches one video frame into pInBuffer264 and returns it with a private copy of its bytes.
	 * Returns null when there is no parser, no frame, an empty frame, or not enough memory.
	 */
	@Override
	public TSourceFrame GetNextVideoFrame()
	{

		try
		{
			if (pInBuffer264 != null)
			{

				pInBuffer264.position(0);

			}
			else
			{

                // Runs only when no buffer exists, on first use or after Stop: a GC request and a
                // 50 ms pause come before the 512000-byte allocation, whose OutOfMemoryError is
                // caught below.
                System.gc();

                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

				pInBuffer264=ByteBuffer.allocate(512000);

			}
		}
		catch (OutOfMemoryError E)
		{
			Log.e("OutOfMemoryError", "GetNextVideoFrame OutOfMemoryError.........");

			return null;
		}


		TSourceFrame mFrame = null;

        if(Newstreamparser!=null)
        {
            // The parser writes the frame into the buffer's backing array and reports its length
            // in iLen; the frame must fit within 512000 bytes.
            mFrame = Newstreamparser.GetNextVideoFrame(pInBuffer264.array());
        }

		if (mFrame == null)
		{
			return null;
		}


		if (mFrame.iLen <= 0)
		{
			return null;
		}

        // The position is recorded only for frames that carry data.
        iCurPlayFilePos = mFrame.dwPlayPos;

		checkconnection = 0;

		if (pInBuffer264 != null)
		{
			// Rewinds before get, because get reads from the current position and advances it. The
			// copy detaches iData from the buffer that the next call overwrites.
			pInBuffer264.position(0);

			if (pInBuffer264 != null)
			{
				try
				{
					mFrame.iData = new byte[mFrame.iLen];

					pInBuffer264.get(mFrame.iData, 0, mFrame.iLen);

					return mFrame;
				}
				catch (OutOfMemoryError E)
				{
					Log.e("OutOfMemoryError", "GetNextVideoFrame OutOfMemoryError.........");

					return null;
				}
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}

    /**
     * Stores the direct-address parameters read by the address-based play, time-file and
     * channel-count methods; it opens nothing.
     */
    @Override
    public boolean InitParam(int iVendorId,String sDevAddr,int iDevPort,String sDevUserName,String sDevPwd,int    iChNo,int    iStreamNo,int temp_StreamType,PlayerCore _obj)
    {
        this.iVendorId=iVendorId;
        this.sDevAddr=sDevAddr;
        this.iDevPort=iDevPort;
        this.sDevUserName=sDevUserName;
        this.sDevPwd=sDevPwd;
        this.iChNo=iChNo;
        this.iStreamNo=iStreamNo;
        this.MediaStreamType=temp_StreamType;
        playercore = _obj;
        return true;
    }

    /**
     * Stores the cloud parameters read by PlayP2P, PlayP2P(TVideoFile), the UMID_ methods and
     * CameraSetAlarmMotionEx; sDevAddr and iDevPort keep their previous values.
     */
    @Override
    public boolean InitParam(int iVendorId,String umid,String sDevUserName,String sDevPwd,int    iChNo,int    iStreamNo,int temp_StreamType,PlayerCore _obj)
    {
        this.iVendorId=iVendorId;
        this.umid=umid;
        this.sDevUserName=sDevUserName;
        this.sDevPwd=sDevPwd;
        this.iChNo=iChNo;
        this.iStreamNo=iStreamNo;
        this.MediaStreamType=temp_StreamType;
        playercore = _obj;
        return true;
    }

    /**
     * Stores the device number for the DeviceNo-based methods; unlike the other setters it returns
     * false.
     */
    @Override
	public boolean InitParam(String tmpDeviceNo,int temp_StreamType,PlayerCore mobj)
	{
		DeviceNo = tmpDeviceNo;

        MediaStreamType = temp_StreamType;

        playercore = mobj;
		return false;
	}
    @Override
    /***
     * @说明：保存Demo摄像机的连接参数
     * @参数：
     *        in_sStreamSrvIpaddr:Demo流媒体服务器的IP
     *        in_iStreamSrvPort:Demo流媒体服务器的端口
     *        in_sCameraId:摄像机地址
     *        in_iVendorId:摄像机厂商ID
     *        in_iConnMode:摄像机的连接方式
     *        in_sConnParam:Demo连接参数
     * @返回值：
     *          true
     */
	public boolean InitParam(String in_sStreamSrvIpaddr,int in_iStreamSrvPort,String in_sCameraId,int in_iVendorId,int in_iConnMode,String in_sConnParam)
	{
        sDemoStreamSrvIpaddr=in_sStreamSrvIpaddr;
        iDemoStreamSrvPort=in_iStreamSrvPort;
        sDemoCameraId=in_sCameraId;
        iDemoVendorId=in_iVendorId;
        iDemoConnMode=in_iConnMode;
        sDemoConnParam=in_sConnParam;
		return true;
	}

    @Override
    public void Pause()
    {
        if(Newstreamparser!=null)
        {
            Newstreamparser.Camera_PlayControl(NPC_D_MON_PLAY_CTRL_PAUSE,0);
        }
    }

    /**
     * Length of playercore.videofile in milliseconds, built from field-wise differences of day,
     * hour, minute and second; borrows between fields cancel out in the sum. For example, day 1
     * 23:59:50 to day 2 00:00:10 gives 86400 - 82800 - 3540 - 40 = 20 seconds, so 20000. Month and
     * year are not read.
     */
    @Override
    public int GetFileAllTime()
    {
        int daysecond = (playercore.videofile.eday - playercore.videofile.sday)*24*3600;
        int hoursecond = (playercore.videofile.ehour - playercore.videofile.shour)*3600;
        int minutesecond = (playercore.videofile.eminute - playercore.videofile.sminute)*60;
        int second = (playercore.videofile.esecond - playercore.videofile.ssecond);
        return (daysecond+hoursecond+minutesecond+second)*1000;
    }

    @Override
    public void Resume()
    {
        if(Newstreamparser!=null)
        {
            Newstreamparser.Camera_PlayControl(NPC_D_MON_PLAY_CTRL_RESUME,0);
        }
    }

    /**
     * SeekTime goes out as the play-position parameter. A true result means only that a parser
     * existed, not that the seek took effect.
     */
    @Override
public boolean SeekFilePos(int SeekTime,int SeekTpye)
{
    if(Newstreamparser!=null)
    {
        Newstreamparser.Camera_PlayControl(NPC_D_MON_PLAY_CTRL_SET_PLAY_POS,SeekTime);
        return true;
    }
    else return false;
}

    /**
     * This method and Camera_PlayControl below pass straight through and return -1 when there is
     * no parser.
     */
    public int PlayControl(int in_iCtrlCode,int in_dwCtrlParam)
    {
        if(Newstreamparser!=null)
        {
            return Newstreamparser.Camera_PlayControl(in_iCtrlCode,in_dwCtrlParam);
        }
        else return -1;
    }

    @Override
    public int Camera_PlayControl(int command,int type)
    {
        if(Newstreamparser!=null)
        {
            return Newstreamparser.Camera_PlayControl(command,type);
        }
        else return -1;
    }


    @Override
    public int GetVideoFrameLeft()
    {
        if(Newstreamparser!=null)
        {
            return Newstreamparser.GetVideoFrameLeft();
        }
        else return 0;
    }


    /**
     * Audio counterpart of GetNextVideoFrame with a 20480-byte buffer. It allocates without the GC
     * pause and does not touch iCurPlayFilePos.
     */
    @Override
    public TSourceFrame GetNextAudioFrame()
    {

        try
        {
            if (pInBufferAudio != null)
            {

                pInBufferAudio.position(0);

            }
            else
            {
                pInBufferAudio=ByteBuffer.allocate(20480);
            }
        }
        catch (OutOfMemoryError E)
        {
            Log.e("OutOfMemoryError", "GetNextVideoFrame OutOfMemoryError.........");
            return null;
        }


        TSourceFrame mFrame = null;

        if(Newstreamparser!=null)
        {
            // The audio frame must fit within the 20480-byte buffer.
            mFrame = Newstreamparser.GetNextAudioFrame(pInBufferAudio.array());
        }

        if (mFrame == null)
        {
            return null;
        }


        if (mFrame.iLen <= 0)
        {
            return null;
        }

        checkconnection = 0;

        if (pInBufferAudio != null)
        {
            pInBufferAudio.position(0);

            if (pInBufferAudio != null)
            {
                try
                {
                    mFrame.iData = new byte[mFrame.iLen];

                    pInBufferAudio.get(mFrame.iData, 0, mFrame.iLen);

                    return mFrame;
                }
                catch (OutOfMemoryError E)
                {
                    Log.e("OutOfMemoryError", "GetNextAudioFrame OutOfMemoryError.........");

                    return null;
                }
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }

    }

    /**
     * Sends length bytes from the array behind pInBuffer, so the buffer must be array-backed; 100
     * is always passed as the third argument. Returns 0 with no parser.
     */
    @Override
    public int SendPPTAudio(ByteBuffer pInBuffer,int length,int isEncode)
    {
        if(Newstreamparser!=null)
        {
            return Newstreamparser.Camera_SendVocData(pInBuffer.array(),length,100);
        }
        else return 0;
    }

    @Override
    public int StartPPtTalk(int in_iEncodeType)
    {
        if(Newstreamparser!=null)
        {
            //对讲时传入采样率参数
            return Newstreamparser.Camera_StartTalk(in_iEncodeType,16,8000);
        }
        else return 0;
    }

    @Override
    public int StopPPtTalk()
    {
        if(Newstreamparser!=null)
        {
            return Newstreamparser.Camera_StopTalk();
        }
        else return 0;
    }

    /**
     * -99 signals that no parser exists.
     */
    @Override
    public int CtrlMediaStream(int iCtrlOrder, int iMediaType)
    {
        if(Newstreamparser!=null)
        {
            return Newstreamparser.CameraCtrlol(iCtrlOrder,iMediaType);
        }
        else return -99;
    }


    /**
     * Time-range playback on a directly addressed camera. CameraStartPlaybackByTimeSect reports
     * success as 0, unlike Camera_Play, which needs a positive value. Returns true for every
     * outcome except an exception. Create and playback failures set the source state to 3; a
     * failed connect sets nothing.
     */
    @Override
    public boolean PlayTimeFileByAddress(TDateTime tPlayBeginTime, TDateTime tPlayEndTime, int iPlayType)
    {
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            int ret=0;
            ret=Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraStartPlaybackByTimeSect(tPlayBeginTime, tPlayEndTime, iPlayType);
                    if(ret==0)
                    {
                        Log.e("Camera_PlayVideo","Camera_PlayVideo success....");
                    }
                    else
                    {
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                        Log.e("Camera_PlayVideo","Camera_PlayVideo fail...."+ret);
                    }
                }
            }
            else
            {
                SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                Log.e("CreateCamera","CreateCamera fail....");
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Plays part of a recorded file over the DeviceNo connection. Stream_CameraPlayTimeFile
     * succeeds with a positive result and gets 0 as its last argument. Returns true unless an
     * exception occurs, and sets state 3 on create or play failure.
     */
    @Override
    public boolean PlayTimeFile(TRecFileInfo tFileInfo, TDateTime tPlayBeginTime, TDateTime tPlayEndTime)
    {
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            int ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Stream_CameraPlayTimeFile(tFileInfo,tPlayBeginTime, tPlayEndTime, 0);
                    if(ret>0)
                    {
                        Log.e("Camera_PlayVideo","Stream_CameraPlayTimeFile success....");
                    }
                    else
                    {
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                        Log.e("Camera_PlayVideo","Stream_CameraPlayTimeFile fail....");
                    }
                }
            }
            else
            {
                SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                Log.e("CreateCamera","CreateCamera fail....");
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int GetPlayTimeFile_CurPlayPos()
    {
        return iCurPlayFilePos;
    }

    /**
     * Starts a record download over the DeviceNo connection and returns its id, 0 on any failure.
     * The connection is left open, because the stop, query, percent and frame calls below use the
     * same parser with that id. The second argument to Stream_CameraRecFileStartDown is fixed at
     * 1.
     */
    @Override
    public int Down_CameraRecFileStartDown(String sFileName, TDateTime tPlayBeginTime, TDateTime tPlayEndTime)
    {
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            int ret=0,iDownloadId = 0;

            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    iDownloadId=Newstreamparser.Stream_CameraRecFileStartDown(sFileName, 1, tPlayBeginTime, tPlayEndTime);
                    if(iDownloadId==0)
                    {
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                        Log.e("Camera_PlayVideo","Stream_CameraRecFileStartDown fail....");
                    }
                    else
                    {
                        Log.e("Camera_PlayVideo","Stream_CameraRecFileStartDown success....");
                    }
                }
                else
                {
                    SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                    Log.e("CreateCamera","CreateCamera fail....");
                }
            }
            // A failed create leaves iDownloadId at 0 without changing the source state.
            return iDownloadId;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * 222 stands in for a library result when no parser exists; the query and percent calls below
     * do the same.
     */
    @Override
    public int Down_CameraRecFileStopDown(int iDownloadId)
    {
        if(Newstreamparser==null)return 222;
        else return Newstreamparser.Stream_CameraRecFileStopDown(iDownloadId);
    }

    @Override
    public int Down_CameraRecFileQueryState(int iDownloadId)
    {
        if(Newstreamparser==null)return 222;
        else return Newstreamparser.Stream_CameraRecFileQueryState(iDownloadId);
    }

    @Override
    public int Down_CameraRecFileGetPercent(int iDownloadId)
    {
        if(Newstreamparser==null)return 222;
        else return Newstreamparser.Stream_CameraRecFileGetPercent(iDownloadId);
    }

    @Override
    public byte[] Down_CameraRecFileGetFrame(int iDownloadId,int iTimeout,TMediaFrameInfo tFrameInfo)
    {
        if(Newstreamparser==null)return null;
        return Newstreamparser.Stream_CameraRecFileGetFrame(iDownloadId,iTimeout,tFrameInfo);
    }


    //无论本地串口还是远程串口，打开操作
    @Override
    public int CameraSrc_ComOpen(int in_iComType,int in_iPortNo,int in_iBaudRate,int in_iDataBit,int in_iStopBit,int in_iCheckBit)
    {
        // All three serial-port calls return 140 when there is no parser.
        if(Newstreamparser==null)return 140;
        return Newstreamparser.Camera_ComOpen(in_iComType,in_iPortNo,in_iBaudRate,in_iDataBit,in_iStopBit,in_iCheckBit);
    }

    //无论本地串口还是远程串口，关闭操作
    @Override
    public int CameraSrc_ComClose(int in_iComType,int in_iPortNo)
    {
        if(Newstreamparser==null)return 140;
        return Newstreamparser.Camera_ComClose(in_iComType, in_iPortNo);
    }

    //无论本地串口还是远程串口，发送数据操作
    @Override
    public int CameraSrc_ComSendData(int in_iComType,int in_iPortNo,byte[] in_jbComDataBuf,int in_iComDataLen)
    {
        if(Newstreamparser==null)return 140;
        return Newstreamparser.Camera_ComSendData(in_iComType,in_iPortNo,in_jbComDataBuf,in_iComDataLen);
    }


    @Override
    public TMp4FileInfo GetMp4FileInfo(String Mp4FileName)
    {
        return null;
    }

    @Override
    public int ControlMp4PlaySpeed(int Speed)
    {
        return 0;
    }

    /**
     * Recorded-file playback on a cloud camera. Returns true unless an exception occurs, and sets
     * state 3 on create or play failure, while a failed connect sets nothing.
     */
    @Override
    public boolean PlayP2P(TVideoFile myVideoFile)
    {
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            int ret=0;

            ret=Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);


            if( ret !=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(myVideoFile,MediaType);
                    if(ret>0)
                    {
                        Log.e("Camera_PlayVideo","Camera_PlayVideo success....");
                    }
                    else
                    {
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                        Log.e("Camera_PlayVideo","Camera_PlayVideo fail....");
                    }
                }
            }
            else
            {
                SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                Log.e("CreateCamera","CreateCamera fail....");
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    //获取设备的动作检测时的配置
    @Override
    public int CameraGetAlarmMotion(TAlarmMotionDetect joCfgObj)
    {
        // Opens a temporary camera by DeviceNo, reads the motion-detection config into joCfgObj,
        // then closes it. The result is -1 if create fails, the connect code if connect fails, and
        // the library result otherwise. Disconnect and destroy run whenever create succeeded, even
        // after a failed connect. An exception returns whatever ret held at that moment.
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    // Reusing ret means that on a connect failure the caller sees the connect code
                    // rather than a config result.
                    ret=Newstreamparser.Camera_GetAlarmMotion(joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //配置设备的动作检测时的配置
    @Override
    public int CameraSetAlarmMotion(TAlarmMotionDetect joCfgObj)
    {
        // Writes joCfgObj as the motion-detection config through the same temporary DeviceNo
        // camera and return rules as CameraGetAlarmMotion.
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_SetAlarmMotion(joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //获取设备的探头报警时的配置
    @Override
    public int CameraGetAlarmProbe(TAlarmProbe joCfgObj)
    {
        // Probe-alarm read and write follow the same temporary-camera pattern and return rules as
        // CameraGetAlarmMotion.
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_GetAlarmProbe(joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //配置设备的探头报警时的配置
    @Override
    public int CameraSetAlarmProbe(TAlarmProbe joCfgObj)
    {
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_SetAlarmProbe(joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //配置摄像机支持参数
    @Override
    public int CameraSetCameraParam(TCameraParam joCfgObj)
    {
        // The camera-parameter write and read below repeat the same temporary DeviceNo camera
        // pattern.
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_SetCameraParam( joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //获取摄像机支持参数
    @Override
    public int CameraGetCameraParam(TCameraParam joCfgObj)
    {
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_GetCameraParam(joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Live play of a camera created from the demo fields via RTSCreateCameraOfConnParam, which
     * takes them in a different order from Parser_CreateDemoCamera. Returns true unless an
     * exception occurs, with failures stored as in PlayP2P.
     */
    @Override
    public boolean PlayP2PDemo()
    {
        CameraState = 0;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }

            int ret=0;
            ret=Newstreamparser.RTSCreateCameraOfConnParam(iDemoConnMode,iDemoVendorId,sDemoCameraId,sDemoConnParam,sDemoStreamSrvIpaddr,iDemoStreamSrvPort);

            if(ret!=0)
            {
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_Play(MediaStreamType,MediaType);
                    if(ret>0)
                    {
                        Log.e("Camera_Play","Camera_Play success....");
                    }
                    else
                    {
                        Log.e("Camera_Play","Camera_Play fail....");
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                    }
                }
                else
                {
                    Log.e("Camera_Connect","Camera_Connect fail...."+ret);
                    SetCameraState(ret);
                }
            }
            else
            {
                int lasterror = Newstreamparser.GetLastErrorEx(PlayerClient.ClientID);
                Log.e("CreateCamera","CreateCamera fail....Error ID:"+lasterror);
                SetSourceState(lasterror);
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    //获取设备支持的通道数，包括IPC和NVR
    @Override
    public int CameraGetDevChNum()
    {
        // Uses a temporary direct-address camera to read the channel count. If create fails, ret
        // keeps the 0 that create returned rather than -1, since there is no else branch. A failed
        // connect returns its code.
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }

            ret=Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);

            if(ret!=0){

                Log.e("CreateCamera","CreateCamera success....");

                ret=Newstreamparser.Camera_Connect();

                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");

                    ret=Newstreamparser.CameraGetDevChNum();
                }

                Newstreamparser.Camera_Disconnect();

                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Time-range playback over the DeviceNo connection, where success is 0 from
     * CameraStartPlaybackByTimeSect. Returns true unless an exception occurs, and sets state 3 on
     * create or playback failure.
     */
    @Override
    public synchronized boolean PlayTimeFile(TDateTime tPlayBeginTime, TDateTime tPlayEndTime, int iPlayType)
    {
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            int ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraStartPlaybackByTimeSect(tPlayBeginTime, tPlayEndTime, iPlayType);
                    if(ret==0)
                    {
                        Log.e("Camera_PlayVideo","Camera_PlayVideo success....");
                    }
                    else
                    {
                        SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                        Log.e("Camera_PlayVideo","Camera_PlayVideo fail...."+ret);
                    }
                }
            }
            else
            {
                SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                Log.e("CreateCamera","CreateCamera fail....");
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    // 摄像机通道切换
    @Override
    public int CameraSwitchChannel(int iSwitchChNo,int iSwitchStreamNo)
    {
        // Switches channel on whatever camera the parser holds. No camera is created or connected
        // here, and the library's result is returned unchanged.
        int ret=-1;

        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        ret=Newstreamparser.CameraSwitchChannel(iSwitchChNo,iSwitchStreamNo);

        return ret;
    }

    //获取设备指定通道的摄像机支持参数
    @Override
    public int CameraGetCameraParamEx(int iChNo,TCameraParam joCfgObj)
    {
        // The iChNo parameter, not the field, selects the channel to read; otherwise the same
        // temporary-camera pattern as CameraGetCameraParam.
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetCameraParamEx(iChNo,joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //获取NVR指定通道的探头报警配置
    @Override
    public int CameraGetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj)
    {
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetAlarmProbeEx(iChNo,joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //获取NVR指定通道的移动报警配置
    @Override
    public int CameraGetAlarmMotionEx(int iChNo, TAlarmMotionDetect joCfgObj)
    {
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.Create_Camera(PlayerClient.ClientID, DeviceNo);

            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetAlarmMotionEx(iChNo,joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //获取NVR指定通道的移动报警配置
    @Override
    public int UMID_CameraGetAlarmMotionEx(int iChNo, TAlarmMotionDetect joCfgObj)
    {
        // Cloud variant: the temporary camera is created from umid with the iChNo parameter as its
        // channel, and the same channel is passed to the query.
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetAlarmMotionEx(iChNo,joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //获取NVR指定通道的探头报警配置
    @Override
    public int UMID_CameraGetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj)
    {
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.CameraGetAlarmProbeEx(iChNo,joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //配置探头报警
    @Override
    public int UMID_CameraSetAlarmProbeEx(int iChNo, TAlarmProbe joCfgObj)
    {
        // The channel reaches only the create call; Camera_SetAlarmProbe writes joCfgObj to the
        // camera opened on that channel.
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_SetAlarmProbe(joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int CameraSetAlarmMotionEx(TAlarmMotionDetect joCfgObj)
    {
        // A cloud camera on the iChNo field, since this overload takes no channel parameter.
        int ret=-1;
        try
        {
            if(Newstreamparser==null)
            {
                Newstreamparser = new NewAllStreamParser();
            }
            ret=Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, umid, sDevUserName, sDevPwd, iChNo, iStreamNo);
            if(ret!=0){
                Log.e("CreateCamera","CreateCamera success....");
                ret=Newstreamparser.Camera_Connect();
                if(ret>0)
                {
                    Log.e("Camera_Connect","Camera_Connect success....");
                    ret=Newstreamparser.Camera_SetAlarmMotion(joCfgObj);
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.DestroyCamera(PlayerClient.ClientID);
            }
            else
            {
                ret = -1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public TAlarmFrame CameraGetAlarmInfo()
    {
        if(Newstreamparser!=null)
        {
            return Newstreamparser.CameraGetAlarmInfo();
        }
        else return null;
    }

    /**
     * CameraGetAlarmInfo above gives null and these two give -1 when there is no parser.
     */
    @Override
    public int CameraStartGetAlarmInfo()
    {
        if(Newstreamparser!=null)
        {
            return Newstreamparser.CameraStartGetAlarmInfo();
        }
        else return -1;
    }

    @Override
    public int CameraStopGetAlarmInfo()
    {
        if(Newstreamparser!=null)
        {
            return Newstreamparser.CameraStopGetAlarmInfo();
        }
        else return -1;
    }


    //当前查询列表的句柄
    private int hQueryList;

    /**
     * hQueryList is shared by the channel, record-type and alarm-type queries, so only one list is
     * live at a time. Each query releases the previous list, stores the new handle and rewinds it
     * with Camera_MoveFirst. Returns 0 on success, 1 with no parser, and 2 when the library gives
     * a 0 handle; after 2 the handle stays 0 and the GetNext methods return null.
     */
    @Override
    public int QueryChannleList(String sDevUserId)
    {
        if(Newstreamparser==null)
        {
            return 1; //未创建连接
        }
        if(0!=hQueryList)
        {
            Newstreamparser.Camera_ReleaseList(hQueryList);
            hQueryList = 0;
        }
        hQueryList = Newstreamparser.Camera_DevCHName(sDevUserId);
        if(0 == hQueryList)
        {
            return 2; //无效的句柄
        }
        if(Newstreamparser== null)
        {
            return 1;
        }
        Newstreamparser.Camera_MoveFirst(hQueryList);

        return 0;
    }

    /**
     * Walks the list from the last query, one entry per call; returns null with no parser or no
     * list.
     */
    @Override
    public TDevChannelInfo GetNextChannel()
    {
        if(Newstreamparser!=null && 0!= hQueryList)
        {
            return Newstreamparser.Camera_GetNextChannelInfo(hQueryList);
        }
        return null;
    }

    /**
     * Same handle rules as QueryChannleList, producing the list read by GetNextRecordType.
     */
    @Override
    public int QueryRecordTypeList(String hCamera)
    {
        if(Newstreamparser==null)
        {
            return 1; //未创建连接
        }
        if(0!=hQueryList)
        {
            Newstreamparser.Camera_ReleaseList(hQueryList);
            hQueryList = 0;
        }
        hQueryList = Newstreamparser.CameraCallCustomFuncQueryDevRecordType(hCamera);
        if(0==hQueryList)
        {
            return 2; //无效的句柄
        }
        if(Newstreamparser==null)
        {
            return 1;
        }
        Newstreamparser.Camera_MoveFirst(hQueryList);

        return 0;
    }

    @Override
    public TDevRecordType GetNextRecordType()
    {
        if(Newstreamparser!=null && 0!= hQueryList)
        {
            return Newstreamparser.Camera_GetNextRecordType(hQueryList);
        }
        return null;
    }

    /**
     * Same handle rules again, producing the list read by Camera_GetNextAlarmType.
     */
    @Override
    public int CameraCallCustomFuncQueryDevAlarmType(String hCamera)
    {
        if(Newstreamparser==null)
        {
            return 1; //未创建连接
        }
        if(0!=hQueryList)
        {
            Newstreamparser.Camera_ReleaseList(hQueryList);
            hQueryList = 0;
        }

        hQueryList = Newstreamparser.CameraCallCustomFuncQueryDevAlarmType(hCamera);

        if(0==hQueryList)
        {
            return 2; //无效的句柄
        }
        if(Newstreamparser==null)
        {
            return 1;
        }
        Newstreamparser.Camera_MoveFirst(hQueryList);
        return 0;
    }

    @Override
    public TDevAlarmEvent Camera_GetNextAlarmType()
    {
        if(Newstreamparser!=null && 0!= hQueryList)
        {
            return Newstreamparser.Camera_GetNextAlarmType(hQueryList);
        }
        return null;
    }

    /**
     * Creates an empty parser when needed and queries it directly; no camera is created first.
     */
    @Override
    public TDevNodeInfor CameraQueryChInfo()
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }

        return Newstreamparser.CameraQueryChInfo();
    }



    /**
     * These calls and the codec ones below follow one pattern: create a parser if none exists,
     * then pass the call through and return the library result.
     */
    @Override
    public int KlGetPowerState()
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlGetPowerState();
    }
    @Override
    public int KlPowerOn()
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlPowerOn();
    }
    @Override
    public int KlPowerOff()
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlPowerOff();
    }
    @Override
    public int KlGetBatteryState()
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlGetBatteryState();
    }
    @Override
    public int KlGetWorkState()
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlGetWorkState();
    }
    @Override
    public int KlSetMonitorMode(int mode)
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlSetMonitorMode(mode);
    }
    @Override
    public int KlSetWorkState(int workMode)
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlSetWorkState(workMode);
    }
    @Override
    public int KlSyncTime(TDateTime tDateTime)
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlSyncTime(tDateTime);
    }
    @Override
    public int KlControlDirection(int direct)
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlControlDirection(direct);
    }
    @Override
    public int KlLedOn()
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlLedOn();
    }
    @Override
    public int KlLedOff()
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.KlLedOff();
    }

    @Override
    public int CameraSetDevCodec(TDevCodec tDevCodec)
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.CameraSetDevCodec(tDevCodec);
    }

    @Override
    public TDevCodec CameraGetDevCodec()
    {
        if(Newstreamparser==null)
        {
            Newstreamparser = new NewAllStreamParser();
        }
        return Newstreamparser.CameraGetDevCodec();
    }

    /**
     * Switches to another recorded file on the open connection. This happens only when
     * GetCameraPlayState is 2, which also rules out a null parser, since that gives -201. The
     * current play is then stopped and Camera_Play starts the new file. A failed start sets state
     * 3, and false can also mean the state was not 2.
     */
    @Override
    public boolean PlayNextFile(TVideoFile videofile)
    {

        if(GetCameraPlayState()==2)
        {
            Newstreamparser.Camera_Stop();
            int ret=Newstreamparser.Camera_Play(videofile,MediaType);

            if(ret > 0)
            {
                Log.e("Camera_PlayVideo","Camera_PlayVideo success....");
                return true;
            }
            else
            {
                SetSourceState(NPC_D_MPI_MON_CAMERA_CONN_STATE_DISCONNECT);
                Log.e("Camera_PlayVideo","Camera_PlayVideo fail....");
            }
        }
        return false;
    }

    /**
     * Reads up to the last four bytes of b as a big-endian int, padding a shorter array with high
     * zeros. For example, {1, 2} gives 0x0102 = 258, an empty array gives 0, and {9, 0, 0, 0, 5}
     * uses only the last four bytes, giving 5.
     */
    public static int byteArrayToInt(byte[] b) {

        byte[] a = new byte[4];

        int i = a.length - 1, j = b.length - 1;

        for (; i >= 0; i--, j--) {// 从b的尾部(即int值的最后位)开始copy数据

            if (j >= 0)

                a[i] = b[j];

            else

                a[i] = 0;// 如果b.length不足4,则将高位补0

        }

        int v0 = (a[0] & 0xff) << 24;// &0xff将byte值无差异转成int,避免java自动类型提升后,会保留高位的符号位

        int v1 = (a[1] & 0xff) << 16;

        int v2 = (a[2] & 0xff) << 8;

        int v3 = (a[3] & 0xff);

        // The four parts occupy separate bits, so adding them equals OR-ing them; v0 carries the
        // sign, so a[0] = 0x80 gives a negative result.
        return v0 + v1 + v2 + v3;

    }

    /**
     * Writes the low bytes of integer big-endian into a 4-byte array, only as many as (40 -
     * leading zeros) / 8 says; the +8 leaves room for a sign bit. For 258, 23 leading zeros give
     * 17 / 8 = 2 bytes, so {0, 0, 1, 2}; for 0, one zero byte is written. Negatives measure
     * ~integer, which is never negative, so the count never exceeds 4. For example, -1 gives {0,
     * 0, 0, -1}, which byteArrayToInt reads as 255.
     */
    public  byte[] intToByteArray ( int integer)
    {

        int byteNum = (40 -Integer.numberOfLeadingZeros (integer < 0? ~integer :integer))/ 8;

        byte [] byteArray = new byte [4];

        for (int n = 0; n <byteNum; n++)

            byteArray[3-n] = (byte) (integer >>> (n * 8));

        return byteArray;

    }
    /**
     * Packs characters 0 to 3 of mypassword, each cut to its low 8 bits, into one big-endian int;
     * for example, "1234" gives 0x31323334. The string needs at least four characters, else charAt
     * throws.
     */
    public int getpasswordencode(String mypassword)
    {
        int b1 = 0;
        byte[] ascencodebyte = new byte[4];
        b1 = Integer.valueOf(mypassword.charAt(0));
        ascencodebyte[0] = (byte) b1;
        b1 = Integer.valueOf(mypassword.charAt(1));
        ascencodebyte[1] = (byte) b1;
        b1 = Integer.valueOf(mypassword.charAt(2));
        ascencodebyte[2] = (byte) b1;
        b1 = Integer.valueOf(mypassword.charAt(3));
        ascencodebyte[3] = (byte) b1;
        return byteArrayToInt(ascencodebyte);


    }
    /**
     * Same packing for characters 4 to 7, so the string needs at least eight characters.
     */
    public int getpasswordencodetwo(String mypassword)
    {
        int b1 = 0;
        byte[] ascencodebyte = new byte[4];
        b1 = Integer.valueOf(mypassword.charAt(4));
        ascencodebyte[0] = (byte) b1;
        b1 = Integer.valueOf(mypassword.charAt(5));
        ascencodebyte[1] = (byte) b1;
        b1 = Integer.valueOf(mypassword.charAt(6));
        ascencodebyte[2] = (byte) b1;
        b1 = Integer.valueOf(mypassword.charAt(7));
        ascencodebyte[3] = (byte) b1;
        return byteArrayToInt(ascencodebyte);

    }

    /**
     * Packs the password into passwordone and passwordtwo and sends them as the extra parameters
     * of PTZ command 9 on a new thread. Returns 1 once that thread starts and 0 when there is no
     * parser. The packing runs before the try, so a password shorter than eight characters throws
     * to the caller.
     */
    @Override
    public int SendOpenLockCmd(String password)
    {
        passwordone  = getpasswordencode(password);
        passwordtwo = getpasswordencodetwo(password);

        try
        {
            if(Newstreamparser!=null)
            {

                Thread ControlThread = new Thread(new Runnable()
                {
                    @Override
                    public synchronized void run()
                    {
                        Log.d("SendOpenLockCmd", "run");
                        // Reads the field once, so the null check and the call use the same parser
                        // even if Stop clears the field in the meantime.
                        NewAllStreamParser parser = Newstreamparser;
                        if(parser!=null)
                        {
                            parser.Camera_PtzControl(9, 0,passwordone,passwordtwo);
                        }
                    }
                });
                ControlThread.start();
                return 1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

	@Override
	public boolean InitParam(String PlayUrl, PlayerCore _obj) {
		return false;
	}

	@Override
	public int GetAudioFrameLeft() {
		return 0;
	}
}
