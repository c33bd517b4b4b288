package com.Player.web.websocket;

/**
 * Client of the web protocol; holds what the parser asks of it.
 */
public class ClientCore
{
	/* true when the app serves KeDa devices, whose 18-character ids the parser shifts (kedaOffset) */
	public static boolean isKeDaDev = false;
}
