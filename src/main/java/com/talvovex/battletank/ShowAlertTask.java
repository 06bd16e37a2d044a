package com.talvovex.battletank;

import android.app.AlertDialog;

import com.talvovex.tankbattlediv.R;

/**
 * Runnable that builds and shows a two-button alert. Both buttons share one listener, which runs
 * onDone only for the positive button.
 */
class ShowAlertTask implements Runnable {

	final MainActivity activity;
	private final String title;
	private final String message;
	private final String positiveText;
	private final String negativeText;
	private final Runnable onDone;

	ShowAlertTask(MainActivity activity, String title, String message, String positiveText, String negativeText, Runnable onDone) {
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.onDone = onDone;
	}

	@Override
	public void run() {
		AlertClickListener listener = new AlertClickListener(this, this.onDone);
		// setCancelable(false) stops the back key from dismissing the dialog, so only the two
		// buttons can close it.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(positiveText, listener).setNegativeButton(negativeText, listener)
				.setCancelable(false).setIcon(R.drawable.ic_launcher).show();
	}
}
