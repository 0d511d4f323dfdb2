/*
 * Circular progress button driven by resourceStore.getDebtRatio. Each update samples the ratio
 * into progress and starts a pulse when it enters a higher 0.05 band. Once per wobble cycle it
 * also records whether progress rose since the previous cycle. Drawing splits the icon into an
 * empty arc of 1 - progress and a filled arc of progress through SpriteDrawer.drawArc. The empty
 * arc's brightness oscillates only while rising, and during a pulse a green percentage fades in
 * and out.
 */
package clans.garden.ui;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.TextDrawer;
import clans.assets.UiAssets;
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

public class PersonProgressButton extends Button {
  /**
   * Lower bound of the red and green values used for the empty arc, not an alpha.
   */
  private static float BASE_ALPHA = 0.5f;
  private AnimationState emptyIcon;
  private AnimationState filledIcon;
  /**
   * Completes a cycle each 2.0 of delta; a drop in its progress is read as a new cycle.
   */
  private CycleTimer wobble = new CycleTimer(2.0f);
  /**
   * Value of progress from the update before, used only for band crossing.
   */
  private float previousProgress;
  private float progress; // In [0..1]
  /**
   * Progress captured at the last cycle start, not a maximum; rising compares against it.
   */
  private float peakProgress;
  /**
   * Last wobble progress, kept so update can spot when the cycle wraps.
   */
  private float previousWobble;
  private boolean rising; // True when progress grew during the last wobble cycle
  /**
   * Non-null while the percentage text is shown; its ratio runs from 0 to 1.
   */
  private BoundedValue pulse;

  public PersonProgressButton(float x, float y, float w, float h) {
    super(x, y, w, h);
    this.filledIcon = UiAssets.getInstance().menuIconSheet.build()
        .selectFrame("person_1").createState();
    this.emptyIcon = UiAssets.getInstance().menuIconSheet.build()
        .selectFrame("person_0").createState();
    this.a(new SafeInputListener() {
      @Override
      public void onTouchDragged(f event, float x,
          float y, int pointer, int button) {
        // Prints the debt ratio to standard output on every drag event.
        System.out.println("Progress " + ClansGame.getInstance().getMediumMap().resourceStore.getDebtRatio());
        // Uses progress cached at the last update, while canInteract reads getDebtRatio afresh.
        if (progress >= 1.0f) {
          ClansGame.getInstance().getMediumMap().resourceStore.sendNextSettler();
        } else {
          NewSettlersDialog window = new NewSettlersDialog();
          // Below a full ratio, a NewSettlersDialog is passed to smallMap.b instead of sending a
          // settler.
          ClansGame.getInstance().smallMap.b(window);
        }
      }
    });
  }

  @Override
  public void a(float delta) {
    super.a(delta);

    this.previousProgress = this.progress;
    // Read before the pulse check, so previousProgress and progress hold consecutive samples.
    this.progress = ClansGame.getInstance().getMediumMap().resourceStore.getDebtRatio();

    if(this.pulse != null) {
      this.pulse.add(delta);
      if(this.pulse.getRatio() >= 1.0f) {
        this.pulse = null;
      }
    } else {
      // Bands are 0.05 wide: 0.34 gives 6 and 0.36 gives 7, so that step starts a pulse. A fall
      // never does, and while a pulse runs no crossings are checked.
      int previous = (int)Math.floor(this.previousProgress * 20);
      int current = (int)Math.floor(this.progress * 20);
      if(current > previous) {
        this.pulse = new BoundedValue(1.0f);
      }
    }

    this.wobble.advance(delta);
    if (this.wobble.getProgress() < this.previousWobble) {
      // Example: a peak of 0.40 and a current value of 0.45 sets rising; an unchanged 0.40 clears
      // it for the next whole cycle.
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
    return ClansGame.getInstance().getMediumMap().resourceStore.getDebtRatio() >= 1.0f;
  }

  @Override
  public void draw(a_2 batch) {
    float progress = this.progress;
    float x = this.G();
    float y = this.H();
    float w = this.I();
    float h = this.J();
    
    // A copy is taken so the final reset restores the color from before the tints set below.
    Color batchColor = batch.c().cpy();

    // The factor is 1 - (e.b(...) + 1) / 2, so e.b results of 1, 0 and -1 give 0, 0.5 and 1.
    float animatedFactor = 1.0f - (e.b(this.wobble.getProgress() * 6.2831855f) + 1.0f) / 2.0f;
    // With BASE_ALPHA of 0.5, a factor of 0.5 gives 0.75. When not rising, brightness stays at
    // 0.5, and blue stays at 1 in both cases.
    float brightness = this.rising
        ? BASE_ALPHA + ((1 - BASE_ALPHA) * animatedFactor)
        : BASE_ALPHA;
    batch.a(brightness, brightness, 1.0f, 0.9f);
    // Example: progress 0.3 draws an empty arc of 0.7 in direction -1 and a filled arc of 0.3 in
    // direction 1, so the two arcs add up to the whole icon.
    SpriteDrawer.drawArc((l)batch, x + w/2, y + h/2, w/2, 1.0f - progress, this
        .emptyIcon.getFrame().getRegion(), -1);
    batch.a(1.0f, 1.0f, 1.0f, 0.9f);
    SpriteDrawer.drawArc((l)batch, x + w/2, y + h/2, w/2, progress,
        this.filledIcon.getFrame().getRegion(), 1);

    if(this.pulse != null) {
      // Rounded to a whole percent: 0.346 shows as 35%.
      String text = Math.round(progress*100)+"%";
      // Alpha is sqrt((0.5 - |r - 0.5|) * 2): it is 0 at ratios 0 and 1, 1 at 0.5, and about 0.71
      // at 0.25.
      Color textColor = new Color(0, 1, 0, (float)Math.sqrt((0.5f - Math.abs(this.pulse.getRatio()-0.5f)) * 2));
      TextDrawer.drawText(batch, TextScale.scaleForText(text, this.I()) * 1.5f, textColor, true,
          text, this.G(), this.H(),
          this.I(), this.J());
    }

    batch.a(batchColor); // Reset batch tint
  }

  /**
   * Left empty so the inherited overlay is not drawn over the arcs.
   */
  @Override
  public void drawOverlay(l batch) { }

  @Override
  public void drawForeground(a_2 batch) {
    // Already done in draw() above
  }

}
