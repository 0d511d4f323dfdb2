package clans.ui.cost;

import clans.ClansGame;
import clans.biome.Landscape2;
import clans.biome.ProductionType2;
import clans.village.Tile2;
import clans.panel.SlidePanel;

import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.List;

public class ItemListWindow extends SlidePanel {
    
    private Tile2 tile;

    public ItemListWindow(Tile2 tile) {
        super();
        List<ProductionType2> all = tile.getTileKind().getProductions(tile.getResource(), ClansGame.getInstance().mediumMap.getVillage().getBiome());
        int perRow = 3;
        float rowWidth = perRow * 192f + 32f;
        // This is the ceiling of size / 3, so 7 productions give 3 rows. An empty list still gives
        // one row, because -1 / 3 truncates to 0.
        int rows = (all.size() - 1) / perRow + 1;
        float rowHeight = rows * 192f;
        // With fewer than three productions the window narrows to fit. Two productions give 416 px
        // and none gives 32.
        placeBounds(0, 0, all.size() < perRow ? all.size() * 192f + 32f : rowWidth, rowHeight + 32f);
        this.inputLocked = true;
        this.tile = tile;

        int i = 0;
        for (ProductionType2 s : all) {
            Landscape2 prodType = s.type;
            int r = i / perRow;
            int col = i % perRow;
            // Cells are 192 px, filled left to right and from the top row downward, with a 16 px
            // margin.
            CostSlot b = new CostSlot(tile, prodType, col * 192f + 16f, getContentHeight() - 192 - r * 192f - 16f, 192f, 192f);
            content.add(b);
            i = i + 1;
        }
    }
    
    @Override
    public void draw(a_2 batch, float dt) {
        super.draw(batch, dt);
    }
}
