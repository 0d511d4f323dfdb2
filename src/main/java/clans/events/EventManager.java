/*
 * Keeps map events per world tile, keyed by "x/y" strings shared by every method here.
 * spawnEvents, given the frame delta, transforms expired events within two tiles of the village,
 * drops those left without a type, counts the rest per category and places at most one new event
 * on an empty tile. updateEvents advances blink timers in that same view. reload and save move the
 * whole map between memory and the store, filtered by the current map name; reload applies events
 * on the village's own tile at once instead of keeping them.
 */
package clans.events;

import clans.ClansGame;
import clans.RandomUtil;
import clans.store.KeyValueStore;
import clans.db.tables.MapEventDao;
import clans.store.model.StampedRecord;
import clans.store.model.VillageRecord;
import clans.village.MapWrap;
import clans.village.VillageStage;
import clans.web.locations.AttackInProgress;
import clans.web.locations.AttackResult;
import clans.web.maps.WorldMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventManager {
	// lazy-init
	private Map<String, List<MapEvent>> eventsByTile = new HashMap<String, List<MapEvent>>();
	private VillageStage game;
	
	public EventManager(VillageStage game) {
		this.game = game;
	}

	private List<MapEvent> getOrCreateEvents(String key) {
		List<MapEvent> eventsForTile = eventsByTile.get(key);
		if (eventsForTile == null) {
			eventsForTile = new ArrayList<MapEvent>();
			eventsByTile.put(key, eventsForTile);
		}
		return eventsForTile;
	}
	
	/**
	 * Filters by type before equals; if several match, the last is removed, and if none match,
	 * remove(null) leaves the list unchanged.
	 */
	private void removeEvent(List<MapEvent> eventsForTile, MapEvent event) {
		MapEvent remove = null;
		for (MapEvent eventForTile : eventsForTile) {
			if (eventForTile.getType() != event.getType()) {
				continue;
			}
			if (eventForTile.equals(event)) {
				remove = eventForTile;
			}
		}
		eventsForTile.remove(remove);
	}
	
	public List<MapEvent> getEventsAt(int x, int y) {
		return getOrCreateEvents(x + "/" + y);
	}

	public void reload() {
		eventsByTile.clear();
		String villageKey = game.getVillage().x + "/" + game.getVillage().y;
		List<StampedRecord> events = ((MapEventDao) KeyValueStore.handlers.get(StampedRecord.class))
			.findWhere("gameId='" + ClansGame.getInstance().mapInfo.getName() + "'");
		for (StampedRecord stamp : events) {
			MapEvent event = EventType.valueOf(stamp.getText()).createEvent(false);
			// ignore if not found
			if (event == null) {
				continue;
			}
			// createEvent(false) made no blink timer and an expiry counted from now, which the
			// stored timestamp replaces here.
			event.expiresAt = stamp.getTimestamp();
			// An event on the village tile is applied and not kept, so the next save leaves it
			// out.
			if (villageKey.equals(stamp.getLabel())) {
				event.apply(game);
			} else {
				getOrCreateEvents(stamp.getLabel()).add(event);
			}
		}
	}

	// advance timers of events in view
	public void updateEvents(float delta) {
		int centerX = this.game.getVillage().x;
		int centerY = this.game.getVillage().y;
		WorldMap worldMap = ClansGame.getInstance().worldMap;
		// Offsets -2..2 on both axes are wrapped around the world, and the distance check trims
		// the square to a radius of two.
		for (int dy = -2; dy <= 2; dy++) {
			int viewY = MapWrap.wrapY(centerY, dy, worldMap);
			for (int dx = -2; dx <= 2; dx++) {
				int viewX = MapWrap.wrapCoord(centerX, centerY, dx, dy, worldMap);
				// skip if outside of circle
				if (MapWrap.shortestDistance(centerX, centerY, viewX, viewY, worldMap) > 2) {
					continue;
				}
				String key = viewX + "/" + viewY;
				List<MapEvent> eventsForTile = getOrCreateEvents(key);
				for (MapEvent event : eventsForTile) {
					event.tick(delta);
				}
			}
		}
	}

	public void addAttackInProgress(AttackInProgress attack) {
		getOrCreateEvents(attack.getX() + "/" + attack.getY())
			.add(new AttackEvent(attack));
	}

	public void addAttackResult(AttackResult result) {
		List<MapEvent> eventsForTile = getOrCreateEvents(result.getOtherX() + "/" + result.getOtherY());
		// The result is matched against a new AttackEvent built from it, through removeEvent's
		// type and equals checks.
		removeEvent(eventsForTile, new AttackEvent(result));
	}

	public void save() {
		MapEventDao dao = (MapEventDao) KeyValueStore.handlers.get(StampedRecord.class);
		List<StampedRecord> allItems = new ArrayList<StampedRecord>();
		for (Map.Entry<String, List<MapEvent>> entry : eventsByTile.entrySet()) {
			String tileKey = entry.getKey();
			List<MapEvent> eventsForTile = entry.getValue();
			for (MapEvent event : eventsForTile) {
				StampedRecord stamp = new StampedRecord();
				// Each record gets a new random key; earlier records for this map are deleted
				// before the insert, so they are replaced by the current set.
				stamp.setKey(KeyValueStore.randomHex(4));
				stamp.setValue(ClansGame.getInstance().mapInfo.getName());
				stamp.setLabel(tileKey);
				stamp.setText(event.getType().name());
				stamp.setTimestamp(event.expiresAt);
				allItems.add(stamp);
			}
		}
		dao.deleteWhere("gameId='" + ClansGame.getInstance().mapInfo.getName() + "'");
		dao.insertAll(allItems);
	}

	public void spawnEvents(float delta) {
		long now = new java.util.Date().getTime();
		// candidate tiles for new events
		List<String> availableVillage = new ArrayList<String>();
		Map<String, VillageRecord> availabeVillageRecords = new HashMap<String, VillageRecord>();
		List<String> availableBounds =  new ArrayList<String>();
		List<String> availableFog =  new ArrayList<String>();
		// some statistics for decisions
		Map<EventCategory, Integer> visibleEventCounts = new HashMap<EventCategory, Integer>();
		// Every category is used by some type, so each starts at zero and the get calls below
		// never unbox null.
		for (EventType type : EventType.values()) {
			visibleEventCounts.put(type.category, 0);
		}
		// collect events by tile
		int centerX = this.game.getVillage().x;
		int centerY = this.game.getVillage().y;
		WorldMap worldMap = ClansGame.getInstance().worldMap;
		for (int dy = -2; dy <= 2; dy++) {
			int viewY = MapWrap.wrapY(centerY, dy, worldMap);
			for (int dx = -2; dx <= 2; dx++) {
				int viewX = MapWrap.wrapCoord(centerX, centerY, dx, dy, worldMap);
				// skip if outside of circle
				if (MapWrap.shortestDistance(centerX, centerY, viewX, viewY, worldMap) > 2) {
					continue;
				}
				String key = viewX + "/" + viewY;
				List<MapEvent> eventsForTile = getOrCreateEvents(key);
				List<MapEvent> remove = new ArrayList<MapEvent>();
				for (MapEvent event : eventsForTile) {
					// Transform runs before the null-type check, so an event whose type has no
					// successor is removed in the same pass.
					if (event.expiresAt != null && event.expiresAt <= now) {
						event.transform();
					}
					// remove if event disappeared
					if (event.getType() == null) {
						remove.add(event);
						continue;
					}
					visibleEventCounts.put(event.getType().category,
						visibleEventCounts.get(event.getType().category) + 1);
				}
				// Removal waits until after the loop so the list is not changed while being
				// iterated.
				eventsForTile.removeAll(remove);
				// skip the village's own tile
				if (dy != 0 || dx != 0) {
					boolean fogOnTile = !ClansGame.getInstance().smallMap.navigator.mapRenderer.hasLineOfSight(viewX, viewY, 1);
					VillageRecord villageOnTile = ClansGame.getInstance().smallMap.navigator.mapRenderer.getTile(viewX, viewY);
					boolean villageOrArtificialTile = villageOnTile != null && villageOnTile.getPopulation() > 0;
					// Only tiles without events become candidates, so spawnEvents never adds to an
					// occupied tile. A populated tile goes to villages; otherwise, no line of
					// sight puts it in fog, and the rest go to bounds.
					if (eventsForTile.isEmpty()) {
						if (villageOrArtificialTile) {
							availableVillage.add(key);
							availabeVillageRecords.put(key, villageOnTile);
						} else if (fogOnTile) {
							availableFog.add(key);
						} else {
							availableBounds.add(key);
						}
					}
				}
			}
		}
		// physical events avoiding dublication on same tile
		// TODO before create roll random and on probability
		for (EventType type : EventType.values()) {
			// skip types that are not generated
			if (!type.generated) {
				continue;
			}
			// skip if the category limit in view is reached
			if (type.category.maxInView <= visibleEventCounts.get(type.category)) {
				continue;
			}
			// skip unless appearance timer elapsed
			if (!type.advanceAppearance(delta)) {
				continue;
			}
			// roll random
			List<String> keys = new ArrayList<String>();
			if (type.villages) {
				if (type.minTimeFromSave == null) {
					keys.addAll(availableVillage);
				} else {
					for (String key : availableVillage) {
						VillageRecord record = availabeVillageRecords.get(key);
						long villageTime = record.getSaveTime().getTime();
						// minTimeFromSave is in seconds; SICK_SETTLER's 2700 needs the village's
						// save time more than 2,700,000 ms ago.
						if (now - villageTime > type.minTimeFromSave * 1000) {
							keys.add(key);
						}
					}
				}
			}
			if (type.bounds) keys.addAll(availableBounds);
			if (type.fog) keys.addAll(availableFog);
			if (keys.isEmpty()) {
				continue;
			}
			// RandomUtil picks one index into the merged candidate list; a tile appears at most
			// once there.
			List<MapEvent> eventsForTile = getOrCreateEvents(keys.get(RandomUtil.nextInt(keys.size())));
			MapEvent event = type.createEvent(true);
			event.showCreateDialog();
			eventsForTile.add(event);
			// break after created one
			break;
		}
	}
	
	/**
	 * True only until any tile key is looked up or loaded, since lookups insert empty lists.
	 */
	public boolean isEmpty() {
		return eventsByTile.isEmpty();
	}
}
