package com.talvovex.heavyweapon.scene;

import org.junit.After;
import org.junit.Test;

public class AboutScreenTest {

	@After
	public void tearDown() {
		Screens.stop();
	}

	@Test
	public void infoOpensAboutAndBackReturns() {
		Screens.tap(Screens.start(), "infoButton");
		Screens.tap(Screens.show(AboutScreen.class).backButton);
		Screens.show(MainMenuScene.class);
	}
}
