/*
 * Models one quest expedition: the rewards it may pay, the villagers sent on it and its timing.
 * start() takes villagers off the village and turns their productivity into strength. update()
 * then advances elapsed, and checkMilestone() runs tick() each time elapsed passes nextMilestone.
 * Each tick damages the units and, when its strength-to-value result reaches one half, pays
 * rewards into the medium map. finish() runs the ticks still owed, applies harm and returns the
 * units.
 */
package clans.quest;

import app.timer.BoundedValue;
import clans.ClansGame;
import clans.assets.InterfaceAssets;
import clans.biome.ItemQuality;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.Upgrade;
import clans.data.UiString;
import clans.store.KeyValueStore;
import clans.util.common.NumberFormatter;
import clans.village.ItemStock;
import clans.village.Reservoir;
import clans.village.Villager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Army {
    public float baseValue;
    public int extraCount;

    public List<Resource> resources = new ArrayList<>();
    public List<Produce> produces = new ArrayList<>();
    public List<Upgrade> upgrades = new ArrayList<>();

    public float strength;
    public float harm;
    /**
     * Each tick sets this to a new BoundedValue of 0.5. update() advances it and sets it back to
     * null once its ratio reaches 1.
     */
    public BoundedValue cooldown;

    public boolean success;

    public float durationHours;
    public float nextMilestone = 15;
    public int ticks = 0;
    /**
     * Number of ticks in the whole quest, e.g. 2 hours give round(120 / 15) = 8.
     */
    public int steps;

    public QuestType type;

    public boolean started = false;
    public boolean aborted = false;

    public Set<Villager> units = new HashSet<>();
    public float elapsed = 0;

    public String id;

    public Army() {
    }

    /**
     * Copies the lists into a ResultPanel on the small map. The panel is shown only when one list
     * is non-empty or extraCount is positive; otherwise the call does nothing.
     */
    private void sendReport(List<Resource> broken, boolean success) {
        List<Upgrade> mapUpgrades = new ArrayList<>();
        List<Resource> mapBroken = new ArrayList<>();
        List<Produce> mapProduces = new ArrayList<>();

        mapUpgrades.addAll(upgrades);
        mapBroken.addAll(broken);
        mapProduces.addAll(produces);

        if (!mapUpgrades.isEmpty() || !mapBroken.isEmpty() || !mapProduces.isEmpty() || extraCount > 0) {
            ResultPanel newSoil = new ResultPanel(mapUpgrades, mapBroken, mapProduces, extraCount, success);
            ClansGame.getInstance().getSmallMap().b(newSoil);
        }
    }

    private void tick() {
        if (!started) {
            System.out.println("duration: " + elapsed + ", nextMilestone " + nextMilestone);
            return;
        }

        ++ticks;

        // Strength is compared with baseValue through the b_2 helper. A result of 0.5 or more
        // makes this tick a success below.
        double ratio = new org.apache.a.b.b.b_2(1f * strength, baseValue * 1f).b();

        float total = durationHours * 60;

        // Normal quests spread the damage over their steps, while special and seed quests take it
        // all in their single tick. E.g. ratio 0.4 on a 2-hour normal quest with 8 steps gives 0.4
        // * 3 * 120 / 8 = 18.
        float damage = (float)ratio * 2 * 1.5f * (!type.special && !type.seed ? total / steps : total);
        ResourceDistributor.distribute(units, damage);

        cooldown = new BoundedValue(0.5f);

        if (ratio >= .5f) {
            success = true;

            ItemStock itemStock = new ItemStock(null, false);

            List<Resource> broken = new ArrayList<>();
            List<Resource> produced = new ArrayList<>();

            for (Resource resource : resources) {
                itemStock.addItem(resource);

                // Non-infinite resources go to the store through addItemAs(..., true) and are
                // listed as broken. Infinite ones are added plainly and listed as produced.
                if (resource.efficiency != ItemQuality.QUALITY_INFINITE) {
                    broken.add(resource);
                    ClansGame.getInstance().mediumMap.getResources().addItemAs(resource, true);
                } else {
                    produced.add(resource);
                    ClansGame.getInstance().mediumMap.getResources().addItem(resource);
                }
            }

            for (Produce produce : produces) {
                // Each produce keeps one Reservoir, created on first use with 600f and 2. A
                // produce gains 1 per successful tick, so a produce listed twice gains twice.
                Reservoir reservoir = ClansGame.getInstance().mediumMap.spawner.reservoirs.get(produce);
                if (reservoir == null) {
                    reservoir = new Reservoir(600f, 2);
                    ClansGame.getInstance().mediumMap.spawner.reservoirs.put(produce, reservoir);
                }

                reservoir.gain(1);
            }

            for (Upgrade upgrade : upgrades)
                ClansGame.getInstance().mediumMap.inventory.add(upgrade);

            ClansGame.getInstance().loadingState.addReward(this);

            // Any broken resource shows the stock notification instead of the result panel.
            // Otherwise a report goes out only when some reward is left to list.
            if (!broken.isEmpty())
                ClansGame.getInstance().getSmallMap().notifications.showStock(itemStock, UiString.QUEST_REWARD.getText(),
                    new com.badlogic.gdx.graphics.Color(1, 1, .5f, .75f), InterfaceAssets.getInstance().frameGreenAlt);
            else if (produces.size() + upgrades.size() + produced.size() + extraCount > 0)
                sendReport(produced, true);
        }
        else {
            List<Resource> produced = new ArrayList<>();

            for (Resource resource : resources) {
                if (resource.efficiency == ItemQuality.QUALITY_INFINITE) {
                    produced.add(resource);
                    ClansGame.getInstance().mediumMap.getResources().addItem(resource);
                }
            }

            sendReport(produced, false);
            success = false;
        }
    }

    public Army(float baseValue, int extraCount,
                List<Resource> resources, List<Produce> produces, List<Upgrade> upgrades,
                float durationHours, QuestType questType) {
        this.baseValue = baseValue;
        this.extraCount = extraCount;
        this.resources = resources;
        this.produces = produces;
        this.upgrades = upgrades;
        this.durationHours = durationHours;
        this.steps = Math.round(durationHours * 60 / INTERVAL);
        this.type = questType;
        this.id = KeyValueStore.randomHex(4);
    }

    /**
     * Moves elapsed halfway to the end, e.g. 120 total with 40 elapsed becomes 40 + 80 / 2 = 80.
     * After this, checkMilestone() and finish() run no more ticks.
     */
    public void abort() {
        aborted = true;
        elapsed += (durationHours * 60 - elapsed) / 2;
    }

    public void update(float delta) {
        if (!started)
            return;

        delta *= 1;

        elapsed += delta;

        if (cooldown != null) {
            cooldown.add(delta);
            if (cooldown.getRatio() >= 1)
                cooldown = null;
        }
    }

    /**
     * Strength is the summed productivity divided by 7200, e.g. two villagers of 3600 each give
     * strength 1. Each developer is also dismissed from the medium map.
     */
    public void start(List<Villager> developers) {
        started = true;
        units.addAll(developers);

        strength = 0;
        for (Villager unit : developers) {
            strength += unit.getNeeds().productivity();
            ClansGame.getInstance().mediumMap.dismissVillager(unit);
        }
        strength /= 7200f;
    }

    /**
     * Normal quests run every tick still owed, up to steps, in one go; special and seed quests get
     * their only tick here. An aborted quest skips ticks but still takes harm and returns its
     * units.
     */
    public void finish() {
        if (!aborted) {
            if (type.special || type.seed)
                tick();
            else
                while (ticks < steps)
                    tick();
        }

        ResourceDistributor.distribute(units, harm);

        System.out.println("Total harm " + harm);

        for (Villager unit : units) {
            ClansGame.getInstance().getSmallMap().messages.showNewSettler(unit);
            ClansGame.getInstance().mediumMap.restoreVillager(unit);
        }
    }

    public float getProgress() {
        float v = elapsed / (durationHours * 60);
        return v > 1 ? 1 : v;
    }

    public float getMilestoneProgress() {
        float v = (elapsed - (nextMilestone - INTERVAL)) / INTERVAL;
        return v > 1 ? 1 : v;
    }

    /**
     * Runs at most one tick per call, so if elapsed jumps several intervals the other ticks wait
     * for later calls or for finish().
     */
    public void checkMilestone() {
        if (type.special || type.seed || aborted)
            return;

        if (elapsed - nextMilestone >= 0) {
            tick();
            nextMilestone += INTERVAL;
        }
    }

    public boolean isFinished() {
        return started;
    }

    public String getRemainingText() {
        return NumberFormatter.formatDuration(Math.round((durationHours * 60 - elapsed) * 1000));
    }

    public String getHalfRemainingText() {
        return NumberFormatter.formatDuration(Math.round((durationHours * 60 - elapsed) * 1000 / 2));
    }

    private static final float INTERVAL = 15;
}
