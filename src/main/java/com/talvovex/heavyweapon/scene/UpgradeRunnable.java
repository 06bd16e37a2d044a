/*
 * Upgrade button action: clears particles, then pushes an UpgradeScene with an
 * UpgradeReturnRunnable and whether the lost map is endless.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class UpgradeRunnable implements Runnable {
	final LoseScreen owner;

	UpgradeRunnable(LoseScreen loseScreen) {
		owner = loseScreen;
	}

	@Override
	public void run() {
		G.effManager.removeParticleAll();
		G.sceneManager.pushScene(new UpgradeScene(new UpgradeReturnRunnable(this), owner.levelShare.getStyleMap() == LevelScene.MapStyle.ENLESS));
	}
}
