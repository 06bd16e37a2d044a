package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

/**
 * Returns with a freshly built MissionScene, not the earlier instance.
 */
class MissionReturnAction implements Runnable {
	final MissionShopAction s;

	MissionReturnAction(MissionShopAction s) {
		this.s = s;
	}

	@Override
	public void run() {
		G.sceneManager.pushScene(new MissionScene());
	}
}
