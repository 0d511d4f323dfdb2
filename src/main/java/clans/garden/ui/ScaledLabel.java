/*
 * Abstract Actor that draws one fixed text through TextDrawer at a size of 24 times its scale,
 * inset by 16 on each horizontal side.
 */
package clans.garden.ui;

import clans.assets.TextDrawer;
import clans.widget.Actor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

/** Draws a text, scaled by a factor. */
public abstract class ScaledLabel extends Actor {
  private final String text;
  private final float scale;

  /**
   * Without an explicit scale, the factor is 1, so the text size is 24.
   */
  public ScaledLabel(String text, float x, float y, float w, float h) {
    super(x, y, w, h);
    this.text = text;
    this.scale = 1;
  }

  public ScaledLabel(String text, float x, float y, float w, float h,
        float scale) {
    super(x, y, w, h);
    this.text = text;
    this.scale = scale;
  }


  @Override
  public void drawForeground(a_2 batch) {
    // The box starts at G() + 16 and is I() - 32 wide, which leaves 16 on both sides; a scale of
    // 0.5 gives size 12.
    TextDrawer.drawText(batch, 24 * scale, Color.b, false,
        this.text, this.G() + 16, this.H(), this.I() - 16*2,
        this.J());

  }

}
