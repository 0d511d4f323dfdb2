package clans.ui.effects;

import app.animation.Animation;
import app.animation.AnimationState;
import app.animation.Shared;
import app.atlas.AtlasBuilder;
import clans.ClansGame;
import clans.GridPoint;
import clans.SpriteDrawer;
import clans.assets.Config;
import clans.assets.SplashAssets;
import clans.ai.MapCoordinates;
import clans.geo.MapProjection;
import clans.map.MapSelectScreen;
import clans.map.MapView;
import clans.store.KeyValueStore;
import clans.store.model.ScheduleRecord;
import clans.web.locations.LocationsHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.f.a.h;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.Calendar;

/**
 * Loading stage that draws the background, fog, particles, a growing logo panel and a progress
 * bar. It holds a pending game until a full frame has drawn.
 */
public class GameStartPanel extends h {
  public boolean preparing;
  
  private AtlasBuilder backgroundSource;
  
  private AnimationState backgroundAnimation;
  
  private AnimationState overlayAnimation;
  
  private boolean paused;
  
  private float elapsed = 0.0F;
  
  public int spinCount = 0;
  
  private static final float HALF_SCREEN_WIDTH = Config.screenWidth * 0.5F;
  
  /**
   * For a screen width of 1000: the panel grows from 500 x 220 to 900 x 396, and the bar is 250 x
   * 31.25.
   */
  private static final float PANEL_WIDTH = HALF_SCREEN_WIDTH * 1.8F;
  
  private static final float PANEL_HEIGHT_BASE = HALF_SCREEN_WIDTH * 0.44F;
  
  private static final float PANEL_HEIGHT = PANEL_HEIGHT_BASE * 1.8F;
  
  private static final float BAR_WIDTH = Config.screenWidth * 0.25F;
  
  private static final float BAR_HEIGHT = BAR_WIDTH / 8.0F;
  
  public boolean pendingHide = false;
  
  public boolean drawn = false;
  
  private float panelWidthNow;
  
  private float panelHeightNow;
  
  private MapSelectScreen.MapSlot pendingGame;
  
  private MapProjection pendingLocation;
  
  private MapView pendingServer;
  
  private boolean readyToStart;
  
  /**
   * 6 layers, at most 25 particles, and a spawn area of 400 x 400.
   */
  private ParticleField particles = new ParticleField(SplashAssets.getInstance().splashAnimator, 6, 25, 400.0F, 400.0F);
  
  public GameStartPanel(Viewport viewport, a_2 batch) {
    super(viewport, batch);
  }
  
  private AnimationState getBackgroundAnimation() {
    // The background is built lazily. A null build leaves the field null, so the next call
    // retries.
    if (this.backgroundAnimation == null && this.backgroundSource != null) {
      Animation animation = this.backgroundSource.build();
      if (animation != null)
        this.backgroundAnimation = animation.createState(); 
    } 
    return this.backgroundAnimation;
  }
  
  private AnimationState getOverlayAnimation() {
    if (this.overlayAnimation == null) {
      Animation animation = SplashAssets.getInstance().logoPanel.build();
      if (animation != null)
        this.overlayAnimation = animation.createState(); 
    } 
    return this.overlayAnimation;
  }
  
  private void startPendingGame() {
    // A record is only created when the slot holds no game. The spawn point comes from the
    // location wrapped onto the map.
    if (this.pendingGame.game == null) {
      GridPoint spawn = MapCoordinates.computeWrappedCoords(this.pendingLocation, this.pendingGame.map, true);
      Double cash = this.pendingLocation.getLatitude();
      Double networth = this.pendingLocation.getLongitude();
      this.pendingLocation.onDrag2(cash, networth);
      LocationsHelper.startGame(this.pendingGame.mapName, spawn.gridX, spawn.gridY, cash, networth, this.pendingServer.currentTile.type);
      ScheduleRecord game = new ScheduleRecord();
      game.setName(KeyValueStore.randomHex(4));
      game.setType(this.pendingGame.mapName);
      // The record keeps spawn x and y in priority and duration, and latitude and longitude in
      // cost and rate.
      game.setPriority(Integer.valueOf(spawn.gridX));
      game.setDuration(Integer.valueOf(spawn.gridY));
      game.setCost(Float.valueOf(cash.floatValue()));
      game.setRate(Float.valueOf(networth.floatValue()));
      game.setStartDate(Calendar.getInstance().getTime());
      game.setSlot(Integer.valueOf(0));
      KeyValueStore.handlers.get(ScheduleRecord.class).insert(game);
      ClansGame.getInstance().openMap(game, this.pendingGame.map, true);
    } else {
      ClansGame.getInstance().openMap(this.pendingGame.game, this.pendingGame.map, false);
    } 
    // Clearing the pending state means tryStart does nothing until prepare is called again.
    this.pendingGame = null;
    this.pendingLocation = null;
    this.pendingServer = null;
    this.readyToStart = false;
  }
  
  @Override
  public void draw() {
    super.draw();
    // Nothing is drawn until the splash image, fog layer and logo panel are all available. Until
    // then, drawn and readyToStart stay unset.
    if (SplashAssets.getInstance().splashImage.get() != null && SplashAssets.getInstance().fogLayer2.build() != null && getOverlayAnimation() != null) {
      getBatch().begin();
      SplashAssets.getInstance().splashImage.draw(getBatch(), 0.0F, 0.0F, Config.screenWidth, 800.0F);
      if (SplashAssets.getInstance().fogLayer2.build() != null)
        getBatch().draw(
            ((SplashAssets.getInstance().fogLayer2.build().createState()).getFrame()).getRegion(), 0.0F, 0.0F, Config.screenWidth, 800.0F); 
      this.particles.draw(getBatch());
      if (getOverlayAnimation() != null) {
        // drop shadow first, then the panel itself
        getBatch().setColor(0.0F, 0.0F, 0.0F, 0.25F);
        // The shadow is offset by 8 in x and -8 in y.
        this.overlayAnimation.draw(getBatch(), (Config.screenWidth - this.panelWidthNow) / 2.0F + 8.0F, (800.0F - this.panelHeightNow) / 2.0F - 8.0F, this.panelWidthNow, this.panelHeightNow);
        getBatch().setColor(Color.b);
        this.overlayAnimation.draw(getBatch(), (Config.screenWidth - this.panelWidthNow) / 2.0F, (800.0F - this.panelHeightNow) / 2.0F, this.panelWidthNow, this.panelHeightNow);
        getBatch().setColor(Color.WHITE);
      } 
      float percentComplete = Shared.assetManager.getProgress();
      // The bar shows empty while no asset has loaded.
      if (Shared.assetManager.getLoadedAssets() == 0)
        percentComplete = 0.0F; 
      SpriteDrawer.drawPositiveBarDefault(getBatch(), (Config.screenWidth - BAR_WIDTH) / 2.0F, 200.0F, BAR_WIDTH, BAR_HEIGHT, 0.0F, 0.0F, 1.0F, percentComplete);
      getBatch().end();
      if (this.pendingGame != null) {
        // readyToStart is only set here, so a game never starts before a full frame with the panel
        // has drawn.
        this.readyToStart = true;
        if (this.preparing && Shared.assetManager.getProgress() >= 0.0F)
          this.preparing = false; 
      } 
      this.drawn = true;
    } 
  }
  
  @Override
  public void act(float delta) {
    super.act(delta);
    // super.act already received the raw delta. From here on a long frame counts as 0.05 s at
    // most.
    if (delta > 0.05D)
      delta = 0.05F; 
    this.elapsed += delta;
    // maturity reaches 1 after 10 seconds.
    float maturity = this.elapsed / 10.0F;
    if (maturity > 1.0F)
      maturity = 1.0F; 
    // shouldDraw has side effects. When it returns false it clears the particles and resets
    // elapsed, so the panel animation restarts.
    if (shouldDraw())
      this.particles.update(delta, maturity); 
    float transition = e.a(maturity * 3.1415927F / 2.0F);
    // At transition 0 the panel is HALF_SCREEN_WIDTH x PANEL_HEIGHT_BASE, and at 1 it is
    // PANEL_WIDTH x PANEL_HEIGHT.
    this.panelWidthNow = PANEL_WIDTH * transition + HALF_SCREEN_WIDTH * (1.0F - transition);
    this.panelHeightNow = PANEL_HEIGHT * transition + PANEL_HEIGHT_BASE * (1.0F - transition);
    if (getBackgroundAnimation() != null)
      this.backgroundAnimation.update(delta); 
  }
  
  public void prepare(MapSelectScreen.MapSlot mapSlot, MapView server, MapProjection location) {
    this.pendingGame = mapSlot;
    this.pendingLocation = location;
    this.pendingServer = server;
    this.preparing = true;
    // A new prepare waits for a freshly drawn frame before it can start.
    this.readyToStart = false;
    System.out.println("waiting prepare");
  }
  
  public void tryStart() {
    // Does nothing until prepare has set a game and a full frame has drawn.
    if (this.pendingGame == null || !this.readyToStart)
      return; 
    startPendingGame();
  }
  
  public boolean shouldDraw() {
    // Keeps drawing while preparing, or while not paused and loading is incomplete.
    boolean draw = (this.preparing || (!this.paused && Shared.assetManager.getProgress() < 1.0F));
    if (!draw) {
      this.particles.clear();
      this.elapsed = 0.0F;
      // pendingHide only turns into a pause once drawing has already stopped.
      if (this.pendingHide) {
        this.pendingHide = false;
        requestHide();
      } 
      return false;
    } 
    return draw;
  }
  
  public void requestHide() {
    this.paused = true;
  }
  
  public void cancelHide() {
    this.paused = false;
  }
}
