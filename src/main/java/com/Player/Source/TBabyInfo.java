package com.Player.Source;

/**
 * The pre-school child of the account.
 */
public class TBabyInfo {
	public String sBabyName;
}
