/*
 * Opens the about screen by pushing a new AboutScreen when the info button fires.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class InfoListener implements Runnable {

	final MainMenuScene screen;

	InfoListener(MainMenuScene screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		G.sceneManager.pushScene(new AboutScreen());
	}

}
