/*
 * Tracks a frame count and start and end times, deriving a whole frame rate never below 1.
 */
package com.Player.Source;

public class Mp4RecordInfo 
{
	public int framesTotal = 0;
	public long startTime = 0;
	public long endTime = 0;
	
	public int frameRate() {
		int frameRate = (endTime == startTime) ? 0 : (int)(framesTotal / ((endTime - startTime)/1000.0));
		if (frameRate == 0) {
			frameRate = 1;
		}
		return frameRate;
	}
}
