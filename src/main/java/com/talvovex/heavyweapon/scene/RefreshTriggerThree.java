package com.talvovex.heavyweapon.scene;

class RefreshTriggerThree implements Runnable {
  final UpgradeScene owner;

  RefreshTriggerThree(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	owner.rotateGuns();
  }

}
