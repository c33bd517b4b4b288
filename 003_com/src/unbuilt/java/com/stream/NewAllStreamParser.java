/*
 * Java front end to the NewAllStreamParser native library. Many wrappers first test a handle, then
 * forward to a native method, and turn a missing handle into a fixed return code. There are two
 * levels of handle. The static client handle comes from CreateClient or RTS_CreateClient and is
 * used by connect, login, device-list, alarm and account calls. The per-instance camera handle
 * comes from Create_Camera, the RTS_CreateCameraOf methods, Parser_CreateDemoCamera or
 * RTSCreateCameraOfConnParam, and is used by play, search, talk and device-setting calls. A
 * typical sequence is: create a client, ClientConnectServer, ClientLogin, create a camera,
 * Camera_Connect, then play or search; teardown is Camera_Stop, Camera_Disconnect, DestroyCamera,
 * and then ClientCleanup or RTS_DestroyClient. Query calls return integer list handles that later
 * calls take back as a parameter, and connect and login results are cached in static flags.
 */
package com.stream;

import android.util.Log;

import com.Player.Core.LocalModeThread;
import com.Player.Source.Date_Time;
import com.Player.Source.LogOut;
import com.Player.Source.TAccepterUser;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TBabyInfo;
import com.Player.Source.TCameraParam;
import com.Player.Source.TCurriculumInfo;
import com.Player.Source.TCustomConfig;
import com.Player.Source.TDCleanPlanInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TDownFile;
import com.Player.Source.TDownFrame;
import com.Player.Source.TFileListNode;
import com.Player.Source.TFileOpOrder;
import com.Player.Source.TFoodInfo;
import com.Player.Source.TGroupInfor;
import com.Player.Source.TLoginBackParam;
import com.Player.Source.TLoginParam;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp3FileInfo;
import com.Player.Source.TNewVerInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSearchDev;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TSystemMsg;
import com.Player.Source.TUpMp3Info;
import com.Player.Source.TVendor;
import com.Player.Source.TVendorInfo;
import com.Player.Source.TVideoFile;
import com.Player.Source.TWifiApInfor;

/**
 * Instances are cheap to create: PlayerSearchCore makes a new one for every search. Because of the
 * static fields below, though, all instances share one client and one login state.
 */
public class NewAllStreamParser {
    /**
     * The camera handle is per instance, while the client handle is static. Several parsers can
     * each own one camera on the same shared client. 0 means no camera, and most camera wrappers
     * return early on 0.
     */
    public int PCamera = 0;  //连接的摄像机ID

    //设置设备保存列表的方式
    private static int iDevListSaveMode = 0;
    /**
     * Public and static, so one directory name serves the whole process. SetSaveDirName replaces
     * it as given.
     */
    public static String sSaveModeDirName = "";				//本地文件方式下的存放目录
    public static boolean saveModeisRun = true;

    //设置厂商标识与用户自定义标识
    public static String sDevVendorFlag = "";
    public static String sClientCustomFlag = "";
    /**
     * Static, so a change made through any instance applies to the next Camera_Connect on every
     * instance.
     */
    public static boolean isMD5 = false;

    /**
     * Instance native that takes no handle. Unlike most client calls, it has no Java guard or
     * wrapper.
     */
    public native int CLTStopClient();

    /**
     * Static, so the chosen mode applies to whichever instance calls CreateClient next.
     * RTS_CreateClient does not pass a save mode, so the mode has no effect on that path.
     */
    public static void SetSaveMode(int i_iSaveMode)
    {
        // Only 0 and 1 are accepted. Any other value is logged and the previous mode is kept.
        if (i_iSaveMode < 0 || i_iSaveMode > 1)
        {
            LogOut.e("NewAllStreamParser", "SetSaveMode i_iSaveMode error.");
            return;
        }
        // Accepted values are stored without logging. For example, SetSaveMode(2) logs an error
        // and leaves a previous 1 in place.
        iDevListSaveMode = i_iSaveMode;
    }

    public static void SetSaveDirName(String i_sDirName)
    {
        // No check is made for null or empty names.
        sSaveModeDirName = i_sDirName;
    }

    public static void SetVendorClientFlag(String in_sDevVendorFlag, String in_sClientCustomFlag)
    {
        sDevVendorFlag = in_sDevVendorFlag;
        sClientCustomFlag = in_sClientCustomFlag;
        // Only an exact, case-sensitive match with FLAG_TIANDIKUANSHI changes the native client
        // flag. Any other value, including null, leaves the flag as it was. Both strings are
        // stored and later sent to native only when a client is created.
        if (FLAG_TIANDIKUANSHI.equals(sClientCustomFlag))
        {
            // CLTSetClientFlag takes no client handle, so this can run before any client exists.
            CLTSetClientFlag(NPC_D_MON_CLIENT_FLAG_TDKS);
            LogOut.d("ClientCustomFlag", "Acme客户端启动。");
        }
    }
    public static void SetMd5Flag(boolean isMD51){
        // Only stores the flag and logs when it is turned on. The flag takes effect later, inside
        // Camera_Connect.
        isMD5 = isMD51;
        if(isMD5){
            LogOut.d("ClientCustomFlag", "MD5 认证设备启动。");
        }
    }
    //TAlarmFrame临时声明,避免new 太频繁
    public TAlarmFrame tempAlarmFrame =  new TAlarmFrame();
    //TVideoFile录像临时声明,避免new 太频繁
    public TVideoFile tempVideoFile =  new TVideoFile();
    //TSourceFrame临时声明,避免new 太频繁
    public TSourceFrame tempVideoSourceFrame =  new TSourceFrame();
    /**
     * Video and audio each get their own holder, so reading a video frame does not overwrite the
     * last audio frame info, and the reverse.
     */
    public TSourceFrame tempAudioSourceFrame =  new TSourceFrame();

    /**
     * These objects are handed to the native fill calls on every call instead of new ones. Two
     * calls share the same instance, so a caller that keeps one result must copy it before the
     * next call of the same kind.
     */
    public TAccepterUser tempAccepterUser =  new TAccepterUser();
    /**
     * Used by Client_GetPushAlarmInfo. Record iteration uses tempAlarmPushInfor_Record instead, so
     * a push read does not overwrite a record entry the caller is still holding.
     */
    public TAlarmPushInfor tempAlarmPushInfor =  new TAlarmPushInfor();
    /**
     * Handed to native by CameraGetWIFIConfig on every call.
     */
    public TDevWifiInfor tempDevWifiInfor =  new  TDevWifiInfor();
    /**
     * Handed to native by the public CLTGetWifiApInfo(int) on every call.
     */
    public TWifiApInfor tempTWifiApInfor =  new TWifiApInfor();
    /**
     * Handed to native by Client_SearchDevByIndex for each index.
     */
    public TSearchDev tempSearchDev =  new TSearchDev();
    /**
     * Handed to native by Client_GetMnVendor for each index.
     */
    public TVendor tempVendor =  new TVendor();
    public TDownFile tempDownFil =  new TDownFile();
    public TDownFrame tempDownFrame =  new TDownFrame();
    /**
     * Used by Client_AlarmRecordGetNext. It is kept separate from tempAlarmPushInfor so the push
     * and record readers do not share one object.
     */
    public TAlarmPushInfor tempAlarmPushInfor_Record =  new TAlarmPushInfor();
    /**
     * Handed to native by Client_DevGroupListGetNextData on every call.
     */
    public TGroupInfor tempGroupInfor =new TGroupInfor();
    /**
     * Handed to native by Camera_GetNextMp3FileInfo on every call.
     */
    public TMp3FileInfo tMp3FileInfo = new TMp3FileInfo();
    /**
     * Handed to native by Camera_GetNextChannelInfo. By contrast, the record-type and alarm-type
     * iterators create a new object per call.
     */
    public TDevChannelInfo tDevChannelInfo = new TDevChannelInfo();
    /**
     * After this, GetNextVideoFrame and GetNextAudioFrame pass null as their frame object to
     * native. Call it only when no more frames will be pulled through this instance.
     */
    public void Clean()
    {
        // Only the two frame holders are dropped. All other reusable objects stay in place.
        tempVideoSourceFrame = null;
        tempAudioSourceFrame = null;
    }
    static {
        // Runs once when the class is initialized. If the library cannot be loaded, the class is
        // unusable and every native method fails.
        System.loadLibrary("NewAllStreamParser");
    }

    /**
     * Per-instance handle of the last LAN device search started. Every start overwrites it.
     * Client_GetSearchDevTable and Client_StopSearchDev act on whatever it holds, and return -1
     * when it is 0.
     */
    private int PSearchClient = 0;

    //定制客户端使用标识
    public static int NPC_D_MON_CLIENT_FLAG_TDKS = 10;
    private static String FLAG_TIANDIKUANSHI = "tiandikuanshi";

    /**
     * The client handle and the connect/login flags are static, so all NewAllStreamParser
     * instances share one server client and one login state. A 0 handle means no client, and
     * nearly every client-level wrapper tests for it first.
     */
    private static int hMonClient = 0;
    /**
     * Set only by ClientConnectServer, after a positive CLTConnectServer. Cleared by the
     * disconnect thread, by ClientConnectServer's timeout path and by RTS_DestroyClient.
     */
    private static boolean bIfConnServer = false;
    /**
     * Set by ClientLogin or ClientLoginEx on success. Cleared by ClientLogout, the disconnect
     * thread, the connect timeout path and RTS_DestroyClient.
     */
    private static boolean bIfLoginServer = false;
    /**
     * Per instance and volatile, so the background thread's final write is seen by
     * ClientConnectServer and ClientCleanup while they poll on this same parser.
     */
    public volatile boolean isDisConnecting = false;

    /**
     * Starts the server disconnect on a background thread and returns at once. isDisConnecting is
     * set before the thread starts, so a second call made before the first finishes is ignored
     * instead of starting another disconnect. bIfConnServer and bIfLoginServer are cleared only
     * when that thread ends, so they read true until the native disconnect has returned.
     */
    public synchronized void DisConnectSeverByThread()
    {
        if (isDisConnecting)
        {
            return;
        }
        isDisConnecting = true;
        // The thread object is neither named nor kept, so it cannot be joined. Waiters poll
        // isDisConnecting instead.
        Thread DisConnectSeverThread = new Thread(new Runnable() {
            @Override
            public synchronized void run()  //DisConnectSeverThread run
            {
                // This run method is synchronized on the Runnable, not on the parser. It can
                // therefore finish and clear isDisConnecting while ClientConnectServer or
                // ClientCleanup holds the parser's lock. If run took the parser's lock instead,
                // ClientConnectServer's wait loop would never see the flag drop.
                Log.d("DisConnectSeverByThread", "DisConnectSeverThread run");
                // hMonClient is read when the thread runs, not when it was started. ClientCleanup
                // destroys the client only after this call has returned.
                CLTDisconnectServer(hMonClient);
                // Both flags are cleared before the volatile isDisConnecting is written. A waiter
                // that sees isDisConnecting turn false therefore also sees the cleared flags.
                bIfConnServer = false;
                bIfLoginServer = false;
                isDisConnecting =false;
                Log.d("DisConnectSeverByThread", "DisConnectSeverThread exit");
            }
        });
        // start returns at once, so the lock on the parser is released while the disconnect is
        // still running.
        DisConnectSeverThread.start();
    }

    /**
     * Sets one process-wide flag and takes no client handle. Both SetVendorClientFlag and
     * Camera_Connect call it.
     */
    private static native int CLTSetClientFlag(int dwClientFlag);
    /**
     * Public and called directly, with no client check and no Java wrapper.
     */
    public static native int SetClientCode(String sClientCode);

    /**
     * Always creates a new native client and overwrites the static hMonClient, even if one already
     * exists. RTS_CreateClient is different: it returns the existing handle. Because the handle is
     * static, every parser instance switches to the new client.
     */
    public synchronized int CreateClient(String Url, int port)
    {
        // iDevListSaveMode is read only here, at creation. SetSaveMode must run before
        // CreateClient for the chosen mode to apply to this client.
        hMonClient = CLTCreateClient(Url, port, iDevListSaveMode);
        LogOut.d("CreateClient", "CLTCreateClient  Server:" + Url + ",port:" + port + ",iDevListSaveMode" + NewAllStreamParser.iDevListSaveMode);
        // On failure the static handle is overwritten with 0 even if a client existed before.
        // After a failed second CreateClient, every instance therefore sees no client.
        if (hMonClient == 0)
        {
            LogOut.e("NewAllStreamParser", "CreateClient CLTCreateClient fail.");
        }
        else
        {
            LogOut.i("NewAllStreamParser", "CreateClient success, hMonClient is: " + hMonClient);

            //设置厂商标识、用户自定义标识
            CLTSetVendorClientFlag(hMonClient, sDevVendorFlag, sClientCustomFlag);

            // saveModeisRun is set true before LocalModeThread starts. ClientCleanup sets it false
            // and then waits on LocalModeThread.isRun.
            saveModeisRun = true;
            (new LocalModeThread(this)).start();
        }
        // Returns the raw static handle. Most client wrappers ignore their PMonClient argument and
        // use the static field. DestroyCamera, TestDestroyCamera and Client_GetPushMsg use the
        // argument instead.
        return hMonClient;
    }

    //对于有创建Client的对象，在析构中必须先执行下面函数，Release整个Client资源
    public synchronized void ClientCleanup(int PMonClient, boolean isWriteLocal)
    {
        // Returns at once, doing nothing, when no client exists.
        if(hMonClient != 0)
        {
            try {
                LogOut.i("NewAllStreamParser", "ClientCleanup 00000000.........hMonClient is " + hMonClient + "  PMonClient is " + PMonClient);

                // Clearing saveModeisRun comes before the wait below. ClientCleanup then waits for
                // LocalModeThread.isRun to go false before the client handle is destroyed.
                saveModeisRun = false;
                int times = 0;
                // The wait is bounded at 100 polls of 30 ms, about 3 s. After that, cleanup
                // carries on even if LocalModeThread still reports running. The lock on this
                // parser is held for the whole wait.
                while (LocalModeThread.isRun) {
                    Thread.sleep(30);
                    if(++times >= 100)
                    {
                        LogOut.i("LocalModeThread", "LocalModeThread times >= 100 Break.........");
                        break;
                    }
                }
                LogOut.i("NewAllStreamParser", "ClientCleanup 11111111.........");

                // This returns before the native disconnect has run, because the disconnect
                // happens on its own thread. The loop below waits for it to finish before the
                // destroy call.
                DisConnectSeverByThread();
                // This wait has no time limit, unlike the 15 s bound in ClientConnectServer.
                // ClientCleanup keeps the parser lock until the background disconnect finishes.
                while (isDisConnecting) {
                    Thread.sleep(30);
                }
                // Runs only after the disconnect thread has returned from CLTDisconnectServer, so
                // that thread is never still using the handle being destroyed.
                CLTDestroyClient(hMonClient);
                // Resetting the static handle puts every instance's wrappers into their no-client
                // codes. The connect and login flags were already cleared by the disconnect
                // thread, so they are not touched here.
                hMonClient = 0;
                LogOut.i("NewAllStreamParser", "ClientCleanup 2222222222.........");
            } catch (InterruptedException e) {
                // An interrupt during either sleep skips the remaining steps. The client is then
                // not destroyed, and hMonClient stays set.
                e.printStackTrace();
            }

        }

    }

    /**
     * Results: -111 when there is no client, 1 when connected (freshly or from the cache), the
     * native value when it is 0 or below, and -1 when an exception is thrown, including an
     * interrupt during the wait.
     */
    public synchronized int ClientConnectServer(int PMonClient)
    {
        LogOut.i("NewAllStreamParser", "ClientConnectServer........");
        try{
        if(hMonClient == 0)
        {
            LogOut.e("NewAllStreamParser", "ClientConnectServer fail, cause is hMonClient==0.");
            return -111;
        }

        //等待正在进行的断开操作完成，最多约15秒
        int outtimeindex = 0;
        // Each pass sleeps 100 ms and the loop breaks only once outtimeindex passes 150, which is
        // after about 152 sleeps, roughly 15 s. The log fires on every tenth pass, about once a
        // second. The whole wait holds this parser's lock, so any other synchronized call on this
        // instance blocks for as long.
        while(isDisConnecting)
        {
            Thread.sleep(100);
            if(outtimeindex %10 == 0){
                LogOut.e("isDisConnecting", "isDisConnecting please waiting!");
            }
            if (outtimeindex > 150){
                // On timeout both cached flags are forced false. The code below then always issues
                // a fresh CLTConnectServer rather than trusting the state the unfinished
                // disconnect left behind.
                bIfConnServer = false;
                bIfLoginServer = false;
                LogOut.e("isDisConnecting", "isDisConnecting 15 second time over!");
                break;
            }
            outtimeindex++;
        }

        // The connected state is cached in the static bIfConnServer. Once it is set, later calls
        // return 1 without touching the network until a disconnect clears it.
        if (bIfConnServer)
        {
            return 1;
        }
        // Any result of 0 or below is returned to the caller unchanged and leaves bIfConnServer
        // false. Only a positive result marks the client as connected.
        int iRet = CLTConnectServer(hMonClient, 30000);
        // The timeout argument is fixed at 30000 for every call.
        if (iRet <= 0 )
        {
            LogOut.e("CLTConnectServer", "CLTConnectServer:" + iRet);
            return iRet;
        }
        // Set only after a positive native result. For example, a native result of 5 is stored as
        // connected and reported as 1.
        bIfConnServer = true;
        }
        catch(Exception ex){
            ex.printStackTrace();
            // An interrupt of the sleep in the wait loop lands here, so the caller sees -1 rather
            // than a native code.
            return -1;
        }


        return 1;
    }
    /**
     * The disconnect is asynchronous. 1 only means the disconnect was started, or that nothing was
     * connected. bIfConnServer stays true until the background thread has finished.
     */
    public synchronized int Client_Disconnect(int PMonClient)
    {
        // Returns -111 without a client, whether or not a disconnect is already running.
        LogOut.i("NewAllStreamParser", "Client_Disconnect........");
        if (hMonClient == 0)
        {
            LogOut.e("NewAllStreamParser", "Client_Disconnect fail, cause is hMonClient==0.");
            return -111;
        }

        if (bIfConnServer)
        {
            // If a disconnect is already running, DisConnectSeverByThread returns without starting
            // another, and this method still returns 1.
            DisConnectSeverByThread();
        }
        return 1;
    }

    /**
     * The login result is cached in the static bIfLoginServer. A second ClientLogin or
     * ClientLoginEx, even with other credentials, returns 1 without contacting the server until
     * ClientLogout or a disconnect clears the flag.
     */
    public synchronized int ClientLogin(int PMonClient, String UserName, String PassWord, String DeviceFlg)
    {
        LogOut.i("NewAllStreamParser", "ClientLogin........");
        if( hMonClient == 0)
        {
            LogOut.e("NewAllStreamParser", "ClientLogin fail, cause is hMonClient==0.");
            return -111;
        }
        // ClientLogin and ClientLoginEx share this one flag, so a success through either one
        // short-circuits the other.
        if (bIfLoginServer)
            return 1;

        // DeviceFlg goes to native unchanged.
        int iRet = CLTLogin(hMonClient,  UserName,  PassWord, DeviceFlg);
        // A result of 0 or below is returned unchanged and the flag stays clear, so the next call
        // contacts the server again. For example, native -3 is returned as -3.
        if (iRet <= 0 )
            return iRet;
        // Positive native results are reported as 1, whatever their exact value.
        bIfLoginServer = true;
        return 1;
    }

    /*****************************************************************************************************
     * 函数说明：登录客户端服务器，获取客户端服务器的P2P信息
     *****************************************************************************************************/
    public synchronized int ClientLoginEx(int PMonClient, String username, String password, String deviceflag, TLoginParam myLoginParam, TLoginBackParam myLoginBackParam)
    {
        LogOut.i("NewAllStreamParser", "ClientLoginEx........");
        if( hMonClient == 0)
        {
            LogOut.e("NewAllStreamParser", "ClientLoginEx fail, cause is hMonClient==0.");
            return -111;
        }
        if (bIfLoginServer)
            return 1;
        // Both parameter objects go straight to native. On the cached path above, native is not
        // called, so myLoginBackParam is returned to the caller untouched.
        int iRet = CLTLoginEx(hMonClient, username, password, deviceflag, myLoginParam, myLoginBackParam);
        if( iRet <= 0 )
        {
            LogOut.e("NewAllStreamParser", "ClientLoginEx CLTLoginEx fail, iRet is " + iRet);
            return iRet;
        }
        // From here on, ClientLogin also returns 1 without calling native.
        bIfLoginServer = true;
        return 1;
    }

    public synchronized int ClientLogout(int PMonClient)
    {
        // Returns -111 without a client. In that case the login flag is not cleared.
        LogOut.i("NewAllStreamParser", "ClientLogout........");
        if( hMonClient == 0)
        {
            LogOut.e("NewAllStreamParser", "ClientLogout fail, cuase is hMonClient==0.");
            return -111;
        }
        // The flag is cleared before the native logout and regardless of its result. A following
        // login always goes to the server.
        bIfLoginServer = false;
        return CLTLogout(hMonClient);
    }

    public synchronized int ClientGetState(int PMonClient)
    {
        if (hMonClient == 0)
        {
            return -111;
        }
        // Not-connected is answered from the cached flag as 0, without asking native code.
        if (!bIfConnServer)
        {
            return 0;
        }
        // The native state value is returned unchanged, so codes other than 0 come only from
        // native.
        return GetClientState(hMonClient);
    }

    /**
     * Returns an empty string when no client exists rather than calling native.
     */
    public String GetLastError(int tmpPMonClient)
    {
        if (hMonClient == 0)
        {
            return "";
        }
        return CLTGetLastError(hMonClient);
    }

    /**
     * Numeric counterpart of GetLastError. It returns -111 instead of an empty string when no
     * client exists.
     */
    public int GetLastErrorEx(int tmpPMonClient)
    {
        if (hMonClient == 0)
        {
            return -111;
        }
        return CLTGetLastErrorEx(hMonClient);
    }

    public TNewVerInfo ClientGetNewVerInfo(int tmpPMonClient,int iClientType,String sCurVerNo,String sClientCustomFlag)
    {
        if (hMonClient == 0)
        {
            return null;
        }
        // Version info, node info, time, storage and similar queries get a new object on each
        // call. The alarm, search, wifi and record iterators reuse the shared temp objects
        // instead.
        TNewVerInfo tNewVerInfo = new TNewVerInfo();
        // Whatever object native returns is passed back as is.
        return GetNewVerInfo(hMonClient,iClientType,sCurVerNo,sClientCustomFlag,tNewVerInfo);

    }

    //查询设备列表，dwQueryNodeId表示指定节点
    public int ClientListQuery(int PMonClient,int dwQueryNodeId)
    {
        if (hMonClient == 0)
            return -111;
        // The returned list handle is what ClientListMoveFirst, ClientListGetNextNode and
        // ClientList_Release take as their list argument. -111 means no client.
        int ret = CLTDevListQuery(hMonClient, dwQueryNodeId);
        return ret;
    }

    //指定的节点的列表释放
    public int ClientList_Release(int tmpPMonClient,int hDevList)
    {
        if (hMonClient == 0)
            return -111;
        // Returns -111 without a client and makes no native call.
        return CLTDevListRelease(hMonClient, hDevList);
    }

    public int ClientListMoveFirst(int PMonClient,int pDevList)
    {
        if (hMonClient == 0)
            return -111;
        // Returns -111 without a client. Otherwise the native result is returned unchanged.
        int ret = CLTDevListMoveFirst(hMonClient, pDevList);
        return ret;
    }

    public TFileListNode ClientListGetNextNode(int PMonClient,int pDevList)
    {
        if (hMonClient == 0)
        {
            return null;
        }
        // A new TFileListNode goes to native on each call, so each returned node is its own
        // object. The record-file iterator, by contrast, reuses tempVideoFile.
        return CLTDevListGetNextDevNode(hMonClient, pDevList,new TFileListNode());
    }

    public int Create_Camera(int PMonClient,String deviceid)
    {
        if (hMonClient == 0)
        {
            return -111;
        }
        // An existing camera is returned as its handle, while a fresh successful creation returns
        // 1. Callers should test for a nonzero result rather than for exactly 1. A failed creation
        // returns 0, and a missing client returns -111.
        if ( PCamera != 0 )
        {
            return PCamera;
        }
        // The handle is stored before the zero test. A failed creation leaves PCamera at 0, so the
        // next call tries again.
        PCamera = CreateCamera(hMonClient, deviceid);
        if ( PCamera == 0 )
        {
            LogOut.e("NewAllStreamParser", "CreateCamera fail, ret: " + PCamera);
            return PCamera;
        }
        else
        {
            return 1;
        }
    }

    /**
     * When isMD5 is set, each connect first selects client flag NPC_D_MON_CLIENT_FLAG_TDKS. If the
     * device answers -102, the flag is switched to 0 and exactly one more attempt is made.
     * CLTSetClientFlag takes no handle, so whatever flag the last attempt used stays in force for
     * later connects, including non-MD5 ones. Returns -1 when no camera exists.
     */
    public int Camera_Connect(){
        if (PCamera != 0)
        {
            if(isMD5){
                Log.w("Camera_Connect","客户端启动开启MD5加密");
                CLTSetClientFlag(NPC_D_MON_CLIENT_FLAG_TDKS);
                // The MD5 path reads the instance's PCamera each time. If another thread destroys
                // the camera between the test above and this call, 0 is passed.
                int ret = CameraConnect(PCamera);
                // Only -102 triggers the retry. Every other result from the first attempt is
                // returned as is.
                if(ret == -102){
                    CLTSetClientFlag(0);
                    ret = CameraConnect(PCamera);
                    if(ret == -102){
                        return -102;
                    }
                }
                // A retry that does not answer -102 returns its own result. For example, first
                // -102 and then 1 gives 1.
                return ret;
            }else{
                // The non-MD5 path never sets the client flag. It connects with whatever
                // SetVendorClientFlag or an earlier MD5 connect left in place.
                return CameraConnect(PCamera);
            }
        }

        // -1 means no camera, so nothing was sent to native.
        return -1;
    }

    /*****************************************************************************************************
     * 函数说明：在已连接摄像机的基础上，通知服务器开始下载视频流
     *****************************************************************************************************/
    public int Camera_Play(int streamtype,int mediatype)
    {
        // Result mapping: native 0 becomes 1, negative values pass through, and positive values
        // are negated. Callers see 1 for success and a negative number for every failure.
        if (PCamera != 0)
        {
            // Both arguments go to native as given.
            int ret = CameraPlay(PCamera, streamtype,mediatype);
            if (ret == 0)
            {
                return 1;
            }
            else if (ret < 0)
            {
                // Negative values pass through. For example, native -5 is returned as -5.
                return ret;
            }
            else
            {
                // For example, a native result of 3 is returned as -3.
                return -1*ret;
            }
        }
        return -1;
    }

    /*****************************************************************************************************
     * 函数说明：播放文件
     *****************************************************************************************************/
    public int Camera_Play(TVideoFile tempVideoFile,int mediatype)
    {
        if (PCamera != 0)
        {
            // The native takes mediatype before the file object, the reverse of this method's
            // parameter order.
            int ret = CameraPlayFile(PCamera,mediatype,tempVideoFile);

            Log.d("Camera_Play", "Camera_Play ret=" + ret);
            // For file playback, both 0 and 1 from native count as success and become 1. Other
            // positive results are negated as in the stream variant.
            if(ret == 0 || ret == 1){
                return 1;
            }else if (ret < 0)
            {
                return ret;
            }
            else
            {
                // For example, native 2 is returned as -2. For the stream variant, native 1 would
                // become -1.
                return -1*ret;
            }
        }
        return -1;
    }

    public int CameraCtrlol(int iCtrlOrder,int iMediaType)
    {
        LogOut.d("CameraCtrlol PCamera: ", String.valueOf(PCamera));
        if(PCamera == 0){
            return -1;
        }
        // Both order and media type go to native unchanged.
        int iRet = CameraCtrlMediaStream(PCamera, iCtrlOrder, iMediaType);
        // Any negative native result is collapsed to -2, so the specific code is lost. -1 means no
        // camera.
        if (iRet < 0)
        {
            return -2;
        }
        // Zero and positive native results both become 1. For example, native 4 gives 1 and native
        // -7 gives -2.
        return 1;
    }

    public int Camera_PlayControl(int in_iCtrlCode, int in_dwCtrlParam)
    {
        if (PCamera != 0)
        {
            // The native value is returned unchanged. -1 is also used for no camera.
            return CameraPlayControl(PCamera, in_iCtrlCode, in_dwCtrlParam);
        }
        return -1;
    }

    public TSourceFrame GetNextVideoFrame(byte[] outdata)
    {
        if (PCamera != 0)
        {
            // After Clean, the holder passed here is null. outdata is handed to native as given,
            // with no length check.
            return GetNextVideoFrame(PCamera, outdata,tempVideoSourceFrame);
        }
        return null;
    }

    public TSourceFrame GetNextAudioFrame(byte[] outdata)
    {
        if (PCamera != 0)
        {
            // Audio frames go into tempAudioSourceFrame, separate from the video holder.
            return GetNextAudioFrame(PCamera, outdata,tempAudioSourceFrame);
        }
        return null;
    }

    public int GetVideoFrameLeft()
    {
        if ( PCamera != 0 )
        {
            // Returns 0, not a negative code, when no camera exists.
            return GetVideoFrameLeft(PCamera);
        }
        return 0;
    }




    public int CameraGetState()
    {
        if ( PCamera != 0 )
        {
            int state = CameraGetState(PCamera);
            return state;
        }
        // -201 means no camera.
        return -201;
    }

    public int CameraGetDisconnectCause()
    {
        if ( PCamera != 0 )
        {
            // The native cause code is returned unchanged. -1, with a log line, means no camera.
            return CameraGetDisconnectCause(PCamera);
        }
        LogOut.e("CameraGetDisconnectCause", "CameraGetDisconnectCause");
        return -1;
    }

    public int CameraGetPlayState() {
        if ( PCamera != 0 )
        {
            // The native play state is returned unchanged. -1 means no camera.
            return CameraGetPlayState(PCamera);
        }

        return -1;
    }

    public int CameraStartGetAlarmInfo()
    {
        if ( PCamera != 0 )
        {
            // Start, get and stop of alarm info each return -1 without a camera, with no native
            // call.
            return CameraStartGetAlarmInfo(PCamera);
        }
        return -1;
    }

    public int CameraStopGetAlarmInfo()
    {
        if ( PCamera != 0 )
        {
            return CameraStopGetAlarmInfo(PCamera);
        }
        return -1;
    }

    public TAlarmFrame CameraGetAlarmInfo()
    {
        if ( PCamera != 0 )
        {
            // The shared tempAlarmFrame goes to native on every call, so each result replaces the
            // previous one.
            return CameraGetAlarmInfo(PCamera,tempAlarmFrame);
        }
        return null;
    }

    public int Camera_Stop()
    {
        if ( PCamera != 0 )
        {
            // Only forwards to native. PCamera stays set, and PlayerSearchCore calls
            // Camera_Disconnect and DestroyCamera after this.
            return CameraStop(PCamera);
        }
        return -1;
    }

    public int Camera_Disconnect()
    {
        if ( PCamera != 0 )
        {
            // Does not clear PCamera either. Only DestroyCamera, TestDestroyCamera and
            // RTS_DestroyCamera reset it.
            return CameraDisconnect(PCamera);
        }
        return -1;
    }

    public int Camera_PtzControl(int in_iPtzCmd, int in_dwPtzData, int in_dwPtzExtParam1, int in_dwPtzExtParam2)
    {
        if ( PCamera != 0 )
        {
            // All four PTZ arguments go to native unchanged. -1 means no camera.
            return CameraPtzControl(PCamera, in_iPtzCmd, in_dwPtzData,in_dwPtzExtParam1, in_dwPtzExtParam2);
        }
        return -1;
    }

    public int Camera_SearchRecFile(Date_Time StartTime , Date_Time EndTime,int RecFiletype)
    {
        if ( PCamera != 0 )
        {
            // Returns the native list handle, or -1 without a camera. The handle is then passed to
            // Camera_SearchMoveFirst, Camera_GetNextRecFile and Camera_SearchRelease.
            return CameraSearchRecFile(PCamera, StartTime, EndTime,RecFiletype);
        }
        return -1;
    }

    public int Camera_SearchMoveFirst(int hQueryList)
    {
        if ( PCamera == 0 || hQueryList == 0) return -1;
        // Both handles must be nonzero. Otherwise -1 is returned and native is not called.
        return CameraSearchMoveFirst(PCamera, hQueryList);
    }

    public int Camera_SearchRelease(int hQueryList)
    {
        if ( PCamera == 0 || hQueryList == 0) return -1;
        // After this returns, the caller should not pass the same hQueryList again.
        // PlayerSearchCore resets its copy to -1 once it calls this.
        return CameraSearchRelease(PCamera, hQueryList);
    }

    /**
     * These three list calls take only the list handle and run even when no camera exists. A 0
     * handle is passed through unchecked.
     */
    public void Camera_ReleaseList(int hQueryList)
    {
        CameraReleaseList(hQueryList);
        return;
    }

    public void Camera_MoveFirst(int hQueryList)
    {
        CameraListMoveFirst(hQueryList);
        return;
    }

    public int Camera_QueryNodeNum(int hQueryList)
    {
        return CameraListQueryNodeNum(hQueryList);
    }

    public int Camera_QueryMp3FileList()
    {
        if ( PCamera == 0 )
        {
            return 0;
        }
        // Returns 0 without a camera. A 0 handle makes Camera_GetNextMp3FileInfo return null
        // without calling native.
        return CameraCallCustomFuncQueryMp3FileList(PCamera);
    }

    public TMp3FileInfo Camera_GetNextMp3FileInfo(int hQueryList)
    {
        if ( hQueryList == 0 ) return null;
        // The shared tMp3FileInfo goes to native on every call.
        return CameraListQueryNextNode(hQueryList,tMp3FileInfo);
    }

    /**
     * The MP3 wrappers return 1 when no camera exists. Camera_QueryMp3FileList returns 0 and the
     * upload start returns null in the same case.
     */
    public int Camera_DeleteMp3File( String sFileName )
    {
        if ( PCamera == 0 )
        {
            return 1;
        }
        return CameraCallCustomFuncDeleteMp3File(PCamera, sFileName);
    }

    public int Camera_StartPlayMp3File( String sFileName )
    {
        if ( PCamera == 0 )
        {
            return 1;
        }
        return CameraCallCustomFuncStartPlayMp3File(PCamera, sFileName);
    }

    public int Camera_StopPlayMp3File( String sFileName )
    {
        if ( PCamera == 0 )
        {
            return 1;
        }
        return CameraCallCustomFuncStopPlayMp3File( PCamera, sFileName);
    }

    public int Camera_Mp3File_CtrlVolume( String sFileName, int iVolumeSize )
    {
        if ( PCamera == 0 )
        {
            return 1;
        }
        return CameraCallCustomFuncCtrlVolume(PCamera, sFileName, iVolumeSize);
    }

    public TUpMp3Info Camera_Mp3File_StartUploadMp3File(String sFileName, int iFileSize,TUpMp3Info tUpMp3Info)
    {
        if ( PCamera == 0 )
        {
            return null;
        }
        // The caller supplies the TUpMp3Info holder, and native receives it as given.
        return CameraStartUploadMp3File(PCamera, sFileName, iFileSize,tUpMp3Info);
    }

    public int Camera_Mp3File_StopUploadMp3File( int iUploadId )
    {
        if ( PCamera == 0 )
        {
            return 1;
        }
        return CameraStopUploadMp3File(PCamera, iUploadId);
    }

    public int Camera_Mp3File_UploadFileData(int iUploadId, byte[] pDataBuf, int iDataLen)
    {
        if ( PCamera == 0 )
        {
            return 1;
        }
        // iDataLen is forwarded separately from the buffer and is not compared with
        // pDataBuf.length here.
        return CameraUploadFileData(PCamera, iUploadId, pDataBuf, iDataLen);
    }


    /***********************SFIxxx-文件操作协议接口*****************************/
    public  byte[] Client_SFIGetOpFileOrder(TFileOpOrder out_joObj , int in_iTimeout){
        // These three file-operation calls take neither client nor camera handle and run with no
        // check.
        return SFIGetOpFileOrder( out_joObj , in_iTimeout);
    }
    public  int Client_SFIReturnReadFileResp(int in_iResult, int in_iRequId,
                                             String in_sFileName, byte[] in_jbFileDataBuf,
                                             int in_iFileDataLen){
        // All five arguments go to native unchanged.
        return SFIReturnReadFileResp(  in_iResult,  in_iRequId,  in_sFileName,  in_jbFileDataBuf,  in_iFileDataLen);
    }

    public  int Client_SFIReturnWriteFileResp(int in_iResult, int in_iRequId, String in_sFileName){

        return SFIReturnWriteFileResp(in_iResult, in_iRequId, in_sFileName);
    }



    public int Client_AddFileFoldNode(int PMonClient, TFileListNode myFileListNode, String pNodeName)
    {
        if (hMonClient != 0)
        {
            // Folder nodes are added through CLTAddDevNode with fixed arguments: node type 0,
            // connect mode 1, vendor 1008, empty id and password, channel 0. Client_AddDevNode
            // uses the same 1 and 1008.
            String ret = CLTAddDevNode(hMonClient, myFileListNode, 0, pNodeName, 1, 1008, "", "", 0);
            // A non-null string from native is mapped to 1 and null to -1. The returned string
            // itself is not passed on.
            if (ret != null)
            {
                return 1;
            }
            else
            {
                return -1;
            }
        }
        return -1;
    }



    public String Client_AddDevNode(int PMonClient,TFileListNode myFileListNode,int NodeType , String pNodeName, String pDevId, String pDevPwd, int iChNo)
    {
        if (hMonClient != 0)
        {
            String ret = CLTAddDevNode(hMonClient, myFileListNode, NodeType, pNodeName, 1, 1008, pDevId, pDevPwd, iChNo);
            // Native's string is returned unchanged. null also means no client.
            return ret;
        }
        return null;
    }




    public String Client_AddDevNodeEx(int PMonClient,TFileListNode myFileListNode,int NodeType , String pNodeName,int iConnMode, int dwVendorId,String pDevId, String pDevUsername,String pDevPwd,int  iChNo,int streamtype)
    {
        if (hMonClient != 0)
        {
            // Unlike Client_AddDevNode, the caller chooses connect mode, vendor, user name and
            // stream type.
            String ret = CLTAddDevNodeEx(hMonClient, myFileListNode, NodeType, pNodeName, iConnMode, dwVendorId,pDevId,pDevUsername, pDevPwd, iChNo,streamtype);
            return ret;
        }
        return null;
    }

    public String Client_AddDevNodeExEx(int PMonClient,TFileListNode myFileListNode,int NodeType , String pNodeName,int iConnMode, int dwVendorId,String pDevId, String pAddress ,int devport, String pDevUsername,String pDevPwd,int  iChNo,int streamtype,int devicetype)
    {
        if (hMonClient != 0)
        {
            // Adds address, port and device type to the Ex parameters. Each one is forwarded
            // unchanged.
            String ret = CLTAddDevNodeExEx(hMonClient, myFileListNode, NodeType, pNodeName, iConnMode, dwVendorId,pDevId,pAddress ,devport, pDevUsername, pDevPwd, iChNo,streamtype,devicetype);
            return ret;
        }
        return null;
    }

    public int Client_ModifyUserPwd(int PMonClient, String UserID, String OldPassword, String NewPassword)
    {
        if (hMonClient != 0)
        {
            // Returns -1 without a client. Otherwise the native result is returned unchanged, so a
            // native -1 looks the same.
            int ret = CLTModifyUserPwd(hMonClient, UserID, OldPassword, NewPassword);
            return ret;
        }
        else
        {
            return -1;
        }
    }

    public int Client_ModifyNodeName(int PMonClient,TFileListNode myFileListNode, String pNodeName)
    {
        if (hMonClient != 0)
        {
            // Same pattern: -1 without a client, otherwise the native value.
            int ret = CLTModifyNodeName(hMonClient, myFileListNode, pNodeName);
            return ret;
        }
        else
        {
            return -1;
        }
    }

    public int Client_DelDevNode(int PMonClient,TFileListNode myFileListNode)
    {
        if (hMonClient != 0)
        {
            // The node object goes to native as given, and -1 means no client.
            int ret = CLTDelDevNode(hMonClient, myFileListNode);
            return ret;
        }
        else
        {
            return -1;
        }
    }

    public String Client_GetMessage(int PMonClient,int Messageid)
    {
        if (hMonClient != 0)
        {
            // Returns null without a client, as the node-adding wrappers do.
            String message = CLTGetMessage(hMonClient, Messageid);
            return message;
        }
        else
        {
            return null;
        }
    }

    public int Client_RequestSendSecurityCode(int PMonClient, String phoneNo)
    {
        if (hMonClient != 0)
        {
            // -1 without a client. Otherwise the native result is passed back.
            int ret = CLTRequestSendSecurityCode(hMonClient, phoneNo);
            return ret;
        }
        else
        {
            return -1;
        }
    }

    public int Client_RegisterBySecurityCode(int PMonClient, String pUserName, String pPassWord,String pSecurityCode, int dwCheckId,String pDeviceflag)
    {
        if (hMonClient != 0)
        {
            // All registration fields go to native unchanged, and -1 means no client.
            int ret = CLTRegisterBySecurityCode(hMonClient, pUserName,pPassWord, pSecurityCode, dwCheckId,pDeviceflag);
            return ret;
        }
        else
        {
            return -1;
        }
    }

    public TVideoFile Camera_GetNextRecFile(int hQueryList)
    {

        // null is returned both when the camera or list handle is 0 and when native reports the
        // end of the list. Callers cannot tell the two apart by the return value.
        if ( PCamera == 0 || hQueryList == 0)
        {
            LogOut.d("GetNextRecFile", "PCamera != 0 && hQueryList != 0");
            return null;
        }
        // PlayerSearchCore.GetNextRecFile hands this object straight to its own caller.
        TVideoFile tfile = CameraGetNextRecFile(PCamera, hQueryList,tempVideoFile);
        if (tfile != null)
        {
            LogOut.d("GetNextRecFile", "Camera_GetNextRecFile:"+tfile.toString());
        }
        else
        {
            LogOut.d("GetNextRecFile", "GetNextRecFile:结束");
        }

        return tfile;
    }

    public int Camera_StartTalk( int in_iEncodeType, int in_iSampleBit, int in_iSampleRate)
    {
        // Start talk, send voice data and stop talk each return -1 without a camera.
        if ( PCamera != 0 )
            return CameraStartTalk(PCamera, in_iEncodeType, in_iSampleBit, in_iSampleRate);
        return -1;
    }

    public int Camera_StopTalk()
    {
        if ( PCamera != 0 )
            return CameraStopTalk(PCamera);
        return -1;
    }

    public int Camera_SendVocData(byte[] in_pVocDataBuf, int in_iVocDataLen, int in_iTimeout)
    {
        if ( PCamera != 0 )
            return CameraSendVocData(PCamera, in_pVocDataBuf, in_iVocDataLen, in_iTimeout);
        return -1;
    }

    /**
     * Uses the client handle passed in, not the static one. PCamera is reset to 0 after the native
     * call whatever it returned. -102 means either handle was 0.
     */
    public int DestroyCamera(int PMonClient)
    {
        if (PCamera != 0 && PMonClient!= 0)
        {
            DestroyCamera(PMonClient, PCamera);
            PCamera = 0;
            return 0;
        }
        return -102;
    }
    public int TestDestroyCamera(int PMonClient)
    {
        if (PCamera != 0 && PMonClient!= 0)
        {
            // Same guards and handle reset as DestroyCamera, but this calls the TestDestroyCamera
            // native.
            TestDestroyCamera(PMonClient, PCamera);
            PCamera = 0;
            return 0;
        }
        return -102;
    }

    /*****************************************************************************************************
     * 函数说明：设置摄像机当前的播放时刻
     *****************************************************************************************************/
    public int Stream_CameraPlayTimeFile( TRecFileInfo tFileInfo,TDateTime tPlayBeginTime,TDateTime tPlayEndTime,int iPlayType)
    {
        // The playback and download wrappers report a missing camera as -111, the same code the
        // client wrappers use for a missing client.
        if ( PCamera == 0 )
            return -111;
        return CameraPlayTimeFile(PCamera, tFileInfo, tPlayBeginTime,tPlayEndTime,iPlayType);
    }

    public int Stream_CameraRecFileStartDown( String sFileName, int IfCtrlTime, TDateTime tPlayBeginTime, TDateTime tPlayEndTime )
    {
        if ( PCamera == 0 )
            return -111;
        // IfCtrlTime and both times go to native unchanged.
        return CameraRecFileStartDown( PCamera, sFileName, IfCtrlTime, tPlayBeginTime, tPlayEndTime );
    }

    public int Stream_CameraRecFileStopDown( int iDownloadId )
    {
        if ( PCamera == 0 )
            return -111;
        // The download id is forwarded unchecked. -111 means no camera.
        return CameraRecFileStopDown( PCamera, iDownloadId );
    }

    public int Stream_CameraRecFileQueryState( int iDownloadId )
    {
        if ( PCamera == 0 )
            return -111;
        return CameraRecFileQueryState( PCamera, iDownloadId );
    }

    public int Stream_CameraRecFileGetPercent( int iDownloadId )
    {
        if ( PCamera == 0 )
            return -111;
        return CameraRecFileGetPercent( PCamera, iDownloadId );
    }

    /**
     * Returns null when no camera exists. The other download wrappers return -111 in that case.
     */
    public byte[]  Stream_CameraRecFileGetFrame( int iDownloadId, int iTimeout, TMediaFrameInfo tFrameInfo )
    {
        if ( PCamera == 0 )
            return null;
        return CameraRecFileGetFrame( PCamera, iDownloadId, iTimeout, tFrameInfo );
    }

    public int EMPDevEmpower(int PMonClient, String pDevId, String pPopIdTable, String pAccepterUserIdTable)
    {
        if (hMonClient != 0)
        {
            // Returns -1 without a client. Otherwise the native result is returned unchanged.
            return CLTEMPDevEmpower(hMonClient, pDevId, pPopIdTable, pAccepterUserIdTable);
        }
        else
        {
            return  -1;
        }
    }

    public int CancelDevEmpower(int PMonClient, String pDevId, String pAccepterUserIdTable)
    {
        if (hMonClient != 0)
        {
            // Same pattern: -1 without a client, otherwise the native value.
            return CLTCancelDevEmpower(hMonClient, pDevId, pAccepterUserIdTable);
        }
        else
        {
            return  -1;
        }
    }

    public int QueryDevAccepterUserList(int PMonClient, String pDevId)
    {
        if (hMonClient != 0)
        {
            // Returns the native result unchanged, or -1 without a client.
            return CLTQueryDevAccepterUserList(hMonClient, pDevId);
        }
        else
        {
            return  -1;
        }
    }

    /**
     * There is no client check here. The native call takes only the index and the reusable object.
     */
    public TAccepterUser GetAccepterUserByIndex(int index)
    {
        return CLTGetAccepterUserByIndex(index,tempAccepterUser);
    }

    public int ReleaseDevAccepterUserList()
    {
        // No client check. Native is called even when hMonClient is 0.
        return CLTReleaseDevAccepterUserList();
    }

    public String QueryDevEmpowerUserId(int PMonClient, String pDevId)
    {
        if (hMonClient != 0)
        {
            // Returns null without a client. Otherwise the native string is returned.
            return CLTQueryDevEmpowerUserId(hMonClient, pDevId);
        }
        else
        {
            return  null;
        }
    }

    public int CoordinateSetDevCoor(int PMonClient, String pDevId, int iLongitude, int iLatitude)
    {
        if (hMonClient != 0)
        {
            // Longitude and latitude are forwarded as the ints given, with no range check here.
            return CLTCoordinateSetDevCoor(hMonClient, pDevId, iLongitude, iLatitude);
        }
        else
        {
            return  -1;
        }
    }

    public int CoordinateDelDevCoor(int PMonClient, String pDevId)
    {
        if (hMonClient != 0)
        {
            return CLTCoordinateDelDevCoor(hMonClient, pDevId);
        }
        else
        {
            return  -1;
        }
    }

    public int ARMSetAlarm(int PMonClient, String pDevId, String pAlarmTypeTable)
    {
        if (hMonClient != 0)
        {
            // The alarm-type table string is passed through unchanged. -1 means no client.
            return CLTARMSetAlarm(hMonClient, pDevId, pAlarmTypeTable);
        }
        else
        {
            return  -1;
        }
    }

    public int ARMSetAlarmEx(int PMonClient, String pDevId, String pAlarmTypeTable,String sToken)
    {
        if (hMonClient != 0)
        {
            // Same as ARMSetAlarm, plus the token string.
            return CLTARMSetAlarmEx(hMonClient, pDevId, pAlarmTypeTable,sToken);
        }
        else
        {
            return  -1;
        }
    }


    public int ARMCancelAlarm(int PMonClient, String pDevId)
    {
        if (hMonClient != 0)
        {
            return CLTARMCancelAlarm(hMonClient, pDevId);
        }
        else
        {
            return  -1;
        }
    }

    public int ARMSetNotifyParam(int PMonClient, String pDevId, int iNotifyType, String pNotifyParam)
    {
        if (hMonClient != 0)
        {
            // Notify type and parameter string go to native unchanged.
            return CLTARMSetNotifyParam(hMonClient, pDevId, iNotifyType, pNotifyParam);
        }
        else
        {
            return  -1;
        }
    }
    public int CancelNotifyParam(int PMonClient, String pDevId, int iNotifyType, String pNotifyParam)
    {
        if (hMonClient != 0)
        {
            // The Java name drops the ARM prefix, but the native called is
            // CLTARMCancelNotifyParam.
            return CLTARMCancelNotifyParam(hMonClient, pDevId, iNotifyType, pNotifyParam);
        }
        else
        {
            return  -1;
        }
    }

    public TAlarmSetInfor Client_QueryArmInfo(int PMonClient, String pDevId)
    {
        if (hMonClient != 0)
        {
            // A new TAlarmSetInfor goes to native on each call.
            return CLTARMArmQueryArmInfo(hMonClient, pDevId,new TAlarmSetInfor());
        }
        else
        {
            return  null;
        }
    }
    public int Client_ARMSetAlarmAction(int PMonClient, String pDevId, int iActionType, int iStopType,
                                        int iPhotoSpaceTime, int iActionTotalTime, int iPtzCruiseId)
    {
        if (hMonClient != 0)
        {
            // All five action values go to native unchanged. -1 means no client.
            return CLTARMSetAlarmAction(hMonClient, pDevId,
                    iActionType, iStopType,iPhotoSpaceTime, iActionTotalTime, iPtzCruiseId);
        }
        else
        {
            return  -1;
        }
    }
    public int Client_ARMCancelAlarmAction(int PMonClient, String pDevId,int iActionType)
    {
        if (hMonClient != 0)
        {
            return CLTARMCancelAlarmAction(hMonClient,  pDevId,
                    iActionType);
        }
        else
        {
            return  -1;
        }
    }



    /**
     * This method checks and uses the PMonClient passed in, not the static hMonClient, so the
     * caller must pass the handle returned by CreateClient. It returns -100 for a 0 handle, -101
     * for any negative native result, and the native value otherwise.
     */
    public int Client_GetPushMsg(int PMonClient,int iTimeout)
    {

        if (PMonClient == 0)
        {
            LogOut.e("Client_GetPushMsg","NewAllStreamParser Client_GetPushMsg PMonClient<=0."+PMonClient);
            return -100;
        }
        // The timeout is forwarded unchecked. For example, native -5 becomes -101, and 0 or 7 pass
        // through.
        int iRet = CLTGetPushMsg(PMonClient, iTimeout);
        if (iRet < 0)
        {
            return -101;
        }
        return iRet;
    }

    /**
     * The hMonClient test only gates the call. The native reader takes no client handle.
     */
    public TAlarmPushInfor Client_GetPushAlarmInfo(int PMonClient)
    {
        if (hMonClient != 0)
        {
            return CLTGetPushAlarmInfo(tempAlarmPushInfor);
        }
        else
        {
            return  null;
        }
    }

    public TFileListNode Client_GetModifyNode(int PMonClient)
    {
        if (hMonClient != 0)
        {
            // A new TFileListNode per call. The hMonClient test only gates the call, because the
            // native takes no client handle.
            return CLTGetModifyNode(new TFileListNode());
        }
        else
        {
            return  null;
        }
    }

    /*****************************************************************************************************
     * 函数说明：忘记密码
     *****************************************************************************************************/
    public int Client_ForgetPwd(int PMonClient, String in_pUserId)
    {
        if (hMonClient != 0)
        {
            // Returns -1 without a client. Otherwise the native result is returned unchanged.
            return CLTForgetPwd(hMonClient,in_pUserId);
        }
        else
        {
            return  -1;
        }
    }
    /*****************************************************************************************************
     * 函数说明：用户全局权限验证
     *****************************************************************************************************/
    public int Client_CheckGlobalPop(int PMonClient, int iPopId)
    {
        if (hMonClient != 0)
        {
            // Calls the int permission-id form of CLTCheckGlobalPop.
            return CLTCheckGlobalPop(hMonClient,iPopId);
        }
        else
        {
            return  -1;
        }
    }
    /*****************************************************************************************************
     * 函数说明：设备用户权限验证
     *****************************************************************************************************/
    public int Client_CheckDevPop(int PMonClient, TFileListNode tmpFileListNode, int iPopId)
    {
        if (hMonClient != 0)
        {
            // Calls the int permission-id form of CLTCheckDevPop.
            return CLTCheckDevPop(hMonClient,tmpFileListNode,iPopId);
        }
        else
        {
            return  -1;
        }
    }


    /*****************************************************************************************************
     * 函数说明： 新增用户-新注册不需要激活
     *****************************************************************************************************/
    public int Client_RegisterAccountByNoActive(int PMonClient,
                                                String in_pClientId,
                                                int        in_iClientType,
                                                String in_pUserId,
                                                String in_pUserPwd,
                                                String in_pFindPwdEmail,
                                                String in_pUserName,
                                                String in_pLinkTelno)
    {
        if (hMonClient != 0)
        {
            // Every registration field goes to native unchanged, and -1 means no client.
            return CLTRegisterAccountByNoActive(hMonClient,in_pClientId
                    ,in_iClientType,in_pUserId,in_pUserPwd,in_pFindPwdEmail,in_pUserName,in_pLinkTelno);
        }
        else
        {
            return  -1;
        }
    }

    //带身份证号的注册
    public int Client_RegisterAccountByNoActiveV2(int PMonClient,
                                                  String in_pClientId,
                                                  int in_iClientType,
                                                  String in_pUserId,
                                                  String in_pUserPwd,
                                                  String in_pFindPwdEmail,
                                                  String in_pUserName,
                                                  String in_pLinkTelno,
                                                  String in_pIdentityCard)
    {
        if (hMonClient != 0)
        {
            // Same as the version above, plus the identity card string.
            return CLTRegisterAccountByNoActiveV2(hMonClient,in_pClientId,in_iClientType,in_pUserId,
                    in_pUserPwd,in_pFindPwdEmail,in_pUserName,in_pLinkTelno,in_pIdentityCard);
        }
        else
        {
            return  -1;
        }
    }

    /*****************************************************************************************************
     * 函数说明：查询当前注册邮箱
     *****************************************************************************************************/
    public String Client_QueryRegEmail(int PMonClient, String in_pUserId)
    {
        if (hMonClient != 0)
        {
            return CLTQueryRegEmail(hMonClient,in_pUserId);
        }
        else
        {
            // Returns an empty string without a client, like GetLastError, where most string
            // wrappers return null.
            return  "";
        }
    }
    /*****************************************************************************************************
     * 函数说明：发送重置密码的邮件
     *****************************************************************************************************/
    public int Client_SendResetPasswordEmail(int PMonClient, String in_pUserId)
    {
        if (hMonClient != 0)
        {
            // Returns -1 without a client. Otherwise the native result is returned unchanged.
            return CLTSendResetPasswordEmail(hMonClient,in_pUserId);
        }
        else
        {
            return  -1;
        }
    }

    /**
     * Blocks the calling thread while polling. waittime is split into 2 s polls, with at least one
     * poll. The first poll that finds a positive count returns it; otherwise one last table query
     * is returned as is, which may be 0 or negative. This search does not need hMonClient.
     */
    public int Client_StartSearchDev( int waittime )
    {
        int ret = 0;
        // For example, waittime 7 gives 3 polls, about 6 s. A waittime of 0, 1 or a negative value
        // still gives one 2 s poll.
        int needindex = waittime/2;
        // For example, waittime 3 gives 3/2 = 1 poll, and waittime 10 gives 5 polls, about 10 s.
        if ( needindex <=0 )
        {
            needindex = 1;
        }
        // This variant calls CLTStartSearchDev, which takes no client handle.
        PSearchClient = CLTStartSearchDev();
        LogOut.i("CLTStartSearchDev","CLTStartSearchDev :" + PSearchClient) ;
        // Any nonzero handle counts as started here, even a negative one.
        if (PSearchClient!= 0)
        {
            for (int i = 0; i< needindex; i++)
            {
                try
                {
                    // The sleep comes before each query, so even a device that answers at once is
                    // reported only after 2 s.
                    Thread.sleep(2000);
                    ret = CLTGetSearchDevTable(PSearchClient);
                    if (ret>0)
                    {
                        return ret;
                    }

                }
                catch (Exception ex)
                {
                    // If a sleep is interrupted, that pass skips its query and the loop goes on to
                    // the next pass.
                    ex.printStackTrace();
                }
            }
            // This final query is reached only after every poll returned 0 or less. Its value is
            // passed back unchanged.
            return CLTGetSearchDevTable(PSearchClient);
        }

        // -1 means CLTStartSearchDev returned 0.
        return -1;
    }

    /**
     * Blocks for at most 8 polls of 2 s, about 16 s, and returns the first positive device count.
     * It returns -2 when there is no client and -1 when the native search did not start.
     */
    public int Client_StartSearchDevEx()
    {
        int ret = 0;
        int index = 0;
        if (hMonClient ==0)
        {
            return -2;
        }
        // Calls the client-bound CLTStartSearchDevEx, unlike the timed variant above.
        PSearchClient = CLTStartSearchDevEx(hMonClient);
        // A handle counts as started here only when it is positive.
        if (PSearchClient > 0)
        {
            // The 8 passes are fixed, with no caller parameter. For example, if the third poll
            // returns 3, the method returns 3 after about 6 s.
            for (index = 0; index< 8; index++)
            {
                try
                {
                    Thread.sleep(2000);
                    ret = CLTGetSearchDevTable(PSearchClient);
                    if (ret>0)
                    {
                        return ret;
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            return CLTGetSearchDevTable(PSearchClient);
        }

        // -1 means the search handle was 0 or negative.
        return -1;
    }

    /**
     * Non-blocking variant. It only starts the search, and the caller then polls
     * Client_GetSearchDevTable. Here any nonzero handle counts as started, whereas
     * Client_StartSearchDevEx requires a positive one.
     */
    public int Client_StartSearchDev()
    {
        if (hMonClient == 0)
        {
            return -2;
        }
        PSearchClient = CLTStartSearchDevEx(hMonClient);
        if (PSearchClient == 0)
        {
            return  -1;
        }
        return 1;
    }

    public int Client_GetSearchDevTable()
    {
        if (PSearchClient != 0)
        {
            // Does not block. It returns the table query result for whichever search PSearchClient
            // last recorded.
            return CLTGetSearchDevTable(PSearchClient);
        }
        return  -1;
    }

    public TSearchDev Client_SearchDevByIndex(int index)
    {
        // Does not check PSearchClient. The index goes to native with the shared tempSearchDev.
        return CLTSearchDevByIndex(index,tempSearchDev);
    }

    public int Client_StopSearchDev()
    {
        if (PSearchClient != 0)
        {
            // PSearchClient keeps its value afterwards, so Client_GetSearchDevTable still calls
            // native with it.
            return CLTStopSearchDev(PSearchClient);
        }
        return  -1;
    }
    /*****************************************************************************************************
     * 函数说明：修改设备IP地址
     *****************************************************************************************************/
    public int Client_ModifyDevIpaddr( int in_dwVendorId, String in_pDevId, String in_pAdapterMac,
                                       String in_pOldIpaddr,String in_pNewIpaddr,
                                       String in_pNewNetmask,String in_pNewGateway)
    {
        // The IP, DHCP, password and name setters below take a vendor id and adapter MAC instead
        // of a client or camera handle, and have no Java-side check.
        return CLTModifyDevIpaddr(in_dwVendorId,in_pDevId,in_pAdapterMac,
                in_pOldIpaddr,in_pNewIpaddr,in_pNewNetmask,in_pNewGateway);
    }
// 设备开启dhcp
    public int Client_EnableDevDhcp(int in_dwVendorId, String in_pDevId,
                                    String in_pAdapterMac,String in_pAdapterName,
                                    int in_bEnable)
    {
        // in_bEnable is an int and goes to native as given.
        return CLTEnableDevDhcp(in_dwVendorId,in_pDevId,in_pAdapterMac,in_pAdapterName,in_bEnable);
    }
// 修改密码
    public int Client_ModifyDevPwd(int in_dwVendorId, String in_pDevId,
                                   String in_pAdapterMac,String in_pOldPwd,
                                   String in_pNewPwd)
    {
        return CLTModifyDevPwd(in_dwVendorId,in_pDevId,in_pAdapterMac,in_pOldPwd,in_pNewPwd);
    }
//	设置设备名称
    public int Client_ModifyDevName(int in_dwVendorId, String in_pDevId,
                                    String in_pAdapterMac,String in_pDevName )
    {
        return CLTModifyDevName(in_dwVendorId,in_pDevId,in_pAdapterMac,in_pDevName);
    }

    public int Client_GetQueryMnVendor(int PMonClient)
    {
        // hMonClient is passed even when it is 0. There is no no-client code here.
        return CLTGetQueryMnVendor(hMonClient);
    }

    public TVendor Client_GetMnVendor(int index)
    {
        // The shared tempVendor goes to native for each index.
        return CLTGetMnVendor(index,tempVendor);
    }

    public TDevNodeInfor  Client_QueryDevNodeInfo(int PMonClient,TFileListNode FileListNodeobj)
    {
        if (hMonClient != 0)
        {
            // A new TDevNodeInfor goes to native on each call.
            return CLTQueryDevNodeInfo(hMonClient,FileListNodeobj,new TDevNodeInfor());

        }
        else
        {
            return  null;
        }
    }

    public int Client_ModifyDevNodeInfo(int PMonClient,TFileListNode FileListNodeobj,TDevNodeInfor DevNodeInforobj)
    {
        if (hMonClient != 0)
        {
            // The caller's node info object is forwarded. -1 means no client.
            return CLTModifyDevNodeInfo(hMonClient,FileListNodeobj,DevNodeInforobj);
        }
        else
        {
            return  -1;
        }
    }

    public int Client_ModifyDevPwd(int PMonClient,String pDevId, String pDevOldPwd, String pDevNewPwd)
    {
        if (hMonClient != 0)
        {
           // This overload differs from the vendor-id Client_ModifyDevPwd in argument count, four
           // against five, and it calls the client-handle native form.
           return CLTModifyDevPwd(hMonClient,pDevId,pDevOldPwd,pDevNewPwd);
        }
        return -1;
    }

    public int Client_AddP2pCloudDev(int PMonClient,TFileListNode tmpFileListNode, String pNodeName,String pDevId, String pDevUsername, String pDevPwd, int iChNo,int streamtype)
    {
        // The add and modify wrappers for cloud and direct devices, from here through
        // Client_ModifyP2pCloudCamera, forward every argument unchanged and return -1 without a
        // client.
        if (hMonClient != 0)
        {
           return CLTAddP2pCloudDev(hMonClient, tmpFileListNode,  pNodeName, pDevId,  pDevUsername,  pDevPwd,  iChNo,streamtype);
        }
        return -1;
    }

    public int Client_AddP2pCloudCamera(int PMonClient,TFileListNode tmpFileListNode,String pNodeName, String pDevId, String pDevUsername,String pDevPwd, int iChNo, int streamtype)
    {
        if (hMonClient != 0)
        {
            return CLTAddP2pCloudCamera(hMonClient, tmpFileListNode,  pNodeName, pDevId,  pDevUsername,  pDevPwd,  iChNo,streamtype);
        }
        return -1;
    }

    public int Client_AddDirectDev(int PMonClient,TFileListNode tmpFileListNode,String pNodeName, int dwVendorId,String pAddress,int devport,String pDevUser, String pDevPwd, int iChNo,int streamtype)
    {
        if (hMonClient != 0)
        {
            return CLTAddDirectDev(hMonClient,tmpFileListNode, pNodeName,dwVendorId, pAddress, devport, pDevUser,pDevPwd, iChNo,streamtype);
        }
        return -1;
    }

    public int Client_AddDirectCamera(int PMonClient,TFileListNode tmpFileListNode, String pNodeName, int dwVendorId,
                                      String pAddress,int devport,String pDevUser, String pDevPwd, int iChNo,int streamtype)
    {
        if (hMonClient != 0)
        {
            return CLTAddDirectCamera(hMonClient,tmpFileListNode, pNodeName,dwVendorId, pAddress, devport, pDevUser,pDevPwd, iChNo,streamtype);
        }
        return -1;
    }
    public int Client_ModifyDirectCamera(int PMonClient,TFileListNode tmpFileListNode, String pNodeName, int dwVendorId,
                                         String pAddress,int devport,String pDevUser, String pDevPwd,
                                         int iChNo,int in_bIfModStreamNo,int streamtype)
    {
        if (hMonClient != 0)
        {
            // in_bIfModStreamNo is an int flag passed through unchanged.
            return CLTModifyDirectCamera(hMonClient, tmpFileListNode, pNodeName, dwVendorId, pAddress, devport, pDevUser, pDevPwd, iChNo, in_bIfModStreamNo,streamtype);
        }
        return -1;
    }


    public int Client_ModifyDirectDev(int PMonClient,TFileListNode tmpFileListNode,String pNodeName, int dwVendorId,String pAddress,int devport,String pDevUser, String pDevPwd, int in_bIfModStreamNo,int streamtype)
    {
        if (hMonClient != 0)
        {
            return CLTModifyDirectDev(hMonClient,tmpFileListNode, pNodeName,dwVendorId, pAddress, devport, pDevUser,pDevPwd,in_bIfModStreamNo,streamtype);
        }
        return -1;
    }

    public int Client_ModifyP2pCloudDev(int PMonClient,TFileListNode tmpFileListNode, String pNodeName,String pDevId, String pDevUsername,String pDevPwd, int in_bIfModStreamNo,int streamtype)
    {
        if (hMonClient != 0)
        {
            return CLTModifyP2pCloudDev(hMonClient, tmpFileListNode,  pNodeName, pDevId,  pDevUsername,  pDevPwd,in_bIfModStreamNo,streamtype);
        }
        return -1;
    }

    public int Client_ModifyP2pCloudCamera(int PMonClient,TFileListNode tmpFileListNode, String pNodeName,String pDevId, String pDevUsername,String pDevPwd, int iChNo, int in_bIfModStreamNo,int streamtype)
    {
        if (hMonClient != 0)
        {
            return CLTModifyP2pCloudCamera(hMonClient, tmpFileListNode,  pNodeName, pDevId,  pDevUsername,  pDevPwd,iChNo,in_bIfModStreamNo,streamtype);
        }
        return -1;
    }

    public TDevIpInfo CameraGetIpConfig()
    {
        if (PCamera != 0)
        {
            LogOut.d("CameraGetIpConfig", "开始获取设备Ip地址");
            // A new TDevIpInfo goes to native on each call. null means no camera.
            return CameraGetIpConfig(PCamera,new TDevIpInfo());
        }
        else
        {
            LogOut.e("CameraGetIpConfig", "未创建摄像机ID");
            return  null;
        }
    }

    public int CameraSetIpConfig(TDevIpInfo tempTDevIpInfo)
    {
        if (PCamera != 0)
        {
            LogOut.d("CameraSetIpConfig", "开始设置设备Ip地址");
            // Returns 0 without a camera. The other config setters below do the same.
            return CameraSetIpConfig(PCamera,tempTDevIpInfo);
        }
        else
        {
            LogOut.e("CameraSetIpConfig", "未创建摄像机ID");
            return 0;
        }
    }

    public TDateTime CameraGetDevTime()
    {
        if (PCamera != 0)
        {
            LogOut.d("CameraGetIpConfig", "开始获取设备时间");
            // A new TDateTime goes to native on each call.
            return CameraGetDevTime(PCamera,new TDateTime());
        }
        else
        {
            LogOut.e("CameraGetIpConfig", "未创建摄像机ID");
            return  null;
        }
    }

    public int CameraSetDevTime(TDateTime tDateTime)
    {
        if (PCamera != 0)
        {
            return CameraSetDevTime(PCamera,tDateTime);
        }
        else
        {
            LogOut.e("CameraSetDevTime", "未创建摄像机ID");
            return 0;
        }
    }

    public TDevStorageInfo CameraGetDevStorage()
    {
        if (PCamera != 0)
        {
            LogOut.d("TDevStorageInfo", "开始获取设备储存");
            // A new TDevStorageInfo goes to native on each call. null means no camera.
            return CameraGetDevStorage(PCamera,new TDevStorageInfo());
        }
        else
        {
            LogOut.e("TDevStorageInfo", "未创建摄像机ID");
            return  null;
        }
    }

    public int CameraFormateStorage(int iSerialNo)
    {
        if (PCamera != 0)
        {
            LogOut.d("CameraFormateStorage", "开始格式化设备");
            // iSerialNo goes to native unchanged. 0 means no camera.
            return CameraFormateStorage(PCamera,iSerialNo);
        }
        else
        {
            LogOut.e("CameraFormateStorage", "未创建摄像机ID");
            return 0;
        }
    }

    public TDevCodeInfo CameraGetDevCode(int iChNo)
    {
        if (PCamera != 0)
        {
            // iChNo is passed to native as given, while the log prints iChNo+1. Channel 0
            // therefore appears as 1 in the log.
            LogOut.d("CameraGetDevCode", "开始获取设备第"+(iChNo+1)+"通道的编码信息");
            return CameraGetDevCode(PCamera,iChNo,new TDevCodeInfo());
        }
        else
        {
            LogOut.e("CameraGetDevCode", "未创建摄像机ID");
            return  null;
        }
    }

    public TDevWifiInfor CameraGetWIFIConfig()
    {
        if (PCamera != 0)
        {
            // The shared tempDevWifiInfor goes to native on every call.
            return CameraGetWIFIConfig(PCamera,tempDevWifiInfor);
        }
        return null;
    }

    public int CameraSetWIFIConfig(TDevWifiInfor DevWifiInforobj)
    {
        if (PCamera != 0)
        {
            // The caller's object is forwarded. 0 means no camera.
            return CameraSetWIFIConfig(PCamera,DevWifiInforobj);
        }
        return 0;
    }

    public TWifiApInfor CLTGetWifiApInfo(int index)
    {
        // This public method shares its name with the private native. The one-argument form
        // supplies tempTWifiApInfor and has no camera check.
        return CLTGetWifiApInfo(index,tempTWifiApInfor);
    }

    public int CameraSearchWifiAp()
    {
        if (PCamera != 0)
        {
            // Returns 0 without a camera. Otherwise the native result is returned unchanged.
            return CameraSearchWifiAp(PCamera);
        }
        return 0;
    }

    public int CameraSetDevPassword(String userName,String in_pOldPwd,String in_pNewPwd)
    {
        if (PCamera != 0)
        {
            // All three strings go to native unchanged. 0 means no camera.
            return CameraSetDevPassword(PCamera,userName, in_pOldPwd, in_pNewPwd);
        }
        return 0;
    }

    /*****************************************************************************************************
     * 函数说明：查询报警信息
     *****************************************************************************************************/
    public int Client_AlarmRecordQuery(int PMonClient, String in_pQueryDevId,int in_iQueryAlarmEvent,
                                       Date_Time Starttimeobj,
                                       Date_Time Endtimeobj)
    {
        if (hMonClient != 0)
        {
            // Both time objects go to native unchanged.
            return CLTAlarmRecordQuery(hMonClient,in_pQueryDevId,in_iQueryAlarmEvent,Starttimeobj,Endtimeobj);
        }
        // Without a client both alarm-record queries return 0. Release, delete and delete-all
        // return -1.
        return 0;
    }

    public int Client_AlarmRecordQueryAll(int PMonClient, String in_pQueryDevId)
    {
        if (hMonClient != 0)
        {
            return CLTAlarmRecordQueryAll(hMonClient,in_pQueryDevId);
        }
        return 0;
    }

    public int Client_AlarmRecordRelease(int PMonClient, int pAlarmRecord)
    {
        if (hMonClient != 0)
        {
            return CLTAlarmRecordRelease(hMonClient,pAlarmRecord);
        }
        return -1;
    }

    public TAlarmPushInfor Client_AlarmRecordGetNext(int PMonClient, int pAlarmRecord)
    {
        if (hMonClient != 0)
        {
            // The shared tempAlarmPushInfor_Record goes to native on every call, and null means no
            // client.
            return CLTAlarmRecordGetNext(hMonClient,pAlarmRecord,tempAlarmPushInfor_Record);
        }
        return  null;
    }

    public int Client_AlarmRecordDelete(int PMonClient, String in_pAlarmRecordId)
    {
        if (hMonClient != 0)
        {
            return CLTAlarmRecordDelete(hMonClient,in_pAlarmRecordId);
        }
        return -1;
    }

    public int Client_AlarmRecordDeleteAll(int PMonClient, int iDelMode,String in_pDevId)
    {
        if (hMonClient != 0)
        {
            // iDelMode and the device id go to native unchanged.
            return CLTAlarmRecordDeleteAll(hMonClient,iDelMode,in_pDevId);
        }
        return -1;
    }

    /*****************************************************************************************************
     * 函数说明：报警消息通知接口
     *****************************************************************************************************/
    public int Client_GetClientAlarmNotifyParam()
    {
        if (hMonClient != 0)
        {
            // Both notify-parameter calls return -1 without a client.
            return CLTGetClientAlarmNotifyParam(hMonClient);
        }
        return -1;
    }

    public int Client_SetClientAlarmNotifyParam(int iIfMsgNotify)
    {
        if (hMonClient != 0)
        {
            return CLTSetClientAlarmNotifyParam(hMonClient,iIfMsgNotify);
        }
        return -1;
    }


    /*****************************************************************************************************
     * 函数说明：设备组功能
     *****************************************************************************************************/
    public int Client_DevGroupAddDevGroup(int PMonClient, String in_pDevGroupId,String in_pAuthPwd)
    {
        if (hMonClient != 0)
        {
            // The device-group add, delete and list-query calls return -1 without a client.
            return CLTDevGroupAddDevGroup(hMonClient,in_pDevGroupId,in_pAuthPwd);
        }
        return -1;
    }

    public int Client_DevGroupDelDevGroup(int PMonClient, String in_pDevGroupId)
    {
        if (hMonClient != 0)
        {
            return CLTDevGroupDelDevGroup(hMonClient,in_pDevGroupId);
        }
        return -1;
    }

    public int Client_DevGroupQueryDevGroupList(int PMonClient)
    {
        if (hMonClient != 0)
        {
            return CLTDevGroupQueryDevGroupList(hMonClient);
        }
        return -1;
    }

    public int Client_DevGroupListRelease(int pDevGroupList)
    {
        // These three list calls take only the list handle and run without any client check.
        return CLTDevGroupListRelease(pDevGroupList);
    }

    public TGroupInfor Client_DevGroupListGetNextData(int pDevGroupList)
    {
        // The shared tempGroupInfor goes to native on every call.
        return CLTDevGroupListGetNextData(pDevGroupList,tempGroupInfor);
    }

    public int Client_DevGroupListGetFirsNodetPos(int pDevGroupList)
    {
        return CLTDevGroupListGetFirsNodetPos(pDevGroupList);
    }

    /**
     * The bind-login and add-limit wrappers use -9 for a missing client.
     */
    public  int Client_CLTGetBindLoginUser(int PMonClient)
    {
        if(hMonClient == 0)
        {
            return -9;
        }
        // The bind and add-limit wrappers share this -9 code for a missing client.
        return CLTGetBindLoginUser(hMonClient);
    }

    public  int Client_CLTSetBindLoginUser(int PMonClient,int bIfBindLogin)
    {
        if(hMonClient == 0)
        {
            return -9;
        }
        return CLTSetBindLoginUser(hMonClient,bIfBindLogin);
    }

    public  int Client_CLTGetDevLimitAddPop(int PMonClient,String sDevId)
    {
        if(hMonClient == 0)
        {
            return -9;
        }
        return CLTGetDevLimitAddPop(hMonClient,sDevId);
    }

    public  int Client_CLTSetDevLimitAddPop(int PMonClient,String sDevId,int iIfLimitAddPop)
    {
        if(hMonClient == 0)
        {
            return -9;
        }
        return CLTSetDevLimitAddPop(hMonClient,sDevId,iIfLimitAddPop);
    }

    public int Camera_RequForceIFrame()
    {
        if(PCamera == 0)
        {
            return -9;
        }
        // -9 means no camera here, matching the code the wrappers just above use for no client.
        return CameraRequForceIFrame(PCamera);
    }


    ///--创建客户端实例,成功返回客户端实例标识，失败返回0
    public synchronized int RTS_CreateClient(String sServerAddr, int iServerPort)
    {
        // Idempotent: an existing client is returned instead of creating a second one. Unlike
        // CreateClient, this path does not pass iDevListSaveMode and does not start
        // LocalModeThread.
        if (hMonClient != 0)
        {
            return hMonClient;
        }
        // A null address or port 0 returns 0 without calling native, which is the same value as a
        // failed creation.
        if (sServerAddr == null || iServerPort == 0)
        {
            return  0;
        }
        // Calls RTSCreateClient, which takes no save-mode argument.
        hMonClient = RTSCreateClient(sServerAddr, iServerPort);
        if (hMonClient == 0)
        {
            LogOut.e("NewAllStreamParser", "RTS_CreateClient CLTCreateClient fail.");
        }
        else
        {
            LogOut.i("NewAllStreamParser", "RTS_CreateClient success, hMonClient is: " + hMonClient);
            //设置厂商标识、用户自定义标识
            CLTSetVendorClientFlag(hMonClient, sDevVendorFlag, sClientCustomFlag);
            // saveModeisRun is set here as in CreateClient, but no LocalModeThread is started on
            // this path.
            saveModeisRun = true;
        }
        return hMonClient;
    }

    ///--销毁客户端实例
    ///--返回值：0: 成功	1: 本地句柄无效
    public int RTS_DestroyClient()
    {
        if (hMonClient == 0)
        {
            return 1;
        }
        else
        {
            // Destroys at once, with no background disconnect and no wait on LocalModeThread,
            // unlike ClientCleanup.
            RTSDestroyClient(hMonClient);
            // The handle is static, so resetting it here leaves every parser instance without a
            // client. Their wrappers then return their "no client" codes.
            hMonClient = 0;
            bIfConnServer = false;
            bIfLoginServer = false;
            return 0;
        }
    }

    ///--销毁摄像机实例
    ///--返回值：0: 成功	1: 客户端句柄无效	2: 摄像机句柄无效
    public int RTS_DestroyCamera()
    {
        // The client is checked before the camera, so with neither present the result is 1, not 2.
        if (hMonClient == 0)
        {
            return 1;
        }
        else if (PCamera == 0)
        {
            return 2;
        }
        else
        {
            // Uses the static client handle, whereas DestroyCamera uses the handle passed in.
            RTSDestroyCamera(hMonClient,PCamera);
            PCamera = 0;
            return 0;
        }
    }

    ///--创建摄像机,成功返回摄像机标识，失败返回0
    public int RTS_CreateCameraOfAddr(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd, int iChNo, int iStreamNo)
    {
        if (hMonClient == 0)
        {
            // Returns 0 both without a client and when native creation fails.
            return 0;
        }
        if ( PCamera != 0 )
        {
            // An existing camera is returned as it is, whatever address or vendor was asked for.
            return PCamera;
        }
        // The password is written as *** in this log line. The other fields are logged as given.
        Log.e("iVendorId","iVendorId:"+iVendorId +",sDevAddr:"
                +sDevAddr +",iDevPort:"+ iDevPort +",sDevUserName:"+ sDevUserName +",sDevPwd:***,iChNo:"+ iChNo +",iStreamNo:"+iStreamNo);
        PCamera = RTSCreateCameraOfAddr(hMonClient, iVendorId, sDevAddr, iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
        if (PCamera == 0)    //创建对象失败
        {
            return 0;
        }
        else
        {
            // Unlike Create_Camera, success returns the handle itself rather than 1.
            // PlayerSearchCore only tests it for nonzero.
            return PCamera;
        }
    }

    ///--创建摄像实例,成功返回摄像机标识，失败返回0
    public int RTS_CreateCameraOfCloud( int iVendorId, String sDevUmid, String sDevUserName, String sDevPwd, int iChNo, int iStreamNo)
    {
        if (hMonClient == 0)
        {
            return 0;
        }
        if ( PCamera != 0 )
        {
            return PCamera;
        }
        Log.e("iVendorId","iVendorId:"+iVendorId +",sDevUmid:"
                +sDevUmid +",sDevUserName:"+ sDevUserName +",sDevPwd:***,iChNo:"+ iChNo +",iStreamNo:"+iStreamNo);
        // PlayerSearchCore calls this with channel 0 and stream 1.
        PCamera = RTSCreateCameraOfCloud(hMonClient, iVendorId, sDevUmid, sDevUserName, sDevPwd, iChNo, iStreamNo);
        if (PCamera == 0)    //创建对象失败
        {
            return 0;
        }
        else
        {
            return PCamera;
        }
    }

    public int Camera_ComOpen(int in_iComType,int in_iPortNo,int in_iBaudRate,int in_iDataBit,int in_iStopBit,int in_iCheckBit)
    {
        // These wrappers report a missing client as 130 and a missing camera as 131. Those are
        // positive codes, unlike the negative ones the other camera wrappers use.
        if (hMonClient == 0) return 130;
        if (PCamera == 0) return 131;
        return CameraComOpen(PCamera, in_iComType, in_iPortNo, in_iBaudRate, in_iDataBit, in_iStopBit, in_iCheckBit);
    }

    public int Camera_ComClose(int in_iComType,int in_iPortNo)
    {
        if (hMonClient == 0) return 130;
        if (PCamera == 0) return 131;
        // Port type and number are forwarded unchanged after the two checks.
        return CameraComClose( PCamera, in_iComType, in_iPortNo);
    }

    public int Camera_ComSendData(int in_iComType,int in_iPortNo,byte[] in_jbComDataBuf,int in_iComDataLen)
    {
        if (hMonClient == 0) return 130;
        if (PCamera == 0) return 131;
        // The data length is forwarded separately from the buffer, with no check here.
        return CameraComSendData(PCamera, in_iComType, in_iPortNo, in_jbComDataBuf, in_iComDataLen);
    }
    /*****************************************************************************************************
     * 函数说明：系统消息接口
     *****************************************************************************************************/
    public int Parser_SMLQuerySysMsgList(String sCustomFlag)
    {
        if (hMonClient == 0)
        {
            return 0;
        }
        // Returns 0 without a client. Otherwise the native result is returned unchanged.
        return SMLQuerySysMsgList(hMonClient,sCustomFlag);
    }

    public int Parser_SMLRelSysMsgList(int iSysMsgList)
    {
        // A 0 list handle returns 0 (null for the message iterator) without calling native.
        if (iSysMsgList == 0)
        {
            return 0;
        }
        return SMLRelSysMsgList(iSysMsgList);
    }

    public int Parser_SMLQueryMsgNum(int iSysMsgList)
    {
        if (iSysMsgList == 0)
        {
            return 0;
        }
        // The list handle goes to native unchanged. 0 means a 0 handle was given.
        return SMLQueryMsgNum(iSysMsgList);
    }

    public int Parser_SMLMoveFirstMsg(int iSysMsgList)
    {
        if (iSysMsgList == 0)
        {
            return 0;
        }
        return SMLMoveFirstMsg(iSysMsgList);
    }

    public TSystemMsg Parser_SMLGetNextMsg(int iSysMsgList)
    {
        if (iSysMsgList == 0)
        {
            return null;
        }
        // A new TSystemMsg is created for each message.
        TSystemMsg tSysMsg = new TSystemMsg();
        return SMLGetNextMsg(iSysMsgList,tSysMsg);
    }

    /*****************************************************************************************************
     * 函数说明：demo 列表接口
     *****************************************************************************************************/
    public int Parser_DLQueryVideodemoList(TDemoSrvInfo tDemoSrvInfo,int iLangKind, String sCustomFlag)
    {
        if (hMonClient == 0)
        {
            return  0;
        }
        LogOut.d("hMonClient", "hMonClient:"+hMonClient);

        // The native takes custom flag, language kind and server info, the reverse of this
        // method's parameter order.
        return DLQueryVideodemoList(hMonClient, sCustomFlag,iLangKind,tDemoSrvInfo);
    }

    public int Parser_DLReleaseList(int iDemoList)
    {
        if (iDemoList == 0)
        {
            return 0;
        }
        return DLReleaseList( iDemoList);
    }

    public int Parser_DLMoveFirstDev(int iDemoList)
    {
        if (iDemoList == 0)
        {
            return 0;
        }
        return DLMoveFirstDev( iDemoList);
    }

    public TDemoDevInfo Parser_DLGetNextDev(int iDemoList)
    {
        if (iDemoList == 0)
        {
            return null;
        }
        TDemoDevInfo tDemoDevInfo = new TDemoDevInfo();
        // A new TDemoDevInfo is created for each entry.
        return DLGetNextDev( iDemoList,tDemoDevInfo);
    }


    public int Parser_CreateDemoCamera(String jsStreamSrvIpaddr,int jiStreamSrvPort,String jsCameraId, int jiVendorId,int jiConnMode,String jsConnParam)
    {
        if (hMonClient == 0)
        {
            return  0;
        }
        // If a camera already exists, its handle is returned and no demo camera is created. The
        // same holds in RTSCreateCameraOfConnParam and the RTS_CreateCamera variants.
        if ( PCamera != 0 )
        {
            return PCamera;
        }
        PCamera = CreateDemoCamera(hMonClient, jsStreamSrvIpaddr,  jiStreamSrvPort,  jsCameraId,  jiVendorId,  jiConnMode,  jsConnParam);
        if ( PCamera == 0 )
        {
            LogOut.e("NewAllStreamParser", "Parser_CreateDemoCamera fail");
            return 0;
        }
        else
        {
            // On success the handle itself is returned, as with the RTS_ creators.
            return PCamera;
        }
    }

    /**********************  客户端与摄像机的原生接口  ******************************************/
    private static native int CLTCheckGlobalPop(int hClient, String sPopId);
    /**
     * This overload takes the permission id as a String. The wrappers above call the int form
     * declared further down.
     */
    private static native int CLTCheckDevPop(int hClient, TFileListNode fileListNode, String sPopId);
    /**
     * iSaveMode receives iDevListSaveMode when CreateClient calls this.
     */
    private static native int CLTCreateClient(String sServerAddr, int iServerPort, int iSaveMode);
    private static native int CLTSetVendorClientFlag(int hClient, String sDevVendorFlag, String sClientCustomFlag);
    /**
     * Called only by ClientConnectServer, always with timeout 30000.
     */
    private static native int CLTConnectServer(int hClient, int iTimeout);
    private static native int CLTLogin(int hClient, String sUserName, String sPassWord, String sDeviceFlag);
    private static native int CLTLoginEx(int hClient, String sUserName, String sPassWord, String sDeviceFlag, TLoginParam loginParam, TLoginBackParam loginBackParam);
    private static native String CLTGetMessage(int hClient, int iMessageId);
    private static native int CLTRequestSendSecurityCode(int hClient, String sPhoneNo);
    private static native int CLTRegisterBySecurityCode(int hClient, String sUserName, String sPassWord, String sSecurityCode, int iCheckId, String sDeviceFlag);
    private static native int CLTDevListQuery(int hClient, int iQueryNodeId);
    private static native int CLTDevListRelease(int hClient, int hDevList);
    private static native int CLTDevListMoveFirst(int hClient, int hDevList);
    private static native TFileListNode CLTDevListGetNextDevNode(int hClient, int hDevList, TFileListNode fileListNode);
    private static native int CLTLogout(int hClient);
    /**
     * Called only from the DisConnectSeverByThread background thread.
     */
    private static native int CLTDisconnectServer(int hClient);
    /**
     * Called only by ClientCleanup, after the disconnect thread has finished.
     */
    private static native int CLTDestroyClient(int hClient);
    /**
     * Returns a camera handle. Create_Camera treats 0 as failure.
     */
    private static native int CreateCamera(int hClient, String sDeviceId);
    /**
     * Called only by Camera_Connect, up to twice per connect on the MD5 path.
     */
    private static native int CameraConnect(int hCamera);
    private static native int CameraPlay(int hCamera, int iStreamType, int iMediaType);
    private static native int CameraPlayFile(int hCamera, int iMediaType, TVideoFile videoFile);
    private static native TDevIpInfo CameraGetIpConfig(int hCamera, TDevIpInfo ipInfo);
    private static native int CameraSetIpConfig(int hCamera, TDevIpInfo ipInfo);
    private static native TDateTime CameraGetDevTime(int hCamera, TDateTime dateTime);
    private static native int CameraSetDevTime(int hCamera, TDateTime dateTime);
    private static native TDevStorageInfo CameraGetDevStorage(int hCamera, TDevStorageInfo storageInfo);
    private static native int CameraFormateStorage(int hCamera, int iSerialNo);
    private static native TDevCodeInfo CameraGetDevCode(int hCamera, int iChNo, TDevCodeInfo codeInfo);
    private static native TDevWifiInfor CameraGetWIFIConfig(int hCamera, TDevWifiInfor wifiInfor);
    private static native int CameraSetWIFIConfig(int hCamera, TDevWifiInfor wifiInfor);
    private static native TWifiApInfor CLTGetWifiApInfo(int index, TWifiApInfor wifiApInfor);
    private static native int CameraSearchWifiAp(int hCamera);
    private static native int CameraCtrlMediaStream(int hCamera, int iCtrlOrder, int iMediaType);
    private static native int CameraPlayControl(int hCamera, int iCtrlCode, int iCtrlParam);
    private static native int CameraPtzControl(int hCamera, int iPtzCmd, int iPtzData, int iPtzExtParam1, int iPtzExtParam2);
    /**
     * The frame holder argument is null once Clean has run.
     */
    private static native TSourceFrame GetNextVideoFrame(int hCamera, byte[] outData, TSourceFrame sourceFrame);
    private static native TSourceFrame GetNextAudioFrame(int hCamera, byte[] outData, TSourceFrame sourceFrame);
    private static native int GetVideoFrameLeft(int hCamera);
    private static native int CameraGetState(int hCamera);
    private static native int CameraGetDisconnectCause(int hCamera);
    private static native int CameraGetPlayState(int hCamera);
    private static native int GetClientState(int hClient);
    private static native int CLTModifyUserPwd(int hClient, String sUserId, String sOldPwd, String sNewPwd);
    private static native String CLTAddDevNode(int hClient, TFileListNode fileListNode, int iNodeType, String sNodeName, int iConnMode, int iVendorId, String sDevId,
                                               String sDevPwd, int iChNo);
    private static native String CLTAddDevNodeEx(int hClient, TFileListNode fileListNode, int iNodeType, String sNodeName, int iConnMode, int iVendorId, String sDevId,
                                                 String sDevUsername, String sDevPwd, int iChNo, int iStreamType);
    private static native String CLTAddDevNodeExEx(int hClient, TFileListNode fileListNode, int iNodeType, String sNodeName, int iConnMode, int iVendorId,
                                                   String sDevId, String sAddress, int iDevPort, String sDevUsername, String sDevPwd, int iChNo, int iStreamType, int iDeviceType);
    private static native int CLTModifyNodeName(int hClient, TFileListNode fileListNode, String sNodeName);
    private static native int CLTDelDevNode(int hClient, TFileListNode fileListNode);
    private static native String CLTGetLastError(int hClient);
    private static native int CLTGetLastErrorEx(int hClient);
    private static native TNewVerInfo GetNewVerInfo(int hClient, int iClientType, String sCurVerNo, String sCustomFlag, TNewVerInfo newVerInfo);
    private static native int CameraStartGetAlarmInfo(int hCamera);
    private static native int CameraStopGetAlarmInfo(int hCamera);
    private static native TAlarmFrame CameraGetAlarmInfo(int hCamera, TAlarmFrame alarmFrame);
    private static native int CameraSearchRecFile(int hCamera, Date_Time startTime, Date_Time endTime, int iRecFileType);
    private static native int CameraSearchMoveFirst(int hCamera, int hQueryList);
    private static native int CameraSearchRelease(int hCamera, int hQueryList);
    private static native TVideoFile CameraGetNextRecFile(int hCamera, int hQueryList, TVideoFile videoFile);
    private static native int CameraStop(int hCamera);
    private static native int CameraDisconnect(int hCamera);
    /**
     * Takes the client handle first, then the camera handle.
     */
    private static native int DestroyCamera(int hClient, int hCamera);
    private static native int TestDestroyCamera(int hClient, int hCamera);
    private static native int CLTEMPDevEmpower(int hClient, String sDevId, String sPopIdTable, String sAccepterUserIdTable);
    private static native int CLTCancelDevEmpower(int hClient, String sDevId, String sAccepterUserIdTable);
    private static native int CLTQueryDevAccepterUserList(int hClient, String sDevId);
    private static native TAccepterUser CLTGetAccepterUserByIndex(int index, TAccepterUser accepterUser);
    /**
     * Takes no handle of any kind.
     */
    private static native int CLTReleaseDevAccepterUserList();
    private static native String CLTQueryDevEmpowerUserId(int hClient, String sDevId);
    private static native int CLTCoordinateSetDevCoor(int hClient, String sDevId, int iLongitude, int iLatitude);
    private static native int CLTCoordinateDelDevCoor(int hClient, String sDevId);
    private static native int CLTARMSetAlarm(int hClient, String sDevId, String sAlarmTypeTable);
    private static native int CLTARMSetAlarmEx(int hClient, String sDevId, String sAlarmTypeTable, String sToken);
    private static native int CLTARMCancelAlarm(int hClient, String sDevId);
    private static native int CLTARMSetNotifyParam(int hClient, String sDevId, int iNotifyType, String sNotifyParam);
    private static native int CLTARMCancelNotifyParam(int hClient, String sDevId, int iNotifyType, String sNotifyParam);
    private static native TAlarmSetInfor CLTARMArmQueryArmInfo(int hClient, String sDevId, TAlarmSetInfor alarmSetInfor);
    private static native int CLTARMSetAlarmAction(int hClient, String sDevId, int iActionType, int iStopType, int iPhotoSpaceTime, int iActionTotalTime, int iPtzCruiseId);
    private static native int CLTARMCancelAlarmAction(int hClient, String sDevId, int iActionType);
    private static native int CLTGetPushMsg(int hClient, int iTimeout);
    private static native TFileListNode CLTGetModifyNode(TFileListNode fileListNode);
    private static native TAlarmPushInfor CLTGetPushAlarmInfo(TAlarmPushInfor alarmPushInfor);
    private static native int CameraStartTalk(int hCamera, int iEncodeType, int iSampleBit, int iSampleRate);
    private static native int CameraStopTalk(int hCamera);
    private static native int CameraSendVocData(int hCamera, byte[] vocDataBuf, int iVocDataLen, int iTimeout);
    private static native int CLTForgetPwd(int hClient, String sUserId);
    private static native int CLTCheckGlobalPop(int hClient, int iPopId);
    private static native int CLTCheckDevPop(int hClient, TFileListNode fileListNode, int iPopId);
    private static native int CLTRegisterAccountByNoActive(int hClient, String sClientId, int iClientType, String sUserId, String sUserPwd, String sFindPwdEmail,
                                                           String sUserName, String sLinkTelno);
    private static native int CLTRegisterAccountByNoActiveV2(int hClient, String sClientId, int iClientType, String sUserId, String sUserPwd, String sFindPwdEmail,
                                                             String sUserName, String sLinkTelno, String sIdentityCard);
    private static native String CLTQueryRegEmail(int hClient, String sUserId);
    private static native int CLTSendResetPasswordEmail(int hClient, String sUserId);
    /**
     * Search start with no client handle, used by Client_StartSearchDev(int).
     */
    private static native int CLTStartSearchDev();
    private static native int CLTStartSearchDevEx(int hClient);
    /**
     * Called by all the search wrappers with PSearchClient.
     */
    private static native int CLTGetSearchDevTable(int hSearchClient);
    private static native TSearchDev CLTSearchDevByIndex(int index, TSearchDev searchDev);
    private static native int CLTStopSearchDev(int hSearchClient);
    private static native int CLTModifyDevIpaddr(int iVendorId, String sDevId, String sAdapterMac, String sOldIpaddr, String sNewIpaddr, String sNewNetmask,
                                                 String sNewGateway);
    private static native int CLTEnableDevDhcp(int iVendorId, String sDevId, String sAdapterMac, String sAdapterName, int iEnable);
    private static native int CLTModifyDevPwd(int iVendorId, String sDevId, String sAdapterMac, String sOldPwd, String sNewPwd);
    private static native int CameraSetDevPassword(int hCamera, String sUserName, String sOldPwd, String sNewPwd);
    private static native int CLTModifyDevName(int iVendorId, String sDevId, String sAdapterMac, String sDevName);
    private static native int CLTGetQueryMnVendor(int hClient);
    private static native TVendor CLTGetMnVendor(int index, TVendor vendor);
    private static native TDevNodeInfor CLTQueryDevNodeInfo(int hClient, TFileListNode fileListNode, TDevNodeInfor devNodeInfor);
    private static native int CLTModifyDevNodeInfo(int hClient, TFileListNode fileListNode, TDevNodeInfor devNodeInfor);
    private static native int CLTModifyDevPwd(int hClient, String sDevId, String sOldPwd, String sNewPwd);
    private static native int CLTAddP2pCloudDev(int hClient, TFileListNode fileListNode, String sNodeName, String sDevId, String sDevUsername, String sDevPwd,
                                                int iChNo, int iStreamType);
    private static native int CLTAddP2pCloudCamera(int hClient, TFileListNode fileListNode, String sNodeName, String sDevId, String sDevUsername, String sDevPwd,
                                                   int iChNo, int iStreamType);
    private static native int CLTAddDirectDev(int hClient, TFileListNode fileListNode, String sNodeName, int iVendorId, String sAddress, int iDevPort, String sDevUser,
                                              String sDevPwd, int iChNo, int iStreamType);
    private static native int CLTAddDirectCamera(int hClient, TFileListNode fileListNode, String sNodeName, int iVendorId, String sAddress, int iDevPort,
                                                 String sDevUser, String sDevPwd, int iChNo, int iStreamType);
    private static native int CLTModifyDirectCamera(int hClient, TFileListNode fileListNode, String sNodeName, int iVendorId, String sAddress, int iDevPort,
                                                    String sDevUser, String sDevPwd, int iChNo, int bIfModStreamNo, int iStreamType);
    private static native int CLTModifyDirectDev(int hClient, TFileListNode fileListNode, String sNodeName, int iVendorId, String sAddress, int iDevPort,
                                                 String sDevUser, String sDevPwd, int bIfModStreamNo, int iStreamType);
    private static native int CLTModifyP2pCloudDev(int hClient, TFileListNode fileListNode, String sNodeName, String sDevId, String sDevUsername, String sDevPwd,
                                                   int bIfModStreamNo, int iStreamType);
    private static native int CLTModifyP2pCloudCamera(int hClient, TFileListNode fileListNode, String sNodeName, String sDevId, String sDevUsername,
                                                      String sDevPwd, int iChNo, int bIfModStreamNo, int iStreamType);
    private static native int CLTAlarmRecordQuery(int hClient, String sQueryDevId, int iQueryAlarmEvent, Date_Time startTime, Date_Time endTime);
    private static native int CLTAlarmRecordQueryAll(int hClient, String sQueryDevId);
    private static native int CLTAlarmRecordRelease(int hClient, int hAlarmRecord);
    private static native TAlarmPushInfor CLTAlarmRecordGetNext(int hClient, int hAlarmRecord, TAlarmPushInfor alarmPushInfor);
    private static native int CLTAlarmRecordDelete(int hClient, String sAlarmRecordId);
    private static native int CLTAlarmRecordDeleteAll(int hClient, int iDelMode, String sDevId);
    private static native int CLTGetClientAlarmNotifyParam(int hClient);
    private static native int CLTSetClientAlarmNotifyParam(int hClient, int iIfMsgNotify);
    private static native int CLTDevGroupAddDevGroup(int hClient, String sDevGroupId, String sAuthPwd);
    private static native int CLTDevGroupDelDevGroup(int hClient, String sDevGroupId);
    private static native int CLTDevGroupQueryDevGroupList(int hClient);
    private static native int CLTDevGroupListRelease(int hDevGroupList);
    private static native TGroupInfor CLTDevGroupListGetNextData(int hDevGroupList, TGroupInfor groupInfor);
    private static native int CLTDevGroupListGetFirsNodetPos(int hDevGroupList);
    private static native int CameraReleaseList(int hQueryList);
    private static native int CameraListMoveFirst(int hQueryList);
    private static native int CameraListQueryNodeNum(int hQueryList);
    private static native int CameraCallCustomFuncQueryMp3FileList(int hCamera);
    private static native TMp3FileInfo CameraListQueryNextNode(int hQueryList, TMp3FileInfo mp3FileInfo);
    private static native int CameraCallCustomFuncDeleteMp3File(int hCamera, String sFileName);
    private static native int CameraCallCustomFuncStartPlayMp3File(int hCamera, String sFileName);
    private static native int CameraCallCustomFuncStopPlayMp3File(int hCamera, String sFileName);
    private static native int CameraCallCustomFuncCtrlVolume(int hCamera, String sFileName, int iVolumeSize);
    private static native TUpMp3Info CameraStartUploadMp3File(int hCamera, String sFileName, int iFileSize, TUpMp3Info upMp3Info);
    private static native int CameraStopUploadMp3File(int hCamera, int iUploadId);
    private static native int CameraUploadFileData(int hCamera, int iUploadId, byte[] dataBuf, int iDataLen);

    //查询设备通道名称
    private static native int CameraCallCustomFuncQueryDevCHName(String sUserName, int hCamera);
    public int Camera_DevCHName(String admin)
    {
        LogOut.d("PCamera", "PCamera:" + PCamera);
        if (PCamera == 0)
        {
            return 0;
        }
        // The native takes the user name before the camera handle, the reverse of most camera
        // calls. 0 means no camera.
        return CameraCallCustomFuncQueryDevCHName(admin, PCamera);
    }

    public TDevChannelInfo Camera_GetNextChannelInfo(int hQueryList)
    {
        if (hQueryList == 0)
        {
            return null;
        }
        // The shared tDevChannelInfo goes to native, while the record-type and alarm-type
        // iterators below create a new holder each time.
        return CameraListQueryNextChannel(hQueryList, tDevChannelInfo);
    }

    private static native TDevChannelInfo CameraListQueryNextChannel(int hQueryList, TDevChannelInfo channelInfo);

    //查询设备录像类型
    private static native int CameraCallCustomFuncQueryDevRecordType(String sUserName, int hCamera);
    /**
     * This public one-String method overloads the private two-argument native of the same name.
     */
    public int CameraCallCustomFuncQueryDevRecordType(String admin)
    {
        LogOut.d("PCamera", "PCamera:" + PCamera);
        if (PCamera == 0)
        {
            return 0;
        }
        return CameraCallCustomFuncQueryDevRecordType(admin, PCamera);
    }

    public TDevRecordType Camera_GetNextRecordType(int hQueryList)
    {
        if (hQueryList == 0)
        {
            return null;
        }
        // A new TDevRecordType is created per entry.
        return CameraListQueryNextRecordType(hQueryList, new TDevRecordType());
    }

    private static native TDevRecordType CameraListQueryNextRecordType(int hQueryList, TDevRecordType recordType);

    //查询设备报警类型
    private static native int CameraCallCustomFuncQueryDevAlarmType(String sUserName, int hCamera);
    /**
     * Same shape as the record-type query. 0 means no camera.
     */
    public int CameraCallCustomFuncQueryDevAlarmType(String admin)
    {
        LogOut.d("PCamera", "PCamera:" + PCamera);
        if (PCamera == 0)
        {
            return 0;
        }
        return CameraCallCustomFuncQueryDevAlarmType(admin, PCamera);
    }

    public TDevAlarmEvent Camera_GetNextAlarmType(int hQueryList)
    {
        if (hQueryList == 0)
        {
            return null;
        }
        // A new TDevAlarmEvent is created per entry.
        return CameraListQueryNextAlarmType(hQueryList, new TDevAlarmEvent());
    }

    private static native TDevAlarmEvent CameraListQueryNextAlarmType(int hQueryList, TDevAlarmEvent alarmEvent);

    private static native byte[] SFIGetOpFileOrder(TFileOpOrder fileOpOrder, int iTimeout);
    private static native int SFIReturnReadFileResp(int iResult, int iRequId, String sFileName, byte[] fileDataBuf, int iFileDataLen);
    private static native int SFIReturnWriteFileResp(int iResult, int iRequId, String sFileName);

    private static native int ClientCltGetCustomConfigTable(int hClient, int iType, String sDevVendorFlag, String sClientCustomFlag);
    private static native TCustomConfig ClientCltGetNextCustomConfig(int hConfigTable, TCustomConfig customConfig);
    private static native int ClientCltGetCustomVendorTable(int hClient, int iType, String sDevVendorFlag, String sClientCustomFlag);
    private static native TVendorInfo ClientCltGetNextCustomVendor(int hVendorTable, TVendorInfo vendorInfo);

    private static native int CLTGetBindLoginUser(int hClient);
    private static native int CLTSetBindLoginUser(int hClient, int bIfBindLogin);
    private static native int CLTGetDevLimitAddPop(int hClient, String sDevId);
    private static native int CLTSetDevLimitAddPop(int hClient, String sDevId, int iIfLimitAddPop);

    private static native int CameraPlayTimeFile(int hCamera, TRecFileInfo recFileInfo, TDateTime playBeginTime, TDateTime playEndTime, int iPlayType);
    private static native int CameraRecFileStartDown(int hCamera, String sFileName, int iIfCtrlTime, TDateTime playBeginTime, TDateTime playEndTime);
    private static native int CameraRecFileStopDown(int hCamera, int iDownloadId);
    private static native int CameraRecFileQueryState(int hCamera, int iDownloadId);
    private static native int CameraRecFileGetPercent(int hCamera, int iDownloadId);
    private static native byte[] CameraRecFileGetFrame(int hCamera, int iDownloadId, int iTimeout, TMediaFrameInfo mediaFrameInfo);
    private static native int CameraRequForceIFrame(int hCamera);

    /**
     * Used only by RTS_CreateClient.
     */
    private static native int RTSCreateClient(String sServerAddr, int iServerPort);
    private static native int RTSDestroyClient(int hClient);
    /**
     * Used only by RTS_DestroyCamera, with the static client handle.
     */
    private static native int RTSDestroyCamera(int hClient, int hCamera);
    private static native int RTSCreateCameraOfAddr(int hClient, int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd, int iChNo,
                                                    int iStreamNo);
    private static native int RTSCreateCameraOfCloud(int hClient, int iVendorId, String sDevUmid, String sDevUserName, String sDevPwd, int iChNo, int iStreamNo);

    private static native int CameraComOpen(int hCamera, int iComType, int iPortNo, int iBaudRate, int iDataBit, int iStopBit, int iCheckBit);
    private static native int CameraComClose(int hCamera, int iComType, int iPortNo);
    private static native int CameraComSendData(int hCamera, int iComType, int iPortNo, byte[] comDataBuf, int iComDataLen);

    private static native int SMLQuerySysMsgList(int hClient, String sCustomFlag);
    private static native int SMLRelSysMsgList(int hSysMsgList);
    private static native int SMLQueryMsgNum(int hSysMsgList);
    private static native int SMLMoveFirstMsg(int hSysMsgList);
    private static native TSystemMsg SMLGetNextMsg(int hSysMsgList, TSystemMsg systemMsg);

    private static native int DLQueryVideodemoList(int hClient, String sCustomFlag, int iLangKind, TDemoSrvInfo demoSrvInfo);
    private static native int DLReleaseList(int hDemoList);
    private static native int DLMoveFirstDev(int hDemoList);
    private static native TDemoDevInfo DLGetNextDev(int hDemoList, TDemoDevInfo demoDevInfo);
    private static native int CreateDemoCamera(int hClient, String sStreamSrvIpaddr, int iStreamSrvPort, String sCameraId, int iVendorId, int iConnMode,
                                               String sConnParam);



    /**********************  SocketServer类******************************************/
    public static native int DNPCreatePortServer(String sDomain , int iPort, String sUserName , String sPassWord );
    /**
     * These port-server natives are public and static, and are called directly with no Java-side
     * checks.
     */
    public static native int DNPDestroyPortServer(int hPortSrv );

    /*****************************************************************************************************
     * 函数说明：添加访问节点
     ******************************************************************************************************/
    public static native int DNPAddPort(int hPortSrv,String sDevUniNo);
    /*****************************************************************************************************
     * 函数说明：按通道号添加访问节点
     ******************************************************************************************************/
    public static native int DNPAddPortByChNo(int hPortSrv,String sDevUniNo, int iChNo);
    /*****************************************************************************************************
     * 函数说明：删除访问节点
     ******************************************************************************************************/
    public static native int DNPDelPort(int hPortSrv,int iPort);
    /*****************************************************************************************************
     * 函数说明：检测端口服务器连接状态
     ******************************************************************************************************/
    public static native int DNPCheckSrvConnState(int hPortSrv);


    /************智能家居相关的JNI方法**************/
    public native int TestSmartHome();

    /**
     * The smart-home natives are instance methods called directly. None of them reads PCamera or
     * hMonClient on the Java side.
     */
    public native int initSmartHome(String host, int port, String username, String password);


    public native int smartHomeConnect(String umid);

    public native int smartHomeStop();


    public native String smartHomeGetVersion();

    public native int[] smartHomeGetDevList();

    public native String smartHomeGetUmid(int id);

    public native int smartHomeGetType(int id);

    public native int smartHomeAddDev();

    public native int smartHomeRemoveDev();

    public native int smartHomeStopAddOrRemove();

    public native int smartHomeSetDefualt();


    /*****************************************************************************************************
     * 函数说明：根据type获取FoodList
     *********************************************************************************************************************/
    public native int preSchoolGetFoodList(int type);
    public native int preSchoolGetFoodListMoveFirst(int handle);
    /**
     * No holder is supplied by this class, so the caller passes the TFoodInfo for each call.
     */
    public native TFoodInfo preSchoolGetFoodListNext(int handle,TFoodInfo temTFoodInfo);
    public native int preSchoolGetFoodListRelease(int handle);
    /**************************GetBabyInfo****************************************************************************/
    public native TBabyInfo preSchoolGetBabyInfo(int devType, TBabyInfo tBabyInfo);

    /***********获取课程表******************************************/
    public native int preSchoolGetCurriculumTable(int type);
    public native int preSchoolGetCurriculumMoveFirst(int handle);
    /**
     * The caller passes the TCurriculumInfo holder, as with the food list.
     */
    public native TCurriculumInfo preSchoolGetCurriculumNext(int handle,TCurriculumInfo temTCurriculumInfo );
    public native int preSchoolGetCurriculumRelease(int handle);

    /*****************************************************************************************************
     * 函数说明：检测服务器连接状态
     *****************************************************************************************************/
    public native boolean checkServerState(int handle);

    /*****************************************************************************************************
     *函数说明:读写摄像机移动侦测属性
     *********************************************************************/
    public native int CameraGetAlarmMotion(int iCamera, TAlarmMotionDetect joAcfObj);


    public native int CameraSetAlarmMotion(int iCamera, TAlarmMotionDetect joAcfObj);
    /**
     * These motion, probe and camera-parameter wrappers pass PCamera without a zero check. Call
     * them only after a camera has been created.
     */
    public int Camera_GetAlarmMotion( TAlarmMotionDetect joCfgObj)
    {
        return CameraGetAlarmMotion( PCamera , joCfgObj);
    }
    public int Camera_SetAlarmMotion( TAlarmMotionDetect joCfgObj)
    {
        return CameraSetAlarmMotion( PCamera , joCfgObj);
    }

    /*****************************************************************************************************
     *函数说明:读写摄像机外接侦测属性
     **********************************************************************/
    private static native int CameraSetAlarmProbe(int iCamera, TAlarmProbe joProbeAcfObj);

    private static native int CameraGetAlarmProbe(int iCamera, TAlarmProbe joProbeAcfObj);
    public int Camera_SetAlarmProbe(TAlarmProbe joCfgObj)
    {
        // No zero check. A call made before camera creation passes 0 to native.
        return CameraSetAlarmProbe( PCamera , joCfgObj);
    }
    public int Camera_GetAlarmProbe(TAlarmProbe joCfgObj)
    {
        return CameraGetAlarmProbe( PCamera , joCfgObj);
    }
    /** 函数说明：摄像机读写属性 */
    private static native int CameraGetCameraParam(int iCamera, TCameraParam joCfgObj);
    private static native int CameraSetCameraParam(int iCamera, TCameraParam joCfgObj);
    public int Camera_GetCameraParam( TCameraParam joCfgObj)
    {
        // The caller's parameter object goes to native unchanged.
        return CameraGetCameraParam( PCamera, joCfgObj);

    }
    public int Camera_SetCameraParam( TCameraParam joCfgObj)
    {
        return CameraSetCameraParam( PCamera, joCfgObj);
    }

    //查询客户端与P2P服务器的连接状态
    private native int  QueryP2pServerConnState(int hClient);
    /**
     * hMonClient is passed even when it is 0. There is no "no client" code here, unlike the other
     * client wrappers.
     */
    public int  QueryP2pServerConnState()
    {
        return  QueryP2pServerConnState(hMonClient);
    }

    //直接参数P2P连接方式模块---------创建摄像机,成功返回摄像机标识，失败返回0
    private native int RTSCreateCameraOfConnParam(int hClient, int iConnMode, int iVendorId,String jsCameraId,String sSrvAddr, String sSrvInfo, int iSrvPort);
    public int RTSCreateCameraOfConnParam( int in_iConnMode, int in_iVendorId,String in_jsCameraId,String in_jsConnParam,String in_jsStreamSrvIpaddr, int in_iStreamSrvPort)
    {
        if (hMonClient == 0)
        {
            return  0;
        }
        // An existing camera is returned, and no new one is created.
        if ( PCamera != 0 )
        {
            return PCamera;
        }
        PCamera = RTSCreateCameraOfConnParam(hMonClient, in_iConnMode, in_iVendorId,in_jsCameraId,in_jsConnParam, in_jsStreamSrvIpaddr, in_iStreamSrvPort);
        if ( PCamera == 0 )
        {
            LogOut.e("NewAllStreamParser", "Parser_CreateDemoCamera fail");
            return 0;
        }
        else
        {
            return PCamera;
        }
    }

    //读取Client日志到数据区
    public native String CLTGetLogData(int writeLog);


    /**
     * Public instance native with no Java guard or wrapper.
     */
    public native int CLTInitClientEnv();

    /**
     * lpRootDir and iEnableLog go to native as given.
     */
    public native int CLTStartClient(String lpRootDir, int iEnableLog);

    public native int CLTUninitClientEnv();

    public native int CLTSetNetState(int i);


    //播放中回放   获取摄像机通道数
    public static native int CameraGetDevChNum(int hCamera);

    //播放中回放   获取摄像机通道数

    public int CameraGetDevChNum()
    {
        // -1 means no camera. Otherwise the native channel count is returned unchanged.
        int ret = -1;
        if (PCamera != 0)
        {
            ret = CameraGetDevChNum( PCamera);
        }
        return ret;
    }


    //客户端直播开始录像文件回放
    public static native int CameraStartPlaybackByTimeSect(int iHandle, TDateTime joPlayBeginTime, TDateTime joPlayEndTime, int iMediaType);
    /**
     * This method is synchronized on the parser, so a playback start cannot interleave with the
     * other synchronized client calls on the same instance.
     */
    public synchronized int CameraStartPlaybackByTimeSect( TDateTime joPlayBeginTime, TDateTime joPlayEndTime, int iPlayType)
    {
        int ret = -1;
        if (PCamera != 0)
        {
            // iPlayType is forwarded unchanged. -1 means no camera.
            ret = CameraStartPlaybackByTimeSect( PCamera, joPlayBeginTime, joPlayEndTime, iPlayType);

        }
        return ret;
    }

    //客户端通道切换功能
    //调用该接口，能进行通道的切换及码流的切换
    public static native int CameraSwitchChannel(int iCamera, int iCurChNo, int iCurStreamNo);

    //客户端通道切换功能
    //调用该接口，能进行通道的切换及码流的切换
    public int CameraSwitchChannel(int iSwitchChNo,int iSwitchStreamNo)
    {
        int ret = -1;
        if (PCamera != 0)
        {
            // Both numbers go to native unchanged. -1 means no camera.
            ret = CameraSwitchChannel( PCamera,  iSwitchChNo, iSwitchStreamNo);
        }
        return ret;
    }

    //查询当前通道及码流
    public static native int CameraQueryChInfo(int iCamera, TDevNodeInfor tempTDevNodeInfor);

    //查询当前通道及码流
    public TDevNodeInfor CameraQueryChInfo()
    {
        // Returns null when no camera exists. Otherwise it returns the object passed to native.
        TDevNodeInfor tDevNodeInfor = new TDevNodeInfor();
        int ret = -1;
        if (PCamera != 0)
        {
            // ret does not choose the result. While a camera exists, the object is returned
            // whatever native reported.
            ret = CameraQueryChInfo( PCamera, tDevNodeInfor);
            LogOut.d("CameraQueryChInfo", "CameraQueryChInfo:"+tDevNodeInfor.toString());
        }
        else
        {
            tDevNodeInfor = null;
        }
        return tDevNodeInfor;
    }

    //摄像机读取移动侦测属性的接口扩展，按通道读取
    private static native int CameraGetAlarmMotionEx(int iHandle,int iChNo, TAlarmMotionDetect joCfgObj);

    //摄像机读取属性的接口扩展
    public int CameraGetAlarmMotionEx(int iChNo,TAlarmMotionDetect joCfgObj)
    {
        int ret = -1;
        if (PCamera != 0)
        {
            // -1 means no camera. Otherwise the native value is returned unchanged.
            ret = CameraGetAlarmMotionEx( PCamera, iChNo,joCfgObj);
        }
        return ret;
    }

    //摄像机读取外接侦测属性的接口扩展，按通道读取
    private static native int CameraGetAlarmProbeEx(int iHandle,int iChNo, TAlarmProbe joProbeAcfObj);

    //摄像机读取属性的接口扩展
    public int CameraGetAlarmProbeEx(int iChNo,TAlarmProbe joCfgObj)
    {
        int ret = -1;
        if (PCamera != 0)
        {
            ret = CameraGetAlarmProbeEx( PCamera, iChNo,joCfgObj);
            // One log line is written on each path, depending on whether a camera exists.
            LogOut.i("CameraGetAlarmProbeEx","CameraGetAlarmProbeEx:连接摄像机");
        }else{
            LogOut.e("CameraGetAlarmProbeEx","CameraGetAlarmProbeEx:未连接摄像机");
        }
        return ret;
    }

    //摄像机读取参数的接口扩展，按通道读取
    private static native int CameraGetCameraParamEx(int iHandle,int iChNo, TCameraParam joProbeAcfObj);

    //摄像机读取属性的接口扩展
    public int CameraGetCameraParamEx(int iChNo,TCameraParam joCfgObj)
    {
        int ret = -1;
        if (PCamera != 0)
        {
            // -1 means no camera. Otherwise the native value is returned unchanged.
            ret = CameraGetCameraParamEx( PCamera, iChNo,joCfgObj);
        }
        return ret;
    }

    //设置字符集
    private static native int CLTSetCharset(int handle, int charset);

    /**
     * Returns 1 without a client and 0 once the native call has been made.
     */
    public int Client_SetCharset(int in_iCharset)
    {
        if (hMonClient == 0)
        {
            return 1;
        }
        CLTSetCharset(hMonClient, in_iCharset);
        return 0;
    }


    ///开始监听报警连接信息(推送信息)
    public native int startAlarmServer(String sSrcIp, int iPort, String sSrcNo, int iHoldAlarmMsgRefTime, String sCustomFlag, String sIos_token, String sAndroid_token, String sAppFlag);

    ///停止监听报警连接信息(推送信息)
    public native int stopAlarmServer(int hPushServer);

    ///获取报警信息(推送信息)
    private native TAlarmPushInfor getAlarmServerMsg(int hPushServer, TAlarmPushInfor alarmPushInfor);
    public TAlarmPushInfor getAlarmServerMsg(int hPushServer)
    {
        // A new TAlarmPushInfor is created on each call, so results are not shared the way
        // tempAlarmPushInfor is.
        return getAlarmServerMsg(hPushServer,new TAlarmPushInfor());
    }

    ///查询报警连接信息的连接状态
    public native int queryAlarmServerState(int hPushServer);

    /***************发送重置密码邮件*********************/
    public native int  createSendResetPWDHandle(String sCustomFlag, int iUserType, String sUserName, String sUserEmail);
    private native int  SendResetPWD(int hSendRestHandle, String in_pUserId, String language);
    public int  SendResetPasswordEmail(int handle, String in_pUserId, String language)
    {
        LogOut.d("SendResetPasswordEmail",
                "SendResetPasswordEmail--->sendRestHandle:"+handle+",in_pUserId:"+in_pUserId+",language:"+language);

        // The handle is forwarded without a zero check, and it is logged together with the user id
        // and language.
        return SendResetPWD(handle,  in_pUserId, language);
    }

    public native String  queryRegEmailSendResetPWD(int hSend, String in_pUserId, String sSrcEmail);
    public native int  destroySendResetPWDHandle(int hSendRestHandle);

    /**
     * The parameter named PCamera shadows the field. The native uses whatever value the caller
     * passes.
     */
    public native int CameraGetDevCodec(int  PCamera,int iChannelNo,TDevCodec pDevCode);
    /**
     * Always queries channel 0. Here success is a native result of 0; any other value yields null.
     */
    public TDevCodec CameraGetDevCodec()
    {
        TDevCodec mTDevCodec = new TDevCodec();
        // PCamera is passed without a zero check, so a call made before a camera exists goes to
        // native with handle 0.
        int ret = CameraGetDevCodec(PCamera,0,mTDevCodec);
        if(ret==0)
        {
            Log.d("CameraGetDevCodec","CameraGetDevCodec:获取成功");
            return mTDevCodec;
        }
        Log.d("CameraGetDevCodec","CameraGetDevCodec:获取失败"+"+ret="+ret);
        return null;
    }

    // 摄像机编码参数设置接口
    public native int CameraSetDevCodec(int  PCamera,TDevCodec teDevCode);
    public int CameraSetDevCodec(TDevCodec teDevCode)
    {
        // No zero check. A call made before camera creation passes 0.
        return CameraSetDevCodec(PCamera, teDevCode);
    }


    //  摄像机充电状态
    private native int KlGetPowerState(int PCamera);
    /**
     * The Kl wrappers pass PCamera unchecked, so a call before camera creation reaches native with
     * 0.
     */
    public int KlGetPowerState() { return KlGetPowerState(PCamera); }

    private native int KlPowerOn(int PCamera);
    public int KlPowerOn() { return KlPowerOn(PCamera); }

    private native int KlLedOff(int PCamera);
    public int KlLedOff() { return KlLedOff(PCamera); }

    private native int KlLedOn(int PCamera);
    public int KlLedOn() { return KlLedOn(PCamera); }

    private native int KlPowerOff(int PCamera);
    public int KlPowerOff() { return KlPowerOff(PCamera); }

    private native int KlGetBatteryState(int PCamera);
    public int KlGetBatteryState() { return KlGetBatteryState(PCamera); }

    private native int KlGetWorkState(int PCamera);
    public int KlGetWorkState() { return KlGetWorkState(PCamera); }

    private native int KlSetMonitorMode(int PCamera,int mode);
    public int KlSetMonitorMode(int mode) { return KlSetMonitorMode(PCamera, mode); }

    private native int KlSetWorkState(int PCamera,int workMode);
    public int KlSetWorkState(int workMode) { return KlSetWorkState(PCamera, workMode); }

    private native TDCleanPlanInfo[] KlGetCleanPlan(int PCamera,TDCleanPlanInfo planInfo);
    public TDCleanPlanInfo[] KlGetCleanPlan() {
        // A new TDCleanPlanInfo goes to native on each call. The native returns the array.
        return KlGetCleanPlan(PCamera, new TDCleanPlanInfo());
    }

    private native int KlSetCleanPlan(int PCamera,TDCleanPlanInfo[] planInfo,boolean isVailable);
    /**
     * The boolean is named cancel here and isVailable in the native. It is forwarded unchanged.
     */
    public int KlSetCleanPlan(TDCleanPlanInfo[] info, boolean cancel) { return KlSetCleanPlan(PCamera, info, cancel); }

    private native int KlSyncTime(int PCamera,TDateTime currTime);
    public int KlSyncTime(TDateTime tDateTime) { return KlSyncTime(PCamera, tDateTime); }

    private native int KlControlDirection(int p2pCamera,int direction);
    public int KlControlDirection(int direct) { return KlControlDirection(PCamera, direct); }

    private native String KlGetApPassword(int PCamera);
    public String KlGetApPassword() { return KlGetApPassword(PCamera); }

    private native int KlSetApPassword(int PCamera,String password);
    public int KlSetApPassword(String password) { return KlSetApPassword(PCamera, password); }

    // 摄像机WIFI配网设置
    public native int YXSmartWifiConfig(String ssid, String pwd);

    public native byte[] CallCustomFunc(int p2pCamera, int iCallId, byte[] pbData);
    /**
     * The two-argument public forms supply PCamera. The three-argument natives are public as well
     * and take any camera handle.
     */
    public byte[] CallCustomFunc(int command, byte[] inputData) { return CallCustomFunc(PCamera, command, inputData); }

    public native int CallCustomFuncEx(int p2pCamera, int iCallId, byte[] pbData);
    public int CallCustomFuncEx(int command, byte[] inputData) { return CallCustomFuncEx(PCamera, command, inputData); }

    /**
     * Takes no handle.
     */
    public native byte[] CallCustomFuncData();

    private static native int CameraQueryFile(int iCamera, int iCurChNo, int iCurStreamNo, Date_Time thStart, Date_Time thEnd, int iRecFileType, int _CreateMode, int in_AlarmEventType);
    private static native int CameraFileListMoveFirst(int iCamera, int hQueryList);
    private static native int CameraFileListRelease(int iCamera, int hQueryList);
    private static native TVideoFile CameraGetNextFile(int iCamera, int hQueryList, TVideoFile tempTVideoFile);


    public int CameraQueryFile(Date_Time StartTime , Date_Time EndTime,int iCurChNo,int iCurStreamNo,int RecFiletype,int iCreateMode,int in_AlarmEventType)
    {
        if ( PCamera != 0 )
        {
            // Reorders the arguments for native: channel and stream come before the two times. For
            // example, (start, end, 1, 0, ...) is sent as (PCamera, 1, 0, start, end, ...).
            return CameraQueryFile(PCamera, iCurChNo, iCurStreamNo,StartTime, EndTime,RecFiletype, iCreateMode, in_AlarmEventType);
        }
        return -1;
    }

    public int CameraFileListMoveFirst(int hQueryList)
    {
        if ( PCamera == 0 || hQueryList == 0) return -1;
        // These list calls mirror Camera_SearchMoveFirst, Camera_SearchRelease and
        // Camera_GetNextRecFile, but go to the CameraFileList natives.
        return CameraFileListMoveFirst(PCamera, hQueryList);
    }

    public int CameraFileListRelease(int hQueryList)
    {
        if ( PCamera == 0 || hQueryList == 0) return -1;
        // Both handles must be nonzero. Otherwise -1 is returned without a native call.
        return CameraFileListRelease(PCamera, hQueryList);
    }

    public TVideoFile Camera_GetNextFile(int hQueryList)
    {

        if ( PCamera == 0 || hQueryList == 0)
        {
            LogOut.d("Camera_GetNextFile", "PCamera != 0 && hQueryList != 0");
            return null;
        }
        // This shares tempVideoFile with Camera_GetNextRecFile, so results from the two iterators
        // overwrite the same object.
        TVideoFile tfile = CameraGetNextFile(PCamera, hQueryList,tempVideoFile);
        if (tfile != null)
        {
            LogOut.d("Camera_GetNextFile", "Camera_GetNextFile:"+tfile.toString());
        }
        else
        {
            LogOut.d("Camera_GetNextFile", "GetNextRecFile:结束");
        }

        return tfile;
    }


    private native int GetLoginStatus(int hClient);
    /**
     * Like QueryP2pServerConnState, this passes the static handle without a zero check.
     */
    public int GetLoginStatus()
    {
        return GetLoginStatus(hMonClient);
    }
}
