/*
 * Adds its fraction to seedGeneration on apply and removes the same amount on revert; the
 * description is the label followed by the percent.
 */
package clans.village.bonus;

import clans.data.UiString;

public class SeedGenerationEffect extends PercentEffect {

    public SeedGenerationEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        bonus.seedGeneration += value;
    }

    @Override
    public String describe() {
        return UiString.EFFECT_SEED_GENERATION.getText() + formatValue();
    }

    @Override
    public void revert(BonusModifiers bonus) {
        bonus.seedGeneration -= value;
    }
}
