/*
 * Holds one row of two id strings, a resource string and a Float, each set and read directly with
 * no validation.
 */
package clans.store.model;

/**
 * One row of the tribute_out table, read and written by {@link clans.db.tables.TributeOutTable}.
 */
public class GroupRecord {

	private String tradeInId;
	private String villageId;
	private String resource;
	/**
	 * A Float, so it can be null or fractional, and the class never rounds or bounds it.
	 */
	private Float group;

	public String getTradeInId() {
		return tradeInId;
	}

	public void setTradeInId(String tradeInId) {
		this.tradeInId = tradeInId;
	}

	public String getVillageId() {
		return villageId;
	}

	public void setVillageId(String villageId) {
		this.villageId = villageId;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public Float getGroup() {
		return group;
	}

	public void setGroup(Float group) {
		this.group = group;
	}
}
