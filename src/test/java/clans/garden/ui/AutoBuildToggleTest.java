package clans.garden.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import clans.ClansGame;
import clans.assets.UiAssets;
import clans.biome.Biome2;
import clans.biome.Resource;
import clans.k.a.sequence.UpgradeQueue;
import clans.messages.NotificationCard;
import clans.ui.MainScreen;
import clans.ui.Village;
import clans.village.ItemStock;
import clans.village.Tile2;
import clans.village.VillageStage;
import clans.village.Villager;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.p;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * Auto-build, on from the start: a villager builds with the goods the village pays. The HUD toggle turns it off
 * (nothing is built, in far more time than the village takes to gather for its next building and build it) and on
 * again (a villager is sent to build and builds), each time with its notification and icon; no frame throws.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoBuildToggleTest {

    @Test
    public void theToggleStopsAndResumesTheVillagesOwnBuilding() throws Exception {
        LoopbackServer server = Village.serve();
        try {
            AndroidLauncher launcher = Village.join();
            MainScreen hud = ClansGame.getInstance().smallMap;
            VillageStage stage = ClansGame.getInstance().mediumMap;
            ItemStock centre = stage.getVillage().center.hoverTooltip;
            List<Biome2> start = kinds(stage);
            assertTrue("on from the start", stage.autoBuildEnabled);
            assertTrue("paid for", StartGame.runUntil(30000, () -> centre.getTotalCount(Resource.WOOD) == 0));
            assertTrue("built", StartGame.runUntil(60000, () -> !kinds(stage).equals(start) && !building(stage)));

            toggle(launcher, hud, "Auto build disabled", "autobuild_dark");
            List<Biome2> built = kinds(stage);
            // with auto-build on, the village gathers the goods for its next building and builds it in this time
            StartGame.run(400000, () -> assertTrue("nothing is built", !building(stage) && kinds(stage).equals(built)));

            toggle(launcher, hud, "Auto build enabled", "autobuild");
            assertTrue("a villager is sent to build", StartGame.runUntil(400000, () -> building(stage)));
            assertTrue("built", StartGame.runUntil(60000, () -> !kinds(stage).equals(built)));
        } finally {
            server.stop();
        }
    }

    /** A tap on the toggle, then its notification with the icon, which the toggle shows too. */
    private static void toggle(AndroidLauncher launcher, MainScreen hud, String text, String icon) throws Exception {
        for (NotificationCard card : hud.messages.getItems()) {
            card.A(); // each card shown makes the next one likelier to be skipped
        }
        Village.tap(launcher, hud, StartGame.find(hud, AutoBuildToggleButton.class));
        assertEquals(text.endsWith("enabled"), ClansGame.getInstance().mediumMap.autoBuildEnabled);
        NotificationCard card = null;
        for (NotificationCard shown : hud.messages.getItems()) {
            card = shown.getName().endsWith(text) ? shown : card;
        }
        assertNotNull(text, card);
        p frame = UiAssets.getInstance().menuIconSheet.build().selectFrame(icon).createState().getFrame().getRegion();
        assertTrue(drawn(card::drawEffects).contains(frame));
        assertTrue(drawn(StartGame.find(hud, AutoBuildToggleButton.class)::drawBackground).contains(frame));
    }

    /** The regions the call draws. */
    private static List<p> drawn(java.util.function.Consumer<l> draw) {
        List<p> regions = new ArrayList<>();
        draw.accept(new l() {
            @Override
            public void a(p region, float x, float y, float width, float height) {
                regions.add(region);
            }
        });
        return regions;
    }

    private static List<Biome2> kinds(VillageStage stage) {
        List<Biome2> kinds = new ArrayList<>();
        for (Tile2 tile : stage.getVillage().tiles) {
            kinds.add(tile.pendingKind != null ? tile.pendingKind : tile.getTileKind());
        }
        return kinds;
    }

    /** Whether a villager is on the way to build. */
    private static boolean building(VillageStage stage) {
        for (Villager villager : stage.getVillagerManager().getAllPersonsWithPending()) {
            if (villager.actionQueue.peekNext() instanceof UpgradeQueue) {
                return true;
            }
        }
        return false;
    }
}
