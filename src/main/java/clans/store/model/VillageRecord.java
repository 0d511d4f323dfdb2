/*
 * Holds one village row as boxed fields, strings and one Date, each with a getter and setter and
 * no logic. Every field starts null, so values never set read back as null rather than zero or
 * false. Setters store what they receive without checks, and no field is tied to another: the
 * resource slots, the counts and the times are each set one by one.
 */
package clans.store.model;

import java.util.Date;

/**
 * One row of the village table, read and written by {@link clans.db.tables.VillageMapper}.
 */
public class VillageRecord {

	/**
	 * villageId and gameId are independent strings, and nothing here checks that gameId matches
	 * any other record.
	 */
	private String villageId;
	private String gameId;
	/**
	 * x and y are boxed Integers, so unboxing either while it is null throws NullPointerException.
	 */
	private Integer x;
	private Integer y;
	/**
	 * time and days are Floats while dayNbr is an Integer, and nothing here keeps them consistent
	 * with each other.
	 */
	private Float time;
	private Integer dayNbr;
	private Float days;
	/**
	 * health and happiness accept any Float or null, and no range is enforced here.
	 */
	private Float health;
	private Float happiness;
	/**
	 * population, freePeople and freeTiles are separate Integers, and nothing here relates
	 * freePeople to population or checks any of them for range.
	 */
	private Integer population;
	private Float lifeLeft;
	/**
	 * Each resource group is three separate string fields rather than a list. A group therefore
	 * holds at most three entries, and an empty slot is null. Nothing keeps the slots distinct or
	 * filled in order.
	 */
	private String presentResource1;
	private String presentResource2;
	private String presentResource3;
	private String producedResource1;
	private String producedResource2;
	private String producedResource3;
	private String tradedInResource1;
	private String tradedInResource2;
	private String tradedInResource3;
	private String tradedOutResource1;
	private String tradedOutResource2;
	private String tradedOutResource3;
	/**
	 * developmentPoints and points are separate Floats, and setting one leaves the other
	 * unchanged.
	 */
	private Float developmentPoints;
	private Float points;
	/**
	 * villageType and tradeSetting are free strings with no check against a fixed set of values.
	 */
	private String villageType;
	private String tradeSetting;
	/**
	 * created is an Integer, not a Date, so it is kept apart from saveTime and set on its own.
	 */
	private Integer created;
	/**
	 * getSaveTime returns the stored Date itself, and java.util.Date is mutable, so changing it
	 * through the getter changes this record.
	 */
	private Date saveTime;
	/**
	 * gameTime is an Integer while time is a Float. They are stored separately, and nothing here
	 * converts one into the other.
	 */
	private Integer gameTime;
	private Integer freePeople;
	private Integer freeTiles;

	public String getVillageId() {
		return villageId;
	}

	public void setVillageId(String villageId) {
		this.villageId = villageId;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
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

	public Float getTime() {
		return time;
	}

	public void setTime(Float time) {
		this.time = time;
	}

	public Integer getDayNbr() {
		return dayNbr;
	}

	public void setDayNbr(Integer dayNbr) {
		this.dayNbr = dayNbr;
	}

	public Float getDays() {
		return days;
	}

	public void setDays(Float days) {
		this.days = days;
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

	public Integer getPopulation() {
		return population;
	}

	public void setPopulation(Integer population) {
		this.population = population;
	}

	public Float getLifeLeft() {
		return lifeLeft;
	}

	public void setLifeLeft(Float lifeLeft) {
		this.lifeLeft = lifeLeft;
	}

	public String getPresentResource1() {
		return presentResource1;
	}

	public void setPresentResource1(String presentResource1) {
		this.presentResource1 = presentResource1;
	}

	public String getPresentResource2() {
		return presentResource2;
	}

	public void setPresentResource2(String presentResource2) {
		this.presentResource2 = presentResource2;
	}

	public String getPresentResource3() {
		return presentResource3;
	}

	public void setPresentResource3(String presentResource3) {
		this.presentResource3 = presentResource3;
	}

	public String getProducedResource1() {
		return producedResource1;
	}

	public void setProducedResource1(String producedResource1) {
		this.producedResource1 = producedResource1;
	}

	public String getProducedResource2() {
		return producedResource2;
	}

	public void setProducedResource2(String producedResource2) {
		this.producedResource2 = producedResource2;
	}

	public String getProducedResource3() {
		return producedResource3;
	}

	public void setProducedResource3(String producedResource3) {
		this.producedResource3 = producedResource3;
	}

	public String getTradedInResource1() {
		return tradedInResource1;
	}

	public void setTradedInResource1(String tradedInResource1) {
		this.tradedInResource1 = tradedInResource1;
	}

	public String getTradedInResource2() {
		return tradedInResource2;
	}

	public void setTradedInResource2(String tradedInResource2) {
		this.tradedInResource2 = tradedInResource2;
	}

	public String getTradedInResource3() {
		return tradedInResource3;
	}

	public void setTradedInResource3(String tradedInResource3) {
		this.tradedInResource3 = tradedInResource3;
	}

	public String getTradedOutResource1() {
		return tradedOutResource1;
	}

	public void setTradedOutResource1(String tradedOutResource1) {
		this.tradedOutResource1 = tradedOutResource1;
	}

	public String getTradedOutResource2() {
		return tradedOutResource2;
	}

	public void setTradedOutResource2(String tradedOutResource2) {
		this.tradedOutResource2 = tradedOutResource2;
	}

	public String getTradedOutResource3() {
		return tradedOutResource3;
	}

	public void setTradedOutResource3(String tradedOutResource3) {
		this.tradedOutResource3 = tradedOutResource3;
	}

	public Float getDevelopmentPoints() {
		return developmentPoints;
	}

	public void setDevelopmentPoints(Float developmentPoints) {
		this.developmentPoints = developmentPoints;
	}

	public Float getPoints() {
		return points;
	}

	public void setPoints(Float points) {
		this.points = points;
	}

	public String getVillageType() {
		return villageType;
	}

	public void setVillageType(String villageType) {
		this.villageType = villageType;
	}

	public String getTradeSetting() {
		return tradeSetting;
	}

	public void setTradeSetting(String tradeSetting) {
		this.tradeSetting = tradeSetting;
	}

	public Integer getCreated() {
		return created;
	}

	public void setCreated(Integer created) {
		this.created = created;
	}

	public Date getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(Date saveTime) {
		this.saveTime = saveTime;
	}

	public Integer getGameTime() {
		return gameTime;
	}

	public void setGameTime(Integer gameTime) {
		this.gameTime = gameTime;
	}

	public Integer getFreePeople() {
		return freePeople;
	}

	public void setFreePeople(Integer freePeople) {
		this.freePeople = freePeople;
	}

	public Integer getFreeTiles() {
		return freeTiles;
	}

	public void setFreeTiles(Integer freeTiles) {
		this.freeTiles = freeTiles;
	}
}
