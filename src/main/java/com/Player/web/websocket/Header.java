package com.Player.web.websocket;

import java.io.Serializable;

/**
 * Header "h" of every request and response of the web protocol.
 */
public class Header implements Serializable
{
	private static final long serialVersionUID = 1L;
	public String a;	//action: name of the request
	public int e;		//error code of a response, 0 = success
	public String s;	//session id
	public int v;		//protocol version
}
