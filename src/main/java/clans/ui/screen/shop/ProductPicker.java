/*
 * Builds a page with a money label and one ProductSlot for each TabletPack value, placed four per
 * row in 192-unit cells.
 */
package clans.ui.screen.shop;

import clans.core.style.TabletPack;
import clans.panel.SlidePanel;

public class ProductPicker
extends SlidePanel {
    public ProductPicker(float x, float y) {
        this.placeBounds(0.0f, 144.0f, 864.0f - 32.0f, 704.0f - 48.0f);
        MoneyPanel moneyPanel = new MoneyPanel(160.0f, 432.0f, 512.0f, 192.0f);
        this.content.addActor(moneyPanel);
        TabletPack[] packs = TabletPack.values();
        int index = 0;
        int count = packs.length;
        int packIndex = 0;
        // Four slots per row, filled from the top row down
        while (packIndex < count) {
            TabletPack pack = packs[packIndex];
            // Index 5 gives row 1, column 1, so x = 224 and y = (2 - 1 - 1) * 192 + 32 = 32; row 0
            // sits above it at y 224.
            int row = index / 4;
            int column = index % 4;
            ProductSlot slot = new ProductSlot(pack, column * 192 + 32, (2 - row - 1) * 192 + 32, 192.0f, 192.0f);
            this.content.addActor(slot);
            ++index;
            ++packIndex;
        }
    }
}
