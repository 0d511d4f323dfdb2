package clans.assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.d;

/**
 * Draws text scaled to a pixel size inside a box: lines break inside the box width, the text is
 * aligned left, right or (by default) centred, and the block is centred vertically in the box height.
 * Colour markup ("[#008000]green[]", "[CLEAR]_____[]" for an icon's place) gives one run per colour.
 * The boolean every call takes picks the outlined font: light and coloured text over pictures passes
 * true, dark body text false. No font file is named anywhere, so both fonts are the engine's
 * fixed-metric font.
 */
public class TextDrawer {
    /** Centre, as libGDX's Align (8 left, 16 right): the calls without an align centre their text. */
    private static final int ALIGN_CENTER = 1;

    public static BitmapFont defaultFont;
    private static BitmapFont outlinedFont;
    /** Layout of the calls that keep none. */
    private static final d scratch = new d();

    /**
     * A layout kept between calls: drawText with it lays the text out again only when the text, size
     * or width changed, so what measure laid out (its alignment, the runs a caller reset) is drawn.
     */
    public static class TextLayout {
        public d layout = new d();
        private String text;
        private float size;
        private float width;
        private boolean border;
    }

    /** Builds the font the first screens draw with. */
    public static void initialize() {
        if (defaultFont == null) {
            defaultFont = new BitmapFont();
            defaultFont.getData().markupEnabled = true;
        }
    }

    /** Builds the outlined font; until then outlined text is drawn in the default font. */
    public static void loadFonts() {
        if (outlinedFont == null) {
            outlinedFont = new BitmapFont();
            outlinedFont.getData().markupEnabled = true;
        }
    }

    public static void dispose() {
        if (defaultFont != null) defaultFont.dispose();
        if (outlinedFont != null) outlinedFont.dispose();
        defaultFont = null;
        outlinedFont = null;
    }

    private static BitmapFont font(float size, boolean border) {
        BitmapFont font = border && outlinedFont != null ? outlinedFont : defaultFont;
        font.getData().setScale(size / BitmapFont.BitmapFontData.SIZE);
        return font;
    }

    /** Lays text out in width without drawing; the layout's b and c_3 are its width and height. */
    public static void measure(float size, Color color, String text, boolean border, int align, float width, TextLayout layout) {
        layout.layout.setText(font(size, border), text, color, width, align, true);
        layout.text = text;
        layout.size = size;
        layout.width = width;
        layout.border = border;
    }

    public static void measure(float size, Color color, String text, boolean border, float width, TextLayout layout) {
        measure(size, color, text, border, ALIGN_CENTER, width, layout);
    }

    public static void drawText(a_2 batch, float size, Color color, boolean border, int align, String text, float x, float y, float w, float h) {
        scratch.setText(font(size, border), text, color, w, align, true);
        draw(batch, size, border, scratch, x, y, h);
    }

    public static void drawText(a_2 batch, float size, Color color, boolean border, String text, float x, float y, float w, float h) {
        drawText(batch, size, color, border, ALIGN_CENTER, text, x, y, w, h);
    }

    public static void drawText(a_2 batch, float size, Color color, boolean border, String text, float x, float y, float w, float h, TextLayout layout) {
        if (!text.equals(layout.text) || size != layout.size || w != layout.width || border != layout.border) {
            measure(size, color, text, border, w, layout);
        }
        draw(batch, size, border, layout.layout, x, y, h);
    }

    /** The block's top is half its height above the middle of the box. */
    private static void draw(a_2 batch, float size, boolean border, d layout, float x, float y, float h) {
        font(size, border).draw(batch, layout, x, y + (h + layout.c_3) / 2f);
    }
}
