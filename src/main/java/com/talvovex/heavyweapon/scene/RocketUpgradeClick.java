package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.specific.U;

class RocketUpgradeClick implements Runnable {

    final UpgradeScene shopScreen;

    RocketUpgradeClick(UpgradeScene shopScreen) {
        this.shopScreen = shopScreen;
    }

    @Override
    public void run() {
        // Buys one rocket level when the gold covers the price at the current level and the level
        // is below 69.
        if (G.config.getGold() >= shopScreen.weaponValues.i(U.KI_ROCKET_PRICE[G.config.getLevelRocket()]) && G.config.getLevelRocket() < 69) {
            G.config.setGold(G.config.getGold() - shopScreen.weaponValues.i(U.KI_ROCKET_PRICE[G.config.getLevelRocket()]));
            shopScreen.goldLabel.setText(G.config.getGold() + "");
            G.config.setLevelRocket();
            shopScreen.rocketPriceLabel.setText(shopScreen.weaponValues.i(U.KI_ROCKET_PRICE[G.config.getLevelRocket()]) + "");
            if (G.config.getLevelRocket() == 69) {
                shopScreen.rocketLevelLabel.setText("MAX");
            } else {
                shopScreen.rocketLevelLabel.setText("LV: " + (G.config.getLevelRocket() + 1));
            }
            G.config.increaseTimeUpgrade();
            // The rocket count comes from the quantity table for the new level minus one; a table
            // value of 3 stores 2.
            G.config.setQuantityRocket(shopScreen.weaponValues.i(U.KF_ROCKET_QUANTITY[G.config.getLevelRocket()]) - 1);
            G.configSaver.save();
            // The stored quantity picks the rocket gun frame, so it must stay a valid index into
            // gunRocket.
            shopScreen.rocketGunImage.setDrawable(new TextureRegionDrawable(shopScreen.buttonAtlas.gunRocket[G.config.getQuantityRocket()]));
            shopScreen.playUpgradeEffect();
        } else if(G.config.getGold() < shopScreen.weaponValues.i(U.KI_ROCKET_PRICE[G.config.getLevelRocket()])){
            G.sceneManager.replaceScene(new ConfirmDialogScene(new RocketUpgradeReturn(this)));
        }
    }
    
}
