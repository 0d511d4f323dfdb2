/*
 * Circular progress button driven by resourceStore.getRating, updated the same way as
 * PersonProgressButton. It uses 0.05-wide bands that start a pulse, a 2.0 wobble cycle that
 * records whether the rating rose, and empty and filled arcs split at progress. A drag at a full
 * rating calls openTileSelection; below that, it passes a NewTileDialog to smallMap.b. Drawing
 * happens in i rather than draw, with the tint saved first and restored at the end.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.TextDrawer;
import clans.assets.UiAssets;
import clans.village.TileAction;
import clans.data.UiString;
import clans.util.common.TextScale;
import clans.widget.Button;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.e;
import app.timer.BoundedValue;
import app.timer.CycleTimer;
import app.animation.AnimationState;
import app.ui.SafeInputListener;

public class TileProgressButton extends Button {
  /**
   * Minimum red and green value of the empty arc's tint; blue stays at 1.
   */
  private static float BASE_ALPHA = 0.5f;
  private AnimationState emptyTile;
  private AnimationState filledTile;
  /**
   * A drop in its progress between updates marks the start of a new cycle.
   */
  private CycleTimer wobble = new CycleTimer(2.0f);
  private float previousProgress;
  private float progress; // In [0..1]
  /**
   * Rating captured at the previous cycle start; rising compares the current rating to it.
   */
  private float peakProgress;
  private float previousWobble;
  private boolean rising; // True when progress grew during the last wobble cycle
  /**
   * Non-null while the percentage text fades; cleared once its ratio reaches 1.
   */
  private BoundedValue pulse;

  public TileProgressButton(float x, float y, float w, float h) {
    super(x, y, w, h);
    this.filledTile = UiAssets.getInstance().menuIconSheet.build()
        .selectFrame("tile_1").createState();
    this.emptyTile = UiAssets.getInstance().menuIconSheet.build()
        .selectFrame("tile_0").createState();
    this.a(new SafeInputListener() {
      @Override
      public void onTouchDragged(f event, float x,
          float y, int pointer, int button) {
        // Uses the rating cached at the last update, the same value canInteract checks.
        if (progress >= 1.0f) {
          openTileSelection();
        } else {
          NewTileDialog window = new NewTileDialog();
          ClansGame.getInstance().smallMap.b(window);
        }
      }
    });
  }

  @Override
  public void a(float delta) {
    super.a(delta);

    this.previousProgress = this.progress;
    // Sampled before the band check, so previousProgress holds the rating from the update before.
    this.progress = ClansGame.getInstance().getMediumMap().resourceStore.getRating();

    if(this.pulse != null) {
      this.pulse.add(delta);
      if(this.pulse.getRatio() >= 1.0f) {
        this.pulse = null;
      }
    } else {
      // Example: 0.49 gives band 9 and 0.51 gives band 10, which starts a pulse. Falls and
      // crossings during an active pulse are ignored.
      int previous = (int)Math.floor(this.previousProgress * 20);
      int current = (int)Math.floor(this.progress * 20);
      if(current > previous) {
        this.pulse = new BoundedValue(1.0f);
      }
    }

    this.wobble.advance(delta);
    // When the cycle wraps, rising records whether the rating beats the last capture; for example,
    // 0.6 against 0.6 clears it.
    if (this.wobble.getProgress() < this.previousWobble) {
      this.rising = this.progress > this.peakProgress;
      this.peakProgress = this.progress;
    }
    this.previousWobble = this.wobble.getProgress();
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
    // Reads the cached progress rather than querying resourceStore again.
    return this.progress >= 1.0f;
  }

  public void openTileSelection() {
    // The mode is set before resume, so the map resumes with NEW_TILE already active. The popup
    // texts tell the player to pick a tile or tap to cancel.
    ClansGame.getInstance().getMediumMap().eventLog.mode = TileAction.NEW_TILE;
    ClansGame.getInstance().getSmallMap().getTutorialPopup().show(
        UiString.MAIN_MESSAGE_SELECT_NEW_TILE.getText(),
        UiString.MAIN_MESSAGE_TAP_TO_CANCEL.getText());
    ClansGame.getInstance().getMediumMap().resume();
  }

  @Override
  public void i(a_2 batch, float parentAlpha) {
    float progress = this.progress;
    
    // Copied so the reset at the end restores the color from before the arc and text tints.
    Color batchColor = batch.c().cpy();

    // Computed as 1 - (e.b(...) + 1) / 2, so e.b results of 1 and -1 map to 0 and 1.
    float animatedFactor = 1.0f - (e.b(this.wobble.getProgress() * 6.2831855f) + 1.0f) / 2.0f;
    // While rising, brightness runs from 0.5 to 1 with the factor, for example 0.75 at 0.5;
    // otherwise it holds at 0.5.
    float brightness = this.rising
        ? BASE_ALPHA + ((1 - BASE_ALPHA) * animatedFactor)
        : BASE_ALPHA;
    batch.a(brightness, brightness, 1.0f, 0.9f);
    // The empty arc covers 1 - progress in direction -1 and the filled arc covers progress in
    // direction 1; a rating of 0.25 splits them 0.75 and 0.25.
    SpriteDrawer.drawArc((l)batch, this.G() + this.I()/2, this.H() +
        this.J()/2,
        this.I()/2, 1.0f - progress, this
        .emptyTile.getFrame().getRegion(), -1);
    batch.a(1.0f, 1.0f, 1.0f, 0.9f);
    SpriteDrawer.drawArc((l)batch, this.G() + this.I()/2f, this.H() +
        this.J()/2f,
        this.I()/2f, progress,
        this.filledTile.getFrame().getRegion(), 1);

    if(this.pulse != null) {
      String text = Math.round(progress*100)+"%";
      // Fades in and out: alpha is sqrt((0.5 - |r - 0.5|) * 2), so it is 0 at both ends, 1 at the
      // midpoint, and about 0.71 at a ratio of 0.25.
      Color textColor = new Color(0, 1, 0, (float)Math.sqrt((0.5f - Math.abs(this.pulse.getRatio()-0.5f)) * 2));
      TextDrawer.drawText(batch, TextScale.scaleForText(text, this.I()) * 1.5f, textColor, true,
          text, this.G(), this.H(),
          this.I(), this.J());
    }

    batch.a(batchColor); // Reset batch tint
  }
}
