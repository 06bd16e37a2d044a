// Stand-in for the offers (pay-per-install points) SDK. There is no offer server here: it keeps the
// user's points balance in memory. The offer wall shows nothing; points come only from
// earnPoints, which a test or a try calls in place of a completed offer.
package com.offers;

import android.content.Context;

public class OffersConnect {
	public static final String CURRENCY = "points";

	private int points;
	private int wallsShown;

	public OffersConnect(Context context, ConnectNotifier notifier) {
		notifier.connectSuccess();
	}

	public void showOffers() {
		wallsShown++;
	}

	public int getWallsShown() {
		return wallsShown;
	}

	public void earnPoints(int amount) {
		points += amount;
	}

	public int getPoints() {
		return points;
	}

	public void spendPoints(int amount, SpendPointsNotifier notifier) {
		if (amount > points) {
			notifier.getSpendPointsResponseFailed("Balance too low");
			return;
		}
		points -= amount;
		notifier.getSpendPointsResponse(CURRENCY, points);
	}
}
