/*
 * Lazily created singleton that loads the interface graphics. The constructor registers each
 * standalone image through the inherited track method and configures three AtlasBuilder objects,
 * for fog, the condition bar and event icons, without preparing any of their files. refresh
 * prepares those files. The four condition getters build the conditionBar atlas on first use, pick
 * a tagged frame and cache its region. dispose2 releases the tracked resources together with
 * fogPanel and radioTick.
 */
package clans.assets;

import app.animation.Animation;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.g2d.p;

public class InterfaceAssets extends ResourceHolder {
    /**
     * Shared instance. It is null until the first getInstance call, and null again after reset.
     */
    private static InterfaceAssets instance;

    /**
     * Synchronized so two threads cannot both see null and each construct an instance, which would
     * track every texture twice.
     */
    public static synchronized InterfaceAssets getInstance() {
        if (instance == null) {
            instance = new InterfaceAssets();
        }
        return instance;
    }

    /**
     * Only drops the reference and disposes nothing. The next getInstance runs the constructor
     * again and tracks a fresh set of textures.
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Returns at once when no instance exists. The holder's own dispose, inherited from
     * ResourceHolder, runs first, then dispose on the two members named here.
     */
    public static void dispose2() {
        if (instance == null)
            return;
        instance.dispose();
        instance.fogPanel.dispose();
        instance.radioTick.dispose();
    }

    /**
     * getInstance runs first because the next two lines read the static field directly and would
     * throw if it were still null.
     */
    public static void refresh() {
        getInstance().fogPanel.prepareFiles();
        instance.conditionBar.prepareFiles();
        instance.eventIcons.prepareFiles();
    }

    public final AtlasBuilder fogPanel;
    public final TextureHolder boardBackground;
    public final TextureHolder frameGreen;
    public final TextureHolder frameBlue;
    public final TextureHolder frameGreenAlt;
    public final TextureHolder frameRed;
    public final TextureHolder frameViolet;
    public final TextureHolder plankBackground;
    public final TextureHolder plank19;
    public final TextureHolder objectIcon08;
    public final TextureHolder objectIcon07;
    public final TextureHolder objectIcon072;
    public final TextureHolder plank3;
    /**
     * Region caches for the getters below. Each stays null until its getter receives a non-null
     * atlas from conditionBar.build().
     */
    private p healthRegion, happinessRegion;
    private p healthBgRegion, happinessBgRegion;
    private TextureHolder healthSprite, happinessSprite, healthBgSprite, happinessBgSprite;
    public AtlasBuilder conditionBar;
    public AtlasBuilder eventIcons;
    public final TextureHolder radioTick, itemSelected, itemUnselected;
    public final TextureHolder diamondBlue, diamondRed, diamondGreen, diamondGreenClear;
    public TextureHolder plusesIcon;

    private InterfaceAssets() {
        // Tracked before conditionBar is configured below, because it receives these four holders
        // as its regions in this order.
        this.healthSprite = track("sprites/common/condition/healthSprite.png");
        this.happinessSprite = track("sprites/common/condition/happinessSprite.png");
        this.healthBgSprite = track("sprites/common/condition/healthBgSprite.png");
        this.happinessBgSprite = track("sprites/common/condition/happinessBgSprite.png");
        this.fogPanel = new AtlasBuilder(320, 320, 1f, 1f)
                .addColor(new Color(1, 1, 1, 0))
                .addOverlay(new Color(0, 0, 0, .5f))
                .addRotation(48)
                .setBaseName("sprites/local/interface/fog");
        this.boardBackground = track("sprites/common/UI board Large  parchment.png");
        this.frameGreen = track("sprites/common/frame_green.png");
        this.frameBlue = track("sprites/common/frame_blue.png");
        this.frameGreenAlt = track("sprites/common/frame_green.png");
        this.frameRed = track("sprites/common/frame_red.png");
        this.frameViolet = track("sprites/common/frame_violet.png");
        this.plankBackground = track("sprites/common/Plank_12_bg.png");
        this.plank19 = track("sprites/common/plank_19.png");
        this.objectIcon08 = track("sprites/common/obj_08.png");
        this.objectIcon07 = track("sprites/common/obj_07.png");
        this.objectIcon072 = track("sprites/common/obj_072.png");
        this.plank3 = track("sprites/common/Plank_12_3.png");
        // Tags pair with the regions by position, and the getters look frames up by these exact
        // strings. Both arrays must therefore keep the same order and length.
        this.conditionBar = new AtlasBuilder(459, 96, 1, 4)
                .addRegions(new TextureHolder[]{healthSprite, happinessSprite, healthBgSprite, happinessBgSprite})
                .setTags(new String[]{"health", "happiness", "health_bg", "happiness_bg"})
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/interface/condition");
        // No regions are added to eventIcons in this class; only its ten tags, its filters and its
        // base name are set.
        this.eventIcons = new AtlasBuilder(256, 256, 1, 10);
        this.eventIcons
                .setTags(new String[]{"chest", "death", "hunger", "seed", "tent", "war", "build", "shrine", "flame", "death_0"})
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/interface/event-icons");
        this.radioTick = track("sprites/common/uie_radio_tick.png");
        this.itemSelected = track("sprites/common/item_selected.png");
        this.itemUnselected = track("sprites/common/item_unselected.png");
        diamondBlue = track("sprites/common/diamond_blue.png");
        diamondRed = track("sprites/common/diamond_red.png");
        diamondGreen = track("sprites/common/diamond_green.png");
        diamondGreenClear = track("sprites/common/diamond_green_clear.png");
        plusesIcon = track("sprites/common/pluses.png");
    }

    /**
     * Builds the condition atlas, selects the frame tagged health and caches its region. When
     * build returns null, nothing is cached and null is returned, so the next call tries again.
     * Once the region is cached, conditionBar is no longer used.
     */
    public p getHealthRegion() {
        if (healthRegion == null) {
            Animation animation = conditionBar.build();
            if (animation != null) {
                healthRegion = animation.selectFrame("health").createState().getFrame().getRegion();
            }
        }
        return healthRegion;
    }

    /**
     * Same lazy lookup as getHealthRegion, using the happiness tag.
     */
    public p getHappinessRegion() {
        if (happinessRegion == null) {
            Animation animation = conditionBar.build();
            if (animation != null) {
                happinessRegion = animation.selectFrame("happiness").createState().getFrame().getRegion();
            }
        }
        return happinessRegion;
    }

    /**
     * Same lazy lookup, using the health_bg tag.
     */
    public p getHealthBgRegion() {
        if (healthBgRegion == null) {
            Animation animation = conditionBar.build();
            if (animation != null) {
                healthBgRegion = animation.selectFrame("health_bg").createState().getFrame().getRegion();
            }
        }
        return healthBgRegion;
    }

    /**
     * Same lazy lookup, using the happiness_bg tag.
     */
    public p getHappinessBgRegion() {
        if (happinessBgRegion == null) {
            Animation animation = conditionBar.build();
            if (animation != null) {
                happinessBgRegion = animation.selectFrame("happiness_bg").createState().getFrame().getRegion();
            }
        }
        return happinessBgRegion;
    }
}
