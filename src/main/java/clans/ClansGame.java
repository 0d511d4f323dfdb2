/*
 * Owns the game's lifecycle and per-frame loop: it keeps one shared instance, builds the cameras,
 * batches and screens, and runs update then render each frame. Startup happens in l(), which reads
 * version.txt, opens the key-value schema and creates the loader and main menu through
 * setupViewports and switchScreen. Later frames load the bulk assets once the loader has drawn,
 * step the asset manager until it is done and only then advance the village simulation. openMap
 * and switchScreen swap between the map-select menu and the pair of village screens, and each ends
 * with rebuildInputs so input routing matches whichever screens exist.
 */
package clans;

import app.animation.Lifecycle;
import app.animation.Shared;
import app.animation.TextureHolder;
import app.animation.TextureLoader;
import app.database.Database;
import app.database.DatabaseProvider;
import app.http.HttpClient;
import app.ui.ErrorReporter;

import clans.assets.CharacterAssets;
import clans.assets.Config;
import clans.assets.HexCatalogTiles;
import clans.assets.HexOverlayTiles;
import clans.assets.HexTileAtlas;
import clans.assets.InterfaceAssets;
import clans.assets.ShaderManager;
import clans.assets.SoundManager;
import clans.assets.SplashAssets;
import clans.assets.TextDrawer;
import clans.assets.TileSet;
import clans.assets.UiAssets;
import clans.biome.Biome;
import clans.biome.Biome2;
import clans.biome.ItemQuality;
import clans.biome.Need;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.Skill;
import clans.biome.Upgrade;
import clans.biome.VillageType;
import clans.widget.Button;
import clans.panel.PanelView;
import clans.core.Headed;
import clans.core.Marker;
import clans.core.Tagged;
import clans.core.Tracker;
import clans.geo.MapProjection;
import clans.map.MapSelectScreen;
import clans.store.KeyValueStore;
import clans.store.model.ScheduleRecord;
import clans.util.common.NameGenerator;
import clans.ui.MainScreen;
import clans.ui.effects.GameStartPanel;
import clans.angle.AngleSmoother;
import clans.village.trade.VillageTransferDialog;
import clans.village.CameraInputHandler;
import clans.village.VillageStage;
import clans.village.bonus.VillageBonus;
import clans.events.EventType;
import clans.core.style.Wallet;

import clans.web.WebStatic;
import clans.web.maps.WorldMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.input.GestureDetector;

/**
 * Single game object: the static instance is replaced by every createInstance call and read back
 * through getInstance.
 */
public class ClansGame extends com.badlogic.gdx.b_2 {
	private static ClansGame instance;
	public int avatar;
	public String playerId;
	private GameStartPanel loader;
	/**
	 * Per-frame counts for mapBatch and uiBatch, set in f() and shown only in the debug overlay.
	 */
	private int firstBatchCalls;
	private int secondBatchCalls;
	public MapSelectScreen mainMenu;
	public VillageStage mediumMap;
	public MainScreen smallMap;
	public j worldCamera;
	public com.badlogic.gdx.utils.c.b_2 worldViewport;
	public l mapBatch;
	public l uiBatch;
	public j uiCamera;
	public com.badlogic.gdx.utils.c.b_2 uiViewport;
	public Wallet loadingState;
	public CameraInputHandler inputHandler;
	public ServerConfig serverConfig = new ServerConfig();
	public ScheduleRecord mapInfo;
	public WorldMap worldMap;
	public GridPoint mapSelection;
	public GridPoint cursorSelection;
	public String hostVersion;
	public Headed accountProvider;
	public Tracker nextScreen;
	public Marker screenTransition;
	public StringHolder screenInput;
	public FloatSource screenInputs;
	public Tagged screenSource;
	public StringCallback screenListener;
	public StringCallback2 uiListener;
	/**
	 * True while a village-transfer overlay is open; updateGame then skips mediumMap.a(dt) and
	 * runs only the simulation step.
	 */
	public boolean selectionPending = false;
	/**
	 * Number of simulation steps per frame, each using the full frame delta, so 3 advances the
	 * village three frames' worth per frame.
	 */
	public int updateCount = 1;
	public boolean debug = false;
	private boolean firstFrame = true;
	public boolean created = false;
	/**
	 * Set by prepareAssets; updateGame consumes it to hide the loader exactly once after asset
	 * progress reaches 1.
	 */
	private boolean assetsPrepared = false;
	public AngleSmoother animationTimer = new AngleSmoother();
	/**
	 * Guards loadAssets so it runs a single time, on the first frame the loader has been drawn.
	 */
	private boolean assetsLoaded = false;
	private com.google.a.l gson;
	public MapProjection mapProjection;
	private com.badlogic.gdx.l gameContext;
	public int mapZoom;

	/**
	 * Stores the collaborators and makes the given database the global DatabaseProvider instance
	 * before anything reads it.
	 */
	private ClansGame(com.google.a.l gson, AssetManager assetManager, Database database, MapProjection mapProjection,
					 com.badlogic.gdx.l gameContext, Tracker nextScreen, Marker screenTransition,
					 StringHolder screenInput, FloatSource screenInputs, Tagged screenSource, int mapZoom, StringCallback screenListener, StringCallback2 uiListener) {
		this.gson = gson;
		DatabaseProvider.setInstance(database);
		this.mapProjection = mapProjection;
		this.gameContext = gameContext;
		this.nextScreen = nextScreen;
		this.screenTransition = screenTransition;
		this.screenInput = screenInput;
		this.screenInputs = screenInputs;
		this.screenSource = screenSource;
		this.mapZoom = mapZoom;
		this.screenListener = screenListener;
		this.uiListener = uiListener;

		// Registering TextureLoader for String.class is what lets loadVersion fetch version.txt as
		// a String; with a null asset manager nothing is registered.
		if (assetManager != null) {
			assetManager.setLoader(String.class, new TextureLoader(new com.badlogic.gdx.a.a.a.a_2()));
		}

		TextureHolder.logging = false;
	}

	public String playerDisplayName;
	public String playerSource;
	public Boolean playerNameEdited;
	public Boolean playerNameEditionRequired;
	public GridPoint tileOffset = new GridPoint(0, 0, 0, 0);

	/**
	 * The first branch only prints a diagnostic when Gdx.e is the Android backend type named here.
	 */
	private void loadVersion() {
		if (Gdx.e instanceof com.badlogic.gdx.backends.android.j) {
			System.out.println("expansion: " + ((com.badlogic.gdx.backends.android.j) Gdx.e).a(7, 0));
		}

		Shared.assetManager.b("version.txt", String.class);
		Shared.assetManager.b();
		String text = Shared.assetManager.a("version.txt");
		// The first line becomes hostVersion and the second the host shared by ErrorReporter and
		// WebStatic, so version.txt needs at least two newline-separated lines or the lines[1]
		// access throws.
		String[] lines = text.split("\n");
		this.hostVersion = lines[0];
		ErrorReporter.host = WebStatic.host = lines[1];
		TimestampLogger.log("version", this.hostVersion);
	}

	/**
	 * Runs from updateGame when asset loading completes while sound is not yet enabled, so sounds
	 * and the player profile are loaded after the key-value schema exists.
	 */
	private void initShapesAndProfile() {
		SoundManager.getInstance().loadSounds();
		System.out.println("shapes");
		this.loadPlayerProfile();
	}

	/**
	 * Draws a right-aligned column of stats, each row 24 units below the last starting at y = 800
	 * - 24; village rows appear only while mediumMap exists.
	 */
	private void drawDebugOverlay() {
		if (debug) {
			getUiBatch().a();

			float rowIndex = 1;
			TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "fps: " + Gdx.b.i(), Config.virtualWidth - 400, 800 - rowIndex * 24, 400, 24);
			rowIndex++;

			TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "screen: " + Config.screenWidth + "/" + Config.screenHeight, Config.virtualWidth - 400, 800 - rowIndex * 24, 400, 24);
			rowIndex++;

			TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "ppc: " + Gdx.b.j() + "/" + Gdx.b.k(), Config.virtualWidth - 400, 800 - rowIndex * 24, 400, 24);
			rowIndex++;

			TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "batch calls 1: " + firstBatchCalls, Config.virtualWidth - 400, 800 - rowIndex * 24, 400, 24);
			rowIndex++;
			TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "batch calls 2: " + secondBatchCalls, Config.virtualWidth - 400, 800 - rowIndex * 24, 400, 24);
			rowIndex++;

			if (getInstance().getMediumMap() != null) {
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "day: " + getInstance().getMediumMap().clock.day, Config.virtualWidth - 400, 800 - rowIndex * 24, 400, 24);
				rowIndex++;
			}

			if (getInstance().getMediumMap() != null) {
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "points: " + Math.floor(getInstance().getMediumMap().resourceStore.debt), Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
				// Growth is debt as a percentage of 180, e.g. debt 90 gives Math.round(90 / 180 *
				// 100) = 50%.
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "growth: " + Math.round(getInstance().getMediumMap().resourceStore.debt / 180.0F * 100.0F) +"%", Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "happiness: " + Math.round(getInstance().getMediumMap().soldierManager.sumHappiness * 100.0F) + "%", Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "health: " + Math.round(getInstance().getMediumMap().soldierManager.sumHealth * 100.0F) + "%", Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);

				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "homes: " + getInstance().getMediumMap().getVillagerManager().getHomes().size() + "/" + getInstance().getMediumMap().resourceStore.getSettlerCapacity(), Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "f homes: " + getInstance().getMediumMap().countFreeSlots(), Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "queues: " + getInstance().getMediumMap().totalWoodCarried() + "/" + getInstance().getMediumMap().totalStoneCarried() + "/" + getInstance().getMediumMap().totalFoodCarried(), Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "workplaces: " + getInstance().getMediumMap().getVillage().countOccupied(), Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "total points: " + getInstance().getMediumMap().resourceStore.score, Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "points: " + getInstance().getMediumMap().resourceStore.debt, Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "quality: " + getInstance().getMediumMap().randomSource.level + "/" + getInstance().getMediumMap().randomSource.stepCount, Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
				TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "money: " + getInstance().loadingState.getBalance(), Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);
			}

			TextDrawer.drawText(getUiBatch(), 24, Color.c, false, 8, "progress: " + Shared.assetManager.d(), Config.virtualWidth - 400, 800 - rowIndex++ * 24, 400, 24);

			getUiBatch().b();
		}
	}

	/**
	 * Lazily builds an instance with null collaborators and mapZoom 30 when none exists; otherwise
	 * returns the one createInstance stored.
	 */
	public static ClansGame getInstance() {
		if (ClansGame.instance == null) {
			ClansGame.instance = ClansGame.createInstance(new com.google.a.l(), null, null, null, null, null, null, null, null, null, 30, null, null);
		}
		return ClansGame.instance;
	}

	/**
	 * Publishes the asset manager through Shared, restarts a fresh Lifecycle by calling stop then
	 * start, and replaces any earlier instance.
	 */
	public static ClansGame createInstance(com.google.a.l gson, AssetManager assetManager, Database database, MapProjection mapProjection,
										   com.badlogic.gdx.l gameContext, Tracker nextScreen, Marker screenTransition,
										   StringHolder screenInput, FloatSource screenInputs, Tagged screenSource, int mapZoom, StringCallback screenListener, StringCallback2 uiListener) {
		m.a(assetManager);

		Shared.assetManager = assetManager;
		Shared.lifecycle = new Lifecycle();
		Shared.lifecycle.stop();
		Shared.lifecycle.start();

		ClansGame.instance = new ClansGame(gson, assetManager, database, mapProjection, gameContext, nextScreen, screenTransition, screenInput, screenInputs, screenSource, mapZoom, screenListener, uiListener);
		return ClansGame.instance;
	}

	/**
	 * Initializes the key-value store only when its keymap table is absent, so existing saved keys
	 * survive later launches.
	 */
	private void ensureSchema() {
		if (!KeyValueStore.tableExists("keymap")) {
			System.out.println("createSchemaIfNotExists false");
			DatabaseProvider.getInstance().beginTransaction();
			KeyValueStore.initialize();
		} else {
			System.out.println("createSchemaIfNotExists true");
		}
	}

	/**
	 * Builds both camera/viewport pairs and both batches, then calls switchScreen, which creates
	 * the loader and main menu that updateGame expects.
	 */
	private void setupViewports() {
		Gdx.b.a(false);

		Config.screenWidth = Gdx.b.b();
		Config.screenHeight = Gdx.b.c();

		// The world viewport keeps area virtualWidth * 800 at the screen's aspect ratio: with
		// virtualWidth 1280 on a 1920x1080 screen, area 1,024,000 gives height about 758.9 and
		// width about 1349.3.
		float m = Gdx.b.b() / (float) Gdx.b.c();
		float dots = Config.virtualWidth * 800;
		int width = Gdx.b.b();
		int height = Gdx.b.c();
		Config.viewportHeight = (float) Math.sqrt(dots / m);
		Config.viewportWidth = dots / Config.viewportHeight;
		// virtualWidth is rewritten to match the aspect at height 800, about 1422 in that example,
		// and the UI viewport below uses this new value.
		Config.virtualWidth = (int) (Config.viewportWidth * 800 / Config.viewportHeight);

		worldCamera = new j(Gdx.b.b(), Gdx.b.c());
		worldViewport = new com.badlogic.gdx.utils.c.b_2(Config.viewportWidth, Config.viewportHeight, worldCamera);
		worldViewport.a();

		uiCamera = new j(Gdx.b.b(), Gdx.b.c());
		uiViewport = new com.badlogic.gdx.utils.c.b_2(Config.virtualWidth, 800, uiCamera);
		uiViewport.a();

		mapBatch = new l();
		uiBatch = new l();

		switchScreen();
	}

	/**
	 * Enables blending and gives both batches the same SRC_ALPHA / ONE_MINUS_SRC_ALPHA pair before
	 * any screen draws.
	 */
	private void renderFrame() {
		GL20 gl = Gdx.g;
		GL20 gl20 = Gdx.h;

		gl.glEnable(GL20.GL_BLEND);

		mapBatch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		uiBatch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		mapBatch.i();
		uiBatch.i();

		// Exceptions from clearing or drawing screens are reported rather than thrown, so the
		// debug overlay and later frames still run.
		try {
			clearScreen();
			updateScreens();
		} catch (Exception e) {
			ErrorReporter.report(e);
		}

		drawDebugOverlay();
	}

	/**
	 * Tells nextScreen which screen is showing; these reports are skipped while loadingState.bought is
	 * set. While the loader draws, nothing else is drawn.
	 */
	private void updateScreens() {
		// The loader branch hides every other screen, so no screen's a() is called until the
		// loader stops drawing.
		if (loader.shouldDraw()) {
			if (!loadingState.bought) {
				nextScreen.report(true, "waiting");
				nextScreen.report(false, "mainMenu");
				nextScreen.report(false, "mediumMap");
				nextScreen.report(false, "smallMap");
			}
			loader.draw();
		} else {

			if (mainMenu != null) {
				if (!loadingState.bought) {
					nextScreen.report(mainMenu.getMapButtons().isEmpty(), "mainMenu");
					nextScreen.report(false, "waiting");
					nextScreen.report(false, "mediumMap");
					nextScreen.report(false, "smallMap");
				}
				mainMenu.a();
			} else {

				if (!loadingState.bought) {
					nextScreen.report(false, "mainMenu");
					nextScreen.report(false, "waiting");
					// The village screen counts as showing only while its enemyAi is active and
					// nothing is selected in smallMap.
					nextScreen.report(mediumMap != null && (mediumMap.enemyAi.active && smallMap.getSelectedItems().isEmpty()), "mediumMap");
					// The small map counts as showing only when enemyAi is inactive, nothing is
					// selected and its idle timer has passed 0.8 seconds.
					nextScreen.report((mediumMap != null && !mediumMap.enemyAi.active) && smallMap != null && (smallMap.idleTimer.getElapsed() > 0.8F) && smallMap.getSelectedItems().isEmpty(), "smallMap");
				}

				if (mediumMap != null) {
					mediumMap.a();
				}

				if (smallMap != null) {
					smallMap.a();
				}
			}
		}
	}

	/**
	 * The coverage buffer bit is added to the clear mask only when Gdx.b.m().h is set; otherwise
	 * the mask holds just color and depth.
	 */
	private void clearScreen() {
		Gdx.h.glClearColor(0, 0, 0, 1);
		Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT |
				GL20.GL_DEPTH_BUFFER_BIT |
				(Gdx.b.m().h ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));
	}

	/**
	 * Runs before renderFrame each frame; all errors are caught and reported so one failing update
	 * does not end the loop.
	 */
	private void updateGame() {
		try {
			if (firstFrame) {
				firstFrame = false;
			}

			float dt = Gdx.b.h();
			// tryStart runs every frame, while loader.act receives the delta only while the loader
			// is drawing.
			if (loader != null) {
				loader.tryStart();
				if (loader.shouldDraw()) {
					loader.act(dt);
				}
			}

			// Bulk assets are queued only after the loader has been drawn once, so the loading
			// screen appears before the heavy work starts.
			if (!assetsLoaded && loader.drawn) {
				this.loadAssets();
				this.assetsLoaded = true;
			}

			// While the loader shows, the asset manager gets a 20 ms budget per frame; otherwise
			// 10 ms, leaving more frame time for the game.
			if (Shared.assetManager.d() < 1) { // progress between 0..1
				if (this.getInstance().getLoader().shouldDraw()) {
					Shared.assetManager.update(20);
				} else {
					Shared.assetManager.update(10);
				}

				if (Shared.assetManager.d() >= 1) {
					// Hiding the loader waits for both full progress and prepareAssets having run,
					// and clears the flag so the hide request is made once.
					if (assetsPrepared) {
						this.getInstance().getLoader().requestHide();
						assetsPrepared = false;
					}
					if (!SoundManager.getInstance().enabled) {
						this.initShapesAndProfile();
					}

					// Pauses the thread for 100 ms on the frame that completes loading, after the
					// loader hide and the profile setup.
					Thread.sleep(100);
				}

				// we are loading ATM
				if (this.getInstance().getLoader().shouldDraw()) {
					// Skips the simulation entirely so no village step runs on half-loaded assets.
					return;
				}
			}

			float i = dt * 1;
			animationTimer.update(i);

			if (mediumMap != null) {
				// With a selection pending, mediumMap still simulates but its a(dt) call is
				// skipped for that frame.
				if (!selectionPending) {
					for (int n = 0; n < updateCount; n++) {
						mediumMap.updateGame(i);
						mediumMap.a(i);
					}
				} else {
					for (int n = 0; n < updateCount; n++) {
						mediumMap.updateGame(i);
					}
				}
			}

			if (smallMap != null) {
				smallMap.a(i);
			}

			if (mainMenu != null) {
				mainMenu.a(i);
			}
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
	}

	/**
	 * Restores the avatar and identity from the key-value store, creating and persisting them on
	 * first launch so they stay stable across runs.
	 */
	private void loadPlayerProfile() {
		// A stored avatar is parsed with Integer.valueOf; a missing one is drawn from
		// RandomUtil.nextInt(55) and saved immediately.
		String picture = KeyValueStore.lookupKey("avatar");
		if (picture != null) {
			avatar = Integer.valueOf(picture);
		} else {
			avatar = RandomUtil.nextInt(55);
			KeyValueStore.upsertKey("avatar", String.valueOf(avatar));
		}

		// A missing playerId marks a first launch: an account with a subtitle supplies the id,
		// otherwise a random hex id is stored and the name must be edited.
		String null_string = KeyValueStore.lookupKey("playerId");
		if (null_string == null) {
			String displayName;
			String editionRequired;
			// Only an account whose subtitle is non-null counts as signed in; its title becomes
			// the display name, falling back to a generated name when null.
			if (accountProvider != null && accountProvider.getSubtitle() != null) {
				displayName = accountProvider.getTitle();
				if (displayName == null) {
					displayName = nameGenerator.generateName(RandomUtil.nextBoolean());
				}
				KeyValueStore.upsertKey("playerId", accountProvider.getSubtitle());
				KeyValueStore.upsertKey("playerDisplayName", displayName);
				KeyValueStore.upsertKey("playerSource", "GooglePlay");
				editionRequired = "false";
			} else {
				// Without a signed-in account the title is still used when available, but the
				// player source is stored as None and name editing is required.
				displayName = accountProvider != null ? accountProvider.getTitle() : null;
				if (displayName == null) {
					displayName = nameGenerator.generateName(RandomUtil.nextBoolean());
				}
				KeyValueStore.upsertKey("playerId", KeyValueStore.randomHex(4));
				KeyValueStore.upsertKey("playerDisplayName", displayName);
				KeyValueStore.upsertKey("playerSource", "None");
				editionRequired = "true";
			}

			KeyValueStore.upsertKey("playerNameEditionRequired", editionRequired);
			KeyValueStore.upsertKey("playerNameEdited", "false");
		} else {
			// On later launches a signed-in account refreshes the stored display name; a player
			// whose source is None also stops being asked to edit the name, while id and source
			// stay unchanged.
			if (accountProvider != null && accountProvider.getSubtitle() != null) {
				String s = KeyValueStore.lookupKey("playerSource");

				// A stored source other than the two listed cases leaves the stored values as they
				// are.
				switch (s) {
					case "None": {
						String displayName = accountProvider.getTitle();
						KeyValueStore.upsertKey("playerDisplayName", displayName);
						KeyValueStore.upsertKey("playerNameEditionRequired", "false");
						break;
					}
					case "GooglePlay": {
						String displayName = accountProvider.getTitle();
						KeyValueStore.upsertKey("playerDisplayName", displayName);
						break;
					}
				}
			}
		}

		// Fields are always reread from the store, so they hold what was just written whichever
		// branch ran.
		this.playerId = KeyValueStore.lookupKey("playerId");
		this.playerDisplayName = KeyValueStore.lookupKey("playerDisplayName");
		this.playerSource = KeyValueStore.lookupKey("playerSource");
		// Boolean.valueOf yields true only for the text "true" ignoring case; a missing key reads
		// as false.
		this.playerNameEdited = Boolean.valueOf(KeyValueStore.lookupKey("playerNameEdited"));
		this.playerNameEditionRequired = Boolean.valueOf(KeyValueStore.lookupKey("playerNameEditionRequired"));

		System.out.println("Player " + playerId + " " + playerDisplayName);
	}

	/**
	 * Forwards the new size to the village and small-map screens through y().a(width, height,
	 * false); the main menu is not resized here.
	 */
	@Override
	public void a(int width, int height) {
		if (mediumMap != null) {
			mediumMap.y().a(width, height, false);
		}

		if (smallMap != null) {
			smallMap.y().a(width, height, false);
		}
	}

	public void setNextScreen(Tracker timer) {
		this.nextScreen = timer;
	}

	public void setAccountProvider(Headed sign) {
		this.accountProvider = sign;
	}

	/**
	 * Requires mainMenu to be non-null, since the menu is disposed and cleared here in favour of
	 * the two village screens.
	 */
	public void openMap(ScheduleRecord map, WorldMap worldMap, boolean m) {
		this.mapInfo = map;
		this.worldMap = worldMap;
		// The projection takes its tile size from worldMap and its size and drag offset from the
		// map record before any screen is built.
		mapProjection.setTileSize(worldMap.getUnit(), worldMap.getBorder());
		mapProjection.setSize(map.getPriority(), map.getDuration());
		mapProjection.onDrag2(map.getCost(), map.getRate());
		// The tile offset points at the map's priority/duration cell with a 0.5 fraction on both
		// axes.
		this.tileOffset = new GridPoint(map.getPriority(), map.getDuration(), 0.5f, 0.5f);
		this.smallMap = new MainScreen(this.uiViewport, this.uiBatch);
		this.mediumMap = new VillageStage(this.worldViewport, this.mapBatch, m, this.mapZoom);
		// One 0.01-second simulation tick runs before the first frame so the stage has state to
		// draw.
		this.mediumMap.updateGame(0.01f);
		this.mainMenu.e();
		mainMenu = null;
		selectionPending = false;
		// Any earlier hide request is cancelled and pendingHide is set instead.
		loader.cancelHide();
		loader.pendingHide = true;

		// Releases the textures of the biome type found at the tile offset's cell in the world
		// map.
		Biome2.disposeBiomeTextures(this.worldMap.get(tileOffset.gridX, tileOffset.gridY).getType());
		
		// Input must be rebuilt because the menu is gone and the two village screens now exist.
		this.rebuildInputs();
	}

	/**
	 * Shows a transfer overlay for the given cell; selecting the same cell again leaves the
	 * existing overlay untouched.
	 */
	public void updateSelectionMarker(GridPoint point) {
		if (this.smallMap.overlay == null) {
			this.smallMap.overlay = new VillageTransferDialog(point, 0, 0, 800, 800, false);
			this.smallMap.b(this.smallMap.overlay);
			selectionPending = true;
		} else if (this.smallMap.overlay.village.gridX != point.gridX || this.smallMap.overlay.village.gridY != point.gridY) {
			this.smallMap.overlay.dismiss();
			this.smallMap.overlay = new VillageTransferDialog(point, 0, 0, 800, 800, false);
			this.smallMap.b(this.smallMap.overlay);
		}
	}

	/**
	 * Passes the flag to the village's siegeManager.saveVillage; does nothing while no village is
	 * open.
	 */
	public void setMediumMapInputEnabled(boolean enabled) {
		if (this.mediumMap != null) {
			this.mediumMap.siegeManager.saveVillage(enabled);
		}
	}

	public void closeDatabase() {
		if (DatabaseProvider.getInstance() != null) {
			DatabaseProvider.getInstance().beginTransaction();
		}
	}

	/**
	 * Returns to the map-select menu with a new loader; when leaving a village the loader is asked
	 * to hide at once.
	 */
	public void switchScreen() {
		loader = new GameStartPanel(uiViewport, uiBatch);

		// An existing menu is disposed before the replacement is built, so only one menu object
		// exists at a time.
		if (mainMenu != null) {
			mainMenu.e();
			mainMenu = null;
		} else if (mediumMap != null) {
			loader.requestHide();
		}

		mainMenu = new MapSelectScreen(uiViewport, uiBatch);

		// The village is saved through flushMediumMapCache before it is disposed, so its progress
		// is written before the stage is released.
		if (mediumMap != null) {
			this.flushMediumMapCache();
			mediumMap.e();
			mediumMap = null;
		}
		if (smallMap != null) {
			smallMap.e();
			smallMap = null;
		}
		// Map references are cleared so a later openMap starts from the values it is given.
		mapInfo = null;
		worldMap = null;
		this.rebuildInputs();
	}

	/**
	 * Builds a fresh multiplexer each call; processors are tried in the order added, so UI screens
	 * receive input before camera gestures and the village stage.
	 */
	public void rebuildInputs() {
		InputMultiplexer multiplexer = new InputMultiplexer();

		multiplexer.a(gameContext);

		if (mainMenu != null) {
			multiplexer.a(mainMenu);
		}

		if (smallMap != null) {
			multiplexer.a(smallMap);
		}

		// A new CameraInputHandler replaces the previous one, so inputHandler always refers to the
		// handler in the current chain.
		this.inputHandler = new CameraInputHandler();
		multiplexer.a(new GestureDetector(this.inputHandler));

		if (mediumMap != null) {
			multiplexer.a(mediumMap);
		}

		// The chain is handed to Gdx.d.a, replacing whatever chain was installed before.
		Gdx.d.a(multiplexer);
	}

	/**
	 * Removes the transfer overlay if present and ends the pending selection, which restores the
	 * full village update in updateGame.
	 */
	public void clearSelectionMarker() {
		if (smallMap != null) {
			if (smallMap.overlay != null) {
				smallMap.overlay.dismiss();
				smallMap.overlay = null;
			}
			selectionPending = false;
		}
	}

	/**
	 * Runs the base frame, then update before render so drawing reflects this frame's state, and
	 * records how much each batch's c counter grew.
	 */
	@Override
	public void f() {
		Gdx.b.o();

		this.frameTime = Gdx.b.f();

		// Counters are sampled before any work so the difference after rendering covers only this
		// frame.
		int firstCount = mapBatch.c;
		int secondCount = uiBatch.c;

		super.f();

		SpriteDrawer.flushArrays();

		updateGame();
		renderFrame();

		int firstTotal = mapBatch.c;
		int secondTotal = uiBatch.c;

		firstBatchCalls = firstTotal - firstCount;
		secondBatchCalls = secondTotal - secondCount;
	}

	/**
	 * Saves the open village through its identity; switchScreen relies on this before disposing
	 * the stage.
	 */
	public void flushMediumMapCache() {
		if (this.mediumMap != null) {
			this.mediumMap.identity.saveGame();
		}
	}

	public j getWorldCamera() {
		return worldCamera;
	}

	public VillageStage getMediumMap() {
		return mediumMap;
	}

	public MainScreen getSmallMap() {
		return smallMap;
	}

	public l getUiBatch() {
		return uiBatch;
	}

	public long frameTime;
	public NameGenerator nameGenerator;

	/**
	 * Startup order: the version file must be read before the key-value schema is checked, and
	 * setupViewports must run before loadUiAssets because it creates the loader and menu.
	 */
	@Override
	public void l() {
		System.out.println("create");

		Gdx.d.b(true);

		this.loadVersion();
		this.closeDatabase();
		this.ensureSchema();

		// HTTP requests get a 45-second timeout from startup on.
		HttpClient.timeoutSeconds = 45f;
		loadingState = new Wallet();

		if (nameGenerator == null) {
			nameGenerator = new NameGenerator();
		}

		System.out.println("assets loading - fonts");
		TextDrawer.initialize();
		System.out.println("assets loading - fonts done");

		setupViewports(); // setup viewport and scaling

		loadUiAssets();

		// The host version is stored locally and added to the error-report payload together with
		// the saved instanceId.
		KeyValueStore.upsertKey("version", hostVersion);
		gson.a("version", hostVersion);
		gson.a("instanceId", KeyValueStore.lookupKey("instanceId"));
		ErrorReporter.gson = gson;

		System.out.println("create done");
		// Set last, so created stays false if any earlier startup step throws.
		this.created = true;
	}

	/**
	 * Creates the splash assets singleton.
	 */
	public void loadUiAssets() {
		System.out.println("assets loading - ui");
		SplashAssets.getInstance();
	}

	/**
	 * Invoked once from updateGame after the loader has drawn; touching each singleton and enum
	 * here forces it to initialize in this order before the build steps that rely on it.
	 */
	public void loadAssets() {
		System.out.println("assets loading - fonts");
		TextDrawer.loadFonts();

		System.out.println("assets loading - ui2");
		InterfaceAssets.getInstance();

		System.out.println("assets loading - animations");
		UiAssets.getInstance();

		HexCatalogTiles.getInstance();
		TileSet.getInstance();
		CharacterAssets.getInstance();

		System.out.println("assets loading - sound");
		SoundManager.getInstance();

		System.out.println("assets loading - experience");
		Skill.values();

		System.out.println("assets loading - tiles");
		Biome2.values();
		
		System.out.println("assets loading - visible");
		Produce.values();

		System.out.println("assets loading - resource");
		Resource.values();

		System.out.println("assets loading - villages");
		VillageType.values();

		System.out.println("assets loading - small map");
		// Draw steps and builders are created only after the enums above have been initialized.
		Biome2.buildAllDrawSteps();
		System.out.println("assets loading - big map");
		Biome.createAllBuilders();

		System.out.println("assets loading - visible");
		Produce.initAllTextures();
		System.out.println("assets loading - resource");
		Resource.initTextures();

		ParticleManager.getInstance();
		HexTileAtlas.getInstance();
		Upgrade.values();

		System.out.println("assets loading - done");
		// prepareAssets sets assetsPrepared, which lets updateGame hide the loader once the asset
		// manager reports full progress.
		prepareAssets();

		// Shared button and panel frames can only be assigned after UiAssets exists; dispose
		// clears them again.
		Button.buttonFrame = UiAssets.getInstance().buttonFrameSheet;
		Button.panelFrame = UiAssets.getInstance().panelFrameSheet;
		PanelView.sharedSkin = UiAssets.getInstance().windowFrameSheet;

		System.out.println("done loading assets");
	}

	/**
	 * Runs the follow-up loading steps of several asset holders and enums, then flags the loader
	 * for hiding.
	 */
	public void prepareAssets() {
		System.out.println("prepare()");

		InterfaceAssets.refresh();
		UiAssets.unloadSheets();
		Biome.startBuilders();
		CharacterAssets.unload();

		VillageType.loadTextures();
		Need.load();
		
		ItemQuality.load();
		ParticleManager.reset();

		assetsPrepared = true;
	}

	/**
	 * Frees the batches and screens, then every static asset holder, then the asset manager, and
	 * finally resets singletons and shared frames so a new session reloads them.
	 */
	@Override
	public void p() {
		Gdx.a.a("Game", "disposeAll");

		super.p();

		mapBatch.e();
		uiBatch.e();

		if (mediumMap != null) {
			mediumMap.e();
			mediumMap = null;
		}
		if (smallMap != null) {
			smallMap.e();
			smallMap = null;
		}
		if (mainMenu != null) {
			mainMenu.e();
			mainMenu = null;
		}
		TextDrawer.dispose();

		ShaderManager.getInstance().dispose();
		SoundManager.getInstance().release();
		SpriteDrawer.dispose();

		SplashAssets.dispose3();
		InterfaceAssets.dispose2();
		Biome2.resetAll();
		Produce.releaseTextures();
		Need.dispose();
		Resource.clearAnimations();

		Biome.disposeTextures();

		VillageType.resetTextures();
		UiAssets.getInstance().dispose();
		ItemQuality.dispose();
		HexOverlayTiles.getInstance().dispose();

		CharacterAssets.getInstance().dispose();
		Skill.dispose();
		
		ParticleManager.getInstance().dispose();
		HexTileAtlas.release();
		EventType.resetAll();
		Upgrade.dispose();
		VillageBonus.disposeAll();

		Shared.assetManager.e();

		UiAssets.reset();
		InterfaceAssets.reset();
		// Clearing these shared frames means they stay null until loadAssets runs again.
		Button.buttonFrame = Button.panelFrame = PanelView.sharedSkin = null;
	}

	/**
	 * Logs the pause before handing control to the base class.
	 */
	@Override
	public void q() {
		Gdx.a.a("Game", "pause");
		super.q();
	}

	/**
	 * Logs the resume before handing control to the base class.
	 */
	@Override
	public void r() {
		Gdx.a.a("Game", "resume");
		super.r();
	}

	/**
	 * Returns the loader built by the last switchScreen; updateGame reads it every frame.
	 */
	public GameStartPanel getLoader() {
		return loader;
	}
}
