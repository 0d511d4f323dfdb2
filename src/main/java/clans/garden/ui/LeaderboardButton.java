/*
 * Icon button built from the "leaderboard" frame of menuIconSheet. A drag passes a new
 * PricingWindow to smallMap.b. Drawing puts the icon at 0.9 alpha and then resets the tint, and
 * canInteract always reports false.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.assets.UiAssets;
import clans.ui.pricing.PricingWindow;
import clans.widget.Button;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import app.animation.AnimationState;
import app.ui.SafeInputListener;

public class LeaderboardButton extends Button {
  /**
   * Built once in the constructor and reused for every draw.
   */
  private AnimationState leaderboardIcon;

  public LeaderboardButton(float x, float y, float w, float h) {
    super(x, y, w, h);
    this.leaderboardIcon = UiAssets.getInstance().menuIconSheet.build()
        .selectFrame("leaderboard").createState();
    this.a(new SafeInputListener() {
      @Override
      public void onTouchDragged(f event, float x,
          float y, int pointer, int button) {
        ClansGame.getInstance().smallMap.b(new PricingWindow());
      }
    });
  }
  
  @Override
  public void draw(a_2 batch) {
    batch.a(1, 1, 1, 0.9f);
    this.leaderboardIcon.draw(batch, this.G(), this.H(), this.I(), this
          .J());
    batch.a(Color.c); // Reset batch tint
  }

  @Override
  public boolean a() {
    if (!super.a()) {
      return false;
    }
    // The inherited check is extended so the button also fails it while mediumMap.enemyAi.active
    // is set.
    return !ClansGame.getInstance().mediumMap.enemyAi.active;
  }

  @Override
  protected boolean canInteract() {
    return false;
  }
}
