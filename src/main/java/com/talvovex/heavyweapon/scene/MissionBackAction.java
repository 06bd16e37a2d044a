package com.talvovex.heavyweapon.scene;

/**
 * Routes the button through handlesBackKey so the button and the back key behave the same.
 */
class MissionBackAction implements Runnable {
	final MissionScene s;

	MissionBackAction(MissionScene s) {
		this.s = s;
	}

	@Override
	public void run() {
		s.handlesBackKey();
	}
}
