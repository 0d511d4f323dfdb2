/*
 * A resource grid window backed by a single item stock, with an explicit cell size.
 */
package clans.ui.resource;

import clans.village.ItemStock;

public class SingleResourceGridWindow extends ResourceGridWindow {
  public SingleResourceGridWindow(float x, float y, float width, float height, boolean vertical, float cellSize, ItemStock source) {
    super(x, y, width, height, vertical, cellSize, source);
  }
}
