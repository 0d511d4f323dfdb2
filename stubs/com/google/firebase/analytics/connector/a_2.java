// Stand-in for Firebase's AnalyticsConnector (analytics.connector.a_2): logs events and sets user properties.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface a_2 {
    /** Logs an event. */
    void a(String origin, String name, Bundle params);

    /** Sets a user property. */
    void a(String origin, String name, Object value);
}
