package clans.widget;

import static org.junit.Assert.assertEquals;

import app.ui.SafeInputListener;
import clans.assets.TextDrawer;
import clans.f.description.DescriptionPanel;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.h;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.j;
import org.junit.Test;

/** The layered widget base, through the description window's label. */
public class ActorTest {
	private static final int SCREEN_HEIGHT = 480;

	/** Draws the panel in a batch of its own and reports how many times the batch flushed. */
	private static int drawnBatches(DescriptionPanel panel) {
		l batch = new l();
		batch.a();
		panel.i(batch, 1f);
		batch.b();
		return batch.c;
	}

	@Test
	public void drawsItsTextOnlyWhileVisible() {
		// the font the game builds at start
		TextDrawer.initialize();
		DescriptionPanel panel = new DescriptionPanel(0, 0, 400, 200);
		assertEquals(1, drawnBatches(panel));
		panel.c(false);
		assertEquals(0, drawnBatches(panel));
	}

	@Test
	public void aTapReachesItsListenerOnlyWhileEnabled() {
		// Without a running application the screen is the world: 800 x 480, y running down.
		h stage = new h(new com.badlogic.gdx.utils.c.b_2(800, SCREEN_HEIGHT, new j(800, SCREEN_HEIGHT)), new l());
		final boolean[] enabled = {true};
		final int[] taps = {0};
		DescriptionPanel panel = new DescriptionPanel(100, 100, 200, 50) {
			@Override
			public boolean isEnabled() {
				return enabled[0];
			}
		};
		panel.a(new SafeInputListener() {
			@Override
			public void onTouchDragged(f event, float x, float y, int pointer, int button) {
				taps[0]++;
			}
		});
		stage.b(panel);

		tap(stage, 150, 120);
		assertEquals(1, taps[0]);
		enabled[0] = false;
		tap(stage, 150, 120);
		assertEquals(1, taps[0]);
	}

	private static void tap(h stage, int stageX, int stageY) {
		int screenY = SCREEN_HEIGHT - 1 - stageY;
		stage.a(stageX, screenY, 0, 0);
		stage.b(stageX, screenY, 0, 0);
	}
}
