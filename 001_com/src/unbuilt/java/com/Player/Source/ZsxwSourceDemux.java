/*
 * Splits a byte stream of program-stream packets (start code 00 00 01 followed by BA, BB, BC or a
 * stream id from 0xC0 to 0xEF) into whole frames, queues the non-audio ones on the player core's
 * packet queue, and builds small request messages for the device. cmsDemuxDataWrite is the entry
 * point. It prepends bytes carried over in cpBuf, finds each start code and packet size with
 * FindNextStart, gathers frame bytes in cpOut, then uses cmsGetPts to skip headers and read the
 * timestamp. Progress between calls lives in static fields, so every instance shares one demux
 * state, and cmsDemuxReset clears it. SetParam must run first, because the demux and GetSeeVideo
 * read the source's PlayerCore.
 */
package com.Player.Source;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ZsxwSourceDemux {
	/**
	 * Static, so one source serves every instance; it supplies the thread flag, packet queue,
	 * video quality and frame rate.
	 */
	static ZsxwSource zsxwSource = null;
	static boolean FormatInfoExist = false;
	static boolean IFrameExist = false;
	public static int count = 0;
	public static final int REC_DATA_MODE = 0x2;
	public static final int NAL_SLICE = 0x1;
	public static final int NAL_SLICE_DPA = 0x2;
	public static final int NAL_SLICE_DPB = 0x3;
	public static final int NAL_SLICE_DPC = 0x4;
	public static final int NAL_SLICE_IDR = 0x5;
	public static final int NAL_SEI = 0x6;
	public static final int NAL_SPS = 0x7;
	public static final int NAL_PPS = 0x8;
	public static final int NAL_AU_DELIMITER = 0x9;
	public static final int PAGESIZE = 0x2000;
	public static final int IFRAME_OFF = 0;
	public static final int IFRAME_FORWARD = 1;
	public static final int IFRAME_BACKWARD = 0x2;
	public static final int IFRAME_MASK = 0x400000;
	public static final int FILTER_RESET_MODE = 1;
	public static int SChannel = 0;
	/**
	 * Filled by cmsCrcInit on the first cmsCrcGet call; gInitFlag records that the table has been
	 * built.
	 */
	static int[] gCRC32Table = new int[256];
	static int gInitFlag = 0;
	public static final int CMS_ALIGN_SIZE = 64;
	public static final int CMS_ALIGN_MASK = (CMS_ALIGN_SIZE - 1);
	/**
	 * Fixed length of a pack header; also the number of trailing bytes kept for the next call when
	 * no start code is found.
	 */
	public static final int CMSFHEXTLEN = 14;
	/**
	 * Capacity of cpOut, so the largest frame, with its leading headers, that can be assembled;
	 * cpBuf is twice this size.
	 */
	public static final int CMSMAXFRAMESIZE = 0x24000;
	/**
	 * Number of bytes saved in cpBuf by the last call that are put in front of the next input.
	 */
	public static int remBytes = 0;
	/**
	 * -1 means search for a start code, 0 means the next bytes must begin a packet, and a positive
	 * value is how many bytes of the current frame are still owed.
	 */
	public static int cbReq = -1;
	/**
	 * While bit 0 is set, nothing is copied into cpOut; it is cleared when a packet start is found
	 * and set again when a frame overflows cpOut.
	 */
	public static int chanSkip = 1;
	/**
	 * Bit 30 marks the frame in cpOut as complete; bits 31 (audio) and 0 (key video) are set only
	 * while that frame is handled.
	 */
	public static int chanInfo = 0;
	public static int FrameTime = 0;
	public static byte[] cpBuf = new byte[CMSMAXFRAMESIZE << 1];
	public static byte[] cpOut = new byte[CMSMAXFRAMESIZE];
	public static int outLimit = CMSMAXFRAMESIZE;
	public static int outSize = 0;
	public static int IFrameMode = 0;
	public static int Skip2IFrame = -1;
	public static int ResetMode = 0;
	public static int DataMode = 0;
	public static int SpecialPES = 0;
	/**
	 * One-element array so cmsGetPts can update the timestamp in place, in microseconds.
	 */
	public static long[] FramePts = new long[1];
	public static int dataOutPara = 0;
	/**
	 * Counts loop passes that have 1 to 29 bytes left; above 20 the demux is reset.
	 */
	public static int DeadCircleIndex = 0;
	public static int lasttnSize = 0;

	/**
	 * Skips an optional pack header, system header and stream map at the start of x, then reads
	 * the PES header of an audio (0xC0–0xDF) or video (0xE0–0xEF) packet. On entry tnSizePtr holds
	 * the valid byte count. On success it returns the payload offset and sets tnSizePtr to the
	 * bytes after it, less any continuation-packet headers. If the headers reach the end, it
	 * returns 0 and leaves tnSizePtr unchanged.
	 */
	public static int cmsGetPts(byte[] x, int[] tnSizePtr, int[] stream_id,
			long[] tReference) {
		int offset = 0;
		int ccp = 0;
		int tSkipTotal = 0;
		int tToken = (B2I(x[ccp + 0]) << 24) | (B2I(x[ccp + 1]) << 16)
				| (B2I(x[ccp + 2]) << 8) | B2I(x[ccp + 3]);
		int dwNumberOfCSPackets = B2I(x[ccp + 13]);

		int left = tnSizePtr[0];
		if (left > x.length)
			left = x.length;
		// pack header 00 00 01 BA
		if (CMSFHEXTLEN < left && tToken == 0x1BA) {
			// Pack header length is 14 plus the stuffing count in the low 3 bits of byte 13; for
			// example, byte 13 = 0xFA skips 14 + 2 = 16 bytes.
			ccp += CMSFHEXTLEN + (dwNumberOfCSPackets & 7);
			offset += CMSFHEXTLEN + (dwNumberOfCSPackets & 7);
		}
		tToken = (B2I(x[ccp + 0]) << 24) | (B2I(x[ccp + 1]) << 16)
				| (B2I(x[ccp + 2]) << 8) | B2I(x[ccp + 3]);
		int tnSize = (B2I(x[ccp + 4]) << 8) | B2I(x[ccp + 5]);
		dwNumberOfCSPackets = B2I(x[ccp + 13]);
		// system header 00 00 01 BB
		if ((ccp + 6) < left && tToken == 0x1BB) {
			// System header and stream map carry a 16-bit length after the start code, so 6 is
			// added for those first six bytes; for example, length 0x0012 skips 24 bytes.
			ccp += (tnSize + 6);
			offset += (tnSize + 6);
		}
		tToken = (B2I(x[ccp + 0]) << 24) | (B2I(x[ccp + 1]) << 16)
				| (B2I(x[ccp + 2]) << 8) | B2I(x[ccp + 3]);
		tnSize = (B2I(x[ccp + 4]) << 8) | B2I(x[ccp + 5]);
		// stream map 00 00 01 BC
		if ((ccp + 6) < left && tToken == 0x1BC) {
			ccp += (tnSize + 6);
			offset += (tnSize + 6);
		}
		int tTempCCP;
		int dwHeaderLength;

		if (((ccp + 14) < left) && (B2I(x[offset + 0]) == 0)
				&& (B2I(x[offset + 1]) == 0) && (B2I(x[offset + 2]) == 1)
				&& ((B2I(x[offset + 3]) >= 192 && B2I(x[offset + 3]) <= 223) || B2I(x[offset + 3]) >= 224 && B2I(x[offset + 3]) <= 239)) {
			stream_id[0] = B2I(x[offset + 3]);
			int tLength = (B2I(x[offset + 4]) << 8) | B2I(x[offset + 5]);
			// PES header size is 9 fixed bytes plus the header-data length in byte 8; for example,
			// byte 8 = 5 gives 14 bytes, enough for a 5-byte PTS.
			dwHeaderLength = B2I(x[offset + 8]) + 9;
			// Bit 7 of byte 7 flags a PTS. Its 33 bits are gathered from bytes 9–13 with the
			// marker bits dropped, so 90000 ticks becomes 90000*100/9 = 1000000 µs.
			if ((B2I(x[offset + 7]) & 128) != 0) {
				// 90kHz PTS converted to microseconds
				tReference[0] = ((((long) (B2I(x[offset + 9]) & 14) << 29) | ((B2I(x[offset + 10]) << 22) | ((B2I(x[offset + 11]) & 0xfe) << 14) | (((B2I(x[offset + 12])) << 7) | ((B2I(x[offset + 13]) & 0xfe) >> 1))))) * 100 / 9;
			} else {
				// With no PTS, the previous timestamp advances by one 40 ms frame step.
				tReference[0] += 40000;
			}
			ccp += dwHeaderLength;
			offset += dwHeaderLength;
			// follow PES packets that continue an oversized frame
			int tPos = ccp;
			// A length of 0xFFDC or more means the frame continues in the next PES packet. Each
			// following header is checked, and its 9-plus-header-data bytes are added to
			// tSkipTotal so they are not counted as payload.
			while (tLength >= 0xFFDC) {
				// The length counts bytes after the first six, so the payload is the length minus
				// the header bytes beyond those six; for example, 0xFFDC with a 14-byte header
				// advances 65500 - 8 = 65492.
				tPos += tLength - (dwHeaderLength - 6);
				if ((tPos + 9) >= left)
					break;
				tTempCCP = offset + tLength - (dwHeaderLength - 6);
				if (tTempCCP < 0 || (tTempCCP + 9) >= left)
					break;
				if (!((B2I(x[tTempCCP + 0]) == 0)
						&& (B2I(x[tTempCCP + 1]) == 0)
						&& (B2I(x[tTempCCP + 2]) == 1)
						&& ((B2I(x[tTempCCP + 3]) >= 192) && (B2I(x[tTempCCP + 3]) <= 239))))
					break;
				int tSkip = 9 + B2I(x[tTempCCP + 8]);
				// When the next header runs past the data, the valid size is cut back to where
				// that header starts.
				if (tPos + tSkip >= left) {
					left = tPos;
					break;
				}
				tSkipTotal += tSkip;
				tLength = (B2I(x[tTempCCP + 4]) << 8) | B2I(x[tTempCCP + 5]);
				dwHeaderLength = 9 + B2I(x[tTempCCP + 8]);
				offset = tTempCCP + dwHeaderLength;
			}
		} else
		{
			tReference[0] += 40000;// 40ms=25fps
		}

		if (ccp + tSkipTotal < left)
			tnSizePtr[0] = (left - ccp - tSkipTotal);
		else
			ccp = 0;
		return ccp;
	}

	/**
	 * Maps a signed byte to 0–255; for example, (byte)0xBA = -70 gives (-70 + 256) % 256 = 186.
	 */
	public static int B2I(byte x) {
		return (x + 0x100) % 0x100;
	}

	/**
	 * Slides a four-byte window along x until it matches a start code, decrementing size for each
	 * byte skipped. It returns the bytes left from the match, or 0 when none lies in the first
	 * size bytes. For the matched code it writes the header size into pestSize and the bytes still
	 * owed into headBytes, so the caller's packet length is their sum.
	 */
	public static int FindNextStart(byte[] x, int size, int[] pestSize,
			int[] headBytes) {
		int dwHeaderLength = 0;
		// Too short to hold a start code, so size comes back unchanged and the out-arrays are not
		// written.
		if (x.length < 4)
			return size;
		int b1, b2, b3, b4, dwPesPacketLength;
		b1 = B2I(x[0]);
		b2 = B2I(x[1]);
		b3 = B2I(x[2]);
		b4 = B2I(x[3]);
		int i = 0;
		while (true) {
			if (size <= 0
					|| (b1 == 0 && b2 == 0 && b3 == 1)
					&& (b4 == 186 || b4 == 187 || b4 == 188 || (b4 >= 192 && b4 <= 239)))
				break;
			b1 = b2;
			b2 = b3;
			b3 = b4;
			// Once the window reaches size, no new byte is read and b4 keeps its last value.
			if ((i + 4) < size)
				b4 = B2I(x[i + 4]);
			i++;
			size--;
		}
		if (b4 == 186) {
			if (x.length > i + 13) {
				int dwNumberOfCSPackets = ((B2I(x[i + 13])) & 7);
				int dwHeaderLength1 = (CMSFHEXTLEN + dwNumberOfCSPackets);
				pestSize[0] = dwHeaderLength1;
				headBytes[0] =  0;
			}
		} else if (b4 == 187) {
			if (x.length > i + 5) {
				// System header and stream map give their full size as the 16-bit length plus 6;
				// headBytes 0 means nothing further is owed.
				dwHeaderLength = (B2I(x[i + 4]) << 8)
						| B2I(x[i + 5]);
				pestSize[0] = (dwHeaderLength + 6);
				headBytes[0] =  0;
			}
		} else if (b4 == 188) {
			if (x.length > i + 5) {
				dwHeaderLength = (B2I(x[i + 4]) << 8)
						| B2I(x[i + 5]);
				pestSize[0] = (dwHeaderLength + 6);
				headBytes[0] =  0;
			}
		} else if (b4 >= 192 && b4 <= 239) {
			if (x.length > i + 8) {
				b1 = 0;
				b2 = 0;
				b3 = 0;
				if ((i + 4) < size)
					b1 = B2I(x[i + 4]);
				if ((i + 5) < size)
					b2 = B2I(x[i + 5]);
				if ((i + 8) < size)
					b3 = B2I(x[i + 8]);
				// For example, length 1000 and header-data length 5 give pestSize 14 + 9 = 23 and
				// headBytes 1000 - 14 - 3 = 983, a total of 1006, the whole packet including its
				// first six bytes.
				dwPesPacketLength = (b1 << 8) | b2;
				dwHeaderLength = 9 + b3;
				pestSize[0] = dwHeaderLength + 9;
				headBytes[0] = dwPesPacketLength - dwHeaderLength
						- 3;
			}
		}
		return size;
	}

	/**
	 * Feeds size bytes of x into the demux and returns 0. Each pass either takes the rest of a
	 * frame already started (cbReq > 0) or looks for the next start code, copying bytes into cpOut
	 * until bit 30 of chanInfo marks the frame complete. Local copies of cbReq, chanInfo and
	 * Skip2IFrame are written back before each return except the reset path, which clears the
	 * statics itself.
	 */
	public int cmsDemuxDataWrite(byte[] x, int size) {
		int cbRead;
		int[] cbRemainValue = new int[1];
		int[] tnSizeValue = new int[1];
		int[] headBytes = new int[1];
		int[] frameList = new int[1];
		int[] streamIdValue = new int[1];
		headBytes[0] = 0;

		int tlStreamMode = IFrameMode;
		cbRead = size;
		// aligmentRemainder is the unconsumed byte count and aligmentLocation is where it starts
		// in x; each pass moves both by cbRemainValue.
		int aligmentRemainder = remBytes + cbRead;
		if (remBytes > 0) {
			// From here on, x is the joined array, so all offsets index the combined data;
			// remBytes is cleared because cpBuf's contents are now used.
			byte[] joined = new byte[aligmentRemainder];
			System.arraycopy(cpBuf, 0, joined, 0, remBytes);
			System.arraycopy(x, 0, joined, remBytes, cbRead);
			x = joined;
			remBytes = 0;
		}
		int aligmentLocation = 0;
		int tlSkip2IFrame = Skip2IFrame;
		int cbReq = ZsxwSourceDemux.cbReq;
		int chanInfo = ZsxwSourceDemux.chanInfo;
		// Runs while more than a pack header's worth of bytes remains, or any byte remains while a
		// frame is owed, and stops when the player thread flag drops.
		while ((aligmentRemainder > CMSFHEXTLEN || ((cbReq > 0) && ((aligmentRemainder > 0))))
				&& zsxwSource.PlayerCore.ThreadisTrue) {

			// After 21 counted passes with a small remainder, the shared state is reset and the
			// rest of this input is dropped.
			if ((aligmentRemainder < 30) && (aligmentRemainder > 0)) {
				DeadCircleIndex++;
				Log.e("cmsDemuxDataWrite",
						"tnSize is:" + aligmentRemainder);
				if (DeadCircleIndex > 20) {
					cmsDemuxReset();
					return 0;
				}
			} else
				DeadCircleIndex = 0;
			lasttnSize = aligmentRemainder;

			if (cbReq > 0) {
				// rest of a frame whose start was already found
				tnSizeValue[0] = (aligmentRemainder > cbReq) ? cbReq
						: aligmentRemainder;
				cbRemainValue[0] = tnSizeValue[0];
				cbReq -= tnSizeValue[0];
				if (cbReq == 0)
					chanInfo |= 1 << 30;
			} else {
				// After a complete packet, the next bytes must start another; if they don't, the
				// state falls back to searching and the same bytes are scanned again with
				// FindNextStart.
				if (cbReq == 0) {
					int b0 = 0;
					int b1 = 0;
					int b2 = 0;
					int b3 = 0;
					if (x.length > aligmentLocation + 3) {
						b0 = B2I(x[aligmentLocation + 0]);
						b1 = B2I(x[aligmentLocation + 1]);
						b2 = B2I(x[aligmentLocation + 2]);
						b3 = B2I(x[aligmentLocation + 3]);
					}
					if (!((b0 == 0 && b1 == 0 && b2 == 1) && (b3 == 186 || b3 == 187
							|| b3 == 188 || (b3 >= 192 && b3 <= 239)))) {
						cbReq = -1;
						tlSkip2IFrame |= 1;
						continue;
					}
				}
				// The search leaves out the last CMSFHEXTLEN bytes, which are the ones carried to
				// the next call when nothing is found.
				byte[] x_t2 = new byte[aligmentRemainder - CMSFHEXTLEN];
				System.arraycopy(x, aligmentLocation, x_t2, 0,
						(aligmentRemainder - CMSFHEXTLEN));

				int tnSize_pre = FindNextStart(x_t2, aligmentRemainder
						- CMSFHEXTLEN, tnSizeValue,
						headBytes);

				if (tnSize_pre == 0) {
					// no start code found: keep the last CMSFHEXTLEN bytes
					int il = aligmentLocation
							+ (aligmentRemainder - CMSFHEXTLEN);
					// The tail is saved only if one of its 14 bytes is zero, since a start code
					// begins with zero bytes; otherwise the whole input is discarded.
					if (x.length > il + 13
							&& (x[il + 0] == 0 || x[il + 1] == 0
									|| x[il + 2] == 0 || x[il + 3] == 0
									|| x[il + 4] == 0 || x[il + 5] == 0
									|| x[il + 6] == 0 || x[il + 7] == 0
									|| x[il + 8] == 0 || x[il + 9] == 0
									|| x[il + 10] == 0 || x[il + 11] == 0
									|| x[il + 12] == 0 || x[il + 13] == 0)) {
						System.arraycopy(x, il, cpBuf, 0,
								CMSFHEXTLEN);
						remBytes = CMSFHEXTLEN;

					}
					ZsxwSourceDemux.cbReq = cbReq;
					Skip2IFrame = tlSkip2IFrame;
					ZsxwSourceDemux.chanInfo = chanInfo;
					return 0;
				}
				// Moves to the start code. For example, with 1000 bytes left, 986 are searched; if
				// FindNextStart returns 600, the code sits 386 bytes in and 614 bytes remain.
				aligmentLocation = aligmentLocation
						+ ((aligmentRemainder - CMSFHEXTLEN) - tnSize_pre);
				aligmentRemainder = tnSize_pre + CMSFHEXTLEN;
				SpecialPES = 0;

				chanInfo = 0;

				frameList[0] = tnSizeValue[0] + headBytes[0];
				if (frameList[0] == 1048575)
					frameList[0] = 0;

				chanSkip = 0;

				if (aligmentRemainder >= frameList[0]) {
					// whole frame is in the buffer
					cbReq = 0;
					cbRemainValue[0] = frameList[0];
					// Only PES packets have positive headBytes and so finish a frame; pack
					// headers, system headers and stream maps stay in cpOut ahead of the next PES,
					// which is why cmsGetPts skips them.
					if (headBytes[0] > 0)
						chanInfo |= 1 << 30;
				} else {
					// remember how many bytes of the frame are still missing
					cbReq = frameList[0] - aligmentRemainder;
					cbRemainValue[0] = aligmentRemainder;
				}
			}
			if ((chanSkip & 1) == 0 && cbRemainValue[0] != 0) {
				if (x.length >= aligmentLocation + aligmentRemainder) {
					// cpOut keeps filling across packets until a frame completes; outSize is its
					// current length.
					if (cbRemainValue[0] > 0
							&& outSize + cbRemainValue[0] <= cpOut.length) {
						System.arraycopy(x, aligmentLocation,
								cpOut, outSize, cbRemainValue[0]);
						outSize += cbRemainValue[0];
					} else {
						// frame does not fit into cpOut: drop it
						outSize = 0;
						chanSkip = 1;
						chanInfo = 0;
					}
				}
				// a complete frame has been collected in cpOut
				if ((chanInfo & 1 << 30) > 0 && SpecialPES == 0) {

					// The low 30 bits are kept; bits 31 and 0 are rebuilt for this frame below.
					int chanInfoTemp = chanInfo & 0x3fffffff;
					int stream_id = 0;
					int tTempCCP = 0;
					// frameList passes outSize into cmsGetPts and receives the payload length
					// back.
					frameList[0] = outSize;
					tTempCCP = cmsGetPts(cpOut, frameList, streamIdValue,
							FramePts);
					stream_id = streamIdValue[0];

					// audio stream
					if (stream_id >= 0xc0 && stream_id <= 0xdf)
					{
						chanInfoTemp = chanInfoTemp | (1 << 31);
					}
					// video stream starting with IDR, SPS or PPS
					if ((x.length > ((aligmentLocation) + tTempCCP + 4))
							&&(B2I((x[(aligmentLocation) + tTempCCP + 3])) >= 224
									&&B2I((x[(aligmentLocation) + tTempCCP + 3])) <= 239)
							&& (((x[(aligmentLocation) + tTempCCP + 4]) & 0x1F) == 0x05
									|| ((x[(aligmentLocation) + tTempCCP + 4]) & 0x1F) == 0x07 || ((x[(aligmentLocation)
									+ tTempCCP + 4]) & 0x1F) == 0x08)) {
						chanInfoTemp = chanInfoTemp | 0x01;
					}
					// cpOut is emptied before queueing, but its bytes are copied out below before
					// any new data is written.
					outSize = 0;
					// Audio frames, tagged by bit 31, are not queued.
					if ((chanInfoTemp & 0x80000000) == 0) {

						try {
							TSourceFrame sourceFrame = new TSourceFrame();
							sourceFrame.iData = new byte[frameList[0]];
							System.arraycopy(cpOut, tTempCCP, sourceFrame.iData,
									0, frameList[0]);

							sourceFrame.iLen = frameList[0];
							sourceFrame.iPTS = (25);

							// The NAL type is read from the low 5 bits of payload byte 4; only
							// types 7 and 8 give Framekind 1, unlike the IDR check above.
							if (((sourceFrame.iData[4]) & 0x1F) == 0x07
									|| ((sourceFrame.iData[4]) & 0x1F) == 0x08)
								sourceFrame.Framekind = 1;// key frame
							else
								sourceFrame.Framekind = 0;
							
							// Waits in 20 ms steps while 100 or more packets are queued, stops
							// waiting if the player thread flag drops, then enqueues.
							while (zsxwSource.PlayerCore.mPacket.size() >= 100
									&& zsxwSource.PlayerCore.ThreadisTrue)
								Thread.sleep(20);
							zsxwSource.PlayerCore.mPacket.enQueue(sourceFrame);
						} catch (Exception e) {

							e.printStackTrace();
							// Any failure here, including an interrupt while sleeping, sets source
							// state -9.
							zsxwSource
									.SetSourceState(-9);
						}
					}
					// Clears bits 31 and 0; bit 30 was masked off above, so the frame-complete
					// flag is cleared too.
					chanInfo = chanInfoTemp & (~0x80000001);
				}
			}
			// For example, a 614-byte remainder with a 200-byte complete packet moves 200 bytes on
			// and leaves 414 for the next pass.
			aligmentLocation += cbRemainValue[0];
			aligmentRemainder -= cbRemainValue[0];

		}
		// keep the remaining bytes
		int i;
		// Leftover bytes are kept only when this scan finds a zero byte, since a start code begins
		// with zeros.
		for (i = 0; i < aligmentRemainder; i++) {
			if ((x.length > i) && x[i] == 0)
				break;
		}
		if (i < aligmentRemainder) {
			if (x.length >= aligmentLocation + aligmentRemainder
					&& aligmentRemainder <= cpBuf.length) {
				System.arraycopy(x, aligmentLocation, cpBuf, 0,
						aligmentRemainder);
			}
			remBytes = aligmentRemainder;
		}

		ZsxwSourceDemux.cbReq = cbReq;
		Skip2IFrame = tlSkip2IFrame;
		ZsxwSourceDemux.chanInfo = chanInfo;
		return 0;
	}

	/**
	 * Returns the shared state to searching with no carried bytes and the timestamp at 0; outSize
	 * and Skip2IFrame are left as they are.
	 */
	public void cmsDemuxReset() {
		cbReq = -1;
		remBytes = 0;
		chanSkip = 1;
		chanInfo = 0;
		FrameTime = 0;
		FramePts[0] = 0;
		DeadCircleIndex = 0;
	}

	// reflect function reflects R_in, placing most significant bit in LSB slot,
	// second most significant bit in second lower slot,
	// all the way up to the LSB, which goes in the MSB slot.
	public int Reflect(int R_in, byte bits) {
		int R_out = 0;
		int Cc = (int) (bits & 0xff);

		// For example, R_in 0x01 with bits 8 gives 0x80; only the low bits of R_in are read.
		for (int Shifter = 1; Shifter <= Cc; Shifter++) {
			if ((R_in & 1) == 1) {// if the LSB is set
				R_out |= (1 << (bits - Shifter));
			}
			R_in >>= 1;
		}
		return R_out;
	}

	/**
	 * Builds the lookup table for reflected CRC-32 with polynomial 0x04C11DB7. Each index is
	 * reflected, placed in the top byte and shifted through 8 polynomial steps, and the 32-bit
	 * result is reflected back for an LSB-first update loop. Always returns 0.
	 */
	public int cmsCrcInit() {
		int b, bit;
		for (b = 255; b >= 0; b--) {
			gCRC32Table[b] = Reflect(b, (byte) 8) << 24;
			for (bit = 8; bit > 0; --bit) {
				if ((gCRC32Table[b] & (0x80000000)) != 0) {
					gCRC32Table[b] = (gCRC32Table[b] << 1)
							^ 0x04C11DB7;
				} else {
					gCRC32Table[b] = (gCRC32Table[b] << 1);
				}
			}
			gCRC32Table[b] = Reflect(gCRC32Table[b], (byte) 32);
		}
		return 0;
	}

	/**
	 * Computes CRC-32 over the first size bytes of Data, starting from 0xFFFFFFFF with a final
	 * inversion; a size of 0 returns 0.
	 */
	public int cmsCrcGet(byte[] Data, int size) {
		int b;
		int d;
		int CRC = 0xFFFFFFFF;

		if (gInitFlag == 0) {
			gInitFlag = 1;
			cmsCrcInit();
		}

		for (b = 0; size != 0; size--) {
			d = Data[b++];
			// The mask after >> 8 clears the sign-extended top byte so the shift acts as unsigned;
			// a negative d only affects the index through its low 8 bits.
			CRC = (((CRC) >> 8) & 0x00FFFFFF) ^ gCRC32Table[(CRC ^ (d)) & 0xFF];
		}

		return (CRC ^ 0xFFFFFFFF); // one's complement the CRC
		// before returning
	}

	/**
	 * Builds a 16-word request: a fixed marker word, camera, the action as a single bit (tActionID
	 * 2 gives 4), a constant 3, video quality, 0, ten times the frame rate, eight zero words and a
	 * CRC. Each word goes through Utility.IntShort2byteArray; any caught exception returns null.
	 */
	public byte[] GetSeeVideo(int tCamera, int tActionID) {
		byte[] dataBuffer = null;
		ByteArrayOutputStream bOutStream = null;
		DataOutputStream outData = null;
		try {
			bOutStream = new ByteArrayOutputStream();
			outData = new DataOutputStream(bOutStream);
			int[] in1_send_buf = new int[4 + 12];
			in1_send_buf[0] = 0xdbface03;
			in1_send_buf[1] = Utility.Int2inthtonl(tCamera);
			in1_send_buf[2] = Utility.Int2inthtonl(1 << tActionID);
			in1_send_buf[3] = Utility.Int2inthtonl(0x03);
			in1_send_buf[4] = Utility
					.Int2inthtonl(zsxwSource.PlayerCore.VideoQuality);
			in1_send_buf[5] = Utility.Int2inthtonl(0);
			in1_send_buf[6] = Utility
					.Int2inthtonl(10 * zsxwSource.PlayerCore.FrameRate);
			in1_send_buf[7] = 0;
			in1_send_buf[8] = 0;
			in1_send_buf[9] = 0;
			in1_send_buf[10] = 0;
			in1_send_buf[11] = 0;
			in1_send_buf[12] = 0;
			in1_send_buf[13] = 0;
			in1_send_buf[14] = 0;

			// checksum over the first 15 words
			int tCheckSum = cmsCrcGet(intArrayTobyteArray(in1_send_buf),
					60);
			in1_send_buf[15] = tCheckSum;

			Log.e("tCheckSum",
					"tCheckSum is:" + Integer.toHexString(tCheckSum));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[0])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[1])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[2])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[3])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[4])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[5])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[6])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[7])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[8])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[9])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[10])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[11])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[12])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[13])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[14])));
			outData.write((Utility.IntShort2byteArray(in1_send_buf[15])));

		} catch (IndexOutOfBoundsException e) {

			System.err.println(e.getMessage());
			return dataBuffer;
		} catch (ArrayStoreException e) {

			System.err.println(e.getMessage());
			return dataBuffer;
		} catch (NullPointerException e) {

			System.err.println(e.getMessage());
			return dataBuffer;
		} catch (IOException e) {

			System.err.println(e.getMessage());
			return dataBuffer;
		}
		dataBuffer = bOutStream.toByteArray();
		return dataBuffer;
	}

	/**
	 * Lays each int out least significant byte first, so 0x11223344 becomes 44 33 22 11; an empty
	 * input returns an empty array.
	 */
	public byte[] intArrayTobyteArray(int[] outs) {
		byte[] ins = new byte[outs.length * 4];
		int dstOff = 0;
		if (outs.length == 0 || ins.length == 0)
			return ins;
		if (outs.length * 4 != ins.length)
			return ins;
		for (int i = 0; i < outs.length; i++) {
			dstOff = i * 4;
			ins[0 + dstOff] = (byte) ((outs[i] >> 0) & 0xff);
			ins[1 + dstOff] = (byte) ((outs[i] >> 8) & 0xff);
			ins[2 + dstOff] = (byte) ((outs[i] >> 16) & 0xff);
			ins[3 + dstOff] = (byte) ((outs[i] >> 24) & 0xff);
		}
		return ins;

	}

	/**
	 * The first call on an instance returns 8 bytes: command 13, sub-command 0, size 4 stored low
	 * byte first, then 60 as a little-endian int. Later calls return only the 4-byte header with
	 * size 0.
	 */
	public byte[] DoSendTicket() {
		byte[] dataBuffer = null;
		if (iBlnFirstTicket == true) {
			ZS_cmsTicket_tag tt = new ZS_cmsTicket_tag();
			dataBuffer = new byte[8];
			dataBuffer[0] = (byte) 13;
			dataBuffer[1] = (byte) 0;
			tt.nSize = 4;
			dataBuffer[3] = (byte) (((tt.nSize & 0xffff) >> 8) & 0xff);
			dataBuffer[2] = (byte) (((tt.nSize & 0xffff)) & 0xff);

			dataBuffer[7] = (byte) 0;
			dataBuffer[6] = (byte) 0;
			dataBuffer[5] = (byte) 0;
			dataBuffer[4] = (byte) 60;
			iBlnFirstTicket = false;
		} else {
			ZS_cmsTicketOther_tag tt = new ZS_cmsTicketOther_tag();
			tt.nCommandId = 13;
			tt.nSubCommandId = 0;
			tt.nSize = 0;
			dataBuffer = new byte[4];
			dataBuffer[0] = (byte) tt.nCommandId;
			dataBuffer[1] = (byte) tt.nSubCommandId;
			dataBuffer[2] = (byte) ((tt.nSize & 0xff));
			dataBuffer[3] = (byte) (((tt.nSize & 0xff00) >> 8) & 0xff);
		}
		return dataBuffer;
	}

	/**
	 * Four-byte header: command 0x46, sub-command 0x03, then the zero size stored low byte first.
	 */
	public byte[] GetZSDeviceRequest() {
		ZS_cmsGetDvrSysInfo_tag tt = new ZS_cmsGetDvrSysInfo_tag();
		byte[] dataBuffer;
		dataBuffer = new byte[4];
		tt.nCommandId = 0x46;
		tt.nSubCommandId = 0x03;
		tt.nSize = 0;
		dataBuffer[0] = (byte) tt.nCommandId;
		dataBuffer[1] = (byte) tt.nSubCommandId;

		dataBuffer[2] = (byte) (tt.nSize);
		dataBuffer[3] = (byte) (tt.nSize >> 8);
		return dataBuffer;
	}

	/**
	 * Maps GetWParam to a sub-command (for example, 9 gives 0x01 and 0x00 gives 0x11); other
	 * values leave it unassigned here. Sends channel GetLParam + 1, so index 0 goes out as 1, with
	 * step 1 and a reserve byte after the size.
	 */
	public byte[] Getptzcontrol(byte GetWParam, int GetLParam)
			throws IOException {

		byte curChannel = (byte) (GetLParam + 1);
		byte[] dataBuffer = null;
		ByteArrayOutputStream bOutStream = null;
		DataOutputStream outData = null;
		try {
			bOutStream = new ByteArrayOutputStream();
			outData = new DataOutputStream(bOutStream);
			ZS_cmsPTZ_tag tt = new ZS_cmsPTZ_tag();
			tt.nCommandId = 0x47;
			if (GetWParam == 9)
				tt.nSubCommandId = 0x01;
			else if (GetWParam == 10)
				tt.nSubCommandId = 0x02;
			else if (GetWParam == 11)
				tt.nSubCommandId = 0x03;
			else if (GetWParam == 12)
				tt.nSubCommandId = 0x04;
			else if (GetWParam == 6)
				tt.nSubCommandId = 0x07;
			else if (GetWParam == 5)
				tt.nSubCommandId = 0x08;
			else if (GetWParam == 7)
				tt.nSubCommandId = 0x05;
			else if (GetWParam == 8)
				tt.nSubCommandId = 0x06;
			else if (GetWParam == 0x0D)
				tt.nSubCommandId = 0x09;
			else if (GetWParam == 0x0E)
				tt.nSubCommandId = 0x0A;
			else if (GetWParam == 0x00)
				tt.nSubCommandId = 0x11;

			tt.nSize = 3;
			tt.nChannel = (byte) curChannel;
			tt.nPTZStep = (byte) 0x01;
			tt.reserve = (byte) 0x00;
			outData.write(tt.nCommandId);
			outData.write(tt.nSubCommandId);
			outData.write(Utility.IntShort2byteArray(tt.nSize));
			outData.write(tt.nChannel);
			outData.write(tt.nPTZStep);
			outData.write(tt.reserve);
		} catch (IndexOutOfBoundsException e) {

			System.err.println(e.getMessage());
			return dataBuffer;
		} catch (ArrayStoreException e) {

			System.err.println(e.getMessage());
			return dataBuffer;
		} catch (NullPointerException e) {

			System.err.println(e.getMessage());
			return dataBuffer;
		}
		dataBuffer = bOutStream.toByteArray();

		return dataBuffer;
	}

	public byte[] do_channel_requestlogin(int LoginPassword) throws IOException{
		return null;
		
	}

	/**
	 * Eight bytes: command 0x45, sub-command 0x01, size 4 stored low byte first, then the four
	 * bytes Utility.htonl returns for the password.
	 */
	public byte[] getLoginRequest(int LoginPassword)
	{
		ZS_cmsLogin_tag   tt = new ZS_cmsLogin_tag();
		byte[]dwFlag=null;
		byte[] dataBuffer;
		tt.nCommandId=0x45;
		tt.nSubCommandId=0x01;
		tt.nSize=0x04;
		tt.nPwd=LoginPassword;
		dataBuffer = new byte[8];
		dataBuffer[0]=(byte)tt.nCommandId;
		dataBuffer[1]=(byte)tt.nSubCommandId;
		dataBuffer[3] = (byte)(((tt.nSize & 0xffff) >> 8) & 0xff);
		dataBuffer[2] = (byte)(((tt.nSize & 0xffff) ) & 0xff);
		
		dwFlag= Utility.htonl(tt.nPwd);
		for(int i=4;i<8;i++)
		{
			dataBuffer[i]=dwFlag[i-4];
		}
		return dataBuffer;
		
	}

	/**
	 * Writes the static field, so the latest call applies to every instance; it must run before
	 * cmsDemuxDataWrite or GetSeeVideo.
	 */
	public void SetParam(com.Player.Source.ZsxwSource PlayerSource) {
		zsxwSource = PlayerSource;
	}
	boolean loginFlag;
	boolean CamFlag;
	boolean isExit;
	Thread thread = null;
	/**
	 * Chooses the longer first message in DoSendTicket; it starts true for each instance and is
	 * cleared after that first use.
	 */
	private boolean iBlnFirstTicket = true;
}
