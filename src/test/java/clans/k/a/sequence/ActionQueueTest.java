/*
 * Tests ActionQueue with a stub Step whose completion and finished flag the test controls
 * directly. queueOf makes an anonymous subclass and appends the steps to its actions list in
 * order, so only the queue's own way of advancing is under test.
 */
package clans.k.a.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import clans.stock.tasks.AbstractTask;
import org.junit.Test;

/** The rule every walk, build and market trip rests on: a queue runs its steps one at a time until they complete. */
public class ActionQueueTest {

    /** A step that completes on its first adjust; one that ends its queue also reports itself running. */
    private static final class Step extends AbstractTask {
        private final String label;
        private final boolean endsQueue;
        private int adjusted;

        Step(String label, boolean endsQueue) {
            this.label = label;
            this.endsQueue = endsQueue;
        }

        @Override
        public void adjust(float delta) {
            // Counts the calls so a test can prove a step was never run, and copies endsQueue into
            // the inherited finished flag.
            adjusted++;
            finished = endsQueue;
        }

        @Override
        public boolean isCompleted() {
            // Done as soon as it has been adjusted once.
            return adjusted > 0;
        }

        @Override
        public void dispose() {
        }

        @Override
        public String getLabel() {
            return label;
        }
    }

    private static ActionQueue queueOf(Step... steps) {
        ActionQueue queue = new ActionQueue() { };
        for (Step step : steps) {
            queue.actions.add(step);
        }
        return queue;
    }

    @Test
    public void completedStepsGiveWayOneAtATimeUntilTheQueueIsEmpty() {
        Step walk = new Step("walk", false), work = new Step("work", false);
        ActionQueue queue = queueOf(walk, work);
        // Trace: call one runs walk and moves on to work without adjusting it, call two runs work,
        // and only call three reports the queue completed.
        queue.adjust(1f);
        assertEquals("work", queue.getLabel());
        assertEquals(0, work.adjusted);
        queue.adjust(1f);
        assertFalse(queue.isCompleted());
        queue.adjust(1f);
        assertTrue(queue.isCompleted());
    }

    @Test
    public void aStepThatReportsRunningWhenDoneEndsTheWholeQueue() {
        Step last = new Step("never", false);
        ActionQueue queue = queueOf(new Step("work", true), last);
        // The first step sets finished on its only call, so the queue completes at once, last is
        // never adjusted and the label is empty.
        queue.adjust(1f);
        assertTrue(queue.isCompleted());
        assertEquals(0, last.adjusted);
        assertEquals("", queue.getLabel());
    }
}
