package com.Player.Core.CoustomFun.Entity;

/**
 * Value of the per-channel get requests.
 */
public class CFChlidChannel
{
	public int Channel;
}
