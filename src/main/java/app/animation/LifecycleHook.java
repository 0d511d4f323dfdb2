/*
 * Ties one CacheTracker to the lifecycle: start refreshes its recent ids and stop refreshes its
 * pinned ids.
 */
package app.animation;

public class LifecycleHook {
    private CacheTracker target;

    public LifecycleHook(CacheTracker target) {
        this.target = target;
    }

    public void onStart() {
        target.refreshRecent();
    }

    public void onStop() {
        target.refreshPinned();
    }
}
