package com.Player.Core;
import android.text.TextUtils;
import android.util.Log;
import com.Player.Source.LogOut;
import com.Player.Source.TFileListNode;
import com.Player.Source.TLoginBackParam;
import com.Player.Source.TLoginParam;
import com.stream.NewAllStreamParser;

public class PlayerClient {
    public static int NPC_D_MPI_MON_USER_POP_ADD_CAMERA = 1; // 添加摄像头
    public static int NPC_D_MPI_MON_USER_POP_DEL_CAMERA = 2; // 删除摄像头
    public static int NPC_D_MPI_MON_USER_POP_CH_CAMERA_CONN_PARAM = 3; // 更改摄像头连接参数
    public static int NPC_D_MPI_MON_USER_POP_CH_CAMERA_NAME = 4; // 更改摄像头名称
    public static int NPC_D_MPI_MON_USER_POP_TRY_DISABLE = 60; // 试用限制
    public static int NPC_D_MPI_MON_USER_POP_REALPLAY = 61; // 实况功能
    public static int NPC_D_MPI_MON_USER_POP_MANUAL_RECORD = 62; //手动录像
    public static int NPC_D_MPI_MON_USER_POP_PTZ = 63; // 云台控制
    public static int NPC_D_MPI_MON_USER_POP_BACKPLAY = 64; // 回放功能
    public static int NPC_D_MPI_MON_USER_POP_RECV_ALARM = 65; // 接收报警
    public static int NPC_D_MPI_MON_USER_POP_DEV_EMP = 66; // 设备配置管理
    public static int NPC_D_MPI_MON_USER_POP_ARMING = 67; // 布防功能
    public static int NPC_D_MPI_MON_USER_POP_VOC_TALK = 68; // 语音对讲功能
    public static int NPC_D_MPI_MON_USER_POP_LOCAL_RECORD = 69; // 本地录像
    public static int NPC_D_MPI_MON_USER_POP_LOCAL_PHOTO = 70; // 本地拍照

    /*推送类型定义*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_CONFIG = 1; /*设备信息配置变更推送*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_ORDER = 2; /*单命令反馈推送*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_PROMPT = 3; /*变更通知推送*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_DEVN_UPDATE_NODE = 4; /*设备更新NODE推送*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_DEVN_DEL_NODE = 5; /*删除设备*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_UPDATE_GPOP = 6; /*更新全局Pop*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_DEV_ALARM = 7; /*设备布放撤防报警*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_ANNO_MSG = 11; /*系统公告消息*/
    /**
     * Push type values are not in declaration order and 8 is not defined here, so match them by
     * name rather than by range.
     */
    public static int NPC_D_MPI_MON_PUSH_TYPE_REQU_REFRESH_DEVLIST = 9; /*请求更新设备列表*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_PWD_MODIFYED = 10; /*密码被修改,重新登录*/


    /*客户端连接状态*/
    public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_NO_CONNECT = 0; /*未连接*/
    public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECTING = 1; /*连接中*/
    public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECT_OK = 2; /*连接成功*/
    public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK = 3; /*登录成功*/
    public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_DISCONNECT = 4; /*连接断开*/

    /**
     * Alarm types are consecutive from 0x01 to 0x18.
     */
    public static final int NPC_D_MON_ALARM_TYPE_DEV_FAULT = 0x01; // 设备故障报警
    public static final int NPC_D_MON_ALARM_TYPE_MOTION = 0x02; // 移动侦测报警
    public static final int NPC_D_MON_ALARM_TYPE_VIDEO_BLIND = 0x03;    // 视频遮挡报警
    public static final int NPC_D_MON_ALARM_TYPE_VIDEO_LOSS = 0x04;	// 视频丢失报警
    public static final int NPC_D_MON_ALARM_TYPE_PROBE = 0x05;         // 探头报警
    public static final int NPC_D_MON_ALARM_TYPE_PIR = 0x06;           // 红外报警
    public static final int NPC_D_MON_ALARM_TYPE_DOORBELL = 0x07;      // 门铃报警
    public static final int NPC_D_MON_ALARM_TYPE_DISK_ERROR = 0x08;	// 磁盘错误报警
    public static final int NPC_D_MON_ALARM_TYPE_DISK_FULL = 0x09;		// 磁盘满报警
    public static final int NPC_D_MON_ALARM_TYPE_CROSS_LINE = 0x0A;	// 越界遮挡报警
    public static final int NPC_D_MON_ALARM_TYPE_AREA_INTRUSION = 0x0B; // 区域入侵报警
    public static final int NPC_D_MON_ALARM_TYPE_AREA_IN = 0x0C;  // 区域进入报警
    public static final int NPC_D_MON_ALARM_TYPE_AREA_OUT = 0x0D; // 区域离开报警
    public static final int NPC_D_MON_ALARM_TYPE_LOSS = 0x0E;		// 物品丢失报警
    public static final int NPC_D_MON_ALARM_TYPE_PICKUP = 0x0F;		// 物品捡起报警
    public static final int NPC_D_MON_ALARM_TYPE_FAST_MOVE = 0x10;     // 快速移动报警
    public static final int NPC_D_MON_ALARM_TYPE_FACE = 0x11;			// 人脸检测
    public static final int NPC_D_MON_ALARM_TYPE_KNOCK = 0x12; // 敲门侦测
    public static final int NPC_D_MON_ALARM_TYPE_LINGER = 0x13;  // 徘徊报警
    public static final int NPC_D_MON_ALARM_TYPE_STOP_CAR = 0x14; // 停车报警
    public static final int NPC_D_MON_ALARM_TYPE_CROWDE = 0x15; // 拥挤报警
    public static final int NPC_D_MON_ALARM_TYPE_BLACK_LIST = 0x16;
    public static final int NPC_D_MON_ALARM_TYPE_WHITE_LIST = 0x17;
    public static final int NPC_D_MON_ALARM_TYPE_NON_WHITE_LIST = 0x18; // 不在白名单

    public static int NPC_D_MON_ALARM_NOTIFY_TYPE_PHONE_PUSH = 0x01; //手机推送
    public static int NPC_D_MON_ALARM_NOTIFY_TYPE_SMS = 0x02; //短信通知
    public static int NPC_D_MON_ALARM_NOTIFY_TYPE_EMAIL = 0x03; //邮件通知

    public static int NPC_D_MON_ALARM_ACTION_TYPE_PHOTO = 0x01; /* 拍照 */
    public static int NPC_D_MON_ALARM_ACTION_TYPE_VIDEO = 0x02; /* 录像 */
    public static int NPC_D_MON_ALARM_ACTION_TYPE_PTZ = 0x03;   /* 联动预置点 */

    public static int NPC_D_MON_ALARM_CTRL_ARM_PAUSE = 0x01; /* 暂停布防 */
    public static int NPC_D_MON_ALARM_CTRL_ARM_CONTINUE = 0x02; /* 恢复布防 */
    public static int NPC_D_MON_ALARM_CTRL_NFT_PAUSE = 0x03; /* 暂停通知 */
    public static int NPC_D_MON_ALARM_CTRL_NFT_CONTINUE = 0x04; /* 恢复通知 */
    public static int NPC_D_MON_ALARM_CTRL_ACT_PAUSE = 0x05; /* 暂停动作 */
    public static int NPC_D_MON_ALARM_CTRL_ACT_CONTINUE = 0x06; /* 恢复动作 */

    /**
     * Protocol ids run from 1001 to 1013 in steps of 1. The ids from 2010 on mostly go up in steps
     * of 10, with 2011 placed between 2010 and 2020.
     */
    public static int NPC_D_MON_VENDOR_ID_NSPB = 1001;    //协议对应设备厂商ID NSPB
    public static int NPC_D_MON_VENDOR_ID_NSPX = 1002;    //协议对应设备厂商ID NSPX
    public static int NPC_D_MON_VENDOR_ID_NSPJ = 1003;    //协议对应设备厂商ID NSPJ
    public static int NPC_D_MON_VENDOR_ID_OWSP = 1004;    //协议对应设备厂商ID OWSP
    public static int NPC_D_MON_VENDOR_ID_HKSP = 1005;    //协议对应设备厂商ID HKSP
    public static int NPC_D_MON_VENDOR_ID_FCAM = 1006;    //协议对应设备厂商ID FCAM
    public static int NPC_D_MON_VENDOR_ID_HMCP = 1007;    //协议对应设备厂商ID HMCP
    public static int NPC_D_MON_VENDOR_ID_HDTP = 1008;    //协议对应设备厂商ID HDTP
    public static int NPC_D_MON_VENDOR_ID_UMSP = 1009;    //协议对应设备厂商ID UMSP
    public static int NPC_D_MON_VENDOR_ID_RTSP = 1010;    //协议对应设备厂商ID RTSP
    public static int NPC_D_MON_VENDOR_ID_HTTP = 1011;    //协议对应设备厂商ID HTTP
    public static int NPC_D_MON_VENDOR_ID_SIP = 1012;    //协议对应设备厂商ID SIP
    public static int NPC_D_MON_VENDOR_ID_RTMP = 1013;    //协议对应设备厂商ID RTMP

    public static int NPC_D_MON_VENDOR_ID_HZHK = 2010;    //协议对应设备厂商ID HZHK
    public static int NPC_D_MON_VENDOR_ID_HKPU = 2011;    //协议对应设备厂商ID HKPU
    public static int NPC_D_MON_VENDOR_ID_HZDH = 2020;    //协议对应设备厂商ID HZDH
    public static int NPC_D_MON_VENDOR_ID_SZRM = 2030;    //协议对应设备厂商ID SZRM
    public static int NPC_D_MON_VENDOR_ID_SZHH = 2040;    //协议对应设备厂商ID SZHH
    public static int NPC_D_MON_VENDOR_ID_SZHB = 2050;    //协议对应设备厂商ID SZHB
    public static int NPC_D_MON_VENDOR_ID_HZXM = 2060;    //协议对应设备厂商ID HZXM
    public static int NPC_D_MON_VENDOR_ID_ZSLB = 2070;    //协议对应设备厂商ID ZSLB
    public static int NPC_D_MON_VENDOR_ID_CDSB = 2080;    //协议对应设备厂商ID CDSB
    public static int NPC_D_MON_VENDOR_ID_SHHW = 2090;    //协议对应设备厂商ID SHHW
    public static int NPC_D_MON_VENDOR_ID_JSLP = 2100;    //协议对应设备厂商ID JSLP
    public static int NPC_D_MON_VENDOR_ID_SHTL = 2110;    //协议对应设备厂商ID SHTL
    public static int NPC_D_MON_VENDOR_ID_SZLC = 2120;    //协议对应设备厂商ID SZLC
    public static int NPC_D_MON_VENDOR_ID_WST = 2130;    //协议对应设备厂商ID WST
    public static int NPC_D_MON_VENDOR_ID_GZQH = 2140;    //协议对应设备厂商ID GZQH
    public static int NPC_D_MON_VENDOR_ID_ALRS = 2150;    //协议对应设备厂商ID ALRS
    public static int NPC_D_MON_VENDOR_ID_GZJK = 2160;    //协议对应设备厂商ID GZJK
    public static int NPC_D_MON_VENDOR_ID_SZQH = 2170;    //协议对应设备厂商ID SZQH
    public static int NPC_D_MON_VENDOR_ID_HHWS = 2180;    //协议对应设备厂商ID HHWS

    /* 文件列表节点类型 */
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_DIR = 0; //目录
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_DVR = 1; //DVR节点
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_CAMERA = 2; //摄像头 或者DVR通道节点
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_IPC = 3; //IPC设备

    /* IPC设备子节点的连接方式 */
    public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_DER = 0; //DER穿透连接
    public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_SERVER = 1; //服务器转发连接
    public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD = 2; //云端转发连接

    /**
     * Direction codes run from 0x01 to 0x05. The model codes below are not contiguous (0x01, 0x02,
     * 0x06, 0x0A, 0x0B).
     */
    public static int NPC_D_DPS_CUSTOM_NI_Direction_UP = 0x01;    //运动方向向上
    public static int NPC_D_DPS_CUSTOM_NI_Direction_DOWN = 0x02;    //运动方向向下
    public static int NPC_D_DPS_CUSTOM_NI_Direction_LEFT = 0x03;    //运动方向向左
    public static int NPC_D_DPS_CUSTOM_NI_Direction_RIGHT = 0x04;    //运动方向向右
    public static int NPC_D_DPS_CUSTOM_NI_Direction_STOP = 0x05;    //运动方向停止

    public static int NPC_D_DPS_CUSTOM_NI_MODEL_SPOT = 0x01;    //用户指定点
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_AUTO = 0x02;    //自动充电标记点
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_STOP = 0x06;    //机器人当前位置停止
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_CHARGE_STATION = 0x0A;    //机器人返回充电站
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_SLEEP = 0x0B;    //机器人睡眠

    public static int NPC_D_MON_VEDIO_RESOLUTION_1080P = 1;
    public static int NPC_D_MON_VEDIO_RESOLUTION_720P = 2;
    public static int NPC_D_MON_VEDIO_RESOLUTION_D1 = 3;
    public static int NPC_D_MON_VEDIO_RESOLUTION_HD1 = 4;
    public static int NPC_D_MON_VEDIO_RESOLUTION_BCIF = 5;
    public static int NPC_D_MON_VEDIO_RESOLUTION_CIF = 6;
    public static int NPC_D_MON_VEDIO_RESOLUTION_QCIF = 7;
    public static int NPC_D_MON_VEDIO_RESOLUTION_VGA = 8;
    public static int NPC_D_MON_VEDIO_RESOLUTION_QVGA = 9;
    public static int NPC_D_MON_VEDIO_RESOLUTION_SVCD = 10;
    public static int NPC_D_MON_VEDIO_RESOLUTION_QQVGA = 11;
    public static int NPC_D_MON_VEDIO_RESOLUTION_SXVGA = 12;
    public static int NPC_D_MON_VEDIO_RESOLUTION_UXGA = 13;

    /*功能ID定义*/
    public static int NPC_D_DPS_JSON_FUNCID_SUPPORT_LIST = 1; // 获取能力支持信息
    public static int NPC_D_DPS_JSON_FUNCID_DEV_CODEC = 2; // 设备编码信息
    public static int NPC_D_DPS_JSON_FUNCID_DEV_IP = 3; // 设备IP地址和SMAC信息
    public static int NPC_D_DPS_JSON_FUNCID_DEV_WIFI = 4; // 设备WIFI信息
    public static int NPC_D_DPS_JSON_FUNCID_GET_WIFIAP_LIST = 5; // 获取WIFI热点列表
    public static int NPC_D_DPS_JSON_FUNCID_DEV_ALARM = 6; // 设备告警设置
    public static int NPC_D_DPS_JSON_FUNCID_DEV_INFO = 7; // 设备基本信息
    public static int NPC_D_DPS_JSON_FUNCID_RECORD_PLAY = 8; // 设备远程录像
    public static int NPC_D_DPS_JSON_FUNCID_STORAGE = 9; // 设备存储菜单
    public static int NPC_D_DPS_JSON_FUNCID_COLOR = 10; // 图像色彩设置
    public static int NPC_D_DPS_JSON_FUNCID_MANAGEMENT = 11; // 设备管理操作

    /*存储菜单子功能ID定义*/
    public static int NPC_D_CHILD_JSON_STORAGE_FUNCID_QUERY = 1; // 存储信息查询
    public static int NPC_D_CHILD_JSON_STORAGE_FUNCID_FORMATTING = 2; // 存储格式化

    /*管理菜单子功能ID定义*/
    public static int NPC_D_CHILD_JSON_MANAGE_FUNCID_RESTART = 1; // 设备重启
    public static int NPC_D_CHILD_JSON_MANAGE_FUNCID_RESET = 2; // 恢复出厂

    public static final int NPC_D_USER_WHITE_LIST = 0x02;   //白名单
    public static final int NPC_D_USER_BLACK_LIST = 0x01;        //黑名单

    public NewAllStreamParser Newstreamparser;

    // 登录返回值可能还包括：-4代表没有网络连接
    public static int NO_INTERNET = -4;

    private String Address;
    private int Port;
    private String UserName;
    private String PassWord;
    private String DeviceFlag;

    /**
     * Static, so every PlayerClient shares one id: any instance that logs in, calls
     * InitParam(Address, Port) or requests a security code replaces the id the others use. Zero
     * means no client has been created yet.
     */
    public static int ClientID = 0;

    private TLoginParam myLoginParam;
    private TLoginBackParam myLoginBackParam;

    private int dwCheckId = 0;

    /**
     * Set only after a successful login; RealseClient waits on it. It stays 0 until then, so
     * releasing before any login does not wait.
     */
    private long loginTime = 0;

    //是否先ping服务器地址，然后再登录
    private boolean isPing;

    /**
     * The parser and the login result holder exist from construction, so QueryUserGlobalPopIfExist
     * can be called before any login and reads default values.
     */
    public PlayerClient() {
        LogOut.i("Version:", Constants.Version);
        Newstreamparser = new NewAllStreamParser();
        CLTInitClientEnv();
        myLoginBackParam = new TLoginBackParam();
    }

    /**
     * Only stores the values; nothing reaches the server until LoginEx.
     */
    public void InitParam(String Address, int Port, String UserName,
                          String PassWord, String DeviceFlag, TLoginParam tmpLoginParam) {
        this.Address = Address;
        this.Port = Port;
        this.UserName = UserName;
        this.PassWord = PassWord;
        this.DeviceFlag = DeviceFlag;
        this.myLoginParam = tmpLoginParam;
    }

    /**
     * Creates and connects a client without logging in, and leaves the stored credentials
     * unchanged. Returns false when the create call returns 0 or the connect call returns a
     * negative value.
     */
    public boolean InitParam(String Address, int Port) {
        int lRet = -1;
        this.Address = Address;
        this.Port = Port;
        ClientID = Newstreamparser.CreateClient(Address, Port);
        if (ClientID == 0) {
            return false;
        } else {
            lRet = Newstreamparser.ClientConnectServer(ClientID);
            if (lRet < 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The save settings here and below are static on NewAllStreamParser, so they apply to every
     * client in the process, not just this instance.
     */
    public void SetSaveMode(int i_iSaveMode) {
        NewAllStreamParser.SetSaveMode(i_iSaveMode);
        LogOut.d("SetSaveMode", "SetSaveMode:" + i_iSaveMode);
    }

    public void SetSaveDirName(String i_sDirName) {
        NewAllStreamParser.SetSaveDirName(i_sDirName);
    }

    public void SetVendorClientFlag(String sDevVendorFlag, String sClientCustomFlag) {
        NewAllStreamParser.SetVendorClientFlag(sDevVendorFlag, sClientCustomFlag);
    }

    public void SetMD5Flag(boolean isMD5) {
        NewAllStreamParser.SetMd5Flag(isMD5);
    }

    public void SetClientCode(String code) {
        NewAllStreamParser.SetClientCode(code);
    }

    public int Login() {
        return LoginEx();
    }

    /**
     * Returns 1 on success, -1 if the client cannot be created, -2 if the connection fails, -3 if
     * the login is rejected, and NO_INTERNET (-4) if both pings fail. Each call creates a new
     * client and overwrites the shared ClientID.
     */
    public synchronized int LoginEx() {
        // The ping step runs only when isPing is set and an address is present. One failed ping is
        // retried once before giving up.
        if (isPing && !TextUtils.isEmpty(this.Address)) {
            long time = System.currentTimeMillis();
            boolean isConnneted = ping(this.Address);
            if (!isConnneted) {
                Log.e("LoginEx", "第一次 ping  服务器地址：" + this.Address + "  失败");
                isConnneted = ping(this.Address);
                if (!isConnneted) {
                    Log.e("LoginEx", "第二次，ping  服务器地址：" + this.Address + "  失败");
                    return NO_INTERNET;
                }
            }
            Log.e("LoginEx", "ping  服务器地址：" + this.Address + "  花费" + (System.currentTimeMillis() - time) + "毫秒");
        }

        // Address, Port, UserName, PassWord, DeviceFlag and myLoginParam must already be set
        // through InitParam.
        ClientID = Newstreamparser.CreateClient(this.Address, this.Port);
        if (ClientID == 0) {
            LogOut.e("PlayerClient", "Newstreamparser CreateClient fail");
            return -1;
        }

        if (Newstreamparser.ClientConnectServer(ClientID) < 0) {
            LogOut.e("PlayerClient", "Newstreamparser ClientConnectServer fail");
            return -2;
        } else {
            LogOut.d("PlayerClient", "连接服务器成功.");
        }

        if (Newstreamparser.ClientLoginEx(ClientID, this.UserName,
                this.PassWord, DeviceFlag, myLoginParam, myLoginBackParam) < 0) {
            LogOut.e("PlayerClient", "Newstreamparser ClientLoginEx fail");
            return -3;
        }

        // Recorded only on the success path, so failed attempts never delay RealseClient.
        loginTime = System.currentTimeMillis();
        LogOut.d("PlayerClient", "登录服务器成功.");
        return 1;
    }

    /**
     * Logs out whichever client the shared ClientID currently names.
     */
    public int Logout() {
        return Newstreamparser.ClientLogout(ClientID);
    }

    /**
     * Any exception from the release is printed and swallowed, so callers get no failure signal.
     */
    public synchronized void Realse() {
        try {
            RealseClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing saveModeisRun before the release and stop lets the file-saving thread end.
     */
    public void CLTStopClient() {
        // 停止文件存储线程
        NewAllStreamParser.saveModeisRun = false;

        //先释放，后停止
        CLTUninitClientEnv();
        Newstreamparser.CLTStopClient();
    }

    // 只停止客户端，不释放客户端环境
    public void CLTStopClientEX() {
        if (Newstreamparser != null) {
            Newstreamparser.CLTStopClient();
        }
    }

    public synchronized void RealseClient() {
        try {
            // Cleanup is held back until 4 seconds after the last successful login. For example, a
            // release 1 s after login sleeps about fifteen 200 ms steps. The method is
            // synchronized, so LoginEx on this instance also waits that long.
            while ((System.currentTimeMillis() - loginTime) < 1000 * 4) {
                Thread.sleep(200);
            }
            Newstreamparser.ClientCleanup(ClientID, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String GetMessage(int MessageID) {
        return Newstreamparser.Client_GetMessage(ClientID, MessageID);
    }

    /**
     * Returns 1 when the server hands back a positive check id, which is kept in dwCheckId for
     * RegisterBySecurityCode. Otherwise the raw result is returned unchanged. With no client yet,
     * one is created and connected first; a failed create or connect gives -1.
     */
    public int RequestSendSecurityCode(String phoneNo) {
        if (ClientID == 0) {
            ClientID = Newstreamparser.CreateClient(this.Address, this.Port);
            if (ClientID == 0) {
                return -1;
            }
            int ret = Newstreamparser.ClientConnectServer(ClientID);
            if (ret < 0) {
                return -1;
            }

            ret = Newstreamparser.Client_RequestSendSecurityCode(ClientID, phoneNo);

            if (ret > 0) {
                dwCheckId = ret;
                return 1;
            } else {
                return ret;
            }

        } else {
            int ret = -1;
            // Both CONNECT_OK and LOGIN_OK can send without reconnecting; any other state
            // reconnects first.
            int status = Newstreamparser.ClientGetState(ClientID);
            // These state checks compare against the values in Constants, not the connection-state
            // fields of this class.
            if (status == Constants.NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK
                    || status == Constants.NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECT_OK) {
                ret = Newstreamparser.Client_RequestSendSecurityCode(ClientID, phoneNo);
            } else {
                ret = Newstreamparser.ClientConnectServer(ClientID);
                if (ret < 0) {
                    return -1;
                }
                ret = Newstreamparser.Client_RequestSendSecurityCode(ClientID, phoneNo);

            }

            if (ret > 0) {
                dwCheckId = ret;
                return 1;
            } else {
                return ret;
            }
        }

    }

    /**
     * Sends the check id from the last successful RequestSendSecurityCode, so that call has to
     * come first. Creates and connects a client when none exists, returning -1 if that fails.
     */
    public int RegisterBySecurityCode(String pUserName, String pPassWord, String pSecurityCode, String pDeviceflag) {
        if (ClientID != 0) {
            int ret = Newstreamparser.Client_RegisterBySecurityCode(ClientID, pUserName, pPassWord, pSecurityCode, dwCheckId, pDeviceflag);
            return ret;
        } else {
            ClientID = Newstreamparser.CreateClient(this.Address, this.Port);
            if (ClientID == 0) {
                return -1;
            }
            int ret = Newstreamparser.ClientConnectServer(ClientID);
            if (ret < 0) {
                return -1;
            }
            ret = Newstreamparser.Client_RegisterBySecurityCode(ClientID, pUserName, pPassWord, pSecurityCode, dwCheckId, pDeviceflag);
            return ret;
        }

    }

    /**
     * Reads only the permission data filled in by the last login. It returns 1 when the user has
     * every permission, 2 when iPopId is in the user's table, and 0 otherwise. Only the first
     * iUserPopNum entries are searched.
     */
    public int QueryUserGlobalPopIfExist(int iPopId) {
        if (this.myLoginBackParam.bIfAllPop > 0) {
            return 1;
        } else {
            for (int i = 0; i < myLoginBackParam.iUserPopNum; i++) {
                if (myLoginBackParam.ucUserPopTable[i] == iPopId) {
                    return 2;
                }
            }
            return 0;
        }
    }

    /**
     * The global permission is checked first, and a positive result is returned without looking at
     * the device. With a null node, the global result (zero or negative) is returned as it is.
     */
    public int CheckPoporNot(TFileListNode tmpFileListNode, int iPopId) {
        int ret;
        // 全局权限检查
        ret = Newstreamparser.Client_CheckGlobalPop(ClientID, iPopId);
        if (ret > 0) {
            // 大于0表示有这个操作权限
            return ret;
        }

        // 单独设备的权限检查
        if (tmpFileListNode == null) {
            return ret;
        }

        // Logs the device's permission table only; the result comes from the call below.
        for (int i = 0; i < tmpFileListNode.iDevPopNum; i++) {
            Log.w("tmpFileListNode.ucDevPopTable", "tmpFileListNode.ucDevPopTable[" + i + "] is:" + tmpFileListNode.ucDevPopTable[i]);
        }

        ret = Newstreamparser.Client_CheckDevPop(ClientID, tmpFileListNode, iPopId);

        return ret;
    }

    public int ClientGetState() {
        return Newstreamparser.ClientGetState(ClientID);
    }

    /**
     * Only LOGIN_OK counts, so a client that is connected but not logged in reports false.
     */
    public boolean IsLogin() {
        int iRet = Newstreamparser.ClientGetState(ClientID);
        if (iRet != Constants.NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK) {
            return false;
        } else {
            return true;
        }
    }

    public int ModifyUserPwd(String UserID, String OldPassword,
                             String NewPassword) {
        int ret = -1;
        ret = Newstreamparser.Client_ModifyUserPwd(ClientID, UserID,
                OldPassword, NewPassword);
        return ret;
    }

    /**
     * Logs in again when not logged in. If that login fails, its error code (-1 to -4) is returned
     * in place of the node result.
     */
    public int AddFileFoldNode(TFileListNode myFileListNode, String pNodeName) {
        int ret = -1;
        if (IsLogin()) {
            ret = Newstreamparser.Client_AddFileFoldNode(ClientID, myFileListNode, pNodeName);
        } else {
            ret = LoginEx();
            if (ret > 0) {
                ret = Newstreamparser.Client_AddFileFoldNode(ClientID, myFileListNode, pNodeName);
            }
        }
        return ret;
    }

    /**
     * Logs in again when not logged in. If that login fails, null is returned and the login error
     * code is dropped.
     */
    public String AddDevNode(TFileListNode myFileListNode, int NodeType, String pNodeName,
                             String pDevId, String pDevPwd, int iChNo) {
        String ret = null;
        int ret1 = 0;
        if (IsLogin()) {
            ret = Newstreamparser.Client_AddDevNode(ClientID, myFileListNode, NodeType, pNodeName,
                    pDevId, pDevPwd, iChNo);
        } else {
            ret1 = LoginEx();
            if (ret1 > 0) {
                ret = Newstreamparser.Client_AddDevNode(ClientID, myFileListNode, NodeType,
                        pNodeName, pDevId, pDevPwd, iChNo);
            }
        }

        return ret;
    }
}
