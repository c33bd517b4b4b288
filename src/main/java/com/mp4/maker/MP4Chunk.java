package com.mp4.maker;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Builds the parts of an MP4 (ISO-BMFF) file around the frame data, for MP4Thread.WriteMP4:
 * initWriter writes ftyp and the mdat header, so getChunkSize() is then the offset where the frame
 * data starts. writeChunk records one sample size and whether it is a key frame, per frame.
 * endWrite(mediaStart) patches the mdat size and appends the moov box. The file is
 * buf[0..mediaStart) + frame data + buf[mediaStart..getChunkSize()).
 * One video track, all samples in a single chunk at mediaStart, one sample per frame, a frame
 * lasting 1/fps s. The stss box lists the key frames as the sync samples.
 */
public class MP4Chunk {

	private byte[] buf;
	private int size;

	private int[] sampleSizes;
	private boolean[] keyFrames;
	private int sampleCount;
	private int keyCount;

	private int fps = 5;
	private int width;
	private int height;
	private byte[] sps;
	private byte[] pps;
	private byte[] desInfo;

	/** frameCount and bufBytes are first sizes only: both grow when needed. */
	public MP4Chunk(int frameCount, int bufBytes) {
		buf = new byte[Math.max(bufBytes, 1024)];
		sampleSizes = new int[Math.max(frameCount, 16)];
		keyFrames = new boolean[sampleSizes.length];
	}

	/** Starts a new file: ftyp, then the mdat header. fps below 1 counts as 5. */
	public void initWriter(int fps, int width, int height) {
		this.fps = fps > 0 ? fps : 5;
		this.width = width;
		this.height = height;
		size = 0;
		sampleCount = 0;
		keyCount = 0;
		int ftyp = begin("ftyp");
		fourcc("isom");
		int32(0x200);
		fourcc("isom");
		fourcc("iso2");
		fourcc("avc1");
		fourcc("mp41");
		end(ftyp);
		int32(8); // mdat size, patched by endWrite
		fourcc("mdat");
	}

	/** H.264 parameter sets: NAL units with their header byte, without start code. */
	public void setSPSandPPS(byte[] sps, byte[] pps) {
		if (sps == null || sps.length < 4 || pps == null || pps.length == 0)
			throw new IllegalArgumentException("MP4Chunk: no SPS/PPS");
		this.sps = sps;
		this.pps = pps;
		desInfo = null;
	}

	/** MPEG-4 Visual DecoderSpecificInfo, used instead of SPS/PPS (mp4v + esds). */
	public void setDesInfo(byte[] info) {
		if (info == null)
			throw new IllegalArgumentException("MP4Chunk: no decoder info");
		desInfo = info;
		sps = null;
		pps = null;
	}

	/** Records one sample of sampleBytes bytes; frameType as SourceFrame.type, 0 = key frame. */
	public void writeChunk(int frameType, int sampleBytes) {
		if (sampleCount == sampleSizes.length) {
			sampleSizes = Arrays.copyOf(sampleSizes, sampleCount * 2);
			keyFrames = Arrays.copyOf(keyFrames, sampleCount * 2);
		}
		keyFrames[sampleCount] = frameType == 0;
		keyCount += frameType == 0 ? 1 : 0;
		sampleSizes[sampleCount++] = sampleBytes;
	}

	/** Finishes the file: mdat size (its header ends at mediaStart) and the moov box. */
	public void endWrite(int mediaStart) {
		long dataBytes = 0;
		for (int i = 0; i < sampleCount; i++)
			dataBytes += sampleSizes[i];
		if (dataBytes + 8 > 0xFFFFFFFFL)
			throw new IllegalStateException("MP4Chunk: mdat over 4 GiB");
		patch32(mediaStart - 8, (int) (dataBytes + 8));
		int movieDuration = (int) (sampleCount * 1000L / fps);

		int moov = begin("moov");
		int mvhd = beginFull("mvhd", 0);
		int32(0); // creation time
		int32(0); // modification time
		int32(1000); // timescale: ms
		int32(movieDuration);
		int32(0x00010000); // rate 1.0
		int16(0x0100); // volume 1.0
		zeros(10);
		matrix();
		zeros(24); // pre_defined
		int32(2); // next track ID
		end(mvhd);

		int trak = begin("trak");
		int tkhd = beginFull("tkhd", 3); // enabled, in movie
		int32(0);
		int32(0);
		int32(1); // track ID
		int32(0);
		int32(movieDuration);
		zeros(8);
		int16(0); // layer
		int16(0); // alternate group
		int16(0); // volume
		int16(0);
		matrix();
		int32(width << 16);
		int32(height << 16);
		end(tkhd);

		int mdia = begin("mdia");
		int mdhd = beginFull("mdhd", 0);
		int32(0);
		int32(0);
		int32(fps); // timescale: one tick per frame
		int32(sampleCount);
		int16(0x55C4); // language "und"
		int16(0);
		end(mdhd);
		int hdlr = beginFull("hdlr", 0);
		int32(0);
		fourcc("vide");
		zeros(12);
		bytes("VideoHandler\0".getBytes(StandardCharsets.US_ASCII));
		end(hdlr);

		int minf = begin("minf");
		int vmhd = beginFull("vmhd", 1);
		zeros(8); // graphics mode, opcolor
		end(vmhd);
		int dinf = begin("dinf");
		int dref = beginFull("dref", 0);
		int32(1);
		end(beginFull("url ", 1)); // data in this file
		end(dref);
		end(dinf);

		int stbl = begin("stbl");
		int stsd = beginFull("stsd", 0);
		int32(1);
		sampleEntry();
		end(stsd);
		int entryCount = sampleCount > 0 ? 1 : 0;
		int stts = beginFull("stts", 0);
		int32(entryCount);
		if (entryCount > 0) {
			int32(sampleCount);
			int32(1);
		}
		end(stts);
		int stss = beginFull("stss", 0);
		int32(keyCount);
		for (int i = 0; i < sampleCount; i++) {
			if (keyFrames[i])
				int32(i + 1); // sample numbers start at 1
		}
		end(stss);
		int stsc = beginFull("stsc", 0);
		int32(entryCount);
		if (entryCount > 0) {
			int32(1); // first chunk
			int32(sampleCount);
			int32(1); // sample description index
		}
		end(stsc);
		int stsz = beginFull("stsz", 0);
		int32(0);
		int32(sampleCount);
		for (int i = 0; i < sampleCount; i++)
			int32(sampleSizes[i]);
		end(stsz);
		int stco = beginFull("stco", 0);
		int32(entryCount);
		if (entryCount > 0)
			int32(mediaStart);
		end(stco);
		end(stbl);
		end(minf);
		end(mdia);
		end(trak);
		end(moov);
	}

	public byte[] getChunkBuf() {
		return buf;
	}

	public int getChunkSize() {
		return size;
	}

	/** avc1 with avcC (4-byte NAL lengths), or mp4v with esds when setDesInfo was used. */
	private void sampleEntry() {
		int entry = begin(desInfo != null ? "mp4v" : "avc1");
		zeros(6);
		int16(1); // data reference index
		zeros(16); // pre_defined, reserved
		int16(width);
		int16(height);
		int32(0x00480000); // 72 dpi
		int32(0x00480000);
		int32(0);
		int16(1); // frame count
		zeros(32); // compressor name
		int16(0x0018); // depth
		int16(0xFFFF);
		if (desInfo != null) {
			int d = desInfo.length;
			int esds = beginFull("esds", 0);
			descriptor(3, 3 + 5 + 13 + 5 + d + 5 + 1); // ES_Descriptor
			int16(1); // ES ID
			int8(0);
			descriptor(4, 13 + 5 + d); // DecoderConfigDescriptor
			int8(0x20); // MPEG-4 Visual
			int8(0x11); // visual stream
			zeros(11); // buffer size, max and average bit rate
			descriptor(5, d); // DecoderSpecificInfo
			bytes(desInfo);
			descriptor(6, 1); // SLConfigDescriptor
			int8(2);
			end(esds);
		} else {
			if (sps == null)
				throw new IllegalStateException("MP4Chunk: no SPS/PPS");
			int avcC = begin("avcC");
			int8(1); // configuration version
			int8(sps[1]); // profile
			int8(sps[2]); // profile compatibility
			int8(sps[3]); // level
			int8(0xFF); // 4-byte NAL lengths
			int8(0xE1); // one SPS
			int16(sps.length);
			bytes(sps);
			int8(1); // one PPS
			int16(pps.length);
			bytes(pps);
			end(avcC);
		}
		end(entry);
	}

	private void matrix() {
		int[] m = { 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000 };
		for (int v : m)
			int32(v);
	}

	/** Descriptor tag with a 4-byte length. */
	private void descriptor(int tag, int len) {
		int8(tag);
		int8(0x80 | ((len >> 21) & 0x7F));
		int8(0x80 | ((len >> 14) & 0x7F));
		int8(0x80 | ((len >> 7) & 0x7F));
		int8(len & 0x7F);
	}

	/** Opens a box; returns its start for end(). */
	private int begin(String type) {
		int start = size;
		int32(0);
		fourcc(type);
		return start;
	}

	private int beginFull(String type, int flags) {
		int start = begin(type);
		int32(flags); // version 0
		return start;
	}

	private void end(int start) {
		patch32(start, size - start);
	}

	private void ensure(int more) {
		if (size + more > buf.length)
			buf = Arrays.copyOf(buf, Math.max(buf.length * 2, size + more));
	}

	private void int8(int v) {
		ensure(1);
		buf[size++] = (byte) v;
	}

	private void int16(int v) {
		int8(v >> 8);
		int8(v);
	}

	private void int32(int v) {
		ensure(4);
		patch32(size, v);
		size += 4;
	}

	private void patch32(int pos, int v) {
		buf[pos] = (byte) (v >>> 24);
		buf[pos + 1] = (byte) (v >>> 16);
		buf[pos + 2] = (byte) (v >>> 8);
		buf[pos + 3] = (byte) v;
	}

	private void fourcc(String s) {
		bytes(s.getBytes(StandardCharsets.US_ASCII));
	}

	private void bytes(byte[] b) {
		ensure(b.length);
		System.arraycopy(b, 0, buf, size, b.length);
		size += b.length;
	}

	private void zeros(int n) {
		ensure(n);
		Arrays.fill(buf, size, size + n, (byte) 0);
		size += n;
	}
}
