/*
 * Runnable bound to the settings vibration checkbox: it plays the click sound, then stores the
 * negation of vibrateButton.isUp() through G.config.setVibrateEnable.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;

class VibrateToggleAction implements Runnable {
	final SettingsScreen screen;

	VibrateToggleAction(SettingsScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		AudioManager.playSound(screen.view.get(G.r.soundClick,
				Sound.class));
		G.config.setVibrateEnable(!screen.vibrateButton.isUp());
	}
}
