/*
 * Lists every village bonus. The sixteen constants built from a Need have no time limit, and the
 * two built with 1800f and a texture are timed and get their own atlas builder. The static block
 * gives each bonus its effects, which BonusModifiers applies and reverts through applyEffects and
 * revertEffects, calling register and unregister alongside to post messages.
 */
package clans.village.bonus;

import app.animation.Animation;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;

import clans.ClansGame;
import clans.assets.HexOverlayTiles;
import clans.data.UiString;
import clans.biome.Need;
import clans.biome.Skill;

import com.badlogic.gdx.graphics.m;

import java.util.ArrayList;
import java.util.List;

public enum VillageBonus {

    WATER(UiString.BONUS_WATER, Need.WATER),
    CLOTHES(UiString.BONUS_CLOTHES, Need.CLOTHES),
    HEAT(UiString.BONUS_HEAT, Need.HEAT),
    HERBS(UiString.BONUS_HERBS, Need.HERBS),

    GRAIN(UiString.BONUS_GRAIN, Need.GRAIN),
    NUTS(UiString.BONUS_NUTS, Need.NUTS),
    VEGETABLE(UiString.BONUS_VEGETABLE, Need.VEGETABLE),
    FRUIT(UiString.BONUS_FRUIT, Need.FRUIT),

    DAIRY(UiString.BONUS_DAIRY, Need.DAIRY),
    FISH(UiString.BONUS_FISH, Need.FISH),
    MEAT(UiString.BONUS_MEAT, Need.MEAT),
    FAT(UiString.BONUS_FAT, Need.FAT),

    SPICE(UiString.BONUS_SPICE, Need.SPICE),
    FUN(UiString.BONUS_FUN, Need.FUN),
    INFLUENCE(UiString.BONUS_INFLUENCE, Need.INFLUENCE),
    FAITH(UiString.BONUS_FAITH, Need.FAITH),

    MASTERS_EYE(UiString.BONUS_MASTERS_EYE, 1800f, HexOverlayTiles.getInstance().masterEyeTexture),
    FIRST_VILLAGE(UiString.BONUS_FIRST_VILLAGE, 1800f, HexOverlayTiles.getInstance().firstVillageTexture);

    public AtlasBuilder builder;
    private final UiString localizationEnum;
    private final Need need;
    /**
     * Null for bonuses tied to a Need; BonusModifiers gives only bonuses with a non-null value a
     * timer.
     */
    public final Float limitedTime;
    private TextureHolder texture;
    private Animation animation;
    /**
     * Each constant's list is created while the constant is built, so it already exists when the
     * static block below fills it.
     */
    private List<Effect> effects = new ArrayList<Effect>();

    static {
        // Enum constants are constructed before this block runs, so every list is ready here; a
        // bonus given no effect describes as only its label and ": ".
        WATER.effects.add(new ResourceProductionEffect(Skill.GATHERING_LOW, 0.1f));
        CLOTHES.effects.add(new DefenseStrengthEffect(0.1f));
        HEAT.effects.add(new AdditionalDecayEffect(0.1f));
        HERBS.effects.add(new LifeLengthEffect(0.1f));

        GRAIN.effects.add(new ConsumptionSpeedEffect(0.1f));
        NUTS.effects.add(new ExperienceGainEffect(0.1f));
        VEGETABLE.effects.add(new SeedGenerationEffect(0.1f));
        FRUIT.effects.add(new ResourceProductionEffect(Skill.GATHERING_HIGH, 0.1f));

        FISH.effects.add(new ResourceProductionEffect(Skill.FISHING, 0.1f));
        MEAT.effects.add(new ResourceProductionEffect(Skill.HUNTING, 0.1f));
        FAT.effects.add(new ResourceProductionEffect(Skill.MINING, 0.1f));

        SPICE.effects.add(new AttackStrengthEffect(0.1f));
        FUN.effects.add(new NextPersonEffect(0.1f));
        INFLUENCE.effects.add(new TradeValueEffect(0.1f));

        MASTERS_EYE.effects.add(new FasterProductionEffect(0.1f));
        FIRST_VILLAGE.effects.add(new FasterProductionEffect(0.1f));
    }

    VillageBonus(UiString localizationEnum, final Need need) {
        this.localizationEnum = localizationEnum;
        this.need = need;
        // Writes a back-link into the Need while the enum is being initialized, so loading
        // VillageBonus sets it for all sixteen Need-bound constants.
        this.need.bonus = this;
        limitedTime = null;
    }

    VillageBonus(UiString localizationEnum, Float limitedTime, TextureHolder texture) {
        this.localizationEnum = localizationEnum;
        this.need = null;
        this.limitedTime = limitedTime;
        this.texture = texture;
        // Runs during enum initialization, as does the HexOverlayTiles lookup in the constant
        // list, so that singleton must be usable when VillageBonus first loads.
        buildSprite();
    }

    public static void disposeAll() {
        // Drops every cached animation and disposes each builder; only the two timed bonuses ever
        // have a builder.
        for (VillageBonus bonus: VillageBonus.values()) {
            bonus.animation = null;
            if (bonus.builder != null) {
                bonus.builder.dispose();
            }
        }
    }

    private void buildSprite() {
        builder = new AtlasBuilder(120, 120, 1f, 16f);
        // Sets the sprite path from the constant's name, for example
        // "sprites/local/bonuses/MASTERS_EYE".
        builder.setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear).setBaseName("sprites/local/bonuses/" + name());
    }

    public void register() {
        ClansGame.getInstance().getSmallMap().messages.createBonusEnabledMessage(this);
    }

    public void applyEffects(BonusModifiers modifiers) {
        for (Effect effect: effects) {
            effect.apply(modifiers);
        }
    }

    public void unregister() {
        ClansGame.getInstance().getSmallMap().messages.createBonusDisabledMessage(this);
    }

    public void revertEffects(BonusModifiers modifiers) {
        for (Effect effect: effects) {
            effect.revert(modifiers);
        }
    }

    public String describe() {
        // For WATER this builds the bonus label, then ": ", then its single effect's text; with
        // several effects, the texts are joined by ", ".
        StringBuilder text = new StringBuilder();
        text.append(localizationEnum.getText());
        text.append(": ");
        boolean first = true;
        for (Effect effect: effects) {
            if (first) {
                first = false;
            } else {
                text.append(", ");
            }
            text.append(effect.describe());
        }
        return text.toString();
    }

    public Animation getAnimation() {
        // The animation is built once and cached: a Need-bound bonus takes it from its Need, and a
        // timed one builds it from its atlas builder.
        if (animation == null) {
            if (need != null) {
                animation = need.getAnimation2();
            } else if (builder != null) {
                animation = builder.build();
            }
        }
        return animation;
    }
}
