/*
 * Starts story mode. When the config reports a first play, tutorial level 101 is pushed; otherwise
 * the world map screen is pushed onto the scene stack.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class StartGameRunnable implements Runnable {
    final MainMenuScene menu;

    StartGameRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Mode : Story
        if (G.config.isFirstPlayGame()) {
            G.sceneManager.pushScene(new LevelScene(101,
                    LevelScene.MapStyle.TUTORIAL));
        } else {
            G.sceneManager.pushScene(new WorldMapScreen(false));
        }
    }
}
