/*
 * Bean for one tribute entry in Villages.tributes: player and instance ids, an x/y position and a
 * tribute amount, all boxed and null until set.
 */
package clans.web.locations;

public class TributeUnit {

    private String instanceId;
    private String playerId;
    /**
     * Float, like Village.tribute, so the amount can be fractional and is null when absent.
     */
    private Float tribute;
    private Integer x;
    private Integer y;

    public String getInstanceId() {
        return instanceId;
    }

    public String getPlayerId() {
        return playerId;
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

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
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
}
