package com.Player.Source;

/**
 * The OSD widget of a channel: time and title shown on the picture.
 */
public class TVideoAttribute {
	public int iShowTime;
	public String sTitle;
}
