/*
 * Collects village-wide statistics into time-series graphs keyed by the clock's total elapsed
 * time, averaging per-villager health, happiness, remaining life, need values and need weights
 * over the current villager list. updateGraphs also adds to resourceStore.debt at a rate set by
 * average happiness, and updateNeedGraphs adds or removes each need's bonus in the quest manager.
 * Price graphs are rebuilt from the siege manager's request result. The long-run need-weight
 * averages are read from and written to the AverageNeedsMapper table for this village through
 * loadNeeds and saveNeeds.
 */
package clans.village;

import clans.ClansGame;
import clans.biome.Need;
import clans.biome.Resource;
import clans.data.UiString;
import clans.util.DecayingTally;
import clans.store.KeyValueStore;
import clans.store.model.ScoredRecord;
import clans.db.tables.AverageNeedsMapper;
import clans.ui.graph.StrengthGraph;
import clans.web.locations.NeedPrices;
import clans.web.locations.NeedPricesPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphStats {
    /**
     * After updateGraphs these hold averages, except sumLife, which stays the total remaining life
     * of all villagers; each call resets all three before summing.
     */
    public float sumHealth;
    public float sumHappiness;
    public float sumLife;
    public StrengthGraph healthGraph;
    public StrengthGraph happinessGraph;
    public StrengthGraph totalLifeGraph;
    public StrengthGraph averageLifeGraph;
    public StrengthGraph timeWorkingGraph;
    public StrengthGraph pointsGraph;
    public StrengthGraph tilesGraph;
    public StrengthGraph productionGraph;
    public StrengthGraph consumptionGraph;
    public StrengthGraph warehouseGraph;
    public StrengthGraph tradeInGraph;
    public StrengthGraph tradeOutGraph;
    public StrengthGraph tributeInGraph;
    public StrengthGraph tributeOutGraph;
    public StrengthGraph strengthNominalGraph;
    public StrengthGraph strengthRealGraph;
    public StrengthGraph settlersGraph;
    public StrengthGraph nomadsGraph;
    public StrengthGraph homesGraph;
    public StrengthGraph peopleGraph;
    /**
     * Rebuilt by every refreshPriceGraphs call, so graph objects taken from an earlier call are no
     * longer in the map.
     */
    public Map<Need, StrengthGraph> needPriceGraphs;
    public Map<Need, StrengthGraph> needGraphs;
    /**
     * Latest mean need value per need, written by updateNeedGraphs.
     */
    public Map<Need, Float> needSatisfaction;
    public Map<Need, StrengthGraph> needDemandGraphs;
    /**
     * Moving averages of mean need weights, filled by loadNeeds and updateNeedAverages and empty
     * until one of them runs.
     */
    public Map<Need, Float> needAverages;
    private VillageStage game;

    public GraphStats(VillageStage game) {
        this.sumHealth = 0f;
        this.sumHappiness = 0f;
        this.sumLife = 0f;
        this.healthGraph = new StrengthGraph(UiString.GRAPH_NAME_HEALTH, "aa0000");
        this.happinessGraph = new StrengthGraph(UiString.GRAPH_NAME_HAPPINESS, "aaaa00");
        this.totalLifeGraph = new StrengthGraph(UiString.GRAPH_NAME_TOTAL_LIFE, "00ff00");
        this.averageLifeGraph = new StrengthGraph(UiString.GRAPH_NAME_AVERAGE_LIFE, "00aa00");
        this.timeWorkingGraph = new StrengthGraph(UiString.GRAPH_NAME_TIME_WORKING, "0000aa");
        this.pointsGraph = new StrengthGraph(UiString.GRAPH_NAME_POINTS, "0000ff");
        this.tilesGraph = new StrengthGraph(UiString.GRAPH_NAME_TILES, "0000aa");
        this.productionGraph = new StrengthGraph(UiString.GRAPH_NAME_PRODUCTION, "00aa00");
        this.consumptionGraph = new StrengthGraph(UiString.GRAPH_NAME_CONSUMPTION, "aaaa00");
        this.warehouseGraph = new StrengthGraph(UiString.GRAPH_NAME_WAREHOUSE, "0000aa");
        this.tradeInGraph = new StrengthGraph(UiString.GRAPH_NAME_TRADE_IN, "00aa00");
        this.tradeOutGraph = new StrengthGraph(UiString.GRAPH_NAME_TRADE_OUT, "aa0000");
        this.tributeInGraph = new StrengthGraph(UiString.GRAPH_NAME_TRIBUTE_IN, "00aa00");
        this.tributeOutGraph = new StrengthGraph(UiString.GRAPH_NAME_TRIBUTE_OUT, "aa0000");
        this.strengthNominalGraph = new StrengthGraph(UiString.GRAPH_NAME_STRENGTH_NOMINAL, "0000aa");
        this.strengthRealGraph = new StrengthGraph(UiString.GRAPH_NAME_STRENGTH_REAL, "aa0000");
        this.settlersGraph = new StrengthGraph(UiString.GRAPH_NAME_SETTLERS, "0000aa");
        this.nomadsGraph = new StrengthGraph(UiString.GRAPH_NAME_NOMADS, "aa0000");
        this.homesGraph = new StrengthGraph(UiString.GRAPH_NAME_HOMES, "0000aa");
        this.peopleGraph = new StrengthGraph(UiString.GRAPH_NAME_PEOPLE, "aa0000");
        this.needPriceGraphs = new HashMap<>();
        this.needGraphs = new HashMap<>();
        this.needSatisfaction = new HashMap<>();
        this.needDemandGraphs = new HashMap<>();
        this.needAverages = new HashMap<>();
        this.game = game;
        // Each need gets a satisfaction graph and a demand graph, both pinned to the range 0 to 1.
        for (Need need : Need.values()) {
            StrengthGraph goods = new StrengthGraph(need.name(), "008000");
            goods.minOverride = 0f;
            goods.maxOverride = 1f;
            this.needGraphs.put(need, goods);
            StrengthGraph demand = new StrengthGraph(need.name(), "008000");
            demand.minOverride = 0f;
            demand.maxOverride = 1f;
            this.needDemandGraphs.put(need, demand);
        }
        // Ratio graphs are fixed to 0 to 1, while count and amount graphs only get a minimum of 0
        // and leave the maximum unset.
        this.healthGraph.minOverride = 0f;
        this.healthGraph.maxOverride = 1f;
        this.happinessGraph.minOverride = 0f;
        this.happinessGraph.maxOverride = 1f;
        this.totalLifeGraph.minOverride = 0f;
        this.averageLifeGraph.minOverride = 0f;
        this.averageLifeGraph.maxOverride = 7200f;
        this.pointsGraph.minOverride = 0f;
        this.peopleGraph.minOverride = 0f;
        this.timeWorkingGraph.minOverride = 0f;
        this.timeWorkingGraph.maxOverride = 1f;
        this.tilesGraph.minOverride = 0f;
        this.productionGraph.minOverride = 0f;
        this.consumptionGraph.minOverride = 0f;
        this.warehouseGraph.minOverride = 0f;
        this.tradeInGraph.minOverride = 0f;
        this.tradeOutGraph.minOverride = 0f;
        this.tributeInGraph.minOverride = 0f;
        this.tributeOutGraph.minOverride = 0f;
        this.strengthNominalGraph.minOverride = 0f;
        this.strengthRealGraph.minOverride = 0f;
        this.settlersGraph.minOverride = 0f;
        this.nomadsGraph.minOverride = 0f;
        this.homesGraph.minOverride = 0f;
    }

    /**
     * Weights each item's count by its resource's efficiency quality; for example three items of
     * quality 2 and one of quality 5 give 3*2 + 1*5 = 11.
     */
    private float sumQuality(DecayingTally<Resource> tally) {
        float r = 0f;
        for (Map.Entry<Resource, Integer> entry : tally.countByItem().entrySet()) {
            r += entry.getValue() * entry.getKey().efficiency.quality;
        }
        return r;
    }

    /**
     * Adds one entry per stored row, parsing the label back into a Need; a label that matches no
     * Need makes Need.valueOf throw.
     */
    private void loadNeedAverages() {
        AverageNeedsMapper mapper = new AverageNeedsMapper();
        List<ScoredRecord> items = mapper.findWhere(
            "villageId='" + game.identity.getVillageId() + "'");
        for (ScoredRecord item : items) {
            needAverages.put(Need.valueOf(item.getLabel()), item.getScore());
        }
    }

    /**
     * Replaces all rows of this village: it deletes them, then inserts one row per Need with a
     * fresh random key, the village id as value, the need name as label and the current average as
     * score.
     */
    private void saveNeedAverages() {
        new AverageNeedsMapper().deleteWhere("villageId='" + game.identity.getVillageId() + "'");
        List<ScoredRecord> items = new ArrayList<>();
        for (Need need : Need.values()) {
            ScoredRecord item = new ScoredRecord();
            item.setKey(KeyValueStore.randomHex(4));
            item.setValue(game.identity.getVillageId());
            item.setLabel(need.name());
            item.setScore(needAverages.get(need));
            items.add(item);
        }
        new AverageNeedsMapper().insertAll(items);
    }

    /**
     * Averages each need's value over all villagers, counting a missing value as 0 but still
     * dividing by the full count; with no villagers it plots 0.
     */
    public void updateNeedGraphs() {
        float hour = game.clock.getTotalElapsed();
        List<Villager> villagers = game.getVillagerManager().getVillagers();
        for (Need need : Need.values()) {
            float sum = 0f;
            if (!villagers.isEmpty()) {
                for (int j = villagers.size() - 1; j >= 0; j--) {
                    Float e = villagers.get(j).getNeeds().needValues.get(need);
                    if (e != null) {
                        sum += e;
                    }
                }
                sum /= villagers.size();
            }
            needGraphs.get(need).addPoint(hour, sum);
            needSatisfaction.put(need, sum);
            // The thresholds leave a dead band, so an average of 0.5 neither adds nor removes the
            // bonus and it keeps its last state.
            if (sum > 0.55f) {
                ClansGame.getInstance().mediumMap.questManager.add(need.bonus);
            } else if (sum < 0.45f) {
                ClansGame.getInstance().mediumMap.questManager.remove(need.bonus);
            }
        }
    }

    /**
     * Resets the sums on each call and adds one point to every general graph at the same elapsed
     * time; with no villagers all per-villager values plot as 0.
     */
    public void updateGraphs(float delta) {
        float averageBonus = 0f;
        float totalBonusTime = 0f;
        float workingRatio;
        sumHealth = 0f;
        sumHappiness = 0f;
        sumLife = 0f;
        List<Villager> villagers = game.getVillagerManager().getVillagers();
        if (!villagers.isEmpty()) {
            float averageLife;
            for (int j = villagers.size() - 1; j >= 0; j--) {
                sumHealth += villagers.get(j).getNeeds().healthLevel;
                sumHappiness += villagers.get(j).getNeeds().happinessLevel;
                sumLife += villagers.get(j).getNeeds().remainingTime();
                totalBonusTime += villagers.get(j).getNeeds().bonusTime;
                averageBonus += villagers.get(j).getNeeds().bonus;
            }
            sumHealth /= villagers.size();
            sumHappiness /= villagers.size();
            averageLife = sumLife / villagers.size();
            // Ratio of summed bonus to summed bonus time, 0 when no villager has bonus time; for
            // example bonuses 2 and 1 over bonus times 4 and 2 give 3/6 = 0.5.
            workingRatio = totalBonusTime > 0f ? averageBonus / totalBonusTime : 0f;
            // From here on the variable holds the average remaining life.
            totalBonusTime = averageLife;
        } else {
            workingRatio = 0f;
        }
        // Points accrue at 0.05 when all villagers are unhappy, up to 1.0 at full happiness;
        // happiness 0.5 gives 0.525 per unit of delta, scaled by questManager.nextPerson.
        float pointsRate = sumHappiness * 0.95f + 0.05f;
        // With no villagers sumHappiness stays 0, so the minimum rate applies; the running debt
        // total is what pointsGraph plots below.
        game.resourceStore.debt += pointsRate * delta * game.questManager.nextPerson;
        healthGraph.addPoint(game.clock.getTotalElapsed(), sumHealth);
        happinessGraph.addPoint(game.clock.getTotalElapsed(), sumHappiness);
        totalLifeGraph.addPoint(game.clock.getTotalElapsed(), sumLife);
        averageLifeGraph.addPoint(game.clock.getTotalElapsed(), totalBonusTime);
        pointsGraph.addPoint(game.clock.getTotalElapsed(), game.resourceStore.debt);
        peopleGraph.addPoint(game.clock.getTotalElapsed(), villagers.size());
        timeWorkingGraph.addPoint(game.clock.getTotalElapsed(), workingRatio);
        tilesGraph.addPoint(game.clock.getTotalElapsed(), game.getVillage().tiles.size());
        // The production, consumption, trade and tribute graphs each plot the quality-weighted
        // count of one raidManager stock through sumQuality.
        productionGraph.addPoint(game.clock.getTotalElapsed(), sumQuality(game.raidManager.metalStock));
        consumptionGraph.addPoint(game.clock.getTotalElapsed(), sumQuality(game.raidManager.cropStock));
        warehouseGraph.addPoint(game.clock.getTotalElapsed(), game.getResources().totalQuality());
        tradeInGraph.addPoint(game.clock.getTotalElapsed(), sumQuality(game.raidManager.foodStock));
        tradeOutGraph.addPoint(game.clock.getTotalElapsed(), sumQuality(game.raidManager.fuelStock));
        tributeInGraph.addPoint(game.clock.getTotalElapsed(), sumQuality(game.raidManager.clothStock));
        tributeOutGraph.addPoint(game.clock.getTotalElapsed(), sumQuality(game.raidManager.toolStock));
        strengthNominalGraph.addPoint(game.clock.getTotalElapsed(), game.resourceStore.getLoad(true));
        strengthRealGraph.addPoint(game.clock.getTotalElapsed(), game.resourceStore.getSpareLoad(true));
        // Same value as peopleGraph above, read from a fresh getVillagers call.
        settlersGraph.addPoint(game.clock.getTotalElapsed(), game.getVillagerManager().getVillagers().size());
        nomadsGraph.addPoint(game.clock.getTotalElapsed(), game.getVillagerManager().getOtherVillagers().size());
        homesGraph.addPoint(game.clock.getTotalElapsed(), game.countMaxDwellers());
    }

    /**
     * Averages each need's weight across villagers into its demand graph, 0 when there are none;
     * unlike updateNeedGraphs it has no null check, so every villager needs a weight for every
     * need.
     */
    public void updateDemandGraphs() {
        float hour = game.clock.getTotalElapsed();
        List<Villager> villagers = game.getVillagerManager().getVillagers();
        for (Need need : Need.values()) {
            float sum = 0f;
            if (!villagers.isEmpty()) {
                for (int j = villagers.size() - 1; j >= 0; j--) {
                    sum += villagers.get(j).getNeeds().needWeights.get(need);
                }
                sum /= villagers.size();
            }
            needDemandGraphs.get(need).addPoint(hour, sum);
        }
    }

    /**
     * Discards the previous price graphs and builds a fresh one per need, so a need absent from
     * the result keeps an empty graph that is never finished.
     */
    public void refreshPriceGraphs() {
        needPriceGraphs.clear();
        for (Need need : Need.values()) {
            StrengthGraph goods = new StrengthGraph(need.name(), "008000");
            goods.minOverride = 0f;
            // Unlike the need graphs, price graphs get a floor of 0 but no fixed top, a scale
            // floor of 1 and no grid snapping.
            goods.scaleFloor = 1f;
            goods.snapToGrid = false;
            needPriceGraphs.put(need, goods);
        }
        if (game.siegeManager.villagesRequest.getResult().getNeedPrices() != null) {
            for (NeedPrices needPrices : game.siegeManager.villagesRequest.getResult().getNeedPrices()) {
                Need need = Need.valueOf(needPrices.getNeed());
                StrengthGraph goods = needPriceGraphs.get(need);
                for (NeedPricesPoint point : needPrices.getPoints()) {
                    // Time is negated before plotting, so a point with time 5 lands at x = -5,
                    // left of a point with time 2.
                    goods.addPoint(-point.getTime().intValue(), point.getPrice().floatValue());
                }
                // Called once per need, after all of its points are added.
                goods.finish();
            }
        } else {
            // With no price list every graph stays empty; only a console line marks this.
            System.out.println("Need prices null!");
        }
    }

    // Exponential moving average of the villagers' mean need weights.
    public void updateNeedAverages() {
        // With no villagers the current mean is 0, which still pulls the stored average towards 0.
        List<Villager> villagers = game.getVillagerManager().getVillagers();
        for (Need need : Need.values()) {
            Float sum = 0f;
            if (!villagers.isEmpty()) {
                for (int j = villagers.size() - 1; j >= 0; j--) {
                    Float e = villagers.get(j).getNeeds().needWeights.get(need);
                    sum = sum + e;
                }
                sum = sum / villagers.size();
            }
            Float avg = needAverages.get(need);
            // A need with no stored average starts from 0, so early values sit well below the
            // current mean until many calls have passed.
            if (avg == null) {
                avg = 0f;
            }
            // The two weights sum to 1; for example a stored 0.6 and a current mean of 0.3 give
            // about 0.6*0.9833 + 0.3*0.0167 = 0.595.
            avg = avg * 0.98333335f + sum * 0.01666665f;
            needAverages.put(need, avg);
        }
    }

    /**
     * Must run before updateNeedAverages for it to continue from stored values; entries are put
     * into the map without clearing it.
     */
    public void loadNeeds() {
        loadNeedAverages();
    }

    /**
     * Replaces this village's stored averages with the current map.
     */
    public void saveNeeds() {
        saveNeedAverages();
    }
}
