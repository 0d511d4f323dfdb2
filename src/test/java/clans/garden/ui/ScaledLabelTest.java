package clans.garden.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import clans.assets.TextDrawer;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.p;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** TextDrawer through a label that draws its text in its box. */
public class ScaledLabelTest {

    /** The glyph boxes (x, y, width, height) the label sends to the batch. */
    private static List<float[]> glyphs(String text) {
        TextDrawer.initialize();
        final List<float[]> boxes = new ArrayList<>();
        l batch = new l() {
            @Override
            public void a(p region, float x, float y, float width, float height) {
                boxes.add(new float[] { x, y, width, height });
                super.a(region, x, y, width, height);
            }
        };
        batch.a();
        new ScaledLabel(text, 100, 50, 300, 200) {
        }.drawForeground(batch);
        batch.b();
        return boxes;
    }

    private static float top(List<float[]> boxes) {
        float top = -Float.MAX_VALUE;
        for (float[] box : boxes) top = Math.max(top, box[1] + box[3]);
        return top;
    }

    private static float bottom(List<float[]> boxes) {
        float bottom = Float.MAX_VALUE;
        for (float[] box : boxes) bottom = Math.min(bottom, box[1]);
        return bottom;
    }

    @Test
    public void aLongTextWrapsInsideTheLabelAndTakesMoreHeight() {
        List<float[]> word = glyphs("Wood");
        List<float[]> sentence = glyphs("Are you sure you want to abort this quest? Remaining time will be halved"
                + " but you will no longer receive rewards.");

        // The text box is 16 in from each side of the label: x from 116 to 384.
        Set<Float> rows = new HashSet<>();
        for (float[] box : sentence) {
            assertTrue(box[0] >= 116 && box[0] + box[2] <= 384);
            rows.add(box[1]);
        }
        assertTrue(rows.size() > 2);
        assertTrue(top(sentence) - bottom(sentence) > 2 * (top(word) - bottom(word)));
        // Either block is centred in the label's height: its middle is at 50 + 200 / 2.
        assertEquals(150f, (top(sentence) + bottom(sentence)) / 2f, 1e-3f);
        assertEquals(150f, (top(word) + bottom(word)) / 2f, 1e-3f);
    }
}
