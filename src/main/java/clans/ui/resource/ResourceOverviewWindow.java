package clans.ui.resource;

import app.animation.AnimationState;
import clans.ClansGame;
import clans.assets.Config;
import clans.assets.UiAssets;
import clans.biome.Resource;
import clans.data.UiString;
import clans.util.DecayingTally;
import clans.panel.SlidePanel;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Seven grids: production, warehouse and consumption side by side, a trade row at the high-y end
 * and a tribute row at y=32, joined by arrows.
 */
public class ResourceOverviewWindow extends SlidePanel {

  /**
   * Screen width 1000 gives margin 800, gap 400 and sideWidth 200, so the side grids and the
   * warehouse together span exactly margin.
   */
  private final float margin = Config.screenWidth * 0.8f;
  /**
   * Five sections of 128: tribute row, the three-section middle column, trade row.
   */
  private final float totalHeight = 640;
  private final float height = 384;
  private final float sectionHeight = 128;


  private final float gap = margin * 0.5f;
  private final float sideWidth = (margin - gap) / 2f;
  private final float padding = ClansGame.getInstance().screenInputs.getBaseSize() * 0.125f;

  private AnimationState arrowRight;
  private AnimationState arrowUpRight;
  private AnimationState arrowDownRight;

  private WarehouseWindow warehouseWindow;
  private ResourceListWindow tradeInWindow;
  private ResourceListWindow tradeOutWindow;
  private ResourceListWindow productionWindow;
  private ResourceListWindow consumptionWindow;

  private ResourceListWindow tributeInWindow;
  private ResourceListWindow tributeOutWindow;

  public ResourceOverviewWindow() {

    // Margin plus two paddings plus the 32-unit offset on both sides; the height adds the same to
    // totalHeight.
    placeBounds(0, 0,
            sideWidth * 2 + gap + 2 * padding + 2 * 32,
            2 * padding + totalHeight + 2 * 32);

    setTitle(UiString.WINDOW_RESOURCES.getText());

    float cellSize = ClansGame.getInstance().screenInputs.getBaseSize() * 0.25f;

    arrowRight      = UiAssets.getInstance().buttonIconSheet.build().named("arrowRight").create();
    arrowUpRight    = UiAssets.getInstance().buttonIconSheet.build().named("arrowUpRight").create();
    arrowDownRight  = UiAssets.getInstance().buttonIconSheet.build().named("arrowDownRight").create();

    // Starts one padding past production's right edge and one padding above the tribute row.
    warehouseWindow = new WarehouseWindow(32 + sideWidth+1*padding, 32+sectionHeight+padding*1, gap, height, true, cellSize);
    warehouseWindow.drawBackground = false;
    warehouseWindow.titleHeight = 16 * 2;
    warehouseWindow.setTitle(UiString.RESOURCES_WINDOW_WAREHOUSE.getText());
    content.add(warehouseWindow);

    DecayingTally<Resource> tradeIn = ClansGame.getInstance().getMediumMap().raidManager.foodStock;
    // Starts one padding above the middle column's end at 32+4*sectionHeight+padding.
    tradeInWindow = new ResourceListWindow(tradeIn, 32+padding/2f, 2*padding+32+sectionHeight*4,
            margin/2f, sectionHeight, true, cellSize);
    tradeInWindow.drawBackground = false;
    tradeInWindow.setTitle(UiString.RESOURCES_WINDOW_TRADE_IN.getText());
    content.add(tradeInWindow);

    DecayingTally<Resource> tradeOut = ClansGame.getInstance().getMediumMap().raidManager.fuelStock;
    // Right edge lands at 32+margin+2*padding.
    tradeOutWindow = new ResourceListWindow(tradeOut, 32+padding/2f+(margin+3*padding)/2f, 2*padding+32+sectionHeight*4,
            margin/2f, sectionHeight, true, cellSize);
    tradeOutWindow.drawBackground = false;
    tradeOutWindow.setTitle(UiString.RESOURCES_WINDOW_TRADE_OUT.getText());
    content.add(tradeOutWindow);

    DecayingTally<Resource> production = ClansGame.getInstance().getMediumMap().raidManager.metalStock;
    productionWindow = new ResourceListWindow(production, 32, 32+sectionHeight+padding*1, sideWidth, height, true, cellSize);
    productionWindow.drawBackground = false;
    productionWindow.setTitle(UiString.RESOURCES_WINDOW_PRODUCTION.getText());
    content.add(productionWindow);

    DecayingTally<Resource> consumption = ClansGame.getInstance().getMediumMap().raidManager.cropStock;
    // Starts one padding past the warehouse's right edge.
    consumptionWindow = new ResourceListWindow(consumption, 32+sideWidth+gap+2*padding, 32+sectionHeight+padding*1, sideWidth, height, true, cellSize);
    consumptionWindow.drawBackground = false;
    consumptionWindow.setTitle(UiString.RESOURCES_WINDOW_CONSUMPTION.getText());
    content.add(consumptionWindow);

    DecayingTally<Resource> tributeIn = ClansGame.getInstance().getMediumMap().raidManager.clothStock;
    tributeInWindow = new ResourceListWindow(tributeIn, 32+padding/2f, 32,
            margin/2f, sectionHeight, true, cellSize);
    tributeInWindow.drawBackground = false;
    tributeInWindow.setTitle(UiString.RESOURCES_WINDOW_TRIBUTE_IN.getText());
    content.add(tributeInWindow);

    DecayingTally<Resource> tributeOut = ClansGame.getInstance().getMediumMap().raidManager.toolStock;
    tributeOutWindow = new ResourceListWindow(tributeOut, 32+(margin+3*padding)/2f+padding/2f, 32,
            margin/2f, sectionHeight, true, cellSize);
    tributeOutWindow.drawBackground = false;
    tributeOutWindow.setTitle(UiString.RESOURCES_WINDOW_TRIBUTE_OUT.getText());
    content.add(tributeOutWindow);

    inputLocked = true;
  }

  @Override
  public void drawWindow(a_2 batch, float parentAlpha) {
    content.drawBackground(batch);
    content.drawFrame(batch);
    warehouseWindow.drawTopBar(batch);
    productionWindow.drawTopBar(batch);
    consumptionWindow.drawTopBar(batch);
    tradeInWindow.drawTopBar(batch);
    tradeOutWindow.drawTopBar(batch);
    tributeInWindow.drawTopBar(batch);
    tributeOutWindow.drawTopBar(batch);
    warehouseWindow.drawBottomBar(batch);
    productionWindow.drawBottomBar(batch);
    consumptionWindow.drawBottomBar(batch);
    tradeInWindow.drawBottomBar(batch);
    tradeOutWindow.drawBottomBar(batch);
    tributeInWindow.drawBottomBar(batch);
    tributeOutWindow.drawBottomBar(batch);

    List<GridCell> cells = new ArrayList<>();
    cells.addAll(warehouseWindow.buildCells());
    cells.addAll(productionWindow.buildCells());
    cells.addAll(consumptionWindow.buildCells());
    cells.addAll(tradeInWindow.buildCells());
    cells.addAll(tradeOutWindow.buildCells());
    cells.addAll(tributeInWindow.buildCells());
    cells.addAll(tributeOutWindow.buildCells());

    // Group the cells by texture so cells sharing a texture are drawn together
    Map<m, List<GridCell>> cellsByTexture = new HashMap<>();
    for(GridCell cell : cells) {
      AnimationState cellTexture = cell.texture;
      if (cellTexture == null) {
        continue;
      }
      m textureRegion = cellTexture.getFrame().getRegion().getTexture();
      List<GridCell> textureCells = cellsByTexture.get(textureRegion);
      if (textureCells == null) {
        textureCells = new ArrayList<>();
        cellsByTexture.put(textureRegion, textureCells);
      }
      textureCells.add(cell);
    }

    for (List<GridCell> textureCells : cellsByTexture.values()) {
      for (GridCell cell : textureCells) {
        if (cell.texture != null) {
          cell.texture.draw(batch, cell.x, cell.y, cell.width, cell.height);
        }
      }
    }

    warehouseWindow.drawTitle(batch);
    productionWindow.drawTitle(batch);
    consumptionWindow.drawTitle(batch);
    tradeInWindow.drawTitle(batch);
    tradeOutWindow.drawTitle(batch);
    tributeInWindow.drawTitle(batch);
    tributeOutWindow.drawTitle(batch);
    warehouseWindow.drawOverflowCount(batch);
    productionWindow.drawOverflowCount(batch);
    consumptionWindow.drawOverflowCount(batch);
    tradeInWindow.drawOverflowCount(batch);
    tradeOutWindow.drawOverflowCount(batch);
    tributeInWindow.drawOverflowCount(batch);
    tributeOutWindow.drawOverflowCount(batch);
    drawDecorations(batch);
    // Diagonal arrows sit at a quarter and three quarters across the warehouse, on the gaps
    // between the middle column and the trade and tribute rows.
    arrowDownRight.draw(batch,
            getContentX() + 32 + sideWidth + 1.25f * padding + gap * 0.25f - padding,
            getContentY() + 32 + (2 * padding + sectionHeight * 4) - padding,
            padding, padding);
    arrowDownRight.draw(batch,
            getContentX() + 32 + sideWidth + 1.25f * padding + gap * 0.75f - padding * 0.5f,
            getContentY() + 32 + (1 * padding + sectionHeight) - padding,
            padding, padding);
    arrowUpRight.draw(batch,
            getContentX() + 32 + sideWidth + 1.25f * padding + gap * 0.25f - padding,
            getContentY() + 32 + (1 * padding + sectionHeight) - padding,
            padding, padding);
    arrowUpRight.draw(batch,
            getContentX() + 32 + sideWidth + 1.25f * padding + gap * 0.75f - padding * 0.5f,
            getContentY() + 32 + (2 * padding + sectionHeight * 4) - padding,
            padding, padding);
    // Fills the padding gap between production and the warehouse; (3p+5s)*1.5/3 - p is p/2+2.5s,
    // centering the arrow on the middle column.
    arrowRight.draw(batch,
            getContentX() + 32 + sideWidth + 1 * padding - padding,
            getContentY() + 32 + (3 * padding + sectionHeight * 5) * 1.5f / 3f - padding,
            padding, padding);
    // Same height, in the gap between the warehouse and consumption.
    arrowRight.draw(batch,
            getContentX() + 32 + sideWidth + gap + 2 * padding - padding,
            getContentY() + 32 + (3 * padding + sectionHeight * 5) * 1.5f / 3f - padding,
            padding, padding);
    // Straddles the left edge of the tribute row, centered on it.
    arrowRight.draw(batch,
            getContentX() + 32 - padding * 0.5f,
            getContentY() + 32 + (sectionHeight/2f) - padding * 0.5f,
            padding, padding);
    // Centered on the trade row, whose middle is 2*padding+4.5 sections up.
    arrowRight.draw(batch,
            getContentX() + 32 - padding * 0.5f,
            getContentY() + 32 + (2 * padding + sectionHeight * 4.5f) - padding * 0.5f,
            padding, padding);
    // Sits just past the list windows' right edge at 32+margin+2*padding.
    arrowRight.draw(batch,
            getContentX() + 32 + (2 * margin + 3 * padding) / 2f + padding * 0.5f,
            getContentY() + 32 + (sectionHeight/2f) - padding * 0.5f,
            padding, padding);
    arrowRight.draw(batch,
            getContentX() + 32 + (2 * margin + 3 * padding) / 2f + padding * 0.5f,
            getContentY() + 32 + (2 * padding + sectionHeight * 4.5f) - padding * 0.5f,
            padding, padding);
  }
}
