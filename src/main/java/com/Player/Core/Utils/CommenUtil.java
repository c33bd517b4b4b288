package com.Player.Core.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CommenUtil {
	/* an encoded image (JPEG, PNG) to a Bitmap; null for no data or data that is not an image */
	public static Bitmap getBitmapFromByte(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
