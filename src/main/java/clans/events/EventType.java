/*
 * Describes each kind of map event: its dialog texts, icon fragment, the tile groups it may spawn
 * on, its category and its timings in seconds. Each generated type holds a public countdown,
 * nextAppearance, rolled from averageSeconds when the constant is built and again whenever
 * advanceAppearance takes it below zero; EventManager.spawnEvents drives that countdown. changesTo
 * and changesAfter chain one type into the next when a MapEvent expires, and createEvent maps a
 * type to its MapEvent subclass.
 */
package clans.events;

import app.animation.Animation;
import app.animation.Frame;
import clans.RandomUtil;
import clans.assets.InterfaceAssets;
import clans.data.UiString;

public enum EventType {
	/**
	 * Quests spawn on villages, known tiles and fog, with averageSeconds 10,800 and changesAfter
	 * 21,600; a null changesTo makes the event vanish when it expires.
	 */
	ITEM_QUEST(
		UiString.MAP_EVENT_DESCRIPTION_ITEM,
		UiString.MAP_EVENT_APPEAR_ITEM,
		UiString.MAP_EVENT_CONSUME_ITEM,
		"chest", true, true, true, true, EventCategory.LONG, 3 * 60 * 60, // 3 hours, 6 hours
		null, null, 6 * 60 * 60
	),
	SEED_QUEST(
		UiString.MAP_EVENT_DESCRIPTION_SEED,
		UiString.MAP_EVENT_APPEAR_SEED,
		UiString.MAP_EVENT_CONSUME_SEED,
		"seed", true, true, true, true, EventCategory.LONG, 3 * 60 * 60, // 3 hours, 6 hours
		null, null, 6 * 60 * 60
	),
	ARTIFACT_QUEST(
		UiString.MAP_EVENT_DESCRIPTION_ARTIFACT,
		UiString.MAP_EVENT_APPEAR_ARTIFACT,
		UiString.MAP_EVENT_CONSUME_ARTIFACT,
		"flame", true, true, true, true, EventCategory.MEDIUM, 90 * 60, // 90 minutes, 3 hours
		null, null, 3 * 60 * 60
	),
	TABLET_QUEST(
		UiString.MAP_EVENT_DESCRIPTION_TABLET,
		UiString.MAP_EVENT_APPEAR_TABLET,
		UiString.MAP_EVENT_CONSUME_TABLET,
		"shrine", true, true, true, true, EventCategory.MEDIUM, 90 * 60, // 90 minutes, 3 hours

		null, null, 3 * 60 * 60
	),
	/**
	 * Not generated and with no successor or expiry, this phase stays on its tile once reached.
	 */
	SICK_SETTLER_2(
		UiString.MAP_EVENT_DESCRIPTION_SICK_SETTLER_2,
		UiString.MAP_EVENT_APPEAR_SICK_SETTLER_2,
		UiString.MAP_EVENT_CONSUME_SICK_SETTLER_2,
		"death_0", false, false, false, false, EventCategory.THREAT, null, null, null, null
	),
	/**
	 * Turns into SICK_SETTLER_2 after 6400 s and spawns only on villages saved more than 2700 s
	 * ago; SICK_SETTLER_2 must be declared first so it is already set when passed here.
	 */
	SICK_SETTLER(
		UiString.MAP_EVENT_DESCRIPTION_SICK_SETTLER_1,
		UiString.MAP_EVENT_APPEAR_SICK_SETTLER_1,
		UiString.MAP_EVENT_CONSUME_SICK_SETTLER_1,
		"death", true, true, false, false, EventCategory.THREAT,
		45 * 60, 45 * 60, // 45 minutes, 45 minutes
		SICK_SETTLER_2, 6400
	),
	LONE_STRANGER(
		UiString.MAP_EVENT_DESCRIPTION_LONE_STRANGER,
		UiString.MAP_EVENT_APPEAR_LONE_STRANGER,
		UiString.MAP_EVENT_CONSUME_LONE_STRANGER,
		"tent", true, true, false, false, EventCategory.SHORT,
		1350, // 22.5 minutes, 45 minutes
		null, null, 2700
	),
	BUILD_RESOURCES(
		UiString.MAP_EVENT_DESCRIPTION_BUILD_RESOURCES,
		UiString.MAP_EVENT_APPEAR_BUILD_RESOURCES,
		UiString.MAP_EVENT_CONSUME_BUILD_RESOURCES,
		"build", true, true, false, false, EventCategory.SHORT,
		1350, // 22.5 minutes, 45 minutes
		null, null, 2700
	),
	/**
	 * Not generated and without a createEvent case, so createEvent returns null for it.
	 */
	VILLAGE_ATTACK(
		UiString.MAP_EVENT_DESCRIPTION_VILLAGE_ATTACK,
		UiString.MAP_EVENT_APPEAR_VILLAGE_ATTACK,
		UiString.MAP_EVENT_CONSUME_VILLAGE_ATTACK,
		"war", false, true, true, false, EventCategory.DEFAULT,
		0, null, null, null
	);
	
	/**
	 * Seconds left before this type may next spawn; mutable state shared by all users of the
	 * constant.
	 */
	public float nextAppearance; // sec
	private Frame region;
	private final UiString description;
	private final UiString createDialog;
	private final UiString consumeDialog;
	private final String fragment;
	public final boolean generated;
	public final boolean villages; // on village tiles
	public final boolean bounds; // on known tiles without village
	public final boolean fog; // on fogged tiles
	public final Integer averageSeconds;
	public final Integer minTimeFromSave;
	public final EventType changesTo;
	public final Integer changesAfter;
	public final EventCategory category;
	
	EventType(UiString description, UiString createDialog, UiString consumeDialog, String fragment,
		boolean generated, boolean villages, boolean bounds, boolean fog,
		EventCategory category, Integer averageSeconds, Integer minTimeFromSave,
		EventType changesTo, Integer changesAfterSeconds
	) {
		this.description = description;
		this.createDialog = createDialog;
		this.consumeDialog = consumeDialog;
		this.fragment = fragment;
		this.generated = generated;
		this.villages = villages;
		this.bounds = bounds;
		this.fog = fog;
		// A generated type needs a non-null averageSeconds, since rollAppearance unboxes it while
		// the constant is built.
		this.averageSeconds = averageSeconds != null ? averageSeconds / 1 : null;
		this.minTimeFromSave = minTimeFromSave != null ? minTimeFromSave / 1 : null;
		this.changesTo = changesTo;
		this.changesAfter = changesAfterSeconds != null ? changesAfterSeconds / 1 : null;
		this.category = category;
		if (generated) {
			rollAppearance();
		}
	}

	public static void resetAll() {
		for (EventType type : values()) {
			type.resetRegion();
		}
	}

	private void rollAppearance() {
		nextAppearance = (float) RandomUtil.negativeExpScale((float) averageSeconds.intValue());
	}

	/**
	 * Clearing region makes the next getRegion rebuild the frame from eventIcons.
	 */
	private void resetRegion() {
		InterfaceAssets.getInstance().eventIcons.dispose();
		region = null;
	}

	public Frame getRegion() {
		// If build returns null, region stays null, so later calls retry and MapEvent.draw skips
		// the icon.
		if (region == null) {
			Animation animation = InterfaceAssets.getInstance().eventIcons.build();
			if (animation != null) {
				region = animation.selectFrame(fragment).createState().getFrame();
			}
		}
		return region;
	}

	public MapEvent createEvent(boolean timed) {
		// TODO instead, use generation method for each type
		switch (this) {
			case ITEM_QUEST: return new ItemEvent(timed);
			case ARTIFACT_QUEST: return new ArtifactEvent(timed);
			case TABLET_QUEST: return new TabletEvent(timed);
			case SEED_QUEST: return new SeedEvent(timed);
			case LONE_STRANGER: return new LoneStrangerEvent(timed);
			case BUILD_RESOURCES: return new BuildResourcesEvent(timed);
			case SICK_SETTLER: return new SickSettlerEvent(timed, false);
			case SICK_SETTLER_2: return new SickSettlerEvent(timed, true);
		}
		return null;
	}
	
	public boolean advanceAppearance(float delta) {
		// Example: nextAppearance 0.5 with delta 1.0 drops to -0.5, rerolls and returns true;
		// landing exactly on 0 returns false.
		nextAppearance -= delta;
		if (nextAppearance < 0) {
			rollAppearance();
			return true;
		}
		return false;
	}
	
	public String getDescription() {
		return description.getText();
	}
	
	public String getCreateDialog() {
		return createDialog.getText();
	}
	
	public String getConsumeDialog() {
		return consumeDialog.getText();
	}
}
