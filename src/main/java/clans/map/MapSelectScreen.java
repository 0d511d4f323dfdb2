/*
 * Map selection screen with five map slots in a two-column grid. The slots are filled first from
 * locally stored maps and games, then kept in step with the server's map list. loadMapSlots fills
 * the slots from the store and sends the list request. Each call of the delta method either moves
 * per-map downloads forward, at most one step per call, or, once the list reply has arrived, frees
 * or finishes slots whose maps are no longer listed and gives new maps free slots. mapSlots maps
 * each map name to its slot view, and each view's MapSlot holds download and game state that it
 * shares with a background thread finishing downloaded maps.
 */
package clans.map;

import app.http.AsyncResult;
import clans.ClansGame;
import clans.assets.Config;
import clans.assets.ShaderManager;
import clans.assets.SplashAssets;
import clans.data.UiString;
import clans.avatarpanel.AvatarSelectDialog;
import clans.avatars.AvatarSelectPanel;
import clans.f.deletegame.DeleteGameWindow;
import clans.f.description.DescriptionWindow;
import clans.f.ranking.RankingWindow;
import clans.tutorial.TutorialEndScreen;
import clans.store.KeyValueStore;
import clans.db.tables.GameDao;
import clans.db.tables.GameMapDao;
import clans.db.tables.GamePersonMapper;
import clans.db.tables.VillageMapper;
import clans.store.model.DetailedRecord;
import clans.store.model.ScheduleRecord;
import clans.store.model.TimedRecord;
import clans.store.model.VillageRecord;
import clans.ui.player.PlayerDialog;
import clans.web.maps.MapsHelper;
import clans.web.maps.MapsList;
import clans.web.maps.WorldMap;
import clans.panel.SlidePanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapSelectScreen extends com.badlogic.gdx.f.a.h {
    
    /*
     * Panels changing -------------------------------------------------------------------------------------------------------------------
     */
    public DeleteGameWindow dialog;
    /**
     * Optional overlays: each one that is not null is drawn over the slots in a fixed order, and
     * clearContents sets several of them to null.
     */
    public AvatarSelectPanel infoPanel;
    public DescriptionWindow tutorialPanel;
    public AvatarSelectDialog newMapPanel;
    public TutorialEndScreen sidePanel;
    public PlayerDialog toolbar;
    public RankingWindow bottomPanel;
    
    /**
     * True when the store has no "menuTutorial" key. While it is set, slots given maps are not
     * activated.
     */
    public boolean tutorialActive;
    public boolean tutorialStarted;
    
    /*
     * Panels changing -------------------------------------------------------------------------------------------------------------------
     */

    public Map<String, MapView> mapSlots = new HashMap<String, MapView>();

    /**
     * The pending server map-list request. While it is null or not yet done, each frame works on
     * map downloads, and it goes back to null once a successful reply has been handled.
     */
    private AsyncResult<MapsList> mapsListRequest;

    private MapBaseButton header;
    private MapRingView mapGrid;
    
    /**
     * Slots in creation order. This order decides which free slot a new map takes and which slot's
     * download is looked at first.
     */
    private List<MapView> slots = new ArrayList<MapView>();
    

    public MapSelectScreen(com.badlogic.gdx.utils.c.b_2 fitViewport, com.badlogic.gdx.graphics.g2d.a_2 batch) {
        super(fitViewport, batch);
        
        // createSlot places index 0 to 4 in two columns, three rows deep.
        for (int i = 0; i < 5; i++) {
            MapView slot = createSlot(i);
            slots.add(slot);
            b(slot);
        }
        loadMapSlots();
    }
    
    
    private void addHeader() {
        MapPlaceholder h = new MapPlaceholder(0, 0, Config.screenWidth / 2, 32);
        b(h);
    }


    


    @Override
    public void a() {
        com.badlogic.gdx.Gdx.h.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // Color and depth buffer bits, plus the coverage buffer bit when coverage sampling is used.
        com.badlogic.gdx.Gdx.g.glClear((com.badlogic.gdx.Gdx.b.m().h ? 32768 : 0) | 0x4100);
        
        x().a(ShaderManager.getInstance().defaultShader);
        x().a();
        SplashAssets.getInstance().splashImage.draw(x(), 0, 0, Config.screenWidth, 800);

        // Each pass covers every slot before the next pass starts, so a later layer of any slot
        // lies over the earlier layers of all slots.
        for (MapView sl : slots) {
            sl.drawMap(x(), 1);
        }

        for (MapView sl : slots) {
            // Slots hiding their details show the loading layer and icon, and slots showing them
            // draw info text and their children instead.
            if (!sl.showDetails) {
                sl.drawLoading(x(), 1);
            }
        }
        
        for (MapView sl : slots) {
            sl.drawTiles(x(), 1);
        }

        for (MapView sl : slots) {
            sl.drawDecorations(x(), 1);
        }
        
        for (MapView sl : slots) {
            sl.drawBackground(x(), 1);
        }

        for (MapView sl : slots) {
            if (sl.showDetails) {
                sl.drawInfoText(x(), 1);
            }
        }
        
        for (MapView sl : slots) {
            if (!sl.showDetails) {
                sl.drawIcon(x(), 1);
            }
        }
        
        for (MapView sl : slots) {
            if (sl.showDetails) {
                sl.renderChildren(x(), 1);
            }
        }

        ShaderManager.getInstance().setRandom(com.badlogic.gdx.graphics.Color.c, x());

        if (header != null) {
            header.i(x(), 1);
        }
        
        if (mapGrid != null) {
            mapGrid.i(x(), 1);
            mapGrid.drawRing(x());
        }
        
        // The overlays are drawn in this fixed order after all slots, so a later one covers an
        // earlier one.
        if (dialog != null) {
            dialog.i(x(), 1);
        }
        
        if (infoPanel != null) {
            infoPanel.i(x(), 1);
        }
        
        if (sidePanel != null) {
            sidePanel.i(x(), 1);
        }
        
        if (toolbar != null) {
            toolbar.i(x(), 1);
        }
        
        if (newMapPanel != null) {
            newMapPanel.i(x(), 1);
        }
        
        if (tutorialPanel != null) {
            tutorialPanel.i(x(), 1);
        }
        
        if (bottomPanel != null) {
            bottomPanel.i(x(), 1);
        }
        
        x().b();
    }


    @Override
    public void a(float delta) {
        super.a(delta);

        // Downloads are handled while the list request is missing or still pending. A finished
        // list request is handled on one frame only, and it is either set to null or replaced.
        if (mapsListRequest == null || !mapsListRequest.isDone()) {
            // Handle at most one map request per frame, in slot order.
            slotLoop:
            for (MapView sl : slots) {
                
                // Finds the map name whose entry points to this same slot object, by a linear
                // search of mapSlots.
                for (Map.Entry<String, MapView> e : mapSlots.entrySet()) {

                    final MapView sl2 = e.getValue();

                    if (sl2 != sl) {
                        continue;
                    }
                    
                    MapSlot ms = sl2.mapData2;
                    // This break leaves only the inner loop, so a slot without a map name just
                    // passes to the next slot.
                    if (ms.mapName == null) {
                        break;
                    }

                    // A downloaded map is still being processed.
                    if (ms.busy) {
                        break slotLoop;
                    }
                    
                    if (ms.mapRequest != null) {
                        
                        // A pending request also ends the scan, so slots later in order wait until
                        // it finishes.
                        if (!ms.mapRequest.isDone()) {
                            break slotLoop;
                        }
                            
                        // A non-null result means the download succeeded. A null result falls
                        // through to the error path below.
                        if (ms.mapRequest.getResult() != null) {

                            // Process the received map in the background.
                            System.out.println("Reply " + e.getKey());
                            // busy is set before the thread starts, so later frames stop at the
                            // busy check instead of handling this reply again.
                            ms.busy = true;

                            final WorldMap map = ms.mapRequest.getResult();
                            new Thread() {

                                @Override
                                public void run() {
                                    // Water calculation and saving run off the frame thread, so a
                                    // large map does not stall drawing.
                                    map.calculateWater();
                                    map.saveMap();
                                    // A slot freed or reset meanwhile no longer waits for this map.
                                    synchronized (ms) {
                                        // reset is synchronized on the same MapSlot, so it cannot
                                        // run between this name check and setWorldMap. A slot that
                                        // was reset or renamed meanwhile drops the map.
                                        if (e.getKey().equals(ms.mapName)) {
                                            sl2.setWorldMap(map);
                                            ms.busy = false;
                                        }
                                    }
                                }
                            }.start();

                            // The request is cleared on the frame thread right away. The slot
                            // stays busy until the thread finishes, and that keeps the scan
                            // stopped.
                            ms.mapRequest = null;
                            break slotLoop;
                        }

                        // The request failed - send it again.
                        ms.mapRequest.getError().printStackTrace();
                        System.out.println("Retry " + e.getKey());
                    } else if (ms.map == null && ms.mapRequest == null) {
                        System.out.println("Ask " + e.getKey());
                    } else {
                        continue;
                    }

                    // Both retries and first requests end up here, and sending one ends the scan
                    // for this frame.
                    ms.mapRequest = MapsHelper.getMap(e.getKey());
                    break slotLoop;
                }
            }

            // Only slots without a game try to start their animation, and the first one that
            // returns true ends the loop, so at most one starts per frame.
            for (MapView sl : slots) {
                if (sl.mapData2.game == null) {
                    if (sl.tryStartAnimation(delta)) {
                        break;
                    }
                }
            }
        } else {
            // A null result means the list request failed. The error is printed and the list is
            // requested again straight away.
            if (mapsListRequest.getResult() != null) {
                // On a wrong version the user gets the update alert and nothing from the reply is
                // applied. The request is still set to null, so it is not sent again.
                if (!mapsListRequest.getResult().getCorrectVersion()) {
                    ClansGame.getInstance().uiListener.onResult(UiString.ALERT_MESSAGE_UPDATE.getText());
                } else {
                    List<String> maps = mapsListRequest.getResult().getMaps();
                    
                    // Maps that are no longer on the list.
                    Set<String> toRemove = new HashSet<String>();
                    // toRemove ends up as the mapped names minus the listed ones. For example,
                    // slots for A and B with the list [B, C] give toRemove {A}.
                    toRemove.addAll(mapSlots.keySet());
                    
                    for (String map : maps) {
                        toRemove.remove(map);
                    }
                    
                    for (String key : toRemove) {
                        System.out.println("Disable " + key);
                        MapView slot = mapSlots.get(key);
                        // A slot with a game is only marked as finished, an empty one is freed.
                        if (slot.mapData2.game != null) {
                            slot.finished = true;
                        } else {
                            slot.reset();
                            // Removal iterates over the separate toRemove set, so changing
                            // mapSlots here does not disturb the loop.
                            mapSlots.remove(key);
                        }
                    }
                    
                    // Listed names are sorted in ascending String order, so new maps get free
                    // slots alphabetically. In the example, C takes the first slot whose mapName
                    // is null.
                    Collections.sort(maps, new Comparator<String>() {

                        @Override
                        public int compare(String o1, String o2) {
                            return o1.compareTo(o2);
                        }
                        
                    });
                    
                    // New maps take the first free slots.
                    for (String map : maps) {
                        // A listed map that finds no free slot gets none in this pass.
                        if (!mapSlots.containsKey(map)) {
                            MapView slot = null;
                            for (MapView sl : slots) {
                                if (sl.mapData2.mapName == null) {
                                    slot = sl;
                                    break;
                                }
                            }
                                
                            if (slot != null) {
                                slot.mapData2.mapName = map;
                                mapSlots.put(map, slot);

                                if (!tutorialActive) {
                                    slot.activate();
                                }
                            }
                        }
                    }
                    
                    // Server variables are applied only from a reply with the correct version.
                    ClansGame.getInstance().serverConfig.applyConfig(mapsListRequest.getResult().getVariables());
                }
                mapsListRequest = null;
                
            } else {
                mapsListRequest.getError().printStackTrace();
                requestMapsList();
            }
        }
    }

    

    /**
     * Collects every actor on the screen that is a SlidePanel, keeping the actors' order.
     */
    public List<com.badlogic.gdx.f.a.b_2> getMapButtons() {
        List<com.badlogic.gdx.f.a.b_2> result = new ArrayList<com.badlogic.gdx.f.a.b_2>();
        for (com.badlogic.gdx.f.a.b_2 act : t()) {
            if (act instanceof SlidePanel) {
                result.add(act);
            }
        }
        return result;
    }
    
    
    /**
     * Clears mapSlots and every slot first, so all slots start empty and hidden before they are
     * refilled from the store.
     */
    public void loadMapSlots() {
        mapSlots.clear();
        for (MapView sl : slots) {
            sl.reset();
            sl.showDetails = false;
        }
        
        // Handlers are looked up by record class and cast to the matching DAO type. A handler of
        // another type throws ClassCastException.
        List<TimedRecord> list = ((GameMapDao)KeyValueStore.handlers.get(TimedRecord.class)).findAll();
        final Map<TimedRecord, ScheduleRecord> ref = new HashMap<TimedRecord, ScheduleRecord>();
        
        for (TimedRecord record : list) {
            // Only the first game found for each map is kept, or null when there is none.
            // quoteLiteral escapes the name inside the where clause.
            List<ScheduleRecord> gl = ((GameDao)KeyValueStore.handlers.get(ScheduleRecord.class)).findWhere("mapId=" + quoteLiteral(record.getName()));
            ref.put(record, gl.isEmpty() ? null : gl.get(0));
        }
        
        // Maps with a game first, then by descending end date.
        Collections.sort(list, new Comparator<TimedRecord>() {

            @Override
            public int compare(TimedRecord arg0, TimedRecord arg1) {
                ScheduleRecord gr0 = ref.get(arg0);
                ScheduleRecord gr1 = ref.get(arg1);
                // Boolean orders false before true, so b1.compareTo(b0) puts maps with a game
                // first. For example, gr0 set and gr1 null gives a negative result, and arg0 sorts
                // first.
                Boolean b0 = gr0 != null;
                Boolean b1 = gr1 != null;
                if (b0 != b1) {
                    return b1.compareTo(b0);
                } else if (b0 && b1 && gr0.getEndDate() != null && gr1.getEndDate() != null) {
                    return gr1.getEndDate().compareTo(gr0.getEndDate());
                } else {
                    return arg1.getEnd().compareTo(arg0.getEnd());
                }
            }
            
        });
        
        // Records beyond the number of free slots are dropped, and the loop stops at the first
        // record that finds no slot.
        for (TimedRecord r : list) {
            MapView slot = null;
            for (MapView sl : slots) {
                if (sl.mapData2.mapName == null) {
                    slot = sl;
                    break;
                }
            }
            if (slot != null) {
                MapSlot ms = slot.mapData2;
                ms.mapName = r.getName();

                // Only a map file present locally gets a WorldMap and game figures. Otherwise the
                // slot keeps just the name, and the frame loop asks the server for the map while
                // its map field is null.
                if (WorldMap.mapExists(r.getName())) {
                    slot.setWorldMap(new WorldMap(r.getName()));

                    List<ScheduleRecord> gl = ((GameDao)KeyValueStore.handlers.get(ScheduleRecord.class)).findWhere("mapId=" + quoteLiteral(ms.mapName));
                    if (!gl.isEmpty()) {
                        ms.game = gl.get(0);
                        
                        String where = "gameId=" + quoteLiteral(ms.game.getName());
                        List<DetailedRecord> pl = ((GamePersonMapper)KeyValueStore.handlers.get(DetailedRecord.class)).findWhere(where);
                        List<VillageRecord> vl = ((VillageMapper)KeyValueStore.handlers.get(VillageRecord.class)).findWhere(where);

                        // Sums over the game's villages: total population, the number of villages
                        // with population above zero, and total points. For example, populations
                        // 3, 0 and 5 give totalValue 8 and activeCount 2.
                        int sum = 0;
                        int countActive = 0;
                        float totalRating = 0;

                        for (VillageRecord vr : vl) {
                            sum += vr.getPopulation();
                            if (vr.getPopulation() > 0) {
                                countActive++;
                            }
                            totalRating += vr.getPoints();
                        }
                        
                        ms.totalValue = sum;
                        ms.activeCount = countActive;
                        // gameCount is the number of person records found for the game.
                        ms.gameCount = pl.size();
                        ms.totalRating = totalRating;
                    }
                }

                mapSlots.put(r.getName(), slot);
            } else {
                break;
            }
        }

        mapGrid = new MapRingView(Config.screenWidth / 2, 0, Config.screenWidth / 4, 266);
        b(mapGrid);
        
        // Must follow the fill loop, because requestMapsList builds its playing and incoming sets
        // from mapSlots.
        requestMapsList();
        addHeader();
        
        // When the tutorial is active its panel is shown and no slot is activated. Otherwise every
        // slot that has a map is activated.
        tutorialActive = KeyValueStore.lookupKey("menuTutorial") == null;
        if (tutorialActive) {
            tutorialPanel = new DescriptionWindow();
            b(tutorialPanel);
            tutorialStarted = true;
        } else {
            for (MapView sl : mapSlots.values()) {
                sl.activate();
            }
        }
    }


    /**
     * Wraps the value in single quotes and doubles any inner quote, so O'Hara becomes 'O''Hara'. A
     * null value becomes the text null in quotes, through String.valueOf.
     */
    private static String quoteLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }


    /**
     * Per-slot download and game state. It is an inner class, so each instance is tied to its
     * MapSelectScreen.
     */
    public class MapSlot {
        
        public String mapName;
        public WorldMap map;
        
        public AsyncResult<WorldMap> mapRequest;
        public ScheduleRecord game;
        
        /**
         * Game figures stay null for a slot without a stored game or map.
         */
        public Integer totalValue;
        public Integer activeCount;
        public Integer gameCount;
        public Float totalRating;
        
        /**
         * Volatile because the background thread writes busy while the frame thread reads it.
         */
        public volatile boolean busy = false;


        /**
         * Synchronized so that it cannot interleave with the background thread's name check and
         * map handoff.
         */
        public synchronized void reset() {
            mapName = null;
            map = null;
            mapRequest = null;
            game = null;
            totalValue = null;
            activeCount = null;
            gameCount = null;
            totalRating = null;
            busy = false;
        }
    }


    /**
     * Splits the mapped names into those with a game (playing) and those without (incoming) and
     * sends both sets with the new list request, replacing any earlier one.
     */
    public void requestMapsList() {
        Set<String> playing = new HashSet<String>();
        Set<String> incoming = new HashSet<String>();
        for (Map.Entry<String, MapView> e : mapSlots.entrySet()) {
            MapSlot slot = e.getValue().mapData2;
            
            if (slot.game != null) {
                playing.add(e.getKey());
            } else {
                incoming.add(e.getKey());
            }
        }

        mapsListRequest = MapsHelper.getMapsList(playing, incoming);
    }


    /**
     * The column is index % 2 and the row is index / 2, and y is 800 - (row + 1) * 266. For
     * example, index 3 gives column 1 at x = width and y = 268, and index 4 gives column 0 at y =
     * 2.
     */
    public MapView createSlot(int index) {
        int y = index / 2;
        int x = index % 2;
        float width = Config.screenWidth / 2;
        y += 1;
        y *= 266;
        
        MapView slot = new MapView(x * width, 800 - y, width, 266, new MapSlot());
        return slot;
    }
    
    
    /**
     * Sets four of the overlay fields to null, leaving sidePanel, toolbar and newMapPanel as they
     * are. It calls A on each SlidePanel actor and returns true only when there was at least one.
     */
    public boolean clearContents() {
        this.dialog = null;
        this.infoPanel = null;
        this.tutorialPanel = null;
        this.bottomPanel = null;
        List<com.badlogic.gdx.f.a.b_2> gcw = getMapButtons();
        for (com.badlogic.gdx.f.a.b_2 z : gcw) {
            z.A();
        }
        return !gcw.isEmpty();
    }
}
