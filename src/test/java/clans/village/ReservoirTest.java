/*
 * Steps a Reservoir built with 600 and 2 through fill, decay and spend, checking units, progress
 * and amounts after each step.
 */
package clans.village;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReservoirTest {

    @Test
    public void fillsOncePerDecayUpToItsSlots() {
        Reservoir reservoir = new Reservoir(600f, 2);
        reservoir.fill(900f);
        reservoir.fill(900f);
        // The first fill of 900 gives one whole unit of 600 plus half of the next; the second
        // fill, with no decay between, adds nothing.
        assertEquals(1, reservoir.getUnits());
        assertEquals(0.5f, reservoir.getProgress(), 1e-6f);
        reservoir.decay(1f);
        assertEquals(0.25, reservoir.residue, 1e-6);
        reservoir.fill(900f);
        assertEquals(2, reservoir.getUnits());
        assertEquals(1f, reservoir.getProgress(), 1e-6f);
        reservoir.decay(1f);
        reservoir.fill(900f);
        // The amount stops at 1200, which is two slots of 600.
        assertEquals(1200.0, reservoir.amount, 1e-6);
        reservoir.spend(1);
        assertEquals(1, reservoir.getUnits());
    }
}
