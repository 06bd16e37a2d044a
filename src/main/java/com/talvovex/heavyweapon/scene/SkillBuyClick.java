/*
 * Runnable for the nuclear skill button. It follows the same price check as MissleUpgradeClick,
 * but its cap is a count of charges and not a level.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

/**
 * Nuclear skill button: buys one charge for its price in gold, up to the 3 charges the level can
 * hold. Too little gold opens the shop, which reopens the upgrade scene.
 */
class SkillBuyClick implements Runnable {
	final UpgradeScene owner;

	SkillBuyClick(UpgradeScene scene) {
		this.owner = scene;
	}

	public void run() {
		int price = G.config.getPriceNuclear();
		if (G.config.getGold() >= price && G.config.getNumberNuclear() < 3) {
			G.config.setGold(G.config.getGold() - price);
			owner.goldLabel.setText("" + G.config.getGold());
			G.config.increaseNumberNuclear();
			owner.nuclearLabel.setText("X" + G.config.getNumberNuclear());
			G.configSaver.save();
			owner.playUpgradeEffect();
		} else if (G.config.getGold() < price) {
			// Reached only when gold is short, even with full charges; with three charges and
			// enough gold the press does nothing.
			new ReopenShopAction(owner).run();
		}
	}
}
