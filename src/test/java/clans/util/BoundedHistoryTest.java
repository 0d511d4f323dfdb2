/*
 * Adds six strings to a history capped at four, then checks which strings are kept and which ranks
 * first by frequency.
 */
package clans.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BoundedHistoryTest {

    @Test
    public void keepsTheNewestItemsAndRanksByFrequency() {
        BoundedHistory<String> history = new BoundedHistory<String>(4);
        for (String s : new String[] {"a", "a", "a", "b", "c", "c"}) {
            history.add(s);
        }
        // The first two "a"s are dropped, leaving one "a", one "b" and two "c"s, so "c" leads the
        // ranking.
        assertEquals(Arrays.asList("a", "b", "c", "c"), Arrays.asList(history.items.toArray()));
        assertEquals("c", history.frequencyRanking().get(0));
    }
}
