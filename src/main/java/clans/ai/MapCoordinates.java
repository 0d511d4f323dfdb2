/*
 * Converts a projected position into a grid cell wrapped onto the world map, copying the screen
 * position into the game's tileOffset along the way.
 */
package clans.ai;

import clans.ClansGame;
import clans.GridPoint;
import clans.geo.MapProjection;
import clans.web.maps.WorldMap;

public class MapCoordinates {

	/**
	 * isGlobal chooses the offset: the map origin when true, the projection's own width and height
	 * when false.
	 */
	public static GridPoint computeWrappedCoords(MapProjection projection, WorldMap map, boolean isGlobal) {
		GridPoint tUsingMouse = projection.locate(map.getWidth(), map.getHeight());
		
		ClansGame.getInstance().tileOffset.screenX = tUsingMouse.screenX;
		ClansGame.getInstance().tileOffset.screenY = tUsingMouse.screenY;
		
		Integer gridX = tUsingMouse.gridX;
		Integer gridY = tUsingMouse.gridY;
		
		if (isGlobal) {
			gridX += map.getOriginX();
			gridY += map.getOriginY();
		} else {
			gridX += projection.getWidth();
			gridY += projection.getHeight();
		}
		
		// Rows above the map wrap down by whole map heights, and each wrap shifts the column by
		// half the map width; with height 10 and width 20, gridY -3 gives loops 1, gridY 7, gridX
		// plus 10.
		if (gridY < 0)
		{
			int loops = (-gridY / map.getHeight()) + 1;
			
			gridY += loops * map.getHeight();
			gridX += loops * map.getWidth() / 2;
		}
		
		// With height 10 and width 20, gridY 25 gives loops 2, so gridY becomes 5 and gridX gains
		// 20.
		if (gridY >= map.getHeight())
		{
			int loops = gridY / map.getHeight();
			
			gridY -= loops * map.getHeight();
			gridX += loops * map.getWidth() / 2;
		}
		
		// With width 20, gridX -5 gains 20 to become 15.
		if (gridX < 0)
		{
			gridX += ((-gridX / map.getWidth()) + 1) * map.getWidth();
		}
		
		// Any column at or past the width folds back into range, including an exact multiple left
		// by the step above.
		if (gridX >= map.getWidth())
		{
			gridX = gridX % map.getWidth();
		}

		// The projected GridPoint is modified in place and returned.
		tUsingMouse.gridX = gridX;
		tUsingMouse.gridY = gridY;
		return tUsingMouse;
	}
	
}
