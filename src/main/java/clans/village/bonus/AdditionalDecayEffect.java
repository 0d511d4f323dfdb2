/*
 * Adds a fixed fraction to the additionalDecay multiplier when applied and subtracts the same
 * amount when reverted, so a bonus can be switched on and off without drift.
 */
package clans.village.bonus;

import clans.data.UiString;

public class AdditionalDecayEffect extends PercentEffect {

    public AdditionalDecayEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        bonus.additionalDecay += value;
    }

    @Override
    public String describe() {
        // Label followed by the rounded percent, so 0.1 reads as the label plus "10%".
        return UiString.EFFECT_ADDITIONAL_DECAY.getText() + formatValue();
    }

    @Override
    public void revert(BonusModifiers bonus) {
        bonus.additionalDecay -= value;
    }
}
