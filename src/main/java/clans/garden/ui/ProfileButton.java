/*
 * TextButton built from a text, atlas and icon. Its listener passes a new SettlersWindow to
 * smallMap.b, and its a() check also fails while mediumMap.enemyAi.active is set.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.ui.screen.settlers.SettlersWindow;
import clans.widget.TextButton;
import com.badlogic.gdx.f.a.f;
import app.atlas.AtlasBuilder;
import app.ui.SafeInputListener;

public class ProfileButton extends TextButton {
  public ProfileButton(float x, float y, float w, float h, String text, AtlasBuilder atlas,
      String icon) {
    super(x, y, w, h, text, atlas, icon);
    this.a(new SafeInputListener() {
      @Override
      public void onTouchDragged(f event, float x,
            float y, int pointer, int button) {
        // A fresh SettlersWindow is built on each drag event; none is kept or reused.
        ClansGame.getInstance().smallMap.b(new SettlersWindow());
      }
    });
  }

  @Override
  public boolean a() {
    if (!super.a()) {
      return false;
    }
    return !ClansGame.getInstance().mediumMap.enemyAi.active;
  }
}
