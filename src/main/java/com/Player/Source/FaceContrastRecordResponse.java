package com.Player.Source;

/**
 * 
 * File Name: FaceContrastRecordResponse.java
 * Functional Description: Historical retrieval return information
 */
public class FaceContrastRecordResponse
{
	public int o_iTotalCount;//The result of the search results total
	public int o_iCount;// Effective data
	/**
	 * Stays null until assigned, so check before iterating.
	 */
	public FaceContrastRecord[] faceContrastRecords;
}
