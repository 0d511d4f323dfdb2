package clans.workshop;

import clans.stock.tasks.AbstractTask;
import clans.village.ItemStock;
import clans.village.Villager;

/**
 * One-shot task that moves the owner's long needs into the given storage in a single
 * adjust call.
 */
public class TriggerEventAction extends AbstractTask {

    private boolean done = false;
    private Villager owner;
    private ItemStock storage;

    public TriggerEventAction(Villager owner, ItemStock storage){
        this.owner = owner;
        this.storage = storage;
    }
    
    /**
     * Action handler function
     */
    @Override
    public void adjust(float delta){
        done = true;
        ItemStock buffer = owner.getNeeds().longNeeds;
        storage.transferWithLogAndFlag(buffer, owner, false, true);
    }

    /**
     * Task can be removed?
     */
    @Override
    public boolean isCompleted(){
        return done;
    }
}
