package clans.farm.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.biome.Biome2;
import clans.biome.Produce;
import clans.data.UiString;
import clans.ui.MainScreen;
import clans.village.Reservoir;
import clans.village.Tile2;
import clans.village.TileAction;
import clans.widget.FloatingText;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * The seed strip on the village HUD: its menu button opens it, a seed takes taps only while the strip is open, a
 * seed with none in store explains itself in a tooltip over the tap, and a stored seed is planted on the tile
 * tapped next.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantWidgetTest {

    /** The seed tooltip on the HUD (the menu button may show its own). */
    private static FloatingText tooltip(MainScreen hud) {
        for (com.badlogic.gdx.f.a.b_2 actor : hud.t()) {
            if (actor instanceof FloatingText
                    && ((FloatingText) actor).getText().equals(UiString.TOOLTIP_PLANT_SEED_EXPLAINED.getText())) {
                return (FloatingText) actor;
            }
        }
        return null;
    }

    /** A tap low on the seed: the need markers of the HUD's info bar lie over the strip's upper part. */
    private static float[] tapLow(AndroidLauncher launcher, MainScreen hud, PlantWidget seed) throws InterruptedException {
        float x = seed.G() + seed.E().G() + seed.I() / 2, y = seed.H() + seed.E().H() + seed.J() / 5;
        StartGame.touch(launcher, hud, x, y, 0);
        return new float[] {x, y};
    }

    @Test
    public void aSeedTapExplainsOrPlantsOnlyWhileTheStripIsOpen() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
            StartGame.joinMap(launcher, "meadow");
            ClansGame game = ClansGame.getInstance();
            MainScreen hud = game.smallMap;
            // the new village greets with the first settler's dialog; a tap beside it closes it
            assertTrue(StartGame.runUntil(10000, hud::hasSelection));
            StartGame.touch(launcher, hud, 10, 400, 0);
            assertTrue(StartGame.runUntil(5000, () -> !hud.hasSelection()));

            // an empty bean reservoir, as a villager's first bean harvest leaves it; the HUD's refresh (about once
            // a second) puts its seed on the strip
            Reservoir beans = new Reservoir(600, 2);
            game.mediumMap.spawner.reservoirs.put(Produce.BEAN, beans);
            hud.refreshCities();
            PlantWidget bean = (PlantWidget) hud.sidebar.U().a(0);
            assertEquals(Produce.BEAN, bean.plot);

            // the strip is closed: the seed is hidden and a tap on it does nothing
            tapLow(launcher, hud, bean);
            assertNull(tooltip(hud));

            StartGame.tap(launcher, hud, hud.menuButton);
            assertTrue(hud.sidebar.expanded);
            // no seed in store and no money: the tooltip explains, centred over the tap on the seed (to a screen pixel)
            float[] tap = tapLow(launcher, hud, bean);
            FloatingText tip = tooltip(hud);
            assertNotNull(tip);
            assertEquals(tap[0], tip.G() + tip.I() / 2, 2f);
            assertEquals(tap[1], tip.H(), 2f);
            assertEquals(TileAction.NORMAL, game.mediumMap.eventLog.mode);

            // with a seed in store the tap starts choosing a tile, and the tapped low-land tile gets the seed
            beans.gain(1);
            tapLow(launcher, hud, bean);
            assertEquals(TileAction.PLANT_SEED, game.mediumMap.eventLog.mode);
            assertFalse(game.mediumMap.running);
            Tile2 field = null;
            for (Tile2 t : game.mediumMap.getVillage().tiles) {
                if (t.getTileKind() == Biome2.GRA_LOW && t.getResource() == null) {
                    field = t;
                }
            }
            StartGame.tap(launcher, game.mediumMap, field);
            assertEquals(Produce.BEAN, field.getResource());
            assertEquals(0, beans.getUnits());
            assertEquals(TileAction.NORMAL, game.mediumMap.eventLog.mode);
        } finally {
            server.stop();
        }
    }
}
