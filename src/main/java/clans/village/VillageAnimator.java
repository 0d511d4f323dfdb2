/*
 * Applies per-frame camera effects driven by three public flags and, while autoDeveloping is set,
 * may upgrade one tile. applyEffects scales or shifts the camera, applies any brightness override,
 * and then calls developRandomTile, which runs only when a random draw falls below 0.5.
 * developRandomTile picks tiles through pickWeightedTile, which favours tiles in developed
 * neighbourhoods and tiles that hold a resource. It makes up to 20 attempts to find a tile that
 * has an upgrade. The camera is fetched from the village again on every call.
 */
package clans.village;

import clans.ClansGame;
import clans.RandomUtil;
import clans.assets.Config;
import clans.biome.Biome2;
import clans.biome.Requirements;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.j;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VillageAnimator {
	public boolean swaying = false;
	public boolean growing = false;
	public boolean autoDeveloping = false;
	private VillageStage village;
	
	public VillageAnimator(final VillageStage village) {
		this.village = village;
	}
	
	private void developRandomTile() {
		// Returns early unless autoDeveloping is on and the random draw is below 0.5.
		if(!autoDeveloping || RandomUtil.nextFloat() >= 0.5) {
			return;
		}
		int attempts = 0;
		boolean success = false;
		// Stops at the first picked tile that has any upgrade option, or after 20 attempts; tiles
		// without options only use up an attempt.
		do {
			final Tile2 tile = pickWeightedTile();
			final List<Requirements> improvements = tile.getTileKind().findWaterType(village.biome);
			if(!improvements.isEmpty()) {
				final Requirements improvement = improvements.get(RandomUtil.nextInt(improvements.size()));
				tile.setTileKind(improvement.getOwner(), ClansGame.getInstance().getMediumMap().getVillage().getBiome(), true);
				success = true;
			}
			attempts++;
		} while(!success && attempts < 20);
	}
	
	private Tile2 pickWeightedTile() {
		final List<Tile2> candidates = village.effectsManager.getActiveTiles();
		
		//weight each candidate by the development level of its 3x3 neighbourhood,
		//counting the centre twice and favouring tiles that hold a resource
		final Map<Cell, Integer> weightedTiles = new HashMap<Cell, Integer>();
		int weightTotal = 0;
		// Each candidate gets its own Cell key, and Cell does not override equals or hashCode, so
		// keys compare by identity and no entry overwrites another.
		for(final Tile2 tile : candidates) {
			final int centerX = tile.getGridX();
			final int centerY = tile.getGridY();
			final Cell cell = new Cell(centerX, centerY);
			int weight = 0;
			for(int x = -1;x <= 1;x++) {
				final int currentX = centerX + x;
				// Neighbours whose coordinates fall outside 0..14 on either axis are left out, so
				// edge and corner tiles sum fewer cells.
				if(currentX < 0 || currentX >= 15) {
					continue;
				}
				for(int y = -1;y <= 1;y++) {
					final int currentY = centerY + y;
					if(currentY < 0 || currentY >= 15) {
						continue;
					}
					final Tile2 currentTile = this.village.getVillage().getTile(currentX, currentY);
					final Biome2 currentKind = currentTile.getTileKind();
					// Example: a centre at level 2 with eight neighbours at level 1 scores 4 + 8 =
					// 12; a resource on the centre then makes it 25.
					weight += (x == 0 && y == 0 ? currentKind.developmentLevel * 2 : currentKind.developmentLevel);
				}
			}
			if(village.getVillage().getTile(centerX, centerY).getResource() != null) {
				// The +1 gives a resource tile a weight of at least 1 even when every nearby level
				// is 0.
				weight = weight * 2 + 1;
			}
			weightTotal += weight;
			weightedTiles.put(cell, weight);
		}
		
		//select an entry in proportion to its score
		//more weight = more likely
		final int random = RandomUtil.nextInt(weightTotal);
		int running = 0;
		for(final Map.Entry<Cell, Integer> entry : weightedTiles.entrySet()) {
			running += entry.getValue();
			if(running > random) {
				return village.getVillage().getTile(entry.getKey().column, entry.getKey().row);
			}
		}
		return null;
	}
	
	public Camera applyEffects(final float delta) {
		final Camera batch = this.village.B();
		if(growing || autoDeveloping) {
			j sprite = (j) batch;
			// Growth compounds with frame time: a delta of 1 multiplies m by 1.01, and a delta of
			// 0.5 by about 1.005.
			sprite.m *= Math.pow(1.01, delta);
		}
		if(swaying) {
			j sprite = (j) batch;
			// The horizontal shift is 40 * m * delta, so with m at 1 and delta at 0.5 it moves 20;
			// the vertical term is always 0.
			float scaledDelta = 40f * sprite.m * delta;
			sprite.translate(scaledDelta, sprite.m * 0f);
		}
		// Runs after the scaling step, so a set brightness replaces whatever value m reached this
		// frame.
		if(Config.brightness != null) {
			((j) batch).m =(Config.brightness);
		}
		developRandomTile();
		// Camera.update recomputes the libGDX camera matrices, so it comes after all the changes
		// above for them to take effect this frame.
		batch.update();
		return batch;
	}
	
	/**
	 * Pairs grid coordinates as the key of the weight map and is turned back into a tile once a
	 * pick is made.
	 */
	public class Cell {
		public Cell(int column, int row) {
			this.column = column;
			this.row = row;
		}
		public int column;
		public int row;
	}
}
