/*
 * Checks how TextDrawer.measure fills a TextLayout for short, long and marked-up strings, and how
 * drawText treats a layout that was measured before. Fonts are initialised once for the class,
 * before any test measures text. Each test builds its own TextLayout and compares fields of the
 * wrapped layout across calls. Apart from the 328 and 300 box widths, the assertions compare
 * layouts with each other rather than with fixed pixel values.
 */
package clans.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.g2d.l;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextDrawerTest {
    private static final String LONG = "Are you sure you want to abort this quest? Remaining time will be halved"
            + " but you will no longer receive rewards.";

    @BeforeClass
    public static void fonts() {
        TextDrawer.initialize();
    }

    @Test
    public void longTextWrapsInsideItsWidthAndGrowsInHeight() {
        TextDrawer.TextLayout shortText = new TextDrawer.TextLayout();
        // Both measure calls use size 20, the same colour, a false flag, align 8 and width 328, so
        // only the string differs between the two layouts.
        TextDrawer.measure(20f, Color.b, "Abort quest", false, 8, 328f, shortText);
        TextDrawer.TextLayout longText = new TextDrawer.TextLayout();
        TextDrawer.measure(20f, Color.b, LONG, false, 8, 328f, longText);

        assertEquals(1, shortText.layout.a.b);
        assertTrue(longText.layout.b <= 328f);
        float lowest = 0;
        for (d.a_2 run : longText.layout.a) {
            // Every run's c must be at least 0, and c plus e must stay within 328, the width
            // passed above.
            assertTrue(run.c >= 0 && run.c + run.e <= 328f);
            lowest = Math.min(lowest, run.d);
        }
        // lowest starts at 0 and can only go down through min, so this fails unless some run has a
        // negative d.
        assertTrue(lowest < 0);
        assertTrue(longText.layout.c_3 > 2 * shortText.layout.c_3);

        // A wider box takes fewer lines.
        TextDrawer.TextLayout wider = new TextDrawer.TextLayout();
        // 656 is twice 328, and the text and align are unchanged, so only the box width differs.
        TextDrawer.measure(20f, Color.b, LONG, false, 8, 656f, wider);
        assertTrue(wider.layout.c_3 < longText.layout.c_3);
    }

    @Test
    public void callsWithoutAnAlignCentreTheirText() {
        TextDrawer.TextLayout centred = new TextDrawer.TextLayout();
        // This overload takes no align argument, and the check expects c to equal (300 - e) / 2.
        // For example, e = 100 gives c = 100.
        TextDrawer.measure(24f, Color.b, "Roam", true, 300f, centred);
        d.a_2 run = centred.layout.a.a(0);
        assertEquals((300f - run.e) / 2f, run.c, 1e-3f);

        TextDrawer.TextLayout right = new TextDrawer.TextLayout();
        TextDrawer.measure(24f, Color.b, "Roam", true, 16, 300f, right);
        // With align 16 and the same width of 300, c must be 300 - e. This reuses e from the first
        // run of the call without an align.
        assertEquals(300f - run.e, right.layout.a.a(0).c, 1e-3f);
    }

    @Test
    public void iconPlaceholdersAreClearRunsThatStayResetWhileTheTextIsDrawn() {
        // The [CLEAR] part becomes entry 0 of layout.a and the [#008000] part becomes entry 2, and
        // the two checks below read those indices.
        String text = "[CLEAR]_____[] [#008000]Wood[] is running low";
        TextDrawer.TextLayout layout = new TextDrawer.TextLayout();
        TextDrawer.measure(20f, Color.b, text, false, 8, 328f, layout);

        d.a_2 icon = layout.layout.a.a(0);
        assertTrue(icon.f.equals(Color.a) && icon.e > 0);
        assertEquals(Color.a("008000"), layout.layout.a.a(2).f);
        // icon.a() runs on entry 0 before drawing, and after drawText that entry's e is expected
        // to be 0.
        icon.a();

        l batch = new l();
        batch.a();
        TextDrawer.drawText(batch, 20f, Color.b, false, text, 16, 0, 328f, 60, layout);
        assertEquals(0f, layout.layout.a.a(0).e, 0f);
        // Drawing a different string through the same layout object must leave it with a single
        // entry, which matches the one-word text.
        TextDrawer.drawText(batch, 20f, Color.b, false, "Wood", 16, 0, 328f, 60, layout);
        batch.b();
        assertEquals(1, layout.layout.a.b);
        assertEquals(Color.c, batch.c());
    }
}
