package com.Player.Source;

/**
 * A file order from the server in save mode: read or write a local file.
 */
public class TFileOpOrder {
	public int iOrderId;		// 0 read, 1 write
	public int iRequId;			// request id, sent back with the answer
	public String sFileName;	// file name in the save mode folder
	public int iFileDataLen;	// length of the data to write, <= 0 deletes the file
}
