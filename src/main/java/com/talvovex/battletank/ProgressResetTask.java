package com.talvovex.battletank;

/**
 * Runnable that resets the activity's adsManager with a fixed 100, looked up through owner when
 * run.
 */
class ProgressResetTask implements Runnable {
	final AndroidFlatform owner;

	ProgressResetTask(AndroidFlatform owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.adsManager.reset(100);
	}
}
