/*
 * Button that opens a ProductPicker: its listener passes a new ProductPicker at 0, 0 to
 * smallMap.b. Its look comes only from drawBackground, which delegates to
 * Wallet.drawBalanceButton, while draw and drawForeground are left empty.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.core.style.Wallet;
import clans.ui.screen.shop.ProductPicker;
import clans.widget.Button;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import app.ui.SafeInputListener;

public class InfoButton extends Button {

  public InfoButton(float x, float y, float w, float h, String text) {
    super(x, y, w, h, text);
    this.a(new SafeInputListener() {
      @Override
      public void onTouchDragged(f event, float x,
          float y, int pointer, int button) {
        ProductPicker window =
            new ProductPicker(
                0.0f, 0.0f);
        ClansGame.getInstance().smallMap.b(window);
      }
    });
  }

  @Override
  public void draw(a_2 batch) {
    // Don't draw
  }

  @Override
  public boolean a() {
    if (!super.a()) {
      return false;
    }
    return !ClansGame.getInstance().mediumMap.enemyAi.active;
  }

  @Override
  public void drawBackground(a_2 batch) {
    Wallet.drawBalanceButton(batch, this);
  }

  @Override
  public void drawForeground(a_2 batch) {
    // Don't draw anything
  }

  /**
   * Not an override, so it runs only when a caller invokes it directly. It draws
   * Wallet.drawBackground at 0.9 alpha, and the tint is restored afterwards so later drawing on
   * the shared batch is not faded.
   */
  public void drawContent(a_2 batch) {
    batch.a(1, 1, 1, 0.9f);
    Wallet.drawBackground(batch, this);
    batch.a(Color.c); // Reset batch tint
  }
}
