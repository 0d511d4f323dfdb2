package clans.village;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import clans.ClansGame;
import clans.biome.Landscape2;
import clans.biome.Resource;
import clans.events.BuildResourcesEvent;
import clans.village.trade.ChangeVillageButton;
import clans.village.trade.VillageTransferDialog;
import clans.workshop.WorkTest;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LoopbackServer;

/**
 * Leaving the village to the menu (back key, then the exit button of the dialog it opens) saves it; joining the map
 * again loads it with the same board, settlers (the roaming one comes back with the player) and stock, the stock
 * built up by work and by an event.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageReloadTest {

    @Test
    public void aVillageLeftToTheMenuReloadsWithTheSameTilesSettlersAndStock() throws Exception {
        LoopbackServer server = new LoopbackServer(9000).start();
        try {
            AndroidLauncher launcher = StartGame.launch(0.002, 0.002);
            StartGame.joinMap(launcher, "meadow");
            VillageStage before = ClansGame.getInstance().mediumMap;
            // stock by work: the settler's job on the wood tile, given as in WorkTest; then by an event
            WorkTest.giveJob(launcher, before, before.getVillagerManager().getVillagers().get(0), Landscape2.WOOD);
            int wood = before.getResources().getTotalCount(Resource.WOOD);
            assertTrue("work brings wood in", StartGame.runUntil(150000, () -> before.getResources().getTotalCount(Resource.WOOD) > wood));
            new BuildResourcesEvent(false).apply(before);

            VillageTransferDialog dialog = null;
            for (int presses = 0; dialog == null && presses < 3; presses++) {
                pressBack(launcher);
                for (b_2 actor : ClansGame.getInstance().smallMap.t()) {
                    if (actor instanceof VillageTransferDialog) {
                        dialog = (VillageTransferDialog) actor;
                    }
                }
            }
            assertNotNull("the back key opens the exit dialog", dialog);
            assertEquals("the settler roams with the player", 1, dialog.roamList.cards.size());
            // and food, which the centre holds only until it is eaten, put straight into its tally as the exit is tapped
            before.getResources().getNormalCounts().put(Resource.POOR_VEGETABLE, 3);
            before.getResources().refresh();
            StartGame.tap(launcher, ClansGame.getInstance().smallMap, find(dialog));
            assertNull("exit leaves the village", ClansGame.getInstance().mediumMap);
            assertNotNull("for the menu", ClansGame.getInstance().mainMenu);
            // what the village held as it was left and saved
            List<String> tiles = tiles(before);
            Set<String> settlers = settlers(before);
            Map<Resource, Integer> stock = stock(before);
            int day = before.clock.day;
            float faster = before.questManager.fasterProduction;
            assertEquals(2, settlers.size());
            assertTrue(stock.containsKey(Resource.POOR_VEGETABLE));

            // Once back, the village takes no step, so it holds what it loaded: running, it may pay for a house or
            // take in more wood at once.
            ClansGame.getInstance().updateCount = 0;
            StartGame.joinMap(launcher, "meadow");
            VillageStage after = ClansGame.getInstance().mediumMap;
            assertFalse("the saved village is loaded", after.newGame || after.getVillage().isNew);
            assertEquals(tiles, tiles(after));
            assertEquals(settlers, settlers(after));
            assertEquals(1, after.getVillagerManager().getVillagers().size());
            assertEquals(stock, stock(after));
            assertEquals(day, after.clock.day);
            assertEquals("the first village's bonus still counts", faster, after.questManager.fasterProduction, 0f);
        } finally {
            server.stop();
        }
    }

    private static List<String> tiles(VillageStage stage) {
        List<String> kinds = new ArrayList<>();
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                Tile2 tile = stage.getVillage().getTile(x, y);
                kinds.add(tile.getTileKind() + "/" + tile.getResource() + "/" + tile.outsideBorders);
            }
        }
        return kinds;
    }

    private static Set<String> settlers(VillageStage stage) {
        Set<String> titles = new HashSet<>();
        for (Villager v : stage.getVillagerManager().getAllPersonsWithPending()) {
            titles.add(v.title + (v.getNeeds().saved ? " (player)" : ""));
        }
        return titles;
    }

    private static Map<Resource, Integer> stock(VillageStage stage) {
        Map<Resource, Integer> counts = new HashMap<>();
        for (Map.Entry<Resource, Integer> entry : stage.getResources().getAllCounts().entrySet()) {
            if (entry.getValue() > 0) {
                counts.put(entry.getKey(), entry.getValue());
            }
        }
        return counts;
    }

    public static void pressBack(AndroidLauncher launcher) throws InterruptedException {
        ViewGroup content = launcher.findViewById(android.R.id.content);
        View view = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        StartGame.run(1000, () -> { });
    }

    private static ChangeVillageButton find(b_2 actor) {
        if (actor instanceof ChangeVillageButton) {
            return (ChangeVillageButton) actor;
        }
        if (actor instanceof e) {
            for (b_2 child : ((e) actor).U().toArray()) {
                ChangeVillageButton button = find(child);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
