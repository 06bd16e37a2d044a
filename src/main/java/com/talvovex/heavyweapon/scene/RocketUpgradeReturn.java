package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

/**
 * Runs when the dialog closes. The fresh upgrade scene keeps the old scene's close listener and
 * its play-again look.
 */
class RocketUpgradeReturn implements Runnable {

    final RocketUpgradeClick rocketUpgradeClick;

    RocketUpgradeReturn(RocketUpgradeClick rocketUpgradeClick) {
        this.rocketUpgradeClick = rocketUpgradeClick;
    }

    @Override
    public void run() {
        // reopens the upgrade scene after the dialog
        G.sceneManager.pushScene(new UpgradeScene(rocketUpgradeClick.shopScreen.closeListener, rocketUpgradeClick.shopScreen.playAgain));
    }

}
