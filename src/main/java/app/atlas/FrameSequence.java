package app.atlas;

import app.animation.TextureHolder;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.m;

/**
 * A Frame Sequence is a series of images of the same width & height. Each image can be selected in order. For example
 * if this has 6 frames, then select an image from 0 to 5. If an input number is higher than the number of frames, a modulo
 * function is performed to wrap around. So selecting frame 6 will be the same as 0.
 */
public class FrameSequence extends NoiseMap {

    /**
     * frameWidth and frameHeight stay 0 until the first spherize call. Until then size and radius
     * return n unchanged.
     */
    private TextureHolder[] frames;
    private int frameWidth = 0;
    private int frameHeight = 0;

    public FrameSequence(TextureHolder[] frames){
        this.frames = frames;
    }

    @Override
    public int size(int n){
        return frameWidth > n ? frameWidth : n;
    }

    @Override
    public Pixmap spherize(Pixmap pixmap, int points, float p, Attributes attributes) {
        // With 6 frames, points 7 selects frame 1. An empty frame array throws ArithmeticException
        // here.
        m texture = frames[ points%frames.length ].getTexture();
        if(!texture.d().a()){
            texture.d().b();
        }
        Pixmap toTile = texture.d().f();

        frameWidth = toTile.b();
        frameHeight = toTile.c();

        // add the frame
        Pixmap frame = new Pixmap(frameWidth, frameHeight, Pixmap.Format.RGBA8888);
        // The result is a fresh pixmap, separate from the texture's. The incoming pixmap goes to
        // e() and is not returned.
        frame.a(toTile, 0, 0, 0, 0, frameWidth, frameHeight);

        // cleanup
        toTile.e();
        pixmap.e();

        return frame;
    }

    @Override
    public int radius(int n){
        return frameHeight > n ? frameHeight : n;
    }
}
