/*
 * Builds and runs one village scene on a 15 by 15 tile grid. The constructor creates the helper
 * objects (most receive this stage), builds the village from the world map, then either seeds a
 * new game or restores the clock, villagers and records from the key-value store, saves, and
 * frames the camera. Each frame, a(float) advances the simulation in batched steps and adds each
 * step's time into frameTimes, while updateGame drives the camera, tiles and animations with the
 * raw delta. The helpers must exist before the village is built, and ready turns true only after
 * setupTasks has registered the periodic tasks.
 */
package clans.village;

import app.timer.BoundedValue;
import app.timer.CooldownTracker;
import clans.ClansGame;
import clans.RandomUtil;
import clans.util.BoundedHistory;
import clans.render.Animated;
import clans.biome.Biome2;
import clans.biome.Need;
import clans.biome.Resource;
import clans.biome.StorageLevel;
import clans.biome.Upgrade;
import clans.biome.VillageType;
import clans.store.KeyValueStore;
import clans.store.model.DetailedRecord;
import clans.store.model.ListRecord;
import clans.store.model.VillageRecord;
import clans.quest.AbstractMapActor;
import clans.quest.Effect;
import clans.quest.VillageMap;
import clans.ai.AsyncStartTask;
import clans.ai.MapCenterTask;
import clans.ai.PowerDrainTask;
import clans.ai.PowerUpdateTask;
import clans.ai.ResearchUpdateTask;
import clans.ai.ResourceUpdateTask;
import clans.ai.StatusTask;
import clans.ai.ToggleTask;
import clans.ai.VisitorTickTask;
import clans.ai.VisitorUpdateTask;
import clans.ai.task.PickScheduler;
import clans.data.UiString;
import clans.ui.player.PlayerDialog;
import clans.ui.graph.GraphsScreen;
import clans.workshop.SwitchAction;
import clans.k.a.sequence.GoToMarketQueue;
import clans.village.bonus.BonusModifiers;
import clans.village.bonus.VillageBonus;
import clans.events.EventManager;
import clans.quality.QualityManager;
import clans.web.maps.MapTile;
import com.badlogic.gdx.graphics.Color;
import app.animation.Animation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Most helpers are constructed with this stage as their argument, which gives them its public
 * fields and getters; the nested flag and value classes below hold small pieces of UI and rule
 * state as final fields, so their contents change but the objects do not.
 */
public class VillageStage extends com.badlogic.gdx.f.a.h {
   public VillageType biome;
   public StorageLevel percentLevel;
   /**
    * A LinkedBlockingDeque is a thread-safe queue, so entries may be offered from one thread and
    * taken on another.
    */
   public Queue<Interaction> pendingActions;
   /**
    * Holds the periodic tasks registered in setupTasks and is advanced only on simulated ticks in
    * a(float); it is null until the constructor reaches setupTasks.
    */
   public CooldownTracker eventPicker;
   /**
    * Set false by pause and true by resume.
    */
   public boolean running;
   public boolean showHud;
   public boolean showMinimap;
   public boolean showGrid;
   public boolean showDwellers;
   public boolean autoBuildEnabled;
   public boolean showLabels;
   public List<Upgrade> inventory;
   public List<AbstractMapActor> armies;
   public List<Effect> raiders;
   /**
    * Null means no supply-trip countdown is running; updateSupplyTrips creates one with a random
    * length and sets it back to null when it expires.
    */
   private BoundedValue raidTimer;
   /**
    * Running totals in milliseconds: a(float) adds each step's elapsed time into slots 0 to 21 and
    * counts simulated ticks in slot 22, and a() adds render time into slot 23. Dividing a slot by
    * slot 22 gives its average per tick; for example, 500 ms in slot 13 over 250 ticks is 2 ms a
    * tick.
    */
   public long[] frameTimes;
   
   /**
    * Sum of the deltas from frames that did not simulate; the next simulating frame adds it to its
    * own delta and resets it to zero.
    */
   private float pendingDelta;
   /**
    * False while the constructor runs and after reset; set true only once the tasks are
    * registered.
    */
   public boolean ready;
   /**
    * Chooses between seeding a fresh village (two villagers, two wood, two stone) and loading
    * villagers from the store.
    */
   public final boolean newGame;
   public GameSaver identity;
   public DayClock clock;
   public CameraController cameraManager;
   public MapColors effectsManager;
   public VillageAnimator productionManager;
   public Tile eventLog;
   public VillageManager siegeManager;
   public ReservoirRegistry spawner;
   public QualityManager randomSource;
   public ZoomController enemyAi;
   public BonusModifiers questManager;
   public QuestManager terrainManager;
   public EventManager weatherSystem;
   public QuestStats stats;
   public final ParticleEffects overlay;
   private Village2 village;
   public VillageMap battleField;
   public NoiseGenerator pathGrid;
   /**
    * One for a new game; otherwise the number of VillageRecord rows for this game whose
    * peopleCount is above zero.
    */
   public final int savedPeopleCount;
   private PersonRegistry villagerManager;
   public VillageStockpile raidManager;
   public Morale resourceStore;
   public GraphStats soldierManager;
   /**
    * questOverlay and inputs start enabled, cameraBounds starts disabled.
    */
   public final Switch questOverlay = new Switch(true);
   public final Switch inputs = new Switch(true);
   public final Switch cameraBounds = new Switch(false);
   public final QuestLayer questHost = new QuestLayer();
   public final Settings settings = new Settings();
   public final Options options = new Options();
   public final Popup popup = new Popup();
   public final HoverState hoverState = new HoverState();
   public final Bounds mapBounds = new Bounds();
   public final Selector selector = new Selector();
   public final Rules rules = new Rules();
   public final Progress progress = new Progress();
   public final Levels soil = new Levels();
   public final Resources resources = new Resources();
   public boolean waggonOpen;
   public boolean mapLocked;
   public boolean showHighlights = true;
   private static Animation selectionAnimation;

   /**
    * Each task gets an interval in the units of the delta passed to eventPicker.update, which is
    * the batched five-frame delta. The two intervals taken from server config are read once here
    * as floats, so later config changes do not reach the tracker.
    */
   private void setupTasks() {
      this.eventPicker = new CooldownTracker();
      this.eventPicker.register(new AsyncStartTask(), 5.0F);
      this.eventPicker.register(new ToggleTask(), ClansGame.getInstance().serverConfig.remoteSaveInterval.floatValue());
      this.eventPicker.register(new MapCenterTask(), 5.0F);
      this.eventPicker.register(new VisitorUpdateTask(), 5.0F);
      this.eventPicker.register(new PowerDrainTask(), 1.0F);
      this.eventPicker.register(new VisitorTickTask(), ClansGame.getInstance().serverConfig.tradeResultInterval.floatValue());
      this.eventPicker.register(new PowerUpdateTask(), 15.0F);
      this.eventPicker.register(new StatusTask(), 5.0F);
      this.eventPicker.register(new PickScheduler(), 30.0F);
      this.eventPicker.register(new ResourceUpdateTask(), 1.0F);
      this.eventPicker.register(new ResearchUpdateTask(), 5.0F);
   }

   private void resetWorldCamera() {
      ClansGame.getInstance().getWorldCamera().m = 1.0F;
      ClansGame.getInstance().getWorldCamera().a();
   }

   /**
    * Only the first VillageRecord matching this village id is used. With no match, the clock and
    * debt keep the values they were constructed with, which is the case for a village that has
    * never been saved.
    */
   private void restoreTime() {
      List<VillageRecord> result = KeyValueStore.handlers.get(VillageRecord.class).query("villageId='" + this.identity.getVillageId() + "'");
      if (!result.isEmpty()) {
         VillageRecord record = result.get(0);
         System.out.println("Restore time " + record.getTime().floatValue());
         // Clock progress, day number and total elapsed days are all restored from the same
         // record, so they stay consistent with each other.
         this.clock.dayProgress = record.getTime();
         this.clock.day = record.getDayNbr();
         this.clock.totalElapsed = record.getDays();
         this.resourceStore.debt = record.getLifeLeft();
      }
   }

   /**
    * Each DetailedRecord with this game's id becomes a Villager through addBuilding, which sorts
    * it into the pending or present list by its saved flag.
    */
   private void loadGameRecords() {
      List<DetailedRecord> records = KeyValueStore.handlers.get(DetailedRecord.class).query("gameId='" + this.identity.getGameId() + "'");
      Iterator iterator = records.iterator();

      while (iterator.hasNext()) {
         DetailedRecord record = (DetailedRecord)iterator.next();
         this.addBuilding(record, this.village);
      }
   }

   /**
    * Called only when the game is not new; each ListRecord for this village id goes through
    * addVillager, which retires busy records instead of placing them.
    */
   private void loadVillagers() {
      List<ListRecord> villagers = KeyValueStore.handlers.get(ListRecord.class).query("villageId='" + this.identity.getVillageId() + "'");
      Iterator iterator = villagers.iterator();

      while (iterator.hasNext()) {
         ListRecord vilRec = (ListRecord)iterator.next();
         this.addVillager(vilRec);
      }
   }

   /**
    * Any villager, pending ones included, who is neither at work nor holding a job is marked at
    * work; this runs last in each simulated tick, after every other system has had its turn.
    */
   private void markIdleVillagers() {
      List<Villager> all = this.villagerManager.getAllPersonsWithPending();

      for (int i = all.size() - 1; i >= 0; i--) {
         Villager v = all.get(i);
         if (!v.atWork && v.getJob() == null) {
            v.atWork = true;
         }
      }
   }

   /**
    * At night, once every villager including pending ones is paused, all are unpaused, sent home
    * and the clock moves to the next day. With no villagers at all, allPaused stays true, so
    * nextDay is called on the first simulated tick of the night.
    */
   private void checkDayEnd() {
      if (!this.clock.isDaytime()) {
         List<Villager> all = this.villagerManager.getAllPersonsWithPending();
         boolean allPaused = true;

         for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).paused) {
               allPaused = false;
               break;
            }
         }

         if (allPaused) {
            for (int ix = all.size() - 1; ix >= 0; ix--) {
               Villager v = all.get(ix);
               v.paused = false;
               // Homeless villagers are sent to the village center tile instead.
               Tile2 home = v.getHome() != null ? v.getHome() : this.getVillage().center;
               // The last argument is true only when the villager has a home of its own; next() is
               // called right away so the switch starts this tick.
               v.actionQueue.enqueue(new SwitchAction(v, home.hoverTooltip, v.getHome() != null));
               v.actionQueue.next();
            }

            this.clock.nextDay();
         }
      }
   }

   /**
    * Returns the running sum plus the squared distance from (cmx, cmy) to (x, y); for example a
    * centre of (0, 0), the point (3, 4) and a sum of 10 give 10 + 25 = 35.
    */
   private float addSquaredDistance(float cmx, float cmy, float currentStd, float x, float y) {
      float dx = cmx - x;
      float dy = cmy - y;
      return currentStd + (dx * dx + dy * dy);
   }

   /**
    * The first call after a pass only creates the countdown and adds no delta; later calls add
    * delta, and once the ratio reaches 1 the countdown is dropped and one pass runs, so the call
    * after a pass starts a new random countdown.
    */
   private void updateSupplyTrips(float delta) {
      if (this.raidTimer == null) {
         this.raidTimer = new BoundedValue((float)RandomUtil.negativeExpScale(30.0F));
      } else {
         this.raidTimer.add(delta);
         if (this.raidTimer.getRatio() >= 1.0F) {
            this.raidTimer = null;
            List<Tile2> homes = new ArrayList<>();
            List<Villager> all = this.villagerManager.getAllPersonsWithPending();

            for (Villager v : all) {
               if (v.getHome() != null && !homes.contains(v.getHome())) {
                  homes.add(v.getHome());
               }
            }

            // A home is listed once however many villagers live there, so it is checked, and sent
            // on a trip, at most once per pass. Shuffling spreads scarce stock over
            // different homes each time rather than always serving the same ones first.
            Collections.shuffle(homes);
            // Every need starts at zero so that later get calls never return null, even for needs
            // with no stock.
            HashMap<Need, Integer> totalStock = new HashMap<>();
            Need[] needs = Need.values();
            int needCount = needs.length;

            for (int needIndex = 0; needIndex < needCount; needIndex++) {
               Need n = needs[needIndex];
               totalStock.put(n, 0);
            }

            // Resources with no need are left out; all others add their count from the village's
            // central stock to their need's total.
            for (Map.Entry<Resource, Integer> entry : this.getResources().getAllCounts().entrySet()) {
               Need n = entry.getKey().getNeed();
               if (n != null) {
                  int amount = entry.getValue();
                  totalStock.put(n, totalStock.get(n) + amount);
               }
            }

            // One map is reused for every home and cleared per home, so counts never carry over
            // from the previous home.
            HashMap<Need, Integer> tileStock = new HashMap<>();
            Iterator<Tile2> homeIterator = homes.iterator();

            while (true) {
               while (homeIterator.hasNext()) {
                  Tile2 t = homeIterator.next();
                  int count = t.getOccupants().size();
                  // Homes with no occupants are skipped, so get(0) below always has an occupant to
                  // pick.
                  if (count != 0) {
                     tileStock.clear();
                     Need[] tileNeeds = Need.values();
                     int tileNeedCount = tileNeeds.length;

                     for (int needIndex = 0; needIndex < tileNeedCount; needIndex++) {
                        Need n = tileNeeds[needIndex];
                        tileStock.put(n, 0);
                     }

                     Iterator<Map.Entry<Resource, Integer>> entries = t.hoverTooltip.getAllCounts().entrySet().iterator();

                     while (entries.hasNext()) {
                        Map.Entry<Resource, Integer> entry = entries.next();
                        Need n = entry.getKey().getNeed();
                        if (n != null) {
                           int amount = entry.getValue();
                           tileStock.put(n, tileStock.get(n) + amount);
                        }
                     }

                     boolean makeTrip = false;
                     Need[] tripNeeds = Need.values();
                     int tripNeedCount = tripNeeds.length;

                     for (int needIndex = 0; needIndex < tripNeedCount; needIndex++) {
                        Need n = tripNeeds[needIndex];
                        // Each occupant should have two units per need at home. For example, 3
                        // occupants and 1 unit at home gives missing 5; with 4 in the village
                        // total, 4 is reserved, the total drops to 0, and homes later in the
                        // shuffled order get nothing for that need this pass.
                        int missing = count * 2 - tileStock.get(n);
                        int available = totalStock.get(n);
                        if (missing > 0 && available > 0) {
                           int reduce = Math.min(missing, available);
                           // Only this local tally is reduced, reserving stock for this home; the
                           // village stock itself is not moved here.
                           totalStock.put(n, available - reduce);
                           makeTrip = true;
                        }
                     }

                     // One trip per home covers all of its needs: a randomly chosen occupant gets
                     // a market run queued for that home.
                     if (makeTrip) {
                        ArrayList stranded = new ArrayList();
                        stranded.addAll(t.getOccupants());
                        Collections.shuffle(stranded);
                        Villager p = (Villager)stranded.get(0);
                        p.actionQueue.enqueue(new GoToMarketQueue(p, t));
                     }
                  }
               }

               return;
            }
         }
      }
   }

   /**
    * Only tiles whose resource decays regrow: growth rises by delta / 360 and is capped at 1. For
    * example, a tile at 0 is full once the deltas passed in sum to 360.
    */
   private void growResources(float delta) {
      for (int i = this.village.tiles.size() - 1; i >= 0; i--) {
         Tile2 tile = this.village.tiles.get(i);
         if (tile.getResource() != null && tile.getResource().decays) {
            tile.growth += delta / 360.0F;
            if (tile.growth > 1.0F) {
               tile.growth = 1.0F;
            }
         }
      }
   }

   private void updateGraphs(float delta) {
      this.soldierManager.updateGraphs(delta);
   }

   /**
    * The helpers are built before Village2, because Village2 and the helpers receive this stage
    * and the village's construction comes after them.
    */
   public VillageStage(com.badlogic.gdx.utils.c.b_2 viewport, com.badlogic.gdx.graphics.g2d.a_2 batch, boolean val, int questlvl) {
      super(viewport, batch);
      this.biome = VillageType.NONE;
      this.percentLevel = StorageLevel.PERCENT_25;
      this.pendingActions = new LinkedBlockingDeque<>();
      this.running = true;
      this.showHud = true;
      this.showMinimap = true;
      this.showGrid = true;
      this.showDwellers = true;
      this.autoBuildEnabled = true;
      this.showLabels = true;
      this.inventory = new ArrayList<>();
      this.armies = new ArrayList<>();
      this.raiders = new ArrayList<>();
      this.raidTimer = null;
      this.frameTimes = new long[25];
      this.ready = false;
      this.newGame = val;
      this.identity = new GameSaver(this);
      this.villagerManager = new PersonRegistry(this);
      this.clock = new DayClock();
      this.cameraManager = new CameraController(this);
      this.soldierManager = new GraphStats(this);
      this.raidManager = new VillageStockpile(this);
      this.resourceStore = new Morale(this);
      this.effectsManager = new MapColors(this);
      this.productionManager = new VillageAnimator(this);
      this.eventLog = new Tile(this);
      this.siegeManager = new VillageManager(this);
      this.spawner = new ReservoirRegistry(this);
      // questlvl is passed only to the QualityManager; the boolean parameter becomes newGame.
      this.randomSource = new QualityManager(questlvl);
      this.enemyAi = new ZoomController(this);
      this.questManager = new BonusModifiers(this);
      this.terrainManager = new QuestManager(this);
      this.weatherSystem = new EventManager(this);
      this.stats = new QuestStats();
      this.overlay = new ParticleEffects();
      this.resetWorldCamera();
      int sx = ClansGame.getInstance().tileOffset.gridX;
      int sy = ClansGame.getInstance().tileOffset.gridY;
      // The village sits at the grid position from tileOffset on the world map, and the same
      // origin tile supplies the battlefield type and the terrain manager's tile.
      this.village = new Village2(this, ClansGame.getInstance().worldMap, ClansGame.getInstance().mapInfo.getName(), sx, sy);
      this.siegeManager.loadVillages(this);
      MapTile originTile = ClansGame.getInstance().worldMap.get(sx, sy);
      this.battleField = new VillageMap(this, originTile.getType());
      this.terrainManager.loadTile(originTile);
      this.pathGrid = new NoiseGenerator(15, 15, 5.0F);

      // The 15 by 15 bounds here match the NoiseGenerator above and the loops in updateTiles and
      // updateGame; a different village size means changing all of them.
      for (int x = 0; x < 15; x++) {
         for (int y = 0; y < 15; y++) {
            Tile2 tile = this.village.getTile(x, y);
            if (!tile.getTileKind().equals(Biome2.NONE)) {
               this.b(tile);
            }
         }
      }

      // This also runs for new games, so a stored record for the same village id still restores
      // the clock.
      this.restoreTime();
      if (this.newGame) {
         // The first villager is the player, placed in the pending list; the second is an ordinary
         // present villager.
         for (int i = 0; i < 2; i++) {
            this.spawnVillager(i == 0);
         }

         this.getResources().addItems(Resource.WOOD, 2);
         this.getResources().addItems(Resource.STONE, 2);
      } else {
         this.loadVillagers();
      }

      // These loaders run after the villagers exist, whether they were seeded or loaded above.
      this.raidManager.loadAll();
      this.loadGameRecords();
      this.soldierManager.loadNeeds();
      this.spawner.load();
      this.terrainManager.fillAllSlots();
      this.terrainManager.loadQuests();
      this.weatherSystem.reload();
      this.questManager.load();
      GraphsScreen.reload(this);
      // Saving here stores the freshly built or restored state before any tick has run.
      this.identity.saveGame();
      ClansGame.getInstance().getSmallMap().notifications.showVillageInfo(this, this.getVillage().getBiome().getLocalizedName(), new Color(1.0F, 1.0F, 1.0F, 0.75F));
      this.updateCameraFraming(true);
      // savedPeopleCount is final, so each branch assigns it exactly once.
      if (this.newGame) {
         this.savedPeopleCount = 1;
         ClansGame.getInstance().getSmallMap().messages.showFirstVillage();
         this.questManager.add(VillageBonus.FIRST_VILLAGE);
         PlayerDialog dlg = new PlayerDialog(this, UiString.DIALOG_FIRST_SETTLER.getText());
         ClansGame.getInstance().getSmallMap().b(dlg);
      } else {
         this.savedPeopleCount = KeyValueStore.handlers
            .get(VillageRecord.class)
            .countWhere("gameId='" + this.identity.getGameId() + "' and peopleCount > 0");
         if (this.village.isNew) {
            ClansGame.getInstance().getSmallMap().messages.showNextVillage();
         } else {
            ClansGame.getInstance().getSmallMap().messages.showWelcomeBack();
         }
      }

      ClansGame.getInstance().getSmallMap().messages.showVillageContents(this.identity.getVillageId());
      // A new village is saved through the siege manager; a village that already exists has its
      // villages laid out on the battlefield.
      if (this.village.isNew) {
         this.siegeManager.saveVillage(false);
      } else {
         this.battleField.layoutVillages();
      }

      // ready turns true only after the tasks are registered, and buildings are sorted once
      // loading is done.
      this.setupTasks();
      this.ready = true;
      this.sortBuildings();
      // Only present villagers are attached here, so pending ones, such as the player on a new
      // game, do not get their medium and long needs added as listeners of the central stock by
      // this loop.
      Iterator persons = this.villagerManager.getPresentPersons().iterator();

      while (true) {
         while (persons.hasNext()) {
            Villager vill = (Villager)persons.next();
            this.getVillage().center.hoverTooltip.addListener(vill.getNeeds().mediumNeeds);
            this.getVillage().center.hoverTooltip.addListener(vill.getNeeds().longNeeds);
            vill.getNeeds().mediumNeeds.refresh();
            vill.getNeeds().longNeeds.refresh();
         }

         // Tiles load their sprites before dwellers are assigned, which finishes construction.
         this.updateTiles();
         DwellerAssigner.assignDwellers(this);
         return;
      }
   }

   /**
    * The render runs between saving and restoring the camera position, so the camera is back in
    * place afterwards; its time goes into slot 23.
    */
   @Override
   public void a() {
      long currentTime0 = System.currentTimeMillis();
      this.cameraManager.savePosition();
      this.effectsManager.render();
      this.cameraManager.restorePosition();
      long currentTime1 = System.currentTimeMillis();
      this.frameTimes[23] = this.frameTimes[23] + (currentTime1 - currentTime0);
   }

   @Override
   public void a(float delta) {
      // the simulation only advances every fifth frame, with the skipped time added up
      if (ClansGame.getInstance().frameTime % 5L != 0L) {
         this.pendingDelta += delta;
      } else {
         // For example, if frameTime steps by one per frame at 0.016 each, four skipped frames
         // plus the current one give a single step of 0.08.
         delta += this.pendingDelta;
         this.pendingDelta = 0.0F;
         long currentTime0 = System.currentTimeMillis();
         // Each timed step adds its duration into its own frameTimes slot; the step order here is
         // the order in which systems see the same batched delta.
         this.clock.a(delta);
         long currentTime1 = System.currentTimeMillis();
         this.frameTimes[0] = this.frameTimes[0] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[1] = this.frameTimes[1] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.productionManager.applyEffects(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[2] = this.frameTimes[2] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[3] = this.frameTimes[3] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         // Its time is recorded in slot 4.
         super.a(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[4] = this.frameTimes[4] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.soldierManager.updateDemandGraphs();
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[5] = this.frameTimes[5] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.getVillage().updateStorage();
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[6] = this.frameTimes[6] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.getVillage().updateVisibility();
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[7] = this.frameTimes[7] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.raidManager.decayStocks(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[8] = this.frameTimes[8] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[9] = this.frameTimes[9] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.siegeManager.update(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[10] = this.frameTimes[10] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.weatherSystem.spawnEvents(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[11] = this.frameTimes[11] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.questManager.update(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[12] = this.frameTimes[12] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         // Supply trips run after stock decay on the same tick, so they count stock that has
         // already decayed.
         this.updateSupplyTrips(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[13] = this.frameTimes[13] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.growResources(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[14] = this.frameTimes[14] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[15] = this.frameTimes[15] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.updateHook();
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[16] = this.frameTimes[16] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         // Runs after updateHook and after trips are queued, so a day change on this tick happens
         // once every other system has used the delta.
         this.checkDayEnd();
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[17] = this.frameTimes[17] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.updateGraphs(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[18] = this.frameTimes[18] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[19] = this.frameTimes[19] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         this.spawner.update(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[20] = this.frameTimes[20] + (currentTime1 - currentTime0);
         currentTime0 = currentTime1;
         // The periodic tasks advance only on simulated ticks, with the batched delta.
         this.eventPicker.update(delta);
         currentTime1 = System.currentTimeMillis();
         this.frameTimes[21] = this.frameTimes[21] + (currentTime1 - currentTime0);
         // Slot 22 counts simulated ticks, the divisor for the timing totals.
         this.frameTimes[22] = this.frameTimes[22] + 1L;
         this.markIdleVillagers();
      }
   }

   /**
    * Builds a Villager from a stored record; saved ones go to the pending list, others to the
    * present list, and both are passed to b.
    */
   public void addBuilding(DetailedRecord record, Village2 village) {
      Villager p = new Villager(record, village);
      if (p.getNeeds().saved) {
         this.getVillagerManager().addPending(p);
      } else {
         this.getVillagerManager().addPerson(p);
      }

      this.b(p);
   }

   /**
    * A busy record is retired at once and not passed to b; otherwise the villager is added as
    * present and passed to b.
    */
   public void addVillager(ListRecord vilRec) {
      Villager p = new Villager(vilRec, this.village, this.villagerManager);
      if (!vilRec.getBusy()) {
         this.villagerManager.addPerson(p);
         this.b(p);
      } else {
         this.getVillagerManager().retire(p);
      }
   }

   /**
    * Retires the villager before calling A on it; restoreVillager does the reverse registration.
    */
   public void dismissVillager(Villager vill) {
      this.getVillagerManager().retire(vill);
      vill.A();
   }

   public void restoreVillager(Villager vill) {
      // The way back of dismissVillager: the villager is on the map again.
      this.getVillagerManager().addPerson(vill);
      this.b(vill);
   }

   /**
    * The village's own coordinates get the "this village" message followed by the name; any other
    * coordinates get the "another village" message, the name and the marked note.
    */
   public void showAttackAlert(String name, int x, int y) {
      String str;
      if (this.getVillage().x == x && this.getVillage().y == y) {
         str = UiString.VILLAGE_UNDER_ATTACK_THIS.getText() + " " + name;
      } else {
         str = UiString.VILLAGE_UNDER_ATTACK_ANOTHER.getText() + " " + name + ". " + UiString.VILLAGE_UNDER_ATTACK_MARKED.getText();
      }

      PlayerDialog dlg = new PlayerDialog(this, str);
      ClansGame.getInstance().smallMap.b(dlg);
   }

   /**
    * Zoom follows the spread of the village: the mean of the tile centres, then the root mean
    * square distance of each tile's four edge midpoints from it, divided by 180. For example, one
    * tile centred at (0, 0) with edges 90 away gives squares of 8100 each, a mean of 8100, a root
    * of 90 and a zoom of 0.5. With no tiles, both divisions are 0 by 0 and give NaN.
    */
   public void updateCameraFraming(boolean changePos) {
      float calcCamX = 0.0F;
      float calcCamY = 0.0F;

      for (Tile2 tile : this.getVillage().tiles) {
         calcCamX += tile.getCenterX();
         calcCamY += tile.getCenterY();
      }

      calcCamX /= this.getVillage().tiles.size();
      calcCamY /= this.getVillage().tiles.size();
      float std = 0.0F;

      for (Tile2 tile : this.getVillage().tiles) {
         std = this.addSquaredDistance(calcCamX, calcCamY, std, tile.getLeftX(), tile.getCenterY());
         std = this.addSquaredDistance(calcCamX, calcCamY, std, tile.getRightX(), tile.getCenterY());
         std = this.addSquaredDistance(calcCamX, calcCamY, std, tile.getCenterX(), tile.getTopY());
         std = this.addSquaredDistance(calcCamX, calcCamY, std, tile.getCenterX(), tile.getBottomY());
      }

      std /= this.getVillage().tiles.size() * 4;
      std = (float)Math.sqrt(std);
      this.cameraManager.zoomTo(std / 180.0F);
      if (changePos) {
         this.cameraManager.panTo(calcCamX, calcCamY);
      }
   }

   /**
    * The player is built from the avatar and the stored display name and waits in the pending
    * list; anyone else is built from the present villagers and added as present. The saved flag
    * marks the player, and getPlayerLevel and addBuilding depend on it.
    */
   public Villager spawnVillager(boolean player) {
      Villager spawnPerson;
      if (player) {
         spawnPerson = new Villager(ClansGame.getInstance().avatar, KeyValueStore.lookupKey("playerDisplayName"));
         this.getVillagerManager().addPending(spawnPerson);
      } else {
         spawnPerson = new Villager(this.villagerManager.getPresentPersons());
         this.getVillagerManager().addPerson(spawnPerson);
      }

      spawnPerson.getNeeds().saved = player;
      this.b(spawnPerson);
      return spawnPerson;
   }

   /**
    * loadSprites runs on every tile of the grid, whether or not the tile has a resource.
    */
   public void updateTiles() {
      for (int x = 0; x < 15; x++) {
         for (int y = 0; y < 15; y++) {
            Tile2 tile = this.getVillage().getTile(x, y);
            if (tile.getResource() != null) {
               tile.getResource().getAnimation1a();
               Resource.getWoodAnimation();
               Resource.getStoneAnimation();
               tile.getResource().getLocalizedName();
            }

            tile.loadSprites();
         }
      }
   }

   /**
    * Uses the delta it is given directly, with none of the five-frame batching that a(float)
    * applies; the tiles are updated between saving and restoring the camera position, as in a().
    */
   public void updateGame(float delta) {
      this.cameraManager.update(delta);
      this.cameraManager.savePosition();

      for (int x = 0; x < 15; x++) {
         for (int y = 0; y < 15; y++) {
            Tile2 pos = this.getVillage().getTile(x, y);
            pos.a();
         }
      }

      this.cameraManager.restorePosition();
      this.pathGrid.update(delta);
      this.effectsManager.update(delta);
      this.getVillage().setIntensity(delta);
      this.battleField.updateAnimations(delta);

      // Only actors that implement Animated get their limbs updated.
      for (com.badlogic.gdx.f.a.b_2 actor : this.t()) {
         if (actor instanceof Animated) {
            ((Animated)actor).updateLimbs(delta);
         }
      }

      this.weatherSystem.updateEvents(delta);
      this.terrainManager.update(delta);
      this.soldierManager.updateNeedGraphs();
      this.overlay.update(delta);
   }

   /**
    * Returns the appearance id of the first saved villager, pending ones included, or 0 when there
    * is none.
    */
   public int getPlayerLevel() {
      Iterator persons = this.villagerManager.getAllPersonsWithPending().iterator();

      while (persons.hasNext()) {
         Villager vill = (Villager)persons.next();
         if (vill.getNeeds().saved) {
            return vill.appearance.id;
         }
      }

      return 0;
   }

   public void pause() {
      this.running = false;
   }

   public int getAvatar() {
      return ClansGame.getInstance().avatar;
   }

   /** The stage is being replaced: it is no longer ready for the tasks that wait for it. */
   public void reset() {
      this.ready = false;
   }

   public static Animation getSelectionAnimation() {
      return selectionAnimation;
   }

   public Village2 getVillage() {
      return this.village;
   }

   /**
    * This is the central tile's stock, the same object that updateSupplyTrips totals and that the
    * constructor attaches need listeners to.
    */
   public ItemStock getResources() {
      return this.getVillage().center.hoverTooltip;
   }

   /**
    * Empty here; it is called on each simulated tick between growResources and checkDayEnd, so an
    * override runs at that point in the tick.
    */
   public void updateHook() {
   }

   public Villager spawnWanderer() {
      return this.spawnVillager(false);
   }

   /**
    * Sums each tile's capacity minus its occupants, so an overfull tile counts against the total;
    * for example, a tile with room for 4 and 1 occupant gives 3, one with room for 0 and 2
    * occupants gives -2, and together they give 1.
    */
   public int countFreeSlots() {
      int freeSlots = 0;

      for (int i = this.village.tiles.size() - 1; i >= 0; i--) {
         Tile2 tile = this.village.tiles.get(i);
         freeSlots += tile.getTileKind().maxDwellers - tile.getOccupants().size();
      }

      return freeSlots;
   }

   /**
    * The same sum without subtracting occupants.
    */
   public int countMaxDwellers() {
      int freeSlots = 0;

      for (int i = this.village.tiles.size() - 1; i >= 0; i--) {
         Tile2 tile = this.village.tiles.get(i);
         freeSlots += tile.getTileKind().maxDwellers;
      }

      return freeSlots;
   }

   public void resume() {
      this.running = true;
   }

   /**
    * Picks afresh on each call, so two calls in a row may return different villagers.
    */
   public Villager getCurrentVillager() {
      return this.villagerManager.pickRandomPresent();
   }

   /**
    * Sums getActiveCount over the villagers' action queues; the two methods below sum
    * getWaitingCount and getCurrentCount the same way.
    */
   public int totalWoodCarried() {
      int total = 0;
      List<Villager> all = this.villagerManager.getVillagers();

      for (Villager v : all) {
         total += v.actionQueue.getActiveCount();
      }

      return total;
   }

   public int totalStoneCarried() {
      int total = 0;
      List<Villager> all = this.villagerManager.getVillagers();

      for (Villager v : all) {
         total += v.actionQueue.getWaitingCount();
      }

      return total;
   }

   public int totalFoodCarried() {
      int total = 0;
      List<Villager> all = this.villagerManager.getVillagers();

      for (Villager v : all) {
         total += v.actionQueue.getCurrentCount();
      }

      return total;
   }

   /**
    * Runs the same dweller assignment that ends the constructor.
    */
   public void refreshVillage() {
      DwellerAssigner.assignDwellers(this);
   }

   public PersonRegistry getVillagerManager() {
      return this.villagerManager;
   }

   /**
    * Orders by level order, then by type. Any pair with a null upgrade, level, order or type
    * compares as equal, and because Collections.sort is stable, such entries keep their relative
    * order.
    */
   public void sortBuildings() {
      Collections.sort(this.inventory, new Comparator<Upgrade>() {
         public int compare(Upgrade field, Upgrade field1) {
            return this.compareUpgrades(field, field1);
         }

         private int compareUpgrades(Upgrade first, Upgrade second) {
            if (first != null
               && first.level != null
               && first.level.order != null
               && first.type != null
               && second != null
               && second.level != null
               && second.level.order != null
               && second.type != null) {
               int stage = first.level.order.compareTo(second.level.order);
               if (stage != 0) {
                  return stage;
               } else {
                  int assetBase = first.type.compareTo(second.type);
                  return assetBase;
               }
            } else {
               return 0;
            }
         }
      });
   }

   public static class Switch {
      public boolean enabled;

      /**
       * The constructor is package-private, so only code in this package creates switches.
       */
      Switch(boolean enabled) {
         this.enabled = enabled;
      }
   }

   /** Notification cards are shown while the quest layer is active. */
   public static class QuestLayer {
      public boolean active = true;
   }

   /**
    * Icons and the enabled flag start on; glow starts off.
    */
   public static class Settings {
      public boolean glow;
      public boolean enabled = true;
      public boolean showIcons = true;
   }

   public static class Options {
      public boolean drawHudOverlay = true;
      public boolean useResourceAnimations = true;
   }

   public static class Popup {
      public boolean visible;

      public void hide() {
         this.visible = false;
      }
   }

   /** The tile under the pointer; a pan clears it. */
   public static class HoverState {
      public Tile2 tile;

      public void reset() {
         this.tile = null;
      }
   }

   /** The camera's bounds, used while cameraBounds is enabled. */
   public static class Bounds {
      public float minX;
      public float maxX;
      public float minY;
      public float maxY;
   }

   /** What the selection buttons start: tile choice, or a bought settler. */
   public class Selector {
      public void beginTileSelection() {
         VillageStage.this.eventLog.mode = TileAction.NEW_TILE;
      }

      /** A bought settler waits as a pending one (as a lone stranger does): the settler ring fills for its tap. */
      public void beginPersonSelection() {
         VillageStage.this.resourceStore.addPending();
      }

      public void endPersonSelection() {
         VillageStage.this.resourceStore.recalculate();
      }
   }

   public static class Rules {
      /** Chance that a harvested unit is wasted. */
      public float wasteChance;
   }

   /**
    * max starts at 1 and current at 0.
    */
   public static class Progress {
      public float current;
      public float max = 1.0F;
   }

   /** What work produced for needs (once per unit of duration) and what it wasted; not saved. */
   public static class Resources {
      public final BoundedHistory<Resource> needed = new BoundedHistory<Resource>(100);
      public final BoundedHistory<Resource> wasted = new BoundedHistory<Resource>(100);
   }

   /** The levels the two pulse bars at the screen edges show. */
   public static class Levels {
      public float levelA;
      public float levelB;
   }
}
