/*
 * Holds a list of Stats; the setter copies the elements into the same list instance, so a
 * reference taken from getStats stays current.
 */
package clans.village;

import clans.web.locations.Stats;

import java.util.ArrayList;
import java.util.List;

public class QuestStats {

	private List<Stats> stats = new ArrayList<>();

	public List<Stats> getStats() {
		return stats;
	}

	public void setStats(List<Stats> stats0) {
		stats.clear();
		stats.addAll(stats0);
	}
}
