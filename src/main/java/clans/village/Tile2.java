/*
 * Models one cell of the village grid, and one class holds its kind (Biome2), its optional
 * resource (Produce) with a growth fraction, its villager occupants and the AnimationStates used
 * to draw it. tick calls loadSprites first and only advances the animations once loadSprites
 * reports that nothing was missing, so sprites are built lazily over several frames. The draw
 * methods and the static strip helpers read those sprites, the shared matrix and breathTimer. A
 * SafeInputListener created in the constructor reads the medium map's eventLog.mode and its
 * selected villager, seed or experience. It either performs the action for that mode and calls
 * resetMode, or shows a FloatingText explaining why the tile cannot be used.
 */
package clans.village;

import app.animation.Animation;
import app.animation.AnimationState;
import app.ui.SafeInputListener;
import app.timer.BoundedValue;
import app.timer.CycleTimer;

import clans.ClansGame;
import clans.RandomUtil;
import clans.SpriteDrawer;
import clans.biome.Biome;
import clans.biome.Biome2;
import clans.biome.Produce;
import clans.biome.ProductionType2;
import clans.biome.Requirements;
import clans.biome.Skill;
import clans.util.common.Point;
import clans.util.common.ScreenCoords;
import clans.data.UiString;
import clans.h.c.clanlist.ClanListWindow;
import clans.ui.cost.ItemListWindow;
import clans.ui.resource.ResourceOverviewWindow;
import clans.assets.Config;
import clans.assets.ShaderManager;
import clans.k.a.sequence.UpgradeQueue;
import clans.widget.ClickableSprite;
import clans.widget.FloatingText;
import clans.panel.SlidePanel;

import com.badlogic.gdx.f.a.f;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/* A single tile of the village map grid */
public class Tile2 extends com.badlogic.gdx.f.a.b_2 implements ClickableSprite {

    /**
     * Colour for the drop shadow in drawSprites; its 0.4 alpha is multiplied by the batch's
     * current alpha there, never used on its own.
     */
    public static final com.badlogic.gdx.graphics.Color shadeColor = new com.badlogic.gdx.graphics.Color(0.2f, 0.2f, 0.2f, 0.4f);

    /**
     * Per-layer states for tileKind, filled by loadSprites and fillSprites, drawn by
     * drawMainSprites and advanced in tick.
     */
    public List<AnimationState> mainSprites = new ArrayList<>();
    /**
     * Target list for applyKind's pendingKind sprites; tick advances these states alongside
     * mainSprites.
     */
    public List<AnimationState> extraSprites = new ArrayList<>();
    /**
     * State built from resource.getAnimation1a(); setting it to null makes the next loadSprites
     * rebuild it. drawGrowthIndicator uses it as the fill when no owned tile shares this resource.
     */
    private AnimationState baseSprite;
    /**
     * Fill state for drawGrowthIndicator on owned tiles, and on tiles whose resource an owned tile
     * already has.
     */
    private AnimationState overlaySprite;
    /**
     * Built in loadSprites from tileSet.getBackground() with frame index tint; drawFront and
     * drawFrontFading need both it and backSprite.
     */
    public AnimationState frontSprite;
    /**
     * Built from tileSet.getBackground2() with frame index tint; it is the sprite that
     * drawBackFading cross-fades.
     */
    public AnimationState backSprite;
    /**
     * Frame index copied into frontSprite and backSprite only when loadSprites creates them;
     * changing it later does not touch existing states.
     */
    public int tint;
    /**
     * Outline state drawn as the remaining arc (1 - growth) behind the fill in
     * drawGrowthIndicator.
     */
    private AnimationState borderSprite;
    /**
     * Fill state used instead of overlaySprite on owned tiles whose kind has reversedCultivation,
     * drawn without an outline.
     */
    private AnimationState reverseSprite;
    /**
     * Built from tileSet.getCliff() in loadSprites; a null value keeps loadSprites reporting not
     * ready.
     */
    public AnimationState effectSprite;
    /**
     * Built lazily by getSelectionSprite; the PLANT_EXPERIENCE action clears it so the next call
     * creates a fresh state.
     */
    public AnimationState selectionSprite;
    /**
     * Built in the constructor with the constructor's type.warehouse flag; setTileKind does not
     * rebuild it.
     */
    public ItemStock hoverTooltip;
    /**
     * Its progress drives the cross-fade in drawFrontFading and drawBackFading, which dereference
     * it whenever frontSprite and backSprite are both set.
     */
    public CycleTimer pulseTimer;
    /**
     * Created by tick when growth drops below 0.5 and advanced until its ratio reaches 1, then
     * dropped. While it exists, drawGrowthIndicator scales alpha by its ratio.
     */
    public BoundedValue flashTimer;
    /**
     * Skill applied through PLANT_EXPERIENCE; while non-null, canUseExperience refuses another one
     * and drawUpgradeMarker draws the marker.
     */
    public Skill upgradeType;
    /**
     * Advanced in tick only while a resource is set; its progress bobs the growth indicator and
     * selection marker and sets brightness in the strip helpers.
     */
    public CycleTimer breathTimer = new CycleTimer(2, true);
    /**
     * Makes the next loadSprites add a layer-0 main state again, even when mainSprites is not
     * empty, and then clears itself.
     */
    public boolean needsReload;
    /**
     * Variant index per layer, indexed by a kind's keepVariants; slot 0 is rolled in the
     * constructor.
     */
    public int[] variants = new int[2];
    /**
     * Variant written into variants[tileKind.keepVariants] by loadSprites, kept until fillSprites
     * succeeds so a failed load is retried.
     */
    public Integer pendingVariant;
    /**
     * Read through getHomeType; a non-null value raises evaluateProduction's fallback score from 1
     * to 2.
     */
    private Biome2 homeType;
    /**
     * Kind most recently passed to applyKind; its keepVariants chooses which copied slot is
     * rerolled.
     */
    public Biome2 pendingKind;
    public int[] scratchVariants = new int[2];
    /**
     * Starts true; while set, the tile cannot take seeds, production placement or experiences, and
     * hasActiveProduction is false.
     */
    public boolean outsideBorders = true;
    /**
     * Any positive count makes the NORMAL-mode tooltip use the temporary-unavailability text.
     */
    public int tempUnavailableTurns;
    /**
     * Fill fraction drawn by drawGrowthIndicator. Planting, an auto-added resource and
     * reversedCultivation reset it to 1, and a value below 0.5 starts flashTimer.
     */
    public float growth = 1;
    /**
     * Scratch object rebuilt from scratch at each use: drawSprites uses it for shadows, and the
     * static strip helpers use it when this tile is their previewTile. Those draws must therefore
     * finish one before the next begins.
     */
    public com.badlogic.gdx.math.a_2 matrix = new com.badlogic.gdx.math.a_2();
    public float phase;
    /**
     * Passed to every variant-count and sprite lookup so the choices depend on the tile as well as
     * the kind.
     */
    public int seed;
    /**
     * Optional resource growing on the tile; null disables the growth indicator, breathTimer,
     * flashing and experience use.
     */
    private Produce resource;
    private Biome tileSet;
    /**
     * Current kind; setTileKind replaces it and rebuilds mainSprites and previewer.
     */
    private Biome2 tileKind;
    /**
     * Grid column, used for the adjacency test in canExpandHere, the noiseGrid lookup in tick and
     * toString.
     */
    private int gridX;
    private int gridY;
    /**
     * Compared by type against the recipes of the requirement owners in hasMatchingProduction.
     */
    private SettlerPair dweller;
    /**
     * Villagers homed here; a HashSet, so adding the same villager twice does not count twice
     * against maxDwellers in canMoveDweller.
     */
    private Set<Villager> occupants = new HashSet<>();
    /**
     * Built once by initTransform from the values that G() and H() return at that moment;
     * drawFront, the fading draws and skewed sprites use it.
     */
    private com.badlogic.gdx.math.a_2 transform;
    /**
     * lastFrame and lastVisible cache the result of a() for one ClansGame.frameTime value.
     */
    private Long lastFrame;
    private boolean lastVisible;
    /**
     * Rebuilt from the new kind in setTileKind so it always follows tileKind.
     */
    private ConsumptionSnapshot previewer;

    /**
     * Sets grid position, seed and tileSet before a(...) and initTransform, which need them. It
     * then rolls variant 0, builds the previewer and tooltip stock and attaches the gesture
     * listener. Sprites are not built here; loadSprites does that later.
     */
    public Tile2(VillageStage ui, int gridX1, int gridY1, Biome2 type, Biome tileSet1, int seed1) {
        gridX = gridX1;
        gridY = gridY1;
        this.seed = seed1;
        this.tileSet = tileSet1;
        // Arguments follow the grid diagonals: gridX 1, gridY 0 gives Config.virtualWidth / 2,
        // then 985 - 45 = 940, with 120 and 90 as the last two.
        a(Config.virtualWidth / 2 - 60 + gridX1 * 60 - gridY * 60, 985 - gridX * 45 - gridY * 45, 120, 90);

        // Must run after the call above because initTransform reads G(), H() and J().
        initTransform();
        d(false);
        tileKind = type;
        // Picks only slot 0; slot 1 keeps its default until a kind change or pendingVariant writes
        // it.
        this.variants[0] = RandomUtil.nextInt(type.getVariantCount(0, tileSet1, seed1));
        previewer = new ConsumptionSnapshot(type);
        hoverTooltip = new ItemStock(ui, 100f, type.warehouse);

        a(new SafeInputListener() {
            // Set on every onTouchUp and compared with inputHandler.lastTouchTime; it stays null
            // until the first release.
            Long lastTouchTime;

            @Override
            public void onTouchUp(f event, float x, float y, int pointer, int button) {
                // Time of the last release, compared against inputHandler.lastTouchTime below.
                lastTouchTime = Calendar.getInstance().getTimeInMillis();
            }

            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int button) {
                // Assigned by every case that falls through to showTooltip; cases that carry out
                // their action return before it is needed.
                String newTooltip;
                // The tile ignores the gesture entirely while the enemy AI turn runs.
                if (ClansGame.getInstance().mediumMap.enemyAi.active) {
                    return;
                }
                // Ignores the gesture if the global handler saw a touch after this tile's last
                // release: a release at 1000 ms against a handler time of 1200 ms returns here.
                if (ClansGame.getInstance().inputHandler.lastTouchTime != null && lastTouchTime < ClansGame.getInstance().inputHandler.lastTouchTime) {
                    return;
                }

                // Each mode either performs its action and returns, usually through resetMode, or
                // leaves a reason in newTooltip.
                switch (ClansGame.getInstance().getMediumMap().eventLog.mode) {
                    case NORMAL: {
                        //view info about warehouse contents
                        if (getTileKind().warehouse) {
                            SlidePanel dialog = new ResourceOverviewWindow();
                            ClansGame.getInstance().getSmallMap().b(dialog);
                            return;
                        }
                        // Owned tiles open their clan list and never reach the tooltip text below.
                        if (ClansGame.getInstance().getMediumMap().getVillage().tiles.contains(Tile2.this)) {
                            SlidePanel dialog = new ClanListWindow(Tile2.this);
                            ClansGame.getInstance().getSmallMap().b(dialog);
                            return;
                        }

                        // The text is built from UiString parts; the resource hint is added only
                        // when the tile holds a resource.
                        StringBuilder tooltip = new StringBuilder();

                        if (ClansGame.getInstance().getMediumMap().getVillage().tiles.contains(Tile2.this)) {
                            tooltip.append(UiString.TOOLTIP_ALREADY_WITHIN_BORDERS.getText());
                        } else {
                            String text;
                            // A positive count of temporary turns selects the softer message.
                            if (tempUnavailableTurns > 0) {
                                text = UiString.TOOLTIP_TILE_UNAVAILABLE_TEMP.getText();
                            } else {
                                text = UiString.TOOLTIP_TILE_UNAVAILABLE.getText();
                            }
                            tooltip.append(text);
                            if (resource != null) {
                                tooltip.append(" ");
                                tooltip.append(UiString.TOOLTIP_IT_CONTAINS.getText());
                                tooltip.append(" ");
                                tooltip.append(resource.getLocalizedName());
                                tooltip.append(" ");
                                tooltip.append(UiString.TOOLTIP_DEVELOP_IN_THIS_DIRECTION.getText());
                            }
                        }

                        newTooltip = tooltip.toString();
                        break;
                    }
                    case NEW_TILE: {
                        // Expansion needs an adjacency score of 4; on success the tile is added,
                        // the mode is reset and the camera framing is updated with false.
                        if (canExpandHere()) {
                            ClansGame.getInstance().getMediumMap().resourceStore.addDwelling(Tile2.this);
                            resetMode();
                            ClansGame.getInstance().getMediumMap().updateCameraFraming(false);
                            return;
                        }
                        if (ClansGame.getInstance().getMediumMap().getVillage().tiles.contains(Tile2.this)) {
                            newTooltip = UiString.TOOLTIP_ALREADY_WITHIN_BORDERS.getText();
                        } else {
                            newTooltip = UiString.TOOLTIP_NOT_ENOUGH_ADJACENT_TILES.getText();
                        }
                        break;
                    }
                    case SELECT_PRODUCTION: {
                        // canPlaceSelected requires the tile to be inside the borders and its kind
                        // to produce something from its resource in the village biome.
                        if (canPlaceSelected()) {
                            SlidePanel dialog = new ItemListWindow(Tile2.this);
                            ClansGame.getInstance().getSmallMap().b(dialog);
                            return;
                        }
                        newTooltip = UiString.TOOLTIP_OUTSIDE_BORDERS.getText();
                        break;
                    }
                    case TILE_UPGRADE: {
                        // Warehouse tiles do nothing here, and the mode stays TILE_UPGRADE until
                        // another tile is chosen.
                        if (!type.warehouse) {
                            SlidePanel dialog = new ClanListWindow(Tile2.this);
                            ClansGame.getInstance().getSmallMap().b(dialog);
                            resetMode();
                        }
                        return;
                    }
                    case SELECT_HOME: {
                        //choose home tile for the selected villager
                        if (canMoveDweller()) {
                            // assignHome and the occupant insert both read selectedVillager, so
                            // they must run before it is cleared.
                            ClansGame.getInstance().getMediumMap().eventLog.selectedVillager.assignHome(Tile2.this);
                            occupants.add(ClansGame.getInstance().getMediumMap().eventLog.selectedVillager);
                            ClansGame.getInstance().getMediumMap().eventLog.selectedVillager = null;
                            resetMode();
                            return;
                        }
                        // Kinds with dweller slots report the tile as occupied; other kinds report
                        // it is not a home.
                        newTooltip = getTileKind().maxDwellers > 0 ? UiString.TOOLTIP_HOME_OCCUPIED.getText() : UiString.TOOLTIP_NOT_HOME.getText();
                        break;
                    }
                    case PLANT_SEED: {
                        //plant seed
                        if (canSowSeed()) {
                            // Re-sowing the same seed only tops the tile up: growth 0.3 drains 0.7
                            // from the reservoir, while a different seed always drains 1.
                            float amount = 1 - growth;
                            if (resource != ClansGame.getInstance().getMediumMap().eventLog.selectedSeed) {
                                amount = 1;
                            }
                            // The drain comes from the reservoir of the selected seed, looked up
                            // before selectedSeed is cleared below.
                            ClansGame.getInstance().getMediumMap().spawner.reservoirs.get(ClansGame.getInstance().getMediumMap().eventLog.selectedSeed).drain(amount);
                            growth = 1;
                            resource = ClansGame.getInstance().getMediumMap().eventLog.selectedSeed;
                            // baseSprite is dropped, so loadSprites rebuilds it for the new resource
                            // once its atlas has loaded. Dwellers are reassigned after the mode reset
                            // because the tile's resource changed.
                            baseSprite = null;
                            ClansGame.getInstance().getMediumMap().eventLog.selectedSeed = null;
                            resetMode();
                            DwellerAssigner.assignDwellers(ClansGame.getInstance().mediumMap);
                            return;
                        }
                        if (ClansGame.getInstance().getMediumMap().getVillage().tiles.contains(Tile2.this)) {
                            newTooltip = UiString.TOOLTIP_WRONG_PLACE_FOR_SEED.getText();
                        } else {
                            newTooltip = UiString.TOOLTIP_OUTSIDE_BORDERS.getText();
                        }
                        break;
                    }
                    case PLANT_EXPERIENCE: {
                        //apply the selected experience to this tile
                        if (canPlantExperience()) {
                            // upgradeType must be set first, because the reservoir charged below
                            // is looked up by it.
                            upgradeType = ClansGame.getInstance().mediumMap.eventLog.selectedExperience;
                            selectionSprite = null;
                            ClansGame.getInstance().mediumMap.spawner.typeReservoirs.get(upgradeType).spend(1);
                            ClansGame.getInstance().mediumMap.eventLog.selectedExperience = null;
                            resetMode();
                            return;
                        }
                        String detail;
                        // Reports the first failing condition in this order, so a tile outside the
                        // borders always shows the borders message.
                        if (outsideBorders) {
                            detail = UiString.TOOLTIP_OUTSIDE_BORDERS.getText();
                        } else if (upgradeType != null) {
                            detail = UiString.TOOLTIP_ALREADY_UPGRADED.getText();
                        } else if (resource == null) {
                            detail = UiString.TOOLTIP_NO_RESOURCE.getText();
                        } else if (getTileKind().developmentLevel == 0) {
                            detail = UiString.TOOLTIP_UPGRADE_TILE_FIRST.getText();
                        } else {
                            detail = UiString.TOOLTIP_WRONG_PRODUCTION_TYPE.getText();
                        }
                        newTooltip = detail;
                        break;
                    }
                    // Other modes neither act nor show a tooltip.
                    default:
                        return;
                }

                showTooltip(newTooltip);
            }

        });
    }

    /**
     * Every successful tile action ends here: the tutorial popup is refreshed, the mode goes back
     * to NORMAL and the medium map resumes.
     */
    private void resetMode() {
        ClansGame.getInstance().getSmallMap().getTutorialPopup().refresh();
        ClansGame.getInstance().getMediumMap().eventLog.mode = TileAction.NORMAL;
        ClansGame.getInstance().getMediumMap().resume();
    }

    /**
     * Returns null while the selection animation is unavailable, and retries on each call until a
     * state is created.
     */
    private AnimationState getSelectionSprite() {
        if (selectionSprite == null) {
            Animation anim = VillageStage.getSelectionAnimation();
            if (anim != null) {
                selectionSprite = anim.createState();
            }
        }
        return selectionSprite;
    }

    /**
     * Full strip draw with no base or aura colour, so no shader change is made.
     */
    public static void drawStrip(com.badlogic.gdx.graphics.g2d.a_2 batch, Tile2 previewTile,
                                 AnimationState baseSprite11, AnimationState resourceSprite, AnimationState skewedSprite,
                                 CycleTimer breathTimer1,
                                 List<AnimationState> extraSprites1,
                                 float x, float y, float size, Biome2 biome) {
        drawStripColored(batch, previewTile, baseSprite11, resourceSprite, skewedSprite, breathTimer1, extraSprites1, x, y, size, null, null, biome);
    }

    /**
     * Draws only the skewed sprite, with its alpha scaled by (1 + e.a(2π·progress)) / 2 from
     * breathTimer1. The batch colour read before the draw is restored afterwards.
     */
    public static void drawStripTinted(com.badlogic.gdx.graphics.g2d.a_2 batch, Tile2 previewTile,
                                       AnimationState baseSprite11, AnimationState resourceSprite, AnimationState skewedSprite,
                                       CycleTimer breathTimer1,
                                       List<AnimationState> extraSprites1,
                                       float x, float y, float size, com.badlogic.gdx.graphics.Color baseColor, com.badlogic.gdx.graphics.Color auraColor, Biome2 biome) {
        // The same proportions are used by every strip helper: size 120 gives height 90 and sided
        // -15.
        float height = size * 0.75f;
        float sided = -size * 0.125f;
        // All three sprites are required even though this helper draws only the skewed one, so a
        // preview with a missing sprite draws nothing.
        if (resourceSprite == null || skewedSprite == null || baseSprite11 == null) {
            return;
        }
        AnimationState resource;
        resource = skewedSprite;
        com.badlogic.gdx.graphics.g2d.p resource1 = resource.getFrame().getRegion();
        // Reuses the preview tile's scratch matrix when one is given, otherwise allocates a new
        // one for this call.
        com.badlogic.gdx.math.a_2 matrix1 = previewTile != null ? previewTile.matrix : new com.badlogic.gdx.math.a_2();
        matrix1.a();
        matrix1.d(1, -1);
        matrix1.c(1, 0.75f);
        // The final step uses y + sided + height; size 120 at y 0 gives 75.
        matrix1.b(x, y + sided + height);
        if (baseColor != null) {
            ShaderManager.getInstance().setRandom(baseColor, batch);
        }
        // Saved so that the alpha change below does not leak into later draws.
        com.badlogic.gdx.graphics.Color tint = batch.c();
        float brightness = (1 + com.badlogic.gdx.math.e.a((float) Math.PI * 2 * breathTimer1.getProgress())) / 2;
        batch.a(tint.I, tint.J, tint.K, tint.L * brightness);
        float halfSize = size / 2;
        batch.a(resource1, halfSize, halfSize, matrix1);
        batch.a(tint);
    }

    /**
     * Draws only the extra sprites. Unskewed ones use draw with a box lifted by half the height
     * and 1.5 times tall; skewed ones use the matrix.
     */
    public static void drawStripOutline(com.badlogic.gdx.graphics.g2d.a_2 batch, Tile2 previewTile,
                                        AnimationState baseSprite11, AnimationState resourceSprite, AnimationState skewedSprite,
                                        CycleTimer breathTimer1,
                                        List<AnimationState> extraSprites1,
                                        float x, float y, float size, com.badlogic.gdx.graphics.Color baseColor, com.badlogic.gdx.graphics.Color auraColor, Biome2 biome) {
        float height = size * 0.75f;
        float sided = -size * 0.125f;
        if (resourceSprite == null || skewedSprite == null || baseSprite11 == null) {
            return;
        }
        com.badlogic.gdx.graphics.g2d.p resource;
        com.badlogic.gdx.math.a_2 matrix1 = previewTile != null ? previewTile.matrix : new com.badlogic.gdx.math.a_2();
        matrix1.a();
        matrix1.d(1, -1);
        matrix1.c(1, 0.75f);
        matrix1.b(x, y + sided + height);
        if (auraColor != null) {
            ShaderManager.getInstance().setRandom(auraColor, batch);
        }
        float halfSize = size / 2;
        for (AnimationState extraSprite : extraSprites1) {
            if (extraSprite.getProperty("skewed") == null) {
                extraSprite.draw(batch, x, y + sided + height * 0.5f, size, height * 1.5f);
            } else {
                resource = extraSprite.getFrame().getRegion();
                batch.a(resource, halfSize, halfSize, matrix1);
            }
        }
    }

    /**
     * Draws only the resource sprite through the matrix, after the optional base-colour shader;
     * the batch colour is left as it is.
     */
    public static void drawStripSide(com.badlogic.gdx.graphics.g2d.a_2 batch, Tile2 previewTile,
                                     AnimationState baseSprite11, AnimationState resourceSprite, AnimationState skewedSprite,
                                     CycleTimer breathTimer1,
                                     List<AnimationState> extraSprites1,
                                     float x, float y, float size, com.badlogic.gdx.graphics.Color baseColor, com.badlogic.gdx.graphics.Color auraColor, Biome2 biome) {
        float height = size * 0.75f;
        float sided = -size * 0.125f;
        if (resourceSprite == null || skewedSprite == null || baseSprite11 == null) {
            return;
        }
        AnimationState resource;
        resource = resourceSprite;
        com.badlogic.gdx.graphics.g2d.p resource1 = resource.getFrame().getRegion();
        com.badlogic.gdx.math.a_2 matrix1 = previewTile != null ? previewTile.matrix : new com.badlogic.gdx.math.a_2();
        matrix1.a();
        matrix1.d(1, -1);
        matrix1.c(1, 0.75f);
        matrix1.b(x, y + sided + height);
        if (baseColor != null) {
            ShaderManager.getInstance().setRandom(baseColor, batch);
        }
        float halfSize = size / 2;
        batch.a(resource1, halfSize, halfSize, matrix1);
    }

    /**
     * Draws only the base sprite, in a box twice the strip height starting at y + sided.
     */
    public static void drawStripBase(com.badlogic.gdx.graphics.g2d.a_2 batch, Tile2 previewTile,
                                     AnimationState baseSprite11, AnimationState resourceSprite, AnimationState skewedSprite,
                                     CycleTimer breathTimer1,
                                     List<AnimationState> extraSprites1,
                                     float x, float y, float size, com.badlogic.gdx.graphics.Color baseColor, com.badlogic.gdx.graphics.Color auraColor, Biome2 biome) {
        float height = size * 0.75f;
        float sided = -size * 0.125f;
        if (resourceSprite == null || skewedSprite == null || baseSprite11 == null) {
            return;
        }
        baseSprite11.draw(batch, x, y + sided, size, height * 2);
    }

    /**
     * Layers are drawn base, resource, skewed at breathing brightness, then the extras after the
     * optional aura shader. The batch colour is restored between the skewed sprite and the extras.
     */
    public static void drawStripColored(com.badlogic.gdx.graphics.g2d.a_2 batch, Tile2 previewTile,
                                        AnimationState baseSprite11, AnimationState resourceSprite, AnimationState skewedSprite,
                                        CycleTimer breathTimer1,
                                        List<AnimationState> extraSprites1,
                                        float x, float y, float size, com.badlogic.gdx.graphics.Color baseColor, com.badlogic.gdx.graphics.Color auraColor, Biome2 biome) {
        float height = size * 0.75f;
        float sided = -size * 0.125f;
        if (resourceSprite == null || skewedSprite == null || baseSprite11 == null) {
            return;
        }
        baseSprite11.draw(batch, x, y + sided, size, height * 2);
        com.badlogic.gdx.graphics.g2d.p resource;
        resource = resourceSprite.getFrame().getRegion();
        com.badlogic.gdx.graphics.g2d.p resource1;
        resource1 = skewedSprite.getFrame().getRegion();
        com.badlogic.gdx.math.a_2 matrix1 = previewTile != null ? previewTile.matrix : new com.badlogic.gdx.math.a_2();
        matrix1.a();
        matrix1.d(1, -1);
        matrix1.c(1, 0.75f);
        matrix1.b(x, y + sided + height);
        if (baseColor != null) {
            ShaderManager.getInstance().setRandom(baseColor, batch);
        }
        com.badlogic.gdx.graphics.Color tint = batch.c();
        float halfSize = size / 2;
        batch.a(resource, halfSize, halfSize, matrix1);
        // Brightness follows breathTimer1 as (1 + e.a(2π·progress)) / 2 and is applied only to the
        // skewed layer.
        float brightness = (1 + com.badlogic.gdx.math.e.a((float) Math.PI * 2 * breathTimer1.getProgress())) / 2;
        batch.a(tint.I, tint.J, tint.K, tint.L * brightness);
        batch.a(resource1, halfSize, halfSize, matrix1);
        batch.a(tint);
        if (auraColor != null) {
            ShaderManager.getInstance().setRandom(auraColor, batch);
        }
        for (AnimationState extraSprite : extraSprites1) {
            if (extraSprite.getProperty("skewed") == null) {
                extraSprite.draw(batch, x, y + sided + height * 0.5f, size, height * 1.5f);
            } else {
                batch.a(extraSprite.getFrame().getRegion(), halfSize, halfSize, matrix1);
            }
        }
    }

    /**
     * Delegates directly; the size arguments are passed through unchanged.
     */
    public static void drawOverlay(com.badlogic.gdx.graphics.g2d.l batch, float x, float y, float width, float height, Tile2 parent) {
        drawGrowthIndicator(batch, x, y, width, height, parent);
    }

    /**
     * Converts the tile centre through both maps' B() objects, then adds the text to the small map
     * with 250 as its last argument.
     */
    private void showTooltip(String newTooltip) {
        com.badlogic.gdx.math.Vector3 screen = ScreenCoords.toScreenPosition(ClansGame.getInstance().getMediumMap().B(), ClansGame.getInstance().getSmallMap().B(), G() + I() / 2, H() + J() / 2);
        FloatingText floatingText;
        floatingText = new FloatingText(newTooltip, screen.a, screen.b, null, 250);
        ClansGame.getInstance().getSmallMap().b(floatingText);
    }

    /**
     * The villager argument is not consulted; only the borders and the productions available for
     * the current resource in the village biome decide.
     */
    private boolean canPlantHere(Villager selected) {
        return !outsideBorders && !getTileKind().getProductions(resource, ClansGame.getInstance().mediumMap.getVillage().getBiome()).isEmpty();
    }

    /**
     * True as soon as any requirement's owner offers a recipe whose type equals the dweller's
     * type, for the current resource in the village biome.
     */
    private boolean hasMatchingProduction(SettlerPair target, List<Requirements> available) {
        for (Requirements receiver : available) {
            List<ProductionType2> productions = receiver.getOwner().getProductions(resource, ClansGame.getInstance().mediumMap.getVillage().getBiome());
            for (ProductionType2 recipe : productions) {
                if (recipe.type == target.type) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Half-extents are camera.m times half the viewport size. The tile passes unless it lies
     * wholly beyond one side, and touching an edge counts as overlapping.
     */
    private boolean overlapsCamera(com.badlogic.gdx.graphics.j camera) {
        float width = camera.m * Config.viewportWidth / 2;
        float centerX = camera.a.a;
        if (G() + I() < centerX - width) {
            return false;
        }
        if (G() > centerX + width) {
            return false;
        }
        float height = camera.m * Config.viewportHeight / 2;
        float centerY = camera.a.b;
        if (H() + J() < centerY - height) {
            return false;
        }
        return !(H() > centerY + height);
    }

    /**
     * Needs base, overlay and border states, so nothing is drawn until loadSprites has built all
     * three.
     */
    public static void drawGrowthIndicator(com.badlogic.gdx.graphics.g2d.l batch, float x, float y, float width, float height, Tile2 self) {
        AnimationState pie;
        AnimationState shell;
        if (self.baseSprite == null || self.overlaySprite == null || self.borderSprite == null) {
            return;
        }
        if (self.flashTimer != null) {
            // Alpha follows (1 + e.b(2π·ratio)) / 2 while the flash runs; the batch colour is
            // overwritten at the end of the method.
            batch.a(1, 1, 1, (1 + com.badlogic.gdx.math.e.b(self.flashTimer.getRatio() * 2 * (float) Math.PI)) * 1 / 2 + 0);
        }
        // For width 120, height 90 and y 0: thickness 15, originX 60, and originY bobbing between
        // 67.5 and 90.
        float thickness = width / 8;
        float originX = x + width / 2;
        float originY = y + height * 0.75f;
        float targetY = y + height;
        originY = originY + (com.badlogic.gdx.math.e.b((float) Math.PI * 2 * self.breathTimer.getProgress()) + 1) / 2 * (targetY - originY);

        // Owned tiles show the overlay with an outline, or only the reverse sprite for
        // reversedCultivation kinds.
        if (ClansGame.getInstance().mediumMap.getVillage().tiles.contains(self)) {
            if (self.getTileKind().reversedCultivation) {
                pie = self.reverseSprite;
                shell = null;
            } else {
                pie = self.overlaySprite;
                shell = self.borderSprite;
            }
        } else {
            // Unowned tiles get the owned look only when some owned tile holds the same resource
            // object.
            boolean alreadyHas = false;
            for (Tile2 owned : ClansGame.getInstance().mediumMap.getVillage().tiles) {
                if (owned.resource == self.resource) {
                    alreadyHas = true;
                    break;
                }
            }
            if (alreadyHas) {
                pie = self.overlaySprite;
                shell = self.borderSprite;
            } else {
                pie = self.baseSprite;
                shell = null;
            }
        }
        // The outline covers the remaining fraction and the fill covers growth: growth 0.25 draws
        // a 0.75 outline and a 0.25 fill, with opposite direction arguments.
        if (shell != null) {
            SpriteDrawer.drawArc(batch, originX, originY, thickness, 1 - self.growth, shell.getFrame().getRegion(), -1);
        }
        if (pie != null) {
            SpriteDrawer.drawArc(batch, originX, originY, thickness, self.growth, pie.getFrame().getRegion(), 1);
        }
        batch.a(com.badlogic.gdx.graphics.Color.c);
    }

    /**
     * True if any option's owner has at least one dweller slot; an empty list gives false.
     */
    private boolean hasDwellerCapacity(List<Requirements> available) {
        for (Requirements option : available) {
            if (option.getOwner().maxDwellers > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * For width 120, height 90 and y 0: size 15, marker 30×30, and markerY moving between 82.5 and
     * 105 with breathTimer.
     */
    public static void drawSelectionMarker(com.badlogic.gdx.graphics.g2d.l batch, float x, float y, float width, float height, Tile2 parent) {
        AnimationState selectionSprite1 = parent.getSelectionSprite();
        if (selectionSprite1 == null) {
            return;
        }
        float size = width / 8;
        float markerSize = size * 2;
        float baseY = height * 0.75f + y + markerSize;
        float targetY = y + height + markerSize;
        float markerY = baseY + (com.badlogic.gdx.math.e.b((float) Math.PI * 2 * parent.breathTimer.getProgress()) + 1) / 2 * (targetY - baseY) - size;
        selectionSprite1.draw(batch, x + width / 2 - size, markerY, markerSize, markerSize);
    }

    /**
     * Requires a resource, then looks for any owner with a conditional production for it.
     */
    private boolean hasProductionFor(List<Requirements> available) {
        if (resource == null) {
            return false;
        }
        for (Requirements receiver : available) {
            if (!receiver.getOwner().getConditionalProductions(resource).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Diamond test in local coordinates: with I() 120 and J() 90, (60,45) scores 0 (inside),
     * (120,45) scores 0.5 (on the edge) and (0,0) scores 1 (outside).
     */
    private boolean isPointInside(float x, float y) {
        float xDist = Math.abs(x - I() / 2);
        float yDist = Math.abs(y - J() / 2);
        return xDist / I() + yDist / J() <= 0.5;
    }

    /**
     * Hit testing fails during the enemy turn, outside the diamond, and on owned tiles while the
     * mode is NORMAL; otherwise the superclass decides.
     */
    @Override
    public com.badlogic.gdx.f.a.b_2 a(float x, float y, boolean touchable) {
        if (ClansGame.getInstance().mediumMap.enemyAi.active) {
            return null;
        }
        if (isPointInside(x, y)) {
            if (ClansGame.getInstance().mediumMap.getVillage().tiles.contains(this) && ClansGame.getInstance().mediumMap.eventLog.mode == TileAction.NORMAL) {
                return null;
            } else {
                return super.a(x, y, touchable);
            }
        }
        return null;
    }

    /**
     * Wraps one requirement in a list so it is scored by the same rules.
     */
    public Integer evaluateProductionSingle(Requirements receptacle) {
        List<Requirements> available = new ArrayList<>();
        available.add(receptacle);
        return evaluateProduction(available);
    }

    /**
     * Scores 0 for no options and 6 when some option has dweller slots and the store is not full.
     * Otherwise it gives 5 for a matching dweller, 4 for a conditional production, 2 with a home
     * type and 1 for anything else.
     */
    public Integer evaluateProduction(List<Requirements> available) {
        boolean zoneFull = ClansGame.getInstance().getMediumMap().resourceStore.isFull();
        boolean thisHasCapacity = hasDwellerCapacity(available);
        // Capacity is computed first, but an empty list yields false there and returns 0 here
        // either way.
        if (available.isEmpty()) {
            return 0;
        }
        if (!thisHasCapacity || zoneFull) {
            if (getDweller() != null && hasMatchingProduction(getDweller(), available)) {
                return 5;
            }
            if (hasProductionFor(available)) {
                return 4;
            }
            if (getHomeType() != null) {
                return 2;
            }
            return 1;
        }
        return 6;
    }

    /**
     * Keeps, in findWaterType's order, only the options whose requirements this tile meets under
     * the given stage.
     */
    public List<Requirements> getAvailableProducts(VillageStage ui) {
        List<Requirements> hasRequirements = new ArrayList<>();

        for (Requirements req : tileKind.findWaterType(ui.biome)) {
            if (req.meetsRequirements(this, ui)) {
                hasRequirements.add(req);
            }
        }

        return hasRequirements;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (tileKind == Biome2.NONE) {
            return;
        }
    }

    /**
     * A null resource clears baseSprite. A resource whose base animation is not yet available
     * returns early, and baseSprite keeps its previous value until loadSprites builds it.
     */
    public void setResource(Produce resource1) {
        resource = resource1;
        AnimationState baseSprite11 = null;
        if (resource1 != null) {
            Animation baseAnim = resource1.getAnimation1a();
            if (baseAnim == null) {
                return;
            }
            baseSprite11 = baseAnim.createState();
        }
        baseSprite = baseSprite11;
    }

    /**
     * Works on a copy, so this.variants is unchanged. With variants [3,1] and keepVariants 1, only
     * slot 1 of the copy is rerolled before extraSprites is rebuilt.
     */
    public void applyKind(Biome2 newType, Biome tileSet1) {
        pendingKind = newType;
        int[] variants = new int[this.variants.length];
        for (int i = 0; i < this.variants.length; i++) {
            variants[i] = this.variants[i];
        }
        variants[newType.keepVariants] = RandomUtil.nextInt(pendingKind.getVariantCount(pendingKind.keepVariants, tileSet1, seed));
        applyKindWithVariants(newType, pendingKind.keepVariants, tileSet1, extraSprites, variants);
    }

    /**
     * Unlike applyKind, this rerolls this.variants in place and rebuilds mainSprites, so the
     * change is permanent.
     */
    public void setTileKind(Biome2 newType, Biome tileSet1, boolean fullRefresh) {
        if (ClansGame.getInstance().getMediumMap() != null) {
            // The medium map is guarded, so the overlap map is dropped only when it exists.
            ClansGame.getInstance().getMediumMap().effectsManager.neighbors = null;
        }
        tileKind = newType;

        // Kinds with an auto-added resource replace any current resource and start it fully grown.
        if (newType.autoAddAdditional != null) {
            resource = newType.autoAddAdditional;
            growth = 1;
        }

        variants[newType.keepVariants] = RandomUtil.nextInt(newType.getVariantCount(newType.keepVariants, tileSet1, seed));
        applyKindWithVariants(newType, newType.keepVariants, tileSet1, mainSprites, variants);
        previewer = new ConsumptionSnapshot(newType);

        // Reversed-cultivation kinds always start at full growth, even without an auto-added
        // resource.
        if (newType.reversedCultivation) {
            growth = 1f;
        }
    }

    /**
     * Appends an UpgradeQueue for this tile to the back of the current villager's action queue;
     * getCurrentVillager must not return null.
     */
    public void queueProductionEffect(Requirements producer, VillageStage ui) {
        Villager actor = ui.getCurrentVillager();
        actor.actionQueue.addToBackQueue(new UpgradeQueue(actor, this, producer, ui));
    }

    public void setDweller(SettlerPair dweller1) {
        dweller = dweller1;
    }

    public void drawMainSprites(com.badlogic.gdx.graphics.g2d.a_2 batch) {
        drawSprites(batch, mainSprites);

    }

    /**
     * Draws nothing until both background states exist; the frame is drawn through transform with
     * I() / 2 as both size arguments.
     */
    public void drawFront(com.badlogic.gdx.graphics.g2d.a_2 batch, float delta) {
        if (frontSprite == null || backSprite == null) {
            return;
        }
        com.badlogic.gdx.graphics.g2d.p frame;
        frame = frontSprite.getFrame().getRegion();
        batch.a(frame, I() / 2, I() / 2, transform);

    }

    /**
     * Unskewed sprites get an optional shadow and are then drawn over the box G(), H(), I(),
     * 1.5·J(). Skewed sprites are drawn through transform.
     */
    public void drawSprites(com.badlogic.gdx.graphics.g2d.a_2 batch, List<AnimationState> sprites) {
        for (AnimationState sequenceInstruction : sprites) {
            if (sequenceInstruction.getProperty("skewed") == null) {
                com.badlogic.gdx.graphics.Color tintFm = batch.c();
                // Shadows are drawn only for non-flat kinds and only when the shadows setting is
                // on.
                if (!getTileKind().flat && (ClansGame.getInstance().mediumMap.randomSource.shadows)) {
                    // Shadow alpha is 0.4 times the current alpha, reduced further while
                    // smallMap.fade runs.
                    float alph = shadeColor.L * tintFm.L;
                    if (ClansGame.getInstance().smallMap.fade != null) {
                        alph *= 1 - com.badlogic.gdx.math.e.a(ClansGame.getInstance().smallMap.fade.getRatio() * (float) Math.PI);
                    }
                    batch.a(shadeColor.I, shadeColor.J, shadeColor.K, alph);
                    //draw shadow
                    float cropX = sequenceInstruction.getAnimation().getCropX();
                    float cropY = sequenceInstruction.getAnimation().getCropY();
                    float frameWidth = sequenceInstruction.getAnimation().getFrameWidth();
                    float frameHeight = sequenceInstruction.getAnimation().getFrameHeight();
                    float totalWidth = sequenceInstruction.getAnimation().getTotalWidth();
                    float totalHeight = sequenceInstruction.getAnimation().getTotalHeight();
                    float I = I();
                    float J = J() * 3 / 2;
                    float shadowLength = ClansGame.getInstance().mediumMap.clock.getLightLevel();
                    float shadeY = J * shadowLength;
                    float skew = ClansGame.getInstance().mediumMap.clock.getSunPosition();

                    matrix.a();
                    matrix.d(skew, 0);

                    float plusx;
                    float plusY;
                    if (tileKind.natural) {
                        plusx = 0;
                        plusY = 0;
                    } else {
                        plusx = -I * skew / 32;
                        plusY = (1 - shadowLength) * shadeY / 8;
                    }
                    matrix.b(G() + cropX * I / totalWidth + plusx, H() + J * (totalHeight - cropY) / totalHeight + plusY);
                    com.badlogic.gdx.graphics.g2d.p shadeFrame = sequenceInstruction.getFrame().getRegion();
                    // The shadow size is scaled by the frame-to-total ratios so a cropped frame
                    // keeps its share of the tile.
                    batch.a(shadeFrame, I * frameWidth / totalWidth, shadeY * frameHeight / totalHeight, matrix);
                }
                // Restores the saved colour so the sprite itself is not drawn in shadow colour.
                batch.a(tintFm);
                sequenceInstruction.draw(batch, G(), H(), I(), J() * 3 / 2);
            } else {
                com.badlogic.gdx.graphics.g2d.p resource2;
                resource2 = sequenceInstruction.getFrame().getRegion();
                batch.a(resource2, I() / 2, I() / 2, transform);
            }
        }
    }

    /**
     * The indicator is drawn only while a resource is set.
     */
    public void drawResource(com.badlogic.gdx.graphics.g2d.l batch) {
        if (resource != null) {
            drawGrowthIndicator(batch, G(), H(), I(), J(), this);
        }
    }

    /**
     * Visible only if the superclass agrees. With antialiasing off, NONE kinds are hidden, and at
     * a camera m of 3.6000001 or more only owned tiles pass. The overlap result is then cached per
     * frame.
     */
    @Override
    public boolean a() {
        if (!super.a()) {
            return false;
        }
        // Empty kinds are hidden unless antialiasing is on.
        if (!ClansGame.getInstance().getMediumMap().randomSource.antialiasing) {
            if (getTileKind() == Biome2.NONE) {
                return false;
            }
        }

        com.badlogic.gdx.graphics.j cam = ClansGame.getInstance().getWorldCamera();
        if (cam.m >= 3.6000001f && !ClansGame.getInstance().mediumMap.getVillage().tiles.contains(this)) {
            return false;
        }
        long newFrame = ClansGame.getInstance().frameTime;
        // visibility is computed once per frame
        if (lastFrame != null && lastFrame == newFrame) {
            return lastVisible;
        }
        boolean visible = overlapsCamera(cam);
        lastFrame = newFrame;
        lastVisible = visible;
        return visible;
    }

    /**
     * Clears first and stops at the first missing animation, returning false with a partial list;
     * callers retry on a later load.
     */
    protected boolean fillSprites(Biome lighting, Biome2 newType, List<AnimationState> targetSprites, int[] referenceVariants) {
        targetSprites.clear();
        for (int i = 0; i < newType.getDrawStepCount(); i++) {
            Animation anim2 = newType.getSprite(i, referenceVariants, lighting, seed);
            if (anim2 == null) {
                return false;
            }
            targetSprites.add(anim2.createState());
        }
        return true;
    }

    /**
     * Needs an in-border, non-reversed, developed tile that holds a resource and has no upgrade
     * yet, and a production recipe whose experience type matches.
     */
    public boolean canUseExperience(Skill experienceType) {
        if (outsideBorders || getTileKind().reversedCultivation || getTileKind().developmentLevel == 0 || upgradeType != null || resource == null) {
            return false;
        }
        for (ProductionType2 recipe : getTileKind().getProductions(resource, ClansGame.getInstance().mediumMap.getVillage().getBiome())) {
            if (recipe.type.experienceType == experienceType) {
                return true;
            }
        }
        return false;
    }

    /**
     * applyVariants may adjust referenceVariants before the sprites are looked up with them;
     * changedIndex is not read here.
     */
    public boolean applyKindWithVariants(Biome2 refType, int changedIndex, Biome newSpace, List<AnimationState> targetSprites, int[] referenceVariants) {
        refType.applyVariants(referenceVariants, newSpace, seed);
        return fillSprites(newSpace, refType, targetSprites, referenceVariants);
    }

    /**
     * Animation only starts on a call where loadSprites reports nothing missing, and is skipped
     * for invisible tiles.
     */
    public void tick(float delta) {
        if (!loadSprites()) {
            return;
        }
        if (!a()) {
            return;
        }
        // Speed is doubled and then scaled by the tile's noise value: noise 0.75 gives 1.5 times
        // delta.
        float multi = 2;
        if (tileKind != Biome2.NONE) {
            multi *= ClansGame.getInstance().getMediumMap().pathGrid.noiseGrid[gridX + (0)][gridY + (0)];
        }
        for (AnimationState animationState : mainSprites) {
            animationState.update(delta * multi);
        }
        for (AnimationState animationState : extraSprites) {
            animationState.update(delta * multi);
        }
        if (baseSprite != null) {
            baseSprite.update(delta * multi);
        }
        if (overlaySprite != null) {
            overlaySprite.update(delta * multi);
        }
        if (borderSprite != null) {
            borderSprite.update(delta * multi);
        }
        if (reverseSprite != null) {
            reverseSprite.update(delta * multi);
        }
        // Breathing and flashing run only while a resource is set.
        if (resource != null) {
            breathTimer.advance(delta);
            if (flashTimer != null) {
                flashTimer.add(delta);
                if (flashTimer.getRatio() >= 1) {
                    flashTimer = null;
                }
            } else if (growth < 0.5f) {
                flashTimer = new BoundedValue(1);
            }
        }
    }

    /**
     * Uses the medium map as the stage, whose current villager receives the queued work.
     */
    public void queueProduction(Requirements producer) {
        queueProductionEffect(producer, ClansGame.getInstance().getMediumMap());
    }

    /**
     * Front alpha is the smaller root of a·x² - (1 + a)·x + L = 0, where a comes from pulseTimer
     * and L is the batch alpha: a 0.5 and L 0.5 give about 0.38. Values of a near 0 or 1 are
     * clamped to L or 0.
     */
    public void drawFrontFading(com.badlogic.gdx.graphics.g2d.a_2 batch, float delta) {
        if (frontSprite == null || backSprite == null) {
            return;
        }

        com.badlogic.gdx.graphics.g2d.p resource2;
        resource2 = frontSprite.getFrame().getRegion();
        com.badlogic.gdx.graphics.Color tintFm = batch.c();
        float alphaTrans = pulseTimer.getProgress();
        float alphaRatio = alphaTrans;
        alphaRatio = (1 + com.badlogic.gdx.math.e.a(6.2831855f * alphaRatio)) / 2;
        float descNew = 1 + alphaRatio;
        float alphaRatio2 = (descNew - (float) Math.sqrt(descNew * descNew - 4 * alphaRatio * tintFm.L)) / (2 * alphaRatio);
        if (alphaRatio <= 0.01) {
            alphaRatio2 = tintFm.L;
        }
        if (alphaRatio >= 0.99) {
            alphaRatio2 = 0;
        }
        batch.a(tintFm.I, tintFm.J, tintFm.K, alphaRatio2);
        batch.a(resource2, I() / 2, I() / 2, transform);
        batch.a(tintFm);
    }

    /**
     * The selection marker here indicates an applied upgrade, not the current selection.
     */
    public void drawUpgradeMarker(com.badlogic.gdx.graphics.g2d.l batch) {
        if (upgradeType != null) {
            drawSelectionMarker(batch, G(), H(), I(), J(), this);
        }
    }

    /**
     * The same diamond test as isPointInside, but in the coordinates G() and H() are measured in
     * rather than local ones.
     */
    public boolean isPointNearCenter(float currX, float currY) {
        return Math.abs(currX - G() - I() / 2) / I() + Math.abs(currY - H() - J() / 2) / J() <= 0.5;
    }

    /**
     * Reads G(), H() and J() once, so it must run after those values are set, as the constructor
     * does.
     */
    public void initTransform() {
        transform = new com.badlogic.gdx.math.a_2();
        transform.d(1, -1);
        transform.c(1, 0.75f);
        transform.b(G(), H() + J() / 2);
    }

    /**
     * Mirror of drawFrontFading: the same numerator divided by 2, with the clamps swapped, so a
     * 0.5 and L 1 give 0.5. NONE kinds skip the draw.
     */
    public void drawBackFading(com.badlogic.gdx.graphics.g2d.a_2 batch, float delta) {
        if (frontSprite == null || backSprite == null) {
            return;
        }

        com.badlogic.gdx.graphics.g2d.p resource2;
        resource2 = backSprite.getFrame().getRegion();
        com.badlogic.gdx.graphics.Color tintFm = batch.c();
        float alphaTrans = pulseTimer.getProgress();
        float alphaRatio = alphaTrans;
        alphaRatio = (1 + com.badlogic.gdx.math.e.a(6.2831855f * alphaRatio)) / 2;
        float descNew = 1 + alphaRatio;
        // The clamps below override this value when a is within 0.01 of either end.
        float alphaRatio2 = (descNew - (float) Math.sqrt(descNew * descNew - 4 * alphaRatio * tintFm.L)) / 2;
        if (alphaRatio <= 0.01) {
            alphaRatio2 = 0;
        }
        if (alphaRatio >= 0.99) {
            alphaRatio2 = tintFm.L;
        }
        if (getTileKind() != Biome2.NONE) {
            batch.a(tintFm.I, tintFm.J, tintFm.K, alphaRatio2);
            batch.a(resource2, I() / 2, I() / 2, transform);
            batch.a(tintFm);
        }
    }

    /**
     * An owned tile cannot be added again.
     */
    public boolean canExpandHere() {
        if (ClansGame.getInstance().getMediumMap().getVillage().tiles.contains(this)) {
            return false;
        }
        // edge neighbours count 2, corner neighbours count 1
        int adjacents = 0;
        for (Tile2 possibleAdjacent : ClansGame.getInstance().getMediumMap().getVillage().tiles) {
            if ((possibleAdjacent.getGridX() == getGridX() && Math.abs(possibleAdjacent.getGridY() - getGridY()) == 1) ||
                    (possibleAdjacent.getGridY() == getGridY() && Math.abs(possibleAdjacent.getGridX() - getGridX()) == 1)) {
                adjacents += 2;
            } else if (Math.abs(possibleAdjacent.getGridX() - getGridX()) == 1 &&
                    Math.abs(possibleAdjacent.getGridY() - getGridY()) == 1) {
                adjacents++;
            }
            if (adjacents >= 4) {
                break;
            }
        }
        return adjacents >= 4;
    }

    /**
     * Forwards the selected villager, which canPlantHere does not read.
     */
    public boolean canPlaceSelected() {
        return canPlantHere(ClansGame.getInstance().getMediumMap().eventLog.selectedVillager);
    }

    /**
     * Uses the single-argument meetsRequirements and the medium map's biome, unlike
     * getAvailableProducts.
     */
    public boolean hasActiveProduction() {
        if (outsideBorders) {
            return false;
        }
        for (Requirements req : getTileKind().findWaterType(ClansGame.getInstance().mediumMap.biome)) {
            if (req.meetsRequirements(this)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The last test dereferences selectedVillager, so it must be set when the first two tests
     * fail.
     */
    public boolean canMoveDweller() {
        return getTileKind().maxDwellers - occupants.size() > 0 || occupants.contains(ClansGame.getInstance().getMediumMap().eventLog.selectedVillager) || ClansGame.getInstance().getMediumMap().eventLog.selectedVillager.getJob() == this;
    }

    public boolean canPlantExperience() {
        return canUseExperience(ClansGame.getInstance().mediumMap.eventLog.selectedExperience);
    }

    /**
     * Accepts any in-border tile whose kind has a conditional production for the selected seed.
     */
    public boolean canSowSeed() {
        if (outsideBorders) {
            return false;
        }
        return !tileKind.getConditionalProductions(ClansGame.getInstance().getMediumMap().eventLog.selectedSeed).isEmpty();
    }

    //returns true only when no sprite had to be loaded
    public boolean loadSprites() {

        boolean ready = true;

        // Adds one layer-0 state without clearing the list; the reload flag is cleared even when
        // the animation was unavailable.
        if (mainSprites.isEmpty() || needsReload) {
            Animation mainAnim = tileKind.getSprite(0, variants, tileSet, seed);
            if (mainAnim != null) {
                mainSprites.add(mainAnim.createState());
            }
            needsReload = false;
            ready = false;
        }
        // Each missing sprite sets ready to false even when it was just created, so the next call
        // is the first that can report ready.
        if (frontSprite == null) {
            Animation bgAnim = tileSet.getBackground();
            if (bgAnim != null) {
                frontSprite = bgAnim.createState();
                frontSprite.setFrameIndex(tint);
            }
            ready = false;
        }
        if (backSprite == null) {
            Animation bgAnim = tileSet.getBackground2();
            if (bgAnim != null) {
                backSprite = bgAnim.createState();
                backSprite.setFrameIndex(tint);
            }
            ready = false;
        }

        if (effectSprite == null) {
            Animation fxAnim = tileSet.getCliff();
            if (fxAnim != null) {
                effectSprite = fxAnim.createState();
            }
            ready = false;
        }
        // Written into the slot this kind keeps; it stays pending until fillSprites builds every
        // layer.
        if (pendingVariant != null) {
            variants[tileKind.keepVariants] = pendingVariant;
            boolean loaded = applyKindWithVariants(tileKind, 0, tileSet, mainSprites, variants);
            if (loaded) {
                pendingVariant = null;
            }
            ready = false;
        }
        // Resource sprites are needed only when a resource is set; baseSprite set to null by the
        // seed action is rebuilt here.
        if (resource != null) {

            if (baseSprite == null) {
                Animation baseAnim = resource.getAnimation1a();
                if (baseAnim != null) {
                    baseSprite = baseAnim.createState();
                }
                ready = false;
            }

            if (overlaySprite == null) {
                Animation overlayAnim = resource.getResourceAnimation0();
                if (overlayAnim != null) {
                    overlaySprite = overlayAnim.createState();
                }
                ready = false;
            }

            if (borderSprite == null) {
                Animation borderAnim = resource.getResourceAnimation1();
                if (borderAnim != null) {
                    borderSprite = borderAnim.createState();
                }
                ready = false;
            }

            if (reverseSprite == null) {
                Animation reverseAnim = resource.getResourceAnimation4();

                if (reverseAnim != null) {
                    reverseSprite = reverseAnim.createState();
                }

                ready = false;

            }
        }
        return ready;
    }

    public Biome2 getTileKind() {
        return tileKind;
    }

    public int getGridX() {
        return gridX;
    }

    public int getGridY() {
        return gridY;
    }

    public Set<Villager> getOccupants() {
        return occupants;
    }

    public SettlerPair getDweller() {
        return dweller;
    }

    public Point getCenter() {
        float centerX = G() + I() / 2;
        float centerY = H() + J() / 2;
        return new Point(centerX, centerY);
    }

    /**
     * Each axis keeps whichever of two samples lies closer to 0.5, which biases points toward the
     * middle. Sample 0.5, 0.5 maps to (G() + I()/2, H() + J()/2), and 0, 0 maps to (G(), H() +
     * J()/2).
     */
    public Point getRandomPoint() {
        float xVar = (float) Math.random();
        float yVar = (float) Math.random();
        float xVar2 = (float) Math.random();
        float yVar2 = (float) Math.random();
        // of two samples keep the one closer to the middle
        if (Math.abs(xVar2 - 0.5) < Math.abs(xVar - 0.5)) {
            xVar = xVar2;
        }
        if (Math.abs(yVar2 - 0.5) < Math.abs(yVar - 0.5)) {
            yVar = yVar2;
        }
        float randX = G() + I() / 2 * (xVar + yVar);
        float randY = H() + J() / 2 * (xVar + 1 - yVar);
        return new Point(randX, randY);
    }

    public Biome2 getHomeType() {
        return homeType;
    }

    public Produce getResource() {
        return resource;
    }

    @Override
    public String toString() {
        // Grid position only, e.g. "(3,4)".
        return "(" + getGridX() + "," + getGridY() + ")";
    }

    /**
     * These helpers use the same G(), H(), I() and J() sums as overlapsCamera and getCenter.
     */
    public float getCenterX() {
        return G() + I() / 2;
    }

    public float getCenterY() {
        return H() + J() / 2;
    }

    public float getLeftX() {
        return G();
    }

    public float getRightX() {
        return G() + I();
    }

    public float getTopY() {
        return H() + J();
    }

    public float getBottomY() {
        return H();
    }
}
