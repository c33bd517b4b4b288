package com.Player.Core.CoustomFun.Entity;

/**
 * Update id: reply Value of REQUEST_UPDATE, request Value of GET_UPDATE_PROGRESS.
 */
public class CFSetUpdateResult
{
	public int ugid;		// update id
}
