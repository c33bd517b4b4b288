package com.Player.Core.Utils;

/**
 * All four methods are abstract, so every implementer must handle each upload event.
 */
public interface UploadFileListener 
{
	
	/**
	 * upload Start
	 */
	public void uploadStart();
	
	/**
	 * upload finish 
	 */
	public void uploadFinish(String i_sFileId);
	
	/**
	 * upload progress
	 */
	public void uploadProgress(int i_iProgress);
	
	/**
	* upload failed
	*/
	public void uploadError(String i_sErrorInfo);
}
