/*
 * Runs GamePadScreen.fadeIn on its image, as the last step of a fade-out.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

class FadeInRunnable implements Runnable {
	private final Image image;

	FadeInRunnable(Image image) {
		this.image = image;
	}

	public void run() {
		GamePadScreen.fadeIn(image);
	}
}
