// Stand-in for Firebase's analytics validation helper (analytics.connector.internal.b_2): origins and names must be given.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

public final class b_2 {
    private b_2() {
    }

    private static boolean given(String s) {
        return s != null && !s.isEmpty();
    }

    /** Whether the origin is valid. */
    public static boolean a(String origin) {
        return given(origin);
    }

    /** Whether the event name and its parameters are valid. */
    public static boolean a(String name, Bundle params) {
        return given(name) && params != null;
    }

    /** Whether the origin may log the event. */
    public static boolean a(String origin, String name, Bundle params) {
        return given(origin) && given(name);
    }

    /** Whether the origin may set the user property. */
    public static boolean a(String origin, String name) {
        return given(origin) && given(name);
    }
}
