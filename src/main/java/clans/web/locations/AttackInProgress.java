/*
 * Plain bean for one attack still under way, held in the attacksInProgress list of a Villages
 * reply; it carries a player id, an instance id, x/y coordinates and the time left, with only
 * getters and setters.
 */
package clans.web.locations;

public class AttackInProgress {

    private String instanceId;
    private String playerId;
    /**
     * Boxed Long, so it stays null until set; nothing here fixes its unit or range.
     */
    private Long timeLeft;
    private Integer x;
    private Integer y;

    public String getInstanceId() {
        return instanceId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Long getTimeLeft() {
        return timeLeft;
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

    public void setTimeLeft(Long timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public void setY(Integer y) {
        this.y = y;
    }
}
