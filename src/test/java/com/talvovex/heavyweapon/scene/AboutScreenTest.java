/*
 * Opens About through the info button, checks that after a tap on the page scrolling is on again,
 * and that back returns to the main menu.
 */
package com.talvovex.heavyweapon.scene;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

public class AboutScreenTest {

	@After
	public void tearDown() {
		Screens.stop();
	}

	@Test
	public void infoOpensAboutAndBackReturns() {
		Screens.tap(Screens.start(), "infoButton");
		AboutScreen about = Screens.show(AboutScreen.class);
		// A tap on the page pauses the scrolling only while it is held.
		Screens.tap(about, "pageScroll");
		Assert.assertTrue(about.scrollEnabled);
		Screens.tap(about.backButton);
		Screens.show(MainMenuScene.class);
	}
}
