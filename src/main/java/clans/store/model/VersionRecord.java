/*
 * Holds one bonus row: two id strings, a VillageBonus object and a Float value, each null until
 * set.
 */
package clans.store.model;

import clans.village.bonus.VillageBonus;

/**
 * One row of the village_bonus table, read and written by {@link clans.db.tables.VillageBonusTable}.
 */
public class VersionRecord {

	private String villageBonusId;
	private String villageId;
	/**
	 * bonus keeps the reference it is given, so the same VillageBonus object can be shared with
	 * other records.
	 */
	private VillageBonus bonus;
	/**
	 * value is boxed, so null means unset and is not the same as 0.
	 */
	private Float value;

	public String getVillageBonusId() {
		return villageBonusId;
	}

	public void setVillageBonusId(String villageBonusId) {
		this.villageBonusId = villageBonusId;
	}

	public String getVillageId() {
		return villageId;
	}

	public void setVillageId(String villageId) {
		this.villageId = villageId;
	}

	public VillageBonus getBonus() {
		return bonus;
	}

	public void setBonus(VillageBonus bonus) {
		this.bonus = bonus;
	}

	public Float getValue() {
		return value;
	}

	public void setValue(Float value) {
		this.value = value;
	}
}
