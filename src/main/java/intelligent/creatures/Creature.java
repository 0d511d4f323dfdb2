/*
 * Map projection for the player, whose position starts at 0,0 and then follows onDrag callbacks.
 * Its constructor registers it with the LocationTracker. So copy, which builds a new Creature on
 * the same tracker, registers the copy too before overwriting its fields.
 */
package intelligent.creatures;

import clans.GridPoint;
import clans.geo.AbstractMapProjection;
import clans.geo.DragListener;
import clans.geo.MapProjection;

public class Creature extends AbstractMapProjection implements MapProjection, DragListener {
	protected LocationTracker tracker;
	public Creature(LocationTracker tracker){
		this.tracker = tracker;
		onDrag2(0, 0);
		setLatitude(0.0);
		setLongitude(0.0);
		tracker.register(this);
	}
	@Override
	public Double getLatitude() {
		return latitude;
	}
	@Override
	public Double getLongitude() {
		return longitude;
	}
	@Override
	public int getZoom() {
		// Zoom is fixed at 90.
		return 90;
	}

	@Override
	public MapProjection copy(){
		Creature projection = new Creature(tracker);
		projection.tileSize = tileSize;
		projection.tileMargin = tileMargin;
		projection.latitude = latitude;
		projection.longitude = longitude;
		projection.centerLatitude = centerLatitude;
		projection.centerLongitude = centerLongitude;
		projection.width = width;
		projection.height = height;
		// A fresh GridPoint keeps the copy from sharing the original's tile object.
		if(lastTile!=null){
			projection.lastTile = new GridPoint(lastTile.gridX,lastTile.gridY,lastTile.screenX,lastTile.screenY);
		}
		return projection;
	}

	@Override
	public void onDrag(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
}
