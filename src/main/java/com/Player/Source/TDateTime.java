package com.Player.Source;

/**
 * Date and time, one int per part.
 */
public class TDateTime {
	public int iYear;
	public int iMonth;
	public int iDay;
	public int iHour;
	public int iMinute;
	public int iSecond;
}
