/*
 * Mutable holder for one queued sprite draw: position, size, region, flag, rotation, bounds.
 */
package clans;

import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.math.j;

public class DrawParams {
    public float x;
    public float y;
    public float width;
    public float height;
    public p sprite;
    public boolean visible;
    public float rotation;
    public j bounds;

    public DrawParams() { }
}
