/*
 * Checks that the pad help screen opens over the main menu and closes back to the very same menu
 * instance, once through the back key and once through the pad's A button after the scene manager
 * has been paused and resumed.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

import com.talvovex.common.G;

public class GamePadScreenTest {

	@After
	public void tearDown() {
		Screens.stop();
	}

	@Test
	public void padHelpShowsOverTheMenuAndBackCloses() {
		G.isMoga = true;
		MainMenuScene menu = Screens.start();
		Screens.show(GamePadScreen.class);
		Screens.back();
		assertSame(menu, Screens.show(MainMenuScene.class));
	}

	@Test
	public void padButtonAClosesAfterTheAppPausesAndResumes() {
		G.isMoga = true;
		MainMenuScene menu = Screens.start();
		Screens.show(GamePadScreen.class);
		// as GameApplication does off the desktop
		G.sceneManager.pause();
		G.sceneManager.resume();
		// The press goes straight to the listener the game last handed to the platform, so it only
		// works if the pause and resume kept that listener in place.
		Screens.platform.moga.onButtonADown();
		assertSame(menu, Screens.show(MainMenuScene.class));
	}
}
