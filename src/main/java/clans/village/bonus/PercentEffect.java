/*
 * Shared base for effects whose value is a fraction that they show as a whole percent.
 */
package clans.village.bonus;

public abstract class PercentEffect implements Effect {

    protected float value;

    protected String formatValue() {
        // Math.round(0.1f * 100) gives 10, so 0.1 shows as "10%"; no plus sign is added.
        return Math.round(value * 100) + "%";
    }
}
