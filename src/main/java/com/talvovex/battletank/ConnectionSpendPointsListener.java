/*
 * Answers the offers service after clearPending spends the points a user already had. It credits
 * the coins fixed at construction to G.config and shows a toast through the activity reached via
 * the holder.
 */
package com.talvovex.battletank;

import com.offers.SpendPointsNotifier;
import com.talvovex.common.G;

class ConnectionSpendPointsListener implements SpendPointsNotifier {
	final ConnectionListenerHolder holder;
	private final int coins;

	ConnectionSpendPointsListener(ConnectionListenerHolder holder, int coins) {
		this.holder = holder;
		this.coins = coins;
	}

	// Spend point
	public void getSpendPointsResponse(String currencyName, int amount) {
		// As in SpendPointsListener, this credits the fixed coins from construction and ignores
		// the reported amount.
		G.config.IncreaseGold(this.coins);
		String message = String.format(G.t.TAPJOY_EARNED_MESSAGE, this.coins);
		holder.listener.activity.showToast(message);
	}

	/**
	 * A failed spend is ignored: no gold is credited and nothing is shown.
	 */
	public void getSpendPointsResponseFailed(String error) {
	}
}
