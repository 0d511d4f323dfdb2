/*
 * Abstract map actor that draws a glow, a progress bar, text labels, stat bars, an avatar icon and
 * up to three resource animations. The values come from subclasses through the abstract getters.
 * Every draw step and the per-frame update are gated by a(), which needs the parent's own check,
 * isRevealed(), a synced siege manager, a camera m of at least 3.6000001 and overlap with the
 * camera rectangle. The blob effect expands while the sync and camera condition holds. Every step
 * except the glow waits for the blob's finalResult. Hit testing is refused while mapData.village
 * is null.
 */
package clans.quest;

import app.animation.Animation;
import app.animation.AnimationState;
import app.atlas.AtlasBuilder;
import app.timer.BoundedValue;
import app.timer.CycleTimer;
import app.ui.SafeInputListener;

import clans.BlobFactory;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.CharacterAssets;
import clans.assets.Config;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.biome.Resource;
import clans.data.UiString;
import clans.battle.VillageAttackDialog;
import clans.garden.ui.AnimatedEffectGroup;
import clans.view.Updatable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.j;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMapActor extends com.badlogic.gdx.f.a.b_2 implements Updatable {
    /**
     * Lazily created state for the avatar chosen by getMapTypeId(); see getMapAnimation.
     */
    private AnimationState animation;
    /**
     * One state per Resource, filled by getAnimation and advanced in update. Slot indexes that
     * name the same resource share one state.
     */
    private Map<Resource, AnimationState> animationCache = new HashMap<Resource,AnimationState>();
    /**
     * Its progress drives the contested alpha pulse; it is advanced only in update, after a()
     * passes.
     */
    private CycleTimer pulseTimer = new CycleTimer(1f);
    protected MapScreen mapData;
    /**
     * Blob sized to this actor. Its finalResult gates the bar, labels, stats, icon and slots, and
     * stopEffect resets it.
     */
    private BlobFactory.Blob effect;
    
    public AbstractMapActor(MapScreen mapData, float x, float y, float width, float height) {
        a(x, y, width, height);
        this.mapData = mapData;
        
        this.effect = BlobFactory.createBlob(20, 5, 8, 0.2f, width, height);
        
        // Captured so the anonymous listener reads this actor's mapData.
        final AbstractMapActor self = this;
        a(new SafeInputListener() {
            @Override
            public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y,
                    int pointer, int button) {
                
                // Opens a VillageAttackDialog with fixed bounds 0, 24, 1272, 776 on the small map,
                // only when a village is present and getAttack() is null; otherwise the callback
                // does nothing.
                if(self.mapData.village != null) {
                    if(getAttack() == null) {
                        VillageAttackDialog dialog = new VillageAttackDialog(
                                0, 24f, 1272f, 776f, self.mapData.village);
                        ClansGame.getInstance().getSmallMap().b(dialog);
                        
                    }
                }
            }
        });
    }
    
    /**
     * True while an attack or a defense value exists; the draw steps then pulse the alpha instead
     * of using a fixed colour.
     */
    private boolean isContested() {
        return getAttack() != null || getDefense() != null;
    }
    
    /**
     * Parses slot i's name with Resource.valueOf, so each non-null name must be one it accepts. An
     * index past the array, or a null name, gives null. A Resource whose getAnimation() is null is
     * not cached, so it is looked up again on later calls.
     */
    public AnimationState getAnimation(int i) {
        String[] animationNames = getAnimationNames();
        if(animationNames.length > i && animationNames[i] != null) {
            Resource key = Resource.valueOf(animationNames[i]);
            AnimationState animation = animationCache.get(key);
            if(animation == null) {
                Animation fromCache = key.getAnimation();
                if(fromCache != null) {
                    animation = fromCache.createState();
                    animationCache.put(key, animation);
                }
            }
            return animation;
        } else {
            return null;
        }
    }
    
    @Override
    public com.badlogic.gdx.f.a.b_2 a(float x, float y,
            boolean touchable) {
        // This override alone decides hit tests from mapData.village, independent of a().
        if(this.mapData.village == null) {
            return null;
        }
        // input is only accepted while there is a target
        return super.a(x, y, touchable);
    }
    

    /**
     * Draws the boardBackground region with the blob effect in Color.k when revealed and a()
     * passes. Unlike the other steps, it does not wait for effect.finalResult. The alpha is 0.9,
     * or it pulses while contested.
     */
    public void drawGlow(a_2 batch, float parentAlpha) {
        if(isRevealed() && a()) { 
            BoundedValue magicValue = this.getAttack();
            if(isContested()) {
                // Maps e.a's result v to (v + 1) * 0.125 + 0.75, so v = 1 gives 1.0, v = 0 gives
                // 0.875 and v = -1 gives 0.75. The alpha then applied is 0.9 times that, between
                // 0.675 and 0.9.
                float glowPulse = ((com.badlogic.gdx.math.e.a(pulseTimer.getProgress() * 2f * ((float) Math.PI)) + 1f) * 0.25f) / 2 + 0.75f;
                float adjustedGlowPulse = 0.9f * glowPulse;
                batch.a(1f, 1f, 1f, adjustedGlowPulse);
            } else {
                batch.a(1f, 1f, 1f, 0.9f);
            }
            
            SpriteDrawer.drawStatSprite((l) batch, InterfaceAssets.getInstance().boardBackground.getRegion(), G(),
                    H(), I(), J(), effect, Color.k);
            // The colour is reset only when there is no attack. With an attack, the pulsed alpha
            // stays set on the batch for the next draw step.
            if(magicValue == null) {
                batch.a(Color.c);
            }
        }
    }
    
    @Override
    public boolean a() {
        if(!super.a()) {
            return false;
        }
        
        if(!isRevealed()) {
            return false;
        }
        
        j myCamera = ClansGame.getInstance().getWorldCamera();
        
        if(!ClansGame.getInstance().mediumMap.siegeManager.synced || myCamera.m < 3.6000001f) {
            return false;
        }
        
        // only visible while it overlaps the camera's view
        float cameraX = myCamera.a.a;
        // Half-extents scale with myCamera.m: with m = 4 and a viewportWidth of 1280, the view
        // spans cameraX - 2560 to cameraX + 2560.
        float cameraLeft = cameraX - myCamera.m * Config.viewportWidth / 2f;
        // The comparisons are strict, so an actor whose edge exactly meets a view edge still
        // counts as visible.
        if(G() + I() < cameraLeft) {
            return false;
        }
        float cameraRight = cameraX + myCamera.m * Config.viewportWidth / 2f;
        if(G() > cameraRight) {
            return false;
        }
        
        float cameraBottom = myCamera.a.b - myCamera.m * Config.viewportHeight / 2f;
        if(H() + J() < cameraBottom) {
            return false;
        }
        float cameraTop = myCamera.a.b + myCamera.m * Config.viewportHeight / 2f;
        if(H() > cameraTop) {
            return false;
        }  
        return true;

    }
    
    /**
     * Indexes CharacterAssets avatars by getMapTypeId(), so the id must lie within that list. A
     * null build is retried on each call.
     */
    public AnimationState getMapAnimation() {
        if(animation == null) {
            AtlasBuilder atlasBuilder = CharacterAssets.getInstance().avatars.get(getMapTypeId());
            Animation initialAnimation = atlasBuilder.build();
            if(initialAnimation != null) {
                animation = initialAnimation.createState();
            }
        }
        return animation;
    }
    
    /** The stage's act reaches the board's per-frame update. */
    @Override
    public void act(float delta) {
        update(delta);
    }

    @Override
    public void update(float delta) {
        j myCamera = ClansGame.getInstance().getWorldCamera();
        // The effect expands whenever sync holds and myCamera.m is at least 3.6000001, even if a()
        // then fails because the actor is hidden or off camera.
        if(ClansGame.getInstance().mediumMap.siegeManager.synced && myCamera.m >= 3.6000001f) {
            this.effect.expand(true, delta, Float.valueOf(0f));
        }

        if(!a()) {
            return;
        }
        
        // Calls the parent's act directly, because act in this class forwards to update and
        // calling it here would recurse.
        super.act(delta);
        pulseTimer.advance(delta);
        // Every cached resource state advances once per passing update, including states shared by
        // several slots.
        for(AnimationState state : this.animationCache.values()) {
            state.update(delta);
        }
    }

    /**
     * Draws the fill bar from getFillAmount() out of getMaxFill(), sized 200 by 400, once
     * finalResult is set.
     */
    public void drawBar(a_2 batch, float parentAlpha) {
        if(isRevealed() && a()) {
            if(this.effect.finalResult != null) {
                if(isContested()) {
                    float glowPulse = ((com.badlogic.gdx.math.e.a(pulseTimer.getProgress() * 2f * ((float) Math.PI)) + 1f) * 0.25f) / 2 + 0.75f;
                    float adjustedGlowPulse = 0.9f * glowPulse;
                    batch.a(1f, 1f, 1f, adjustedGlowPulse);
                } else {
                    batch.a(Color.c);
                }

                float progressBarWidth = 200f;
                float progressBarHeight = 400f;
                // The x offset reuses progressBarHeight: G() + 400 + 50 = G() + 450.
                AnimatedEffectGroup.drawBar(batch, G() + (progressBarHeight) + 50f, H() + 50f, progressBarWidth, progressBarHeight, getFillAmount(), getMaxFill(), 0.9f);
            }
        }
    }

    protected abstract int getMapTypeId();

    /**
     * Writes the player name, then a caption column at G() + 650 that steps down by 100 from H() +
     * 450. The tribute, attack and defense captions appear only when present, and attack and
     * defense share the bottom row at H() + 50.
     */
    public void drawLabels(a_2 batch, float parentAlpha) {
        if(isRevealed() && a()) { 
            if(this.effect.finalResult != null) {
                if(isContested()) {
                    float glowPulse = ((com.badlogic.gdx.math.e.a(pulseTimer.getProgress() * 2f * ((float) Math.PI)) + 1f) * 0.25f) / 2 + 0.75f;
                    float adjustedGlowPulse = 0.9f * glowPulse;
                    batch.a(1f, 1f, 1f, adjustedGlowPulse);
                } else {
                    batch.a(Color.c);
                }
                
                float labelWidth = 600f;
                float labelHeight = 100f;
                // The 600-wide name label starts at G() + 50, so it ends where the caption column
                // begins at G() + 650.
                TextDrawer.drawText(batch, 48f, Color.b, false, UiString.MEDIUM_MAP_PLAYER.getText() + ": " + getName(), G() + 50f, H() + 400f + 50f, labelWidth, labelHeight);
                
                labelWidth = 300f;
                labelHeight = 100f;
                TextDrawer.drawText(batch, 48f, Color.b, false, UiString.MEDIUM_MAP_PRODUCES.getText() + ":",G() + 600 + 50f, H() + 400f + 50f, labelWidth, labelHeight);
                TextDrawer.drawText(batch, 48f, Color.b, false, UiString.MEDIUM_MAP_VALUE.getText() + ":", G() + 600 + 50f, H() + 300f + 50f, labelWidth, labelHeight);
                TextDrawer.drawText(batch, 48f, Color.b, false, UiString.MEDIUM_MAP_STRENGTH.getText() + ":",G() + 600 + 50f, H() + 200f + 50f, labelWidth, labelHeight);
                if(this.hasTribute()) {
                    TextDrawer.drawText(batch, 48f, Color.b, false, UiString.MEDIUM_MAP_TRIBUTE.getText() + ":", G() + 600 + 50f, H() + 100f + 50f, labelWidth, labelHeight);
                }
                if(getAttack() != null) {
                    TextDrawer.drawText(batch, 48f, Color.b, false, UiString.MEDIUM_MAP_ATTACK.getText() + ":", G() + 600 + 50f, H() + 50f, labelWidth, labelHeight);
                }
                if(getDefense() != null) {
                    TextDrawer.drawText(batch, 48f, Color.b, false, UiString.MEDIUM_MAP_DEFENSE.getText() + ":", G() + 600 + 50f, H() + 50f, labelWidth, labelHeight);
                }
            }
        }
    }

    protected abstract String getName();
    
    protected abstract float getValue();

    protected abstract float getStrength();
    
    /**
     * Drawn on a fixed 0 to 1 bar with 0.5 as its start, only when hasTribute() is true.
     */
    protected abstract float getTributeValue();
    
    protected abstract float getFillAmount();

    protected abstract float getMaxFill();

    /**
     * Null means no attack. A non-null value makes the actor contested, blocks the drag dialog,
     * and adds an attack caption and bar.
     */
    protected abstract BoundedValue getAttack();

    /**
     * Null means no defense. A non-null value makes the actor contested and adds a caption and bar
     * on the same row as attack.
     */
    protected abstract BoundedValue getDefense();

    protected abstract boolean hasTribute();

    /**
     * Draws the value and strength bars against the map's min, start and max, at G() + 950, beside
     * their captions at the matching heights.
     */
    public void drawStats(a_2 batch, float parentAlpha) {
        if(isRevealed() && a()) {
            if(this.effect.finalResult != null) {
                if(isContested()) {
                    float glowPulse = ((com.badlogic.gdx.math.e.a(pulseTimer.getProgress() * 2f * ((float) Math.PI)) + 1f) * 0.25f) / 2 + 0.75f;
                    float adjustedGlowPulse = 0.9f * glowPulse;
                    batch.a(1f, 1f, 1f, adjustedGlowPulse);
                } else {
                    batch.a(Color.c);
                }

                float iconWidth = 400f;
                float iconHeight = 100f;
                SpriteDrawer.drawPositiveBar(batch, G() + 900f + 50f, H() + 300f + 50f, iconWidth, iconHeight, mapData.map.minValue.floatValue(), mapData.map.startValue.floatValue(), mapData.map.maxValue.floatValue(), getValue(), true, true, true);
                SpriteDrawer.drawPositiveBar(batch, G() + 900f + 50f, H() + 200f + 50f, iconWidth, iconHeight, mapData.map.minStrength.floatValue(), mapData.map.startStrength.floatValue(), mapData.map.maxStrength.floatValue(), getStrength(), true, true, true);
                if(hasTribute()) {
                    SpriteDrawer.drawPositiveBar(batch, G() + 900f + 50f, H() + 100f + 50f, iconWidth, iconHeight, 0f, 0.5f, 1f, getTributeValue(), false, true, true);
                }
                BoundedValue attack = getAttack();
                if(attack != null)
                {
                    // Start and current are both attack.getRatio(), so the bar shows the ratio
                    // within 0 to 1.
                    SpriteDrawer.drawPositiveBar(batch, G() + 900f + 50f, H() + 50f, iconWidth, iconHeight, 0f, attack.getRatio(), 1f, attack.getRatio(), true, false, false);
                }
                BoundedValue defense = getDefense();
                if(defense != null)
                {
                    SpriteDrawer.drawPositiveBar(batch, G() + 900f + 50f, H() + 50f, iconWidth, iconHeight, 0f, defense.getRatio(), 1f, defense.getRatio(), true, false, false);
                }
            }
        }
    }

    /**
     * Draws the getMapTypeId() avatar, 400 by 400, at G() + 50 and H() + 50.
     */
    public void drawIcon(a_2 batch, float parentAlpha) {
        if(isRevealed() && a()) { 
            if(this.effect.finalResult != null) {
                if(isContested()) {
                    float glowPulse = ((com.badlogic.gdx.math.e.a(pulseTimer.getProgress() * 2f * ((float) Math.PI)) + 1f) * 0.25f) / 2 + 0.75f;
                    float adjustedGlowPulse = 0.9f * glowPulse;
                    batch.a(1f, 1f, 1f, adjustedGlowPulse);
                } else {
                    batch.a(Color.c);
                }
                if(getMapAnimation() != null) {
                    getMapAnimation().draw(batch, G() + 50f, H() + 50f, 400f, 400f);
                }
            }
        }
    }

    protected abstract String[] getAnimationNames();

    /**
     * Checked by a() and again by each draw step.
     */
    abstract boolean isRevealed();

    /**
     * Draws up to three resource animations, each 100 by 100, in a row at H() + 450. Slot i starts
     * at G() + 950 + i * 100, so slot 2 starts at G() + 1150. Missing slots leave a gap.
     */
    public void drawSlots(a_2 batch, float parentAlpha) {
        if(isRevealed() && a()) { 
            if(this.effect.finalResult != null) {
                if(isContested()) {
                    float glowPulse = ((com.badlogic.gdx.math.e.a(pulseTimer.getProgress() * 2f * ((float) Math.PI)) + 1f) * 0.25f) / 2 + 0.75f;
                    float adjustedGlowPulse = 0.9f * glowPulse;
                    batch.a(1f, 1f, 1f, adjustedGlowPulse);
                } else {
                    batch.a(Color.c);
                }
                for(int i = 0; i < 3; i++) {
                    AnimationState slot = this.getAnimation(i);
                    if(slot != null) {
                        slot.draw(batch, i * 100 + (G() + 900f + 50f), H() + 400f + 50f, 100f, 100f);
                    }
                }
                // As the last draw step, it restores Color.c for whatever the batch draws next.
                batch.a(Color.c);
            }
        }
    }

    @Override
    public void i(a_2 batch, float parentAlpha) {
        // Each step that draws sets the batch colour for itself, and drawSlots, which runs last,
        // restores Color.c.
        drawGlow(batch, parentAlpha);

        drawBar(batch, parentAlpha);

        drawLabels(batch, parentAlpha);

        drawStats(batch, parentAlpha);

        drawIcon(batch, parentAlpha);

        drawSlots(batch, parentAlpha);
    }

    public void stopEffect() {
        // update expands the blob again on its next call where the sync and camera condition
        // holds.
        this.effect.reset();
    }


}
