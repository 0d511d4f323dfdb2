/*
 * One-shot task that moves an upgrade's resource costs from the target tile's hoverTooltip stock
 * into the owner's long needs. adjust sets done first, so isCompleted is true after the first
 * call. Each resource is taken as far as the tile holds it, and one quest bubble is queued per
 * unit moved. A shortfall on any resource adds a not-enough-resources message and sets finished,
 * but the remaining resources are still processed.
 */
package clans.workshop;

import clans.biome.Requirements;
import clans.biome.Resource;
import clans.data.UiString;
import clans.effects.FloatingText;
import clans.effects.QuestBubble;
import clans.stock.tasks.AbstractTask;
import clans.village.Tile2;
import clans.village.Villager;

import java.util.Map;

public class ApplyUpgradeCostsAction extends AbstractTask {

    private boolean done = false;
    private Villager owner;
    private Tile2 target;
    private Requirements upgrade;

    public ApplyUpgradeCostsAction(Villager owner, Tile2 target, Requirements upgrade){
        this.owner = owner;
        this.target = target;
        this.upgrade = upgrade;
    }
    
    /**
     * Action handler function
     */
    @Override
    public void adjust(float delta){
        done = true;
        
        com.badlogic.gdx.Gdx.a.a("upgrade","before: " + owner.getNeeds().longNeeds.getAllCounts().toString());
        for(Map.Entry<Resource,Integer> resource : upgrade.resourceCosts.entrySet()){
            Resource kind = resource.getKey();
            Integer cost = resource.getValue();
            // removeUpTo's result, not cost, is what moves on: if the tile holds 2 of a resource
            // costing 5, only 2 reach long needs and 2 bubbles are queued.
            int removed = target.hoverTooltip.removeUpTo(kind, cost);
            owner.getNeeds().longNeeds.addItems(kind, removed);

            // Bubbles are queued for the removed amount.
            for(int i = 0; i < removed; i++){
                QuestBubble bubble = new QuestBubble(kind, 0.1f, true);
                owner.messages.addPriority(bubble);
            }
            
            if(removed < cost){
                finished = true;
                owner.messages.addPriority(new FloatingText(UiString.TALK_EVENT_NOT_ENOUGH_RESOURCES.getText()));
            }
        }
        com.badlogic.gdx.Gdx.a.a("upgrade","after: " + owner.getNeeds().longNeeds.getAllCounts().toString());
    }

    /**
     * Task can be removed?
     */
    @Override
    public boolean isCompleted(){
        return done;
    }
}
