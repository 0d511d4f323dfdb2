/*
 * Contract for filters that turn a source pixmap into a spherized one and report their sizing
 * values.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Pixmap;

public interface SpherizeFilter {
    Integer getDepth();

    Integer getHeight();

    Integer getRadius();

    Integer getWidth();

    Pixmap spherize(Pixmap source, int size, float amount, Attributes soil);
    
    int size(int size);
    
    int radius(int radius);
}
