/*
 * Tracks one villager's needs by tying resources to at most one CountdownEntry per need and
 * turning them into health and happiness. update runs a fixed order: expire entries while sitting,
 * assign from shared storage (infinite-quality items only), from the short-term stock, then from
 * home, and blend running per-need averages. Health and happiness then move smoothly toward
 * weighted sums of those averages. While the villager sits and isn't saved it ages, and it leaves
 * the world once remainingTime falls below zero. The two record constructors rebuild assignments
 * and stocks from per-item store rows before seeding the averages.
 */
package clans.village;

import app.animation.Animation;
import app.animation.AnimationState;
import clans.ClansGame;
import clans.assets.Config;
import clans.assets.SoundManager;
import clans.biome.ItemQuality;
import clans.biome.Need;
import clans.biome.Resource;
import clans.biome.Upgrade;
import clans.biome.UpgradeType;
import clans.effects.QuestBubble;
import clans.store.KeyValueStore;
import clans.store.model.BatchRecord;
import clans.store.model.DetailedRecord;
import clans.store.model.LabelRecord;
import clans.store.model.ListRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NeedManager {
    /**
     * The owning villager, used for its sitting state, home, speech bubbles and removal.
     */
    private Villager colony;
    /**
     * When true, update never advances elapsedTime, so the villager can't age out.
     */
    public boolean saved;
    /**
     * Exponentially smoothed in update toward the health-weighted sum of needValues.
     */
    public float healthLevel;
    public float happinessLevel;
    public float supply = 0;
    /**
     * Grows by delta divided by the quest manager's lifeLength; with offsetTime it is taken off
     * 7200 in remainingTime.
     */
    public float elapsedTime = 0;
    public float offsetTime = 0;
    public float bonusTime = 0;
    public float bonus = 0;
    /** Set while the villager is away on a quest: the battle dialogs cannot move it. */
    public boolean busy;
    /**
     * The held upgrade; INCREASE_STRENGTH scales productivity, and setHeldItem also drops the
     * cached animation.
     */
    private Upgrade modifier;
    /**
     * Keyed by need, so each need holds at most one entry; assignNeeds only fills needs with no
     * entry, and expireAssignments frees them.
     */
    public Map<Need, CountdownEntry> assignments = new ConcurrentHashMap<>();

    /**
     * Running average of the assigned item's quality per need, 0 while unassigned; read by update,
     * getNeedValue and needComparator.
     */
    public Map<Need, Float> needValues = new HashMap<>();

    /**
     * Running average of whether the need had an entry, moving between 0 and 1.
     */
    public Map<Need, Float> needWeights = new HashMap<>();

    /**
     * Restored rows with count 1 land here; assignResources draws from it and rollConsumption
     * calls transferWithLog on it.
     */
    public ItemStock shortTermNeeds = new ItemStock( 20f, false);


    public ItemStock mediumNeeds = new ItemStock( 100f, false);


    public ItemStock longNeeds = new ItemStock( 100f, false);

    public NeedManager(Villager villager) {
        this.colony = villager;
    }

    /**
     * Ascending by needValues; it needs a value for every need compared, which resetNeeds or a
     * first blendNeeds supplies.
     */
    private Comparator needComparator = new Comparator<Need>() {
        @Override
        public int compare(Need o1, Need o2) {
            return needValues.get(o1).compareTo(needValues.get(o2));
        }
    };



    /**
     * Store rows are matched by the record's name; count 0 restores an assignment with its saved
     * value, 1 to 3 pick a stock, other counts are ignored. Null numeric fields fall back to 0,
     * and resetNeeds runs last so the averages start at the restored assignments.
     */
    public NeedManager(Villager villager, ListRecord detailedRecord) {
        this.colony = villager;
        this.saved = detailedRecord.getMain();

        this.healthLevel = detailedRecord.getHealth() != null ? detailedRecord.getHealth() : 0;
        this.happinessLevel = detailedRecord.getHappiness() != null ? detailedRecord.getHappiness() : 0;
        this.elapsedTime = detailedRecord.getLifePassed() != null ? detailedRecord.getLifePassed() : 0;
        this.offsetTime = detailedRecord.getLifeWasted() != null ? detailedRecord.getLifeWasted() : 0;
        this.modifier = detailedRecord.getItem();

        for (BatchRecord stockRecord : KeyValueStore.handlers.get( BatchRecord.class).query("personId='"+detailedRecord.getName()+"'")) {
            Resource item = Resource.valueOf(stockRecord.getCode());
            switch (stockRecord.getCount()) {
                case 0: // resource currently assigned to its need
                    float value = stockRecord.getConsumptionType();
                    CountdownEntry entry = new CountdownEntry(item, value);
                    assignments.put(item.getNeed(), entry);
                    break;
                case 1:
                    shortTermNeeds.addItem(item);
                    break;
                case 2:
                    mediumNeeds.addItem(item);
                    break;
                case 3:
                    longNeeds.addItem(item);
                    break;

            }
        }

        resetNeeds();
    }

        /**
         * Same layout as the ListRecord constructor but reading LabelRecord rows and other
         * getters, with no null defaults.
         */
        public NeedManager(Villager villager, DetailedRecord detailedRecord) {
            this.colony = villager;
            this.saved = detailedRecord.getActive();
            this.healthLevel = detailedRecord.getCost();
            this.happinessLevel = detailedRecord.getRate();
            System.out.println("Restored "+healthLevel+" "+happinessLevel);
            this.elapsedTime = detailedRecord.getRatio();
            this.offsetTime = detailedRecord.getWeight();
            this.modifier = detailedRecord.getTask();


            for (LabelRecord stockRecord : KeyValueStore.handlers.get( LabelRecord.class).query("personId='"+detailedRecord.getName()+"'")) {
                Resource item = Resource.valueOf(stockRecord.getCode());

                switch (stockRecord.getCount()) {
                    case 0: // resource currently assigned to its need
                        Float value = stockRecord.getWeight();
                        CountdownEntry entry = new CountdownEntry(item, value);
                        assignments.put(item.getNeed(), entry);
                        break;
                    case 1:
                        shortTermNeeds.addItem(item);
                        break;
                    case 2:
                        mediumNeeds.addItem(item);
                        break;
                    case 3:
                        longNeeds.addItem(item);
                        break;

                }
            }

            resetNeeds();

    }

    /**
     * Higher quality first; on equal quality an item with a durationMultiplier goes before one
     * without, and larger multipliers first, so qualities 2 and 1 sort as 2, 1.
     */
    public final static Comparator<Resource> efficiencyComparator = new Comparator<Resource>() {

        public int compareEfficiency(Resource item1, Resource item2) {
            if (item1.efficiency.quality != item2.efficiency.quality) {
                return Float.valueOf(item2.efficiency.quality).compareTo(item1.efficiency.quality);
            } else {
                if (item1.efficiency.durationMultiplier == null) {
                    if (item2.efficiency.durationMultiplier == null) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else {
                    if (item2.efficiency.durationMultiplier == null) {
                        return -1;
                    } else {
                        return item2.efficiency.durationMultiplier.compareTo(item1.efficiency.durationMultiplier);
                    }
                }
            }
        }

        @Override
        public int compare(Resource o1, Resource o2) {
            return compareEfficiency(o1, o2);
        }
    };

    /**
     * For each unassigned need, it sorts the list from Resource.resourcesByNeed in place and takes
     * the first candidate that passes the filters and is in stock. Infinite items call
     * consumeBonus instead of being removed. Every pick is added to the raid manager's cropStock,
     * and finite items of known quality are also queued by need. emote adds one more bubble, and
     * the break keeps it to one item per need.
     */
    private void assignNeeds( ItemStock stock, boolean emote, boolean onlyForSale, boolean permanent) {
        for (Need need : Need.values()) {
            if (assignments.get(need) == null) {
                List<Resource> itemList = Resource.resourcesByNeed.get(need);
                if (itemList != null) {
                    Collections.sort(itemList, efficiencyComparator);
                    for (Resource suggested : itemList) {
                        // permanent passes only infinite-quality items, otherwise only finite ones
                        if ((suggested.efficiency == ItemQuality.QUALITY_INFINITE) ^ permanent) {
                            continue;
                        }
                        if (stock.getTotalCount(suggested) > 0 && (!onlyForSale || suggested.getPrice() != null)) {
                            if (suggested.efficiency != ItemQuality.QUALITY_INFINITE) {
                                stock.removeItem(suggested);
                            } else {
                                stock.consumeBonus(suggested);
                            }
                            CountdownEntry entry = new CountdownEntry(suggested);
                            assignments.put(need, entry);
                            ClansGame.getInstance().getMediumMap().raidManager.cropStock.add(suggested);


                            if (suggested.efficiency != ItemQuality.QUALITY_INFINITE && suggested.efficiency != ItemQuality.UNKNOWN) {

                                ClansGame.getInstance().getMediumMap().raidManager.queuesByKind.get( suggested.getNeed()).add(suggested);

                            }
                            if (emote) {
                                colony.messages.addPriority( new QuestBubble(suggested, 0.2f, true));
                                colony.messages.addPriority( new QuestBubble(suggested, 0.2f, false));
                            } else {
                                colony.messages.addPriority( new QuestBubble(suggested, 0.2f, false));
                            }
                            SoundManager.getInstance().wooshSound.acquire();



                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Falls back to 1 for a need never seeded or blended.
     */
    public Float getNeedValue(Need need) {
        Float value = needValues.get(need);
        if (value == null) {
            value = 1f;
        }
        return value;
    }

    /**
     * Example: decay 0.9, stored value 0.5 and an assigned quality of 1 give 0.5 * 0.9 + 1 * 0.1 =
     * 0.55; a missing value starts at its current target, so it doesn't jump on the first call.
     */
    private void blendNeeds( float decay) {
        float amount = (1 - decay);
        for (Need need : Need.values()) {
            Float a = needValues.get(need);
            Float b = needWeights.get(need);

            CountdownEntry entry = assignments.get(need);
            Float v = entry != null ? entry.getUnit().getQuality() : 0;
            Float c = (entry != null ? 1f : 0f);

            if (a == null) {
                a = v;
            }
            if (b == null) {
                b = c;
            }
            a = a * decay + v * (amount);
            b = b * decay + c * (amount);
            needValues.put(need, a);
            needWeights.put(need, b);
        }
    }

    /**
     * Only ticks while the villager sits; expired needs are gathered first and removed after the
     * scan.
     */
    private void expireAssignments(float delta) {
        if (!colony.isSitting()) {
            return;
        }
        List<Need> expiredNeeds = new ArrayList<>();
        for (Map.Entry<Need, CountdownEntry> entry : assignments.entrySet()) {
            Need need = entry.getKey();
            CountdownEntry camp = entry.getValue();
            if (camp.tick(delta)) {
                expiredNeeds.add(need);
            }
        }
        for (Need need : expiredNeeds) {
            assignments.remove(need);
        }
    }

    /**
     * Overwrites both averages with the current assignment snapshot, with no smoothing.
     */
    private void resetNeeds() {
        for (Need need : Need.values()) {
            CountdownEntry entry = assignments.get(need);
            Float v = entry != null ? entry.getUnit().getQuality() : 0;
            Float c = (entry != null ? 1f : 0f);
            needValues.put(need, v);
            needWeights.put(need, c);
        }
    }

    public void assignResources() {
        assignNeeds(shortTermNeeds, false, false, false);
    }

    public void update( float delta) {
        // per-frame smoothing factor for the running averages
        float decay = (float) Math.pow(Config.decayFactor, delta);
        expireAssignments(delta);
        // Storage goes first, so infinite-quality items claim needs before the short-term stock
        // and home are tried.
        assignFromStorage();
        assignResources();
        assignFromHome();
        blendNeeds(decay);
        Need[] needs = Need.values();
        float h = 0;
        float f = 0;
        // blendNeeds has just filled every need, so each lookup here finds a value.
        for (Need need : needs) {
            float a = needValues.get(need);
            h += need.healthWeight * a;
            f += need.happinessWeight * a;
        }
        h = h * 1;
        f = f * 1;
        // Having a home adds 0.1 to both targets.
        if (colony.getHome() != null) {
            h += 0.1f;
            f += 0.1f;
        }
        healthLevel = healthLevel * decay + h * (1 - decay);
        happinessLevel = happinessLevel * decay + f * (1 - decay);
        if (!saved && colony.isSitting()) {
            float x = ClansGame.getInstance().mediumMap.questManager.lifeLength;
            // Example: lifeLength 2 and delta 1 add 0.5 to elapsedTime.
            elapsedTime += delta / x;
            if (remainingTime() < 0) {
                colony.removeFromWorld();
            }
        }
        if (cached != null) {
            cached.update(delta);
        }
    }

    /**
     * Created lazily by getCachedItem and cleared whenever the held item changes.
     */
    private AnimationState cached;

    public void setHeldItem(Upgrade modifier) {
        this.modifier = modifier;
        cached = null;
    }

    /**
     * Like assignResources, but with emote bubbles and an optional rule that only priced items
     * qualify.
     */
    public void assignFrom( ItemStock stock, boolean onlyForSale) {
        assignNeeds( stock, true, onlyForSale, false);
    }

    public void assignFromHome() {
        if (colony.getHome() == null) {
            return;
        }
        ItemStock stock = colony.getHome().hoverTooltip;
        assignNeeds( stock, false, false, false);
    }

    public void assignFromStorage() {
        ItemStock stock =  ClansGame.getInstance().mediumMap.getResources();
        assignNeeds( stock, false, false, true);
    }



    /**
     * The shuffle runs before the stable sort, so needs with equal values come out in random
     * order, lowest value first.
     */
    public List<Need> sortedNeeds() {
        List<Need> result = new ArrayList<Need>();
        for (Need need : Need.values()) {
            result.add(need);
        }
        Collections.shuffle(result);
        Collections.sort(result, needComparator);
        return result;
    }

    /**
     * Goes negative once elapsed and wasted time pass 7200, which update treats as death.
     */
    public float remainingTime() {
        return (7200f - elapsedTime - offsetTime);
    }

    /**
     * Example: 3600 remaining and health 0.5 give 3600 * 0.75 = 2700, and an INCREASE_STRENGTH
     * bonus of 0.2 makes that 3240.
     */
    public float productivity() {
        float x = remainingTime() * (0.5f + 0.5f * healthLevel);
        if (modifier == null || modifier.type != UpgradeType.INCREASE_STRENGTH) {
            return x;
        } else {
            return x * (1 + modifier.bonus);
        }
    }

    /**
     * Each assigned item is rolled independently: always when it has no remaining value, otherwise
     * with chance remaining / consumptionTime, so 30 of 60 is 50%; the assignments themselves are
     * left in place.
     */
    public void rollConsumption() {
        ItemStock consumeStock = new ItemStock( null, false);
        for (Map.Entry<Need, CountdownEntry> entry : assignments.entrySet()) {
            CountdownEntry beacon = entry.getValue();
            Resource item = beacon.getUnit();
            if (beacon.getRemaining() == null || Math.random() < beacon.getRemaining() / item.consumptionTime) {
                consumeStock.addItem( item);
            }
        }
        shortTermNeeds.transferWithLog( consumeStock, null, null);
    }

    public Upgrade getHeldItem() {
        return modifier;
    }

    /**
     * Returns null when there is no held item or it has no animation, and creation is tried again
     * on each call while null.
     */
    public AnimationState getCachedItem() {
        if (cached == null) {
            if (modifier != null) {
                Animation animation = modifier.getAnimation();
                if (animation != null) {
                    cached = animation.createState();
                }
            }
        }
        return cached;
    }


}
