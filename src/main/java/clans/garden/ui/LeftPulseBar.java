/*
 * Draws a bar rotated 270 degrees whose fill length follows soil.levelB of the game's medium map.
 * It pulses either the background or the fill, depending on whether that level went up over the
 * last timer cycle. act advances a CycleTimer built with 2.0 and, each time its progress falls
 * back, compares the current level with the one stored at the previous wrap. render reads the
 * resulting flag together with the timer progress to pick alphas.
 */
package clans.garden.ui;

import app.timer.CycleTimer;
import clans.ClansGame;
import clans.assets.InterfaceAssets;
import clans.widget.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.math.e;

public class LeftPulseBar extends Actor {
  private CycleTimer phase = new CycleTimer(2.0F);
  private float previousPhase;
  private float previousLevel;
  /**
   * Starts true, so the background pulses until the first wrap decides otherwise; an unchanged
   * level also counts as rising.
   */
  private boolean rising = true;

  public LeftPulseBar(float x, float y, float width, float height) {
    super(x, y, width, height);
  }

  /**
   * render passes the actor's width into the height parameter and its height into the width
   * parameter. The batch colour is copied first and restored at the end, so later draws keep their
   * tint.
   */
  private void drawLeftEdge(a_2 batch, float x, float y, float height, float width, float max, float alpha) {
    p bgRegion = InterfaceAssets.getInstance().getHappinessBgRegion();
    p fillRegion = InterfaceAssets.getInstance().getHappinessRegion();
    Color previousColor = batch.getColor().cpy();
    float pulseT = (e.b(this.phase.getProgress() * 3.1415927F * 2.0F) + 1.0F) / 2.0F;
    float pulseAlpha = alpha;
    if (this.rising) {
      float pulseFactor = 0.65F + pulseT * 0.35F;
      pulseAlpha = alpha * pulseFactor;
    }
    batch.setColor(1.0F, 1.0F, 1.0F, pulseAlpha);
    batch.draw(bgRegion, x, y + width, 0.0F, 0.0F, width, height, 1.0F, 1.0F, 270.0F);
    // while the level rises the background pulses, otherwise the fill does
    if (this.rising) {
      batch.setColor(Color.WHITE);
    } else {
      batch.setColor(1.0F, 1.0F, 1.0F, 0.65F + pulseT * 0.35F);
    }
    // The fill is cropped from the region's left edge: with max 0.5 and a 200-pixel region the
    // source width is (int)(100), and the drawn length is width * 0.5.
    batch.draw(new p(fillRegion, 0, 0, (int)(fillRegion.getRegionWidth() * max), fillRegion.getRegionHeight()), x, y + width, 0.0F, 0.0F, width * max, height, 1.0F, 1.0F, 270.0F);
    batch.setColor(previousColor);
  }

  @Override
  public void draw(a_2 batch) {
  }

  @Override
  public void render(a_2 batch) {
    drawLeftEdge(batch, getX(), getY(), getWidth(), getHeight(), (ClansGame.getInstance()).mediumMap.soil.levelB, 0.9F);
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    // Progress lower after advance than before means the timer wrapped; only then is the level
    // sampled, so rising reflects the change across one whole cycle.
    this.previousPhase = this.phase.getProgress();
    this.phase.advance(delta);
    if (this.phase.getProgress() < this.previousPhase) {
      this.rising = ((ClansGame.getInstance()).mediumMap.soil.levelB >= this.previousLevel);
      this.previousLevel = (ClansGame.getInstance()).mediumMap.soil.levelB;
    }
  }
}
