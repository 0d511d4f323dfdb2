/*
 * Joins meadow through the JoinedMeadow fixture and checks that the map's final ranking has one
 * entry before deleteGame and none after it.
 */
package clans.web.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.http.AsyncResult;

import intelligent.creatures.StartGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LoopbackServer;

/** LocationsHelper.deleteGame, as the delete dialog calls it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeleteGameTest {

	@Test
	public void deletedGameIsGone() throws Exception {
		LoopbackServer server = JoinedMeadow.start();
		try {
			assertEquals(1, await(LocationsHelper.getFinalRanking("meadow")).getStats().size());

			// deleteGame answers 1 here, matching the one game on the map.
			assertEquals(Integer.valueOf(1), await(LocationsHelper.deleteGame("meadow")).getResult());

			assertTrue(await(LocationsHelper.getFinalRanking("meadow")).getStats().isEmpty());
		} finally {
			server.stop();
		}
	}

	private static <T> T await(AsyncResult<T> reply) throws InterruptedException {
		// This wait runs the game for up to 10000 and fails on a timeout or on any error the reply
		// carries, then returns the bare result.
		assertTrue(StartGame.runUntil(10000, reply::isDone));
		assertNull(reply.getError());
		return reply.getResult();
	}
}
