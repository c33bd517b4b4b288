package com.Player.Source;

/**
 * A snapshot taken on the device and stored there.
 */
public class TDevSnapShot {
	public int iChNo;
	public String sFileName;
}
