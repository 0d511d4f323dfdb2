/*
 * Counts down the consumption of one Resource as a fraction of the quest manager's lifeLength. The
 * start value comes from RandomUtil.negativeExpScale of consumptionTime. An entry with null
 * remaining never expires.
 */
package clans.village;

import clans.ClansGame;
import clans.RandomUtil;
import clans.biome.Resource;

public class CountdownEntry {

    private Resource unit;
    private Float remaining;

    public CountdownEntry(Resource unit) {
        this.unit = unit;
        if( unit.consumptionTime != null ) {
            remaining = (float) RandomUtil.negativeExpScale(unit.consumptionTime);
        }
    }

    /**
     * Recreates an entry with a known remaining value, which may be null.
     */
    public CountdownEntry(Resource unit, Float remaining) {
        this.unit = unit;
        this.remaining = remaining;
    }

    public Resource getUnit() {
        return unit;
    }

    public boolean tick(float d) {
        if( remaining != null ) {
            remaining -= d / ClansGame.getInstance().mediumMap.questManager.lifeLength;
        }
        // True on every tick once remaining is zero or below, not only on the first such tick.
        return remaining != null && remaining <= 0;
    }

    public Float getRemaining() {
        return remaining;
    }
}
