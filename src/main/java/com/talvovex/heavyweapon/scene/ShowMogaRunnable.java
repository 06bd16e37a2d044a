/*
 * Switches to the gamepad screen at most once: only when G.isMoga is set and G.isShowMoga is not,
 * setting G.isShowMoga before replacing the scene.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ShowMogaRunnable implements Runnable {
    final MainMenuScene menu;

    ShowMogaRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        if (G.isMoga && !G.isShowMoga) {
            G.isShowMoga = true;
            G.sceneManager.replaceScene(new GamePadScreen(menu.buttonAtlas));
        }
    }
}
