/*
 * Touch action of the lose screen's main-game button: clears all particle effects, then pushes a
 * new main menu scene.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class MainMenuRunnable implements Runnable {
	final LoseScreen owner;

	MainMenuRunnable(LoseScreen loseScreen) {
		owner = loseScreen;
	}

	@Override
	public void run() {
		G.effManager.removeParticleAll();
		G.sceneManager.pushScene( new MainMenuScene());
	}
}
