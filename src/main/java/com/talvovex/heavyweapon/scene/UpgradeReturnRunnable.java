/*
 * Return action UpgradeScene gets from UpgradeRunnable: reaches the LoseScreen through
 * owner.owner, then restarts endless maps as LevelScene 100 or opens the world map.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class UpgradeReturnRunnable implements Runnable {
	final UpgradeRunnable owner;

	UpgradeReturnRunnable(UpgradeRunnable upgradeRunnable) {
		owner = upgradeRunnable;
	}

	@Override
	public void run() {
		if (owner.owner.levelShare.getStyleMap() == LevelScene.MapStyle.ENLESS)
			G.sceneManager.pushScene(new LevelScene(100, LevelScene.MapStyle.ENLESS));
		else 
			G.sceneManager.pushScene(new WorldMapScreen(false));
	}
}
