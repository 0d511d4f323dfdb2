/*
 * Holds three strings and a Float threshold, each null until set. Setters store values unchecked.
 */
package clans.store.model;

/**
 * One row of the production table, read and written by {@link clans.db.tables.ProductionDao}.
 */
public class ThresholdRecord {

	private String key;
	private String value;
	private String label;
	/**
	 * threshold is boxed, so a comparison against a primitive unboxes it and throws
	 * NullPointerException while it is null.
	 */
	private Float threshold;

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

	public Float getThreshold() {
		return threshold;
	}

	public void setThreshold(Float threshold) {
		this.threshold = threshold;
	}
}
