/*
 * Runs a worker loop that services file orders fetched from the stream parser while
 * NewAllStreamParser.saveModeisRun is true. Each order reads, writes or deletes a file inside
 * NewAllStreamParser.sSaveModeDirName and sends its result back through the same parser. Each
 * fetch fills the shared tFileOpOrder, whose iOrderId picks read (0) or write (1), and a write
 * order with no data length deletes the file instead. The file helpers resolve names through
 * fileInDir, so a name that leads outside the directory is treated as missing. saveModeisRun must
 * already be true when start() is called, or the loop ends at once.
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

public class LocalModeThread extends Thread
{
	public NewAllStreamParser getpStreamParser() {
		return pStreamParser;
	}

	public LocalModeThread(NewAllStreamParser tmpStreamParser)
	{
		pStreamParser = tmpStreamParser;
	}
	
	public LocalModeThread()
	{
		pStreamParser = new NewAllStreamParser();
	}
	
	public void setpStreamParser(NewAllStreamParser pStreamParser) {
		this.pStreamParser = pStreamParser;
	}
	
	public void run()
	{
		thread_proc();
	}
	
	/**
	 * Returns the file for sFileName under sDir, or null when its canonical path does not start
	 * with the canonical directory path plus a separator, or when canonicalising throws; e.g. with
	 * sDir "/d/s", "a.bin" resolves to /d/s/a.bin and is kept, while "../x" resolves to /d/x and
	 * gives null.
	 */
	private static File fileInDir(String sDir, String sFileName) {
		try {
			String basePath = new File(sDir + '/').getCanonicalFile().getPath();
			// The trailing separator stops a sibling such as /d/s2 from matching the prefix /d/s.
			if (!basePath.endsWith(File.separator))
				basePath += File.separator;
			File file = new File(sDir + '/' + sFileName);
			if (!file.getCanonicalFile().getPath().startsWith(basePath))
				return null;
			return file;
		} catch (IOException localIOException) {
			return null;
		}
	}

	/**
	 * Returns null when the name is rejected, the file is absent or opening fails; the loop then
	 * sends a read failure.
	 */
	InputStream isFileExsitToInStream(String sDir, String sFileName) {
		InputStream infilestream = null;
		File Configfile = null;
		try {
			Configfile = fileInDir(sDir, sFileName);
			if (Configfile == null || !Configfile.exists())
				return null;
			infilestream = new FileInputStream(Configfile);
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		}
		return infilestream;
	}

	/**
	 * Creates one missing directory level with mkdir and an empty file if needed, then opens the
	 * file for writing, which truncates it; any IOException leaves null.
	 */
	FileOutputStream isFileExsitToOutStream(String sDir, String sFileName) {
		FileOutputStream outFileStream = null;
		File Configfile = null;
		try {
			Configfile = fileInDir(sDir, sFileName);
			if (Configfile == null)
				return null;
			File fileDir = new File(sDir);
			if (!fileDir.exists())
				fileDir.mkdir();
			if (!Configfile.exists())
				Configfile.createNewFile();
			outFileStream = new FileOutputStream(Configfile);

		} catch (IOException localIOException) {
		}
		return outFileStream;
	}

	/**
	 * Does nothing when the directory or the file is missing or the name is rejected.
	 */
	void DeleteDevListFile(String sDir, String sFileName) {
		File Configfile = fileInDir(sDir, sFileName);

		File fileDir = new File(sDir);
		if (!fileDir.exists())
			return;
		if (Configfile == null || !Configfile.exists())
			return;

		Configfile.delete();
	}

	/**
	 * Gives 0 for a missing directory, missing file or rejected name, so these cannot be told
	 * apart from an empty file.
	 */
	long GetFileSize(String sDir, String sFileName) {
		File Configfile = fileInDir(sDir, sFileName);
		File fileDir = new File(sDir);
		if (!fileDir.exists())
			return 0L;
		if (Configfile == null || !Configfile.exists()) {
			return 0L;
		}
		return Configfile.length();
	}
	
	void thread_proc()
	{
			InputStream infilestream = null;
			OutputStream outFileStream = null;
			isRun = true;
			//SaveMode模式下的读写模拟处理
			while (NewAllStreamParser.saveModeisRun)
			{
			try
			{
				byte[] bReturnRecFileData = null;
				// Passes 100 along with the order object to be filled; the returned bytes are what
				// a write order stores, and null means no order yet, so the loop polls again.
				bReturnRecFileData = pStreamParser.Client_SFIGetOpFileOrder(tFileOpOrder,100);
				if(bReturnRecFileData==null)
					continue;
				if(tFileOpOrder.iOrderId == 0)//读取
				{
					infilestream = isFileExsitToInStream(NewAllStreamParser.sSaveModeDirName,tFileOpOrder.sFileName);
					if(infilestream==null)
					{
						// A failed read still replies with status 2 and a 200-byte buffer of
						// zeros.
						byte[] bReadBuf = new byte[200];
						pStreamParser.Client_SFIReturnReadFileResp(2,tFileOpOrder.iRequId,tFileOpOrder.sFileName,bReadBuf,bReadBuf.length);
					}
					else
					{
						try {
							// The buffer is sized by available() and filled by one read call
							// before status 0 is sent.
							byte[] bReadBuf = new byte[infilestream.available()];
							infilestream.read(bReadBuf);
							pStreamParser.Client_SFIReturnReadFileResp(0,tFileOpOrder.iRequId,tFileOpOrder.sFileName,bReadBuf,bReadBuf.length);
						} catch (IOException e) {
							e.printStackTrace();
							byte[] bReadBuf = new byte[200];
							pStreamParser.Client_SFIReturnReadFileResp(2,tFileOpOrder.iRequId,tFileOpOrder.sFileName,bReadBuf,bReadBuf.length);
						} finally {
							infilestream.close();
						}
					}
					
					Log.i("LocalModeThread", "Read....sFileName:"+tFileOpOrder.sFileName);
				}
				else if(tFileOpOrder.iOrderId == 1)//写入
				{
					// A positive iFileDataLen means write; zero or less deletes the file, and the
					// delete always reports status 0 whether or not anything was removed.
					if(tFileOpOrder.iFileDataLen > 0)
					{
						outFileStream = isFileExsitToOutStream(NewAllStreamParser.sSaveModeDirName,tFileOpOrder.sFileName);
						if(outFileStream == null)//文件打不开，或被占用
						{
							// Status 1 is sent both when the file cannot be opened and when the
							// write throws.
							pStreamParser.Client_SFIReturnWriteFileResp(1,tFileOpOrder.iRequId,tFileOpOrder.sFileName);
						}
						else//写入数据
						{
							try {
								outFileStream.write(bReturnRecFileData);
								pStreamParser.Client_SFIReturnWriteFileResp(0,tFileOpOrder.iRequId,tFileOpOrder.sFileName);
							} catch (IOException e) {
								e.printStackTrace();
								pStreamParser.Client_SFIReturnWriteFileResp(1,tFileOpOrder.iRequId,tFileOpOrder.sFileName);
							} finally {
								outFileStream.close();
							}
						}
						Log.i("LocalModeThread", "Write....sFileName:"+tFileOpOrder.sFileName);
					}
					else//删除文件
					{
						DeleteDevListFile(NewAllStreamParser.sSaveModeDirName,tFileOpOrder.sFileName);
						pStreamParser.Client_SFIReturnWriteFileResp(0,tFileOpOrder.iRequId,tFileOpOrder.sFileName);
					}
				}
			}
			catch (FileNotFoundException localFileNotFoundException)
			{
				localFileNotFoundException.printStackTrace();
			}
			catch (IOException localIOException)
			{
				localIOException.printStackTrace();
			}
			}
			// Cleared when the loop exits. An IOException ends only the current order.
			isRun = false;
	}
	
	/**
	 * Set by a constructor or the setter; every order fetch and reply goes through it.
	 */
	NewAllStreamParser pStreamParser;
	/**
	 * Reused for every order, so it only ever holds the order being handled.
	 */
	TFileOpOrder tFileOpOrder = new TFileOpOrder();
	/**
	 * Static, so it is shared by every instance of this thread class.
	 */
	public static boolean isRun = false;
}
