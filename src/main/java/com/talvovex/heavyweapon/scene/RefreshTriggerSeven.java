package com.talvovex.heavyweapon.scene;

class RefreshTriggerSeven implements Runnable {
  final UpgradeScene owner;

  RefreshTriggerSeven(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	owner.rotateGuns();
  }

}
