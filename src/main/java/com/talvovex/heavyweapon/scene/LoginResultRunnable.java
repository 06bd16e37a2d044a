/*
 * Handles the login reply for a RequestLoginRunnable. The loggedInFacebook flag is set before the
 * progress calls and the 3000 gold grant, so a repeated reply skips the reward. The button is
 * removed and the config saved every time.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;
import com.talvovex.common.MyFb;

class LoginResultRunnable implements Runnable {

    final RequestLoginRunnable task;

    LoginResultRunnable(RequestLoginRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!G.config.loggedInFacebook) {
            G.config.loggedInFacebook = true;
            MyFb.sendProgress(G.codeExecutor);
            MyFb.updateFriendsProgress(G.codeExecutor, true);
            G.config.IncreaseGold(3000);
            task.menu.onStart();
        }
        if (task.menu.facebookButton != null) {
            task.menu.facebookButton.remove();
        }
        G.configSaver.save();
    }

}
