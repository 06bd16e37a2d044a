/*
 * Routes the end of a purchase flow: a successful result passes the purchase to the activity's
 * deliverPurchase, while a failure is logged and, unless the user cancelled, shown as a toast.
 */
package com.talvovex.battletank;

import android.util.Log;

import com.android.vending.billing.iap.IabHelper;
import com.android.vending.billing.iap.IabResult;
import com.android.vending.billing.iap.Purchase;

/** Called when an IabHelper purchase flow finished. */
class IabPurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {

	final MainActivity activity;

	IabPurchaseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase info) {
		if (result.isFailure()) {
			Log.d("iap", "purchase finished result: " + result.getMessage());

			int code = result.getResponse();
			// A user cancel is only logged and shows no toast.
			if (code == IabHelper.IABHELPER_USER_CANCELLED) {

			} else {
				activity.showToast("Purchase failed");
			}
		} else {
			activity.deliverPurchase(info);
		}
	}
}
