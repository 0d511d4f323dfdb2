/*
 * Walks a villager to a building, triggers an event with the map's resources, runs a switch on the
 * building's tooltip and then puts the villager to sleep. It shows a yawn text when built and a
 * sleep text when finished.
 */
package clans.k.a.sequence;

import clans.ClansGame;
import clans.data.UiString;
import clans.village.Tile2;
import clans.village.Villager;
import clans.effects.FloatingText;
import clans.workshop.SleepAction;
import clans.workshop.SwitchAction;
import clans.workshop.TriggerEventAction;
import clans.workshop.WalkAction;

public class GoingHomeQueue extends ActionQueue {
    private Villager villager;

    public GoingHomeQueue(Villager owner, Tile2 building, boolean sameTile) {
        this.villager = owner;
        WalkAction walkAction = new WalkAction(owner, building, UiString.TALK_EVENT_GOING_HOME.getText(), false);
        this.actions.add(walkAction);
        this.actions.add(new TriggerEventAction(owner, ClansGame.getInstance().getMediumMap().getResources()));
        this.actions.add(new SwitchAction(owner, building.hoverTooltip, sameTile));
        this.actions.add(new SleepAction(owner));
        owner.messages.add(new FloatingText(UiString.TALK_EVENT_YAWN.getText(), Float.valueOf(0.5f)));
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void finish() {
        // The sleep text is added only after every pending and backlog step has been finished.
        super.finish();
        this.villager.messages.add(new FloatingText(UiString.TALK_EVENT_ZZZ.getText(), Float.valueOf(0.5f)));
    }

    @Override
    public int getPriority() {
        // Ranks above UpgradeQueue's 1 and the base value of 0.
        return 2;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }
}
