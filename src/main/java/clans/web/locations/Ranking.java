package clans.web.locations;

import java.util.List;

/**
 * The reply of /rankingService: the final ranking rows of a map.
 */
public class Ranking {

    private List<Stats> stats;

    public List<Stats> getStats() {
        return stats;
    }

    public void setStats(List<Stats> stats) {
        this.stats = stats;
    }
}
