package com.Player.Core;
import android.util.Log;

import com.Player.Core.CoustomFun.Entity.CFChlidChannel;
import com.Player.Core.CoustomFun.Entity.CFCodeConfig;
import com.Player.Core.CoustomFun.Entity.CFOpCodeDef;
import com.Player.Core.CoustomFun.Entity.CFRecordPlan;
import com.Player.Core.CoustomFun.Entity.CFResponse;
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
import com.Player.Source.LogOut;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevCodeSuport;
import com.Player.Source.TDevRecordPlanEx;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TDevSystemInfo;
import com.Player.Source.TDevUpgradeInfo;
import com.Player.Source.TDevVersionInfo;
import com.Player.Source.TDevWifiInfor;
import com.alibaba.fastjson.JSON;
import com.stream.NewAllStreamParser;

/**
 * Holds one NewAllStreamParser in Newstreamparser. The camera methods connect through it and pass
 * its return codes on. The getDevice/setDevice methods send a JSON request through
 * CallCustomFuncExEx and map the reply into a response object.
 */
public class PlayerClient  {


    /**
     * Must be set before use. RtsCameraConnect and CameraDisconnect check it for null, but the
     * smart-switch methods and setSwitchCallBack dereference it directly and throw
     * NullPointerException while it is null.
     */
    public NewAllStreamParser Newstreamparser=null;


    /**
     * Returns 1 when a camera is now connected or one already exists. Returns -1 when
     * Newstreamparser is null, 0 when camera creation fails, and the non-positive Camera_Connect
     * result when connecting fails.
     */
    public int RtsCameraConnect(String sDevUmid, String sDevUserName, String sDevPwd)
    {
        int ret = -1;

        if (Newstreamparser!=null)
        {
            // Only create and connect a camera when none exists yet
            if (Newstreamparser.PCamera == 0) {
                ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid, sDevUserName, sDevPwd, 0,1);

                // A zero creation result skips connecting and is returned as 0.
                if (ret != 0)
                {
                    LogOut.e("CreateCamera", "CreateCamera success....");
                    ret = Newstreamparser.Camera_Connect();
                    if (ret > 0) {
                        LogOut.e("CreateCamera", "Camera_Connect success....");
                        return 1;
                    } else {
                        LogOut.e("CameraConnect", "Camera_Connect failed....");
                    }
                }
            }
            else ret = 1;
        }
        return ret;
    }

    /**
     * Disconnects before connecting, so the query does not run on a session left open by an
     * earlier call. Returns null when the connect result is not 1.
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
     * Does not disconnect first, so an existing camera handle is reused. Returns the connect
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
     * Same as the UMID overload, but connects by vendor id, address and port.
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
     * Always returns -1, whatever the parser does, so the value cannot signal success or failure.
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
     * Reconnects from scratch. Returns the parser's result on a connection, otherwise the connect
     * result unchanged.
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
     * A connect result of 0 is turned into -1, so a failed connect never returns 0 to the caller.
     * Any other code except 1 is passed through. The same mapping is used by CameraSendUpgrade,
     * CameraDownloadNewVersion, CameraGetRecordPlan and CameraSetRecordPlan.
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
     * Returns null when the connection fails or the parser has no code info for iChNo.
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


    public int CameraGetCodeSuportParam(String deviceid,TDevCodeSuport tDevSystemInfo)
    {
        CameraDisconnect();

        int  ret = CameraConnect(deviceid);
        if (ret == 1)
        {
            return Newstreamparser.CameraGetCodeSuportParam(tDevSystemInfo);
        }
        return ret;
    }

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
     * Uses a local parser that shadows the field, so the shared session in Newstreamparser is left
     * untouched.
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
        // Runs on every path, including failed creation or connection, so the local camera is
        // always released before returning.
        Newstreamparser.Camera_Disconnect();
        Newstreamparser.RTS_DestroyCamera();
        // Every nonzero ret becomes -1, as does a null tDevSnapShot.
        if (ret==0&&tDevSnapShot!=null)
        {
            return ret;
        }
        return -1;
    }

    public int CameraGetRecordPlan(String deviceid,int channl,TDevRecordPlanEx tDevRecordPlanEx)
    {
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
     * The three smart-switch calls synchronize on this PlayerClient, so they never overlap each
     * other. setSwitchCallBack is not synchronized.
     */
    public synchronized int initSmartSwitch(String jsServerAddr,
                                            int jsServerPort)
    {
        return Newstreamparser.initSmartSwitch(jsServerAddr, jsServerPort);
    }

    public synchronized String SmartSwitchSendRequest(String request, int functionId)
    {
        return Newstreamparser.SmartSwitchSendRequest(request,functionId);
    }

    public synchronized int SmartSwitchStop()
    {
        return Newstreamparser.SmartSwitchStop();
    }


    public void setSwitchCallBack(SwitchCallBackDateListener switchCallBackDateListener)
    {
        Newstreamparser.setSwitchCallBack(switchCallBackDateListener);
    }


    /**
     * Every custom-function call follows this pattern. It builds a request with Operation and
     * Request_Type, sends its JSON as bytes, and returns a new response object with Result set to
     * RESPONSE_FAIL when the transport result is not RESPONSE_SUCCESS or parsing throws.
     */
    public CFGetSupportFuncListResponse getDeviceSupportCoustomFun(String conn_parm)
    {
        CFGetSupportListRequest  customFunGetSupportList = new CFGetSupportListRequest();
        customFunGetSupportList.Operation =CFOpCodeDef.GET_SUPPORT_FUNCTION_LIST;
        customFunGetSupportList.Request_Type = CFOpCodeDef.OP_CODE_GET;

        // getBytes() uses the platform default charset, which is UTF-8 on Android. The returned
        // CFResponse is dereferenced without a null check.
        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, customFunGetSupportList.toJsonString().getBytes());

        CFGetSupportFuncListResponse customFunGetSupportFuncsResponse = new CFGetSupportFuncListResponse() ;
        if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS)
        {
            try {
                String result = cfResponse.responseJson;
                // On success the local object is replaced, so Result is whatever the device reply
                // carries. fastjson returns null for null text, in which case this method returns
                // null.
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
     * chNo is sent as the Channel of a CFChlidChannel in the request Value. The reply mapping
     * follows getDeviceSupportCoustomFun.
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
     * config is sent as the request Value. The reply mapping follows getDeviceSupportCoustomFun.
     */
    public CFComResponse setDeviceCodeConfig(String conn_parm, int chNo,CFCodeConfig config)
    {
        CFSetCodeConfigRequest mCFSetCodeConfigRequest = new CFSetCodeConfigRequest();
        mCFSetCodeConfigRequest.Operation =CFOpCodeDef.CODE_CONFIG;
        mCFSetCodeConfigRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;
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
     * Sends no Value. The reply mapping follows getDeviceSupportCoustomFun.
     */
    public CFGetWiredNetResponse getDeviceWiredNetConfig(String conn_parm)
    {
        CFGetWiredNetRequest  mCFComRequest = new CFGetWiredNetRequest();
        mCFComRequest.Operation =CFOpCodeDef.WIRED_NET_CONFIG;
        mCFComRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;

        CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFComRequest.toJsonString().getBytes());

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
     * mCFWiredNet is sent as the request Value. The reply mapping follows
     * getDeviceSupportCoustomFun.
     */
    public CFComResponse setDeviceWiredNetConfig(String conn_parm, CFWiredNet mCFWiredNet)
    {
        CFSetWiredNetRequest mCFSetWiredNetRequest = new CFSetWiredNetRequest();
        mCFSetWiredNetRequest.Operation =CFOpCodeDef.WIRED_NET_CONFIG;
        mCFSetWiredNetRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;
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
     * This overload takes a CFWifi. The overload below takes a CFRecordPlan, so the argument type
     * decides which request is sent.
     */
    public  CFComResponse setDeviceWifiConfig(String conn_parm, CFWifi mCFWifi)
    {
        CFSetWifiConfigRequest mCFSetWifiConfigReques = new CFSetWifiConfigRequest();
        mCFSetWifiConfigReques.Operation =CFOpCodeDef.WIRED_NET_CONFIG;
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
                // Logs the raw reply at info level before parsing, so it appears even if parsing
                // fails.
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
     * chNo is sent as the Channel of a CFChlidChannel in the request Value. The reply mapping
     * follows getDeviceSupportCoustomFun.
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
     * mCFRecordPlan is sent as the request Value. The reply mapping follows
     * getDeviceSupportCoustomFun.
     */
    public CFComResponse setDeviceWifiConfig(String conn_parm, CFRecordPlan mCFRecordPlan)
    {
        CFSetRecordPlanRequest mCFSetRecordPlanRequest  = new CFSetRecordPlanRequest();
        mCFSetRecordPlanRequest.Operation =CFOpCodeDef.WIRED_NET_CONFIG;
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

}
