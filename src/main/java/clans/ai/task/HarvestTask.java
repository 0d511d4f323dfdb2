package clans.ai.task;

import clans.ClansGame;
import clans.biome.ProductionType2;
import clans.biome.Requirements;
import clans.messages.NotificationCard;
import clans.village.Tile2;
import clans.village.VillageStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks a tile improvement that adds a production the village lacks, or has only in a smaller
 * amount.
 */
public class HarvestTask extends PickAction {
	private Requirements target;
	
	@Override
	public boolean isAvailable() {
		final VillageStage stage = ClansGame.getInstance().getMediumMap();
		// Despite its name, this collects every production that all tiles currently give.
		final Set<ProductionType2> deficient = new HashSet<ProductionType2>();
		for(final Tile2 tile  : stage.getVillage().tiles) {
			deficient.addAll(tile.getTileKind().getProductions(tile.getResource(), stage.getVillage().getBiome()));
		}
		final List<Tile2> tilePool = new ArrayList<Tile2>();
		tilePool.addAll(stage.getVillage().tiles);
		Collections.shuffle(tilePool);
		for(final Tile2 tile : tilePool) {
			final List<Requirements> reqOptions = new ArrayList<Requirements>();
			reqOptions.addAll(tile.getTileKind().findWaterType(ClansGame.getInstance().mediumMap.biome));
			// Both shuffles make the pick random among all qualifying tile and option pairs.
			Collections.shuffle(reqOptions);
			for(final Requirements requirements : reqOptions) {
				if(requirements.meetsRequirements(tile)) {
					// take the first option that yields a production the village does not already have at that amount
					for(final ProductionType2 product : requirements.getOwner().getProductions(tile.getResource(), stage.getVillage().getBiome())) {
						boolean matched = false;
						for(final ProductionType2 fix : deficient) {
							// A product is covered when a current production of its kind is at
							// least as large: having 2 covers a yield of 2, not 3.
							if(fix.type == product.type && fix.level >= product.level) {
								matched = true;
								break;
							}
						}
						if(!matched) {
							target = requirements;
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public NotificationCard createCommand() {
		// Uses the target set by the last isAvailable call that returned true.
		return ClansGame.getInstance().getSmallMap().notifications.forOwner(target.getOwner());
	}

	@Override
	public Integer priority() {
		return 3;
	}
}
