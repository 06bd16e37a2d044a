/*
 * On a successful spend, adds the coin count fixed at construction to the game's gold and shows a
 * formatted earned message; failures are ignored.
 */
package com.talvovex.battletank;

import com.offers.SpendPointsNotifier;
import com.talvovex.common.G;

class SpendPointsListener implements SpendPointsNotifier {

	final PointsListener parent;
	private final int coins;

	SpendPointsListener(PointsListener parent, int coins) {
		this.parent = parent;
		this.coins = coins;
	}

	// Spend point
	public void getSpendPointsResponse(String currencyName, int amount) {
		// Credits this.coins, not the amount the callback reports.
		G.config.IncreaseGold(this.coins);
		String message = String.format(G.t.TAPJOY_EARNED_MESSAGE, this.coins);
		parent.activity.showToast(message);
	}

	public void getSpendPointsResponseFailed(String error) {
	}
}
