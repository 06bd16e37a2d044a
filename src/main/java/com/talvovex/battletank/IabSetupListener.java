/*
 * Records whether billing setup succeeded in the activity's iabSupported flag, overwriting any
 * earlier value.
 */
package com.talvovex.battletank;

import com.android.vending.billing.iap.IabHelper;
import com.android.vending.billing.iap.IabResult;

/** Called when IabHelper setup finished. */
class IabSetupListener implements IabHelper.OnIabSetupFinishedListener {

	final MainActivity activity;

	IabSetupListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIabSetupFinished(IabResult result) {
		activity.iabSupported = result.isSuccess();
	}

}
