/*
 * Runs GamePadScreen.fadeOut on its image, as the last step of a fade-in.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

class FadeOutRunnable implements Runnable {
	private final Image image;

	FadeOutRunnable(Image image) {
		this.image = image;
	}

	public void run() {
		GamePadScreen.fadeOut(image);
	}
}
