/*
 * Purchase result handler that applies the reward of the shop item at itemIndex, whatever state
 * string the platform passes.
 */
package com.talvovex.heavyweapon.scene;

import com.talvovex.common.NativeFlatform;

class PurchaseCallback implements NativeFlatform.InputResultPurchase {
  final ShopItemClick parent;

  private final int itemIndex;

  PurchaseCallback(ShopItemClick shopItemClick, int itemIndex) {
	this.parent = shopItemClick;
	this.itemIndex = itemIndex;
  }

  public void purchase(String state) {
	parent.shop.applyReward(parent.shop.items[itemIndex].getReward());
  }
}
