/*
 * Run when UpgradeScene returns after a Moga-triggered upgrade: endless maps restart as LevelScene
 * 100 in endless style, and other maps go to the world map.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class MogaUpgradeReturnRunnable implements Runnable {
	final MogaLoseListener owner;

	MogaUpgradeReturnRunnable(MogaLoseListener mogaLoseListener) {
		owner = mogaLoseListener;
	}

	@Override
	public void run() {
		if (owner.owner.levelShare.getStyleMap() == LevelScene.MapStyle.ENLESS)
			G.sceneManager.pushScene(new LevelScene(100, LevelScene.MapStyle.ENLESS));
		else 
			G.sceneManager.pushScene(new WorldMapScreen(false));
	}
}
