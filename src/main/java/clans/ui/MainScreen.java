package clans.ui;

import app.timer.BoundedValue;
import app.timer.CycleTimer;

import clans.ClansGame;
import clans.assets.Config;
import clans.assets.ShaderManager;
import clans.assets.SplashAssets;
import clans.assets.UiAssets;
import clans.biome.Produce;
import clans.biome.Skill;
import clans.garden.ui.AutoBuildToggleButton;
import clans.garden.ui.ArmyStackActor;
import clans.garden.ui.BuildMenuButton;
import clans.garden.ui.ExperienceButton;
import clans.garden.ui.Experience2Button;
import clans.garden.ui.HelpButton;
import clans.garden.ui.HelpMenuButton;
import clans.garden.ui.InfoButton;
import clans.garden.ui.InfoPanel;
import clans.garden.ui.ItemBarPanel;
import clans.garden.ui.ItemList;
import clans.garden.ui.ItemScroll;
import clans.garden.ui.LeaderboardButton;
import clans.garden.ui.LeftPulseBar;
import clans.garden.ui.MultiplayerToggle;
import clans.garden.ui.PersonProgressButton;
import clans.garden.ui.PlantButton;
import clans.garden.ui.ProfileButton;
import clans.garden.ui.RightPulseBar;
import clans.garden.ui.SelectedAnimationButton;
import clans.garden.ui.SettingsMenuButton;
import clans.garden.ui.TileCostActor;
import clans.garden.ui.TileProgressButton;
import clans.garden.ui.WaggonToggleButton;
import clans.garden.ui.WorldMapActor;
import clans.farm.plant.PlantWidget;
import clans.village.trade.VillageTransferDialog;
import clans.village.Reservoir;
import clans.widget.Button;
import clans.messages.NotificationStack;
import clans.messages.TitledPanel;
import clans.messages.VillageMessages;
import clans.panel.SlidePanel;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.h;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainScreen extends h {

	/**
	 * This is 0.65 of the button size and is computed when the class loads, so the game instance
	 * and its screenInputs must exist before MainScreen is first used. A button size of 100 gives
	 * unit 65 and gap 130.
	 */
	public static final float unit = ClansGame.getInstance().screenInputs.getButtonSize() * 0.65f;
	public static final float gap = unit * 2;

	/**
	 * Integer division rounds down, so a width of 481 gives 240.
	 */
	public static final int centerX = Config.width / 2;

	private Map<Produce, PlantWidget> plantWidgets = new HashMap<Produce, PlantWidget>();
	private List<PlantButton> gatherButtons = new ArrayList<PlantButton>();

	public boolean animating = true;
	public boolean showingHud = true;
	public boolean paused = false;

	public CycleTimer pulseTimer;

	@Override
	public void a() {
		long startRender = System.currentTimeMillis();
		if (animating) {
			x().a();
			x().a(ShaderManager.getInstance().projection);
			ShaderManager.getInstance().draw(com.badlogic.gdx.graphics.Color.c, x());
			if (fade != null) {
				// The ratio range 0 to 1 becomes an angle from 0 to π here.
				float alpha = com.badlogic.gdx.math.e.a(fade.getRatio() * (float) Math.PI);
				x().a(1, 1, 1, alpha);
				x().a(background, 0, 0, Config.width, 800.0f);
				x().a(com.badlogic.gdx.graphics.Color.c);
			}
			// Work on a separate list so that removing the explicitly drawn actors below does not
			// change the actors returned by t().
			List<b_2> actors = new ArrayList<>();
			for (b_2 actor : t()) {
				actors.add(actor);
			}
			if (ClansGame.getInstance().mediumMap.showHud) {
				backdrop.i(x(), 1.0f);
			}
			if (ClansGame.getInstance().mediumMap.showHud) {
				coinBadge.drawContent(x());
			}
			// The bottom bar, both pulse bars, the navigator, the tutorial popup and the info bar
			// are drawn even while the HUD is hidden.
			bottomBar.i(x(), 1.0f);
			if (ClansGame.getInstance().mediumMap.showHud) {
				statusButton.i(x(), 1.0f);
				profileButton.i(x(), 1.0f);
				menuButton.i(x(), 1.0f);
				mapButton.i(x(), 1.0f);
				overlayButtonA.i(x(), 1.0f);
				basketButton.i(x(), 1.0f);
				activityButton.i(x(), 1.0f);
				helpButton.i(x(), 1.0f);
				chatButton.i(x(), 1.0f);
				questButton.i(x(), 1.0f);
				pyramidButton.i(x(), 1.0f);
				oracleButton.i(x(), 1.0f);
				gatherPanel.i(x(), 1.0f);
				menuBar.i(x(), 1.0f);
				sidebar.i(x(), 1.0f);
			}
			leftSidebar.i(x(), 1.0f);
			rightSidebar.i(x(), 1.0f);
			navigator.i(x(), 1.0f);
			tutorialPopup.i(x(), 1.0f);
			if (ClansGame.getInstance().mediumMap.showHud) {
				sideMenu.i(x(), 1.0f);
			}
			if (ClansGame.getInstance().mediumMap.showHud) {
				menuBar.drawCost(x());
				coinBadge.drawValue(x());
				sideMenu.drawItems(x());
			}
			infoBar.i(x(), 1.0f);
			// Every actor drawn by hand above is removed here so drawLayers does not draw it
			// twice. This includes the ones skipped while the HUD is hidden, so those stay
			// invisible rather than falling through to drawLayers.
			actors.remove(backdrop);
			actors.remove(bottomBar);
			actors.remove(menuButton);
			actors.remove(mapButton);
			actors.remove(overlayButtonA);
			actors.remove(basketButton);
			actors.remove(activityButton);
			actors.remove(helpButton);
			actors.remove(coinBadge);
			actors.remove(chatButton);
			actors.remove(questButton);
			actors.remove(pyramidButton);
			actors.remove(oracleButton);
			actors.remove(statusButton);
			actors.remove(profileButton);
			actors.remove(leftSidebar);
			actors.remove(rightSidebar);
			actors.remove(sidebar);
			actors.remove(gatherPanel);
			actors.remove(navigator);
			actors.remove(tutorialPopup);
			actors.remove(sideMenu);
			actors.remove(menuBar);
			actors.remove(infoBar);
			// This depends only on drawHudOverlay and not on the hidden flag. It is drawn before
			// drawLayers, so the remaining actors end up above the HUD layer.
			if (ClansGame.getInstance().getMediumMap().options.drawHudOverlay) {
				drawHud(x());
			}
			drawLayers(actors, (l) x());
			x().b();
		}
		// The time is measured even when not animating, so frames without drawing still add a
		// near-zero entry.
		long finishRender = System.currentTimeMillis();
		// Accumulate the time spent drawing this screen
		ClansGame.getInstance().mediumMap.frameTimes[24] += finishRender - startRender;
	}
	
	/**
	 * Only actors whose a() is true are drawn. Buttons without simpleDraw are drawn in passes.
	 * Every other actor is drawn after all passes, so it lies above every button.
	 */
	public static void drawLayers(List<b_2> actors, l batch) {
		List<Button> currentActors = new ArrayList<>();
		List<b_2> restOfActors = new ArrayList<>();
		for (b_2 actor : actors) {
			if (actor.a()) {
				if (actor instanceof Button) {
					Button button = (Button) actor;
					if (!button.simpleDraw) {
						currentActors.add(button);
						continue;
					}
				}
				restOfActors.add(actor);
			}
		}

		// Draw every button layer by layer, so each layer lies above the previous one of all buttons
		for (Button actor : currentActors) {
			actor.drawShadow(batch);
		}

		for (Button actor : currentActors) {
			actor.drawBackground((com.badlogic.gdx.graphics.g2d.a_2) batch);
		}

		for (Button actor : currentActors) {
			actor.drawBody(batch);
		}

		for (Button actor : currentActors) {
			actor.drawBorder(batch);
		}

		for (Button actor : currentActors) {
			actor.drawIcon(batch);
		}

		for (Button actor : currentActors) {
			actor.drawText(batch);
		}

		for (Button actor : currentActors) {
			actor.drawDecoration(batch);
		}

		for (Button actor : currentActors) {
			actor.drawHighlight(batch, 1);
		}

		for (b_2 actor : restOfActors) {
			actor.i(batch, 1.0f);
		}
	}
	
	@Override
	public void a(float delta) {
		super.a(delta);

		// Chance of delta per frame, so about once per second
		if (Math.random() < delta) {
			refreshCities();
		}
		
		pulseTimer.advance(delta);
		
		if (ClansGame.getInstance().nextScreen.isReady()) {
			// The scroll speed is set only while nextScreen is active. Otherwise the last value
			// stays. For example, a duration of 10 gives 50 / 10 * 800 = 4000.
			if (pulseTimer.getProgress() > 0.8f) {
				float rate = 50f / ClansGame.getInstance().nextScreen.getRatio();
				sideMenu.setScrollSpeed(rate * 800.0f);
			}
			else {
				sideMenu.setScrollSpeed(0);
			}
		}
		
		if (fade != null) {
			// After 60 seconds of clock time the fade advances only until its ratio reaches 0.5
			// and then stays there. It is never cleared, so the fog keeps drawing. Before that,
			// the fade runs to 1 and is dropped, which stops the fog.
			if (ClansGame.getInstance().mediumMap.clock.dayProgress > 60) {
				if (fade.getRatio() < 0.5f) {
					fade.add(delta);
				}
			}
			else {
				fade.add(delta);
				if (fade.getRatio() >= 1) {
					fade = null;
				}
			}
		}
	}

	/**
	 * Sorts by reservoir amount, largest first, with ties broken by larger residue. For example,
	 * amounts 9/residue 3, 9/residue 1 and 5 come out in that order. Double.compareTo puts a NaN
	 * amount first.
	 */
	private Comparator cityComparator = new Comparator() {
		private int compareWidgets(PlantWidget w1, PlantWidget w2) {
			Reservoir res1 = ClansGame.getInstance().getMediumMap().spawner.reservoirs.get(w1.plot);
			Reservoir res2 = ClansGame.getInstance().getMediumMap().spawner.reservoirs.get(w2.plot);
			Double d1 = res1.amount;
			Double d2 = res2.amount;
			Double r1 = res1.residue;
			Double r2 = res2.residue;
			int d = d2.compareTo(d1);
			if (d != 0) {
				return d;
			}
			return r2.compareTo(r1);
		}
		
		@Override
		public int compare(Object arg0, Object arg1) {
			return compareWidgets((PlantWidget) arg0, (PlantWidget) arg1);
		}
	};

	public BoundedValue fade;
	private p background = SplashAssets.getInstance().fogLayer.build().load().getFrame().getRegion();

	public SelectedAnimationButton backdrop;
	public ItemScroll sidebar;
	public ItemList gatherPanel;
	private ItemBarPanel infoBar;
	public Button menuButton;
	public Button mapButton;
	private Button overlayButtonA;
	private InfoButton coinBadge;
	private Button basketButton;
	private Button activityButton;
	public LeaderboardButton helpButton;
	private HelpMenuButton pyramidButton;
	public MultiplayerToggle bottomBar;
	public WaggonToggleButton questButton;
	private ArmyStackActor armyStack;
	public TileProgressButton profileButton;
	public PersonProgressButton statusButton;
	private AutoBuildToggleButton chatButton;
	private TileCostActor menuBar;
	public WorldMapActor navigator;
	private LeftPulseBar leftSidebar;
	private RightPulseBar rightSidebar;
	public InfoPanel notifications;
	private TitledPanel tutorialPopup;
	public VillageMessages sideMenu;
	private BuildMenuButton oracleButton;
	public VillageTransferDialog overlay;

	public MainScreen(com.badlogic.gdx.utils.c.b_2 viewp, a_2 batch) {
		super(viewp, batch);
		pulseTimer = new CycleTimer(300);
		backdrop = new SelectedAnimationButton(unit / 2 + unit, 800.0f - unit * 2, unit, unit);
		b(backdrop);

		sidebar = new ItemScroll(this);
		// Because gap is 2 units, this is Config.width minus 5 units. For example, 480 - 5 * 40 =
		// 280. The sidebar and info bar share it so they line up.
		float width5 = Config.width - gap * 2 - unit * 1;
		sidebar.a(gap + unit / 2, 800.0f - unit, width5, unit);
		sidebar.b(width5);
		b(sidebar);

		gatherPanel = new ItemList(this);
		gatherPanel.a(unit * 1, unit * 2, Config.width - gap * 2 - unit * 3, unit);
		b(gatherPanel);

		infoBar = new ItemBarPanel(gap + unit / 2, 800.0f - unit * 0.66f, width5, unit * 0.66f);
		b(infoBar);
		
		menuButton = new ExperienceButton(unit * 1 + unit / 2, 800.0f - unit, unit, unit, "", UiAssets.getInstance().menuIconSheet, sidebar, infoBar);
		b(menuButton);

		mapButton = new Experience2Button(unit * 0, unit * 2, unit, unit, "", UiAssets.getInstance().menuIconSheet, gatherPanel);
		b(mapButton);

		PlantButton gatheringLowButton = new PlantButton(Skill.GATHERING_LOW, unit * 0, 800.0f - unit, unit, unit);
		PlantButton gatheringHighButton = new PlantButton(Skill.GATHERING_HIGH, unit * 1, 800.0f - unit, unit, unit);
		PlantButton huntingButton = new PlantButton(Skill.HUNTING, unit * 2, 800.0f - unit, unit, unit);
		PlantButton fishingButton = new PlantButton(Skill.FISHING, unit * 3, 800.0f - unit, unit, unit);
		PlantButton miningButton = new PlantButton(Skill.MINING, unit * 4, 800.0f - unit, unit, unit);
		gatherButtons.add(gatheringLowButton);
		gatherButtons.add(gatheringHighButton);
		gatherButtons.add(huntingButton);
		gatherButtons.add(fishingButton);
		gatherButtons.add(miningButton);
		// These buttons go only to the gather panel and are never added with b(), so drawLayers
		// does not see them directly.
		gatherPanel.setButtons(gatherButtons);

		overlayButtonA = new ProfileButton(unit * 0, unit * 1, unit, unit, "", UiAssets.getInstance().menuIconSheet, "singleplayer");

		coinBadge = new InfoButton(unit * 0, 800.0f - unit * 4, unit, unit, "");

		basketButton = new SettingsMenuButton(unit * 0, unit * 0, unit, unit, "", UiAssets.getInstance().menuIconSheet, "shoppingBasket");
		
		activityButton = new HelpButton(unit * 1, unit * 1, unit, unit, "", UiAssets.getInstance().menuIconSheet, "activityGrid");
		
		helpButton = new LeaderboardButton(unit * 1, unit * 0, unit, unit);
		
		pyramidButton = new HelpMenuButton(unit * 2, unit * 0, unit, unit, "", UiAssets.getInstance().menuIconSheet, "pyramid");

		oracleButton = new BuildMenuButton(unit * 3, unit * 0, unit, unit, "", UiAssets.getInstance().menuIconSheet, "oracle");

		bottomBar = new MultiplayerToggle(Config.width - unit * 1, 800.0f - unit * 3, unit, unit);
		
		questButton = new WaggonToggleButton(Config.width - unit * 2, 800.0f - unit * 3, unit, unit, UiAssets.getInstance().menuIconSheet);

		armyStack = new ArmyStackActor(Config.width - gap, 800.0f - gap - unit * 2, gap, unit);
		b(armyStack);

		profileButton = new TileProgressButton(unit / 2, 800.0f - unit, unit, unit);
		b(profileButton);

		statusButton = new PersonProgressButton(unit / 2, 800.0f - unit * 2, unit, unit);
		b(statusButton);

		b(overlayButtonA);
		b(bottomBar);
		b(basketButton);
		b(activityButton);
		b(helpButton);
		b(coinBadge);
		b(questButton);
		b(pyramidButton);
		b(oracleButton);

		chatButton = new AutoBuildToggleButton(unit, 800.0f - gap - unit * 1, unit, unit, UiAssets.getInstance().menuIconSheet);
		b(chatButton);

		menuBar = new TileCostActor(0, 800.0f - gap - unit * 1, unit, unit);
		b(menuBar);

		navigator = new WorldMapActor(Config.width - gap - unit / 2, 800.0f - gap, gap, gap);
		b(navigator);

		leftSidebar = new LeftPulseBar(0, 800.0f - unit * 2, unit / 2, unit * 2);
		b(leftSidebar);

		rightSidebar = new RightPulseBar(Config.width - unit / 2, 800.0f - unit * 2, unit / 2, unit * 2);
		b(rightSidebar);

		notifications = new InfoPanel(this);
		b(notifications);

		// This centres the popup horizontally: (width - panelWidth) / 2.
		tutorialPopup = new TitledPanel((Config.width - NotificationStack.panelWidth) / 2.0f, 50, NotificationStack.panelWidth, 128);
		b(tutorialPopup);
		
		sideMenu = new VillageMessages(Config.width - gap, 0, gap, 800.0f - gap);
		b(sideMenu);
	}

	public void drawHud(a_2 batch) {
		profileButton.drawHudLayer(batch);
		statusButton.drawHudLayer(batch);
		sidebar.drawHudItems(batch);
		gatherPanel.drawHudButtons(batch);
		bottomBar.drawHudLayer(batch);
		questButton.drawHudLayer(batch);
		menuButton.drawHudLayer(batch);
		mapButton.drawHudLayer(batch);
		backdrop.drawHudLayer(batch);
		helpButton.drawHudLayer(batch);
	}

	public TitledPanel getTutorialPopup() {
		return tutorialPopup;
	}

	/**
	 * Widgets are created once per Produce and kept in the map, so later refreshes reuse them. A
	 * produce missing from the reservoirs keeps its widget in the map, but that widget is not
	 * passed to the sidebar.
	 */
	public void refreshCities() {
		for (PlantWidget widget : plantWidgets.values()) {
			widget.A();
		}
		List<PlantWidget> cities = new ArrayList<>();
		for (Map.Entry<Produce, Reservoir> entry : ClansGame.getInstance().getMediumMap().spawner.reservoirs.entrySet()) {
			if (!plantWidgets.containsKey(entry.getKey())) {
				PlantWidget widget = new PlantWidget(this, entry.getKey(), 0, 0, unit, unit);
				plantWidgets.put(entry.getKey(), widget);
			}
			PlantWidget widget = plantWidgets.get(entry.getKey());
			cities.add(widget);
		}
		Collections.sort(cities, cityComparator);
		sidebar.setItems(cities);
	}

	public boolean hasSelection() {
		return !getSelectedItems().isEmpty();
	}

	/**
	 * The small-map selection is cleared even when no panel is open. The method returns true only
	 * if at least one SlidePanel was found.
	 */
	public boolean clearSelection() {
		ClansGame.getInstance().smallMap.selection = null;
		List<b_2> selected = getSelectedItems();
		for (b_2 panel : selected) {
			panel.A();
		}
		return !selected.isEmpty();
	}

	/**
	 * Every SlidePanel currently on the stage counts as selected.
	 */
	public List<b_2> getSelectedItems() {
		List<b_2> selected = new ArrayList<>();
		for (b_2 actor : t()) {
			if (actor instanceof SlidePanel) {
				selected.add(actor);
			}
		}
		return selected;
	}

	/**
	 * This looks at the stage actors, not at the overlay field, so an assigned but unadded dialog
	 * returns false.
	 */
	public boolean hasOverlay() {
		for (b_2 actor : t()) {
			if (actor instanceof VillageTransferDialog) {
				return true;
			}
		}
		return false;
	}
}
