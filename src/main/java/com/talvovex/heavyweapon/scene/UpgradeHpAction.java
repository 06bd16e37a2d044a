/*
 * Buys one player HP level. If gold covers the price for the current level and the level is below
 * 69, it deducts the price, raises the level, refreshes the gold, price and level labels, counts
 * the upgrade, saves the config and plays the effect. If gold is short, it opens a
 * ConfirmDialogScene that can reopen the upgrade screen through RetryUpgradeAction. At level 69
 * with enough gold, neither branch runs.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;
import com.talvovex.heavyweapon.specific.U;

class UpgradeHpAction implements Runnable {
  final UpgradeScene owner;

  UpgradeHpAction(UpgradeScene scene) {
	this.owner = scene;
  }

  public void run() {
	if (G.config.getGold() >= owner.weaponValues.i(U.KI_PLAYER_HP_PRICE[G.config
		.getLevelPlayer()])
		&& G.config.getLevelPlayer() < 69) {
	  G.config.setGold(G.config.getGold()
		  - owner.weaponValues.i(U.KI_PLAYER_HP_PRICE[G.config.getLevelPlayer()]));
	  owner.goldLabel.setText("" + G.config.getGold());

	  G.config.setLevelPlayer();
	  owner.hpPriceLabel.setText(""
		  + owner.weaponValues.i(U.KI_PLAYER_HP_PRICE[G.config.getLevelPlayer()]));
	  // Level 69 is the cap and shows MAX; otherwise the label counts from one, so level 4 shows
	  // LV: 5.
	  if (G.config.getLevelPlayer() == 69) {
		owner.hpLevelLabel.setText("MAX");
	  } else {
		owner.hpLevelLabel.setText("LV: " + (G.config.getLevelPlayer() + 1));
	  }

	  G.config.increaseTimeUpgrade();
	  G.configSaver.save();
	  owner.playUpgradeEffect();
	} else if (G.config
		.getGold() < owner.weaponValues
		.i(U.KI_PLAYER_HP_PRICE[G.config.getLevelPlayer()])) {
	  G.sceneManager.replaceScene(new ConfirmDialogScene(new RetryUpgradeAction(this)));
	}
  }

}
