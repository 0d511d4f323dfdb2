/*
 * Holds three strings and a Float rating, each null until its setter runs. Setters store values
 * without checks.
 */
package clans.store.model;

/**
 * One row of the consumption table, read and written by {@link clans.db.tables.ConsumptionMapper}.
 */
public class RatedRecord {

	private String key;
	private String value;
	private String label;
	/**
	 * rating stays null when unset, so code that compares it with a primitive has to test for null
	 * first.
	 */
	private Float rating;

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

	public Float getRating() {
		return rating;
	}

	public void setRating(Float rating) {
		this.rating = rating;
	}
}
