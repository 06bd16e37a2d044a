/*
 * Pushes a new MainMenuScene onto the scene manager when run; it is the pause menu's main-menu
 * button callback.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ExitToMainMenuAction implements Runnable {

	final PauseScene pauseDialog;

	ExitToMainMenuAction(PauseScene pauseDialog) {
		this.pauseDialog = pauseDialog;
	}

	@Override
	public void run() {
		G.sceneManager.pushScene(new MainMenuScene());
	}

}
