/*
 * Builds and draws a layered tile map around the player's village and the villages placed around
 * it by a spiral layout. The constructor fills five square MapScreen grids: the 15x15 home grid
 * covers 0..15, and the four coarser grids each cover -60..75. layoutVillages then attaches
 * villages, their own tiles and border walls to villageGrid, and records bounds and value/strength
 * ranges. Each frame, i() picks one or two grids by camera.m and fades between them, then overlays
 * village tiles, walls and villageGrid cells, while renderEntities draws armies and raiders in
 * separate passes. The draw methods share the ordinaryTiles and highlightedTiles lists, so they
 * must not run concurrently.
 */
package clans.quest;

import app.animation.AnimationState;
import app.timer.CycleTimer;
import clans.ClansGame;
import clans.RandomUtil;
import clans.SpriteDrawer;
import clans.assets.Config;
import clans.assets.ShaderManager;
import clans.biome.Biome;
import clans.biome.Biome2;
import clans.village.MapColors;
import clans.village.Tile2;
import clans.village.Village2;
import clans.village.VillageStage;
import clans.web.locations.Village;
import clans.web.locations.VillageTile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VillageMap extends com.badlogic.gdx.f.a.b_2 {
	
	/**
	 * Wall segments along open sides of village tiles, rebuilt by layoutVillages; Edge keeps
	 * Object identity, so every added Edge is a separate element.
	 */
	private Set<Edge> walls = new HashSet<>();
	
	/**
	 * Bounding box of tile centres, seeded from the home grid's middle tile and widened by
	 * layoutVillages for each placed tile.
	 */
	public Float minX, maxX;
	public Float minY, maxY;
	
	/**
	 * Player-side reference values read at the end of layoutVillages; each max field below starts
	 * from one of them.
	 */
	public Float baseValue;
	public Float baseStrength;
	
	/**
	 * The value range always starts at 0, and maxValue is raised to the largest weighted village
	 * value found.
	 */
	public Float minValue;
	public Float maxValue;
	public Float startValue;
	
	/**
	 * The strength range always starts at 0, and maxStrength is raised by weighted village
	 * strength and then by active quest armies.
	 */
	public Float minStrength;
	public Float maxStrength;
	public Float startStrength;
	
	class Edge {
		
		public final float x1, y1;
		public final float x2, y2;

		public Edge(float xOne, float yOne, float xTwo, float yTwo) {
			this.x1 = xOne;
			this.y1 = yOne;
			this.x2 = xTwo;
			this.y2 = yTwo;
			
		}
		
	}
	
	/**
	 * Scratch lists refilled by each draw*Layer call; their contents are only valid until the next
	 * layer call.
	 */
	private List<MapScreen> ordinaryTiles = new ArrayList<MapScreen>();
	
	private List<MapScreen> pendingTiles = new ArrayList<MapScreen>();
	
	private List<MapScreen> highlightedTiles = new ArrayList<MapScreen>();

	private Biome biome;
	
	public VillageStage world;
	
	/**
	 * Ten timers shared by all tiles; a grid tile takes the one at its row index modulo 10, and a
	 * village tile the one at its position in the village's list modulo 10.
	 */
	private CycleTimer [] tileAnimations;
	
	/**
	 * Tiles built for each placed village, or null when the village has no tile list; arrays may
	 * end in nulls because tiles without coordinates are skipped.
	 */
	private Map<Village, MapScreen []> villageTiles = new HashMap<Village, MapScreen []>();

	/**
	 * Supplies the ordering key for SpiralLayout: the player's village population, read each time
	 * order() is called.
	 */
	class DrawOrder implements Ordered {
		
		@Override
		public Integer order() {
			return VillageMap.this.world.getVillage().population;
		}
		
	}
	
	public VillageMap(VillageStage w, Biome b) {
		
		this.biome = b;
		this.world = w;
		// Every timer is built with 1/2f and true and is advanced only through updateAnimations.
		tileAnimations = new CycleTimer[10];
		for (int l = 0; l < 10; ++l) {
			tileAnimations[l] = new CycleTimer(1/2f, true);
		}
			
		// The grids must be built before layoutVillages, which reads homeGrid's centre and
		// villageGrid's cells.
		homeGrid = new MapScreen[15][15] ;
		buildGrid(b, homeGrid, 15, 1, true, 0, false);
		
		// With h = (n*inc - 15)/2, the 45x3, 27x5, 15x9 and 9x15 grids all give 135 units and h =
		// 60, so each covers -60..75; villageGrid cell 4 then starts at 15*4 - 60 = 0, lining up
		// with the home grid.
		middleGrid = new MapScreen[45][45] ;
		buildGrid(b, middleGrid, 45, 3, false, 45, false);
		
		outerGrid = new MapScreen[27][27] ;
		buildGrid(b, outerGrid, 27, 5, false, 45, false);
		
		farGrid = new MapScreen[15][15] ;
		buildGrid(b, farGrid, 15, 9, false, 45, false);
		
		villageGrid = new MapScreen[9][9] ;
		buildGrid(b, villageGrid, 9, 15, false, 45, true);
		for ( int j = 0; j < villageGrid.length; ++j ) {
			for ( int k = 0; k < villageGrid.length; ++k ) {
			}
		}
		
		layoutVillages();
	}
	
	/**
	 * Creates n*n tiles of size inc, then sets frameIndex either from the village's own tile tints
	 * (home) or from shared random 3x3 block values.
	 */
	private void buildGrid(Biome b, MapScreen [][] grid, int n, int inc, boolean isHome, int d, boolean isVillageLayer) {
		
		// offset that centres the grid around the origin
		int h =  ((n*inc)-15) / 2;
		
		for (int j = 0; j < n; ++j ) {
			
			for ( int k = 0; k < n; ++ k) {
				
				// Only the exact middle cell (n/2, n/2) is flagged; for n = 15 that is (7, 7).
				grid[j][k] = new MapScreen(world, this, tileAnimations[j % tileAnimations.length], inc*j - h, inc*k - h, inc, b, isVillageLayer, j == n /2 && k == n /2);
				
			}
			
		}
		
		if (!isHome) {
			
			// every 3x3 block shares one random value that is matched to its left and upper neighbours
			Integer [][] villages = new Integer [n/3][n/3];
			
			int bucketCapacity = Config.scale;
			
			for (int j = 0; j < n; ++j ) {
		
				for ( int k = 0; k < n; ++ k) {
				
					// Loops run j outer and k inner, so a block is first reached at its corner
					// (k%3 == 0, j%3 == 0), and the cells at k-1 and j-1 belong to already-filled
					// neighbour blocks.
					Integer village = villages[ k/3 ][ j /3 ];
					if ( village == null ) {
						// The bound is Config.scale to the fourth power.
						village = RandomUtil.nextInt(bucketCapacity * bucketCapacity * bucketCapacity * bucketCapacity);
						
						if ( k > 0 ) {
							village = Village2.setBits (village,  grid[k-1][j].frameIndex /3 /3, 3, 2, bucketCapacity);
						}
						
						if ( j > 0 ) {
							village = Village2.setBits (village,  grid[k][j-1].frameIndex /3 /3, 1, 0, bucketCapacity);
						}
						
						villages[ k/3 ][ j /3 ] = village;
					}
				
					// Example: block value 5 at k = 4, j = 7 gives 45 + 3*1 + 1 = 49, and 49 / 3 /
					// 3 = 5 again.
					int c = village*3*3 + 3*(k%3) + j%3;
					grid[k][j].frameIndex = c;
					
				}
			
			}
		
		} else {
			
			for (int j = 0; j < n; ++j ) {
				
				for ( int k = 0; k < n; ++ k) {
					
					// The home grid mirrors the village tile at the same (j, k), so the village
					// must supply tiles for 0..14 on both axes.
					grid[j][k].frameIndex = world.getVillage().getTile(j, k).tint;
					
				}
			
			}
		
		}
		
	}
	
	/**
	 * Splits home tiles by whether the current event-log mode allows an action on them; allowed
	 * tiles are drawn under whatever shader state the caller left, and the rest in grey.
	 */
	private void drawSelectionLayer(com.badlogic.gdx.graphics.g2d.a_2 spriteBatch, float delta) {
		
		ordinaryTiles.clear();
		highlightedTiles.clear();
		
		for (int k = 0; k < homeGrid.length; ++k ) {
			
			for ( int l = 0; l < homeGrid.length; ++ l) {
			
				// Tiles for which a() is false are left out of both lists.
				if (homeGrid[k][l].a()) {
					
					Tile2 tile = world.getVillage().getTile(k, l);
					
					List<MapScreen> list = ordinaryTiles;
					
					switch ( world.eventLog.mode ) {
						
					case NORMAL:
						// In NORMAL mode a tile is highlighted when it is inside the borders and
						// its kind is not Biome2.NONE.
						if ( !tile.outsideBorders &&  tile.getTileKind() != Biome2.NONE ) {
							list = highlightedTiles;
						} else {
							list = ordinaryTiles;
						}
						break;
						
					case TILE_UPGRADE:
						if ( !tile.hasActiveProduction()) {
							list = ordinaryTiles;
						} else {
							list = highlightedTiles;
						}
						break;
						
					case SELECT_PRODUCTION:
						if ( !tile.canPlaceSelected() ) {
							list = ordinaryTiles;
						} else {
							list = highlightedTiles;
						}
						break;
						
					case SELECT_HOME:
						if ( !tile.canMoveDweller() ) {
							list = ordinaryTiles;
						} else {
							list = highlightedTiles;
						}
						break;
						
					case PLANT_SEED:
						if ( !tile.canSowSeed() ) {
							list = ordinaryTiles;
						} else {
							list = highlightedTiles;
						}
						break;
						
					case PLANT_EXPERIENCE:
						if ( !tile.canPlantExperience() ) {
							list = ordinaryTiles;
						} else {
							list = highlightedTiles;
						}
						break;
						
					case NEW_TILE:
						if ( !tile.canExpandHere() ) {
							list = ordinaryTiles;
						} else {
							list = highlightedTiles;
						}
						break;
						
					default:
						// Any mode not listed skips the tile entirely, so it is drawn in neither
						// pass.
						continue;
						
					}
					
					list.add(homeGrid[k][l]);
					
				}
			
			}
		
		}
		
		// Both lists are drawn back to front, and all ground passes finish before detail passes,
		// so details are never covered by a later tile's ground.
		for (int k = highlightedTiles.size() - 1; k >= 0; --k ) {
			highlightedTiles.get(k).drawGround(spriteBatch, delta);
		}
		
		for (int k = highlightedTiles.size() - 1; k >= 0; --k ) {
			highlightedTiles.get(k).drawDetails(spriteBatch, delta);
		}
		
		ShaderManager.getInstance().setRandom(MapColors.highlightGrey, spriteBatch);
		
		for (int k = ordinaryTiles.size() - 1; k >= 0; --k ) {
			ordinaryTiles.get(k).drawGround(spriteBatch, delta);
		}
		
		for (int k = ordinaryTiles.size() - 1; k >= 0; --k ) {
			ordinaryTiles.get(k).drawDetails(spriteBatch, delta);
		}
		
		// Resets the shader colour to white so later drawing is untinted.
		ShaderManager.getInstance().setRandom(MapColors.white, spriteBatch);
		
	}
	
	/**
	 * Draws outerGrid with the cells overlapping the home grid in grey and the rest in blue.
	 */
	private void drawCentralLayer(com.badlogic.gdx.graphics.g2d.a_2 spriteBatch, float delta) {
		
		ordinaryTiles.clear();
		highlightedTiles.clear();
		
		for (int k = 0; k < outerGrid.length; ++k ) {
			
			for ( int l = 0; l < outerGrid.length; ++ l) {
			
				if (outerGrid[k][l].a()) {
					
					List<MapScreen> list = ordinaryTiles;
					
					// With inc 5 and h 60, indices 12–14 cover 0..15, the span of the home grid.
					// That block is drawn grey; all other visible tiles are tinted blue.
					if ( k >= 12 && k < 15 && l >= 12 && l < 15 ) {
						list = highlightedTiles;
					}
					
					list.add(outerGrid[k][l]);
					
				}
			
			}
		
		}
		
		ShaderManager.getInstance().setRandom(MapColors.highlightGrey, spriteBatch);
		
		for (int k = highlightedTiles.size() - 1; k >= 0; --k ) {
			highlightedTiles.get(k).drawGround(spriteBatch, delta);
		}
		
		for (int k = highlightedTiles.size() - 1; k >= 0; --k ) {
			highlightedTiles.get(k).drawDetails(spriteBatch, delta);
		}
		
		ShaderManager.getInstance().setRandom(MapColors.highlightBlue, spriteBatch);
		
		for (int k = ordinaryTiles.size() - 1; k >= 0; --k ) {
			ordinaryTiles.get(k).drawGround(spriteBatch, delta);
		}
		
		for (int k = ordinaryTiles.size() - 1; k >= 0; --k ) {
			ordinaryTiles.get(k).drawDetails(spriteBatch, delta);
		}
		
		ShaderManager.getInstance().setRandom(MapColors.white, spriteBatch);
		
	}
	
	/**
	 * Draws middleGrid in the same way: with inc 3 and h 60, indices 20..24 cover 0..15, the home
	 * grid's span.
	 */
	private void drawOuterLayer(com.badlogic.gdx.graphics.g2d.a_2 spriteBatch, float delta) {
		
		ordinaryTiles.clear();
		highlightedTiles.clear();
		
		for (int k = 0; k < middleGrid.length; ++k ) {
			
			for ( int l = 0; l < middleGrid.length; ++ l) {
			
				if (middleGrid[k][l].a()) {
					
					List<MapScreen> list = ordinaryTiles;
					
					if ( k >= 20 && k < 25 && l >= 20 && l < 25 ) {
						list = highlightedTiles;
					}
					
					list.add(middleGrid[k][l]);
					
				}
			
			}
		
		}
		
		ShaderManager.getInstance().setRandom(MapColors.highlightGrey, spriteBatch);
		
		for (int k = highlightedTiles.size() - 1; k >= 0; --k ) {
			highlightedTiles.get(k).drawGround(spriteBatch, delta);
		}
		
		for (int k = highlightedTiles.size() - 1; k >= 0; --k ) {
			highlightedTiles.get(k).drawDetails(spriteBatch, delta);
		}
		
		ShaderManager.getInstance().setRandom(MapColors.highlightBlue, spriteBatch);
		
		for (int k = ordinaryTiles.size() - 1; k >= 0; --k ) {
			ordinaryTiles.get(k).drawGround(spriteBatch, delta);
		}
		
		for (int k = ordinaryTiles.size() - 1; k >= 0; --k ) {
			ordinaryTiles.get(k).drawDetails(spriteBatch, delta);
		}
		
		ShaderManager.getInstance().setRandom(MapColors.white, spriteBatch);
		
	}
	

	
	/**
	 * Draws every farGrid tile that passes a() in white; highlightedTiles is neither cleared nor
	 * used here.
	 */
	private void drawFarLayer(com.badlogic.gdx.graphics.g2d.a_2 spriteBatch, float delta) {
		
		ordinaryTiles.clear();
		
		for (int k = 0; k < farGrid.length; ++k ) {
			
			for ( int l = 0; l < farGrid.length; ++ l) {
			
				if (farGrid[k][l].a()) {
					
					ordinaryTiles.add(farGrid[k][l]);
					
				}
			
			}
		
		}
		
		ShaderManager.getInstance().setRandom(MapColors.white, spriteBatch);
		
		for (int k = ordinaryTiles.size() - 1; k >= 0; --k ) {
			ordinaryTiles.get(k).drawGround(spriteBatch, delta);
		}
		
		for (int k = ordinaryTiles.size() - 1; k >= 0; --k ) {
			ordinaryTiles.get(k).drawDetails(spriteBatch, delta);
		}
		
		ShaderManager.getInstance().setRandom(MapColors.white, spriteBatch);
		
	}

	
	/**
	 * Draws only while camera.m is at least 3.6000001, the band where i() shows the far layer
	 * alone.
	 */
	public void renderEntities(com.badlogic.gdx.graphics.g2d.a_2 spriteBatch, float delta) {
		
		com.badlogic.gdx.graphics.j camera = (com.badlogic.gdx.graphics.j) world.B();
		
		if (camera.m < 3.6000001F) {
			return;
		}
		
		// Each kind of part is drawn for every actor before the next kind, so for example all bars
		// lie above all raider bodies and all icons above all labels.
		for (AbstractMapActor actor : world.armies) {
			actor.drawGlow(spriteBatch, delta);
		}
		
		for (Effect actor : world.raiders) {
			actor.drawBackground(spriteBatch, delta);
		}
		
		for (Effect actor : world.raiders) {
			actor.drawBody(spriteBatch, delta);
		}
		
		for (AbstractMapActor actor : world.armies) {
			actor.drawBar(spriteBatch, delta);
		}
		
		for (AbstractMapActor actor : world.armies) {
			actor.drawLabels(spriteBatch, delta);
		}
		
		for (AbstractMapActor actor : world.armies) {
			actor.drawStats(spriteBatch, delta);
		}
		
		for (AbstractMapActor actor : world.armies) {
			actor.drawIcon(spriteBatch, delta);
		}
		
		for (AbstractMapActor actor : world.armies) {
			actor.drawSlots(spriteBatch, delta);
		}
		
		for (Effect actor : world.raiders) {
			actor.drawForeground(spriteBatch, delta);
		}
		
	}
	
	/**
	 * Returns false when super.a() fails or this actor's box lies wholly outside a rectangle
	 * centred on (cam.a.a, cam.a.b) that is cam.m times the configured viewport size.
	 */
	@Override
	public boolean a() {
		
		if (!super.a()) {
			return false;
		}
		
		com.badlogic.gdx.graphics.j cam = ClansGame.getInstance().getWorldCamera();
		
		// Example: cam.a.a = 100, cam.m = 2 and viewportWidth 800 give left = -700 and right =
		// 900.
		float left = cam.a.a - cam.m*Config.viewportWidth / 2;
		if (G() + I() < left) {
			return false;
		}
		
		float right = cam.a.a + cam.m*Config.viewportWidth / 2;
		if (G() > right) {
			return false;
		}
		
		float bottom = cam.a.b - cam.m*Config.viewportHeight / 2;
		if (H() + J() < bottom) {
			return false;
		}
		
		float top = cam.a.b + cam.m*Config.viewportHeight / 2;
		if (H() > top) {
			return false;
		}
		
		return true;
		
	}
	
	public MapScreen [][] homeGrid;
	public MapScreen [][] middleGrid;
	public MapScreen [][] outerGrid;
	public MapScreen [][] farGrid;
	public MapScreen [][] villageGrid;
	
	/**
	 * Only villageGrid cells are refreshed; the other grids keep their build-time state.
	 */
	public void updateGrid() {
		
		for (int k = 0; k < villageGrid.length; ++k ) {
			
			for ( int l = 0; l < villageGrid.length; ++ l) {
				
				villageGrid[k][l].refresh();
				
			}
			
		}
		
	}
	
	public void updateAnimations(float delta) {
		
		// Advancing each shared timer once animates every tile linked to it, so this should run
		// once per frame.
		for (int l = 0; l < tileAnimations.length; ++l) {
			tileAnimations[l].advance(delta);
		}
		
	}
	
	/**
	 * Rebuilds all village placement state from scratch, then recomputes the value and strength
	 * ranges; it can be called again after villages change.
	 */
	public void layoutVillages() {
		
		MapScreen baseTile;
		baseTile = homeGrid[homeGrid.length/2][homeGrid.length/2];
		
		// Bounds start at the home grid's middle tile, so they always contain it even when nothing
		// else is placed.
		minX = baseTile.G() + baseTile.I()/2;
		minY = baseTile.H() + baseTile.J()/2;
		maxX = minX;
		maxY = minY;
		
		// Old village links, tile arrays and walls are cleared first so repeated calls do not keep
		// stale entries.
		for (int k = 0; k < villageGrid.length; ++k ) {
			for (int l = 0; l < villageGrid.length; ++l ) {
				villageGrid[k][l].village = null;
			}
		}
		
		villageTiles.clear();
		walls.clear();
		
		List<Village> villages = world.siegeManager.villages;
		
		List<Ordered> orderedVillages = new ArrayList<>();
		for (Village v : villages) {
			orderedVillages.add(v);
		}
		
		// SpiralLayout receives the DrawOrder key, the villages and the places list; result
		// supplies both the origin for the next call and a position for each village.
		SpiralLayout.SpiralResult result = SpiralLayout.computeLayout(new DrawOrder(), orderedVillages, world.terrainManager.places);
		
		Iterable<SpiralLayout.Point> order = SpiralLayout.computePositions(result.origin, world.terrainManager.places);
		
		int index = 0;
		for (SpiralLayout.Point point : order) {
			
			// Adding villageGrid.length/2 (4) maps point (0,0) to the centre cell; points mapping
			// outside 0..8 are skipped.
			int x = point.x + villageGrid.length/2;
			int y = point.y + villageGrid.length/2;

			if (x < 0 || y < 0) {
				continue;
			}
			if (x >= villageGrid.length || y >= villageGrid[0].length) {
				continue;
			} 
			
			MapScreen temp = villageGrid[x][y];
			
			// index only advances for placed points, so secondaryPlaces is read in order, one
			// entry per in-range point, and must hold at least that many entries.
			temp.setTile(world.terrainManager.secondaryPlaces.get(index), index);
			
			float tempX = temp.G() + temp.I()/2;
			float tempY = temp.H() + temp.J()/2;
			
			if (tempX < minX) {
				minX = tempX;
			}
			if (tempX > maxX) {
				maxX = tempX;
			}
			if (tempY < minY) {
				minY = tempY;
			}
			if (tempY > maxY) {
				maxY = tempY;
			}
			
			index++;
		}
		
		// Villages whose points fall outside the grid are never put into villageTiles, so they are
		// neither drawn nor counted in the ranges below.
		for (Village  village: villages) {
		
			// Every village needs an entry in result.positions, since point.x is read with no null
			// check.
			SpiralLayout.Point point = result.positions.get(village);
			
			int x = point.x + villageGrid.length/2;
			int y = point.y + villageGrid.length/2;

			if (x < 0 || y < 0) {
				continue;
			}
			if (villageGrid.length <= x|| villageGrid[x].length <= y) {
				continue;
			} 
			
			MapScreen temp = villageGrid[x][y];
			
			temp.village = village;
			
			float tempX = temp.G() + temp.I()/2;
			float tempY = temp.H() + temp.J()/2;
			
			if (tempX < minX) {
				minX = tempX;
			}
			if (tempX > maxX) {
				maxX = tempX;
			}
			if (tempY < minY) {
				minY = tempY;
			}
			if (tempY > maxY) {
				maxY = tempY;
			}
			
			MapScreen [] tiles;
			
				List<VillageTile> villageTileList = village.getTiles();
			
				if (villageTileList != null ) {
					
					// index is reused here as the slot counter for this village's tile array.
					index = 0;
					
					tiles = new MapScreen [villageTileList.size()];
					
					for (VillageTile villageTile : villageTileList) {
					
						// Tiles without coordinates are skipped and leave their slot null, so the
						// array can end in nulls.
						if (villageTile.getX() == null || villageTile.getY() == null) {
							continue;
						}
						
						// The cell for point.x starts at 15*point.x, and the added 7 puts tile
						// (0,0) in its middle column; for example point (1,-1) and tile (2,3) give
						// (24, -5).
						int cx = point.x * 15
								+ villageTile.getX();
						int cy = point.y * 15
								+ villageTile.getY();
											
						MapScreen temp2 = new MapScreen(world, this,
								tileAnimations[index % tileAnimations.length], cx + 0 + 7,
								cy + 0 + 7, 1, biome,
								false, false);
					
						temp2.frameIndex = villageTile.getV();
						temp2.biomeTypes = Biome2.valueOf(villageTile.getType());
						
						temp2.variant = villageTile.getV2();
						
						tiles[index] = temp2;
						
						index ++;
						
						// Each flag records a same-village tile at x-1, x+1, y-1 or y+1; each
						// missing one adds that side of the tile's diamond as a wall.
						boolean fbt = false;
						boolean frt = false;
						boolean fft = false;
						boolean fbk = false;
						
						// look for neighbouring tiles of the same village; open sides get a wall
						for (VillageTile villageTile2 : villageTileList) {
							
							if (villageTile2 == villageTile)
								continue;
							
							if (villageTile2.getX() == null || villageTile2.getY() == null)
								continue;
							
							if (villageTile2.getY() == villageTile.getY()) {
								if (villageTile2.getX() == villageTile.getX() - 1) {
									fbt = true;
								} else if (villageTile2.getX() == villageTile.getX() + 1) {
									frt= true;
								}
							}
							
							if (villageTile2.getX() == villageTile.getX()) {
								if (villageTile2.getY() == villageTile.getY() - 1) {
									fft= true;
								} else if (villageTile2.getY() == villageTile.getY() + 1) {
									fbk = true;
								}
							}
							
							
						}
						
						// The four possible walls join the points (G()+I()/2, H()), (G()+I(),
						// H()+J()/2), (G()+I()/2, H()+J()) and (G(), H()+J()/2).
						if (!fft) {
							walls.add(new Edge(temp2.G() + temp2.I()/2, temp2.H() + temp2.J(), temp2.G() + temp2.I(), temp2.H() + temp2.J()/2));
						}
						if (!fbk) {
							walls.add(new Edge(temp2.G(), temp2.H() + temp2.J()/2, temp2.G() + temp2.I()/2, temp2.H()));
						}
						
						if (!fbt) {
							walls.add(new Edge(temp2.G(), temp2.H() + temp2.J()/2, temp2.G() + temp2.I()/2, temp2.H() + temp2.J()));
						}
						if (!frt) {
							walls.add(new Edge(temp2.G() + temp2.I()/2, temp2.H(), temp2.G() + temp2.I(), temp2.H() + temp2.J()/2));
						}
					}
				
			} else {
				
				tiles = null;
				
			}
				
				// A village with no tile list is still stored, with a null array, so it still
				// counts in the ranges below.
				villageTiles.put(village, tiles);
			
		}
		
		baseStrength = world.resourceStore.getLoad(true);
		baseValue = world.raidManager.netValue();
		
		// Minimums are fixed at 0; maximums start at the player's base values so the range always
		// includes them.
		minValue = 0f;
		maxValue = baseValue;
		startValue = baseValue;
		
		minStrength = 0f;
		maxStrength = baseStrength;
		startStrength = baseStrength;
		
		for (Village village : villageTiles.keySet()) {
			
			if (village.getStrength() != null) {
				// Strength is weighted by condition; for example strength 10 at condition 0.5
				// counts as 5 and raises maxStrength only if it is above baseStrength.
				float temp = village.getStrength() * village.getCondition();
				if (temp > maxStrength) {
					maxStrength = temp;
				}
			}
			
			
			if (village.getTotalValue() != null) {
				// Value is weighted by both condition and production modifier, and villages with a
				// null total are ignored.
				float temp = village.getTotalValue() * village.getCondition() * village.getProductionModifier();
				if (temp > maxValue) {
					maxValue = temp;
				}
			}
			
		}
		
		
		// Active quest armies can also raise maxStrength, but never maxValue.
		for (Army army : world.terrainManager.getActiveQuests()) {
			if (army.baseValue > maxStrength) {
				maxStrength = army.baseValue;
			}
		}
		
	}

	@Override
	public void i(com.badlogic.gdx.graphics.g2d.a_2 spriteBatch, float delta) {
		
		ShaderManager.getInstance().setRandom(com.badlogic.gdx.graphics.Color.c, spriteBatch);
		
		com.badlogic.gdx.graphics.j camera = (com.badlogic.gdx.graphics.j) world.B();
		
		spriteBatch.a(com.badlogic.gdx.graphics.Color.c);
		
		// cross-fade from the coarser layer to the finer one as the camera zooms in
		if (camera.m > 3.6000001F) {
			// Above 3.6000001 only the far layer is drawn; each lower band draws the coarser layer
			// fully and then the finer one over it.
			drawFarLayer(spriteBatch, delta);
		} else if (camera.m > Config.midZoom) {
			drawFarLayer(spriteBatch, delta);
			
			// The weight goes linearly from 0 at 3.6000001 down to 1 at Config.midZoom; its square
			// root is used, so 0.25 becomes 0.5 and the finer layer shows sooner.
			float temp = (1 - (camera.m - Config.midZoom) / (3.6000001F - Config.midZoom));
			float temp2 = (float) Math.sqrt(temp);
			
			spriteBatch.a(1f,1f,1f,temp2);	
			drawCentralLayer(spriteBatch, delta);
		} else if (camera.m > 1.2F) {
			drawCentralLayer(spriteBatch, delta);
			
			// This band assumes Config.midZoom is above 1.2; the weight goes from 0 at midZoom to
			// 1 at 1.2.
			float temp = (1 - (camera.m - 1.2F) / (Config.midZoom - 1.2F));
			float temp2 = (float) Math.sqrt(temp);
			
			spriteBatch.a(1f,1f,1f,temp2);	
			drawOuterLayer(spriteBatch, delta);
		} else {
			drawOuterLayer(spriteBatch, delta);

			// Here the weight is 0 at camera.m = 1.2 and 1 at 0.4; at 0.8 it is 0.5, drawn as
			// about 0.707, and below 0.4 it exceeds 1.
			float temp = (1 - (camera.m - 0.4F) / 0.8000001F);
			float temp2 = (float) Math.sqrt(temp);
			
			spriteBatch.a(1f,1f,1f,temp2);			
			drawSelectionLayer(spriteBatch, delta);
		}

		spriteBatch.a(com.badlogic.gdx.graphics.Color.c);

		// Village tiles, animations, walls and villageGrid cells are drawn only while camera.m is
		// above 1.2.
		if (camera.m > 1.2F) {
			
			spriteBatch.a(1f,1f,1f,0.75f);	
			// All villages' ground is drawn before any details, matching the two-pass order of the
			// layer methods.
			for (Map.Entry<Village, MapScreen []> pair : villageTiles.entrySet()) {
				MapScreen [] tiles = pair.getValue();
				if (tiles == null)
					continue;
				for (int l = 0; l < tiles.length; ++l) {
					if (tiles[l] == null)
						continue;
					tiles[l].drawGround(spriteBatch, delta);
				}
			}
			for (Map.Entry<Village, MapScreen []> pair : villageTiles.entrySet()) {
				MapScreen [] tiles = pair.getValue();
				if (tiles == null)
					continue;
				for (int l = 0; l < tiles.length; ++l) {
					if (tiles[l] == null)
						continue;
					tiles[l].drawDetails(spriteBatch, delta);
				}
			}
			
			spriteBatch.a(com.badlogic.gdx.graphics.Color.c);
			
			
			// Only tiles that pass a() are collected for the animation pass.
			List<MapScreen> tiles = new ArrayList<MapScreen>();
			// visible tiles grouped by texture so that each texture is drawn in one run
			Map<com.badlogic.gdx.graphics.m, Set<MapScreen>> sorted = new HashMap<com.badlogic.gdx.graphics.m, Set<MapScreen>>();
			
			Set<MapScreen> mapScreenSet;
			com.badlogic.gdx.graphics.m texture;
			
			for (Village  village: villageTiles.keySet() ) {
				
				MapScreen [] mapScreens = villageTiles.get(village);
				
				if (mapScreens == null)
					continue;
				
				for (int l = 0; l < mapScreens.length; ++l ) {
					
					if (mapScreens[l] != null) {
						
						if (mapScreens[l].a()) {
							
							tiles.add(mapScreens[l]);
							
						}
					
					}
					
					
				
				}
				
			}
			
			for (MapScreen mapScreen : tiles) {
				
				// Tiles whose first draw step is null get no animation pass at all.
				AnimationState animationState = mapScreen.getDrawStep(0);
				if (animationState != null) {
					texture = animationState.getFrame().getRegion().k();
					mapScreenSet = sorted.get(texture);
					if (mapScreenSet == null) {
						mapScreenSet = new HashSet<MapScreen>();
						sorted.put(texture, mapScreenSet);
					}
					mapScreenSet.add(mapScreen);
				}
				
			}
			
			// Groups come out in HashMap order, so the order between textures is not fixed.
			for (Set<MapScreen> mapScreens : sorted.values()) {
				for (MapScreen mapScreen : mapScreens) {
					mapScreen.drawAnimations(spriteBatch, delta);
				}
			}
			
			for (Edge edge : walls) {
				SpriteDrawer.drawTiled((com.badlogic.gdx.graphics.g2d.l) spriteBatch, edge.x1, edge.y1,
                        edge.x2,
                        edge.y2,
                        "000000", 1f);
			}
			
			// villageGrid cells are drawn last, above the village tiles and walls.
			for (int k = 0; k < villageGrid.length; ++k ) {
				for (int l = 0; l < villageGrid[0].length; ++l ) {
					villageGrid[k][l].drawTile(spriteBatch);
				}
			}
			
		}
		
	}

}
