/*
 * Builds a randomized tile grid around a central warehouse tile: it fills the inner ring,
 * optionally carves a connected water body from edge points, grows the remaining cells from their
 * neighbours, then assigns resources and picks sprite variants. The constructor calls generate,
 * which drives the other methods in a fixed order and writes every result into the shared tiles
 * array. placeWaterEdges joins its seed points into one 4-connected cluster through
 * clusterCoordinates, mergeClusters and the inner Cluster type. refreshTiles then encodes each
 * water tile's water neighbours in the low bits of its first variant and rebuilds its sprite.
 */
package clans.village;

import clans.RandomUtil;
import clans.biome.Biome;
import clans.biome.Biome2;
import clans.biome.Produce;
import clans.web.maps.MapTile;

import app.animation.Animation;

import com.badlogic.gdx.math.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class MapGenerator {

	/**
	 * When true, refreshTiles still recomputes the water masks but adds no sprite and does not set
	 * needsReload.
	 */
	public static boolean skipRules = false;
	
	private VillageStage game;
	private Biome settings;
	private int width;
	private int height;
	/**
	 * Indexed [row][column] with row below width and column below height; it is complete only
	 * after the constructor returns.
	 */
	public Tile2[][] tiles;
	
	/**
	 * Generation runs at once, so tiles is filled when construction finishes.
	 */
	public MapGenerator(VillageStage game, MapTile mapData, Biome settings, boolean startingTile, 
			boolean startingVillage, int width, int height) {
		this.game = game;
		this.settings = settings;
		this.width = width;
		this.height = height;
		
		generate(mapData, settings, startingTile, startingVillage);
	}

	/**
	 * No equals or hashCode is defined, so sets and lists match instances by identity; lookups
	 * here therefore compare row and column by hand.
	 */
	private class Coordinate{
		
		public final int row;
		public final int column;
		
		public Coordinate(int row, int column) {
			this.row = row;
			this.column = column;
		}
		
		/**
		 * True only for the four orthogonal neighbours; diagonal cells and the same cell return
		 * false.
		 */
		public boolean isAdjacent(Coordinate coord) {
			if(row == coord.row && (column == coord.column-1 || column == coord.column+1))
				return true;
			if(column == coord.column && (row == coord.row-1 || row == coord.row+1))
				return true;
			return false;
		}
		
	}
	
	/**
	 * Builds a 4-bit mask, highest bit first: y+1, y-1, x+1, x-1. A side is set when that
	 * neighbour is water and its membership in mainCoords equals isOutside, or when force is set
	 * and the cell lies on that grid edge.
	 */
	private int computeNeighbourMask(boolean force, int x, int y, 
			boolean isOutside, List<Coordinate> mainCoords) {
		int mask = 0;
		
		if(((y < height-0-1 && tiles[x][y+1] != null && tiles[x][y+1].getTileKind().isWaterBased()) 
				&& !(containsCoordinate(x, y+1, mainCoords) ^ isOutside)) 
				|| (force && y == height-0-1))
			mask += 1;
		// Each doubling shifts earlier bits up, so the first test ends as bit 3 and the last as
		// bit 0.
		mask *= 2;
		if(((y > 0 && tiles[x][y-1] != null && tiles[x][y-1].getTileKind().isWaterBased()) 
				&& !(containsCoordinate(x, y-1, mainCoords) ^ isOutside)) 
				|| (force && y == 0))
			mask += 1;
		mask *= 2;
		if(((x < width-0-1 && tiles[x+1][y] != null && tiles[x+1][y].getTileKind().isWaterBased()) 
				&& !(containsCoordinate(x+1, y, mainCoords) ^ isOutside)) 
				|| (force && x == width-0-1))
			mask += 1;
		mask *= 2;
		if(((x > 0 && tiles[x-1][y] != null && tiles[x-1][y].getTileKind().isWaterBased()) 
				&& !(containsCoordinate(x-1, y, mainCoords) ^ isOutside)) 
				|| (force && x == 0))
			mask += 1;
		return mask;
	}
	
	/**
	 * With both flags true, the low four bits become exactly flags and higher bits are kept. For
	 * example, mask 37 (100101) with flags 6 (0110) becomes 39 after OR and 38 (100110) after AND.
	 */
	private int applyFlags(boolean reset, boolean includeFlag, int mask, int flags) {
		if(reset)
			mask |= flags;
		if(includeFlag)
			mask &= 2147483632 + flags;
		return mask;
	}
	
	/**
	 * Only a starting tile or starting village gets water; otherwise the returned list is empty.
	 * The returned seed points later mark the tiles that may show open grid edges.
	 */
	private List<Coordinate> placeWaterEdges(MapTile mapData, Biome settings, 
			boolean startingTile, boolean startingVillage, int variant) {
		
		List<Coordinate> mainCoords = new ArrayList<Coordinate>();
		
		if(startingTile || startingVillage) {
			
			// The perimeter is walked once around the grid without repeats, giving 2*width +
			// 2*height - 4 coordinates.
			List<Coordinate> possibleCoords = new ArrayList<Coordinate>();
			for(int i=0; i<width; i++)
				possibleCoords.add(new Coordinate(i, 0));
			for(int i=1; i<height; i++)
				possibleCoords.add(new Coordinate(width-0-1, i));
			for(int i=width-0-2; i>=0; i--)
				possibleCoords.add(new Coordinate(i, height-0-1));
			for(int i=height-0-2; i>=1; i--)
				possibleCoords.add(new Coordinate(0, i));
	
			// Each flagged side takes one random point from its sixth of the ring. With a 15x15
			// grid the ring has 56 cells, so this range is 0..8, the next is 9..17, and the last
			// is 46..55.
			if(mapData.seaTopRight || mapData.waterTopRight) {
				int index = 0*possibleCoords.size()/6;
				int indexMax = 1*possibleCoords.size()/6 - 1;
				int pick = RandomUtil.nextIntBetween(index, indexMax);
				mainCoords.add(possibleCoords.get(pick));
			}
			if(mapData.seaRight || mapData.waterRight) {
				int index = 1*possibleCoords.size()/6;
				int indexMax = 2*possibleCoords.size()/6 - 1;
				int pick = RandomUtil.nextIntBetween(index, indexMax);
				mainCoords.add(possibleCoords.get(pick));
			}
			if(mapData.seaBottomRight || mapData.waterBottomRight) {
				int index = 2*possibleCoords.size()/6;
				int indexMax = 3*possibleCoords.size()/6 - 1;
				int pick = RandomUtil.nextIntBetween(index, indexMax);
				mainCoords.add(possibleCoords.get(pick));
			}
			if(mapData.seaBottomLeft || mapData.waterBottomLeft) {
				int index = 3*possibleCoords.size()/6;
				int indexMax = 4*possibleCoords.size()/6 - 1;
				int pick = RandomUtil.nextIntBetween(index, indexMax);
				mainCoords.add(possibleCoords.get(pick));
			}
			if(mapData.seaLeft || mapData.waterLeft) {
				int index = 4*possibleCoords.size()/6;
				int indexMax = 5*possibleCoords.size()/6 - 1;
				int pick = RandomUtil.nextIntBetween(index, indexMax);
				mainCoords.add(possibleCoords.get(pick));
			}
			if(mapData.seaTopLeft || mapData.waterTopLeft) {
				int index = 5*possibleCoords.size()/6;
				int indexMax = 6*possibleCoords.size()/6 - 1;
				int pick = RandomUtil.nextIntBetween(index, indexMax);
				mainCoords.add(possibleCoords.get(pick));
			}
			
			// Adds one interior seed at least three cells from every edge. It retries until the
			// cell is empty, so it avoids the warehouse and the already filled inner ring.
			int x,y;
			i:do {
				x = RandomUtil.nextIntBetween(3, width-0-4);
				y = RandomUtil.nextIntBetween(3, height-0-4);
				if(tiles[x][y] != null)
					continue;
				break i;
			}while(true);
			mainCoords.add(new Coordinate(x, y));
			
			// Every cell of the joined cluster becomes sea for a starting tile and other water
			// otherwise, overwriting whatever the cell held.
			for(Coordinate coord : clusterCoordinates(mainCoords)) {
				Biome2 tileType = startingTile ? 
						Biome2.findSeaType(settings) : 
						Biome2.findWaterType(settings);
				tiles[coord.row][coord.column] = new Tile2(game, coord.row, coord.column, tileType, settings, variant);
			}
		}
		return mainCoords;
	}
	
	/**
	 * Assumes every cell holds a tile. The first pass keeps the first max distinct variants found
	 * among the given kinds in scan order. The second pass moves every other tile of those kinds
	 * onto one of them.
	 */
	private void balanceVariants(int max, List<Biome2> tileTypes) {
		List<Integer> picks = new ArrayList<Integer>();
		for(int i=0; i<width; i++) {
			for(int j=0; j<height; j++) {
				Tile2 tile = tiles[i][j];
				int variant = tile.variants[0];
				if(!tileTypes.contains((tile.getTileKind())))
					continue;
				if(picks.size() < max && !picks.contains(variant)) {
					picks.add(variant);
				}
			}
		}
		for(int i=0; i<width; i++) {
			for(int j=0; j<height; j++) {
				Tile2 tile = tiles[i][j];
				int variant = tile.variants[0];
				if(!tileTypes.contains((tile.getTileKind())))
					continue;
				if(picks.contains(variant))
					continue;
				// picks cannot be empty here, because any matching tile was already seen in the
				// first pass.
				int pick = picks.get(RandomUtil.nextInt(picks.size()));
				tile.variants[0] = pick;
			}
		}
	}
	
	/**
	 * Visits cells in random order and gives about one in ten a resource. The choice favours
	 * resources on already visited neighbours of the same kind and limits the number of distinct
	 * new resources to ten.
	 */
	private void generateAdditionals(List<Coordinate>  mainCoords) {
		System.out.println("Generate additionals");
		List<Coordinate> fillerCoords = mainCoords;
		
		Set<Tile2> filledTiles = new HashSet<Tile2>();
		Set<Produce> usedProduce = new HashSet<Produce>();
		Map<Biome2, Set<Produce>> biomeProduce = new HashMap<Biome2, Set<Produce>>();
			
		// fillerCoords is the caller's list, so this shuffle also reorders it for the caller.
		Collections.shuffle(fillerCoords);
		i: for(Coordinate coord : fillerCoords) {
			Biome2 core = tiles[coord.row][coord.column].getTileKind();

			Map<Biome2, Map<Produce, Integer>> tileStats = new HashMap<Biome2, Map<Produce, Integer>>();
			// Scans the 5x5 window around the cell, clipped to the grid, and skips the centre
			// warehouse and NONE tiles.
			for(int i=coord.row-2; i<=coord.row+2; i++) {
				for(int j=coord.column-2; j<=coord.column+2; j++) {
					if(i<0 || i>width-1)
						continue;
					if(j<0 || j>height-1)
						continue;
					if(i==width/2 && j==height/2)
						continue;
					if(tiles[i][j] != null && tiles[i][j].getTileKind() == Biome2.NONE)
						continue;
					// Only cells visited earlier in this pass count, so the statistics grow as the
					// loop proceeds.
					if(!filledTiles.contains(tiles[i][j]))
						continue;
					{	
						int quantity = 0;
						Biome2 biome2 = tiles[i][j].getTileKind();
						Map<Produce, Integer> produceStats = tileStats.get(biome2);
						if(produceStats == null) {
							produceStats = new HashMap<Produce, Integer>();
							tileStats.put(biome2, produceStats);
						}
						Produce produce = tiles[i][j].getResource();
						if(produce != null) {
							Integer tmpQuantity = produceStats.get(produce);
							if(tmpQuantity != null)
								quantity = tmpQuantity;
							produceStats.put(produce, quantity+1);
						}
					}
				}
			}	
			
			// Total count of resources seen on neighbours of the same kind as this cell.
			int population = 0;
			if(tileStats.containsKey(core)) {
				Map<Produce, Integer> produceStats = tileStats.get(core);
				for(Entry<Produce, Integer> entry: produceStats.entrySet()) {
					if(entry.getKey() == null)
						continue;
					population += entry.getValue();
				}
			}
			
			filledTiles.add(tiles[coord.row][coord.column]);
			// The cell is marked as visited before this roll, so skipped cells still count as
			// neighbours later.
			if(Math.random() < 0.9f)
				continue i;
			if(population > 0) {
				int pick = RandomUtil.nextInt(population);
				int total = 0;
				Produce selection = null;
				// Weighted pick: with counts {A:2, B:1}, population is 3, and pick 0 or 1 selects
				// A while 2 selects B.
				entries: for(Entry<Produce, Integer> entry : tileStats.get(core).entrySet()) {
					if(entry.getKey() == null)
						continue;
					total += entry.getValue();
					if(pick < total) {
						// With probability 0.2, while fewer than ten distinct resources are used,
						// a fresh random resource for this kind replaces the neighbour's one.
						if(usedProduce.size() < 10 && Math.random() < 0.2f) {
							Produce produce = core.getRandomAdditionalType();
							tiles[coord.row][coord.column].setResource(produce);
							usedProduce.add(produce);
							Set<Produce> tmpProduce = biomeProduce.get(core);
							if(tmpProduce == null) {
								tmpProduce = new HashSet<Produce>();
								biomeProduce.put(core, tmpProduce);
							}
							tmpProduce.add(produce);
						}
						else {
							selection = entry.getKey();
							tiles[coord.row][coord.column].setResource(selection);
						}
						break entries;
					}
				}
			}
			else {
				// With no same-kind resources nearby, a new resource is drawn until ten distinct
				// ones exist.
				if(usedProduce.size() < 10) {
					Produce produce = core.getRandomAdditionalType();
					tiles[coord.row][coord.column].setResource(produce);
					usedProduce.add(produce);
					Set<Produce> tmpProduce = biomeProduce.get(core);
					if(tmpProduce == null) {
						tmpProduce = new HashSet<Produce>();
						biomeProduce.put(core, tmpProduce);
					}
					tmpProduce.add(produce);
				}
				else {
					// After the cap, the cell reuses a resource already given to its kind, or
					// stays empty if that kind has none.
					Set<Produce> tmpProduce = biomeProduce.get(core);
					if(tmpProduce != null && !tmpProduce.isEmpty()) {
						List<Produce> produceList = new ArrayList<Produce>();
						produceList.addAll(tmpProduce);
						int pick = RandomUtil.nextInt(produceList.size());
						tiles[coord.row][coord.column].setResource(produceList.get(pick));
					}
				}
			}
		}
	}

	/**
	 * Only water tiles change. Membership in mainCoords and patchCoords decides which neighbours
	 * join up and whether grid edges count as water.
	 */
	private void refreshTiles(List<Coordinate> mainCoords, List<Coordinate> patchCoords) {
		for(int i=0; i<width; i++) {
			for(int j=0; j<height; j++) {
				if(tiles[i][j] == null || !tiles[i][j].getTileKind().isWaterBased())
					continue;
				boolean isOutside = false;
				for(Coordinate coord : mainCoords) {
					if(coord.row != i || coord.column != j)
						continue;
					isOutside = true;
					break;
				}
				boolean isPatch = false;
				for(Coordinate coord : patchCoords) {
					if(coord.row != i || coord.column != j)
						continue;
					isPatch = true;
					break;
				}
				// isOutside is passed as force and isPatch as the membership side, so patch water
				// links only to patch water and other water only to non-patch water.
				int mask = computeNeighbourMask(isOutside, i, j, isPatch, patchCoords);
				// variants[0] % 64 keeps six bits, and applyFlags then replaces the low four with
				// the new mask.
				tiles[i][j].variants[0] = applyFlags(true, true, tiles[i][j].variants[0]%64, mask);
				tiles[i][j].mainSprites.clear();
				{
					// This continue moves on to the next cell, leaving mainSprites empty.
					if(skipRules)
						continue;
					int wasyo = 0;
					Animation animation = tiles[i][j].getTileKind().getSprite(wasyo, 
							tiles[i][j].variants, settings, tiles[i][j].seed);
					if(animation != null)
						tiles[i][j].mainSprites.add(animation.createState());
					else
						tiles[i][j].needsReload = true;
				}
			}
		}
	}
	
	/**
	 * Linear search by value, with x compared to row and y to column.
	 */
	private boolean containsCoordinate(int x, int y, List<Coordinate> coords) {
		boolean exists = false;
		for(Coordinate coord : coords) {
			if(x != coord.row || y != coord.column)
				continue;
			exists = true;
			break;
		}
		return exists;
	}
	
	/**
	 * Seeds one cluster per coordinate and keeps adding bridge points between the nearest clusters
	 * until all of them touch. It returns every coordinate of the final cluster, including the
	 * seeds.
	 */
	private List<Coordinate> clusterCoordinates(List<Coordinate> coords) {
		
		List<Cluster> clusters = new ArrayList<Cluster>();
		for(Coordinate coord : coords)
			clusters.add(new Cluster(coord));
		
		mergeClusters(clusters);
		
		// Each round adds exactly one new point, so distant clusters can take many rounds to join.
		while(clusters.size() > 1) {
			Cluster clusterA = clusters.get(RandomUtil.nextInt(clusters.size()));
			Float distance = null;
			Cluster clusterB = null;
			for(Cluster cluster : clusters) {
				if(cluster == clusterA)
					continue;
				float tmpDistance = clusterA.distance(cluster);
				if(distance != null && !(distance > tmpDistance))
					continue;
				distance = tmpDistance;
				clusterB = cluster;
			}

			int x = 0, y = 0;
			Coordinate tmpCoord2;
			boolean valid;
			do { // keep trying until we find coordinates that don't intersect any existing clusters
				Coordinate tmpCoord = clusterA.jitteredMidpoint(clusterB);
				tmpCoord2 = new Coordinate(tmpCoord.row+x,tmpCoord.column+y); // apply offset to jittered point
				
				valid = true;
				// Rejects the 3x3 block around the centre. With width 15, rows 6..8 and columns
				// 6..8 fail. Row 7 (<= 7) then shifts x by -1, and column 8 (> 7) shifts y by +1.
				if(tmpCoord2.row<=width/2+1 && tmpCoord2.row>=width/2-1 && tmpCoord2.column<=height/2+1 && tmpCoord2.column>=height/2-1)
					valid = false;
				
				if(!valid) { // push points that land next to the centre away from it
					if(tmpCoord2.row<=width/2)
						x -= 1;
					else if(tmpCoord2.row>width/2)
						x += 1;
					if(tmpCoord2.column<=height/2)
						y--;
					else if(tmpCoord2.column>height/2)
						y++;
				}
				
				if(valid) { // keep the coordinates within the tile grid
					if(tmpCoord2.row < 0) {
						x += 1;
						valid = false;
					}
					if(tmpCoord2.column < 0) {
						y += 1;
						valid = false;
					}
					if(tmpCoord2.row >= width-0) {
						x -= 1;
						valid = false;
					}
					if(tmpCoord2.column >= height-0) {
						y -= 1;
						valid = false;
					}
				}
				
				// A point already in any cluster is rejected. The offset x and y persists, and the
				// midpoint is re-jittered on each retry.
				if(valid) {
					for(Cluster cluster : clusters) {
						if(cluster.containsCoordinate(tmpCoord2)) {
							valid = false;
							break;
						}
					}
				}
			}while(!valid);
			// Adding the point and merging again can join clusters when the point is adjacent to
			// them.
			Cluster tmpCluster = new Cluster(tmpCoord2);
			clusters.add(tmpCluster);
			mergeClusters(clusters);
		}
		
		List<Coordinate> clusteredCoords = new ArrayList<Coordinate>();
		for(Cluster cluster : clusters) {
			for(Coordinate coord : cluster.coordinates)
				clusteredCoords.add(coord);
		}
		return clusteredCoords;
	}
	
	// repeatedly joins touching clusters until no two clusters touch
	private void mergeClusters(List<Cluster> clusters) {
		boolean merged;
		do {
			merged = false;
			outer: for(Cluster clusterA : clusters) {
				for(Cluster clusterB : clusters) {
					if(clusterB == clusterA || !clusterA.touches(clusterB))
						continue;
					// Changing the list during the for-each would break its iterator, so the scan
					// stops after one merge and restarts.
					Cluster mergedCluster = new Cluster(clusterA, clusterB);
					clusters.remove(clusterA);
					clusters.remove(clusterB);
					clusters.add(mergedCluster);
					merged = true;
					break outer;
				}
			}
		}while(merged);
	}
	
	/**
	 * Holds a set of grid cells treated as one connected region.
	 */
	private class Cluster{
		
		public Set<Coordinate> coordinates;
		
		public Cluster(Coordinate coord) {
			coordinates = new HashSet<Coordinate>();
			coordinates.add(coord);
		}
		
		/**
		 * Combines the two coordinate sets; duplicates are only dropped when they are the same
		 * instance.
		 */
		public Cluster(Cluster clusterA, Cluster clusterB) {
			coordinates = new HashSet<Coordinate>();
			coordinates.addAll(clusterA.coordinates);
			coordinates.addAll(clusterB.coordinates);
		}

		/**
		 * Matches by row and column rather than identity, because Coordinate does not define
		 * equality.
		 */
		public boolean containsCoordinate(Coordinate coord) {
			boolean valid = false;
			for(Coordinate coord2 : coordinates) {
				if(coord.row != coord2.row || coord.column != coord2.column)
					continue;
				valid = true;
				break;
			}
			return valid;
		}
		
		public boolean touches(Cluster cluster) {
			
			for(Coordinate coord1 : coordinates) {
				for(Coordinate coord2 : cluster.coordinates) {
					if(coord1.isAdjacent(coord2))
						return true;
				}
			}
			return false;
		}
		
		/**
		 * Returns this cluster's endpoint of the closest pair between the two clusters; on ties
		 * the first pair found wins.
		 */
		public Coordinate closestCoordinate(Cluster cluster) {
			
			Coordinate closestCoord = null;
			Float distance = null;
			for(Coordinate coord1 : coordinates) {
				for(Coordinate coord2 : cluster.coordinates) {
					float tmpDistance = (float) Math.sqrt(
							Math.pow((coord1.row - coord2.row), 2) +
							Math.pow((coord1.column - coord2.column), 2));
					if(distance != null && !(distance > tmpDistance))
						continue;
					distance = tmpDistance;
					closestCoord = coord1;
				}
			}
			return closestCoord;
		}
		
		/**
		 * Minimum Euclidean distance over all pairs of cells; adjacent cells give 1.
		 */
		public float distance(Cluster cluster) {
			
			Float distance = null;
			for(Coordinate coord1 : coordinates) {
				for(Coordinate coord2 : cluster.coordinates) {
					float tmpDistance = (float) Math.sqrt(
							Math.pow((coord1.row - coord2.row), 2) +
							Math.pow((coord1.column - coord2.column), 2));
					if(distance != null && !(distance > tmpDistance))
						continue;
					distance = tmpDistance;
				}
			}
			return distance;
		}

		/**
		 * Takes the midpoint of the closest pair and moves it by a random offset of at most half
		 * their distance. The x and y parts come from e.b and e.a of a random angle, and the
		 * result is rounded with RandomUtil.roundProbabilistic.
		 */
		public Coordinate jitteredMidpoint(Cluster other) {
			
			Coordinate closestA = this.closestCoordinate(other);
			Coordinate closestB = other.closestCoordinate(this);
			
			float x1 = (float) closestA.row;
			float y1 = (float) closestA.column;
			float x2 = (float) closestB.row;
			float y2 = (float) closestB.column;
			
			float midX = (x1+x2)/2f;
			float midY = (y1+y2)/2f;
			
			float jitterLength = (float) Math.sqrt(Math.pow((x1-x2),2) + Math.pow((y1-y2),2))/2;
			// The minimum of two uniform values leans toward small values, so most points land
			// near the midpoint.
			jitterLength *= Math.min(RandomUtil.nextFloat(), RandomUtil.nextFloat());
			float jitterAngle = RandomUtil.nextFloat()*2f*(float)Math.PI;
			float jitterX = jitterLength * e.b(jitterAngle);
			float jitterY = jitterLength * e.a(jitterAngle);
			
			x1 = midX + jitterX;
			y1 = midY + jitterY;
			
			return new Coordinate(RandomUtil.roundProbabilistic(x1), RandomUtil.roundProbabilistic(y1)); 
		}
		
	}
	
	/**
	 * The order matters. The inner ring must be filled before placeWaterEdges, which picks its
	 * interior seed on empty cells, and water must exist before the filler, which counts neighbour
	 * kinds.
	 */
	public void generate(MapTile mapData, Biome settings, boolean startingTile, boolean startingVillage){

		tiles = new Tile2[width][height];
		
		// Variant 2 marks a starting tile, 1 a starting village and 0 otherwise, and every Tile2
		// created below gets it.
		int variant;
		if(startingTile)
			variant = 2;
		else
			variant = (startingVillage ? 1 : 0);
		
		tiles[width/2][height/2] = new Tile2(game, width/2, height/2, Biome2.WAREHOUSE_1, settings, variant);
		

		for(int i=0; i<width; i++) {
			for(int j=0; j<height; j++) {
				// Cells at row or column 15 or beyond become NONE, so only the first 15x15 block
				// is generated. The i<0 and j<0 tests never hold inside these loops.
				if(i<0 || j<0 || i>=15 || j>=15) {
					tiles[i][j] = new Tile2(game, i, j, Biome2.NONE, settings, variant);
				}
			}
		}
		
		// Close cells are the empty ones in the 3x3 block around the warehouse, which gives eight
		// of them.
		List<Coordinate> outerCoords = new ArrayList<Coordinate>();
		List<Coordinate> closeCoords = new ArrayList<Coordinate>();
		for(int i=0; i<width; i++) {
			for(int j=0; j<height; j++) {
				if(tiles[i][j] == null) {
					if(Math.abs(i-width/2) <= 1 && Math.abs(j-height/2) <= 1)
						closeCoords.add(new Coordinate(i,j));
					else
						outerCoords.add(new Coordinate(i,j));
				}
			}
		}
		List<Coordinate> allCloseCoords = new ArrayList<Coordinate>();
		allCloseCoords.addAll(closeCoords);
		
		System.out.println("coordinates close " + closeCoords.size());
		Collections.shuffle(closeCoords);
		// Five of the eight close cells get fixed kinds: two settings.lowTile, two
		// settings.highTile and one settings.stoneTile.
		Coordinate highTile1 = closeCoords.remove(closeCoords.size() - 1);
		Coordinate highTile2 = closeCoords.remove(closeCoords.size() - 1);
		Coordinate smallHighTile1 = closeCoords.remove(closeCoords.size() - 1);
		Coordinate smallHighTile2 = closeCoords.remove(closeCoords.size() - 1);
		Coordinate stoneTile = closeCoords.remove(closeCoords.size() - 1);
		tiles[highTile1.row][highTile1.column] = new Tile2(game, highTile1.row, highTile1.column, 
				settings.lowTile, settings, variant);
		tiles[highTile2.row][highTile2.column] = new Tile2(game, highTile2.row, highTile2.column, 
				settings.lowTile, settings, variant);
		tiles[smallHighTile1.row][smallHighTile1.column] = new Tile2(game, smallHighTile1.row, smallHighTile1.column, 
				settings.highTile, settings, variant);
		tiles[smallHighTile2.row][smallHighTile2.column] = new Tile2(game, smallHighTile2.row, smallHighTile2.column, 
				settings.highTile, settings, variant);
		tiles[stoneTile.row][stoneTile.column] = new Tile2(game, stoneTile.row, stoneTile.column, 
				settings.stoneTile, settings, variant);
		// The remaining three close cells redraw until the type is not water-based.
		while(!closeCoords.isEmpty()) {
			Coordinate coord = closeCoords.remove(0);
			Biome2 tileType;
			do {
				tileType = Biome2.pickRandomType(settings, startingTile, startingVillage);
			}while(tileType.isWaterBased());
			tiles[coord.row][coord.column] = new Tile2(game, coord.row, coord.column, 
					tileType, settings, variant);
		}
		
		// Close cells are added so later passes, including the resource pass, visit them too.
		outerCoords.addAll(allCloseCoords);
		List<Coordinate> mainCoords = placeWaterEdges(mapData, settings, startingTile, startingVillage, variant);
				
		List<Coordinate> patchCoords = new ArrayList<Coordinate>();
		
		// The first refresh runs with an empty patchCoords list, so all water links up regardless
		// of patch membership.
		refreshTiles(mainCoords, patchCoords);
		
		// remember the water tiles already placed among the outer coordinates
		Collections.shuffle(outerCoords);
		for(Coordinate coord : outerCoords) {
			if(tiles[coord.row][coord.column] == null)
				continue;
			if(tiles[coord.row][coord.column].getTileKind().isWaterBased()) {
				patchCoords.add(coord);
			}
		}
		
		// Cells already filled only gather statistics here; just empty cells receive a tile.
		filler: for(Coordinate coord : outerCoords) {

			Map<Biome2, Integer> tileStats = new HashMap<Biome2, Integer>();
			int population = 0;
			for(int i=coord.row-2; i<=coord.row+2; i++) {
				for(int j=coord.column-2; j<=coord.column+2; j++) {
					if(i<0 || i>width-1)
						continue;
					if(j<0 || j>height-1)
						continue;
					if(i==width/2 && j==height/2)
						continue;
					if(tiles[i][j] != null && tiles[i][j].getTileKind() == Biome2.NONE)
						continue;
					{
						// Empty cells count toward population but not toward tileStats, and the
						// cell itself is empty, so population is at least 1 here.
						population++;
						if(tiles[i][j] != null) {
							Biome2 biome2 = tiles[i][j].getTileKind();
							boolean patch = false;
							for(Coordinate patchCoord : patchCoords) {
								if(patchCoord.row != i || patchCoord.column != j)
									continue;
								patch = true;
								break;
							}
							if(!patch) {
								Integer quantity = tileStats.get(biome2);
								if(quantity == null)
									quantity = 0;
								tileStats.put(biome2, quantity+1);
							}
						}
					}
				}
			}
			if(tiles[coord.row][coord.column] == null) {
				// With population 24 and counts {A:6, B:4}, pick 0..5 gives A and 6..9 gives B.
				// Picks 10..23 match nothing and fall through to a random type below.
				int pick = RandomUtil.nextInt(population);
				int total = 0;
				selection: for(Entry<Biome2, Integer> en : tileStats.entrySet()) {
					total += en.getValue();
					if(pick < total) {
						if(Math.random() < 0.125) {
							Biome2 biome2 = Biome2.pickRandomType(settings, startingTile, startingVillage);
							tiles[coord.row][coord.column] = new Tile2(game, coord.row, coord.column, 
									biome2, settings, variant);
						}
						else {
							tiles[coord.row][coord.column] = new Tile2(game, coord.row, coord.column, 
									en.getKey(), settings, variant);
						}
						break selection;
					}
				};
			}
			// Covers picks that land on the weight of empty neighbours.
			if(tiles[coord.row][coord.column] == null) {
				Biome2 biome2 = Biome2.pickRandomType(settings, startingTile, startingVillage);
				tiles[coord.row][coord.column] = new Tile2(game, coord.row, coord.column, 
						biome2, settings, variant);
			}
		}
		
		// This call also reshuffles outerCoords in place.
		generateAdditionals(outerCoords);
		
		// The second refresh uses the recorded patch cells, so patch and non-patch water get
		// separate masks and new sprites.
		refreshTiles(mainCoords, patchCoords);
		
		// Limits stone and high kinds to at most three distinct variants each, after the sprites
		// were rebuilt.
		balanceVariants(3, Biome2.STONES);
		balanceVariants(3, Biome2.HIGH);
		
		// The warehouse and its 3x3 ring are marked as having no outside borders.
		for(int i=-1; i<=1; i++) {
			for(int j=-1; j<=1; j++) {
				tiles[width/2+i][height/2+j].outsideBorders = false;
			}
		}
	}
}
