package intelligent.creatures;

import android.app.Activity;

import clans.StringCallback;
import clans.core.style.TabletPack;

import com.android.billingclient.api.BillingClient;

/**
 * The shop's purchase: call(productName) starts buying the product; only a paid answer credits the pack of that
 * name, by running its runnable.
 */
public class ShareBridge implements StringCallback, BillingClient.PurchaseListener {
	private Activity activity;
	private BillingClient billing;
	public ShareBridge(Activity launcher){
		activity = launcher;
		billing = new BillingClient(this);
	}
	@Override
	public void call(String productName) {
		billing.launchBillingFlow(activity, productName);
	}
	@Override
	public void onPurchaseResult(String productName, int responseCode) {
		if (responseCode != BillingClient.OK) {
			return;
		}
		for (TabletPack pack : TabletPack.values()) {
			if (pack.productName.equals(productName)) {
				pack.runnable.run();
			}
		}
	}
}
