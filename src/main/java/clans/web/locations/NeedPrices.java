/*
 * Bean pairing a need name with its list of price points, as delivered in Villages.needPrices; it
 * has only accessors.
 */
package clans.web.locations;

import java.util.List;

public class NeedPrices {

    private String need;
    private List<NeedPricesPoint> points;

    public String getNeed() {
        return need;
    }

    public List<NeedPricesPoint> getPoints() {
        return points;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public void setPoints(List<NeedPricesPoint> points) {
        this.points = points;
    }
}
