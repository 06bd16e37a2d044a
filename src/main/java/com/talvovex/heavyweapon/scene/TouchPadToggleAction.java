/*
 * Runnable bound to the settings touch pad checkbox: it plays the click sound, then stores the
 * negation of touchPadButton.isUp() through G.config.setTouchPadEnable.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.audio.Sound;
import com.talvovex.common.AudioManager;
import com.talvovex.common.G;

class TouchPadToggleAction implements Runnable {
	final SettingsScreen screen;

	TouchPadToggleAction(SettingsScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		AudioManager.playSound(screen.view.get(G.r.soundClick,
				Sound.class));
		G.config.setTouchPadEnable(!screen.touchPadButton.isUp());
	}
}
