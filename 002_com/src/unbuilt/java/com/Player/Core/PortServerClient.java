/*
 * Keeps at most one native port server handle and passes it to NewAllStreamParser's static port
 * calls. Creating the server stores the handle that the add, delete and state calls need. Each of
 * those calls returns 0 without calling native code while no handle is held.
 */
package com.Player.Core;

import com.stream.NewAllStreamParser;

public class PortServerClient {
	/**
	 * Native handle of the current port server; 0 means none is held.
	 */
	int jiPortSrvHandle = 0;
	
	public int DNPCreatePortServer(String jsServerAddr, int jsServerPort, String jsAuthId, String jsAuthPwd)
	{
		// A second create first destroys the held server, so one instance never owns two handles.
		if (jiPortSrvHandle != 0) {
			NewAllStreamParser.DNPDestroyPortServer(jiPortSrvHandle);
			jiPortSrvHandle = 0;
		}
		jiPortSrvHandle = NewAllStreamParser.DNPCreatePortServer(jsServerAddr, jsServerPort, jsAuthId, jsAuthPwd);
		return jiPortSrvHandle;
	}
	
	public int DNPDestroyPortServer()
	{
		System.out.println("jiPortSrvHandle is " + jiPortSrvHandle);
		// Returns 0 when nothing is held; otherwise it returns the native result, and the handle
		// is cleared.
		if (jiPortSrvHandle != 0) {
			int ret = NewAllStreamParser.DNPDestroyPortServer(jiPortSrvHandle);
			jiPortSrvHandle = 0;
			return ret;
		}
		else
		{
			return 0;
		}
	}
	
	public int  DNPAddPort(String jsUmid)
	{
		if (jiPortSrvHandle != 0) {
			return NewAllStreamParser.DNPAddPort(jiPortSrvHandle,jsUmid);
		}
		else
		{
			return 0;
		}
	}
	
	public int  DNPAddPortByChNo(String jsUmid, int chNo)
	{
		if (jiPortSrvHandle != 0) {
			return NewAllStreamParser.DNPAddPortByChNo(jiPortSrvHandle,jsUmid,chNo);
		}
		else
		{
			return 0;
		}
	}
	
	public int DNPDelPort(int jiPort)
	{
		// Port numbers of 0 or below are not passed on.
		if (jiPort > 0 && jiPortSrvHandle != 0) {
			return NewAllStreamParser.DNPDelPort(jiPortSrvHandle, jiPort);
		}
		else
		{
			return 0;
		}
	}
	
	public int DNPCheckSrvConnState()
	{
		if (jiPortSrvHandle != 0) {
			return NewAllStreamParser.DNPCheckSrvConnState(jiPortSrvHandle);
		}
		else
		{
			return 0;
		}
	}

}
