package app.atlas;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Simply adds the current width and height of a pixmap in pixels to the attributes object.
 * This does not change the pixmap in any way.
 */

public class SizeRecorder extends NoiseMap {

    public SizeRecorder(){

    }

    @Override
    public Pixmap spherize(Pixmap pixmap, int points, float p, Attributes attributes) {
        // Stored as decimal strings under points, replacing earlier values for that id.
        attributes.setProperty(points, "width", String.valueOf(pixmap.b()));
        attributes.setProperty(points, "height", String.valueOf(pixmap.c()));

        return pixmap;
    }

}
