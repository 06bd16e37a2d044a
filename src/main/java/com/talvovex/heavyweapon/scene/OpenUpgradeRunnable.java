/*
 * Menu Runnable that pushes a fresh UpgradeScene, built with a null argument, onto G.sceneManager.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class OpenUpgradeRunnable implements Runnable {
    final MainMenuScene menu;

    OpenUpgradeRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Opens UpgradeScene, the same target as the controller's A press on index 9.
        G.sceneManager.pushScene(new UpgradeScene(null));
    }
}
