package com.talvovex.heavyweapon.scene;

class RefreshTriggerTwo implements Runnable {
  final UpgradeScene owner;

  RefreshTriggerTwo(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	owner.rotateGuns();
  }

}
