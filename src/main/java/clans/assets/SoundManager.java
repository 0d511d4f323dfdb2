/*
 * Lazily created singleton that handles six sound files in two steps. The private constructor
 * passes each path, with class b_2, to Shared.assetManager.b. loadSounds later calls d and a on
 * the same six paths, wraps each result in a CacheTracker with 0.25 or 1 as its second argument,
 * and only then sets enabled. stopAll and release call through to every tracker, so both expect
 * loadSounds to have run on this instance; release also ends the singleton.
 */
package clans.assets;

import com.badlogic.gdx.b.b_2;

import app.animation.CacheTracker;
import app.animation.Shared;

public class SoundManager {
    public CacheTracker roosterSound;
    public CacheTracker sawingSound;
    public CacheTracker gravelSound;
    public CacheTracker blopSound;
    public CacheTracker wooshSound;
    public CacheTracker wrapperSound;
    /**
     * False until loadSounds has built all six trackers; a fresh instance made after release
     * starts false again.
     */
    public boolean enabled = false;
    private static SoundManager instance;

    private SoundManager() {
        Shared.assetManager.b("sounds/Rooster Crow-SoundBible.com-1802551702.mp3", b_2.class);
        Shared.assetManager.b("sounds/sawing-wood-chris_sample.mp3", b_2.class);
        Shared.assetManager.b("sounds/Walking On Gravel-SoundBible.com-2023303198.mp3", b_2.class);
        Shared.assetManager.b("sounds/Blop-Alex_Example-79054334.mp3", b_2.class);
        Shared.assetManager.b("sounds/Woosh-Alex_Example-4778593.mp3", b_2.class);
        Shared.assetManager.b("sounds/Candy Bar Wrapper-SoundBible.com-385584541.mp3", b_2.class);
    }

    public static synchronized SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public void loadSounds() {
        // Each path appears three times in this class, once in the constructor and twice here, so
        // renaming a file means editing all three strings.
        Shared.assetManager.d("sounds/Rooster Crow-SoundBible.com-1802551702.mp3");
        Shared.assetManager.d("sounds/sawing-wood-chris_sample.mp3");
        Shared.assetManager.d("sounds/Walking On Gravel-SoundBible.com-2023303198.mp3");
        Shared.assetManager.d("sounds/Blop-Alex_Example-79054334.mp3");
        Shared.assetManager.d("sounds/Woosh-Alex_Example-4778593.mp3");
        Shared.assetManager.d("sounds/Candy Bar Wrapper-SoundBible.com-385584541.mp3");
        roosterSound = new CacheTracker(Shared.assetManager.a("sounds/Rooster Crow-SoundBible.com-1802551702.mp3"), 0.25f);
        sawingSound = new CacheTracker(Shared.assetManager.a("sounds/sawing-wood-chris_sample.mp3"), 0.25f);
        gravelSound = new CacheTracker(Shared.assetManager.a("sounds/Walking On Gravel-SoundBible.com-2023303198.mp3"), 0.25f);
        blopSound = new CacheTracker(Shared.assetManager.a("sounds/Blop-Alex_Example-79054334.mp3"), 1f);
        wooshSound = new CacheTracker(Shared.assetManager.a("sounds/Woosh-Alex_Example-4778593.mp3"), 1f);
        wrapperSound = new CacheTracker(Shared.assetManager.a("sounds/Candy Bar Wrapper-SoundBible.com-385584541.mp3"), 0.25f);

        enabled = true;
    }

    public void stopAll() {
        // Before loadSounds runs, every tracker field is null and this line throws
        // NullPointerException.
        roosterSound.releaseAll();
        sawingSound.releaseAll();
        gravelSound.releaseAll();
        blopSound.releaseAll();
        wooshSound.releaseAll();
        wrapperSound.releaseAll();
    }

    public void release() {
        // The test is on the static field, not on this object: once released, a second call does
        // nothing until getInstance builds a new instance.
        if (instance != null) {
            roosterSound.clearCache();
            sawingSound.clearCache();
            gravelSound.clearCache();
            blopSound.clearCache();
            wooshSound.clearCache();
            wrapperSound.clearCache();
            // The next getInstance builds a new manager whose trackers stay null until loadSounds
            // runs on it.
            instance = null;
        }
    }
}
