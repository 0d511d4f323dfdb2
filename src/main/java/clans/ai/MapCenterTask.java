/*
 * Recomputes the grid cell under the cursor through MapCoordinates and stores it on the game
 * singleton whenever map info exists. Once the medium map is ready, a non-flipped point either
 * moves the selection marker or clears it. A flipped point instead becomes the mapSelection.
 */
package clans.ai;

import app.timer.d;
import clans.ClansGame;
import clans.GridPoint;
import clans.geo.MapProjection;
import clans.web.maps.WorldMap;

public class MapCenterTask implements d
{
	@Override
	public void a()
	{		
		WorldMap map = ClansGame.getInstance().worldMap;
		MapProjection projection = ClansGame.getInstance().mapProjection;
		
		if (ClansGame.getInstance().mapInfo != null)
		{
			
			// Passing true adds the world map origin before wrapping; this call also writes the
			// screen position into tileOffset.
			GridPoint tempCursorSelection = MapCoordinates.computeWrappedCoords(projection, map, true);
			ClansGame.getInstance().cursorSelection = tempCursorSelection;
			// cursorSelection is already stored before this early return, so it updates even while
			// the medium map is not ready.
			if (!ClansGame.getInstance().mediumMap.ready)
				return;

			if (!tempCursorSelection.flipped)
			{
				boolean selectionChanged =
						!(ClansGame.getInstance().tileOffset.gridX == tempCursorSelection.gridX && ClansGame.getInstance().tileOffset.gridY == tempCursorSelection.gridY);

				// mapSelection is cleared on this path before the marker is updated or cleared.
				ClansGame.getInstance().mapSelection = null;

				if (selectionChanged) {
					ClansGame.getInstance().updateSelectionMarker(tempCursorSelection);
				} else {
					ClansGame.getInstance().clearSelectionMarker();
				}
			}
			else
			{
				System.out.println("next coords");
				ClansGame.getInstance().mapSelection = new GridPoint(tempCursorSelection.gridX, tempCursorSelection.gridY, 0.5f, 0.5f);
			}
		}
	}
	
	
}
