package com.Player.Core.CoustomFun.Entity;

/**
 * Value of CHECK_UPDATE.
 */
public class CFLastVersion
{
	public String nsv;		// version the app already knows
}
