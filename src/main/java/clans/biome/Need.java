/*
 * Defines sixteen needs, each with a category, a health rank, a derived happiness rank, localized
 * names, a tile texture and one complaint line. All constructors run first; then the static block
 * sets up one shared sprite atlas builder tagged with every constant name, attaches the complaint
 * texts and turns the ranks into weights. The shared animation is built lazily on the first
 * getAnimation2 call, and each constant caches its own frame from it. dispose clears those caches
 * and releases the builder.
 */
package clans.biome;

import app.animation.Animation;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import clans.assets.HexOverlayTiles;
import clans.data.UiString;
import clans.village.bonus.VillageBonus;
import com.badlogic.gdx.graphics.m;

import java.util.ArrayList;
import java.util.List;

public enum Need {

    /**
     * The health ranks count down from 15 to 0 in declaration order, with no repeats, and the
     * weight formula in the static block relies on that.
     */
    WATER(NeedCategory.FOOD, 15f, UiString.NEED_WATER, UiString.NEED_GENITIV_WATER, HexOverlayTiles.getInstance().waterTile),

    HEAT(NeedCategory.COMFORT, 14f, UiString.NEED_HEAT, UiString.NEED_GENITIV_HEAT, HexOverlayTiles.getInstance().heatTile),
    CLOTHES(NeedCategory.COMFORT, 13f, UiString.NEED_CLOTHES, UiString.NEED_GENITIV_CLOTHES, HexOverlayTiles.getInstance().clothesTile),
    HERBS(NeedCategory.COMFORT, 12f, UiString.NEED_HERBS, UiString.NEED_GENITIV_HERBS, HexOverlayTiles.getInstance().herbsTile),

    GRAIN(NeedCategory.FOOD, 11f, UiString.NEED_GRAIN, UiString.NEED_GENITIV_GRAIN, HexOverlayTiles.getInstance().grainTile),
    NUTS(NeedCategory.FOOD, 10f, UiString.NEED_NUTS, UiString.NEED_GENITIV_NUTS, HexOverlayTiles.getInstance().nutsTile),
    VEGETABLE(NeedCategory.FOOD, 9f, UiString.NEED_VEGETABLE, UiString.NEED_GENITIV_VEGETABLE, HexOverlayTiles.getInstance().vegetableTile),
    FRUIT(NeedCategory.FOOD, 8f, UiString.NEED_FRUIT, UiString.NEED_GENITIV_FRUIT, HexOverlayTiles.getInstance().fruitTile),
    DAIRY(NeedCategory.FOOD, 7f, UiString.NEED_DAIRY, UiString.NEED_GENITIV_DAIRY, HexOverlayTiles.getInstance().dairyTile),
    FISH(NeedCategory.FOOD, 6f, UiString.NEED_FISH, UiString.NEED_GENITIV_FISH, HexOverlayTiles.getInstance().fishTile),
    MEAT(NeedCategory.FOOD, 5f, UiString.NEED_MEAT, UiString.NEED_GENITIV_MEAT, HexOverlayTiles.getInstance().meatTile),
    FAT(NeedCategory.FOOD, 4f, UiString.NEED_FAT, UiString.NEED_GENITIV_FAT, HexOverlayTiles.getInstance().fatTile),
    SPICE(NeedCategory.FOOD, 3f, UiString.NEED_SPICE, UiString.NEED_GENITIV_SPICE, HexOverlayTiles.getInstance().spiceTile),

    FUN(NeedCategory.ENTERTAINMENT, 2f, UiString.NEED_FUN, UiString.NEED_GENITIV_FUN, HexOverlayTiles.getInstance().funTile),
    INFLUENCE(NeedCategory.LUXURY, 1f, UiString.NEED_INFLUENCE, UiString.NEED_GENITIV_INFLUENCE, HexOverlayTiles.getInstance().influenceTile),
    FAITH(NeedCategory.RELIGION, 0f, UiString.NEED_FAITH, UiString.NEED_GENITIV_FAITH, HexOverlayTiles.getInstance().faithTile);

    private static AtlasBuilder animationBuilderGlobal;
    private static Animation animationGlobal;
    private Animation animation2;
    public final NeedCategory category;
    public final Float healthRank;
    public final Float happinessRank;
    /**
     * Null inside the constructor and while the constants are being created; the static
     * initializer fills it in afterwards.
     */
    public Float healthWeight;
    public Float happinessWeight;
    public VillageBonus bonus;
    private final UiString localizationEnum;
    private final UiString localizationEnumGenitiv;
    private final List<String> complaints = new ArrayList<>();
    public TextureHolder texture;


    static {
        // Runs after all constants exist, so it can iterate values() and write into each
        // constant's fields.
        TextureHolder[] textures = new TextureHolder[Need.values().length];
        String[] names = new String[Need.values().length];
        int i = 0;

        for (Need it : Need.values()) {
            textures[i] = it.texture;
            names[i] = it.name();
            i++;
        }

        animationBuilderGlobal = new AtlasBuilder(120, 120, 1f, Need.values().length * 16);
        animationBuilderGlobal.setPageCount(16);
        // The tags are the constant names, which getAnimation2 later passes to selectFrame to pick
        // each need's frame.
        animationBuilderGlobal
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setTags(names)
                .setBaseName("sprites/local/need/needs")
                .prepareFiles();

        // Every constant gets exactly one complaint, and each text is fetched once here, at class
        // initialization.
        VEGETABLE.complaints.add(UiString.COMPLAIN_VEGETABLE.getText());
        FRUIT.complaints.add(UiString.COMPLAIN_FRUIT.getText());
        MEAT.complaints.add(UiString.COMPLAIN_MEAT.getText());
        FISH.complaints.add(UiString.COMPLAIN_FISH.getText());
        SPICE.complaints.add(UiString.COMPLAIN_SPICE.getText());
        CLOTHES.complaints.add(UiString.COMPLAIN_CLOTHES.getText());
        HERBS.complaints.add(UiString.COMPLAIN_HERBS.getText());
        HEAT.complaints.add(UiString.COMPLAIN_HEAT.getText());
        INFLUENCE.complaints.add(UiString.COMPLAIN_INFLUENCE.getText());
        FUN.complaints.add(UiString.COMPLAIN_FUN.getText());
        WATER.complaints.add(UiString.COMPLAIN_WATER.getText());
        FAITH.complaints.add(UiString.COMPLAIN_FAITH.getText());
        NUTS.complaints.add(UiString.COMPLAIN_NUTS.getText());
        GRAIN.complaints.add(UiString.COMPLAIN_GRAIN.getText());
        DAIRY.complaints.add(UiString.COMPLAIN_DAIRY.getText());
        FAT.complaints.add(UiString.COMPLAIN_FAT.getText());

        // ranks 0..n-1 sum to n*(n-1)/2, so all weights together add up to 0.9
        for (Need it : Need.values()) {
            // With 16 needs, each rank unit is worth 0.9*2/16/15 = 0.0075, so WATER's health
            // weight is 15*0.0075 = 0.1125 and FAITH's is 0.
            it.healthWeight = (it.healthRank * 0.9f * 2f) / Need.values().length / (Need.values().length - 1);
            it.happinessWeight = (it.happinessRank * 0.9f * 2f) / Need.values().length / (Need.values().length - 1);
        }
    }

    Need(NeedCategory category, Float healthRank, UiString localizationEnum, UiString localizationEnumGenitiv, TextureHolder texture) {
        this.category = category;
        this.healthRank = healthRank;
        // Mirrors the health rank over 0..15, so WATER (health 15) has happiness 0 and FAITH
        // (health 0) has happiness 15.
        this.happinessRank = 15f - healthRank;
        this.localizationEnum = localizationEnum;
        this.localizationEnumGenitiv = localizationEnumGenitiv;
        this.texture = texture;
    }

    /**
     * Drops every cached frame and the shared animation, and disposes the atlas builder.
     */
    public static void dispose() {
        for (Need n : Need.values()) {
            if (n.animation2 != null) {
                n.animation2 = null;
            }
        }
        animationBuilderGlobal.dispose();

        if (animationGlobal != null) {
            animationGlobal = null;
        }

    }

    public static void load() {

    }

    /**
     * Builds once and caches the result; a null result is not cached, so the next call tries
     * again.
     */
    private static Animation getAnimationGlobal() {
        if (animationGlobal == null) {
            animationGlobal = animationBuilderGlobal.build();
        }
        return animationGlobal;
    }

    public String getLocalizedName() {
        return localizationEnum.getText();
    }

    public String getLocalizedGenitiveName() {
        return localizationEnumGenitiv.getText();
    }

    /**
     * Caches this constant's frame; it stays null while the shared animation is unavailable, so
     * callers must handle null.
     */
    public Animation getAnimation2() {
        if (animation2 == null) {
            Animation animation = getAnimationGlobal();
            if (animation != null) {
                animation2 = animation.selectFrame(name());
            }
        }
        return animation2;
    }
}
