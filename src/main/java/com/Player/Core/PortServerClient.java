/*
 * Holds one port-server handle and passes it to the static NewAllStreamParser port calls. Creating
 * replaces any existing server after destroying it. Adding, deleting and checking ports only reach
 * the library while the handle is nonzero, and each returns 0 otherwise. Destroying resets the
 * handle to 0.
 */
package com.Player.Core;

import com.stream.NewAllStreamParser;

public class PortServerClient
{
    int jiPortSrvHandle = 0;
    public PortServerClient ()  
    {
        
    }

    public int DNPCreatePortServer(String jsServerAddr, int jsServerPort, String jsAuthId, String jsAuthPwd)
    {
    	// Without this, a second create would overwrite the handle and leave the earlier server
    	// running.
    	if (jiPortSrvHandle != 0)
    	{
    		NewAllStreamParser.DNPDestroyPortServer(jiPortSrvHandle);
    	}
    	jiPortSrvHandle =  NewAllStreamParser.DNPCreatePortServer(jsServerAddr, jsServerPort, jsAuthId, jsAuthPwd);
               
        // The new handle is stored even when it is 0, and the later calls then do nothing.
        return jiPortSrvHandle;
    } 

    public int DNPDestroyPortServer()
    {
    	System.out.println("jiPortSrvHandle is " + jiPortSrvHandle);
        if (jiPortSrvHandle != 0)
        {
        	int jiRet = NewAllStreamParser.DNPDestroyPortServer(jiPortSrvHandle);
        	jiPortSrvHandle = 0;
        	return jiRet;
        }
        // Also returns 0 when nothing was open, so 0 cannot tell "no server" apart from a library
        // result of 0.
        return 0;
    }

    public int DNPAddPort(String jsUmid)
    {
    	if (jiPortSrvHandle != 0)
        {
        	return NewAllStreamParser.DNPAddPort(jiPortSrvHandle,jsUmid);
        }
        return 0;
    }
    
    public int DNPAddPortByChNo(String jsUmid, int chNo)
    {
    	if (jiPortSrvHandle != 0)
        {
        	return NewAllStreamParser.DNPAddPortByChNo(jiPortSrvHandle, jsUmid, chNo);
        }
        return 0;
    }
    
    /**
     * Port numbers of 0 or below are ignored and give 0, as does a missing server.
     */
    public int DNPDelPort(int jiPort)
    {
    	if (jiPort > 0)
    	{    
	    	if (jiPortSrvHandle != 0)
	        {
	        	return NewAllStreamParser.DNPDelPort(jiPortSrvHandle,jiPort);
	        }
    	}
        return 0;
    }

    public int DNPCheckSrvConnState()
    {
    	if (jiPortSrvHandle != 0)
        {
        	return NewAllStreamParser.DNPCheckSrvConnState(jiPortSrvHandle);
        }
    	return 0;
           
    }
}
