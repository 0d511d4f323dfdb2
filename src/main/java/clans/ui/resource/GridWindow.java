/*
 * Lays resource counts out as a scrollable grid of icons inside a fixed box. Subclasses supply the
 * per-resource counts. Each update turns them into a sorted item list (one entry per unit, or a
 * proportional share when they do not fit) and keeps a parallel list of animation states in step
 * with it. buildCells then places the items in row-major order, centers each row and the whole
 * block, and returns cells for a caller to draw. update must run before buildCells so that both
 * lists exist and match in length.
 */
package clans.ui.resource;

import app.animation.AnimationState;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.biome.Need;
import clans.biome.Resource;
import clans.widget.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GridWindow extends Actor {

  private float paddingX;
  private float paddingY;

  /**
   * Kept between 0 and contentHeight minus the box height by updateScroll, and subtracted from
   * every cell's y.
   */
  private float scrollOffset = 0;
  private float cellSize;

  private String title;
  protected int columns;
  protected int rows;

  /**
   * items and cellRegions are parallel: entry i of cellRegions is the animation state for
   * items[i], or null when that resource has no animation.
   */
  private List<Resource> items = new ArrayList<>();
  private List<AnimationState> cellRegions = new ArrayList<>();

  public boolean hidden = false;
  private boolean vertical = false;
  public boolean drawBackground = true;

  public Color titleColor = Color.b;
  public boolean centered = true;

  public GridWindow(float x, float y, float width, float height, boolean vertical) {
    super(x, y, width, height);
    this.cellSize = 32;
    layout(width, height, vertical);
  }

  public GridWindow(float x, float y, float width, float height, boolean vertical, float cellSize) {
    super(x, y, width, height);
    this.cellSize = cellSize;
    layout(width, height, vertical);
  }

  /**
   * Resources without a need come first, then higher health rank, then higher efficiency quality,
   * then lower hash code. Copies of the same resource compare as equal.
   */
  private void sortByPriority(List<Resource> items) {
    Collections.sort(items, new Comparator() {
      @Override
      public int compare(Object o1, Object o2) {
        return compareResources((Resource) o1, (Resource) o2);
      }

      public int compareResources(Resource a, Resource b) {
        Need aNeed = a.getNeed();
        Need bNeed = b.getNeed();

        if(aNeed == null && bNeed == null)
          return 0;
        if(aNeed == null)
          return -1;
        if(bNeed == null)
          return 1;

        // Comparing b against a, here and on the quality key, makes these keys sort in descending
        // order.
        int healthComparison = bNeed.healthRank.compareTo(aNeed.healthRank);
        if(healthComparison != 0)
          return healthComparison;

        int qualityComparison = Float.valueOf(b.efficiency.quality).compareTo(a.efficiency.quality);
        if(qualityComparison != 0)
          return qualityComparison;

        return Integer.valueOf(a.hashCode()).compareTo(b.hashCode());
      }
    });
  }

  /**
   * A slot keeps its animation only when the same resource object sits at that index as before, so
   * its frame keeps advancing. A changed slot gets a fresh state, which is not advanced until the
   * next update.
   */
  private void updateAnimations(float delta) {
    List<Resource> targetItems = buildSortedItems();
    int pos = 0;
    for(Resource targetItem : targetItems) {
      Resource oldItem = items.size() > pos ? items.get(pos) : null;
      AnimationState frame;
      if(oldItem == null || (oldItem != targetItem)) {
        frame = null;
        if(targetItem.getAnimation() != null) frame = targetItem.getAnimation().createState();
        if(cellRegions.size() > pos)
          cellRegions.set(pos, frame);
        else
          cellRegions.add(frame);
      } else {
        frame = cellRegions.get(pos);
        if(frame == null && targetItem.getAnimation() != null) frame = targetItem.getAnimation().createState();
        if(frame != null) {
          cellRegions.set(pos, frame);
          frame.update(delta);
        }
      }
      pos++;
    }
    // Trimming to pos keeps cellRegions the same length as items when the list shrinks; going from
    // 10 items to 7 drops states 7 to 9.
    items = targetItems;
    List<AnimationState> newCellRegions = new ArrayList<>();
    newCellRegions.addAll(cellRegions.subList(0, pos));
    cellRegions = newCellRegions;
  }

  /**
   * Fits as many whole cells as the box allows after an 8-unit margin on each side, and splits the
   * leftover evenly as padding. Example: width 200 and cellSize 32 give floor(184 / 32) = 5
   * columns and paddingX = (200 - 160) / 2 = 20.
   */
  private void layout(float width, float height, boolean vertical) {
    this.vertical = vertical;
    this.columns = (int)Math.floor((width-2*8)/cellSize);
    // Vertical windows give up 32 units of height to the strip that drawBottomBar paints.
    if(vertical) height -= 2*16;
    this.rows = (int)Math.floor((height-2*8)/cellSize);
    this.paddingY = (height - (rows*cellSize))/2f;
    this.paddingX = (width - (columns*cellSize))/2f;
    layoutChanged = true;
  }

  /**
   * Reserving one spot keeps the comparison true, so the result is true exactly when the total
   * exceeds rows * columns. With 8 spots, 9 units gives true and 8 units gives false.
   */
  private boolean hasOverflow() {
    boolean overflow = false;

    int totalItems = 0;
    for(Map.Entry<Resource, Integer> item : getItemCounts().entrySet()) {
      totalItems += item.getValue();
    }

    int usableSpots = rows * columns;
    if(totalItems > usableSpots) usableSpots--;

    if(usableSpots < totalItems) overflow = true;

    return overflow;
  }

  /**
   * Adds movement, then clamps the offset to [0, contentHeight - height]; content that fits resets
   * it to 0. Three rows of 32 in a 64-high box allow offsets up to 32.
   */
  private void updateScroll(float movement) {
    float totalVisible = getHeight();
    float totalSize = contentHeight();

    this.scrollOffset += movement;
    if (this.scrollOffset < 0f) this.scrollOffset = 0f;

    if(totalSize <= totalVisible) this.scrollOffset = 0f;
    else if(this.scrollOffset > totalSize - totalVisible) {
      this.scrollOffset = totalSize - totalVisible;
    }
  }

  /**
   * When every unit fits, the list holds one entry per unit. Otherwise rows * columns - 1 spots
   * are handed out one at a time, each to the resource with the highest count divided by (spots
   * given + 1).
   */
  private List<Resource> buildSortedItems() {
    List<Resource> items = new ArrayList<>();

    int totalItems = 0;
    for(Map.Entry<Resource, Integer> item : getItemCounts().entrySet()) {
      totalItems += item.getValue();
    }

    int usableSpots = rows * columns;
    if(usableSpots >= totalItems) {
      for(Map.Entry<Resource, Integer> item : getItemCounts().entrySet()) {
        Resource key = item.getKey();
        Integer value = item.getValue();
        for(int k = 0; k < value; k++) {
          items.add(key);
        }
      }

      sortByPriority(items);
      return items;
    }

    // evenness holds each raw count. remaining holds one more than the spots given so far,
    // starting at 1 so the first division is by 1.
    Map<Resource, Float> evenness = new HashMap<>();
    Map<Resource, Integer> remaining = new HashMap<>();

    for(Map.Entry<Resource, Integer> item : getItemCounts().entrySet()){
      Integer val = item.getValue();
      evenness.put(item.getKey(), Float.valueOf(val));
      remaining.put(item.getKey(), 1);
    }
    
    // Fill all spots but the last one, which is kept for the overflow count;
    // each spot goes to the resource with the most units per spot given so far.
    for(int i = 0; i < usableSpots - 1; i++) {
      // lowest ends up holding the largest quotient. On a tie, the strict comparison keeps the
      // entry met first in HashMap order. With A = 5, B = 3 and three spots: A wins (5 vs 3), then
      // B (2.5 vs 3), then A (2.5 vs 1.5).
      Float lowest = null;
      Resource bestKey = null;
      for(Map.Entry<Resource, Float> item : evenness.entrySet()) {
        Resource key = item.getKey();
        Float value = item.getValue() / remaining.get(key);

        if(lowest == null || lowest < value) {
          lowest = value;
          bestKey = key;
        }
      }
      items.add(bestKey);
      remaining.put(bestKey, remaining.get(bestKey) + 1);
    }

    sortByPriority(items);
    return items;
  }

  private float contentHeight() {
    return rowCount() * cellSize;
  }

  /**
   * Integer ceiling of items over columns: 7 items in 5 columns give 6 / 5 + 1 = 2. With more than
   * one column, an empty list still counts as one row, since -1 / columns truncates to 0.
   */
  private int rowCount() {
    return ((items.size()-1) / columns) + 1;
  }


  /**
   * Animations are rebuilt before the clamp so that the clamp sees the new row count; a movement
   * of 0 only re-clamps.
   */
  @Override
  public void update(float delta) {
    super.update(delta);
    updateAnimations(delta);
    updateScroll(0);
  }

  @Override
  public void draw(a_2 batch) {
    if(!hidden) {
      // Vertical windows paint only their two bars here, in place of the base actor drawing.
      if(vertical) {
        drawTopBar(batch);
        drawBottomBar(batch);
      } else {
        super.draw(batch);
      }
    }
  }

  @Override
  public void drawShapes(l shapeRenderer) {
    if(!hidden) super.drawShapes(shapeRenderer);
  }

  protected abstract Map<Resource, Integer> getItemCounts();

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Cells are built fresh on each call. Item i goes to column i % columns and row i / columns.
   * Each finished row is centered by flushRow, and the last row is centered as if one cell wider
   * when the grid overflows. An empty item list yields an empty result.
   */
  public List<GridCell> buildCells() {
    List<GridCell> cells = new ArrayList<>();

    float offsetX = getX()+paddingX;
    // Scrolling lowers every cell's y by scrollOffset.
    float offsetY = getY()+paddingY-scrollOffset;

    Integer lastRow = 0;
    List<GridCell> row = new ArrayList<>();
    int i = 0;
    for(Resource item : items) {
      int x = (i % columns);
      int y = (i / columns);
      float posX = x*cellSize;
      float posY = y*cellSize;
      if(y != lastRow) {
        flushRow(cells, row, false);
        lastRow = y;
      }
      // Relies on cellRegions matching items in length, which updateAnimations keeps.
      AnimationState cellFrame = cellRegions.get(i);
      row.add(new GridCell(cellFrame, offsetX + posX, offsetY + posY, cellSize, cellSize));
      i++;
    }
    if(!row.isEmpty()) {
      flushRow(cells, row, hasOverflow());
    }

    // Centers the block vertically by splitting the unused height, after both paddings, in half.
    // Usable height 160, paddingY 16 and two rows of 32 add (160 - 32 - 64) / 2 = 32 to each y.
    float totalY = 0f;
    float minY = Float.MAX_VALUE;
    float maxY = Float.MIN_VALUE;
    for(GridCell cell : cells) {
      if(cell.y < minY) minY = cell.y;
      if(cell.y + cellSize > maxY) maxY = cell.y + cellSize;
    }
    totalY = maxY - minY;
    float h = getHeight();
    if(vertical) h -= 2*16;

    float remainingY = h - 2*paddingY - totalY;
    for(GridCell cell : cells) {
      cell.y += remainingY/2;
    }

    return cells;
  }

  /**
   * When centered is set, shifts the row right by half the space its span leaves. With addSpace,
   * each cell reaches one extra cellSize, which only widens the span through the rightmost cell.
   * Width 200, paddingX 20 and three cells give span 96 and shift (160 - 96) / 2 = 32. Afterwards
   * row is cleared so the caller can reuse it.
   */
  public void flushRow(List<GridCell> cells, List<GridCell> row, boolean addSpace) {
    if(centered) {
      float xTotal = 0f;
      float minX = Float.MAX_VALUE;
      float maxX = Float.MIN_VALUE;
      for(GridCell cell : row) {
        if(cell.x < minX) minX = cell.x;
        float effectiveSize = cellSize;
        if(addSpace) effectiveSize += cellSize;
        if(cell.x + effectiveSize > maxX) maxX = cell.x + effectiveSize;
      }
      xTotal = maxX - minX;
      float remainingX = getWidth() - 2*paddingX - xTotal;
      for(GridCell cell : row) {
        cell.x += remainingX/2;
      }
    }
    cells.addAll(row);
    row.clear();
  }

  @Override
  public void drawOverlay(a_2 batch) {}


  /**
   * Paints the strip over the last 32 units of height, the same space layout sets aside for
   * vertical windows.
   */
  public void drawBottomBar(a_2 batch) {
    SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().plank3.getTexture(), 0, getX(), getY()+getHeight()-16*2, getWidth(), 16*2);
  }

  /**
   * Fills the box below that strip with the board background.
   */
  public void drawTopBar(a_2 batch) {
    SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().boardBackground.getTexture(), 0, getX(), getY(), getWidth(), getHeight()-16*2);
  }

  /**
   * Uses the same reserved-spot count as buildSortedItems and draws +N in the last column and row
   * of the grid, ignoring scroll and centering. 8 spots and 20 units show 7 icons and +13.
   */
  public void drawOverflowCount(a_2 batch) {
    int totalItems = 0;
    for(Map.Entry<Resource, Integer> item : getItemCounts().entrySet()) {
      totalItems += item.getValue();
    }

    int usableSpots = rows * columns;
    if(totalItems > usableSpots) usableSpots--;

    if(usableSpots < totalItems) {
      TextDrawer.drawText(batch, 16, titleColor, false, "+" + (totalItems - usableSpots), getX()+paddingX+(columns-1)*cellSize, getY()+paddingY+(rows-1)*cellSize, cellSize, cellSize);
    }
  }

  /**
   * The title box is titleHeight tall and ends at the window's top edge; when titleHeight is null
   * the box covers the whole height.
   */
  public void drawTitle(a_2 batch) {
    if(title != null) {
      Float u = titleHeight;
      if(u == null) u = getHeight();
      TextDrawer.drawText(batch, 16, titleColor, false, title, getX(), getY()+getHeight()-u, getWidth(), u);
    }
  }

}
