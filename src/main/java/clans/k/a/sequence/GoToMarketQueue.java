package clans.k.a.sequence;

import clans.ClansGame;
import clans.data.UiString;
import clans.village.Tile2;
import clans.village.Villager;
import clans.effects.FloatingText;
import clans.workshop.DistributeResourcesAction;
import clans.workshop.NotifyAction;
import clans.workshop.ShowMessageAction;
import clans.workshop.WalkAction;

public class GoToMarketQueue extends ActionQueue {
    /**
     * Steps: walk to the village center, show a message, distribute resources there, walk home,
     * then notify home. The floating text is added at construction time.
     */
    public GoToMarketQueue(Villager villager, Tile2 home) {
        villager.messages.add(new FloatingText(UiString.TALK_EVENT_GOING_TO_THE_MARKET.getText(), Float.valueOf(2.0f)));
        WalkAction walkAction = new WalkAction(villager, ClansGame.getInstance().getMediumMap().getVillage().center, UiString.TALK_EVENT_GOING_TO_THE_MARKET.getText(), false);
        this.actions.add(walkAction);
        ShowMessageAction showMessageAction = new ShowMessageAction(villager);
        this.actions.add(showMessageAction);
        DistributeResourcesAction distributeResourcesAction = new DistributeResourcesAction(villager, ClansGame.getInstance().getMediumMap().getVillage().center);
        this.actions.add(distributeResourcesAction);
        WalkAction walkAction2 = new WalkAction(villager, home, UiString.TALK_EVENT_GOING_HOME.getText(), false);
        this.actions.add(walkAction2);
        NotifyAction notifyAction = new NotifyAction(villager, home);
        this.actions.add(notifyAction);
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public boolean isComplete() {
        // Also counts as complete while the map clock is inactive, but only when exactly 7 actions
        // remain.
        if (super.isComplete() || (!ClansGame.getInstance().getMediumMap().clock.isDaytime() && this.actions.size() == 7)) {
            return true;
        }
        return false;
    }
}
