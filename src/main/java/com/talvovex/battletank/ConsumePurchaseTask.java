/*
 * Runnable that asks the activity's iabHelper to consume one purchase asynchronously;
 * ConsumeFinishedListener then reports its SKU or shows an error toast.
 */
package com.talvovex.battletank;

import com.android.vending.billing.iap.Purchase;

class ConsumePurchaseTask implements Runnable {
	final MainActivity activity;
	private final Purchase purchase;

	ConsumePurchaseTask(MainActivity activity, Purchase purchase) {
		this.activity = activity;
		this.purchase = purchase;
	}

	@Override
	public void run() {
		activity.iabHelper.consumeAsync(this.purchase, new ConsumeFinishedListener(this));
	}
}
