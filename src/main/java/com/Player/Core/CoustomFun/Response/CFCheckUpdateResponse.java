package com.Player.Core.CoustomFun.Response;

import com.Player.Core.CoustomFun.Entity.CFUpdateInfo;

/**
 * Reply of CHECK_UPDATE; Value is the update to pass to setDeviceUpdate.
 */
public class CFCheckUpdateResponse extends CFComResponse
{
	public CFUpdateInfo Value;
}
