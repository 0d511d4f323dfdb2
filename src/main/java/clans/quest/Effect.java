/*
 * Draws a quest panel for the army in one slot of the medium map's terrain manager, and opens a
 * quest screen or abort dialog when the panel is dragged. The army is looked up by index on every
 * call instead of being stored, so the panel always shows the slot's current army. b runs each
 * frame: it grows the quest blob while the overlay is on, moves the pulse timer and advances every
 * cached animation. The draw passes create those animations lazily, so an icon's animation first
 * updates on the frame after it is first drawn. drawBody and drawForeground draw nothing until the
 * blob has vertices.
 */
package clans.quest;

import clans.BlobFactory;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.Upgrade;
import clans.render.LayeredRenderable;
import clans.data.UiString;
import clans.assets.Config;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.assets.UiAssets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.g2d.a_2;
import app.animation.Animation;
import app.animation.AnimationState;
import app.ui.SafeInputListener;
import app.timer.CycleTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * Quest marker for the army at a fixed index on the medium map. It draws in three passes, drawBackground,
 * drawBody and drawForeground, and each returns early when a() is false or the army is null.
 */
public class Effect extends com.badlogic.gdx.f.a.b_2 implements LayeredRenderable {
    /**
     * Cached animation state per resource, created on first draw by getResourceAnimation. Entries
     * are never removed, so a resource that leaves the army keeps being updated in b.
     */
    private Map<Resource, AnimationState> resourceAnimations = new HashMap<>();

    private Map<Produce, AnimationState> produceAnimations = new HashMap<>();

    private Map<Upgrade, AnimationState> upgradeAnimations = new HashMap<>();

    /**
     * One-second cycle; its progress drives the glow pulse in drawBackground for finished armies.
     */
    private CycleTimer pulseTimer = new CycleTimer(1.0f);

    private MapScreen screen;

    /**
     * Slot index passed to terrainManager.getSlot in getArmy and in the drag handler.
     */
    private int armyIndex;

    public BlobFactory.Blob quest;

    public Effect(final MapScreen screen, float x, float y, float width, float height,
                     final int armyIndex, BlobFactory.Blob quest) {
        a(x, y, width, height);
        this.screen = screen;
        this.armyIndex = armyIndex;

        // A null quest gets a freshly built blob sized to this panel's width and height.
        if (quest == null) {
            this.quest = BlobFactory.createBlob(20, 5, 8, 0.2f, width, height);
        } else {
            this.quest = quest;
        }
        a(new SafeInputListener() {
            @Override
            public void onTouchDragged(com.badlogic.gdx.f.a.f actor, float x, float y, int pointer, int button) {
                // Unfinished armies open a QuestScreen for the slot and focus the camera on the
                // map screen. Finished armies that were not aborted get a 600 by 400 AbortDialog.
                // Finished and aborted armies get no response.
                Army army = getArmy();
                if (!army.isFinished()) {
                    QuestScreen mapScreen = new QuestScreen(ClansGame.getInstance().mediumMap.terrainManager.getSlot(armyIndex));
                    ClansGame.getInstance().getSmallMap().addActor(mapScreen);
                    ClansGame.getInstance().mediumMap.cameraManager.focusOn(screen);
                } else if (!army.aborted) {
                    AbortDialog travelScreen = new AbortDialog(army, 0, 0, 600, 400);
                    ClansGame.getInstance().smallMap.addActor(travelScreen);
                }
            }
        });
    }

    /**
     * Creates the state on first request and caches it. When the produce has no animation, nothing
     * is cached, so the lookup is repeated on each call and null is returned, which makes the
     * caller skip the icon.
     */
    private AnimationState getProduceAnimation(Produce produce) {
        AnimationState state = produceAnimations.get(produce);
        if (state == null) {
            Animation anim = produce.getAnimation1a();
            if (anim != null) {
                state = anim.createState();
                produceAnimations.put(produce, state);
            }
        }
        return state;
    }

    private AnimationState getUpgradeAnimation(Upgrade upgrade) {
        AnimationState state = upgradeAnimations.get(upgrade);
        if (state == null) {
            Animation anim = upgrade.getAnimation();
            if (anim != null) {
                state = anim.createState();
                upgradeAnimations.put(upgrade, state);
            }
        }
        return state;
    }

    private AnimationState getResourceAnimation(Resource resource) {
        AnimationState state = resourceAnimations.get(resource);
        if (state == null) {
            Animation anim = resource.getAnimation();
            if (anim != null) {
                state = anim.createState();
                resourceAnimations.put(resource, state);
            }
        }
        return state;
    }

    /**
     * Returns null for an empty slot; the three draw passes stop early in that case.
     */
    private Army getArmy() { return ClansGame.getInstance().getMediumMap().terrainManager.getSlot(armyIndex); }

    public void drawBackground(a_2 batch, float alpha) {
        if (!a()) {
            return;
        }
        Army army = getArmy();
        if (army == null) {
            return;
        }

        Color color;
        // Special or seed armies use Color.B; all others use Color.c.
        if (army.type.special || army.type.seed) {
            color = Color.B;
        } else {
            color = Color.c;
        }
        if (army.isFinished()) {
            // Pulses the glow while the army is finished
            float t = (com.badlogic.gdx.math.e.a(pulseTimer.getProgress() * 2 * (float) Math.PI) + 1) / 2 * 0.25f +
                       0.75f;
            batch.a(color.I, color.J, color.K, t * 0.9f);
        } else {
            batch.a(color.I, color.J, color.K, 0.9f);
        }

        SpriteDrawer.drawStatSprite((com.badlogic.gdx.graphics.g2d.l) batch, InterfaceAssets.getInstance().boardBackground.getRegion(),
                G(), H(), I(), J(), quest, Color.k);
    }

    /**
     * Visible only while the quest overlay is on, the camera is zoomed out far enough
     * and the view overlaps the camera's viewport.
     */
    @Override
    public boolean a() {
        if (!super.a()) {
            return false;
        }
        j camera = ClansGame.getInstance().getWorldCamera();
        if (!ClansGame.getInstance().mediumMap.questOverlay.enabled) {
            return false;
        }
        // This is the same threshold b uses to decide whether to expand the blob, so the blob only
        // grows while it can be shown.
        if (camera.m < 3.6000001f) {
            return false;
        }
        // Each edge is camera.a plus or minus half the viewport size scaled by camera.m. For
        // example, a viewportWidth of 1920 with m of 4 gives a half span of 3840. Each of the four
        // checks rejects the panel only when it lies wholly past one edge, so a partial overlap
        // still counts as visible.
        float viewXLeft = camera.a.a - Config.viewportWidth * camera.m / 2;
        if (G() + I() < viewXLeft) {
            return false;
        }
        float viewXRight = camera.a.a + Config.viewportWidth * camera.m / 2;
        if (G() > viewXRight) {
            return false;
        }
        float viewYBottom = camera.a.b - Config.viewportHeight * camera.m / 2;
        if (H() + J() < viewYBottom) {
            return false;
        }
        float viewYTop = camera.a.b + Config.viewportHeight * camera.m / 2;
        if (H() > viewYTop) {
            return false;
        }
        return true;
    }

    public void reset() { quest.reset(); }

    @Override
    public void b(float delta) {
        j camera = ClansGame.getInstance().getWorldCamera();
        if (ClansGame.getInstance().mediumMap.questOverlay.enabled &&
            camera.m >= 3.6000001f) {
            quest.expand(true, delta, 0f);
        }
        // The pulse timer and all animations keep advancing even while the overlay is hidden.
        pulseTimer.advance(delta);
        for (AnimationState state : resourceAnimations.values()) {
            state.update(delta);
        }
        for (AnimationState state : produceAnimations.values()) {
            state.update(delta);
        }
        for (AnimationState state : upgradeAnimations.values()) {
            state.update(delta);
        }
    }

    public void drawBody(a_2 batch, float alpha) {
        if (!a()) {
            return;
        }
        Army army = getArmy();
        if (army == null) {
            return;
        }
        BlobFactory.Blob q = quest;
        // The blob supplies no vertices until it has been built up, and neither text nor bars are
        // drawn before then.
        if (q.vertices == null) {
            return;
        }

        // Rows are 100 apart above H() + pad: difficulty at +200, reward at +100, and time or
        // progress at +0. They line up with the difficulty bar, the icon row and the progress bars
        // in drawForeground.
        float textSize = 48f;
        float pad = 50;
        TextDrawer.drawText(
                batch, textSize, Color.b, false, UiString.MEDIUM_MAP_DIFFICULTY.getText() + ":",
                G() + pad, H() + 200 + pad, 300, 100);
        TextDrawer.drawText(
                batch, textSize, Color.b, false, UiString.MEDIUM_MAP_REWARD.getText() + ":",
                G() + pad, H() + 100 + pad, 300, 100);

        if (!army.isFinished()) {
            TextDrawer.drawText(batch, textSize, Color.b, false,
                                UiString.MEDIUM_MAP_TIME.getText() + ":",
                                G() + pad, H() + pad, 300, 100);

            // Hours are converted to whole minutes. For example, 1.5 gives 90 and is shown as
            // "90m", and 0.01 rounds to 1.
            long minutes = Math.round(army.durationHours * 60);
            TextDrawer.drawText(batch, textSize, Color.b, false, 8,
                                minutes + "m",
                                G() + 350, H() + pad, 400, 100);
        } else {
            TextDrawer.drawText(
                    batch, textSize, Color.b, false,
                    UiString.MEDIUM_MAP_PROGRESS.getText() + ":",
                    G() + pad, H() + pad, 300, 100);
        }

        batch.a(Color.c);
    }

    public void drawForeground(a_2 batch, float alpha) {
        if (!a()) {
            return;
        }
        Army army = getArmy();
        if (army == null) {
            return;
        }
        BlobFactory.Blob q = quest;
        if (q.vertices == null) {
            return;
        }
        float pad = 50;
        // Progress bars appear only for finished armies. Normal runs get two stacked 50-high bars:
        // progress at H()+100 and milestone progress at H()+50. Aborted or special armies get a
        // single 100-high progress bar at H()+50. Aborted armies are drawn with the 1, 0.5, 0.5
        // color.
        if (army.isFinished()) {
            float progress = army.getProgress();
            if (!army.aborted) {
                batch.a(Color.c);
            } else {
                batch.a(1, 0.5f, 0.5f, 1);
            }
            if (!army.aborted && !army.type.special) {
                float tick = army.getMilestoneProgress();
                SpriteDrawer.drawPositiveBar(batch, G() + 300 + pad,
                                                    H() + 50 + pad, 400, 50, 0,
                                                    progress, 1, progress, true,
                                                    false, false);
                SpriteDrawer.drawPositiveBar(batch, G() + 300 + pad,
                                                    H() + 50, 400, 50, 0,
                                                    tick, 1, tick, true,
                                                    false, false);
            } else {
                SpriteDrawer.drawPositiveBar(batch, G() + 300 + pad,
                                                    H() + 50, 400, 100, 0,
                                                    progress, 1, progress, true,
                                                    false, false);
            }
        }
        batch.a(Color.c);

        // A single counter runs across resources, produces, upgrades and extra gems, so the icons
        // form one row at x = G()+350+i*100. For example, two resources and one produce put the
        // produce at G()+550. The counter also advances when there is no animation, which leaves
        // an empty cell.
        int i = 0;
        for (Resource resource : army.resources) {
            AnimationState resourceState = getResourceAnimation(resource);
            if (resourceState != null) {
                resourceState.draw(
                        batch, G() + 300 + pad + i * 100,
                        H() + 100 + pad, 100, 100);
            }
            i++;
        }
        for (Produce produce : army.produces) {
            AnimationState produceState = getProduceAnimation(produce);
            if (produceState != null) {
                produceState.draw(
                        batch, G() + 300 + pad + i * 100,
                        H() + 100 + pad, 100, 100);
            }
            i++;
        }
        for (Upgrade upgrade : army.upgrades) {
            AnimationState upgradeState = getUpgradeAnimation(upgrade);
            if (upgradeState != null) {
                upgradeState.draw(
                        batch, G() + 300 + pad + i * 100,
                        H() + 100 + pad, 100, 100);
            }
            i++;
        }
        for (int j = 0; j < army.extraCount; j++) {
            UiAssets.getInstance().gemTexture.draw(
                    batch, G() + 300 + pad + i * 100, H() + 100 + pad, 100, 100);
            i++;
        }
        // Difficulty bar in the top row, ranging from the map's minStrength to maxStrength. It
        // starts at startStrength and shows the army's baseValue.
        SpriteDrawer.drawPositiveBar(batch, G() + 300 + pad,
                                            H() + 200 + pad, 400, 100,
                                            screen.map.minStrength, screen.map.startStrength,
                                            screen.map.maxStrength, army.baseValue,
                                            true, true, true);

        batch.a(Color.c);
    }

    /** The stage's act reaches the per-frame hook b. */
    @Override
    public void act(float delta) {
        b(delta);
    }

    @Override
    public void i(a_2 batch, float alpha) {}
}
