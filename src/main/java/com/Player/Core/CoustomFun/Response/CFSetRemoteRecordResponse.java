package com.Player.Core.CoustomFun.Response;

import com.Player.Core.CoustomFun.Entity.CFRemoteRecord;

/**
 * Reply of REMOTE_RECORD (also used for REMOTE_SNAP); Value is the switch state the device reports.
 */
public class CFSetRemoteRecordResponse extends CFComResponse
{
	public CFRemoteRecord Value;
}
