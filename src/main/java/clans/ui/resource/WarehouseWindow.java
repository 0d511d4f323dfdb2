/*
 * A resource grid window fed by the medium map's resources, placed at the given bounds with an
 * explicit cell size.
 */
package clans.ui.resource;

import clans.ClansGame;

public class WarehouseWindow extends ResourceGridWindow {

  public WarehouseWindow(float x, float y, float width, float height, boolean vertical, float cellSize) {
    super(x, y, width, height, vertical, cellSize, ClansGame.getInstance().getMediumMap().getResources());
    setBounds(x, y, width, height);
  }
}
