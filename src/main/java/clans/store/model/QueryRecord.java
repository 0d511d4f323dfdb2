/*
 * Holds one tile row as boxed fields with getters and setters. Every field starts null, and
 * setters store values unchecked.
 */
package clans.store.model;

/**
 * One row of the remoteVillageTile table, read and written by {@link clans.db.tables.RemoteVillageTileDao}.
 */
public class QueryRecord {

	private String remoteVillageTileId;
	/**
	 * remoteVillageId is a plain string, and nothing here checks that it matches any other record.
	 */
	private String remoteVillageId;
	/**
	 * x and y unbox to int only safely once set; while they are null, unboxing throws
	 * NullPointerException.
	 */
	private Integer x;
	private Integer y;
	/**
	 * v and v2 are separate Integer fields, and each can be null independently of the other.
	 */
	private Integer v;
	private String type;
	private Integer v2;

	public String getRemoteVillageTileId() {
		return remoteVillageTileId;
	}

	public void setRemoteVillageTileId(String remoteVillageTileId) {
		this.remoteVillageTileId = remoteVillageTileId;
	}

	public String getRemoteVillageId() {
		return remoteVillageId;
	}

	public void setRemoteVillageId(String remoteVillageId) {
		this.remoteVillageId = remoteVillageId;
	}

	public Integer getX() {
		return x;
	}

	public void setX(Integer x) {
		this.x = x;
	}

	public Integer getY() {
		return y;
	}

	public void setY(Integer y) {
		this.y = y;
	}

	public Integer getV() {
		return v;
	}

	public void setV(Integer v) {
		this.v = v;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getV2() {
		return v2;
	}

	public void setV2(Integer v2) {
		this.v2 = v2;
	}
}
