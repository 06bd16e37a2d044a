/*
 * Runnable that pushes a new MainMenuScene onto the scene manager when run.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class GoToMainMenuAction implements Runnable {
  final UpgradeScene owner;

  GoToMainMenuAction(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	G.sceneManager.pushScene(new MainMenuScene());
  }

}
