/*
 * This is the resume button callback: it clears the shared pause flag, then closes the pause scene
 * through handlesBackKey.
 */
package com.talvovex.heavyweapon.scene;

class ResumeGameAction implements Runnable {
	final PauseScene pauseDialog;

	ResumeGameAction(PauseScene pauseDialog) {
		this.pauseDialog = pauseDialog;
	}

	@Override
	public void run() {
		pauseDialog.levelShare.setPause(false);
		pauseDialog.handlesBackKey();
	}
}
