/*
 * Carries one plan row as plain boxed fields with a getter and setter each, and no logic of its
 * own. No field has an initializer, so every value is null until its setter runs, and a column
 * never filled stays null rather than zero. Setters store what they are given without checks, so
 * null and out-of-range numbers pass through unchanged.
 */
package clans.store.model;

/**
 * One row of the remoteVillage table, read and written by {@link clans.db.tables.RemoteVillageDao}.
 */
public class PlanRecord {

	/**
	 * id and villageId are separate strings, and nothing here ties them together or checks that
	 * either is set.
	 */
	private String id;
	private String villageId;
	private String player;
	private String playerId;
	private String instanceId;
	/**
	 * x and y are boxed, so reading them into an int unboxes them and throws NullPointerException
	 * when the column was never set.
	 */
	private Integer x;
	private Integer y;
	private Float strength;
	/**
	 * The three topProduced slots are independent fields. An unfilled slot stays null, and nothing
	 * keeps the slots ordered or distinct.
	 */
	private String topProduced1;
	private String topProduced2;
	private String topProduced3;
	private Float tribute;
	private Float health;
	private Float happiness;
	private Float condition;
	private Float totalValue;
	/**
	 * created and avatar are Integer while the measures around them are Float, so each keeps the
	 * type its setter takes.
	 */
	private Integer created;
	private Integer avatar;
	private Float productionModifier;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVillageId() {
		return villageId;
	}

	public void setVillageId(String villageId) {
		this.villageId = villageId;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public String getPlayerId() {
		return playerId;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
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

	public Float getStrength() {
		return strength;
	}

	public void setStrength(Float strength) {
		this.strength = strength;
	}

	public String getTopProduced1() {
		return topProduced1;
	}

	public void setTopProduced1(String topProduced1) {
		this.topProduced1 = topProduced1;
	}

	public String getTopProduced2() {
		return topProduced2;
	}

	public void setTopProduced2(String topProduced2) {
		this.topProduced2 = topProduced2;
	}

	public String getTopProduced3() {
		return topProduced3;
	}

	public void setTopProduced3(String topProduced3) {
		this.topProduced3 = topProduced3;
	}

	public Float getTribute() {
		return tribute;
	}

	public void setTribute(Float tribute) {
		this.tribute = tribute;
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

	public Float getCondition() {
		return condition;
	}

	public void setCondition(Float condition) {
		this.condition = condition;
	}

	public Float getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(Float totalValue) {
		this.totalValue = totalValue;
	}

	public Integer getCreated() {
		return created;
	}

	public void setCreated(Integer created) {
		this.created = created;
	}

	public Integer getAvatar() {
		return avatar;
	}

	public void setAvatar(Integer avatar) {
		this.avatar = avatar;
	}

	public Float getProductionModifier() {
		return productionModifier;
	}

	public void setProductionModifier(Float productionModifier) {
		this.productionModifier = productionModifier;
	}
}
