/*
 * Mirrors the left bar for soil.levelA of the medium map, using the health regions and a 90-degree
 * rotation, and keeps the remaining fill at the far end. act samples the level only when the
 * CycleTimer wraps and records whether it went up. render then pulses the background while the
 * level is rising, and the fill otherwise.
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

public class RightPulseBar extends Actor {
  private CycleTimer phase = new CycleTimer(2.0F);
  private float previousPhase;
  
  private float previousLevel;
  
  /**
   * Starts true, and is recomputed only at each timer wrap; equal levels keep it true.
   */
  private boolean rising = true;
  
  public RightPulseBar(float x, float y, float width, float heigth) {
    super(x, y, width, heigth);
  }
  
  /**
   * As on the left bar, the actor's width arrives as height and its height as width, and the batch
   * colour is saved and restored around both draws.
   */
  private void drawRightEdge(a_2 batch, float x, float y, float height, float width, float max, float alpha) {
    p bgRegion = InterfaceAssets.getInstance().getHealthBgRegion();
    p fillRegion = InterfaceAssets.getInstance().getHealthRegion();
    Color previousColor = batch.getColor().cpy();
    float pulseT = (e.b(this.phase.getProgress() * 3.1415927F * 2.0F) + 1.0F) / 2.0F;
    float pulseAlpha = alpha;
    if (this.rising) {
      float pulseFactor = 0.65F + pulseT * 0.35F;
      pulseAlpha = alpha * pulseFactor;
    } 
    batch.setColor(1.0F, 1.0F, 1.0F, pulseAlpha);
    batch.draw(bgRegion, x + height, y, 0.0F, 0.0F, width, height, 1.0F, 1.0F, 90.0F);
    // while the level rises the background pulses, otherwise the fill does
    if (this.rising) {
      batch.setColor(Color.WHITE);
    } else {
      batch.setColor(1.0F, 1.0F, 1.0F, 0.65F + pulseT * 0.35F);
    } 
    float missing = 1.0F - max;
    // The fill is cropped from the right end: with max 0.25 and a 200-pixel region the source x is
    // (int)(200 * 0.75) = 150 with source width 50. The drawn origin moves by width * 0.75, so the
    // visible part sits at the end opposite y.
    batch.draw(new p(fillRegion, (int)(fillRegion.getRegionWidth() * missing), 0, (int)(fillRegion.getRegionWidth() * max), fillRegion
          .getRegionHeight()), x + height, y + width * missing, 0.0F, 0.0F, width * max, height, 1.0F, 1.0F, 90.0F);
    batch.setColor(previousColor);
  }
  
  @Override
  public void draw(a_2 batch) {}
  
  @Override
  public void render(a_2 batch) {
    drawRightEdge(batch, getX(), getY(), getWidth(), getHeight(), (ClansGame.getInstance()).mediumMap.soil.levelA, 0.9F);
  }
  
  @Override
  public void act(float delta) {
    super.act(delta);
    // A drop in progress after advance marks a wrap; the level is compared and stored only then.
    this.previousPhase = this.phase.getProgress();
    this.phase.advance(delta);
    if (this.phase.getProgress() < this.previousPhase) {
      this.rising = ((ClansGame.getInstance()).mediumMap.soil.levelA >= this.previousLevel);
      this.previousLevel = (ClansGame.getInstance()).mediumMap.soil.levelA;
    } 
  }
}
