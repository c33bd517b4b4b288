package com.Player.Source;

/**
 * The newest version of a client application.
 */
public class TNewVerInfo {
	public String sNewVerNo;
}
