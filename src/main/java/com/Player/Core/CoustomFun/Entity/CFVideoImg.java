package com.Player.Core.CoustomFun.Entity;

/**
 * Video image configuration of one channel (IMAGE_MANAGEMENT): the picture settings of
 * TCameraParam, named without their type prefix.
 */
public class CFVideoImg
{
	public int Channel;
	public int Brightness;
	public int Contrast;
	public int Saturation;
}
