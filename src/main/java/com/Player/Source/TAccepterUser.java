package com.Player.Source;

/**
 * A user a device is shared with.
 */
public class TAccepterUser {
	public String sUserId;		// the accepter's user id
	public String sPopIdTable;	// the permissions shared, as given
}
