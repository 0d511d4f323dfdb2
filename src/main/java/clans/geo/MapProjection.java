/*
 * Contract for a map projection: a geographic position, a view size and a tile setting, with
 * locate turning them into a grid tile and copy returning another projection.
 */
package clans.geo;

public interface MapProjection {

    public void setTileSize(int width, int height);
    
    public void onDrag2(double x, double y);
    
    public clans.GridPoint locate(int x, int y);
    
    public Double getLatitude();
    
    public Double getLongitude();
    
    public Integer getWidth();
    
    public void setSize(int width, int height);
    
    public Integer getHeight();
    
    public int getZoom();
    
    public MapProjection copy();
    
    
}
