package clans.strategic.view;

import app.animation.AnimationState;
import app.ui.SafeInputListener;
import app.timer.BoundedValue;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.WorldMapRenderer;
import clans.WorldMapRenderer.HexEntry;
import clans.WorldMapRenderer.HexRange;
import clans.assets.InterfaceAssets;
import clans.store.KeyValueStore;
import clans.store.model.VillageRecord;
import clans.widget.Actor;
import clans.widget.FloatingText;

import com.badlogic.gdx.f.a.b.i;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.math.j;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StrategicMapWidget extends Actor {
	private static BoundedValue flashTimer = null;
	/**
	 * Static, so the chosen mode is shared by every map widget and is kept when a new window is
	 * built.
	 */
	public static StrategicViewMode currentMode = StrategicViewMode.POPULATION;
	public static void updateFlash(float delta) {
		if (flashTimer != null) {
			flashTimer.add(delta);
			if (flashTimer.getRatio() >= 1) {
				flashTimer = null;
			}
		}
	}
	/**
	 * Restarting replaces any running timer. updateFlash clears the timer once getRatio() reaches
	 * 1.
	 */
	public static void startFlash() {
		flashTimer = new BoundedValue(5);
	}
	// While the flash timer runs, the events layer is shown instead of the chosen mode
	public static StrategicViewMode getCurrentMode() {
		if (flashTimer != null) {
			return StrategicViewMode.EVENTS;
		}
		return currentMode;
	}
	float animationTime = 0;
	/**
	 * Indexed by gridX, then gridY. A later record at the same position replaces the earlier one.
	 */
	private Map<Integer, Map<Integer, VillageRecord>> tilesByPosition = new HashMap<Integer, Map<Integer, VillageRecord>>();
	float offsetX = 0f;
	float offsetY = 0f;
	float zoom = 1f;
	private Map<Integer, Map<Integer, AnimationState>> tileAnimations = new HashMap<Integer, Map<Integer, AnimationState>>();
	private WorldMapRenderer overlayRenderer;
	private HexRange overlayLayer;
	private Float pinchStartZoom;

	public StrategicMapWidget(float x, float y, float width, float height) {
		super(x, y, width, height, "");
		overlayRenderer = new WorldMapRenderer(ClansGame.getInstance().worldMap);
		// Loads only the village records of the current game.
		for (Iterator iterator = KeyValueStore.handlers.get(VillageRecord.class).query("gameId='" + ClansGame.getInstance().mapInfo.getName() + "'").iterator(); iterator.hasNext();) {
			VillageRecord tile = (VillageRecord) iterator.next();
			Map<Integer, VillageRecord> tilesForX = tilesByPosition.get(tile.getX());
			if (tilesForX == null) {
				tilesForX = new HashMap<Integer, VillageRecord>();
				tilesByPosition.put(tile.getX(), tilesForX);
			}
			tilesForX.put(tile.getY(), tile);
		}
		final StrategicMapWidget widget = this;
		addListener(new SafeInputListener() {
			@Override
			public void b(final f actor, float x, float y) {
				super.b(actor, x, y);
				if (pinchStartZoom == null){
					pinchStartZoom = widget.zoom;
				}
				widget.zoom = pinchStartZoom * x/y;
			}
			@Override
			public void onDragged(f actor, float x, float y,
					float deltaX, float deltaY) {
				offsetX += deltaX;
				offsetY += deltaY;
			}
			@Override
			public void onTouchDragged(f event, float x, float y, int pointer, int button) {
				super.onTouchDragged(event, x, y, pointer, button);
				if (overlayLayer != null) {
					float originX = x + (G() + E().G());
					float originY = y + (H() + E().H());
					// Describe every cell within 100 units of the touch point
					for (HexEntry cell : overlayLayer.entries) {
						// At zoom 1 a hex is 200 wide, so the radius reaches half a hex; at zoom 2
						// it covers a full hex. Each matching cell adds its own floating text.
						if (Math.sqrt(((originX - cell.x) * (originX - cell.x)) + ((originY - cell.y) * (originY - cell.y))) < 100) {
							String error = currentMode.describeCell(cell);
							if (error != null) {
								FloatingText floatingMessage = new FloatingText(error, x, y, widget, 384);
								ClansGame.getInstance().getSmallMap().b(floatingMessage);
							}
						}
					}
				}
			}

			@Override
			public void onTouchDown(f event, float x, float y, int pointer, int button) {
				// Each new touch resets the pinch base so the next gesture scales from the current
				// zoom.
				pinchStartZoom = null;
			}
		});
	}
	@Override
	public void update(float delta) {
		super.update(delta);
		animationTime += delta;
		// Keeps the time within 0 to 2: 1.5 plus 0.7 wraps to 0.2.
		animationTime = animationTime % 2;
		for (Map.Entry<Integer, Map<Integer, AnimationState>> xAnims : tileAnimations.entrySet()) {
			for (AnimationState anim : xAnims.getValue().values()) {
				anim.update(delta);
			}
		}
	}
	@Override
	public void drawContent(a_2 batch) {
		j graphicsScissors = new j();
		j clipBounds = new j(G(), H(), I(), J());
		i.a(ClansGame.getInstance().getSmallMap().y().b(), batch.g(), clipBounds,
				graphicsScissors);
		if (!i.a(graphicsScissors)) {
			return;
		}
		l shaderBatch = (l) batch;
		SpriteDrawer.drawTiled(shaderBatch, G(), H(), I(), J(), "000000");
		// Larger zoom draws smaller hexes: zoom 1 gives 200, zoom 2 gives 100. The grid is centred
		// on the widget and shifted by the drag offset.
		float hexWidth = 200f / zoom;
		overlayLayer = overlayRenderer.drawHexRange(ClansGame.getInstance().worldMap, shaderBatch, G() + (I() / 2) + offsetX, H() + (J() / 2) + offsetY, ClansGame.getInstance().tileOffset.gridX, ClansGame.getInstance().tileOffset.gridY, hexWidth, 8, 1, 0, new j(G(), H(), I(), J()), true);
		// Uses the stored mode rather than getCurrentMode(), so an events flash does not change
		// the layer drawn here.
		currentMode.drawLayer(shaderBatch, overlayLayer, hexWidth);
		batch.f();
		i.a();

		p texture;

		texture = InterfaceAssets.getInstance().objectIcon07.getSprite();
		batch.a(texture, G(), H() + J() - (texture.o() * 0.5f), I(), texture.o() * 0.5f);
		texture.a(false, true);
		batch.a(texture, G(), H(), I(), texture.o() * 0.5f);
		texture.a(false, true);

		texture = InterfaceAssets.getInstance().objectIcon072.getSprite();
		batch.a(texture, G(), H(), texture.n() * 0.5f, J());
		texture.a(true, false);
		batch.a(texture, G() + I() - (texture.n() * 0.5f), H(), texture.n() * 0.5f, J());
		texture.a(true, false);

		texture = InterfaceAssets.getInstance().objectIcon08.getSprite();
		batch.a(texture, G(), H() + J() - (texture.o() * 0.5f), texture.n() * 0.5f, texture.o() * 0.5f);
		texture.a(true, false);
		batch.a(texture, G() + I() - (texture.n() * 0.5f), H() + J() - (texture.o() * 0.5f), texture.n() * 0.5f, texture.o() * 0.5f);
		texture.a(true, true);
		batch.a(texture, G(), H(), texture.n() * 0.5f, texture.o() * 0.5f);
		texture.a(true, false);
		batch.a(texture, G() + I() - (texture.n() * 0.5f), H(), texture.n() * 0.5f, texture.o() * 0.5f);
		texture.a(true, true);

	}
}
