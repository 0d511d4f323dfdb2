/*
 * Draws the description of the fixed upgrade it was given, not the screen's selection, or the
 * no-village-type text when that upgrade is null. It passes 20, G() + 8 and I() - 16 to
 * TextDrawer.drawText.
 */
package clans.ui.items;

import clans.assets.TextDrawer;
import clans.biome.Upgrade;
import clans.data.UiString;
import clans.garden.ui.ScaledLabel;

import com.badlogic.gdx.graphics.g2d.a_2;

public class VillageLabel extends ScaledLabel {

    private Upgrade village;

    public VillageLabel(Upgrade village, float x, float y, float width, float height) {
        super("", x, y, width, height);
        this.village = village;
    }

    @Override
    public void draw(a_2 batch) {
        String text = village != null ? village.getDescription() : UiString.VILLAGE_TYPE_NONE.getText();
        TextDrawer.drawText(batch, 20, com.badlogic.gdx.graphics.Color.b, false, text,
                G() + 8, H(), I() - 16, J());
    }
}
