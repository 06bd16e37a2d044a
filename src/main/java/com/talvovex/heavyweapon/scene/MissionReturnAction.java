/*
 * Pushes a newly built MissionScene, so the mission list is rebuilt from G.config instead of
 * reusing an earlier scene.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class MissionReturnAction implements Runnable {
	final MissionShopAction shopAction;

	MissionReturnAction(MissionShopAction shopAction) {
		this.shopAction = shopAction;
	}

	@Override
	public void run() {
		G.sceneManager.pushScene(new MissionScene());
	}
}
