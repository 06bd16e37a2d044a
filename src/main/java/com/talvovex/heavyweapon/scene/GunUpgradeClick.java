/*
 * Click action for UpgradeScene's gun upgrade button. It checks gold against the price for the
 * current level, then pays, levels up, updates the scene's labels, saves and plays the effect.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;
import com.talvovex.heavyweapon.specific.U;

/**
 * Gun upgrade button: pays the price in gold and raises the gun level (69 is the last). Too
 * little gold opens the shop, which reopens the upgrade scene.
 */
class GunUpgradeClick implements Runnable {
	final UpgradeScene owner;

	GunUpgradeClick(UpgradeScene scene) {
		this.owner = scene;
	}

	public void run() {
		// The price of the next level is looked up by the current level in weaponValues.
		int price = owner.weaponValues.i(U.KI_GUN_PRICE[G.config.getLevelGun()]);
		// Both must hold; at level 69 with enough gold, nothing happens.
		if (G.config.getGold() >= price && G.config.getLevelGun() < 69) {
			G.config.setGold(G.config.getGold() - price);
			owner.goldLabel.setText("" + G.config.getGold());
			G.config.setLevelGun();
			owner.gunPriceLabel.setText("" + owner.weaponValues.i(U.KI_GUN_PRICE[G.config.getLevelGun()]));
			if (G.config.getLevelGun() == 69) {
				owner.gunLevelLabel.setText("MAX");
			} else {
				// Shown one-based: level 0 reads "LV: 1".
				owner.gunLevelLabel.setText("LV: " + (G.config.getLevelGun() + 1));
			}
			G.config.increaseTimeUpgrade();
			G.configSaver.save();
			owner.playUpgradeEffect();
		} else if (G.config.getGold() < price) {
			new ReopenShopAction(owner).run();
		}
	}
}
