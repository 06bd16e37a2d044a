/*
 * Restarts the paused level by pushing a new LevelScene chosen by the shared map style. Endless
 * and tutorial maps reopen with fixed ids 100 and 101 plus their style, and any other map reopens
 * by the stored level number.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class RestartLevelAction implements Runnable {
	final PauseScene pauseDialog; 

	RestartLevelAction(PauseScene pauseDialog) {
		this.pauseDialog = pauseDialog;
	}

	@Override
	public void run() {
		if (pauseDialog.levelShare.getStyleMap() == LevelScene.MapStyle.ENLESS) {
			G.sceneManager.pushScene(new LevelScene(100,pauseDialog.levelShare.getStyleMap()));
		}
		else if(pauseDialog.levelShare.getStyleMap() == LevelScene.MapStyle.TUTORIAL)
		{
			G.sceneManager.pushScene(new LevelScene(101,pauseDialog.levelShare.getStyleMap()));
		}
		else G.sceneManager.pushScene(new LevelScene(pauseDialog.level));
	}
}
