/*
 * Runnable that pushes a new UpgradeScene, reusing the closeListener and playAgain of the upgrade
 * scene that owns the HP action.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class RetryUpgradeAction implements Runnable {
  final UpgradeHpAction owner;

  RetryUpgradeAction(UpgradeHpAction upgradeHpAction) {
	this.owner = upgradeHpAction;
  }

  public void run() {
	G.sceneManager.pushScene(new UpgradeScene(owner.owner.closeListener, owner.owner.playAgain));
  }
}
