/*
 * Replay button action: clears particles, then pushes a LevelScene for the lose screen's mapIndex
 * and its map style.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ReplayLevelRunnable implements Runnable {
	final LoseScreen owner;

	ReplayLevelRunnable(LoseScreen loseScreen) {
		owner = loseScreen;
	}

	public void run() {
		G.effManager.removeParticleAll();
		G.sceneManager.pushScene(new LevelScene(owner.mapIndex,
				owner.levelShare.getStyleMap()));
	}
}
