/*
 * Empty Runnable for the missile button; UpgradeMogaListener picks it at index 3 while level 1 is
 * locked.
 */
package com.talvovex.heavyweapon.scene;

/**
 * Runnable of the missile button while the missile is locked; that button takes no touch, and a
 * locked missile has nothing to upgrade, so it does nothing.
 */
class MissleLockedClick implements Runnable {
	final UpgradeScene owner;

	MissleLockedClick(UpgradeScene scene) {
		this.owner = scene;
	}

	public void run() {
	}
}
