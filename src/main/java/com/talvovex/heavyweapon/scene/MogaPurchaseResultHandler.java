/*
 * Purchase callback that grants the reward of the shop item at the scene's selectedIndex; the
 * state string it receives is not read.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.NativeFlatform;

class MogaPurchaseResultHandler implements NativeFlatform.InputResultPurchase {

	final MogaKeyHandler parent;

	MogaPurchaseResultHandler(MogaKeyHandler keyHandler) {
		parent = keyHandler;
	}

	public void purchase(String state) {
		parent.scene.applyReward(parent.scene.items[parent.scene.selectedIndex].getReward());
	}
}
