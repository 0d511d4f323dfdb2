/*
 * Pins NumberFormatter's compact, duration and percent strings for fixed inputs.
 */
package clans.util.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatterTest {

    @Test
    public void compactKeepsThreeDigitsAndTheUnit() {
        // 4567 gives 4.56k and not 4.57k, so digits past the third are cut rather than rounded,
        // and 4000 drops its zeros to 4k.
        assertEquals("4.56k", NumberFormatter.formatCompact(4567f));
        assertEquals("4k", NumberFormatter.formatCompact(4000f));
        assertEquals("12.3M", NumberFormatter.formatCompact(12345678f));
        assertEquals("999", NumberFormatter.formatCompact(999f));
        assertEquals("0.50", NumberFormatter.formatCompact(0.5f));
        assertEquals("0", NumberFormatter.formatCompact(0.001f));
    }

    @Test
    public void durationTruncatesToOneUnit() {
        // 59999 falls 1 short of a minute and still shows 59s, and 150000 is two and a half
        // minutes but shows 2m.
        assertEquals("59s", NumberFormatter.formatDuration(59999L));
        assertEquals("2m", NumberFormatter.formatDuration(150000L));
        assertEquals("1h", NumberFormatter.formatDuration(5400000L));
        // 0.125 becomes 13%, so the half is rounded up.
        assertEquals("13%", NumberFormatter.formatPercent(0.125f));
    }
}
