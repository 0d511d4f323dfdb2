/*
 * Holds four strings and a Long timestamp, each null until set. Setters store values without
 * checks.
 */
package clans.store.model;

/**
 * One row of the map_event table, read and written by {@link clans.db.tables.MapEventDao}.
 */
public class StampedRecord {

	private String key;
	private String value;
	private String label;
	private String text;
	/**
	 * timestamp is a Long object, so null stands for unset, and unboxing it into a long while it
	 * is null throws NullPointerException.
	 */
	private Long timestamp;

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

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}
}
