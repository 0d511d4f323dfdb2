// Stand-in for Google Mobile Ads' MobileAds (ads.i): no ad network here, so initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class i {
    public static void a(Context context, String appId) {
    }
}
