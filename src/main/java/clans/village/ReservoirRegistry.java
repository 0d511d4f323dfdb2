/*
 * Holds a reservoir per produce and per skill for one game, decays them all on update, and
 * persists their amounts through two tables keyed by the game id. load and save each handle the
 * produce reservoirs first, then the skill reservoirs; only amount is stored, so after load
 * residue starts at 0 and no fill is pending.
 */
package clans.village;

import app.database.dao.Dao;
import clans.biome.Produce;
import clans.biome.Skill;
import clans.store.KeyValueStore;
import clans.store.model.MeasuredEntry;
import clans.store.model.WeightedRecord;
import clans.db.tables.ExperiencePointsMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReservoirRegistry {
    private VillageStage game;
    public Map<Produce, Reservoir> reservoirs;
    public Map<Skill, Reservoir> typeReservoirs;

    public ReservoirRegistry(VillageStage game) {
        this.reservoirs = new HashMap<>();
        this.typeReservoirs = new HashMap<>();
        this.game = game;
    }

    private void loadTypeReservoirs() {
        ExperiencePointsMapper mapper = new ExperiencePointsMapper();
        List<WeightedRecord> items = mapper.findWhere("gameId='" + game.identity.getGameId() + "'");
        for (WeightedRecord item : items) {
            // Every loaded reservoir is rebuilt with unit size 600 and 2 slots, and the stored
            // amount is set directly, without the capacity clamp that gain applies.
            Reservoir r = new Reservoir(600.0f, 2);
            r.amount = item.getWeight();
            // Added to the existing map without clearing it, so a later row with the same label
            // replaces an earlier one; a label that matches no Skill makes valueOf throw.
            typeReservoirs.put(Skill.valueOf(item.getLabel()), r);
        }
    }

    private void loadResourceReservoirs() {
        Dao dao = KeyValueStore.handlers.get(MeasuredEntry.class);
        List<MeasuredEntry> items = dao.findWhere("gameId='" + game.identity.getGameId() + "'");
        for (MeasuredEntry item : items) {
            Produce p = Produce.valueOf(item.getUnit());
            Reservoir r = new Reservoir(600.0f, 2);
            r.amount = item.getMeasure();
            reservoirs.put(p, r);
        }
    }

    private void saveTypeReservoirs() {
        // Deletes every row for this game before inserting one per skill reservoir, each under a
        // fresh random key with the game id as value.
        new ExperiencePointsMapper().deleteWhere("gameId='" + game.identity.getGameId() + "'");
        List<WeightedRecord> items = new ArrayList<>();
        for (Map.Entry<Skill, Reservoir> entry : typeReservoirs.entrySet()) {
            WeightedRecord item = new WeightedRecord();
            item.setKey(KeyValueStore.randomHex(4));
            item.setValue(game.identity.getGameId());
            item.setLabel(entry.getKey().name());
            item.setWeight((float) entry.getValue().amount);
            items.add(item);
        }
        new ExperiencePointsMapper().insertAll(items);
    }

    private void saveResourceReservoirs() {
        Dao dao = KeyValueStore.handlers.get(MeasuredEntry.class);
        // Same delete-then-insert replacement as saveTypeReservoirs, for the produce reservoirs in
        // the MeasuredEntry store.
        dao.deleteWhere("gameId='" + game.identity.getGameId() + "'");
        List<MeasuredEntry> items = new ArrayList<>();
        for (Map.Entry<Produce, Reservoir> entry : reservoirs.entrySet()) {
            MeasuredEntry item = new MeasuredEntry();
            item.setKey(KeyValueStore.randomHex(4));
            item.setValue(game.identity.getGameId());
            item.setUnit(entry.getKey().name());
            item.setMeasure((float) entry.getValue().amount);
            items.add(item);
        }
        dao.insertAll(items);
    }

    public void load() {
        loadResourceReservoirs();
        loadTypeReservoirs();
    }

    public void save() {
        saveResourceReservoirs();
        saveTypeReservoirs();
    }

    /**
     * Calls decay on every reservoir, which also clears the once-per-decay fill flag so fill can
     * run again.
     */
    public void update(float delta) {
        for (Map.Entry<Skill, Reservoir> entry : typeReservoirs.entrySet()) {
            entry.getValue().decay(delta);
        }
        for (Map.Entry<Produce, Reservoir> entry : reservoirs.entrySet()) {
            entry.getValue().decay(delta);
        }
    }
}
