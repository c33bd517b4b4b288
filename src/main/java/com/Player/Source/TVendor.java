package com.Player.Source;

/**
 * A vendor the server knows.
 */
public class TVendor {
	public int dwVendorId;
}
