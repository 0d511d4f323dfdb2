package clans.web.locations;

/**
 * One point of a need's price series: how long ago, and the price then.
 */
public class NeedPricesPoint {

    private Long time;
    private Double price;

    public Long getTime() {
        return time;
    }

    public Double getPrice() {
        return price;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
