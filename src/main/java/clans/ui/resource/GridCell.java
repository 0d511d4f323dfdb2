/*
 * One drawable grid slot: an animation state, which may be null, and the rectangle it covers on
 * screen.
 */
package clans.ui.resource;

import app.animation.AnimationState;

public class GridCell {

  public final AnimationState texture;

  public final float width;
  public final float height;

  /**
   * Position is mutable so buildCells and flushRow can shift cells while centering them.
   */
  public float x;
  public float y;

  public GridCell(AnimationState texture, float x, float y, float width, float height) {
    this.texture = texture;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
