/*
 * Holds the activity for SpendPointsListener, which reaches it as parent.activity; both
 * point-total callbacks are empty.
 */
package com.talvovex.battletank;

class PointsListener {

	final MainActivity activity;

	PointsListener(MainActivity activity) {
		this.activity = activity;
	}

	// Get total point
	public void getUpdatePoints(String currencyName, int pointTotal) {
	}

	public void getUpdatePointsFailed(String error) {
	}
}
