package com.Player.Source;

/**
 * One entry of a robot cleaner's clean plan.
 */
public class TDCleanPlanInfo {
	public int iWeekDay;
	public int iHour;
	public int iMinute;
}
