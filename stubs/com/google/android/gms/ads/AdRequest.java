// Stand-in for Google Mobile Ads' AdRequest and its Builder: the test devices a request names.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {
    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<String>(testDevices));
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<String>();

        /** Adds a test device. */
        public Builder b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest(testDevices);
        }
    }
}
