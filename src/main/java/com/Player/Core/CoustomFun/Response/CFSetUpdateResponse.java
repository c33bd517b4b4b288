package com.Player.Core.CoustomFun.Response;

import com.Player.Core.CoustomFun.Entity.CFSetUpdateResult;

/**
 * Reply of REQUEST_UPDATE; Value.ugid identifies the update for GET_UPDATE_PROGRESS.
 */
public class CFSetUpdateResponse extends CFComResponse
{
	public CFSetUpdateResult Value;
}
