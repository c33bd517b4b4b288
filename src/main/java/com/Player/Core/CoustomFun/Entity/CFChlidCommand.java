package com.Player.Core.CoustomFun.Entity;

/**
 * Value carrying a Child code (CFOpCodeDef.STORAGE_* / DEVICE_*).
 */
public class CFChlidCommand
{
	public int Child;
}
