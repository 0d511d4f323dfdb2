package app.animation;

/**
 * Process-wide globals. lifecycle must be set before any CacheTracker is built.
 */
public class Shared {
    public static com.badlogic.gdx.a.e assetManager;
    public static Lifecycle lifecycle;
}
