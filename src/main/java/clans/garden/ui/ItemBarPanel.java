/*
 * Lays out one ItemSlot per Need along a bar, placing each slot by how satisfied its need is in
 * soldierManager.needSatisfaction. Each update refills the shared progress map, orders the needs
 * by it through progressComparator, then sets each slot's x to its progress times (I() minus J())
 * and gives it a rank through b. Drawing puts a dimmed band behind the slots and draws the rest
 * under BRIGHT_COLOR. clearEffects lets any slot reset the pulse on every slot, so only one
 * resource list shows at a time.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.assets.SplashAssets;
import clans.biome.Need;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List of items.
 */
public class ItemBarPanel extends e {

  public static final Color DIM_COLOR = new Color(1.0f, 1.0f, 1.0f, 0.45f);
  public static final Color BRIGHT_COLOR = new Color(1.0f, 1.0f, 1.0f, 0.9f);

  /**
   * Filled once in the constructor with one slot per Need value and not changed afterwards.
   */
  private Map<Need, ItemSlot> slots = new HashMap<Need, ItemSlot>();

  /**
   * Rebuilt on every update. The comparator reads it, so every Need must be present before
   * sorting, or unboxing a missing entry would throw.
   */
  final Map<Need, Float> progress = new HashMap<Need, Float>();
  private Comparator<Need> progressComparator = new Comparator<Need>() {
    @Override
    public int compare(Need o1, Need o2) {
      return progress.get(o1).compareTo(progress.get(o2));
    }
  };

  public ItemBarPanel(float x, float y, float width, float height) {
    this.a(x, y, width, height);
    for (Need item : Need.values()) {
      ItemSlot slot = new ItemSlot(item, this);
      this.slots.put(item, slot);
      // Both the slot and its ItemListPanel are passed to c on this bar, so the panel belongs to
      // the bar rather than to the slot.
      this.c(slot);
      this.c(slot.panel);
    }
  }

  @Override
  public void a(float delta) {
    super.a(delta);
    if (!this.a()) {
      return;
    }
    final float size = this.J();
    this.progress.clear();
    List<Need> items = new ArrayList<>();
    for (Need item : Need.values()) {
      items.add(item);
      Float need = ClansGame.getInstance().mediumMap.soldierManager.needSatisfaction.get(item);
      // A need with no entry counts as 0, which keeps the comparator free of nulls and places that
      // slot at x 0.
      if (need == null) {
        need = 0.0f;
      }
      this.progress.put(item, need);
    }
    // Collections.sort is stable, so reversing first makes needs with equal progress end in
    // reverse declaration order; two needs both at 0.0 keep the later-declared one first.
    Collections.reverse(items);
    Collections.sort(items, this.progressComparator);
    int rank = 0;
    for (Need item : items) {
      float p = this.progress.get(item);
      ItemSlot slot = this.slots.get(item);
      // Example: with progress 0.5, I() of 300 and J() of 40, the slot goes to x 0.5 * 260 = 130
      // with a 40 by 40 size, so progress 1 puts it at 260.
      slot.a(
          p * (this.I() - size),
          0,
          size,
          size
      );
      // The least satisfied need gets 100, the next 101, and so on in sorted order.
      slot.b(rank + 100);
      rank++;
    }
  }

  @Override
  public boolean a() {
    if (!super.a()) {
      return false;
    }
    // Unlike the sibling buttons, this also guards against mediumMap being null before reading
    // enemyAi.
    return (ClansGame.getInstance().mediumMap != null) && !ClansGame.getInstance().mediumMap.enemyAi.active;
  }

  public void clearEffects() {
    for (ItemSlot slot : this.slots.values()) {
      slot.clearEffect();
    }
  }

  @Override
  public void i(a_2 batch, float parentAlpha) {
    if (!this.a()) {
      return;
    }

    // Draw panel background
    batch.a(DIM_COLOR);
    // The band is half of J() tall and starts a quarter of J() above H(); with J() of 40 it starts
    // 10 above H() and is 20 tall.
    batch.a(SplashAssets.getInstance().getWhiteRegion(), this.G(),
        this.H() + (this.J() * 0.5f) / 2, this.I(), this.J() * 0.5f);

    // Draw slots
    batch.a(BRIGHT_COLOR);
    // The tint is set just before super.i, so everything that call draws uses BRIGHT_COLOR instead
    // of the DIM_COLOR of the band.
    super.i(batch, parentAlpha);

    batch.a(Color.c); // Reset batch tint
  }
}
