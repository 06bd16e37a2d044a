/*
 * Chooses where a Go button leads based on mode. Mode 2 opens UpgradeScene, mode 0 opens
 * LevelScene at level-1 (level 3 gives 2), mode 4 opens WorldMapScreen, and any other value starts
 * an endless LevelScene.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class MissionGoAction implements Runnable {
	final MissionScene missionScene;
	private final int mode;
	private final int level;

	MissionGoAction(MissionScene missionScene, int mode, int level) {
		this.missionScene = missionScene;
		this.mode = mode;
		this.level = level;
	}

	@Override
	public void run() {
		if (mode == 2) {
			G.sceneManager.pushScene(new UpgradeScene(null));
		} else if (mode == 0) {
			G.sceneManager.pushScene(new LevelScene(level-1));
		} else if (mode == 4) {
			G.sceneManager.pushScene(new WorldMapScreen(false));
		} else {
			G.sceneManager.pushScene(new LevelScene(100, LevelScene.MapStyle.ENLESS));
		}
	}
}
