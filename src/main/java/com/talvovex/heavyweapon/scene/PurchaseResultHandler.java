/*
 * Callback that ShopPurchaseAction hands to the native purchase call. When the reported sku equals
 * the product id of the item at itemIndex, it applies that item's reward on the dialog scene.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.NativeFlatform;

class PurchaseResultHandler implements NativeFlatform.InputResultPurchase {

	final ShopPurchaseAction action;

	private final int itemIndex;

	PurchaseResultHandler(ShopPurchaseAction action, int itemIndex) {
		this.action = action;
		this.itemIndex = itemIndex;
	}

	@Override
	public void purchase(String sku) {
		// A null sku or a different product id ends the callback without any reward.
		if (sku == null
				|| !sku.equals(action.screen.items[itemIndex].getProductId())) {
			return;
		}
		action.screen.applyReward(action.screen.items[itemIndex]
				.getReward());
	}
}
