package com.video.h264;

import com.mp4.maker.MP4Thread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a recorded raw H.264 Annex-B file into an .mp4 through MP4Thread (and its MP4Chunk).
 * The stream is split into NAL units and grouped into access units (frames); frames before the
 * first SPS are skipped. Size comes from the SPS, the frame rate from the SPS timing info, else
 * from the recording time, else 25.
 */
public class Streamtomp4 {

	private static final int DEFAULT_FPS = 25;
	private static final byte[] START_CODE = { 0, 0, 0, 1 };

	private final MP4Thread mp4 = new MP4Thread();
	private String framesPath;
	private final ByteArrayOutputStream au = new ByteArrayOutputStream();
	private boolean auHasSlice;
	private boolean haveSps;
	private boolean started;
	private int frames;
	private int width = 352;
	private int height = 288;
	private int spsFps;

	/**
	 * audioPath is not used: the recorder writes no audio. Returns false if the file held no
	 * frame after an SPS (H.265 streams, for example), or if MP4Thread failed.
	 */
	public static boolean writemp4(String videoPath, String audioPath, String mp4Path) throws IOException {
		return new Streamtomp4().convert(videoPath, mp4Path);
	}

	private boolean convert(String videoPath, String mp4Path) throws IOException {
		framesPath = mp4Path + ".frames";
		try (InputStream in = new FileInputStream(videoPath)) {
			byte[] chunk = new byte[64 * 1024];
			ByteArrayOutputStream nal = null;
			int zeros = 0;
			int n;
			// A start code is two or more zero bytes then 01; zeros before it are dropped.
			while ((n = in.read(chunk)) > 0) {
				for (int i = 0; i < n; i++) {
					int b = chunk[i] & 0xFF;
					if (b == 0) {
						zeros++;
						continue;
					}
					if (b == 1 && zeros >= 2) {
						if (nal != null)
							addNal(nal.toByteArray());
						nal = new ByteArrayOutputStream();
					} else if (nal != null) {
						for (; zeros > 0; zeros--)
							nal.write(0);
						nal.write(b);
					}
					zeros = 0;
				}
			}
			if (nal != null)
				addNal(nal.toByteArray());
			flushAccessUnit();
		}
		if (!started)
			return false;
		mp4.SetMP4WHF(width, height, chooseFps(videoPath));
		return mp4.WriteMP4(mp4Path);
	}

	/** Adds one NAL unit (no start code); a new frame starts at SPS/PPS/SEI/AUD or a first slice. */
	private void addNal(byte[] nal) throws IOException {
		if (nal.length == 0)
			return;
		int type = nal[0] & 0x1F;
		boolean slice = type == 1 || type == 5;
		boolean firstSlice = slice && nal.length > 1 && (nal[1] & 0x80) != 0; // first_mb_in_slice 0
		if (auHasSlice && ((type >= 6 && type <= 9) || firstSlice))
			flushAccessUnit();
		// MP4Thread converts only these types to length prefixes; AUD and others are dropped.
		if (!slice && type != 6 && type != 7 && type != 8)
			return;
		if (type == 7 && !haveSps) {
			haveSps = true;
			parseSps(nal);
		}
		au.write(START_CODE, 0, 4);
		au.write(nal, 0, nal.length);
		auHasSlice |= slice;
	}

	private void flushAccessUnit() throws IOException {
		if (auHasSlice && haveSps) {
			if (!started) {
				if (!mp4.initMP4Writer(width, height, DEFAULT_FPS, framesPath))
					throw new IOException("cannot create " + framesPath);
				started = true;
			}
			mp4.writeQueue(au.toByteArray());
			frames++;
		}
		au.reset();
		auHasSlice = false;
	}

	/**
	 * SPS timing if usable; else frames over the recording time, taken from the start time in
	 * the temp file name (tempvideo<ms>.mp4, see MP4make) and the file's last write; else 25.
	 */
	private int chooseFps(String videoPath) {
		if (spsFps >= 1 && spsFps <= 120)
			return spsFps;
		File f = new File(videoPath);
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		String digits = (dot < 0 ? name : name.substring(0, dot)).replaceAll("\\D", "");
		if (digits.length() >= 12 && digits.length() <= 13) {
			long ms = f.lastModified() - Long.parseLong(digits);
			if (ms >= 1000) {
				int fps = Math.round(frames * 1000f / ms);
				if (fps >= 1 && fps <= 60)
					return fps;
			}
		}
		return DEFAULT_FPS;
	}

	/** Reads the picture size (after cropping) and VUI frame rate; keeps the defaults on error. */
	private void parseSps(byte[] nal) {
		try {
			Bits r = new Bits(nal);
			int profile = r.u(8);
			r.u(16); // constraint flags, level
			r.ue(); // sps id
			int chroma = 1;
			if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44
					|| profile == 83 || profile == 86 || profile == 118 || profile == 128
					|| profile == 138 || profile == 139 || profile == 134 || profile == 135) {
				chroma = r.ue();
				if (chroma == 3)
					r.u(1);
				r.ue(); // bit depth luma
				r.ue(); // bit depth chroma
				r.u(1);
				if (r.u(1) == 1) {
					for (int i = 0; i < (chroma != 3 ? 8 : 12); i++) {
						if (r.u(1) == 1)
							skipScalingList(r, i < 6 ? 16 : 64);
					}
				}
			}
			r.ue(); // log2 max frame num
			int pocType = r.ue();
			if (pocType == 0) {
				r.ue();
			} else if (pocType == 1) {
				r.u(1);
				r.se();
				r.se();
				for (int n = r.ue(); n > 0; n--)
					r.se();
			}
			r.ue(); // max ref frames
			r.u(1);
			int w = (r.ue() + 1) * 16;
			int mapUnits = r.ue() + 1;
			int frameMbsOnly = r.u(1);
			int h = mapUnits * 16 * (2 - frameMbsOnly);
			if (frameMbsOnly == 0)
				r.u(1);
			r.u(1); // direct 8x8
			if (r.u(1) == 1) { // cropping, in chroma sample units
				int cropX = (chroma == 1 || chroma == 2) ? 2 : 1;
				int cropY = (chroma == 1 ? 2 : 1) * (2 - frameMbsOnly);
				w -= (r.ue() + r.ue()) * cropX;
				h -= (r.ue() + r.ue()) * cropY;
			}
			if (w > 0 && h > 0) {
				width = w;
				height = h;
			}
			if (r.u(1) == 1) { // VUI
				if (r.u(1) == 1 && r.u(8) == 255)
					r.u(32); // sample aspect ratio
				if (r.u(1) == 1)
					r.u(1); // overscan
				if (r.u(1) == 1) { // video signal type
					r.u(4);
					if (r.u(1) == 1)
						r.u(24);
				}
				if (r.u(1) == 1) { // chroma location
					r.ue();
					r.ue();
				}
				if (r.u(1) == 1) { // timing: frame rate = time_scale / (2 * num_units_in_tick)
					long units = r.u(32) & 0xFFFFFFFFL;
					long scale = r.u(32) & 0xFFFFFFFFL;
					if (units > 0)
						spsFps = (int) Math.round(scale / (2.0 * units));
				}
			}
		} catch (RuntimeException e) {
			// a truncated or unusual SPS: keep what was read so far
		}
	}

	private static void skipScalingList(Bits r, int size) {
		int last = 8, next = 8;
		for (int j = 0; j < size; j++) {
			if (next != 0)
				next = (last + r.se() + 256) % 256;
			if (next != 0)
				last = next;
		}
	}

	/** Bit reader over an SPS payload (after the NAL header), skipping emulation bytes 00 00 03. */
	private static final class Bits {
		private final byte[] d;
		private int pos; // bit position

		Bits(byte[] nal) {
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			int zeros = 0;
			for (int i = 1; i < nal.length; i++) {
				int b = nal[i] & 0xFF;
				if (zeros >= 2 && b == 3) {
					zeros = 0;
					continue;
				}
				zeros = b == 0 ? zeros + 1 : 0;
				o.write(b);
			}
			d = o.toByteArray();
		}

		/** n bits (n <= 32), most significant first. Throws past the end. */
		int u(int n) {
			int v = 0;
			for (int i = 0; i < n; i++, pos++) {
				if (pos >> 3 >= d.length)
					throw new IllegalStateException("SPS too short");
				v = (v << 1) | ((d[pos >> 3] >> (7 - (pos & 7))) & 1);
			}
			return v;
		}

		int ue() {
			int lz = 0;
			while (u(1) == 0) {
				if (++lz > 31)
					throw new IllegalStateException("bad Exp-Golomb code");
			}
			return (int) ((1L << lz) - 1 + (u(lz) & 0xFFFFFFFFL));
		}

		int se() {
			int k = ue();
			return (k & 1) != 0 ? (k + 1) / 2 : -(k / 2);
		}
	}
}
