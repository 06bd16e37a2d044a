/*
 * Handles a finished publish from the controller menu. The share counter is increased before the
 * check, so the 3000 gold reward goes only to the run that leaves it at 1 or less. Every run then
 * removes the button and saves.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class FacebookShareCallback implements Runnable {

    final MogaMenuListener listener;

    FacebookShareCallback(MogaMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        G.config.shareFacebook.increase(1);

        if (G.config.shareFacebook.get() <= 1) {
            G.config.IncreaseGold(3000);
            listener.menu.onStart();
        }
        if (listener.menu.facebookButton != null) {
            listener.menu.facebookButton.remove();
        }
        G.configSaver.save();
    }

}
