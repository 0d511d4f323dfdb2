/*
 * Raises attackStrength by its fraction on apply and takes exactly that amount back on revert;
 * describe appends the value as a rounded percent, 0.1 showing as 10%.
 */
package clans.village.bonus;

import clans.data.UiString;

public class AttackStrengthEffect extends PercentEffect {

    public AttackStrengthEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        bonus.attackStrength += value;
    }

    @Override
    public String describe() {
        return UiString.EFFECT_ATTACK_STRENGTH.getText() + formatValue();
    }

    @Override
    public void revert(BonusModifiers bonus) {
        bonus.attackStrength -= value;
    }
}
