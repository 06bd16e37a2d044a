package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

/**
 * Runs when the dialog closes. The fresh upgrade scene keeps the old scene's close listener and
 * its play-again look.
 */
class LaserUpgradeReturn implements Runnable {

    final LaserUpgradeClick laserUpgradeClick;

    LaserUpgradeReturn(LaserUpgradeClick laserUpgradeClick) {
        this.laserUpgradeClick = laserUpgradeClick;
    }

    @Override
    public void run() {
        // reopens the upgrade scene after the dialog
        G.sceneManager.pushScene(new UpgradeScene(laserUpgradeClick.shopScreen.closeListener, laserUpgradeClick.shopScreen.playAgain));
    }

}
