/*
 * Reply container that LocationsHelper passes as the response type for saveVillageService and
 * attackService. It bundles attack results, attacks in progress, a created value, need prices,
 * stats, tributes and villages. Every list is null until its setter runs, so iterating one that
 * was never set throws NullPointerException.
 */
package clans.web.locations;

import java.util.List;

public class Villages {

    private List<AttackResult> attackResults;
    private List<AttackInProgress> attacksInProgress;
    /**
     * One created value for the whole reply, separate from each Village's own created value.
     */
    private Integer created;
    private List<NeedPrices> needPrices;
    private List<Stats> stats;
    private List<TributeUnit> tributes;
    private List<Village> villages;

    public List<AttackResult> getAttackResults() {
        return attackResults;
    }

    public List<AttackInProgress> getAttacksInProgress() {
        return attacksInProgress;
    }

    public Integer getCreated() {
        return created;
    }

    public List<NeedPrices> getNeedPrices() {
        return needPrices;
    }

    public List<Stats> getStats() {
        return stats;
    }

    public List<TributeUnit> getTributes() {
        return tributes;
    }

    public List<Village> getVillages() {
        return villages;
    }

    public void setAttackResults(List<AttackResult> attackResults) {
        this.attackResults = attackResults;
    }

    public void setAttacksInProgress(List<AttackInProgress> attacksInProgress) {
        this.attacksInProgress = attacksInProgress;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setNeedPrices(List<NeedPrices> needPrices) {
        this.needPrices = needPrices;
    }

    public void setStats(List<Stats> stats) {
        this.stats = stats;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getTributes.
     */
    public void setTributes(List<TributeUnit> tribute) {
        this.tributes = tribute;
    }

    public void setVillages(List<Village> villages) {
        this.villages = villages;
    }
}
