/*
 * Shifts consumptionSpeed by a fixed fraction, and revert subtracts exactly what apply added, so
 * from the default of 1 a 0.1 effect gives 1.1 and then returns to 1.
 */
package clans.village.bonus;

import clans.data.UiString;

public class ConsumptionSpeedEffect extends PercentEffect {

    public ConsumptionSpeedEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        // Raises consumptionSpeed, the stat its consumption-speed label names.
        bonus.consumptionSpeed += value;
    }

    @Override
    public String describe() {
        return UiString.EFFECT_CONSUMPTION_SPEED.getText() + formatValue();
    }

    @Override
    public void revert(BonusModifiers bonus) {
        bonus.consumptionSpeed -= value;
    }
}
