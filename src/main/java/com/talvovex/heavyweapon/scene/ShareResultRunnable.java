/*
 * Applies a publish result. The counter is increased before the check, so 0 becoming 1 pays 3000
 * gold while 1 becoming 2 does not. The button is then removed and the config saved.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ShareResultRunnable implements Runnable {

    final RequestShareRunnable task;

    ShareResultRunnable(RequestShareRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        G.config.shareFacebook.increase(1);

        if (G.config.shareFacebook.get() <= 1) {
            G.config.IncreaseGold(3000);
            task.menu.onStart();
        }
        if (task.menu.facebookButton != null) {
            task.menu.facebookButton.remove();
        }
        G.configSaver.save();
    }

}
