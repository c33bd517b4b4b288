package com.Player.Core;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.Player.Core.CoustomFun.Entity.CFChlidChannel;
import com.Player.Core.CoustomFun.Entity.CFChlidCommand;
import com.Player.Core.CoustomFun.Entity.CFLastVersion;
import com.Player.Core.CoustomFun.Entity.CFOpCodeDef;
import com.Player.Core.CoustomFun.Entity.CFRemoteRecord;
import com.Player.Core.CoustomFun.Entity.CFResponse;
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
import com.Player.Core.CoustomFun.Response.CFComResponse;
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
import com.alibaba.fastjson.JSON;
import com.stream.NewAllStreamParser;
import java.io.File;
import java.util.ArrayList;

/**
 * Each device call below builds a request with Operation, Request_Type and an optional Value,
 * serializes it to JSON bytes and sends it through CallCustomFuncExEx under COUSTOM_FUNC_COMMAND.
 * A non-success return code or a parse exception leaves a default response whose Result is set to
 * RESPONSE_FAIL.
 */
public class PlayerClient {

	/**
	 * The user-image and attendance methods call this only after CameraConnect returned 1. The JL
	 * methods create it on first use.
	 */
	public NewAllStreamParser Newstreamparser = null;

	/**
	 * //获取存储信息
	 */
	public CFGetStorageInfoResponse getDeviceStorageInfo(String conn_parm){
		CFGetStorageInfoRequest mCFGetStorageInfoRequest = new CFGetStorageInfoRequest();
		mCFGetStorageInfoRequest.Operation = CFOpCodeDef.STORAGE_MESSAGE;
		mCFGetStorageInfoRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;
		mCFGetStorageInfoRequest.Value = new CFChlidCommand();
		mCFGetStorageInfoRequest.Value.Child = CFOpCodeDef.STORAGE_GET_INFO;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFGetStorageInfoRequest.toJsonString().getBytes());
		CFGetStorageInfoResponse mCFGetStorageInfoResponse = new CFGetStorageInfoResponse();
		// Only RESPONSE_SUCCESS leads to parsing; any other code goes straight to the failure
		// branch.
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
				// The parsed object replaces the default one, so on success Result and the other
				// fields come from the device JSON.
				mCFGetStorageInfoResponse = JSON.parseObject(result, CFGetStorageInfoResponse.class);
			} catch (Exception e) {
				// The default instance is kept, so the caller still receives an object and reads
				// the failure from Result.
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
		// The requested channel is set on the default reply, so a failed call still reports which
		// channel was asked for. After a successful parse the whole object is replaced and the
		// channel comes from the device JSON.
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
		mCFSetVideoImgConfigRequest.Operation = CFOpCodeDef.STORAGE_MESSAGE;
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
		mCFSetDeviceRecoveryRequest.Value.Child = CFOpCodeDef.DEVICE_RESTART;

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
		CFCheckUpdateRequest mCFCheckUpdate = new CFCheckUpdateRequest();
		mCFCheckUpdate.Operation = CFOpCodeDef.CHECK_UPDATE;
		mCFCheckUpdate.Request_Type= CFOpCodeDef.OP_CODE_GET;
		mCFCheckUpdate.Value = new CFLastVersion();
		// The caller's version string is sent unchanged in nsv.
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
		CFGetUpdateProcessRequest mCFGetUpdateProcessRequest = new CFGetUpdateProcessRequest();
		mCFGetUpdateProcessRequest.Operation = CFOpCodeDef.GET_UPDATE_PROGRESS;
		mCFGetUpdateProcessRequest.Request_Type = CFOpCodeDef.OP_CODE_GET;
		mCFGetUpdateProcessRequest.Value = new CFSetUpdateResult();
		// The ugid passed in is sent unchanged to select the update whose progress is queried.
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
		CFSetRemoteRecordRequest mCFSetRemoteRecordRequest = new CFSetRemoteRecordRequest();
		mCFSetRemoteRecordRequest.Operation = CFOpCodeDef.REMOTE_RECORD;
		mCFSetRemoteRecordRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;
		mCFSetRemoteRecordRequest.Value = new CFRemoteRecord();
		// Per the parameter note, 1 turns recording on and 0 turns it off. The value is passed
		// through without range checking.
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
		// No Value is set, so the request carries only Operation and Request_Type.
		mCFSetRemoteSnapRequest.Request_Type = CFOpCodeDef.OP_CODE_SET;

		CFResponse cfResponse = CallCustomFuncExEx(conn_parm, CFOpCodeDef.COUSTOM_FUNC_COMMAND, mCFSetRemoteSnapRequest.toJsonString().getBytes());
		CFComResponse mCFComResponse = new CFComResponse();
		if (cfResponse.ret == CFOpCodeDef.RESPONSE_SUCCESS) {

			try {
				String result = cfResponse.responseJson;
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
		// Return codes: -1 when conn_parm is empty and the file exists, -2 when the file is
		// missing, 0 when the connect does not return 1, otherwise the native result.
		int ret = 0;

		if (TextUtils.isEmpty(conn_parm)) {
			LogUtil.LOGD("conn_parm emputy");
			ret = -1;
		}

		// This check runs even after an empty conn_parm, so a missing file yields -2 and overrides
		// -1. url must not be null, since File rejects a null path.
		File mFile = new File(url);
		if (!mFile.exists()) {
			LogUtil.LOGD("file not exsit");
			ret = -2;
		}

		// Only a zero ret reaches the device. Either failed check skips the connect entirely.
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
		// 0 is returned both for an empty conn_parm and for a failed connect, so it cannot be told
		// apart from a native result of 0.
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
		// The method returns null when conn_parm is empty or the connect does not return 1, so
		// callers must null-check the list.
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
		// On an empty conn_parm or a failed connect, imgData stays null and is still handed to
		// getBitmapFromByte.
		byte[] imgData = null;
		int ret = 0;
		if (TextUtils.isEmpty(conn_parm)) {
			LogUtil.LOGD("conn_parm emputy");
		} else if (CameraConnect(conn_parm) == 1) {
			imgData = Newstreamparser.CallCustomFuncGetUserImg(userImgStruct);
		}
		return CommenUtil.getBitmapFromByte(imgData);
	}

	/**
	 * 比对图片
	 */
	public UserImgCompareInfo JLImageCompareInfo(int dataHandler, int length) {
		// No connection is made here, and the call does not depend on CameraConnect having run.
		// The handle and length are passed to the native converter as given.
		if (Newstreamparser == null) {
			Newstreamparser =  new NewAllStreamParser();
		}
		return Newstreamparser.NativeChangeCompareImg(dataHandler,length);
	}

	/**
	 * 抓拍图片
	 */
	public UserImgSnapImgInfo JLImageSnapInfo(int dataHandler, int length) {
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
		// CameraConnect returning 1 means connected; only then is the native call made and its
		// result returned as is.
		ret = CameraConnect(deviceid);
		if (ret == 1) {
			ret = Newstreamparser.CameraGetAttendTime(attendTimeWeek);
			return ret;
		} else {
			// A connect result of 0 is mapped to -1, and any other value except 1 passes through.
			// For example, 0 becomes -1 and -3 stays -3, so a failed connect never returns 0.
			return ret == 0 ? -1 : ret;
		}
	}

	/**
	 * 无感考勤设置考勤时间参数
	 */
	public int CameraSetAttendTime(String deviceid, AttendTimeWeek attendTimeWeek) {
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
		// The method returns null when the connect does not return 1, so callers must null-check
		// before reading records.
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
		// Same rule as the attendance query: null means the connect did not return 1.
		int ret = CameraConnect(deviceid);
		if (ret == 1) {
			return Newstreamparser.CameraGetFaceContrastRecords(faceContrastRecordRequest);
		} else {
			return null;
		}
	}

}
