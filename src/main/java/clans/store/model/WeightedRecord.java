/*
 * Holds one row as four plain fields with a getter and setter each; nothing is checked, so every
 * value stays null until its setter runs.
 */
package clans.store.model;

/**
 * One row of the experience_points table, read and written by {@link clans.db.tables.ExperiencePointsMapper}.
 */
public class WeightedRecord {

	private String key;
	private String value;
	private String label;
	/**
	 * Boxed, so an unset weight is null, and unboxing it to a float would throw.
	 */
	private Float weight;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Float getWeight() {
		return weight;
	}

	public void setWeight(Float weight) {
		this.weight = weight;
	}
}
