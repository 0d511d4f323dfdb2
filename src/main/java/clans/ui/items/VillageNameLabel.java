/*
 * Draws the description of whatever the ItemScreen has selected. It looks the selection up again
 * on every draw, so it follows changes, and falls back to the no-village-type text when
 * getSelectedItem returns null.
 */
package clans.ui.items;

import clans.assets.TextDrawer;
import clans.biome.Upgrade;
import clans.data.UiString;
import clans.garden.ui.ScaledLabel;

import com.badlogic.gdx.graphics.g2d.a_2;

public class VillageNameLabel extends ScaledLabel {

    private ItemScreen screen;

    public VillageNameLabel(ItemScreen screen, float x, float y, float width, float height) {
        super("", x, y, width, height);
        this.screen = screen;
    }

    @Override
    public void draw(a_2 batch) {
        Upgrade item = screen.getSelectedItem();
        String text = item != null ? item.getDescription() : UiString.VILLAGE_TYPE_NONE.getText();
        TextDrawer.drawText(batch, 20, com.badlogic.gdx.graphics.Color.b, false, text,
                G() + 8, H(), I() - 16, J());
    }
}
