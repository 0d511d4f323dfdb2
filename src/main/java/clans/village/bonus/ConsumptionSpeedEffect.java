package clans.village.bonus;

import clans.data.UiString;

public class ConsumptionSpeedEffect extends PercentEffect {

    public ConsumptionSpeedEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        // Raises gatheringSpeed, while its text is the consumption-speed label.
        bonus.gatheringSpeed += value;
    }

    @Override
    public String describe() {
        return UiString.EFFECT_CONSUMPTION_SPEED.getText() + formatValue();
    }

    @Override
    public void revert(BonusModifiers bonus) {
        bonus.gatheringSpeed -= value;
    }
}
