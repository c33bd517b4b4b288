package com.Player.Source;

/**
 * Date and time as the stream parsers take it (an MP4 seek uses only hour, minute and second).
 */
public class Date_Time {
	public short year;
	public byte month;
	public byte day;
	public byte hour;
	public byte minute;
	public byte second;
	public short minsecond;	// milliseconds
}
