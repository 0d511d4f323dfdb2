/*
 * Defines nine upgrades, one for each type and tier, each taking its bonus from its tier and
 * owning its own sprite atlas builder. pickWeightedRandom draws one with tier-based odds.
 * getAnimation builds from that constant's builder, and getDescription joins the type text with
 * the tier bonus formatted as a percent. dispose releases every builder.
 */
package clans.biome;

import app.animation.Animation;
import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import clans.RandomUtil;
import clans.assets.HexCatalogTiles;
import clans.util.common.NumberFormatter;
import com.badlogic.gdx.graphics.m;

import java.util.HashMap;
import java.util.Map;

public enum Upgrade {
    PRODUCTIVITY_BRONZE(HexCatalogTiles.getInstance().productivityTile, UpgradeType.INCREASE_PRODUCTIVITY, Tier.BRONZE),
    PRODUCTIVITY_SILVER(HexCatalogTiles.getInstance().productivityTile, UpgradeType.INCREASE_PRODUCTIVITY, Tier.SILVER),
    PRODUCTIVITY_GOLDEN(HexCatalogTiles.getInstance().productivityTile, UpgradeType.INCREASE_PRODUCTIVITY, Tier.GOLDEN),

    STRENGTH_BRONZE(HexCatalogTiles.getInstance().strengthTile, UpgradeType.INCREASE_STRENGTH, Tier.BRONZE),
    STRENGTH_SILVER(HexCatalogTiles.getInstance().strengthTile, UpgradeType.INCREASE_STRENGTH, Tier.SILVER),
    STRENGTH_GOLDEN(HexCatalogTiles.getInstance().strengthTile, UpgradeType.INCREASE_STRENGTH, Tier.GOLDEN),

    DEFENSE_BRONZE(HexCatalogTiles.getInstance().defenseTile, UpgradeType.INCREASE_DEFENSE, Tier.BRONZE),
    DEFENSE_SILVER(HexCatalogTiles.getInstance().defenseTile, UpgradeType.INCREASE_DEFENSE, Tier.SILVER),
    DEFENSE_GOLDEN(HexCatalogTiles.getInstance().defenseTile, UpgradeType.INCREASE_DEFENSE, Tier.GOLDEN);


    public final UpgradeType type;
    public final Tier level;
    public final float bonus;
    private TextureHolder texture;
    private AtlasBuilder textureBuilder;

    Upgrade(TextureHolder texture, UpgradeType type, Tier level) {
        this.texture = texture;
        this.type = type;
        this.level = level;
        this.bonus = level.bonus;
        // Each constant loads its sprites from sprites/local/items/ plus its own name, for example
        // sprites/local/items/DEFENSE_GOLDEN.
        this.textureBuilder = new AtlasBuilder(64, 64, 1f, 16f);
        textureBuilder
                .setFilters(m.TextureFilter.Linear, m.TextureFilter.Linear)
                .setBaseName("sprites/local/items/" + name());
    }

    public static Upgrade pickWeightedRandom() {
        Map<Upgrade, Float> weights = new HashMap<>();
        Upgrade[] values = values();
        float sum = 0;
        for (Upgrade it : values) {
            float weight = 0;
            // higher tiers are rarer
            switch (it.level) {
                case BRONZE:
                    weight = 1f;
                    break;
                case SILVER:
                    weight = 0.5f;
                    break;
                case GOLDEN:
                    weight = 0.25f;
                    break;
            }
            weights.put(it, weight);
            sum += weight;
        }
        // The total weight is 3 × (1 + 0.5 + 0.25) = 5.25, so each bronze upgrade is drawn with
        // chance 1/5.25, about 19%, and each golden one about 4.8%.
        Float target = RandomUtil.nextFloatBetween(0, sum);
        sum = 0;
        // HashMap order is unspecified, but a cumulative walk still picks each entry in proportion
        // to its weight.
        for (Map.Entry<Upgrade, Float> it : weights.entrySet()) {
            sum += it.getValue();
            if (sum >= target) {
                return it.getKey();
            }
        }
        // Reached only if the target is above the final running sum.
        return null;
    }

    public static void dispose() {
        Upgrade[] values = values();
        for (Upgrade it : values) {
            it.textureBuilder.dispose();
        }
    }

    public Animation getAnimation() {
        // Hands the work to this constant's builder on every call.
        return textureBuilder.build();
    }

    public String getDescription() {
        return type.getDescription() + " " + NumberFormatter.formatPercent(level.bonus);
    }
}
