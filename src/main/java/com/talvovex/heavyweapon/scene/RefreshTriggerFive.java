package com.talvovex.heavyweapon.scene;

class RefreshTriggerFive implements Runnable {
  final UpgradeScene owner;

  RefreshTriggerFive(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	owner.rotateGuns();
  }

}
