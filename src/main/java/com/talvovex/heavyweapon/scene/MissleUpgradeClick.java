/*
 * Runnable for the missile upgrade button that reads gold and missile level from G.config and
 * writes the gold, price and level labels of the owning UpgradeScene.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;
import com.talvovex.heavyweapon.specific.U;

/**
 * Missile upgrade button: pays the price in gold and raises the missile level (69 is the last). Too
 * little gold opens the shop, which reopens the upgrade scene.
 */
class MissleUpgradeClick implements Runnable {
	final UpgradeScene owner;

	MissleUpgradeClick(UpgradeScene scene) {
		this.owner = scene;
	}

	public void run() {
		// The price is read at the current level before anything changes, e.g. level 4 reads
		// KI_MISSLE_PRICE[4].
		int price = owner.weaponValues.i(U.KI_MISSLE_PRICE[G.config.getLevelMissle()]);
		if (G.config.getGold() >= price && G.config.getLevelMissle() < 69) {
			G.config.setGold(G.config.getGold() - price);
			owner.goldLabel.setText("" + G.config.getGold());
			G.config.setLevelMissle();
			// Read after setLevelMissle, so it shows the next price; at level 69 the table needs
			// an entry 69.
			owner.misslePriceLabel.setText("" + owner.weaponValues.i(U.KI_MISSLE_PRICE[G.config.getLevelMissle()]));
			if (G.config.getLevelMissle() == 69) {
				owner.missleLevelLabel.setText("MAX");
			} else {
				// Shown levels count from 1, so stored level 5 reads LV: 6.
				owner.missleLevelLabel.setText("LV: " + (G.config.getLevelMissle() + 1));
			}
			G.config.increaseTimeUpgrade();
			G.configSaver.save();
			owner.playUpgradeEffect();
		} else if (G.config.getGold() < price) {
			// Runs only when gold is short; at level 69 with enough gold, the press does nothing.
			new ReopenShopAction(owner).run();
		}
	}
}
