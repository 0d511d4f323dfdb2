/*
 * Static globals; both start null until assigned, and TextureHolder checks the manager for null.
 */
package app.animation;

public class Shared {
    public static com.badlogic.gdx.assets.AssetManager assetManager;
    public static Lifecycle lifecycle;
}
