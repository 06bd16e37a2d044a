/*
 * Posted by showPopupAds so popupAds is driven on the UI thread. AdsHelper decides beforehand
 * whether to call it at all.
 */
package com.talvovex.battletank;

/**
 * Runnable that sends a fixed tick of 100 to the activity's popupAds, looked up through owner when
 * run.
 */
class ShowPopupAdsTask implements Runnable {
	final AndroidFlatform owner;

	ShowPopupAdsTask(AndroidFlatform owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.popupAds.tick(100);
	}
}
