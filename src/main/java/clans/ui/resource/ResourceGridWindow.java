/*
 * Supplies a grid window's counts by summing per-resource counts across one or more item stocks,
 * filtered by mode.
 */
package clans.ui.resource;

import clans.biome.Resource;
import clans.village.ItemStock;

import java.util.HashMap;
import java.util.Map;

public abstract class ResourceGridWindow extends GridWindow {

  public int mode = 0; // 0 all, 1 normal, 2 special
  protected ItemStock[] sources;

  public ResourceGridWindow(float x, float y, float width, float height, boolean vertical, float cellSize, ItemStock... sources) {
    super(x, y, width, height, vertical, cellSize);
    setBounds(x, y, width, height);
    this.sources = sources;
  }

  public ResourceGridWindow(float x, float y, float width, float height, boolean vertical, ItemStock... sources) {
    super(x, y, width, height, vertical);
    setBounds(x, y, width, height);
    this.sources = sources;
  }

  /**
   * The map is rebuilt on every call. A resource held in several stocks gets the sum, so 3 wood in
   * one stock and 4 in another give 7. With no stocks the map is empty.
   */
  @Override
  protected Map<Resource, Integer> getItemCounts() {
    Map<Resource, Integer> items = new HashMap<>();
    for(ItemStock stock : sources) {
      Map<Resource, Integer> source = null;
      // Any mode other than 0 or 1 falls through to the special counts.
      if(mode == 0) {
        source = stock.getAllCounts();
      } else if(mode == 1) {
        source = stock.getNormalCounts();
      } else {
        source = stock.getSpecialCounts();
      }
      for(Map.Entry<Resource, Integer> entry : source.entrySet()) {
        Integer amount = items.get(entry.getKey());
        if(amount == null) amount = 0;
        amount += entry.getValue();
        items.put(entry.getKey(), amount);
      }
    }
    return items;
  }

}
