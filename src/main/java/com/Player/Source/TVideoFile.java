/*
 * Holds the metadata of one recorded file: name, size, type, channel, start and end times split
 * into separate year-to-second parts, two generic integer parameters, creation mode and alarm
 * event. Callers read and write the public fields directly, and toString prints every field in
 * declaration order.
 */
package com.Player.Source;

import java.io.Serializable;

public class TVideoFile implements Serializable
{
	private static final long serialVersionUID = -7729534597385919994L;

	public String FileName;
	public int nFileSize;
	public short nFileType;
	public short Channel;
	public short syear;
	public short smonth;
	/**
	 * The day-to-second parts are signed bytes, so each holds -128 to 127, which is enough for
	 * days 1-31 and hours, minutes and seconds up to 59.
	 */
	public byte sday;
	public byte shour;
	public byte sminute;
	public byte ssecond;
	public short eyear;
	public short emonth;
	public byte eday;
	public byte ehour;
	public byte eminute; 
	public byte esecond;

	public int nParam1;
	public int nParam2;

	public int iCreateMode;		
	public int iAlarmEvent;		

	/**
	 * Starts empty rather than null, so toString prints nothing instead of "null" until a value is
	 * set.
	 */
	public String sFileTypeString="";

	@Override
	public String toString() {
		return "TVideoFile [FileName=" + FileName + ", nFileSize=" + nFileSize
				+ ", nFileType=" + nFileType + ", Channel=" + Channel
				+ ", syear=" + syear + ", smonth=" + smonth + ", sday=" + sday
				+ ", shour=" + shour + ", sminute=" + sminute + ", ssecond="
				+ ssecond + ", eyear=" + eyear + ", emonth=" + emonth + ", eday="
				+ eday + ", ehour=" + ehour + ", eminute=" + eminute
				+ ", esecond=" + esecond + ", nParam1=" + nParam1 + ", nParam2="
				+ nParam2 + ", iCreateMode=" + iCreateMode + ", iAlarmEvent="
				+ iAlarmEvent + ", sFileTypeString=" + sFileTypeString + "]";
	}



}
