/*
 * One-shot task that moves each cost, scaled by multiplier, from the village centre's stock into
 * the owner's medium needs. done is set on the first adjust call, so that one call does all the
 * work. Resources the centre lacks are skipped, and each unit moved queues one quest bubble.
 */
package clans.workshop;

import clans.ClansGame;
import clans.biome.Resource;
import clans.effects.QuestBubble;
import clans.stock.tasks.AbstractTask;
import clans.village.Villager;

import java.util.Map;

public class ConsumeResourcesAction extends AbstractTask {

    private boolean done;
    private Villager owner;
    private Map<Resource,Integer> costs;
    private int multiplier;

    public ConsumeResourcesAction(Villager owner, Map<Resource, Integer> costs, int multiplier){
        this.owner = owner;
        this.costs = costs;
        this.multiplier = multiplier;
    }
    
    /**
     * Action handler function
     */
    @Override
    public void adjust(float delta){
        done = true;
        
        for(Map.Entry<Resource,Integer> cursor : costs.entrySet()){
            Resource kind = cursor.getKey();
            Integer value = cursor.getValue() * multiplier;
            Integer max = ClansGame.getInstance().getMediumMap().getVillage().center.hoverTooltip.getTotalCount(kind);
            // The scaled cost is capped by the centre's current count: a cost of 3 with multiplier
            // 2 asks for 6, and a centre holding 4 moves 4. A zero count gives 0, and the entry is
            // skipped.
            Integer amount = Math.min(value, max);
            if(amount > 0){
                ClansGame.getInstance().getMediumMap().getVillage().center.hoverTooltip.removeUpTo(kind, amount);
                owner.getNeeds().mediumNeeds.addItems(kind, amount);
                
                for(int i = 0; i < amount; i++){
                    QuestBubble bubble = new QuestBubble(kind, 0.2f, true);
                    owner.messages.addPriority(bubble);
                }
            }
        }
    }

    /**
     * Task can be removed?
     */
    @Override
    public boolean isCompleted(){
        return done;
    }
}
