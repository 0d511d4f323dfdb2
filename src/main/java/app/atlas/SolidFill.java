/*
 * Fills the incoming pixmap with the one colour given to the constructor and returns that same
 * pixmap, not a new one.
 */
package app.atlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

public class SolidFill extends NoiseMap {

    private Color fillColor;

    public SolidFill(Color color){
        this.fillColor = color;
    }

    @Override
    public Pixmap spherize(Pixmap pixmap, int points, float p, Attributes attributes) {
        pixmap.a(fillColor);

        // fill the whole map
        pixmap.a();

        return pixmap;
    }

}
