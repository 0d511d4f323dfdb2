// Stand-in for Google Mobile Ads' AdListener: the ad events an AdView reports; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Error code of a request that no ad fills. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The ad finished loading. */
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad opened an overlay. */
    public void b() {
    }

    /** The overlay closed. */
    public void c() {
    }

    /** The user left the application through the ad. */
    public void d() {
    }
}
