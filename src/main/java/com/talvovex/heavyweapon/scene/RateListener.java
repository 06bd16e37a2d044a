/*
 * Passes the same fixed store details link to G.flatformNative.moreGame when the rate button
 * fires.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class RateListener implements Runnable {

	final MainMenuScene screen;

	RateListener(MainMenuScene screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		G.flatformNative.moreGame("market://details?id=com.example.app");
	}

}
