package clans.store.model;

/**
 * One row of the quest_person table, read and written by {@link clans.db.tables.QuestPersonDao}.
 */
public class LinkRecord {

	private String key;
	private String value;
	private String label;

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
}
