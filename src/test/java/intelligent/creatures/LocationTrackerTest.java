/*
 * Feeds location fixes straight to a LocationTracker shared by a player Creature and a copy of it.
 * A null fix must leave the position at 0, and a real fix must move both the player and the copy.
 */
package intelligent.creatures;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    @Test
    public void eachFixMovesThePlayerAndItsCopiesAndNoFixLeavesThemWhereTheyAre() {
        LocationTracker tracker = new LocationTracker();
        Creature player = new Creature(tracker);
        // The copy is taken before any fix, so its later position can only come through the shared
        // tracker.
        Creature copy = (Creature) player.copy();

        // The cast selects the overload that takes a single Location.
        tracker.onLocationChanged((Location) null);
        assertEquals(0.0, player.getLatitude(), 0.0);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.25);
        fix.setLongitude(21.0);
        tracker.onLocationChanged(fix);

        assertEquals(52.25, player.getLatitude(), 0.0);
        assertEquals(21.0, player.getLongitude(), 0.0);
        assertEquals(52.25, copy.getLatitude(), 0.0);
        assertEquals(21.0, copy.getLongitude(), 0.0);
    }
}
