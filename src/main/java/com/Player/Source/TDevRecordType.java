package com.Player.Source;

/**
 * One record type of a device (custom data).
 */
public class TDevRecordType {
	public String name;

	// The parser hands out one shared holder: keep a copy of it.
	public static TDevRecordType copy(TDevRecordType info) {
		if (info == null) {
			return null;
		}
		TDevRecordType c = new TDevRecordType();
		c.name = info.name;
		return c;
	}
}
