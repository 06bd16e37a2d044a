/*
 * Back-button action for ConfirmDialogScene; it passes the press to that scene's handlesBackKey.
 */
package com.talvovex.heavyweapon.scene;

class ShopBackAction implements Runnable {
	final ConfirmDialogScene screen;

	ShopBackAction(ConfirmDialogScene screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.handlesBackKey();
	}
}
