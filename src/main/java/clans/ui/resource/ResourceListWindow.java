/*
 * Shows a decaying tally as a grid, reading its per-item counts afresh each time they are asked
 * for.
 */
package clans.ui.resource;

import clans.biome.Resource;
import clans.util.DecayingTally;

import java.util.Map;

public class ResourceListWindow extends GridWindow {

  private DecayingTally<Resource> source;

  public ResourceListWindow(DecayingTally<Resource> source, float x, float y, float width, float height, boolean vertical, float cellSize) {
    super(x, y, width, height, vertical, cellSize);
    setBounds(x, y, width, height);
    this.source = source;
    // The title gets 32 units, the same height as the strip reserved on vertical windows.
    titleHeight = 32f;
  }

  @Override
  protected Map<Resource, Integer> getItemCounts() {
    return source.countByItem();
  }
}
