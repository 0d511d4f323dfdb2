/*
 * Adds its fraction to fasterProduction on apply and subtracts it on revert. Unlike most effects,
 * describe puts the percent before the label, as in "10% " plus the label.
 */
package clans.village.bonus;

import clans.data.UiString;

public class FasterProductionEffect extends PercentEffect {

    public FasterProductionEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        bonus.fasterProduction += value;
    }

    @Override
    public String describe() {
        return formatValue() + " " + UiString.EFFECT_FASTER_PRODUCTION.getText();
    }

    @Override
    public void revert(BonusModifiers bonus) {
        bonus.fasterProduction -= value;
    }
}
