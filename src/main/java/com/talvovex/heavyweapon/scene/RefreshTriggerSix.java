package com.talvovex.heavyweapon.scene;

class RefreshTriggerSix implements Runnable {
  final UpgradeScene owner;

  RefreshTriggerSix(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	owner.rotateGuns();
  }

}
