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

    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Starts the launcher the way the device does, with the permissions granted and a GPS fix. */
    static AndroidLauncher launch(double latitude, double longitude) {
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
    static void run(long millis, Runnable eachFrame) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(2);
            eachFrame.run();
        }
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
