package com.Player.Source;

/**
 * One channel of a device (custom data).
 */
public class TDevChannelInfo {
	public String sDevName;	// channel name

	// The parser hands out one shared holder: keep a copy of it.
	public static TDevChannelInfo copy(TDevChannelInfo info) {
		if (info == null) {
			return null;
		}
		TDevChannelInfo c = new TDevChannelInfo();
		c.sDevName = info.sDevName;
		return c;
	}
}
