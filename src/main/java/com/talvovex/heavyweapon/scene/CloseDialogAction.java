/*
 * Runs as the OK button callback and closes the dialog through its back-key handler.
 */
package com.talvovex.heavyweapon.scene;

class CloseDialogAction implements Runnable {
	final MessageDialogScene messageDialog;

	CloseDialogAction(MessageDialogScene messageDialog) {
		this.messageDialog = messageDialog;
	}

	@Override
	public void run() {
		messageDialog.handlesBackKey();
	}
}
