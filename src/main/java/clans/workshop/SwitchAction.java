/*
 * One-shot task that has the owner's needs assign from the given ItemStock. The constructor stores
 * skipAnimation inverted as animated, which is what assignFrom receives, and done is set on the
 * first adjust call.
 */
package clans.workshop;

import clans.stock.tasks.AbstractTask;
import clans.village.ItemStock;
import clans.village.Villager;

public class SwitchAction extends AbstractTask {

    private boolean done = false, animated;
    private Villager owner;
    private ItemStock handler;

    public SwitchAction(Villager owner, ItemStock handler, boolean skipAnimation){
        this.owner = owner;
        this.handler = handler;
        this.animated = !skipAnimation;
    }
    
    /**
     * Action handler function
     */
    @Override
    public void adjust(float delta){
        done = true;
        owner.getNeeds().assignFrom(handler,animated);
    }

    /**
     * Task can be removed?
     */
    @Override
    public boolean isCompleted(){
        return done;
    }
}
