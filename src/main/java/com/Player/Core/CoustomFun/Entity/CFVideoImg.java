package com.Player.Core.CoustomFun.Entity;

/**
 * Video image configuration of one channel (IMAGE_MANAGEMENT).
 */
public class CFVideoImg
{
	public int Channel;
}
