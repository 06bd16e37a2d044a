/*
 * Opens the web address through the native platform's moreGame call when run.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class OpenWebsiteRunnable implements Runnable {
    final MainMenuScene menu;

    OpenWebsiteRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        G.flatformNative.moreGame("http://m.gamestudio.example/");
    }
}
