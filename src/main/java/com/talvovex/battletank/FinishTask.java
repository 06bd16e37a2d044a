/*
 * Posted by AndroidFlatform.onExit so that finish runs on the UI thread and ends the activity.
 */
package com.talvovex.battletank;

/**
 * Runnable that closes the activity, and with it the game.
 */
class FinishTask implements Runnable {
	final MainActivity activity;

	FinishTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
