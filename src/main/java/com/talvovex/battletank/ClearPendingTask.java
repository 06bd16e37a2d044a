/*
 * Runnable posted by runAffterCreate that takes MainActivity out of its pending state on the UI
 * thread.
 */
package com.talvovex.battletank;

/**
 * Runnable that clears the activity's pending state, reached through owner only when run.
 */
class ClearPendingTask implements Runnable {
	final AndroidFlatform owner;

	ClearPendingTask(AndroidFlatform owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.clearPending();
	}
}
