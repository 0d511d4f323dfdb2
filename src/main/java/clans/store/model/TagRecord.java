/*
 * Holds one incoming tribute entry: two id strings, a resource string and a Float tag, each null
 * until set and stored unchecked.
 */
package clans.store.model;

/**
 * One row of the tribute_in table, read and written by {@link clans.db.tables.TributeInTable}.
 */
public class TagRecord {

	private String tributeInId;
	private String villageId;
	private String resource;
	/**
	 * tag is a boxed Float, so null marks an unset value rather than 0.
	 */
	private Float tag;

	public String getTributeInId() {
		return tributeInId;
	}

	public void setTributeInId(String tributeInId) {
		this.tributeInId = tributeInId;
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

	public Float getTag() {
		return tag;
	}

	public void setTag(Float tag) {
		this.tag = tag;
	}
}
