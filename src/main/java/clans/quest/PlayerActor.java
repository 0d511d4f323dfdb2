/*
 * Supplies the player's own data to the shared map actor. The avatar and name come from the game,
 * the fill is the soldier manager's summed health against summed happiness, and strength and value
 * are the tile map's base figures. The actor is always revealed and has no tribute or attack and
 * defence timers.
 */
package clans.quest;

import app.timer.BoundedValue;
import clans.ClansGame;
import clans.biome.Resource;

import java.util.List;

public class PlayerActor extends AbstractMapActor {
    public PlayerActor(MapScreen zone, float x, float y, float width, float height) {
        super(zone, x, y, width, height);
    }

    @Override
    protected int getMapTypeId() {
        return ClansGame.getInstance().getMediumMap().getAvatar();
    }

    @Override
    protected String[] getAnimationNames() {
        // Returns the names of the first three entries of the pending-craft ranking. A shorter
        // ranking gives fewer names, and an empty one gives an empty array.
        List<Resource> activeFeatures = ClansGame.getInstance().getMediumMap().raidManager.pendingCrafts.frequencyRanking();
        List<Resource> topList = activeFeatures.subList(0, Math.min(3, activeFeatures.size()));

        String[] setMembers = new String[topList.size()];
        for (int i = 0; i < topList.size(); ++i) {
            setMembers[i] = topList.get(i).name();
        }

        return setMembers;
    }

    @Override
    protected float getFillAmount() {
        return ClansGame.getInstance().getMediumMap().soldierManager.sumHealth;
    }

    @Override
    protected float getMaxFill() {
        return ClansGame.getInstance().getMediumMap().soldierManager.sumHappiness;
    }

    @Override
    protected float getStrength() {
        return mapData.map.baseStrength;
    }

    @Override
    protected float getValue() {
        return mapData.map.baseValue;
    }

    @Override
    protected float getTributeValue() {
        // Fixed at 0.5, the same value VillageActor gives for a tribute of 0.
        return 0.5f;
    }

    @Override
    protected String getName() {
        return ClansGame.getInstance().playerDisplayName;
    }

    @Override
    boolean isRevealed() {
        return true;
    }

    @Override
    protected boolean hasTribute() {
        return false;
    }

    @Override
    protected BoundedValue getAttack() {
        return null;
    }

    @Override
    protected BoundedValue getDefense() {
        return null;
    }
}
