/*
 * Runnable bound to the settings sound checkbox: it plays the click sound, then stores the
 * negation of soundButton.isUp() through G.config.setSoundEnable.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;

class SoundToggleAction implements Runnable {
	final SettingsScreen screen;

	SoundToggleAction(SettingsScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		AudioManager.playSound(screen.view.get(G.r.soundClick,
				Sound.class));
		G.config.setSoundEnable(!screen.soundButton.isUp());
	}
}
