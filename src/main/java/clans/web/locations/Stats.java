/*
 * One row of a ranking table as held in Villages.stats: rank, display name, points, prize and an
 * own flag.
 */
package clans.web.locations;

public class Stats {

    /**
     * rank and prize are primitive ints, so an unset value reads as 0, not null, unlike points and
     * own.
     */
    private int rank;
    private String displayName;
    private Double points;
    private int prize;
    private Boolean own;

    /**
     * Leaves rank and prize at 0 and the boxed fields null until the setters run.
     */
    public Stats() {
    }

    public Stats(int rank, String displayName, Double points, int prize, Boolean own) {
        this.rank = rank;
        this.displayName = displayName;
        this.points = points;
        this.prize = prize;
        this.own = own;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Boolean getOwn() {
        return own;
    }

    public Double getPoints() {
        return points;
    }

    public int getPrize() {
        return prize;
    }

    public int getRank() {
        return rank;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setOwn(Boolean own) {
        this.own = own;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

}
