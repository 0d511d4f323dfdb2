/*
 * Sets up a bare asset pipeline under Robolectric, touches every asset holder through getInstance
 * in a fixed order, runs manager.a(20) until manager.d() is no longer below 1, and then checks
 * what was built from the loaded files. The holders all depend on the static Shared.assetManager
 * and Shared.lifecycle set at the start. The order of the getInstance, refresh and unload calls
 * therefore decides what state the loading loop starts from. The later checks cover textures,
 * frame sheets, tile arrays, a particle effect, sounds and a generated name.
 */
package clans.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.animation.Lifecycle;
import app.animation.Shared;
import app.animation.TextureLoader;
import clans.ParticleManager;
import clans.util.common.NameGenerator;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.android.j;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetHoldersTest {

    /** The holders in the order ClansGame's create, first menu frame, loadAssets and prepareAssets touch them. */
    @Test
    public void holdersLoadEveryShippedFileAndTheirAtlasesBuild() {
        // Shared.assetManager and Shared.lifecycle are static and are set before the first holder
        // is touched below. The String loader is registered so that String-typed entries in this
        // manager go through TextureLoader.
        Gdx.e = new j(RuntimeEnvironment.getApplication());
        AssetManager manager = new AssetManager(new com.badlogic.gdx.a.a.a.a_2());
        manager.setLoader(String.class, new TextureLoader(new com.badlogic.gdx.a.a.a.a_2()));
        Shared.assetManager = manager;
        Shared.lifecycle = new Lifecycle();

        // The name generator is built before the holders but used only at the end, after loading
        // has finished.
        NameGenerator names = new NameGenerator();
        SplashAssets.getInstance();
        ShaderManager.getInstance();
        InterfaceAssets.getInstance();
        UiAssets.getInstance();
        HexCatalogTiles.getInstance();
        TileSet.getInstance();
        CharacterAssets.getInstance();
        SoundManager.getInstance();
        ParticleManager.getInstance();
        HexTileAtlas.getInstance();
        // The refresh and unload calls come after every holder exists, so the loading loop below
        // runs on whatever state these four calls leave.
        InterfaceAssets.refresh();
        UiAssets.unloadSheets();
        CharacterAssets.unload();
        ParticleManager.reset();

        // A missing file would throw here.
        while (manager.d() < 1) {
            manager.a(20);
        }
        // The tolerance is zero because the loop only exits once manager.d() is no longer below 1.
        assertEquals(1f, manager.d(), 0f);

        // What GameStartPanel waits for before it draws, and the frames the getters select by tag.
        SplashAssets splash = SplashAssets.getInstance();
        assertNotNull(splash.splashImage.getTexture());
        assertNotNull(splash.fogLayer2.build());
        assertNotNull(splash.logoPanel.build());
        assertNotNull(splash.getMarkWhiteRegion());
        assertNotNull(InterfaceAssets.getInstance().getHappinessBgRegion());
        // A sheet that builds into any other number of frames than 36 fails here.
        assertEquals(36, UiAssets.getInstance().menuIconSheet.build().getFrames().size());
        assertNotNull(HexCatalogTiles.getInstance().almond.getTexture());
        // There are 16 stones, and index 15 is the last one, so this check reaches the end of the
        // array.
        assertEquals(16, TileSet.getInstance().stones.length);
        assertNotNull(TileSet.getInstance().stones[15].getTexture());
        assertNotNull(HexOverlayTiles.getInstance().waterTile.getTexture());
        // Hex tiles are tracked unmanaged: the first use queues the file, a later one finds it loaded.
        HexTileAtlas.getInstance().tiles[166].getTexture();
        // manager.b() runs between the two tiles[166] calls, and only the second result is
        // asserted.
        manager.b();
        assertNotNull(HexTileAtlas.getInstance().tiles[166].getTexture());
        // The effect must exist after ParticleManager.reset has run above.
        assertNotNull(ParticleManager.getInstance().createEffect(0, 0));
        SoundManager.getInstance().loadSounds();
        // Requiring more than one character rejects both an empty name and a single-letter one.
        assertTrue(names.generateName(false).length() > 1);
    }
}
