package clans.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import clans.f.description.DescriptionPanel;
import com.badlogic.gdx.graphics.g2d.l;
import org.junit.Test;

/** The layered widget base, through the description window's label. */
public class ActorTest {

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
		DescriptionPanel panel = new DescriptionPanel(0, 0, 400, 200);
		assertEquals(1, drawnBatches(panel));
		panel.c(false);
		assertEquals(0, drawnBatches(panel));
	}

	@Test
	public void takesNoHitsWhileDisabled() {
		final boolean[] enabled = {true};
		DescriptionPanel panel = new DescriptionPanel(0, 0, 400, 200) {
			@Override
			public boolean isEnabled() {
				return enabled[0];
			}
		};
		assertSame(panel, panel.a(10, 10, true));
		enabled[0] = false;
		assertNull(panel.a(10, 10, true));
	}
}
