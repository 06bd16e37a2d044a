/*
 * Offer-button action for ConfirmDialogScene: it asks the native platform layer to show its offer,
 * then logs a shop_item_click analytics event.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.G;

class ShopOfferAction implements Runnable {
	final ConfirmDialogScene screen;

	ShopOfferAction(ConfirmDialogScene screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		G.flatformNative.showOffer();
		G.flatformNative.analytic("shop_item_click", "item_name",
				"tap joy");
	}
}
