package com.Player.Source;

/**
 * The record plan of a channel.
 */
public class TDevRecordPlanEx {
	public int iChNo;
	public int iEnable;
	public int iRecordType;
}
