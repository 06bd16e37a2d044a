/*
 * Runnable that forwards each run to the owning UpgradeScene's rotateGuns.
 */
package com.talvovex.heavyweapon.scene;

class RotateGunsTask implements Runnable {
  final UpgradeScene owner;

  RotateGunsTask(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	owner.rotateGuns();
  }
}
