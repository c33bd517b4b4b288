/*
 * Wraps one NewAllStreamParser in a client API for monitoring devices. It has two kinds of
 * session: a server session identified by the static ClientID, and camera sessions to single
 * devices. Server calls pass ClientID to the parser. Several of them create and connect a client
 * on demand when ClientID is 0, and the device-tree edits run LoginEx first when IsLogin reports
 * no login. Most device calls open a camera, connect, run one command, then stop, disconnect and
 * destroy it. CameraConnect and RtsCameraConnect instead keep the camera open and record its
 * device in cameraDevice for reuse. The JSON helpers send a request through CallCustomFuncExEx and
 * parse the reply with fastjson. Because ClientID is static, every PlayerClient instance shares
 * one server session.
 */
package com.Player.Core;
import android.text.TextUtils;
import android.util.Log;
import com.Player.Source.LogOut;
import com.Player.Source.TFileListNode;
import com.Player.Source.TLoginBackParam;
import com.Player.Source.TLoginParam;
import com.stream.NewAllStreamParser;
import com.Player.Source.TAccepterUser;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TAlarmSetInfor;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TSearchDev;
import com.Player.Source.TVendor;
import android.os.Handler;
import android.os.Message;
import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TGroupInfor;
import com.Player.Source.TWifiApInfor;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TBabyInfo;
import com.Player.Source.TCameraParam;
import com.Player.Source.TCurriculumInfo;
import com.Player.Source.TDemoDevInfo;
import com.Player.Source.TDemoSrvInfo;
import com.Player.Source.TFileOpOrder;
import com.Player.Source.TFoodInfo;
import com.Player.Source.TNewVerInfo;
import com.Player.Source.TSystemMsg;
import com.Player.Core.CoustomFun.Entity.CFResponse;
import com.Player.Source.TDCleanPlanInfo;
import com.Player.Source.TEmailConfig;
import com.Player.Source.TVideoAttribute;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import com.Player.Core.CoustomFun.Entity.CFChlidChannel;
import com.Player.Core.CoustomFun.Entity.CFCodeConfig;
import com.Player.Core.CoustomFun.Entity.CFOpCodeDef;
import com.Player.Core.CoustomFun.Entity.CFRecordPlan;
import com.Player.Core.CoustomFun.Entity.CFWifi;
import com.Player.Core.CoustomFun.Entity.CFWiredNet;
import com.Player.Core.CoustomFun.Request.CFGetCodeConfigRequest;
import com.Player.Core.CoustomFun.Request.CFGetDeviceInfoRequest;
import com.Player.Core.CoustomFun.Request.CFGetRecordPlanRequest;
import com.Player.Core.CoustomFun.Request.CFGetSupportListRequest;
import com.Player.Core.CoustomFun.Request.CFGetWifiConfigRequest;
import com.Player.Core.CoustomFun.Request.CFGetWiredNetRequest;
import com.Player.Core.CoustomFun.Request.CFSetCodeConfigRequest;
import com.Player.Core.CoustomFun.Request.CFSetRecordPlanRequest;
import com.Player.Core.CoustomFun.Request.CFSetWifiConfigRequest;
import com.Player.Core.CoustomFun.Request.CFSetWiredNetRequest;
import com.Player.Core.CoustomFun.Response.CFComResponse;
import com.Player.Core.CoustomFun.Response.CFGetCodeConfigResponse;
import com.Player.Core.CoustomFun.Response.CFGetDeviceInfoResponse;
import com.Player.Core.CoustomFun.Response.CFGetRecordPlanResponse;
import com.Player.Core.CoustomFun.Response.CFGetSupportFuncListResponse;
import com.Player.Core.CoustomFun.Response.CFGetWifiConfgResponse;
import com.Player.Core.CoustomFun.Response.CFGetWiredNetResponse;
import com.Player.Source.TDevCodeSuport;
import com.Player.Source.TDevRecordPlanEx;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TDevSystemInfo;
import com.Player.Source.TDevUpgradeInfo;
import com.Player.Source.TDevVersionInfo;
import com.alibaba.fastjson.JSON;
import android.graphics.Bitmap;
import com.Player.Core.CoustomFun.Entity.CFChlidCommand;
import com.Player.Core.CoustomFun.Entity.CFLastVersion;
import com.Player.Core.CoustomFun.Entity.CFRemoteRecord;
import com.Player.Core.CoustomFun.Entity.CFSetUpdateResult;
import com.Player.Core.CoustomFun.Entity.CFUpdateInfo;
import com.Player.Core.CoustomFun.Entity.CFVideoImg;
import com.Player.Core.CoustomFun.Request.CFCheckUpdateRequest;
import com.Player.Core.CoustomFun.Request.CFGetStorageFormatRequest;
import com.Player.Core.CoustomFun.Request.CFGetStorageInfoRequest;
import com.Player.Core.CoustomFun.Request.CFGetUpdateProcessRequest;
import com.Player.Core.CoustomFun.Request.CFGetVideoImgConfigRequest;
import com.Player.Core.CoustomFun.Request.CFSetDeviceRecoveryRequest;
import com.Player.Core.CoustomFun.Request.CFSetDeviceRestartRequest;
import com.Player.Core.CoustomFun.Request.CFSetDeviceUpdateRequest;
import com.Player.Core.CoustomFun.Request.CFSetRemoteRecordRequest;
import com.Player.Core.CoustomFun.Request.CFSetRemoteSnapRequest;
import com.Player.Core.CoustomFun.Request.CFSetVideoImgConfigRequest;
import com.Player.Core.CoustomFun.Response.CFCheckUpdateResponse;
import com.Player.Core.CoustomFun.Response.CFGetStorageInfoResponse;
import com.Player.Core.CoustomFun.Response.CFGetUpdateProcessResponse;
import com.Player.Core.CoustomFun.Response.CFGetVideoImgConfigResponse;
import com.Player.Core.CoustomFun.Response.CFSetRemoteRecordResponse;
import com.Player.Core.CoustomFun.Response.CFSetUpdateResponse;
import com.Player.Core.UserImg.UserImgEntity.AddImgStruct;
import com.Player.Core.UserImg.UserImgEntity.DelImgStruct;
import com.Player.Core.UserImg.UserImgEntity.UserImgCompareInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgSnapImgInfo;
import com.Player.Core.UserImg.UserImgEntity.UserImgStruct;
import com.Player.Core.Utils.CommenUtil;
import com.Player.Core.Utils.LogUtil;
import com.Player.Source.AttendRecordRequest;
import com.Player.Source.AttendRecordResponse;
import com.Player.Source.AttendTimeWeek;
import com.Player.Source.FaceContrastRecordRequest;
import com.Player.Source.FaceContrastRecordResponse;
import java.io.File;
import java.util.ArrayList;

/**
 * Most code groups below are public static but not final, so they are runtime fields and cannot
 * serve as switch case labels. The alarm type codes and the two user list codes are final and can
 * be used that way. Any code may reassign the non-final ones, and readers then see the new value.
 */
public class PlayerClient {
    /**
     * Operation permission ids, passed as iPopId. QueryUserGlobalPopIfExist compares iPopId with
     * the pop table kept from the last login, and CheckPoporNot hands it to the parser's global
     * and per-device checks. Values 1 to 4 cover editing cameras and 60 to 70 the runtime
     * functions; values between those ranges have no name here.
     */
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
    /**
     * Push message kinds for the client. The values do not follow declaration order: ANNO_MSG is
     * 11 while the two entries after it are 9 and 10, and 8 has no name in this group.
     */
    public static int NPC_D_MPI_MON_PUSH_TYPE_ORDER = 2; /*单命令反馈推送*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_PROMPT = 3; /*变更通知推送*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_DEVN_UPDATE_NODE = 4; /*设备更新NODE推送*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_DEVN_DEL_NODE = 5; /*删除设备*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_UPDATE_GPOP = 6; /*更新全局Pop*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_DEV_ALARM = 7; /*设备布放撤防报警*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_ANNO_MSG = 11; /*系统公告消息*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_REQU_REFRESH_DEVLIST = 9; /*请求更新设备列表*/
    public static int NPC_D_MPI_MON_PUSH_TYPE_PWD_MODIFYED = 10; /*密码被修改,重新登录*/


    /*客户端连接状态*/
    public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_NO_CONNECT = 0; /*未连接*/
    /**
     * Client connection states. IsLogin and RequestSendSecurityCode compare against the same-named
     * values in the Constants class, not against these fields, so changing a value here does not
     * change those checks.
     */
    public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECTING = 1; /*连接中*/
    public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECT_OK = 2; /*连接成功*/
    public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK = 3; /*登录成功*/
    public static int NPC_D_MPI_MON_CLIENT_CONN_STATE_DISCONNECT = 4; /*连接断开*/

    /**
     * Alarm type codes from 0x01 to 0x18 (1 to 24) with no gaps. These are declared final, unlike
     * most groups here, so they can be used as switch labels.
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

    /**
     * Delivery channels for an alarm. ARMSetNotifyParam and CancelNotifyParam take an iNotifyType
     * argument, and these are the notify kinds this class defines.
     */
    public static int NPC_D_MON_ALARM_NOTIFY_TYPE_PHONE_PUSH = 0x01; //手机推送
    public static int NPC_D_MON_ALARM_NOTIFY_TYPE_SMS = 0x02; //短信通知
    public static int NPC_D_MON_ALARM_NOTIFY_TYPE_EMAIL = 0x03; //邮件通知

    /**
     * Linkage actions for an alarm. ARMSetAlarmAction and ARMCancelAlarmAction take an iActionType
     * argument that is forwarded to the parser unchanged.
     */
    public static int NPC_D_MON_ALARM_ACTION_TYPE_PHOTO = 0x01; /* 拍照 */
    public static int NPC_D_MON_ALARM_ACTION_TYPE_VIDEO = 0x02; /* 录像 */
    public static int NPC_D_MON_ALARM_ACTION_TYPE_PTZ = 0x03;   /* 联动预置点 */

    /**
     * Pause and resume pairs: each odd value pauses arming, notification or actions, and the even
     * value right after it resumes the same thing.
     */
    public static int NPC_D_MON_ALARM_CTRL_ARM_PAUSE = 0x01; /* 暂停布防 */
    public static int NPC_D_MON_ALARM_CTRL_ARM_CONTINUE = 0x02; /* 恢复布防 */
    public static int NPC_D_MON_ALARM_CTRL_NFT_PAUSE = 0x03; /* 暂停通知 */
    public static int NPC_D_MON_ALARM_CTRL_NFT_CONTINUE = 0x04; /* 恢复通知 */
    public static int NPC_D_MON_ALARM_CTRL_ACT_PAUSE = 0x05; /* 暂停动作 */
    public static int NPC_D_MON_ALARM_CTRL_ACT_CONTINUE = 0x06; /* 恢复动作 */

    /**
     * Protocol vendor ids in the 1001 to 1013 range. vendorID() picks the HZXM or UMSP vendor for
     * cloud camera creation from Constants, not from these fields.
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

    /**
     * A second vendor range that rises in steps of ten from 2010 to 2180. 2011 is the only value
     * off that step.
     */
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
    /**
     * Node kinds in the device tree. The same numbers are what the NodeType argument of the
     * AddDevNode family carries.
     */
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_DVR = 1; //DVR节点
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_CAMERA = 2; //摄像头 或者DVR通道节点
    public static int NPC_D_MPI_MON_DEV_NODE_TYPE_IPC = 3; //IPC设备

    /* IPC设备子节点的连接方式 */
    public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_DER = 0; //DER穿透连接
    /**
     * Connection routes for a child node of an IPC device. AddDevNodeEx and AddDevNodeExEx forward
     * an iConnMode argument with this meaning to the parser.
     */
    public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_SERVER = 1; //服务器转发连接
    public static int NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD = 2; //云端转发连接

    /**
     * Movement direction codes 1 to 5. KlControlDirection forwards a direction int to the parser
     * without checking its range.
     */
    public static int NPC_D_DPS_CUSTOM_NI_Direction_UP = 0x01;    //运动方向向上
    public static int NPC_D_DPS_CUSTOM_NI_Direction_DOWN = 0x02;    //运动方向向下
    public static int NPC_D_DPS_CUSTOM_NI_Direction_LEFT = 0x03;    //运动方向向左
    public static int NPC_D_DPS_CUSTOM_NI_Direction_RIGHT = 0x04;    //运动方向向右
    public static int NPC_D_DPS_CUSTOM_NI_Direction_STOP = 0x05;    //运动方向停止

    /**
     * Target mode codes. The values are not contiguous (1, 2, 6, 10, 11), so do not iterate over
     * them as a range.
     */
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_SPOT = 0x01;    //用户指定点
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_AUTO = 0x02;    //自动充电标记点
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_STOP = 0x06;    //机器人当前位置停止
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_CHARGE_STATION = 0x0A;    //机器人返回充电站
    public static int NPC_D_DPS_CUSTOM_NI_MODEL_SLEEP = 0x0B;    //机器人睡眠

    /**
     * Resolution indices numbered 1 to 13 in the order listed. No value is 0.
     */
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
    /**
     * Function ids 1 to 11 for the JSON function interface. STORAGE (9) and MANAGEMENT (11) have
     * the child ids defined just below.
     */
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
    /**
     * Child ids used within the storage function (9): query is 1 and format is 2.
     */
    public static int NPC_D_CHILD_JSON_STORAGE_FUNCID_FORMATTING = 2; // 存储格式化

    /*管理菜单子功能ID定义*/
    public static int NPC_D_CHILD_JSON_MANAGE_FUNCID_RESTART = 1; // 设备重启
    /**
     * Child ids used within the management function (11): restart is 1 and factory reset is 2.
     */
    public static int NPC_D_CHILD_JSON_MANAGE_FUNCID_RESET = 2; // 恢复出厂

    /**
     * Face list kinds. White is 2 and black is 1, so declaration order does not match value order.
     */
    public static final int NPC_D_USER_WHITE_LIST = 0x02;   //白名单
    public static final int NPC_D_USER_BLACK_LIST = 0x01;        //黑名单

    /**
     * The parser that instance methods work through. The constructor creates it, and many device
     * methods create it again if it is null. CameraGetAlarmMotion, CameraGetAlarmMotionEx,
     * CameraSetAlarmMotion and remoteSnapShot each declare a local parser with the same name,
     * which hides this field. Their sessions therefore neither use nor disturb a camera kept here.
     */
    public NewAllStreamParser Newstreamparser;
    /** The device the camera kept by CameraConnect or RtsCameraConnect was opened for. */
    private String cameraDevice;

    // 登录返回值可能还包括：-4代表没有网络连接
    public static int NO_INTERNET = -4;

    /**
     * Server address and port used by LoginEx and by the on-demand client creation in the
     * registration and recovery calls. Both InitParam overloads and CLTStartClient overwrite them.
     */
    private String Address;
    private int Port;
    /**
     * Credentials and device flag sent by LoginEx. DeviceFlag is also passed to the parser by
     * ARMSetAlarm.
     */
    private String UserName;
    private String PassWord;
    private String DeviceFlag;

    /**
     * Handle of the current server client; 0 means none. Because it is static, every PlayerClient
     * shares it, so a login or registration through one instance replaces the session all others
     * see. Many methods return -1, 0, null or -200 early when it is 0.
     */
    public static int ClientID = 0;

    /**
     * Extra login input handed to ClientLoginEx. Only the six-argument InitParam sets it, so it
     * stays null if only the two-argument form was used.
     */
    private TLoginParam myLoginParam;
    /**
     * Login output object. It is created once in the constructor and passed to every ClientLoginEx
     * call. QueryUserGlobalPopIfExist reads bIfAllPop and the pop table from it.
     */
    private TLoginBackParam myLoginBackParam;

    /**
     * Check id taken from the last positive RequestSendSecurityCode result and sent by
     * RegisterBySecurityCode. It stays 0 until a request returns a positive value on this
     * instance.
     */
    private int dwCheckId = 0;

    /**
     * Wall-clock milliseconds of the last successful LoginEx. RealseClient waits until four
     * seconds have passed since this time. The value 0 means no login yet, so no wait happens.
     */
    private long loginTime = 0;

    //是否先ping服务器地址，然后再登录
    private boolean isPing;

    /**
     * Logs the version, then creates the parser before initialising the client environment,
     * because CLTInitClientEnv returns -1 when the parser is missing. Initialisation also starts
     * the LocalModeThread, unless the static saveModeisRun flag is already set by another
     * instance. The login output object is created last and reused by every later login.
     */
    public PlayerClient() {
        LogOut.i("Version:", Constants.Version);
        Newstreamparser = new NewAllStreamParser();
        CLTInitClientEnv();
        myLoginBackParam = new TLoginBackParam();
    }

    /**
     * Only stores the login inputs, without any network activity; LoginEx uses them later. The
     * TLoginParam is kept by reference, so the caller's later changes to it reach the next login.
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
     * Replaces any held client with a new one for Address:Port and connects it. Returns false when
     * CreateClient yields 0 or the connect result is negative. In the second case ClientID still
     * holds the new handle, so later calls see a non-zero id for a client that never connected.
     */
    public boolean InitParam(String Address, int Port) {
        int lRet = -1;
        this.Address = Address;
        this.Port = Port;
        releaseHeldClient();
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
     * This and the next setters call static parser methods, so their effect is not tied to this
     * instance or to ClientID.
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

    /**
     * Returns exactly what LoginEx returns.
     */
    public int Login() {
        return LoginEx();
    }

    /**
     * Return codes: NO_INTERNET (-4) after two failed pings, -1 when CreateClient yields 0, -2 for
     * a negative connect result, -3 for a negative login result, and 1 on success. RealseClient is
     * synchronized on the same instance, so a release that is waiting out its four seconds blocks
     * a new login here. Each call drops the previous client before creating one, so repeated
     * logins do not pile up handles.
     */
    public synchronized int LoginEx() {
        if (isPing && !TextUtils.isEmpty(this.Address)) {
            // The start time only feeds the log line that reports how long the ping took.
            long time = System.currentTimeMillis();
            boolean isConnneted = ping(this.Address);
            if (!isConnneted) {
                Log.e("LoginEx", "第一次 ping  服务器地址：" + this.Address + "  失败");
                // A single retry, so one lost ping does not abort the login. Only two failures in
                // a row return NO_INTERNET.
                isConnneted = ping(this.Address);
                if (!isConnneted) {
                    Log.e("LoginEx", "第二次，ping  服务器地址：" + this.Address + "  失败");
                    return NO_INTERNET;
                }
            }
            Log.e("LoginEx", "ping  服务器地址：" + this.Address + "  花费" + (System.currentTimeMillis() - time) + "毫秒");
        }

        // Must run before CreateClient, because once ClientID is overwritten the old handle can no
        // longer be passed to ClientCleanup.
        releaseHeldClient();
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

        // myLoginBackParam is passed along with the credentials. The permission data that
        // QueryUserGlobalPopIfExist reads later comes from this object.
        if (Newstreamparser.ClientLoginEx(ClientID, this.UserName,
                this.PassWord, DeviceFlag, myLoginParam, myLoginBackParam) < 0) {
            LogOut.e("PlayerClient", "Newstreamparser ClientLoginEx fail");
            return -3;
        }

        // The time is recorded only on success, so a failed attempt never delays RealseClient.
        loginTime = System.currentTimeMillis();
        LogOut.d("PlayerClient", "登录服务器成功.");
        return 1;
    }

    /**
     * Logging out leaves ClientID set; only RealseClient and PlayerClient_RTS_DestroyClient reset
     * it to 0.
     */
    public int Logout() {
        return Newstreamparser.ClientLogout(ClientID);
    }

    /**
     * Prints and discards any exception from RealseClient, so callers need no try block. It waits
     * the same four-second minimum after login.
     */
    public synchronized void Realse() {
        try {
            RealseClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the save flag, uninitialises the environment, then stops the client, in that order.
     * CLTUninitClientEnv clears the same flag again when the parser exists. After this call the
     * constructor's environment setup is undone.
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
        // Unlike CLTStopClient, this leaves saveModeisRun and the client environment as they are
        // and only stops the client. It does nothing if the parser is null.
        if (Newstreamparser != null) {
            Newstreamparser.CLTStopClient();
        }
    }

    /** Before a new client takes ClientID: the one it held is disconnected and destroyed. */
    private void releaseHeldClient() {
        // ClientID is not reset here because every caller assigns a new handle right after. A 0 id
        // is skipped because there is no client to clean up.
        if (ClientID != 0) {
            Newstreamparser.ClientCleanup(ClientID, false);
        }
    }

    /**
     * Sleeps in 200 ms steps until four seconds have passed since loginTime, then cleans up the
     * client and sets ClientID to 0. Example: called 1.2 s after a login, it loops about 14 times
     * (2.8 s / 200 ms) before cleanup. With loginTime 0 the loop ends at once. An interrupt during
     * the wait jumps to the catch, which skips cleanup and leaves ClientID unchanged.
     */
    public synchronized void RealseClient() {
        try {
            while ((System.currentTimeMillis() - loginTime) < 1000 * 4) {
                Thread.sleep(200);
            }
            Newstreamparser.ClientCleanup(ClientID, false);
            ClientID = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a message by id from the current client. When ClientID is 0, that 0 is passed to the
     * parser as is.
     */
    public String GetMessage(int MessageID) {
        return Newstreamparser.Client_GetMessage(ClientID, MessageID);
    }

    /**
     * Asks the server to send a security code to phoneNo. A positive parser result is a check id:
     * it is kept in dwCheckId and the method returns 1, e.g. 57 becomes dwCheckId 57 and a return
     * of 1. Zero or negative results are returned as they are, and a failed create or connect
     * returns -1.
     */
    public int RequestSendSecurityCode(String phoneNo) {
        if (ClientID == 0) {
            // With no client yet, one is created and connected just for this request. ClientID
            // keeps that handle afterwards, even when the connect fails.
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
            // An existing client is reused directly when it is connected or logged in. In any
            // other state it is reconnected first, and a negative reconnect result returns -1.
            int status = Newstreamparser.ClientGetState(ClientID);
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
     * Registers using the check id saved by RequestSendSecurityCode, so that call must come first
     * on the same instance; otherwise dwCheckId is 0. The parser result is returned as it is; only
     * a failed create or connect returns -1.
     */
    public int RegisterBySecurityCode(String pUserName, String pPassWord, String pSecurityCode, String pDeviceflag) {
        if (ClientID != 0) {
            return Newstreamparser.Client_RegisterBySecurityCode(ClientID, pUserName, pPassWord, pSecurityCode, dwCheckId, pDeviceflag);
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
     * Checks the permission data from the last login with no server call. Returns 1 when bIfAllPop
     * is positive (all permissions), 2 when iPopId is among the first iUserPopNum entries of
     * ucUserPopTable, and 0 otherwise. Example: a table of {61, 64} with count 2 and iPopId 64
     * returns 2, while iPopId 63 returns 0.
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
     * The server's global permission check runs first, and a positive result is returned at once.
     * With a null node the non-positive global result is returned. Otherwise the node's
     * permissions are logged and the per-device check decides the result.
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

        // This loop only logs; it reads the first iDevPopNum entries and has no effect on the
        // result.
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
     * True only in the logged-in state. A client that is connected but not logged in counts as
     * false, so the node edits below will run a full LoginEx first.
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
        return Newstreamparser.Client_ModifyUserPwd(ClientID, UserID,
                OldPassword, NewPassword);
    }

    /**
     * The node edits below share this pattern: when IsLogin is false, LoginEx runs first, which
     * drops and recreates the client, and the edit runs only if it returns a positive value.
     * Otherwise the login code itself is returned, e.g. -3 for a rejected login or -4 for
     * NO_INTERNET.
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
     * Returns the parser's string, or null when the login attempt fails. The login error code
     * itself is not returned to the caller in that case.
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

	// ---- from PlayerClient.2.java ----
	/* Application management server IP */
	/* Application management server port */

	/* Cached client handle */
	/*
	 * Adds a device node on the server
	 * */
	public String AddDevNodeEx(TFileListNode myFileListNode, int NodeType,
			String pNodeName, int iConnMode, int dwVendorId, String pDevId,
			String pDevUsername, String pDevPwd, int iChNo, int streamtype) {
		// Uses the same log-in-then-call pattern as AddFileFoldNode, adding connect mode, vendor,
		// device credentials, channel and stream type. The result stays null when the login step
		// fails.
		int ret1 = 0;
			String ret = null;
		if (IsLogin()) {
			ret = Newstreamparser.Client_AddDevNodeEx(ClientID, myFileListNode,
					NodeType, pNodeName, iConnMode, dwVendorId, pDevId,
					pDevUsername, pDevPwd, iChNo, streamtype);

		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddDevNodeEx(ClientID,
						myFileListNode, NodeType, pNodeName, iConnMode,
						dwVendorId, pDevId, pDevUsername, pDevPwd, iChNo,
						streamtype);
			}
		}
		
		return ret;
	}
	/*
	 * Adds a device node on the server, with address, port and device type
	 * */
	public String AddDevNodeExEx(TFileListNode myFileListNode, int NodeType,
			String pNodeName, int iConnMode, int dwVendorId, String pDevId,
			String pAddress, int devport, String pDevUsername, String pDevPwd,
			int iChNo, int streamtype, int devicetype) {
		// Extends AddDevNodeEx with a device address, port and device type. The result is null
		// when the login step fails, otherwise the parser's string.
		int ret1 = 0;
		String ret = null;

		if (IsLogin()) {
			ret = Newstreamparser.Client_AddDevNodeExEx(ClientID,
					myFileListNode, NodeType, pNodeName, iConnMode, dwVendorId,
					pDevId, pAddress, devport, pDevUsername, pDevPwd, iChNo,
					streamtype, devicetype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddDevNodeExEx(ClientID,
						myFileListNode, NodeType, pNodeName, iConnMode,
						dwVendorId, pDevId, pAddress, devport, pDevUsername,
						pDevPwd, iChNo, streamtype, devicetype);
			}
		}

		return ret;
	}
	/*
	 * Adds a P2P cloud device
	 * */
	public int UMEye_AddP2pCloudDev(TFileListNode tmpFileListNode,
			String pNodeName, String pDevId, String pDevUsername,
			String pDevPwd, int iChNo, int streamtype) {
		// ret starts at 0 and is set only by the parser call, so a failed login returns 0 rather
		// than the login code. The other UMEye add and modify methods below behave the same way.
		int ret = 0, ret1 = 0;
		if (IsLogin()) {
			ret = Newstreamparser.Client_AddP2pCloudDev(ClientID,
					tmpFileListNode, pNodeName, pDevId, pDevUsername, pDevPwd,
					iChNo, streamtype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddP2pCloudDev(ClientID,
						tmpFileListNode, pNodeName, pDevId, pDevUsername,
						pDevPwd, iChNo, streamtype);
			}
		}
		return ret;
	}
	/*
	 * Adds a P2P cloud camera
	 * */
	public int UMEye_AddP2pCloudCamera(TFileListNode tmpFileListNode,
			String pNodeName, String pDevId, String pDevUsername,
			String pDevPwd, int iChNo, int streamtype) {
		// Same flow as UMEye_AddP2pCloudDev, but adds a camera node. It returns 0 when the login
		// step fails.
		int ret = 0, ret1 = 0;

		if (IsLogin()) {
			ret = Newstreamparser.Client_AddP2pCloudCamera(ClientID,
					tmpFileListNode, pNodeName, pDevId, pDevUsername, pDevPwd,
					iChNo, streamtype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddP2pCloudCamera(ClientID,
						tmpFileListNode, pNodeName, pDevId, pDevUsername,
						pDevPwd, iChNo, streamtype);
			}
		}
		return ret;
	}
	/*
	 * Adds a directly connected device
	 * */
	public int UMEye_AddDirectDev(TFileListNode tmpFileListNode,
			String pNodeName, int dwVendorId, String pAddress, int devport,
			String pDevUser, String pDevPwd, int iChNo, int streamtype) {
		// Adds a device reached by vendor, address and port instead of a cloud id. It returns 0
		// when the login step fails.
		int ret = 0, ret1 = 0;
		if (IsLogin()) {
			ret = Newstreamparser.Client_AddDirectDev(ClientID,
					tmpFileListNode, pNodeName, dwVendorId, pAddress, devport,
					pDevUser, pDevPwd, iChNo, streamtype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddDirectDev(ClientID,
						tmpFileListNode, pNodeName, dwVendorId, pAddress,
						devport, pDevUser, pDevPwd, iChNo, streamtype);
			}
		}
		return ret;
	}
	/*
	 * Adds a directly connected camera
	 * */
	public int UMEye_AddDirectCamera(TFileListNode tmpFileListNode,
			String pNodeName, int dwVendorId, String pAddress, int devport,
			String pDevUser, String pDevPwd, int iChNo, int streamtype) {
		// Camera counterpart of UMEye_AddDirectDev with the same arguments. It returns 0 when the
		// login step fails.
		int ret = 0, ret1 = 0;
		if (IsLogin()) {
			ret = Newstreamparser.Client_AddDirectCamera(ClientID,
					tmpFileListNode, pNodeName, dwVendorId, pAddress, devport,
					pDevUser, pDevPwd, iChNo, streamtype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_AddDirectCamera(ClientID,
						tmpFileListNode, pNodeName, dwVendorId, pAddress,
						devport, pDevUser, pDevPwd, iChNo, streamtype);
			}
		}
		return ret;
	}
	/*
	 * Modifies a directly connected channel
	 * */
	public int UMEye_ModifyDirectCamera(TFileListNode tmpFileListNode,
			String pNodeName, int dwVendorId, String pAddress, int devport,
			String pDevUser, String pDevPwd, int iChNo,
			int in_bIfModStreamNo, int streamtype) {
		// Modify counterpart of UMEye_AddDirectCamera, with the in_bIfModStreamNo flag passed
		// through unchanged next to streamtype. It returns 0 when the login step fails.
		int ret = 0, ret1 = 0;
		if (IsLogin()) {
			ret = Newstreamparser.Client_ModifyDirectCamera(ClientID,
					tmpFileListNode, pNodeName, dwVendorId, pAddress, devport,
					pDevUser, pDevPwd, iChNo, in_bIfModStreamNo, streamtype);
		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_ModifyDirectCamera(ClientID,
						tmpFileListNode, pNodeName, dwVendorId, pAddress,
						devport, pDevUser, pDevPwd, iChNo, in_bIfModStreamNo,
						streamtype);
			}
		}
		return ret;
	}
	/*
	 * Modifies a directly connected device
	 * */
	public int UMEye_ModifyDirectDev(TFileListNode tmpFileListNode,
			String pNodeName, int dwVendorId, String pAddress, int devport,
			String pDevUser, String pDevPwd, int in_bIfModStreamNo,
			int streamtype) {
		// Modifies a direct device; it has no channel argument, unlike the camera form. It returns
		// 0 when the login step fails.
		int ret = 0, ret1 = 0;
		if (IsLogin()) {

			ret = Newstreamparser.Client_ModifyDirectDev(ClientID,
					tmpFileListNode, pNodeName, dwVendorId, pAddress, devport,
					pDevUser, pDevPwd, in_bIfModStreamNo, streamtype);

		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_ModifyDirectDev(ClientID,
						tmpFileListNode, pNodeName, dwVendorId, pAddress,
						devport, pDevUser, pDevPwd, in_bIfModStreamNo,
						streamtype);
			}
		}
		return ret;
	}
	/*
	 * Modifies a P2P cloud device
	 * */
	public int UMEye_ModifyP2pCloudDev(TFileListNode tmpFileListNode,
			String pNodeName, String pDevId, String pDevUsername,
			String pDevPwd, int in_bIfModStreamNo, int streamtype) {

		// Modifies a cloud device by pDevId, with the in_bIfModStreamNo flag forwarded. It returns
		// 0 when the login step fails.
		int ret = 0, ret1 = 0;
		if (IsLogin()) {

			ret = Newstreamparser.Client_ModifyP2pCloudDev(ClientID,
					tmpFileListNode, pNodeName, pDevId, pDevUsername, pDevPwd,
					in_bIfModStreamNo, streamtype);

		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_ModifyP2pCloudDev(ClientID,
						tmpFileListNode, pNodeName, pDevId, pDevUsername,
						pDevPwd, in_bIfModStreamNo, streamtype);
			}
		}
		return ret;
	}
	/*
	 * Modifies a channel of a P2P cloud device
	 * */
	public int UMEye_ModifyP2pCloudCamera(TFileListNode tmpFileListNode,
			String pNodeName, String pDevId, String pDevUsername,
			String pDevPwd, int iChNo, int in_bIfModStreamNo, int streamtype) {
		// Modifies one channel iChNo of a cloud device. It returns 0 when the login step fails.
		int ret = 0, ret1 = 0;
		if (IsLogin()) {

			ret = Newstreamparser.Client_ModifyP2pCloudCamera(ClientID,
					tmpFileListNode, pNodeName, pDevId, pDevUsername, pDevPwd,
					iChNo, in_bIfModStreamNo, streamtype);

		} else {
			ret1 = LoginEx();
			if (ret1 > 0) {
				ret = Newstreamparser.Client_ModifyP2pCloudCamera(ClientID,
						tmpFileListNode, pNodeName, pDevId, pDevUsername,
						pDevPwd, iChNo, in_bIfModStreamNo, streamtype);
			}
		}
		return ret;
	}

	/*
	 * Modifies the name of a server node
	 * */
	public int ModifyNodeName(TFileListNode myFileListNode, String pNodeName) {
		// Unlike the UMEye methods, ret starts at -1 and also receives the login result. A failed
		// login therefore returns that login code, which is one of -1 to -4.
		int ret = -1;
		if (IsLogin()) {

			ret = Newstreamparser.Client_ModifyNodeName(ClientID,
					myFileListNode, pNodeName);

		} else {
			ret = LoginEx();
			if (ret > 0) {
				ret = Newstreamparser.Client_ModifyNodeName(ClientID,
						myFileListNode, pNodeName);
			}
		}

		return ret;
	}

	/*
	 * Deletes a server node
	 * */
	public int DelDevNode(TFileListNode myFileListNode) {
		// Same login handling as ModifyNodeName, so a failed login returns a code from -1 to -4;
		// otherwise the parser's delete result is returned.
		int ret = -1;
		if (IsLogin()) {
			ret = Newstreamparser.Client_DelDevNode(ClientID, myFileListNode);

		} else {
			ret = LoginEx();
			if (ret > 0) {
				ret = Newstreamparser.Client_DelDevNode(ClientID, myFileListNode);
			}
		}
		return ret;
	}

	/*
	 * Gets the last error
	 * */
	public String GetLastError() {
		// Returns null when there is no client, otherwise the parser's text for the last error on
		// ClientID.
		if (ClientID == 0) {
			return null;
		}
		return Newstreamparser.GetLastError(ClientID);
	}
	/* Gets the last error code */
	 public int GetLastErrorEx()
	 {
	 // The numeric form returns -1 when there is no client.
	 if(ClientID == 0)
	 return -1;
	 return Newstreamparser.GetLastErrorEx(ClientID);
	 }
	/*
	 * Queries the device list
	 * */
	public int DevListQuery(int dwQueryNodeId) {
		// The device list calls here and below forward ClientID together with a list handle; none
		// of them checks for a 0 ClientID. DevListRelease frees the handle given to it.
		return Newstreamparser.ClientListQuery(ClientID, dwQueryNodeId);
	}

	/*
	 * Moves to the first device in the list
	 * */
	public int DevListMoveFirst(int hDevList) {
		return Newstreamparser.ClientListMoveFirst(ClientID, hDevList);
	}

	/*
	 * Gets the next device
	 * */
	public TFileListNode DevListGetNextNode(int hDevList) {
		return Newstreamparser.ClientListGetNextNode(ClientID, hDevList);
	}

	/*
	 * Releases the device list
	 * */
	public int DevListRelease(int hDevList) {
		return Newstreamparser.ClientList_Release(ClientID, hDevList);
	}

	/*
	 * EMPDevEmpower
	 * */
	public int EMPDevEmpower(String pDevId, String pPopIdTable,
			String pAccepterUserIdTable) {
		// Both tables travel as single strings and are forwarded unchanged; no local check is made
		// on their contents or on ClientID.
		return Newstreamparser.EMPDevEmpower(ClientID, pDevId, pPopIdTable,
				pAccepterUserIdTable);
	}
	
	/*
	 * CancelDevEmpower
	 * */
	public int CancelDevEmpower(String pDevId,
			String pAccepterUserIdTable) {
		return Newstreamparser.CancelDevEmpower(ClientID, pDevId,pAccepterUserIdTable);
	}
	
	
	/*
	 * QueryDevAccepterUserList
	 * */
	public int QueryDevAccepterUserList(String pDevId) {
		// QueryDevAccepterUserList takes a ClientID, but GetAccepterUserByIndex and
		// ReleaseDevAccepterUserList take no client or list handle. They can therefore only work
		// on a list the parser keeps between calls.
		return Newstreamparser.QueryDevAccepterUserList(ClientID, pDevId);
	}
	/*
	 * GetAccepterUserByIndex
	 * */
	public TAccepterUser GetAccepterUserByIndex(int index) {
		return Newstreamparser.GetAccepterUserByIndex(index);
	}
	/*
	 * ReleaseDevAccepterUserList
	 * */
	public int ReleaseDevAccepterUserList(){
		return Newstreamparser.ReleaseDevAccepterUserList();
	}
	/*
	 * QueryDevEmpowerUserId
	 * */
	public String QueryDevEmpowerUserId(String pDevId){
		return Newstreamparser.QueryDevEmpowerUserId(ClientID, pDevId);
	}
	
	
	/*
	 * Sets the device longitude and latitude
	 * */
	public int CoordinateSetDevCoor(String pDevId, int iLongitude,
			int iLatitude) {
		// Coordinates are forwarded as ints exactly as given, with no range check and no check for
		// a 0 ClientID.
		return Newstreamparser.CoordinateSetDevCoor(ClientID, pDevId,
				iLongitude, iLatitude);
	}
	
	/*
	 * Deletes the device longitude and latitude
	 * */
	public int CoordinateDelDevCoor(String pDevId){
		return Newstreamparser.CoordinateDelDevCoor(ClientID, pDevId);
	}
	
	/*
	 * Enables alarm notification on the PushServer
	 * */
	public int ARMSetAlarmEx(String pDevId, String pAlarmTypeTable) {
		// The parser method names are swapped here: ARMSetAlarmEx calls the parser's ARMSetAlarm,
		// and ARMSetAlarm calls ARMSetAlarmEx with DeviceFlag added. Both return -1 when there is
		// no client.
		if (ClientID == 0)
			return -1;
		return Newstreamparser.ARMSetAlarm(ClientID, pDevId, pAlarmTypeTable);
	}
	/*
	 * Enables alarm notification on the PushServer, passing the device flag
	 * */
	public int ARMSetAlarm(String pDevId, String pAlarmTypeTable) {
		if (ClientID == 0)
			return -1;
		return Newstreamparser.ARMSetAlarmEx(ClientID, pDevId, pAlarmTypeTable,DeviceFlag);
	}
	
	/*
	 * Disables alarm notification on the PushServer
	 * */
	public int ARMCancelAlarm(String pDevId){
		// Returns -1 when there is no client; otherwise the parser's result for clearing the
		// device's alarm setting.
		if(ClientID==0)
			return -1;
		return Newstreamparser.ARMCancelAlarm(ClientID, pDevId);
	}
	
	/*
	 * Enables push messages on the PushServer
	 * */
	public int ARMSetNotifyParam(String pDevId, int iNotifyType,
			String pNotifyParam) {
		// Returns -1 when there is no client. iNotifyType and pNotifyParam are forwarded as given;
		// the notify type codes defined above are the intended kinds.
		if (ClientID == 0)
			return -1;
		return Newstreamparser.ARMSetNotifyParam(ClientID, pDevId,
				iNotifyType, pNotifyParam);
	}
	/*
	 * Disables push messages on the PushServer
	 * */
	public int CancelNotifyParam(String pDevId, int iNotifyType,
			String pNotifyParam) {
		// Counterpart of ARMSetNotifyParam with the same arguments and the same -1 when there is
		// no client.
		if (ClientID == 0)
			return -1;
		return Newstreamparser.CancelNotifyParam(ClientID, pDevId,
				iNotifyType, pNotifyParam);
	}

	/*
	 * Queries the alarm settings of a device
	 * */
	public TAlarmSetInfor QueryArmInfo(String pDevId) {
		// Also returns null when the parser is missing, a check most server calls here do not
		// make.
		if (ClientID == 0 || Newstreamparser == null) {
			return null;
		}
		return Newstreamparser.Client_QueryArmInfo(ClientID, pDevId);
	}

	/*
	 * Gets the push message from the server
	 * */
	public int GetPushMsg( ) {
		// Returns -200 rather than -1 when there is no client, a code distinct from the other
		// guards. The parser receives a second argument of 0.
		if (ClientID == 0)
			return -200;
		return Newstreamparser.Client_GetPushMsg(ClientID,0);
	}

	/*
	 * Gets the pushed alarm information
	 * */
	public TAlarmPushInfor GetPushAlarmInfo() {
		// Logs an error and returns null when there is no client; otherwise it returns the
		// parser's alarm object.
		if (ClientID == 0) {
			LogOut.e("GetPushAlarmInfo",
					"PlayerClient GetPushAlarmInfo ClientID<=0.");
			return null;
		}
		return Newstreamparser.Client_GetPushAlarmInfo(ClientID);
	}

	/*
	 * Gets the modified node
	 * */
	public TFileListNode GetModifyNode() {
		// Same guard and logging as GetPushAlarmInfo; returns the node the parser reports as
		// modified.
		if (ClientID == 0) {
			LogOut.e("GetModifyNode",
					"PlayerClient GetModifyNode ClientID<=0.");
			return null;
		}
		return Newstreamparser.Client_GetModifyNode(ClientID);
	}

	/*
	 * Password recovery for a user
	 * */
	public int CLTForgetPwd(String myAddress, int myPort, String in_pUserId) {
		// Reuses an existing client whatever its state; otherwise it creates and connects one for
		// myAddress:myPort, not the stored Address. With an existing client the raw parser result
		// is returned. A newly made client maps a positive result to 1 and anything else to -1.
		if (ClientID != 0)
			return Newstreamparser.Client_ForgetPwd(ClientID, in_pUserId);
		ClientID = Newstreamparser.CreateClient(myAddress, myPort);
		if (ClientID == 0)
			return -1;

		int ret = Newstreamparser.ClientConnectServer(ClientID);
		if (ret < 0)
			return -1;

		ret = Newstreamparser.Client_ForgetPwd(ClientID, in_pUserId);

		if (ret > 0)
			return 1;
		return -1;

	}

	/*
	 * Registers a user account without activating it
	 * */
	public int RegisterAccountByNoActive(String in_pClientId,
			int in_iClientType, String in_pUserId, String in_pUserPwd,
			String in_pFindPwdEmail, String in_pUserName, String in_pLinkTelno) {

		// This always creates a new client, releasing the one ClientID held before.
		releaseHeldClient();
		// Because the held client is always replaced, a session that was logged in is gone after
		// this call. Every PlayerClient sees the change, since ClientID is static.
		ClientID = Newstreamparser.CreateClient(Address, Port);
		
		Log.i("Register", "ClientID:"+ClientID+"CreateClient\uff1a\u521b\u5efa\u5ba2\u6237\u7aef");
		if (ClientID == 0)
			return -1;
		int ret = Newstreamparser.ClientConnectServer(ClientID);
		if (ret < 0){
			LogOut.e("Register", "ClientID:"+ClientID+"ClientConnectServer\uff1a\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
			return -1;
		}
		
		ret = Newstreamparser.Client_RegisterAccountByNoActive(ClientID,
				in_pClientId, in_iClientType, in_pUserId, in_pUserPwd,
				in_pFindPwdEmail, in_pUserName, in_pLinkTelno);
		
		return ret;
	}
	/** Registers a user account without activating it, with an identity card number */
	public int RegisterAccountByNoActiveV2(String in_pClientId, int in_iClientType, String in_pUserId, String in_pUserPwd,
			String in_pFindPwdEmail, String in_pUserName, String in_pLinkTelno, String in_pIdentityCard) {
		// Keeps an existing client, whatever its state, instead of replacing it as
		// RegisterAccountByNoActive does. It creates and connects a client only when ClientID is
		// 0.
		if (ClientID == 0) {
			ClientID = Newstreamparser.CreateClient(Address, Port);
			if (ClientID == 0)
				return -1;
			int ret = Newstreamparser.ClientConnectServer(ClientID);
			if (ret < 0)
				return -1;
		}
		return Newstreamparser.Client_RegisterAccountByNoActiveV2(ClientID, in_pClientId, in_iClientType, in_pUserId,
				in_pUserPwd, in_pFindPwdEmail, in_pUserName, in_pLinkTelno, in_pIdentityCard);
	}

	/*
	 * Queries the e-mail registered for a user id
	 * */
	public String QueryRegEmail(String in_pUserId) {
		// Returns an empty string, not null, when creating or connecting the client fails. With an
		// existing client the parser is asked directly.
		if (ClientID != 0) {
			return Newstreamparser.Client_QueryRegEmail(ClientID,
					in_pUserId);
		}

		ClientID = Newstreamparser.CreateClient(Address, Port);
		if (ClientID == 0)
			return "";

		int ret = Newstreamparser.ClientConnectServer(ClientID);
		if (ret < 0)
			return "";
		return Newstreamparser.Client_QueryRegEmail(ClientID, in_pUserId);
	}

	/**
	 * Handle for the password-reset channel, separate from ClientID. QueryRegEmailEx and
	 * SendResetPasswordEmailEx share it, and destroySendResetPWDHandle frees it; 0 means none.
	 */
	int sendRestHandle = 0;

	/*
	 * Queries the e-mail registered for a user id through the reset password handle
	 * */
	public String QueryRegEmailEx(String Address, int Port, String in_pUserId,
			String deviceID) {
		
		String email="";
		// The parser is created again if it was cleared, because this path does not depend on a
		// server client.
		if(Newstreamparser==null){
			Newstreamparser = new NewAllStreamParser();
		}
		// An existing handle is reused as it is, so the Address, Port and deviceID given now are
		// ignored until destroySendResetPWDHandle clears it.
		if (sendRestHandle != 0) {
			email = Newstreamparser.queryRegEmailSendResetPWD(sendRestHandle,
					in_pUserId,"");
			return email;
		}
		sendRestHandle = Newstreamparser.createSendResetPWDHandle(Address, Port, in_pUserId,deviceID);
		if (sendRestHandle == 0)
			return "";
		// The handle created above is kept in sendRestHandle for later calls, whether or not the
		// query finds an address. An empty string is returned only when creating the handle fails.
		email = Newstreamparser.queryRegEmailSendResetPWD(sendRestHandle,
				in_pUserId,"");
		Log.w("QueryRegEmailEx", "QueryRegEmailEx:"+email);
		return email;
		
	}
	/*
	 * Send the reset password email
	 * */
	public int SendResetPasswordEmailEx(String Address, int Port, String in_pUserId, String deviceID, String language) {
		// Follows the same handle reuse as QueryRegEmailEx and returns -1 when creating a new
		// handle fails.
		if (Newstreamparser == null) {
			Newstreamparser = new NewAllStreamParser();
		}
		if (sendRestHandle != 0) {
			return Newstreamparser.SendResetPasswordEmail(sendRestHandle, in_pUserId, language);
		}
		sendRestHandle = Newstreamparser.createSendResetPWDHandle(Address, Port, in_pUserId, deviceID);
		if (sendRestHandle == 0)
			return -1;
		return Newstreamparser.SendResetPasswordEmail(sendRestHandle, in_pUserId, language);
	}

	public void destroySendResetPWDHandle() {
		// Does nothing when no handle exists. After freeing, sendRestHandle is 0, so the next
		// reset call creates a fresh handle for its own arguments.
		if (sendRestHandle != 0) {
			Newstreamparser.destroySendResetPWDHandle(sendRestHandle);
			sendRestHandle = 0;
		}
	}
	/*
	 * Sends the reset password email
	 * */
	public int SendResetPasswordEmail(String Address,int Port,String in_pUserId) {
		// Uses an existing client whatever its state. Otherwise it creates and connects one for
		// the given address, returning -1 if either step fails.
		if (ClientID != 0) {
			return Newstreamparser
					.Client_SendResetPasswordEmail(ClientID,    in_pUserId);
		}
		
		ClientID = Newstreamparser.CreateClient(Address, Port);
		if (ClientID == 0)
			return -1;

		int ret = Newstreamparser.ClientConnectServer(ClientID);
		if (ret < 0)
			return -1;
		
		ret = Newstreamparser
				.Client_SendResetPasswordEmail(ClientID, in_pUserId);
		
		return ret;

	}

	/*
	 * Sends the reset password email
	 * */
	public int SendResetPasswordEmail(String in_pUserId) {
		// This overload never creates a client; it returns -1 when ClientID is 0.
		if (ClientID != 0) {
			return Newstreamparser
					.Client_SendResetPasswordEmail(ClientID,    in_pUserId);
		}
		return -1;

	}

	/*
	 * Starts searching for devices
	 * */
	public int StartSearchDev(int waitsec) {
		// Device search runs in the parser without ClientID. The count, index lookup and stop
		// calls below take no client either, so they act on the parser's own search state.
		return Newstreamparser.Client_StartSearchDev(waitsec);
	}

	/*
	 * Starts searching for devices
	 * */
	public int StartSearchDev() {
		return Newstreamparser.Client_StartSearchDev();
	}

	/*
	 * Gets the table of found devices
	 * */
	public int GetSearchDevNum() {
		// The count comes from the parser's Client_GetSearchDevTable. Its value bounds the indexes
		// that SearchDevByIndex can be asked for.
		return Newstreamparser.Client_GetSearchDevTable();
	}

	/* Stops searching for devices */
	public int StopSearchDev() {
		return Newstreamparser.Client_StopSearchDev();
	}

	/*
	 * Gets a found device by index
	 * */
	public TSearchDev SearchDevByIndex(int index) {
		return Newstreamparser
				.Client_SearchDevByIndex(index);
	}

	/*
	 * Modifies the device IP address
	 * */
	public int ModifyDevIpaddr(int in_dwVendorId, String in_pDevId,
			String in_pAdapterMac, String in_pOldIpaddr, String in_pNewIpaddr,
			String in_pNewNetmask, String in_pNewGateway) {
		// The LAN tools here and below reach a device by vendor id, device id and adapter MAC
		// instead of the server client.
		return Newstreamparser.Client_ModifyDevIpaddr(in_dwVendorId,
				in_pDevId, in_pAdapterMac, in_pOldIpaddr, in_pNewIpaddr,
				in_pNewNetmask, in_pNewGateway);
	}

	/*
	 * Enables or disables DHCP on the device
	 * */
	public int EnableDevDhcp(int in_dwVendorId, String in_pDevId,
			String in_pAdapterMac, String in_pAdapterName, int in_bEnable) {
		return Newstreamparser.Client_EnableDevDhcp(in_dwVendorId, in_pDevId,
				in_pAdapterMac, in_pAdapterName, in_bEnable);
	}

	/*
	 * Modifies the device login password
	 * */
	public int ModifyDevPwd(int in_dwVendorId, String in_pDevId,
			String in_pAdapterMac, String in_pOldPwd, String in_pNewPwd) {
		return Newstreamparser.Client_ModifyDevPwd(in_dwVendorId, in_pDevId,
				in_pAdapterMac, in_pOldPwd, in_pNewPwd);
	}

	/*
	 * Modifies the device name
	 * */
	public int ModifyDevName(int in_dwVendorId, String in_pDevId,
			String in_pAdapterMac, String in_pDevName) {
		return Newstreamparser.Client_ModifyDevName(in_dwVendorId, in_pDevId,
				in_pAdapterMac, in_pDevName);
	}

	/*
	 * Queries the vendor table
	 * */
	public int GetQueryMnVendor() {
		// Returns 0 when there is no client. GetMnVendor then reads entries by index with no
		// client handle.
		if (ClientID != 0)
			return Newstreamparser.Client_GetQueryMnVendor(ClientID);
		else
			return 0;
	}

	/*
	 * Gets vendor information
	 * */
	public TVendor GetMnVendor(int index) {
		return Newstreamparser.Client_GetMnVendor(index);
	}

	/*
	 * Queries the detailed node information
	 * */
	public TDevNodeInfor QueryDevNodeInfo(TFileListNode FileListNodeobj) {
		// Checks only that the parser exists; ClientID is forwarded even when it is 0.
		if (Newstreamparser != null) {
			return Newstreamparser.Client_QueryDevNodeInfo(ClientID,
					FileListNodeobj);
		}
		return null;
	}
	/*
	 * Modifies the detailed node information
	 * */
	public int ModifyDevNodeInfo(TFileListNode FileListNodeobj,
			TDevNodeInfor DevNodeInforobj) {
		// Returns -1 both when there is no client and when there is no parser.
		if (ClientID != 0) {
			if (Newstreamparser != null) {
				return Newstreamparser.Client_ModifyDevNodeInfo(ClientID,
						FileListNodeobj, DevNodeInforobj);
			}
			return -1;
		} else
			return -1;
	}

	// ---- from PlayerClient.3.java ----
	/**
	 * 视频播放器类
	 */
	public int Client_ModifyDevPwd( String pDevId,String pDevOldPwd,String pDevNewPwd ){
		// Server-side device password change. PlayerClient.ClientID is the same static field the
		// other methods use unqualified.
		if(PlayerClient.ClientID==0){
			return -1;
		}
		if(Newstreamparser!=null)
		{
			return Newstreamparser.Client_ModifyDevPwd(ClientID,pDevId,pDevOldPwd,pDevNewPwd);
		}
		return -1;
	}
	/**
	 * The action type, stop type, photo interval, total alarm time and PTZ cruise id are forwarded
	 * as given. It returns -1 when there is no client or parser.
	 */
	public int ARMSetAlarmAction( String pDevId,int iActionType,int  iStopType,int iPhotoSpaceTime,int iAlarmTotalTime,int  iPtzCruiseId ){
		if(PlayerClient.ClientID==0){
			return -1;
		}
		if(Newstreamparser!=null)
		{
			return Newstreamparser.Client_ARMSetAlarmAction(ClientID,pDevId,iActionType,
					iStopType,iPhotoSpaceTime,iAlarmTotalTime,iPtzCruiseId);
		}
		return -1;
	}
	/**
	 * Clears one action type for the device. It returns -1 when there is no client or no parser.
	 */
	public int ARMCancelAlarmAction( String pDevId,int iActionType){
		if(PlayerClient.ClientID==0){
			return -1;
		}
		if(Newstreamparser!=null)
		{
			return Newstreamparser.Client_ARMCancelAlarmAction( ClientID,pDevId,iActionType);
		
		}
		
		return -1;
	}
	
	//  报警记录查询
	public int AlarmRecordQuery( String in_pQueryDevId,int in_iQueryAlarmEvent,
			   Date_Time in_pQueryStartTime,Date_Time in_pQueryStopTime ){
		// The alarm record helpers return -1 when there is no client. The exceptions are
		// AlarmRecordQueryAll, which returns 0, and Client_AlarmRecordGetNext, which returns null.
		if(PlayerClient.ClientID==0){
			return -1;
		}
		return Newstreamparser.Client_AlarmRecordQuery(ClientID,in_pQueryDevId,in_iQueryAlarmEvent,in_pQueryStartTime,in_pQueryStopTime);
		
	}
	
	
	//报警记录查询
	public int AlarmRecordQueryAll(String in_pQueryDevId ){
		// Returns 0 rather than -1 when there is no client, so a caller cannot tell that case from
		// a 0 parser result.
		if(PlayerClient.ClientID==0){
			return 0;
		}
		return Newstreamparser.Client_AlarmRecordQueryAll(ClientID,in_pQueryDevId);
		
	}
	
	
	//报警记录释放
	public int AlarmRecordRelease( int pAlarmRecord ){
		// Frees the record handle pAlarmRecord on the current client.
		if(PlayerClient.ClientID==0){
			return -1;
		}
		return Newstreamparser.Client_AlarmRecordRelease(ClientID,pAlarmRecord);
		
	}
	
	//报警记录获取下一条
	public TAlarmPushInfor Client_AlarmRecordGetNext( int pAlarmRecord  ){
		// Walks the record handle one entry at a time and returns null when there is no client.
		if(PlayerClient.ClientID==0){
			return null;
		}
		return Newstreamparser.Client_AlarmRecordGetNext(ClientID,pAlarmRecord);
		
	}
	
	
	//报警记录删除
	public int Client_AlarmRecordDelete( String in_pAlarmRecordId ){
		if(PlayerClient.ClientID==0){
			return -1;
		}
		return Newstreamparser.Client_AlarmRecordDelete(ClientID,in_pAlarmRecordId);
		
	}
	
	//报警记录删除all
	public int Client_AlarmRecordDeleteAll( int iDelMode,String in_pDevId ){
		// iDelMode and in_pDevId are forwarded as given; the parser decides what they cover.
		if(PlayerClient.ClientID==0){
			return -1;
		}
		return Newstreamparser.Client_AlarmRecordDeleteAll( ClientID,iDelMode,in_pDevId );
		
	}
	
	
	//获取接收报警参数
	public  int  PlayerClient_GetClientAlarmNotifyParam(){
		// This getter and the setter below read and write a parser setting without any client
		// check.
		return Newstreamparser.Client_GetClientAlarmNotifyParam();
		
	}
	
	//设置接收报警参数
	public int  PlayerClient_SetClientAlarmNotifyParam(  int iIfMsgNotify ){
		return Newstreamparser.Client_SetClientAlarmNotifyParam( iIfMsgNotify );
		
	}
	
	
	//添加设备分组
	public int DevGroupAddDevGroup( String in_pDevGroupId,String in_pAuthPwd ){
		
		// The group calls that talk to the server need a client and return -1 otherwise. Release,
		// get-next and first-position work on the list handle alone.
		if(PlayerClient.ClientID==0){
			return -1;
		}
		return Newstreamparser.Client_DevGroupAddDevGroup( ClientID,in_pDevGroupId,in_pAuthPwd );
		
	}
	
	//删除设备分组信息
	public int DevGroupDelDevGroup( String in_pDevGroupId){
		if(PlayerClient.ClientID==0){
			return -1;
		}
		return Newstreamparser.Client_DevGroupDelDevGroup( ClientID, in_pDevGroupId);
		
	}
	
	
	//查询设备分组
	public int DevGroupQueryDevGroupList(){
		if(PlayerClient.ClientID==0){
			return -1;
		}
		return Newstreamparser.Client_DevGroupQueryDevGroupList(ClientID);
		
	}
	
	//释放分组列表
	public int DevGroupListRelease( int pDevGroupList ){
		return Newstreamparser.Client_DevGroupListRelease(pDevGroupList);
		
	}
	
	/**
	 * Returns the next group entry for the list handle, with no client check.
	 */
	public TGroupInfor Client_DevGroupListGetNextData( int pDevGroupList ){
		return Newstreamparser.Client_DevGroupListGetNextData(pDevGroupList);
		
	}

	
	//获取列表头节点位置
	public int DevGroupListGetFirsNodetPos( int pDevGroupList ){
		// Positions the group list at its first node; it takes the list handle alone.
		return  Newstreamparser.Client_DevGroupListGetFirsNodetPos(pDevGroupList);
		
	}

    /**
     * 获取WIFI配置信息(根据设备Id)
     * @param deviceid 设备ID
     * @return 返回WIFI配置信息
     */
	public TDevWifiInfor CameraGetWIFIConfig( String deviceid )
	 {
		 // Opens a temporary camera session for deviceid: create, connect, read, then disconnect
		 // and destroy. The disconnect and destroy run even when creation failed. The result is
		 // null unless both creation and connect succeeded.
		 TDevWifiInfor tmpDevWifiInfo = null;
		 int ret = Newstreamparser.Create_Camera(deviceid);
		 if (ret != 0) {
			 LogOut.e("CreateCamera", "CreateCamera success....");
			 ret = Newstreamparser.Camera_Connect();
			 if (ret > 0) {
				 LogOut.e("CreateCamera", "Camera_Connect success....");
				 tmpDevWifiInfo = Newstreamparser.CameraGetWIFIConfig();
			 }
		 }
         Newstreamparser.Camera_Disconnect();
         Newstreamparser.DestroyCamera(ClientID);
		 LogOut.e("CameraConnect","Camera_Connect failed....");
		 return tmpDevWifiInfo;
	 }

    /**
     * 设置WIFI配置信息(根据设备Id)
     * @param deviceid 设备ID
     * @param DevWifiInforobj 要配置的WIFI配置信息类
     * @return
     */
	public int CameraSetWIFIConfig( String deviceid,TDevWifiInfor DevWifiInforobj ){
		// Stop, disconnect and destroy run only inside the branch where creation succeeded. ret
		// ends as 0 for failed creation, the connect result for a failed connect, or the set
		// result.
		int ret = -1;
		ret = Newstreamparser.Create_Camera(deviceid);
		if (ret!=0) {
			LogOut.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if(ret>0){
				ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);
			}
            Newstreamparser.Camera_Stop();
            Newstreamparser.Camera_Disconnect();
            Newstreamparser.DestroyCamera(ClientID);
		}
		return ret;
		
	}
    /**
     * 根据索引获WIFI信息详情
     * @param index （0  < index <  获取热点的数量获得）
     * @return 返回数量详情
     */
	public TWifiApInfor CLTGetWifiApInfo( int index ){
		// Reads the access point at index from the parser; no device or client handle is passed.
		return Newstreamparser.CLTGetWifiApInfo(index);
	}

    /**
     * 设置搜索wifi
     * @param deviceid 设备Id
     * @return
     */
	public int CameraSearchWifiAp(String deviceid ){
		// Stop, disconnect and destroy run whether or not creation worked. The return is 0 on
		// failed creation, the connect result on a failed connect, or the search result.
		int ret = -1;
		ret = Newstreamparser.Create_Camera(deviceid);
		if (ret != 0) {
			LogOut.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret > 0) {
				ret =  Newstreamparser.CameraSearchWifiAp( );
			}
		}
         Newstreamparser.Camera_Stop();
         Newstreamparser.Camera_Disconnect();
         Newstreamparser.DestroyCamera(ClientID);
		 return ret;
     }

    /**
     * 设置搜索wifi
     * @param deviceid  设备Id
     * @return
     */
    public int CameraSearchWifiApEx( String deviceid)
    {
        // Goes through CameraConnect, so the camera stays open after the search for later calls on
        // the same device. It returns -1 unless CameraConnect gives 1, otherwise the search
        // result.
        int ret = -1;
        if(CameraConnect(deviceid) == 1)
        {
            ret = Newstreamparser.CameraSearchWifiAp( );
        }
        return ret;
    }

    /**
     *
     * @param deviceid       设备Id
     * @param userName      设备用户名
     * @param in_pOldPwd    老密码
     * @param in_pNewPwd    新密码
     * @return
     */
	public int CameraSetPassword( String deviceid, String userName, String in_pOldPwd, String in_pNewPwd ){
		// The device is opened by deviceid and logged into the camera as userName before the
		// change. Teardown runs on every path, including a failed creation.
		int ret = -1;
		ret = Newstreamparser.Create_Camera(deviceid);
		if (ret != 0) {
			LogOut.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret > 0) {
				ret = Newstreamparser.CameraSetDevPassword(userName,in_pOldPwd,in_pNewPwd);
			}
		}
         Newstreamparser.Camera_Stop();
         Newstreamparser.Camera_Disconnect();
         Newstreamparser.DestroyCamera(ClientID);
		 return ret;
	}


    /**
     *
     * @param umid       设备Id
     * @param userName      设备用户名
     * @param in_pOldPwd    老密码
     * @param in_pNewPwd    新密码
     * @return
     */
    public int CameraSetPasswordByUmid( String umid, String userName, String in_pOldPwd, String in_pNewPwd ){
        // Creates the camera through the cloud by UMID, logging in with the old password on
        // channel 0, stream 1, then sets the new one. vendorID supplies the vendor, e.g. HZXM for
        // a 16-character UMID.
        int ret = -1;
        ret = Newstreamparser.RTS_CreateCameraOfCloud(vendorID(umid),umid, userName, in_pOldPwd,  0,1);
        if (ret != 0) {
            LogOut.e("CreateCamera", "CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0) {
                LogOut.e("CreateCamera", "Camera_Connect success....");
                ret = Newstreamparser.CameraSetDevPassword(userName,in_pOldPwd,in_pNewPwd);
            }
        }
        Newstreamparser.Camera_Stop();
        Newstreamparser.Camera_Disconnect();
        Newstreamparser.RTS_DestroyCamera();
        return ret;
    }

    /**
     *  设置设备时间
     * @param deviceid  设备Id
     * @param tDateTime 设备时间类
     * @return
     */
    public int CameraSetDevTime( String deviceid, TDateTime tDateTime)
    {
        // Teardown runs on every path, whatever step failed. The return is 0 on failed creation,
        // the connect result on a failed connect, or the set result.
        int ret = -1;
        ret = Newstreamparser.Create_Camera(deviceid);
        if (ret != 0) {
            LogOut.f("CameraSetDevTime CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0) {
                ret = Newstreamparser.CameraSetDevTime(tDateTime);
                if(ret > 0)
                {
                    LogOut.d("CameraSetDevTime","设置设备时间成功");
                }
                else
                {
                    LogOut.e("CameraSetDevTime","设置设备时间失败");
                }
            }
            else
            {
                LogOut.f("CameraSetDevTime Camera_Connect fail....");
            }
        }
        else
        {
            LogOut.f("CameraSetDevTime CreateCamera fail....");
        }
        Newstreamparser.Camera_Stop();
        Newstreamparser.Camera_Disconnect();
        Newstreamparser.DestroyCamera(ClientID);
        return ret;
    }

    /**
     * 获取设备时间(根据设备ID)
     * @param deviceid 设备ID
     * @return
     */
    public TDateTime CameraGetDevTime( String deviceid)
    {
        // Returns null when creation, connect or the read fails. Disconnect and destroy run in all
        // cases.
        TDateTime tDateTime = null;
        int ret = Newstreamparser.Create_Camera(deviceid);
        if (ret != 0) {
            LogOut.d("CameraGetDevTime", "CameraGetDevTime CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0) {
                tDateTime= Newstreamparser.CameraGetDevTime();
                if(tDateTime != null)
                {
                    LogOut.d("CameraGetDevTime", "获取设备时间成功：" + tDateTime.toString());
                }
                else
                {
                    LogOut.e("CameraGetDevTime", "获取设备时间失败");
                }
            }
            else
            {
                LogOut.e("CameraGetDevTime", "CameraGetDevTime Camera_Connect fail...." + ret);
            }
        }
        else
        {
            LogOut.e("CameraGetDevTime", "CameraGetDevTime CreateCamera fail....");
        }
        Newstreamparser.Camera_Disconnect();
        Newstreamparser.DestroyCamera(ClientID);
        return tDateTime;
    }

    /**
     * 获取wifi信息（根据设备UMID）
     * @param sDevUmid  设备Id
     * @param sDevUserName  设备用户名
     * @param sDevPwd  设备密码
     * @return
     */
    public TDevWifiInfor CameraGetWIFIConfig( String sDevUmid,String sDevUserName,String sDevPwd)
    {
        // The UMID overloads choose the vendor with vendorID and use channel 0, stream 1. After a
        // successful connect the full teardown runs before returning. When the connect or creation
        // fails, only RTS_DestroyCamera runs and null is returned.
        int ret = 0;
        ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraGetWIFIConfig CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                TDevWifiInfor tmpDevWifiInfo = Newstreamparser.CameraGetWIFIConfig();
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.RTS_DestroyCamera();
                return tmpDevWifiInfo;
            }
            else
            {
                LogOut.f("CameraGetWIFIConfig Camera_Connect fail....");
            }
        }
        else
        {
            LogOut.f("CameraGetWIFIConfig CreateCamera fail....");
        }
         Newstreamparser.RTS_DestroyCamera();
        return null;
    }


    /**
     * 获取ip地址信息（根据设备UMID）
     * @param sDevUmid 设备umid
     * @param sDevUserName 设备用户名
     * @param sDevPwd 设备密码
     * @return
     */
    public TDevIpInfo CameraGetIpConfig( String sDevUmid,String sDevUserName,String sDevPwd)
    {
        // Same flow as the UMID Wi-Fi read: full teardown after a connect, destroy only after a
        // failed connect, and nothing after a failed creation. It returns null on any failure.
        int ret = 0;
        ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraGetWIFIConfig CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            // Only a positive result counts as a live connection.
            if (ret > 0)
            {
                TDevIpInfo tmpDevIpInfo = Newstreamparser.CameraGetIpConfig();
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.RTS_DestroyCamera();
                if(tmpDevIpInfo != null)
                {
                    LogOut.d("CameraGetIpConfig", "获取ip地址成功：" + tmpDevIpInfo.toString());
                }
                else
                {
                    LogOut.e("CameraGetIpConfig", "获取ip地址失败");
                }
                return tmpDevIpInfo;
            }
            else
            {
                LogOut.f("CameraGetWIFIConfig Camera_Connect fail....");
                 Newstreamparser.RTS_DestroyCamera();
            }
        }
        else
        {
            LogOut.f("CameraGetWIFIConfig CreateCamera fail....");
        }
        return null;
    }

    /**
     * 获取设备时间(根据设备UMID)
     * @param sDevUmid 设备ID
     * @param sDevUserName 设备用户名
     * @param sDevPwd 设备密码
     * @return
     */
    public TDateTime CameraGetDevTime( String sDevUmid,String sDevUserName,String sDevPwd)
    {
        // Returns null on any failure. The full teardown runs before the result is logged and
        // returned.
        int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraGetDevTime CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                TDateTime tDateTime = Newstreamparser.CameraGetDevTime();
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.RTS_DestroyCamera();
                if(tDateTime != null)
                {
                    LogOut.d("CameraGetDevTime", "获取ip地址成功：" + tDateTime.toString());
                }
                else
                {
                    LogOut.e("CameraGetDevTime", "获取ip地址失败");
                }
                return tDateTime;
            }
            else
            {
                LogOut.f("CameraGetDevTime Camera_Connect fail....");
                 Newstreamparser.RTS_DestroyCamera();
            }
        }
        else
        {
            LogOut.f("CameraGetDevTime CreateCamera fail....");
        }
         return null;
    }
    /**
     * 设置设备时间(根据设备UMID)
     * @param sDevUmid 设备ID
     * @param sDevUserName 设备用户名
     * @param sDevPwd 设备密码
     * @param tDateTime 设备时间据类
     * @return
     */
    public int CameraSetDevTime(String sDevUmid,String sDevUserName,String sDevPwd,TDateTime tDateTime)
    {
        // Returns 0 when creation or the connect fails. A 0 from here therefore cannot be told
        // apart from a set result of 0.
        int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraSetDevTime CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                ret=Newstreamparser.CameraSetDevTime(tDateTime);
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.RTS_DestroyCamera();
                if(ret > 0)
                {
                    LogOut.d("CameraSetDevTime","设置设备时间成功");
                }
                else
                {
                    LogOut.e("CameraSetDevTime","设置设备时间失败");
                }
                return ret;
            }
            else
            {
                LogOut.f("CameraSetDevTime Camera_Connect fail....");
                 Newstreamparser.RTS_DestroyCamera();
            }
        }
        else
        {
            LogOut.f("CameraSetDevTime CreateCamera fail....");
        }
        return 0;
    }
    /**
     * 获取设备存储信息(根据设备UMID)
     * @param sDevUmid 设备ID
     * @param sDevUserName 设备用户名
     * @param sDevPwd 设备密码
     * @return 返回存储信息类
     */
    public TDevStorageInfo CameraGetDevStorage( String sDevUmid,String sDevUserName,String sDevPwd)
    {
        // Returns the storage object, or null when creation or the connect fails.
        int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraGetDevStorage CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                TDevStorageInfo tDevStorageInfo = Newstreamparser.CameraGetDevStorage();
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.RTS_DestroyCamera();
                if(tDevStorageInfo != null)
                {
                    LogOut.d("CameraGetDevStorage", "CameraGetDevStorage:" + tDevStorageInfo.toString());
                }
                else
                {
                    LogOut.e("CameraGetDevStorage", "获取ip地址失败");
                }
                return tDevStorageInfo;
            }
            else
            {
                LogOut.f("CameraGetDevStorage Camera_Connect fail....");
                 Newstreamparser.RTS_DestroyCamera();
            }
        }
        else
        {
            LogOut.f("CameraGetDevStorage CreateCamera fail....");
        }

        return null;
    }
    /**
     * 设备存储格式化一个硬盘(根据设备UMID)
     * @param sDevUmid 设备ID
     * @param sDevUserName 设备用户名
     * @param sDevPwd 设备密码
     * @param myCallback 回调接口
     * @param iSerialNo 硬盘号可以设多个
     * @return
     */
    public int CameraFormateStorage( String sDevUmid,String sDevUserName,String sDevPwd, Handler.Callback myCallback,int... iSerialNo) throws InterruptedException
    {
        // Formats each disk number in iSerialNo, in order, on one session. Each result is reported
        // through myCallback.handleMessage with arg1 set to the disk number and what set to 0 for
        // success or 1 for failure. Example: disks 1 and 2 produce two messages and at least 6 s
        // of sleeping. The return is the last disk's result, or 0 when creation or the connect
        // fails.
        int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraFormateStorage CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                // With an empty iSerialNo the loop does not run, and the positive connect result
                // is returned after teardown.
                for (int i=0;i < iSerialNo.length;i++) {
                    ret = Newstreamparser.CameraFormateStorage(iSerialNo[i]);
                    Message message = new Message();
                    message.arg1 = iSerialNo[i];
                    if(ret > 0)
                    {
                        message.what = 0;
                    }
                    else
                    {
                        message.what = 1;
                    }
                    myCallback.handleMessage(message);
                    // A three-second pause follows each disk, including the last, before the next
                    // format or the teardown. The callback runs on the calling thread.
                    Thread.sleep(3000);
                }
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.RTS_DestroyCamera();
                return ret;
            }
            else
            {
                LogOut.f("CameraFormateStorage Camera_Connect fail....");
                 Newstreamparser.RTS_DestroyCamera();
            }
        }
        else
        {
            LogOut.f("CameraFormateStorage CreateCamera fail....");
        }
        return 0;
    }
    /**
     * 获取设备编码信息(根据设备UMID)
     * @param sDevUmid 设备ID
     * @param sDevUserName 设备用户名
     * @param sDevPwd 设备密码
     * @param iChNo 通道号
     * @return
     */
    public TDevCodeInfo CameraGetDevCode( String sDevUmid,String sDevUserName,String sDevPwd,int iChNo)
    {
        // Reads the codec settings of channel iChNo and returns null on any failure. After a
        // successful connect the camera is disconnected and destroyed before returning.
        int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraGetDevCode CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                TDevCodeInfo tDevCodeInfo = Newstreamparser.CameraGetDevCode(iChNo);
                if(tDevCodeInfo != null)
                {
                    LogOut.d("CameraGetDevCode", tDevCodeInfo.toString());
                }
                else
                {
                    LogOut.e("CameraGetDevCode", "获取设备编码失败");
                }
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.RTS_DestroyCamera();
                return tDevCodeInfo;
            }
            else
            {
                LogOut.f("CameraGetDevCode Camera_Connect fail....");
                 Newstreamparser.RTS_DestroyCamera();
            }
        }
        else
        {
            LogOut.f("CameraGetDevStorage CreateCamera fail....");
        }
        return null;
    }
    /**
     * 设置网络IP配置信息(根据设备UMID)
     * @param sDevUmid 设备ID
     * @param sDevUserName 用户名
     * @param sDevPwd 用户密码
     * @param tmpDevIpInfo 配置信息
     * @return
     */
    public int CameraSetIpConfig( String sDevUmid,String sDevUserName,String sDevPwd,TDevIpInfo tmpDevIpInfo)
    {
        // Returns 0 on failure, otherwise the parser's set result after the full teardown.
        int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraSetIpConfig CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                ret = Newstreamparser.CameraSetIpConfig(tmpDevIpInfo);

                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.RTS_DestroyCamera();
                return ret;
            }
            else
            {
                LogOut.f("CameraSetIpConfig Camera_Connect fail....");
                 Newstreamparser.RTS_DestroyCamera();
            }
        }
        else
        {
            LogOut.f("CameraSetIpConfig CreateCamera fail....");
        }

        return 0;
    }

    /**
     * 设置wifi信息(根据设备UMID)
     * @param sDevUmid 设备ID
     * @param sDevUserName 用户名
     * @param sDevPwd 用户密码
     * @param DevWifiInforobj wifi信息类
     * @return
     */
    public int CameraSetWIFIConfig( String sDevUmid,String sDevUserName,String sDevPwd,TDevWifiInfor DevWifiInforobj ){
        // This UMID call also requires a server client and returns 0 when ClientID is 0, even
        // though the camera itself is created through the cloud path.
        if(PlayerClient.ClientID==0){
            return 0;
        }
        int ret = 0;
        ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraSetWIFIConfig CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                Newstreamparser.RTS_DestroyCamera();
                return ret;
            }
            else
            {
                LogOut.f("CameraSetWIFIConfig Camera_Connect fail....");
                 Newstreamparser.RTS_DestroyCamera();
            }
        }
        return 0;
    }


	/**
	 * Address overload: the device is reached at sDevAddr:iDevPort with vendor iVendor, channel 0,
	 * stream 1. It returns 0 on failure, otherwise the set result after teardown.
	 */
	public int CameraSetWIFIConfig(  String sDevAddr,int iDevPort,int iVendor,
									  String sDevUserName,String sDevPwd,
						             TDevWifiInfor DevWifiInforobj )
	 {
		 int ret = 0;
         LogOut.d("CameraSetWIFIConfig","ClientID is " + ClientID +",iVendorId" + iVendor +",sDevAddr" + sDevAddr + "，iDevPort" + iDevPort);
         ret = PlayerClient_RTS_CreateCameraOfAddr(iVendor,sDevAddr,iDevPort,sDevUserName,sDevPwd,0,1);
         if (ret != 0)
         {
             ret = Newstreamparser.Camera_Connect();
             if (ret > 0)
             {
                 LogOut.d("CameraSetWIFIConfig","CameraSetWIFIConfig CreateCamera success....sDevAddr:" + sDevAddr + ",sDevUserName:" + sDevUserName + ",iDevPort:" + iDevPort);
                 ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);
                 Newstreamparser.Camera_Stop();
                 Newstreamparser.Camera_Disconnect();
                 Newstreamparser.RTS_DestroyCamera();
                 return ret;
             }
             else
             {
                 LogOut.d("CameraSetWIFIConfig","CameraSetWIFIConfig Camera_Connect fail...." + ret);
                  Newstreamparser.RTS_DestroyCamera();
             }
         }
         else
         {
             LogOut.d("CameraSetWIFIConfig","CameraSetWIFIConfig Camera_Create fail...." + ret);
         }

        return 0;

	 }



	// ---- from PlayerClient.4.java ----

	
	  public int CameraSearchWifiApEx(String sDevUmid, String sDevUserName, String sDevPwd)
     {
         // Drops any kept camera first, then opens a new kept one for the UMID through
         // RtsCameraConnect. It returns -1 unless that gives 1, otherwise the search result; the
         // camera stays open afterwards.
         int ret = -1;
            RtsCameraDisconnect();//登录前 先断开连接
         if (RtsCameraConnect(sDevUmid, sDevUserName, sDevPwd) == 1)
          { // 2 先连接设备    
                ret = Newstreamparser.CameraSearchWifiAp();
         }
         return ret;
     }

     /**
      * Temporary-session form: the full teardown runs on both the success path and the
      * failed-connect path. It returns 0 when the parser is null, creation fails or the connect
      * fails.
      */
     public int CameraSearchWifiAp(String sDevUmid, String sDevUserName, String sDevPwd)
     {
         int ret = 0;
         if (Newstreamparser != null)
         {
              ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd, 0, 1);  //1 创建设备
        
              if (ret != 0) // PlayerClient_RTS_CreateCameraOfCloud要求返回值不为0
              {
                  LogOut.d("CameraSearchWifiAp", "CreateCamera success....UMID:"+sDevUmid+",sDevUserName"+sDevUserName);
                  ret = Newstreamparser.Camera_Connect();//2 连接设备
                  if (ret > 0)
                  {
                      ret = Newstreamparser.CameraSearchWifiAp();//3 查找wifi
                      Newstreamparser.Camera_Stop();
                      Newstreamparser.Camera_Disconnect();
                      Newstreamparser.RTS_DestroyCamera();
                      return ret;
                  }
                  else
                  {
                      LogOut.f("CameraSearchWifiAp Camera_Connect fail....");
                      Newstreamparser.Camera_Stop();
                      Newstreamparser.Camera_Disconnect();
                      Newstreamparser.RTS_DestroyCamera();
                  }
              }
              else
              {
                  LogOut.f("CameraSearchWifiAp CreateCamera fail....");
              }
         }
         return 0;
     }
	
	 /**
	  * Fills joCfgObj from the device. It returns the parser result, -1 when the parser is null or
	  * creation fails, or the non-positive connect result after a failed connect; in that case the
	  * camera is destroyed.
	  */
	 public int CameraGetCameraParam(String sDevUmid, String sDevUserName, String sDevPwd, TCameraParam  joCfgObj)
        {
            int ret = -1;
            if (Newstreamparser != null)
            {
                ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,0,1);
                if (ret != 0)
                {
                	LogOut.e("CameraGetCameraParam","CreateCamera success....");
                    ret = Newstreamparser.Camera_Connect();
                    if (ret > 0)
                    {
                    	LogOut.e("CameraGetCameraParam","CameraConnect success....");
                        ret = Newstreamparser.Camera_GetCameraParam(joCfgObj);
                        LogOut.e("CameraGetCameraParam","getCameraParam success....");
                        Newstreamparser.Camera_Disconnect();
                        Newstreamparser.RTS_DestroyCamera();
                        return ret;
                    }
                    Newstreamparser.RTS_DestroyCamera();
                }
                else
                {
                    ret = -1;
                }
            }
            return ret;
        }

        /**
         * Counterpart of the UMID getter with the same return rules, sending joCfgObj to the
         * device.
         */
        public int CameraSetCameraParam(String sDevUmid, String sDevUserName, String sDevPwd, TCameraParam  joCfgObj)
        {
            int ret = -1;
            if (Newstreamparser != null)
            {
                ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid), sDevUmid, sDevUserName, sDevPwd,0,1);
                if (ret != 0)
                {
                	LogOut.d("CameraSetCameraParam","CreateCamera success....");
                    ret = Newstreamparser.Camera_Connect();
                    LogOut.d("CameraSetCameraParam","CameraConnect success....");
                    if (ret > 0)
                    {
                        ret = Newstreamparser.Camera_SetCameraParam(joCfgObj);
                        LogOut.d("CameraSetCameraParam","getCameraParam success....");
                        Newstreamparser.Camera_Disconnect();
                        Newstreamparser.RTS_DestroyCamera();
                        return ret;
                    }
                    Newstreamparser.RTS_DestroyCamera();
                }
                else
                {
                    ret = -1;
                }
            }
            return ret;
        }
	
	/**
	 * deviceid form: DestroyCamera runs after a failed creation and after a failed connect. A
	 * successful call disconnects and destroys inside the branch before returning.
	 */
	public int CameraGetCameraParam(String DeviceNo, TCameraParam joCfgObj){
		int ret = -1;
		if(Newstreamparser!=null){
		ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0) {
			LogOut.e("CreateCamera","CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret > 0) {
				LogOut.e("CreateCamera","CameraConnect success....");
				ret = Newstreamparser.Camera_GetCameraParam(joCfgObj);
				LogOut.e("CreateCamera","getCameraParam success....");
				Newstreamparser.Camera_Disconnect();
				Newstreamparser.DestroyCamera(ClientID);
				return ret;
			}
		}
		else
		{
			ret = -1;
		}
		Newstreamparser.DestroyCamera(ClientID);
		}
		return ret;
	}
	
	/**
	 * Same flow and return rules as the deviceid getter, sending joCfgObj instead of reading it.
	 */
	public int CameraSetCameraParam(String DeviceNo, TCameraParam joCfgObj){
		int ret = -1;
		if(Newstreamparser!=null){
		ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0) {
			LogOut.d("CreateCamera","CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			LogOut.d("CreateCamera","CameraConnect success....");
			if (ret > 0) {
				ret = Newstreamparser.Camera_SetCameraParam(joCfgObj);
				LogOut.d("CreateCamera","getCameraParam success....");
				Newstreamparser.Camera_Disconnect();
				Newstreamparser.DestroyCamera(ClientID);
				return ret;
			}
		}
		else
		{
			ret = -1;
		}
		Newstreamparser.DestroyCamera(ClientID);
		}
		return ret;
	}
	
	/**
	 * Sends an empty custom flag and returns null when there is no parser or no client.
	 */
	public TNewVerInfo QueryNewVerInfo(int iClientType, String sCurVerNo) {
		String sClientCustomFlag="";
		if(Newstreamparser!=null&&ClientID!=0){
		return Newstreamparser.ClientGetNewVerInfo(ClientID, iClientType, sCurVerNo, sClientCustomFlag);
		}
		return null;
	}
	/**
	 * Creates and connects a client for iAddress:iPort only when none exists, returning null if
	 * either step fails. An existing client is used whatever its state.
	 */
	public TNewVerInfo QueryNewVerInfoEx(String iAddress,int iPort,int iClientType, String sCurVerNo, String sClientCustomFlag) {
		if(ClientID==0){
			ClientID=Newstreamparser.CreateClient(iAddress, iPort);
			if(ClientID==0)
				return null;
			int nResult = Newstreamparser.ClientConnectServer(ClientID);
			if(nResult<0){
				return null;
			}
		}
		return Newstreamparser.ClientGetNewVerInfo(ClientID, iClientType, sCurVerNo, sClientCustomFlag);
	}
	
	// Client端向server端当前Sip认证是否使用NAT才能上线
	public int GetBindLoginUser() {
		// Returns -8 when there is no parser and -9 when there is no client. These codes are
		// distinct from each other, and the next three methods use the same pair.
		if (Newstreamparser == null) 
			return -8;

		if (ClientID == 0)
			return -9;

		return Newstreamparser.Client_CLTGetBindLoginUser(ClientID);
	}

	// Client提交编辑Sip认证是否受限登录
	public int SetBindLoginUser(int bIfBindLogin) {
		if (Newstreamparser == null)
			return -8;

		if (ClientID == 0)
			return -9;

		return Newstreamparser.Client_CLTSetBindLoginUser(ClientID, bIfBindLogin);
	}

	// Client端向server端当前设备允许绑定用户上线使用NAT的用户名单
	public int GetDevLimitAddPop(String sDevId) {
		if (Newstreamparser == null)
			return -8;

		if (ClientID == 0)
			return -9;

		return Newstreamparser.Client_CLTGetDevLimitAddPop(ClientID, sDevId);
	}

	// Client端向server端提交设备绑定的用户名单
	public int SetDevLimitAddPop(String sDevId, int iIfLimitAddPop) {
		if (Newstreamparser == null)
			return -8;

		if (ClientID == 0)
			return -9;

		return Newstreamparser.Client_CLTSetDevLimitAddPop(ClientID, sDevId, iIfLimitAddPop);

	}
	
	/********************文件传输相关******************/
	//文件传输指令返回数据
	public byte[] PlayerClient_SFIGetOpFileOrder(TFileOpOrder out_joObj,int in_iTimeout){
		// File transfer replies need only the parser; they return null or -2 when it is missing.
		if(Newstreamparser==null)
			return null;
		return Newstreamparser.Client_SFIGetOpFileOrder(out_joObj, in_iTimeout);
	}
	
	//返回读文件结果包
	public int PlayerClient_SFIReturnReadFileResp(int in_iResult,int in_iRequId,String in_sFileName,byte[] in_jbFileDataBuf,int in_iFileDataLen){
		if(Newstreamparser==null)
			return -2;
		return Newstreamparser.Client_SFIReturnReadFileResp(in_iResult, in_iRequId, in_sFileName, in_jbFileDataBuf, in_iFileDataLen);
	}
	
	//返回写文件结果包
	public int PlayerClient_SFIReturnWriteFileResp(int in_iResult,int in_iRequId,String in_sFileName){
		if(Newstreamparser==null)
			return -2;
		return Newstreamparser.Client_SFIReturnWriteFileResp(in_iResult, in_iRequId, in_sFileName);
	}
	
	// 新客户端（RTS）
	// 创建一个RTS Client
	public synchronized int PlayerClient_RTS_CreateClient(String sServerAddr, int iServerPort) {
		// Assigns the RTS handle straight to ClientID, unlike LoginEx, which releases the held
		// client first. It returns -2 when there is no parser, leaving ClientID unchanged.
		if (Newstreamparser == null) {
			return -2;
		}
		ClientID = Newstreamparser.RTS_CreateClient(sServerAddr, iServerPort);
		return ClientID;
	}

	// 销毁当前的RTS Client
	public int PlayerClient_RTS_DestroyClient() {
		// ClientID is cleared whatever the parser returns.
		if (Newstreamparser == null) {
			return -2;
		}
		int ret = Newstreamparser.RTS_DestroyClient();
		ClientID = 0;
		return ret;
	}
	
	// 销毁当前的RTS设备
	public int PlayerClient_RTS_DestroyCamera() {
		// Returns -2 when there is no parser, otherwise the parser's result for dropping the RTS
		// camera.
		if (Newstreamparser == null) {
			return -2;
		}
		return Newstreamparser.RTS_DestroyCamera();
	}

	// 创建一个设备，根据IP地址连接
	public int PlayerClient_RTS_CreateCameraOfAddr(int iVendorId,
			String sDevAddr, int iDevPort, String sDevUserName,
			String sDevPwd, int iChNo, int iStreamNo) {
		// Returns -2 when there is no parser. Callers here treat any non-zero value as a created
		// camera.
		if (Newstreamparser == null) {
			return -2;
		}
		return Newstreamparser.RTS_CreateCameraOfAddr(iVendorId, sDevAddr,
				iDevPort, sDevUserName, sDevPwd, iChNo, iStreamNo);
	}

	// 创建一个设备，根据UMID连接
	public int PlayerClient_RTS_CreateCameraOfCloud(int iVendorId,
			String sDevUmid, String sDevUserName, String sDevPwd,
			int iChNo, int iStreamNo) {
		// Returns 0 rather than -2 when there is no parser, the same value the callers' ret != 0
		// test treats as a failed creation.
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.RTS_CreateCameraOfCloud(iVendorId, sDevUmid,
				sDevUserName, sDevPwd, iChNo, iStreamNo);
	}

	// ------------------------------系统消息列表相关接口------------------------------
	// 获取系统消息列表
	// 函数返回: 系统消息列表句柄（此值大于0），若失败返回0。
	public int Client_SMLQuerySysMsgList(String sCustomFlag) {
		// The system message list calls need no server client. Query returns a handle (0 on
		// failure) that count, move-first and get-next use and that release frees. They all return
		// 0 or null when there is no parser.
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_SMLQuerySysMsgList(sCustomFlag);
	}

	// 销毁系统消息列表
	public int Client_SMLRelSysMsgList(int iSysMsgList) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_SMLRelSysMsgList(iSysMsgList);
	}

	// 获取有多少记录，iSysMsgList：系统消息列表句柄
	public int Client_SMLQueryMsgNum(int iSysMsgList) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_SMLQueryMsgNum(iSysMsgList);
	}

	//定位到指针到第一条
	public int Client_SMLMoveFirstMsg(int iSysMsgList) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_SMLMoveFirstMsg(iSysMsgList);
	}

	// 接着读取消息列表中消息信息,读取一条，在下一条
	// 函数返回: TSystemMsg，若未成功则返回null
	public TSystemMsg Client_SMLGetNextMsg(int iSysMsgList) {
		if (Newstreamparser == null) {
			return null;
		}
		return Newstreamparser.Parser_SMLGetNextMsg(iSysMsgList);
	}

	// ------------------------------系统消息列表相关接口------------------------------

	// ------------------------------Demo信息列表相关接口------------------------------
	// 获取Demo设备列表，未创建Client时先创建并连接服务器
	public int Client_DLQueryVideodemoList(String Address,int Port,TDemoSrvInfo tDemoSrvInfo,int iLangKind,String sCustomFlag) {
		// With a client, the parser is queried directly. Otherwise a client is created for
		// Address:Port and connected, returning -1 if either step fails. The list query itself
		// takes no ClientID.
		if(ClientID!=0){
			if (Newstreamparser == null) {
				return 0;
			}
			return Newstreamparser.Parser_DLQueryVideodemoList(tDemoSrvInfo, iLangKind, sCustomFlag);
		}
		ClientID=Newstreamparser.CreateClient(Address, Port);
		if(ClientID==0)
			return -1;
		int nResult=Newstreamparser.ClientConnectServer(ClientID);
		if(nResult<0)
		{
			return -1;
		}
		return Newstreamparser.Parser_DLQueryVideodemoList(tDemoSrvInfo, iLangKind, sCustomFlag);
	}

	// 销毁Demo设备列表
	public int Client_DLReleaseList(int iDemoList) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_DLReleaseList(iDemoList);
	}

	//定位到指针到第一个
	public int Client_DLMoveFirstDev(int iDemoList) {
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.Parser_DLMoveFirstDev(iDemoList);
	}

	// 读取Demo列表中的下一个设备
	// 函数返回: TDemoDevInfo，若未成功则返回null
	public TDemoDevInfo Client_DLGetNextDev(int iDemoList) {
		if (Newstreamparser == null) {
			return null;
		}
		return Newstreamparser.Parser_DLGetNextDev(iDemoList);
	}

	// ------------------------------Demo信息列表相关接口------------------------------

	// ------------------------------P2P 相关接口------------------------------
	// 接入服务器的连接状态 0: 未连接, 1:已连接，2：连接中
	public int QueryP2pServerConnState() {
		// Also returns 0 when there is no parser, the same value the existing comment gives for
		// "not connected".
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.QueryP2pServerConnState();
	}

	// ------------------------------日志相关接口------------------------------
	// 获取日志数据，timeOut：超时时间
	public String CLTGetLogData(int timeOut) {
		// Returns an empty string when there is no parser; timeOut is forwarded to the parser.
		if (Newstreamparser == null) {
			return "";
		}
		return Newstreamparser.CLTGetLogData(timeOut);
	}

	// 功能：初始化客户端环境 ， 1 。返回值 0 成功，-1失败
	public int CLTInitClientEnv() {
		// A LocalModeThread starts only while the static saveModeisRun flag is clear, so several
		// instances share one thread. The flag is set before the thread starts, so a later call
		// sees it set.
		if (Newstreamparser == null) {
			return -1;
		}
		if(!NewAllStreamParser.saveModeisRun) {
			NewAllStreamParser.saveModeisRun = true;
			new LocalModeThread().start();
		}
		return Newstreamparser.CLTInitClientEnv();
	}

	// 功能：启动客户端，进入工作状态 2
	// 参数：server：服务器地址，port：服务器端口
	// 返回值 0 成功，-1失败
	public int CLTStartClient(String server, int port) {
		// Stores the server and port before the parser check, so the on-demand client creation
		// elsewhere uses them even when this returns -1.
		this.Address=server;
		this.Port=port;
		if (Newstreamparser == null) {
			return -1;
		}
		return Newstreamparser.CLTStartClient(server, port);
	}

	// 功能：资源释放
	// 返回值 0 成功，-1失败
	public int CLTUninitClientEnv() {
		// Returns -1 without touching saveModeisRun when there is no parser.
		if (Newstreamparser == null) {
			return -1;
		}
		// Ends the file-storage thread (LocalModeThread) that CLTInitClientEnv started.
		NewAllStreamParser.saveModeisRun=false;
		return Newstreamparser.CLTUninitClientEnv();
	}

	// 功能：设置外网状态
	// 参数：0，无网络 ，1，网络变化，2，网络恢复
	public int CLTSetNetState(int state) {
		// Returns 0 when there is no parser; otherwise the state value is forwarded unchanged.
		if (Newstreamparser == null) {
			return 0;
		}
		return Newstreamparser.CLTSetNetState(state);
	}
	
	// 16位UMID或以xm开头（不区分大小写组合）的UMID为HZXM厂商，其余为UMSP
	int vendorID(String umid)
	{
		// Any 16-character UMID is HZXM. Otherwise an id starting with xm in any case (xm, Xm, xM,
		// XM) is HZXM, and the rest are UMSP. Example: a 20-character id starting XM gives HZXM;
		// one starting AB gives UMSP. A one-character id fails the prefix test and gets UMSP, and
		// a null umid throws.
		if(umid.length()==16)
		{        
			return Constants.NPC_D_MON_VENDOR_ID_HZXM;
		}
		
		if(umid.regionMatches(true, 0, "xm", 0, 2))
			return Constants.NPC_D_MON_VENDOR_ID_HZXM;
		else{
			return Constants.NPC_D_MON_VENDOR_ID_UMSP;
		}
	}
	
	/**
	 * The food list call returns a list handle that move-first, next and release take. Each next
	 * call gives the parser a new TFoodInfo.
	 */
	public int preSchoolGetFoodList(){
		return Newstreamparser.preSchoolGetFoodList(ClientID);
	}
	public int preSchoolGetFoodListMoveFirst(int listHandle){
		return Newstreamparser.preSchoolGetFoodListMoveFirst(listHandle);
	}
	public TFoodInfo preSchoolGetFoodListNext(int listHandle){
		return Newstreamparser.preSchoolGetFoodListNext(listHandle, new TFoodInfo());
	}
	public int preSchoolGetFoodListRelease(int listHandle){
		return Newstreamparser.preSchoolGetFoodListRelease(listHandle);
		
	}
	

	//preSchoolGetCurriculumTable
	public int preSchoolGetCurriculumTable(){
		// The curriculum list follows the same handle pattern as the food list, with a new
		// TCurriculumInfo on each next call.
		return Newstreamparser.preSchoolGetCurriculumTable(ClientID);
	}
	//preSchoolGetCurriculumMoveFirst
	public int preSchoolGetCurriculumMoveFirst(int listHandle){
		return Newstreamparser.preSchoolGetCurriculumMoveFirst(listHandle);
	}
	//preSchoolGetCurriculumNext
	public TCurriculumInfo preSchoolGetCurriculumNext(int listHandle){
		return Newstreamparser.preSchoolGetCurriculumNext(listHandle, new TCurriculumInfo());
		
	}
	//preSchoolGetCurriculumRelease
	public int preSchoolGetCurriculumRelease(int listHandle){
		return Newstreamparser.preSchoolGetCurriculumRelease(listHandle);
	}
	
	
	
	/**
	 * Forwards the current ClientID, even when it is 0.
	 */
	public boolean checkServerState(){
		return Newstreamparser.checkServerState(ClientID);
	}
	
	
	//preSchoolGetBabyInfo
	public TBabyInfo preSchoolGetBabyInfo(){
		// Gives the parser a new TBabyInfo for the current client.
		return Newstreamparser.preSchoolGetBabyInfo(ClientID,new TBabyInfo());
	}
	
	
	/**
	 * Always returns 0; an exception from the parser is printed and ignored.
	 */
	public int SetCharset(int in_iCharset){
		try{
			Newstreamparser.Client_SetCharset(in_iCharset);
		}catch(Exception e){
			e.printStackTrace();
		}
	   return 0;
   }
	
	/************setting**************/
	public int CameraGetAlarmMotion(String DeviceNo, TAlarmMotionDetect  joCfgObj){
		// The local parser hides the field, so this read neither uses nor closes a camera kept by
		// CameraConnect. Disconnect follows only a successful connect, and destroy runs after any
		// creation attempt. It returns -1 on failed creation; an exception leaves ret at the value
		// of the step it reached.
		int ret = -1;
		try{
		NewAllStreamParser     Newstreamparser = new NewAllStreamParser();
		ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0){
			Log.e("CreateCamera","CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret > 0){
				Log.e("Camera_Connect","Camera_Connect success....");
				ret = Newstreamparser.Camera_GetAlarmMotion(joCfgObj);
				Newstreamparser.Camera_Disconnect();
			}
		}
		else
		{
			ret = -1;
		}
		Newstreamparser.DestroyCamera(ClientID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	
	public int CameraGetAlarmMotionEx(String DeviceNo, int iChNo, TAlarmMotionDetect  joCfgObj){
		int ret = -1;
		try{
		NewAllStreamParser     Newstreamparser = new NewAllStreamParser();
		ret = Newstreamparser.Create_Camera(DeviceNo);
		if (ret != 0){
			Log.e("CreateCamera","CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if (ret > 0){
				Log.e("Camera_Connect","Camera_Connect success....");
				// DeviceNo is also parsed into a TDevNodeInfor with argument 2. When that yields
				// neither an address nor a device id, the caller's iChNo is used; otherwise the
				// channel taken from DeviceNo wins.
				TDevNodeInfor info = TDevNodeInfor.changeToTDevNodeInfor(DeviceNo, 2);
				if(TextUtils.isEmpty(info.pAddress)&&TextUtils.isEmpty(info.pDevId)){
				     ret = Newstreamparser.CameraGetAlarmMotionEx(iChNo, joCfgObj);
				}else{
					ret = Newstreamparser.CameraGetAlarmMotionEx(info.iChNo, joCfgObj);
				}
				Newstreamparser.Camera_Disconnect();
			}
		}
		else
		{
			ret = -1;
		}
		Newstreamparser.DestroyCamera(ClientID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns the parser's channel count, 0 when creation fails, or the connect result after a
	 * failed connect. RTS_DestroyCamera runs on every path that does not throw.
	 */
	public int CameraGetDevChNum(String umid, String sDevUserName, String sDevPwd){
		int ret = -1;
		try{
			if(Newstreamparser==null)
		          Newstreamparser = new NewAllStreamParser();
			ret = Newstreamparser.RTS_CreateCameraOfCloud(vendorID(umid), umid,sDevUserName, sDevPwd,0,1);
			if (ret != 0){
				Log.e("CreateCamera","CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0){
					Log.e("Camera_Connect","Camera_Connect success....");
					ret = Newstreamparser.CameraGetDevChNum();
				}
				else{
					Log.e("Camera_Connect","Camera_Connect failed...." + ret);
				}
			}
			Newstreamparser.RTS_DestroyCamera();
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
		
	}
	
	/**
	 * Stop and disconnect run only after a successful connect; DestroyCamera runs on every path.
	 * On failure the Camera_Connect result is returned.
	 */
	public int CameraGetDevChNum(String devID){
		int ret = -1;
		try{
			if(Newstreamparser==null)
		         Newstreamparser = new NewAllStreamParser();
			
			ret = Newstreamparser.Create_Camera(devID);
			if (ret != 0){
				Log.e("CreateCamera","CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0){
					Log.e("Camera_Connect","Camera_Connect success....");
					ret = Newstreamparser.CameraGetDevChNum();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
				}else{
					Log.e("Camera_Connect","Camera_Connect failed...." + ret);
				}
			}
			Newstreamparser.DestroyCamera(ClientID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
		
	}
	
	/**
	 * Address form with the same return rules as the UMID form. Stop and disconnect run only after
	 * a successful connect.
	 */
	public int CameraGetDevChNum(int vendor,String sDevAddr,int iDevPort, String sDevUserName, String sDevPwd){
		int ret = -1;
		try{
			if(Newstreamparser==null)
		        Newstreamparser = new NewAllStreamParser();
			ret = Newstreamparser.RTS_CreateCameraOfAddr(vendor, sDevAddr, iDevPort, sDevUserName, sDevPwd, 0, 1);
			if (ret != 0){
				Log.e("CreateCamera","CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0){
					Log.e("Camera_Connect","Camera_Connect success....");
					ret = Newstreamparser.CameraGetDevChNum();
					Newstreamparser.Camera_Stop();
					Newstreamparser.Camera_Disconnect();
				}
				else{
					Log.e("Camera_Connect","Camera_Connect failed...." + ret);
				}
			}
			Newstreamparser.RTS_DestroyCamera();
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
		
	}
	
	/**
	 * Uses a local parser, as the motion getter does, so a kept camera is not involved.
	 */
	public int CameraSetAlarmMotion(String DeviceNo, TAlarmMotionDetect joCfgObj){
		int ret = -1;
		try{
		    NewAllStreamParser Newstreamparser = new NewAllStreamParser();
		    ret = Newstreamparser.Create_Camera(DeviceNo);
		    if (ret != 0){
		    	Log.e("CreateCamera","CreateCamera success....");
			    ret = Newstreamparser.Camera_Connect();
			    if (ret > 0){
			    	Log.e("Camera_Connect","Camera_Connect success....");
				    ret = Newstreamparser.Camera_SetAlarmMotion(joCfgObj);
				    Newstreamparser.Camera_Disconnect();
			    }
		     }
		    else
		    {
		    	ret = -1;
		    }
		    Newstreamparser.DestroyCamera(ClientID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/************setting**************/
	
	//KlGetPowerState
	//KlPowerOff
	
	
	public int KlGetPowerState(String DeviceNo){
		// The power and work-state calls below share one flow on the shared parser: create it if
		// null, create the camera, connect, run the command, disconnect, destroy. They return -1
		// on failed creation, the connect result on a failed connect, or the command result.
		int ret = -1;
		try{
			if(Newstreamparser==null){
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if (ret != 0){
				Log.e("CreateCamera","CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0){
					Log.e("Camera_Connect","Camera_Connect success....");
					ret = Newstreamparser.KlGetPowerState();
					Newstreamparser.Camera_Disconnect();
				}
			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Disconnect runs only after a successful connect; DestroyCamera runs on every path. The return
	 * value is the power-off result, -1 if the create fails, or the connect result if that fails.
	 */
	public int KlPowerOff(String DeviceNo){
		int ret = -1;
		try{
			if(Newstreamparser==null){
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if (ret != 0){
				Log.e("CreateCamera","CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0){
					Log.e("Camera_Connect","Camera_Connect success....");
					ret = Newstreamparser.KlPowerOff();
					Newstreamparser.Camera_Disconnect();
				}
			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return ret;
	}

	// ---- from PlayerClient.5.java ----

	//****************************************************************************************************
	//厂商自定义添加的通讯协议功能函数。

	/**
	 *  测试开机
	 */
	public int KlPowerOn(String DeviceNo)
	{
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			// Create_Camera signals failure with 0, which is returned as -1. On success ret is
			// overwritten by Camera_Connect, where only a value above 0 counts as connected. A
			// caller can therefore get -1 (create failed), a non-positive connect result, or the
			// command's own result.
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.KlPowerOn();

					Newstreamparser.Camera_Disconnect();
				}
			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 *  获取电池状态
	 */
	public int KlGetBatteryState(String DeviceNo)
	{
		// Same flow as KlPowerOn and the same three kinds of return value; the reading comes from
		// the parser's KlGetBatteryState.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.KlGetBatteryState();

					Newstreamparser.Camera_Disconnect();
				}
			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 *  获取工作模式
	 */
	public int KlGetWorkState(String DeviceNo)
	{
		// Same flow and returns; the result is whatever the parser's KlGetWorkState gives.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.KlGetWorkState();

					Newstreamparser.Camera_Disconnect();
				}
			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 *  设置工作模式
	 *
	 * @param workMode: 要设置的模式
	 */
	public int KlSetWorkState(String DeviceNo, int workMode)
	{
		// workMode is forwarded unchanged, with the same flow and returns as the getters.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.KlSetWorkState(workMode);

					Newstreamparser.Camera_Disconnect();
				}
			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 *  同步时间
	 *
	 * @param tDateTime:  要设置的时间
	 */
	public int KlSyncTime(String DeviceNo, TDateTime tDateTime)
	{
		// tDateTime is forwarded unchanged. The same sync is also the first step of
		// KlSetCleanPlan.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.KlSyncTime(tDateTime);

					Newstreamparser.Camera_Disconnect();
				}
			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;

	}
	/**
	 *  方向控制
	 *
	 * @param KlControlDirection:  方向
	 */
	public int KlControlDirection(String DeviceNo, int KlControlDirection)
	{
		// The direction int is forwarded without a range check against the direction codes above.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.KlControlDirection(KlControlDirection);

					Newstreamparser.Camera_Disconnect();
				}
			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 *  获取清洁计划
	 *
	 * @return 清洁计划，失败时为 null
	 */
	public TDCleanPlanInfo[] KlGetCleanPlan(String DeviceNo)
	{
		// The plan array is returned only from the connected branch, after disconnect and destroy.
		// Every failure, including an exception, returns null.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					TDCleanPlanInfo[] infos = Newstreamparser.KlGetCleanPlan();

					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);

					return infos;
				}

			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 设置清洁计划，先同步时间
	 *
	 * @param infos 清洁计划
	 * @param tDateTime 设置时间的值
	 * @param setClock 传给设备的设置标志
	 */
	public int KlSetCleanPlan(String DeviceNo, TDCleanPlanInfo[] infos, TDateTime tDateTime, boolean setClock)
	{
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0)
				{
					Log.e("Camera_Connect", "Camera_Connect success....");

					// The sync result is ignored and only the plan result is returned, so a failed
					// time sync still lets the plan be sent.
					Newstreamparser.KlSyncTime(tDateTime);
					ret = Newstreamparser.KlSetCleanPlan(infos, setClock);

					Newstreamparser.Camera_Disconnect();
				}
			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}


	/**
	 * 获取AP密码
	 */
	public String KlGetApPassword(String DeviceNo)
	{
		// Returns null on any failure. After a failed connect the camera is destroyed; after a
		// failed creation nothing is torn down.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					String password = Newstreamparser.KlGetApPassword();

					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);

					return password;
				}

				Newstreamparser.DestroyCamera(ClientID);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}
	/**
	 * 设置AP密码
	 *
	 * @param password
	 */
	public int KlSetApPassword(String DeviceNo, String password)
	{
		// Returns -1 on failed creation, the connect result after a failed connect, or the set
		// result.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.KlSetApPassword(password);

					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}

				Newstreamparser.DestroyCamera(ClientID);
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
	 * 智能配网功能
	 *
	 * @param ssid
	 * @param password
	 */
	public int YXSmartWifiConfig(String ssid,String password)
	{
		// Needs no camera or client; ssid and password go straight to the parser.
		if( Newstreamparser == null )
		{
			Newstreamparser = new NewAllStreamParser();
		}
		return Newstreamparser.YXSmartWifiConfig(ssid,password);
	}

	/**
	 * 自定义消息发送函数，这里的消息格式在自己定的范围内。
	 * 注意函数是同步请求
	 * @param command  自定义的指令
	 * @param inputData 需要传递的数据
	 * @return  返回的数据
	 */
	public byte[] CallCustomFunc(String DeviceNo, int command, byte[] inputData)
	{
		// Runs one custom command on a temporary session. It returns null unless the connect
		// succeeded and the command ran.
		int ret = -1;
		byte[] byteRet = null;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					byteRet = Newstreamparser.CallCustomFunc(command, inputData);

				}

				Newstreamparser.Camera_Disconnect();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The stop, disconnect and destroy after the try run on every path, including after an
		// exception.
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(ClientID);
		return byteRet;
	}
	/**
	 * 自定义消息发送函数，登录的过程已经在内部处理，客户端不需要关心。
	 * 注意函数是同步请求
	 * @param command  自定义的指令
	 * @param inputData 需要传递的数据
	 * @return  返回的数据
	 */
	public byte[] CallCustomFunc(String sDevUmid, String sDevUserName, String sDevPwd, int command, byte[] inputData)
	{
		// Cloud form: disconnect runs only after a successful creation, and RTS_DestroyCamera
		// always runs. It returns null unless connected.
		int ret = -1;
		byte[] byteRet = null;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,sDevUserName,sDevPwd,0,1);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					byteRet = Newstreamparser.CallCustomFunc(command, inputData);
				}
				Newstreamparser.Camera_Disconnect();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Newstreamparser.RTS_DestroyCamera();
		return byteRet;
	}

	/**
	 * 自定义消息发送函数（按地址连接），登录的过程已经在内部处理，客户端不需要关心。
	 * 注意函数是同步请求
	 * @param command  自定义的指令
	 * @param inputData 需要传递的数据
	 * @return  返回的数据
	 */
	public byte[] CallCustomFunc(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd, int command, byte[] inputData)
	{
		// Address form of the same command call, with the same teardown: RTS_DestroyCamera always
		// runs, and the result is null unless connected.
		int ret = -1;
		byte[] byteRet = null;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = PlayerClient_RTS_CreateCameraOfAddr(iVendorId,sDevAddr,iDevPort,sDevUserName,sDevPwd,0,1);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");
				ret = Newstreamparser.Camera_Connect();
				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");
					byteRet = Newstreamparser.CallCustomFunc(command, inputData);
				}
				Newstreamparser.Camera_Disconnect();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Newstreamparser.RTS_DestroyCamera();
		return byteRet;
	}

	/**
	 * 自定义消息发送函数，这里的消息格式在自己定的范围内。
	 * 注意函数是同步请求
	 * @param command  自定义的指令
	 * @param inputData 需要传递的数据
	 * @return  返回值
	 */
	public int CallCustomFuncEx(String DeviceNo, int command, byte[] inputData)
	{
		// inputData is logged as text first, so a null inputData throws here before any session
		// opens.
		Log.i("custom", new String(inputData));
		// Returns -1 on failed creation, the connect result after a failed connect, or the
		// command's int result. The teardown after the try runs on every path.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0)
				{
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.CallCustomFuncEx(command, inputData);
				}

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
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(ClientID);
		return ret;
	}
	/**
	 * 自定义消息发送函数，这里的消息格式在自己定的范围内。
	 * 注意函数是同步请求
	 * @param command  自定义的指令
	 * @param inputData 需要传递的数据
	 * @return  返回的数据，失败时 ret 为 -1
	 */
	public CFResponse CallCustomFuncExEx(String DeviceNo, int command, byte[] inputData)
	{
		// Always returns a CFResponse. When no reply was obtained, because creation or the connect
		// failed or something threw, a new one with ret set to RESPONSE_FAIL is returned. Each
		// call opens and closes its own session, and the JSON helpers below all go through here.
		Log.i("custom", new String(inputData));
		CFResponse mCFResponse = null;
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0)
				{
					Log.e("Camera_Connect", "Camera_Connect success....");
					mCFResponse = Newstreamparser.CallCustomFuncExEx(command, inputData);
					Log.i("custom_response", mCFResponse.responseJson);
				}

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Newstreamparser.Camera_Stop();
		Newstreamparser.Camera_Disconnect();
		Newstreamparser.DestroyCamera(ClientID);

		// The fallback object is built after the teardown, so a failed call still closes the
		// camera first.
		if (mCFResponse == null) {
			mCFResponse = new CFResponse();
			mCFResponse.ret = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFResponse;
	}

	/**
	 * 自定义消息发送函数，使用已建立的连接，不断开。
	 * 注意函数是同步请求
	 * @param command  自定义的指令
	 * @param inputData 需要传递的数据
	 * @return  返回的数据，失败时 ret 为 -1
	 */
	public CFResponse CallCustomFuncExExHaveConnect(String DeviceNo, int command, byte[] inputData)
	{
		Log.i("custom", new String(inputData));
		CFResponse mCFResponse = null;
		// Same contract as CallCustomFuncExEx, but it goes through CameraConnect, so the camera
		// stays open and is reused for the same DeviceNo.
		int ret = CameraConnect(DeviceNo);
		if (ret == 1)
		{
			mCFResponse = Newstreamparser.CallCustomFuncExEx(command, inputData);
		}

		if (mCFResponse == null) {
			mCFResponse = new CFResponse();
			mCFResponse.ret = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFResponse;
	}
	/**
	 * 异步的时候获取数据
	 */
	public byte[] CallCustomFuncData()
	{
		// Reads data from the parser without a device argument; it returns null when there is no
		// parser or on an exception.
		byte[] byteRet = null;
		try
		{
			if( Newstreamparser != null )
			{
				byteRet = Newstreamparser.CallCustomFuncData();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return byteRet;
	}

	/**
	 * 获取登录状态
	 */
	public int GetLoginStatus()
	{
		// Returns 0 when there is no parser, otherwise the parser's login status.
		if( Newstreamparser == null )
		{
			return 0;
		}
		return Newstreamparser.GetLoginStatus();
	}

	/**
	 * 设置是否接收消息通知
	 */
	public boolean SetClientPush(boolean bIfReciveMessage)
	{
		// Returns false when there is no parser, otherwise the parser's result for the push
		// setting.
		if( Newstreamparser == null )
		{
			return false;
		}
		return Newstreamparser.SetClientPush(bIfReciveMessage);
	}


	/**
	 * 获取邮箱设置
	 *
	 * @param tEmailConfig 邮箱数据
	 */
	public int CameraGetEmailConfig(String DeviceNo, TEmailConfig tEmailConfig)
	{
		// Fills tEmailConfig. It returns -1 on failed creation, the connect result after a failed
		// connect, or the read result; destroy runs on every non-throwing path.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0)
				{
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.CameraGetEmailConfig(tEmailConfig);

					Newstreamparser.Camera_Disconnect();
				}

			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * 设置邮箱设置
	 *
	 * @param tEmailConfig 邮箱数据
	 */
	public int CameraSetEmailConfig(String DeviceNo, TEmailConfig tEmailConfig)
	{
		// Same flow and returns as the e-mail getter, sending tEmailConfig to the device.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0)
				{
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.CameraSetEmailConfig(tEmailConfig);

					Newstreamparser.Camera_Disconnect();
				}

			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}


	/**
	 *  ping server
	 */
	public boolean ping(String Server)
	{
		// Runs the system ping for one packet and returns true only when the process exits with
		// status 0. An IOException or an interrupt counts as unreachable, and the process is
		// destroyed in the finally block on every path.
		Runtime runtime = Runtime.getRuntime();
		Process process = null;
		String ip = Server;
		boolean connect = false;
		String result = null;

		try {
			// the address is passed as a single argument so it cannot add further options
			process = runtime.exec(new String[] {"ping", "-c", "1", "-w", "100", String.valueOf(ip)});
			InputStream input = process.getInputStream();

			BufferedReader in = new BufferedReader(new InputStreamReader(input));
			StringBuffer stringBuffer = new StringBuffer();
			String content = "";
			// Reading all output before waitFor keeps the child process from blocking on a full
			// output pipe.
			while ((content = in.readLine()) != null) {
				stringBuffer.append(content);
			}
			Log.d("------ping-----", "result content : " + stringBuffer.toString());
			in.close();

			// Only the exit status decides the result; the collected text is used for logging
			// alone.
			int status = process.waitFor();

			if (status == 0) {
				result = "success";
				connect = true;
			} else {
				result = "failed";
				connect = false;
			}

		} catch (IOException e) {
			result = "IOException";
			connect = false;
		} catch (InterruptedException e) {
			result = "InterruptedException";
			connect = false;
		} finally {
			if (process != null) {
				process.destroy();
			}
			Log.d("----result---", "result = " + result);
		}
		return connect;
	}

	/**
	 * 获取摄像头视频属性
	 *
	 * @param tVideoWidget
	 */
	public int CameraGetVideoWidgetAttribute(String DeviceNo, TVideoAttribute tVideoWidget)
	{
		// Fills tVideoWidget, with the same create, connect, read and destroy flow and the same
		// returns as the e-mail getter.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0)
				{
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.CameraGetVideoWidgetAttribute(tVideoWidget);

					Newstreamparser.Camera_Disconnect();
				}

			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * 设置摄像头视频属性
	 *
	 * @param tVideoWidget
	 */
	public int CameraSetVideoWidgetAttribute(String DeviceNo, TVideoAttribute tVideoWidget)
	{
		// Counterpart of the attribute getter that sends tVideoWidget to the device.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0)
				{
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.CameraSetVideoWidgetAttribute(tVideoWidget);

					Newstreamparser.Camera_Disconnect();
				}

			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}


	/**
	 * 设置摄像头通道名称
	 */
	public int CameraSetChName(String DeviceNo, int chNo, String name)
	{
		// Renames channel chNo. It returns -1 on failed creation, the connect result after a
		// failed connect, or the set result.
		int ret = -1;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0)
				{
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.CameraSetChName(chNo, name);

					Newstreamparser.Camera_Disconnect();
				}

			}
			else
			{
				ret = -1;
			}
			Newstreamparser.DestroyCamera(ClientID);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 获取网络信息
	 */
	public TDevWifiInfor CameraGetWIFIConfigEx(String deviceid)
	{
		// Drops any kept camera first and opens a fresh kept session, so the read always uses a
		// newly made connection. It returns null unless CameraConnect gives 1, and the camera
		// stays open afterwards.
		CameraDisconnect();
		int ret = CameraConnect(deviceid);
		TDevWifiInfor tmpDevWifiInfo = null;
		if(ret == 1)
			tmpDevWifiInfo = Newstreamparser.CameraGetWIFIConfig();
		return tmpDevWifiInfo;
	}
	/**
	 * 设置网络信息
	 */
	public int CameraSetWIFIConfigEx(String deviceid,TDevWifiInfor DevWifiInforobj)
	{
		// Unlike the getter, there is no disconnect first, so the camera kept for this device is
		// reused as it is.
		int ret = -1;
		ret = CameraConnect(deviceid);

		if(ret == 1)
			ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);

		return ret;
	}

	/**
	 * Returns 1 when connected, and also when the camera kept for this deviceid still exists; a
	 * camera kept for another device is disconnected first. Returns -1 if no parser exists, because
	 * the parser is never created here. Returns 0 if Create_Camera fails, and the non-positive
	 * connect result if the connect fails. The session stays open for later calls.
	 */
	public int CameraConnect(String deviceid)
	{
		int ret = -1;

		if(Newstreamparser !=null)
		{
			// A camera kept for a different device is closed before a new one opens. The match is
			// an exact string comparison with cameraDevice.
			if(Newstreamparser.PCamera != 0 && !deviceid.equals(cameraDevice))
				CameraDisconnect();
			if(Newstreamparser.PCamera == 0) {
				ret = Newstreamparser.Create_Camera(deviceid);
				if(ret != 0)
				{
					LogOut.e("CreateCamera", "CreateCamera success....");
					ret = Newstreamparser.Camera_Connect();
					if (ret > 0)
					{
						LogOut.e("CreateCamera", "Camera_Connect success....");
						// cameraDevice is recorded only after a successful connect; on failure it
						// keeps its earlier value.
						cameraDevice = deviceid;
						return 1;
					}
					else
					{
						LogOut.e("CameraConnect", "Camera_Connect failed....");
						Newstreamparser.DestroyCamera(ClientID);
					}
				}
			} else {
				ret = 1;
			}
		}
		return ret;
	}
	public int RtsCameraConnect(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd)
	{
		int ret = -1;
		// The reuse key is the address and port joined with a colon. Vendor, user and password are
		// not part of it, so a call that changes only those reuses the open camera.
		String device = sDevAddr + ":" + iDevPort;
		if(Newstreamparser !=null)
		{
			if(Newstreamparser.PCamera != 0 && !device.equals(cameraDevice))
				RtsCameraDisconnect();
			if(Newstreamparser.PCamera == 0) {
				ret = PlayerClient_RTS_CreateCameraOfAddr(iVendorId,sDevAddr,iDevPort,sDevUserName,sDevPwd,0,1);
				if(ret != 0)
				{
					LogOut.e("CreateCamera", "CreateCamera success....");
					ret = Newstreamparser.Camera_Connect();
					if (ret > 0)
					{
						LogOut.e("CreateCamera", "Camera_Connect success....");
						cameraDevice = device;
						return 1;
					}
					else
					{
						LogOut.e("CameraConnect", "Camera_Connect failed....");
						Newstreamparser.RTS_DestroyCamera();
					}
				}
			} else {
				ret = 1;
			}
		}
		return ret;
	}

	/**
	 * Always returns -1, even after a disconnect. cameraDevice keeps its value; reuse in the
	 * connect methods also requires a non-zero PCamera.
	 */
	public int RtsCameraDisconnect()
	{
		int ret = -1;
		if(Newstreamparser !=null)
		{
			Newstreamparser.Camera_Disconnect();
			Newstreamparser.RTS_DestroyCamera();
		}
		return ret;
	}

	/**
	 * 获取网络信息
	 */
	public TDevWifiInfor CameraGetWIFIConfigEx(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd)
	{
		// Drops any kept camera and opens a kept one at sDevAddr:iDevPort; it returns null unless
		// that succeeds.
		int ret = -1;
		RtsCameraDisconnect();
		ret = RtsCameraConnect(iVendorId,sDevAddr,iDevPort,sDevUserName,sDevPwd);
		TDevWifiInfor tmpDevWifiInfo = null;
		if(ret == 1)
			tmpDevWifiInfo = Newstreamparser.CameraGetWIFIConfig();
		return tmpDevWifiInfo;
	}


	// ---- from PlayerClient.6.java ----




    /**
     * Returns 1 when a camera is now connected or one is kept for this UMID (one kept for another
     * device is disconnected first). Returns -1 when
     * Newstreamparser is null, 0 when camera creation fails, and the non-positive Camera_Connect
     * result when connecting fails.
     */
    public int RtsCameraConnect(String sDevUmid, String sDevUserName, String sDevPwd)
    {
        int ret = -1;

        if (Newstreamparser!=null)
        {
            // Reuse is keyed by the UMID alone; the user name and password do not affect it.
            if (Newstreamparser.PCamera != 0 && !sDevUmid.equals(cameraDevice))
                RtsCameraDisconnect();
            // Only create and connect a camera when none exists yet for this device
            if (Newstreamparser.PCamera == 0) {
                ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid, sDevUserName, sDevPwd, 0,1);

                if (ret != 0)
                {
                    LogOut.e("CreateCamera", "CreateCamera success....");
                    ret = Newstreamparser.Camera_Connect();
                    if (ret > 0) {
                        LogOut.e("CreateCamera", "Camera_Connect success....");
                        cameraDevice = sDevUmid;
                        return 1;
                    } else {
                        LogOut.e("CameraConnect", "Camera_Connect failed....");
                        Newstreamparser.RTS_DestroyCamera();
                    }
                }
            }
            else ret = 1;
        }
        return ret;
    }

    /**
     * Drops any kept camera, then opens a kept one for the UMID. It returns null unless
     * RtsCameraConnect gives 1.
     */
    public TDevWifiInfor CameraGetWIFIConfigEx(String sDevUmid, String sDevUserName, String sDevPwd) {
        TDevWifiInfor tmpDevWifiInfo = null;
        RtsCameraDisconnect();
        int ret = RtsCameraConnect(sDevUmid, sDevUserName, sDevPwd);
        if (ret == 1) {
            tmpDevWifiInfo = Newstreamparser.CameraGetWIFIConfig();
        }
        return tmpDevWifiInfo;
    }

    /**
     * Does not disconnect first, so the camera kept for this UMID is reused. Returns the connect
     * result unless it is 1, otherwise the parser's set result.
     */
    public int CameraSetWIFIConfigEx(String sDevUmid, String sDevUserName, String sDevPwd,
                                     TDevWifiInfor DevWifiInforobj) {
        int ret = -1;
        ret = RtsCameraConnect(sDevUmid, sDevUserName, sDevPwd);
        if (ret == 1) {
            ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);
        }
        return ret;
    }

    /**
     * Reuses the camera kept for the same address and port. It returns the connect result unless
     * that is 1, otherwise the set result.
     */
    public int CameraSetWIFIConfigEx(int iVendorId, String sDevAddr,int iDevPort,String sDevUserName, String sDevPwd,
                                     TDevWifiInfor DevWifiInforobj){
        int ret = -1;
        ret = RtsCameraConnect(iVendorId,sDevAddr, iDevPort,sDevUserName, sDevPwd);
        if (ret == 1) {
            ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);
        }
        return ret;
    }
    /**
     * Closes the kept camera and always returns -1. Nothing is done when there is no parser.
     */
    public int CameraDisconnect()
    {
        int ret = -1;
        if (Newstreamparser!=null)
        {
            Newstreamparser.Camera_Disconnect();
            Newstreamparser.DestroyCamera(1);
        }
        return ret;
    }

    /**
     * Reconnects from scratch, then fills tDevSystemInfo. It returns the parser result, or
     * CameraConnect's value when that is not 1.
     */
    public int CameraGetCameraSystemInfo(String deviceid,TDevSystemInfo tDevSystemInfo)
    {
        CameraDisconnect();

        int ret  = CameraConnect(deviceid);
        if (ret == 1)
        {
            return Newstreamparser.CameraGetCameraSystemInfo(tDevSystemInfo);
        }
        return ret;
    }

    /**
     * A CameraConnect result of 0 (failed creation) becomes -1, and other failures pass through,
     * e.g. -1 when there is no parser or a negative connect result. The kept camera is reused, not
     * reset.
     */
    public int CameraSetDevCode(String deviceid,TDevCodeInfo tDevCodeInfo)
    {
        int  ret = CameraConnect(deviceid);
        if (ret == 1)
        {
            ret = Newstreamparser.CameraSetDevCode(tDevCodeInfo) ;
            return ret;
        }
        else if(ret!=0)
        {
            return ret;
        }
        return -1;
    }


    /**
     * Reconnects from scratch and returns null unless the connect gives 1 and the read returns an
     * object.
     */
    public TDevCodeInfo CameraGetDevCode(String deviceid, int iChNo)
    {
        TDevCodeInfo tDevCodeInfo = null;

        CameraDisconnect();

        int  ret = CameraConnect(deviceid);
        if (ret == 1)
        {
            tDevCodeInfo = Newstreamparser.CameraGetDevCode(iChNo);
            if (tDevCodeInfo != null) {
                LogOut.d("CameraGetDevCode", tDevCodeInfo.toString());
            }
        }
        return tDevCodeInfo;
    }


    /**
     * Reconnects first and returns CameraConnect's value when it is not 1, otherwise the parser
     * result.
     */
    public int CameraGetCodeSuportParam(String deviceid,TDevCodeSuport tDevCodeSuport)
    {
        CameraDisconnect();

        int  ret = CameraConnect(deviceid);
        if (ret == 1)
        {
            return Newstreamparser.CameraGetCodeSuportParam(tDevCodeSuport);
        }
        return ret;
    }

    /**
     * Reconnects first; newVersion and tDevUpgradeInfo are forwarded to the parser as given.
     */
    public int CameraQueryDevVersion(String deviceid,String newVersion,TDevUpgradeInfo tDevUpgradeInfo)
    {
        CameraDisconnect();

        int  ret = CameraConnect(deviceid);
        if (ret == 1)
        {
            return Newstreamparser.CameraQueryDevVersion(newVersion,tDevUpgradeInfo);
        }
        return ret;
    }

    /**
     * Reuses the kept camera and maps a 0 from CameraConnect to -1, as CameraSetDevCode does.
     */
    public int CameraSendUpgrade(String deviceid,TDevVersionInfo tDevVersionInfo)

    {
        int  ret = CameraConnect(deviceid);
        if (ret == 1)
        {
            return Newstreamparser.CameraSendUpgrade(tDevVersionInfo) ;
        }
        else if(ret!=0)
        {
            return ret;
        }
        return -1;
    }

    /**
     * Same mapping as CameraSendUpgrade, forwarding dwUpgradeId.
     */
    public int CameraDownloadNewVersion(String deviceid,int dwUpgradeId )
    {
        int  ret = CameraConnect(deviceid);
        if (ret == 1)
        {
            return Newstreamparser.CameraDownloadNewVersion(dwUpgradeId) ;
        }
        else if(ret!=0)
        {
            return ret;
        }
        return -1;
    }

    /**
     * Uses a local parser, so a kept camera is untouched. It returns 0 only when the snapshot
     * result is 0 and tDevSnapShot is non-null. Every other outcome becomes -1, including a
     * positive result, e.g. 1 gives -1.
     */
    public int remoteSnapShot(String deviceid,TDevSnapShot tDevSnapShot)
    {
        NewAllStreamParser Newstreamparser = new NewAllStreamParser();
        int ret  = -1;

        ret = Newstreamparser.Create_Camera(deviceid);
        if (ret!=0)
        {
            LogOut.e("CreateCamera", "CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0) {
                LogOut.e("CreateCamera", "Camera_Connect success....");
                ret  = Newstreamparser.remoteSnapShot(tDevSnapShot);
            } else {
                LogOut.e("CameraConnect", "Camera_Connect failed....");
            }
        }
        else
        {
            ret = -1;
        }
        Newstreamparser.Camera_Disconnect();
        Newstreamparser.RTS_DestroyCamera();
        if (ret==0&&tDevSnapShot!=null)
        {
            return ret;
        }
        return -1;
    }

    /**
     * Reconnects first, then reads the plan of channel channl. A 0 from CameraConnect becomes -1.
     */
    public int CameraGetRecordPlan(String deviceid,int channl,TDevRecordPlanEx tDevRecordPlanEx)
    {
        CameraDisconnect();

        int  ret = CameraConnect(deviceid);
        if (ret == 1)
        {
            return Newstreamparser.CameraGetRecordPlan(channl,tDevRecordPlanEx);
        }
        else if(ret!=0)
        {
            return ret;
        }
        return -1;
    }

    /**
     * Reuses the kept camera, with the same mapping of a 0 connect result to -1.
     */
    public int CameraSetRecordPlan(String deviceid,TDevRecordPlanEx tDevRecordPlanEx)
    {
        int  ret = CameraConnect(deviceid);
        if (ret == 1)
        {
            return Newstreamparser.CameraSetRecordPlan(tDevRecordPlanEx);
        }
        else if(ret!=0)
        {
            return ret;
        }
        return -1;
    }

    /**
     * The smart switch calls are synchronized on this instance, so initialisation, requests and
     * stop do not overlap. None of them uses ClientID.
     */
    public synchronized int initSmartSwitch(String jsServerAddr,
                                            int jsServerPort)
    {
        return Newstreamparser.initSmartSwitch(jsServerAddr, jsServerPort);
    }

    /**
     * Blocks other synchronized calls on this instance, including LoginEx and RealseClient, while
     * the request runs.
     */
    public synchronized String SmartSwitchSendRequest(String request, int functionId)
    {
        return Newstreamparser.SmartSwitchSendRequest(request,functionId);
    }

    public synchronized int SmartSwitchStop()
    {
        return Newstreamparser.SmartSwitchStop();
    }


    /**
     * Registers the listener on the parser. Unlike the calls above, this one is not synchronized.
     */
    public void setSwitchCallBack(SwitchCallBackDateListener switchCallBackDateListener)
    {
        Newstreamparser.setSwitchCallBack(switchCallBackDateListener);
    }


    /**
     * Template for the JSON helpers below. Fill Operation and Request_Type (and Value where
     * needed), then send the JSON bytes as COUSTOM_FUNC_COMMAND through CallCustomFuncExEx, which
     * opens and closes its own session. Parse responseJson with fastjson. A failed send or a parse
     * exception leaves a default response with Result set to RESPONSE_FAIL; otherwise the parsed
     * object, with its own Result, is returned.
     */
    public CFGetSupportFuncListResponse getDeviceSupportCoustomFun(String conn_parm)
    {
        CFGetSupportListRequest  customFunGetSupportList = new CFGetSupportListRequest();
        customFunGetSupportList.Operation =CFOpCodeDef.GET_SUPPORT_FUNCTION_LIST;
        customFunGetSupportList.Request_Type = CFOpCodeDef.OP_CODE_GET;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, customFunGetSupportList.toJsonString().getBytes());

        CFGetSupportFuncListResponse customFunGetSupportFuncsResponse = new CFGetSupportFuncListResponse() ;
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                customFunGetSupportFuncsResponse = JSON.parseObject(result, CFGetSupportFuncListResponse.class);
            } catch (Exception e) {
                customFunGetSupportFuncsResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
            }

        }
        else {
            customFunGetSupportFuncsResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
        }
        return customFunGetSupportFuncsResponse;
    }

    /**
     * The channel goes into the request's Value.Channel. The parse and failure handling follow the
     * support-list helper.
     */
    public CFGetCodeConfigResponse getDeviceCodeConfig(String conn_parm, int chNo)
    {
        CFGetCodeConfigRequest  mCFGetCodeConfigRequest = new CFGetCodeConfigRequest();
        mCFGetCodeConfigRequest.Operation =CFOpCodeDef.CODE_CONFIG;
        mCFGetCodeConfigRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;
        mCFGetCodeConfigRequest.Value = new CFChlidChannel();
        mCFGetCodeConfigRequest.Value.Channel = chNo;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFGetCodeConfigRequest.toJsonString().getBytes());

        CFGetCodeConfigResponse mCFGetCodeConfigResponse  = new CFGetCodeConfigResponse();
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                mCFGetCodeConfigResponse = JSON.parseObject(result, CFGetCodeConfigResponse.class);
            } catch (Exception e) {
                mCFGetCodeConfigResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
            }

        }
        else {
            mCFGetCodeConfigResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
        }
        return mCFGetCodeConfigResponse;
    }


    /**
     * The caller's config becomes Value as is, and the reply is parsed into the shared
     * CFComResponse type.
     */
    public CFComResponse setDeviceCodeConfig(String conn_parm, int chNo,CFCodeConfig config)
    {
        CFSetCodeConfigRequest mCFSetCodeConfigRequest = new CFSetCodeConfigRequest();
        mCFSetCodeConfigRequest.Operation =CFOpCodeDef.CODE_CONFIG;
        mCFSetCodeConfigRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;
        mCFSetCodeConfigRequest.Value = config;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetCodeConfigRequest.toJsonString().getBytes());

        CFComResponse mCFComResponse = new CFComResponse() ;
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                mCFComResponse = JSON.parseObject(result, CFComResponse.class);
            } catch (Exception e) {
                mCFComResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
            }

        }
        else {
            mCFComResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
        }
        return mCFComResponse;
    }

    /**
     * Wired network read with no Value; it uses the same parse and failure handling as the other
     * helpers.
     */
    public CFGetWiredNetResponse getDeviceWiredNetConfig(String conn_parm)
    {
        CFGetWiredNetRequest  mCFGetWiredNetRequest = new CFGetWiredNetRequest();
        mCFGetWiredNetRequest.Operation =CFOpCodeDef.WIRED_NET_CONFIG;
        mCFGetWiredNetRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFGetWiredNetRequest.toJsonString().getBytes());

        CFGetWiredNetResponse  mCFGetWiredNetResponse = new CFGetWiredNetResponse() ;
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                mCFGetWiredNetResponse = JSON.parseObject(result, CFGetWiredNetResponse.class);
            } catch (Exception e) {
                mCFGetWiredNetResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
            }

        }
        else {
            mCFGetWiredNetResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
        }
        return mCFGetWiredNetResponse;
    }

    /**
     * The caller's CFWiredNet becomes Value unchanged.
     */
    public CFComResponse setDeviceWiredNetConfig(String conn_parm, CFWiredNet mCFWiredNet)
    {
        CFSetWiredNetRequest mCFSetWiredNetRequest = new CFSetWiredNetRequest();
        mCFSetWiredNetRequest.Operation =CFOpCodeDef.WIRED_NET_CONFIG;
        mCFSetWiredNetRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;
        mCFSetWiredNetRequest.Value = mCFWiredNet;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetWiredNetRequest.toJsonString().getBytes());

        CFComResponse mCFComResponse = new CFComResponse() ;
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                mCFComResponse = JSON.parseObject(result, CFComResponse.class);
            } catch (Exception e) {
                mCFComResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
            }

        }
        else {
            mCFComResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
        }
        return mCFComResponse;
    }

    /**
     * Wi-Fi read with no Value; a failed send or parse gives Result RESPONSE_FAIL.
     */
    public  CFGetWifiConfgResponse getDeviceWifiConfig(String conn_parm)
    {
        CFGetWifiConfigRequest mCFGetWifiConfigRequest  = new CFGetWifiConfigRequest();
        mCFGetWifiConfigRequest.Operation =CFOpCodeDef.WIFI_NET_CONFIG;
        mCFGetWifiConfigRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFGetWifiConfigRequest.toJsonString().getBytes());

        CFGetWifiConfgResponse  mCFGetWifiConfgResponse = new CFGetWifiConfgResponse() ;
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                mCFGetWifiConfgResponse = JSON.parseObject(result, CFGetWifiConfgResponse.class);
            } catch (Exception e) {
                mCFGetWifiConfgResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
            }

        }
        else {
            mCFGetWifiConfgResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
        }
        return mCFGetWifiConfgResponse;
    }


    /**
     * The caller's CFWifi becomes Value unchanged; the reply is parsed into CFComResponse.
     */
    public  CFComResponse setDeviceWifiConfig(String conn_parm, CFWifi mCFWifi)
    {
        CFSetWifiConfigRequest mCFSetWifiConfigReques = new CFSetWifiConfigRequest();
        mCFSetWifiConfigReques.Operation =CFOpCodeDef.WIFI_NET_CONFIG;
        mCFSetWifiConfigReques.Request_Type = CFOpCodeDef.OP_CODE_SET;
        mCFSetWifiConfigReques.Value = mCFWifi;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetWifiConfigReques.toJsonString().getBytes());

        CFComResponse mCFComResponse = new CFComResponse() ;
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                mCFComResponse = JSON.parseObject(result, CFComResponse.class);
            } catch (Exception e) {
                mCFComResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
            }

        }
        else {
            mCFComResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
        }
        return mCFComResponse;
    }

    /**
     * Device information read; the same failure rules apply as in the other helpers.
     */
    public  CFGetDeviceInfoResponse getDeviceInfo(String conn_parm)
    {
        CFGetDeviceInfoRequest mCFGetDeviceInfoRequest = new CFGetDeviceInfoRequest();
        mCFGetDeviceInfoRequest.Operation =CFOpCodeDef.DEVICE_MESSAGE;
        mCFGetDeviceInfoRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFGetDeviceInfoRequest.toJsonString().getBytes());

        CFGetDeviceInfoResponse  mCFGetDeviceInfoResponse = new CFGetDeviceInfoResponse() ;
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                // The raw reply is logged before parsing.
                Log.i("coustom",result);
                mCFGetDeviceInfoResponse = JSON.parseObject(result, CFGetDeviceInfoResponse.class);
            } catch (Exception e) {
                mCFGetDeviceInfoResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
            }

        }
        else {
            mCFGetDeviceInfoResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
        }
        return mCFGetDeviceInfoResponse;
    }

    /**
     * The channel goes into Value.Channel, as in getDeviceCodeConfig.
     */
    public CFGetRecordPlanResponse getDeviceRecordPlan(String conn_parm, int chNo)
    {
        CFGetRecordPlanRequest mCFGetRecordPlanRequest = new CFGetRecordPlanRequest();
        mCFGetRecordPlanRequest.Operation =CFOpCodeDef.RECORD_PLAN;
        mCFGetRecordPlanRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;
        mCFGetRecordPlanRequest.Value = new CFChlidChannel();
        mCFGetRecordPlanRequest.Value.Channel = chNo;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFGetRecordPlanRequest.toJsonString().getBytes());

        CFGetRecordPlanResponse mCFGetRecordPlanResponse = new CFGetRecordPlanResponse();
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                mCFGetRecordPlanResponse = JSON.parseObject(result, CFGetRecordPlanResponse.class);
            } catch (Exception e) {
                mCFGetRecordPlanResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
            }

        }
        else {
            mCFGetRecordPlanResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
        }
        return mCFGetRecordPlanResponse;
    }

    /**
     * This overload of setDeviceWifiConfig is chosen when the second argument is a CFRecordPlan.
     * It sends RECORD_PLAN with OP_CODE_SET.
     */
    public CFComResponse setDeviceWifiConfig(String conn_parm, CFRecordPlan mCFRecordPlan)
    {
        CFSetRecordPlanRequest mCFSetRecordPlanRequest  = new CFSetRecordPlanRequest();
        mCFSetRecordPlanRequest.Operation =CFOpCodeDef.RECORD_PLAN;
        mCFSetRecordPlanRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;
        mCFSetRecordPlanRequest.Value = mCFRecordPlan;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetRecordPlanRequest.toJsonString().getBytes());

        CFComResponse mCFComResponse = new CFComResponse() ;
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                mCFComResponse = JSON.parseObject(result, CFComResponse.class);
            } catch (Exception e) {
                mCFComResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
            }

        }
        else {
            mCFComResponse.Result =CFOpCodeDef.RESPONSE_FAIL;
        }
        return mCFComResponse;
    }


	// ---- from PlayerClient.7.java ----


	/**
	 * //获取存储信息
	 */
	public CFGetStorageInfoResponse getDeviceStorageInfo(String conn_parm){
		// Value.Child selects the storage query sub-function within STORAGE_MESSAGE.
		CFGetStorageInfoRequest mCFGetStorageInfoRequest = new CFGetStorageInfoRequest();
		mCFGetStorageInfoRequest.Operation = CFOpCodeDef.STORAGE_MESSAGE;
		mCFGetStorageInfoRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;
		mCFGetStorageInfoRequest.Value = new CFChlidCommand();
		mCFGetStorageInfoRequest.Value.Child = CFOpCodeDef.STORAGE_GET_INFO;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFGetStorageInfoRequest.toJsonString().getBytes());
		CFGetStorageInfoResponse mCFGetStorageInfoResponse = new CFGetStorageInfoResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
				mCFGetStorageInfoResponse = JSON.parseObject(result, CFGetStorageInfoResponse.class);
			} catch (Exception e) {
				mCFGetStorageInfoResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFGetStorageInfoResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFGetStorageInfoResponse;
	}

	/**
	 * //设置存储卡格式化
	 */
	public CFComResponse setDeviceStorageFormat(String conn_parm){
		CFGetStorageFormatRequest mCFGetStorageFormatRequest = new CFGetStorageFormatRequest();
		mCFGetStorageFormatRequest.Operation = CFOpCodeDef.STORAGE_MESSAGE;
		mCFGetStorageFormatRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;
		mCFGetStorageFormatRequest.Value = new CFChlidCommand();
		mCFGetStorageFormatRequest.Value.Child = CFOpCodeDef.STORAGE_FORMAT;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFGetStorageFormatRequest.toJsonString().getBytes());
		CFComResponse mCFComResponse = new CFComResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				// On success the reply text comes from CallCustomFuncData rather than from
				// responseJson. A null from there throws inside the try and ends as RESPONSE_FAIL.
				String result = new String(CallCustomFuncData());
				mCFComResponse = JSON.parseObject(result, CFComResponse.class);
			} catch (Exception e) {
				mCFComResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFComResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFComResponse;
	}

	/**
	 * //获取视频图像配置
	 */
	public CFGetVideoImgConfigResponse getDeviceVideoImgConfig(String conn_parm, int chNo){
		CFGetVideoImgConfigRequest mCFGetVideoImgConfigRequest = new CFGetVideoImgConfigRequest();
		mCFGetVideoImgConfigRequest.Operation = CFOpCodeDef.IMAGE_MANAGEMENT;
		mCFGetVideoImgConfigRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;
		mCFGetVideoImgConfigRequest.Value = new CFChlidChannel();
		mCFGetVideoImgConfigRequest.Value.Channel = chNo;


		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFGetVideoImgConfigRequest.toJsonString().getBytes());
		CFGetVideoImgConfigResponse mCFGetVideoImgConfigResponse = new CFGetVideoImgConfigResponse();
		// The channel is set on the default response, so a failed call still returns an object
		// carrying chNo. A successful parse replaces the whole object.
		mCFGetVideoImgConfigResponse.Value.Channel = chNo;
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
				mCFGetVideoImgConfigResponse = JSON.parseObject(result, CFGetVideoImgConfigResponse.class);
			} catch (Exception e) {
				mCFGetVideoImgConfigResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFGetVideoImgConfigResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFGetVideoImgConfigResponse;
	}

	/**
	 * //视频图像配置
	 */
	public CFComResponse setDeviceVideoImgConfig(String conn_parm, CFVideoImg mCFVideoImg){
		CFSetVideoImgConfigRequest mCFSetVideoImgConfigRequest = new CFSetVideoImgConfigRequest();
		mCFSetVideoImgConfigRequest.Operation = CFOpCodeDef.IMAGE_MANAGEMENT;
		mCFSetVideoImgConfigRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;
		mCFSetVideoImgConfigRequest.Value =	mCFVideoImg;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetVideoImgConfigRequest.toJsonString().getBytes());
		CFComResponse mCFComResponse = new CFComResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
				mCFComResponse = JSON.parseObject(result, CFComResponse.class);
			} catch (Exception e) {
				mCFComResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFComResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFComResponse;
	}

	/**
	 * //重启设备
	 */
	public CFComResponse setDeviceRestart(String conn_parm){
		CFSetDeviceRestartRequest mCFSetDeviceRestartRequest = new CFSetDeviceRestartRequest();
		mCFSetDeviceRestartRequest.Operation = CFOpCodeDef.DEVICE_MANAGEMENT;
		mCFSetDeviceRestartRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;
		// Value is not assigned in this method, so setting Child depends on the request's
		// constructor providing it.
		mCFSetDeviceRestartRequest.Value.Child = CFOpCodeDef.DEVICE_RESTART;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetDeviceRestartRequest.toJsonString().getBytes());
		CFComResponse mCFComResponse = new CFComResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
				mCFComResponse = JSON.parseObject(result, CFComResponse.class);
			} catch (Exception e) {
				mCFComResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFComResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFComResponse;
	}

	/**
	 * //恢复出厂设置
	 */
	public CFComResponse setDeviceRecovery(String conn_parm){
		CFSetDeviceRecoveryRequest mCFSetDeviceRecoveryRequest = new CFSetDeviceRecoveryRequest();
		mCFSetDeviceRecoveryRequest.Operation = CFOpCodeDef.DEVICE_MANAGEMENT;
		mCFSetDeviceRecoveryRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;
		// Same dependence on the request's constructor creating Value before Child is set.
		mCFSetDeviceRecoveryRequest.Value.Child = CFOpCodeDef.DEVICE_RECOVERY;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetDeviceRecoveryRequest.toJsonString().getBytes());
		CFComResponse mCFComResponse = new CFComResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
				mCFComResponse = JSON.parseObject(result, CFComResponse.class);
			} catch (Exception e) {
				mCFComResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFComResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFComResponse;
	}

	/**
	 * //检测升级
	 */
	public CFCheckUpdateResponse checkDeviceUpdate(String conn_parm,String lastVersion){
		// The version string travels as Value.nsv in the request.
		CFCheckUpdateRequest mCFCheckUpdate = new CFCheckUpdateRequest();
		mCFCheckUpdate.Operation = CFOpCodeDef.CHECK_UPDATE;
		mCFCheckUpdate.Request_Type= CFOpCodeDef.OP_CODE_GET;
		mCFCheckUpdate.Value = new CFLastVersion();
		mCFCheckUpdate.Value.nsv = lastVersion;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFCheckUpdate.toJsonString().getBytes());
		CFCheckUpdateResponse mCFCheckUpdateResponse = new CFCheckUpdateResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = new String(cfResponse.responseJson);
				mCFCheckUpdateResponse = JSON.parseObject(result, CFCheckUpdateResponse.class);
			} catch (Exception e) {
				mCFCheckUpdateResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFCheckUpdateResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFCheckUpdateResponse;
	}

	/**
	 * //升级设备
	 */
	public CFSetUpdateResponse setDeviceUpdate(String conn_parm,CFUpdateInfo updateInfo){
		// The caller's CFUpdateInfo becomes Value unchanged; the reply is parsed into
		// CFSetUpdateResponse.
		CFSetDeviceUpdateRequest mCFSetDeviceUpdateRequest = new CFSetDeviceUpdateRequest();
		mCFSetDeviceUpdateRequest.Operation = CFOpCodeDef.REQUEST_UPDATE;
		mCFSetDeviceUpdateRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;
		mCFSetDeviceUpdateRequest.Value = updateInfo;


		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetDeviceUpdateRequest.toJsonString().getBytes());
		CFSetUpdateResponse mCFSetUpdateResponse = new CFSetUpdateResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
				mCFSetUpdateResponse = JSON.parseObject(result, CFSetUpdateResponse.class);
			} catch (Exception e) {
				mCFSetUpdateResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFSetUpdateResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFSetUpdateResponse;
	}

	/**
	 * //获取升级进度
	 */
	public CFGetUpdateProcessResponse getDeviceUpdateProcess(String conn_parm,int ugid){
		// The progress request carries ugid in a CFSetUpdateResult value.
		CFGetUpdateProcessRequest mCFGetUpdateProcessRequest = new CFGetUpdateProcessRequest();
		mCFGetUpdateProcessRequest.Operation = CFOpCodeDef.GET_UPDATE_PROGRESS;
		mCFGetUpdateProcessRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;
		mCFGetUpdateProcessRequest.Value = new CFSetUpdateResult();
		mCFGetUpdateProcessRequest.Value.ugid = ugid;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFGetUpdateProcessRequest.toJsonString().getBytes());
		CFGetUpdateProcessResponse mCFGetUpdateProcessResponse = new CFGetUpdateProcessResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
				mCFGetUpdateProcessResponse = JSON.parseObject(result, CFGetUpdateProcessResponse.class);
			} catch (Exception e) {
				mCFGetUpdateProcessResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFGetUpdateProcessResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFGetUpdateProcessResponse;
	}

	/**
	 * //设置远程录像开关
	 * @param state  1开  0关
	 */
	public CFSetRemoteRecordResponse setDeviceRemoteRecord(String conn_parm,int state){
		// state is written into the request's swtich field as given, with no range check.
		CFSetRemoteRecordRequest mCFSetRemoteRecordRequest = new CFSetRemoteRecordRequest();
		mCFSetRemoteRecordRequest.Operation = CFOpCodeDef.REMOTE_RECORD;
		mCFSetRemoteRecordRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;
		mCFSetRemoteRecordRequest.Value = new CFRemoteRecord();
		mCFSetRemoteRecordRequest.Value.swtich = state;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetRemoteRecordRequest.toJsonString().getBytes());
		CFSetRemoteRecordResponse mCFSetRemoteRecordResponse = new CFSetRemoteRecordResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
				mCFSetRemoteRecordResponse = JSON.parseObject(result, CFSetRemoteRecordResponse.class);
			} catch (Exception e) {
				mCFSetRemoteRecordResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFSetRemoteRecordResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFSetRemoteRecordResponse;
	}

	/**
	 * //设置远程抓拍
	 */
	public CFComResponse setDeviceRemoteSnap(String conn_parm){
		CFSetRemoteSnapRequest mCFSetRemoteSnapRequest = new CFSetRemoteSnapRequest();
		mCFSetRemoteSnapRequest.Operation = CFOpCodeDef.REMOTE_SNAP;
		mCFSetRemoteSnapRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetRemoteSnapRequest.toJsonString().getBytes());
		CFComResponse mCFComResponse = new CFComResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
				// The reply is parsed as CFSetRemoteRecordResponse and returned through the
				// CFComResponse type, which the assignment requires it to extend.
				mCFComResponse = JSON.parseObject(result, CFSetRemoteRecordResponse.class);
			} catch (Exception e) {
				mCFComResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
			}

		} else {
			mCFComResponse.Result = CFOpCodeDef.RESPONSE_FAIL;
		}
		return mCFComResponse;
	}

	/**
	 * 增加用户图片
	 */
	public int addUserImg(String conn_parm, AddImgStruct addImgStruct, String url) {
		// The checks run in order, and the file check overwrites the empty-id code. An empty
		// conn_parm with a missing file returns -2; an empty one with the file present returns -1.
		// CameraConnect is tried only when both are valid, and a failed connect returns 0.
		int ret = 0;

		if (TextUtils.isEmpty(conn_parm)) {
			LogUtil.LOGD("conn_parm emputy");
			ret = -1;
		}

		File mFile = new File(url);
		if (!mFile.exists()) {
			LogUtil.LOGD("file not exsit");
			ret = -2;
		}

		if (ret == 0) {
			if (CameraConnect(conn_parm) == 1) {
				ret = Newstreamparser.CallCustomFuncAddUserImg(addImgStruct,url);
			}
		}

		return ret;
	}

	/**
	 * 删除用户图片
	 */
	public int deleteUserImg(String conn_parm, DelImgStruct delImgStruct) {
		// Returns 0 both for an empty conn_parm and for a failed connect, so 0 alone does not show
		// success.
		int ret = 0;
		if (TextUtils.isEmpty(conn_parm)) {
			LogUtil.LOGD("conn_parm emputy");
		} else {
			if (CameraConnect(conn_parm) == 1) {
				ret = Newstreamparser.CallCustomFuncDelUserImg(delImgStruct);
			}
		}
		return ret;
	}

	/**
	 * 获取所有图片
	 */
	public ArrayList<UserImgStruct> getAllUserImg(String conn_parm, int type) {
		// Returns null when conn_parm is empty or the connect fails; type is passed to the parser
		// unchanged.
		ArrayList<UserImgStruct> imgList = null;
		int ret = 0;
		if (TextUtils.isEmpty(conn_parm)) {
			LogUtil.LOGD("conn_parm emputy");
		} else {
			if (CameraConnect(conn_parm) == 1) {
				imgList = Newstreamparser.CallCustomFuncGetUserImg(type);
			}
		}
		return imgList;
	}

	/**
	 * 根据下标获取用户图片结构
	 */
	public Bitmap getUserImgByIndex(String conn_parm, UserImgStruct userImgStruct) {
		byte[] imgData = null;
		int ret = 0;
		if (TextUtils.isEmpty(conn_parm)) {
			LogUtil.LOGD("conn_parm emputy");
		} else if (CameraConnect(conn_parm) == 1) {
			imgData = Newstreamparser.CallCustomFuncGetUserImg(userImgStruct);
		}
		// The bytes go to CommenUtil.getBitmapFromByte even when they are null, which happens for
		// an empty id or a failed connect.
		return CommenUtil.getBitmapFromByte(imgData);
	}

	/**
	 * 比对图片
	 */
	public UserImgCompareInfo JLImageCompareInfo(int dataHandler, int length) {
		// Works on a data handle and length supplied by the caller, with no camera session; the
		// parser is created if it is missing.
		if (Newstreamparser == null) {
			Newstreamparser =  new NewAllStreamParser();
		}
		return Newstreamparser.NativeChangeCompareImg(dataHandler,length);
	}

	/**
	 * 抓拍图片
	 */
	public UserImgSnapImgInfo JLImageSnapInfo(int dataHandler, int length) {
		// Same as JLImageCompareInfo but for a snapshot record.
		if (Newstreamparser == null) {
			Newstreamparser =  new NewAllStreamParser();
		}
		return Newstreamparser.NativeChangeSnapImg(dataHandler,length);
	}

	/**
	 * 无感考勤获取考勤时间参数
	 */
	public int CameraGetAttendTime(String deviceid, AttendTimeWeek attendTimeWeek) {
		int ret = 0;
		ret = CameraConnect(deviceid);
		if (ret == 1) {
			ret = Newstreamparser.CameraGetAttendTime(attendTimeWeek);
			return ret;
		} else {
			// A CameraConnect result of 0 becomes -1, and other non-1 results are returned as they
			// are. The kept camera is reused.
			return ret == 0 ? -1 : ret;
		}
	}

	/**
	 * 无感考勤设置考勤时间参数
	 */
	public int CameraSetAttendTime(String deviceid, AttendTimeWeek attendTimeWeek) {
		// Same connect mapping as CameraGetAttendTime, sending attendTimeWeek to the device.
		int ret = 0;
		ret = CameraConnect(deviceid);
		if (ret == 1) {
			ret = Newstreamparser.CameraSetAttendTime(attendTimeWeek);
			return ret;
		} else {
			return ret == 0 ? -1 : ret;
		}
	}

	/**
	 * 查询考勤记录
	 */
	public AttendRecordResponse CameraGetAttendRecords(String deviceid, AttendRecordRequest attendRecordRequest) {
		// Returns null unless the kept camera for deviceid is connected.
		int ret = CameraConnect(deviceid);
		if (ret == 1) {
			return Newstreamparser.CameraGetAttendRecords(attendRecordRequest);
		} else {
			return null;
		}
	}


	/**
	 * 查询人脸比对记录
	 */
	public FaceContrastRecordResponse CameraGetFaceContrastRecords(String deviceid, FaceContrastRecordRequest faceContrastRecordRequest) {
		// Same as CameraGetAttendRecords, with a face comparison request.
		int ret = CameraConnect(deviceid);
		if (ret == 1) {
			return Newstreamparser.CameraGetFaceContrastRecords(faceContrastRecordRequest);
		} else {
			return null;
		}
	}

}
