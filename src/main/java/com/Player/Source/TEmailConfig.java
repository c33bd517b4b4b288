package com.Player.Source;

/**
 * Where a device mails its alarms.
 */
public class TEmailConfig {
	public String sSmtpServer;
	public int iSmtpPort;
	public String sSender;
	public String sReceiver;
}
