/*
 * Pushes a LevelScene for level 100 in the ENLESS map style onto the scene stack.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class StartEndlessRunnable implements Runnable {
    final MainMenuScene menu;

    StartEndlessRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        G.sceneManager.pushScene(new LevelScene(100, LevelScene.MapStyle.ENLESS));
    }
}
