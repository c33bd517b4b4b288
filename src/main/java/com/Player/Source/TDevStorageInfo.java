package com.Player.Source;

/**
 * A device's storage (disks), sizes in MB.
 */
public class TDevStorageInfo {
	public int iDiskNum;
	public int iTotalSize;
	public int iFreeSize;
}
