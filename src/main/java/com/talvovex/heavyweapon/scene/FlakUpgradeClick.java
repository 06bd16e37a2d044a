/*
 * Buys one flak level when the gold covers the price for the current level and the level is below
 * 69. On purchase it charges the gold, steps the level, updates the gold, price and level labels,
 * counts the upgrade, saves the config and swaps the gun image. Short gold opens a confirm dialog
 * in place of the upgrade scene.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.talvovex.common.G;
import com.talvovex.common.Helper;
import com.talvovex.heavyweapon.specific.U;

class FlakUpgradeClick implements Runnable {

    final UpgradeScene shopScreen;

    FlakUpgradeClick(UpgradeScene shopScreen){
        this.shopScreen = shopScreen;
    }

    @Override
    public void run() {

        // The same array index, the current flak level, is used both for the price check and for
        // the charge on the next line.
        if (G.config.getGold() >= shopScreen.weaponValues.i(U.KI_FLAK_PRICE[G.config.getLevelFlak()]) && G.config.getLevelFlak() < 69) {
            G.config.setGold(G.config.getGold() - shopScreen.weaponValues.i(U.KI_FLAK_PRICE[G.config.getLevelFlak()]));
            shopScreen.goldLabel.setText(G.config.getGold() + "");
            G.config.setLevelFlak();
            // The price label now shows what the next level costs, since it is read after
            // setLevelFlak.
            shopScreen.flakPriceLabel.setText(shopScreen.weaponValues.i(U.KI_FLAK_PRICE[G.config.getLevelFlak()]) + "");
            if (G.config.getLevelFlak() == 69) {
                shopScreen.flakLevelLabel.setText("MAX");
            } else {
                // Shown level is stored level plus one, so stored 68 shows "LV: 69" and stored 69
                // shows "MAX".
                shopScreen.flakLevelLabel.setText("LV: " + (G.config.getLevelFlak() + 1));
            }
            G.config.increaseTimeUpgrade();
            G.configSaver.save();
            shopScreen.flakGunImage.setDrawable(new TextureRegionDrawable(shopScreen.buttonAtlas.gunFlak[Helper.frameFlak()]));
            shopScreen.playUpgradeEffect();
        } else if(G.config.getGold() < shopScreen.weaponValues.i(U.KI_FLAK_PRICE[G.config.getLevelFlak()])){
            G.sceneManager.replaceScene(new ConfirmDialogScene(new FlakUpgradeReturn(this)));
        }
    }
    
}
