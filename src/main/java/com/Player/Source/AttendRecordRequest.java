/*
 * Carries the filters and paging for an attendance query: start and end time strings, name and
 * employee-number filters, page number and page size, plus flags choosing query or paging and one
 * day or a span.
 */
package com.Player.Source;

public class AttendRecordRequest
{
	public String i_sStartTime;
	public String i_sEndTime;
	public String i_sLibName;
	public String i_sLibNum;
	public int i_iPage;
	public int i_iPageCount;
	public int i_iQueryOrPaged;// Query next page after 0,1 Paged
	public int i_iQuerySomedayOrStatistic;// 0 query one day 1 query between multiple days

	@Override
	public String toString() {
		return "AttendRecordRequest [i_sStartTime=" + i_sStartTime
				+ ", i_sEndTime=" + i_sEndTime + ", i_sLibName=" + i_sLibName
				+ ", i_sLibNum=" + i_sLibNum + ", i_iPage=" + i_iPage
				+ ", i_iPageCount=" + i_iPageCount + ", i_iQueryOrPaged="
				+ i_iQueryOrPaged + ", i_iQuerySomedayOrStatistic="
				+ i_iQuerySomedayOrStatistic + "]";
	}
}
