package com.talvovex.heavyweapon.scene;

class RefreshTriggerFour implements Runnable {
  final UpgradeScene owner;

  RefreshTriggerFour(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	owner.rotateGuns();
  }

}
