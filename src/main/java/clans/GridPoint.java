/*
 * Pairs a grid cell with its screen position and a flipped flag.
 */
package clans;

public class GridPoint {
    public int gridX, gridY;
    public float screenX, screenY;
    public boolean flipped = false;

    public GridPoint(int gridX, int gridY, float screenX, float screenY) {
        this.gridX = gridX;
        this.gridY = gridY;
        this.screenX = screenX;
        this.screenY = screenY;
    }

    public GridPoint(GridPoint other) {
        this.gridX = other.gridX;
        this.gridY = other.gridY;
        this.screenX = other.screenX;
        this.screenY = other.screenY;
        // The copy includes flipped, so it matches the source in every field.
        this.flipped = other.flipped;
    }

    @Override
    public String toString() {
        // Prints only the grid cell and flipped, for example (3,4,false); screen positions are
        // left out.
        return "(" + gridX + "," + gridY + "," + flipped + ")";
    }
}
