package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class OpenHomeRunnable implements Runnable {
    final MainMenuScene menu;

    OpenHomeRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Opens SettingsScreen, the same target as the controller's A press on index 0.
        G.sceneManager.pushScene(new SettingsScreen());
    }
}
