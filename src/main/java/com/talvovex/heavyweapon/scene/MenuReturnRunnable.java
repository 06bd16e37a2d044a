/*
 * Clears all particle effects, then pushes a new main menu scene; it is built with a
 * LevelVictoryScreen owner.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class MenuReturnRunnable implements Runnable {
	final LevelVictoryScreen owner;

	MenuReturnRunnable(LevelVictoryScreen owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		G.effManager.removeParticleAll();
		G.sceneManager.pushScene(new MainMenuScene());
	}
}
