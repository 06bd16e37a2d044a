/*
 * Runnable that pushes a new UpgradeScene with the close listener and playAgain of the scene
 * reached through owner.owner.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ReopenUpgradeAction implements Runnable {
  final ReopenShopAction owner;

  ReopenUpgradeAction(ReopenShopAction reopenShopAction) {
	this.owner = reopenShopAction;
  }

  public void run() {
	G.sceneManager.pushScene(new UpgradeScene(owner.owner.closeListener, owner.owner.playAgain));
  }
}
