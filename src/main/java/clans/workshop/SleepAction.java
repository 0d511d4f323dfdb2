/*
 * Task that marks the owner paused and no longer awaiting an action. It completes whenever
 * owner.paused is true, so it reports completion right after its first adjust, or even before it
 * if the owner is already paused.
 */
package clans.workshop;

import clans.stock.tasks.AbstractTask;
import clans.village.Villager;

public class SleepAction extends AbstractTask {

    private Villager owner;

    public SleepAction(Villager owner){
        this.owner = owner;
    }
    
    /**
     * Action handler function
     */
    @Override
    public void adjust(float delta){
        owner.paused = true;
        owner.awaitingAction = false;
    }

    @Override
    public String getLabel(){
        return "sleeping";
    }

    /**
     * Task can be removed?
     */
    @Override
    public boolean isCompleted(){
        return owner.paused;
    }
}
