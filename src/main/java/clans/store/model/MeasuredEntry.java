/*
 * Holds two strings, a unit string and a Float measure for one row, through plain accessors with
 * no conversion.
 */
package clans.store.model;

/**
 * One row of the additional_experience table, read and written by {@link clans.db.tables.AdditionalExperienceMapper}.
 */
public class MeasuredEntry {

	private String key;
	private String value;
	private String unit;
	/**
	 * Stored as given: the class never converts measure between units or checks it.
	 */
	private Float measure;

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

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Float getMeasure() {
		return measure;
	}

	public void setMeasure(Float measure) {
		this.measure = measure;
	}
}
