/*
 * Lists the layers the strategic map can show and, for each layer, how every visible cell is drawn
 * and what text a touched cell yields. drawLayer and describeCell dispatch on the constant. The
 * helpers walk each HexEntry of the range and skip cells with no village record, except in the
 * EVENTS and LOCATION drawing. They turn the record's stored names into Resource, Produce or
 * VillageType constants. Resource and produce animation states are made on first use and cached in
 * the mode's own maps, so every cell showing the same kind within one mode shares one state.
 */
package clans.strategic.view;

import app.animation.Animation;
import app.animation.AnimationState;
import clans.ClansGame;
import clans.RandomUtil;
import clans.SpriteDrawer;
import clans.GridPoint;
import clans.WorldMapRenderer.HexEntry;
import clans.WorldMapRenderer.HexRange;
import clans.assets.TextDrawer;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.VillageType;
import clans.data.UiString;
import clans.garden.ui.AnimatedEffectGroup;
import clans.garden.ui.WorldMapActor;
import clans.store.model.VillageRecord;
import clans.util.common.NumberFormatter;
import clans.events.MapEvent;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum StrategicViewMode {
	LOCATION(UiString.STRATEGIC_VIEW_LOCATION),
	EVENTS(UiString.STRATEGIC_VIEW_EVENTS),
	POPULATION(UiString.STRATEGIC_VIEW_POPULATION),
	CONDITIONS(UiString.STRATEGIC_VIEW_CONDITIONS),
	POINTS(UiString.STRATEGIC_VIEW_POINTS),
	RESOURCES(UiString.STRATEGIC_VIEW_RESOURCES),
	PRODUCTION(UiString.STRATEGIC_VIEW_PRODUCTION),
	TRADE_IN(UiString.STRATEGIC_VIEW_TRADE_IN),
	TRADE_OUT(UiString.STRATEGIC_VIEW_TRADE_OUT),
	TYPE(UiString.STRATEGIC_VIEW_TYPE);

	/**
	 * Fraction of the hex width used for type icons: 200-wide cells get 160-wide icons.
	 */
	public static final float DRAW_SIZE = 0.8f;
	/**
	 * Filled by getResourceAnimation; a state put here by other code is used as it is.
	 */
	public Map<Resource, AnimationState> resourceAnimations = new HashMap<Resource, AnimationState>();
	public Map<Produce, AnimationState> additionalTypeAnimations = new HashMap<Produce, AnimationState>();
	private final UiString localizationEnum;
	private StrategicViewMode(UiString localizationEnum) {
		this.localizationEnum = localizationEnum;
	}

	/**
	 * Returns the cached state for type, creating it from getAnimation1a() on first use. A type
	 * with no animation gives null and is looked up again on the next call, since nothing is
	 * cached for it.
	 */
	private AnimationState getAdditionalTypeAnimation(Produce type) {
		AnimationState result = additionalTypeAnimations.get(type);
		if (result == null) {
			Animation animation = type.getAnimation1a();
			if (animation == null) {
				return null;
			}
			result = animation.createState();
			additionalTypeAnimations.put(type, result);
		}
		return result;
	}

	/**
	 * Same caching as getAdditionalTypeAnimation, using Resource.getAnimation().
	 */
	private AnimationState getResourceAnimation(Resource resource) {
		AnimationState result = resourceAnimations.get(resource);
		if (result == null) {
			Animation animation = resource.getAnimation();
			if (animation == null) {
				return null;
			}
			result = animation.createState();
			resourceAnimations.put(resource, result);
		}
		return result;
	}

	/**
	 * Writes each village's population as a whole number in a box hexWidth wide and hexWidth /
	 * HEX_HEIGHT_RATIO tall, centred on the cell. Counts of 0 or less are left blank, so a centre
	 * village of 0 shows 1 while any other village of 0 shows nothing.
	 */
	private void drawPopulationCounts(a_2 batch, HexRange hexRange, float hexWidth) {
		for (int index = 0; index < hexRange.entries.size(); index++) {
			HexEntry cell = hexRange.entries.get(index);
			if (cell.tile == null) {
				continue;
			}
			float baseY = (hexWidth / WorldMapActor.HEX_HEIGHT_RATIO);
			// intValue drops any fraction, so a stored 2.9 would show as 2.
			Integer value = cell.tile.getPopulation().intValue();
			// The centre cell counts one more
			if (cell.isCenter) {
				value++;
			}
			if (value > 0) {
				String text = value.toString();
				float top = 0.66f;

				TextDrawer.drawText(batch, hexWidth * top, Color.c, true, text, cell.x - (hexWidth / 2), cell.y - (baseY / 2), hexWidth, baseY);
			}
		}
	}

	/**
	 * Places up to three half-size icons around (x, y): the first is a quarter of iconSize left at
	 * y, the second half left and half below, and the third at x and half below. With iconSize 200
	 * at (0, 0) they land at (-50, 0), (-100, -100) and (0, -100), each 100 square. A null type,
	 * or one without animation, leaves its slot empty without moving the others.
	 */
	private void drawTypeAnimations(l batch, float x, float y, Produce type1, Produce type2, Produce type3, float iconSize) {
		if (type1 != null) {
			AnimationState animation = getAdditionalTypeAnimation(type1);
			if (animation != null) {
				animation.draw(batch, x - (iconSize / 4), y, iconSize / 2, iconSize / 2);
			}
		}
		if (type2 != null) {
			AnimationState animation = getAdditionalTypeAnimation(type2);
			if (animation != null) {
				animation.draw(batch, x - (iconSize / 2), y - (iconSize / 2), iconSize / 2, iconSize / 2);
			}
		}
		if (type3 != null) {
			AnimationState animation = getAdditionalTypeAnimation(type3);
			if (animation != null) {
				animation.draw(batch, x, y - (iconSize / 2), iconSize / 2, iconSize / 2);
			}
		}
	}

	/**
	 * Same three-slot layout as drawTypeAnimations, for Resource states from getResourceAnimation.
	 */
	private void drawResourceAnimations(l batch, float x, float y, Resource resource1, Resource resource2, Resource resource3, float iconSize) {
		if (resource1 != null) {
			AnimationState animation = getResourceAnimation(resource1);
			if (animation != null) {
				animation.draw(batch, x - (iconSize / 4), y, iconSize / 2, iconSize / 2);
			}
		}
		if (resource2 != null) {
			AnimationState animation = getResourceAnimation(resource2);
			if (animation != null) {
				animation.draw(batch, x - (iconSize / 2), y - (iconSize / 2), iconSize / 2, iconSize / 2);
			}
		}
		if (resource3 != null) {
			AnimationState animation = getResourceAnimation(resource3);
			if (animation != null) {
				animation.draw(batch, x, y - (iconSize / 2), iconSize / 2, iconSize / 2);
			}
		}
	}

	/**
	 * Joins the names of up to three produced resources, putting a comma and space before the
	 * second and third whether or not the first is present. It returns null for a cell with no
	 * village and an empty string for a village with none recorded.
	 */
	private String describeProduction(HexEntry cell) {
		if (cell.tile == null) {
			return null;
		}
		VillageRecord villageRecord = cell.tile;
		// Resource.valueOf throws IllegalArgumentException if the stored name matches no constant.
		Resource resource1 = villageRecord.getProducedResource1() != null ? Resource.valueOf(villageRecord.getProducedResource1()) : null;
		Resource resource2 = villageRecord.getProducedResource2() != null ? Resource.valueOf(villageRecord.getProducedResource2()) : null;
		Resource resource3 = villageRecord.getProducedResource3() != null ? Resource.valueOf(villageRecord.getProducedResource3()) : null;
		StringBuilder str = new StringBuilder();
		if (resource1 != null) {
			str.append(resource1.getLocalizedName());
		}
		if (resource2 != null) {
			str.append(", ");
			str.append(resource2.getLocalizedName());
		}
		if (resource3 != null) {
			str.append(", ");
			str.append(resource3.getLocalizedName());
		}
		return str.toString();
	}

	/**
	 * Writes each village's getPoints() through NumberFormatter.formatCompact in the same box as
	 * drawPopulationCounts, passing hexWidth * 0.33 where that method passes 0.66.
	 */
	private void drawPointValues(a_2 batch, HexRange hexRange, float hexWidth) {
		for (int index = 0; index < hexRange.entries.size(); index++) {
			HexEntry cell = hexRange.entries.get(index);
			if (cell.tile == null) {
				continue;
			}
			float baseY = (hexWidth / WorldMapActor.HEX_HEIGHT_RATIO);
			Float value = cell.tile.getPoints();
			// Requires getPoints() to be non-null, since comparing the Float unboxes it.
			if (value > 0) {
				String text = NumberFormatter.formatCompact(value);
				float top = 0.33f;

				TextDrawer.drawText(batch, hexWidth * top, Color.c, true, text, cell.x - (hexWidth / 2), cell.y - (baseY / 2), hexWidth, baseY);
			}
		}
	}

	/**
	 * Draws one event for each cell that has any, at 0.8 of the hex width. The event is picked
	 * with RandomUtil.nextInt over the list size on every call, so a cell with three events may
	 * show a different one each frame. No village record is needed.
	 */
	private void drawEventMarkers(l batch, HexRange hexRange, float size) {
		batch.a(1f, 1f, 1f, 0.9f);
		for (HexEntry cell : hexRange.entries) {
			List<MapEvent> events = ClansGame
					.getInstance()
					.mediumMap.weatherSystem.getEventsAt(cell.column, cell.row);
			if (events.isEmpty()) {
				continue;
			}
			MapEvent event = events.get(RandomUtil.nextInt(events.size()));
			event.draw(batch, cell.x, cell.y, size * 0.8f);
		}
		batch.a(Color.c);
	}

	/**
	 * Same joining rules as describeProduction, using the traded-in resource names.
	 */
	private String describeTradeIn(HexEntry cell) {
		if (cell.tile == null) {
			return null;
		}
		VillageRecord villageRecord = cell.tile;
		Resource resource1 = villageRecord.getTradedInResource1() != null ? Resource.valueOf(villageRecord.getTradedInResource1()) : null;
		Resource resource2 = villageRecord.getTradedInResource2() != null ? Resource.valueOf(villageRecord.getTradedInResource2()) : null;
		Resource resource3 = villageRecord.getTradedInResource3() != null ? Resource.valueOf(villageRecord.getTradedInResource3()) : null;
		StringBuilder str = new StringBuilder();
		if (resource1 != null) {
			str.append(resource1.getLocalizedName());
		}
		if (resource2 != null) {
			str.append(", ");
			str.append(resource2.getLocalizedName());
		}
		if (resource3 != null) {
			str.append(", ");
			str.append(resource3.getLocalizedName());
		}
		return str.toString();
	}

	/**
	 * Draws AnimatedEffectGroup.drawBar from the record's health and happiness in a square 0.65 of
	 * hexWidth, starting half that width left of the centre at cell.y. Example: hexWidth 200 gives
	 * a 130 square from cell.x - 65.
	 */
	private void drawConditionIcons(a_2 batch, HexRange hexRange, float hexWidth) {
		for (int index = 0; index < hexRange.entries.size(); index++) {
			HexEntry cell = hexRange.entries.get(index);
			if (cell.tile == null) {
				continue;
			}
			// Villages with no population are skipped unless the cell is the centre, so the centre
			// village always gets a bar.
			if (cell.tile.getPopulation().intValue() <= 0 && cell.isCenter == false) {
				continue;
			}
			float iconDim = hexWidth * 0.65f;
			AnimatedEffectGroup.drawBar(batch, cell.x - (iconDim / 2), cell.y, iconDim, iconDim, cell.tile.getHealth(), cell.tile.getHappiness(), 0.75f);
		}
	}

	/**
	 * Draws each village's VillageType animation centred on the cell at DRAW_SIZE of the width:
	 * 200 gives a 160 square from cell.x - 80. A fresh state is created for every cell on every
	 * call, unlike the cached resource and produce states.
	 */
	private void drawTypeIcons(l batch, HexRange hexRange, float size) {
		size *= DRAW_SIZE;
		float heightRatio = WorldMapActor.HEX_HEIGHT_RATIO;

		for (HexEntry cell : hexRange.entries) {
			if (cell.tile == null) {
				continue;
			}
			// Throws IllegalArgumentException if the stored type name matches no VillageType.
			VillageType villageType = VillageType.valueOf(cell.tile.getVillageType());
			AnimationState animation = villageType.getAnimation1().createState();
			animation.draw(batch, cell.x - (size / 2), cell.y - (size / 2), size, size);
		}
	}

	/**
	 * Same joining rules as describeProduction, using the traded-out resource names.
	 */
	private String describeTradeOut(HexEntry cell) {
		if (cell.tile == null) {
			return null;
		}
		VillageRecord villageRecord = cell.tile;
		Resource resource1 = villageRecord.getTradedOutResource1() != null ? Resource.valueOf(villageRecord.getTradedOutResource1()) : null;
		Resource resource2 = villageRecord.getTradedOutResource2() != null ? Resource.valueOf(villageRecord.getTradedOutResource2()) : null;
		Resource resource3 = villageRecord.getTradedOutResource3() != null ? Resource.valueOf(villageRecord.getTradedOutResource3()) : null;
		StringBuilder str = new StringBuilder();
		if (resource1 != null) {
			str.append(resource1.getLocalizedName());
		}
		if (resource2 != null) {
			str.append(", ");
			str.append(resource2.getLocalizedName());
		}
		if (resource3 != null) {
			str.append(", ");
			str.append(resource3.getLocalizedName());
		}
		return str.toString();
	}

	/**
	 * Marks each cell whose column and row equal the game's cursorSelection grid position, offset
	 * inside the cell by the selection's screenX and screenY. It returns at once when there is no
	 * tileOffset or no selection, and needs no village record.
	 */
	private void drawLocationMarkers(l batch, HexRange hexRange, float hexWidth) {
		if (ClansGame.getInstance().tileOffset == null) {
			return;
		}
		for (HexEntry cell : hexRange.entries) {
			GridPoint selection = ClansGame.getInstance().cursorSelection;
			if (selection == null) {
				return;
			}
			if (selection.gridX != cell.column || selection.gridY != cell.row) {
				continue;
			}
			float baseY = (hexWidth / WorldMapActor.HEX_HEIGHT_RATIO);
			batch.a(0, 0, 0, 0.5f);
			// Example: screenX and screenY of 0.5 put the marker on the cell centre. A screenX of
			// 1 moves it hexWidth / 2 right, and a screenY of 1 lowers y by 0.375 of baseY.
			float offsetX = cell.x + (hexWidth * (selection.screenX - 0.5f));
			float offsetY = cell.y + (baseY * 0.75f * (-selection.screenY + 0.5f));
			// Grey outline, black ring and white centre of the marker
			SpriteDrawer.drawCircleScaled(
					batch,
					offsetX,
					offsetY,
					10,
					"808080",
					cell.x, cell.y,
					hexRange.rotation
					);
			SpriteDrawer.drawCircleScaled(
					batch,
					cell.x + (hexWidth * (selection.screenX - 0.5f)),
					cell.y + (baseY * 0.75f * (-selection.screenY + 0.5f)),
					9,
					"000000",
					cell.x, cell.y,
					hexRange.rotation
					);
			SpriteDrawer.drawCircleScaled(
					batch,
					cell.x + (hexWidth * (selection.screenX - 0.5f)),
					cell.y + (baseY * 0.75f * (-selection.screenY + 0.5f)),
					5,
					"ffffff",
					cell.x, cell.y,
					hexRange.rotation
					);
			batch.a(Color.c);
		}
	}

	/**
	 * Returns the type description of the first event at the cell's column and row, or null when
	 * there is none. The text always comes from the first event, while drawEventMarkers picks one
	 * at random.
	 */
	private String describeEvents(HexEntry cell) {
		List<MapEvent> events =
				ClansGame.getInstance().mediumMap.weatherSystem.getEventsAt(cell.column, cell.row);
		if (!events.isEmpty()) {
			return events.get(0).getType().getDescription();
		}
		return null;
	}

	/**
	 * Draws each village's produced resources through drawResourceAnimations, using the full hex
	 * width as iconSize.
	 */
	private void drawProductionIcons(l batch, HexRange hexRange, float iconSize) {
		for (int index = 0; index < hexRange.entries.size(); index++) {
			HexEntry cell = hexRange.entries.get(index);
			if (cell.tile == null) {
				continue;
			}
			VillageRecord villageRecord = cell.tile;
			Resource resource1 = villageRecord.getProducedResource1() != null ? Resource.valueOf(villageRecord.getProducedResource1()) : null;
			Resource resource2 = villageRecord.getProducedResource2() != null ? Resource.valueOf(villageRecord.getProducedResource2()) : null;
			Resource resource3 = villageRecord.getProducedResource3() != null ? Resource.valueOf(villageRecord.getProducedResource3()) : null;

			drawResourceAnimations(batch, cell.x, cell.y, resource1, resource2, resource3, iconSize);
		}
	}

	/**
	 * Joins Produce names from the present-resource fields under the same rules as
	 * describeProduction; this mode works with Produce, not Resource.
	 */
	private String describeResources(HexEntry cell) {
		if (cell.tile == null) {
			return null;
		}
		VillageRecord villageRecord = cell.tile;
		Produce type1 = villageRecord.getPresentResource1() != null ? Produce.valueOf(villageRecord.getPresentResource1()) : null;
		Produce type2 = villageRecord.getPresentResource2() != null ? Produce.valueOf(villageRecord.getPresentResource2()) : null;
		Produce type3 = villageRecord.getPresentResource3() != null ? Produce.valueOf(villageRecord.getPresentResource3()) : null;
		StringBuilder str = new StringBuilder();
		if (type1 != null) {
			str.append(type1.getLocalizedName());
		}
		if (type2 != null) {
			str.append(", ");
			str.append(type2.getLocalizedName());
		}
		if (type3 != null) {
			str.append(", ");
			str.append(type3.getLocalizedName());
		}
		return str.toString();
	}

	/**
	 * Traded-in counterpart of drawProductionIcons.
	 */
	private void drawTradeInIcons(l batch, HexRange hexRange, float iconSize) {
		for (int index = 0; index < hexRange.entries.size(); index++) {
			HexEntry cell = hexRange.entries.get(index);
			if (cell.tile == null) {
				continue;
			}
			VillageRecord villageRecord = cell.tile;
			Resource resource1 = villageRecord.getTradedInResource1() != null ? Resource.valueOf(villageRecord.getTradedInResource1()) : null;
			Resource resource2 = villageRecord.getTradedInResource2() != null ? Resource.valueOf(villageRecord.getTradedInResource2()) : null;
			Resource resource3 = villageRecord.getTradedInResource3() != null ? Resource.valueOf(villageRecord.getTradedInResource3()) : null;

			drawResourceAnimations(batch, cell.x, cell.y, resource1, resource2, resource3, iconSize);
		}
	}

	/**
	 * Traded-out counterpart of drawProductionIcons.
	 */
	private void drawTradeOutIcons(l batch, HexRange hexRange, float iconSize) {
		for (int index = 0; index < hexRange.entries.size(); index++) {
			HexEntry cell = hexRange.entries.get(index);
			if (cell.tile == null) {
				continue;
			}
			VillageRecord villageRecord = cell.tile;
			Resource resource1 = villageRecord.getTradedOutResource1() != null ? Resource.valueOf(villageRecord.getTradedOutResource1()) : null;
			Resource resource2 = villageRecord.getTradedOutResource2() != null ? Resource.valueOf(villageRecord.getTradedOutResource2()) : null;
			Resource resource3 = villageRecord.getTradedOutResource3() != null ? Resource.valueOf(villageRecord.getTradedOutResource3()) : null;

			drawResourceAnimations(batch, cell.x, cell.y, resource1, resource2, resource3, iconSize);
		}
	}

	/**
	 * Draws the present Produce types through drawTypeAnimations, the Produce counterpart of
	 * drawResourceAnimations.
	 */
	private void drawResourceIcons(l batch, HexRange hexRange, float size) {
		for (int index = 0; index < hexRange.entries.size(); index++) {
			HexEntry cell = hexRange.entries.get(index);
			if (cell.tile == null) {
				continue;
			}
			VillageRecord villageRecord = cell.tile;
			Produce type1 = villageRecord.getPresentResource1() != null ? Produce.valueOf(villageRecord.getPresentResource1()) : null;
			Produce type2 = villageRecord.getPresentResource2() != null ? Produce.valueOf(villageRecord.getPresentResource2()) : null;
			Produce type3 = villageRecord.getPresentResource3() != null ? Produce.valueOf(villageRecord.getPresentResource3()) : null;
			drawTypeAnimations(batch, cell.x, cell.y, type1, type2, type3, size);
		}
	}

	public String getLocalizedName() {
		return localizationEnum.getText();
	}

	/**
	 * Called by the map's touch handler; LOCATION, POPULATION, CONDITIONS, POINTS and TYPE return
	 * null, so touches in those modes show no text.
	 */
	public String describeCell(HexEntry cell) {
		switch (this) {
		case RESOURCES:
			return describeResources(cell);
		case PRODUCTION:
			return describeProduction(cell);
		case TRADE_IN:
			return describeTradeIn(cell);
		case TRADE_OUT:
			return describeTradeOut(cell);
		case EVENTS:
			return describeEvents(cell);
		default:
			return null;
		}
	}

	/**
	 * Every constant has a case. The casts back to a_2 for the text and bar modes need the batch
	 * to be both types, which holds for the one StrategicMapWidget.drawContent passes in.
	 */
	public void drawLayer(l batch, HexRange hexRange, float hexWidth) {
		switch (this) {
		case LOCATION:
			drawLocationMarkers(batch, hexRange, hexWidth);
			break;
		case POPULATION:
			drawPopulationCounts((a_2) batch, hexRange, hexWidth);
			break;
		case CONDITIONS:
			drawConditionIcons((a_2) batch, hexRange, hexWidth);
			break;
		case POINTS:
			drawPointValues((a_2) batch, hexRange, hexWidth);
			break;
		case RESOURCES:
			drawResourceIcons(batch, hexRange, hexWidth);
			break;
		case PRODUCTION:
			drawProductionIcons(batch, hexRange, hexWidth);
			break;
		case TRADE_IN:
			drawTradeInIcons(batch, hexRange, hexWidth);
			break;
		case TRADE_OUT:
			drawTradeOutIcons(batch, hexRange, hexWidth);
			break;
		case TYPE:
			drawTypeIcons(batch, hexRange, hexWidth);
			break;
		case EVENTS:
			drawEventMarkers(batch, hexRange, hexWidth);
			break;
		}
	}
}
