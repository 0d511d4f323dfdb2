package clans.workshop;

import clans.ClansGame;
import clans.stock.tasks.AbstractTask;
import clans.village.Villager;

public class ShowMessageAction extends AbstractTask {

    private boolean done = false;
    private Villager owner;

    public ShowMessageAction(Villager owner){
        this.owner = owner;
    }
    
    /**
     * Action handler function
     */
    @Override
    public void adjust(float delta){
        done = true;
        // This is the same transfer NotifyAction makes with a null target: it always draws from
        // the owner's medium needs into the village centre's stock.
        ClansGame.getInstance().getMediumMap().getVillage().center.hoverTooltip.transferWithLog(owner.getNeeds().mediumNeeds, owner, false);
    }

    /**
     * Task can be removed?
     */
    @Override
    public boolean isCompleted(){
        return done;
    }
}
