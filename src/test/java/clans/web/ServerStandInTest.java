/*
 * Calls the maps services through MapsHelper against a LoopbackServer that is started fresh before
 * each test and stopped after it. One test parses a maps list and a whole map, and the other
 * expects a FileNotFoundException for an unknown map. await polls the reply until it is done.
 */
package clans.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.http.AsyncResult;

import clans.web.maps.MapsHelper;
import clans.web.maps.MapsList;
import clans.web.maps.WorldMap;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.LoopbackServer;

/** The maps services, called through MapsHelper as the main menu calls them, against the server stand-in on a free port. */
public class ServerStandInTest {

	private LoopbackServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, and copying the server's host into
		// WebStatic.host points MapsHelper at this server.
		server = new LoopbackServer(0).start();
		WebStatic.host = server.getHost();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void mapsListAndMapArriveAndParse() throws Exception {
		MapsList list = await(MapsHelper.getMapsList(new HashSet<String>(), new HashSet<String>())).getResult();
		assertTrue(list.getCorrectVersion());
		assertEquals(Arrays.asList("meadow", "fjord"), list.getMaps());
		assertEquals("30", list.getVariables().get("remoteSaveInterval"));

		WorldMap map = await(MapsHelper.getMap("meadow")).getResult();
		assertEquals("meadow", map.getName());
		// Every tile in the width by height grid must carry a type.
		for (int i = 0; i < map.getWidth(); i++) {
			for (int j = 0; j < map.getHeight(); j++) {
				assertNotNull(map.get(i, j).type);
			}
		}
		// A map's end date must come after its start date.
		assertTrue(map.getEndDate() > map.getStartDate());
	}

	/** The main menu asks again for a map whose request ends in an error. */
	@Test
	public void unknownMapEndsInAnError() throws Exception {
		AsyncResult<WorldMap> reply = await(MapsHelper.getMap("nowhere"));
		assertNull(reply.getResult());
		assertTrue(reply.getError() instanceof FileNotFoundException);
	}

	private static <T> AsyncResult<T> await(AsyncResult<T> reply) throws InterruptedException {
		// Polls every 5 ms with no time limit, so a reply that never completes keeps the test
		// waiting.
		while (!reply.isDone()) {
			Thread.sleep(5);
		}
		return reply;
	}
}
