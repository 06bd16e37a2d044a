package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ReopenGameAction implements Runnable {
  final ReopenShopAction owner;

  ReopenGameAction(ReopenShopAction reopenShopAction) {
	this.owner = reopenShopAction;
  }

  public void run() {
	G.sceneManager.pushScene(new UpgradeScene(owner.owner.closeListener, owner.owner.playAgain));
  }
}
