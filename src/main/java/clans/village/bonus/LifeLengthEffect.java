/*
 * Lengthens lifeLength by its fraction when applied and shortens it by the same fraction when
 * reverted; its description is the label followed by the percent.
 */
package clans.village.bonus;

import clans.data.UiString;

public class LifeLengthEffect extends PercentEffect {

    public LifeLengthEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        bonus.lifeLength += value;
    }

    @Override
    public String describe() {
        return UiString.EFFECT_LIFE_LENGTH.getText() + formatValue();
    }

    @Override
    public void revert(BonusModifiers bonus) {
        bonus.lifeLength -= value;
    }
}
