/*
 * Runnable that hides the owning UpgradeScene's effect image at zero scale and rotation, ready for
 * the next playUpgradeEffect.
 */
package com.talvovex.heavyweapon.scene;

/**
 * End of the upgrade effect: the image goes back to the hidden state onCreate gives it.
 */
class UpgradeEffectEnd implements Runnable {
	final UpgradeScene owner;

	UpgradeEffectEnd(UpgradeScene scene) {
		this.owner = scene;
	}

	public void run() {
		owner.upgradeEffectImage.setVisible(false);
		owner.upgradeEffectImage.setScale(0);
		owner.upgradeEffectImage.setRotation(0);
	}
}
