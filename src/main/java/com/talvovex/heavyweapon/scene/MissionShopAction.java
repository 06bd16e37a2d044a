/*
 * Replaces the mission scene with a ConfirmDialogScene that holds a MissionReturnAction, which
 * pushes a new MissionScene when run.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class MissionShopAction implements Runnable {
	final MissionScene scene;

	MissionShopAction(MissionScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		G.sceneManager.replaceScene(new ConfirmDialogScene(new MissionReturnAction(this)));
	}
}
