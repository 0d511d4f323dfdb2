/*
 * Increases nextPerson by its fraction on apply and decreases it equally on revert; describe
 * appends the value, rounded to a whole percent, to the label.
 */
package clans.village.bonus;

import clans.data.UiString;

public class NextPersonEffect extends PercentEffect {

    public NextPersonEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        bonus.nextPerson += value;
    }

    @Override
    public String describe() {
        return UiString.EFFECT_NEXT_PERSON.getText() + formatValue();
    }

    @Override
    public void revert(BonusModifiers bonus) {
        bonus.nextPerson -= value;
    }
}
