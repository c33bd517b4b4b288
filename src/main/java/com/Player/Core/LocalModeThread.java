/*
 * Runs a background loop that serves file orders handed out by the parser while
 * NewAllStreamParser.saveModeisRun is true. Each pass polls Client_SFIGetOpFileOrder, which fills
 * a TFileOpOrder and returns the data bytes. Order 0 reads a file and replies with its bytes;
 * order 1 writes the bytes, or deletes the file when the data length is not positive. Replies go
 * back through Client_SFIReturnReadFileResp or Client_SFIReturnWriteFileResp with a status code.
 * All paths are resolved inside NewAllStreamParser.sSaveModeDirName by resolveInDir, and the
 * static isRun flag shows whether an order is being handled.
 */
package com.Player.Core;

import android.util.Log;

import com.Player.Source.TFileOpOrder;
import com.stream.NewAllStreamParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LocalModeThread extends Thread {
	
	/**
	 * Static, so it is shared by all instances; true while a pass is handling an order and false
	 * while waiting or after the loop ends.
	 */
	static public boolean isRun = false ; 
	
	NewAllStreamParser	 	  pStreamParser; 
	
	public NewAllStreamParser getpStreamParser() {
		return pStreamParser;
	}
	public LocalModeThread(NewAllStreamParser tpStreamParser)
	{
		pStreamParser = tpStreamParser;
	}
	public LocalModeThread()
	{
		pStreamParser =new NewAllStreamParser();
	}
	public void setpStreamParser(NewAllStreamParser tpStreamParser) {
		pStreamParser = tpStreamParser;
	}
	public void run() { 
		thread_proc();
	}
	
	
	/**
	 * Returns null when the canonical target lies outside dir or canonicalizing throws. For
	 * example, "../x" resolves above dir and is rejected. The trailing separator stops a sibling
	 * such as dir + "2" from matching the base prefix.
	 */
	private static File resolveInDir(String dir, String fileName)
	{
		try {
			String basePath = new File(dir + "/").getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath += File.separator;
			}
			File target = new File(dir + "/" + fileName);
			if (!target.getCanonicalPath().startsWith(basePath)) {
				return null;
			}
			return target;
		} catch (IOException e) {
			return null;
		}
	}
	
	/**
	 * Returns null when the file is missing, lies outside dir, or cannot be opened, because the
	 * exception is caught and the stream stays null.
	 */
	InputStream isFileExsitToInStream(String dir, String fileName)
	{
		InputStream infilestream = null;		
		File Configfile;
		try {
			Configfile = resolveInDir(dir, fileName);
			if(Configfile == null || !Configfile.exists())
			{
				return null;
			}
			infilestream = new FileInputStream(Configfile);	
		} catch (IOException e) {
			e.printStackTrace();
		}		
		return infilestream;	
	}	
	
	/**
	 * Creates the directory (one level, via mkdir) and the file if needed; opening the stream
	 * without append truncates existing content, so a write replaces the whole file.
	 */
	FileOutputStream isFileExsitToOutStream(String dir, String fileName)
	{
		
		FileOutputStream outFileStream = null;		
		File Configfile;
		try {
			Configfile = resolveInDir(dir, fileName);
			if(Configfile == null)
			{
				return null;
			}
			File fileDir = new File(dir);
			if(!fileDir.exists())
			{
				fileDir.mkdir();
			}			
			if(!Configfile.exists())
			{
				Configfile.createNewFile();
			}
			outFileStream = new FileOutputStream(Configfile);	
		} catch (IOException e) {		
			
		}		
		return outFileStream;		
	}
	
	
	/**
	 * Returns silently when the path falls outside dir, the directory is missing, or the file does
	 * not exist.
	 */
	void DeleteDevListFile(String dir, String fileName)
	{				
		File Configfile;
			Configfile = resolveInDir(dir, fileName);
			if(Configfile == null)
			{
				return ;
			}
			File fileDir = new File(dir);
			if(!fileDir.exists())
			{
				return ;
			}			
			if(!Configfile.exists())
			{
				return ;
			}		
			Configfile.delete();
	}
	
	
	/**
	 * Returns 0 in the same cases, so a missing file and an empty one give the same result.
	 */
	long GetFileSize(String dir, String fileName)
	{				
		File Configfile;
		Configfile = resolveInDir(dir, fileName);
		if(Configfile == null)
		{
			return 0;
		}
		File fileDir = new File(dir);
		if(!fileDir.exists())
		{
			return 0;
		}			
		if(!Configfile.exists())
		{
			return 0;
		}		
		return Configfile.length();
	}	
	

	void thread_proc() {
		InputStream infilestream = null;		
		OutputStream outFileStream = null;
	
		// The loop ends only when saveModeisRun is cleared; it is not changed here.
		while(	NewAllStreamParser.saveModeisRun ){
			isRun = true;
			
			TFileOpOrder  tFileOpOrder = new TFileOpOrder();
				

			byte	bFileDataArray[] = pStreamParser.Client_SFIGetOpFileOrder(tFileOpOrder,100); 
			// A null array means no order arrived in this poll, so the flag drops and the loop
			// polls again.
			if(bFileDataArray == null){
				isRun = false;
				continue;
			}
			if(tFileOpOrder.iOrderId == 0){
				infilestream = isFileExsitToInStream(NewAllStreamParser.sSaveModeDirName, tFileOpOrder.sFileName);		
				if(infilestream == null)
				{
					// Status 2, sent with an empty 200-byte buffer, reports a file that is missing
					// or could not be opened or read.
					byte bReadBuf[] = new byte[200];
					pStreamParser.Client_SFIReturnReadFileResp(2, tFileOpOrder.iRequId,tFileOpOrder.sFileName, bReadBuf, bReadBuf.length);
				}else{
					
					try {
						// The buffer is sized from available() and filled by one read; status 0
						// replies with those bytes.
						byte bReadBuf[] =  new byte[infilestream.available()];
						infilestream.read(bReadBuf);	
						pStreamParser.Client_SFIReturnReadFileResp(0, tFileOpOrder.iRequId,tFileOpOrder.sFileName, bReadBuf, bReadBuf.length);
					} catch (IOException e) {
						e.printStackTrace();
						byte bReadBuf[] = new byte[200];
						pStreamParser.Client_SFIReturnReadFileResp(2, tFileOpOrder.iRequId,tFileOpOrder.sFileName, bReadBuf, bReadBuf.length);
					} finally {
						try { infilestream.close(); } catch (IOException e) { e.printStackTrace(); }
					}
				}
				Log.i("LocalModeThread", "Read....sFileName:"+tFileOpOrder.sFileName);
			}
			else if(tFileOpOrder.iOrderId == 1)
			{
				// A positive data length means write; otherwise the order is a delete, which
				// replies with status 0 whether or not a file existed.
				if(tFileOpOrder.iFileDataLen > 0){
					outFileStream = isFileExsitToOutStream(NewAllStreamParser.sSaveModeDirName,tFileOpOrder.sFileName);
					if(outFileStream == null){
				
						// Status 1 reports that the target could not be opened or written.
						pStreamParser.Client_SFIReturnWriteFileResp(1, tFileOpOrder.iRequId,tFileOpOrder.sFileName);
					}else{
						try {
							// The entire returned array is written and replaces the previous
							// contents, because the stream was opened without append.
							outFileStream.write(bFileDataArray);
							pStreamParser.Client_SFIReturnWriteFileResp(0, tFileOpOrder.iRequId,tFileOpOrder.sFileName);
						} catch (IOException e) {
							e.printStackTrace();
							pStreamParser.Client_SFIReturnWriteFileResp(1, tFileOpOrder.iRequId,tFileOpOrder.sFileName);
						} finally {
							try { outFileStream.close(); } catch (IOException e) { e.printStackTrace(); }
						}
					}	
					Log.i("LocalModeThread", "Write....sFileName:"+tFileOpOrder.sFileName);
				}else{
					DeleteDevListFile(NewAllStreamParser.sSaveModeDirName, tFileOpOrder.sFileName);	
					pStreamParser.Client_SFIReturnWriteFileResp(0, tFileOpOrder.iRequId,tFileOpOrder.sFileName);
				}
				
			}	
			
			// Cleared after each handled order, so isRun is true only while an order is in
			// progress.
			isRun = false;
		}
		isRun = false;
	}
}
