/*
 * Starts a native purchase for the product id of items[itemIndex], with a PurchaseResultHandler
 * that applies the reward on a matching sku, then logs the item's name as a shop_item_click event.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ShopPurchaseAction implements Runnable {
	final ConfirmDialogScene screen;
	private final int itemIndex;

	ShopPurchaseAction(ConfirmDialogScene screen, int itemIndex) {
		this.screen = screen;
		this.itemIndex = itemIndex;
	}

	@Override
	public void run() {
		G.flatformNative.purchase(screen.items[itemIndex].getProductId(),
				new PurchaseResultHandler(this, itemIndex));
		G.flatformNative.analytic("shop_item_click", "item_name",
				screen.items[itemIndex].name);
	}
}
