/*
 * Holds one row as three strings plus a count and a weight, all nullable and stored exactly as the
 * setters receive them.
 */
package clans.store.model;

/**
 * One row of the game_person_resource table, read and written by {@link clans.db.tables.GamePersonResourceMapper}.
 */
public class LabelRecord {

	private String name;
	private String type;
	private String code;
	/**
	 * count and weight are independent: neither is computed from the other, and both accept
	 * negatives or null.
	 */
	private Integer count;
	private Float weight;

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

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Float getWeight() {
		return weight;
	}

	public void setWeight(Float weight) {
		this.weight = weight;
	}
}
