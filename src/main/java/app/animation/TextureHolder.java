/*
 * Supplies a texture that is either given directly or fetched by path through the shared asset
 * manager. The texture is cached after the first success, along with a p built from it. Managed
 * holders register their path with the manager at construction; unmanaged ones call b on first use
 * when c(path) is false. With no manager, a 1x1 texture is returned. Static logging counters track
 * loads and disposes.
 */
package app.animation;

import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.m;

public class TextureHolder extends PropertyMap {
    private p sprite;
    private m.TextureFilter minFilter = m.TextureFilter.Linear;
    private m.TextureFilter magFilter = m.TextureFilter.Linear;

    private m texture;
    private String path;
    private boolean managed;

    public TextureHolder(String path, boolean managed) {
        this.path = path;
        this.managed = managed;

        // Without a manager nothing is registered here, and getTexture later falls back to the 1x1
        // texture.
        if (managed && Shared.assetManager != null) {
            Shared.assetManager.b(path, m.class);
        }

    }

    public TextureHolder(m texture) {
        this.texture = texture;
    }

    public static boolean logging = false;

    public static int loadCount = 0;

    public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float x, float y, float scaleX, float scaleY) {
        batch.a(getTexture(), x, y, scaleX, scaleY);
    }

    public m getTexture() {
        if (texture != null) {
            return texture;
        } else if (Shared.assetManager == null) {
            // Not stored, so each call without a manager builds a new one.
            return new m(1, 1, Pixmap.Format.RGB888);
        } else {
            if (managed) {
                Shared.assetManager.d(path);
                texture = Shared.assetManager.a(path, m.class);
                texture.a(minFilter, magFilter);
            } else {
                if (!Shared.assetManager.c(path)) {
                    Shared.assetManager.b(path, m.class);
                }

                // If loading throws k, the texture stays null, getTexture returns null, and the
                // next call tries again.
                try {
                    texture = Shared.assetManager.a(path, m.class);
                    texture.a(minFilter, magFilter);
                } catch (com.badlogic.gdx.utils.k e) {
                    // texture stays unset if it cannot be loaded
                }
            }

            // Counts each pass through the manager branch, including passes that end with no
            // texture.
            if (logging) {
                System.out.println("initiate");
                loadCount++;
            }
            return texture;
        }
    }

    public p getRegion() {
        if (sprite == null) {
            m tex = getTexture();
            // A null texture leaves the sprite unset so a later call can retry.
            if (tex != null) {
                sprite = new p(tex);
            }
        }

        return sprite;
    }

    public void dispose() {
        // Calling this before any texture was fetched runs the loading branch first.
        if (getTexture() != null) {
            getTexture().e();
            if (logging) {
                System.out.println("dispose");
                loadCount--;
            }
        }
    }
}
