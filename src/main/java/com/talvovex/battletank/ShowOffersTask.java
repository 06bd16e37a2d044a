/*
 * Posted by AndroidFlatform.showOffer. Coming back from the wall triggers MainActivity.onResume,
 * which spends the earned points.
 */
package com.talvovex.battletank;

/**
 * Runnable that opens the offers service's offer wall.
 */
class ShowOffersTask implements Runnable {
	final MainActivity activity;

	ShowOffersTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.offers.showOffers();
	}
}
