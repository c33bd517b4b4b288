package com.Player.Source;

/**
 * A device group of the account.
 */
public class TGroupInfor {
	public String sGroupId;
}
