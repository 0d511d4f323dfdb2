/*
 * Callback that receives a drag position as x and y values.
 */
package clans.geo;

public interface DragListener {

    public void onDrag(double x, double y);

}
