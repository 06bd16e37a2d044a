/*
 * Posted by showFloatingAds. The activity's adsManager field is read on the UI thread when the
 * task runs, not when it is built.
 */
package com.talvovex.battletank;

/**
 * Runnable that resets the activity's adsManager with a fixed 100, looked up through owner when
 * run.
 */
class ShowFloatingAdsTask implements Runnable {
	final AndroidFlatform owner;

	ShowFloatingAdsTask(AndroidFlatform owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.adsManager.reset(100);
	}
}
