/*
 * Wraps the game's purchase listener so a paid item reported on the UI thread is passed on as a
 * PurchaseResultTask on the GL thread.
 */
package com.talvovex.battletank;

import com.badlogic.gdx.Gdx;
import com.talvovex.common.NativeFlatform;

/**
 * The activity's purchaseCallback: billing answers on the UI thread, so the game's listener is
 * called on the GL thread.
 */
class GamePurchaseCallback implements NativeFlatform.InputResultPurchase {
	private final NativeFlatform.InputResultPurchase listener;

	GamePurchaseCallback(NativeFlatform.InputResultPurchase listener) {
		this.listener = listener;
	}

	@Override
	public void purchase(String itemId) {
		// Posted rather than called, so the game's gold and UI are touched only from its own
		// thread.
		Gdx.app.postRunnable(new PurchaseResultTask(listener, itemId));
	}
}
