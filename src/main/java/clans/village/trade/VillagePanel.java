/*
 * A scaled heading label that shows the exit panel text in exit mode and the roam panel text
 * otherwise.
 */
package clans.village.trade;

import clans.data.UiString;
import clans.garden.ui.ScaledLabel;

public class VillagePanel extends ScaledLabel {
    public VillagePanel(float x, float y, float width, float height, boolean exiting, float uiScale) {
        super((exiting ? UiString.PANEL_EXIT : UiString.PANEL_ROAM).getText(), x, y, width, height, uiScale);
    }
}
