package com.talvovex.heavyweapon.scene;

import com.talvovex.common.NativeFlatform;

class PurchaseResultHandler2 implements NativeFlatform.InputResultPurchase {

	final MogaKeyHandler parent;

	PurchaseResultHandler2(MogaKeyHandler keyHandler) {
		parent = keyHandler;
	}

	public void purchase(String state) {
		parent.scene.applyReward(parent.scene.items[parent.scene.selectedIndex].getReward());
	}
}
