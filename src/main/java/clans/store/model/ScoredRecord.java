/*
 * Holds three strings and a Float score, each null until set. Setters store values unchecked.
 */
package clans.store.model;

/**
 * One row of the average_needs table, read and written by {@link clans.db.tables.AverageNeedsMapper}.
 */
public class ScoredRecord {

	private String key;
	private String value;
	private String label;
	/**
	 * score is boxed, so null marks an unset value and is not the same as 0.
	 */
	private Float score;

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

	public Float getScore() {
		return score;
	}

	public void setScore(Float score) {
		this.score = score;
	}
}
