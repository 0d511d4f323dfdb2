/*
 * Runs KeyValueStore against a GameDatabase opened on a Robolectric activity. Each open()
 * registers the database with DatabaseProvider and begins a transaction, and initialize() then
 * sets up the store, whose static key lookups and per-record handlers the tests use. The tests
 * cover creating the key table once and reopening it, overwriting a key, a write lost on close
 * against a write kept after endTransaction, typed game rows read back, and GameDeleter removing
 * one game's rows across four record tables.
 */
package clans.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.database.DatabaseProvider;
import clans.f.deletegame.GameDeleter;
import clans.store.model.BatchRecord;
import clans.store.model.ListRecord;
import clans.store.model.ScheduleRecord;
import clans.store.model.VillageRecord;
import com.badlogic.gdx.backends.android.AndroidApplication;
import intelligent.creatures.GameDatabase;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {

	private AndroidApplication app;

	@Before
	public void setUp() {
		// Only built, with no lifecycle run; the tests need it just as the database's context.
		app = Robolectric.buildActivity(AndroidApplication.class).get();
	}

	/** Opens the game's database file the way ClansGame does at start. */
	private GameDatabase open() {
		// Each call makes a new GameDatabase on the same name, so a second open() within a test
		// sees what the first left.
		GameDatabase db = new GameDatabase(app, "roams");
		DatabaseProvider.setInstance(db);
		// Every open leaves a transaction begun, and the tests' writes go into it.
		db.beginTransaction();
		return db;
	}

	private GameDatabase openInitialized() {
		GameDatabase db = open();
		KeyValueStore.initialize();
		return db;
	}

	private static <T> void save(Class<T> recordClass, T record) {
		// Writes through the handler that KeyValueStore.handlers holds for the class; reads go
		// through the same map.
		KeyValueStore.handlers.get(recordClass).insert(record);
	}

	private static int count(Class<?> recordClass, String condition) {
		// Counts the rows of the class that match a condition text such as gameId='g1'.
		return KeyValueStore.handlers.get(recordClass).countWhere(condition);
	}

	@Test
	public void freshStoreIsCreatedOnceAndReopened() {
		open();
		// Before initialize() the key table does not exist yet.
		assertFalse(KeyValueStore.tableExists("keymap"));
		KeyValueStore.initialize();
		String instanceId = KeyValueStore.lookupKey("instanceId");
		// initialize() stores a generated instanceId of 32 characters.
		assertEquals(32, instanceId.length());

		// The second open() calls no initialize(), yet must find both tables and the same
		// instanceId.
		open();
		assertTrue(KeyValueStore.tableExists("keymap"));
		assertTrue(KeyValueStore.tableExists("village_person_job"));
		assertEquals(instanceId, KeyValueStore.lookupKey("instanceId"));
	}

	@Test
	public void upsertedKeyIsReadBack() {
		openInitialized();
		assertNull(KeyValueStore.lookupKey("money"));
		KeyValueStore.upsertKey("money", "5");
		// The second upsert must replace the first value, and the apostrophe must come back
		// unchanged.
		KeyValueStore.upsertKey("money", "it's 7");
		assertEquals("it's 7", KeyValueStore.lookupKey("money"));
	}

	@Test
	public void rolledBackSaveLeavesNothingAndCommittedSaveStays() {
		GameDatabase db = openInitialized();
		db.setTransactionSuccessful();
		KeyValueStore.upsertKey("qualityLevel", "1");
		// Closed while the transaction is still open: the key written in it is expected to be
		// gone.
		db.close();
		assertNull(KeyValueStore.lookupKey("qualityLevel"));

		db.setTransactionSuccessful();
		KeyValueStore.upsertKey("qualityLevel", "2");
		// This write is ended with endTransaction after being marked successful, so a fresh open()
		// must read "2".
		db.endTransaction();
		open();
		assertEquals("2", KeyValueStore.lookupKey("qualityLevel"));
	}

	@Test
	public void gameRowsAreSavedAndReadThroughTheirDaos() {
		openInitialized();
		ScheduleRecord game = new ScheduleRecord();
		game.setName("g1");
		game.setType("map1");
		game.setPriority(3);
		game.setDuration(4);
		game.setCost(52.25f);
		game.setRate(21.5f);
		game.setStartDate(new Date(1000));
		game.setSlot(7500);
		save(ScheduleRecord.class, game);
		ListRecord person = person("p1", "v1");
		person.setCode("Ann");
		person.setPositionX(1.5f);
		person.setMain(true);
		person.setJobX(2);
		save(ListRecord.class, person);

		// setName was used, yet the row is found by gameId, so a ScheduleRecord's name is kept
		// under that column.
		ScheduleRecord g = KeyValueStore.handlers.get(ScheduleRecord.class).findWhere("gameId='g1'").get(0);
		assertEquals("map1", g.getType());
		assertEquals(Integer.valueOf(4), g.getDuration());
		assertEquals(52.25f, g.getCost(), 0f);
		assertEquals(1000L, g.getStartDate().getTime());
		// Fields never set come back null, or an empty list for getTasks, and false for getBusy.
		assertNull(g.getEndDate());
		assertEquals(Integer.valueOf(7500), g.getSlot());
		assertTrue(g.getTasks().isEmpty());
		List<ListRecord> persons = KeyValueStore.handlers.get(ListRecord.class).findWhere("villageId='v1'");
		ListRecord p = persons.get(0);
		assertEquals("p1", p.getName());
		assertEquals("Ann", p.getCode());
		assertEquals(1.5f, p.getPositionX(), 0f);
		assertTrue(p.getMain());
		assertFalse(p.getBusy());
		assertEquals(Integer.valueOf(2), p.getJobX());
		assertNull(p.getWorkY());
	}

	@Test
	public void gameDeleterRemovesOneGameAndLeavesTheOther() {
		openInitialized();
		// Builds two games, each with a village, a person and a need, linked by id from game to
		// village to person.
		for (String n : new String[] { "1", "2" }) {
			ScheduleRecord game = new ScheduleRecord();
			game.setName("g" + n);
			save(ScheduleRecord.class, game);
			VillageRecord village = new VillageRecord();
			village.setVillageId("v" + n);
			village.setGameId("g" + n);
			village.setPopulation(1);
			save(VillageRecord.class, village);
			save(ListRecord.class, person("p" + n, "v" + n));
			BatchRecord need = new BatchRecord();
			need.setName("n" + n);
			// setType carries the person id: the counts below match it as personId.
			need.setType("p" + n);
			need.setCode("water");
			need.setCount(0);
			save(BatchRecord.class, need);
		}

		// Deleting g1 must clear its whole chain in all four tables while every g2 row stays.
		GameDeleter.deleteGame("g1");

		assertEquals(0, count(ScheduleRecord.class, "gameId='g1'"));
		assertEquals(0, count(VillageRecord.class, "gameId='g1'"));
		assertEquals(0, count(ListRecord.class, "villageId='v1'"));
		assertEquals(0, count(BatchRecord.class, "personId='p1'"));
		assertEquals(1, count(ScheduleRecord.class, "gameId='g2'"));
		assertEquals(1, count(VillageRecord.class, "gameId='g2'"));
		assertEquals(1, count(ListRecord.class, "villageId='v2'"));
		assertEquals(1, count(BatchRecord.class, "personId='p2'"));
	}

	private static ListRecord person(String personId, String villageId) {
		ListRecord person = new ListRecord();
		// The name carries the person id that the village's rows and needs refer to.
		person.setName(personId);
		person.setVillageId(villageId);
		return person;
	}
}
