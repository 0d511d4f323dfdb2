// Stand-in for Google Play Billing's client: no store is reachable here, so every purchase answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
    /** The purchase was paid. */
    public static final int OK = 0;
    /** The store cannot be reached: nothing was paid. */
    public static final int BILLING_UNAVAILABLE = 3;

    /** Hears how a purchase ended. */
    public interface PurchaseListener {
        void onPurchaseResult(String productId, int responseCode);
    }

    private final PurchaseListener listener;

    public BillingClient(PurchaseListener listener) {
        this.listener = listener;
    }

    /** Starts buying the product; the listener hears it unpaid. */
    public void launchBillingFlow(Activity activity, String productId) {
        listener.onPurchaseResult(productId, BILLING_UNAVAILABLE);
    }
}
