/*
 * Runnable that replaces the current scene with a ConfirmDialogScene whose action is a
 * ReopenUpgradeAction built from this object.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ReopenShopAction implements Runnable {
  final UpgradeScene owner;

  ReopenShopAction(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	G.sceneManager.replaceScene(new ConfirmDialogScene(new ReopenUpgradeAction(this)));
  }
}
