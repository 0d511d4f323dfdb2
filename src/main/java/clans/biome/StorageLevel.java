/*
 * Defines three storage levels, each pairing a per-person storage amount with a tint; the lower
 * the percentage, the larger the amount (48, 32, 16).
 */
package clans.biome;

import app.animation.AnimationState;
import com.badlogic.gdx.graphics.Color;

public enum StorageLevel {

    PERCENT_0(48f, new Color(1f, .625f, .625f, 1f)),
    PERCENT_25(32f, new Color(1f, 1f, .625f, 1f)),
    PERCENT_50(16f, new Color(.625f, 1f, .625f, 1f)),
    ;

    public final float storagePerPerson;
    private final Color color;
    private AnimationState animation;

    StorageLevel(float storagePerPerson, Color color) {
        this.storagePerPerson = storagePerPerson;
        this.color = color;
    }
}
