package app.atlas;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.animation.TextureHolder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.m;

public class AtlasFiltersTest {

    private static Pixmap filled(int w, int h, Color color) {
        Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
        new SolidFill(color).spherize(pixmap, 0, 0f, null);
        return pixmap;
    }

    @Test
    public void cropDropsTheBorderAndKeepsTheInnerPixels() {
        Pixmap source = filled(6, 5, Color.b);
        source.setColor(new Color(1, 0, 0, 0.5f));
        source.drawPixel(1, 1);

        CropFilter crop = new CropFilter(1);
        Pixmap result = crop.spherize(source, 0, 0f, null);

        assertEquals(4, result.getWidth());
        assertEquals(3, result.getHeight());
        assertEquals(4, crop.size(6));
        // the half-red pixel over black, copied from (1,1) to (0,0)
        assertEquals(0x7f0000ff, result.getPixel(0, 0));
        assertEquals(0x000000ff, result.getPixel(3, 2));
    }

    @Test
    public void edgeBlurDarkensTowardsTheBorderByStrength() {
        Pixmap result = new EdgeBlurFilter(0.5f).spherize(filled(5, 5, Color.c), 0, 0f, null);

        // the centre is farthest from the border and keeps its colour
        assertEquals(0xffffffff, result.getPixel(2, 2));
        // a corner is at a third of that distance: sin(pi/6) = 0.5, so 0.5 + 0.5 * 0.5 of white
        assertEquals(0xbfbfbfff, result.getPixel(0, 0));
    }

    @Test
    public void tileRepeatLaysThePaddedTileEdgeToEdgeOverThePixmap() {
        Pixmap tile = new Pixmap(4, 4, Pixmap.Format.RGBA8888);
        tile.setColor(Color.z);
        tile.fill();
        tile.setColor(new Color(0, 1, 0, 1));
        tile.drawPixel(1, 1);
        tile.setColor(new Color(1, 0, 0, 128 / 255f));
        tile.setBlending(Pixmap.Blending.None);
        tile.drawPixel(2, 2);
        Pixmap target = filled(4, 4, new Color(0, 0, 1, 1));

        TileRepeat repeat = new TileRepeat(new TextureHolder(new m(tile)), 1, 2, false);
        Pixmap result = repeat.spherize(target, 0, 0f, null);

        // the 2x2 inner tile (padding 1) at 0 and 2 on both axes; the padding never shows
        for (int x = 0; x < 4; x += 2) {
            for (int y = 0; y < 4; y += 2) {
                assertEquals(0x00ff00ff, result.getPixel(x, y));
                // half-transparent red over opaque blue
                assertEquals(0x80007fff, result.getPixel(x + 1, y + 1));
                assertEquals(0xff0000ff, result.getPixel(x + 1, y));
            }
        }
        assertEquals(4, repeat.size(0));
    }
}
