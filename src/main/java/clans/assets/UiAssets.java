/*
 * Builds the shared interface graphics once, in the private constructor. It tracks 18 control
 * textures plus a color texture and a gem texture, queues a text resource on the shared asset
 * manager when one exists, and configures six AtlasBuilders, one of which takes the eight arrow
 * textures as regions. getInstance creates the object lazily, and reset drops it without disposing
 * anything. dispose releases the tracked textures and several sheets, disposes the HexCatalogTiles
 * and TileSet singletons, and then clears the instance so the next getInstance builds a fresh one.
 */
package clans.assets;

import app.animation.Shared;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import com.badlogic.gdx.graphics.Color;

import static com.badlogic.gdx.graphics.m.TextureFilter.Linear;

public class UiAssets extends ResourceHolder {
    private static UiAssets instance;

    public TextureHolder arrowLeft;
    public TextureHolder arrowRight;
    public TextureHolder arrowDownLeft;
    public TextureHolder arrowDownRight;
    public TextureHolder arrowUpLeft;
    public TextureHolder arrowUpRight;
    public TextureHolder arrowUp;
    public TextureHolder arrowDown;
    public TextureHolder sliderTrack;
    public TextureHolder sliderKnob;
    public TextureHolder checkboxOn;
    public TextureHolder checkboxOff;
    public TextureHolder tabActive;
    public TextureHolder tabInactive;
    public TextureHolder scrollbar;
    public TextureHolder scrollThumb;
    public TextureHolder progressBar;
    public TextureHolder progressFill;

    public TextureHolder colorsTexture;
    public TextureHolder gemTexture;

    public AtlasBuilder gemSprite;
    public AtlasBuilder buttonIconSheet;
    public AtlasBuilder menuIconSheet;
    public AtlasBuilder buttonFrameSheet;
    public AtlasBuilder panelFrameSheet;
    public AtlasBuilder windowFrameSheet;

    private UiAssets() {
        arrowLeft = track("sprites/common/ui/arrowLeft.png");
        arrowRight = track("sprites/common/ui/arrowRight.png");
        arrowDownLeft = track("sprites/common/ui/arrowDownLeft.png");
        arrowDownRight = track("sprites/common/ui/arrowDownRight.png");
        arrowUpLeft = track("sprites/common/ui/arrowUpLeft.png");
        arrowUpRight = track("sprites/common/ui/arrowUpRight.png");
        arrowUp = track("sprites/common/ui/arrowUp.png");
        arrowDown = track("sprites/common/ui/arrowDown.png");
        sliderTrack = track("sprites/common/ui/sliderTrack.png");
        sliderKnob = track("sprites/common/ui/sliderKnob.png");
        checkboxOn = track("sprites/common/ui/checkboxOn.png");
        checkboxOff = track("sprites/common/ui/checkboxOff.png");
        tabActive = track("sprites/common/ui/tabActive.png");
        tabInactive = track("sprites/common/ui/tabInactive.png");
        scrollbar = track("sprites/common/ui/scrollbar.png");
        scrollThumb = track("sprites/common/ui/scrollThumb.png");
        progressBar = track("sprites/common/ui/progressBar.png");
        progressFill = track("sprites/common/ui/progressFill.png");


        // Skipped when Shared.assetManager is null, so the constructor still runs without it.
        if (Shared.assetManager != null) {
            Shared.assetManager.load("sprites/colors/texture.xml", String.class);
        }

        colorsTexture = track("sprites/colors/texture.png");

        System.out.println("other");
        gemTexture = track("sprites/common/gem.png");
        // The fourth argument is 16.0f. Unlike the sheets below, this builder gets no tags, only
        // filters and a base name.
        gemSprite = new AtlasBuilder(64, 64, 1.0f, 16.0f);
        gemSprite.setFilters(Linear, Linear).setBaseName("sprites/local/resource/gem");


        // The eight regions and eight tags are given in the same order, so tag i labels arrow
        // texture i, and the third argument, 8.0f, equals that count. Keep all three in step when
        // adding an arrow.
        buttonIconSheet = new AtlasBuilder(120, 120, 8.0f, 1f).addRegions(new TextureHolder[]{arrowLeft, arrowRight, arrowDownLeft, arrowDownRight, arrowUpLeft, arrowUpRight, arrowUp, arrowDown}).addScale(0.67f).addFrameBorder(6f, 4f, 8f, 8f, 4f).setTags(new String[]{"arrowLeft", "arrowRight", "arrowDownLeft", "arrowDownRight", "arrowUpLeft", "arrowUpRight", "arrowUp", "arrowDown"}).setFilters(Linear, Linear).setBaseName("sprites/local/interface/buttons-new");
        // The fourth argument, 36f, equals the number of tags set on the next line, the same
        // pattern as CharacterAssets, where that argument is the tile count.
        menuIconSheet = new AtlasBuilder(256, 256, 1.0f, 36f);
        menuIconSheet.setTags(new String[]{"empty", "home", "singleplayer", "multiplayer_1", "leaderboard", "shoppingBasket", "activityGrid", "autowork", "autobuild", "person_1", "tile_1", "experience_1", "experience2_1", "oracle", "pyramid", "weapon", "waggon_1", "trade", "experience_0", "experience2_0", "waggon_0", "autowork_dark", "autobuild_dark", "multiplayer_0", "person_0", "tile_0", "field_dark", "barn_dark", "creek_dark", "cave_dark", "deciduousTree_dark", "field", "barn", "creek", "cave", "deciduousTree"}).setFilters(Linear, Linear).setBaseName("sprites/local/interface/buttons-new4");


        System.out.println("animated");

        // The three frame sheets share one recipe: addColor, a gradient with identical numeric
        // settings, then addTrim. They differ only in size (250, 250 and 900 square), gradient
        // color and base name.
        buttonFrameSheet = new AtlasBuilder(250, 250, 1.0f, 30f).addColor(Color.b).addGradient(null, Color.valueOf("7e4122"), 5d, 10d, 2d, 64, 0.1f, true).addTrim().setFilters(Linear, Linear).setBaseName("sprites/local/interface/button");
        panelFrameSheet = new AtlasBuilder(250, 250, 1.0f, 30f).addColor(Color.b).addGradient(null, Color.valueOf("c76736"), 5d, 10d, 2d, 64, 0.1f, true).addTrim().setFilters(Linear, Linear).setBaseName("sprites/local/interface/panel");
        windowFrameSheet = new AtlasBuilder(900, 900, 1.0f, 30f).addColor(Color.b).addGradient(null, Color.valueOf("352118"), 5d, 10d, 2d, 64, 0.1f, true).addTrim().setFilters(Linear, Linear).setBaseName("sprites/local/interface/window");
    }

    /**
     * Once reset or dispose has set instance to null, the next call runs the constructor again.
     */
    public synchronized static UiAssets getInstance() {
        if (instance == null) {
            instance = new UiAssets();
        }
        return instance;
    }

    /**
     * Clears the singleton without calling dispose on the old object.
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Each line goes through getInstance, so this creates the instance if none exists. gemSprite
     * is not among the five sheets prepared.
     */
    public static void unloadSheets() {
        UiAssets.getInstance().buttonIconSheet.prepareFiles();
        UiAssets.getInstance().menuIconSheet.prepareFiles();
        UiAssets.getInstance().buttonFrameSheet.prepareFiles();
        UiAssets.getInstance().panelFrameSheet.prepareFiles();
        UiAssets.getInstance().windowFrameSheet.prepareFiles();
    }

    @Override
    public void dispose() {
        // Textures are released through the superclass first. instance is cleared last, so a later
        // getInstance rebuilds everything.
        super.dispose();

        buttonFrameSheet.dispose();
        windowFrameSheet.dispose();
        buttonIconSheet.dispose();
        menuIconSheet.dispose();

        HexCatalogTiles.getInstance().dispose();
        TileSet.getInstance().dispose();
        instance = null;
    }
}
