package com.Player.Source;

/**
 * A system message of the server.
 */
public class TSystemMsg {
	public int dwMsgId;
	public String sMsgText;
}
