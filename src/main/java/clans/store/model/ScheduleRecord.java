/*
 * Holds one schedule row as boxed fields and two Dates with getter and setter pairs, plus a task
 * list with a getter only. Scalars and Dates start null. The list is created with the object and
 * never replaced.
 */
package clans.store.model;

import clans.biome.Upgrade;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One row of the game table, read and written by {@link clans.db.tables.GameDao}.
 */
public class ScheduleRecord {

	private String name;
	private String type;
	private Integer priority;
	private Integer duration;
	private Float cost;
	private Float rate;
	/**
	 * The Date getters return the stored object itself, and java.util.Date is mutable, so changing
	 * a returned Date changes this record too.
	 */
	private Date startDate;
	private Date endDate;
	private Integer slot;
	/**
	 * getTasks returns this live list, so callers add tasks through it, and it is never null.
	 */
	private List<Upgrade> tasks = new ArrayList<Upgrade>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public Float getCost() {
		return cost;
	}

	public void setCost(Float cost) {
		this.cost = cost;
	}

	public Float getRate() {
		return rate;
	}

	public void setRate(Float rate) {
		this.rate = rate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Integer getSlot() {
		return slot;
	}

	public void setSlot(Integer slot) {
		this.slot = slot;
	}

	public List<Upgrade> getTasks() {
		return tasks;
	}
}
