/*
 * Menu Runnable that replaces the current scene with a new ConfirmDialogScene built with a null
 * argument, instead of pushing it.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class OpenShopRunnable implements Runnable {
    final MainMenuScene menu;

    OpenShopRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Opens the same scene as the controller's A press on index 5.
        G.sceneManager.replaceScene(new ConfirmDialogScene(null));
    }
}
