/*
 * One need's slot in the item bar: it draws the need's getAnimation2 animation and holds pulse, a
 * BoundedValue of 2.5 that update advances by delta and drops once its ratio reaches 1. A drag
 * toggles pulse after clearing every slot's effect through the owning bar. Since ItemListPanel
 * shows only while pulse is non-null, at most one list is open at a time.
 */
package clans.garden.ui;

import clans.biome.Need;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;
import app.timer.BoundedValue;
import app.animation.Animation;
import app.animation.AnimationState;
import app.ui.SafeInputListener;

/**
 * Slot for one need in the item bar; tapping it toggles its resource list.
 */
public class ItemSlot extends b_2 {

  /**
   * Public because ItemListPanel reads it to decide whether to draw; null means the list is
   * hidden.
   */
  public BoundedValue pulse;
  private AnimationState animation;
  public Need item;
  public ItemListPanel panel;

  public ItemSlot(Need item, final ItemBarPanel owner) {
    this.item = item;
    panel = new ItemListPanel(this);

    a(new SafeInputListener() {
      @Override
      public void onTouchDragged(f event, float x,
            float y, int pointer, int button) {

        // Read before clearEffects, because that call also nulls this slot's pulse; reading
        // afterwards would always see null and a second tap could never close the list.
        boolean show = (pulse == null);

        owner.clearEffects();

        pulse = show ? new BoundedValue(2.5f) : null;
      }
    });
  }

  /**
   * The state is created lazily and set to frame 0 once. If the need has no animation, this
   * returns null and tries again on the next call.
   */
  private AnimationState getAnimation() {
    if (animation == null) {
      Animation anim = item.getAnimation2();
      if (anim != null) {
        animation = anim.createState();
        if (animation != null) {
          animation.setFrameIndex(0);
        }
      }
    }
    return animation;
  }

  @Override
  public void a(float delta) {
    super.a(delta);
    AnimationState state = getAnimation();
    if (state != null) {
      state.update(delta);
    }
    if (pulse != null) {
      pulse.add(delta);
      // After the 2.5 total has been added, the list closes by itself.
      if (pulse.getRatio() >= 1) {
        pulse = null;
      }
    }
  }

  public void clearEffect() {
    pulse = null;
  }

  @Override
  public void i(a_2 batch, float parentAlpha) {
    AnimationState state = getAnimation();

    if (state != null) {
      state.draw(
          batch,
          this.G(), this.H(), this.I(), this.J()
      );
    }
  }
}
