package intelligent.creatures;

import android.location.Location;
import android.location.LocationListener;

import clans.geo.DragListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each location fix on to the registered listeners as latitude and longitude. A null fix (no last
 * known location) is skipped.
 */
public class LocationTracker implements LocationListener {
	private List<DragListener> listeners = new ArrayList<DragListener>();

	public void register(DragListener listener) {
		listeners.add(listener);
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location == null) {
			return;
		}
		for (DragListener listener : listeners) {
			listener.onDrag(location.getLatitude(), location.getLongitude());
		}
	}
}
