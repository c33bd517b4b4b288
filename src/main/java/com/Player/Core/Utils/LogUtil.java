/*
 * Writes debug messages to the Android log under the fixed tag "PlayerClient".
 */
package com.Player.Core.Utils;

import android.util.Log;

public class LogUtil {
	public static void LOGD(String msg) {
		Log.d("PlayerClient", msg);
	}
}
