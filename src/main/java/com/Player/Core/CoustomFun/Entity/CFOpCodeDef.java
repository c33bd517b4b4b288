package com.Player.Core.CoustomFun.Entity;

/**
 * Constants of the JSON custom-command protocol. The values are this project's own protocol
 * constants: every request is sent as COUSTOM_FUNC_COMMAND with an Operation code, a Request_Type
 * (OP_CODE_GET/OP_CODE_SET) and, for some operations, a Child code in its Value.
 */
public class CFOpCodeDef
{
	// command id passed to CallCustomFuncExEx for every JSON request
	public static final int COUSTOM_FUNC_COMMAND = 0x1000;

	// CFResponse.ret and CF*Response.Result
	public static final int RESPONSE_SUCCESS = 0;
	public static final int RESPONSE_FAIL = -1;

	// Request_Type
	public static final int OP_CODE_GET = 1;
	public static final int OP_CODE_SET = 2;

	// Operation
	public static final int GET_SUPPORT_FUNCTION_LIST = 100;
	public static final int DEVICE_MESSAGE = 101;
	public static final int CODE_CONFIG = 102;
	public static final int WIRED_NET_CONFIG = 103;
	public static final int WIFI_NET_CONFIG = 104;
	public static final int RECORD_PLAN = 105;
	public static final int STORAGE_MESSAGE = 106;
	public static final int IMAGE_MANAGEMENT = 107;
	public static final int DEVICE_MANAGEMENT = 108;
	public static final int CHECK_UPDATE = 109;
	public static final int REQUEST_UPDATE = 110;
	public static final int GET_UPDATE_PROGRESS = 111;
	public static final int REMOTE_RECORD = 112;
	public static final int REMOTE_SNAP = 113;

	// Child (CFChlidCommand) of STORAGE_MESSAGE and DEVICE_MANAGEMENT
	public static final int STORAGE_GET_INFO = 201;
	public static final int STORAGE_FORMAT = 202;
	public static final int DEVICE_RESTART = 203;
	public static final int DEVICE_RECOVERY = 204;
}
