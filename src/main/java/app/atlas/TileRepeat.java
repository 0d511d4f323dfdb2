package app.atlas;

import app.animation.TextureHolder;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.m;

/**
 * Copies the tile region of the source texture, inset by padding on every side, into a repeats x
 * repeats grid. Tiles are placed edge to edge at the inner size, so the padding never reaches the
 * output.
 */
public class TileRepeat extends NoiseMap
{
    // the number of repeats we need to do
    private int             repeats;

    // number of pixels of padding for each tile
    private int             padding;

    // TextureHolder wrapper so we can grab a pixmap
    private TextureHolder   source;

    // whether we need to create a new pixmap, or we can draw onto the given one
    private boolean         copyOutput;

    public TileRepeat(TextureHolder source, int padding, int repeats, boolean copyOutput)
    {
        this.source = source;
        this.padding = padding;
        this.repeats = repeats;
        this.copyOutput = copyOutput;
    }

    /**
     * The source texture's value is returned whatever n is.
     */
    @Override
    public int size(int n)
    {
        // we want the size of the original texture here
        return source.getTexture().a();
    }

    @Override
    public Pixmap spherize(Pixmap pixmap, int points, float p, Attributes attributes)
    {
        Pixmap toTile;
        Pixmap output;

        // get the source texture and unpack the pixmap in it
        m texture = source.getTexture();
        // b() runs only when a() reports false, so repeated calls do not repeat it.
        if (!texture.d().a())
        {
            texture.d().b();
        }

        toTile = texture.d().f();

        // size of a tile without its padding
        int width = toTile.b() - padding * 2,
                height = toTile.c() - padding * 2;

        if (copyOutput == true)
        {
            output = new Pixmap(toTile.b(), toTile.c(), Pixmap.Format.RGBA8888);
        }
        else
        {
            // When copyOutput is false, the caller's pixmap is drawn onto and returned, with its
            // blending set before the first tile.
            pixmap.a(Pixmap.Blending.SourceOver);
            output = pixmap;
        }

        // A 68-pixel tile with padding 2 gives a 64-pixel step, so with 3 repeats tiles land at 0,
        // 64 and 128.
        for (int x = 0; x < repeats; x++)
        {
            for (int y = 0; y < repeats; y++)
            {
                // append each tile to the set based on padding
                output.a(toTile, width * x, height * y, padding, padding, width, height);
            }
        }

        // cleanup
        toTile.e();

        if (copyOutput == true)
        {
            pixmap.e();
        }

        return output;
    }

    @Override
    public int radius(int n)
    {
        // we want the radius of the original texture here
        return source.getTexture().b();
    }
}
