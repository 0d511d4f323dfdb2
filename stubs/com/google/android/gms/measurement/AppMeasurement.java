// Stand-in for Play services' AppMeasurement: no analytics service here, so events and user properties go nowhere.
package com.google.android.gms.measurement;

import android.content.Context;
import android.os.Bundle;

public class AppMeasurement {
    private static AppMeasurement instance;

    private AppMeasurement() {
    }

    public static synchronized AppMeasurement getInstance(Context context) {
        if (instance == null) {
            instance = new AppMeasurement();
        }
        return instance;
    }

    public void logEventInternal(String origin, String name, Bundle params) {
    }

    public void setUserPropertyInternal(String origin, String name, Object value) {
    }
}
