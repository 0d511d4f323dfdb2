/*
 * Supplies a remote village's data to the shared map actor, read from mapData.village with each
 * missing boxed value taken as 0. Strength is scaled by the village's condition, and value by
 * condition and production modifier. Attack and defence timers come from the siege manager, keyed
 * by this village and by the player's own village.
 */
package clans.quest;

import app.timer.BoundedValue;
import clans.ClansGame;

import java.util.Map;

public class VillageActor extends AbstractMapActor {
    public VillageActor(MapScreen zone, float x, float y, float width, float height) {
        super(zone, x, y, width, height);
    }

    @Override
    protected int getMapTypeId() {
        // The village getters return boxed values; each null check keeps a null from being
        // unboxed.
        return mapData.village.getAvatar() != null ? mapData.village.getAvatar() : 0;
    }

    @Override
    protected String[] getAnimationNames() {
        return mapData.village.getTopProduced();
    }

    @Override
    protected float getFillAmount() {
        return mapData.village.getHealth() != null ? mapData.village.getHealth() : 0;
    }

    @Override
    protected float getMaxFill() {
        return mapData.village.getHappiness() != null ? mapData.village.getHappiness() : 0;
    }

    @Override
    protected float getStrength() {
        // E.g. strength 40 with condition 0.5 gives 20, and a missing strength gives 0 whatever
        // the condition.
        return (mapData.village.getStrength() != null ? mapData.village.getStrength() : 0) * mapData.village.getCondition();
    }

    @Override
    protected float getValue() {
        return mapData.village.getTotalValue() * mapData.village.getCondition() * mapData.village.getProductionModifier();
    }

    @Override
    protected float getTributeValue() {
        float tribute = mapData.village.getTribute() != null ? mapData.village.getTribute() : 0;
        // Maps tribute t to (t + 1) / 2, so -1 gives 0, 0 gives 0.5 and 1 gives 1.
        return (tribute + 1) / 2;
    }

    @Override
    protected String getName() {
        return mapData.village.getPlayer();
    }

    @Override
    boolean isRevealed() {
        // The other getters read mapData.village without a check, so they need it to be set.
        return mapData.village != null;
    }

    @Override
    protected boolean hasTribute() {
        return true;
    }

    @Override
    protected BoundedValue getAttack() {
        return ClansGame.getInstance().mediumMap.siegeManager.villageTimers.get(mapData.village.villageKey());
    }

    @Override
    protected BoundedValue getDefense() {
        // Defence timers are looked up first by the player's village as "x/y", then by this
        // village's player id. A missing entry at either level yields null.
        String villageKey = ClansGame.getInstance().mediumMap.getVillage().x + "/" + ClansGame.getInstance().mediumMap.getVillage().y;
        Map<String, BoundedValue> map = ClansGame.getInstance().mediumMap.siegeManager.attackTimers.get(villageKey);
        if (map == null)
            return null;

        return map.get(mapData.village.getPlayerId());
    }
}
