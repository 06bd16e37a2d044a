/*
 * Buys one laser level if the player can pay the price for the current level and the level is
 * under 69. A purchase subtracts the price, raises the level, rewrites the gold, price and level
 * labels, counts the upgrade, saves the config and picks a new gun frame. Without enough gold, a
 * confirm dialog replaces the upgrade scene and later reopens it through LaserUpgradeReturn.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.heavyweapon.specific.U;

class LaserUpgradeClick implements Runnable {

    final UpgradeScene shopScreen;

    LaserUpgradeClick(UpgradeScene shopScreen){
        this.shopScreen = shopScreen;
    }

    @Override
    public void run() {
        // Both conditions must hold; the level check keeps a level of 69 from being bought past.
        if (G.config.getGold() >= shopScreen.weaponValues.i(U.KI_LASER_PRICE[G.config.getLevelLaser()]) && G.config.getLevelLaser() < 69) {
            G.config.setGold(G.config.getGold() - shopScreen.weaponValues.i(U.KI_LASER_PRICE[G.config.getLevelLaser()]));
            shopScreen.goldLabel.setText(G.config.getGold() + "");
            G.config.setLevelLaser();
            // Looked up after the level rises, so it reports the next price rather than the one
            // just paid.
            shopScreen.laserPriceLabel.setText(shopScreen.weaponValues.i(U.KI_LASER_PRICE[G.config.getLevelLaser()]) + "");
            if (G.config.getLevelLaser() == 69) {
                shopScreen.laserLevelLabel.setText("MAX");
            } else {
                // Stored levels start at zero for display, so a stored 0 is shown as "LV: 1".
                shopScreen.laserLevelLabel.setText("LV: " + (G.config.getLevelLaser() + 1));
            }
            G.config.increaseTimeUpgrade();
            G.configSaver.save();
            // The laser image uses the gun frame array and Helper.frameLaser for its index.
            shopScreen.laserGunImage.setDrawable(new TextureRegionDrawable(shopScreen.buttonAtlas.gun[Helper.frameLaser()]));
            shopScreen.playUpgradeEffect();
        } else if(G.config.getGold() < shopScreen.weaponValues.i(U.KI_LASER_PRICE[G.config.getLevelLaser()])){
            G.sceneManager.replaceScene(new ConfirmDialogScene(new LaserUpgradeReturn(this)));
        }
    }
    
}
