package clans.k.a.sequence;

import clans.biome.Landscape2;
import clans.data.UiString;
import clans.util.common.Point;
import clans.store.model.ReportRecord;
import clans.village.Tile2;
import clans.village.Village2;
import clans.village.Villager;
import clans.stock.tasks.Task;
import clans.workshop.Cultivation;
import clans.workshop.WalkAction;

public class GoToWorkQueue extends ActionQueue {
    /**
     * When this is true and the queue completes as a step of another ActionQueue, that parent ends
     * and moves its remaining actions to backlog.
     */
    protected boolean running = false;
    private WalkAction walk;
    private Cultivation cultivation;
    private boolean interruptible;

    public GoToWorkQueue() {
    }

    public GoToWorkQueue(Villager villager, Tile2 site, Landscape2 product, boolean interruptible) {
        this.walk = new WalkAction(villager, site, UiString.TALK_EVENT_GOING_TO_WORK.getText(), true);
        this.cultivation = new Cultivation(villager, site, product, interruptible, false);
        this.actions.add(this.walk);
        this.actions.add(this.cultivation);
        this.interruptible = interruptible;
    }

    @Override
    public void start(ReportRecord record, Villager villager, Village2 village) {
        Tile2 site = village.getTile(record.getGridX().intValue(), record.getGridY().intValue());
        this.walk = new WalkAction(villager, site, UiString.TALK_EVENT_GOING_TO_WORK.getText(), true);
        // The cultivation restores its own state from the record, while the walk is rebuilt toward
        // the saved tile.
        this.cultivation = new Cultivation();
        this.cultivation.start(record, villager, village);
        this.interruptible = record.isInterruptible();
        this.actions.add(this.walk);
        this.actions.add(this.cultivation);
        // The count comes from getRecord, so a saved count of 1 skips the walk and resumes at the
        // cultivation.
        while (this.actions.size() > record.getActionCount().intValue()) {
            Task action = this.actions.poll();
            this.backlog.add(action);
        }
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void stop() {
        super.stop();
        // Points the cultivation's movement at the walk's next path point. With no next point, the
        // target stays unchanged.
        Point target = this.walk.path.lastPoint();
        if (target != null) {
            this.cultivation.movement.setTarget(new Point(target.x, target.y));
        }
    }

    @Override
    public void dispose() {
        // Replaces the base dispose: only the cultivation is disposed, and finished is not set.
        this.cultivation.dispose();
    }

    @Override
    public boolean isInterruptible() {
        return this.interruptible;
    }

    @Override
    public ReportRecord getRecord() {
        ReportRecord record = this.cultivation.getRecord();
        record.setActionCount(Integer.valueOf(this.actions.size()));
        return record;
    }

    @Override
    public boolean isRepeatable() {
        Task action = this.actions.peek();
        if (action == null) {
            return false;
        }
        return action.isRepeatable();
    }

    public boolean hasSingleAction() {
        return this.actions.size() == 1;
    }

    public float getProgress() {
        return this.cultivation.getProgress();
    }

    public void markFinished() {
        this.interruptible = true;
        this.cultivation.requestHarvest();
    }

    public Tile2 getTarget() {
        return this.cultivation.site;
    }
}
