/*
 * adjust runs once, since done is set at its start, and does all its work in a loop of passes. It
 * first scores each need from the home occupants' values, then groups the tile's non-empty
 * resources by need. Each pass re-sorts the needs by that score, damped by the price already
 * handed out for the need, and moves at most one item.
 */
package clans.workshop;

import clans.biome.Need;
import clans.biome.Resource;
import clans.effects.QuestBubble;
import clans.stock.tasks.AbstractTask;
import clans.village.ItemStock;
import clans.village.Tile2;
import clans.village.Villager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands items one at a time from the target tile to the owner's medium needs, ranked by need
 * priority. It stops when the home's limit is used up or a pass finds nothing to move.
 */
public class DistributeResourcesAction extends AbstractTask {

    private boolean done;
    private Villager owner;
    private Tile2 target;
    
    public DistributeResourcesAction(Villager owner, Tile2 target){
        this.owner = owner;
        this.target = target;
    }
    
    /**
     * Action handler function
     */
    @Override
    public void adjust(float delta){
        done = true;
        Tile2 inhabited = owner.getHome();
        if(inhabited == null){
            // Source tile is not inhabited. Stop operations
            return;
        }
        
        // relative holds 1 minus the occupants' average value for a need, so a need the occupants
        // score low on gets a higher base score. Occupants with no entry for a need add 0 but
        // still count in the divisor.
        Map<Need,Float> relative = new HashMap<Need,Float>();
        for(Need need : Need.values()){
            // Track visitor's desires
            float average = 0;
            for(Villager visitor : inhabited.getOccupants()){
                Float trackedRatio = visitor.getNeeds().needValues.get(need);
                if(trackedRatio != null){
                    average += trackedRatio;
                }
            }
            average /= inhabited.getOccupants().size();
            relative.put(need, 1 - average);
        }
        
        ItemStock tileInventory = target.hoverTooltip;
        
        Map<Need, List<Resource>> available = new HashMap<Need, List<Resource>>();
        for(Map.Entry<Resource,Integer> cursor : tileInventory.getAllCounts().entrySet()){
            Resource kind = cursor.getKey();
            // Only resources the tile currently holds are grouped, so available.get returns null
            // for a need with nothing on offer.
            if(cursor.getValue() == 0) continue;
            List<Resource> pending = available.get(kind.getNeed());
            if(pending == null){
                pending = new ArrayList<Resource>();
                available.put(kind.getNeed(), pending);
            }
            
            pending.add(kind);
        }
        
        Map<Need, Float> deficit = new HashMap<Need, Float>();
        for(Need need : Need.values()){
            deficit.put(need, 0f);
        }
        
        // remaining is the home stock's getHalfLife minus its getCountTotal, rounded; if that is
        // already 0 or less, no pass runs.
        int remaining = Math.round(owner.getHome().hoverTooltip.getHalfLife() - owner.getHome().hoverTooltip.getCountTotal());
        boolean paused = remaining <= 0;
        
        while(!paused){
            // Needs that already received more priced items rank lower
            Map<Need, Float> priorities = new HashMap<Need, Float>();
        
            for(Need need : Need.values()){
                // Price handed out for a need damps its score: with relative 0.6 and a deficit of
                // 30, the priority is 0.6 / (1 + 30/60) = 0.4.
                priorities.put(need, relative.get(need) / (1 + deficit.get(need) / 60));
            }

            List<Need> order = new ArrayList<Need>();
            for(Need need : Need.values()){
                order.add(need);
            }
            
            class NeedCompare implements Comparator<Need> {
                @Override
                public int compare(Need a, Need b) {
                    // Comparing b to a sorts the highest priority first.
                    return priorities.get(b).compareTo(priorities.get(a));
                }
            }
            
            Collections.sort(order, new NeedCompare());
            
            boolean foundAny = false;
            
            search:
            for(Need need : order){
                List<Resource> options = available.get(need);
                // No items available for this priority. Try next.
                if(options == null){
                    continue;
                }
                for(Resource selected : options){
                    Integer ammount = owner.getNeeds().mediumNeeds.getTotalCount(selected);
                    // Check balance limit before adding items
                    if(ammount >= owner.getHome().getOccupants().size() * 2){
                        continue;
                    }
                    
                    if(target.hoverTooltip.getTotalCount(selected) <= 0){
                        continue;
                    }
                    
                    target.hoverTooltip.removeItem(selected);
                    QuestBubble bubble = new QuestBubble(selected, 0.2f, true);
                    owner.messages.addPriority(bubble);
                    
                    owner.getNeeds().mediumNeeds.addItem(selected);
                    foundAny = true;
                    Float value = selected.getPrice();
                    if(value != null){
                        // Only priced items use up the home's limit and add to the need's deficit;
                        // an unpriced item is still moved but leaves both unchanged.
                        remaining--;
                        deficit.put(need, deficit.get(need) + value);
                    }
                    // Leaving the labelled loop ends the pass after one item, so the next pass
                    // sorts again with the updated deficit.
                    break search;
                }
            }
            
            paused = !foundAny || remaining <= 0;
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
