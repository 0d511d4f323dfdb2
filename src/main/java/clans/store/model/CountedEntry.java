/*
 * Plain holder for one row: three strings and a count, each null until its setter runs, with no
 * checks on what is stored.
 */
package clans.store.model;

/**
 * One row of the village_production_divided table, read and written by {@link clans.db.tables.VillageProductionDividedTable}.
 */
public class CountedEntry {

	private String key;
	private String value;
	private String label;
	/**
	 * Integer rather than int, so a row can carry no count at all.
	 */
	private Integer count;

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

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
