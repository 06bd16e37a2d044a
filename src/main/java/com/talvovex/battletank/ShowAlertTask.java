package com.talvovex.battletank;

import android.app.AlertDialog;

import com.talvovex.tankbattlediv.R;

/**
 * Runnable that builds and shows a two-button alert. Both buttons share one listener, which runs
 * onClose only for the positive button.
 */
class ShowAlertTask implements Runnable {

	final MainActivity activity;
	private final String title;
	private final String message;
	private final String positiveText;
	private final String negativeText;
	private final Runnable onClose;

	ShowAlertTask(MainActivity activity, String title, String message, String positiveText, String negativeText, Runnable onClose) {
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.onClose = onClose;
	}

	@Override
	public void run() {
		AlertClickListener listener = new AlertClickListener(this, this.onClose);
		// setCancelable(false) stops the back key from dismissing the dialog, so only the two
		// buttons can close it.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(positiveText, listener).setNegativeButton(negativeText, listener)
				.setCancelable(false).setIcon(R.drawable.ic_launcher).show();
	}
}
