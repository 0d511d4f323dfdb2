/*
 * Task that builds a tile upgrade over time. On its first adjust it either finishes at once,
 * applying the upgrade unless there is none, when the tile already has the target kind, the
 * owner's long needs fall short, or another upgrade is pending on the tile; or it starts the build
 * by setting the tile's kind, resetting phase, clearing pending and starting the sawing sound.
 * update accumulates progress each frame, and later adjust calls mirror progress/total into the
 * tile's phase until the building completes.
 */
package clans.workshop;

import app.animation.AnimationState;
import app.timer.CycleTimer;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.SoundManager;
import clans.biome.Requirements;
import clans.biome.Resource;
import clans.data.UiString;
import clans.effects.FloatingText;
import clans.effects.QuestBubble;
import clans.stock.tasks.AbstractTask;
import clans.village.ParticleEffects;
import clans.village.Tile2;
import clans.village.Villager;

import java.util.Map;

public class UpgradeBuildingAction extends AbstractTask {

    private long startTick;
    private AnimationState animation;
    public float progress = 0;
    public boolean pending = true;
    private boolean done = false;
    private CycleTimer ticker = new CycleTimer(1.0f);
    private Villager owner;
    private Tile2 target;
    private Requirements upgrade;
    public float total;
    
    public UpgradeBuildingAction(Villager owner, Tile2 target, Requirements upgrade){
        this.owner = owner;
        this.target = target;
        this.upgrade = upgrade;
        if(upgrade != null){
            // total stays 0 when upgrade is null, and adjust then finishes on its first call
            // without applying anything.
            total = upgrade.getMultiplier();
        }
    }
    
    /**
     * Adds the upgrade to the owner's long needs and each resource cost to the village centre's
     * stock; the three early-finish branches of adjust that have an upgrade call it.
     */
    private void applyUpgrade(Requirements upgrade){
        owner.getNeeds().longNeeds.addAll(upgrade);
        for(Map.Entry<Resource,Integer> resource : upgrade.resourceCosts.entrySet()){
            ClansGame.getInstance().mediumMap.getVillage().center.hoverTooltip.addItems(resource.getKey(), resource.getValue());
        }
    }
    
    @Override
    public void update(float delta){
        float inhabitantBonus = owner.getHome() != null ? owner.getHome().getTileKind().houseEfficiency : 0.2f;
        // Progress per second is houseEfficiency to the power 2/3, or 0.2 to that power (about
        // 0.34) when the owner has no home. An efficiency of 1 gives 1 per second, so a total of 5
        // takes 5 seconds without other bonuses.
        float baseFactor = (float) Math.pow(1.0f * inhabitantBonus, (2 / 3f));
        progress += baseFactor * delta;
        
        // The particle contribution is added at a fifth of integrateEffect's result, which
        // receives delta itself.
        float implicitFactor = ParticleEffects.integrateEffect(owner, delta) * 0.2f;
        progress += implicitFactor;
        
        // ticker runs on a one-second cycle, and render reads its progress for the pulse.
        ticker.advance(delta);
        
        if(animation != null){
            animation.update(delta);
        }
    }
    
    @Override
    public void render(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y){
        // Pulsing alpha between 0.5 and 1.0
        float visibility = com.badlogic.gdx.math.e.a(this.ticker.getProgress() * 6.2831855f);
        float alpha = (visibility + 1.0f) * 0.5f;
        batch.a(1,1,1,0.5f + alpha / 2.0f);
        super.render(batch,x,y);
        float defaultWidth = 32.0f * 2.0f;
        float bluePos = y + defaultWidth;
        // The bar sits 64 units above y, is 64 wide, and is filled to the fraction progress/total.
        SpriteDrawer.drawBlueBar(batch, x, bluePos, 64.0f, 8.0f, 0, 0, 1.0f, progress / total);
        if(animation != null){
            animation.draw(batch, x + 32.0f * 2 - 32.0f, bluePos + 8.0f, 32.0f, 32.0f);
        }
        batch.a(com.badlogic.gdx.graphics.Color.c);
    }
    
    /**
     * Action handler function
     */
    @Override
    public void adjust(float delta){
        if(upgrade == null){
            done = true;
            return;
        }
        if(pending){
            if(target.getTileKind() == upgrade.getOwner()){
                applyUpgrade(upgrade);
                done = true;
                owner.messages.addPriority(new FloatingText(UiString.TALK_EVENT_ALREADY_UPGRADED.getText(),1.0f));
                return;
            } else {
                if(target.pendingKind == null){
                    if(!owner.getNeeds().longNeeds.canUpgrade(upgrade)){
                        // Insufficient resources. Fallback to inventory
                        com.badlogic.gdx.Gdx.a.b("upgrade", owner.getNeeds().longNeeds.getAllCounts().toString() + " " + upgrade.resourceCosts.toString());
                        // This branch returns before phase is touched, as the other
                        // early-finish branches do.
                        applyUpgrade(upgrade);
                        done = true;
                        return;
                    }
                    target.applyKind(upgrade.getOwner(),
                        ClansGame.getInstance().getMediumMap().getVillage().getBiome());
                    target.phase = 0;
                    owner.getNeeds().longNeeds.addAll(upgrade);
                    // Clearing pending makes later adjust calls skip this block and go straight to
                    // the progress check, and makes finish clear the tile's pendingKind.
                    pending = false;
                    
                    for(Map.Entry<Resource,Integer> resource : upgrade.resourceCosts.entrySet()){
                        Resource kind = resource.getKey();
                        Integer cost = resource.getValue();
                        // One bubble is queued per unit of each cost, so costs of 3 and 2 queue 5
                        // bubbles.
                        for(int i = 0; i < cost; i++){
                            QuestBubble bubble = new QuestBubble(kind, 0.1f, false);
                            owner.messages.addPriority(bubble);
                        }
                    }

                    // Kept for finish, which passes it back to sawingSound.release.
                    startTick = SoundManager.getInstance().sawingSound.acquireUnpinned();
                } else {
                    applyUpgrade(upgrade);
                    done = true;
                    owner.messages.addPriority(new FloatingText(UiString.TALK_EVENT_UPGRADE_ALREADY_IN_PROGRESS.getText(),1.0f));
                    return;
                }
            }
        }

        // phase tracks the build fraction: a progress of 2.5 out of a total of 5 gives 0.5.
        target.phase = progress / total;
        
        if(progress >= total){
            done = true;
            target.pendingKind = null;
            target.phase = 0;
            // The tile's extra sprites replace its main sprites, and the extra list is emptied
            // before the tile kind is set.
            target.mainSprites.clear();
            target.mainSprites.addAll(target.extraSprites);
            target.extraSprites.clear();
            owner.messages.addPriority(new FloatingText(UiString.TALK_EVENT_DONE.getText(),1.0f));
            target.setTileKind(upgrade.getOwner(),
                ClansGame.getInstance().getMediumMap().getVillage().getBiome(), true);
            ClansGame.getInstance().getSmallMap().messages.showBuildingFinished(upgrade.getOwner());
            
            // A marked upgrade type on the tile is cleared only when this upgrade's building costs
            // include it.
            if(target.upgradeType != null && upgrade.buildingCosts.containsKey(target.upgradeType)){
                target.upgradeType = null;
                target.selectionSprite = null;
            }
        }
    }

    @Override
    public void finish(){
        super.finish();
        SoundManager.getInstance().sawingSound.release(startTick);
        // Clearing pendingKind here frees the tile for another upgrade when this task started
        // the upgrade, even if it ends early.
        if(!pending){
            target.pendingKind = null;
        }
    }
    
    @Override
    public boolean isPaused(){
        return true;
    }
    
    /**
     * Task can be removed?
     */
    @Override
    public boolean isCompleted(){
        return done;
    }
}
