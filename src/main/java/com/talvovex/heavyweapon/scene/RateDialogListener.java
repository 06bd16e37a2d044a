/*
 * Passes a fixed store details link to G.flatformNative.moreGame when the user answers Yes to the
 * rate dialog.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class RateDialogListener implements Runnable {

	final MainMenuScene screen;

	RateDialogListener(MainMenuScene screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		G.flatformNative.moreGame("market://details?id=com.example.app");
	}

}
