/*
 * Holds a village's resource stocks and queues, and moves them to and from database tables
 * filtered by villageId. Seven DecayingTally stocks hold scored entries that decayStocks advances.
 * Three pending queues and a per-Need queue map keep resources in order. Each load method queries
 * its table, sorts the rows by their stored number and replays them into the matching structure.
 * Each save method deletes the village's rows and writes the current contents back. loadFuelStock
 * also hooks fuelStock and pendingHarvests into the village centre's hover tooltip. netValue
 * weighs metal stock against herb stock by price.
 */
package clans.village;

import clans.biome.Need;
import clans.biome.Resource;
import clans.store.KeyValueStore;
import clans.store.model.CountedEntry;
import clans.store.model.CountedRecord;
import clans.store.model.IndexedRecord;
import clans.store.model.IngredientSnapshot;
import clans.store.model.ThresholdRecord;
import clans.store.model.RatedRecord;
import clans.store.model.SequencedRecord;
import clans.store.model.RateRecord;
import clans.store.model.RangeRecord;
import clans.store.model.TagRecord;
import clans.store.model.GroupRecord;
import clans.db.tables.ConsumptionMapper;
import clans.db.tables.IngredientsDao;
import clans.db.tables.ProductionDao;
import clans.db.tables.TradeInTable;
import clans.db.tables.TradeOutTable;
import clans.db.tables.TributeInTable;
import clans.db.tables.TributeOutTable;
import clans.util.BoundedHistory;
import clans.util.DecayingTally;
import clans.util.ScoredEntry;
import app.database.dao.Dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VillageStockpile {
	/**
	 * Each stock pairs with one table: metal with ProductionDao, herb with IngredientsDao, crop
	 * with ConsumptionMapper, fuel with TradeOutTable, food with TradeInTable, tool with
	 * TributeOutTable, and cloth with TributeInTable.
	 */
	public DecayingTally<Resource> metalStock = new DecayingTally<Resource>(60f, false);
	public DecayingTally<Resource> herbStock = new DecayingTally<Resource>(60f, false);
	public DecayingTally<Resource> cropStock = new DecayingTally<Resource>(60f, false);
	public DecayingTally<Resource> fuelStock = new DecayingTally<Resource>(120f, true);
	public DecayingTally<Resource> foodStock = new DecayingTally<Resource>(120f, true);
	public DecayingTally<Resource> toolStock = new DecayingTally<Resource>(60f, true);
	public DecayingTally<Resource> clothStock = new DecayingTally<Resource>(60f, true);
	/**
	 * Each of these three queues is saved with its position, 0 for the first item, and reloaded in
	 * that order.
	 */
	public BoundedHistory<Resource> pendingCrafts = new BoundedHistory<Resource>(100);
	public BoundedHistory<Resource> pendingHarvests = new BoundedHistory<Resource>(100);
	public BoundedHistory<Resource> pendingDeliveries = new BoundedHistory<Resource>(100);
	/**
	 * The constructor fills this map with one queue for every Need value, so loadQueuesByKind
	 * finds a queue for any resource whose need is set.
	 */
	public Map<Need, BoundedHistory<Resource>> queuesByKind = new HashMap<Need, BoundedHistory<Resource>>();
	/** Items a stock lost by decay (ItemStock.notifyListeners); not saved. */
	public BoundedHistory<Resource> consumedTracker = new BoundedHistory<Resource>(100);
	public BoundedHistory<Resource> usageTracker = new BoundedHistory<Resource>(100);
	private VillageStage village;
	
	public VillageStockpile(final VillageStage village) {
		this.village = village;
		for(final Need need : Need.values()) {
			queuesByKind.put(need, new BoundedHistory<Resource>(50));
		}
	}
	
	private void loadHerbStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		List<IngredientSnapshot> snapshots = new IngredientsDao().findWhere(criteria);
		// Rows are sorted ascending by grade, so addDelayed receives the entries lowest score
		// first.
		Collections.sort(snapshots, new Comparator<IngredientSnapshot>() {
			@Override
			public int compare(IngredientSnapshot model1, IngredientSnapshot model2) {
				return model1.getGrade().compareTo(model2.getGrade());
			}
		});
		for(final IngredientSnapshot snapshot : snapshots){
			// The stored code must match a Resource constant name exactly, because valueOf turns
			// it back into the constant.
			herbStock.addDelayed(Resource.valueOf(snapshot.getCode()), snapshot.getGrade());
		}
	}
	
	private void loadMetalStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		List<ThresholdRecord> productions = new ProductionDao().findWhere(criteria);
		Collections.sort(productions, new Comparator<ThresholdRecord>() {
			@Override
			public int compare(ThresholdRecord model1,
					ThresholdRecord model2) {
				// Same pattern as the herb load: metal rows replay in ascending threshold order.
				return model1.getThreshold().compareTo(model2.getThreshold());
			}
		});
		for(final ThresholdRecord production : productions) {
			metalStock.addDelayed(Resource.valueOf(production.getLabel()), production.getThreshold());
		}
	}
	
	private void loadCropStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		List<RatedRecord> consumptions = new ConsumptionMapper().findWhere(criteria);
		Collections.sort(consumptions, new Comparator<RatedRecord>() {
			@Override
			public int compare(RatedRecord model1, RatedRecord model2) {
				return model1.getRating().compareTo(model2.getRating());
			}
		});
		for(final RatedRecord consumption : consumptions) {
			cropStock.addDelayed(Resource.valueOf(consumption.getLabel()), consumption.getRating());
		}
	}
	
	private void loadPendingCrafts() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		// The DAO for this record class comes from the shared KeyValueStore.handlers map and is
		// not constructed directly as the stock tables are.
		final Dao<CountedRecord> dao = KeyValueStore.handlers.get(CountedRecord.class);
		final List<CountedRecord> pending = dao.findWhere(criteria);
		Collections.sort(pending, new Comparator<CountedRecord>() {
			@Override
			public int compare(CountedRecord model1, CountedRecord model2) {
				// Sorting by count restores queue order, because savePendingCrafts numbers items
				// from 0 in queue order.
				return model1.getCount().compareTo(model2.getCount());
			}
		});
		for(final CountedRecord pendingCraftsRecord : pending){
			pendingCrafts.add(Resource.valueOf(pendingCraftsRecord.getLabel()));
		}
	}
	
	private void loadQueuesByKind() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		final Dao<CountedEntry> dao = KeyValueStore.handlers.get(CountedEntry.class);
		final List<CountedEntry> queued = dao.findWhere(criteria);
		Collections.sort(queued, new Comparator<CountedEntry>() {
			@Override
			public int compare(CountedEntry model1, CountedEntry model2) {
				// Counts restart at 0 for each Need on save, so this sort interleaves the needs.
				// Collections.sort is stable, though, so each queue keeps its order: a food queue
				// [A, B] and a tool queue [C] saved as A0, B1, C0 still reload A before B.
				return model1.getCount().compareTo(model2.getCount());
			}
		});
		for(final CountedEntry queueRecord : queued){
			final Resource resource = Resource.valueOf(queueRecord.getLabel());
			// Each resource goes back to the queue of its own Need, not to a single shared list.
			queuesByKind.get(resource.getNeed()).add(resource);
		}
	}
	
	private void loadPendingDeliveries() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		final Dao<IndexedRecord> dao = KeyValueStore.handlers.get(IndexedRecord.class);
		final List<IndexedRecord> deliveries = dao.findWhere(criteria);
		Collections.sort(deliveries, new Comparator<IndexedRecord>() {
			@Override
			public int compare(IndexedRecord model1, IndexedRecord model2) {
				// The index written by savePendingDeliveries is the queue position, so ascending
				// order rebuilds the queue front to back.
				return model1.getIndex().compareTo(model2.getIndex());
			}
		});
		for(final IndexedRecord deliveryRecord : deliveries){
			pendingDeliveries.add(Resource.valueOf(deliveryRecord.getLabel()));
		}
	}
	
	private void loadPendingHarvests() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		final Dao<SequencedRecord> dao = KeyValueStore.handlers.get(SequencedRecord.class);
		final List<SequencedRecord> harvests = dao.findWhere(criteria);
		Collections.sort(harvests, new Comparator<SequencedRecord>() {
			@Override
			public int compare(SequencedRecord model1, SequencedRecord model2) {
				// Sequence values come from savePendingHarvests' position counter, so this sort
				// restores the original order.
				return model1.getSequence().compareTo(model2.getSequence());
			}
		});
		for(final SequencedRecord harvestRecord : harvests){
			pendingHarvests.add(Resource.valueOf(harvestRecord.getLabel()));
		}
	}
	
	private void loadFoodStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		List<RateRecord> trades = new TradeInTable().findWhere(criteria);
		Collections.sort(trades, new Comparator<RateRecord>() {
			@Override
			public int compare(RateRecord model1, RateRecord model2) {
				// Food rows replay in ascending rate order, the score relative to the elapsed time
				// at save.
				return model1.getRate().compareTo(model2.getRate());
			}
		});
		for(final RateRecord trade : trades) {
			foodStock.addDelayed(Resource.valueOf(trade.getResource()), trade.getRate());
		}
	}
	
	private void loadFuelStock() {
		// Registers the tooltip listeners before the rows load; this needs the village centre to
		// exist. Each call adds the listeners again.
		village.getVillage().center.hoverTooltip.addItemListener(fuelStock);
		village.getVillage().center.hoverTooltip.addCountListener(pendingHarvests);
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		List<RangeRecord> trades = new TradeOutTable().findWhere(criteria);
		Collections.sort(trades, new Comparator<RangeRecord>() {
			@Override
			public int compare(RangeRecord model1, RangeRecord model2) {
				// Fuel rows replay in ascending range order, the same relative score that
				// saveFuelStock writes.
				return model1.getRange().compareTo(model2.getRange());
			}
		});
		for(final RangeRecord trade : trades) {
			fuelStock.addDelayed(Resource.valueOf(trade.getResource()), trade.getRange());
		}
	}
	
	private void loadClothStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		List<TagRecord> trades = new TributeInTable().findWhere(criteria);
		Collections.sort(trades, new Comparator<TagRecord>() {
			@Override
			public int compare(TagRecord model1, TagRecord model2) {
				// Cloth rows replay in ascending tag order, the relative score written by
				// saveClothStock.
				return model1.getTag().compareTo(model2.getTag());
			}
		});
		for(final TagRecord trade : trades) {
			clothStock.addDelayed(Resource.valueOf(trade.getResource()), trade.getTag());
		}
	}
	
	private void loadToolStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		List<GroupRecord> trades = new TributeOutTable().findWhere(criteria);
		Collections.sort(trades, new Comparator<GroupRecord>() {
			@Override
			public int compare(GroupRecord model1, GroupRecord model2) {
				// Tool rows replay in ascending group order, the relative score written by
				// saveToolStock.
				return model1.getGroup().compareTo(model2.getGroup());
			}
		});
		for(final GroupRecord trade : trades) {
			toolStock.addDelayed(Resource.valueOf(trade.getResource()), trade.getGroup());
		}
	}
	
	// stored scores are relative to the tally's elapsed time
	private void saveFuelStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		// Deleting first makes each save replace the village's whole row set, so rows from earlier
		// saves never build up.
		new TradeOutTable().deleteWhere(criteria);
		final List<RangeRecord> trades = new ArrayList<RangeRecord>();
		// Iterates a copy of the entries, so the loop works from a fixed list even if the tally's
		// own collection changes.
		for(final ScoredEntry<Resource> item : new ArrayList<ScoredEntry<Resource>>(fuelStock.getEntries())) {
			final RangeRecord trade = new RangeRecord();
			// A fresh 4-hex-digit id is made for every row on every save; ids are not kept between
			// saves.
			trade.setTradeOutId(KeyValueStore.randomHex(4));
			trade.setVillageId(village.identity.getVillageId());
			trade.setResource(item.item.name());
			// Example: a score of 150 while elapsed is 100 is saved as 50.
			trade.setRange(item.score - fuelStock.elapsed);
			trades.add(trade);
		}
		new TradeOutTable().insertAll(trades);
	}
	
	private void saveFoodStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		new TradeInTable().deleteWhere(criteria);
		final List<RateRecord> trades = new ArrayList<RateRecord>();
		for(final ScoredEntry<Resource> item : new ArrayList<ScoredEntry<Resource>>(foodStock.getEntries())) {
			final RateRecord trade = new RateRecord();
			trade.setTradeInId(KeyValueStore.randomHex(4));
			trade.setVillageId(village.identity.getVillageId());
			trade.setResource(item.item.name());
			// Food scores are stored minus foodStock.elapsed, matching the fuel save.
			trade.setRate(item.score - foodStock.elapsed);
			trades.add(trade);
		}
		new TradeInTable().insertAll(trades);
	}
	
	private void saveToolStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		new TributeOutTable().deleteWhere(criteria);
		final List<GroupRecord> tributes = new ArrayList<GroupRecord>();
		for(final ScoredEntry<Resource> item : new ArrayList<ScoredEntry<Resource>>(toolStock.getEntries())) {
			final GroupRecord tribute = new GroupRecord();
			tribute.setTradeInId(KeyValueStore.randomHex(4));
			tribute.setVillageId(village.identity.getVillageId());
			tribute.setResource(item.item.name());
			// Tool scores are stored minus toolStock.elapsed; this record's id goes through
			// setTradeInId.
			tribute.setGroup(item.score - toolStock.elapsed);
			tributes.add(tribute);
		}
		new TributeOutTable().insertAll(tributes);
	}
	
	private void saveClothStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		new TributeInTable().deleteWhere(criteria);
		final List<TagRecord> tributes = new ArrayList<TagRecord>();
		for(final ScoredEntry<Resource> item : new ArrayList<ScoredEntry<Resource>>(clothStock.getEntries())) {
			final TagRecord tribute = new TagRecord();
			tribute.setTributeInId(KeyValueStore.randomHex(4));
			tribute.setVillageId(village.identity.getVillageId());
			tribute.setResource(item.item.name());
			// Cloth scores are stored minus clothStock.elapsed before insert.
			tribute.setTag(item.score - clothStock.elapsed);
			tributes.add(tribute);
		}
		new TributeInTable().insertAll(tributes);
	}
	
	private void saveHerbStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		new IngredientsDao().deleteWhere(criteria);
		final List<IngredientSnapshot> snapshots = new ArrayList<IngredientSnapshot>();
		for(final ScoredEntry<Resource> item : new ArrayList<ScoredEntry<Resource>>(herbStock.getEntries())) {
			final IngredientSnapshot production = new IngredientSnapshot();
			production.setName(KeyValueStore.randomHex(4));
			// In this record, name carries the random id and type carries the village id, while
			// code and grade are what loadHerbStock reads back.
			production.setType(village.identity.getVillageId());
			production.setCode(item.item.name());
			production.setGrade(item.score - herbStock.elapsed);
			snapshots.add(production);
		}
		new IngredientsDao().insertAll(snapshots);
	}
	
	private void saveMetalStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		new ProductionDao().deleteWhere(criteria);
		final List<ThresholdRecord> productions = new ArrayList<ThresholdRecord>();
		for(final ScoredEntry<Resource> item : new ArrayList<ScoredEntry<Resource>>(metalStock.getEntries())) {
			final ThresholdRecord production = new ThresholdRecord();
			production.setKey(KeyValueStore.randomHex(4));
			// Here key holds the random id and value the village id; label and threshold are read
			// back by loadMetalStock.
			production.setValue(village.identity.getVillageId());
			production.setLabel(item.item.name());
			production.setThreshold(item.score - metalStock.elapsed);
			productions.add(production);
		}
		new ProductionDao().insertAll(productions);
	}

	private void saveCropStock() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		new ConsumptionMapper().deleteWhere(criteria);
		final List<RatedRecord> consumptions = new ArrayList<RatedRecord>();
		for(final ScoredEntry<Resource> item : new ArrayList<ScoredEntry<Resource>>(cropStock.getEntries())) {
			final RatedRecord consumption = new RatedRecord();
			consumption.setKey(KeyValueStore.randomHex(4));
			consumption.setValue(village.identity.getVillageId());
			consumption.setLabel(item.item.name());
			// Crop scores are stored minus cropStock.elapsed, read back as the rating by
			// loadCropStock.
			consumption.setRating(item.score - cropStock.elapsed);
			consumptions.add(consumption);
		}
		new ConsumptionMapper().insertAll(consumptions);
	}
	
	public void savePendingCrafts() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		final Dao<CountedRecord> dao = KeyValueStore.handlers.get(CountedRecord.class);
		dao.deleteWhere(criteria);
		final List<CountedRecord> records = new ArrayList<CountedRecord>();
		int i = 0;
		for(final Resource resource : pendingCrafts.items) {
			final CountedRecord pendingCraftsRecord = new CountedRecord();
			pendingCraftsRecord.setKey(KeyValueStore.randomHex(4));
			pendingCraftsRecord.setValue(village.identity.getVillageId());
			pendingCraftsRecord.setLabel(resource.name());
			// Position in the queue, from 0, which loadPendingCrafts sorts on to restore order.
			pendingCraftsRecord.setCount(i);
			records.add(pendingCraftsRecord);
			i++;
		}
		dao.insertAll(records);
	}
	
	/**
	 * Advances all seven tallies by the same amount, so the elapsed value that each save subtracts
	 * moves in step across stocks.
	 */
	public void decayStocks(float elapsed){
		fuelStock.advance(elapsed);
		foodStock.advance(elapsed);
		metalStock.advance(elapsed);
		cropStock.advance(elapsed);
		this.toolStock.advance(elapsed);
		clothStock.advance(elapsed);
		herbStock.advance(elapsed);
	}
	
	public void saveQueuesByKind() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		final Dao<CountedEntry> dao = KeyValueStore.handlers.get(CountedEntry.class);
		dao.deleteWhere(criteria);
		final List<CountedEntry> records = new ArrayList<CountedEntry>();
		for(final Map.Entry<Need, BoundedHistory<Resource>> entry : queuesByKind.entrySet()) {
			// The counter restarts for each Need, so positions are per queue, not global.
			int i = 0;
			for(final Resource resource : entry.getValue().items) {
				final CountedEntry queueRecord = new CountedEntry();
				queueRecord.setKey(KeyValueStore.randomHex(4));
				queueRecord.setValue(village.identity.getVillageId());
				queueRecord.setLabel(resource.name());
				queueRecord.setCount(i);
				records.add(queueRecord);
				i++;
			}
		}
		dao.insertAll(records);
	}


	public void savePendingHarvests() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		final Dao<SequencedRecord> dao = KeyValueStore.handlers.get(SequencedRecord.class);
		dao.deleteWhere(criteria);
		final List<SequencedRecord> records = new ArrayList<SequencedRecord>();
		int i = 0;
		for(final Resource resource : pendingHarvests.items) {
			final SequencedRecord harvestRecord = new SequencedRecord();
			harvestRecord.setKey(KeyValueStore.randomHex(4));
			harvestRecord.setValue(village.identity.getVillageId());
			harvestRecord.setLabel(resource.name());
			// Queue position from 0, the key that loadPendingHarvests sorts on.
			harvestRecord.setSequence(i);
			records.add(harvestRecord);
			i++;
		}
		dao.insertAll(records);
	}

	
	public void savePendingDeliveries() {
		final String criteria = "villageId='" + village.identity.getVillageId() + "'";
		final Dao<IndexedRecord> dao = KeyValueStore.handlers.get(IndexedRecord.class);
		dao.deleteWhere(criteria);
		final List<IndexedRecord> records = new ArrayList<IndexedRecord>();
		int i = 0;
		for(final Resource resource : pendingDeliveries.items) {
			final IndexedRecord deliveryRecord = new IndexedRecord();
			deliveryRecord.setKey(KeyValueStore.randomHex(4));
			deliveryRecord.setValue(village.identity.getVillageId());
			deliveryRecord.setLabel(resource.name());
			// Queue position from 0, the key that loadPendingDeliveries sorts on.
			deliveryRecord.setIndex(i);
			records.add(deliveryRecord);
			i++;
		}
		dao.insertAll(records);
	}
	
	/**
	 * Covers the same eleven structures as saveAll. Loads append to the structures made in the
	 * constructor; nothing here clears them first.
	 */
	public void loadAll() {
		loadPendingCrafts();
		loadQueuesByKind();
		loadCropStock();
		loadPendingDeliveries();
		loadPendingHarvests();
		loadClothStock();
		loadToolStock();
		loadFuelStock();
		loadFoodStock();
		loadMetalStock();
		loadHerbStock();
	}
	
	/**
	 * Writes eleven structures; consumedTracker and usageTracker are not among them.
	 */
	public void saveAll() {
		savePendingCrafts();
		saveQueuesByKind();
		savePendingDeliveries();
		savePendingHarvests();
		saveMetalStock();
		saveHerbStock();
		saveCropStock();
		saveFuelStock();
		saveFoodStock();
		saveToolStock();
		saveClothStock();
	}
	
	/**
	 * Adds price times count for each metal item and subtracts it for each herb item, skipping
	 * resources with no Need. Example: 3 metal at price 5 and 2 herb at price 4 give 15 - 8 = 7.
	 */
	public float netValue() {
		float profit = 0;
		for(final Map.Entry<Resource, Integer> entry : metalStock.countByItem().entrySet()) {
			final Resource resource = entry.getKey();
			if(resource.getNeed() != null) {
				profit += resource.getPrice() * entry.getValue();
			}
		}
		for(final Map.Entry<Resource, Integer> entry : herbStock.countByItem().entrySet()) {
			final Resource resource = entry.getKey();
			if(resource.getNeed() != null) {
				profit -= resource.getPrice() * entry.getValue();
			}
		}
		return profit;
	}
}
