package com.Player.Source;

/**
 * Codec settings of a device's main stream.
 */
public class TDevCodec {
	public int iVideoMain_Resolution;	// PlayerClient.NPC_D_MON_VEDIO_RESOLUTION_*
	public int iVideoMain_FrameRate;
}
