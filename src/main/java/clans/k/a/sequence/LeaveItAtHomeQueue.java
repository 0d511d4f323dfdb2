/*
 * Walks the owner to their home tile with a leave-it-at-home label and then notifies that tile.
 */
package clans.k.a.sequence;

import clans.data.UiString;
import clans.village.Tile2;
import clans.village.Villager;
import clans.workshop.NotifyAction;
import clans.workshop.WalkAction;

public class LeaveItAtHomeQueue extends ActionQueue {
    public LeaveItAtHomeQueue(Villager owner) {
        // The home is read once here, so both steps target the tile the owner had at construction.
        Tile2 home = owner.getHome();
        this.actions.add(new WalkAction(owner, home, UiString.TALK_EVENT_ILL_LEAVE_IT_AT_HOME.getText(), false));
        this.actions.add(new NotifyAction(owner, home));
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }
}
