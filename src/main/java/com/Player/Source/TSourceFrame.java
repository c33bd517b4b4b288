package com.Player.Source;

/**
 * One media frame (video or audio). The parser fills it by field name; the sources copy the
 * frame bytes into iData, and the decoder may rewrite EncodeType and Framekind.
 */
public class TSourceFrame {
	public byte[] iData;		// frame bytes (iLen of them are valid)
	public int iLen;			// frame length in bytes, 0 = no frame
	public int EncodeType;		// codec: video 0,1,4 / 2,3 MJPEG; audio 11 G.711A, 12 AMR-NB, 13 AMR-WB, 15 ADPCM, 16 junjia ADPCM
	public int Framekind;		// 1 = key frame
	public int iPTS;			// time stamp (ms)
	public int dwPlayPos;		// playback position (ms)
	public int iFrameFlag;		// 1 = last frame
	public int nParam1;			// device version number
	public int nParam2;			// power left
}
