/*
 * Runs a sequence of Task steps one at a time while acting as a single Task itself. Steps wait in
 * actions, and the head gets every update, adjust, render, overlay and label call. adjust moves a
 * completed head into backlog. The sequence reports completed once actions is empty or a completed
 * head still reports running. stop rearranges both queues so that some retired steps run again,
 * and subclasses fill actions in their constructors or in start.
 */
package clans.k.a.sequence;

import clans.store.model.ReportRecord;
import clans.village.Village2;
import clans.village.Villager;
import clans.stock.tasks.Task;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public abstract class ActionQueue implements Task {
    /**
     * Pending steps, head first; each queue holds at most 50 tasks, and add throws
     * IllegalStateException once it is full.
     */
    protected Queue<Task> actions = new ArrayBlockingQueue<>(50);
    /**
     * Steps already retired from actions by adjust, or skipped when a subclass restores saved
     * progress.
     */
    protected Queue<Task> backlog = new ArrayBlockingQueue<>(50);
    protected boolean finished = false;

    @Override
    public void update(float delta) {
        Task action = actions.peek();
        if (action != null) {
            action.update(delta);
        }
    }

    @Override
    public void start(ReportRecord record, Villager villager, Village2 village) {
    }

    @Override
    public void render(com.badlogic.gdx.graphics.g2d.a_2 batch, float unscaledX, float unscaledY) {
        Task action = actions.peek();
        if (action != null) {
            action.render(batch, unscaledX, unscaledY);
        }
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void stop() {
        Task action = actions.peek();
        if (action != null) {
            action.stop();
        }
        // Backlog tasks after the last removable one are stopped and put back ahead of the current actions
        Queue lifo = new ArrayBlockingQueue(50);
        Queue fifo = new ArrayBlockingQueue(50);
        // Example: backlog [A non-removable, B removable, C non-removable, D non-removable] gives
        // lifo [A, B] and fifo [C, D], because each removable task flushes everything gathered so
        // far into lifo.
        while (backlog.size() > 0) {
            Task task = backlog.poll();
            if (task.isRemovable()) {
                fifo.add(task);
                while (fifo.size() > 0) {
                    Task removed = (Task) fifo.poll();
                    lifo.add(removed);
                }
            } else {
                fifo.add(task);
            }
        }
        while (lifo.size() > 0) {
            Task task = (Task) lifo.poll();
            backlog.add(task);
        }
        // Current actions are set aside so the returned backlog tasks go in front of them; in the
        // example actions becomes C, D, then the old steps, with C and D stopped first.
        Queue fifo1 = new ArrayBlockingQueue(50);
        while (actions.size() > 0) {
            Task task = (Task) actions.poll();
            fifo1.add(task);
        }
        while (fifo.size() > 0) {
            Task removed = (Task) fifo.poll();
            removed.stop();
            actions.add(removed);
        }
        while (fifo1.size() > 0) {
            Task task = (Task) fifo1.poll();
            actions.add(task);
        }
    }

    @Override
    public void renderOverlay(com.badlogic.gdx.graphics.g2d.a_2 batch, float unscaledX, float unscaledY) {
        Task action = actions.peek();
        if (action != null) {
            action.renderOverlay(batch, unscaledX, unscaledY);
        }
    }

    @Override
    public void adjust(float delta) {
        Task action = actions.peek();
        // An empty queue marks the sequence finished.
        if (action == null) {
            finished = true;
            return;
        }
        action.adjust(delta);
        if (action.isCompleted()) {
            // A completed head that still reports running ends the whole sequence: every remaining
            // step is drained into backlog and isCompleted turns true.
            if (action.isRunning()) {
                finished = true;
                while (true) {
                    Task task = this.actions.peek();
                    if (task == null) {
                        return;
                    }
                    Task removed = this.actions.poll();
                    this.backlog.add(removed);
                }
            } else {
                // Usual case: the head is retired to backlog and the next step becomes head on the
                // following call.
                this.actions.poll();
                this.backlog.add(action);
            }
        }
    }

    @Override
    public void dispose() {
        // Only pending steps are disposed; backlog tasks are left as they are.
        for (Task task : this.actions) {
            task.dispose();
        }
        this.finished = true;
    }

    @Override
    public void finish() {
        for (Task task : this.actions) {
            task.finish();
        }
        for (Task task : this.backlog) {
            task.finish();
        }
    }

    @Override
    public boolean isCompleted() {
        return this.finished;
    }

    @Override
    public String getLabel() {
        Task action = this.actions.peek();
        if (action != null) {
            return action.getLabel();
        }
        return "";
    }

    @Override
    public boolean isInterruptible() {
        return true;
    }

    @Override
    public boolean isRemovable() {
        return true;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public ReportRecord getRecord() {
        return null;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }
}
