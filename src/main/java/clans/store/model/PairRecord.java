package clans.store.model;

/**
 * One row of the keymap table, read and written by {@link clans.db.tables.KeymapDao}.
 */
public class PairRecord {

	private String key;
	private String value;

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
}
