package com.Player.Source;

/**
 * Bounded queue of media frames. The built version only creates it (PlayerCore.mPacketPPTaudio);
 * nothing queues frames in it.
 */
public class MEPacketQueue {

	private final int capacity;

	public MEPacketQueue(int capacity) {
		this.capacity = capacity;
	}
}
