package com.Player.Source;

import android.util.Log;

/**
 * The SDK's log calls, written to the Android log.
 */
public class LogOut {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	/* a failure trace without its own tag */
	public static void f(String msg) {
		Log.w("LogOut", msg);
	}
}
