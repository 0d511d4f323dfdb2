/*
 * Draws one map slot as a card: a centre panel of width J()/2 holding the action and delete
 * buttons, with the current tile's hex view and sprites in the side columns and text lines over
 * them. The update a(delta) advances the timers, builds the renderer once a map is set, finds the
 * tile under the projection's wrapped origin and its village, and lazily builds the sprites the
 * draw methods read. Apart from the frame and loading text, content is drawn only when the slot
 * has a game or the loader blob has a final result. activate enables both touch handlers;
 * setWorldMap and reset start the fade pulse and loader blob.
 */
package clans.map;

import app.animation.Animation;
import app.animation.AnimationState;
import app.timer.BoundedValue;
import app.timer.CycleTimer;
import app.ui.SafeInputListener;

import clans.BlobFactory;
import clans.ClansGame;
import clans.GridPoint;
import clans.ai.MapCoordinates;
import clans.SpriteDrawer;
import clans.WorldMapRenderer;
import clans.assets.InterfaceAssets;
import clans.assets.ShaderManager;
import clans.assets.TextDrawer;
import clans.biome.Biome;
import clans.data.UiString;
import clans.geo.MapProjection;
import clans.store.KeyValueStore;
import clans.store.model.VillageRecord;
import clans.db.tables.VillageMapper;
import clans.util.common.NumberFormatter;
import clans.village.Tile2;
import clans.web.maps.MapTile;
import clans.web.maps.WorldMap;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapView extends e {

	/**
	 * Shared by all views for the date lines in drawInfoText.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
	private WorldMapRenderer mapRenderer;

	/**
	 * Compared by reference in a(delta) to detect a move to another tile; null until a map arrives
	 * and after reset.
	 */
	public MapTile curTile;

	private AnimationState topSprite;
	private AnimationState leftSprite;
	private AnimationState rightSprite;
	private Biome tileType;

	/**
	 * Fade progress for applyTint; null means the plain tint.
	 */
	private BoundedValue pulse;
	/**
	 * While the slot has no game, content drawing waits until this blob's finalResult is non-null.
	 */
	private BlobFactory.Blob loader;
	private Map<Integer, Map<Integer, AnimationState>> spriteCache = new HashMap();
	private List<AnimationState> decorations = new ArrayList();
	private CycleTimer timer = new CycleTimer(0.5f);
	public VillageRecord village;
	/**
	 * Toggled by the card's listener; switches drawBackground between one centre frame and two
	 * side frames, and MapActionButton acts only while it is true.
	 */
	public boolean showDetails = false;
	public boolean finished = false;
	/**
	 * Set only by activate and cleared by reset; gates both touch handlers and selects the shader
	 * colour in applyFrame.
	 */
	private boolean active = false;
	public MapSelectScreen.MapSlot mapData2;
	public MapProjection projection;
	private MapActionButton mapButton;
	private MapDeleteButton infoButton;

	public MapView(float x, float y, float w, float h, final MapSelectScreen.MapSlot map) {
		this.a(x, y, w, h);
		mapData2 = map;
		projection = ClansGame.getInstance().mapProjection.copy();

		// With I() = 800 and J() = 300: panel width 150 and padding 325, so the action button
		// spans x 293 to 507 at y 86 with height 128, and the delete button starts at x 325 with
		// width 150 and height 64.
		float buttonWidth = this.getPanelWidth();
		float buttonPadding = (this.I() - buttonWidth) / 2.0F;
		
		this.mapButton = new MapActionButton(this, map, buttonPadding - 32.0F, (this.J() - 128.0F) / 2.0F, buttonWidth + 64.0F, 128.0F);
		this.c(this.mapButton);
		this.infoButton = new MapDeleteButton(this, map, buttonPadding, 0.0F, buttonWidth, 64.0F);
		this.c(this.infoButton);
		this.a(new SafeInputListener() {
			@Override
			public void onTouchDragged(f event, float x, float y, int pointer, int button) {
				if (MapView.this.active && map.map != null) {
					MapView.this.showDetails = !MapView.this.showDetails;
				}
			}
		});
	}

	/**
	 * Alpha runs from 0.5 at pulse ratio 0 to 1.0 at ratio 1.
	 */
	private void applyTint(a_2 g) {
		if (this.pulse == null) {
			g.a(Color.c);
		} else {
			g.a(1.0F, 1.0F, 1.0F, 0.5F + 0.5F * this.pulse.getRatio());
		}

	}

	@Override
	public void a(float delta) {
		super.a(delta);
		float panelWidth = this.getPanelWidth();
		float padding = (this.I() - panelWidth) / 2.0F;
		this.timer.advance(delta);
		// The pulse advances only once a map exists; at ratio 1 it is dropped and applyTint falls
		// back to Color.c.
		if (this.mapData2.map != null && this.pulse != null) {
			this.pulse.add(delta);
			if (this.pulse.getRatio() >= 1.0F) {
				this.pulse = null;
			}
		}

		// Built from whichever map is set first; only reset clears it for rebuilding.
		if (this.mapRenderer == null && this.mapData2.map != null) {
			this.mapRenderer = new WorldMapRenderer(this.mapData2.map);
		}

		if (this.mapData2.map != null) {
			// Runs before computeWrappedCoords, which receives this same projection.
			this.projection.setTileSize(this.mapData2.map.getUnit().intValue(), this.mapData2.map.getBorder().intValue());
			GridPoint originXY = MapCoordinates.computeWrappedCoords(this.projection, this.mapData2.map, true);
			MapTile tile = this.mapData2.map.get(originXY.gridX, originXY.gridY);
			// On a tile change the three sprites and decorations are cleared so the lazy block
			// below rebuilds them for the new biome in this same call.
			if (tile != this.curTile) {
				this.curTile = tile;
				this.tileType = Biome.valueOf(this.curTile.type);
				this.leftSprite = null;
				this.rightSprite = null;
				this.topSprite = null;
				this.decorations.clear();
				if (this.mapData2.game != null) {
					// Cleared first so a tile without a village does not keep the previous tile's
					// record; the lookup matches the game name and the tile's grid x and y.
					this.village = null;
					List<VillageRecord> villages = ((VillageMapper) KeyValueStore.handlers.get(VillageRecord.class)).findWhere("gameId='" + this.mapData2.game.getName() + "' and x=" + originXY.gridX + " and y=" + originXY.gridY);
					if (!villages.isEmpty()) {
						// more than one village on a single tile: abort
						if (villages.size() > 1) {
							Thread.dumpStack();
							com.badlogic.gdx.Gdx.a.e();
						}

						this.village = villages.get(0);
					}
				}
			}
		}

		if (this.curTile != null) {
			Iterator decorationIterator = this.decorations.iterator();

			while (decorationIterator.hasNext()) {
				AnimationState cloudAnimation = (AnimationState) decorationIterator.next();
				cloudAnimation.update(delta);
			}

			Animation cliffAnimation;
			// Each sprite is created only while null; if the biome yields no Animation it stays
			// null and is retried on the next update.
			if (this.leftSprite == null) {
				cliffAnimation = this.tileType.getSmallBackground();
				if (cliffAnimation != null) {
					this.leftSprite = cliffAnimation.createState();
				}
			}

			if (this.rightSprite == null) {
				cliffAnimation = this.tileType.getSmallBackground2();
				if (cliffAnimation != null) {
					this.rightSprite = cliffAnimation.createState();
				}
			}

			if (this.topSprite == null) {
				cliffAnimation = this.tileType.getCliff();
				if (cliffAnimation != null) {
					this.topSprite = cliffAnimation.createState();
				}
			}

			// Only the tile background is added here, and only while the list is empty, so this
			// path keeps at most one entry.
			if (this.decorations.isEmpty()) {
				cliffAnimation = this.tileType.getTileBackground();
				if (cliffAnimation != null) {
					this.decorations.add(cliffAnimation.createState());
				}
			}
		}

	}

	/**
	 * Pulse and loader are created only when no pulse exists, so repeated calls during a fade do
	 * not restart it.
	 */
	public void setWorldMap(WorldMap map) {
		this.mapData2.map = map;
		if (this.pulse == null) {
			this.pulse = new BoundedValue(0.5f);
			this.loader = BlobFactory.createBlob(250, 25, 20, 1.0F, this.I(), this.J());
		}

	}

	/**
	 * Shader values: 0.25 while inactive, Color.c when active with a game, 0.75 when active
	 * without one.
	 */
	public void applyFrame(a_2 g) {
		ShaderManager shader;
		if (!this.active) {
			shader = ShaderManager.getInstance();
			shader.setRandom(0.25F, 0.25F, 0.25F, 1.0F, g);
		} else if (this.mapData2.game != null) {
			ShaderManager.getInstance().setRandom(Color.c, g);
		} else {
			shader = ShaderManager.getInstance();
			shader.setRandom(0.75F, 0.75F, 0.75F, 1.0F, g);
		}

	}

	public void drawMap(a_2 g, float parentAlpha) {
		this.applyFrame(g);
		Color c;
		if (this.mapData2.game != null) {
			c = Color.c;
		} else {
			c = Color.x;
		}

		if (this.mapData2.game == null) {
			// Evaluates to 0.5, the frame alpha while the loader has no final result.
			float alph = 1.0F - (float) Math.sqrt(0.25F);
			if (this.loader != null && this.loader.finalResult != null) {
				g.a(c.I, c.J, c.K, 0.75F);
			} else {
				g.a(c.I, c.J, c.K, alph);
				SpriteDrawer.drawBorderFrame(g, InterfaceAssets.getInstance().boardBackground.getTexture(), 0, this.G(), this.H(), this.I(), this.J());
			}

			SpriteDrawer.drawStatSprite((l) g, InterfaceAssets.getInstance().boardBackground.getRegion(), this.G(), this.H(), this.I(), this.J(), this.loader, Color.k);
		} else {
			g.a(c.I, c.J, c.K, 0.75F);
			g.a(InterfaceAssets.getInstance().boardBackground.getTexture(), this.G(), this.H(), this.I(), this.J());
		}

		ShaderManager.getInstance().setRandom(Color.c, g);
	}

	public void drawLoading(a_2 g, float parentAlpha) {
		g.a(Color.c);
		// Only for a named slot without a game, while its map is missing or its loader blob is
		// still unfinished.
		if (this.mapData2.game == null && (this.mapData2.map == null && this.mapData2.mapName != null || this.mapData2.mapName != null && this.loader != null && this.loader.finalResult == null)) {
			TextDrawer.drawText(g, 24.0F, Color.c, false, UiString.MAP_BUTTON_LOADING.getText(), this.G(), this.H(), this.I(), this.J());
		}

	}

	public boolean isActive() {
		return this.active;
	}

	public boolean tryStartAnimation(float delta) {
		// Expands the blob one step and returns true while the map is set and the blob is
		// unfinished; false otherwise, including before any loader exists.
		if (this.mapData2.map != null && this.loader != null && this.loader.finalResult == null) {
			this.loader.expand(true, delta, 0.1F);
			return true;
		} else {
			return false;
		}
	}

	public float getPanelWidth() {
		return this.J() / 2.0F;
	}

	public void drawIcon(a_2 g, float parentAlpha) {
		if (this.mapData2 != null && this.mapData2.mapName != null && (this.mapData2.game != null || this.loader != null && this.loader.finalResult != null)) {
			TextDrawer.drawText(g, this.getPanelWidth() * 0.18F, Color.c, true, this.mapData2.mapName, this.G(), this.H(), this.I(), this.J());
		}

	}

	/**
	 * Drawing stays gated afterwards until the new blob finishes, unless the slot has a game.
	 */
	public void reset() {
		this.mapData2.reset();
		this.mapRenderer = null;
		this.curTile = null;
		this.tileType = null;
		this.village = null;
		this.topSprite = this.leftSprite = this.rightSprite = null;
		this.decorations.clear();
		this.spriteCache.clear();
		this.finished = false;
		this.active = false;
		this.pulse = new BoundedValue(0.5f);
		this.loader = BlobFactory.createBlob(250, 25, 20, 1.0F, this.I(), this.J());
	}

	public void drawBackground(a_2 g, float parentAlpha) {
		if (this.mapData2.game != null || this.loader != null && this.loader.finalResult != null) {
			this.applyFrame(g);
			float panelWidth = this.getPanelWidth();
			if (this.mapRenderer != null) {
				// Two frames inset by 16 over the side columns; otherwise one frame matching the
				// action button's bounds from the constructor.
				if (this.showDetails) {
					g.a(1.0F, 1.0F, 1.0F, 0.9F);
					SpriteDrawer.drawBorderFrame(g, InterfaceAssets.getInstance().boardBackground.getTexture(), 0, this.G() + 16.0F, this.H() + 16.0F, (this.I() - panelWidth) / 2.0F - 32.0F, this.J() - 32.0F);
					SpriteDrawer.drawBorderFrame(g, InterfaceAssets.getInstance().boardBackground.getTexture(), 0, this.G() + 16.0F + (this.I() + panelWidth) / 2.0F, this.H() + 16.0F, (this.I() - panelWidth) / 2.0F - 32.0F, this.J() - 32.0F);
					g.a(Color.c);
				} else {
					float padding = (this.I() - panelWidth) / 2.0F;
					SpriteDrawer.drawBorderFrame(g, InterfaceAssets.getInstance().boardBackground.getTexture(), 0, this.G() + padding - 32.0F, this.H() + (this.J() - 128.0F) / 2.0F, panelWidth + 64.0F, 128.0F);
				}
			}

		}
	}

	public void activate() {
		this.active = true;
	}

	public void drawTiles(a_2 g, float parentAlpha) {
		if (this.mapData2.game != null || this.loader != null && this.loader.finalResult != null) {
			this.applyFrame(g);
			this.applyTint(g);
			if (this.mapRenderer != null) {
				float panelWidth = this.getPanelWidth();
				float padding = (this.I() - panelWidth) / 2.0F;
				GridPoint originXY = MapCoordinates.computeWrappedCoords(this.projection, this.mapData2.map, true);
				// Hex size is 0.8 of a third of J(): 80 for J() = 300, placed at half the padding
				// from the left edge.
				float size = this.J() * 1.0F / 3.0F * 0.8F;
				this.mapRenderer.drawHexRange(this.mapData2.map, (l) g, this.G() + padding * 0.5F, this.H() + this.J() / 2.0F, originXY.gridX, originXY.gridY, size, 1, null, ClansGame.getInstance().animationTimer.getAngle().floatValue(), null, true);
			}

		}
	}

	public void drawDecorations(a_2 g, float parentAlpha) {
		if (this.mapData2.game != null || this.loader != null && this.loader.finalResult != null) {
			this.applyFrame(g);
			this.applyTint(g);
			if (this.curTile != null) {
				float panelWidth = this.getPanelWidth();
				float padding = (this.I() - panelWidth) / 2.0F;
				// Strip size is 0.8 of J(), 240 for J() = 300, centred on the right column with
				// 0.06125 of J() subtracted from its centred y.
				float size = this.J() * 1.0F * 0.8F;
				AnimationState topSprite = this.topSprite;
				AnimationState leftSprite = this.leftSprite;
				AnimationState rightSprite = this.rightSprite;
				CycleTimer timer = this.timer;
				List<AnimationState> decorations = this.decorations;
				float centerX = this.G() + this.I() - padding * 0.5F;
				float halfSize = size / 2.0F;
				float baseY = this.H();
				Tile2.drawStrip(g, null, topSprite, leftSprite, rightSprite, timer, decorations, centerX - halfSize, baseY + this.J() / 2.0F - size / 2.0F - this.J() * 0.06125F, size, null);
			}

		}
	}

	public void drawInfoText(a_2 g, float parentAlpha) {
		if (this.mapData2.game != null || this.loader != null && this.loader.finalResult != null) {
			this.applyFrame(g);
			this.applyTint(g);
			float panelWidth = this.getPanelWidth();
			float padding = (this.I() - panelWidth) / 2.0F;
			float line = 1.5F;
			List<String> lines1 = new ArrayList();
			List<String> lines2 = new ArrayList();
			// lines1 fills the left column and lines2 the right, starting with the biome name when
			// a tile is known.
			if (this.curTile != null) {
				lines2.add(this.tileType.getLocalizedName());
			}

			if (this.mapData2.map != null) {
				lines1.add(UiString.MAP_BUTTON_REALM.getText() + ": " + this.mapData2.mapName);
				lines1.add(UiString.MAP_BUTTON_SIZE.getText() + ": " + this.mapData2.map.getWidth() + "*" + this.mapData2.map.getHeight() + " (" + this.mapData2.map.getUnit() + "," + this.mapData2.map.getBorder() + ")");
				lines1.add(UiString.MAP_BUTTON_START.getText() + ": " + dateFormat.format(new Date(this.mapData2.map.getStartDate().longValue())));
				lines1.add(UiString.MAP_BUTTON_END.getText() + ": " + dateFormat.format(new Date(this.mapData2.map.getEndDate().longValue())));
			}

			if (this.mapData2.game != null) {
				lines1.add(UiString.MAP_BUTTON_JOINED.getText() + ": " + dateFormat.format(this.mapData2.game.getStartDate()));
				lines1.add(UiString.MAP_BUTTON_SAVED.getText() + ": " + (this.mapData2.game.getEndDate() != null ? dateFormat.format(this.mapData2.game.getEndDate()) : ""));
			}

			if (this.village != null) {
				lines2.add(UiString.MAP_BUTTON_VILLAGE_POPULATION.getText() + ": " + this.village.getPopulation());
			}

			if (this.mapData2.game != null) {
				lines2.add(UiString.MAP_BUTTON_ROAMING.getText() + ": " + this.mapData2.gameCount);
			}

			if (this.mapData2.game != null) {
				// The total adds totalValue and gameCount.
				lines2.add(UiString.MAP_BUTTON_TOTAL_POPULATION.getText() + ": " + (this.mapData2.totalValue.intValue() + this.mapData2.gameCount.intValue()));
				lines2.add(UiString.MAP_BUTTON_TOTAL_VILLAGES.getText() + ": " + this.mapData2.activeCount);
				lines2.add(UiString.MAP_BUTTON_POINTS.getText() + ": " + NumberFormatter.formatCompact(this.mapData2.totalRating.floatValue()));
				lines2.add(UiString.MAP_BUTTON_GAME_TIME.getText() + ": " + NumberFormatter.formatDuration(this.mapData2.game.getSlot().intValue()));
			}

			if (this.pulse != null) {
				float scale = this.pulse.getRatio();
			}

			// Text size is 0.06 of padding and the step 1.5 times that, each block centred on J():
			// padding 325 gives 19.5 and 29.25, so four lines start at H() + 300 − 58.5 − 29.25 =
			// H() + 212.25 for J() = 300 and step down.
			float lineHeight = padding * 0.06F;
			float dy = lineHeight * line;
			float y = this.H() + this.J() - (this.J() - (float) lines1.size() * dy) / 2.0F - dy;
			Iterator lineIterator = lines1.iterator();

			String text;
			while (lineIterator.hasNext()) {
				text = (String) lineIterator.next();
				TextDrawer.drawText(g, lineHeight, Color.b, false, text, this.G(), y, (this.I() - panelWidth) / 2.0F, dy);
				y -= dy;
			}

			y = this.H() + this.J() - (this.J() - (float) lines2.size() * dy) / 2.0F - dy;
			lineIterator = lines2.iterator();

			while (lineIterator.hasNext()) {
				text = (String) lineIterator.next();
				TextDrawer.drawText(g, lineHeight, Color.b, false, text, this.G() + (this.I() + panelWidth) / 2.0F, y, (this.I() - panelWidth) / 2.0F, dy);
				y -= dy;
			}

			g.a(Color.c);
			ShaderManager.getInstance().setRandom(Color.c, g);
		}
	}

	/**
	 * Runs the parent class's i, which the override below never calls.
	 */
	public void renderChildren(a_2 batch, float parentAlpha) {
		super.i(batch, parentAlpha);
	}

	/**
	 * Draws the layers in a fixed order; background frames and parent drawing are left to
	 * drawBackground and renderChildren.
	 */
	@Override
	public void i(a_2 batch, float parentAlpha) {
		this.drawMap(batch, parentAlpha);
		this.drawLoading(batch, parentAlpha);
		this.drawIcon(batch, parentAlpha);
		this.drawTiles(batch, parentAlpha);
		this.drawDecorations(batch, parentAlpha);
		this.drawInfoText(batch, parentAlpha);
	}
}
