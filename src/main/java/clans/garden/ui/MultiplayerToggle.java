/*
 * Icon button that mirrors mediumMap.siegeManager.synced. Each draw picks the "multiplayer_1"
 * state when synced and "multiplayer_0" otherwise, at 0.9 alpha. A drag calls enemyAi.toggleZoom
 * only while synced, so it has no effect when unsynced, and canInteract always reports false.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.assets.UiAssets;
import clans.widget.Button;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import app.animation.AnimationState;
import app.ui.SafeInputListener;

public class MultiplayerToggle extends Button {

  /**
   * Each state builds its own menuIconSheet copy when the field is initialised, before the
   * constructor body runs.
   */
  private AnimationState onAnimation = UiAssets.getInstance().menuIconSheet.build()
      .selectFrame("multiplayer_1").createState();
  private AnimationState offAnimation = UiAssets.getInstance().menuIconSheet.build()
      .selectFrame("multiplayer_0").createState();

  public MultiplayerToggle(float x, float y, float w, float h) {
    super(x, y, w, h);
    this.a(new SafeInputListener() {
      @Override
      public void onTouchDragged(f event, float x,
          float y, int pointer, int button) {
        // The same flag chooses the icon in draw, so the action is available exactly when the
        // "multiplayer_1" icon is shown.
        if (ClansGame.getInstance().mediumMap.siegeManager.synced) {
          ClansGame.getInstance().mediumMap.enemyAi.toggleZoom();
        }
      }
    });
  }

  @Override
  public void draw(a_2 batch) {
    batch.a(1, 1, 1, 0.9f);
    // Read on every frame, so the icon follows the flag without any stored copy.
    if (ClansGame.getInstance().mediumMap.siegeManager.synced) {
      this.onAnimation.draw(batch, this.G(), this.H(), this.I(), this
          .J());
    } else {
      this.offAnimation.draw(batch, this.G(), this.H(), this.I(), this
          .J());
    }
    batch.a(Color.c); // Reset batch tint
  }

  @Override
  protected boolean canInteract() {
    return false;
  }
}
