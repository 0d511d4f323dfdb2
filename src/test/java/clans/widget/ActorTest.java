package clans.widget;

import static org.junit.Assert.assertEquals;

import clans.assets.TextDrawer;
import clans.f.description.DescriptionPanel;
import com.badlogic.gdx.graphics.g2d.l;
import org.junit.Test;

/**
 * The layered widget base, through the description window's label. Taps on a real button and its tooltip:
 * clans.farm.plant.PlantWidgetTest.
 */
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
		// the font the game builds at start
		TextDrawer.initialize();
		DescriptionPanel panel = new DescriptionPanel(0, 0, 400, 200);
		assertEquals(1, drawnBatches(panel));
		panel.c(false);
		assertEquals(0, drawnBatches(panel));
	}
}
