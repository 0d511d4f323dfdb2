/*
 * Keeps a static registry that pairs each record class with the DAO of its table, filled once when
 * the class loads, and initialize uses it to create the tables. Alongside the registry, the keymap
 * table serves as a string key-value store through lookupKey and upsertKey, and randomHex builds
 * ids from one shared SecureRandom. Every method goes through DatabaseProvider.getInstance(), so
 * the provider must be ready before any call, and the tables these methods read are created in
 * initialize.
 */
package clans.store;

import app.database.DatabaseProvider;
import app.database.dao.Dao;
import clans.db.tables.AdditionalExperienceMapper;
import clans.db.tables.AverageNeedsMapper;
import clans.db.tables.ConsumptionMapper;
import clans.db.tables.ExperiencePointsMapper;
import clans.db.tables.GameDao;
import clans.db.tables.GameMapDao;
import clans.db.tables.GamePersonMapper;
import clans.db.tables.GamePersonResourceMapper;
import clans.db.tables.IngredientsDao;
import clans.db.tables.KeymapDao;
import clans.db.tables.MapEventDao;
import clans.db.tables.MapTileDao;
import clans.db.tables.ProductionDao;
import clans.db.tables.QuestDao;
import clans.db.tables.QuestPersonDao;
import clans.db.tables.RemoteVillageDao;
import clans.db.tables.RemoteVillageTileDao;
import clans.db.tables.TradeInTable;
import clans.db.tables.TradeOutTable;
import clans.db.tables.TributeInTable;
import clans.db.tables.TributeOutTable;
import clans.db.tables.VillageBonusTable;
import clans.db.tables.VillageMapper;
import clans.db.tables.VillagePersonJobTable;
import clans.db.tables.VillagePersonResourceTable;
import clans.db.tables.VillagePersonTable;
import clans.db.tables.VillageProductionDividedTable;
import clans.db.tables.VillageProductionMapper;
import clans.db.tables.VillageTileMapper;
import clans.db.tables.VillageTileResourceMapper;
import clans.db.tables.VillageTradeInMapper;
import clans.db.tables.VillageTradeOutMapper;
import clans.store.model.BatchRecord;
import clans.store.model.CountedEntry;
import clans.store.model.CountedRecord;
import clans.store.model.DetailedRecord;
import clans.store.model.ExtendedRecord;
import clans.store.model.IngredientSnapshot;
import clans.store.model.GroupRecord;
import clans.store.model.IndexedRecord;
import clans.store.model.LabelRecord;
import clans.store.model.LinkRecord;
import clans.store.model.ListRecord;
import clans.store.model.MeasuredEntry;
import clans.store.model.MetricRecord;
import clans.store.model.PairRecord;
import clans.store.model.PlanRecord;
import clans.store.model.ProfileRecord;
import clans.store.model.QueryRecord;
import clans.store.model.RangeRecord;
import clans.store.model.RateRecord;
import clans.store.model.RatedRecord;
import clans.store.model.ReportRecord;
import clans.store.model.ScheduleRecord;
import clans.store.model.ScoredRecord;
import clans.store.model.SequencedRecord;
import clans.store.model.StampedRecord;
import clans.store.model.TagRecord;
import clans.store.model.TextRecord;
import clans.store.model.ThresholdRecord;
import clans.store.model.TimedRecord;
import clans.store.model.VersionRecord;
import clans.store.model.VillageRecord;
import clans.store.model.WeightedRecord;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's local store: the keymap settings, random row ids and the one DAO per table.
 */
public class KeyValueStore {

	/** Maps each record class to the DAO of its table. */
	public static class Registry {

		/**
		 * A LinkedHashMap keeps registration order, so all() and initialize visit the DAOs in the
		 * order the static block puts them. Each key is a record class, and each value is the one
		 * DAO instance shared by every caller.
		 */
		private final Map<Class<?>, Dao<?>> daos = new LinkedHashMap<Class<?>, Dao<?>>();

		/**
		 * Putting a class that is already registered replaces its DAO but keeps the class in its
		 * original place in the order. The signature ties the DAO's type to the class, which is
		 * what lets the cast in get hold.
		 */
		public <T> void put(Class<T> recordClass, Dao<T> dao) {
			daos.put(recordClass, dao);
		}

		/**
		 * Returns null for a class that was never registered. The unchecked cast cannot go wrong
		 * for entries added through put, because put only accepts a Dao<T> for a Class<T>.
		 */
		@SuppressWarnings("unchecked")
		public <T> Dao<T> get(Class<T> recordClass) {
			return (Dao<T>) daos.get(recordClass);
		}

		/**
		 * Returns a live view of the map's values in registration order, not a copy, so later put
		 * calls show up in it.
		 */
		public Collection<Dao<?>> all() {
			return daos.values();
		}
	}

	/**
	 * The static initializer below fills this when the class loads, so every static method sees
	 * all entries already registered. Because it is public, other code can also add or look up
	 * DAOs through it.
	 */
	public static final Registry handlers = new Registry();

	/**
	 * One generator shared by every randomHex call.
	 */
	private static final SecureRandom random = new SecureRandom();

	static {
		// There is one entry per record class, and each record class names its own table. Adding a
		// table means adding a line here, which is also how initialize learns to create it.
		handlers.put(BatchRecord.class, new VillagePersonResourceTable());
		handlers.put(CountedEntry.class, new VillageProductionDividedTable());
		handlers.put(CountedRecord.class, new VillageProductionMapper());
		handlers.put(DetailedRecord.class, new GamePersonMapper());
		handlers.put(ExtendedRecord.class, new VillageTileMapper());
		handlers.put(IngredientSnapshot.class, new IngredientsDao());
		handlers.put(GroupRecord.class, new TributeOutTable());
		handlers.put(IndexedRecord.class, new VillageTradeInMapper());
		handlers.put(LabelRecord.class, new GamePersonResourceMapper());
		handlers.put(LinkRecord.class, new QuestPersonDao());
		handlers.put(ListRecord.class, new VillagePersonTable());
		handlers.put(MeasuredEntry.class, new AdditionalExperienceMapper());
		handlers.put(MetricRecord.class, new MapTileDao());
		handlers.put(PairRecord.class, new KeymapDao());
		handlers.put(PlanRecord.class, new RemoteVillageDao());
		handlers.put(ProfileRecord.class, new QuestDao());
		handlers.put(QueryRecord.class, new RemoteVillageTileDao());
		handlers.put(RangeRecord.class, new TradeOutTable());
		handlers.put(RateRecord.class, new TradeInTable());
		handlers.put(RatedRecord.class, new ConsumptionMapper());
		handlers.put(ReportRecord.class, new VillagePersonJobTable());
		handlers.put(ScheduleRecord.class, new GameDao());
		handlers.put(ScoredRecord.class, new AverageNeedsMapper());
		handlers.put(SequencedRecord.class, new VillageTradeOutMapper());
		handlers.put(StampedRecord.class, new MapEventDao());
		handlers.put(TagRecord.class, new TributeInTable());
		handlers.put(TextRecord.class, new VillageTileResourceMapper());
		handlers.put(ThresholdRecord.class, new ProductionDao());
		handlers.put(TimedRecord.class, new GameMapDao());
		handlers.put(VersionRecord.class, new VillageBonusTable());
		handlers.put(VillageRecord.class, new VillageMapper());
		handlers.put(WeightedRecord.class, new ExperiencePointsMapper());
	}

	/**
	 * True if the database holds a table of this name. False before the database is opened.
	 */
	public static boolean tableExists(String table) {
		// sqlite_master is SQLite's catalog of schema objects. The name is bound as a parameter
		// rather than spliced into the SQL.
		List<List<Object>> rows = DatabaseProvider.getInstance().query(
				"select name from sqlite_master where type='table' and name=?", new String[] { table });
		// Any returned row means a match. A null result and an empty list both count as absent.
		return rows != null && !rows.isEmpty();
	}

	/**
	 * Creates every table and seeds the keys the game reads but never writes.
	 */
	public static void initialize() {
		// Runs each DAO's create-table statement in registry order, before the keymap write below
		// needs its table.
		for (Dao<?> dao : handlers.all()) {
			DatabaseProvider.getInstance().update(dao.getCreateTableSql());
		}
		// Writes a fresh 32-character value each time initialize runs, replacing any instanceId
		// already stored.
		upsertKey("instanceId", randomHex(4));
	}

	/**
	 * The value stored under the key, or null when the key is absent.
	 */
	public static String lookupKey(String key) {
		List<List<Object>> rows = DatabaseProvider.getInstance().query(
				"select value from keymap where key=?", new String[] { key });
		// A missing key and a null query result both give null, so callers cannot tell the two
		// apart.
		if (rows == null || rows.isEmpty()) {
			return null;
		}
		// Takes the first column of the first row. The cast assumes the value comes back as a
		// String and throws ClassCastException otherwise.
		return (String) rows.get(0).get(0);
	}

	/**
	 * Stores the value under the key, replacing any earlier value.
	 */
	public static void upsertKey(String key, String value) {
		// Whether an existing key is overwritten depends on the keymap table having a unique
		// constraint on key. With one, SQLite's insert or replace deletes the old row and inserts
		// the new one.
		DatabaseProvider.getInstance().update(
				"insert or replace into keymap(key, value) values (?, ?)", new Object[] { key, value });
	}

	/**
	 * A random id of n 32-bit words in hexadecimal, e.g. 32 characters for n = 4.
	 */
	public static String randomHex(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			// Each %08x turns one random int into exactly eight lowercase hex digits: 255 becomes
			// 000000ff, and a negative int such as -1 is shown in two's complement as ffffffff. A
			// zero or negative n skips the loop and returns an empty string.
			sb.append(String.format("%08x", random.nextInt()));
		}
		return sb.toString();
	}
}
