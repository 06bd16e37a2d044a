package com.talvovex.heavyweapon.scene;

class ResumeGameAction implements Runnable {
	final PauseScene pauseDialog;

	ResumeGameAction(PauseScene pauseDialog) {
		this.pauseDialog = pauseDialog;
	}

	@Override
	public void run() {
		// Unpause first, because handlesBackKey only closes the dialog.
		pauseDialog.levelShare.setPause(false);
		pauseDialog.handlesBackKey();
	}
}
