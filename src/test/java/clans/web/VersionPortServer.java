package clans.web;

import java.net.BindException;

import server.LoopbackServer;

/**
 * Fixture: the server stand-in on the port version.txt names, where the launched game looks for it. Other builds on
 * this machine may hold that port for a while: waits up to two minutes for it.
 */
public final class VersionPortServer {

	private VersionPortServer() {
	}

	public static LoopbackServer start() throws Exception {
		for (int tries = 0;; tries++) {
			try {
				return new LoopbackServer(LoopbackServer.DEFAULT_PORT).start();
			} catch (BindException busy) {
				if (tries == 240) throw busy;
				Thread.sleep(500);
			}
		}
	}
}
