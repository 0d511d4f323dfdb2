/*
 * Holds three strings and an Integer for one row, each null until set and stored exactly as given.
 */
package clans.store.model;

/**
 * One row of the village_trade_in table, read and written by {@link clans.db.tables.VillageTradeInMapper}.
 */
public class IndexedRecord {

	private String key;
	private String value;
	private String label;
	/**
	 * Boxed, so it may be null. Nothing checks that it is in range or unique among rows.
	 */
	private Integer index;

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

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}
}
