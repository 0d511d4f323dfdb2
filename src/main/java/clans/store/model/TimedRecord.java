/*
 * Holds one map row: a name, seven Integer fields and two Dates, each with a getter and setter.
 * All fields start null, and nothing here checks that the Integer parts agree with start and end.
 */
package clans.store.model;

import java.util.Date;

/**
 * One row of the map table, read and written by {@link clans.db.tables.GameMapDao}.
 */
public class TimedRecord {

	private String name;
	/**
	 * day, month, year and week are stored as given. No range check runs, so any int or null is
	 * accepted.
	 */
	private Integer day;
	private Integer month;
	private Integer year;
	private Integer week;
	private Integer offset;
	private Integer span;
	private Integer total;
	/**
	 * start and end are returned as the same mutable Date objects that were set, so changing one
	 * through a getter changes this record.
	 */
	private Date start;
	private Date end;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getDay() {
		return day;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public Integer getMonth() {
		return month;
	}

	public void setMonth(Integer month) {
		this.month = month;
	}

	public Integer getYear() {
		return year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

	public Integer getWeek() {
		return week;
	}

	public void setWeek(Integer week) {
		this.week = week;
	}

	public Integer getOffset() {
		return offset;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public Integer getSpan() {
		return span;
	}

	public void setSpan(Integer span) {
		this.span = span;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}
}
