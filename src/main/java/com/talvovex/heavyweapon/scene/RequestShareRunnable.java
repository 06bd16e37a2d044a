/*
 * Starts a publish request. The menu button, if present, is disabled before MyFb.publish runs, and
 * ShareResultRunnable applies the counter, reward and save when the reply arrives.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;
import com.talvovex.common.MyFb;

class RequestShareRunnable implements Runnable {
    final MainMenuScene menu;

    RequestShareRunnable(MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        if (menu.facebookButton != null) {
            menu.facebookButton.setDisabled(true);
        }
        MyFb.publish(G.codeExecutor, new ShareResultRunnable(this));
    }
}
