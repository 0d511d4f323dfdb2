/*
 * Holds three strings and an Integer sequence, each null until set. Setters store values
 * unchecked.
 */
package clans.store.model;

/**
 * One row of the village_trade_out table, read and written by {@link clans.db.tables.VillageTradeOutMapper}.
 */
public class SequencedRecord {

	private String key;
	private String value;
	private String label;
	/**
	 * sequence is boxed, and nothing here keeps it unique or ordered across records. Null means
	 * unset.
	 */
	private Integer sequence;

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

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
}
