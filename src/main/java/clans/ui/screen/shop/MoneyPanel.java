/*
 * Label showing the PANEL_MONEY text at the given position and size.
 */
package clans.ui.screen.shop;

import clans.data.UiString;
import clans.garden.ui.ScaledLabel;

public class MoneyPanel
extends ScaledLabel {
    public MoneyPanel(float x, float y, float width, float height) {
        super(UiString.PANEL_MONEY.getText(), x, y, width, height);
    }
}
