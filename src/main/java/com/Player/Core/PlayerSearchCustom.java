/*
 * Keeps one device connection open through a NewAllStreamParser and reads lists of channel names
 * or record types from it. ConnectDev must succeed before QueryChannleList or QueryRecordTypeList,
 * each of which opens a list and rewinds it so the matching GetNext method can walk it until null.
 * Both list kinds share the single handle hQueryList, so opening one frees the other, and
 * DisconnectDev releases the list and the camera.
 */
package com.Player.Core;

import android.util.Log;

import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevRecordType;
import com.stream.NewAllStreamParser;

public class PlayerSearchCustom {

    public NewAllStreamParser Newstreamparser = null;

    /**
     * Handle of the current list, 0 when none is open.
     */
    int hQueryList = 0;

    // 连接设备
    public int ConnectDev(int iVendorId , String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd)
    {
        int ret = 0;

        // 若已连接则先断开
        DisconnectDev();

        // The old connection is already closed at this point, so this error leaves no camera;
        // return codes are 0 success, 9 no client id, 1 create failed, 2 connect failed.
        if (PlayerClient.ClientID == -1) {
            Log.e("PlayerMp3Core", "ConnectDev PlayerClient.ClientID == -1.");
            return 9;
        }

        Newstreamparser = new NewAllStreamParser();
        // The fixed 0 and 1 sit in the channel and stream positions of RTS_CreateCameraOfAddr.
        ret = Newstreamparser.RTS_CreateCameraOfAddr(iVendorId,  sDevAddr, iDevPort, sDevUserName, sDevPwd, 0, 1 );
        if(ret == 0)
        {
            Log.e("PlayerMp3Core", "ConnectDev Create_Camera fail.");
            return 1;
        }
        Log.e("PlayerMp3Core", "CreateCamera success....");

        ret = Newstreamparser.Camera_Connect();
        // On failure codes 1 and 2 the parser stays assigned, so a later DisconnectDev or
        // ConnectDev still tears it down.
        if(ret <= 0)
        {
            Log.e("PlayerMp3Core", "ConnectDev Camera_Connect fail.");
            return 2;
        }

        Log.e("PlayerMp3Core", "Camera_Connect success....");
        return 0;
    }

    // 关闭设备
    public void DisconnectDev()
    {
        if(Newstreamparser == null)
            return;
        Log.e("PlayerMp3Core", "DisconnectDev....");
        if (hQueryList != 0) {
            Newstreamparser.Camera_ReleaseList(hQueryList);
            hQueryList = 0;
        }
        Newstreamparser.Camera_Stop();
        Newstreamparser.Camera_Disconnect();
        // The camera is destroyed only while a client id exists; the reference is dropped either
        // way, so the GetNext methods then return null.
        if (PlayerClient.ClientID != -1) {
            Newstreamparser.DestroyCamera(PlayerClient.ClientID);
        }
        Newstreamparser = null;
    }

    // 读取通道信息
    public int QueryChannleList(String sDevUserId)
    {
        ////////////////// 读取通道信息列表 /////////////////////////////////////////////////////////////
        if(Newstreamparser == null)
            return 1;

        // Free the previous list of either kind before replacing the shared handle.
        if (hQueryList != 0) {
            Newstreamparser.Camera_ReleaseList(hQueryList);
            hQueryList = 0;
        }
        hQueryList = Newstreamparser.Camera_DevCHName(sDevUserId);
        if(hQueryList == 0)
        {
            return 2;
        }
        // Rewind so GetNextChannel starts at the first channel; the method returns 1 without a
        // connection and 2 if the list could not be read.
        Newstreamparser.Camera_MoveFirst(hQueryList);
        return 0;
    }

    // 取得下一个通道信息
    public TDevChannelInfo GetNextChannel()
    {
        // Reads from whichever list hQueryList holds, so call this only after QueryChannleList and
        // before another query replaces the handle.
        if (Newstreamparser != null && hQueryList != 0)
        {
            return Newstreamparser.Camera_GetNextChannelInfo(hQueryList);
        }
        return null;
    }

    public int QueryRecordTypeList(String sDevUserId)
    {
        ////////////////// 读取录像类型列表信息列表 /////////////////////////////////////////////////////////////
        if(Newstreamparser == null)
            return 1;

        if (hQueryList != 0) {
            Newstreamparser.Camera_ReleaseList(hQueryList);
            hQueryList = 0;
        }
        // Same steps and return codes as QueryChannleList, with the list built by the custom
        // record-type query.
        hQueryList = Newstreamparser.CameraCallCustomFuncQueryDevRecordType(sDevUserId);
        if(hQueryList == 0)
        {
            return 2;
        }
        Newstreamparser.Camera_MoveFirst(hQueryList);
        return 0;
    }

    public TDevRecordType GetNextRecordType()
    {
        // Likewise meaningful only after QueryRecordTypeList has filled the shared handle.
        if (Newstreamparser != null && hQueryList != 0)
        {
            return Newstreamparser.Camera_GetNextRecordType(hQueryList);
        }
        return null;
    }
}
