/*
 * Menu Runnable that pushes a fresh SettingsScreen onto G.sceneManager, where OpenShopRunnable
 * replaces the scene instead.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class OpenSettingsRunnable implements Runnable {
    final MainMenuScene menu;

    OpenSettingsRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Opens SettingsScreen, the same target as the controller's A press on index 0.
        G.sceneManager.pushScene(new SettingsScreen());
    }
}
