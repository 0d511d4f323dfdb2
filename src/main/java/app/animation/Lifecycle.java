/*
 * Keeps two one-way flags, flipped to false by start and stop, and a list of hooks run in
 * registration order each time start or stop is called; nothing sets the flags back to true.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    private List<LifecycleHook> hooks = new ArrayList<LifecycleHook>();
    private boolean notStarted = true;
    private boolean notStopped = true;

    public void start() {
        notStarted = false;

        for (LifecycleHook hook : hooks) {
            hook.onStart();
        }
    }

    public void addHook(LifecycleHook hook) {
        hooks.add(hook);
    }

    public void stop() {
        notStopped = false;

        for (LifecycleHook hook : hooks) {
            hook.onStop();
        }
    }

    public boolean isNotStarted() {
        return notStarted;
    }

    public boolean isNotStopped() {
        return notStopped;
    }
}
