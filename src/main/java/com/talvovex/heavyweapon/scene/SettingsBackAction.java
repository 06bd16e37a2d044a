/*
 * Ok-button action for the settings screen; it runs handlesBackKey, which saves and then opens the
 * main menu.
 */
package com.talvovex.heavyweapon.scene;

class SettingsBackAction implements Runnable {
	final SettingsScreen screen;

	SettingsBackAction(SettingsScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.handlesBackKey();
	}
}
