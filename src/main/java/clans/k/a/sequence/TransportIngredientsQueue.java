/*
 * Walks the owner to a start tile and cultivates the product there. It then walks home with a
 * transporting label and notifies the home tile, keeping a reference to each of the four steps.
 */
package clans.k.a.sequence;

import clans.biome.Landscape2;
import clans.data.UiString;
import clans.village.Tile2;
import clans.village.Villager;
import clans.workshop.Cultivation;
import clans.workshop.NotifyAction;
import clans.workshop.WalkAction;

public class TransportIngredientsQueue extends ActionQueue {
    private WalkAction walkToWork;
    private Cultivation cultivation;
    private WalkAction walkToHome;
    private NotifyAction notifyHome;

    public TransportIngredientsQueue(Villager owner, Tile2 home, Tile2 start, Landscape2 product) {
        this.walkToWork = new WalkAction(owner, start, UiString.TALK_EVENT_GOING_TO_WORK.getText(), true);
        // Both flags are true here, while GoToWorkQueue passes its interruptible argument and
        // false.
        this.cultivation = new Cultivation(owner, start, product, true, true);
        this.walkToHome = new WalkAction(owner, home, UiString.TALK_EVENT_TRANSPORTING_INGREDIENTS.getText(), true);
        this.notifyHome = new NotifyAction(owner, home);
        this.actions.add(this.walkToWork);
        this.actions.add(this.cultivation);
        this.actions.add(this.walkToHome);
        this.actions.add(this.notifyHome);
    }

    @Override
    public boolean isInterruptible() {
        return true;
    }

    @Override
    public boolean isRepeatable() {
        // Unlike the base class, this sequence reports itself as repeatable.
        return true;
    }
}
