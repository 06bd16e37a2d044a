package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class OpenOptionsRunnable implements Runnable {
    final MainMenuScene menu;

    OpenOptionsRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Opens the same scene as the controller's A press on index 5.
        G.sceneManager.replaceScene(new ConfirmDialogScene(null));
    }
}
