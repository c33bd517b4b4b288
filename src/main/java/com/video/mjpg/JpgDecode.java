package com.video.mjpg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * MJPEG frame decoder on top of BitmapFactory. The bitmap it returns belongs to the decoder: it
 * is recycled by the next successful DecodeOneFrame or by Cleanup, so copy it before then.
 */
public class JpgDecode {

	private Bitmap last;

	/** Decodes one JPEG frame of len bytes into an ARGB_8888 bitmap, or returns null. */
	public Bitmap DecodeOneFrame(byte[] data, int len) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bm = BitmapFactory.decodeByteArray(data, 0, len, opts);
		if (bm != null) {
			Cleanup();
			last = bm;
		}
		return bm;
	}

	/** Frees the last decoded bitmap. */
	public void Cleanup() {
		if (last != null && !last.isRecycled())
			last.recycle();
		last = null;
	}
}
