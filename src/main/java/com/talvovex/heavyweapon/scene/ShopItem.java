/*
 * Immutable shop entry; MogaPurchaseResultHandler reads getReward of the selected item once a
 * purchase reports back.
 */
package com.talvovex.heavyweapon.scene;

/**
 * One in-app purchase item of the shop: the store product id and the gold it gives once paid.
 */
class ShopItem {
	final String name;
	private final String productId;
	private final int reward;

	ShopItem(String name, String productId, int reward) {
		this.name = name;
		this.productId = productId;
		this.reward = reward;
	}

	String getProductId() {
		return productId;
	}

	int getReward() {
		return reward;
	}
}
