/*
 * Completes a login started from the controller menu. On the first success it records the login,
 * pushes progress, grants 3000 gold and re-runs the menu's onStart. Any run, first or not, then
 * removes the menu button and saves the config.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;
import com.talvovex.common.MyFb;

class FacebookLoginCallback implements Runnable {

    final MogaMenuListener listener;

    FacebookLoginCallback(MogaMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!G.config.loggedInFacebook) {
            G.config.loggedInFacebook = true;
            MyFb.sendProgress(G.codeExecutor);
            MyFb.updateFriendsProgress(G.codeExecutor, true);
            G.config.IncreaseGold(3000);
            listener.menu.onStart();
        }
        if (listener.menu.facebookButton != null) {
            listener.menu.facebookButton.remove();
        }
        G.configSaver.save();
    }

}
