/*
 * Lazily created singleton for splash-screen and progress-bar graphics. The constructor tracks the
 * logo, the splash image and ten progress sprites. It then configures five atlas builders (two fog
 * layers, the splash animator, the logo panel and the progress bar) and calls prepareFiles on each
 * one straight away. The eight region getters build the progressBar atlas when first needed,
 * select one tagged frame and cache its region. dispose3 releases the tracked resources and every
 * builder, then clears the instance, so a later getInstance rebuilds everything from scratch.
 */
package clans.assets;

import app.animation.Animation;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.g2d.p;

public class SplashAssets extends ResourceHolder {
    /**
     * Null before the first getInstance call and again after dispose3.
     */
    private static SplashAssets instance;

    public final TextureHolder splashImage;
    public TextureHolder logoTexture;
    public final AtlasBuilder fogLayer;
    public final AtlasBuilder fogLayer2;
    public final AtlasBuilder logoPanel;
    /**
     * The array length equals the last argument given to splashAnimator. The constructor leaves
     * every slot null.
     */
    public TextureHolder[] splashFrames = new TextureHolder[25];
    /**
     * Created by the field initializer, which runs before the constructor body, so the constructor
     * can configure it directly. It receives filters and a base name but no regions or tags.
     */
    public AtlasBuilder splashAnimator = new AtlasBuilder(50, 50, 1, 25);
    public TextureHolder backgroundSprite;
    public TextureHolder positiveSprite;
    public TextureHolder negativeSprite;
    public TextureHolder orangeSprite;
    public TextureHolder yellowSprite;
    public TextureHolder blueSprite;
    public TextureHolder whiteSprite;
    public TextureHolder markGreenSprite;
    public TextureHolder markRedSprite;
    public TextureHolder markWhiteSprite;
    public final AtlasBuilder progressBar;
    /**
     * Region caches for the getters below. Each stays null until its getter receives a non-null
     * atlas from progressBar.build().
     */
    private p backgroundRegion, positiveRegion, negativeRegion, blueRegion;
    private p whiteRegion, markGreenRegion, markRedRegion, markWhiteRegion;

    private SplashAssets() {
        // Sprites are tracked before any builder is configured, because logoPanel and progressBar
        // take these holders as regions.
        this.logoTexture = track("sprites/common/logo.png");
        this.backgroundSprite = track("sprites/common/progress/backgroundSprite.png");
        this.positiveSprite = track("sprites/common/progress/positiveSprite.png");
        this.negativeSprite = track("sprites/common/progress/negativeSprite.png");
        this.orangeSprite = track("sprites/common/progress/orangeSprite.png");
        this.yellowSprite = track("sprites/common/progress/yellowSprite.png");
        this.blueSprite = track("sprites/common/progress/blueSprite.png");
        this.whiteSprite = track("sprites/common/progress/whiteSprite.png");
        this.markGreenSprite = track("sprites/common/progress/markGreenSprite.png");
        this.markRedSprite = track("sprites/common/progress/markRedSprite.png");
        this.markWhiteSprite = track("sprites/common/progress/markWhiteSprite.png");
        this.splashImage = track("sprites/common/splash2.png");
        // The two fog builders differ only in the alpha of their base colour (0.25 here, 0 in
        // fogLayer2) and in their base name. Both share the opaque black overlay and rotation 80.
        this.fogLayer = new AtlasBuilder(320, 320, 1f, 1f)
                .addColor(new Color(0, 0, 0, .25f))
                .addOverlay(new Color(0, 0, 0, 1))
                .addRotation(80)
                .setBaseName("sprites/local/interface/fog")
                .prepareFiles();
        this.fogLayer2 = new AtlasBuilder(320, 320, 1f, 1f)
                .addColor(new Color(0, 0, 0, 0))
                .addOverlay(new Color(0, 0, 0, 1))
                .addRotation(80)
                .setBaseName("sprites/local/interface/fog2")
                .prepareFiles();
        this.splashAnimator.setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/interface/splash")
                .prepareFiles();
        // The only builder fed a single region, and the only one given addErode. logoTexture must
        // already be tracked when this line runs.
        this.logoPanel = new AtlasBuilder(320 * 8, 200 * 8, 1, 1)
                .addRegion(logoTexture)
                .addErode(64)
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/interface/logo")
                .prepareFiles();
        // The ten tags pair by position with the ten regions, and the getters select frames by
        // these strings. Reordering one array without the other would make a getter return a
        // different sprite. This is also the only builder that calls addSmooth.
        this.progressBar = new AtlasBuilder(495, 64, 1, 10)
                .addRegions(new TextureHolder[]{backgroundSprite, positiveSprite, negativeSprite, orangeSprite,
                        yellowSprite, blueSprite, whiteSprite, markGreenSprite, markRedSprite, markWhiteSprite})
                .addSmooth()
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setTags(new String[]{"background", "positive", "negative", "orange", "yellow", "blue", "white",
                        "mark_green", "mark_red", "mark_white"})
                .setBaseName("sprites/local/interface/progress")
                .prepareFiles();
    }

    /**
     * Synchronized so concurrent first calls cannot both construct an instance and track every
     * texture twice.
     */
    public static synchronized SplashAssets getInstance() {
        if (instance == null) {
            instance = new SplashAssets();
        }
        return instance;
    }

    /**
     * Does nothing when no instance exists. Otherwise it disposes the inherited tracked resources
     * first, then each of the five builders, and finally nulls the field so the next getInstance
     * constructs a new instance.
     */
    public static void dispose3() {
        if (instance == null)
            return;
        instance.dispose();
        instance.fogLayer.dispose();
        instance.fogLayer2.dispose();
        instance.progressBar.dispose();
        instance.logoPanel.dispose();
        instance.splashAnimator.dispose();
        instance = null;
    }

    /**
     * Builds the progress-bar atlas, selects the frame tagged background and caches its region. If
     * build returns null, nothing is cached and null is returned, so a later call tries again.
     */
    public p getBackgroundRegion() {
        if (backgroundRegion == null) {
            Animation animation = progressBar.build();
            if (animation != null) {
                backgroundRegion = animation.selectFrame("background").createState().getFrame().getRegion();
            }
        }
        return backgroundRegion;
    }

    /**
     * Same lazy lookup as getBackgroundRegion, for the positive tag.
     */
    public p getPositiveRegion() {
        if (positiveRegion == null) {
            Animation animation = progressBar.build();
            if (animation != null) {
                positiveRegion = animation.selectFrame("positive").createState().getFrame().getRegion();
            }
        }
        return positiveRegion;
    }

    /**
     * Same lazy lookup, for the negative tag.
     */
    public p getNegativeRegion() {
        if (negativeRegion == null) {
            Animation animation = progressBar.build();
            if (animation != null) {
                negativeRegion = animation.selectFrame("negative").createState().getFrame().getRegion();
            }
        }
        return negativeRegion;
    }

    /**
     * Same lazy lookup, for the blue tag.
     */
    public p getBlueRegion() {
        if (blueRegion == null) {
            Animation animation = progressBar.build();
            if (animation != null) {
                blueRegion = animation.selectFrame("blue").createState().getFrame().getRegion();
            }
        }
        return blueRegion;
    }

    /**
     * Same lazy lookup, for the white tag.
     */
    public p getWhiteRegion() {
        if (whiteRegion == null) {
            Animation animation = progressBar.build();
            if (animation != null) {
                whiteRegion = animation.selectFrame("white").createState().getFrame().getRegion();
            }
        }
        return whiteRegion;
    }

    /**
     * Same lazy lookup, for the mark_green tag.
     */
    public p getMarkGreenRegion() {
        if (markGreenRegion == null) {
            Animation animation = progressBar.build();
            if (animation != null) {
                markGreenRegion = animation.selectFrame("mark_green").createState().getFrame().getRegion();
            }
        }
        return markGreenRegion;
    }

    /**
     * Same lazy lookup, for the mark_red tag.
     */
    public p getMarkRedRegion() {
        if (markRedRegion == null) {
            Animation animation = progressBar.build();
            if (animation != null) {
                markRedRegion = animation.selectFrame("mark_red").createState().getFrame().getRegion();
            }
        }
        return markRedRegion;
    }

    /**
     * Same lazy lookup, for the mark_white tag.
     */
    public p getMarkWhiteRegion() {
        if (markWhiteRegion == null) {
            Animation animation = progressBar.build();
            if (animation != null) {
                markWhiteRegion = animation.selectFrame("mark_white").createState().getFrame().getRegion();
            }
        }
        return markWhiteRegion;
    }
}
