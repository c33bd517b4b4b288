package com.Player.Source;

/**
 * 
 * Historical Comparison Retrieval Request Information
 */
public class FaceContrastRecordRequest
{
	public String i_sStartTime;// Start time, local time
	public String i_sEndTime; // End time, queried the end time of local time
	public String i_sLibName; // Library name, you can search the library name by vague
	public String i_sLibNum; // Library ID (fixed user's only) (user ID)
	/**
	 * Holds an int mode code despite the s prefix, with the same values as
	 * FaceContrastRecord.sLibMode.
	 */
	public int i_sLibMode; // Library compare type (1 static 2 dynamic 3 alarm)
	public int i_iPage; // Page number, current page
	public int i_iPageCount; // page displayed
	public int i_iQueryOrPaged; // Query next page after 0,1 Paged
}
