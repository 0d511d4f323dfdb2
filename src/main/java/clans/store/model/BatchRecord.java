/*
 * Carries one row's five values between the database layer and game code as nullable boxed fields
 * with plain accessors. Nothing is validated or defaulted.
 */
package clans.store.model;

/**
 * One row of the village_person_resource table, read and written by {@link clans.db.tables.VillagePersonResourceTable}.
 */
public class BatchRecord {

	private String name;
	private String type;
	private String code;
	private Integer count;
	/**
	 * This is a boxed Float, so it starts null and may be left null. Unboxing an unset value to a
	 * primitive float throws NullPointerException.
	 */
	private Float consumptionType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Float getConsumptionType() {
		return consumptionType;
	}

	public void setConsumptionType(Float consumptionType) {
		this.consumptionType = consumptionType;
	}
}
