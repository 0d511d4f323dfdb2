/*
 * Lists village specialisations, each with a display name, a description and a UI texture, plus an
 * atlas-built animation. The static loadTextures and resetTextures calls act on the builders of
 * all types together. getAnimation1 builds the animation on its first call and caches it until
 * resetTextures clears it. isAvailable decides whether a stage's village can take a type. NONE
 * never can. FAITH depends only on the village biome. Every other type needs some production of
 * its development-level-4 Biome2 whose ingredient kinds all have stock.
 */
package clans.biome;

import app.animation.Animation;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import clans.assets.UiAssets;
import clans.data.UiString;
import clans.village.VillageStage;
import com.badlogic.gdx.graphics.m;

import java.util.Map;

public enum VillageType {

    NONE(UiString.VILLAGE_TYPE_NONE, UiString.VILLAGE_TYPE_NONE_DESCRIPTION, null),
    /**
     * UiAssets.getInstance() runs while this enum initialises, so UiAssets must be usable before
     * VillageType is first touched.
     */
    FISH(UiString.VILLAGE_TYPE_FISH, UiString.VILLAGE_TYPE_FISH_DESCRIPTION, UiAssets.getInstance().sliderTrack),
    FUN(UiString.VILLAGE_TYPE_FUN, UiString.VILLAGE_TYPE_FUN_DESCRIPTION, UiAssets.getInstance().sliderKnob),
    CLOTHES(UiString.VILLAGE_TYPE_CLOTHES, UiString.VILLAGE_TYPE_CLOTHES_DESCRIPTION, UiAssets.getInstance().checkboxOn),
    HERBS(UiString.VILLAGE_TYPE_HERBS, UiString.VILLAGE_TYPE_HERBS_DESCRIPTION, UiAssets.getInstance().checkboxOff),
    FAITH(UiString.VILLAGE_TYPE_FAITH, UiString.VILLAGE_TYPE_FAITH_DESCRIPTION, UiAssets.getInstance().tabInactive),
    INFLUENCE(UiString.VILLAGE_TYPE_INFLUENCE, UiString.VILLAGE_TYPE_INFLUENCE_DESCRIPTION, UiAssets.getInstance().tabActive),
    DAIRY(UiString.VILLAGE_TYPE_DAIRY, UiString.VILLAGE_TYPE_DAIRY_DESCRIPTION, UiAssets.getInstance().scrollbar),
    MEAT(UiString.VILLAGE_TYPE_MEAT, UiString.VILLAGE_TYPE_MEAT_DESCRIPTION, UiAssets.getInstance().scrollThumb),
    GRAIN(UiString.VILLAGE_TYPE_GRAIN, UiString.VILLAGE_TYPE_GRAIN_DESCRIPTION, UiAssets.getInstance().progressBar),
    FRUIT_AND_VEGETABLE(UiString.VILLAGE_TYPE_FRUIT_AND_VEGETABLE, UiString.VILLAGE_TYPE_FRUIT_AND_VEGETABLE_DESCRIPTION, UiAssets.getInstance().progressFill)
    ;

    /**
     * Both strings are turned into text through getText on every call.
     */
    private UiString name;
    private UiString description;
    private TextureHolder texture;
    private Animation animation;
    private Animation altAnimation;
    private AtlasBuilder textureBuilder;
    /**
     * This is found lazily by getSmallMapType and cached here.
     */
    private Biome2 additionalSmallMapType;

    VillageType(UiString name, UiString description, TextureHolder texture) {
        this.name = name;
        this.description = description;
        this.texture = texture;
        // Both branches create the same builder, so every type, NONE included, gets a 256 by 256
        // builder named after its constant, for example village_FISH.
        if(texture != null) {
            textureBuilder = new AtlasBuilder(256, 256, 1f, 1f);
            textureBuilder.setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                    .setBaseName("sprites/local/interface/villages/village_" + this.name());
        } else {
            textureBuilder = new AtlasBuilder(256, 256, 1f, 1f);
            textureBuilder.setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                    .setBaseName("sprites/local/interface/villages/village_" + this.name());
        }
    }

    /**
     * This disposes each builder and drops both cached animations, so the next getAnimation1
     * builds again. The builder objects themselves are kept.
     */
    public static void resetTextures() {
        for (VillageType type : VillageType.values()) {
            if(type.textureBuilder != null)
                type.textureBuilder.dispose();
            if(type.animation != null)
                type.animation = null;
            if (type.altAnimation != null)
                type.altAnimation = null;
        }
    }

    public static void loadTextures() {
        for (VillageType type : VillageType.values()) {
            if(type.textureBuilder != null)
                type.textureBuilder.prepareFiles();
        }
    }

    public boolean isAvailable(VillageStage stage) {
        if (this == NONE) {
            return false;
        } else if (this == FAITH) { // Special default case
            // FAITH is decided by biome alone, SNOW or SUBTROPICAL_DESERT, and no stock is
            // consulted.
            return stage.getVillage().getBiome() == Biome.SNOW || stage.getVillage().getBiome() == Biome.SUBTROPICAL_DESERT;
        }

        Biome2 smallMapBiome = getSmallMapType();
        // If no Biome2 at development level 4 points back to this type, that type is never
        // available.
        if (smallMapBiome == null) {
            return false;
        }

        // The first production whose ingredient kinds all have a member with a positive count
        // returns true. Ingredient amounts are not compared. For example, an ingredient map of
        // FISH and HEAT passes with one LOBSTER and one COAL in stock.
        for (ProductionType2 production: smallMapBiome.getProductions(null, stage.getVillage().getBiome())) {
            boolean metRequirements = true;
            for (Map.Entry<ResourceType, Integer> resourceEntry : production.type.getIngredients().entrySet()) {
                boolean resourceMet = false;
                for (Resource resource : resourceEntry.getKey().getResources()) {
                    if (stage.getResources().getTotalCount(resource) > 0) {
                        resourceMet = true;
                        break;
                    }
                }

                if (!resourceMet) {
                    metRequirements = false;
                }
            }

            if (metRequirements) {
                return true;
            }
        }

        return false;
    }

    public Biome2 getSmallMapType() {
        // This scans Biome2 in declaration order and keeps the first match. When nothing matches,
        // the field stays null and the scan repeats on every call.
        if (additionalSmallMapType == null) {
            for (Biome2 type : Biome2.values()) {
                if (type.villageType == this && type.developmentLevel == 4) {
                    additionalSmallMapType = type;
                    break;
                }
            }
        }
        return additionalSmallMapType;
    }

    public String getName() {
        return name.getText();
    }

    public String getDescription() {
        return description.getText();
    }

    public Animation getAnimation1() {
        // The animation is built on first use, and the result is reused until resetTextures sets
        // it back to null.
        if(animation == null)
            animation = textureBuilder.build();
        return animation;
    }
}
