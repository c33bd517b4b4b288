package com.Player.Core;
import android.util.Log;
import com.Player.Core.CoustomFun.Entity.CFResponse;
import com.Player.Source.LogOut;
import com.Player.Source.TDCleanPlanInfo;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevWifiInfor;
import com.Player.Source.TEmailConfig;
import com.Player.Source.TVideoAttribute;
import com.stream.NewAllStreamParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Every method here drives one shared Newstreamparser. Most of them run a one-shot cycle on it:
 * create the camera, connect, run one command, then disconnect and destroy. CameraConnect,
 * RtsCameraConnect and the *HaveConnect and WIFIConfigEx methods instead leave the session open
 * for later calls.
 */
public class PlayerClient
{
	public NewAllStreamParser Newstreamparser=null;
	/**
	 * Static, so every PlayerClient instance passes the same value to DestroyCamera.
	 */
	public static int ClientID = 0;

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
			// The parser is created lazily on first use and then kept for all later calls.
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = Newstreamparser.Create_Camera(DeviceNo);
			// Create_Camera signals failure with 0 and that 0 is returned unchanged. On success
			// ret is overwritten by Camera_Connect, where only a value above 0 counts as
			// connected. A caller can therefore get 0 (create failed), a non-positive connect
			// result, or the command's own result.
			if(ret != 0)
			{
				Log.e("CreateCamera", "CreateCamera success....");

				ret = Newstreamparser.Camera_Connect();

				if (ret > 0) {
					Log.e("Camera_Connect", "Camera_Connect success....");

					ret = Newstreamparser.KlPowerOn();

					// Disconnect comes before destroy, so the connection is closed while the
					// camera still exists.
					Newstreamparser.Camera_Disconnect();
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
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
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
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
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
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
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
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
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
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
					Newstreamparser.DestroyCamera(ClientID);
				}
			}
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
			// Reached only when create or connect failed, since the success path returns above.
			// The camera is destroyed before null is returned.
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

					// The clock is synced before the plan is sent. The sync result is ignored, and
					// only KlSetCleanPlan's result is returned.
					Newstreamparser.KlSyncTime(tDateTime);
					ret = Newstreamparser.KlSetCleanPlan(infos, setClock);

					Newstreamparser.Camera_Disconnect();
				}
			}
			// Runs on every path that does not throw, including when Create_Camera returned 0.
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

				// Reached only when the connect fails, because a successful read returns above.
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
		if( Newstreamparser == null )
		{
			Newstreamparser = new NewAllStreamParser();
		}
		// This one does not create or connect a camera; it only makes sure a parser exists before
		// delegating.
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
		// This cleanup sits outside the try, so stop, disconnect and destroy run on every return
		// path, even when the camera was never created or connected.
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
		int ret = -1;
		byte[] byteRet = null;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			// The cloud-created session is torn down with RTS_DestroyCamera rather than
			// DestroyCamera(ClientID).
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
		int ret = -1;
		byte[] byteRet = null;
		try
		{
			if( Newstreamparser == null )
			{
				Newstreamparser = new NewAllStreamParser();
			}
			ret = PlayerClient_RTS_CreateCameraOfAddr(iVendorId,sDevAddr,iDevPort,sDevUserName,sDevPwd,command,1);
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
		// inputData must not be null: new String(inputData) runs before the try and would throw
		// straight to the caller. The bytes are decoded with the platform default charset for
		// logging only.
		Log.i("custom", new String(inputData));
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

		// Never returns null; a failed create, connect or call yields a CFResponse whose ret is
		// -1.
		if (mCFResponse == null) {
			mCFResponse = new CFResponse();
			mCFResponse.ret = -1;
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
		// The connection is left open afterwards. CameraConnect never creates the parser, so if
		// none exists yet the result is -1 and the fallback response is returned.
		int ret = CameraConnect(DeviceNo);
		if (ret == 1)
		{
			mCFResponse = Newstreamparser.CallCustomFuncExEx(command, inputData);
		}

		if (mCFResponse == null) {
			mCFResponse = new CFResponse();
			mCFResponse.ret = -1;
		}
		return mCFResponse;
	}
	/**
	 * 异步的时候获取数据
	 */
	public byte[] CallCustomFuncData()
	{
		// Returns null when no parser exists yet or the read throws.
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
		// Reports 0 when no parser exists yet; no connection is attempted.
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
		Runtime runtime = Runtime.getRuntime();
		Process process = null;
		// String.valueOf turns a null Server into the text "null", which is then pinged as a host
		// name.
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
			// All output is read before waitFor, so the child cannot stall on a full output pipe
			// while this thread waits for it to exit.
			while ((content = in.readLine()) != null) {
				stringBuffer.append(content);
			}
			Log.d("------ping-----", "result content : " + stringBuffer.toString());

			int status = process.waitFor();

			// Exit status 0 means a reply arrived; any other status, or an exception, yields
			// false.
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
		// CameraConnect reuses any existing camera, so the previous session is dropped first. The
		// new session is left open, and null is returned if the connect does not return 1.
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
		// Unlike the getter, there is no disconnect first, so an already-created camera is reused
		// as it is.
		int ret = -1;
		ret = CameraConnect(deviceid);

		if(ret == 1)
			ret = Newstreamparser.CameraSetWIFIConfig(DevWifiInforobj);

		return ret;
	}

	/**
	 * Returns 1 when connected, and also when a camera already exists (PCamera != 0), whatever
	 * device it was created for. Returns -1 if no parser exists, because the parser is never
	 * created here. Returns 0 if Create_Camera fails, and the non-positive connect result if the
	 * connect fails. The session stays open for later calls.
	 */
	public int CameraConnect(String deviceid)
	{
		int ret = -1;

		if(Newstreamparser !=null)
		{
			if(Newstreamparser.PCamera == 0) {
				ret = Newstreamparser.Create_Camera(deviceid);
				if(ret != 0)
				{
					LogOut.e("CreateCamera", "CreateCamera success....");
					ret = Newstreamparser.Camera_Connect();
					if (ret > 0)
					{
						LogOut.e("CreateCamera", "Camera_Connect success....");
						return 1;
					}
					else
					{
						LogOut.e("CameraConnect", "Camera_Connect failed....");
					}
				}
			} else {
				ret = 1;
			}
		}
		return ret;
	}
	/**
	 * Same contract as CameraConnect, but the camera is created by address. Its session is torn
	 * down by RtsCameraDisconnect.
	 */
	public int RtsCameraConnect(int iVendorId, String sDevAddr, int iDevPort, String sDevUserName, String sDevPwd)
	{
		int ret = -1;
		if(Newstreamparser !=null)
		{
			if(Newstreamparser.PCamera == 0) {
				ret = PlayerClient_RTS_CreateCameraOfAddr(iVendorId,sDevAddr,iDevPort,sDevUserName,sDevPwd,0,1);
				if(ret != 0)
				{
					LogOut.e("CreateCamera", "CreateCamera success....");
					ret = Newstreamparser.Camera_Connect();
					if (ret > 0)
					{
						LogOut.e("CreateCamera", "Camera_Connect success....");
						return 1;
					}
					else
					{
						LogOut.e("CameraConnect", "Camera_Connect failed....");
					}
				}
			} else {
				ret = 1;
			}
		}
		return ret;
	}

	/**
	 * Pairs with RtsCameraConnect and does nothing when no parser exists.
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
		int ret = -1;
		// Drops any existing session so RtsCameraConnect creates a fresh camera for this address
		// instead of reusing the old one.
		RtsCameraDisconnect();
		ret = RtsCameraConnect(iVendorId,sDevAddr,iDevPort,sDevUserName,sDevPwd);
		TDevWifiInfor tmpDevWifiInfo = null;
		if(ret == 1)
			tmpDevWifiInfo = Newstreamparser.CameraGetWIFIConfig();
		return tmpDevWifiInfo;
	}

}
