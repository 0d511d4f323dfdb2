/*
 * Popup tied to one ItemSlot that is drawn only while the owner's pulse is non-null. Each update
 * moves it relative to the owner and advances every cached animation. Drawing shows a board
 * background, the need's localized name, and one animation per resource from
 * raidManager.queuesByKind for that need, in frequencyRanking order. A drag on the panel clears
 * the owner's pulse, which makes a() false and stops drawing.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.data.UiString;
import clans.biome.Resource;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;
import app.animation.Animation;
import app.animation.AnimationState;
import app.ui.SafeInputListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Panel listing the resources of the owning slot's need.
 */
public class ItemListPanel extends b_2 {

  /**
   * Lazily filled per Resource by getAnimation. A resource whose getAnimation returns null is
   * never stored, so it is looked up again on every draw.
   */
  private Map<Resource, AnimationState> animations = new HashMap<Resource,
        AnimationState>();
  private ItemSlot owner;

  public ItemListPanel(ItemSlot o) {
    owner = o;

    final ItemListPanel self = this;
    this.a(new SafeInputListener() {
      @Override
      public void onTouchDragged(f event, float x,
            float y, int pointer, int button) {
        self.owner.clearEffect();
      }
    });
  }

  /**
   * Returns the cached state, or creates and caches one on first use; it returns null when the
   * resource has no animation.
   */
  private AnimationState getAnimation(Resource item) {
    AnimationState state = animations.get(item);
    if (state == null) {
      Animation anim = item.getAnimation();
      if (anim != null) {
        state = anim.createState();
        animations.put(item, state);
      }
    }
    return state;
  }

  @Override
  public void a(float delta) {
    super.a(delta);
    // Only states already created by a draw are advanced, so a resource's animation starts when it
    // is first drawn.
    for (AnimationState state : animations.values()) {
      state.update(delta);
    }

    // Example: with owner G() of 100 and I() of 40, x is 100 + 20 - 128 = -8 and y is owner H() -
    // 128; the size is always 256 by 128.
    this.a(
        owner.G() + owner.I()/2 - 256/2,
        owner.H() - 256/2,
        256,
        256/2
    );
  }

  @Override
  public boolean a() {
    if (!super.a()) {
      return false;
    }
    return this.owner.pulse != null;
  }

  @Override
  public void i(a_2 batch, float parentAlpha) {
    if (!this.a()) {
      return;
    }

    InterfaceAssets.getInstance().boardBackground.draw(batch,
        this.G(), this.H(), this.I(), this.J());
    TextDrawer.drawText(
        batch, 22, com.badlogic.gdx.graphics.Color.b, false,
        owner.item.getLocalizedName(),
        this.G() + this.I()/2 - 256/2,
        this.H() + 256/4,
        256,
        256/4
    );

    // Draw elements
    List<Resource> resources = ClansGame.getInstance().getMediumMap().
            raidManager.queuesByKind.get(owner.item).frequencyRanking();
    // With no ranked resources, the UNKNOWN text is drawn instead and the loop below draws
    // nothing.
    if (resources.isEmpty()) {
      TextDrawer.drawText(batch, 22, com.badlogic.gdx.graphics.Color.b, false,
          UiString.UNKNOWN.getText(),
          this.G() + this.I()/2 - 256/2,
          this.H() + 12,
          256,
          256/4
      );
    }
    int i = 0;
    for (Resource resource : resources) {
      AnimationState state = getAnimation(resource);
      if (state != null) {
        // Draw element
        state.draw(
            batch,
            this.G() + this.I()/2 - 256/2 + i*48 + (256 - resources.size()
                * 48)/2, this.H() + 8 + 12,
            48, 48
        );
      }
      // The index advances even when a resource has no animation, so that resource leaves an empty
      // 48-wide gap.
      i++;
    }
  }
}
