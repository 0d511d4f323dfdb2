/*
 * Button that shows the current biome's getAnimation1 animation. Each update compares
 * mediumMap.biome by identity with the biome stored in selectedSource and rebuilds animationState
 * when they differ or none is stored. Drawing is skipped until a state exists. The listener passes
 * a new SpecializationWindow to getSmallMap().b only when event.c() is this button.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.h.c.cardview.SpecializationWindow;
import clans.biome.VillageType;
import clans.widget.Button;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import app.animation.Animation;
import app.ui.SafeInputListener;

public class SelectedAnimationButton extends Button {
  /**
   * Set only when an animation is found, so a biome without one makes every update call
   * updateAnimation again.
   */
  private VillageType selectedSource;

  public SelectedAnimationButton(float x, float y, float w, float h) {
    super(x, y, w, h);
    final SelectedAnimationButton self = this;
    this.a(new SafeInputListener() {
      @Override
      public void onTouchDragged(f event, float x,
            float y, int pointer, int button) {
        if (event.c() == self) {
          SpecializationWindow window = new SpecializationWindow();
          ClansGame.getInstance().getSmallMap().b(window);
        }
      }
    });
  }

  private void updateAnimation() {
    Animation animation = (ClansGame.getInstance().getMediumMap().biome != null)
        ? ClansGame.getInstance().getMediumMap().biome.getAnimation1()
        : null;
    if (animation != null) {
      // animationState is inherited. It is replaced only when an animation exists, so after the
      // biome becomes null or loses its animation, the previous state keeps being drawn.
      this.animationState = animation.createState();
      this.selectedSource = ClansGame.getInstance().getMediumMap().biome;
    }
  }

  @Override
  public void a(float delta) {
    super.a(delta);
    // Reference comparison: any switch to a different biome object triggers a rebuild, even if its
    // animation is the same.
    if (this.selectedSource == null || ClansGame.getInstance().getMediumMap()
          .biome != this.selectedSource) {
      this.updateAnimation();
    }
  }

  @Override
  public boolean a() {
    if (!super.a()) {
      return false;
    }
    return !ClansGame.getInstance().mediumMap.enemyAi.active;
  }

  @Override
  protected boolean canInteract() {
    return false;
  }

  @Override
  public void i(a_2 batch, float parentAlpha) {
    // Nothing is drawn until a biome with an animation has been seen.
    if (this.animationState == null) {
      return;
    }
    float x = this.G();
    float y = this.H();
    float width = this.I();
    float height = this.J();
    batch.a(1, 1, 1, 0.9f);
    this.animationState.draw(batch, x, y, width*1.0F, height*1.0F);
    batch.a(Color.c); // Reset batch tint
  }
}
