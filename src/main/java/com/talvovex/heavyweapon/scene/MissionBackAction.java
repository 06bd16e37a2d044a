/*
 * Lets the back button run MissionScene.handlesBackKey, the same path the back key takes.
 */
package com.talvovex.heavyweapon.scene;

class MissionBackAction implements Runnable {
	final MissionScene scene;

	MissionBackAction(MissionScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.handlesBackKey();
	}
}
