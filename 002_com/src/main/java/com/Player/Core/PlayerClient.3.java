package com.Player.Core;

import android.os.Handler;
import android.os.Message;
import com.Player.Source.Date_Time;
import com.Player.Source.LogOut;
import com.Player.Source.TAlarmPushInfor;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevCodeInfo;
import com.Player.Source.TDevIpInfo;
import com.Player.Source.TDevStorageInfo;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TGroupInfor;
import com.Player.Source.TWifiApInfor;
import com.stream.NewAllStreamParser;

/**
 * 视频播放器类
 */
public class PlayerClient
{
	public int Client_ModifyDevPwd( String pDevId,String pDevOldPwd,String pDevNewPwd ){
		// A ClientID of 0 returns -1 before the parser is touched. A null parser gives -1 as well.
		if(PlayerClient.ClientID==0){
			return -1;
		}
		if(Newstreamparser!=null)
		{
			return Newstreamparser.Client_ModifyDevPwd(ClientID,pDevId,pDevOldPwd,pDevNewPwd);
		}
		return -1;
	}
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
		if(PlayerClient.ClientID==0){
			return -1;
		}
		// Newstreamparser must already be assigned; from here on the methods call it without a
		// null check.
		return Newstreamparser.Client_AlarmRecordQuery(ClientID,in_pQueryDevId,in_iQueryAlarmEvent,in_pQueryStartTime,in_pQueryStopTime);
		
	}
	
	
	//报警记录查询
	public int AlarmRecordQueryAll(String in_pQueryDevId ){
		// With no client this returns 0 rather than the -1 the other alarm calls use.
		if(PlayerClient.ClientID==0){
			return 0;
		}
		return Newstreamparser.Client_AlarmRecordQueryAll(ClientID,in_pQueryDevId);
		
	}
	
	
	//报警记录释放
	public int AlarmRecordRelease( int pAlarmRecord ){
		if(PlayerClient.ClientID==0){
			return -1;
		}
		return Newstreamparser.Client_AlarmRecordRelease(ClientID,pAlarmRecord);
		
	}
	
	//报警记录获取下一条
	public TAlarmPushInfor Client_AlarmRecordGetNext( int pAlarmRecord  ){
		// Null also comes back when ClientID is 0, so a null result does not by itself mean the
		// records are used up.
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
		if(PlayerClient.ClientID==0){
			return -1;
		}
		return Newstreamparser.Client_AlarmRecordDeleteAll( ClientID,iDelMode,in_pDevId );
		
	}
	
	
	//获取接收报警参数
	public  int  PlayerClient_GetClientAlarmNotifyParam(){
		// Neither alarm notify setting call depends on ClientID; they work on the parser alone.
		return Newstreamparser.Client_GetClientAlarmNotifyParam();
		
	}
	
	//设置接收报警参数
	public int  PlayerClient_SetClientAlarmNotifyParam(  int iIfMsgNotify ){
		return Newstreamparser.Client_SetClientAlarmNotifyParam( iIfMsgNotify );
		
	}
	
	
	//添加设备分组
	public int DevGroupAddDevGroup( String in_pDevGroupId,String in_pAuthPwd ){
		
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
		// The group list calls take only the list value and skip the ClientID check, so they work
		// even when ClientID is 0.
		return Newstreamparser.Client_DevGroupListRelease(pDevGroupList);
		
	}
	
	public TGroupInfor Client_DevGroupListGetNextData( int pDevGroupList ){
		return Newstreamparser.Client_DevGroupListGetNextData(pDevGroupList);
		
	}

	
	//获取列表头节点位置
	public int DevGroupListGetFirsNodetPos( int pDevGroupList ){
		return  Newstreamparser.Client_DevGroupListGetFirsNodetPos(pDevGroupList);
		
	}

    /**
     * 获取WIFI配置信息(根据设备Id)
     * @param deviceid 设备ID
     * @return 返回WIFI配置信息
     */
	public TDevWifiInfor CameraGetWIFIConfig( String deviceid )
	 {
		 TDevWifiInfor tmpDevWifiInfo = null;
		 // The Camera_* calls below take no camera handle; they act on the one camera the parser
		 // last created. Two of these methods running at once would therefore share that camera.
		 int ret = Newstreamparser.Create_Camera(deviceid);
		 if (ret != 0) {
			 LogOut.e("CreateCamera", "CreateCamera success....");
			 ret = Newstreamparser.Camera_Connect();
			 if (ret > 0) {
				 LogOut.e("CreateCamera", "Camera_Connect success....");
				 tmpDevWifiInfo = Newstreamparser.CameraGetWIFIConfig();
			 }
		 }
         // The teardown runs on every path, whether creation or connection failed or not, so the
         // result is null unless both steps succeeded.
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
		int ret = -1;
		// The result reports the last stage reached. A failed creation gives 0, a failed connect
		// gives its own non-positive value, and otherwise the set result comes back.
		ret = Newstreamparser.Create_Camera(deviceid);
		if (ret!=0) {
			LogOut.e("CreateCamera", "CreateCamera success....");
			ret = Newstreamparser.Camera_Connect();
			if(ret>0){
				ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);
			}
            // Stop, disconnect and destroy run only when creation succeeded, in that order, which
            // reverses the setup.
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
		// Reads hotspot data already held by the parser, so CameraSearchWifiAp or
		// CameraSearchWifiApEx has to run first.
		return Newstreamparser.CLTGetWifiApInfo(index);
	}

    /**
     * 设置搜索wifi
     * @param deviceid 设备Id
     * @return
     */
	public int CameraSearchWifiAp(String deviceid ){
		int ret = -1;
		// Creation returns nonzero on success, while connecting must return a positive value. The
		// returned ret follows the same stage rule as CameraSetWIFIConfig.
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
        int ret = -1;
        // Only a result of exactly 1 counts. Any other value, larger positives included, returns
        // -1 without searching, and the session opened by CameraConnect is not closed here.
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
        int ret = -1;
        // The camera is opened with the old password as its login, which the device needs before
        // it accepts the change to the new one.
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
        // A camera made through RTS_CreateCameraOfCloud is released with RTS_DestroyCamera rather
        // than DestroyCamera(ClientID).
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
        // Teardown runs on every path. A result above 0 means the time was set; 0 or below comes
        // from whichever stage failed.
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
        // Null is returned on any failure, whether of creation, connection or the read itself.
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
        int ret = 0;
        ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        // Null comes back both when connecting fails and when the device returns no Wi-Fi data.
        if (ret != 0)
        {
            LogOut.f("CameraGetWIFIConfig CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                TDevWifiInfor tmpDevWifiInfo = Newstreamparser.CameraGetWIFIConfig();
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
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
        int ret = 0;
        ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraGetWIFIConfig CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            // Unlike the other connect checks, this accepts any nonzero result, negative included,
            // as a live connection.
            if (ret != 0)
            {
                TDevIpInfo tmpDevWifiInfo = Newstreamparser.CameraGetIpConfig();
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                if(tmpDevWifiInfo != null)
                {
                    LogOut.d("CameraGetIpConfig", "获取ip地址成功：" + tmpDevWifiInfo.toString());
                }
                else
                {
                    LogOut.e("CameraGetIpConfig", "获取ip地址失败");
                }
                return tmpDevWifiInfo;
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
        // A return of 0 covers both a failed creation and a failed connect, and a set result of 0
        // or below also means failure. Only a positive value means success.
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
        // Null is returned when creation or connection fails, or when the device reports no
        // storage data.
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
        // When creation or connection fails, this returns 0, the same value a failed format gives,
        // so callers cannot tell the stages apart.
        int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraFormateStorage CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                // Each disk is formatted in turn and reported through myCallback on this same
                // thread, since handleMessage is called directly rather than posted to a Handler.
                // The message carries what = 0 for success or 1 for failure, and arg1 holds the
                // disk's serial number.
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
                    // The 3 second pause also follows the last disk, so this call blocks for at
                    // least 3 s per disk. For example, formatting disks 0 and 1 takes 6 s or more.
                    Thread.sleep(3000);
                }
                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
                // Only the last disk's result comes back here; earlier failures show up only in
                // the callback. With no serial numbers the loop is skipped and the positive
                // connect result is returned.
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
        // Null is returned on failed creation, failed connection or an empty code reply. iChNo
        // picks the channel.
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
     * @param tmpDevWifiInfo 配置信息
     * @return
     */
    public int CameraSetIpConfig( String sDevUmid,String sDevUserName,String sDevPwd,TDevIpInfo tmpDevWifiInfo)
    {
        int ret = PlayerClient_RTS_CreateCameraOfCloud(vendorID(sDevUmid),sDevUmid,
                sDevUserName,sDevPwd,0,1);
        if (ret != 0)
        {
            LogOut.f("CameraSetIpConfig CreateCamera success....");
            ret = Newstreamparser.Camera_Connect();
            if (ret > 0)
            {
                ret = Newstreamparser.CameraSetIpConfig(tmpDevWifiInfo);

                Newstreamparser.Camera_Stop();
                Newstreamparser.Camera_Disconnect();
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
        // With no client ID this returns 0, the same value as a failed creation or connection.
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


	public int CameraSetWIFIConfig(  String sDevAddr,int iDevPort,int iVendor,
									  String sDevUserName,String sDevPwd,
						             TDevWifiInfor DevWifiInforobj )
	 {
		 int ret = 0;
         LogOut.d("CameraSetWIFIConfig","ClientID is " + ClientID +",iVendorId" + iVendor +",sDevAddr" + sDevAddr + "，iDevPort" + iDevPort);
         // This opens the camera by address and port with an explicit vendor instead of looking
         // the device up by UMID. A result of 0 means either stage failed.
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

	/**
	 * Public and null at first. Every method below relies on it being set before use.
	 */
	public NewAllStreamParser Newstreamparser = null;

	/**
	 * Static, so one ID is shared by all PlayerClient instances; 0 makes the guarded calls return
	 * early.
	 */
	public static int ClientID = 0;
}
