/*
 * Toggles music on the settings screen and checks that the change is in the config at once and in
 * the saved file after OK returns to the menu.
 */
package com.talvovex.heavyweapon.scene;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import com.talvovex.common.G;

public class SettingsScreenTest {

	@After
	public void tearDown() {
		Screens.stop();
	}

	@Test
	public void musicToggleIsKeptAndSavedOnOk() {
		Screens.tap(Screens.start(), "settingButton");
		SettingsScreen settings = Screens.show(SettingsScreen.class);
		boolean music = G.config.isMusicEnable();
		Screens.tap(settings.musicButton);
		assertEquals(!music, G.config.isMusicEnable());
		Screens.tap(settings, "okButton");
		Screens.show(MainMenuScene.class);
		assertEquals(!music, Screens.saved().isMusicEnable());
	}
}
