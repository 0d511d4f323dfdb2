/*
 * Sends a villager to the village center to pay an upgrade's costs, then to the tile to carry out
 * the upgrade, as four steps. The queue can be saved as a type 2 ReportRecord holding the tile
 * position, the target type name, the remaining step count and the upgrade step's pending, total
 * and progress values. It is restored through the empty constructor followed by start. Both
 * construction paths share initActions, so the step order is the same.
 */
package clans.k.a.sequence;

import clans.TimestampLogger;
import clans.biome.Biome2;
import clans.biome.Requirements;
import clans.store.model.ReportRecord;
import clans.village.Tile2;
import clans.village.Village2;
import clans.village.VillageStage;
import clans.village.Villager;
import clans.stock.tasks.Task;
import clans.workshop.ApplyUpgradeCostsAction;
import clans.workshop.UpgradeBuildingAction;
import clans.workshop.WalkAction;

public class UpgradeQueue extends ActionQueue {
    private WalkAction walkToCenter;
    private ApplyUpgradeCostsAction applyCosts;
    private WalkAction walkToTile;
    private UpgradeBuildingAction upgradeAction;
    private Villager villager;
    private Tile2 tile;
    private Requirements requirements;

    public UpgradeQueue() {
    }

    public UpgradeQueue(Villager villager, Tile2 tile, Requirements requirements, VillageStage stage) {
        this.villager = villager;
        this.tile = tile;
        this.requirements = requirements;
        initActions(villager, tile, requirements, stage.getVillage());
    }

    /**
     * Steps are queued as walk, pay at center, walk, upgrade; the restore logic depends on this
     * order when it drops finished steps from the front.
     */
    private void initActions(Villager villager, Tile2 tile, Requirements requirements, Village2 village) {
        this.walkToCenter = new WalkAction(villager, village.center, "", false);
        this.actions.add(this.walkToCenter);
        this.applyCosts = new ApplyUpgradeCostsAction(villager, village.center, requirements);
        this.actions.add(this.applyCosts);
        this.walkToTile = new WalkAction(villager, tile, "", false);
        this.actions.add(this.walkToTile);
        this.upgradeAction = new UpgradeBuildingAction(villager, tile, requirements);
        this.actions.add(this.upgradeAction);
    }

    @Override
    public void start(ReportRecord record, Villager villager, Village2 village) {
        this.villager = villager;
        this.tile = village.getTile(record.getGridX().intValue(), record.getGridY().intValue());
        // The saved type name must match a Biome2 constant, since Enum.valueOf throws
        // IllegalArgumentException for an unknown name.
        this.requirements = this.tile.getTileKind().getUpgrade(Biome2.valueOf(record.getUpNewType()));
        initActions(villager, this.tile, this.requirements, village);
        TimestampLogger.log("deserialize upgrade", this.tile + " " + village.center + " " + this.tile.getGridX() + " " + this.tile.getGridY());
        TimestampLogger.log("deserialize upgrade", this.actions.size() + " " + record.getActionCount());
        // With a saved count of 2, the walk to the center and the cost step move to backlog, so
        // the villager resumes with the walk to the tile.
        while (this.actions.size() > record.getActionCount().intValue()) {
            TimestampLogger.log("deserialize upgrade", this.actions.size() + " " + record.getActionCount());
            Task action = this.actions.poll();
            this.backlog.add(action);
        }
        // Upgrade progress is restored after trimming, and these fields mirror what getRecord
        // writes.
        this.upgradeAction.pending = record.getWaFirst();
        this.upgradeAction.total = record.getWaTotalTime();
        this.upgradeAction.progress = record.getProgress();
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public ReportRecord getRecord() {
        ReportRecord record = new ReportRecord();
        record.setType(2);
        record.setActionCount(Integer.valueOf(this.actions.size()));
        record.setGridX(Integer.valueOf(this.tile.getGridX()));
        record.setGridY(Integer.valueOf(this.tile.getGridY()));
        // Without requirements, the target type is left unset in the record.
        if (this.requirements != null) {
            record.setUpNewType(this.requirements.getOwner().name());
        }
        record.setWaFirst(Boolean.valueOf(this.upgradeAction.pending));
        record.setWaTotalTime(Float.valueOf(this.upgradeAction.total));
        record.setProgress(Float.valueOf(this.upgradeAction.progress));
        return record;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public boolean isPaused() {
        Task action = this.actions.peek();
        if (action == null) {
            return false;
        }
        // Pause state follows the current step, and an empty queue is never paused.
        return action.isPaused();
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }
}
