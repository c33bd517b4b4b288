package com.Player.Source;

/**
 * A firmware version to upgrade to.
 */
public class TDevVersionInfo {
	public String sVersion;
}
