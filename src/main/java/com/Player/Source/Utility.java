package com.Player.Source;

import java.util.Locale;

/**
 * Small helpers for the player.
 */
public class Utility {

	/** Milliseconds as "HH:mm:ss" (hours may pass 24; negative counts as 0). */
	public static String FormateTime(int ms) {
		int s = Math.max(ms, 0) / 1000;
		return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}
}
