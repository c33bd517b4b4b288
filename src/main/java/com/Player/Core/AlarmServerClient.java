/*
 * Keeps one shared alarm-server session behind a lazily created instance. startAlarmServer ends
 * any current session, opens a new one and stores its handle. getAlarmServerMsg and
 * queryAlarmServerState read through that handle, and stopAlarmServer closes it and drops the
 * parser. The session methods are synchronized on the instance, so start, poll and stop do not
 * interleave.
 */
package com.Player.Core;

import com.Player.Source.TAlarmPushInfor;
import com.stream.NewAllStreamParser;

public class AlarmServerClient
{
	public static AlarmServerClient alarmServerClient = null;
	
	public static AlarmServerClient getInstanse()
	{
		if(alarmServerClient == null)
		{
			alarmServerClient = new AlarmServerClient();
		}
		return alarmServerClient;
	}
	
	NewAllStreamParser newAllStreamParser = new NewAllStreamParser();
	public int handle = 0;
	public synchronized boolean startAlarmServer(String ServerAddr, int serverPort,String userName, int ClientType, String ClientId, String ClientOwner, String ClientLanguage, String ClientCustomFlag)
	{
		stopAlarmServer();
		// stopAlarmServer has just nulled the parser, so a new one is always built here.
		if(newAllStreamParser == null)
			newAllStreamParser = new NewAllStreamParser();
		handle = newAllStreamParser.startAlarmServer(ServerAddr, serverPort, userName, ClientType, ClientId , ClientOwner, ClientLanguage, ClientCustomFlag);
		// A zero handle means the server did not start, and getAlarmServerMsg then returns null
		// while queryAlarmServerState returns -1.
		if(handle != 0)
			return true;
		return false;
	}
	
	public synchronized TAlarmPushInfor getAlarmServerMsg()
	{
		if(handle == 0 || newAllStreamParser == null)
			return null;
		return newAllStreamParser.getAlarmServerMsg(handle);
	}
	
	public synchronized int queryAlarmServerState()
	{
		if(handle == 0 || newAllStreamParser == null)
			return -1;
		return newAllStreamParser.queryAlarmServerState(handle);
	}
	
	public synchronized void stopAlarmServer()
	{
		if(handle != 0 && newAllStreamParser !=null)
			newAllStreamParser.stopAlarmServer(handle);
		// The parser is dropped even when no handle was open.
		newAllStreamParser = null;
		handle = 0;
	}

}
