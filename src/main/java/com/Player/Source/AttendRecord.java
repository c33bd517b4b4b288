/*
 * Holds one person's attendance result: on-duty and off-duty status, each with week, hour, minute
 * and second, plus the library offset, counts of normal, late, early and absent days, and display
 * totals.
 */
package com.Player.Source;

public class AttendRecord 
{
	public String sLibName;				// Name
	public String sLibNum;				// Employee ID
	
	public int tOnDutyStat;				// Attendance status
	public int tOnDutyTimeWeek;			// Week
	public int tOnDutyTimeHour;			// Hour
	/**
	 * Minute and second finish the on-duty time; the off-duty group below keeps the same four-part
	 * layout.
	 */
	public int tOnDutyTimeMin;
	public int tOnDutyTimeSecond;
	
	public int tOffDutyStat;			// Leaving status
	public int tOffDutyTimeWeek;	
	public int tOffDutyTimeHour;
	public int tOffDutyTimeMin;
	public int tOffDutyTimeSecond;
	
	public int iLibIndex;				// Library offset
	
	// Statistical
	public int iNormalNum;				// Statistical regular days
	public int iLateNum;				// Statistics late days
	public int iEarlyNum;				// Statistical early days
	public int iAbsentNum;				// Statistical absence days
	
	//Help
	public String sCheckOnDate;
	// used to display attendance
	public int iShouldTimes;
	public int iActualTimes;
	
	@Override
	public String toString() {
		// Lists every field except sCheckOnDate, iShouldTimes and iActualTimes, so those three
		// never appear in this text.
		return "AttendRecord [sLibName=" + sLibName + ", sLibNum=" + sLibNum
				+ ", tOnDutyStat=" + tOnDutyStat + ", tOffDutyStat="
				+ tOffDutyStat + ", iNormalNum=" + iNormalNum + ", iLateNum="
				+ iLateNum + ", iEarlyNum=" + iEarlyNum + ", iAbsentNum="
				+ iAbsentNum + ", iLibIndex=" + iLibIndex
				+ ", tOnDutyTimeWeek=" + tOnDutyTimeWeek + ", tOnDutyTimeHour="
				+ tOnDutyTimeHour + ", tOnDutyTimeMin=" + tOnDutyTimeMin
				+ ", tOnDutyTimeSecond=" + tOnDutyTimeSecond
				+ ", tOffDutyTimeWeek=" + tOffDutyTimeWeek
				+ ", tOffDutyTimeHour=" + tOffDutyTimeHour
				+ ", tOffDutyTimeMin=" + tOffDutyTimeMin + ", tOffDutyTimeSecond="
				+ tOffDutyTimeSecond + "]";
	}
}
