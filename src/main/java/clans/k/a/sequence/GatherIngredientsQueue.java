/*
 * Sends the owner to the village center, consumes the given resources against the demand there,
 * walks back to the site and then notifies the site, with ActionQueue running these steps in that
 * order.
 */
package clans.k.a.sequence;

import clans.ClansGame;
import clans.biome.Resource;
import clans.data.UiString;
import clans.village.Tile2;
import clans.village.Villager;
import clans.workshop.ConsumeResourcesAction;
import clans.workshop.NotifyAction;
import clans.workshop.WalkAction;

import java.util.Map;

public class GatherIngredientsQueue extends ActionQueue {
    /**
     * All four steps are queued here, so the walk to the center is the head from the start.
     */
    public GatherIngredientsQueue(Villager owner, Tile2 site, Map<Resource, Integer> resources, int demand) {
        this.actions.add(new WalkAction(owner, ClansGame.getInstance().getMediumMap().getVillage().center, UiString.TALK_EVENT_GETTING_INGREDIENTS.getText(), false));
        this.actions.add(new ConsumeResourcesAction(owner, resources, demand));
        this.actions.add(new WalkAction(owner, site, UiString.TALK_EVENT_GETTING_INGREDIENTS.getText(), false));
        this.actions.add(new NotifyAction(owner, site));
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
