/*
 * Item quality levels, each pairing a quality factor, a duration multiplier and a hex color
 * string; load and dispose are empty.
 */
package clans.biome;

import com.badlogic.gdx.graphics.Color;

public enum ItemQuality {

    UNKNOWN(0.5f, 1, "000000"),
    QUALITY_0(0.5f, 1, "00ff00"),
    QUALITY_1(1f, 1, "00ffbf"),
    QUALITY_2(1f, 2, "00ffbf"),
    QUALITY_3(1f, 3, "00ffbf"),
    QUALITY_4(1f, 4, "00ffbf"),
    QUALITY_5(1f, 5, "00ffbf"),
    QUALITY_INFINITE(1f, null, "00ffbf");

    public final float quality;
    /**
     * Null only for QUALITY_INFINITE, so callers must check for null before unboxing.
     */
    public final Integer durationMultiplier;
    public final String color;

    ItemQuality(float quality, Integer durationMultiplier, String color) {
        this.quality = quality;
        this.durationMultiplier = durationMultiplier;
        this.color = color;
        Color.valueOf(color).L = 0.25f;
        Color presetColor = Color.e;
    }

    public static void dispose() {

    }

    public static void load() {

    }
}
