/*
 * Runnable posted by hidePopAds and hideFloatingAds. The popup flag chooses between popupAds and
 * adsManager, and both are read from the activity only when the task runs.
 */
package com.talvovex.battletank;

/**
 * Runnable that hides the popup ads or, when popup is false, the floating ads.
 */
class HideAdsTask implements Runnable {
	final AndroidFlatform owner;
	private final boolean popup;

	HideAdsTask(AndroidFlatform owner, boolean popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public void run() {
		if (popup) {
			owner.activity.popupAds.hide();
		} else {
			owner.activity.adsManager.hide();
		}
	}
}
