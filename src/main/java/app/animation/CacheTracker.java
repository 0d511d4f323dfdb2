/*
 * Keeps the ids handed out by a b_2 source in two lists, pinned and recent, each capped at ten.
 * When a list overflows, the oldest id is released back to the source. Its hook on the shared
 * lifecycle passes every recent id to source.a with the interval on start, and every pinned id on
 * stop. All list access is synchronized on the tracker.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

public class CacheTracker {
    private com.badlogic.gdx.b.b_2 source;
    private List<Long> recentIds = new ArrayList<Long>();
    private List<Long> pinnedIds = new ArrayList<Long>();
    private float interval;

    public CacheTracker(com.badlogic.gdx.b.b_2 source, float interval) {
        this.source = source;
        this.interval = interval;
        // Shared.lifecycle must be set before any tracker is built.
        Shared.lifecycle.addHook(new LifecycleHook(this));
    }

    public synchronized long acquire(boolean pin) {
        // The argument is 0 while the lifecycle has not been stopped (for pinned ids) or not
        // started (for unpinned ones), and interval afterwards.
        long id = source.b((pin ? Shared.lifecycle.isNotStopped() : Shared.lifecycle.isNotStarted()) ? 0 : interval);

        if (pin) {
            pinnedIds.add(id);
            if (pinnedIds.size() > 10) {
                // remove(0) drops the oldest id, which release then returns to the source; release
                // re-enters the same lock.
                release(pinnedIds.remove(0));
            }
        } else {
            recentIds.add(id);

            if (recentIds.size() > 10) {
                release(recentIds.remove(0));
            }
        }

        return id;
    }

    public synchronized long acquire() {
        long id = source.a(Shared.lifecycle.isNotStarted() ? 0 : interval);

        recentIds.add(id);

        if (recentIds.size() > 10) {
            release(recentIds.remove(0));
        }

        return id;
    }

    public synchronized void release(long id) {
        // Long.valueOf makes these calls remove by value rather than by index.
        recentIds.remove(Long.valueOf(id));
        pinnedIds.remove(Long.valueOf(id));
        source.a(id);
    }

    public long acquireUnpinned() {
        return acquire(false);
    }

    public synchronized void releaseAll() {
        // Both lists are copied first because release removes from them during the loop.
        List<Long> all = new ArrayList<Long>();
        all.addAll(pinnedIds);
        all.addAll(recentIds);

        for (Long id : all) {
            release(id);
        }

        pinnedIds.clear();
        recentIds.clear();
    }

    public synchronized void refreshRecent() {
        for (Long id : recentIds) {
            source.a(id, interval);
        }
    }

    public synchronized void refreshPinned() {
        for (Long id : pinnedIds) {
            source.a(id, interval);
        }
    }

    /**
     * Not synchronized, and leaves both id lists untouched.
     */
    public void clearCache() {
        source.e();
    }
}
