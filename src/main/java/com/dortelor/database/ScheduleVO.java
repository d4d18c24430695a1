package com.dortelor.database;

/**
 * One match of the schedule, as a CSV row and a table row hold it.
 */
public class ScheduleVO
{
	/**
	 * Kept as text in the form "2014-03-16", not as a parsed date.
	 */
	private String date;
	/**
	 * Both teams as one string, such as "Afghanistan v Hong Kong".
	 */
	private String match;
	private String venue;
	private String group;
	private String time;

	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }

	public String getMatch() { return match; }
	public void setMatch(String match) { this.match = match; }

	public String getVenue() { return venue; }
	public void setVenue(String venue) { this.venue = venue; }

	public String getGroup() { return group; }
	public void setGroup(String group) { this.group = group; }

	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
}
