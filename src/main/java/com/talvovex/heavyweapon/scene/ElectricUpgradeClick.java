/*
 * Buys one electric weapon level when the player has the gold and the level is under 69. A
 * purchase takes the price from the gold, raises the level, refreshes the gold, price and level
 * labels, counts the upgrade, saves the config and redraws the gun image. If the gold is short,
 * the upgrade scene is replaced by a confirm dialog whose callback reopens it. When the level is
 * already 69 and the gold covers the price, nothing happens.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.heavyweapon.specific.U;

class ElectricUpgradeClick implements Runnable {

    final UpgradeScene shopScreen;

    ElectricUpgradeClick(UpgradeScene shopScreen){
        this.shopScreen = shopScreen;
    }

    @Override
    public void run() {
        // The price is looked up by the current level, so the cost of going from level 5 to 6 is
        // the table entry at index 5.
        if (G.config.getGold() >= shopScreen.weaponValues.i(U.KI_ELECTRIC_PRICE[G.config.getLevelElectric()]) && G.config.getLevelElectric() < 69) {
            G.config.setGold(G.config.getGold() - shopScreen.weaponValues.i(U.KI_ELECTRIC_PRICE[G.config.getLevelElectric()]));
            shopScreen.goldLabel.setText(G.config.getGold() + "");
            G.config.setLevelElectric();
            // Read after the level rises, so the label shows the price of the next purchase; at
            // level 69 this still reads index 69 of the table.
            shopScreen.electricPriceLabel.setText(shopScreen.weaponValues.i(U.KI_ELECTRIC_PRICE[G.config.getLevelElectric()]) + "");
            if (G.config.getLevelElectric() == 69) {
                shopScreen.electricLevelLabel.setText("MAX");
            } else {
                // Levels are shown one higher than stored; a stored level of 4 reads "LV: 5".
                shopScreen.electricLevelLabel.setText("LV: " + (G.config.getLevelElectric() + 1));
            }
            G.config.increaseTimeUpgrade();
            // Saves only after gold, level and upgrade count have all changed, so they are written
            // together.
            G.configSaver.save();
            shopScreen.electricGunImage.setDrawable(new TextureRegionDrawable(shopScreen.buttonAtlas.gunElectric[Helper.frameMissleElectric()]));
            shopScreen.playUpgradeEffect();
        } else if(G.config.getGold() < shopScreen.weaponValues.i(U.KI_ELECTRIC_PRICE[G.config.getLevelElectric()])){
            G.sceneManager.replaceScene(new ConfirmDialogScene(new ElectricUpgradeReturn(this)));
        }
    }
    
}
