/*
 * Opens the upgrade screen from the menu with a chosen gold amount. It checks buying health, a
 * weapon and nuclear charges, moving with the pad, and the shop opening when gold is short. Prices
 * are read from the screen's weaponValues before buying, and the gold left is checked as 100000
 * minus the price.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talvovex.common.G;
import com.talvovex.heavyweapon.specific.U;

public class UpgradeSceneTest {
	/**
	 * Set by a test before it calls openUpgrades, which copies it into G.isMoga after start.
	 */
	private boolean pad;

	@After
	public void tearDown() {
		Screens.stop();
	}

	private UpgradeScene openUpgrades(int gold) {
		MainMenuScene menu = Screens.start();
		G.config.setGold(gold);
		G.isMoga = pad;
		Screens.tap(menu, "upgradeButton");
		return Screens.show(UpgradeScene.class);
	}

	@Test
	public void hpUpgradeIsPaidWithGoldAndSaved() {
		UpgradeScene upgrades = openUpgrades(100000);
		int price = upgrades.weaponValues.i(U.KI_PLAYER_HP_PRICE[0]);
		Screens.tap(upgrades, "hpButton");
		assertEquals(1, G.config.getLevelPlayer());
		assertEquals(100000 - price, G.config.getGold());
		assertEquals(100000 - price, Screens.saved().getGold());
	}

	@Test
	public void weaponUpgradeTakesItsPrice() {
		MainMenuScene menu = Screens.start();
		G.config.setLockLevel(2, false);
		G.config.setGold(100000);
		Screens.tap(menu, "upgradeButton");
		UpgradeScene upgrades = Screens.show(UpgradeScene.class);
		int price = upgrades.weaponValues.i(U.KI_LASER_PRICE[0]);
		Screens.tap(upgrades, "laserButton");
		assertEquals(1, G.config.getLevelLaser());
		assertEquals(100000 - price, G.config.getGold());
	}

	@Test
	public void atMostThreeNuclearCharges() {
		UpgradeScene upgrades = openUpgrades(100000);
		// Four taps buy only three charges: the fourth is refused and costs nothing, so gold drops
		// by three prices.
		for (int i = 0; i < 4; i++) {
			Screens.tap(upgrades, "skillButton");
		}
		assertEquals(3, G.config.getNumberNuclear());
		assertEquals(100000 - 3 * G.config.getPriceNuclear(), G.config.getGold());
	}

	@Test
	public void padSelectsAButtonAndADoesItsJob() {
		pad = true;
		UpgradeScene upgrades = openUpgrades(100000);
		// Down from HP to the gun; right skips the locked weapons and lands on the shop
		Screens.platform.moga.onDPadDownDown();
		Screens.platform.moga.onButtonADown();
		assertEquals(1, G.config.getLevelGun());
		Screens.platform.moga.onDPadRightDown();
		assertEquals(9, upgrades.selectedButtonIndex);
		Screens.platform.moga.onButtonADown();
		Screens.show(ConfirmDialogScene.class);
	}

	@Test
	public void tooLittleGoldOpensTheShopThenAFreshUpgradeScreen() {
		UpgradeScene upgrades = openUpgrades(0);
		Screens.tap(upgrades, "gunButton");
		ConfirmDialogScene shop = Screens.show(ConfirmDialogScene.class);
		assertTrue(G.sceneManager.containsScene(upgrades));
		// With no gold the gun level stays 0 while the shop is up.
		assertEquals(0, G.config.getLevelGun());

		// Tapping this shop button closes the dialog and brings a new upgrade screen instance, not
		// the old one.
		Screens.tap(((Button[]) Screens.field(shop, "buttons"))[7]);
		assertNotSame(upgrades, Screens.show(UpgradeScene.class));
		assertFalse(G.sceneManager.containsSceneOfType(ConfirmDialogScene.class));
	}
}
