/*
 * One village on the shared map as returned in Villages.villages. It holds owner ids and name,
 * position, tiles, condition, health, happiness, strength, production and tribute figures. It
 * implements Ordered by returning its created value, and villageKey joins owner, instance and
 * coordinates into one string identifier.
 */
package clans.web.locations;

import clans.quest.Ordered;

import java.util.List;

public class Village implements Ordered {

    private Integer avatar;
    private Float condition;
    /**
     * created doubles as the value returned by order(); it is boxed, so it may be null.
     */
    private Integer created;
    private Float happiness;
    private Float health;
    private String instanceId;
    /**
     * player and playerId are separate fields, and villageKey uses only playerId.
     */
    private String player;
    private String playerId;
    private Float productionModifier;
    private Float strength;
    private List<VillageTile> tiles;
    private String[] topProduced;
    private Float totalValue;
    private Float tribute;
    private Integer x;
    private Integer y;

    public Integer getAvatar() {
        return avatar;
    }

    public Float getCondition() {
        return condition;
    }

    public Integer getCreated() {
        return created;
    }

    public Float getHappiness() {
        return happiness;
    }

    public Float getHealth() {
        return health;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getPlayer() {
        return player;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Float getProductionModifier() {
        return productionModifier;
    }

    public Float getStrength() {
        return strength;
    }

    public List<VillageTile> getTiles() {
        return tiles;
    }

    /**
     * Hands out the stored array itself, so changing its elements changes this village.
     */
    public String[] getTopProduced() {
        return topProduced;
    }

    public Float getTotalValue() {
        return totalValue;
    }

    public Float getTribute() {
        return tribute;
    }

    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }

    /**
     * Returns created unchanged as the Ordered value, so a village without one yields null, and
     * any comparison that unboxes it will throw NullPointerException.
     */
    @Override
    public Integer order() {
        return created;
    }

    public void setAvatar(Integer avatar) {
        this.avatar = avatar;
    }

    public void setCondition(Float condition) {
        this.condition = condition;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setHappiness(Float happiness) {
        this.happiness = happiness;
    }

    public void setHealth(Float health) {
        this.health = health;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setProductionModifier(Float productionModifier) {
        this.productionModifier = productionModifier;
    }

    public void setStrength(Float strength) {
        this.strength = strength;
    }

    public void setTiles(List<VillageTile> tiles) {
        this.tiles = tiles;
    }

    public void setTopProduced(String[] topProduced) {
        this.topProduced = topProduced;
    }

    public void setTotalValue(Float totalValue) {
        this.totalValue = totalValue;
    }

    public void setTribute(Float tribute) {
        this.tribute = tribute;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    /**
     * Builds playerId/instanceId/x/y. For example, player p1 with instance i2 at (4, 7) gives
     * "p1/i2/4/7". String concatenation prints null fields as "null", so this never throws, but
     * two villages that lack the same fields and match on the rest share a key.
     */
    public String villageKey() {
        return playerId + "/" + instanceId + "/" + x + "/" + y;
    }
}
