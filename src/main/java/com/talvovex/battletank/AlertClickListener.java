/*
 * Handles both buttons of the alert built by ShowAlertTask: either button closes the dialog, and
 * only the positive one first runs the optional onDone callback.
 */
package com.talvovex.battletank;

import android.content.DialogInterface;

class AlertClickListener implements DialogInterface.OnClickListener {

	final ShowAlertTask owner;
	private final Runnable onDone;

	AlertClickListener(ShowAlertTask owner, Runnable onDone) {
		this.owner = owner;
		this.onDone = onDone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.cancel();
				break;
			case DialogInterface.BUTTON_POSITIVE:
				// A null onDone makes the positive button act just like the negative one.
				if (onDone != null) onDone.run();
				dialog.cancel();
				break;
		}
	}
}
