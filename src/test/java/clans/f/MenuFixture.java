package clans.f;

import clans.ClansGame;
import clans.GameTouch;
import clans.map.MapView;
import com.badlogic.gdx.f.a.b_2;
import intelligent.creatures.AndroidLauncher;
import intelligent.creatures.StartGame;

/** The menu with a game on the meadow map: joined, then back to the map slots. */
public final class MenuFixture {

	private MenuFixture() {
	}

	/** Joins meadow, saves the village to the server, goes back to the menu and opens the meadow slot's details. */
	public static MapView meadowWithAGame(AndroidLauncher launcher) throws InterruptedException {
		StartGame.joinMap(launcher, "meadow");
		ClansGame.getInstance().mediumMap.siegeManager.saveVillage(false);
		StartGame.run(2000, () -> { });
		ClansGame.getInstance().switchScreen();
		StartGame.runUntil(10000, () -> ClansGame.getInstance().mainMenu.mapSlots.containsKey("meadow")
				&& ClansGame.getInstance().mainMenu.mapSlots.get("meadow").mapData2.map != null
				&& ClansGame.getInstance().mainMenu.mapSlots.get("meadow").isActive());
		MapView meadow = ClansGame.getInstance().mainMenu.mapSlots.get("meadow");
		GameTouch.press(launcher, ClansGame.getInstance().mainMenu, meadow);
		return meadow;
	}

	/** The slot's child of the given class. */
	public static <T extends b_2> T child(MapView slot, Class<T> type) {
		for (b_2 child : slot.U().toArray()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
		}
		return null;
	}
}
