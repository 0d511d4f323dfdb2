/*
 * Holds one row as fifteen nullable fields: strings, Integer and Float numbers, two Boolean flags
 * and an Upgrade reference. Accessors read and write the fields directly, so the record holds
 * exactly what the caller set and no field depends on another.
 */
package clans.store.model;

import clans.biome.Upgrade;

/**
 * One row of the game_person table, read and written by {@link clans.db.tables.GamePersonMapper}.
 */
public class DetailedRecord {

	private String name;
	private String type;
	private String code;
	/**
	 * The Integer fields accept any value, including negatives or null. No ordering between them,
	 * such as quota against limit, is enforced.
	 */
	private Integer priority;
	private Integer duration;
	private Integer quota;
	private Integer limit;
	private Integer rank;
	/**
	 * Boolean, not boolean: a test like if (r.getActive()) throws NullPointerException when the
	 * flag was never set.
	 */
	private Boolean active;
	/**
	 * The Float fields accept any value, including NaN and infinities.
	 */
	private Float cost;
	private Float rate;
	private Float ratio;
	private Float weight;
	private Boolean enabled;
	/**
	 * setTask stores the given Upgrade reference itself, so the record and the caller share one
	 * object.
	 */
	private Upgrade task;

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public Integer getQuota() {
		return quota;
	}

	public void setQuota(Integer quota) {
		this.quota = quota;
	}

	public Integer getLimit() {
		return limit;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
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

	public Float getRatio() {
		return ratio;
	}

	public void setRatio(Float ratio) {
		this.ratio = ratio;
	}

	public Float getWeight() {
		return weight;
	}

	public void setWeight(Float weight) {
		this.weight = weight;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public Upgrade getTask() {
		return task;
	}

	public void setTask(Upgrade task) {
		this.task = task;
	}
}
