/*
 * Map event of type VILLAGE_ATTACK tied to one player id, taken from the player of an
 * AttackInProgress or the other player of an AttackResult. apply walks the stage's attack timers
 * for its village and shows an alert for each timer that matches a stored PlanRecord. Equality and
 * hashing use only the player id, so two events for the same player are equal whichever
 * constructor made them.
 */
package clans.events;

import clans.village.VillageStage;
import clans.store.KeyValueStore;
import clans.store.model.PlanRecord;
import clans.db.tables.RemoteVillageDao;
import clans.web.locations.AttackInProgress;
import clans.web.locations.AttackResult;

import java.util.List;

public class AttackEvent extends MapEvent {
    private String playerId;

    public AttackEvent(AttackInProgress event) {
        super(EventType.VILLAGE_ATTACK, true);
        this.playerId = event.getPlayerId();
    }

    public AttackEvent(AttackResult otherEvent) {
        super(EventType.VILLAGE_ATTACK, true);
        this.playerId = otherEvent.getOtherPlayerId();
    }

    @Override
    public void apply(VillageStage stage) {
        super.apply(stage);
        // Expects attackTimers to hold an entry for the village key "x/y". Each timer key must
        // contain a slash, or subItems[1] throws.
        for (String key : stage.siegeManager.attackTimers.get(stage.getVillage().x + "/" + stage.getVillage().y).keySet()) {
            // keys have the form "playerId/instanceId"
            String[] subItems = key.split("/");
            // Single quotes are doubled, so an id such as ab'c becomes ab''c inside the quoted
            // literal. Only the first matching record is used.
            List<PlanRecord> items = ((RemoteVillageDao) KeyValueStore.handlers.get(PlanRecord.class)).findWhere("playerId='" + subItems[0].replace("'", "''") + "' and instanceId='" + subItems[1].replace("'", "''") + "' and x='" + stage.getVillage().x + "' and y='" + stage.getVillage().y + "'");

            if (!items.isEmpty()) {
                PlanRecord record = items.get(0);
                stage.showAttackAlert(record.getPlayer(), stage.getVillage().x, stage.getVillage().y);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AttackEvent)) {
            return false;
        }
        AttackEvent otherEvent = (AttackEvent) obj;
        if (playerId.equals(otherEvent.playerId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return playerId.hashCode() ;
    }
}
