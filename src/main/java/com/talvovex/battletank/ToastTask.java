/*
 * Posted by MainActivity.showToast, because a toast must be made on a thread with a looper, which
 * the UI thread has.
 */
package com.talvovex.battletank;

import android.widget.Toast;

/**
 * Runnable that shows a short toast on the UI thread.
 */
class ToastTask implements Runnable {
	final MainActivity activity;
	private final String message;

	ToastTask(MainActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
