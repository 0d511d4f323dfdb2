/*
 * Raises tradeValue by its fraction when applied and lowers it by the same amount when reverted;
 * its text is the label plus the rounded percent.
 */
package clans.village.bonus;

import clans.data.UiString;

public class TradeValueEffect extends PercentEffect {

    public TradeValueEffect(float value) {
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        bonus.tradeValue += value;
    }

    @Override
    public String describe() {
        return UiString.EFFECT_TRADE_VALUE.getText() + formatValue();
    }

    @Override
    public void revert(BonusModifiers bonus) {
        bonus.tradeValue -= value;
    }
}
