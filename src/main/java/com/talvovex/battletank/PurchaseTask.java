/*
 * Posted on the UI thread by AndroidFlatform.purchase.
 */
package com.talvovex.battletank;

/**
 * Runnable that starts the billing flow for one item; without billing it only tells the user.
 */
class PurchaseTask implements Runnable {
	final MainActivity activity;
	private final String itemId;

	PurchaseTask(MainActivity activity, String itemId) {
		this.activity = activity;
		this.itemId = itemId;
	}

	@Override
	public void run() {
		// Read when the task runs, not when purchase was called.
		if (activity.iabSupported) {
			// The result comes back as an activity result with PURCHASE_REQUEST. onActivityResult
			// hands it to the helper, which answers through IabPurchaseListener.
			activity.iabHelper.launchPurchaseFlow(activity, itemId, MainActivity.PURCHASE_REQUEST,
					new IabPurchaseListener(activity), "");
		} else {
			activity.showToast("In-app purchases are not supported on this device");
		}
	}
}
