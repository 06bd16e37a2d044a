/*
 * Starts a login request. The menu button, if present, is disabled first so it cannot be pressed
 * again while waiting, and LoginResultRunnable handles the reply.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;
import com.talvovex.common.MyFb;

class RequestLoginRunnable implements Runnable {
    final MainMenuScene menu;

    RequestLoginRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        if (menu.facebookButton != null) {
            menu.facebookButton.setDisabled(true);
        }
        MyFb.requestMe(G.codeExecutor, new LoginResultRunnable(this));
    }
}
