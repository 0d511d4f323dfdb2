/*
 * Holds one village's stat multipliers, each starting at 1, together with the bonuses currently
 * active and their optional timers. Bonuses enter through add or load and leave through remove,
 * and a bonus's effects are applied only when it first enters activeBonuses and reverted only when
 * it leaves. Each multiplier therefore stays at 1 plus the values of the active bonuses' effects.
 * update advances the timers and removes expired bonuses, while saveBonuses and load write the map
 * to VillageBonusTable and read it back, keyed by the village's id.
 */
package clans.village.bonus;

import app.timer.BoundedValue;

import clans.store.KeyValueStore;
import clans.store.model.VersionRecord;
import clans.db.tables.VillageBonusTable;
import clans.biome.Skill;
import clans.village.VillageStage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BonusModifiers {

    // time-bounded timers of active bonuses
    public Map<VillageBonus, BoundedValue> activeBonuses = new HashMap<VillageBonus, BoundedValue>();
    public float consumptionSpeed = 1;
    public float nextPerson = 1;
    public float experienceGain = 1;
    public float seedGeneration = 1;
    public float additionalDecay = 1;
    public float lifeLength = 1;
    public float defenseStrength = 1;
    public float attackStrength = 1;
    public float tradeValue = 1;
    public float fasterProduction = 1;
    /**
     * Filled with 1 for every Skill in the constructor, so ResourceProductionEffect never unboxes
     * a missing entry.
     */
    public Map<Skill, Float> resourceMultipliers = new HashMap<Skill, Float>();
    public boolean dirty = false;

    private VillageStage village;

    public BonusModifiers(VillageStage village) {
        this.village = village;
        // This has to run before add, because any ResourceProductionEffect applied later reads
        // these entries.
        for (Skill type : Skill.values()) {
            resourceMultipliers.put(type, 1f);
        }
        // Construction already activates MASTERS_EYE, and its register call posts a message, so
        // ClansGame's small map must exist by this point.
        add(VillageBonus.MASTERS_EYE);
    }

    public void saveBonuses() {
        VillageBonusTable table = (VillageBonusTable) KeyValueStore.handlers.get(VersionRecord.class);
        List<VersionRecord> records = new ArrayList<VersionRecord>();
        for (Map.Entry<VillageBonus, BoundedValue> entry : activeBonuses.entrySet()) {
            VersionRecord record = new VersionRecord();
            // Each save gives every row a new random id, because the village's old rows are
            // deleted before the insert.
            record.setVillageBonusId(KeyValueStore.randomHex(4));
            record.setVillageId(village.identity.getVillageId());
            record.setBonus(entry.getKey());
            // An untimed bonus is stored without a value, and load reads that missing value back
            // as null, meaning untimed.
            if (entry.getValue() != null) {
                record.setValue(entry.getValue().getValue());
            }
            records.add(record);
        }

        // Deleting before inserting replaces the village's whole set, so a bonus removed since the
        // last save does not come back.
        table.deleteWhere("villageId='" + village.identity.getVillageId() + "'");
        table.insertAll(records);
    }

    public void update(float dt) {
        Set<VillageBonus> toRemove = new HashSet<VillageBonus>();
        for (Map.Entry<VillageBonus, BoundedValue> entry: activeBonuses.entrySet()) {
            VillageBonus bonus = entry.getKey();
            BoundedValue value = entry.getValue();
            if (value != null) {
                // The timer holds the elapsed total; once the summed dt reaches the bonus's
                // limitedTime (1800 for MASTERS_EYE) the ratio hits 1 and the bonus expires.
                value.add(dt);
                if (value.getRatio() >= 1) {
                    toRemove.add(bonus);
                }
            }
        }
        // Removal happens in a second pass, because removing from activeBonuses while iterating
        // its entrySet would throw ConcurrentModificationException.
        for (VillageBonus bonus: toRemove) {
            remove(bonus);
        }
    }

    public void add(VillageBonus bonus) {
        // The guard stops a repeated add from applying the effects twice, but the put below still
        // swaps in a fresh timer, so re-adding a timed bonus restarts its countdown.
        if (!activeBonuses.containsKey(bonus)) {
            bonus.register();
            bonus.applyEffects(this);
        }
        activeBonuses.put(bonus, bonus.limitedTime != null ? new BoundedValue(bonus.limitedTime) : null);
    }

    public void load() {
        VillageBonusTable table = (VillageBonusTable) KeyValueStore.handlers.get(VersionRecord.class);
        List<VersionRecord> records = table.findWhere("villageId='" + village.identity.getVillageId() + "'");

        for (VersionRecord record : records) {
            BoundedValue value = null;
            if (record.getValue() != null) {
                // The restored timer takes the bonus's limitedTime as its bound, and setValueRaw
                // puts back the elapsed amount that was saved.
                value = new BoundedValue(record.getBonus().limitedTime);
                value.setValueRaw(record.getValue());
            }
            // This is the same guard as in add, so a saved MASTERS_EYE already applied by the
            // constructor only has its timer replaced and its effects are not stacked.
            if (!activeBonuses.containsKey(record.getBonus())) {
                record.getBonus().register();
                record.getBonus().applyEffects(this);
            }
            activeBonuses.put(record.getBonus(), value);
        }
    }

    public void remove(VillageBonus bonus) {
        // Removing an absent bonus does nothing, so its effects can never be reverted twice.
        if (activeBonuses.containsKey(bonus)) {
            activeBonuses.remove(bonus);
            bonus.unregister();
            bonus.revertEffects(this);
        }
    }
}
