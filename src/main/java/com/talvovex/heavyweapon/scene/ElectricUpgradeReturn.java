/*
 * Callback given to the confirm dialog when an electric upgrade can't be paid for. It pushes a
 * fresh upgrade scene built from the old scene's closeListener and playAgain, because the old
 * scene was swapped out by replaceScene.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ElectricUpgradeReturn implements Runnable {

    final ElectricUpgradeClick electricUpgradeClick;

    ElectricUpgradeReturn(ElectricUpgradeClick electricUpgradeClick) {
        this.electricUpgradeClick = electricUpgradeClick;
    }

    @Override
    public void run() {
        // reopens the upgrade scene after the dialog
        G.sceneManager.pushScene(new UpgradeScene(electricUpgradeClick.shopScreen.closeListener, electricUpgradeClick.shopScreen.playAgain));
    }

}
