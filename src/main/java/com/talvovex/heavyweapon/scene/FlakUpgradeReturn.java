package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

/**
 * Runs when the dialog closes. The fresh upgrade scene keeps the old scene's close listener and
 * its play-again look.
 */
class FlakUpgradeReturn implements Runnable {

    final FlakUpgradeClick flakUpgradeClick;

    FlakUpgradeReturn(FlakUpgradeClick flakUpgradeClick) {
        this.flakUpgradeClick = flakUpgradeClick;
    }

    @Override
    public void run() {
        // reopens the upgrade scene after the dialog
        G.sceneManager.pushScene(new UpgradeScene(flakUpgradeClick.shopScreen.closeListener, flakUpgradeClick.shopScreen.playAgain));
    }

}
