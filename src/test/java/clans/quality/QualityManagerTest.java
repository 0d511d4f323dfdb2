/*
 * Tests QualityManager without a device. setUp backs KeyValueStore with a database on a
 * Robolectric activity and replaces Gdx.graphics with a proxy in which every method returns the
 * fps field. Each test sets fps and then calls adjust, so each call feeds the manager one reading.
 */
package clans.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.database.DatabaseProvider;
import clans.store.KeyValueStore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.android.AndroidApplication;
import intelligent.creatures.GameDatabase;
import java.lang.reflect.Proxy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QualityManagerTest {

	/**
	 * Returned by the graphics proxy; it stays 0 until a test sets it.
	 */
	private int fps;

	@Before
	public void setUp() {
		AndroidApplication app = Robolectric.buildActivity(AndroidApplication.class).get();
		GameDatabase db = new GameDatabase(app, "roams");
		DatabaseProvider.setInstance(db);
		db.beginTransaction();
		KeyValueStore.initialize();
		// The frame rate the manager reads; nothing else of the graphics is asked.
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(),
				new Class<?>[] { Graphics.class }, (proxy, method, args) -> fps);
	}

	@Test
	public void savedLevelKeepsTheFirstStepsOn() {
		// A level saved under "qualityLevel" is read when the manager is built.
		KeyValueStore.upsertKey("qualityLevel", "2");
		QualityManager quality = new QualityManager(30);
		assertEquals(2, quality.level);
		assertTrue(quality.antialiasing);
		assertTrue(quality.particles);
		assertFalse(quality.shadows);
		assertFalse(quality.lighting);
		assertFalse(quality.reflections);
	}

	@Test
	public void threeSlowSecondsInARowTurnOneStepOffAndThreeFastOnesBackOn() {
		// With no saved level, every step starts on, reflections included.
		QualityManager quality = new QualityManager(30);
		fps = 10;
		quality.adjust();
		quality.adjust();
		fps = 20; // between the bands: neither count moves
		quality.adjust();
		assertTrue(quality.reflections);
		// The third slow reading turns reflections off, so the earlier reading of 20 did not reset
		// the count; the level drops to 4 and lighting stays on.
		fps = 10;
		quality.adjust();
		assertFalse(quality.reflections);
		assertTrue(quality.lighting);
		assertEquals(4, quality.level);
		// Three readings of 30 turn reflections back on and bring the level back to 5.
		fps = 30;
		quality.adjust();
		quality.adjust();
		quality.adjust();
		assertTrue(quality.reflections);
		assertEquals(5, quality.level);
	}
}
