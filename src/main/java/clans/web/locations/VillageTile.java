/*
 * One tile of a village as received: a type string, two integer values v and v2, and x/y grid
 * coordinates, all boxed and null until set.
 */
package clans.web.locations;

public class VillageTile {

    private String type;
    /**
     * Nothing in this class reads, checks or limits v or v2; they are only stored and returned.
     */
    private Integer v;
    private Integer v2;
    private Integer x;
    private Integer y;

    
    public String getType() {
        return type;
    }

    public Integer getV() {
        return v;
    }

    public Integer getV2() {
        return v2;
    }

    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    public void setV2(Integer v2) {
        this.v2 = v2;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public void setY(Integer y) {
        this.y = y;
    }
}
