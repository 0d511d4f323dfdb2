// Stand-in for Play services' Task (d.g): a task that is already complete, with a result or without one.
package com.google.android.gms.d;

import android.app.Activity;

public class g<T> {
    private final boolean successful;
    private final T result;

    private g(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public static <T> g<T> forResult(T result) {
        return new g<T>(true, result);
    }

    public static <T> g<T> forFailure() {
        return new g<T>(false, null);
    }

    /** Whether the task succeeded. */
    public boolean b() {
        return successful;
    }

    /** The task's result. */
    public T d() {
        if (!successful) {
            throw new IllegalStateException("the task failed and has no result");
        }
        return result;
    }

    /** Adds a listener for the activity; the task is complete, so it hears at once. */
    public g<T> a(Activity activity, c<T> listener) {
        return a(listener);
    }

    /** Adds a listener; the task is complete, so it hears at once. */
    public g<T> a(c<T> listener) {
        listener.a(this);
        return this;
    }
}
