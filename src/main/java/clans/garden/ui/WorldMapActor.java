/*
 * Shows a hex view of the game's world map centred on the actor, drawn through a WorldMapRenderer
 * built from that map at construction. It then overlays the current strategic view mode's layer on
 * the hex positions the renderer returns. A listener answers every hit and, on drag, syncs
 * StrategicMapWidget.currentMode before handing a new StrategicViewWindow to the small map. act
 * keeps every view mode's animation states ticking.
 */
package clans.garden.ui;

import app.animation.AnimationState;
import app.ui.SafeInputListener;
import app.timer.CycleTimer;
import clans.ClansGame;
import clans.WorldMapRenderer;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.strategic.view.StrategicMapWidget;
import clans.strategic.view.StrategicViewMode;
import clans.strategic.view.StrategicViewWindow;
import clans.web.maps.MapTile;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;

import java.util.Map;

public class WorldMapActor extends b_2 {
  /**
   * sqrt(3)/2, about 0.866.
   */
  public static final float HEX_HEIGHT_RATIO = (float)Math.sqrt(3.0D) / 2.0F;
  
  public WorldMapRenderer mapRenderer;
  
  private CycleTimer animationTimer = new CycleTimer(0.2F);
  
  public WorldMapActor(float x, float y, float width, float height) {
    setBounds(x, y, width, height);
    addListener(new SafeInputListener() {
          @Override
          public void onTouchDragged(f event, float x, float y, int pointer, int button) {
            // The field is copied only when it differs, so it matches getCurrentMode() before the
            // window is created.
            if (StrategicMapWidget.getCurrentMode() != StrategicMapWidget.currentMode)
              StrategicMapWidget.currentMode = StrategicMapWidget.getCurrentMode(); 
            ClansGame.getInstance().smallMap.b(new StrategicViewWindow());
          }
          
          @Override
          public boolean onHit(b_2 actor, float x, float y) {
            // Answers true for every coordinate, with no check against the actor's shape.
            return true;
          }
        });
    this.mapRenderer = new WorldMapRenderer((ClansGame.getInstance()).worldMap);
  }
  
  private void drawMap(a_2 batch) {
    MapTile centerTile = null;
    // With no map selection, centerTile stays null and is passed on as null.
    if ((ClansGame.getInstance()).mapSelection != null)
      centerTile = (ClansGame.getInstance()).worldMap.get((ClansGame.getInstance()).mapSelection.gridX, (ClansGame.getInstance()).mapSelection.gridY); 
    // The hex side is a fifth of the actor width: a 500-wide actor gives 100.
    float sideLength = getWidth() / 5.0F;
    batch.setColor(Color.WHITE);
    // Hexes are laid out around the actor's centre, starting from the game's tileOffset grid
    // point. The angle argument is the game animation timer's angle plus the projection zoom. The
    // returned HexRange carries the positions the overlay layer needs.
    WorldMapRenderer.HexRange positionedHexes = this.mapRenderer.drawHexRange((ClansGame.getInstance()).worldMap, (l)batch, getX() + getWidth() / 2.0F, getY() + 
        getHeight() / 2.0F, (ClansGame.getInstance()).tileOffset.gridX, (ClansGame.getInstance()).tileOffset.gridY, sideLength, 2, 
        Integer.valueOf(1), centerTile, 
        (ClansGame.getInstance()).animationTimer.getAngle().floatValue() + (ClansGame.getInstance()).mapProjection.getZoom(), null, false);
    // White is set again before the overlay, so it is not drawn with whatever tint the batch holds
    // after the hex pass.
    batch.setColor(Color.WHITE);
    (StrategicMapWidget.getCurrentMode()).drawLayer((l)batch, positionedHexes, sideLength);
  }
  
  @Override
  public void act(float delta) {
    super.act(delta);
    this.animationTimer.advance(delta);
    StrategicMapWidget.updateFlash(delta);
    // Every view mode's resource and produce animations advance, not only the current mode's, so
    // all of them stay in step when the mode changes.
    for (StrategicViewMode mode : StrategicViewMode.values()) {
      Iterable<Map.Entry<Resource, AnimationState>> it = mode.resourceAnimations.entrySet();
      for (Map.Entry<Resource, AnimationState> entry : it)
        entry.getValue().update(delta); 
      for (Map.Entry<Produce, AnimationState> entry : mode.additionalTypeAnimations.entrySet())
        entry.getValue().update(delta); 
    } 
  }
  
  @Override
  public void draw(a_2 batch, float parentAlpha) {
    drawMap(batch);
  }
}
