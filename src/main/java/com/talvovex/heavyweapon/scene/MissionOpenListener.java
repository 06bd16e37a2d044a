/*
 * Opens the mission screen by pushing a new MissionScene when the mission button fires.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class MissionOpenListener implements Runnable {

	final MainMenuScene screen;

	MissionOpenListener(MainMenuScene screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		G.sceneManager.pushScene(new MissionScene());
	}

}
