package com.talvovex.battletank;

import com.android.vending.billing.iap.IabHelper;
import com.android.vending.billing.iap.IabResult;
import com.android.vending.billing.iap.Purchase;

class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {
	final ConsumePurchaseTask task;

	ConsumeFinishedListener(ConsumePurchaseTask task) {
		this.task = task;
	}

	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		if (result.isSuccess()) {
			if (this.task.activity.purchaseCallback != null) {
				// Only a successful consume notifies purchaseCallback, passing the purchase's
				// SKU, which the game compares with the item's. A null callback skips the notice.
				this.task.activity.purchaseCallback.purchase(purchase.getSku());
			}
		} else {
			// On failure nothing is credited here, and the message tells the user that retrying
			// needs no second payment.
			String msg = "Your purchase is completed, however there were a problem while consuming the purchase. Please try again (you do not have to pay again).";
			this.task.activity.showToast(msg);
		}
	}
}
