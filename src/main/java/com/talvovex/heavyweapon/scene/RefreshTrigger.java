package com.talvovex.heavyweapon.scene;

class RefreshTrigger implements Runnable {
  final UpgradeScene owner;

  RefreshTrigger(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	owner.rotateGuns();
  }
}
