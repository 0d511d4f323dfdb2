/*
 * Base for classes that build textures through track and later release them all at once: each
 * TextureHolder made by track joins the tracked set, and dispose walks that set and then
 * trackedSounds.
 */
package clans.assets;

import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;

import java.util.HashSet;
import java.util.Set;

// Keeps track of created resources so they can be disposed together
public class ResourceHolder {
    private Set<TextureHolder> tracked = new HashSet<TextureHolder>();
    private Set<AtlasBuilder> trackedSounds = new HashSet<AtlasBuilder>();

    public ResourceHolder() {
    }

    protected TextureHolder track(String txt) {
        return track(txt, true);
    }

    protected TextureHolder track(String txt, boolean nearest) {
        TextureHolder texture = new TextureHolder(txt, nearest);
        // Only holders made here land in tracked; a TextureHolder built with new elsewhere is not
        // reached by dispose.
        tracked.add(texture);
        return texture;
    }

    public void dispose() {
        for (TextureHolder texture : tracked) {
            texture.dispose();
        }
        for (AtlasBuilder ab : trackedSounds) {
            ab.dispose();
        }
    }
}
