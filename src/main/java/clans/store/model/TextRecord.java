/*
 * Holds four plain strings, each null until its setter runs. Nothing here checks or trims them.
 */
package clans.store.model;

/**
 * One row of the village_tile_resource table, read and written by {@link clans.db.tables.VillageTileResourceMapper}.
 */
public class TextRecord {

	private String key;
	private String value;
	private String label;
	/**
	 * note is a free string with no length or content rule in this class.
	 */
	private String note;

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

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
