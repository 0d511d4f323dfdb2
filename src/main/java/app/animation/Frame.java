/*
 * One picture of an animation: a rectangle within a TextureHolder's texture. Its p object is built
 * on first use and then reused for drawing and for size queries.
 */
package app.animation;

import com.badlogic.gdx.graphics.g2d.p;

public class Frame extends PropertyMap {
    private p sprite;
    private TextureHolder region;
    private int regionX;
    private int regionY;
    private int regionHeight;
    private int regionWidth;
    private boolean useWholeTexture;

    public Frame(TextureHolder region, int regionX, int regionY, int regionWidth, int regionHeight) {
        this.region = region;
        this.regionX = regionX;
        this.regionY = regionY;
        this.regionWidth = regionWidth;
        this.regionHeight = regionHeight;
        this.useWholeTexture = false;
    }

    public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float scaleX, float scaleY) {
        batch.a(getRegion(), x, y, scaleX, scaleY);
    }

    /**
     * Built lazily from the holder's texture, so the texture is not requested until the frame is
     * first drawn or its size is queried.
     */
    public p getRegion() {
        if (sprite == null) {
            sprite = useWholeTexture ? new p(region.getTexture()) : new p(region.getTexture(), regionX, regionY, regionWidth, regionHeight);
        }

        return sprite;
    }

    /**
     * Does nothing if the region was never built, so it never triggers a texture load.
     */
    public void dispose() {
        if (sprite != null) {
            getRegion().k().e();
        }
    }
}
