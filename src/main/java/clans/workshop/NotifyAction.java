package clans.workshop;

import clans.ClansGame;
import clans.stock.tasks.AbstractTask;
import clans.village.Tile2;
import clans.village.Villager;

/**
 * One-shot task that moves what the owner carries (its medium needs) into the tile's hoverTooltip stock.
 */
public class NotifyAction extends AbstractTask {

    private boolean done;
    private Villager owner;
    private Tile2 target;

    public NotifyAction(Villager owner, Tile2 target){
        this.owner = owner;
        this.target = target;
    }
    
    /**
     * Action handler function
     */
    @Override
    public void adjust(float delta){
        done = true;
        Tile2 trackedTile = target;
        // A null target falls back to the medium map view's fallbackTile, so the transfer always
        // has a source tile.
        if(trackedTile == null){
            trackedTile = ClansGame.getInstance().getMediumMap().getVillage().center;
        }
        trackedTile.hoverTooltip.transferWithLog(owner.getNeeds().mediumNeeds, owner, false);
    }

    /**
     * Task can be removed?
     */
    @Override
    public boolean isCompleted(){
        return done;
    }
}
