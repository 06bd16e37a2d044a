/*
 * Taps the main menu's buttons and checks what each one opens or asks of the platform: the shop
 * over the menu, settings in its place, a web page, a rating question on the third launch, and an
 * exit request on the back key.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.talvovex.common.G;

public class MainMenuSceneTest {

	@After
	public void tearDown() {
		Screens.stop();
	}

	@Test
	public void shopButtonOpensTheShopOverTheMenu() {
		MainMenuScene menu = Screens.start();
		Screens.tap(menu, "shopButton");
		Screens.show(ConfirmDialogScene.class);
		assertTrue(G.sceneManager.containsScene(menu));
	}

	@Test
	public void settingsButtonOpensSettings() {
		Screens.tap(Screens.start(), "settingButton");
		Screens.show(SettingsScreen.class);
		// A stack of one shows settings replaced the menu instead of covering it.
		assertEquals(1, Screens.stack().size());
	}

	@Test
	public void moreGamesOpensTheWebsite() {
		Screens.tap(Screens.start(), "moreGamesButton");
		assertEquals("http://m.gamestudio.example/", Screens.platform.url);
	}

	@Test
	public void thirdOpeningAsksForARatingAndYesOpensTheStore() {
		Screens.start();
		// restart keeps the saved data, so this is the second opening, and no yes/no question has
		// been asked yet.
		Screens.restart();
		assertNull(Screens.platform.yes);
		Screens.restart();
		Screens.platform.yes.run();
		assertEquals("market://details?id=com.example.app", Screens.platform.url);
	}

	@Test
	public void backKeyAsksToExit() {
		Screens.start();
		Screens.back();
		assertEquals(1, Screens.platform.exits);
	}
}
