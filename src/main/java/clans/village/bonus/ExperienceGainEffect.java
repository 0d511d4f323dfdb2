/*
 * Raises experienceGain by its fraction on apply and lowers it by the same amount on revert;
 * describe shows the label and then the rounded percent.
 */
package clans.village.bonus;

import clans.data.UiString;

public class ExperienceGainEffect extends PercentEffect {

    public ExperienceGainEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        bonus.experienceGain += value;
    }

    @Override
    public String describe() {
        return UiString.EFFECT_EXPERIENCE_GAIN.getText() + formatValue();
    }

    @Override
    public void revert(BonusModifiers bonus) {
        bonus.experienceGain -= value;
    }
}
