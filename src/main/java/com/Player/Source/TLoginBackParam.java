package com.Player.Source;

/**
 * What the server returns on login: the user's global permissions.
 */
public class TLoginBackParam {
	public int bIfAllPop;			// > 0: the user has every permission
	public int iUserPopNum;			// valid entries in ucUserPopTable
	public byte[] ucUserPopTable;	// permission ids of the user
}
