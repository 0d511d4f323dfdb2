/*
 * Checks TextureLoader after it is installed for String on an AssetManager. A text file comes back
 * as its exact contents. A file that does not exist fails with an exception naming it, both while
 * loading and when fetched afterwards.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.android.j;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextureLoaderTest {
    private AssetManager manager;

    /**
     * JUnit runs this before each test, so each test gets a fresh manager and nothing loaded in
     * one test carries over to the other.
     */
    @Before
    public void installLoaderAsTheGameDoes() {
        Gdx.e = new j(RuntimeEnvironment.getApplication());
        manager = new AssetManager(new com.badlogic.gdx.a.a.a.a_2());
        // Registered for String, so String.class requests on this manager go to TextureLoader.
        manager.setLoader(String.class, new TextureLoader(new com.badlogic.gdx.a.a.a.a_2()));
    }

    @Test
    public void loadsATextAssetThroughTheManager() {
        manager.b("loader-sample.txt", String.class);
        assertEquals(0f, manager.d(), 0f);
        assertFalse(manager.c("loader-sample.txt"));

        manager.b();

        assertEquals(1f, manager.d(), 0f);
        String text = manager.a("loader-sample.txt");
        // Both lines come back verbatim with each newline kept, so the loader adds and trims
        // nothing.
        assertEquals("first line\nsecond line\n", text);
    }

    @Test
    public void aMissingAssetFailsWithTheEngineException() {
        manager.b("no-such-file.txt", String.class);
        try {
            manager.b();
            fail("loaded a missing asset");
        } catch (com.badlogic.gdx.utils.k expected) {
            assertTrue(expected.getMessage().contains("no-such-file.txt"));
        }
        // Fetching the failed file afterwards also throws, and c still reports false for it.
        try {
            manager.a("no-such-file.txt");
            fail("got an asset that never loaded");
        } catch (com.badlogic.gdx.utils.k expected) {
            assertFalse(manager.c("no-such-file.txt"));
        }
    }
}
