// Stand-in for Play services' Preconditions (common.internal.t): null checks.
package com.google.android.gms.common.internal;

public final class t {
    private t() {
    }

    /** Returns the reference, or throws when it is null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
