package clans.store.model;

/**
 * One row of the village_person_resource table, read and written by {@link clans.db.tables.VillagePersonResourceTable}.
 */
public class BatchRecord {

	private String personResourceId;
	private String personId;
	private String resource;
	private Integer type;
	private Float consumptionType;

	public String getPersonResourceId() {
		return personResourceId;
	}

	public void setPersonResourceId(String personResourceId) {
		this.personResourceId = personResourceId;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Float getConsumptionType() {
		return consumptionType;
	}

	public void setConsumptionType(Float consumptionType) {
		this.consumptionType = consumptionType;
	}
}
