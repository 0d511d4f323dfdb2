/*
 * Holds one row of twenty-three fields: strings, Integer avatar fields and X/Y pairs, Float
 * position and status values, three Boolean flags and an Upgrade reference. Every accessor reads
 * or writes its field directly, so a record holds exactly what was set, and nothing keeps one
 * field in step with another.
 */
package clans.store.model;

import clans.biome.Upgrade;

/**
 * One row of the village_person table, read and written by {@link clans.db.tables.VillagePersonTable}.
 */
public class ListRecord {

	private String name;
	/**
	 * villageId is a plain string. Nothing here checks that it matches an existing village row.
	 */
	private String villageId;
	private String code;
	/**
	 * The avatar fields accept any int or null, and no range is enforced.
	 */
	private Integer avatarNo;
	private Integer avatarGender;
	private Integer avatarHairColor;
	private Integer avatarFurColor;
	private Integer avatarBootColor;
	/**
	 * positionX and positionY are Float while homeX, homeY, jobX and workY are Integer, so moving
	 * a value between them needs an explicit conversion.
	 */
	private Float positionX;
	private Float positionY;
	/**
	 * main, busy and autowork are Boolean and start null. Unboxing an unset flag throws
	 * NullPointerException.
	 */
	private Boolean main;
	private Boolean busy;
	/**
	 * health, happiness, lifePassed and lifeWasted are stored without any range check, so
	 * negatives, NaN or very large values are kept unchanged.
	 */
	private Float health;
	private Float happiness;
	private Float lifePassed;
	private Float lifeWasted;
	private Integer homeX;
	private Integer homeY;
	private Integer jobX;
	private Integer workY;
	private String productionType;
	private Boolean autowork;
	/**
	 * setItem keeps the Upgrade reference it is given, so the record and the caller share that
	 * object.
	 */
	private Upgrade item;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVillageId() {
		return villageId;
	}

	public void setVillageId(String villageId) {
		this.villageId = villageId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getAvatarNo() {
		return avatarNo;
	}

	public void setAvatarNo(Integer avatarNo) {
		this.avatarNo = avatarNo;
	}

	public Integer getAvatarGender() {
		return avatarGender;
	}

	public void setAvatarGender(Integer avatarGender) {
		this.avatarGender = avatarGender;
	}

	public Integer getAvatarHairColor() {
		return avatarHairColor;
	}

	public void setAvatarHairColor(Integer avatarHairColor) {
		this.avatarHairColor = avatarHairColor;
	}

	public Integer getAvatarFurColor() {
		return avatarFurColor;
	}

	public void setAvatarFurColor(Integer avatarFurColor) {
		this.avatarFurColor = avatarFurColor;
	}

	public Integer getAvatarBootColor() {
		return avatarBootColor;
	}

	public void setAvatarBootColor(Integer avatarBootColor) {
		this.avatarBootColor = avatarBootColor;
	}

	public Float getPositionX() {
		return positionX;
	}

	public void setPositionX(Float positionX) {
		this.positionX = positionX;
	}

	public Float getPositionY() {
		return positionY;
	}

	public void setPositionY(Float positionY) {
		this.positionY = positionY;
	}

	public Boolean getMain() {
		return main;
	}

	public void setMain(Boolean main) {
		this.main = main;
	}

	public Boolean getBusy() {
		return busy;
	}

	public void setBusy(Boolean busy) {
		this.busy = busy;
	}

	public Float getHealth() {
		return health;
	}

	public void setHealth(Float health) {
		this.health = health;
	}

	public Float getHappiness() {
		return happiness;
	}

	public void setHappiness(Float happiness) {
		this.happiness = happiness;
	}

	public Float getLifePassed() {
		return lifePassed;
	}

	public void setLifePassed(Float lifePassed) {
		this.lifePassed = lifePassed;
	}

	public Float getLifeWasted() {
		return lifeWasted;
	}

	public void setLifeWasted(Float lifeWasted) {
		this.lifeWasted = lifeWasted;
	}

	public Integer getHomeX() {
		return homeX;
	}

	public void setHomeX(Integer homeX) {
		this.homeX = homeX;
	}

	public Integer getHomeY() {
		return homeY;
	}

	public void setHomeY(Integer homeY) {
		this.homeY = homeY;
	}

	public Integer getJobX() {
		return jobX;
	}

	public void setJobX(Integer jobX) {
		this.jobX = jobX;
	}

	public Integer getWorkY() {
		return workY;
	}

	public void setWorkY(Integer workY) {
		this.workY = workY;
	}

	public String getProductionType() {
		return productionType;
	}

	public void setProductionType(String productionType) {
		this.productionType = productionType;
	}

	public Boolean getAutowork() {
		return autowork;
	}

	public void setAutowork(Boolean autowork) {
		this.autowork = autowork;
	}

	public Upgrade getItem() {
		return item;
	}

	public void setItem(Upgrade item) {
		this.item = item;
	}
}
