/*
 * Cancel-button action for the revive dialog; it delegates to handlesBackKey, which closes the
 * scene.
 */
package com.talvovex.heavyweapon.scene;

class ReviveCancelAction implements Runnable {
	final ReviveScreen screen;

	ReviveCancelAction(ReviveScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.handlesBackKey();
	}
}
