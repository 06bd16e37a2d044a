/*
 * Click listener for one shop item in the confirm dialog. A click starts a platform purchase of
 * that item's product id, and a PurchaseCallback applies the item's reward when the result
 * arrives. Each click also logs a shop_item_click event with the item name.
 */
package com.talvovex.heavyweapon.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvovex.common.G;

class ShopItemClick extends ClickListener {

	private final int itemIndex;
	final ConfirmDialogScene shop;

	ShopItemClick(ConfirmDialogScene scene, int itemIndex) {
		this.shop = scene;
		this.itemIndex = itemIndex;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Shop items dialog
		G.flatformNative.purchase(shop.items[itemIndex].getProductId(), new PurchaseCallback(this, itemIndex));
		G.flatformNative.analytic("shop_item_click", "item_name", shop.items[itemIndex].name);
	}

}
