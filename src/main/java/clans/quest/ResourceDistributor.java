/*
 * Splits a resource amount among villagers in small random portions until the amount runs out or
 * no villager has remaining need. Each villager starts at zero in the result map. Every portion is
 * added to both the villager's needs offsetTime and its result entry, so the needs change as a
 * side effect.
 */
package clans.quest;

import clans.RandomUtil;
import clans.village.Villager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResourceDistributor {

    public static Map<Villager, Float> distribute(Set<Villager> villagers, float resourceAmount) {
        Map<Villager, Float> result = new HashMap<Villager, Float>();
        
        for(Villager v : villagers) {
            result.put(v, 0f);
        }
        
        // distribute resources
        // while there are villagers in need
        List<Villager> villagersWithNeedList = new ArrayList<Villager>();
        villagersWithNeedList.addAll(villagers);
        
        float residualResources = resourceAmount;
        // The cap per pick is the amount over the square of the count: 100 among 4 villagers gives
        // 100 / 16 = 6.25. An empty set makes the cap infinite, but then the loop never runs.
        float baseMaxTaken = resourceAmount / (float) Math.pow((double) villagers.size(), 2f);
        
        while(residualResources > 0f && !villagersWithNeedList.isEmpty()) {
            int indexTaken = RandomUtil.nextInt(villagersWithNeedList.size());
            Villager taken = villagersWithNeedList.get(indexTaken);
            
            float villagerNeeds = taken.getNeeds().remainingTime();
            // Villagers with no remaining need are dropped without spending anything.
            if(villagerNeeds <= 0f) {
                villagersWithNeedList.remove(indexTaken);
                continue;
            }
            float maxTaken = baseMaxTaken;
            // Each portion is the least of the cap, the remaining need and what is left. Example:
            // with a cap of 6.25, a need of 3 and 10 left, 3 is given.
            maxTaken = Math.min(maxTaken, villagerNeeds);
            maxTaken = Math.min(maxTaken, residualResources);
            float value = maxTaken;


            residualResources -= value;
            boolean needsFood = taken.getNeeds().remainingTime() > 0;
            if(needsFood) {
                taken.getNeeds().offsetTime += value;
                result.put(taken, result.get(taken) + value);

                if(taken.getNeeds().remainingTime() <= 0f) {
                    // that villager doesn't need any more resources
                    villagersWithNeedList.remove(indexTaken);
                }
            }
        }
        
        return result;
    }
}
