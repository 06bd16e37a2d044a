/*
 * Opens the shop from the main menu through Screens and checks buying through Screens.platform,
 * which records the sku requested and the purchase callback. The test plays the store by calling
 * that callback, so gold changes only at that moment. Screens.stop() ends each test.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talvovex.common.G;

public class ConfirmDialogSceneTest {

	@After
	public void tearDown() {
		Screens.stop();
	}

	private ConfirmDialogScene openShop() {
		Screens.tap(Screens.start(), "shopButton");
		return Screens.show(ConfirmDialogScene.class);
	}

	@Test
	public void itemIsCreditedOnlyWhenThePlatformReportsItPaid() {
		ConfirmDialogScene shop = openShop();
		int gold = G.config.getGold();
		// The third button asks for the ONE399 package; gold is unchanged until the store answers.
		Screens.tap(((Button[]) Screens.field(shop, "buttons"))[2]);
		assertEquals(G.t.IAP_KEY_ITEM_PACKAGE_ONE399, Screens.platform.sku);
		assertEquals(gold, G.config.getGold());

		Screens.platform.purchase.purchase(Screens.platform.sku);
		assertEquals(gold + shop.items[2].getReward(), G.config.getGold());
		// The credit also reaches the saved config, not just the one in memory.
		assertEquals(gold + shop.items[2].getReward(), Screens.saved().getGold());
	}

	@Test
	public void padBuysTheItemBelowTheFirstThenCancelCloses() {
		MainMenuScene menu = Screens.start();
		G.isMoga = true;
		Screens.tap(menu, "shopButton");
		ConfirmDialogScene shop = Screens.show(ConfirmDialogScene.class);
		// Pad down from the first item selects items[4], and A buys it.
		Screens.platform.moga.onDPadDownDown();
		Screens.platform.moga.onButtonADown();
		assertEquals(G.t.IAP_KEY_ITEM_PACKAGE_ONE999, Screens.platform.sku);
		int gold = G.config.getGold();
		// The item credited is the one selected, even when the store answers with a null id.
		Screens.platform.purchase.purchase(null);
		assertEquals(gold + shop.items[4].getReward(), G.config.getGold());
		// down to cancel, which right keeps selected, and A closes the shop
		Screens.platform.moga.onDPadDownDown();
		Screens.platform.moga.onDPadRightDown();
		Screens.platform.moga.onButtonADown();
		assertSame(menu, Screens.show(MainMenuScene.class));
	}

	@Test
	public void closeReturnsToTheScreenBelow() {
		MainMenuScene menu = Screens.start();
		Screens.tap(menu, "shopButton");
		Screens.tap(Screens.show(ConfirmDialogScene.class).closeButton);
		assertSame(menu, Screens.show(MainMenuScene.class));
		assertFalse(G.sceneManager.containsSceneOfType(ConfirmDialogScene.class));
	}
}
