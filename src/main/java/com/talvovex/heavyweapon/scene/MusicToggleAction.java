/*
 * Runnable bound to the settings music checkbox: it plays the click sound, then stores the
 * negation of musicButton.isUp() through G.config.setMusicEnable.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;

class MusicToggleAction implements Runnable {
	final SettingsScreen screen;

	MusicToggleAction(SettingsScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		AudioManager.playSound(screen.view.get(G.r.soundClick,
				Sound.class));
		G.config.setMusicEnable(!screen.musicButton.isUp());
	}
}
