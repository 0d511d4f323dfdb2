package intelligent.creatures;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import clans.ClansGame;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.LoopbackServer;

/**
 * The host's part of the start, and no more: starts the server stand-in on the port version.txt names, grants the
 * launcher's permissions, gives the device a location, builds the launcher and advances the clock so frames run,
 * printing the screen the game shows whenever it changes. Not a test: the README's start command runs it.
 * Settings: -Dseconds (game time to run, default 30), -Dlatitude/-Dlongitude (default near the maps' origin),
 * -Dsignin.account (the signed-in account; none by default).
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Starts the launcher the way the device does, with the permissions granted and a GPS fix. */
    public static AndroidLauncher launch(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        launcher.onRequestPermissionsResult(1, PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return launcher;
    }

    /** Runs frames for the given game time, letting the server's replies arrive between them. */
    public static void run(long millis, Runnable eachFrame) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(2);
            eachFrame.run();
        }
    }

    /**
     * Runs frames until the condition holds or the game time runs out, but for at least five seconds of real time,
     * since the server's replies come on threads of their own; returns the condition's last value.
     */
    public static boolean runUntil(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long realEnd = System.currentTimeMillis() + 5000;
        for (long t = 0; (t < millis || System.currentTimeMillis() < realEnd) && !condition.getAsBoolean(); t += 100) {
            run(100, () -> { });
        }
        return condition.getAsBoolean();
    }

    /** A tap on the actor's centre, as a touch on the game's view (the actor's stage is given for its viewport). */
    public static void tap(AndroidLauncher launcher, com.badlogic.gdx.f.a.h stage, com.badlogic.gdx.f.a.b_2 actor)
            throws InterruptedException {
        float x = actor.I() / 2, y = actor.J() / 2;
        for (com.badlogic.gdx.f.a.b_2 a = actor; a != null; a = a.E()) {
            x += a.G();
            y += a.H();
        }
        touch(launcher, stage, x, y, 0);
    }

    /** A touch on the game's view at a point of the stage, held for the given game time before it lifts. */
    public static void touch(AndroidLauncher launcher, com.badlogic.gdx.f.a.h stage, float x, float y, long hold)
            throws InterruptedException {
        com.badlogic.gdx.math.Vector2 screen = stage.y().project(new com.badlogic.gdx.math.Vector2(x, y));
        android.view.ViewGroup content = launcher.findViewById(android.R.id.content);
        android.view.View view = ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                screen.x, screen.y, 0));
        run(hold, () -> { });
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + hold + 50, android.view.MotionEvent.ACTION_UP,
                screen.x, screen.y, 0));
        run(200, () -> { });
    }

    /**
     * A returning player (the menu tutorial done before) joins the named map from the main menu: a tap on its slot
     * shows the details, a tap on the slot's action button joins. Returns once the village is open and its HUD has
     * run a frame (the HUD runs only once the village's assets are in), so the HUD's controls have read the village.
     */
    public static void joinMap(AndroidLauncher launcher, String mapName) throws InterruptedException {
        clans.store.KeyValueStore.upsertKey("menuTutorial", "done");
        ClansGame.getInstance().switchScreen();
        runUntil(10000, () -> ClansGame.getInstance().mainMenu.mapSlots.containsKey(mapName)
                && ClansGame.getInstance().mainMenu.mapSlots.get(mapName).mapData2.map != null);
        clans.map.MapView slot = ClansGame.getInstance().mainMenu.mapSlots.get(mapName);
        tap(launcher, ClansGame.getInstance().mainMenu, slot);
        for (com.badlogic.gdx.f.a.b_2 child : slot.U().toArray()) {
            if (child instanceof clans.map.MapActionButton) {
                tap(launcher, ClansGame.getInstance().mainMenu, child);
            }
        }
        runUntil(15000, () -> ClansGame.getInstance().mediumMap != null && ClansGame.getInstance().smallMap != null
                && ClansGame.getInstance().smallMap.idleTimer.getElapsed() > 0);
    }

    /** The first actor of the given type on the stage, searching each actor's children depth first, or null. */
    public static <T> T find(com.badlogic.gdx.f.a.h stage, Class<T> type) {
        for (com.badlogic.gdx.f.a.b_2 actor : stage.t().toArray()) {
            T found = find(actor, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The actor itself or its first descendant of the given type (depth first), or null. */
    public static <T> T find(com.badlogic.gdx.f.a.b_2 root, Class<T> type) {
        java.util.List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The actor and all its descendants of the given type, depth first. */
    public static <T> java.util.List<T> findAll(com.badlogic.gdx.f.a.b_2 root, Class<T> type) {
        java.util.List<T> all = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            all.add(type.cast(root));
        }
        if (root instanceof com.badlogic.gdx.f.a.e) {
            for (com.badlogic.gdx.f.a.b_2 child : ((com.badlogic.gdx.f.a.e) root).U().toArray()) {
                all.addAll(findAll(child, type));
            }
        }
        return all;
    }

    static String screen(ClansGame game) {
        if (game == null || !game.created) {
            return "starting";
        }
        if (game.getLoader() != null && game.getLoader().shouldDraw()) {
            return "loader";
        }
        if (game.mainMenu != null) {
            return "main menu, map slots " + game.mainMenu.mapSlots.keySet();
        }
        if (game.mediumMap != null) {
            return "village on map " + game.mapInfo.getType() + ", " + game.mediumMap.getVillage().tiles.size() + " tiles";
        }
        return "none";
    }

    @Test
    public void run() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            launch(Double.parseDouble(System.getProperty("latitude", "0.002")),
                    Double.parseDouble(System.getProperty("longitude", "0.002")));
            final String[] shown = {null};
            run(Long.getLong("seconds", 30L) * 1000L, () -> {
                String now = screen(ClansGame.getInstance());
                if (!now.equals(shown[0])) {
                    System.out.println("game: " + now);
                    shown[0] = now;
                }
            });
        } finally {
            server.stop();
        }
    }
}
