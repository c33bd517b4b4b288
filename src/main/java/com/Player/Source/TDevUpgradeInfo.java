package com.Player.Source;

/**
 * The answer to a firmware version check.
 */
public class TDevUpgradeInfo {
	public String sCurVersion;
	public int iNeedUpgrade;
}
