package com.Player.Core.CoustomFun.Entity;

/**
 * Value of REMOTE_RECORD.
 */
public class CFRemoteRecord
{
	public int swtich;		// 1 on, 0 off
}
