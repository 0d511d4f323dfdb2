package clans.web.locations;

/**
 * One point of a need's price series: hours before now and the price then.
 */
public class NeedPricesPoint {

    private Long time;
    private Float price;

    public Long getTime() {
        return time;
    }

    public Float getPrice() {
        return price;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setPrice(Float price) {
        this.price = price;
    }
}
