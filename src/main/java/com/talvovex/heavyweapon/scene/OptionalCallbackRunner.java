/*
 * Runnable that runs the upgrade scene's closeListener as it is at call time, and does nothing
 * when it is null.
 */
package com.talvovex.heavyweapon.scene;

class OptionalCallbackRunner implements Runnable {
  final UpgradeScene owner;

  OptionalCallbackRunner(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	if (owner.closeListener != null) {
	  owner.closeListener.run();
	}
  }

}
