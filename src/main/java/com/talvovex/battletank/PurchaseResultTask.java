/*
 * Carries the item id from GamePurchaseCallback to the game's listener, so purchase is called on
 * the GL thread.
 */
package com.talvovex.battletank;

import com.talvovex.common.NativeFlatform;

/**
 * Runnable that tells the game's listener which item was paid.
 */
class PurchaseResultTask implements Runnable {
	private final NativeFlatform.InputResultPurchase listener;
	private final String itemId;

	PurchaseResultTask(NativeFlatform.InputResultPurchase listener, String itemId) {
		this.listener = listener;
		this.itemId = itemId;
	}

	@Override
	public void run() {
		listener.purchase(itemId);
	}
}
