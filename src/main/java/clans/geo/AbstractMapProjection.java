/*
 * Turns the stored latitude and longitude, measured from a center point, into a position on a grid
 * of square tiles whose rows are staggered by half a tile, plus the fractional offset inside that
 * tile. locate remembers the last tile it accepted in lastTile. A move into a directly
 * neighbouring tile is returned with flipped set while the position is still within tileMargin of
 * the shared border, and lastTile only advances on results that are not flipped. getZoom and copy
 * are left to subclasses.
 */
package clans.geo;

import com.badlogic.gdx.math.e;

public abstract class AbstractMapProjection implements MapProjection {
    
    protected Double latitude;
    protected Double longitude;
    
    protected int width;
    protected int height;
    
    protected double tileSize = 200;
    protected double tileMargin = 25;
    
    protected double centerLatitude = 0;
    protected double centerLongitude = 0;


    @Override
    public Double getLatitude() {
        return latitude;
    }


    @Override
    public void setTileSize(int size, int margin) {
        tileSize = size;
        tileMargin = margin;
    }


    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }


    @Override
    public void onDrag2(double x, double y) {}

    public clans.GridPoint lastTile;

    @Override
    public clans.GridPoint locate(int x, int y) {
        // latitude and longitude are unboxed here, so both must be set before locate is called or
        // it throws a NullPointerException.
        double lat = getLatitude() - centerLatitude;
        // Degrees are converted to a distance on a sphere with a radius of 6367449.
        double latY = -lat * 6.367449E6 / 180 * Math.PI;
        
        // Rounding to the nearest tile keeps remY within half a tile. For example, latY 250 with
        // tileSize 200 gives tileY 1, remY -50 and offY 0.75.
        int tileY = (int)Math.round(latY / tileSize);

        double remY = tileY * tileSize - latY;

        float offY = (float)(0.5 - remY / tileSize);


        double lon = getLongitude() - centerLongitude;
        // Every other row of tiles is shifted by half a tile.
        double lonX = e.b((float)(getLatitude() / 180 * Math.PI)) * 6.367449E6 * lon / 180 * Math.PI + tileSize * tileY / 2;
                
        int tileX = (int)Math.round(lonX / tileSize);

        double remX = tileX * tileSize - lonX;

        float offX = (float)(0.5 - remX / tileSize);
        
        clans.GridPoint p = new clans.GridPoint(tileX, tileY, offX, offY);

        // The first call seeds lastTile with the current tile, so that call never reports a flip.
        if (lastTile == null) {
            lastTile = new clans.GridPoint(p);
        }

        // Near the border of the previous tile the previous tile is kept.
        if (lastTile.gridX - p.gridX == -1 && lastTile.gridY - p.gridY == 0) {
            // Entering from the left puts the position near the tile's low-X edge, where remX is
            // close to tileSize / 2. With tileSize 200 and margin 25, being 10 past the border
            // gives remX 90, and 100 - 90 = 10 < 25 flips the point.
            if (tileSize / 2 - remX < tileMargin) {
                p.flipped = true;
            }
        } else if (lastTile.gridX - p.gridX == 1 && lastTile.gridY - p.gridY == 0) {
            if (tileSize / 2 + remX < tileMargin) {
                p.flipped = true;
            }
        } else if (lastTile.gridX - p.gridX == 0 && lastTile.gridY - p.gridY == -1) {
            if (tileSize / 2 - remY < tileMargin) {
                p.flipped = true;
            }
        } else if (lastTile.gridX - p.gridX == 0 && lastTile.gridY - p.gridY == 1) {
            if (tileSize / 2 + remY < tileMargin) {
                p.flipped = true;
            }
        }
        
        // A flipped point leaves lastTile unchanged, so the margin keeps being measured from the
        // same border. Diagonal moves and jumps of more than one tile match no branch and are
        // accepted at once.
        if (!p.flipped) {
            lastTile = new clans.GridPoint(p);
        } 
        
        return p;
    }


    @Override
    public Double getLongitude() {
        return longitude;
    }


    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }


    @Override
    public Integer getWidth() {
        return width;
    }


    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }


    @Override
    public Integer getHeight() {
        return height;
    }

}
