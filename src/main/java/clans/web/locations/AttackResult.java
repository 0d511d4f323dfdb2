/*
 * Bean for one finished attack as listed in Villages.attackResults: a flag saying whether it was
 * an attack, the map, the other side's player id, instance id and coordinates, the people
 * involved, result values before and after, and two strength figures. It holds no logic beyond
 * getters and setters.
 */
package clans.web.locations;

public class AttackResult {

    /**
     * Boxed Boolean, so an unset value is null, and unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean attack;
    private String map;
    private String otherInstanceId;
    private String otherPlayerId;
    private Integer otherX;
    private Integer otherY;
    private String[] people;
    private Double result;
    /**
     * Stored beside result, but nothing in this class ties the two values together or checks their
     * order.
     */
    private Double resultBefore;
    /**
     * theirStrength and yourStrength are public, unlike the other fields, so code can read or
     * write them directly as well as through their accessors.
     */
    public Double theirStrength;
    public Double yourStrength;

    public Boolean getAttack() {
        return attack;
    }

    public String getMap() {
        return map;
    }

    public String getOtherInstanceId() {
        return otherInstanceId;
    }

    public String getOtherPlayerId() {
        return otherPlayerId;
    }

    public Integer getOtherX() {
        return otherX;
    }

    public Integer getOtherY() {
        return otherY;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object.
     */
    public String[] getPeople() {
        return people;
    }

    public Double getResult() {
        return result;
    }

    public Double getResultBefore() {
        return resultBefore;
    }

    public Double getTheirStrength() {
        return theirStrength;
    }

    public Double getYourStrength() {
        return yourStrength;
    }

    public void setAttack(Boolean attack) {
        this.attack = attack;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public void setOtherInstanceId(String otherInstanceId) {
        this.otherInstanceId = otherInstanceId;
    }

    public void setOtherPlayerId(String otherPlayerId) {
        this.otherPlayerId = otherPlayerId;
    }

    public void setOtherX(Integer otherX) {
        this.otherX = otherX;
    }

    public void setOtherY(Integer otherY) {
        this.otherY = otherY;
    }

    public void setPeople(String[] people) {
        this.people = people;
    }

    public void setResult(Double result) {
        this.result = result;
    }

    public void setResultBefore(Double resultBefore) {
        this.resultBefore = resultBefore;
    }

    public void setTheirStrength(Double theirStrength) {
        this.theirStrength = theirStrength;
    }

    public void setYourStrength(Double yourStrength) {
        this.yourStrength = yourStrength;
    }
}
