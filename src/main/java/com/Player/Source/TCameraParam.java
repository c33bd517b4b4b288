package com.Player.Source;

/**
 * Picture settings of a channel.
 */
public class TCameraParam {
	public int iBrightness;
	public int iContrast;
	public int iSaturation;
}
